/*
 * A touchable animated sprite serves as a challenge button with up to two centred label lines,
 * each paired with a shadow copy drawn one z-index below it. A touch release on a visible button
 * that is Normal and Jugable switches to the pressed frame and starts a 500 ms Tiempo. Each
 * managed update advances that timer, and when it fires the status moves from Pulsando to Pulsado.
 * Callers set the frame, alpha and label visibility through setNormal, setDesactivo, setJugable
 * and setNoJugable. outMemory frees the labels before the sprite.
 */
package brinelix.colours;

import org.andengine.input.touch.TouchEvent;

public class BotonRetos extends spriteAnimado{

	/**
	 * Touch moves Normal to Pulsando, the timer moves Pulsando to Pulsado, and only setDesactivo
	 * gives Desactivo.
	 */
	enum estado {
		Normal,
		Pulsando,
		Pulsado,
		Desactivo
	};

	Texto Nombre;
	Texto NombreS;
	Texto Nombre2;
	Texto Nombre2S;
	/**
	 * Fractions of the button height where the first and second label lines sit when both lines
	 * exist.
	 */
	float TextoArriba = 0.35f;
	float TextoAbajo = 0.65f;
	/**
	 * Frame indices passed to cargarImagen, not states.
	 */
	int Normal=0;
	int Pulsado=1;
	int zIndexGeneral=3;
	/**
	 * Kept by setalpha so that setNormal can restore it after setDesactivo has dimmed the button
	 * to 0.3.
	 */
	float Alpha=1;
	boolean Jugable=false;

	estado Status=estado.Normal;
	
	//tiempo 
	Tiempo TiempoPulsado;

	public BotonRetos(CreadorImagen Imagen,String Nombre,String Nombre2,float x, float y,boolean hud,MainActivity context) {
		super(Imagen, x, y,hud,context);
		
		int CentroX=0,CentroY=0;
		int TextoX=0,TextoY=0;
		int Nombre2Y=0;

		
		this.setZIndex(zIndexGeneral);
		this.registerTouchArea();
		
		// Enabled only by setPulsado, which is the one place the press delay starts.
		TiempoPulsado = new Tiempo(500);
		
		if(Nombre!=null) {

			// Example with y=100 and height 80: two lines put the first at 100+28-2=126, and a
			// single line puts it at the centre, 140, with no -2 offset.
			CentroX=(int) (this.getX()+this.getWidth()/2);

			TextoX=CentroX-2;
			TextoY=(int) (this.getY()+this.getHeight()*TextoArriba)-2;
			if(Nombre2==null) {
				CentroY=(int) (this.getY()+this.getHeight()/2);
				TextoY=CentroY;
			}

			// The coloured label is shifted 2 left of the shadow, and the shadow sits 2 below
			// TextoY.
			this.Nombre=new Texto(Nombre, main.EncabezadoH1,TextoX, TextoY, hudActivo,main);
			this.Nombre.setColor(1, 0, 0,1);
			this.Nombre.Alineado(0.5f, 0.5f);
			this.Nombre.setZIndex(zIndexGeneral+2);
			
			NombreS=new Texto(Nombre, main.EncabezadoH1,CentroX, TextoY+2, hudActivo,main);
			NombreS.Alineado(0.5f, 0.5f);
			NombreS.setColor(0, 0, 0,1);
			NombreS.setZIndex(zIndexGeneral+1);
			
			// Hidden until setJugable, so a non-playable button shows only the shadow text.
			this.Nombre.setVisible(false);
			
			if(Nombre2!=null) {
				Nombre2Y=(int) (this.getY()+this.getHeight()*this.TextoAbajo);
				this.Nombre2=new Texto(Nombre2, main.EncabezadoH1,CentroX, Nombre2Y, hudActivo,main);
				this.Nombre2.setColor(0, 0, 0,1);
				this.Nombre2.Alineado(0.5f, 0.5f);
				this.Nombre2.setZIndex(zIndexGeneral+2);

				this.Nombre2S=new Texto(Nombre2, main.EncabezadoH1,CentroX, Nombre2Y+1, hudActivo,main);
				this.Nombre2S.Alineado(0.5f, 0.5f);
				this.Nombre2S.setZIndex(zIndexGeneral+1);
			}
		}
		// Re-sorts whichever layer holds the button, HUD or main scene, so the new z-indexes take
		// effect.
		if(hudActivo)main.hud.sortChildren();
		else main.mMainScene.sortChildren();

	}

