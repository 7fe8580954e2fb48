/*
 * Tappable sprite button whose state field callers poll. A release while visible and Normal enters
 * Pulsando and enables the timer. onManagedUpdate ticks the timer, and TiempoPulsadoDisparo then
 * moves the state to Pulsado until the caller calls setNormal. Labels are placed from the sprite's
 * bounds in the constructors and again in CambiarPosicion, whose rules must match. Alpha keeps the
 * caller's base opacity so setNormal can restore it after setDesactivo dims everything.
 */
package brinelix.colours;

import org.andengine.input.touch.TouchEvent;

/**
 * Button with optional upper and lower labels, each drawn twice for a one-pixel shadow; a tap
 * moves Normal to Pulsando, and 500 ms later Pulsado.
 */
public class Boton extends spriteAnimado {

	enum estado {Normal, Pulsando, Pulsado, Desactivo};
	estado Status = estado.Normal;

	/**
	 * Fractions of the button height where the upper and lower label centres sit when both labels
	 * exist.
	 */
	float TextoArriba = 0.35f;
	float TextoAbajo = 0.65f;

	/**
	 * Frame indexes passed to cargarImagen for the idle and pressed looks.
	 */
	int Normal = 0;
	int Pulsado = 1;
	/**
	 * The button sprite sits at 3, shadows at 4 and labels at 5, so each label draws over its
	 * shadow.
	 */
	int zIndexGeneral = 3;
	float Alpha = 1F;
	Tiempo TiempoPulsado;
	boolean bMini = false;

	Texto Nombre; 
	Texto NombreS; //SOMBRA
	Texto Nombre2; //SEGUNDO NOMBRE OPCIONAL
	Texto Nombre2S; //SOMBRA
	
	public Boton(CreadorImagen craecionImagen, String pNombreSuperior, String pNombreInferior,float pX, float pY, boolean HUD, MainActivity pMain){
		super(craecionImagen, pX,  pY, HUD, pMain);
		this.setZIndex(zIndexGeneral);
		registerTouchArea();
		
		TiempoPulsado = new Tiempo(500);
		
		if(pNombreSuperior != null){
			// Example: a button at y 100 and 80 high puts the upper label at 128 and the lower at
			// 152. A lone label is centred at 140.
			int X =  (int) (getX() + getWidth()/2); //POSICION CENTRADA RESPECTO DEL BOTON CON RESPECTO Y UN POCO DESLINADO PARA ARRIBA
			int Y = (int) (getY() + getHeight()*TextoArriba);
			if(pNombreInferior == null){
				Y = (int) (getY() + getHeight()/2);
			}
			
			// With main.Ing set, the upper label uses EncabezadoH3 and the lower one TextoNormal;
			// otherwise both use EncabezadoH2.
			if(main.Ing){
				this.Nombre = new Texto(pNombreSuperior, main.EncabezadoH3, X, Y, HUD, main);
			}else{
				this.Nombre = new Texto(pNombreSuperior, main.EncabezadoH2, X, Y, HUD, main);
			}
			this.Nombre.setColor(0.0f,0.0f,0.0f,1);//color negro
			this.Nombre.Alineado(0.5F, 0.5F);
			this.Nombre.setZIndex(zIndexGeneral+2);
			
			if(main.Ing){
				// The shadow copy is not recoloured and sits one pixel lower, one z-index behind
				// the black label.
				this.NombreS = new Texto(pNombreSuperior, main.EncabezadoH3, X, Y+1, HUD, main);
			}else{
				this.NombreS = new Texto(pNombreSuperior, main.EncabezadoH2, X, Y+1, HUD, main);
			}
			this.NombreS.Alineado(0.5F, 0.5F);
			this.NombreS.setZIndex(zIndexGeneral+1);
			
			if(pNombreInferior != null){
				Y = (int) (getY() + getHeight()*TextoAbajo);
				if(main.Ing){
					this.Nombre2 = new Texto(pNombreInferior, main.TextoNormal, X, Y, HUD, main);
				}
				else{
					this.Nombre2 = new Texto(pNombreInferior, main.EncabezadoH2, X, Y, HUD, main);
				}
				this.Nombre2.setColor(0.0f,0.0f,0.0f,1); //color negro
				this.Nombre2.Alineado(0.5F, 0.5F);
				this.Nombre2.setZIndex(zIndexGeneral+2);
				
				if(main.Ing){
					this.Nombre2S = new Texto(pNombreInferior, main.TextoNormal, X, Y+1, HUD, main);
				}
				else{
					this.Nombre2S = new Texto(pNombreInferior, main.EncabezadoH2, X, Y+1, HUD, main);
				}
				this.Nombre2S.Alineado(0.5F, 0.5F);
				this.Nombre2S.setZIndex(zIndexGeneral+1);
			}
		}
		// Re-sort the layer that HUD selects so the z-indexes just set take effect.
		if(HUD)
			main.hud.sortChildren();
		else
			main.mMainScene.sortChildren();
	}
	
