// Stand-in for AndEngine: a region cut into columns x rows tiles of equal size; getWidth() and
// getHeight() give a tile's size.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
	private final float mTileWidth;
	private final float mTileHeight;

	public TiledTextureRegion(float pWidth, float pHeight, int pTileColumns, int pTileRows) {
		super(pWidth, pHeight);
		mTileWidth = pWidth / pTileColumns;
		mTileHeight = pHeight / pTileRows;
	}

	@Override
	public float getWidth() {
		return mTileWidth;
	}

	@Override
	public float getHeight() {
		return mTileHeight;
	}

	public float getWidth(int pTileIndex) {
		return mTileWidth;
	}

	public float getHeight(int pTileIndex) {
		return mTileHeight;
	}
}
