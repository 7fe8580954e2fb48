/*
 * Plays the Apágalo mode. Bulbs start off, each clock tick lights one, matching pairs switch bulbs
 * off, and a fully lit board ends the game. alJuego can write a stored ranking before choosing
 * mode 1 and waits for the Play button to be enabled. The private TiempoApagalo timer is read by
 * reflection, so tests can shorten its Total and make its speed-ups happen at once. par, tercera
 * and color find lit non-item bulbs, and cuantas and todas count bulbs by state.
 */
package brinelix.colours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Apágalo played from the start: the game, its pause and its game over. */
@RunWith(RobolectricTestRunner.class)
public class ApagaloTest {

	@Test
	public void playStartsTheApagaloGame() throws Exception {
		Jugador j = alJuego(null);
		MainActivity a = j.juego;
		assertEquals(MainActivity.modojuego.Apagalo, a.ModoJuego);
		assertNotNull(a.FondoAcumula);
		assertEquals("SWITCH' EM OFF", a.Ttitulo.getText().toString());
		assertEquals(12, a.bombilla.length);
		assertEquals("1", a.RtimeAttack.TtimeAttack.getText().toString());
		// The Apágalo timer's Total is 30000, that is 30 s.
		assertEquals(30000, temporizadorApagalo(a).Total);
		assertTrue(temporizadorApagalo(a).Enabled());
		assertTrue(a.MusicaJuegoAcelerada5.isPlaying());
		assertFalse(a.MusicaJuego.isPlaying() || a.MusicaPortada.isPlaying());
		// All bulbs are off before the countdown ends.
		j.hasta(() -> todas(a, c -> c.isApagado()));
		for (colours c : a.bombilla) assertEquals(colours.tipo.Apagalo, c.Tipo);
		List<String> cuenta = new ArrayList<>();
		while (a.tCuentaAtras.TiempoComienzoPartida.Enabled()) {
			String s = a.tCuentaAtras.getText().toString();
			// Only changes of text are recorded, so a text seen on many frames is added once;
			// containsAll tolerates any extra texts.
			if (cuenta.isEmpty() || !cuenta.get(cuenta.size() - 1).equals(s)) cuenta.add(s);
			j.esperar(16);
		}
		assertTrue(cuenta.toString(), cuenta.containsAll(List.of("3", "2", "1", "Go!")));
		// The countdown lights no bulb.
		assertTrue(todas(a, c -> c.isApagado()));
	}

	@Test
	public void theClockLightsABulbAndSpeedsUpAndAClockItemSlowsItDown() throws Exception {
		Jugador j = alJuego(null);
		MainActivity a = j.juego;
		finCuentaAtras(j);
		// Waiting for a tick to finish and then restart means exactly one tick has passed, so
		// exactly 11 bulbs remain off.
		j.hasta(() -> a.RtimeAttack.isTerminado());
		j.hasta(() -> !a.RtimeAttack.isTerminado());
		assertEquals(11, cuantas(a, c -> c.isApagado()));
		assertTrue(a.RtimeAttack.isActivo());
		j.hasta(() -> cuantas(a, c -> c.isEncencido()) == 1);
		colours encendida = null;
		for (colours c : a.bombilla) if (c.isEncencido()) encendida = c;
		assertFalse(encendida.ColorIgual(colours.colores.Blanco));

		// The 30-second timer is shortened so that its shots come at once.
		Tiempo treinta = temporizadorApagalo(a);
		treinta.Total = 100;
		// With Total at 100, the timer fires often until the counter reaches 200; restoring 30000
		// stops further speed-ups.
		j.hasta(() -> a.RtimeAttack.ContadorApagalo >= 200);
		treinta.Total = 30000;
		int acelerado = a.RtimeAttack.ContadorApagalo;
		// The counter moves in steps of 100.
		assertEquals(0, acelerado % 100);

		j.hasta(() -> par(a, true) != null && tercera(a, par(a, true)) != null);
		colours[] par = par(a, true);
		colours reloj = tercera(a, par);
		// A clock item on the board, as a four-bulb combination leaves one.
		reloj.ColorSelec = colours.colores.Item;
		reloj.CambiarItem(colours.item.Reloj);
		j.picar(par[0], par[1], reloj);
		// The clock item slows the clock by one step, so the counter drops by 100.
		j.hasta(() -> a.RtimeAttack.ContadorApagalo == acelerado - 100);
	}