	/**
	 * Mini variant: every label uses TextoRanking, and a lone label sits at 65% of the height
	 * instead of the centre.
	 */
	public Boton(CreadorImagen craecionImagen, String pNombreSuperior, String pNombreInferior,float pX, float pY, boolean HUD, boolean Mini, MainActivity pMain){
		super(craecionImagen, pX,  pY, HUD, pMain);
		this.setZIndex(zIndexGeneral);
		bMini = true;
		registerTouchArea();
		
		TiempoPulsado = new Tiempo(500);
		
		if(pNombreSuperior != null){
			int X =  (int) (getX() + getWidth()/2); //POSICION CENTRADA RESPECTO DEL BOTON CON RESPECTO Y UN POCO DESLINADO PARA ARRIBA
			int Y = (int) (getY() + getHeight()*TextoArriba);
			
			if(pNombreInferior == null){
				Y = (int) (getY() + getHeight()*0.65f);
			}
			
			this.Nombre = new Texto(pNombreSuperior,  main.TextoRanking, X, Y, HUD, main);
			this.Nombre.setColor(0.0f,0.0f,0.0f,1); //color negro
			this.Nombre.Alineado(0.5F, 0.5F);
			this.Nombre.setZIndex(zIndexGeneral+2);
			
			this.NombreS = new Texto(pNombreSuperior,  main.TextoRanking, X, Y+1, HUD, main);
			this.NombreS.Alineado(0.5F, 0.5F);
			this.NombreS.setZIndex(zIndexGeneral+1);
			
			if(pNombreInferior != null){
				Y = (int) (getY() + getHeight()*TextoAbajo); 
				this.Nombre2 = new Texto(pNombreInferior,  main.TextoRanking,  X, Y, HUD, main);
				this.Nombre2.setColor(0.0f,0.0f,0.0f,1); //color negro
				this.Nombre2.Alineado(0.5F, 0.5F);
				this.Nombre2.setZIndex(zIndexGeneral+2);
				
				this.Nombre2S = new Texto(pNombreInferior,  main.TextoRanking, X, Y+1, HUD, main);
				this.Nombre2S.Alineado(0.5F, 0.5F);
				this.Nombre2S.setZIndex(zIndexGeneral+1);
			}
		}
		if(HUD)
			main.hud.sortChildren();
		else
			main.mMainScene.sortChildren();
	}
	
