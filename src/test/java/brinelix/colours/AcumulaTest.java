/*
 * Plays the Acumula puntos mode through a Robolectric-driven MainActivity, from launch to game
 * over. Every test starts with alJuego, and most then wait out the countdown with finCuentaAtras.
 * Combinations are built from what is lit on screen, using helpers that scan the twelve buttons:
 * grupo, dosColores and especial. Points and seconds travel as floating Puntos and Segundos
 * objects, so score and clock are checked only after helpers such as saltoDelReloj or combinarCon
 * have run frames until those objects are free again. CombinacionesTest reuses alJuego and
 * tablaGuardada.
 */
package brinelix.colours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Acumula puntos played from the start: the game, the pause menu and the game-over panel. */
@RunWith(RobolectricTestRunner.class)
public class AcumulaTest {

	@Test
	public void elJuegoEmpiezaConLaCuentaAtrasYLuegoCorreElReloj() {
		Jugador j = alJuego();
		MainActivity a = j.juego;
		assertTrue(a.FondoAcumula.isVisible());
		assertNotNull(a.BInferior1);
		assertNotNull(a.BInferior2);
		assertEquals("0", a.Tpuntuacion.getText().toString());
		assertEquals("60", a.RtimeAttack.TtimeAttack.getText().toString());
		assertTrue(a.BotonStop.isVisible());
		assertFalse(a.mPausa.isVisible());
		assertFalse(a.MmuestraPuntuacion.isVisible());
		assertTrue(a.MusicaJuego.isPlaying());
		assertEquals(12, a.bombilla.length);
		// Three distinct x positions and four distinct y positions mean the twelve buttons form a
		// grid of 3 columns by 4 rows.
		Set<Float> columnas = new HashSet<>(), filas = new HashSet<>();
		for (colours b : a.bombilla) { columnas.add(b.getX()); filas.add(b.getY()); }
		assertEquals(3, columnas.size());
		assertEquals(4, filas.size());

		// A LinkedHashSet keeps first-seen order and drops repeats, so polling every 16 ms records
		// each countdown text once, giving "[3, 2, 1, Go!]".
		Set<String> cuenta = new LinkedHashSet<>();
		boolean tocado = false;
		// A 10-second wall-clock limit makes a countdown that never ends fail the test instead of
		// hanging it.
		long fin = System.currentTimeMillis() + 10000;
		while (a.tCuentaAtras.TiempoComienzoPartida.Enabled() && System.currentTimeMillis() < fin) {
			cuenta.add(a.tCuentaAtras.getText().toString());
			colours b = a.bombilla[5];
			// Button 5 is tapped only once and only when lit, so the check right after it shows
			// that taps during the countdown are ignored.
			if (!tocado && b.isEncencido()) {
				j.picar(b);
				tocado = true;
				assertTrue("a tap during the countdown does nothing", b.isEncencido());
			}
			j.esperar(16);
		}
		assertTrue(tocado);
		assertEquals("[3, 2, 1, Go!]", cuenta.toString());
		// When the countdown ends, every button holds a colour and none is left white.
		for (colours b : a.bombilla) assertNotEquals(colours.colores.Blanco, b.ColorSelec);
		// The 600 ms wait gives the running clock time to show less than 60.
		j.esperar(600);
		assertTrue(a.RtimeAttack.isActivo());
		assertTrue(reloj(a) < 60f);
		TimeAttack t = a.RtimeAttack.TtimeAttack;
		// The shadow's offset of +2 in x and -2 in y is checked after the clock has moved, so it
		// must be kept on each move.
		assertEquals("the clock's shadow keeps its offset as the clock moves", 2f, t.TSombra.getX() - t.getX(), 0f);
		assertEquals(-2f, t.TSombra.getY() - t.getY(), 0f);
	}

