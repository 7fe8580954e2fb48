package brinelix.colours;

// Controla el tiempo y labores asociadas
public class Tiempo {
	private boolean Enabled; // Botón on/off
	public boolean Disparo; // Devuelve si se ha producido un disparo o no, adsemás de desactivar.
	private long TiempoGuardado; // Cuando empieza
	private long TiempoActual; // Cuándo acaba, dónde estamos ahora
	private long tiempoPausa; // Detener el contador de tiempo
	public long Total; // Cuánto tiempo durará el intrvalo
	public Tiempo(long time){
		Enabled = false;
		Disparo = false;
		TiempoGuardado = 0;
		TiempoActual = 0;
		tiempoPausa = 0;
		Total = time;
	}
	public void Incremento(){
		if (Enabled){
			TiempoActual = System.currentTimeMillis();			 // Tiempo actual
			if (TiempoGuardado==0) TiempoGuardado = System.currentTimeMillis();	// Guarda el tiempo inicial
			// Elapsed time is measured from the saved start; once it reaches Total the shot is
			// flagged and the start is cleared so the next call restarts the interval.
			if (TiempoActual - TiempoGuardado >= Total){
				Disparo = true;
				Reset();
			}
		}
	}
	public void PausaDesactivada() {
		// Resuming shifts the start back by the paused span, so elapsed time continues where it
		// stopped instead of counting the pause.
		if (Enabled) TiempoGuardado = (TiempoActual = System.currentTimeMillis()) - tiempoPausa; // tiempo pausa si se ha guardado
	}
	public void PausaActivada() {
		// Stores the elapsed span at the moment of pausing; TiempoActual is the value from the
		// last Incremento call.
		if (Enabled) tiempoPausa = TiempoActual - TiempoGuardado; // tiempo pausa si se ha guardado
	}
	public void Enabled(boolean on){
		// Reset happens only when the state actually changes, so repeating the same value keeps
		// the running interval.
		if (Enabled != on) {
			Enabled = on;
			Reset();
		}
	}
	public boolean Enabled(){
		return Enabled;
	}
	public void Reset(){
		TiempoGuardado = 0;
		TiempoActual = 0;
	}
	public int getTiempoContra(){
		// Remaining time in fifths of Total, rounded: with Total 10000 and 3000 elapsed, 7000/2000
		// + 0.5 = 4.
		float r = (Total  - (TiempoActual - TiempoGuardado))/(Total/5f)+.5f;
		if (r > 5) return (int) (r);
		else return (int) (r);
	}
	public int getTiempoTimeAttack(){
		return (int) (Total - (TiempoActual - TiempoGuardado));
	}
	public void Disparo(){
		Disparo = true;
		Reset();
	}
}
