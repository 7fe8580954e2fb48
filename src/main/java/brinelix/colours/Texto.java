/*
 * Wraps an AndEngine Text of up to 100 centred characters that attaches itself to the main scene
 * or the HUD and is placed by an anchor point. Alineado sets the anchor as fractions of width and
 * height, CambiarPosicion puts that anchor at a point, and X and Y read it back.
 */
package brinelix.colours;

import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.IFont;
import org.andengine.util.HorizontalAlign;

public class Texto extends Text
{
	private float alineacionX=0;
	private float alineacionY=0;
	public boolean Voltear=false;
	
	MainActivity main;
	public Vector2 velocidad;
	
	boolean hudActivo=false;
	
	
	public Texto(CharSequence texto,IFont font, float x,float y,MainActivity main)
	{
		super(x, y, font, texto, 100,new TextOptions(HorizontalAlign.CENTER), main.getVertexBufferObjectManager());
		this.setColor(1, 1, 1, 1);
		this.main=main;
		main.mMainScene.attachChild(this);
		this.velocidad = new Vector2(0,0);
		this.setZIndex(6);
		this.main.mMainScene.sortChildren();
	}
	
	/**
	 * Unlike the first constructor, this one picks the HUD or the main scene through inMemory, and
	 * outMemory and registerTouchArea follow the same choice.
	 */
	public Texto(CharSequence texto,IFont font, float x,float y,boolean hudActivo,MainActivity main)
	{
		super(x, y, font, texto, 100,new TextOptions(HorizontalAlign.CENTER), main.getVertexBufferObjectManager());
		this.setColor(1, 1, 1, 1);
		this.main=main;
		this.velocidad = new Vector2(0,0);
		this.hudActivo=hudActivo;
		this.setZIndex(6);
		inMemory();
		if(this.hudActivo)
		{
			this.main.hud.sortChildren();
		}
		else
			{
			this.main.mMainScene.sortChildren();
			}
	}
	
	public void Text(CharSequence texto)
	{
		this.setText(texto);
	}
	public void Text(int valor)
	{
		this.Text(""+valor);
	}
	public void Text(float valor)
	{
		this.Text(""+valor);
	}
	
	
	public void inMemory() 
	{
		
		if(hudActivo)
		{
			this.main.hud.attachChild(this);
		}
		else
			{
			this.main.mMainScene.attachChild(this);
			}
		
		
	}
	public void outMemory() 
	{
		
		if(hudActivo)
		{
		this.main.hud.detachChild(this);
		this.main.hud.unregisterTouchArea(this);
		}
		else
			{
			this.main.mMainScene.detachChild(this);
			this.main.mMainScene.unregisterTouchArea(this);
			}
		
		
	}
	
	public void registerTouchArea()
	{
		if(hudActivo)
		{
			this.main.hud.registerTouchArea(this);
		}
		else
			{
			this.main.mMainScene.registerTouchArea(this);
			}
	}
	
	public void Alineado(float alineacionX,float alineacionY)
	{
		this.alineacionX=alineacionX;
		this.alineacionY=alineacionY;
		this.CambiarPosicion( this.getX(), this.getY());
		
	}
	public  void CambiarPosicion(Vector2 posicion)
	{
		// Example: width 80 and alineacionX 0.5 placed at x 100 set X to 100 - 40 = 60, and X()
		// returns 60 + 40 = 100. The casts truncate to whole pixels.
		this.setX((int)posicion.X-((int)(this.getWidth()*this.alineacionX)));
		this.setY(((int)posicion.Y-(int)(this.getHeight()*this.alineacionY)));
	}
	public  void CambiarPosicion(float x,float y)
	{
		this.CambiarPosicion(new Vector2(x,y));
		
	}
	
	public void Mover()
	{
		// Moves the anchor point by the velocity once per call.
		this.CambiarPosicion(new Vector2(this.X()+this.velocidad.X,this.Y()+this.velocidad.Y));
	}
	public void setEscala(float Escala)
	{
		this.setScale(Escala);
		// The scale centre is set to the middle using the unscaled width and height.
		this.setScaleCenter(this.getWidth()/2,this.getHeight()/2);
	}
	
	public void setVelocidad(float x,float y)
	{
		velocidad=new Vector2(x,y);
	}
	
	public float X()
	{
		return(this.getX()+((int)(this.getWidth()*this.alineacionX)));
	}
	public float Y()
	{
		return(this.getY()+((int)(this.getHeight()*this.alineacionY)));
	}
	
}