	public void CambiarPosicion(Vector2 Pos){
	 super.CambiarPosicion(Pos);	
	
	if(Nombre != null){
		int X =  (int) (getX() + getWidth()/2); //POSICION CENTRADA RESPECTO DEL BOTON CON RESPECTO Y UN POCO DESLINADO PARA ARRIBA
		int Y = (int) (getY() + getHeight()*TextoArriba);
		
		if(Nombre2 == null){
			Y = (int) (getY() + getHeight()/2);
		}
		
		// A mini button with one label keeps it at 65%, matching the second constructor.
		if(bMini && Nombre2 == null){
			Y = (int) (getY() + getHeight()*0.65f);
		}
		
		Nombre.CambiarPosicion(new Vector2(X, Y));
		NombreS.CambiarPosicion(new Vector2(X, Y+1));
		
		if(Nombre2 != null){
			Y = (int) (getY() + getHeight()*TextoAbajo);
			Nombre2.CambiarPosicion(new Vector2(X,Y));
			Nombre2S.CambiarPosicion(new Vector2(X,Y+1));
		}
	}
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		if(TiempoPulsado != null){
			 
			// Checked once per frame against the wall clock, so the 500 is milliseconds.
			TiempoPulsado.Incremento();
			
			if(TiempoPulsado.Disparo)
				TiempoPulsadoDisparo();
		}
		
		super.onManagedUpdate(pSecondsElapsed);
	}
		
	private void TiempoPulsadoDisparo() {
		TiempoPulsado.Disparo = false;
		TiempoPulsado.Enabled(false);
		Status = estado.Pulsado;
	}

	
	public void setalpha(float Alfa){
		Alpha = Alfa;
		setAlpha(Alpha);
	}
	
	
	public void setNormal(){
		
		if(Status != estado.Normal)	{
			Status = estado.Normal;
			
			cargarImagen(Normal);
		
		}
		
		// Reapplies the base alpha even when already Normal, undoing a dim from setDesactivo.
		setAlpha(Alpha);
		
		if(Nombre != null)
			Nombre.setAlpha(1);
		if(NombreS != null)
			NombreS.setAlpha(1);
		
		if(Nombre2 != null)
		Nombre2.setAlpha(1);
		if(Nombre2S != null)
		Nombre2S.setAlpha(1);
		
	}
	
	public void setPulsado(){
		TiempoPulsado.Enabled(true);
		Status = estado.Pulsando;
		
		// A single-frame image has no pressed frame to load.
		if(this.TotalFrames > 1)
			cargarImagen(Pulsado);
	}
	
	/**
	 * Jumps straight to Pulsado without starting the timer.
	 */
	public void setPulsadoExterior(){
		Status = estado.Pulsado;
		
		if(this.TotalFrames > 1)
			cargarImagen(Pulsado);
	}
	
	/**
	 * Dims the sprite and labels to 0.3 without changing the frame or the stored Alpha. Touches
	 * still reach onAreaTouched but leave the state alone.
	 */
	public void setDesactivo(){
		Status = estado.Desactivo;
		
		setAlpha(0.3F);
		
		if(Nombre != null)
		Nombre.setAlpha(0.3F);
		if(NombreS != null)
		NombreS.setAlpha(0.3F);
		
		if(Nombre2 != null)
			Nombre2.setAlpha(0.3F);
			if(Nombre2S != null)
			Nombre2S.setAlpha(0.3F);
	}
	
	public boolean isNormal(){ return Status == estado.Normal; }
	public boolean isPulsado(){ return Status == estado.Pulsado; }
	public boolean isDesactivo(){ return Status == estado.Desactivo; }
	
	

	@Override
	public boolean onAreaTouched(TouchEvent event,
				float touchAreaLocalX, float touchAreaLocalY) {
		
		boolean bDevolver = false;
			switch(event.getAction())
			{
				case TouchEvent.ACTION_UP:
					// Any release on a visible button is consumed, even when it is not Normal.
					// Presses and moves are never consumed.
					if(isVisible() ){
						if(isNormal()){
							
							setPulsado();
						}
						bDevolver = true;
					}
					break;
				
			}
			
			return bDevolver;
		}
	public void outMemory(){
		if(Nombre != null)
			Nombre.outMemory();
		if(NombreS != null)
			NombreS.outMemory();
		
		Nombre = null;
		NombreS = null;
		
		// Shadows are created together with their labels, so Nombre2S is present whenever Nombre2
		// is.
		if(Nombre2 != null){
			Nombre2.outMemory();
			Nombre2S.outMemory();
			Nombre2 = null;
			Nombre2S = null;
		}
		
		super.outMemory();
	}

}
