package brinelix.colours;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (not part of the default test run): launches MainActivity, keeps its frames
 * running for -Dsegundos seconds of real time (5 by default) and prints the zone it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		// Long.getLong also falls back to 5 when the property is not a number; 5 gives 5000 ms.
		Jugador jugador = new Jugador().esperar(1000 * Long.getLong("segundos", 5));
		System.out.println("Zone: " + jugador.juego.ZonaPrograma);
	}
}
