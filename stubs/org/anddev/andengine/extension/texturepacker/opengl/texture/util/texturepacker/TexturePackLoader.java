// Stand-in for AndEngine's TexturePacker extension (GLES1 API): reads a TexturePacker XML asset, a
// texture element naming its image with its size, holding the textureregion elements.
package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.Context;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TexturePackLoader {
	private final String mAssetBasePath;

	public TexturePackLoader(final Context pContext, final String pAssetBasePath) {
		this.mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final Context pContext, final String pAssetPath) throws TexturePackParseException {
		try (InputStream in = pContext.getAssets().open(this.mAssetBasePath + pAssetPath)) {
			final Element texture = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			if (!"texture".equals(texture.getTagName())) {
				throw new TexturePackParseException("No texture element in " + pAssetPath);
			}
			// The image is only opened to check that it exists and is never loaded, so the atlas
			// gets no pixels, unlike the extension, which builds its texture from that image.
			pContext.getAssets().open(this.mAssetBasePath + texture.getAttribute("file")).close();
			final BitmapTextureAtlas atlas = new BitmapTextureAtlas(getInt(texture, "width"), getInt(texture, "height"),
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			final NodeList regions = texture.getElementsByTagName("textureregion");
			for (int i = 0; i < regions.getLength(); i++) {
				final Element region = (Element) regions.item(i);
				library.put(getInt(region, "id"), new TextureRegion(atlas, getInt(region, "x"), getInt(region, "y"),
						getInt(region, "width"), getInt(region, "height")));
			}
			return new TexturePack(atlas, library);
		} catch (final TexturePackParseException e) {
			throw e;
		} catch (final Exception e) {
			throw new TexturePackParseException(e);
		}
	}

	private static int getInt(final Element pElement, final String pAttribute) {
		return Integer.parseInt(pElement.getAttribute(pAttribute));
	}
}
