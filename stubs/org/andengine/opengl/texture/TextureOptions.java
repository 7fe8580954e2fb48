// Stand-in for AndEngine: texture filtering options; nothing is drawn, so they change nothing.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
