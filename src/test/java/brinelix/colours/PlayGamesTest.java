/*
 * Plays from launch through Play Games sign-in, score upload, achievements, the ad banner and the
 * activity's pause and resume. Results are read from the games library's recorded state: the
 * current account, scores submitted by leaderboard id and unlocked achievement ids. @Before resets
 * all three, so each test starts signed out with empty records. Loss of network is made by
 * clearing the active NetworkInfo and undone by restoring the one saved. jugarHastaElFin writes a
 * near-finished clock and a score into a first Acumula game, so the score panel appears within
 * hasta's wait.
 */
package brinelix.colours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.yodo1.mas.banner.Yodo1MasBannerAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** Play Games sign-in, scores and achievements, the ad banner and the activity's pause and resume, through the stand-ins, played from the start. */
@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
	/**
	 * Leaderboard ids for each mode, compared as plain strings.
	 */
	static final String RANKING_ACUMULA = "CgkIx_STypwGEAIQHQ", RANKING_APAGALO = "CgkIx_STypwGEAIQHg";

	@Before
	public void nadieConectado() {
		GoogleSignIn.signOutForTest();
		// Cleared so that submitted scores and unlocked achievements reflect only this test.
		Games.getSubmittedScores().clear();
		Games.getUnlockedAchievements().clear();
	}

	@Test
	public void googleGamesButtonSignsInThroughTheResult() {
		Jugador j = new Jugador().alMenuPrincipal();
		MainActivity a = j.juego;
		assertFalse(a.onSingInPlus);
		j.tocar(a.botonMenu[0]).esperar(500);
		IntentForResult inicio = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(GoogleSignInClient.ACTION_SIGN_IN, inicio.intent.getAction());
		GoogleSignIn.signInForTest();
		shadowOf(a).receiveResult(inicio.intent, Activity.RESULT_OK, new Intent());
		assertTrue(a.onSingInPlus);
		// After sign-in the library's popups are tied to the activity's view with id 90001.
		assertSame(a.findViewById(90001), Games.getViewForPopups());
		j.esperar(200);
		assertTrue(a.botonMenu[0].isDesactivo());
		assertEquals(1, a.botonMenu[0].Frame);
	}

	@Test
	public void signInStaysOffWhenOfflineOrRefused() {
		Jugador j = new Jugador().alMenuPrincipal();
		MainActivity a = j.juego;
		NetworkInfo red = desconectar(a);
		// Offline, the button starts no sign-in.
		j.tocar(a.botonMenu[0]).esperar(500);
		assertNull(shadowOf(a).getNextStartedActivityForResult());
		shadowOf(conexiones(a)).setActiveNetworkInfo(red);
		j.tocar(a.botonMenu[0]).esperar(500);
		IntentForResult inicio = shadowOf(a).getNextStartedActivityForResult();
		// A cancelled result leaves the player signed out and the button enabled on frame 0.
		shadowOf(a).receiveResult(inicio.intent, Activity.RESULT_CANCELED, new Intent());
		j.esperar(200);
		assertFalse(a.onSingInPlus);
		assertFalse(a.botonMenu[0].isDesactivo());
		assertEquals(0, a.botonMenu[0].Frame);
	}

	@Test
	public void modeMenuTriesASilentSignInOncePerVisit() {
		Jugador j = new Jugador().alMenuPrincipal();
		MainActivity a = j.juego;
		j.alMenuModo(0);
		// The account appears only after the mode menu is already open, so that visit stays signed
		// out; the silent sign-in finds it on the next visit.
		GoogleSignIn.signInForTest();
		j.esperar(500);
		assertFalse(a.onSingInPlus);
		j.atras();
		j.hasta(MainActivity.zona.menuJuego).esperar(300);
		j.tocar(a.botonMenuJuego[0]).hasta(MainActivity.zona.menuJuegos).esperar(200);
		assertTrue(a.onSingInPlus);
	}

	@Test
	public void autologinSwitchOffSignsOutAndStopsSilentSignIn() {
		// Signed in before launch, so the activity is signed in by the time the main menu opens.
		GoogleSignIn.signInForTest();
		Jugador j = new Jugador().alMenuPrincipal();
		MainActivity a = j.juego;
		assertTrue(a.onSingInPlus);
		assertEquals(1, a.botonMenu[0].Frame);
		j.tocar(a.botonMenu[3]).esperar(500);
		// Turning autologin off signs the account out and stores 1.
		a.opcioneslayout.findViewById(R.id.switchAutologin).performClick();
		j.esperar(200);
		assertNull(GoogleSignIn.getLastSignedInAccount(a));
		assertFalse(a.onSingInPlus);
		assertEquals(1, j.dato("AutoLogin"));
		a.opcioneslayout.findViewById(R.id.ButtonCerrar).performClick();
		j.esperar(300);
		assertFalse(a.botonMenu[0].isDesactivo());
		assertEquals(0, a.botonMenu[0].Frame);
		// An account is present again, yet the mode menu makes no silent sign-in while autologin
		// is off.
		GoogleSignIn.signInForTest();
		j.alMenuModo(0);
		j.esperar(300);
		assertFalse(a.onSingInPlus);
	}

	@Test
	public void gameOverSubmitsTheScoreToTheModesLeaderboard() {
		GoogleSignIn.signInForTest();
		Jugador j = new Jugador().alMenuPrincipal();
		MainActivity a = j.juego;
		j.alMenuModo(0);
		// A score of 150 goes to Acumula's leaderboard alone, and nothing stays pending:
		// EnviaPuntuacionAcumula reads 0.
		jugarHastaElFin(j, 150);
		assertEquals(Collections.singletonMap(RANKING_ACUMULA, 150L), Games.getSubmittedScores());
		assertEquals(0, j.dato("EnviaPuntuacionAcumula"));
	}

	@Test
	public void scoreKeptOfflineIsResentAndFirstGameUnlockedWhenTheMenuOpens() {
		GoogleSignIn.signInForTest();
		Jugador j = new Jugador().alMenuPrincipal();
		MainActivity a = j.juego;
		j.alMenuModo(0);
		// Offline at game over, the 150 points are kept in EnviaPuntuacionAcumula instead of being
		// sent.
		NetworkInfo red = desconectar(a);
		jugarHastaElFin(j, 150);
		assertTrue(Games.getSubmittedScores().isEmpty());
		assertEquals(150, j.dato("EnviaPuntuacionAcumula"));
		// The activity pausing over the score panel pauses no game.
		j.control.pause();
		assertFalse(a.PausaActivada);
		j.control.resume();
		// Back online, Continuar returns to the mode menu, which resends the kept score, unlocks
		// the first-game achievement and sets PrimeraPartidaAcumula to 2.
		shadowOf(conexiones(a)).setActiveNetworkInfo(red);
		j.hasta(() -> a.MmuestraPuntuacion.Continuar.isVisible());
		j.tocar(a.MmuestraPuntuacion.Continuar).hasta(MainActivity.zona.menuJuegos);
		assertEquals(Long.valueOf(150), Games.getSubmittedScores().get(RANKING_ACUMULA));
		assertTrue(Games.getUnlockedAchievements().contains("CgkIx_STypwGEAIQBA"));
		assertEquals(2, j.dato("PrimeraPartidaAcumula"));
	}

	@Test
	public void worldRankingOpensTheModesLeaderboard() {
		GoogleSignIn.signInForTest();
		Jugador j = new Jugador().alMenuPrincipal();
		MainActivity a = j.juego;
		j.alMenuModo(1);
		// The leaderboard screen is started as a plain activity here, so getNextStartedActivity
		// finds it.
		j.tocar(a.botonRanking).esperar(300);
		Intent pantalla = shadowOf(a).getNextStartedActivity();
		assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARD, pantalla.getAction());
		assertEquals(RANKING_APAGALO, pantalla.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));
	}

	@Test
	public void achievementFlagsAreUnlockedOnceAndTheButtonShowsThem() {
		GoogleSignIn.signInForTest();
		Jugador j = new Jugador().hasta(MainActivity.zona.seleccionIdiomas);
		MainActivity a = j.juego;
		// Both flags are prepared before the main menu opens with a session; reaching it unlocks
		// their two achievements in this order and sets each flag to 2.
		a.PrepararLogros("Acumula25EspecialesAleatorios");
		a.PrepararLogros("Apagalo25EspecialesAleatorios");
		j.alMenuPrincipal();
		assertEquals(Arrays.asList("CgkIx_STypwGEAIQEQ", "CgkIx_STypwGEAIQFQ"), new ArrayList<>(Games.getUnlockedAchievements()));
		assertEquals(2, j.dato("Acumula25EspecialesAleatorios"));
		assertEquals(2, j.dato("Apagalo25EspecialesAleatorios"));
		// With the flags at 2, opening the mode menu unlocks nothing again.
		Games.getUnlockedAchievements().clear();
		j.tocar(a.botonMenu[4]).esperar(300);
		assertEquals(AchievementsClient.ACTION_SHOW_ACHIEVEMENTS, shadowOf(a).getNextStartedActivity().getAction());
		j.alMenuModo(0);
		assertTrue(Games.getUnlockedAchievements().isEmpty());
	}

	@Test
	public void bannerShowsAfterInitAndHidesForOptionsAndTutorial() {
		Jugador j = new Jugador().hasta(MainActivity.zona.seleccionIdiomas);
		MainActivity a = j.juego;
		// The banner is already visible and loaded on the language screen.
		assertEquals(View.VISIBLE, banner(a).getVisibility());
		assertTrue(banner(a).isLoaded());
		j.alMenuPrincipal();
		j.tocar(a.botonMenu[3]).esperar(300);
		// The options panel hides the banner (GONE); closing the panel shows it again.
		assertEquals(View.GONE, banner(a).getVisibility());
		a.opcioneslayout.findViewById(R.id.ButtonCerrar).performClick();
		j.esperar(200);
		assertEquals(View.VISIBLE, banner(a).getVisibility());
		j.alMenuModo(0);
		j.tocar(a.botonAcumulaJugar).esperar(300);
		assertTrue(a.bTutorialActivado);
		// The tutorial hides the banner until its fifth step ends it.
		assertEquals(View.GONE, banner(a).getVisibility());
		for (Boton b : new Boton[] {a.BotonIntroAcumula01, a.BotonIntroAcumula02, a.BotonIntroAcumula03, a.BotonIntroAcumula04, a.BotonIntroAcumula05})
			j.tocar(b).esperar(200);
		assertFalse(a.bTutorialActivado);
		assertEquals(View.VISIBLE, banner(a).getVisibility());
	}

	@Test
	public void pauseAndResumeOfTheActivity() {
		Jugador j = new Jugador().hasta(MainActivity.zona.seleccionIdiomas);
		MainActivity a = j.juego;
		j.tocar(a.BanderaInglesa).hasta(MainActivity.zona.portada);
		assertTrue(a.MusicaPortada.isPlaying());
		// Pausing the activity stops the cover music and hides the banner; resuming brings both
		// back.
		j.control.pause();
		assertFalse(a.MusicaPortada.isPlaying());
		assertEquals(View.GONE, banner(a).getVisibility());
		j.control.resume();
		assertTrue(a.MusicaPortada.isPlaying());
		assertEquals(View.VISIBLE, banner(a).getVisibility());
		j.tocar(a.botonPortada).hasta(MainActivity.zona.menuPrincipal);
		j.alMenuModo(0);
		j.tocar(a.botonPractica).hasta(MainActivity.zona.juego);
		j.hasta(() -> !a.tCuentaAtras.TiempoComienzoPartida.Enabled());
		// Pausing the activity during a game pauses the game, and the game stays paused after the
		// activity resumes.
		j.control.pause();
		assertTrue(a.PausaActivada);
		j.control.resume();
		j.esperar(200);
		assertTrue(a.PausaActivada);
	}

	/** The ad banner: the relative layout's last child. */
	private static Yodo1MasBannerAdView banner(MainActivity a) {
		// Casts the relative layout's last child, so any view added after the banner would break
		// this cast.
		return (Yodo1MasBannerAdView) a.relativeLayout.getChildAt(a.relativeLayout.getChildCount() - 1);
	}

	/** Plays a first Acumula game through its tutorial, with the clock brought near its end, to the score panel. */
	private static void jugarHastaElFin(Jugador j, int puntos) {
		MainActivity a = j.juego;
		// The first game opens the tutorial, so its five steps are tapped before the game starts.
		j.tocar(a.botonAcumulaJugar);
		for (Boton b : new Boton[] {a.BotonIntroAcumula01, a.BotonIntroAcumula02, a.BotonIntroAcumula03, a.BotonIntroAcumula04, a.BotonIntroAcumula05})
			j.tocar(b).esperar(200);
		j.hasta(MainActivity.zona.juego);
		// Writes the clock counter and the score into the running game, so it ends with the given
		// points without any play.
		a.RtimeAttack.ContadorApagalo = 58000;
		a.iPuntuacion = puntos;
		// Waits until the score panel is active and has reached its ranking step.
		j.hasta(() -> a.MmuestraPuntuacion.isActivado() && a.MmuestraPuntuacion.bRanking);
	}

	private static ConnectivityManager conexiones(MainActivity a) {
		return (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/** Takes the device offline; returns the network to restore. */
	private static NetworkInfo desconectar(MainActivity a) {
		// Saves the current network before clearing it, so the caller can restore it with
		// setActiveNetworkInfo.
		NetworkInfo red = conexiones(a).getActiveNetworkInfo();
		shadowOf(conexiones(a)).setActiveNetworkInfo(null);
		return red;
	}
}
