/*
 * Wraps an AndEngine sprite whose image is loaded from an asset into a texture atlas of the given
 * size, and keeps its own position, start position, velocity and visibility beside the entity's
 * state. Moves go through CambiarPosicion, which updates the stored posicion and the drawn entity
 * together, and Mover steps that stored posicion by the velocity. A static helper loads a sheet
 * cut into Columnas by Filas tiles.
 */
package brinelix.colours;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.util.GLState;

public class sprite extends Sprite {

	private MainActivity main;
	public Vector2 tamanocamara;
	public Vector2 posicion;
	public float width, height;
	public Vector2 velocidad;
	public Vector2 posicionInicial;
	public int Frame, Filas, Columnas;
	public float Porcentaje;
	public boolean visible = true;

	public sprite(String archivo, float x, float y, int AnchoTextura,
			int AltoTextura, MainActivity mainActivity) {
		// The atlas is also stored in mainActivity.SPBitmapTextureAtlas, so each new sprite
		// replaces the one held there, and the region is taken from the atlas at offset 0,0.
		super(
				x,
				y,
				(BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mainActivity.SPBitmapTextureAtlas= new BitmapTextureAtlas(
								mainActivity.getTextureManager(), AnchoTextura,
								AltoTextura, TextureOptions.BILINEAR), mainActivity,
						archivo, 0, 0)), mainActivity.getVertexBufferObjectManager());
		this.main = mainActivity;
		// The region above is cut from the atlas made for this sprite, which is loaded here.
		this.main.getTextureManager().loadTexture(
				this.main.SPBitmapTextureAtlas);
		this.tamanocamara = this.main.TamanoCamara.Clone();
		this.posicion = new Vector2(x, y);
		// Width and height are read once, with the scale at construction, and nothing in this
		// class updates them later.
		this.width = this.getWidthScaled();
		this.height = this.getHeightScaled();
		this.velocidad = new Vector2(0, 0);
		// The start position is a separate Vector2, so later moves through posicion don't alter
		// it.
		this.posicionInicial = new Vector2(this.posicion.X, this.posicion.Y);
	}

	/**
	 * Unlike the constructor, this uses a fresh RGBA_8888 atlas that is not stored on
	 * mainActivity; the asset is split into Columnas by Filas tiles from 0,0, and the atlas is
	 * loaded before the region is returned.
	 */
	static TiledTextureRegion ObtenerImagenTiled(String archivo,
			int AnchoTextura, int AltoTextura, int Columnas, int Filas,
			MainActivity mainActivity) {
		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(
				mainActivity.getTextureManager(), AnchoTextura, AltoTextura,
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);

		TiledTextureRegion mTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBitmapTextureAtlas, mainActivity,
						archivo, 0, 0, Columnas, Filas);
		mainActivity.getTextureManager().loadTexture(mBitmapTextureAtlas);

		return mTextureRegion;
	}

	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		// Dithering is switched on after the parent's pre-draw setup, on every draw of this
		// sprite.
		pGLState.enableDither();
	}

	public void CambiarPosicion(Vector2 Posicion) {
		// A new Vector2 is stored so the caller's object is not shared; posicion and the entity's
		// coordinates stay equal only while moves go through here.
		this.posicion = new Vector2(Posicion.X, Posicion.Y);
		this.setPosition(this.posicion.X, this.posicion.Y);
	}

	public void CambiarPosicionInicial(Vector2 Posicion) {
		this.posicion = new Vector2(Posicion.X, Posicion.Y);
		this.posicionInicial = new Vector2(this.posicion.X, this.posicion.Y);
		this.setPosition(this.posicion.X, this.posicion.Y);
	}

	public void Mover() {
		// Reads the stored posicion, not getX/getY, so a velocity of (2, -1) from (10, 10) places
		// the sprite at (12, 9).
		this.CambiarPosicion(new Vector2(this.posicion.X + this.velocidad.X,
				this.posicion.Y + this.velocidad.Y));
	}

	public void setVelocidad(float VelocidadX, float VelocidadY) {
		this.velocidad = new Vector2(VelocidadX, VelocidadY);
	}

	public void setvisible(boolean valor) {
		// The public flag mirrors the entity's visibility so callers can read it directly;
		// changing the entity's visibility another way leaves the flag stale.
		this.visible = valor;
		this.setVisible(valor);
	}

}
