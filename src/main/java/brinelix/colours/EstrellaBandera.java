/*
 * A touchable star sprite may carry a flag sprite centred on it and placed one z-index below. A
 * press sets Pulsado and records the press point. Dragging sets mover once the finger strays more
 * than 50 from that point in either axis. A release dims the star to 0.6 alpha and starts a 250 ms
 * timer whose firing sets Activado. Callers poll the is methods and reset with setNormal.
 * isPulsando reports false once the public Sonido flag is set, and setNormal clears it.
 */
package brinelix.colours;

import org.andengine.input.touch.TouchEvent;

public class EstrellaBandera extends spriteAnimado {


	/**
	 * PulsadoExterno comes only from setPulsadoExterno, not from touch.
	 */
	enum estado {
		Normal,
		Pulsado,
		PulsadoExterno,
		Activado
	};
	estado Status=estado.Normal;
	int ZindexGeneral=2;
	spriteAnimado Bandera;
	//tiempo 
	Tiempo TiempoPulsado;

	//nivel general sonido
	public boolean Sonido=false;
	
	//mover entre botones
	boolean mover=false;
	/**
	 * Offset between the press point and the current finger position.
	 */
	private int PosicionMovimientoX=0;
	private int PosicionMovimientoY=0;
	/**
	 * Press point captured on ACTION_DOWN.
	 */
	private int BufferX=0;
	private int BufferY=0;
	
	public EstrellaBandera(CreadorImagen Estrella,CreadorImagen Imagen, float x, float y, MainActivity c) {
		super(Estrella, x, y, c);

		if(Imagen!=null) {
			// The flag is centred on the star's centre point.
			Bandera=new spriteAnimado(Imagen, this.getX()+this.getWidth()/2,  this.getY()+this.getHeight()/2, main);
			Bandera.Alineado(0.5f, 0.5f);
		}
		this.setZIndex(this.ZindexGeneral);
		main.mMainScene.sortChildren();
		this.setRotationCenter(this.getWidth()/2, this.getHeight()/2);
		registerTouchArea();

		TiempoPulsado = new Tiempo(250);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {


		if(TiempoPulsado!=null) {
			TiempoPulsado.Incremento();

			if(TiempoPulsado.Disparo) {
				TiempoPulsadoDisparo();

			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		
		boolean Toca = false;

		switch(pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:

			// mover is cleared only on a new press; moving back within 50 does not clear it.
			this.mover=false;
			this.BufferX=(int)pSceneTouchEvent.getX();
			this.BufferY=(int)pSceneTouchEvent.getY();
			
			this.setPulsado();
			break;
		case TouchEvent.ACTION_MOVE:

			int MX=(int)pSceneTouchEvent.getX();
			int MY=(int)pSceneTouchEvent.getY();

			// Drift from the press point; beyond 50 in either axis mover is set.
			this.PosicionMovimientoX=BufferX-MX;
			this.PosicionMovimientoY=BufferY-MY;

			// Example: press at x=200, move to 260, PosicionMovimientoX = -60, which is below -50,
			// so mover becomes true.
			if(this.PosicionMovimientoX>50 || this.PosicionMovimientoX<-50) {
				this.mover=true;
			}
			if(this.PosicionMovimientoY>50 || this.PosicionMovimientoY<-50) {
				this.mover=true;
			}

			break;
		case TouchEvent.ACTION_UP:
			// Only release returns true. Status stays Pulsado until the timer fires.
			this.setAlpha(0.6f);
			this.TiempoPulsadoEnabled();
			Toca = true;
			break;
		}
		return Toca;
	}
	public void TiempoPulsadoEnabled(){
		TiempoPulsado.Enabled(true);
	}
	private void TiempoPulsadoDisparo() {
		// Clearing and disabling the timer makes Activado be set once per release.
		TiempoPulsado.Disparo=false;
		TiempoPulsado.Enabled(false);

		this.Status=estado.Activado;

	}
	/**
	 * Bandera is null when no flag image was given, hence the null check.
	 */
	public void setZIndex(final int pZIndex) {

		if(Bandera!=null)this.Bandera.setZIndex(pZIndex-1);
		super.setZIndex(pZIndex);
	}
	
	public void CambiarPosicion(Vector2 posicion) {
		super.CambiarPosicion(posicion);
		if(Bandera!=null) {
			// Places the flag at the star's horizontal centre and at y plus height, not the centre
			// point used at construction.
			this.Bandera.CambiarPosicion(this.getX() + this.getWidth() / 2, this.getY()+this.getHeight());
		}
	}
	public boolean isActivado() {
		boolean Pulso=false;
		if(this.Status==estado.Activado) {
			Pulso=true;
		}
		return Pulso;
	}
	public boolean isPulsado() {
		boolean Pulso=false;
		if(this.Status==estado.Pulsado) {
			Pulso=true;
		}
		return Pulso;
	}
	public boolean isPulsando() {
		boolean Pulso=false;
		// Example: status Pulsado with Sonido false gives true, and the same status after Sonido
		// is set gives false.
		if(this.Status==estado.Pulsado || this.Status==estado.PulsadoExterno) {

			if(!Sonido) {
				Pulso=true;
			}

		}
		return Pulso;
	}
	public boolean isPulsadoExterno() {
		boolean Pulso=false;
		if(this.Status==estado.PulsadoExterno) {
			Pulso=true;
		}
		return Pulso;
	}
	
	public void setNormal() {
		this.Status=estado.Normal;
		// Clearing Sonido lets isPulsando report the next press again.
		this.Sonido=false;
	}
	public void setPulsado() {
		this.Status=estado.Pulsado;
	}
	public void setPulsadoExterno() {
		this.Status=estado.PulsadoExterno;
		this.setAlpha(0.6f);
	}
	public void outMemory() {
		if(this.Bandera!=null) {
			this.Bandera.outMemory();
			this.Bandera=null;
		}
		super.outMemory();
	}
}
