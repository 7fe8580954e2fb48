// Stand-in for AndEngine: a texture's pixel format.
package org.andengine.opengl.texture.bitmap;

public enum BitmapTextureFormat {
	RGBA_8888
}
