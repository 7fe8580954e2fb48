/*
 * Drives MainActivity through a Jugador, as a player would, and checks what each menu shows and
 * what it stores. Each test starts at the language screen through arrancar, which fills the shared
 * fields j and a, so arrancar must run before any other helper in a test. Taps go through the
 * render surface and take real time, so zone changes are awaited with hasta. Checks on the options
 * panel's Android views call idle first, so that work posted to the main looper has run. Stored
 * settings are read back from the game's Datos table with Jugador.dato.
 */
package brinelix.colours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import brinelix.colours.MainActivity.zona;

/**
 * The menus played from the start: language, cover, main menu, options panel, game menu and the
 * Acumula and Apágalo menus.
 */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {
	/**
	 * Set by arrancar; null until a test calls it.
	 */
	Jugador j;
	/**
	 * The activity under test, the same object as j.juego.
	 */
	MainActivity a;

	@Before
	public void nadieConectado() {
		// Clears any account left by an earlier test, so each test starts signed out and the
		// buttons that need a session ask for sign-in.
		GoogleSignIn.signOutForTest();
	}

	@Test
	public void idiomaIngles_reetiquetaLasOpcionesYAbreLaPortada() {
		arrancar();
		j.tocar(a.BanderaInglesa).hasta(zona.portada);
		assertTrue(a.Ing && !a.Esp && !a.Gal && !a.Fra);
		// Once the cover opens, the language screen's flag and its list of names are released, so
		// both fields read null.
		assertNull(a.BanderaInglesa);
		assertNull(a.tIdiomas);
		// The options labels are set through tasks on the main looper; idle runs them before the
		// texts are read.
		idle();
		assertEquals("Options", texto(R.id.textViewOpciones));
		assertEquals("Music", texto(R.id.SwitchMusica));
		assertEquals("Sounds", texto(R.id.SwitchSonido));
		assertEquals("Vibration", texto(R.id.switchVibracion));
		assertEquals("Colour-blind", texto(R.id.switchDaltonicos));
		assertEquals("Credits", texto(R.id.buttonCreditos));
		assertEquals("Close", texto(R.id.ButtonCerrar));
		Switch musica = a.opcioneslayout.findViewById(R.id.SwitchMusica);
		// The switches' on and off labels follow the chosen language too.
		assertEquals("Yes", musica.getTextOn().toString());
		assertEquals("No", musica.getTextOff().toString());
		assertEquals("ENTER", a.botonPortada.Nombre.getText().toString());
		assertTrue(a.MusicaPortada.isPlaying());
	}

	@Test
	public void portada_elBotonLlevaAlMenuPrincipal() {
		arrancar();
		j.tocar(a.BanderaEspana).hasta(zona.portada);
		assertEquals("ENTRA", a.botonPortada.Nombre.getText().toString());
		j.tocar(a.botonPortada).hasta(zona.menuPrincipal);
		// Leaving the cover releases its button.
		assertNull(a.botonPortada);
		// botonMenu[2] is PLAY, the same index that alMenuModo presses.
		assertEquals("JUGAR", a.botonMenu[2].Nombre.getText().toString());
	}

	@Test
	public void portada_atrasSaleDelPrograma() {
		arrancar();
		j.tocar(a.BanderaInglesa).hasta(zona.portada);
		// Back on the cover finishes the activity and releases the cover music.
		j.atras();
		assertTrue(a.isFinishing());
		assertNull(a.MusicaPortada);
	}

	@Test
	public void menuPrincipal_compartirInvitaAJugarEnElIdioma() {
		arrancar().alMenuPrincipal();
		// botonMenu[1] shares an invitation whose text is in the chosen language.
		j.pulsar(a.botonMenu[1]);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, i.getAction());
		assertTrue(i.getStringExtra(Intent.EXTRA_TEXT).startsWith("I've played Colours and I loved it."));
	}

	@Test
	public void menuPrincipal_googleGamesYLogrosPidenSesionYConSesionMuestranLosLogros() {
		arrancar().alMenuPrincipal();
		// Signed out, the Google Games button (botonMenu[0]) starts the sign-in screen for a
		// result.
		j.pulsar(a.botonMenu[0]);
		assertEquals(GoogleSignInClient.ACTION_SIGN_IN, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
		autologinDesdeOpciones();
		// Switching autologin off stores 1; the next press of the achievements button while signed
		// out stores 2 and asks for sign-in again.
		assertEquals(1, j.dato("AutoLogin"));

		j.pulsar(a.botonMenu[4]);
		assertEquals(2, j.dato("AutoLogin"));
		Intent sesion = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(GoogleSignInClient.ACTION_SIGN_IN, sesion.getAction());
		// The account exists before the result arrives, so RESULT_OK is handled as a finished
		// sign-in and the Google Games button turns disabled on frame 1.
		GoogleSignIn.signInForTest();
		shadowOf(a).receiveResult(sesion, Activity.RESULT_OK, new Intent());
		j.esperar(100);
		assertTrue(a.botonMenu[0].isDesactivo());
		assertEquals(1, a.botonMenu[0].getCurrentTileIndex());

		// With a session, the same button opens the achievements screen instead of sign-in.
		j.pulsar(a.botonMenu[4]);
		assertEquals(AchievementsClient.ACTION_SHOW_ACHIEVEMENTS, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void menuPrincipal_atrasPulsaSalirDesactivaLosDemasYSale() {
		arrancar().alMenuPrincipal();
		// Back on the main menu presses exit (index 5) and disables buttons 1 to 4; the activity
		// finishes only later, so the test runs 700 ms of frames before checking.
		j.atras();
		assertFalse(a.botonMenu[5].isNormal());
		for (int i = 1; i < 5; i++) assertTrue("botón " + i, a.botonMenu[i].isDesactivo());
		j.esperar(700);
		assertTrue(a.isFinishing());
		assertNull(a.MusicaPortada);
	}

	@Test
	public void opciones_cadaInterruptorGuardaSuValorYSeRecuerdaAlVolver() {
		arrancar().alMenuPrincipal();
		// botonMenu[3] shows the options panel and hides the render surface behind it.
		j.pulsar(a.botonMenu[3]);
		assertEquals(View.VISIBLE, a.opcioneslayout.getVisibility());
		assertNotEquals(View.VISIBLE, a.relativeLayout.getChildAt(0).getVisibility());
		// The four arrays run in parallel: switch id, Datos key, value stored after one click and
		// checked state before it. One click flips each switch and stores 1 in every case, whether
		// it went from on to off or, for Daltonicos, from off to on.
		int[] ids = {R.id.SwitchMusica, R.id.SwitchSonido, R.id.switchVibracion, R.id.switchDaltonicos, R.id.switchAutologin};
		String[] claves = {"Sonido", "Efectos", "Vibracion", "Daltonicos", "AutoLogin"};
		int[] guardado = {1, 1, 1, 1, 1};
		boolean[] antes = {true, true, true, false, true};
		for (int k = 0; k < ids.length; k++) {
			Switch s = a.opcioneslayout.findViewById(ids[k]);
			assertEquals(claves[k], antes[k], s.isChecked());
			s.performClick();
			idle();
			assertEquals(claves[k], guardado[k], j.dato(claves[k]));
			assertEquals(claves[k], !antes[k], s.isChecked());
		}
		// The music switch, now off, has stopped the cover music.
		assertFalse(a.MusicaPortada.isPlaying());
		Switch musica = a.opcioneslayout.findViewById(R.id.SwitchMusica);
		// A second click turns music back on, stores 0 under Sonido and restarts the cover music.
		musica.performClick();
		idle();
		assertEquals(0, j.dato("Sonido"));
		assertTrue(musica.isChecked());
		assertTrue(a.MusicaPortada.isPlaying());
		// Closing the panel shows the render surface again.
		a.opcioneslayout.findViewById(R.id.ButtonCerrar).performClick();
		idle();
		assertNotEquals(View.VISIBLE, a.opcioneslayout.getVisibility());
		assertEquals(View.VISIBLE, a.relativeLayout.getChildAt(0).getVisibility());

		// A second Jugador launches a new activity, which reads back the settings stored above;
		// four seconds of frames give it time to start. Music (clicked twice) and colour-blind
		// (once, from off) are on; the other three, clicked once from on, are off.
		MainActivity otra = new Jugador().esperar(4000).juego;
		boolean[] despues = {true, false, false, true, false};
		for (int k = 0; k < ids.length; k++)
			assertEquals(claves[k], despues[k], ((Switch) otra.opcioneslayout.findViewById(ids[k])).isChecked());
	}

	@Test
	public void opciones_creditosYAsdnaAbrenSuWebYSinConexionAvisan() {
		arrancar().alMenuPrincipal();
		j.pulsar(a.botonMenu[3]);
		// Credits and the approval text each start a VIEW intent; only the second one's address is
		// checked.
		a.opcioneslayout.findViewById(R.id.buttonCreditos).performClick();
		idle();
		assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
		a.opcioneslayout.findViewById(R.id.textviewAprobado).performClick();
		idle();
		Intent asdna = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, asdna.getAction());
		assertEquals("http://asdna.org", asdna.getDataString());

		// With no active network neither control starts anything; each shows a toast instead, so
		// the count grows by exactly 2.
		shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		int avisos = ShadowToast.shownToastCount();
		a.opcioneslayout.findViewById(R.id.buttonCreditos).performClick();
		a.opcioneslayout.findViewById(R.id.textviewAprobado).performClick();
		idle();
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals(avisos + 2, ShadowToast.shownToastCount());
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Internet connection is required"));
	}

	@Test
	public void menuJuego_abreCadaModoYElTerceroSigueDesactivado() {
		arrancar().alMenuPrincipal();
		j.pulsar(a.botonMenu[2]);
		j.hasta(zona.menuJuego);
		// The third mode button stays disabled, and pressing it keeps the program in menuJuego.
		j.pulsar(a.botonMenuJuego[2]);
		assertTrue(a.botonMenuJuego[2].isDesactivo());
		assertEquals(zona.menuJuego, a.ZonaPrograma);
		j.pulsar(a.botonVolver);
		j.hasta(zona.menuPrincipal);
		j.pulsar(a.botonMenu[2]);
		j.hasta(zona.menuJuego);
		j.pulsar(a.botonMenuJuego[0]);
		j.hasta(zona.menuJuegos);
		assertEquals(MainActivity.modojuego.AcumulaPuntos, a.ModoJuego);
		// tablon waits for the ranking board to finish opening; then two Back presses climb first
		// to menuJuego and then to menuPrincipal.
		j.tablon();
		j.atras();
		j.hasta(zona.menuJuego);
		j.atras();
		j.hasta(zona.menuPrincipal);
		j.pulsar(a.botonMenu[2]);
		j.hasta(zona.menuJuego);
		j.pulsar(a.botonMenuJuego[1]);
		j.hasta(zona.menuJuegos);
		assertEquals(MainActivity.modojuego.Apagalo, a.ModoJuego);
		// The mode menu's title follows the chosen mode and language.
		assertEquals("SWITCH' EM OFF", a.Ttitulo.getText().toString());
	}

	@Test
	public void menuAcumula_tablonPorDefectoCompartirYAtras() {
		arrancar().alMenuPrincipal().alMenuModo(0);
		// With nothing saved, the board shows five default rows whose points are 500 - 100 * k:
		// 500, 400, 300, 200, 100.
		String[] nombres = {"ADA", "ANA", "ADR", "TON", "ALB"};
		for (int k = 0; k < 5; k++) {
			assertEquals(nombres[k], a.ranking.Nombre[k].getText().toString());
			assertEquals(String.valueOf(500 - 100 * k), a.ranking.Puntos[k].getText().toString());
			assertTrue(a.ranking.Nombre[k].isVisible());
		}
		assertTrue(a.botonAcumulaJugar.isNormal());
		assertTrue(a.botonVolver.isNormal());
		j.pulsar(a.botonCompartir);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, i.getAction());
		// The shared text quotes the top score, 500.
		assertTrue(i.getStringExtra(Intent.EXTRA_TEXT).startsWith("My record in Colour's Point Accumulator is 500 points."));
		j.atras();
		j.hasta(zona.menuJuego);
		// Leaving the mode menu releases its ranking board.
		assertNull(a.ranking);
	}

	@Test
	public void menuAcumula_laPrimeraPartidaPasaPorLosCincoPasosDelTutorial() {
		arrancar().alMenuPrincipal().alMenuModo(0);
		// On a first game, the play button opens the tutorial rather than the game.
		j.pulsar(a.botonAcumulaJugar);
		assertTrue(a.bTutorialActivado);
		assertTrue(a.BotonIntroAcumula01.isVisible());
		assertEquals("Welcome to Point Accumulator.", a.LineaTutorial1.getText().toString());
		assertTrue(a.LineaTutorial6.isVisible());
		j.pulsar(a.BotonIntroAcumula01);
		assertEquals("Use the special buttons.", a.LineaTutorial1.getText().toString());
		j.pulsar(a.BotonIntroAcumula02);
		assertEquals("extra time and points.", a.LineaTutorial2.getText().toString());
		j.pulsar(a.BotonIntroAcumula03);
		// Step 3 hides the tutorial lines and shows the lines about special buttons; step 4 hides
		// those again.
		assertFalse(a.LineaTutorial1.isVisible());
		assertTrue(a.LineaEspecial1.isVisible() && a.LineaEspecial21.isVisible());
		j.pulsar(a.BotonIntroAcumula04);
		assertFalse(a.LineaEspecial1.isVisible() || a.LineaEspecial21.isVisible());
		assertEquals("Good luck!", a.LineaTutorial1.getText().toString());
		// The program stays in the mode menu until the fifth step is pressed.
		assertEquals(zona.menuJuegos, a.ZonaPrograma);
		j.pulsar(a.BotonIntroAcumula05);
		j.hasta(zona.juego);
		assertFalse(a.bPractica);
	}

	@Test
	public void menuApagalo_tablonGuardadoManualYJugadoYaEmpiezaDeUna() {
		arrancar().alMenuPrincipal();
		Datos[] guardada = new Datos[5];
		// Five saved rows, J0 to J4 with 90 down to 86 points, written before the mode menu opens,
		// so the board shows them instead of the defaults.
		for (int k = 0; k < 5; k++) { guardada[k] = new Datos(); guardada[k].Nombre = "J" + k; guardada[k].Valor = 90 - k; }
		a.EscribirDatos(a.BDColours, "ModoApagalo", guardada);
		a.BDColours.AbrirBD();
		// PrimeraPartidaApagalo = 1 marks the first game as played, so the tutorial now opens only
		// from botonTutorial and play goes straight into the game.
		a.BDColours.UpdateNombre("Datos", "PrimeraPartidaApagalo", 1);
		a.BDColours.CerrarBD();
		j.alMenuModo(1);
		for (int k = 0; k < 5; k++) {
			assertEquals("J" + k, a.ranking.Nombre[k].getText().toString());
			assertEquals(String.valueOf(90 - k), a.ranking.Puntos[k].getText().toString());
		}
		j.pulsar(a.botonTutorial);
		assertTrue(a.bTutorialActivado);
		assertEquals("Welcome to Switch'em off.", a.LineaTutorial1.getText().toString());
		for (Boton paso : new Boton[] {a.BotonIntroApagalo01, a.BotonIntroApagalo02, a.BotonIntroApagalo03, a.BotonIntroApagalo04, a.BotonIntroApagalo05})
			j.pulsar(paso);
		assertFalse(a.bTutorialActivado);
		assertEquals(zona.menuJuegos, a.ZonaPrograma);
		j.pulsar(a.botonApagaloJugar);
		j.hasta(zona.juego);
		assertFalse(a.bTutorialActivado);
	}

	@Test
	public void menuApagalo_practicaNoGuardaNadaYLaMusicaSeApagaYVuelveDesdeLaPausa() {
		arrancar().alMenuPrincipal().alMenuModo(1);
		j.pulsar(a.botonPractica);
		j.hasta(zona.juego);
		// The music is checked only after the countdown has ended.
		j.hasta(() -> !a.tCuentaAtras.TiempoComienzoPartida.Enabled(), "countdown over");
		assertTrue(a.MusicaJuegoAcelerada5.isPlaying());
		// BotonStop opens the pause menu; the extra 600 ms of frames let it appear before its
		// Opciones button is pressed.
		j.tocar(a.BotonStop).esperar(600);
		j.pulsar(a.mPausa.Opciones);
		assertEquals(View.VISIBLE, a.opcioneslayout.getVisibility());
		Switch musica = a.opcioneslayout.findViewById(R.id.SwitchMusica);
		// Off and on again resumes the accelerated track, not the normal one; a third click leaves
		// it off.
		musica.performClick();
		idle();
		musica.performClick();
		idle();
		assertTrue(a.MusicaJuegoAcelerada5.isPlaying());
		assertFalse(a.MusicaJuego.isPlaying());
		musica.performClick();
		idle();
		assertFalse(a.MusicaJuegoAcelerada5.isPlaying());
		a.opcioneslayout.findViewById(R.id.ButtonCerrar).performClick();
		idle();
		// Closing the options returns to the pause, not to the score panel.
		assertFalse(a.MmuestraPuntuacion.isActivado());
		j.pulsar(a.mPausa.Salir);
		j.hasta(zona.menuJuegos);
		// Practice stores nothing: the first-game mark and the pending score both stay 0.
		assertEquals(0, j.dato("PrimeraPartidaApagalo"));
		assertEquals(0, j.dato("EnviaPuntuacionApagalo"));
	}

	@Test
	public void menuAcumula_rankingMundialPideSesionYConSesionAbreSuClasificacion() {
		arrancar().alMenuPrincipal();
		// Autologin is switched off first; any sign-in request started while the mode menu opens
		// is then read and discarded, so the next read sees only the one the ranking button makes.
		autologinDesdeOpciones();
		j.alMenuModo(0);
		shadowOf(a).getNextStartedActivityForResult();
		j.pulsar(a.botonRanking);
		// As with achievements, a press while signed out with autologin off stores 2.
		assertEquals(2, j.dato("AutoLogin"));
		Intent sesion = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(GoogleSignInClient.ACTION_SIGN_IN, sesion.getAction());
		GoogleSignIn.signInForTest();
		shadowOf(a).receiveResult(sesion, Activity.RESULT_OK, new Intent());
		j.pulsar(a.botonRanking);
		Intent tabla = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARD, tabla.getAction());
		// The leaderboard id the game opens for Acumula.
		assertEquals("CgkIx_STypwGEAIQHQ", tabla.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));
		j.pulsar(a.botonVolver);
		j.hasta(zona.menuJuego);
	}

	// ---- rules ----

	/** Galego chosen by its name: the flag follows, and words Galego lacks stay in Spanish. */
	@Test
	public void idiomaGalegoPorSuNombre_loQueNoTraduceQuedaEnCastellano() {
		arrancar();
		// tIdiomas[0] is the first name in the language list; tapping a name chooses its language,
		// as the flag does.
		j.tocar(a.tIdiomas[0]).hasta(zona.portada);
		assertTrue(a.Gal && !a.Esp && !a.Ing && !a.Fra);
		idle();
		assertEquals("Opcións", texto(R.id.textViewOpciones));
		assertEquals("Sons", texto(R.id.SwitchSonido));
		assertEquals("Música", texto(R.id.SwitchMusica));
		assertEquals("Pechar", texto(R.id.ButtonCerrar));
		Switch musica = a.opcioneslayout.findViewById(R.id.SwitchMusica);
		assertEquals("Si", musica.getTextOn().toString());
		assertEquals("Non", musica.getTextOff().toString());
		// The cover button keeps the Spanish label ENTRA.
		assertEquals("ENTRA", a.botonPortada.Nombre.getText().toString());
	}

	// ---- helpers ----

	private Jugador arrancar() {
		// Waits for the language screen, then keeps the player and its activity in the fields that
		// the tests and the other helpers read.
		j = new Jugador().hasta(zona.seleccionIdiomas);
		a = j.juego;
		return j;
	}

	/** Switches autologin off in the options panel of the main menu and closes it. */
	private void autologinDesdeOpciones() {
		j.pulsar(a.botonMenu[3]);
		// Both clicks post their work to the main looper; one idle afterwards runs all of it.
		a.opcioneslayout.findViewById(R.id.switchAutologin).performClick();
		a.opcioneslayout.findViewById(R.id.ButtonCerrar).performClick();
		idle();
	}

	private void idle() {
		// Runs the main looper's tasks that are due now without letting time pass, unlike
		// Jugador.esperar, which also sleeps in real time.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String texto(int id) {
		// Switch and Button both extend TextView, so this reads the labels of switches and buttons
		// as well.
		return ((TextView) a.opcioneslayout.findViewById(id)).getText().toString();
	}
}