	@Test
	public void unaCombinacionDeUnColorSumaYUnColorDistintoFalla() {
		Jugador j = alJuego();
		MainActivity a = j.juego;
		finCuentaAtras(j);
		// Because grupo caps the group at 4, n is 2 to 4 and indexes the expected tables; for
		// example, n = 3 expects 30 points and 0.6 s.
		colours[] g = grupo(j, 4);
		int n = g.length;
		j.picar(g);
		j.hasta(() -> todos(g, colours::isBien), "marked right");
		// The score is still 0 once the buttons are marked right, because the points fly to the
		// score first and are added on arrival.
		assertEquals(0, a.iPuntuacion);
		Puntos p = enVuelo(a);
		assertEquals(new int[] {0, 0, 10, 30, 60}[n], p.CuantosPuntos());
		float segundos = new float[] {0, 0, 0.4f, 0.6f, 1f}[n];
		assertEquals(segundos, segundosEnVuelo(a).CuantosSegundos(), 1e-4);
		// The jump is measured frame by frame, so it is compared with a 0.15 s tolerance for
		// timing jitter.
		float salto = saltoDelReloj(j);
		assertEquals(new int[] {0, 0, 10, 30, 60}[n], a.iPuntuacion);
		// The flying points must end inside the camera bounds, where the score is drawn.
		assertTrue("the points end on screen, at the score", p.getX() < a.TamanoCamara.X && p.getY() < a.TamanoCamara.Y);
		assertEquals(segundos, salto, 0.15f);
		j.hasta(() -> todos(g, colours::isEncencido), "lit again");

		// A miss: two lit buttons of different colours.
		colours[] mal = dosColores(j);
		j.picar(mal);
		j.hasta(() -> todos(mal, colours::isMal), "marked wrong");
		assertEquals(Fondo.estado.Fallo, a.FondoAcumula.Status);
		// On a miss the background's status becomes Fallo and its green component drops to 0.
		assertEquals(0f, a.FondoAcumula.getGreen(), 0f);
		Vibrator v = (Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE);
		// A miss vibrates the device for 180 ms.
		assertEquals(180, shadowOf(v).getMilliseconds());
		// A miss takes 10 s off the clock and leaves the score as it was.
		assertEquals(-10f, saltoDelReloj(j), 0.15f);
		assertEquals(new int[] {0, 0, 10, 30, 60}[n], a.iPuntuacion);
		j.hasta(() -> todos(mal, colours::isEncencido), "lit again");
	}

	@Test
	public void losEspecialesCambianLaCombinacion() {
		Jugador j = alJuego();
		MainActivity a = j.juego;
		finCuentaAtras(j);
		// +10 s on a clock near 60 stops at 60
		combinarCon(j, colours.item.Reloj);
		assertEquals(30, a.iPuntuacion);
		assertTrue(reloj(a) <= 60f && reloj(a) > 59f);
		// -50 on 30 points stops at 0
		combinarCon(j, colours.item.RestaPuntos);
		assertEquals(0, a.iPuntuacion);
		// lights out: every button dims and pulses for 5 s
		combinarCon(j, colours.item.LucesFuera);
		for (colours b : a.bombilla) assertTrue(b.getRed() < 1f);
		// The lights-out effect is over once every button's red component is back to exactly 1.
		j.hasta(() -> todos(a.bombilla, b -> b.getRed() == 1f), "lights back after 5 s");
		// one colour: every button takes the first pick's colour
		colours[] g = grupo(j, 2);
		colours.colores color = g[0].ColorSelec;
		// The special comes from outside g and is picked third, after the two buttons of one
		// colour.
		j.picar(g[0], g[1], especial(j, colours.item.UnColor, g));
		j.hasta(() -> todos(a.bombilla, b -> b.ColorSelec == color), "one colour");
		// at 5 s or less the low-time music plays
		assertFalse(a.pocotiempo.isPlaying());
		// This leaves 5.5 s on the clock; for example, a display of 58.2 removes 52.7. The clock
		// then runs below 5 s, which starts the low-time music.
		a.RtimeAttack.QuitarTiempo(5.5f - reloj(a));
		j.hasta(() -> a.pocotiempo.isPlaying(), "low-time music");
		assertTrue(reloj(a) <= 5f);
	}

