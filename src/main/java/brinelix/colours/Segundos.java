/*
 * Shows a pooled floating label of seconds gained or lost, with a white shadow copy behind it.
 * setActivo claims a free label, writes the signed value and places it over the given bombilla.
 * Update, called each frame, pops the label up and then shrinks it while it flies toward
 * RegistroPuntos. isColision returns it to the pool.
 */
package brinelix.colours;

import org.andengine.opengl.font.IFont;

public class Segundos extends Texto
{

	enum estado 
	{Disponible,NoDisponible}
	estado Status= estado.Disponible;
	int zIndexGeneral=7;
	
	float iSegundos=0;
	
	boolean bPAumenta=true;
	/**
	 * Steps left for the flight to RegistroPuntos; setDisponible resets it to 50.
	 */
	byte VidaPuntos=50;
	public boolean positivo=false; 
	
	Texto TSombra;

	public Segundos(CharSequence numpuntos, IFont font, float x,float y,MainActivity main) 
	{
		super(numpuntos,font, x, y, main);
		this.setVisible(false);
		
		TSombra= new Texto("",font, 0, 0, main);
		TSombra.setColor(1,1,1,1);
		TSombra.setZIndex(this.getZIndex()-1);
		TSombra.setVisible(false);
		TSombra.setPosition(this.getX()+3, this.getY()-2);
		
	}
	
	public void Update(Texto RegistroPuntos)
	{
		 Vector2 DefDistancia = new Vector2(0,0);
		
		if(this.isVisible())
		{
			float nuevaEscala=this.getScaleX();
			
			// The label grows by 0.05 until it reaches 1.25, then shrinks by 0.025 down to a floor
			// of 0.35 while it flies.
			if(bPAumenta && nuevaEscala<1.25f)
			{
				
				nuevaEscala=this.getScaleX()+0.05f;
				if(nuevaEscala>=1.25f)
				{
					bPAumenta=false;
				}
			}
			else
			{
				nuevaEscala=this.getScaleX()-0.025f;
				if (nuevaEscala<0.35f){nuevaEscala=0.35f;}
				// Each step covers the remaining distance divided by the steps left, so a still
				// target is reached in equal steps, e.g. 100 px over 50 steps moves 2 px each
				// time.
				if (VidaPuntos>0)
					{
					// se acerca al marcador en los pasos de vida que quedan
					DefDistancia.setI((RegistroPuntos.getX()+(RegistroPuntos.getWidthScaled()/2) -this.getX() -this.getWidthScaled()) / VidaPuntos, 
									((RegistroPuntos.getY() -this.getY() -this.getHeightScaled()/2)) / VidaPuntos);
					this.setPosition(this.getX()+  DefDistancia.X,  this.getY()+  DefDistancia.Y);
					TSombra.setPosition(this.getX()+4,  this.getY()-3);
					VidaPuntos--;
				}
			}
			
			this.setScaleCenter(this.getWidth()/2, this.getHeight()/2);
			TSombra.setScaleCenter(this.getScaleCenterX(), this.getScaleCenterY());
			
			this.setScale(nuevaEscala);
			TSombra.setScale(nuevaEscala);
			
		}
		
	}
	public boolean isDisponible()
	{
		boolean res=false;
		if(Status==estado.Disponible) {res=true;}
		return (res);
	}

	
	public void setDisponible()
	{
		this.Status=estado.Disponible;
		this.setVisible(false);
		TSombra.setVisible(false);
		this.bPAumenta=true;

		this.VidaPuntos=50;
	}
	public boolean setActivo(float iSegundos,colours bombilla)
	{
		if(isDisponible())
		{
			if(iSegundos>0){positivo=true;} else {positivo=false;}
			
			this.Status=estado.NoDisponible;
			this.setVisible(true);
			TSombra.setVisible(true);
			
			this.setScale(0.2f);
			TSombra.setScale(0.2f);
			this.iSegundos=iSegundos;
			
			if(iSegundos>0)
			{
				this.Text("+"+iSegundos);
				this.setColor(0, 0, 1, 1);
			}
			else
			{
				this.Text(iSegundos);
				this.setColor(1, 0, 0, 1);
			}
			
			TSombra.Text(this.getText());
			this.setPosition((int)(bombilla.getX()+(bombilla.getWidth()*0.25f)), (int)(bombilla.getY()+(bombilla.getHeight()*0.25f)));
			TSombra.setPosition(this.getX()+4, this.getY()-3);
		}
		// True whenever the label is in use after the call, including when it was already busy, so
		// true does not show that this call claimed it.
		return(!isDisponible());
	}
	
	public boolean isColision(Texto RegistroPuntos)
	{
		if(this.VidaPuntos==0 || 	RegistroPuntos.getX()+(RegistroPuntos.getWidthScaled()/2)==this.getX()-(this.getWidthScaled()/2)
				&&	RegistroPuntos.getY()<=this.getY()-(this.getHeightScaled()/2)
				)
		{
			// Running out of flight steps hides the label and its shadow and puts it back in the
			// pool.
			setDisponible();	
		}
		return(isDisponible());
	}
	
	


	public float CuantosSegundos() {
		return(iSegundos);
	}

	public void UnloadText() {
		main.mMainScene.detachChild(TSombra);
		TSombra=null;
		
	}
	
}