	/**
	 * Recomputes label positions from the moved sprite, with shadows offset only by +1 in y and no
	 * x shift.
	 */
	public void CambiarPosicion(Vector2 v) {
		super.CambiarPosicion(v);
		int CentroX=0,TextoY=0;
		
		if(Nombre!=null) {
			CentroX=(int) (this.getX()+this.getWidth()/2);
			TextoY=(int) (this.getY()+this.getHeight()*this.TextoArriba);

			if(Nombre2==null) {
				TextoY=(int) (this.getY()+this.getHeight()/2);
			}

			this.Nombre.CambiarPosicion(new Vector2(CentroX, TextoY));
			// The shadow is moved here as well, because the labels are separate entities that do
			// not follow the sprite on their own.
			this.NombreS.CambiarPosicion(new Vector2(CentroX, TextoY+1));

			if(Nombre2!=null) {
				TextoY=(int) (this.getY()+this.getHeight()*this.TextoAbajo);
				this.Nombre2.CambiarPosicion(new Vector2(CentroX, TextoY));
				this.Nombre2S.CambiarPosicion(new Vector2(CentroX, TextoY+1));
			}
		}
		
	}
	
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		
		if(TiempoPulsado!=null) {
			// The timer advances before the sprite's own update runs.
			TiempoPulsado.Incremento();
			
			if(TiempoPulsado.Disparo) {
				TiempoPulsadoDisparo();
			
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
	private void TiempoPulsadoDisparo() {
		// Clearing Disparo and disabling the timer makes it fire once per press.
		TiempoPulsado.Disparo=false;
		TiempoPulsado.Enabled(false);

		this.Status=estado.Pulsado;
		
	}
	
	public void setalpha(float Alpha) {
		this.Alpha=Alpha;
		this.setAlpha(Alpha);
		
	}
	
	/**
	 * Nombre is dereferenced without a check, so the button must have been built with a first
	 * label.
	 */
	public void setJugable() {
		this.Jugable=true;
		this.cargarImagen(Pulsado);
		this.Nombre.setVisible(true);
	}
	public void setNoJugable() {
		this.Jugable=false;
		this.Nombre.setVisible(false);
		this.cargarImagen(Normal);
	}

	public void setNormal() {
		// The frame is reloaded only on a real state change, but alpha and labels are restored to
		// full every time.
		if(this.Status!=estado.Normal) {
			this.Status=estado.Normal;
			this.cargarImagen(Normal);
		}
		this.setAlpha(Alpha);
		
		if(this.Nombre!=null) {
			this.Nombre.setAlpha(1);
		}
		if(this.NombreS!=null) {
			this.NombreS.setAlpha(1);
		}
		
		if(this.Nombre2!=null) {
			this.Nombre2.setAlpha(1);
		}
		if(this.Nombre2S!=null) {
			this.Nombre2S.setAlpha(1);
		}

		
	}
	/**
	 * Also needs a first label, because TiempoPulsado is created unconditionally but is only
	 * useful when the button is Jugable.
	 */
	public void setPulsado() {
		this.TiempoPulsado.Enabled(true);
		this.Status=estado.Pulsando;
		this.cargarImagen(Pulsado);
	}
	public void setDesactivo() {
		this.Status=estado.Desactivo;
		// Only alpha is dimmed; the frame and the Jugable flag stay as they are.
		this.setAlpha(0.3f);
		
		if(this.Nombre!=null) {
			this.Nombre.setAlpha(0.3f);
		}
		if(this.NombreS!=null) {
			this.NombreS.setAlpha(0.3f);
		}
		if(this.Nombre2!=null) {
			this.Nombre2.setAlpha(0.3f);
		}
		if(this.Nombre2S!=null) {
			this.Nombre2S.setAlpha(0.3f);
		}
	}
	public boolean isJugable() {
		return this.Jugable;
	}
	public boolean isNormal() {
		boolean nor=false;
		if(this.Status==estado.Normal) {
			nor=true;
		}
		return nor;
	}
	public boolean isPulsado() {
		boolean pul=false;
		if(this.Status==estado.Pulsado) {
			pul=true;
		}
		return pul;
	}
	public boolean isDesactivo() {
		boolean des=false;
		if(this.Status==estado.Desactivo) {
			des=true;
		}
		return des;
	}
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		// Only ACTION_UP is consumed, and only while visible. Taps during Pulsando are ignored
		// because isNormal is then false.
		boolean bDevolver = false;
		switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_UP:
				
				if(this.isVisible()) {
					bDevolver = true;
					if(this.isNormal() && this.isJugable()) {
						this.setPulsado();
					}
				}
				break;
			}
		
		return bDevolver;
	}

	/**
	 * Recentres the first label and its shadow on the button centre with the constructor's -2/+2
	 * offsets.
	 */
	public void setText(int Text) {
		this.Nombre.Text(Text);
		int CentroX=(int) (this.getX()+this.getWidth()/2);
		int CentroY=(int) (this.getY()+this.getHeight()/2);
		this.Nombre.CambiarPosicion(CentroX-2, CentroY);
		
		this.NombreS.Text(Text);
		this.NombreS.CambiarPosicion(CentroX, CentroY+2);
	}
	
	public void outMemory() {
		if(this.Nombre!=null)this.Nombre.outMemory();
		if(this.NombreS!=null)this.NombreS.outMemory();
		
		this.Nombre=null;
		this.NombreS=null;
		
		// Nombre2S is freed together with Nombre2 because the constructor creates both together.
		if(this.Nombre2!=null) {
			this.Nombre2.outMemory();
			this.Nombre2S.outMemory();
			this.Nombre2=null;
			this.Nombre2S=null;
		}
		super.outMemory();
	}
}
