/*
 * Pause button sprite, registered as a touch area when built; frame 0 is the active look and frame
 * 1 the inactive one.
 */
package brinelix.colours;

import org.andengine.input.touch.TouchEvent;

public class Stop extends spriteAnimado
{

	public Stop(CreadorImagen tiTextura, float x, float y,MainActivity main) 
	{
		super(tiTextura, x, y, main);
		this.setZIndex(2);
		this.main.mMainScene.sortChildren();
		this.main.mMainScene.registerTouchArea(this);
	}
	enum estado 
	{Activo,Desactivo}
	
	
	estado Status=estado.Desactivo;
	
	
	public void setActivo()
	{
		Status=estado.Activo;
		this.cargarImagen(0);
	}
	
	public void setDesactivo()
	{
		Status=estado.Desactivo;
		this.cargarImagen(1);
	}
	private boolean getActivo()
	{
		boolean res=false;
		if(Status==estado.Activo) {res=true;}
		return (res);
	}
	
	private boolean getDesactivo()
	{
		boolean res=false;
		if(Status==estado.Desactivo) {res=true;}
		return (res);
		
	}
		
	@Override
	public boolean onAreaTouched(TouchEvent event, float FX, float FY)
	{
		boolean consumed=true;
		switch(event.getAction()) 
		{
			case TouchEvent.ACTION_UP:
		
			// A release pauses the game only when frame 0 is shown, the start countdown timer is
			// off and the score display is inactive; otherwise the touch is left unconsumed for
			// other areas.
			if(this.Frame==0 && !main.tCuentaAtras.TiempoComienzoPartida.Enabled() && !main.MmuestraPuntuacion.isActivado()) 
			{
				this.main.Pausa();
				this.cargarImagen(1);
			}
			else
			{
				consumed=false;
			}
			break;
		
			default:consumed=false;
		}
		return(consumed);
	}
}
