package brinelix.colours;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launchRunsTheIntroToTheLanguageScreen() {
		MainActivity juego = new Jugador().hasta(MainActivity.zona.seleccionIdiomas).juego;
		assertEquals(4, juego.tIdiomas.length);
		juego.BDColours.AbrirBD();
		assertEquals(1, juego.BDColours.ReadNombre("Datos", "PrimeraVez"));
		assertEquals(2, juego.BDColours.ReadNombre("Datos", "AutoLogin"));
		juego.BDColours.CerrarBD();
	}
}
