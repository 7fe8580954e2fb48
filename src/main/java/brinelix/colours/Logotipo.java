/*
 * Animates a logo sprite placed at z-index 5 in the main scene. Each Update call shrinks its scale
 * toward 1 by a step that grows every call. Once the scale rests at 1, it pulses the alpha down to
 * below 0.8 and back up to 1.
 */
package brinelix.colours;

public class Logotipo extends spriteAnimado {

	estado Status=estado.Activo;
	float Scala=0.05f;
	float Transparencia=1f;
	boolean Transparente=true;
	
	enum estado {Activo,Desactivo};
	
	public Logotipo(CreadorImagen pTextura,float Xp,float Yp,MainActivity game) {
		super(pTextura,  Xp, Yp, game);
		setZIndex(5);
		main.mMainScene.sortChildren();
	}

	// Shrinks the logo down to its normal size, then pulses its alpha between 0.8 and 1
	public void Update() {
		float Scalado = getScaleX();
		
		if (Scalado > 1){
			// Scala grows by 0.01 before each subtraction, so from 0.05 the steps are 0.06, 0.07
			// and so on; the else branch resets it and pins the scale at 1.
			Scalado-=(Scala+=0.01f);
			
		} else {
			Scala=0.01f;
			Scalado = 1f;
		}
		if (Scalado!=getScaleX()){
			setScale(Scalado);
		}
		// Alpha moves 0.001 per call, so one sweep from 1 to under 0.8 takes about 200 calls.
		if (Scalado==1f){
			if (Transparente){
				Transparencia-=0.001f;
				if (Transparencia<0.80f){
					Transparente=false;
				}
			} else {
				Transparencia+=0.001f;
				if (Transparencia>=1f){
					Transparente=true;
				}
			}
			setAlpha(Transparencia);
		}
	}
}
