// Stand-in for AndEngine's Sound (GLES1 API): a short effect; no audio device is driven.
package org.anddev.andengine.audio.sound;

public class Sound {
	public Sound(final SoundManager pSoundManager) {
		pSoundManager.add(this);
	}

	public void play() {
	}
}
