/*
 * Calls ResultadoCombinaciones directly on a running game's buttons. assertResultado sets
 * positions, colours and items on the first buttons, then sums the points and seconds of every
 * Puntos and Segundos in flight. Other tests end games through Ranking and answer the name dialog,
 * to check how a score merges into the stored table.
 */
package brinelix.colours;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** The scoring rules of ResultadoCombinaciones and the record table's merge. */
@RunWith(RobolectricTestRunner.class)
public class CombinacionesTest {

	/**
	 * Short aliases for two colours.
	 */
	private static final colours.colores R = colours.colores.Rojo, A = colours.colores.Azul;

	@Test
	public void dosTresOCuatroDeUnColorPuntuanYUnColorDistintoFalla() {
		MainActivity a = AcumulaTest.alJuego().juego;
		// Two, three and four of a kind give 10/0.4 s, 30/0.6 s and 60/1 s.
		assertResultado(a, 10, 0.4f, R, R);
		assertResultado(a, 30, 0.6f, R, R, R);
		assertResultado(a, 60, 1f, R, R, R, R);
		assertTrue("a fourth of a kind brings a special", a.bombilla[3].bSiguienteEspecial);
		assertTrue(a.bombilla[0].isBien());
		int fallados = a.AcumulaTotalCombosFallados;
		// Any different colour gives 0 points and -10 s and marks the odd pick wrong; the three
		// misses add 3 to the failure total.
		assertResultado(a, 0, -10f, R, A);
		assertTrue(a.bombilla[0].isMal() && a.bombilla[1].isMal());
		assertResultado(a, 0, -10f, R, R, A);
		assertTrue(a.bombilla[2].isMal());
		assertResultado(a, 0, -10f, R, R, R, A);
		assertTrue(a.bombilla[3].isMal());
		assertEquals(fallados + 3, a.AcumulaTotalCombosFallados);
		// A single pick scores nothing.
		assertResultado(a, 0, 0f, R);
		assertTrue("a lone pick lights again", a.bombilla[0].isEncencido());
	}

	@Test
	public void cadaEspecialCambiaLaCombinacion() {
		MainActivity a = AcumulaTest.alJuego().juego;
		int quitaPuntos = a.AcumulaTotalEspecialesQuitaPuntos;
		// With the special as third pick, the seconds stay those of a three (0.6). RestaPuntos
		// gives -50, SuperPuntos 100 more than a plain 30, and PorDos doubles it to 60; with four
		// plus PorDos, 2 × 60 = 120.
		assertResultado(a, -50, 0.6f, R, R, colours.item.RestaPuntos);
		assertEquals(quitaPuntos + 1, a.AcumulaTotalEspecialesQuitaPuntos);
		assertResultado(a, 130, 0.6f, R, R, colours.item.SuperPuntos);
		assertResultado(a, 60, 0.6f, R, R, colours.item.PorDos);
		assertResultado(a, 120, 1f, R, R, R, R, colours.item.PorDos);
		// A Reloj special gives 10 s instead of 0.6.
		assertResultado(a, 30, 10f, R, R, colours.item.Reloj);
		assertResultado(a, 30, 0.6f, R, R, colours.item.LucesFuera);
		for (colours b : a.bombilla) assertTrue(b.bLucesFuera);
		assertResultado(a, 30, 0.6f, A, A, colours.item.UnColor);
		for (colours b : a.bombilla) assertEquals(A, b.ColorSelec);
		int aleatorios = a.AcumulaTotalEspecialesAleatorios;
		// With the question mark on button 2, assertResultado gives it the Interrogante colour. It
		// scores like SuperPuntos and adds one to the random-special total.
		a.bombilla[2].bInterrogante = true;
		assertResultado(a, 130, 0.6f, R, R, colours.item.SuperPuntos);
		assertEquals(aleatorios + 1, a.AcumulaTotalEspecialesAleatorios);
		// A colour mismatch fails even with a special.
		assertResultado(a, 0, -10f, R, A, colours.item.SuperPuntos);
	}

