// Stand-in for AndEngine's ITexture (GLES1 API): a texture's size; nothing is uploaded.
package org.anddev.andengine.opengl.texture;

public interface ITexture {
	int getWidth();

	int getHeight();
}