	@Test
	public void laPausaCongelaElJuegoYSuMenuContinuaReintentaSaleYAbreOpciones() {
		Jugador j = alJuego();
		MainActivity a = j.juego;
		finCuentaAtras(j);
		j.tocar(a.BotonStop);
		enPausa(j);
		// While paused, Back and then Menu leave the game paused; enPausa checks this again.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		enPausa(j);
		continuar(j);
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		enPausa(j);
		continuar(j);
		a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		enPausa(j);
		continuar(j);
		// Pausing and resuming the activity through the Robolectric controller also leaves the
		// game paused.
		j.control.pause();
		j.control.resume();
		enPausa(j);

		j.hasta(() -> a.mPausa.Status == MenuPausa.estado.Activo, "pause menu shown");
		j.tocar(a.mPausa.Opciones);
		j.hasta(() -> a.bOpcionesActivada, "options open");
		assertEquals(View.VISIBLE, a.opcioneslayout.getVisibility());
		a.opcioneslayout.findViewById(R.id.ButtonCerrar).performClick();
		// Runs the tasks posted to the main looper, so the close has taken effect before the
		// check.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(a.bOpcionesActivada);

		// Reintentar counts as a new game once RtimeAttack is a different object from this one.
		Reloj antiguo = a.RtimeAttack;
		j.tocar(a.mPausa.Reintentar);
		j.hasta(() -> a.RtimeAttack != antiguo && a.ZonaPrograma == MainActivity.zona.juego, "a new game");
		assertFalse(a.PausaActivada);
		assertTrue(a.tCuentaAtras.TiempoComienzoPartida.Enabled());
		assertEquals("0", a.Tpuntuacion.getText().toString());

		// salir pauses and exits to the game menu, and leaving the game clears the buttons array.
		salir(j);
		assertNull(a.bombilla);
	}

	@Test
	public void alAcabarseElRelojSaleLaPuntuacionYUnRecordPideNombre() {
		Jugador j = alJuego();
		MainActivity a = j.juego;
		finCuentaAtras(j);
		// Setting the score directly to 250 is enough to enter the stored table, which triggers
		// the record path.
		a.iPuntuacion = 250;
		MostrarPuntuacion panel = finDelReloj(j);
		assertTrue(a.MusicaGameOver.isPlaying());
		assertFalse(a.MusicaJuego.isPlaying());
		// The panel shows its parts in stages: first Game Over with the record text and rainbow,
		// then the score title, then the points, then the three buttons.
		j.hasta(() -> panel.GameOver.isVisible(), "Game Over");
		assertFalse(panel.Puntuacion.isVisible());
		assertTrue(panel.tNewRecord.isVisible());
		assertTrue(panel.Arcoiris.isVisible());
		j.hasta(() -> panel.Puntuacion.isVisible(), "score title");
		assertFalse(panel.isVisible());
		j.hasta(panel::isVisible, "points");
		assertEquals("250", panel.getText().toString());
		assertFalse(panel.Continuar.isVisible());
		j.hasta(() -> panel.Continuar.isVisible() && panel.Reintentar.isVisible() && panel.Compartir.isVisible(), "buttons");

		// The record opens a name dialog; the typed name is stored cut to its first three letters.
		AlertDialog nombre = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(nombre.isShowing());
		((EditText) shadowOf(nombre).getView()).setText("Zorro");
		nombre.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// A score of 250 takes its place between 300 and 200, and the row is written to storage at
		// once.
		assertEquals("[ADA 500, ANA 400, ADR 300, Zor 250, TON 200]", tablaGuardada(a));

		j.tocar(panel.Compartir);
		// Sharing starts an ACTION_SEND activity whose text contains the score.
		j.hasta(() -> shadowOf(a).peekNextStartedActivity() != null, "share");
		Intent compartir = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, compartir.getAction());
		assertTrue(compartir.getStringExtra(Intent.EXTRA_TEXT).contains("250"));

