/*
 * Sprite at z-index 1, with the main scene re-sorted at once so it draws beneath higher layers.
 */
package brinelix.colours;

public class Barras extends spriteAnimado{

	public Barras(CreadorImagen craecionImagen, float pX, float pY, MainActivity pParent) {
		super(craecionImagen, pX,  pY, pParent);

		this.setZIndex(1);

		pParent.mMainScene.sortChildren();
	}
	
}
