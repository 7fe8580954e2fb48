/*
 * Checks Tiempo as it is advanced by Incremento calls: with a 100 ms interval, Disparo is set only
 * once enough enabled, unpaused time has passed; a second Enabled(true) keeps the interval
 * running; and time spent paused is not counted.
 */
package brinelix.colours;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TiempoTest {

	@Test
	public void firesAfterTotalMilliseconds() throws InterruptedException {
		Tiempo t = new Tiempo(100);
		t.Enabled(true);
		t.Incremento();
		Thread.sleep(50);
		t.Incremento();
		assertFalse(t.Disparo);
		Thread.sleep(60);
		t.Incremento();
		assertTrue(t.Disparo);
	}

	@Test
	public void enablingAgainKeepsTheRunningInterval() throws InterruptedException {
		Tiempo t = new Tiempo(100);
		t.Enabled(true);
		t.Incremento();
		Thread.sleep(70);
		t.Enabled(true);
		Thread.sleep(40);
		t.Incremento();
		assertTrue(t.Disparo);
	}

	@Test
	public void pauseAndResumeContinueFromWhereItStopped() throws InterruptedException {
		Tiempo t = new Tiempo(100);
		t.Enabled(true);
		t.Incremento();
		Thread.sleep(60);
		t.Incremento();
		t.PausaActivada();
		// The 150 ms pause is longer than the whole interval, so a fire right after resuming would
		// mean the pause had been counted.
		Thread.sleep(150);
		t.PausaDesactivada();
		t.Incremento();
		// About 60 ms were counted before the pause and none during it; 60 more make about 120,
		// which passes 100.
		assertFalse(t.Disparo);
		Thread.sleep(60);
		t.Incremento();
		assertTrue(t.Disparo);
	}
}
