/*
 * Black text with a light grey copy one z-level below it that acts as a tap button, and the
 * overridden setters keep that copy in step with the text. A touch that goes down and up without
 * dragging starts TiempoPulsado. When that Tiempo fires, onManagedUpdate sets the state to
 * Activado, which the owner polls with isActivado.
 */
package brinelix.colours;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

public class TextoconSombra extends Texto
{

	Texto  TSombra;
	Tiempo TiempoPulsado;
	int ZindexGeneral=5;

	enum estado 
	{Normal,Pulsado,Activado }
	
	estado Status=estado.Normal;
	
	public boolean isActivado()
	{
		boolean res=false;
		if(this.Status==estado.Activado){res=true;}
		return (res);
	}
	
	public boolean isPulsado()
	{
		boolean res=false;
		if(this.Status==estado.Pulsado){res=true;}
		return (res);
	}
	
	public void setNormal(){this.Status=estado.Normal;}
	public void setPulsado(){this.Status=estado.Pulsado;}
	
	
	public void TiempoPulsadoEnabled()
	{
		TiempoPulsado.Enabled(true);
	}
	
	private void TiempoPulsadoDisparo()
	{
		// Clearing the flag and disabling the Tiempo make each tap fire only once.
		TiempoPulsado.Disparo=false;
		TiempoPulsado.Enabled(false);
		this.Status=estado.Activado;
	}
	


	public TextoconSombra(CharSequence texto, IFont font, float x, float y,MainActivity mainActivity) 
	{
		super(texto, font, x, y, mainActivity);
		this.setColor(0, 0, 0, 1);
		this.setZIndex(ZindexGeneral);
		TSombra= new Texto(this.getText(), font, this.getX()-3, this.getY()+2, main);
		TSombra.setColor(0.9f, 0.9f, 0.9f, 1);
		TSombra.setZIndex(ZindexGeneral-1);
		
		TSombra.setScaleCenterY(TSombra.getHeight());
		
		this.TiempoPulsado= new Tiempo(500L);
		
		main.mMainScene.sortChildren();
	}
	
	
	
	public TextoconSombra(CharSequence texto, IFont font, float x, float y, boolean hud,MainActivity main)

	{
		super(texto, font, x, y,hud,main);
		this.setColor(0, 0, 0, 1);
		this.setZIndex(ZindexGeneral);
		TSombra= new Texto(this.getText(), font, this.getX()-3, this.getY()+2,hud,main);
		TSombra.setColor(0.9f, 0.9f, 0.9f, 1);
		TSombra.setZIndex(ZindexGeneral-1);
		
		TSombra.setScaleCenterY(TSombra.getHeight());
		
		
		this.TiempoPulsado= new Tiempo(500L);
		if (hud)
		{
			main.hud.sortChildren();
		}
		else
		{
			main.mMainScene.sortChildren();
		}
	}
	
	@Override
	public void setScale(float pScale)
	{
		if(TSombra!=null)
		{
		TSombra.setScale(pScale);
		}
		super.setScale(pScale);
	}
	
	@Override
	public void setAlpha(float pAlpha)
	{
		if(TSombra!=null)
		{
		TSombra.setAlpha(pAlpha);
		}
		super.setAlpha(pAlpha);
	}
	
	@Override
	public void setZIndex(int pZIndex)
	{
		super.setZIndex(pZIndex);
		
		// The null checks are needed because the Texto constructor calls overridden methods such
		// as setZIndex before TSombra is assigned.
		if(TSombra!=null)
		{
		TSombra.setZIndex(pZIndex-1);
		}
	}
	
	@Override
	public void setVisible(boolean isActivado)
	{
		super.setVisible(isActivado);
		
		if(TSombra!=null)
		{
		TSombra.setVisible(isActivado);
		}
	}
	@Override
	public void Alineado(float alineacionX,float alineacionY)
	{
		if(TSombra!=null)
		{
		TSombra.Alineado(alineacionX, alineacionY);
		}
		super.Alineado(alineacionX,alineacionY);
	}
	@Override
	public  void CambiarPosicion(float x,float y)
	{
		// Same shadow offset as the constructor's: 3 left, 2 down.
		TSombra.CambiarPosicion(x-3,y+2);
		super.CambiarPosicion(x,y);
	}
	
	/**
	 * Swaps the two colours, giving light grey text over a black shadow.
	 */
	public void setColorInverter()
	{
		this.setColor(0.9f, 0.9f, 0.9f, 1);
		TSombra.setColor(0, 0, 0, 1);															
	}
	
	
	
	public void Text(CharSequence texto)
	{
		super.Text(texto);
		TSombra.Text(texto);
	}

	
	/**
	 * Detaches and unregisters both texts and drops the shadow. Text, CambiarPosicion and
	 * setColorInverter use TSombra without a check, so they must not be called afterwards.
	 */
	public void UnloadText()
	{
				outMemory();
				TSombra.outMemory();
				TSombra=null;				
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		if(TiempoPulsado!=null)
		{
			TiempoPulsado.Incremento();
			if (this.TiempoPulsado.Disparo){TiempoPulsadoDisparo();}
		}
		// While a drag is flagged, the state is forced back to Normal on every frame.
		if(mover)
		{
			this.setNormal();
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	boolean mover=false;
	private int PosicionMovimientoX=0;
	private int PosicionMovimientoY=0;
	
	private int BufferX=0;
	private int BufferY=0;
	@Override
	public boolean onAreaTouched(TouchEvent event, float x, float y)
	{
		boolean consumed = false;
		switch (event.getAction())
		{
		
		case TouchEvent.ACTION_MOVE:
		{
			final int Xevento=(int) event.getX();
			final int Yevento=(int) event.getY();
			// Offsets are measured from the ACTION_DOWN point; more than 25 px across or 10 px
			// vertically marks the touch as a drag.
			PosicionMovimientoX=BufferX-Xevento;
			PosicionMovimientoY=BufferY-Yevento;
			// un arrastre largo cancela la pulsacion
			if(PosicionMovimientoX>25 || PosicionMovimientoX<-25) {mover=true;}
			if(PosicionMovimientoY >10 || PosicionMovimientoY<-10) {mover=true;}
			break;
		}
		case TouchEvent.ACTION_DOWN:
		{
			// ACTION_DOWN is left unconsumed so other touch areas still receive it.
			mover=false;
			BufferX=(int) event.getX();
			BufferY=(int) event.getY();
			this.setPulsado();
			consumed = false;
			break;
		}
		case TouchEvent.ACTION_UP:
		{
	
			if(mover==false)
			{
				// Only an undragged release is consumed; it enables the Tiempo built with 500,
				// whose firing sets Activado.
				this.TiempoPulsadoEnabled();
				consumed = true;
			}

			break;
		}
		default:
		{
			consumed = false;
			break;
		}
		}
		
		return (consumed);
	}
}
