/*
 * Builds the game-over screen each time run is called. It marks the scene as "Over", asks the main
 * handler to show ads, and pauses the looping sound if it is playing. It then lays out the shared
 * menu background, the splash sprite, two swaying text buttons and a footer line. Restart hands a
 * fresh GamePlayScene to SceneManager and Quit hands it a fresh main menu. The background region
 * and both fonts are static fields of MainMenuScene, so MainMenuScene.load must run before this
 * scene is built.
 */
package com.gartavo.android.scenes;

import com.gartavo.android.MySprite;
import com.gartavo.android.SamoroMain;

import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class GameOverScene {

	public static void load(LayoutGameActivity context) {

	}

	public static Scene run() {
		SamoroMain.sceneName = "Over";
		
		// The ad runnable is posted rather than called, so it runs later on the handler's thread
		// instead of during scene construction.
		SamoroMain.handler.post(SamoroMain.showAdsRunnable);
		
		if(SamoroMain.sLoop.isPlaying()) {
			SamoroMain.sLoop.pause();
		}
		
		final Scene scene = new Scene();
		MySprite mBackground = new MySprite(0, 0, MainMenuScene.bgRegion);
		mBackground.setScaleCenter(0, 0);
		mBackground.setScale(0.78f, 0.625f);
		scene.setBackground(new SpriteBackground(mBackground));

		MySprite mosquitoSplash = new MySprite(40, 30,
				SamoroMain.mosquitoSplashRegion);
		scene.attachChild(mosquitoSplash);

		final Text menuRestart = new Text(0, 0, MainMenuScene.mFontMenu, "Restart") {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only the press starts a new game, but every other action is still reported as
				// handled by returning true.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					SceneManager.setScene(GamePlayScene.run());
				}
				return true;
			}
		};

		// The label is centered on x = 400 by subtracting half its width, so a label 120 wide
		// starts at 340.
		menuRestart.setPosition(400 - menuRestart.getWidth() / 2, 130);
		menuRestart.registerEntityModifier(new LoopEntityModifier(buttonAnim(
				menuRestart.getX() - 5, menuRestart.getY())));
		scene.attachChild(menuRestart);
		scene.registerTouchArea(menuRestart);

		final Text menuQuit = new Text(0, 0, MainMenuScene.mFontMenu, "Quit") {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					SceneManager.setScene(MainMenuScene.run());
				}
				return true;
			}
		};

		menuQuit.setPosition(400 - menuQuit.getWidth() / 2, menuRestart.getY()+90);
		menuQuit.registerEntityModifier(new LoopEntityModifier(buttonAnim(
				menuQuit.getX() - 5, menuQuit.getY())));
		scene.attachChild(menuQuit);
		scene.registerTouchArea(menuQuit);

		Text link = new Text(0, 0, MainMenuScene.mFontText,
				"www.game-studio.example");
		link.setPosition(400 - link.getWidth() / 2, menuQuit.getY() + 100);
		scene.attachChild(link);
		
		return scene;
	}

	/**
	 * Returns one sway cycle: 0.7 s from initX to initX + 10, then 0.7 s back. Callers pass their
	 * x minus 5, so the looped label swings 5 to either side of its laid-out position.
	 */
	public static SequenceEntityModifier buttonAnim(float initX, float initY) {
		SequenceEntityModifier sm = new SequenceEntityModifier(
				new PathModifier(0.7f, new PathModifier.Path(2).to(initX, initY).to(
						initX + 10, initY)), new PathModifier(0.7f, new PathModifier.Path(2)
						.to(initX + 10, initY).to(initX, initY)));

		return sm;
	}
}
