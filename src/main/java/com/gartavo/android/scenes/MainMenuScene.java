/*
 * Loads the menu's shared graphics and builds the main menu. load creates the background region
 * and two serif fonts on their own texture atlases and hands them to SceneManager. The other
 * scenes read bgRegion, mFontMenu and mFontText from here, so load has to run before any scene's
 * run. run hides ads, stacks three swaying text buttons under the splash sprite, and adds a footer
 * line and a share button. Play and Settings switch scenes through SceneManager, More Apps calls
 * SamoroMain, and the share button posts shareIt, which opens the system share chooser.
 */
package com.gartavo.android.scenes;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;

import com.gartavo.android.GameConstants;
import com.gartavo.android.MySprite;
import com.gartavo.android.MyTextureRegionFactory;
import com.gartavo.android.SamoroMain;

import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class MainMenuScene {
	private static BitmapTextureAtlas bgTexture;
	public static TextureRegion bgRegion;

	public static Font mFontMenu;
	private static BitmapTextureAtlas mFontMenuTexture;

	public static Font mFontText;
	private static BitmapTextureAtlas mFontTextTexture;

	/**
	 * Kept for shareIt, which needs an activity to start the chooser; it stays null until load is
	 * called.
	 */
	private static LayoutGameActivity context;

	public static void load(LayoutGameActivity context) {
		MainMenuScene.context = context;
		bgTexture = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgRegion = MyTextureRegionFactory.createFromAsset(bgTexture, context,
				"backgroundiPad.png", 0, 0);

		mFontMenuTexture = new BitmapTextureAtlas(256, 256,
				TextureOptions.NEAREST_PREMULTIPLYALPHA);
		// Menu labels use size 40 bold italic serif with antialiasing on and a black color, and
		// the body text font below uses size 25 bold.
		mFontMenu = new Font(mFontMenuTexture,
				Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC), 40, true,
				Color.BLACK);

		mFontTextTexture = new BitmapTextureAtlas(256, 256,
				TextureOptions.NEAREST_PREMULTIPLYALPHA);
		mFontText = new Font(mFontTextTexture,
				Typeface.create(Typeface.SERIF, Typeface.BOLD), 25, true,
				Color.BLACK);

		// Every atlas and font created above goes through SceneManager, and each font is passed
		// only after the atlas it draws into.
		SceneManager.loadTexture(bgTexture);

		SceneManager.loadTexture(mFontMenuTexture);
		SceneManager.loadFont(mFontMenu);

		SceneManager.loadTexture(mFontTextTexture);
		SceneManager.loadFont(mFontText);
	}

	public static Scene run() {
		SamoroMain.sceneName = "Menu";
		// Posted to the handler like the game-over scene's ad call, so going from game over back
		// to the menu hides the ads again.
		SamoroMain.handler.post(SamoroMain.unshowAdsRunnable);

		final Scene scene = new Scene();
		MySprite mBackground = new MySprite(0, 0, bgRegion);
		mBackground.setScaleCenter(0, 0);
		mBackground.setScale(0.78f, 0.625f);
		scene.setBackground(new SpriteBackground(mBackground));

		MySprite mosquitoSplash = new MySprite(40, 30,
				SamoroMain.mosquitoSplashRegion);
		scene.attachChild(mosquitoSplash);

		final Text menuPlay = new Text(0, 0, mFontMenu, "Play") {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					SceneManager.setScene(GamePlayScene.run());
				}
				return true;
			}
		};

		// Buttons stack downward from y = 100 in steps of 90: Play at 100, Settings at 190 and
		// More Apps at 280, with the footer 100 lower at 380. Each x centers its label on 400.
		menuPlay.setPosition(400 - menuPlay.getWidth() / 2, 100);
		menuPlay.registerEntityModifier(new LoopEntityModifier(buttonAnim(
				menuPlay.getX() - 5, menuPlay.getY())));
		scene.attachChild(menuPlay);
		scene.registerTouchArea(menuPlay);

		final Text menuSettings = new Text(0, 0, mFontMenu, "Settings") {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					SceneManager.setScene(SettingsScene.run());
				}
				return true;
			}
		};

		menuSettings.setPosition(400 - menuSettings.getWidth() / 2,
				menuPlay.getY() + 90);
		menuSettings
				.registerEntityModifier(new LoopEntityModifier(buttonAnim(
						menuSettings.getX() - 5, menuSettings.getY())));
		scene.attachChild(menuSettings);
		scene.registerTouchArea(menuSettings);

		final Text menuMoreApps = new Text(0, 0, mFontMenu, "More Apps") {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					SamoroMain.showMoreApps();
				}
				return true;
			}
		};

		menuMoreApps.setPosition(400 - menuMoreApps.getWidth() / 2,
				menuSettings.getY() + 90);
		menuMoreApps.registerEntityModifier(new LoopEntityModifier(buttonAnim(
				menuMoreApps.getX() - 5, menuMoreApps.getY())));
		scene.attachChild(menuMoreApps);
		scene.registerTouchArea(menuMoreApps);

		Text link = new Text(0, 0, mFontText, "www.game-studio.example");
		link.setPosition(400 - link.getWidth() / 2, menuMoreApps.getY() + 100);
		scene.attachChild(link);
		
		// The share button sits 30 in from the right edge and 20 up from the bottom of the camera
		// area, measured using its own width and height.
		final MySprite btnShare = new MySprite(GameConstants.CAMERA_WIDTH - SamoroMain.btnShareRegion.getWidth() - 30, GameConstants.CAMERA_HEIGHT - SamoroMain.btnShareRegion.getHeight() - 20, SamoroMain.btnShareRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// The share intent is posted to the handler rather than started inside the
					// touch callback.
					SamoroMain.handler.post(shareIt);
				}
				return true;
			}
		};
		
		scene.attachChild(btnShare);
		scene.registerTouchArea(btnShare);
		
		return scene;
	}

	/**
	 * Same sway cycle as GameOverScene.buttonAnim: 0.7 s to the right by 10, then 0.7 s back,
	 * looped by the caller.
	 */
	public static SequenceEntityModifier buttonAnim(float initX, float initY) {
		SequenceEntityModifier sm = new SequenceEntityModifier(
				new PathModifier(0.7f, new PathModifier.Path(2).to(initX, initY).to(
						initX + 10, initY)), new PathModifier(0.7f, new PathModifier.Path(2)
						.to(initX + 10, initY).to(initX, initY)));

		return sm;
	}

	/**
	 * Sends plain text with the subject and message from GameConstants through an ACTION_SEND
	 * chooser titled "Share via", using the context stored by load.
	 */
	private static Runnable shareIt = new Runnable() {
		public void run() {
			Intent sharingIntent = new Intent(
					Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
					GameConstants.EMAIL_SUBJECT);
			sharingIntent.putExtra(Intent.EXTRA_TEXT, GameConstants.EMAIL_MSG);
			context.startActivity(Intent.createChooser(sharingIntent,
					"Share via"));
		}
	};
}
