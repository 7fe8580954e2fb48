/*
 * Panel that unrolls and rolls up by changing its Y scale. setActivando shows it and
 * setDesactivando starts closing it. update must be called each frame to advance either animation,
 * and callers poll isActivo and isDesactivado.
 */
package brinelix.colours;

public class Tablon  extends spriteAnimado
{
	enum estado 
	{Activando,Activo,Desactivando,Desactivo}
	
	estado Status=estado.Desactivo;
	
	public Tablon (CreadorImagen Tablonimg,float x,float y,MainActivity main)
	{
		super(Tablonimg,x,y,main);
		this.setZIndex(2);
		this.setAlpha(0.82f);
		main.mMainScene.sortChildren();
		setDesactivado();
	}
	
	public void update()
	{
		float escaleY= this.getScaleY();
		
		switch(Status)
		{
		case Activando:
			// Starting from 0.1, the panel reaches full height in about 30 updates of 0.03, then
			// is clamped to 1.
			escaleY=escaleY+0.03f;
			if(escaleY>1){ setActivo(); escaleY=1;}
			this.setScaleY(escaleY);
			break;
			
		case Desactivando:
			escaleY=escaleY-0.03f;
			// Closing ends below 0.1 by hiding the panel and resetting its scale to 0.1, the
			// starting point for the next opening.
			if(escaleY<0.1f){ setDesactivado(); escaleY=0.1f;}
			this.setScaleY(escaleY);
			break;
		}
		
	}
	
	private void setActivo()
	{
		this.Status=estado.Activo;
	}
	public void setActivando()
	{
		this.Status=estado.Activando;
		this.setVisible(true);
	}
	public void setDesactivando()
	{
		this.Status=estado.Desactivando;
	}
	private void setDesactivado()
	{
		this.Status=estado.Desactivo;
		this.setVisible(false);
		this.setScaleY(0.1f);
	}
	 public boolean isDesactivado()
	 {
		 boolean res=false;
			if(this.Status==estado.Desactivo){res=true;}
			return (res);
	 }
	 public boolean isActivo()
	 {
		 boolean res=false;
			if(this.Status==estado.Activo){res=true;}
			return (res);
	 }
	 
	 
	
}
