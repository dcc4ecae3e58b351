package com.gartavo.android.scenes;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * Every screen change goes through setScene. init must run before any scene's load, which loads its
 * textures and fonts through here.
 */
public class SceneManager {

	private static LayoutGameActivity context;

	public static void init(LayoutGameActivity context) {
		SceneManager.context = context;
	}

	public static void setScene(Scene scene) {
		context.getEngine().setScene(scene);
	}

	public static void loadTexture(BitmapTextureAtlas texture) {
		context.getEngine().getTextureManager().loadTexture(texture);
	}

	public static void loadFont(Font font) {
		context.getEngine().getFontManager().loadFont(font);
	}
}
