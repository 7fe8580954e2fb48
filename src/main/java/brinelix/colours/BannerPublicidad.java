/*
 * Advertising banner sprite with a small state field that callers poll. A release while it is
 * visible sets Activado. Hiding it through setVisible also removes its touch area.
 */
package brinelix.colours;

import org.andengine.input.touch.TouchEvent;

public class BannerPublicidad extends spriteAnimado{
	
	enum estado {Normal, Pulsado, Activado, Desactivado};
	estado Status = estado.Normal;
	
	
	
	public BannerPublicidad(CreadorImagen craecionImagen, float pX, float pY, MainActivity pParent){
		super(craecionImagen, pX,  pY, true,pParent);
		
		this.setZIndex(10);
		this.Alineado(0.5f, 0);
	}
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent event,
			float touchAreaLocalX, float touchAreaLocalY) {

		switch(event.getAction())
		{
			case TouchEvent.ACTION_DOWN:
				// A press alone is not consumed: the break falls through to return false, so the
				// event can still reach other touch areas.
				Status = estado.Pulsado;
				break;
			case TouchEvent.ACTION_UP:
				if(this.isVisible())
					Status = estado.Activado;
				else
					setNormal();
				return true;
		}
		return false;
	}
	
	public boolean isActivado(){ return Status == estado.Activado; }
	public void setNormal() {Status = estado.Normal;}
	/**
	 * Hiding through the setVisible override below also unregisters the touch area, so a
	 * deactivated banner gets no further touch events.
	 */
	public void setDesactivado() {Status = estado.Desactivado;setVisible(false);}
	public boolean isDesactivado(){ return Status == estado.Desactivado; }

	@Override
	public void setVisible(boolean pVisible) {
		
		super.setVisible(pVisible);
		
		if(pVisible){
			registerTouchArea();
		}else{
			unRegisterTouchArea();
		}
	}
}
