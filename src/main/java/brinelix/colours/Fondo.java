/*
 * A background sprite, scaled, centred and placed at z-index 0, flashes red on a miss or green on
 * a hit. AvisoFallo and AvisoAcierto set the status and restart a 250 or 200 ms timer. Each update
 * in those states swings one colour channel between about 0.5 and 1 in steps of RojoParpadea. When
 * the timer fires, setNormal runs, and the Normal case turns the sprite back to white.
 */
package brinelix.colours;

public class Fondo extends spriteAnimado {
	enum estado {
		Normal,
		Fallo,
		Acierto
	};

	estado Status=estado.Normal;

	private Tiempo TiempoFallo;
	private Tiempo TiempoAcierto;

	/**
	 * Step shared by both flashes. Its sign flips at each bound, so the direction carries over
	 * between flashes.
	 */
	float RojoParpadea=0.1f;
	public Fondo(CreadorImagen Imagen, float x, float y, MainActivity c,float ScalaX,float ScaleY) {

		super(Imagen, x, y, c);
		this.setScale(ScalaX,ScaleY);
		this.Alineado(0.5f, 0.5f);
		this.setZIndex(0);

		this.TiempoFallo = new Tiempo(250);
		this.TiempoAcierto = new Tiempo(200);
	}
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		float Dato=0.5f;
		switch (this.Status) {
		case Normal:
			// Blue is 0 only after a flash, so white is restored once rather than on every update.
			if(this.getBlue()==0) {
				this.setColor(1,1,1,1f);
			}
			break;
		case Fallo:

			if(this.TiempoFallo!=null) {
				this.TiempoFallo.Incremento();

				if(this.TiempoFallo.Disparo) {
					this.TiempoFalloDisparo();

				}
			}

			float Rojo=this.getRed();

			// Example: red 0.8 with step +0.1 goes to 0.9 and 1.0; at 1.0 the step flips to -0.1.
			// Red then falls to 0.5, where it flips again and Dato keeps its 0.5 default.
			if(this.RojoParpadea>0) {
				if(!(Rojo<1)) {
					this.RojoParpadea*=-1f;
					Dato=1;
				}
				else Dato=(Rojo+this.RojoParpadea);
			}else {
				if(!(Rojo>0.5))this.RojoParpadea*=-1f;
				else Dato=Rojo+this.RojoParpadea;
			}

			this.setColor(Dato,0,0,1f);

			break;
		case Acierto:

			if(this.TiempoAcierto!=null) {
				this.TiempoAcierto.Incremento();

				if(this.TiempoAcierto.Disparo) {
					this.TiempoAciertoDisparo();

				}
			}

			// Same oscillation on the green channel, using the same shared step.
			float Verde=this.getGreen();

			if(this.RojoParpadea>0) {
				if(!(Verde<1)) {
					this.RojoParpadea*=-1f;
					Dato=1;
				}
				else Dato=(Verde+this.RojoParpadea);
			}else {
				if(!(Verde>0.5))this.RojoParpadea*=-1f;
				else Dato=Verde+this.RojoParpadea;
			}

			this.setColor(0,Dato,0f,1f);

			break;
		}
	}
	
	void TiempoFalloDisparo() {
		this.TiempoFallo.Disparo=false;
		this.TiempoFallo.Enabled(false);
		this.setNormal();
	}
	void TiempoAciertoDisparo() {
		this.TiempoAcierto.Disparo=false;
		this.TiempoAcierto.Enabled(false);
		this.setNormal();
	}
	
	public void AvisoFallo() {
		this.Status=estado.Fallo;
		// The timer is reset before enabling, so a repeated miss restarts the full 250 ms.
		this.TiempoFallo.Reset();
		this.TiempoFallo.Enabled(true);
	}
	public void AvisoAcierto() {
		this.Status=estado.Acierto;
		this.TiempoAcierto.Reset();
		this.TiempoAcierto.Enabled(true);
	}
	public void setNormal() {
		this.Status=Fondo.estado.Normal;
	}
	
}
