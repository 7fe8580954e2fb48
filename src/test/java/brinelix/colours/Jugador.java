package brinelix.colours;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.entity.Entity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Plays Colours as a player would: launches MainActivity as Android does (create, start, resume),
 * runs its frames in real time (the game's Tiempo counts the wall clock) and taps the screen
 * through the render surface.
 */
class Jugador {
	final ActivityController<MainActivity> control = Robolectric.buildActivity(MainActivity.class);
	final MainActivity juego = control.setup().get();

	/** Runs frames for the given milliseconds of real time. */
	Jugador esperar(long ms) {
		// The deadline is wall-clock time because the game's Tiempo counts the real clock. The
		// do-while runs at least one frame even when ms is zero or negative.
		long fin = System.currentTimeMillis() + ms;
		do {
			// Each round sleeps 16 ms of real time and then advances the main looper by the same
			// 16 ms, so both clocks move together, about one frame at 60 fps.
			try { Thread.sleep(16); } catch (InterruptedException e) { throw new RuntimeException(e); }
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		} while (System.currentTimeMillis() < fin);
		return this;
	}

	/** Runs frames until the program reaches the zone, for twenty seconds at most. */
	Jugador hasta(MainActivity.zona zona) {
		return hasta(() -> juego.ZonaPrograma == zona, "expected zone " + zona);
	}

	/** Runs frames until the condition holds, for twenty seconds at most. */
	Jugador hasta(BooleanSupplier condicion) {
		return hasta(condicion, "condition not reached");
	}

	/** Runs frames until the condition holds, for twenty seconds at most; else fails with que. */
	Jugador hasta(BooleanSupplier condicion, String que) {
		// The condition is checked once more after the loop, so a condition that turns true right
		// at the twenty-second limit still passes.
		long fin = System.currentTimeMillis() + 20000;
		while (!condicion.getAsBoolean() && System.currentTimeMillis() < fin) esperar(16);
		if (!condicion.getAsBoolean()) throw new AssertionError(que + ", zone " + juego.ZonaPrograma);
		return this;
	}

	/** Taps the middle of the entity on screen, then runs frames for half a second. */
	Jugador tocar(Entity e) {
		// This is the centre of the entity after scaling about its scale centre. For x 100, width
		// 200, scale centre 0 and scale 0.5, the tap lands at 100 + 0 + (100 - 0) * 0.5 = 150.
		// With the scale centre at the middle, the centre does not move.
		return tocar(e.getX() + e.getScaleCenterX() + (e.getWidth() / 2 - e.getScaleCenterX()) * e.getScaleX(),
				e.getY() + e.getScaleCenterY() + (e.getHeight() / 2 - e.getScaleCenterY()) * e.getScaleY());
	}

	/** Taps a point given in camera coordinates. */
	Jugador tocar(float x, float y) {
		long t = SystemClock.uptimeMillis();
		// The down and up events share the same down time t. The up event is stamped 100 ms later
		// to match the wait between them.
		toque(t, t, MotionEvent.ACTION_DOWN, x, y);
		esperar(100);
		toque(t, t + 100, MotionEvent.ACTION_UP, x, y);
		return esperar(500);
	}

	/** Taps each entity quickly one after the other, as a player does within one combination. */
	Jugador picar(Entity... es) {
		for (Entity e : es) {
			// This centre ignores the entity's scale, unlike tocar(Entity).
			float x = e.getX() + e.getWidth() / 2, y = e.getY() + e.getHeight() / 2;
			long t = SystemClock.uptimeMillis();
			toque(t, t, MotionEvent.ACTION_DOWN, x, y);
			// Down and up are only 20 ms apart, with 50 ms of frames before the next tap, so the
			// whole series falls within one combination.
			toque(t, t + 20, MotionEvent.ACTION_UP, x, y);
			esperar(50);
		}
		return this;
	}

	/** Sends one touch event at a point in camera coordinates, scaled to the render surface. */
	private void toque(long abajo, long t, int accion, float x, float y) {
		View pantalla = juego.relativeLayout.getChildAt(0);
		// Child 0 is the render surface. A surface 1600 px wide over a camera 800 wide gives sx 2,
		// so camera x 100 is sent as 200. The scale falls back to 1 while the surface has no size
		// yet.
		float sx = pantalla.getWidth() > 0 ? pantalla.getWidth() / juego.TamanoCamara.X : 1;
		float sy = pantalla.getHeight() > 0 ? pantalla.getHeight() / juego.TamanoCamara.Y : 1;
		pantalla.dispatchTouchEvent(MotionEvent.obtain(abajo, t, accion, x * sx, y * sy, 0));
	}

	/** Taps the button and runs frames until its press has been handled. */
	Jugador pulsar(Boton b) {
		tocar(b);
		long fin = System.currentTimeMillis() + 5000;
		while (b.Status == Boton.estado.Pulsando && System.currentTimeMillis() < fin) esperar(16);
		return esperar(100);
	}

	/** Presses the Back key, then runs frames for a tenth of a second. */
	Jugador atras() {
		// Only the key-down event is sent. No key-up follows.
		juego.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return esperar(100);
	}

	/** From the launch to the main menu, in English. */
	Jugador alMenuPrincipal() {
		hasta(MainActivity.zona.seleccionIdiomas).tocar(juego.BanderaInglesa).hasta(MainActivity.zona.portada);
		return tocar(juego.botonPortada).hasta(MainActivity.zona.menuPrincipal);
	}

	/** From the main menu, PLAY and the mode's button (0 Acumula, 1 Apágalo), until its ranking board is open. */
	Jugador alMenuModo(int modo) {
		// botonMenu[2] is PLAY.
		pulsar(juego.botonMenu[2]).hasta(MainActivity.zona.menuJuego);
		return pulsar(juego.botonMenuJuego[modo]).hasta(MainActivity.zona.menuJuegos).tablon();
	}

	/** Runs frames until the mode menu's ranking board has opened. */
	Jugador tablon() {
		// The board can exist before it is open, so this needs all three: non-null, UnaVez and
		// isActivo.
		return hasta(() -> juego.ranking != null && juego.ranking.UnaVez && juego.ranking.isActivo(), "ranking board open");
	}

	/** Play on the mode menu, through the five steps of a first game's tutorial, to the running game. */
	Jugador jugar() {
		MainActivity a = juego;
		boolean acumula = a.ModoJuego == MainActivity.modojuego.AcumulaPuntos;
		tocar(acumula ? a.botonAcumulaJugar : a.botonApagaloJugar);
		hasta(() -> a.bTutorialActivado, "tutorial");
		for (Boton b : acumula ? new Boton[] {a.BotonIntroAcumula01, a.BotonIntroAcumula02, a.BotonIntroAcumula03,
				a.BotonIntroAcumula04, a.BotonIntroAcumula05} : new Boton[] {a.BotonIntroApagalo01, a.BotonIntroApagalo02,
				a.BotonIntroApagalo03, a.BotonIntroApagalo04, a.BotonIntroApagalo05})
			hasta(b::isVisible, "tutorial step").tocar(b);
		return hasta(MainActivity.zona.juego);
	}

	/** Reads a value of the game's Datos table. */
	int dato(String clave) {
		// The database is opened and closed around every single read.
		juego.BDColours.AbrirBD();
		int v = juego.BDColours.ReadNombre("Datos", clave);
		juego.BDColours.CerrarBD();
		return v;
	}
}
