/*
 * The start-of-match countdown label is white text with a shadow copy, driven by a 4000 ms Tiempo
 * enabled in the constructor. Each update takes the timer's getTiempoTimeAttack value divided by
 * 1000 and shows 3, 2 or 1, then a localised start word once it reaches 0. Every change plays a
 * sound, sets the scale to 6 and shrinks it by 0.2 per update down to 1. When the timer fires, the
 * label hides and main.RtimeAttack starts. The overrides keep the shadow's text, position,
 * z-index, alpha, visibility and scale in step.
 */
package brinelix.colours;

import org.andengine.opengl.font.IFont;

public class CuentaAtras extends Texto{
	
	Texto TSombra;
	int zIndexGeneral=7;
	Tiempo TiempoComienzoPartida;
	/**
	 * Last second shown, so each change is acted on only once.
	 */
	int TiempoTotal=4;
	public CuentaAtras(CharSequence Text, IFont font, float X, float Y, boolean hud,MainActivity context) {
		super(Text, font, X, Y, hud,context);
		
		this.setColor(1,1,1,1.0f);
		
		TSombra = new Texto(this.getText(), font, this.getX()+3, this.getY()-2, hud,main);  
		TSombra.setColor(0,0,0,1.0f);
		this.Alineado(0.5f, 0.5f);
		this.setZIndex(zIndexGeneral);
		TSombra.setVisible(true);
		TiempoComienzoPartida = new Tiempo(4000);
		TiempoComienzoPartida.Enabled(true);
		// Seeded with the raw timer value, while updates compare whole seconds, so the first
		// second reached counts as a change.
		this.TiempoTotal=TiempoComienzoPartida.getTiempoTimeAttack();
		main.mMainScene.sortChildren();
	}
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {


		if(TiempoComienzoPartida!=null) {
			TiempoComienzoPartida.Incremento();
			
			if(TiempoComienzoPartida.Disparo) {
				TiempoComienzoPartidaDisparo();
			}
		}
		
		//cuenta
		int Segundo=TiempoComienzoPartida.getTiempoTimeAttack()/1000;
		// Example: 2700 gives 2 and shows "2". Values of 4 or more show nothing, and anything
		// below 1000 gives 0 and the start word.
		if(Segundo!=0){
			if(Segundo==1 || Segundo==2 || Segundo==3){
				if(this.TiempoTotal!=Segundo) {
					this.Text(Segundo);
					this.TiempoTotal=Segundo;
					this.setScale(6); 
					if(Segundo==3)main.EjecutarSonidos("tres"); 
					if(Segundo==2)main.EjecutarSonidos("dos");
					if(Segundo==1)main.EjecutarSonidos("uno");
				}else {
					// Shrinks 0.2 per update from 6, about 25 updates, and stops before going
					// below 1.
					float nuevaEscala=this.getScaleX()-0.2f;

					if(nuevaEscala>=1)this.setScale(nuevaEscala);
					
				}
			}
		}else {
			if(this.TiempoTotal!=Segundo) {
				// Spanish is the default. Later language flags win if more than one is set.
				String sComienzo="¡Ya!";
				if(main.Gal) sComienzo="Xa!";
				if(main.Ing) sComienzo="Go!";
				if(main.Fra) sComienzo="Partez!";
				this.Text(sComienzo);
				this.TiempoTotal=Segundo;
				this.setScale(6);
				 
				main.EjecutarSonidos("ya");
			}else {
				float nuevaEscala=this.getScaleX()-0.2f;
				if(nuevaEscala>=1)this.setScale(nuevaEscala);
				
			}
		}
		// Recentred on the camera every update so text and scale changes stay in the middle.
		this.CambiarPosicion(main.TamanoCamara.X/2, main.TamanoCamara.Y/2);
	}

	void TiempoComienzoPartidaDisparo() {
		TiempoComienzoPartida.Disparo=false;
		TiempoComienzoPartida.Enabled(false);
		// Hides the shadow too, through the setVisible override.
		this.setVisible(false);
		main.RtimeAttack.Start();
	}
	public void Text(int Texto) {
		super.Text(Texto);
		if(TSombra!=null)TSombra.Text(Texto);
		
	}
	public void Text(CharSequence Texto) {
		super.Text(Texto);
		if(TSombra!=null)TSombra.Text(Texto);
	}
	
	public void CambiarPosicion(Vector2 posicion) {
		if(TSombra!=null)TSombra.CambiarPosicion(new Vector2(posicion.X+3,posicion.Y-2));
		super.CambiarPosicion(posicion);
	}
	
	public void outMemory() {
		TSombra.outMemory();
		TSombra=null;
		super.outMemory();
	}
	
	public void Alineado(float X,float Y) {
		if(TSombra!=null)TSombra.Alineado(X,Y);
		
		super.Alineado(X,Y);
	}
	
	public void setZIndex(final int pZIndex) {
		// The shadow goes one z-index below, or at the same index when 0 or less.
		if(pZIndex>0) {
			if(TSombra!=null)TSombra.setZIndex(pZIndex-1);
		}else if(TSombra!=null)TSombra.setZIndex(pZIndex);
		
		super.setZIndex(pZIndex);
	}
	
	public void setAlpha(final float pAlpha) {
		if(TSombra!=null)TSombra.setAlpha(pAlpha);
		super.setAlpha(pAlpha);
	}
	
	public void setVisible(boolean visible) {
		if(TSombra!=null)TSombra.setVisible(visible);
		super.setVisible(visible);
	}
	public void setScale(final float pScale) {
		super.setScale(pScale);
		if(TSombra!=null)TSombra.setScale(pScale);
	}
	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		super.setScaleCenter(pScaleCenterX, pScaleCenterY);
		if(TSombra!=null)TSombra.setScaleCenter(this.getScaleCenterX(), this.getScaleCenterY());
	}
}
