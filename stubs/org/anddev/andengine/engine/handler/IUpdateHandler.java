// Stand-in for AndEngine's IUpdateHandler (GLES1 API): called on every update of what it is registered on.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