	@Test
	public void unRecordEntraEnSuSitioConUnNombreDeTresLetras() {
		MainActivity a = new Jugador().juego;
		// Each merge builds on the table the call before it stored. 250 with "Zorro" enters as
		// "Zor"; an empty name and Cancel are both stored as ADA; "Bo" stays two letters.
		assertEquals("[ADA 500, ANA 400, ADR 300, Zor 250, TON 200]", merge(a, 250, "Zorro"));
		assertEquals("[ADA 600, ADA 500, ANA 400, ADR 300, Zor 250]", merge(a, 600, ""));
		assertEquals("[ADA 600, ADA 500, ANA 400, ADR 300, Bo 260]", merge(a, 260, "Bo"));
		assertEquals("[ADA 600, ADA 500, ANA 400, ADR 300, ADA 270]", merge(a, 270, null));

		// A score equal to the lowest row (270) does not enter, so no dialog shows.
		a.iPuntuacion = 270;
		a.Ranking();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertTrue("no dialog without a record", ShadowAlertDialog.getLatestAlertDialog() == null
				|| !ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void apagaloGuardaSusEspecialesQuitaPuntos() {
		// Mode 1 is Apágalo.
		Jugador j = new Jugador().alMenuPrincipal().alMenuModo(1).jugar();
		MainActivity a = j.juego;
		j.hasta(() -> !a.tCuentaAtras.TiempoComienzoPartida.Enabled(), "countdown over");
		// Preset totals are stored when the game is exited.
		a.ApagaloTotalEspecialesQuitaPuntos = 3;
		a.ApagaloTotalEspecialesLucesFuera = 2;
		j.tocar(a.BotonStop);
		j.hasta(() -> a.mPausa.Status == MenuPausa.estado.Activo, "pause menu shown");
		j.tocar(a.mPausa.Salir);
		j.hasta(MainActivity.zona.menuJuegos);
		assertEquals(3, j.dato("ApagaloTotalEspecialesQuitaPuntos"));
		assertEquals(2, j.dato("ApagaloTotalEspecialesLucesFuera"));
	}

	/** Ends a game with the score and answers the name dialog (null: Cancel); returns the stored table. */
	private static String merge(MainActivity a, int puntos, String nombre) {
		a.iPuntuacion = puntos;
		// Reloads the table from storage, passing a clone of the predefined table as the default.
		a.TablaModoPuntos = a.RecogerDatos(a.BDColours, "ModoPuntos", a.TablaPuntuacionPredef.clone());
		a.Ranking();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		if (nombre != null) ((EditText) Shadows.shadowOf(d).getView()).setText(nombre);
		// A null name presses Cancel instead of OK.
		d.getButton(nombre != null ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		List<String> filas = new ArrayList<>();
		for (Datos x : a.TablaModoPuntos) filas.add(x.Nombre + " " + x.Valor);
		// The table in memory must equal the stored one.
		assertEquals(filas.toString(), AcumulaTest.tablaGuardada(a));
		return filas.toString();
	}

	/** Puts the picks (colours, then specials) in order into the first buttons and scores them. */
	private static void assertResultado(MainActivity a, int puntos, float segundos, Object... picks) {
		// Freeing every Puntos and Segundos first means only this call's results are summed.
		for (Puntos p : a.TPuntos) p.setDisponible();
		for (Segundos s : a.TSegundos) s.setDisponible();
		for (int i = 0; i < a.bombilla.length; i++) {
			colours b = a.bombilla[i];
			// Picks get 1-based positions in order; other buttons get 0.
			b.posicioncombinacion = i < picks.length ? i + 1 : 0;
			// Clearing bInterrogante on unpicked buttons means a mark set by the caller survives
			// only on a picked item.
			if (i >= picks.length) { b.bInterrogante = false; continue; }
			b.Status = colours.estado.Seleccionado;
			if (picks[i] instanceof colours.item) {
				// A marked item keeps its item but shows the Interrogante colour.
				b.ColorSelec = b.bInterrogante ? colours.colores.Interrogante : colours.colores.Item;
				b.ItemSelec = (colours.item) picks[i];
			} else {
				b.ColorSelec = (colours.colores) picks[i];
				b.bInterrogante = false;
			}
		}
		a.ResultadoCombinaciones();
		int p = 0;
		float s = 0;
		for (Puntos x : a.TPuntos) if (!x.isDisponible()) p += x.CuantosPuntos();
		for (Segundos x : a.TSegundos) if (!x.isDisponible()) s += x.CuantosSegundos();
		assertEquals(puntos, p);
		assertEquals(segundos, s, 1e-4);
	}
}
