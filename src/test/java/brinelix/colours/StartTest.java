/*
 * Drives the game with Jugador until its zone is seleccionIdiomas, then checks that tIdiomas has
 * four entries and that dato gives 1 for PrimeraVez and 2 for AutoLogin.
 */
package brinelix.colours;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launchRunsTheIntroToTheLanguageScreen() {
		Jugador jugador = new Jugador().hasta(MainActivity.zona.seleccionIdiomas);
		assertEquals(4, jugador.juego.tIdiomas.length);
		assertEquals(1, jugador.dato("PrimeraVez"));
		assertEquals(2, jugador.dato("AutoLogin"));
	}
}
