/*
 * Builds the settings screen, whose single tap target toggles SamoroMain.isMusicOn. load creates a
 * size 40 bold serif font on its own 512 by 256 atlas and registers both with SceneManager, so it
 * must run before run. The background comes from MainMenuScene. run hides ads and centers the
 * toggle on (400, 240).
 */
package com.gartavo.android.scenes;

import android.graphics.Color;
import android.graphics.Typeface;

import com.gartavo.android.MySprite;
import com.gartavo.android.SamoroMain;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class SettingsScene {
	private static LayoutGameActivity context;

	private static Font mFont;
	private static BitmapTextureAtlas mFontTexture;

	/**
	 * Each label names the action a tap will take, so mOn is shown while music is off and mOff
	 * while it is on.
	 */
	private static final String mOn = "TAP TO TURN MUSIC ON";
	private static final String mOff = "TAP TO TURN MUSIC OFF";

	public static void load(LayoutGameActivity context) {
		SettingsScene.context = context;

		mFontTexture = new BitmapTextureAtlas(512, 256,
				TextureOptions.NEAREST_PREMULTIPLYALPHA);
		mFont = new Font(mFontTexture,
				Typeface.create(Typeface.SERIF, Typeface.BOLD), 40, true,
				Color.BLACK);

		SceneManager.loadTexture(mFontTexture);
		SceneManager.loadFont(mFont);
	}

	public static Scene run() {
		SamoroMain.sceneName = "Settings";
		SamoroMain.handler.post(SamoroMain.unshowAdsRunnable);

		final Scene scene = new Scene();
		MySprite mBackground = new MySprite(0, 0, MainMenuScene.bgRegion);
		mBackground.setScaleCenter(0, 0);
		mBackground.setScale(0.78f, 0.625f);
		scene.setBackground(new SpriteBackground(mBackground));

		String musicState = SamoroMain.isMusicOn ? mOff : mOn;
		// The capacity is set to the longer label, 21 characters for mOff against 20 for mOn, so
		// setText can swap in either one.
		final ChangeableText musicOnOff = new ChangeableText(0, 0, mFont,
				musicState, Math.max(mOn.length(), mOff.length())) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// Each press flips the flag and the label together, and the flag is read again
					// the next time this scene is built.
					if (SamoroMain.isMusicOn == true) {
						SamoroMain.isMusicOn = false;
						this.setText(mOn);
					} else {
						SamoroMain.isMusicOn = true;
						this.setText(mOff);
					}
				}
				return true;
			}
		};

		musicOnOff.setPosition(400 - musicOnOff.getWidth() / 2,
				240 - musicOnOff.getHeight() / 2);
		scene.attachChild(musicOnOff);
		scene.registerTouchArea(musicOnOff);

		return scene;
	}
}
