/*
 * Builds a plain info screen that sets the scene name to "Info", reuses the main menu's scaled
 * background and text font, and shows one line of text centered on the point (400, 240).
 * MainMenuScene.load must run first so that those shared resources exist.
 */
package com.gartavo.android.scenes;

import com.gartavo.android.MySprite;
import com.gartavo.android.SamoroMain;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class InfoScene {

	private static LayoutGameActivity context;

	public static void load(LayoutGameActivity context) {
		InfoScene.context = context;
	}

	public static Scene run() {
		SamoroMain.sceneName = "Info";
		final Scene scene = new Scene();
		MySprite mBackground = new MySprite(0, 0, MainMenuScene.bgRegion);
		mBackground.setScaleCenter(0, 0);
		mBackground.setScale(0.78f, 0.625f);
		scene.setBackground(new SpriteBackground(mBackground));

		Text link = new Text(0, 0, MainMenuScene.mFontText,
				"www.game-studio.example");
		link.setPosition(400 - link.getWidth() / 2, 240 - link.getHeight() / 2);
		scene.attachChild(link);

		return scene;
	}
}
