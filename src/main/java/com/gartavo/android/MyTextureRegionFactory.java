package com.gartavo.android;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.Debug;

/**
 * Makes a TextureRegion the size of an image asset, read from the asset itself, at x, y in the atlas.
 */
public class MyTextureRegionFactory {

	private static String assetBasePath = "";

	public static void setAssetBasePath(String assetBasePath) {
		MyTextureRegionFactory.assetBasePath = assetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath, int x, int y) {
		// Only the image's bounds are decoded, not its pixels.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			InputStream in = context.getAssets().open(assetBasePath + assetPath);
			try {
				BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Debug.e(e);
		}
		return new TextureRegion(atlas, x, y, options.outWidth, options.outHeight);
	}
}
