// Stand-in for AndEngine's GLHelper (GLES1 API). Nothing renders here, so nothing calls it.
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper {
	public static void enableDither(final GL10 pGL) {
		pGL.glEnable(GL10.GL_DITHER);
	}
}