	@Test
	public void aCombinationSwitchesItsBulbsOffAndAMismatchLeavesThemLit() throws Exception {
		Jugador j = alJuego(null);
		MainActivity a = j.juego;
		finCuentaAtras(j);
		j.hasta(() -> par(a, true) != null);
		colours[] par = par(a, true);
		// The fourth bulb of a four-bulb combination comes back as an item; a pair's bulb gets that mark.
		par[1].bSiguienteEspecial = true;
		j.picar(par);
		j.hasta(() -> par[0].isApagado());
		// A matched pair scores 10.
		j.hasta(() -> a.iPuntuacion == 10);
		assertEquals("10", a.Tpuntuacion.getText().toString());
		// The marked bulb comes back lit as an item.
		j.hasta(() -> par[1].isEncencido() && par[1].ColorIgual(colours.colores.Item));

		j.hasta(() -> par(a, false) != null);
		colours[] distintas = par(a, false);
		j.picar(distintas);
		// A mismatch sets the background to Fallo and vibrates for 180 ms; 800 ms later both bulbs
		// are still lit and the score is unchanged.
		j.hasta(() -> a.FondoAcumula.Status == Fondo.estado.Fallo);
		Vibrator v = (Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(180, shadowOf(v).getMilliseconds());
		j.esperar(800);
		assertTrue(distintas[0].isEncencido() && distintas[1].isEncencido());
		assertEquals(10, a.iPuntuacion);
	}

	@Test
	public void pauseStopsTheGameAndItsMenuContinuesRetriesOrExits() throws Exception {
		Jugador j = alJuego(null);
		MainActivity a = j.juego;
		finCuentaAtras(j);
		j.tocar(a.BotonStop);
		// BotonStop pauses the game, shows the menu and pauses the clock.
		assertTrue(a.PausaActivada && a.mPausa.isActivo() && a.RtimeAttack.isPausado());
		assertFalse(a.MusicaJuegoAcelerada5.isPlaying());
		int apagadas = cuantas(a, c -> c.isApagado());
		// During 1.5 s of pause, no more bulbs are lit.
		j.esperar(1500);
		assertEquals(apagadas, cuantas(a, c -> c.isApagado()));
		j.tocar(a.mPausa.Continuar);
		j.hasta(() -> !a.PausaActivada);
		assertTrue(a.MusicaJuegoAcelerada5.isPlaying());

		// Back pauses a running game; the 600 ms wait lets the menu settle.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		j.esperar(600);
		assertTrue(a.PausaActivada);
		j.tocar(a.mPausa.Opciones);
		j.hasta(() -> a.bOpcionesActivada);
		assertEquals(View.VISIBLE, a.opcioneslayout.getVisibility());
		a.opcioneslayout.findViewById(R.id.ButtonCerrar).performClick();
		assertFalse(a.bOpcionesActivada);
		j.tocar(a.mPausa.Continuar);
		j.hasta(() -> !a.PausaActivada);

		a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		j.esperar(600);
		assertTrue(a.PausaActivada);
		// Reintentar builds new bulbs, so a different first bulb marks the new game.
		colours antigua = a.bombilla[0];
		j.tocar(a.mPausa.Reintentar);
		j.hasta(() -> a.ZonaPrograma == MainActivity.zona.juego && a.bombilla[0] != antigua);
		assertFalse(a.PausaActivada);
		finCuentaAtras(j);

		// A lifecycle pause sets the game's pause, and resuming the activity keeps it.
		j.control.pause();
		assertTrue(a.PausaActivada);
		j.control.resume();
		j.esperar(600);
		assertTrue(a.PausaActivada);
		// tocar returns the Jugador, so hasta can be chained on it.
		j.tocar(a.mPausa.Salir).hasta(MainActivity.zona.menuJuegos);
		assertEquals(MainActivity.modojuego.Apagalo, a.ModoJuego);
		assertNotNull(a.botonApagaloJugar);
	}

	@Test
	public void aFullBoardEndsTheGameAndANewRecordIsNamedAndStored() throws Exception {
		// The stored table holds T0 to T4 with values 5 down to 1, so a score of 10 tops it.
		Datos[] tabla = new Datos[5];
		for (int i = 0; i < tabla.length; i++) {
			tabla[i] = new Datos();
			tabla[i].Nombre = "T" + i;
			tabla[i].Valor = 5 - i;
		}
		Jugador j = alJuego(tabla);
		MainActivity a = j.juego;
		finCuentaAtras(j);
		j.hasta(() -> par(a, true) != null);
		j.picar(par(a, true));
		j.hasta(() -> a.iPuntuacion == 10);
		// The new-record text appears during play once the score beats the table.
		j.hasta(() -> a.newRecord.isVisible());
		// A fast clock fills the board sooner.
		temporizadorApagalo(a).Total = 50;
		j.hasta(() -> a.MmuestraPuntuacion.isActivado());
		// The game ends only when every bulb is lit.
		assertTrue(todas(a, c -> c.isEncencido()));
		assertTrue(a.MusicaGameOver.isPlaying());
		assertFalse(a.MusicaJuegoAcelerada5.isPlaying());
		j.hasta(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog nombre = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(nombre).getView()).setText("ZOE9");
		// The name is stored cut to three letters.
		nombre.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		j.hasta(() -> a.MmuestraPuntuacion.Continuar.isVisible());
		assertTrue(a.MmuestraPuntuacion.tNewRecord.isVisible());
		j.tocar(a.MmuestraPuntuacion.Continuar).hasta(MainActivity.zona.menuJuegos);
		assertEquals(MainActivity.modojuego.Apagalo, a.ModoJuego);
		assertEquals("ZOE", a.TablaModoApagalo[0].Nombre);
		assertEquals(10, a.TablaModoApagalo[0].Valor);
		// T3 moves down to the last row and T4 drops out.
		assertEquals("T3", a.TablaModoApagalo[4].Nombre);
		// The stored table matches the one in memory.
		Datos[] guardada = a.RecogerDatos(a.BDColours, "ModoApagalo", null);
		assertEquals("ZOE", guardada[0].Nombre);
		assertEquals(10, guardada[0].Valor);
	}

	@Test
	public void statsAreStoredUnderTheApagaloKeysButNotInPractice() throws Exception {
		Jugador j = alJuego(null);
		MainActivity a = j.juego;
		// Entering the first game stores the first-game flag as 1.
		assertEquals(1, j.dato("PrimeraPartidaApagalo"));
		finCuentaAtras(j);
		fallar(j);
		// Exiting from the pause menu stores the totals.
		j.tocar(a.BotonStop).tocar(a.mPausa.Salir).hasta(MainActivity.zona.menuJuegos);
		assertEquals(1, j.dato("ApagaloTotalCombosFallados"));
		// The Acumula counterpart stays at 0.
		assertEquals(0, j.dato("AcumulaTotalCombosFallados"));

		// Waits for the board to enable the buttons again before choosing practice.
		esperarBoton(j, a.botonApagaloJugar);
		j.tocar(a.botonPractica).hasta(MainActivity.zona.juego);
		finCuentaAtras(j);
		fallar(j);
		j.tocar(a.BotonStop).tocar(a.mPausa.Salir).hasta(MainActivity.zona.menuJuegos);
		// A miss in practice is not counted, so the total stays at 1.
		assertEquals(1, j.dato("ApagaloTotalCombosFallados"));
	}

	@Test
	public void eachTickLightsOneRandomUnlitBulbTheClockStopsAt100msAndOnlyTwelveLitEndTheGame() throws Exception {
		Jugador j = alJuego(null);
		MainActivity a = j.juego;
		finCuentaAtras(j);
		// orden lists bulb indexes in the order they first light, and vistas drops repeats.
		List<Integer> orden = new ArrayList<>();
		Set<Integer> vistas = new HashSet<>();
		int maximo = 0;
		boolean terminado = false;
		int antes = 0;
		long inicio = System.currentTimeMillis();
		while (!a.MmuestraPuntuacion.isActivado()) {
			assertTrue("no game over", System.currentTimeMillis() - inicio < 20000);
			// After two ticks the 30-second timer is shortened, so the clock runs down to its floor.
			if (orden.size() == 2) temporizadorApagalo(a).Total = 50;
			boolean ahora = a.RtimeAttack.isTerminado();
			// When a tick ends, the lit count must be one more than when the tick started, unless
			// all 12 were already lit.
			if (terminado && !ahora && antes < 12)
				assertEquals("one bulb a tick", antes + 1, cuantas(a, c -> !c.isApagado()));
			// At the start of a tick, remember how many bulbs are lit.
			if (ahora && !terminado) antes = cuantas(a, c -> !c.isApagado());
			terminado = ahora;
			for (int i = 0; i < 12; i++) if (!a.bombilla[i].isApagado() && vistas.add(i)) orden.add(i);
			maximo = Math.max(maximo, a.RtimeAttack.ContadorApagalo);
			j.esperar(16);
		}
		assertTrue(todas(a, c -> c.isEncencido()));
		assertEquals(12, orden.size());
		// The counter tops out at 900 and stays there.
		assertEquals(900, maximo);
		assertEquals(900, a.RtimeAttack.ContadorApagalo);
		List<Integer> ordenada = new ArrayList<>(orden);
		ordenada.sort(null);
		// The order in which bulbs light is neither ascending nor descending by index.
		assertNotEquals(ordenada, orden);
		ordenada.sort(Collections.reverseOrder());
		assertNotEquals(ordenada, orden);
	}

	/** From launch to a running Apágalo game (English, tutorial on the first Play); tabla, if given, is the stored ranking. */
	private static Jugador alJuego(Datos[] tabla) {
		Jugador j = new Jugador().alMenuPrincipal();
		MainActivity a = j.juego;
		// The table is written before the mode menu opens.
		if (tabla != null) a.EscribirDatos(a.BDColours, "ModoApagalo", tabla);
		j.alMenuModo(1);
		esperarBoton(j, a.botonApagaloJugar);
		return j.jugar();
	}

	/** Waits for the ranking board to enable the button. */
	private static void esperarBoton(Jugador j, Boton b) {
		// isNormal signals the button is usable again.
		j.hasta(() -> b.isNormal());
	}

	private static void finCuentaAtras(Jugador j) {
		j.hasta(() -> !j.juego.tCuentaAtras.TiempoComienzoPartida.Enabled());
	}

	/** Taps two lit bulbs of different colours and waits for the miss. */
	private static void fallar(Jugador j) {
		j.hasta(() -> par(j.juego, false) != null);
		j.picar(par(j.juego, false));
		j.hasta(() -> j.juego.FondoAcumula.Status == Fondo.estado.Fallo);
	}

	/** Two lit colour bulbs of the same colour (igual) or of different colours, or null. */
	private static colours[] par(MainActivity a, boolean igual) {
		// c != d keeps a bulb from pairing with itself; the first pair in index order is returned.
		for (colours c : a.bombilla)
			for (colours d : a.bombilla)
				if (c != d && color(c) && color(d) && (c.ColorSelec == d.ColorSelec) == igual) return new colours[] {c, d};
		return null;
	}

	/** A lit colour bulb outside the pair, or null. */
	private static colours tercera(MainActivity a, colours[] par) {
		for (colours c : a.bombilla) if (c != par[0] && c != par[1] && color(c)) return c;
		return null;
	}

	private static boolean color(colours c) {
		// Lit and not an item; unlike Acumula's check, white is not excluded.
		return c.isEncencido() && !c.ColorIgual(colours.colores.Item);
	}

	private interface Estado { boolean de(colours c); }

	private static int cuantas(MainActivity a, Estado e) {
		int n = 0;
		for (colours c : a.bombilla) if (e.de(c)) n++;
		return n;
	}

	private static boolean todas(MainActivity a, Estado e) {
		// True only when every bulb matches.
		return cuantas(a, e) == a.bombilla.length;
	}

	/** The game's 30-second Apágalo timer. */
	private static Tiempo temporizadorApagalo(MainActivity a) throws Exception {
		// The field is private, so setAccessible is needed; renaming it makes getDeclaredField
		// throw NoSuchFieldException.
		Field f = MainActivity.class.getDeclaredField("TiempoApagalo");
		f.setAccessible(true);
		return (Tiempo) f.get(a);
	}
}
