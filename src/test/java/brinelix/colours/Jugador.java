package brinelix.colours;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.entity.Entity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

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
		long fin = System.currentTimeMillis() + ms;
		do {
			try { Thread.sleep(16); } catch (InterruptedException e) { throw new RuntimeException(e); }
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		} while (System.currentTimeMillis() < fin);
		return this;
	}

	/** Runs frames until the program reaches the zone, for twenty seconds at most. */
	Jugador hasta(MainActivity.zona zona) {
		long fin = System.currentTimeMillis() + 20000;
		while (juego.ZonaPrograma != zona && System.currentTimeMillis() < fin) esperar(16);
		if (juego.ZonaPrograma != zona) throw new AssertionError("zone " + juego.ZonaPrograma + ", expected " + zona);
		return this;
	}

	/** Taps the middle of the entity on screen, then runs frames for half a second. */
	Jugador tocar(Entity e) {
		return tocar(e.getX() + e.getScaleCenterX() + (e.getWidth() / 2 - e.getScaleCenterX()) * e.getScaleX(),
				e.getY() + e.getScaleCenterY() + (e.getHeight() / 2 - e.getScaleCenterY()) * e.getScaleY());
	}

	/** Taps a point given in camera coordinates. */
	Jugador tocar(float x, float y) {
		View pantalla = juego.relativeLayout.getChildAt(0);
		float sx = pantalla.getWidth() > 0 ? pantalla.getWidth() / juego.TamanoCamara.X : 1;
		float sy = pantalla.getHeight() > 0 ? pantalla.getHeight() / juego.TamanoCamara.Y : 1;
		long t = SystemClock.uptimeMillis();
		pantalla.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x * sx, y * sy, 0));
		esperar(100);
		pantalla.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x * sx, y * sy, 0));
		return esperar(500);
	}
}
