/*
 * A Sprite that enables OpenGL dithering whenever it prepares its GL state for drawing, and
 * otherwise behaves like the base sprite.
 */
package com.gartavo.android;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;

public class MySprite extends Sprite {

	// ===========================================================
	// Constructors
	// ===========================================================

	public MySprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void onInitDraw(final GL10 pGL) {
		// Dithering is enabled after the base setup, so it is the last GL state change made before
		// this sprite draws.
		super.onInitDraw(pGL);
		GLHelper.enableDither(pGL);
	}
}