		j.tocar(panel.Continuar);
		j.hasta(MainActivity.zona.menuJuegos);
		// Back on the game menu, the fourth ranking row shows the new entry.
		assertEquals("Zor", a.ranking.Nombre[3].getText().toString());
		assertEquals("250", a.ranking.Puntos[3].getText().toString());
	}

	@Test
	public void alAcabarLaPartidaSeGuardanLosTotalesYLosLogros() {
		Jugador j = alJuego();
		MainActivity a = j.juego;
		// Entering the first game stores the first-game flag as 1.
		assertEquals(1, j.dato("PrimeraPartidaAcumula"));
		finCuentaAtras(j);
		// Starting from 24, one RestaPuntos combination makes 25, and that stores the
		// Acumula25EspecialesQuitaPuntos flag as 1.
		a.AcumulaTotalEspecialesQuitaPuntos = 24;
		combinarCon(j, colours.item.RestaPuntos);
		assertEquals(1, j.dato("Acumula25EspecialesQuitaPuntos"));
		colours[] mal = dosColores(j);
		j.picar(mal);
		j.hasta(() -> todos(mal, colours::isMal), "marked wrong");
		MostrarPuntuacion panel = finDelReloj(j);
		// After -50 clamped at 0 and a miss, the score stays at 0, so there is no record.
		assertFalse(panel.NewRecord);
		j.hasta(() -> panel.Reintentar.isVisible(), "buttons");
		j.tocar(panel.Reintentar);
		j.hasta(() -> a.MmuestraPuntuacion != panel && a.ZonaPrograma == MainActivity.zona.juego, "a new game");
		assertTrue(a.tCuentaAtras.TiempoComienzoPartida.Enabled());
		// Ending through Reintentar stores the totals: 25 point-takers and 1 missed combination.
		assertEquals(25, j.dato("AcumulaTotalEspecialesQuitaPuntos"));
		assertEquals(1, j.dato("AcumulaTotalCombosFallados"));

		salir(j);
		j.tablon();
		j.tocar(a.botonAcumulaJugar);
		j.hasta(MainActivity.zona.juego);
		// A later Play skips the tutorial, and the total read back from storage is 25.
		assertFalse(a.bTutorialActivado);
		assertEquals(25, a.AcumulaTotalEspecialesQuitaPuntos);
	}

	// ------------------------------------------------------------------ helpers

	/** Brings the game's clock to its last second and runs frames to the game over. */
	private static MostrarPuntuacion finDelReloj(Jugador j) {
		MainActivity a = j.juego;
		// This leaves exactly one second; for example, a clock at 47.3 removes 46.3, and the next
		// frames run it out.
		a.RtimeAttack.QuitarTiempo(1f - reloj(a));
		j.hasta(a.MmuestraPuntuacion::isActivado, "game over");
		return a.MmuestraPuntuacion;
	}

	/** Pause, then Exit on the pause menu, back to the Acumula menu. */
	private static void salir(Jugador j) {
		MainActivity a = j.juego;
		finCuentaAtras(j);
		j.tocar(a.BotonStop);
		j.hasta(() -> a.mPausa.Status == MenuPausa.estado.Activo, "pause menu shown");
		j.tocar(a.mPausa.Salir);
		j.hasta(MainActivity.zona.menuJuegos);
	}

	static String tablaGuardada(MainActivity a) {
		List<String> filas = new ArrayList<>();
		// Reads the ModoPuntos table with an empty default and formats each row as "Nombre Valor",
		// so whole tables compare as one string.
		for (Datos d : a.RecogerDatos(a.BDColours, "ModoPuntos", new Datos[0])) filas.add(d.Nombre + " " + d.Valor);
		return filas.toString();
	}

	/** Turns a lit button into the given special, as the game shows one after a four of a kind. */
	private static colours especial(Jugador j, colours.item item, colours... otros) {
		// A one-element array lets the lambda hand the button it found back out.
		colours[] r = new colours[1];
		j.hasta(() -> {
			// Buttons passed in otros are skipped, so the special is never one of the buttons
			// already picked.
			for (colours b : j.juego.bombilla) if (esColor(b) && !List.of(otros).contains(b)) { r[0] = b; return true; }
			return false;
		}, "a lit button");
		// Setting ColorSelec to Item makes esColor skip this button from now on.
		r[0].ColorSelec = colours.colores.Item;
		r[0].CambiarItem(item);
		return r[0];
	}

	/** Two of a kind and the special third; runs frames until points and seconds have arrived. */
	private static void combinarCon(Jugador j, colours.item item) {
		colours[] g = grupo(j, 2);
		colours e = especial(j, item, g);
		j.picar(g[0], g[1], e);
		j.hasta(() -> g[0].isBien(), "marked right");
		// Waits until no Puntos or Segundos is in flight, so score and clock already include the
		// special's effect.
		j.hasta(() -> enVuelo(j.juego) == null && segundosEnVuelo(j.juego) == null, "points arrived");
	}

	private static void enPausa(Jugador j) {
		MainActivity a = j.juego;
		j.esperar(100);
		assertTrue(a.PausaActivada);
		assertTrue(a.mPausa.isActivo());
		assertFalse(a.MusicaJuego.isPlaying());
		// The clock is read before the tap; with 0 tolerance, any tick while paused fails the
		// test.
		float r = reloj(a);
		colours b = a.bombilla[0];
		j.hasta(b::isEncencido, "lit");
		j.picar(b);
		j.esperar(500);
		assertEquals(r, reloj(a), 0f);
		assertTrue("a paused game takes no taps", b.isEncencido());
	}

	private static void continuar(Jugador j) {
		MainActivity a = j.juego;
		j.hasta(() -> a.mPausa.Status == MenuPausa.estado.Activo, "pause menu shown");
		j.tocar(a.mPausa.Continuar);
		j.hasta(() -> !a.PausaActivada, "resumed");
		assertTrue(a.MusicaJuego.isPlaying());
		float r = reloj(a);
		// After 300 ms the clock must be lower than before, which shows it is running again.
		j.esperar(300);
		assertTrue(reloj(a) < r);
		j.hasta(() -> !a.mPausa.isVisible(), "pause menu hidden");
	}

	private interface Estado { boolean es(colours b); }

	/**
	 * Returns true for an empty array.
	 */
	private static boolean todos(colours[] bs, Estado e) {
		for (colours b : bs) if (!e.es(b)) return false;
		return true;
	}

	/** Language, cover, main menu, game menu, Acumula puntos, Play (and the tutorial of a first game). */
	static Jugador alJuego() {
		// Mode 0 is Acumula puntos.
		return new Jugador().alMenuPrincipal().alMenuModo(0).jugar();
	}

	private static void finCuentaAtras(Jugador j) {
		j.hasta(() -> j.juego.RtimeAttack.isActivo(), "countdown over");
	}

	private static boolean esColor(colours b) {
		// A usable button is lit, is not a special and is not white.
		return b.isEncencido() && !b.ColorIgual(colours.colores.Item) && b.ColorSelec != colours.colores.Blanco;
	}

	/** The largest group of lit buttons of one colour (two at least, max at most), as read on screen. */
	private static colours[] grupo(Jugador j, int max) {
		// A one-element array of lists carries the best group out of the lambda.
		List<colours>[] mejor = new List[1];
		j.hasta(() -> {
			mejor[0] = null;
			// For each colour, up to max lit buttons are collected, and the largest group of at
			// least two is kept. On a tie, the colour earlier in the enum wins; with max 4, five
			// lit reds give a group of 4.
			for (colours.colores c : colours.colores.values()) {
				List<colours> l = new ArrayList<>();
				for (colours b : j.juego.bombilla) if (esColor(b) && b.ColorSelec == c && l.size() < max) l.add(b);
				if (l.size() >= 2 && (mejor[0] == null || l.size() > mejor[0].size())) mejor[0] = l;
			}
			return mejor[0] != null;
		}, "two lit buttons of one colour");
		return mejor[0].toArray(new colours[0]);
	}

	private static colours[] dosColores(Jugador j) {
		colours[][] r = new colours[1][];
		j.hasta(() -> {
			// Returns the first pair in array order; b == c is never chosen because both share one
			// colour.
			for (colours b : j.juego.bombilla)
				for (colours c : j.juego.bombilla)
					if (esColor(b) && esColor(c) && b.ColorSelec != c.ColorSelec) { r[0] = new colours[] {b, c}; return true; }
			return false;
		}, "two lit buttons of different colours");
		return r[0];
	}

	private static Puntos enVuelo(MainActivity a) {
		// Returns the first Puntos still in flight, or null when all are free.
		for (Puntos p : a.TPuntos) if (!p.isDisponible()) return p;
		return null;
	}

	private static Segundos segundosEnVuelo(MainActivity a) {
		for (Segundos s : a.TSegundos) if (!s.isDisponible()) return s;
		return null;
	}

	private static float reloj(MainActivity a) {
		// The clock is read from its displayed text, which must parse as a float.
		return Float.parseFloat(a.RtimeAttack.TtimeAttack.getText().toString());
	}

	/** Runs frames until the floating seconds reach the clock; returns the clock's jump on arrival. */
	private static float saltoDelReloj(Jugador j) {
		MainActivity a = j.juego;
		float salto = 0, antes = reloj(a);
		long t = System.currentTimeMillis(), fin = t + 10000;
		do {
			j.esperar(16);
			long ahora = System.currentTimeMillis();
			// Adding the elapsed wall time cancels the normal countdown and leaves only the jump.
			// For example, 40.00 becoming 40.38 over 16 ms gives 0.38 + 0.016 = 0.396.
			float r = reloj(a), d = r - antes + (ahora - t) / 1000f;
			// The largest magnitude is kept, so a negative jump such as a miss's -10 is returned
			// with its sign.
			if (Math.abs(d) > Math.abs(salto)) salto = d;
			antes = r;
			t = ahora;
		} while (segundosEnVuelo(a) != null && t < fin);
		return salto;
	}
}
