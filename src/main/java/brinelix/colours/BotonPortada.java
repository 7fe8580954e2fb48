/*
 * Cover-screen tap button with the same Normal, Pulsando, Pulsado cycle, driven by a 500 ms Tiempo
 * ticked in onManagedUpdate. Callers poll isPulsado and reset it with setNormal. All labels use
 * EncabezadoH2, and a lone label sits low on the sprite at the TextoSolo fraction rather than the
 * centre. Each label has a shadow copy one pixel lower and one z-index beneath it.
 */
package brinelix.colours;

import org.andengine.input.touch.TouchEvent;

public class BotonPortada extends spriteAnimado {

	enum estado {Normal, Pulsando, Pulsado, Desactivo};
	estado Status = estado.Normal;

	float TextoArriba = 0.35f;
	float TextoAbajo = 0.65f;
	/**
	 * Example: on a sprite at y 0 and 100 high, a lone label lands at 76.5, truncated to 76.
	 */
	float TextoSolo = 0.765f;

	int Normal = 0;
	int Pulsado = 1;
	/**
	 * The sprite sits at 3, shadows at 4 and labels at 5.
	 */
	int zIndexGeneral = 3;
	float Alpha = 1F;
	Tiempo TiempoPulsado;

	Texto Nombre; 
	Texto NombreS; //SOMBRA
	Texto Nombre2; //SEGUNDO NOMBRE OPCIONAL
	Texto Nombre2S; //SOMBRA
	
	
	public BotonPortada(CreadorImagen craecionImagen, String pNombreSuperior, String pNombreInferior,float pX, float pY, boolean HUD, MainActivity pMain){
		super(craecionImagen, pX,  pY, HUD, pMain);
		this.setZIndex(zIndexGeneral);
		registerTouchArea();
		
		TiempoPulsado = new Tiempo(500);
		
		if(pNombreSuperior != null){
			int X =  (int) (getX() + getWidth()/2); //POSICION CENTRADA RESPECTO DEL BOTON CON RESPECTO Y UN POCO DESLINADO PARA ARRIBA
			int Y = (int) (getY() + getHeight()*TextoArriba);
			
			// Without a lower label, the upper one moves down to TextoSolo. CambiarPosicion
			// repeats this rule by testing Nombre2.
			if(pNombreInferior ==null){
				Y = (int) (getY() + getHeight()*TextoSolo);
			}
			
			this.Nombre = new Texto(pNombreSuperior,  main.EncabezadoH2, X, Y, HUD, main);
			this.Nombre.setColor(0.0f,0.0f,0.0f,1); //color negro
			this.Nombre.Alineado(0.5F, 0.5F);
			this.Nombre.setZIndex(zIndexGeneral+2);
			
			this.NombreS = new Texto(pNombreSuperior,  main.EncabezadoH2, X, Y+1, HUD, main);
			this.NombreS.Alineado(0.5F, 0.5F);
			this.NombreS.setZIndex(zIndexGeneral+1);
			
			if(pNombreInferior != null){
				Y = (int) (getY() + getHeight()*TextoAbajo); 
				this.Nombre2 = new Texto(pNombreInferior,  main.EncabezadoH2,  X, Y, HUD, main);
				this.Nombre2.setColor(0.0f,0.0f,0.0f,1); //color negro
				this.Nombre2.Alineado(0.5F, 0.5F);
				this.Nombre2.setZIndex(zIndexGeneral+2);
				
				this.Nombre2S = new Texto(pNombreInferior,  main.EncabezadoH2, X, Y+1, HUD, main);
				this.Nombre2S.Alineado(0.5F, 0.5F);
				this.Nombre2S.setZIndex(zIndexGeneral+1);
			}
		}
		// Re-sort whichever layer HUD selects so the label z-indexes take effect.
		if(HUD)
			main.hud.sortChildren();
		else
			main.mMainScene.sortChildren();
	}
	
	public void CambiarPosicion(Vector2 Pos){
	 super.CambiarPosicion(Pos);	
	
	// Label positions are recomputed from the new bounds, so they match what the constructor would
	// give.
	if(Nombre != null){
		int X =  (int) (getX() + getWidth()/2); //POSICION CENTRADA RESPECTO DEL BOTON CON RESPECTO Y UN POCO DESLINADO PARA ARRIBA
		int Y = (int) (getY() + getHeight()*TextoArriba);
		
		if(Nombre2 == null){
			Y = (int) (getY() + getHeight()*TextoSolo);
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
			 
			// Ticked every frame. When it fires, TiempoPulsadoDisparo disables it and the press
			// becomes Pulsado.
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
		
		// Restores the opacity last given to setalpha, undoing the 0.3 set by setDesactivo.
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
		
		// Unlike Boton, the pressed frame is loaded without checking TotalFrames.
		cargarImagen(Pulsado);
	}
	
	
	public void setDesactivo(){
		Status = estado.Desactivo;
		
		// The stored Alpha is left untouched so setNormal can bring it back.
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
					// Every release on a visible button is consumed, but only a Normal button
					// starts a new press, so a pressed or disabled one ignores taps.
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
		
		// Nombre2 and Nombre2S are built together, so checking one covers both.
		if(Nombre2 != null){
			Nombre2.outMemory();
			Nombre2S.outMemory();
			Nombre2 = null;
			Nombre2S = null;
		}
		
		super.outMemory();
	}

}
