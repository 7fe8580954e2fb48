/*
 * Loads an asset image into a new RGBA_8888 texture atlas with bilinear filtering and the given
 * width and height. It cuts the image into a TilesX by TilesY grid of frames and loads the texture
 * so sprites can draw from the tiled region.
 */
package brinelix.colours;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class CreadorImagen {
	private TiledTextureRegion Imagen;
	public int TotalFrames=0;
	public CreadorImagen(String Archivo,int Ancho, int Alto, int TilesX, int TilesY,MainActivity context) {
		BitmapTextureAtlas Textura =new BitmapTextureAtlas(context.getTextureManager(), Ancho, Alto, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		
		// The region is placed at the atlas origin, so the image must fit within Ancho by Alto.
		Imagen=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Textura,context, Archivo, 0, 0, TilesX, TilesY);
		
		context.getTextureManager().loadTexture(Textura);
		
		// Example: a 4 by 2 grid gives 8 frames.
		TotalFrames=TilesX*TilesY;
	}
	
	public TiledTextureRegion getImagen() {
		return this.Imagen;
	}

}
