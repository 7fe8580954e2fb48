/*
 * A green text label has a black shadow copy offset by +3 in x and -2 in y. Each overridden setter
 * forwards text, position, alignment, alpha, visibility and scale to the shadow so the pair moves
 * as one, with the shadow one z-index below.
 */
package brinelix.colours;

import org.andengine.opengl.font.IFont;

public class ContraReloj extends Texto{


	Texto TSombra;
	int zIndexGeneral=4;
	
	public ContraReloj(CharSequence Inicial, IFont FontContraReloj, float X, float Y, boolean hud,MainActivity context) {
		super(Inicial, FontContraReloj, X, Y, hud,context);
		
		this.setColor(0,1,0,1.0f);
		
		// The shadow is created with the same text and font.
		TSombra = new Texto(this.getText(), FontContraReloj, this.getX()+3, this.getY()-2, hud,main);  
		TSombra.setColor(0,0,0,1.0f);
		TSombra.setScaleCenterY(TSombra.getHeight());
		// This call must come after TSombra is assigned, because the setZIndex override
		// dereferences it without a check.
		this.setZIndex(zIndexGeneral);
		
	}
	
	public void Text(int Texto) {
		super.Text(Texto);
		if(TSombra!=null)TSombra.Text(Texto);
	}
	
	public void CambiarPosicion(Vector2 posicion) {
		// Repeats the constructor's +3/-2 offset from the new position.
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
		// Example: 4 puts the shadow at 3, while 0 or a negative index gives the shadow the same
		// index.
		if(pZIndex>0)TSombra.setZIndex(pZIndex-1);
		else TSombra.setZIndex(pZIndex);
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
		// The shadow copies the parent's resulting scale centre rather than the raw arguments.
		if(TSombra!=null)TSombra.setScaleCenter(this.getScaleCenterX(), this.getScaleCenterY());
	}
	

	
}
