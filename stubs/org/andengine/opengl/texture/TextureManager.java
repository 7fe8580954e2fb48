// Stand-in for AndEngine: the texture manager; nothing is uploaded.
package org.andengine.opengl.texture;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	public void loadTexture(BitmapTextureAtlas pTexture) {
	}
}
