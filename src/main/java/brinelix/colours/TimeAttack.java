/*
 * Shows a white text label with a black copy of itself that acts as its shadow. Each change of
 * text, position, alignment, depth, alpha or visibility is also passed to the shadow, so the two
 * stay in step. After outMemory, only the Text overloads and setZIndex still work, because they
 * check for the missing shadow.
 */
package brinelix.colours;

import org.andengine.opengl.font.IFont;

public class TimeAttack extends Texto {
	int zIndexGeneral = 4;
	Texto TSombra;
	public TimeAttack(CharSequence PiStrTexto, IFont PiFont, float PiPosX,float PiPosY, boolean PbHud, MainActivity PiRecurso) {
		super(PiStrTexto, PiFont, PiPosX, PiPosY, PbHud, PiRecurso);
		setColor(1,1,1,1);
		// Crea un objeto que actuará como sombra de toda la vida con las mismas características
		TSombra = new Texto(this.getText(), PiFont, getX()+2, getY() - 2, PbHud, PiRecurso);
		TSombra.setColor(0, 0, 0, 1);
		TSombra.setScaleCenterY(TSombra.getHeight());
		// This runs after the shadow exists, so with the default of 4 the shadow gets depth 3 and
		// is drawn under the label.
		setZIndex(zIndexGeneral);
	}
	public void Text(int PiValor) {
		super.Text(PiValor);
		if (TSombra != null) TSombra.Text(PiValor);
	}
	@Override
	public void Text(CharSequence str) {
		super.Text(str);
		if (TSombra != null) TSombra.Text(str);
	}
	public void CambiarPosicion(Vector2 PiValor) {
		// The shadow keeps the constructor's offset: 2 right, 2 up.
		TSombra.CambiarPosicion(new Vector2(PiValor.X + 2,PiValor.Y - 2)); // Cambia la posición de la sombra
		super.CambiarPosicion(PiValor);
	}
	public void outMemory(){
		TSombra.outMemory();
		TSombra = null;
		super.outMemory();
	}
	public void Alineado(float PiX, float PiY){
		TSombra.Alineado(PiX, PiY);
		super.Alineado(PiX, PiY);
	}
	public void setZIndex(int PiVZIndex) {
		if (PiVZIndex > 0){
			// The shadow always sits one level below the label. For depths of zero or less, the
			// shadow's depth is left unchanged.
			if (TSombra != null) TSombra.setZIndex(PiVZIndex-1);
			else if (TSombra != null) TSombra.setZIndex(PiVZIndex);
		}
		super.setZIndex(PiVZIndex);
	}
	public void setAlpha(float PiValorInvibilidad) {
		TSombra.setAlpha(PiValorInvibilidad);
		super.setAlpha(PiValorInvibilidad);
	}
	public void setVisible(boolean PiValor) {
		TSombra.setVisible(PiValor);
		super.setVisible(PiValor);
	}
}
