/*
 * Wraps an AndEngine animated sprite that is placed by an anchor point: alineacionX and
 * alineacionY are fractions of its width and height, CambiarPosicion subtracts that offset, and
 * X() and Y() add it back. Each constructor attaches the sprite to a parent at once, either the
 * main scene or, when hud is set, the HUD. The attach, detach and touch-area methods all pick that
 * same parent from hudActivo. Mover steps the anchor point by the velocity, and cargarImagen
 * selects the frame shown.
 */
package brinelix.colours;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.util.GLState;

public class spriteAnimado extends AnimatedSprite {
	Vector2 velocidad;
	int TotalFrames;
	Vector2 posicionInicial;
	int Frame;
	MainActivity main;
	boolean hudActivo = false;
	/**
	 * Both constructors set these to (0,0); PosicionFinal is left null.
	 */
	Vector2 PosicionAnterior3, PosicionAnterior2, PosicionAnterior1,
			PosicionFinal;
	float alineacionX = 0, alineacionY = 0;

	public spriteAnimado(CreadorImagen creadorImagen, float posicionX,
			float posicionY, MainActivity mainActibidad) {
		// Coordinates are truncated to int for the entity, while posicionInicial keeps the float
		// values.
		super((int) posicionX, (int) posicionY, creadorImagen.getImagen(),
				mainActibidad.getVertexBufferObjectManager());
		this.main = mainActibidad;
		this.TotalFrames = creadorImagen.TotalFrames;
		this.velocidad = new Vector2(0, 0);
		this.posicionInicial = new Vector2(posicionX, posicionY);
		this.PosicionAnterior3 = new Vector2(0, 0);
		this.PosicionAnterior2 = new Vector2(0, 0);
		this.PosicionAnterior1 = new Vector2(0, 0);
		// This constructor always uses the main scene and leaves hudActivo false.
		this.main.mMainScene.attachChild(this);
	}

	public spriteAnimado(CreadorImagen creadorImagen, float posicionX,
			float posicionY, boolean hud, MainActivity mainActibidad) {
		super((int) posicionX, (int) posicionY, creadorImagen.getImagen(),
				mainActibidad.getVertexBufferObjectManager());
		this.main = mainActibidad;
		this.TotalFrames = creadorImagen.TotalFrames;
		this.velocidad = new Vector2(0, 0);
		this.posicionInicial = new Vector2(posicionX, posicionY);
		this.PosicionAnterior3 = new Vector2(0, 0);
		this.PosicionAnterior2 = new Vector2(0, 0);
		this.PosicionAnterior1 = new Vector2(0, 0);
		// hudActivo must be set before inMemory, which reads it to choose the parent, and must
		// stay unchanged afterwards so outMemory and the touch-area methods act on that same
		// parent.
		this.hudActivo = hud;
		this.inMemory();
	}

	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}

	boolean Voltear = false;

	public void cargarImagen(int IndiceFrame) {
		this.Frame = IndiceFrame;
		this.setCurrentTileIndex(IndiceFrame);
	}

	private void inMemory() {
		if (hudActivo)
			main.hud.attachChild(this);
		else
			main.mMainScene.attachChild(this);
	}

	/**
	 * Detaches the sprite, then removes its touch area, both from the parent chosen by hudActivo.
	 */
	public void outMemory() {
		if (hudActivo)
			main.hud.detachChild(this);
		else
			main.mMainScene.detachChild(this);
		unRegisterTouchArea();
	}

	public void unRegisterTouchArea() {
		if (hudActivo)
			main.hud.unregisterTouchArea(this);
		else
			main.mMainScene.unregisterTouchArea(this);
	}

	public void registerTouchArea() {
		if (hudActivo)
			main.hud.registerTouchArea(this);
		else
			main.mMainScene.registerTouchArea(this);
	}

	public void Alineado(float X, float Y) {
		this.alineacionX = X;
		this.alineacionY = Y;
		// The current top-left corner is passed as the new anchor point, so the sprite shifts by
		// the offset: with width 64, X = 0.5 and getX 68, it moves to 36.
		this.CambiarPosicion(this.getX(), this.getY());
	};

	public void CambiarPosicion(Vector2 Posicion) {
		// Example: width 64, alineacionX 0.5 and Posicion.X 100.7 give setX(100 - 32) = 68, and
		// X() then returns 68 + 32 = 100.
		this.setX((((int) Posicion.X)) - ((int) (this.getWidth() * alineacionX)));
		this.setY((((int) Posicion.Y)) - ((int) (this.getHeight() * alineacionY)));
	}

	public void CambiarPosicion(float X, float Y) {
		this.CambiarPosicion(new Vector2(X, Y));
	}

	public void CambiarPosicionInicial(Vector2 Posicion) {
		this.posicionInicial = new Vector2(Posicion.X, Posicion.Y);
	}

	public void PosicionInicial() {
		this.CambiarPosicion(this.posicionInicial);
	}

	public void Mover() {
		// CambiarPosicion truncates the anchor plus velocity toward zero, so with no alignment a
		// step of 0.5 from x 10 gives 10.5 and stays at 10, while -0.5 gives 9.5 and moves to 9.
		this.CambiarPosicion(new Vector2(this.X() + this.velocidad.X, this
				.Y() + this.velocidad.Y));
	}

	public void setEscala(float Escala) {
		this.setScale(Escala);
		// The centre uses the unscaled size, so scaling keeps the sprite's middle in place.
		this.setScaleCenter(this.getWidth() / 2, this.getHeight() / 2);
	}

	public void setVelocidad(float VelocidadX, float VelocidadY) {
		this.velocidad = new Vector2(VelocidadX, VelocidadY);
	}

	public void setVoltear(boolean valor) {
		this.Voltear = valor;
		// Voltear keeps the last flip value passed here.
		this.setFlippedHorizontal(this.Voltear);
	}

	public float X() {
		// Uses the unscaled width, matching the offset that CambiarPosicion subtracts.
		return (this.getX() + ((int) (this.getWidth() * alineacionX)));
	}

	public float Y() {
		return (this.getY() + ((int) (this.getHeight() * alineacionY)));
	}
}
