/*
 * Runs the whole game inside one AndEngine activity. A per-frame update handler switches on
 * ZonaPrograma and calls either a screen's _Init method, which builds that screen's sprites, texts
 * and timers and then moves the zone to its running state, or the running method, which polls
 * button states every frame. Most menus ask to leave by writing PreZonaPrograma; when it differs
 * from ZonaPrograma, the matching _Fin method releases the screen's objects and copies the
 * requested zone in. Options, statistics, achievement flags and rankings live in a BaseDatos store
 * that is opened and closed around each access. Google sign-in, Play Games leaderboards and
 * achievements, a banner ad view and an Android options panel layered over the render surface work
 * alongside the engine scene.
 */
package brinelix.colours;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.banner.Yodo1MasBannerAdSize;
import com.yodo1.mas.banner.Yodo1MasBannerAdView;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.helper.model.Yodo1MasAdBuildConfig;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

import java.io.IOException;

/**
 * Actividad principal del juego: ciclo de vida, inicio de sesión en Google y bucle de zonas del programa.
 */
public class MainActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener {

	/**
	 * Variables globales
	 */

	/**
	 * COMPLEMENTOS ANDENGINE
	 */
	// Efectos de sonido de los botones y las bombillas
	public Sound ClickBoton, ClickBombilla;

	/**
	 * ENUMERACIONES
	 */
	// Enumeración de markets
	enum market
	{
		/**
		 * MarketSeleccionado holds one of these values. It sets the AutoLogin default written on
		 * first run: 2 for GooglePlay and the third value, 1 for the second. It also lets
		 * abrirLinkInternet replace store links with market-specific ones for the second and third
		 * values.
		 */
		GooglePlay,
		SlideMe,
		Amazon
	}

	// Enumeración de zonas por las que discurre el programa, tenemos una por cada zona, con su correspondiente inicializador.
	enum zona 
	{
		/**
		 * Most screens come as a pair. The Init value runs for one frame, builds the screen and
		 * sets the zone to its plain value, which then runs every frame. The three mode-menu Init
		 * values have no running value of their own; each ends in the shared menuJuegos state.
		 * salir makes the next frame call Salir.
		 */
		brinelixInit,brinelix,
		websInit,webs,
		seleccionIdiomasInit, seleccionIdiomas,
		portadaInit, portada,
		menuPrincipalInit, menuPrincipal,
		menuJuegoInit,menuJuego,
		menuAcumulaInit,
		menuRetosInit,
		menuApagaloInit,
		menuBuscaColorInit,
		menuBuscaContraColorInit,
		menuJuegos,
		juegoInit, juego,
		salir
	}

	// Enumeración de los modos de juegos que tendremos disponibles cuando estamos jugando.
	enum modojuego {
		/**
		 * ModoJuego holds one of these. Only AcumulaPuntos, Retos and Apagalo have their own
		 * branches in this class; EncuentraColor and ContraColor reach only default cases.
		 */
		AcumulaPuntos, Retos,Apagalo,EncuentraColor,ContraColor
	}


	/**
	 * Request code for the interactive sign-in started by startSignInIntent. onActivityResult
	 * reacts only to this code, so the leaderboard and achievement screens, which are started with
	 * 50000, get no handling beyond the superclass.
	 */
	private static final int RC_SIGN_IN = 9001;
// -----------------------------------------------------------------------------------------------

	/**
	 * FUNCIONES DE CONTROL
	 */

	// Base de datos del juego.
	BaseDatos BDColours;

	// Mercado seleccionado
	market MarketSeleccionado = market.GooglePlay;

	/**
	 * FUNCIONES DE SONIDOS
	 */

	// Variables opcionales para el programa, podemos activar o desactivar los sonides, efectos, etc.
	boolean PausaActivada = false, GameOver = false, adActive = false,SonidoActivado = true,EfectosActivados = true,VibracionActivada = true, DaltonicosActivada = false,AutologinActivada = false, Looping = false, MusicaPortadaPausa = false,MusicaJuegoPausaAcelerada1 = false,MusicaJuegoPausaAcelerada2 = false,MusicaJuegoPausaAcelerada3 = false,MusicaJuegoPausaAcelerada4 = false;

	/**
	 * Set and cleared together with PausaActivada inside Pausa(). onKeyDown reads this copy to
	 * decide whether a back or menu key should open the pause menu.
	 */
	private boolean Pausa;

	// Atlas de texturas
	public BitmapTextureAtlas SPBitmapTextureAtlas;

	// Sonidos generales del juego.
	public Sound Sonido, Sonido2,  Sonido3, Sonido4, Sonido5, Sonido6,SonidoPausa;

	// Notas musicales
	public Sound Do, Re, Mi, Fa, Sol, La, Si;

	// Sonidos de la cuenta atrás
	public Sound Uno, Dos, Tres, Ya;

	// Sonidos de las combinaciones y del fallo
	public Sound Combinacion2, Combinacion3, Combinacion4, Combinacion5Buena, Combinacion5Mala, sFallo;

	// Música de fondo
	Music MusicaPortada, MusicaJuego, MusicaJuegoAcelerada1, MusicaJuegoAcelerada2, MusicaJuegoAcelerada3, MusicaJuegoAcelerada4, MusicaJuegoAcelerada5, MusicaGameOver, pocotiempo;

	// Datos de los sonidos
	Datos[] SonidoValor;

	// Scene o "escena" animada principal del juego.
	public Scene mMainScene;
	
	// Camara del juego, fundamental para la inicialización y determinar el usuario lo que puede ver.
	private Camera mCamera;
	
	String sonido = "0";
	/**
	 * ANDENGINE
	 */

	// HUD principal del juego.
	HUD hud;

	/**
	 * COMPLEMENTOS ANDENGINE
	 */
	// Imágenes del juego.
	CreadorImagen iColoursBotones, iColoursRelojes, iColoursBombillas, iLogotipo, iLogotipoMini,  iBotonPlano, iBotonPlanoGrande, iBarraReloj, iBarraInferior, iBotonPausa, iBotonContinuar, iBotonReintentar, iBotonSalir, iBannerNegro, iBarraTiempo, iFondoPausa, iIconoRetos, iFiltro, iDaltonicos, iIconoFlechaIzq, iIconoFlechaDer, iFondo, iFondoAcumula, iFondoAcumula2, iFondoApagalo, iFondoApagalo2, iFondoIdiomas, iBotonOpciones, iFondoMenu, iFondoMenuAcumula,  iFondoMenuApagalo, iFondoMenuJuegos, iBotonVolver, iBotonMenuJugar, iBotonMenuCompartir, iBotonMenuGoogleGames, iBotonMenuLogros, iLogoBrinelix ,iLogoBrinelixMini, iLogoFlorColours, iBotonMenuOtrosjuegos, iBotonMenuOpciones, iBotonMenuSalir, iBotonJuego[], iRanking, iResultado, iAdaGameoverBueno, iAdaGameoverMalo, iBanderaEspana, iBanderaInglesa,  iBanderaFrancesa, iBanderaGallega, iBotonRanking, iBotonPractica, iPaginasweb, iBotonTutorial, iBotonCompartir, iIntroAcumula01,iIntroAcumula02 ,iIntroAcumula03, iIntroAcumula04, iIntroAcumula05, iIntroApagalo01,iIntroApagalo02 ,iIntroApagalo03, iIntroApagalo04, iIntroApagalo05, iArcoirisCombo,iArcoirisRecord ;

	// Fondos
	Fondo FondoAcumula, FondoMenu, FondoMenuAcumula, FondoMenuApagalo, FondoMenuJuegos, Paginasweb;
	/**
	 * Shared background slot. Language selection builds it, portada_Init fills it with the cover
	 * background, and menuPrincipal_Init releases it, so the cover stays drawn until the main menu
	 * has its own background.
	 */
	Fondo fondo;

	// Texto del ranking.
	Texto tRanking;

	// Muestra la puntuación de la partida.
	MostrarPuntuacion MmuestraPuntuacion;

	// Tipografías
	public Font TextoTitulo, TextoRanking, TextoNegrita, TextoNormal, TextoTutorial, TextoMini, TextoSuperMini, EncabezadoIngles, EncabezadoH0,EncabezadoH1,EncabezadoH2,EncabezadoH3,EncabezadoH4 ;

	/**
	 * TODOS LOS OBJETOS DEL JUEGO
	 */


	// Barras de la partida: la del reloj y las inferiores.
	Barras BReloj, BInferior1, BInferior2;
	// Variable de Logotipo general del Juego
	Logotipo logotipo, logoFlor;
	// Variable del Logo animado de Brinelix
	spriteAnimado logoBrinelix, logoBrinelixMini;
	// Botones con los modos de juegos
	Boton botonAcumulaJugar, botonApagaloJugar;

	// Botones de los menús
	Boton botonCompartir, botonPractica, botonRanking, botonVolver;
	/**
	 * Main-menu buttons by index: 0 Google Games, 1 share, 2 play, 3 options, 4 achievements, 5
	 * exit. menuPrincipal switches on these indexes, and onKeyDown presses the last one for the
	 * back key.
	 */
	Boton[] botonMenu;
	/**
	 * Game-menu buttons: 0 Acumula, 1 Apágalo and 2 a third mode that stays disabled. menuJuego
	 * polls only the first two.
	 */
	Boton[] botonMenuJuego;
	BotonPortada botonPortada;
	/**
	 * Challenge buttons, non-null only between menuRetos_Init and menuJuegos_Fin. menuJuegos uses
	 * the null check to tell the challenge menu apart from the Acumula and Apágalo menus.
	 */
	BotonRetos[] botonRetos;

	// Botones de las introducciones de Acumula puntos y Apagalo
	Boton BotonIntroAcumula01, BotonIntroAcumula02, BotonIntroAcumula03, BotonIntroAcumula04, BotonIntroAcumula05;
	Boton BotonIntroApagalo01, BotonIntroApagalo02, BotonIntroApagalo03, BotonIntroApagalo04, BotonIntroApagalo05;
	
	// Texto del Título del juego
	Texto Ttitulo, TtituloS, tCompartir;

	// Colores
	int ColorNegro = 0, ColorBlanco = 1, ColorActual = 0;

	// Banderas, usadas para el cambio de idioma.
	EstrellaBandera BanderaEspana,BanderaFrancesa,BanderaInglesa,BanderaGallega;

	// Popup de Nuevo Récord
	NewRecord newRecord;

	// Puntuación
	Puntuacion Tpuntuacion;

	// Banner negro
	BannerPublicidad BannerNegro;

	// Banner de publicidad
	private Yodo1MasBannerAdView bannerAdView;

	// Botón de stop de la partida
	Stop BotonStop;

	// Menú de pausa
	MenuPausa mPausa;

	// Flechas de navegación
	Boton RetoFlechaIzq,RetoFlechaDer;

	// Cuenta atrás, por supuesto.
	CuentaAtras tCuentaAtras;

	// Vistas de Android
	View opcioneslayout;
	/**
	 * Root Android view built in onSetContentView; setColorFondo changes its background colour on
	 * the UI thread.
	 */
	RelativeLayout relativeLayout;

	/**
	 * TIEMPOS DEL PROGRAMA
	 */
	int iPuntuacionMasBaja = 0;

	// Tiempo usado para inicizalizar la partida
	private Tiempo TiempoEspera;

	// Tiempo usado para el introductorio de Apagalo
	private Tiempo TiempoApagalo;

	// Tiempo general, para colours, que se suman según pasa el juego
	private Tiempo TiempoBrinelix;

	// Tiempo de la pantalla de webs
	private Tiempo TiempoWebs;
	// Tablas de puntos y segundos
	Puntos[] TPuntos;
	/**
	 * TPuntos and TSegundos are fixed pools of ten floating texts each, created in juego_Init.
	 * ResultadoCombinaciones takes the first free entry, and ActualizaPuntosyTiempo applies the
	 * entry's value only when it reaches the score or clock text.
	 */
	Segundos[] TSegundos;

	// Tiempo de las combinaciones
	private Tiempo TiempoCombinacion;

	// Tiempo de los sonidos
	private Tiempo TiempoSonido;

	// Reloj del modo contrarreloj.
	Reloj RtimeAttack;

	// Lista y puntuaciones especiales
	Datos[] TablaModoPuntos, TablaModoBuscador, TablaPuntuacionPredef, TablaModoRetos, TablaModoApagalo;

	// Botón de Tutorial
	Boton botonTutorial;

	// Texto general para las instrucciones del tutorial
	Texto LineaTutorial1, LineaTutorial2, LineaTutorial3, LineaTutorial4, LineaTutorial5, LineaTutorial6;

	// Variable de Ranking
	Ranking ranking;

	// Idioma seleccionado.
	boolean Esp = false, Ing = false, Fra = false, Gal = false;

	/**
	 * Twenty-one lines describing the special items, shown only on the fourth tutorial page. Each
	 * mode menu fills them with its own texts in the chosen language.
	 */
	Texto LineaEspecial1, LineaEspecial2, LineaEspecial3, LineaEspecial4, LineaEspecial5, LineaEspecial6, LineaEspecial7, LineaEspecial8, LineaEspecial9, LineaEspecial10, LineaEspecial11, LineaEspecial12, LineaEspecial13, LineaEspecial14, LineaEspecial15, LineaEspecial16, LineaEspecial17, LineaEspecial18, LineaEspecial19, LineaEspecial20, LineaEspecial21;

	// Variables usadas para el tutorial y el modo práctica.
	boolean bTutorialActivado = false, bPractica = false;

	// Retos
	int iFaseSeleccionada = 0;

	/**
	 * Top value of the current mode's local ranking; the share button on the mode menu sends it as
	 * the player's record.
	 */
	int iPuntuacionMasAlta = 0;

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// ACUMULA PUNTOS
	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

	int AcumulaTotalEspecialesUnColor=0,AcumulaTotalEspecialesEstrella=0,AcumulaTotalEspecialesx2=0,AcumulaTotalEspecialesMasTiempo=0,AcumulaTotalEspecialesLucesFuera=0,AcumulaTotalEspecialesQuitaPuntos=0,AcumulaTotalEspecialesAleatorios=0,AcumulaTotalCombosFallados=0,AcumulaTotalCombosSinFallar=0, AcumulaPrimeraPartida=0;
	/**
	 * Set on the first wrong combination of a game and cleared by juego_Init. While it stays
	 * false, every resolved selection raises the no-miss counter of the current mode.
	 */
	boolean bHuboFallo = false;

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// APAGALO
	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

	int ApagaloTotalEspecialesUnColor=0,ApagaloTotalEspecialesEstrella=0,ApagaloTotalEspecialesx2=0,ApagaloTotalEspecialesMasTiempo=0,ApagaloTotalEspecialesLucesFuera=0,ApagaloTotalEspecialesQuitaPuntos=0,ApagaloTotalEspecialesAleatorios=0,ApagaloTotalCombosFallados=0,ApagaloTotalCombosSinFallar=0,ApagaloPrimeraPartida=0;

	/**
	 * True while the Android options panel is shown. onKeyDown ignores the back key in the main
	 * menu and in a game while it is set.
	 */
	boolean bOpcionesActivada = false;

	// Inicio de sesión en Google Play Games
	boolean 	onSingInPlus = false;
	/**
	 * Makes menuPrincipal apply the signed-in look of the Google Games button only once per
	 * sign-in; it is cleared when the player is found signed out.
	 */
	boolean UnavezSinginPlus = false;
	/**
	 * One-shot permission for a silent sign-in. menuAcumula_Init and menuApagalo_Init set it true,
	 * and the first pass of menuJuegos clears it.
	 */
	Boolean ReintentoOnceAutologin = true;
	/**
	 * Created in onCreate. Every interactive sign-in, silent sign-in and sign-out goes through
	 * this client.
	 */
	private GoogleSignInClient mGoogleSignInClient = null;
	// Id de la vista para las ventanas emergentes de logros
	private int idAchivement = 90001;

	/**
	 * Opciones del motor: cámara ajustada a la proporción de la pantalla, audio y multitáctil.
	 */
		
	@Override 
	public EngineOptions onCreateEngineOptions() {
		// Obtenemos el alto y ancho del dispositivo.
		DisplayMetrics display = new DisplayMetrics();
		// The screen size in pixels decides the camera size, so the 480 x 800 layout fills the
		// screen without bars. One side stays at the base size and the other is stretched to match
		// the screen's aspect ratio.
		this.getWindowManager().getDefaultDisplay().getMetrics(display);

		// Definimos las constantes, el ancho base es de 480px y el alto base de 800px.
		float CONSTANTE_X = 480, CONSTANTE_SUPERIOR_Y=800;
		// Ratios of the screen to the base size. On a 1080 x 1920 screen they are 2.25 and 2.4; on
		// 1200 x 1920 they are 2.5 and 2.4. When both ratios are equal, neither branch below runs
		// and the camera stays 480 x 800 with both scales at 1.
		float CONSTANTE_X_MUYPEQUENA = display.widthPixels/CONSTANTE_X, CONSTANTE_Y_MUYPEQUENA = display.heightPixels/CONSTANTE_SUPERIOR_Y;

		// Tamaño base de la cámara: 480x800.
		TamanoCamara = new Vector2(CONSTANTE_X, CONSTANTE_SUPERIOR_Y);

		// Y en caso de ser menor el tamaño de la pantalla creamos todo en base a x.
		if(CONSTANTE_X_MUYPEQUENA<CONSTANTE_Y_MUYPEQUENA){
			// Width-limited screen: keep the width at 480 and grow the height. For 1080 x 1920 the
			// height is 1920 / 2.25 = 853.3 and scaleY = 853.3 / 800 = 1.067, which full-screen
			// backgrounds use to stretch vertically.
			float TAMANA_DINAMICO_Y =  (display.heightPixels/(CONSTANTE_X_MUYPEQUENA));
			TamanoCamara = new Vector2(CONSTANTE_X, TAMANA_DINAMICO_Y);
			scaleY =  TAMANA_DINAMICO_Y/CONSTANTE_SUPERIOR_Y;
		}
		// Y en caso de ser mayor creamos todo en base a y.
		if(CONSTANTE_X_MUYPEQUENA>CONSTANTE_Y_MUYPEQUENA){
			// Height-limited screen: keep the height at 800 and grow the width. For 1200 x 1920
			// the width is 1200 / 2.4 = 500 and scaleX = 500 / 480 = 1.042.
			float TAMANA_DINAMICO_X =  (display.widthPixels/(CONSTANTE_Y_MUYPEQUENA));
			TamanoCamara = new Vector2(TAMANA_DINAMICO_X, CONSTANTE_SUPERIOR_Y);
			scaleX =  TAMANA_DINAMICO_X/CONSTANTE_X;
		}

		// The camera origin is the top-left corner. Layouts in this class place objects as
		// fractions of TamanoCamara, so positions follow whichever side was stretched.
		mCamera = new Camera(0, 0, TamanoCamara.X, TamanoCamara.Y);		

		// Full screen with a fixed portrait orientation. The ratio policy uses the camera's own
		// aspect ratio, which already matches the screen after the branches above.
		final EngineOptions engineOptions = new EngineOptions (true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(TamanoCamara.X, TamanoCamara.Y), mCamera);

		// Cargamos todo el audio, Musica y Sonidos.
		engineOptions.getAudioOptions().setNeedsMusic(true);	
		engineOptions.getAudioOptions().setNeedsSound(true);		

		// Activamos el multitáctil y avisamos si el dispositivo no lo soporta.
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		// Multi-touch is requested either way; this check only decides whether to warn the player.
		if(MultiTouch.isSupported(MainActivity.this)) {

		} else {
			Toast.makeText(MainActivity.this, "Sorry your device does NOT support MultiTouch!", Toast.LENGTH_LONG).show();
		}
		return engineOptions;
	}

	/**
	 * Al pausar la actividad se pausa la música, la publicidad y la partida en curso.
	 */
	@Override	  
	public void onPause(){
		// Cover music is paused and remembered in MusicaPortadaPausa so that onResume can start it
		// again. A running game's music is paused through Pausa() instead.
		super.onPause();
		// Si la música de portada está sonando, se pausa
		if(MusicaPortada!=null) {
			if (MusicaPortada.isPlaying()) {
				MusicaPortada.pause();
				MusicaPortadaPausa = true;
			}
		}
		// Hides the banner. This does nothing until the ad SDK has finished initialising and set
		// adActive.
		setPublicidad(false);
		// A running game is paused when the activity leaves the foreground, unless the final score
		// is already on screen or the game is already paused.
		if(ZonaPrograma==zona.juego){
			if(!MmuestraPuntuacion.isActivado()){
				if(PausaActivada == false){
					Pausa();
				}
			}
		}
		// Stops any vibration in progress, whatever the vibration option says.
		VibrarPausa();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent result) {
		// getResult throws ApiException when sign-in failed or was cancelled, which clears
		// onSingInPlus. On success the returned account is not read here; connectionSuccesfully
		// asks GoogleSignIn for the last signed-in account instead.
		super.onActivityResult(requestCode, resultCode, result);
		if (requestCode == RC_SIGN_IN) {
			Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result);
			try {
				GoogleSignInAccount account = task.getResult(ApiException.class);
				connectionSuccesfully();
			} catch (ApiException apiException) {
				connectionUnSuccesfully();
			}

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Requests the default Play Games sign-in; the same client is reused for silent,
		// interactive and sign-out calls.
		mGoogleSignInClient = GoogleSignIn.getClient(this,
				GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);

	}

	@Override	
	public void onResume(){
		// Cover music restarts from the beginning, because EjecutarSonidos seeks to 0 before
		// playing, and it plays only if the music option is on.
		super.onResume();
		// Si la música de portada estaba sonando, se reproduce
		if(MusicaPortadaPausa) {
			EjecutarSonidos("MusicaPortada");
			MusicaPortadaPausa = false;
		}
		// Reactivamos la publicidad si estaba activa.
		if(adActive) {
			setPublicidad(true);
		}
	}

	// Inicio de sesión interactivo, sólo si hay conexión a internet.
	public void startSignInIntent() {
		// Without a network, the sign-in screen is not opened and exiteConexionInternet shows the
		// connection toast. The screen's result arrives in onActivityResult.
		if(exiteConexionInternet(true)) {
			startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
		}
	}

	// Inicio de sesión silencioso.
	public void startSingInSilent() {
		// Asynchronous: the listener is bound to this activity and sets onSingInPlus later. Menus
		// therefore read the flag on a following frame, not right after this call.
		mGoogleSignInClient.silentSignIn().addOnCompleteListener(this, task -> {
			if (task.isSuccessful()) {
				connectionSuccesfully();
			} else {
				connectionUnSuccesfully();
			}
		});
	}

	public void signOut() {
		Log.d("ContentValues", "signOut()");
		// Only signs the client out; setAutologinActivada is the caller that also clears
		// onSingInPlus.
		mGoogleSignInClient.signOut().addOnCompleteListener(this, task -> {});
	}

	private void connectionSuccesfully() {
		// Game popups, such as achievement unlocks, are drawn into the FrameLayout whose id
		// onSetContentView set to idAchivement, so that view must already exist.
		Games.getGamesClient(this, GoogleSignIn.getLastSignedInAccount(this))
				.setViewForPopups(findViewById(idAchivement));
		onSingInPlus = true;
	}

	private void connectionUnSuccesfully() {
		// Clears the flag only. menuPrincipal switches a Google Games button that still shows the
		// signed-in tile back to normal on its next frame.
		onSingInPlus = false;
	}

	// Manejador de actualización: en cada frame controla los tiempos y ejecuta la zona actual del programa.
	IUpdateHandler loop = new IUpdateHandler(){
		@Override 
		public void onUpdate(final float pSecondsElapsed) {
			// While paused, no timer advances, so the combination and Apágalo timers freeze
			// together with the game.
			if(!PausaActivada)
				ControlTiempos();

			// Zones with no case or an empty case here, such as menuBuscaColorInit,
			// menuBuscaContraColorInit, brinelix and webs, do nothing in the loop. They only change
			// when other code changes ZonaPrograma.
			switch (ZonaPrograma) {
				case salir:
					Salir();
					break;
				// An Init case runs for one frame only, because each Init method changes
				// ZonaPrograma before it returns.
				case brinelixInit:
					brinelix_Init();
					break;
				case brinelix:
					break;
				case websInit:
					webs_Init();
					break;
				case webs:
					break;
				case seleccionIdiomasInit:
					seleccionIdiomasInit();
					break;
				case seleccionIdiomas:
					seleccionIdiomas();
					break;
				case portadaInit:
					portada_Init();
					break;
				case portada:
					portada();
					break;
				case menuPrincipalInit:
					menuPrincipal_Init();
					break;
				case menuPrincipal:
					menuPrincipal();
					break;
				case menuJuegoInit:
					menuJuego_Init();
					break;
				case menuJuego:
					menuJuego();
					break;
				case menuAcumulaInit:
					menuAcumula_Init();
					break;
				case menuRetosInit:
					menuRetos_Init();
					break;
				case menuApagaloInit:
					menuApagalo_Init();
					break;
				case menuJuegos:
					menuJuegos();
					break;
				case juegoInit:
					juego_Init();
					break;
				case juego:
					juego();
					break;
				default:
					break;
			}
		}
		// The handler keeps no state of its own to reset.
		@Override public void reset() {	}	
	};

    @Override
    public void onCreateResources() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        // The HUD is kept in a field so screens can sort its children; menuRetos_Init does so.
        hud = new HUD();
        mCamera.setHUD(hud);
        mCamera.setHUD(hud);

        //----------------------------  Sonido  ---------------------------------
        MusicFactory.setAssetBasePath("mfx/");
        SoundFactory.setAssetBasePath("mfx/");

        //----------------------------  Textos  ---------------------------------
        FontFactory.setAssetBasePath("font/");
        // Each font is created here from the same asset file at a different size, through
        // ObtenerFuente. load() must run before any text uses the font. TextoNormal and
        // TextoNegrita are both size 27.
        TextoTutorial = ObtenerFuente("Multicolore.otf", 14, Color.WHITE);
        TextoTutorial.load();

        TextoRanking = ObtenerFuente("Multicolore.otf", 19, Color.WHITE);
        TextoRanking.load();

        TextoTitulo = ObtenerFuente("Multicolore.otf", 22, Color.WHITE);
        TextoTitulo.load();

        TextoSuperMini = ObtenerFuente("Multicolore.otf", 21, Color.WHITE);
        TextoSuperMini.load();

        TextoMini = ObtenerFuente("Multicolore.otf", 25, Color.WHITE);
        TextoMini.load();

        TextoNormal = ObtenerFuente("Multicolore.otf", 27, Color.WHITE);
        TextoNormal.load();

        TextoNegrita = ObtenerFuente("Multicolore.otf", 27, Color.WHITE);
        TextoNegrita.load();

        EncabezadoH0 = ObtenerFuente("Multicolore.otf", 77, Color.WHITE);
        EncabezadoH0.load();

        EncabezadoH1 = ObtenerFuente("Multicolore.otf", 35, Color.WHITE);
        EncabezadoH1.load();

        EncabezadoH2 = ObtenerFuente("Multicolore.otf", 31, Color.WHITE);
        EncabezadoH2.load();

        EncabezadoH3 = ObtenerFuente("Multicolore.otf", 29, Color.WHITE);
        EncabezadoH3.load();

        EncabezadoH4 = ObtenerFuente("Multicolore.otf", 52, Color.WHITE);
        EncabezadoH4.load();

        // ControlTiempos advances this timer on every frame while the field is non-null, and
        // TiempoEsperaDisparo disables it when it fires.
        TiempoEspera = new Tiempo(15);

        //---------------------------- Puntuaciones  ---------------------------------

        BDColours = new BaseDatos(MainActivity.this, "Colours");
        // The store is opened and closed around every group of reads or writes in this class. This
        // first session creates the four tables and seeds the defaults.
        BDColours.AbrirBD();
        BDColours.CrearTabla("ModoPuntos");
        BDColours.CrearTabla("ModoRetos");
        BDColours.CrearTabla("ModoApagalo");
        BDColours.CrearTabla("Datos");

        // Seeding is split into blocks. Each block is guarded by a marker name that the block
        // itself writes as 1, so it runs only on the launch where its marker still reads 0. New
        // keys go into a new guarded block, as PrimeraVez2 and PrimeraVez3 show, so existing
        // installs receive them too.
        if (BDColours.ReadNombre("Datos", "PrimeraVez") == 0) {
            BDColours.AddNombre("Datos", "PrimeraVez", 1);

            // For Sonido, Efectos and Vibracion the stored 0 means on, so brinelix_Init turns 0
            // into true and a fresh install starts with all three enabled.
            BDColours.AddNombre("Datos", "Sonido", 0);
            BDColours.AddNombre("Datos", "Efectos", 0);
            BDColours.AddNombre("Datos", "Vibracion", 0);

            // First-game flags. juego_Init raises them to 1 through PrepararLogros, menuJuegos
            // skips the forced tutorial once they are above 0, and EnviarLogros moves 1 to 2 after
            // unlocking the achievement.
            BDColours.AddNombre("Datos", "PrimeraPartidaAcumula", 0);
            BDColours.AddNombre("Datos", "PrimeraPartidaApagalo", 0);

            // Each achievement has a flag: 0 not earned, 1 earned locally, 2 reported to Play
            // Games. The matching Total counters hold running sums that juego_Init loads and
            // juego_Fin saves.
            BDColours.AddNombre("Datos", "Acumula25EspecialesUnColor", 0);
            BDColours.AddNombre("Datos", "AcumulaTotalEspecialesUnColor", 0);

            BDColours.AddNombre("Datos", "Acumula25EspecialesEstrella", 0);
            BDColours.AddNombre("Datos", "AcumulaTotalEspecialesEstrella", 0);

            BDColours.AddNombre("Datos", "Acumula25Especialesx2", 0);
            BDColours.AddNombre("Datos", "AcumulaTotalEspecialesx2", 0);

            BDColours.AddNombre("Datos", "Acumula25EspecialesMasTiempo", 0);
            BDColours.AddNombre("Datos", "AcumulaTotalEspecialesMasTiempo", 0);

            BDColours.AddNombre("Datos", "Acumula25EspecialesLucesFuera", 0);
            BDColours.AddNombre("Datos", "AcumulaTotalEspecialesLucesFuera", 0);

            BDColours.AddNombre("Datos", "Acumula25EspecialesQuitaPuntos", 0);
            BDColours.AddNombre("Datos", "AcumulaTotalEspecialesQuitaPuntos", 0);

            BDColours.AddNombre("Datos", "Acumula25EspecialesAleatorios", 0);
            BDColours.AddNombre("Datos", "AcumulaTotalEspecialesAleatorios", 0);

            BDColours.AddNombre("Datos", "Acumula50CombosSinFallar", 0);
            BDColours.AddNombre("Datos", "Acumula100CombosSinFallar", 0);
            BDColours.AddNombre("Datos", "Acumula500CombosSinFallar", 0);
            BDColours.AddNombre("Datos", "Acumula100CombosFallados", 0);
            BDColours.AddNombre("Datos", "AcumulaTotalCombosFallados", 0);

            BDColours.AddNombre("Datos", "Apagalo25EspecialesUnColor", 0);
            BDColours.AddNombre("Datos", "ApagaloTotalEspecialesUnColor", 0);

            BDColours.AddNombre("Datos", "Apagalo25EspecialesEstrella", 0);
            BDColours.AddNombre("Datos", "ApagaloTotalEspecialesEstrella", 0);

            BDColours.AddNombre("Datos", "Apagalo25Especialesx2", 0);
            BDColours.AddNombre("Datos", "ApagaloTotalEspecialesx2", 0);

            BDColours.AddNombre("Datos", "Apagalo25EspecialesMasTiempo", 0);
            BDColours.AddNombre("Datos", "ApagaloTotalEspecialesMasTiempo", 0);

            BDColours.AddNombre("Datos", "Apagalo25EspecialesLucesFuera", 0);
            BDColours.AddNombre("Datos", "ApagaloTotalEspecialesLucesFuera", 0);

            BDColours.AddNombre("Datos", "Apagalo25EspecialesQuitaPuntos", 0);
            BDColours.AddNombre("Datos", "ApagaloTotalEspecialesQuitaPuntos", 0);

            BDColours.AddNombre("Datos", "Apagalo25EspecialesAleatorios", 0);
            BDColours.AddNombre("Datos", "ApagaloTotalEspecialesAleatorios", 0);

            BDColours.AddNombre("Datos", "Apagalo50CombosSinFallar", 0);
            BDColours.AddNombre("Datos", "Apagalo100CombosSinFallar", 0);
            BDColours.AddNombre("Datos", "Apagalo500CombosSinFallar", 0);
            BDColours.AddNombre("Datos", "Apagalo100CombosFallados", 0);
            BDColours.AddNombre("Datos", "ApagaloTotalCombosFallados", 0);
        }

        // Pending leaderboard scores per mode; 0 means nothing is waiting to be resent. See
        // enviarRecord and reenviodePuntos.
        if (BDColours.ReadNombre("Datos", "PrimeraVez2") == 0) {
            BDColours.AddNombre("Datos", "PrimeraVez2", 1);
            BDColours.AddNombre("Datos", "EnviaPuntuacionAcumula", 0);
            BDColours.AddNombre("Datos", "EnviaPuntuacionApagalo", 0);
        }

        if (BDColours.ReadNombre("Datos", "PrimeraVez3") == 0) {
            BDColours.AddNombre("Datos", "PrimeraVez3", 1);
            // The colour-blind option is stored the other way round from the sound options: 0
            // means off.
            BDColours.AddNombre("Datos", "Daltonicos", 0);
        }

        // Auto-login uses 2 for on and 1 for off. The first value written depends on
        // MarketSeleccionado: 2 for GooglePlay and the third market, 1 for the second.
        if (BDColours.ReadNombre("Datos", "AutoLogin") == 0) {
            int AutoLogin = 2;

            if (market.GooglePlay.equals(MarketSeleccionado))
                AutoLogin = 2;
            if (market.SlideMe.equals(MarketSeleccionado))
                AutoLogin = 1;
            if (market.Amazon.equals(MarketSeleccionado))
                AutoLogin = 2;

            BDColours.AddNombre("Datos", "AutoLogin", AutoLogin);
        }

        BDColours.CerrarBD();


        //----------------------------  Ranking Predefinido  ---------------------------------
        TablaPuntuacionPredef = new Datos[5];
        // Default five-entry ranking in descending order, from 500 down to 100. The mode menus
        // copy it whenever no full stored table exists.
        TablaPuntuacionPredef[0] = new Datos();
        TablaPuntuacionPredef[0].Nombre = "ADA";
        TablaPuntuacionPredef[0].Valor = 500;
        TablaPuntuacionPredef[1] = new Datos();
        TablaPuntuacionPredef[1].Nombre = "ANA";
        TablaPuntuacionPredef[1].Valor = 400;
        TablaPuntuacionPredef[2] = new Datos();
        TablaPuntuacionPredef[2].Nombre = "ADR";
        TablaPuntuacionPredef[2].Valor = 300;
        TablaPuntuacionPredef[3] = new Datos();
        TablaPuntuacionPredef[3].Nombre = "TON";
        TablaPuntuacionPredef[3].Valor = 200;
        TablaPuntuacionPredef[4] = new Datos();
        TablaPuntuacionPredef[4].Nombre = "ALB";
        TablaPuntuacionPredef[4].Valor = 100;

        // Arrays of five nulls. RecogerDatos hands them back unchanged when the store has no rows;
        // the mode menus then find a null last entry and fall back to the defaults.
        TablaModoPuntos = new Datos[5];
        TablaModoApagalo = new Datos[5];
    }

    @Override
    protected Scene onCreateScene() {
        // Periodically logs the frame rate.
        mEngine.registerUpdateHandler(new FPSLogger());

        // Only this scene is created in this class. The update loop is registered on it, so the
        // zone switch runs every time the scene is updated.
        mMainScene = new Scene();

        mMainScene.setBackground(new Background(1, 1, 1));
        mMainScene.registerUpdateHandler(loop);

        // Binds a touch to the area where it went down, so move and up events of that finger keep
        // reaching the same area even after the finger slides off it.
        mMainScene.setTouchAreaBindingOnActionDownEnabled(true);
        mMainScene.setTouchAreaBindingOnActionMoveEnabled(true);
        // Raw scene touches are passed to onSceneTouchEvent in this class.
        mMainScene.setOnSceneTouchListener(this);
        return mMainScene;
    }

    @Override
    protected void onSetContentView() {
        // Replaces the engine's default content view so Android views can sit beside the render
        // surface; views added later are drawn above earlier ones.
        relativeLayout = new RelativeLayout(this);
        final RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_TOP);
        relativeLayout.setBackgroundColor(Color.rgb(0, 0, 0));
        relativeLayout.setLayoutParams(relativeLayoutParams);

        // isWithExtra always returns true, so the ad configuration and the SDK start run on every
        // launch. showDialogYears must set the configuration before init is called.
        if (isWithExtra()) {
            showDialogYears();
            Yodo1Mas.getInstance().init(this, "YOUR_YODO1_APP_KEY", new Yodo1Mas.InitListener() {
                @Override
                public void onMasInitSuccessful() {
                    // adActive is set before setPublicidad, because setPublicidad does nothing
                    // while the flag is false. onResume uses the same flag to bring the banner
                    // back.
                    adActive = true;
                    setPublicidad(true);
                }

                @Override
                public void onMasInitFailed(Yodo1MasError error) {
                    // On failure adActive stays false, so every later setPublicidad call does
                    // nothing.
                    Boolean.valueOf(false);
                }
            });
        }


        // Container for Play Games popups; its id is the one connectionSuccesfully passes to
        // setViewForPopups.
        FrameLayout frameLayoutAchievement = new FrameLayout(this);
        frameLayoutAchievement.setId(idAchivement);
        final RelativeLayout.LayoutParams paramsAchievement = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsAchievement.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_TOP);
        frameLayoutAchievement.setLayoutParams(paramsAchievement);


        //-------------------    Opciones  --------------------
        LayoutInflater inflaterO = LayoutInflater.from(this);
        // Inflated once and kept GONE. verOpciones and cerrarOpciones toggle it; brinelix_Init
        // sets its switches from the stored options, and seleccionIdiomas relabels it for the
        // chosen language.
        opcioneslayout = inflaterO.inflate(R.layout.opciones, null);
        final RelativeLayout.LayoutParams paramsO = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        opcioneslayout.setLayoutParams(paramsO);
        opcioneslayout.setVisibility(View.GONE);


        // The engine draws into this surface. It is added first, so the options panel, the popup
        // frame and the banner all sit above it.
        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(this.mEngine, this);

        final RelativeLayout.LayoutParams surfaceViewParams = new RelativeLayout.LayoutParams(
                createSurfaceViewLayoutParams());
        surfaceViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mRenderSurfaceView.setLayoutParams(surfaceViewParams);

        // Adaptive banner anchored at the top centre.
        bannerAdView = new Yodo1MasBannerAdView(this);
        bannerAdView.setAdSize(Yodo1MasBannerAdSize.AdaptiveBanner);

        final RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        adViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        adViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        bannerAdView.setLayoutParams(adViewParams);

        // The order of adding is the drawing order: surface, options panel, popup frame, then the
        // banner on top.
        relativeLayout.addView(mRenderSurfaceView);
        relativeLayout.addView(opcioneslayout);
        relativeLayout.addView(frameLayoutAchievement);
        relativeLayout.addView(bannerAdView);

        setContentView(relativeLayout);

    }

    /**
     * Can be called from the engine thread, because the view change is posted to the UI thread.
     * Each show also asks for a new ad; while adActive is false, nothing happens.
     */
    void setPublicidad(boolean Show) {
        if (adActive) {
            runOnUiThread(() -> {
                if (!Show) {
                    bannerAdView.setVisibility(View.GONE);
                } else {
                    bannerAdView.setVisibility(View.VISIBLE);
                    bannerAdView.loadAd();
                }
            });
        }
    }

    /**
     * Turns on the adaptive banner and the SDK's user-privacy dialog. The configuration must be
     * set before Yodo1Mas init so that it applies to that start.
     */
    public void showDialogYears() {
        Yodo1MasAdBuildConfig adBuildConfig = new Yodo1MasAdBuildConfig.Builder()
                .enableAdaptiveBanner(true)
                .enableUserPrivacyDialog(true)
                .build();
        Yodo1Mas.getInstance().setAdBuildConfig(adBuildConfig);
    }

    /**
     * The colour index is stored first and read inside the posted runnable, so two quick calls
     * both paint the last stored value. Only 0 (black) and 1 (white) change the background; any
     * other value leaves it as it is.
     */
    void setColorFondo(int C) {
        ColorActual = C;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ColorActual == ColorNegro) relativeLayout.setBackgroundColor(Color.rgb(0, 0, 0));
                if (ColorActual == ColorBlanco) relativeLayout.setBackgroundColor(Color.rgb(255, 255, 255));
            }
        });
    }


    /**
     * Builds a share text in the chosen language and hands it to an app that accepts plain text.
     * Forma selects the message: an empty string for the general invitation, TopRanking for the
     * local record, MiPuntuacion for one game's score. Any other value shares only the store link.
     */
    public void BotonCompartir(String Forma, int Puntos)
    {
        String Gracias = "";

        // Language precedence: the ternary picks English for Ing and Spanish otherwise, then Gal
        // and Fra override. The mode name switches to the Apágalo names only when ModoJuego is
        // Apagalo; Retos uses the Acumula name.
        String Modo = Ing?"Point Accumulator":"Acumula puntos";
        if(Gal) Modo = "Acumula puntos";
        if(Fra) Modo = "Accumule des Points";
        if(ModoJuego == modojuego.Apagalo) {
            Modo = Ing?"Switch'em Off":"Apágalo";
            if(Gal) Modo = "Apagao";
            if(Fra) Modo = "Éteins-le";
        }

        if(Forma.compareTo("")==0)
        {
            Gracias = Ing?"I've played Colours and I loved it. You can download it for free at":"He jugado a Colours y me ha encantado, puedes descárgalo totalmente gratis en";
            if(Gal) Gracias = "Xoguei a Colours e encantoume, podes descárgalo totalmente gratis en";
            if(Fra) Gracias = "J'ai joué à Colours et j'ai toujours aimé. Tu peux le télécharger gratuitement sur";
        }
        else if(Forma.compareTo("TopRanking")==0)
        {
            // Spanish is written first and then replaced by the line for the active language, so
            // with Esp set, or no flag set, the Spanish line stays. With Ing and 1250 points the
            // text reads: My record in Colour's Point Accumulator is 1250 points. Can you beat it?
            Gracias = "Mi record en "+Modo+" de Colours es de "+Puntos+" puntos, ¿Podrás batir mi record?";
            if(Ing) Gracias = "My record in Colour's "+Modo+" is "+Puntos+" points. Can you beat it?";
            if(Gal) Gracias = "O meu record en "+Modo+" de Colours é de "+Puntos+" puntos, ¿Poderás bater o meu récord?";
            if(Fra) Gracias = "Mon record dans "+Modo+" de Colours c'est de "+Puntos+" points. Peux-tu battre mon record?";
        }
        else if(Forma.compareTo("MiPuntuacion")==0)
        {
            Gracias = "He logrado una puntuación de "+Puntos+" puntos en "+Modo+" de Colours. ¿Podrás batir mi puntuación?";

            if(Ing) Gracias = "I've obtained a score of "+Puntos+" points in Colour's "+Modo+". Can you beat my score?";
            if(Gal) Gracias = "Logrei unha puntuación de "+Puntos+" puntos en "+Modo+" de Colours. ¿Poderás bater a miña puntuación?";
            if(Fra) Gracias = "J'ai obtenu un score de "+Puntos+" points dans "+Modo+" de Colours. Peux-tu battre mon score?";
        }

        final Intent i = new Intent();
        i.setAction(android.content.Intent.ACTION_SEND);
        // The store page link is appended after a space to every message.
        i.putExtra(android.content.Intent.EXTRA_TEXT, Gracias+" https://play.google.com/store/apps/details?id=brinelix.colours");
        i.setType("text/plain");
        startActivity(i);
    }

	/**
	 * Declara las variables GLOBALES
	 */
	public float scaleX = 1;														//Ratio resizeo X
	/**
	 * Stretch factors for full-screen images. onCreateEngineOptions changes at most one of them
	 * from 1, matching the side of the camera that grew.
	 */
	public float scaleY = 1;														//Ratio resizeo Y

	/**
	 * Loads every image the menus and games use, in one go after the intro. The last two arguments
	 * give the tile grid; juego_Init and the menus read a single tile through getWidth(0) and
	 * getHeight(0).
	 */
	void CargaTexturas() {

		//Preparo la imgenes, Precarga
		iPaginasweb = new CreadorImagen("paginas.png", 480, 800, 1, 1, this);
		//Idiomas
		iBanderaEspana = new CreadorImagen("Idiomas/idiomacastellano.png", 120, 120, 1, 1, this);
		iBanderaGallega = new CreadorImagen("Idiomas/idiomagallego.png", 120, 120, 1, 1, this);
		iBanderaInglesa = new CreadorImagen("Idiomas/idiomaingles.png", 120, 120, 1, 1, this);
		iBanderaFrancesa = new CreadorImagen("Idiomas/idiomafrances.png", 120, 120, 1, 1, this);
		iFondoIdiomas = new CreadorImagen("Idiomas/fondoidiomas.png", 480, 800, 1, 1, this);

		//Preparo la imgenes, Menu principal de Juegos
		iFondo = new CreadorImagen("Portada/fondomenu.png", 480, 800, 1, 1, this);
		iFondoMenuJuegos = new CreadorImagen("MenuJuegos/fondomenujugar.png", 480, 800, 1, 1, this);
		iFondoMenuAcumula = new CreadorImagen("MenuJuegos/fondoacumulapuntos.png", 480, 800, 1, 1, this);
		iFondoMenuApagalo = new CreadorImagen("MenuJuegos/fondoapagalo.png", 480, 800, 1, 1, this);
		//Botones, imgenes
		iLogotipo = new CreadorImagen("Portada/logocolours.png", 382, 242, 1, 1, this);
		iBotonPlanoGrande = new CreadorImagen("Portada/adapulsar.png", 704, 422, 2, 1, this);
		iFondoMenu = new CreadorImagen("MenuPrincipal/fondomenuprincipal.png", 480, 800, 1, 1, this);
		iLogotipoMini = new CreadorImagen("MenuPrincipal/logocoloursmenu.png", 252, 160, 1, 1, this);
		iBotonPlano = new CreadorImagen("MenuPrincipal/botongeneral.png", 404, 122, 2, 1, this);
		iBotonMenuJugar = new CreadorImagen("MenuPrincipal/botonjugar.png", 404, 122, 2, 1, this);
		iBotonMenuOpciones = new CreadorImagen("MenuPrincipal/botonopciones.png", 404, 122, 2, 1, this);
		iBotonMenuOtrosjuegos = new CreadorImagen("MenuPrincipal/botonotrosjuegos.png", 404, 122, 2, 1, this);
		iBotonMenuLogros = new CreadorImagen("MenuPrincipal/botonlogros.png", 404, 122, 2, 1, this);
		iBotonMenuSalir = new CreadorImagen("MenuPrincipal/botonsalir.png", 404, 122, 2, 1, this);
		iBotonMenuGoogleGames = new CreadorImagen("MenuPrincipal/botongooglegames.png", 224, 112, 2, 1, this);
		iBotonMenuCompartir = new CreadorImagen("MenuPrincipal/botoncompartir.png", 224, 112, 2, 1, this);
		iBotonCompartir = new CreadorImagen("Juego/botoncompartir.png", 224, 112, 2, 1, this);

		//Brinelix
		iLogoBrinelixMini = new CreadorImagen("MenuPrincipal/logoaxouxeremenu.png", 202, 60, 1, 1, this);
		iLogoFlorColours = new CreadorImagen("MenuJuegos/minilogocolours.png", 444, 82, 1, 1, this);

		//Botones de seleccin de juego
		iBotonJuego = new CreadorImagen[5];
		String ruta="";
		// Index order matters. The menus use 0 for Acumula and 1 for Apágalo, and menuJuego_Init
		// gives index 2 to the disabled third button.
		for (int i = 0; i < iBotonJuego.length; i++) {
			switch (i) {case 0:ruta="MenuJuegos/botonacumula.png";break;case 1:ruta="MenuJuegos/botonapagalo.png";break;case 2:ruta="MenuJuegos/botonreloj.png";break;case 3:ruta="MenuJuegos/botonbusca.png";break;case 4:ruta="MenuJuegos/botoncontra.png";break;}
			iBotonJuego[i] = new CreadorImagen(ruta, 404, 122, 2, 1, this);
		}

		//Botones extras, Men de juego
		iBotonVolver = new CreadorImagen("MenuJuegos/botonvolver.png", 156, 78, 2, 1, this);
		iBotonRanking = new CreadorImagen("MenuJuegos/rankingonline.png", 224, 112, 2, 1, this);
		iBotonPractica = new CreadorImagen("MenuJuegos/botonpractica.png", 264, 80, 2, 1, this);
		iBotonTutorial = new CreadorImagen("MenuJuegos/botontutorial.png", 264, 80, 2, 1, this);
		iRanking = new CreadorImagen("MenuJuegos/panelranking.png", 274, 228, 1, 1, this);

		//Botones de seleccin de juego de Retos
		iIconoRetos = new CreadorImagen("MenuRetos/iconoreto.png", 264, 130, 2, 1, this);
		iIconoFlechaDer = new CreadorImagen("MenuRetos/flechader.png", 164, 66, 2, 1, this);
		iIconoFlechaIzq = new CreadorImagen("MenuRetos/flechaizq.png", 164, 66, 2, 1, this);

		//Tutoriales para Acumula y Apagalo
		iIntroAcumula01 = new CreadorImagen("Intros/introacumula01.png", 480, 800, 1, 1, this);
		iIntroAcumula02 = new CreadorImagen("Intros/introacumula02.png", 480, 800, 1, 1, this);
		iIntroAcumula03 = new CreadorImagen("Intros/introacumula03.png", 480, 800, 1, 1, this);
		iIntroAcumula04 = new CreadorImagen("Intros/introacumula04.png", 480, 800, 1, 1, this);
		iIntroAcumula05 = new CreadorImagen("Intros/introacumula05.png", 480, 800, 1, 1, this);

		iIntroApagalo01 = new CreadorImagen("Intros/introapagalo01.png", 480, 800, 1, 1, this);
		iIntroApagalo02 = new CreadorImagen("Intros/introapagalo02.png", 480, 800, 1, 1, this);
		iIntroApagalo03 = new CreadorImagen("Intros/introapagalo03.png", 480, 800, 1, 1, this);
		iIntroApagalo04 = new CreadorImagen("Intros/introapagalo04.png", 480, 800, 1, 1, this);
		iIntroApagalo05 = new CreadorImagen("Intros/introapagalo05.png", 480, 800, 1, 1, this);

		//Fondos para Acumula y Apagalo
		iFondoAcumula = new CreadorImagen("Fondos/fondoacumula.jpg", 480, 800, 1, 1, this);
		iFondoAcumula2 = new CreadorImagen("Fondos/fondoacumula2.jpg", 480, 800, 1, 1, this);

		iFondoApagalo = new CreadorImagen("Fondos/fondoapagalo.jpg", 480, 800, 1, 1, this);
		iFondoApagalo2 = new CreadorImagen("Fondos/fondoapagalo2.jpg", 480, 800, 1, 1, this);

		//Barra reloj, por si acaso...
		iBarraReloj = new CreadorImagen("Juego/barrareloj.png", 392, 46, 1, 1, this);
		iBarraTiempo = new CreadorImagen("Juego/barratiempo.png", 320, 32, 1, 1, this);
		iBarraInferior = new CreadorImagen("Juego/barrainferior.png", 232, 46, 1, 1, this);
		iBotonPausa = new CreadorImagen("Juego/botonpausa.png", 144, 46, 2, 1, this);

		//Botones del juego
		iColoursBotones = new CreadorImagen("Tileboton.png", 910, 650, 7, 5, this);
		// Retos and Apágalo load the same bulb sheet as separate images; juego_Init uses
		// iColoursRelojes for Retos and iColoursBombillas for Apágalo.
		iColoursRelojes = new CreadorImagen("Tilebombilla.png", 910, 650, 7, 5, this);
		iColoursBombillas = new CreadorImagen("Tilebombilla.png", 910, 650, 7, 5, this);
		
		iResultado = new CreadorImagen("Tileaciertofallo.png", 198, 106, 2, 1, this);
		
		iFondoPausa = new CreadorImagen("Juego/fondopausa.png", 422, 352, 1, 1, this);
		iFiltro = new CreadorImagen("Juego/filtro.png", 480, 800, 1, 1, this);
		iBotonSalir = new CreadorImagen("Juego/botonsalir.png", 224, 112, 2, 1, this);
		iBotonContinuar = new CreadorImagen("Juego/botoncontinuar.png", 224, 112, 2, 1, this);
		iBotonReintentar = new CreadorImagen("Juego/botonrecargar.png", 224, 112, 2, 1, this);
		iBotonOpciones = new CreadorImagen("Juego/botonopciones.png", 224, 112, 2, 1, this);

		iAdaGameoverMalo = new CreadorImagen("Juego/adagameover.png", 1208, 266, 4, 1, this);
		iAdaGameoverBueno = new CreadorImagen("Juego/adarecord.png", 300, 266, 1, 1, this);
		iArcoirisCombo = new CreadorImagen("Juego/arcoiriscombo.png", 258, 800, 1, 1, this);
		iArcoirisRecord = new CreadorImagen("Juego/arcoirisrecord.png", 386, 800, 1, 1, this);

		// A strip of seven tiles in one row, passed to every colours object in juego_Init.
		iDaltonicos = new CreadorImagen("Juego/tiledaltonicos.png", 546, 76, 7, 1, this);
	}

	/**
	 * First zone of the program. It loads the sounds, reads the options, starts a silent sign-in
	 * when auto-login is stored as on, and starts the timed intro.
	 */
	void brinelix_Init() {
		//Localiza la mayoria de, sino todas las opciones guardadas...

		//Prepara la musica
		CargaSonidos();
		
		//Carga las opciones de la base de datos o crea una nueva
		BDColours.AbrirBD();
		// All five options are read in one store session; the values are turned into flags below.
		int Musica = BDColours.ReadNombre("Datos", "Sonido");
		int Efectos = BDColours.ReadNombre("Datos", "Efectos");
		int Vibracion = BDColours.ReadNombre("Datos", "Vibracion");
		int Daltonicos = BDColours.ReadNombre("Datos", "Daltonicos");
		int AutoLogin = BDColours.ReadNombre("Datos", "AutoLogin");
		BDColours.CerrarBD();	
		
		// Sound, effects and vibration store 0 for on. Daltonicos is the reverse: 1 means on, and
		// it starts off.
		if (Musica == 0)
			SonidoActivado = true;
		else
			SonidoActivado = false;
		
		if (Efectos == 0)
			EfectosActivados = true;
		else
			EfectosActivados = false;
		
		if (Vibracion == 0)
			VibracionActivada = true;
		else
			VibracionActivada = false;

		if (Daltonicos == 0)
			DaltonicosActivada = false;
		else
			DaltonicosActivada = true;
		
		// Auto-login is the only option tested against 2. Any other stored value, including 0 and
		// 1, leaves it off. The silent sign-in starts only when onSingInPlus is false, so a
		// player who is already signed in is not signed in again.
		if (AutoLogin == 2) { 
			setAutologinTrue();
			if (!onSingInPlus)
				startSingInSilent();
			AutologinActivada = true;
		} else
			AutologinActivada = false;

		//Refleja las opciones cargadas en los interruptores del panel de opciones
		runOnUiThread(new Runnable() {
			// Runs on the UI thread because the switches are Android views. Each is* method reads
			// the store again and also requires the matching flag, so a switch shows on only when
			// both agree.
			@Override
			public void run() {
				((Switch) opcioneslayout.findViewById(R.id.SwitchMusica)).setChecked(isMusicaActivada());
				((Switch) opcioneslayout.findViewById(R.id.SwitchSonido)).setChecked(isSonidoActivada());
				((Switch) opcioneslayout.findViewById(R.id.switchVibracion)).setChecked(isVibracionActivada());
				((Switch) opcioneslayout.findViewById(R.id.switchDaltonicos)).setChecked(isDaltonicosActivada());
				((Switch) opcioneslayout.findViewById(R.id.switchAutologin)).setChecked(isAutologinActivada());
			}
		});

		//Crea el cartel de publicidad
		iBannerNegro = new CreadorImagen("bannernegro.png", 480, 76, 1, 1, this);
		// Black strip at the top centre, scaled with the stretch factors; menus and games toggle
		// its visibility.
		BannerNegro = new BannerPublicidad(iBannerNegro, (int) TamanoCamara.X / 2, -1f, this);
		BannerNegro.setScale(scaleX, scaleY);

		//Prepara toda la secuencia de intro de Brinelix en tiempo...
		BannerNegro.setVisible(true);
		iLogoBrinelix = new CreadorImagen("gaxouxere.png", 450, 126, 1, 1, this);
		logoBrinelix = new spriteAnimado(iLogoBrinelix, (int) TamanoCamara.X / 2, (int) (TamanoCamara.Y * 0.45F), this);
		logoBrinelix.Alineado(0.5f, 0.5f);
		
		// The Brinelix intro lasts 3500 ms.
		TiempoBrinelix = new Tiempo(3500);
		TiempoBrinelix.Enabled(true);

		
		// Both game tracks are started and paused straight away, so only the Brinelix music keeps
		// playing. This order leaves MusicaJuego and MusicaJuegoAcelerada5 ready for later use.
		// They must already exist, which is why CargaSonidos runs at the start of this method.
		EjecutarSonidos("MusicaJuego");
		MusicaJuego.pause();
		EjecutarSonidos("MusicaJuegoAcelerada5");
		MusicaJuegoAcelerada5.pause();
		EjecutarSonidos("MusicaBrinelix");
		
		// The state moves to brinelix only after the timer, logo and music exist, because that
		// state uses them.
		ZonaPrograma=zona.brinelix;
	}

	void webs_Init() {
		// Integer centre of the camera; for a 480 x 853.3 camera this is (240, 426).
		int centroX = (int) (TamanoCamara.X / 2f);
		int centroY = (int) (TamanoCamara.Y / 2f);
		Paginasweb = new Fondo(iPaginasweb, centroX, centroY, this, scaleX, scaleY);
		
		// The web pages screen lasts 1500 ms, shorter than the Brinelix intro.
		TiempoWebs = new Tiempo(1500);
		TiempoWebs.Enabled(true);
		ZonaPrograma=zona.webs;
	}
	/**
	 * Called when TiempoBrinelix fires. Loading all textures here means they exist before the
	 * language screen, whose Init reads the size of iBanderaEspana.
	 */
	void brinelix_Fin() {
		//Libera la memoria de la zona activa.
		
		//Carga las texturas necesarias para el juego
		CargaTexturas();
		
		//Elimina el logotipo de Brinelix...

		logoBrinelix.outMemory();
		// The logo's memory is released first and then the references are cleared. Once the state
		// has changed, nothing in brinelix uses them again.
		logoBrinelix = null;
		TiempoBrinelix = null;
		
		ZonaPrograma=zona.seleccionIdiomasInit;
	}
	/**
	 * This ends the web pages screen and follows the same steps as brinelix_Fin: load textures,
	 * release the screen, then go to language selection. Either path loads the textures, so only
	 * one of the two should run in a session.
	 */
	void webs_Fin() {
		//Carga las texturas necesarias para el juego
		CargaTexturas();
		
		Paginasweb.outMemory();
		Paginasweb = null;
		TiempoWebs = null;
		ZonaPrograma=zona.seleccionIdiomasInit;
	}

	/*
	 * Empezar con Seleccion de Idioma.
	 */
	public void seleccionIdiomasInit() {

		//Fondo negro de la escena
		mMainScene.setBackground(new Background(0, 0, 0));
		
		//Prepara el fondo de pantalla
		int centroX = (int) (TamanoCamara.X / 2f);
		// The background is centred and stretched by scaleX and scaleY.
		int centroY = (int) (TamanoCamara.Y / 2f);
		fondo = new Fondo(iFondoIdiomas, centroX, centroY, this, scaleX, scaleY);

		//Crea las banderas
		BanderaGallega = new EstrellaBandera(iBanderaGallega, null, iBanderaEspana.getImagen().getWidth() * 0.07f,
				TamanoCamara.Y * 0.17f, this);
		// All four flags share the same left x, 7% of one flag image's width, and sit at 17%, 37%,
		// 57% and 77% of the camera height: 136, 296, 456 and 616 on an 800-high camera.
		BanderaEspana = new EstrellaBandera(iBanderaEspana, null, iBanderaEspana.getImagen().getWidth() * 0.07f,
				TamanoCamara.Y * 0.37f, this);
		BanderaInglesa = new EstrellaBandera(iBanderaInglesa, null, iBanderaEspana.getImagen().getWidth() * 0.07f,
				TamanoCamara.Y * 0.57f, this);
		BanderaFrancesa = new EstrellaBandera(iBanderaFrancesa, null, iBanderaEspana.getImagen().getWidth() * 0.07f,
				TamanoCamara.Y * 0.77f, this);

		//Dibuja los idiomas
		tIdiomas = new TextoconSombra[4];
		// Each label starts 10% of a flag's width to the right of its flag, at 45% of the flag's
		// height plus one pixel. Touch areas are registered so the labels can be pressed like the
		// flags.
		Vector2 posGallego = new Vector2(BanderaGallega.getX() + BanderaGallega.getWidth() * 1.1f, BanderaGallega.getY()
				+ BanderaGallega.getHeight() * 0.45f + 1);
		tIdiomas[0] = new TextoconSombra("Galego", EncabezadoH1, posGallego.X, posGallego.Y, this);
		tIdiomas[0].setColorInverter();
		tIdiomas[0].registerTouchArea();
		Vector2 posEspanol = new Vector2(BanderaEspana.getX() + BanderaEspana.getWidth() * 1.1f, BanderaEspana.getY()
				+ BanderaEspana.getHeight() * 0.45f + 1);
		tIdiomas[1] = new TextoconSombra("Castellano", EncabezadoH1, posEspanol.X, posEspanol.Y, this);
		tIdiomas[1].setColorInverter();
		tIdiomas[1].registerTouchArea();
		Vector2 posIngles = new Vector2(BanderaInglesa.getX() + BanderaInglesa.getWidth() * 1.1f, BanderaInglesa.getY()
				+ BanderaInglesa.getHeight() * 0.45f + 1);
		tIdiomas[2] = new TextoconSombra("English", EncabezadoH1, posIngles.X, posIngles.Y, this);
		tIdiomas[2].setColorInverter();
		tIdiomas[2].registerTouchArea();
		Vector2 posFrances = new Vector2(BanderaFrancesa.getX() + BanderaFrancesa.getWidth() * 1.1f, BanderaFrancesa.getY()
				+ BanderaFrancesa.getHeight() * 0.45f + 1);
		tIdiomas[3] = new TextoconSombra("Fran\u00e7ais", EncabezadoH1, posFrances.X, posFrances.Y, this);
		tIdiomas[3].setColorInverter();
		tIdiomas[3].registerTouchArea();

		// Re-sorts the scene by z-index so the new flags and labels are drawn above the
		// background.
		mMainScene.sortChildren();
		ZonaPrograma=zona.seleccionIdiomas;
	}

		// Seleccion IDIOMAS
		TextoconSombra[] tIdiomas; 
		//0 = Gallego; 1= Espanol; 2=Ingles; 3 = frances
		
		public void seleccionIdiomas( )
		{
		
			// Only the first active choice, in the order Galician, Spanish, English, French, sets
			// a language flag. The later checks sit in the else branches, so two simultaneous
			// presses still pick a single language.
			if(!(BanderaGallega.isActivado() || tIdiomas[0].isActivado()))
			{
				if(!(BanderaEspana.isActivado() || tIdiomas[1].isActivado())) 
				{
					if(!(BanderaInglesa.isActivado() || tIdiomas[2].isActivado())) 
					{
						if(BanderaFrancesa.isActivado() || tIdiomas[3].isActivado()) 
						{
							//Frances
							BanderaFrancesa.setNormal(); tIdiomas[3].setNormal();
							Fra=true;
						}
					}
					else{  BanderaInglesa.setNormal(); tIdiomas[2].setNormal(); Ing=true;}
				}
				else{  BanderaEspana.setNormal(); tIdiomas[1].setNormal(); Esp=true;}
			}
			else{  BanderaGallega.setNormal(); tIdiomas[0].setNormal(); Gal=true;}
			
			
			// A pressed label gives its flag the pressed look; otherwise the flag returns to
			// normal unless the flag itself is being pressed.
			if (tIdiomas[0].isPulsado()) BanderaGallega.setPulsadoExterno(); 
			else if(!BanderaGallega.isPulsado())BanderaGallega.setNormal();
			
			if (tIdiomas[1].isPulsado()) BanderaEspana.setPulsadoExterno();
			else if(!BanderaEspana.isPulsado())  BanderaEspana.setNormal();
			
			if (tIdiomas[2].isPulsado()) BanderaInglesa.setPulsadoExterno();
			else if(!BanderaInglesa.isPulsado())  BanderaInglesa.setNormal();
			
			if (tIdiomas[3].isPulsado()) BanderaFrancesa.setPulsadoExterno(); 
			else if(! BanderaFrancesa.isPulsado())BanderaFrancesa.setNormal();
			
			// seleccionIdiomasFin releases every flag and label and sets the zone to portadaInit,
			// so this method is not called again with the released objects.
			if (Gal | Esp | Ing | Fra)
			{	
				seleccionIdiomasFin();	
				// The options panel is translated on the UI thread. The Spanish texts are the
				// defaults, and the other languages replace them.
				runOnUiThread(new Runnable() { public void run() {
						
						String Off="No",
							Cerca="Cerrar", Aprobado="Aprobado por la ASDNA", Opciones="Opciones", 
							Musica="Música", Sonidos="Sonidos", Vibracion="Vibración", Dalton="Daltónicos", Creditos="Creditos",Si="Si";
						
						// Galician replaces only some texts; music, vibration, colour-blind and
						// the on label keep the Spanish words.
						if (Gal)
						{ 
							Sonidos="Sons";
							Cerca="Pechar"; Creditos="Créditos"; Aprobado="Aprobado por a ASDNA"; Opciones="Opcións"; Off="Non";
							
							
						}
						if(Ing)
						{
							Dalton= "Colour-blind"; 			Creditos= "Credits";						Cerca= "Close";
							Musica= "Music";					Sonidos= "Sounds";							Opciones= "Options";
							Aprobado= "Approved by ASDNA";		Vibracion= "Vibration";
							Si="Yes";
							
						}
						if (Fra)
						{
							Dalton= "Daltoniens";				Musica= "Musique";							Creditos= "Crédits";
							Cerca= "Fermer";					Aprobado= "Approved by ASDNA";
							Sonidos= "Sons";					Opciones= "Options";						Vibracion= "Vibration";
							Off = "Non";
							Si = "Oui";
						}
						
						TextView tituloOpciones = (TextView)opcioneslayout.findViewById(R.id.textViewOpciones);
						TextView aprobador = (TextView)opcioneslayout.findViewById(R.id.textviewAprobado);
						Button creditos = (Button)opcioneslayout.findViewById(R.id.buttonCreditos);
						Button cerrar = (Button)opcioneslayout.findViewById(R.id.ButtonCerrar);
						
						Switch musica = (Switch)opcioneslayout.findViewById(R.id.SwitchMusica);
						Switch sonido = (Switch)opcioneslayout.findViewById(R.id.SwitchSonido);
						Switch vibracion = (Switch)opcioneslayout.findViewById(R.id.switchVibracion);
						Switch Daltonicos = (Switch)opcioneslayout.findViewById(R.id.switchDaltonicos);
						Switch autologin = (Switch)opcioneslayout.findViewById(R.id.switchAutologin);
						
						musica.setText(Musica);
						sonido.setText(Sonidos);
						vibracion.setText(Vibracion);
						Daltonicos.setText(Dalton);
						
						tituloOpciones.setText(Opciones);
						aprobador.setText(Aprobado);
						
						
						// The auto-login switch keeps its layout text and only gets the on and off
						// labels.
						musica.setTextOff(Off); autologin.setTextOff(Off); 
						 sonido.setTextOff(Off); vibracion.setTextOff(Off); 
						Daltonicos.setTextOff(Off);
										
						musica.setTextOn(Si); autologin.setTextOn(Si); 
						 sonido.setTextOn(Si); vibracion.setTextOn(Si); 
						Daltonicos.setTextOn(Si);
						
						creditos.setText(Creditos);
						cerrar.setText(Cerca);
										
					}
				});
				
			}
		}
		
		/**
		 * Releases each flag, drops its image reference and unloads the labels. The language flags
		 * stay set for the rest of the session.
		 */
		void seleccionIdiomasFin() 
		{
			//Gallego
			 BanderaGallega.outMemory();
			BanderaGallega = null; iBanderaGallega = null;
			//Espanol
			 BanderaEspana.outMemory(); 
			BanderaEspana = null; iBanderaEspana = null;
			//Ingles
			 BanderaInglesa.outMemory(); 
			BanderaInglesa = null; iBanderaInglesa = null;
			//Frances
			 BanderaFrancesa.outMemory(); 
			BanderaFrancesa = null; iBanderaFrancesa = null;
			
			//Idiomas
			tIdiomas[0].UnloadText(); tIdiomas[0] = null;
			tIdiomas[1].UnloadText(); tIdiomas[1] = null;
			tIdiomas[2].UnloadText(); tIdiomas[2] = null;
			tIdiomas[3].UnloadText(); tIdiomas[3] = null;
			tIdiomas = null;
			
			//Background
			fondo.outMemory(); fondo = null;
		
			
			ZonaPrograma = zona.portadaInit;
		}
	
		
		
		
		void portada_Init() {
			// The cover background goes into the shared fondo slot; the logo starts at scale 4 and
			// portada updates it every frame.
			fondo = new Fondo(iFondo, (int) ((TamanoCamara.X) / 2), (int) ((TamanoCamara.Y) / 2), this, scaleX, scaleY);
			logotipo = new Logotipo(iLogotipo, (int) ((TamanoCamara.X) / 2), (int) ((TamanoCamara.Y) * 0.3f), this);
			logotipo.setScale(4f);
			
			
			logotipo.Alineado(0.5f, 0.5f);
			
			
			// Button text ENTRA, with ENTER for English and ENTRER for French; Galician keeps
			// ENTRA.
			String Text = "ENTRA";
			if (Ing) Text = "ENTER";
			if (Fra) Text = "ENTRER";
			
			botonPortada = new BotonPortada(iBotonPlanoGrande, Text,null, (int) ((TamanoCamara.X) / 2),(int) ((TamanoCamara.Y) * 0.71f),false,this);
			botonPortada.setalpha(1.f);
			botonPortada.Alineado(0.5f, 0.5f);
			// Starts the cover music. It keeps playing through the menus until a game starts one
			// of the game tracks, which pause it.
			EjecutarSonidos("MusicaPortada");
			 
			ZonaPrograma=zona.portada;
		}
		
		/**
		 * A press goes straight to portada_Fin, without going through PreZonaPrograma.
		 */
		void portada() {
			logotipo.Update();
			if (botonPortada.isPulsado())
				portada_Fin();
		
		}
		
		/**
		 * The background is kept, so the screen is not empty until the main menu has built its
		 * own.
		 */
		void portada_Fin() {
			botonPortada.outMemory();
			botonPortada = null;
			logotipo.outMemory();
			logotipo = null;
			ZonaPrograma = zona.menuPrincipalInit;
		}
		
		void menuPrincipal_Init() {
			
			// Each visit to the main menu tries to report achievements earned while offline or
			// signed out; EnviarLogros does nothing without a network or a sign-in.
			EnviarLogros();
			
			FondoMenu = new Fondo(iFondoMenu, (int) ((TamanoCamara.X) / 2), (int) ((TamanoCamara.Y) / 2), this, scaleX, scaleY);
			// The small logo is built only if no earlier screen left one behind.
			if (logotipomini == null)
			{
				logotipomini = new Logotipo(iLogotipoMini, (int) ((TamanoCamara.X) / 2), (int) ((TamanoCamara.Y) * 0.22f), this);
				logotipomini.Alineado(0.5f, 0.5f);
			}
			
			botonMenu = new Boton[6];
			
			// Only slots 0, 1, 2 and 5 receive text. The loop below maps button 2 to slot 0,
			// button 3 to slot 2, button 4 to slot 1 and button 5 to slot 5; the Google Games and
			// share buttons show no text.
			String [] MTextos= new String[6];
			MTextos[0]="JUGAR";
			
			
			if (Ing)MTextos[0]="PLAY";
			if (Gal)MTextos[0]="XOGAR";
			if (Fra)MTextos[0]="JOUER";
			
			MTextos[1]="LOGROS";
			
			// French gets its own word, English an abbreviation, and Galician keeps the Spanish
			// word through the else-if chain.
			if(Fra)MTextos[1]="SUCCÈS"; else if(!Gal)if(Ing) MTextos[1]="ACHIEVEM."; else MTextos[1]="LOGROS";
			MTextos[2]="OPCIONES";
			if(Fra)MTextos[2]="OPTIONS";
			else if(Gal)MTextos[2]="OPCIÓNS";
			else if(Ing)MTextos[2]="OPTIONS";
			
			MTextos[5]="SALIR";
			if(Fra)MTextos[5]="Quitter";
			else if(Gal)MTextos[5]="SAIR";
			else if(Ing)MTextos[5]="EXIT";
			
			CreadorImagen[] Creadores = new CreadorImagen[6];
			
			Creadores[0] = iBotonMenuGoogleGames;
			
			Creadores[1] = iBotonMenuCompartir;
			Creadores[2] = iBotonMenuJugar;
			
			Creadores[3] = iBotonMenuOpciones;
			Creadores[4] = iBotonMenuLogros;
			
			Creadores[5] = iBotonMenuSalir;
			
			String texto="";
			
			// posX and posY carry over from one case to the next. Google Games sits at (0.15X,
			// 0.2Y) and Compartir keeps 0.2Y. Jugar is centred at 0.47Y, Opciones sits one button
			// height times 1.2 below it, and Logros shares that row. Salir adds the same step
			// again.
			int posX,posY;
			posX=(int) ((TamanoCamara.X ) * 0.15f);
			posY=(int) ((TamanoCamara.Y ) * 0.2f);
			 for(int i=0;i<botonMenu.length;i++)
				{
				 texto=""; 
				 switch (i)
				 {
				 case 0: //Google Games
					 break;
					 
				 case 1: //Compartir
					 posX=(int) (TamanoCamara.X * 0.85f);
					 break;
					 
				 case 2: //Jugar
					 texto=MTextos[0];
					 posX= (int) (TamanoCamara.X * 0.5f);
					 posY= (int) (TamanoCamara.Y * 0.47f);
					 break;
					 
				 case 3: //Opciones
					 texto=MTextos[2];
					 posX= (int) (TamanoCamara.X * 0.74f);
					 // On an 800-high camera Jugar sits at y 376. With a button tile height h,
					 // Opciones and Logros sit at 376 + 1.2h and Salir at 376 + 2.4h.
					 posY= (int) (posY + iBotonPlano.getImagen().getHeight(0)*1.2f);
					 break;
					 
				 case 4: //Logros
					texto=MTextos[1];
					 posX=(int) (TamanoCamara.X*0.26f);
					 break;
					 
				 case 5: //Salir
					texto=MTextos[5];
				 posX=(int) (TamanoCamara.X*0.5f);
				 posY= (int) (posY + iBotonMenuJugar.getImagen().getHeight(0)*1.2f);
				 break;

				 default:
					 break;
				 }
			 
			 // Every button is centred on its point and drawn fully opaque.
			 botonMenu[i] = new Boton(Creadores[i], texto, null,posX, posY, false, this);
			 botonMenu[i].Alineado(0.5f, 0.5f);
			botonMenu[i].setalpha(1.f);
				}
				
				
				// When already signed in, the Google Games button is disabled at once and switched
				// to its second tile.
				if (onSingInPlus)
				{
					
					botonMenu[0].setDesactivo();
					botonMenu[0].cargarImagen(1);
					
				}
				
				
			
			// Releases whichever background the previous screen left behind: the cover's from
			// portada, or the game menu's from menuJuego.
			if (fondo != null)
			{
				fondo.outMemory(); fondo = null;
			}
			if(FondoMenuJuegos != null)
			{
				FondoMenuJuegos.outMemory(); FondoMenuJuegos = null;
			}
			// Both zones are equal when nothing has been requested. menuPrincipal leaves through
			// menuPrincipal_Fin once a button writes a different PreZonaPrograma.
			ZonaPrograma = zona.menuPrincipal;
			PreZonaPrograma = zona.menuPrincipal;
		}
		
		void menuPrincipal() {
			
			// Sign-in finishes asynchronously, so the button look is synced every frame: once when
			// the flag turns on, and back to normal when it turns off.
			if (onSingInPlus && !UnavezSinginPlus)//Si estoy logueado
				{ 
				
				UnavezSinginPlus = true;
				botonMenu[0].setDesactivo();
				botonMenu[0].cargarImagen(1);
				
				}
				
				if (!onSingInPlus && botonMenu[0].isDesactivo())
				{
					UnavezSinginPlus = false;
					botonMenu[0].setNormal();
					botonMenu[0].cargarImagen(0);
				}
				
				logotipomini.Update();
			
				// Animacionexit turns false while any button other than Google Games is not in its
				// normal state, for example during a press animation. The other buttons that are
				// still normal are then disabled, so only one button acts at a time.
				boolean Animacionexit = true;
				// After a pressed button is handled, i is set to the array length to leave the
				// loop. The else branch below belongs to the isPulsado check.
				for (int i = 0; i < botonMenu.length; i++) if (botonMenu[i].isPulsado())
				{
					switch (i) {
					case 0:
						//Google Games
						botonMenu[i].setNormal();
						// Not signed in: open the sign-in screen. Signed in: keep the button
						// disabled with the signed-in tile.
						if (!onSingInPlus)
						{startSignInIntent();}
						else
						{botonMenu[i].setDesactivo();
						botonMenu[i].cargarImagen(1);}
				break;
				
				case 1:
					// General invitation with no score; the other buttons are reset to normal
					// afterwards.
					BotonCompartir("",0);
					
					for (int j=1;j<botonMenu.length;j++) botonMenu[j].setNormal();
					Animacionexit = true;
				break;
				
				case 2:
					// Only records the request; menuPrincipal_Fin runs at the end of this frame.
					PreZonaPrograma=zona.menuJuegoInit;
				break;
				
				case 3:
					for (int j=1;j<botonMenu.length;j++)
					{
						botonMenu[j].setNormal();
					}
					verOpciones();
					Animacionexit = true;
				break;
				case 4:
										// Signs in first when needed and turns auto-login on.
										// Because sign-in is asynchronous, the achievements screen
										// opens only on a press made after onSingInPlus has become
										// true.
										if(!onSingInPlus)
										{ 
											setAutologinTrue();startSignInIntent();
										}
										else
										{
											botonMenu[0].setDesactivo();
											botonMenu[0].cargarImagen(1);
										}
										
										if(onSingInPlus)
										{
											Logros();
										}
										for (int j=1;j<botonMenu.length;j++) botonMenu[j].setNormal();
										Animacionexit = true;
				break;
				
				case 5:
					//Salir del programa
					Salir();
				break;
				
				
				
				default:
				break;
				}
					
					i = botonMenu.length;
				}
			
			else 
				if (i!=0) if (!botonMenu[i].isNormal()) 
					Animacionexit = false;
			
			if (!Animacionexit)
			{
				
				for (int j=0;j<botonMenu.length;j++) if (botonMenu[j].isNormal()) 
					botonMenu[j].setDesactivo();
			}
		
			if (ZonaPrograma != PreZonaPrograma)
				menuPrincipal_Fin();
		}
		
		void menuPrincipal_Fin() {
			for (int i = 0; i < botonMenu.length; i++) {
				botonMenu[i].outMemory();
				botonMenu[i] = null;
			}
			botonMenu = null;
			
			// Copies the requested zone in, which ends the main menu.
			ZonaPrograma = PreZonaPrograma;
		}
		
		void menuJuego_Init() 
		{
			// The game-menu background stays until menuJuegos or menuPrincipal_Init releases it.
			FondoMenuJuegos = new Fondo(iFondoMenuJuegos, (int) ((TamanoCamara.X) / 2), (int) ((TamanoCamara.Y) / 2), this, scaleX, scaleY);
			if (logotipomini == null)
			{
			logotipomini = new Logotipo(iLogotipoMini, (int) ((TamanoCamara.X) / 2), (int) ((TamanoCamara.Y) * 0.22f), this);
			logotipomini.Alineado(0.5f, 0.5f);
			}
			
			botonMenuJuego = new Boton[3];
			int AX;
			int AY;
			AX= (int) ((TamanoCamara.X ) * 0.26f);
			AY= (int) ((TamanoCamara.Y ) * 0.47f);
			
			// Each button has a primary and a secondary text. The Spanish or Galician Apágalo
			// button and the third button get no second line, because their slots stay null.
			String[] TextosPrincipales = new String[botonMenuJuego.length];
			
			TextosPrincipales[0]="ACUMULA";
			if (Ing)TextosPrincipales[0]="POINT";
			if (Fra)TextosPrincipales[0]="ACCUMULE";
			
			TextosPrincipales[1]="APÁGALO";
			
			
			// French and English split the Apágalo name over two lines: ÉTEINS- with LE, and
			// SWITCH' EM with OFF.
			if (Fra)TextosPrincipales[1]="ÉTEINS-";
			else if (Ing)TextosPrincipales[1]="SWITCH' EM";
			else if (Gal)TextosPrincipales[1]="APAGAO";
			
			TextosPrincipales[2]="PRÓXIMAMENTE";
			if (Ing)TextosPrincipales[2]="SOON";
			if (Fra)TextosPrincipales[2]="PROCHAINEMENT";
			
			String[] TextosSecundarios = new String[botonMenuJuego.length];
			TextosSecundarios[0]="PUNTOS";
			if (Fra)TextosSecundarios[0]="DES POINTS";
			else if(Ing)TextosSecundarios[0]="ACCUMULAT.";
			
			if (Ing)TextosSecundarios[1]="OFF";
			if (Fra)TextosSecundarios[1]="LE";
			
			
			for(int i=0; i<botonMenuJuego.length;i++){
				
				switch (i) {
				case 0:
					// The first two buttons share a row at 47% of the height, at 26% and 74% of
					// the width; the third is centred one tile height times 1.2 lower.
					AX= (int) (TamanoCamara.X * 0.26f);
					AY= (int) (TamanoCamara.Y * 0.47f);
				break;
				
				case 1:
					AX= (int) (TamanoCamara.X * 0.74f);
				break;
				case 2:
					AX= (int) (TamanoCamara.X * 0.5f);
					AY+= (int) (iBotonJuego[i].getImagen().getHeight(0)*1.2f);
				break;
				default:
					break;
				}
				
			
			botonMenuJuego[i] = new Boton(iBotonJuego[i],TextosPrincipales[i],TextosSecundarios[i], AX, AY, false, this);
			botonMenuJuego[i].Alineado(0.5f, 0.5f);
			botonMenuJuego[i].setalpha(1.f);
			}
			
			// The third mode cannot be played: its button is disabled, and menuJuego never polls
			// it.
			botonMenuJuego[2].setDesactivo();
			
			
				
			
			
		// Placed at the camera's bottom-right corner point.
		botonVolver = new Boton(iBotonVolver,null,null, (int) TamanoCamara.X,(int) TamanoCamara.Y, false, this);
		botonVolver.Alineado(1.1f, 1.1f);
		botonVolver.setalpha(1.f);
			// Frees the backgrounds left by the main menu, or by a mode menu the player came back
			// from.
			if (FondoMenu != null)
			{
				FondoMenu.outMemory(); FondoMenu = null;
			}
			if (FondoMenuAcumula != null)
			{
				FondoMenuAcumula.outMemory(); FondoMenuAcumula = null;
			}
			
			if (FondoMenuApagalo != null)
			{
				FondoMenuApagalo.outMemory();
				FondoMenuApagalo = null;
			}
			
			
			ZonaPrograma = zona.menuJuego;
			PreZonaPrograma = zona.menuJuego;
		}
		
		void menuJuego() { logotipomini.Update();
		boolean Animacionexit = true;
		
	// The last button is left out of both loops because it stays disabled. A pressed mode button
	// writes its menu's Init zone and ends the loop.
	for (int i = 0; i < botonMenuJuego.length-1; i++) if(botonMenuJuego[i] != null)
	{
		if (botonMenuJuego[i].isPulsado())
		{
			switch (i) {
			case 0:
				PreZonaPrograma= zona.menuAcumulaInit;
				break;
				
			case 1:
				PreZonaPrograma= zona.menuApagaloInit;
				break;
				
			default:
				break;
			}
						
										i = botonMenuJuego.length;
			
		}
							
		else 
		if (!botonMenuJuego[i].isNormal()) 
							Animacionexit = false;
	}
			
			
			
			// Back returns to the main menu through the same Fin step.
			if (botonVolver.isPulsado()) 
			{
				PreZonaPrograma = zona.menuPrincipalInit;
			}
							
			if (!botonVolver.isNormal()) 
				Animacionexit = false;
			
			
			// While a button animates, the remaining normal buttons are disabled so a second press
			// cannot start.
			if (!Animacionexit)
			{
				for (int i = 0; i < botonMenuJuego.length-1; i++) if (botonMenuJuego[i].isNormal()) botonMenuJuego[i].setDesactivo();
				if (botonVolver.isNormal()) botonVolver.setDesactivo();
			}
													
										
			if (ZonaPrograma != PreZonaPrograma)
			menuJuego_Fin(); 
		}

	// =============================================================================================
	// Libera los botones del menu de juego y pasa a la zona elegida
	// ---------------------------------------------------------------------------------------------
	void menuJuego_Fin()
	{
		for (int i=0; i<botonMenuJuego.length; i++)
		{
			botonMenuJuego[i].outMemory();
			botonMenuJuego[i] = null;
		}
		botonVolver.outMemory();
		botonVolver = null;
		
		// The small logo is released here because the mode menus do not show it;
		// menuPrincipal_Init and menuRetos_Init build a new one when they need it.
		if (logotipomini != null)
		{
			logotipomini.outMemory();
			logotipomini = null; 
		}
		
		// Switches to the zone that menuJuego stored in PreZonaPrograma when a button was pressed.
		ZonaPrograma = PreZonaPrograma;
	}

	// Builds the "acumula puntos" menu: background, logo, title, buttons,
	// ranking, tutorial lines and the help texts for the special buttons.
	void menuAcumula_Init(){

		// The black top strip is shown on every mode menu.
		BannerNegro.setVisible(true);

		// Allows one silent sign-in attempt from menuJuegos on this visit, and every visit to the
		// menu starts outside practice mode.
		ReintentoOnceAutologin = true;
		bPractica = false;

		// Reports pending achievements, including any earned in the game just played.
		EnviarLogros();

		// Integer casts truncate.
		FondoMenuAcumula = new Fondo(iFondoMenuAcumula, (int)(TamanoCamara.X/2), (int)(TamanoCamara.Y/2), this, scaleX, scaleY);

		int iTempX = 0;
		int iTempY = (int)(TamanoCamara.Y*0.16f);

		// The flower logo starts at x 0 and is moved by its alignment; the title is then placed
		// from the logo's size.
		logoFlor = new Logotipo(iLogoFlorColours, iTempX, iTempY, this);
		logoFlor.Alineado(-0.25f,0.50f);

		String sTempTitulo = "ACUMULA PUNTOS";
		if (Ing){
			sTempTitulo = "POINT ACCUMULATOR";
		}
		if (Fra){
			sTempTitulo = "ACCUMULE DES POINTS";
		}

		iTempX = (int)(logoFlor.getX() + logoFlor.getWidth()*1.1f);
		iTempY = (int)(logoFlor.getY() + logoFlor.getHeight()*0.50f);
		// Title placed 10% of the logo's width to its right, level with the logo's middle height.
		Ttitulo = new Texto(sTempTitulo, EncabezadoH2, iTempX, iTempY, this);
		Ttitulo.Alineado(0.0f,0.45f);
		Ttitulo.setColor(0.0f, 0.0f, 0.0f, 1.0f);

		iTempX = (int)(TamanoCamara.X*0.50f);
		iTempY = (int)(TamanoCamara.Y*0.29f);
		String sTempjugar = "JUGAR";
		if (Ing){
			sTempjugar = "PLAY";
		}
		if (Gal){
			sTempjugar = "XOGAR";
		}
		if (Fra){
			sTempjugar = "JOUER";
		}
		// Starts disabled and slightly transparent; menuJuegos sets it to normal once the ranking
		// panel reports active.
		botonAcumulaJugar = new Boton(iBotonJuego[0], sTempjugar, null, iTempX, iTempY, false, this);
		botonAcumulaJugar.Alineado(0.5f,0.5f);
		botonAcumulaJugar.setalpha(0.82f);
		botonAcumulaJugar.setDesactivo();

		// RecogerDatos returns a new array when rows exist. Otherwise the table falls back to a
		// copy of the defaults, and a separate array keeps later slot writes away from
		// TablaPuntuacionPredef.
		TablaModoPuntos = RecogerDatos(BDColours, "ModoPuntos", TablaModoPuntos);
		if (TablaModoPuntos == null ){
			TablaModoPuntos = TablaPuntuacionPredef.clone();
		}else if (TablaModoPuntos[TablaModoPuntos.length-1] == null ) {
			TablaModoPuntos = TablaPuntuacionPredef.clone();
		}

		// Stored and default tables are in descending order. The last entry is the lowest score to
		// beat for the new-record popup, and the first is the record the share button sends.
		iPuntuacionMasBaja = TablaModoPuntos[TablaModoPuntos.length-1].Valor;
		iPuntuacionMasAlta = TablaModoPuntos[0].Valor;

		iTempX = (int)(TamanoCamara.X/2);
		// The ranking panel is centred 1.6 play-button heights below the button's y.
		iTempY = (int)(botonAcumulaJugar.Y() + botonAcumulaJugar.getHeight()*1.6f);
		ranking = new Ranking(TablaModoPuntos, iRanking, iTempX, iTempY, this);
		ranking.setActivo();

		iTempX = (int)(TamanoCamara.X*0.36f);
		// This row is shared by the share and ranking buttons.
		iTempY = (int)(TamanoCamara.Y*0.77f);
		botonCompartir = new Boton(iBotonMenuCompartir, null, null, iTempX, iTempY, false, this);
		botonCompartir.Alineado(0.5f,0.5f);
		botonCompartir.setalpha(1.0f);
		String sTempTrank = "Compartir";
		if (Ing){
			sTempTrank = "Share";
		}
		if (Fra){
			sTempTrank = "Partager";
		}
		// Caption centred under the share button, 1.1 button heights below its top.
		tCompartir = new Texto(sTempTrank, TextoTutorial, botonCompartir.getX()+botonCompartir.getWidth()/2, botonCompartir.getY()+botonCompartir.getHeight()*1.1f, false, this);
		tCompartir.Alineado(0.5f,0.5f);
		tCompartir.setColor(0.0f, 0.0f, 0.0f);

		iTempX = (int)(TamanoCamara.X*0.64f);
		botonRanking = new Boton(iBotonRanking, null, null, iTempX, iTempY, false, this);
		botonRanking.Alineado(0.5f,0.5f);
		botonRanking.setalpha(1.0f);
		sTempTrank = "Ranking mundial";
		if (Gal){
			sTempTrank = "Posición mundial";
		}
		if (Ing){
			sTempTrank = "World Ranking";
		}
		if (Fra){
			sTempTrank = "Classement mondiale";
		}
		tRanking = new Texto(sTempTrank, TextoTutorial, botonRanking.getX()+botonRanking.getWidth()/2, botonRanking.getY()+botonRanking.getHeight()*1.1f, false, this);
		tRanking.Alineado(0.5f,0.5f);
		tRanking.setColor(0.0f, 0.0f, 0.0f);


		// Manual stays for Spanish, English and Galician; only French changes it.
		String sTempTutorial = "Manual";
		if(Fra){
			sTempTutorial = "Manuel";
		}
		iTempX = (int)(TamanoCamara.X*0.36f);
		iTempY = (int)(TamanoCamara.Y*0.94f);
		botonTutorial = new Boton(iBotonTutorial, sTempTutorial, null, iTempX, iTempY, false, true, this);
		botonTutorial.Alineado(0.5f,0.5f);
		botonTutorial.setalpha(1.0f);

		iTempX = (int)(TamanoCamara.X*0.64f);
		sTempTutorial = "Práctica";
		if(Ing){
			sTempTutorial = "Practice";
		}
		if(Fra){
			sTempTutorial = "Pratiquer";
		}
		// The practice button shares the bottom row, at 94% of the height, with the manual button.
		botonPractica = new Boton(iBotonPractica, sTempTutorial, null, iTempX, iTempY, false, true, this);
		botonPractica.Alineado(0.5f,0.5f);
		
		iTempX = (int)(TamanoCamara.X);
		iTempY = (int)(TamanoCamara.Y);
		// The back button starts disabled; menuJuegos enables it together with the play button.
		botonVolver = new Boton(iBotonVolver, null, null, iTempX, iTempY, false, this);
		botonVolver.Alineado(1.1f,1.1f);
		botonVolver.setalpha(0.82f);
		botonVolver.setDesactivo();
		
		// iTempX and iTempY still hold the camera size from the back button, so half of each
		// centres the five full-screen intro pages; the pages depend on that order. They stay
		// hidden until the tutorial starts.
		BotonIntroAcumula01 = new Boton (iIntroAcumula01,null, null, iTempX/2, iTempY/2, true, this);
		BotonIntroAcumula01.setVisible(false);
		BotonIntroAcumula01.setScale(scaleX, scaleY);
		BotonIntroAcumula01.Alineado(0.5f,0.5f);

		BotonIntroAcumula02 = new Boton (iIntroAcumula02,null, null, iTempX/2, iTempY/2, true, this);
		BotonIntroAcumula02.setVisible(false);
		BotonIntroAcumula02.setScale(scaleX, scaleY);
		BotonIntroAcumula02.Alineado(0.5f,0.5f);

		BotonIntroAcumula03 = new Boton (iIntroAcumula03,null, null, iTempX/2, iTempY/2, true, this);
		BotonIntroAcumula03.setVisible(false);
		BotonIntroAcumula03.setScale(scaleX, scaleY);
		BotonIntroAcumula03.Alineado(0.5f,0.5f);

		BotonIntroAcumula04 = new Boton (iIntroAcumula04,null, null, iTempX/2, iTempY/2, true, this);
		BotonIntroAcumula04.setVisible(false);
		BotonIntroAcumula04.setScale(scaleX, scaleY);
		BotonIntroAcumula04.Alineado(0.5f,0.5f);

		BotonIntroAcumula05 = new Boton (iIntroAcumula05,null, null, iTempX/2, iTempY/2, true, this);
		BotonIntroAcumula05.setVisible(false);
		BotonIntroAcumula05.setScale(scaleX, scaleY);
		BotonIntroAcumula05.Alineado(0.5f,0.5f);

		// Tutorial lines are created with Spanish text and hidden; menuJuegos replaces the text
		// for the chosen language when the tutorial opens.
		String tempTutorialTexto = "Bienvenido a Acumula puntos.";
		LineaTutorial1 = new Texto(tempTutorialTexto, TextoTutorial, TamanoCamara.X/2, TamanoCamara.Y*0.60f, true, this);
		LineaTutorial1.setVisible(false);
		LineaTutorial1.Alineado(0.5f,0.5f);
		LineaTutorial1.setColor(0.0f, 0.0f, 0.0f);
		tempTutorialTexto = "Para jugar, pulsa los botones";
		LineaTutorial2 = new Texto(tempTutorialTexto, TextoTutorial, TamanoCamara.X/2, TamanoCamara.Y*0.64f, true, this);
		LineaTutorial2.setVisible(false);
		LineaTutorial2.Alineado(0.5f,0.5f);
		LineaTutorial2.setColor(0.0f, 0.0f, 0.0f);
		tempTutorialTexto = "haciendo combinaciones de 2 a";
		LineaTutorial3 = new Texto(tempTutorialTexto, TextoTutorial, TamanoCamara.X/2, TamanoCamara.Y*0.68f, true, this);
		LineaTutorial3.setVisible(false);
		LineaTutorial3.Alineado(0.5f,0.5f);
		LineaTutorial3.setColor(0.0f, 0.0f, 0.0f);
		tempTutorialTexto = "4 colores iguales.";
		LineaTutorial4 = new Texto(tempTutorialTexto, TextoTutorial, TamanoCamara.X/2, TamanoCamara.Y*0.72f, true, this);
		LineaTutorial4.setVisible(false);
		LineaTutorial4.Alineado(0.5f,0.5f);
		LineaTutorial4.setColor(0.0f, 0.0f, 0.0f);
		tempTutorialTexto = "Púlsalos al mismo tiempo, o";
		LineaTutorial5 = new Texto(tempTutorialTexto, TextoTutorial, TamanoCamara.X/2, TamanoCamara.Y*0.76f, true, this);
		LineaTutorial5.setVisible(false);
		LineaTutorial5.Alineado(0.5f,0.5f);
		LineaTutorial5.setColor(0.0f, 0.0f, 0.0f);
		tempTutorialTexto = "rápidamente uno tras otro.";
		LineaTutorial6 = new Texto(tempTutorialTexto, TextoTutorial, TamanoCamara.X/2, TamanoCamara.Y*0.80f, true, this);
		LineaTutorial6.setVisible(false);
		LineaTutorial6.Alineado(0.5f,0.5f);
		LineaTutorial6.setColor(0.0f, 0.0f, 0.0f);

		// Special-item descriptions, three lines for each of seven items. Spanish is the default,
		// replaced for Galician, English or French.
		String LineaEspecial1Temp = "Al usarlo, todos los botones";
		String LineaEspecial2Temp = "del juego serán del color de";
		String LineaEspecial3Temp = "la combinación.";
		String LineaEspecial4Temp = "Multiplica por 2 los puntos";
		String LineaEspecial5Temp = "del combo. Se puede combinar";
		String LineaEspecial6Temp = "con otros especiales.";
		String LineaEspecial7Temp = "Oscurece de forma intermitente";
		String LineaEspecial8Temp = "los botones. Solo aparece en";
		String LineaEspecial9Temp = "los especiales '?'.";
		String LineaEspecial10Temp = "Añade 100 puntos extra a los";
		String LineaEspecial11Temp = "puntos obtenidos en la";
		String LineaEspecial12Temp = "combinación.";
		String LineaEspecial13Temp = "Te quita 50 puntos, ten cuidado";
		String LineaEspecial14Temp = "de no combinarlo con un";
		String LineaEspecial15Temp = "especial x2.";
		String LineaEspecial16Temp = "Te añade 10 segundos al reloj.";
		String LineaEspecial17Temp = "Si lo ves, no dudes en usarlo.";
		String LineaEspecial18Temp = "";
		String LineaEspecial19Temp = "Al usarlo puede darte";
		String LineaEspecial20Temp = "cualquiera de los anteriores.";
		String LineaEspecial21Temp = "Aparece de vez en cuando.";
		if (Gal){
			LineaEspecial1Temp = "O usalo, todos os botons";
			LineaEspecial2Temp = "do xogo serán da mesma";
			LineaEspecial3Temp = "cor que a combinación.";
			LineaEspecial4Temp = "Multiplica por 2 os puntos";
			LineaEspecial5Temp = "do combo. Podese combinar";
			LineaEspecial6Temp = "con outros especiais.";
			LineaEspecial7Temp = "Escurece de maneira intermitente";
			LineaEspecial8Temp = "os botons. So aparecen nos";
			LineaEspecial9Temp = "especiais '?'.";
			LineaEspecial10Temp = "Achega 100 puntos extra";
			LineaEspecial11Temp = "os puntos obtidos na";
			LineaEspecial12Temp = "combinación.";
			LineaEspecial13Temp = "Quitate 50 puntos, ten coidado";
			LineaEspecial14Temp = "de non mesturalo co";
			LineaEspecial15Temp = "especial x2.";
			LineaEspecial16Temp = "Engade 10 segundos o reloxo.";
			LineaEspecial17Temp = "Se o ves, non o dudes, usao.";
			LineaEspecial18Temp = "";
			LineaEspecial19Temp = "O usalo pode darche calquera";
			LineaEspecial20Temp = "dos previos.";
			LineaEspecial21Temp = "";
		}
		if (Ing){
			LineaEspecial1Temp = "When using it, all the game";
			LineaEspecial2Temp = "buttons will turn the same";
			LineaEspecial3Temp = "colour as the combination one.";
			LineaEspecial4Temp = "It multiplies by two the";
			LineaEspecial5Temp = "combo points. It can be combined";
			LineaEspecial6Temp = "with other special buttons.";
			LineaEspecial7Temp = "It darkens the buttons in flashes.";
			LineaEspecial8Temp = "It only appears in the";
			LineaEspecial9Temp = "special buttons.";
			LineaEspecial10Temp = "It adds 100 extra points to";
			LineaEspecial11Temp = "the ones obtained in the";
			LineaEspecial12Temp = "combination.";
			LineaEspecial13Temp = "It takes away 50 points.";
			LineaEspecial14Temp = "Be careful not to combine";
			LineaEspecial15Temp = "it with a x2 special.";
			LineaEspecial16Temp = "It adds 10 seconds to the clock.";
			LineaEspecial17Temp = "If you see it, do not hesitate";
			LineaEspecial18Temp = "to use it.";
			LineaEspecial19Temp = "When using it, it can give";
			LineaEspecial20Temp = "you any special button.";
			LineaEspecial21Temp = "";
		}
		if (Fra){
			LineaEspecial1Temp = "Quand tu l'utilise, tous les";
			LineaEspecial2Temp = "boutons du jeu deviendront du";
			LineaEspecial3Temp = "couleur de la combinaison.";
			LineaEspecial4Temp = "Double les points du combo.";
			LineaEspecial5Temp = "Il peut être combiné avec";
			LineaEspecial6Temp = "d'autres boutons spéciaux.";
			LineaEspecial7Temp = "Il fonce de façon intermittente";
			LineaEspecial8Temp = "les boutons. Il ne apparaît que";
			LineaEspecial9Temp = "dans les boutons spéciaux.";
			LineaEspecial10Temp = "Il ajoute 100 points";
			LineaEspecial11Temp = "supplémentaires aux points";
			LineaEspecial12Temp = "gagnés dans la combinaison.";
			LineaEspecial13Temp = "Il enlève 50 points. Fais";
			LineaEspecial14Temp = "attention et ne le combines pas";
			LineaEspecial15Temp = "avec les boutons spéciaux x2.";
			LineaEspecial16Temp = "Il ajoute 10 secondes à";
			LineaEspecial17Temp = "l'horloge. Si tu le vois,";
			LineaEspecial18Temp = "n'hésite pas à l'utiliser.";
			LineaEspecial19Temp = "Quand tu l'utilise, il peut";
			LineaEspecial20Temp = "devenir n'importe quel bouton";
			LineaEspecial21Temp = "spécial.";
		}

		LineaEspecial1 = new Texto(LineaEspecial1Temp, TextoTutorial, (TamanoCamara.X*0.36f), (0.055f*TamanoCamara.Y), true, this);
		LineaEspecial1.setVisible(false);
		LineaEspecial1.Alineado(0.0f,0.5f);
		LineaEspecial1.setColor(0.0f, 0.0f, 0.0f);

		LineaEspecial2 = new Texto(LineaEspecial2Temp, TextoTutorial, (TamanoCamara.X*0.36f), (TamanoCamara.Y*0.085f), true, this);
		LineaEspecial2.setVisible(false);
		LineaEspecial2.Alineado(0.0f,0.5f);
		LineaEspecial2.setColor(0.0f, 0.0f, 0.0f);

		LineaEspecial3 = new Texto(LineaEspecial3Temp, TextoTutorial, (TamanoCamara.X*0.36f), (TamanoCamara.Y*0.115f), true, this);
		LineaEspecial3.setVisible(false);
		LineaEspecial3.Alineado(0.0f,0.5f);
		LineaEspecial3.setColor(0.0f, 0.0f, 0.0f);

		LineaEspecial4 = new Texto(LineaEspecial4Temp, TextoTutorial, (TamanoCamara.X*0.36f), (TamanoCamara.Y*0.195f), true, this);
		LineaEspecial4.setVisible(false);
		LineaEspecial4.Alineado(0.0f,0.5f);
		LineaEspecial4.setColor(0.0f, 0.0f, 0.0f);

		LineaEspecial5 = new Texto(LineaEspecial5Temp, TextoTutorial, (TamanoCamara.X*0.36f), (TamanoCamara.Y*0.225f), true, this);
		LineaEspecial5.setVisible(false);
		LineaEspecial5.Alineado(0.0f,0.5f);
		LineaEspecial5.setColor(0.0f, 0.0f, 0.0f);

		LineaEspecial6 = new Texto(LineaEspecial6Temp, TextoTutorial, (TamanoCamara.X*0.36f), (TamanoCamara.Y*0.255f), true, this);
		LineaEspecial6.setVisible(false);
		LineaEspecial6.Alineado(0.0f,0.5f);
		LineaEspecial6.setColor(0.0f, 0.0f, 0.0f);

		LineaEspecial7 = new Texto(LineaEspecial7Temp, TextoTutorial, (TamanoCamara.X*0.36f), (TamanoCamara.Y*0.335f), true, this);
		LineaEspecial7.setVisible(false);
		LineaEspecial7.Alineado(0.0f,0.5f);
		LineaEspecial7.setColor(0.0f, 0.0f, 0.0f);

		LineaEspecial8 = new Texto(LineaEspecial8Temp, TextoTutorial, (TamanoCamara.X*0.36f), (TamanoCamara.Y*0.365f), true, this);
		LineaEspecial8.setVisible(false);
		LineaEspecial8.Alineado(0.0f,0.5f);
		LineaEspecial8.setColor(0.0f, 0.0f, 0.0f);

		LineaEspecial9 = new Texto(LineaEspecial9Temp, TextoTutorial, (TamanoCamara.X*0.36f), (TamanoCamara.Y*0.395f), true, this);
		LineaEspecial9.setVisible(false);
		LineaEspecial9.Alineado(0.0f,0.5f);
		LineaEspecial9.setColor(0.0f, 0.0f, 0.0f);

		LineaEspecial10 = new Texto(LineaEspecial10Temp, TextoTutorial, (TamanoCamara.X*0.36f), (TamanoCamara.Y*0.475f), true, this);
		LineaEspecial10.setVisible(false);
		LineaEspecial10.Alineado(0.0f,0.5f);
		LineaEspecial10.setColor(0.0f, 0.0f, 0.0f);

		LineaEspecial11 = new Texto(LineaEspecial11Temp, TextoTutorial, (TamanoCamara.X*0.36f), (TamanoCamara.Y*0.505f), true, this);
		LineaEspecial11.setVisible(false);
		LineaEspecial11.Alineado(0.0f,0.5f);
		LineaEspecial11.setColor(0.0f, 0.0f, 0.0f);

		LineaEspecial12 = new Texto(LineaEspecial12Temp, TextoTutorial, (TamanoCamara.X*0.36f), (TamanoCamara.Y*0.535f), true, this);
		LineaEspecial12.setVisible(false);
		LineaEspecial12.Alineado(0.0f,0.5f);
		LineaEspecial12.setColor(0.0f, 0.0f, 0.0f);

		LineaEspecial13 = new Texto(LineaEspecial13Temp, TextoTutorial, (TamanoCamara.X*0.36f), (TamanoCamara.Y*0.61f), true, this);
		LineaEspecial13.setVisible(false);
		LineaEspecial13.Alineado(0.0f,0.5f);
		LineaEspecial13.setColor(0.0f, 0.0f, 0.0f);

		LineaEspecial14 = new Texto(LineaEspecial14Temp, TextoTutorial, (TamanoCamara.X*0.36f), (TamanoCamara.Y*0.64f), true, this);
		LineaEspecial14.setVisible(false);
		LineaEspecial14.Alineado(0.0f,0.5f);
		LineaEspecial14.setColor(0.0f, 0.0f, 0.0f);

		LineaEspecial15 = new Texto(LineaEspecial15Temp, TextoTutorial, (TamanoCamara.X*0.36f), (TamanoCamara.Y*0.67f), true, this);
		LineaEspecial15.setVisible(false);
		LineaEspecial15.Alineado(0.0f,0.5f);
		LineaEspecial15.setColor(0.0f, 0.0f, 0.0f);

		LineaEspecial16 = new Texto(LineaEspecial16Temp, TextoTutorial, (TamanoCamara.X*0.36f), (TamanoCamara.Y*0.75f), true, this);
		LineaEspecial16.setVisible(false);
		LineaEspecial16.Alineado(0.0f,0.5f);
		LineaEspecial16.setColor(0.0f, 0.0f, 0.0f);

		LineaEspecial17 = new Texto(LineaEspecial17Temp, TextoTutorial, (TamanoCamara.X*0.36f), (TamanoCamara.Y*0.78f), true, this);
		LineaEspecial17.setVisible(false);
		LineaEspecial17.Alineado(0.0f,0.5f);
		LineaEspecial17.setColor(0.0f, 0.0f, 0.0f);

		LineaEspecial18 = new Texto(LineaEspecial18Temp, TextoTutorial, (TamanoCamara.X*0.36f), (TamanoCamara.Y*0.81f), true, this);
		LineaEspecial18.setVisible(false);
		LineaEspecial18.Alineado(0.0f,0.5f);
		LineaEspecial18.setColor(0.0f, 0.0f, 0.0f);

		LineaEspecial19 = new Texto(LineaEspecial19Temp, TextoTutorial, (TamanoCamara.X*0.36f), (TamanoCamara.Y*0.89f), true, this);
		LineaEspecial19.setVisible(false);
		LineaEspecial19.Alineado(0.0f,0.5f);
		LineaEspecial19.setColor(0.0f, 0.0f, 0.0f);

		LineaEspecial20 = new Texto(LineaEspecial20Temp, TextoTutorial, (TamanoCamara.X*0.36f), (TamanoCamara.Y*0.92f), true, this);
		LineaEspecial20.setVisible(false);
		LineaEspecial20.Alineado(0.0f,0.5f);
		LineaEspecial20.setColor(0.0f, 0.0f, 0.0f);

		LineaEspecial21 = new Texto(LineaEspecial21Temp, TextoTutorial, (TamanoCamara.X*0.36f), (TamanoCamara.Y*0.95f), true, this);
		LineaEspecial21.setVisible(false);
		LineaEspecial21.Alineado(0.0f,0.5f);
		LineaEspecial21.setColor(0.0f, 0.0f, 0.0f);

		// Tells menuJuegos, juego_Init and the share text which mode this menu belongs to.
		ModoJuego = modojuego.AcumulaPuntos;
		
		// Retries a score stored while offline for this mode, if auto-login is on.
		reenviodePuntos();

		ZonaPrograma = zona.menuJuegos;
		PreZonaPrograma = zona.menuJuegos;
	}

	// ===========================================================
	// Fields
	// ===========================================================

	/**
	 * El pixel 0,0 se encuentra en la esquina izquierda superior de la
	 * interfaz. X es la horizontal. Y es la vertical.
	 */
	public Vector2 TamanoCamara;

	/**
	 * Las zonas indican en que estado se encuentra el juego para que
	 * dependiendo del acto que se produzca en el juego se realize mediante el
	 * switch una accion diferente.
	 */
	zona ZonaPrograma = zona.brinelixInit;
	/**
	 * La zona es algo previo que da información al juego de la accion que se va
	 * a realizar. A veces la zona es desconocida (por ejemplo al inicar el
	 * juego) y se requiera un estado previo para saber hacia donde se debe
	 * actualizar. Siempre sera del mismo tipo que la zonaPrograma.
	 */
	zona PreZonaPrograma = zona.brinelixInit;

	/**
	 * iFase es la variables que almacena la cantidad de fases que se han
	 * desbloqueado.
	 */
	int iFasesReto = 0;
	
	/**
	 * pagina es la variable que indica cual de las paginas del menu de retos se esta mostrando. 0 es la pagina primera.
	 */
	int iPagina = 0;

	/**
	 * logotipomini es el elemento que muestra la imagen del logotipo de un
	 * tamaño considerablemente mas pequeño al del menu principal.
	 */
	Logotipo logotipomini;

	// ===========================================================
	// Methods
	// ===========================================================

// Iniciar menuRetos.	

	void menuRetos_Init() {
		
		// Reconoce los logros conseguidos para este juego.
		EnviarLogros();
		// FasesReto counts unlocked challenges; the store is open only around this single read.
		BDColours.AbrirBD();
		//Lectura de las fases de retos completadas.
		iFasesReto = BDColours.ReadNombre("ModoRetos", "FasesReto");
		BDColours.CerrarBD();
		// El logotipo del juego
		if (logotipomini == null) {
			logotipomini = new Logotipo(iLogotipoMini, (int) (TamanoCamara.X / 2), (int) (TamanoCamara.Y * 0.22f), MainActivity.this);
			logotipomini.Alineado(0.5f, 0.5f);
		}
		
		int CentroVertical;
		// The first row of challenge buttons sits at 42% of the height.
		CentroVertical = (int) (TamanoCamara.Y * 0.42f);

		//Lista de botonRetos, en dos filas de tres
			
		botonRetos = new BotonRetos[6];
		
		// Buttons 1 to 5 are placed from this button's position and size, directly or through
		// buttons 1 to 3, so it must be built first; all six use the same image.
		botonRetos[0] = new BotonRetos(iIconoRetos, "1", null, 15, CentroVertical, false, this);			
		
		// Button 2 is centred: for a button w wide on a 480 camera, x = 240 - w / 2.
		botonRetos[1] = new BotonRetos(iIconoRetos, "2", null,
				(int) (TamanoCamara.X / 2 - botonRetos[0].getWidth() / 2),
				CentroVertical, false, this);
		
		// Button 3 keeps the same 15-pixel margin on the right that button 1 keeps on the left.
		botonRetos[2] = new BotonRetos(iIconoRetos, "3", null,
				TamanoCamara.X - botonRetos[0].getWidth() - 15,
				CentroVertical, false, this);
		
		// The second row sits 1.1 button heights below the first and reuses the first row's x
		// positions.
		botonRetos[3] = new BotonRetos(iIconoRetos, "4", null,
				botonRetos[0].getX(), (int) (CentroVertical + 1.1f
						* botonRetos[0].getHeight()), false, this);
		
		botonRetos[4] = new BotonRetos(iIconoRetos, "5", null, botonRetos[1].getX(),
				botonRetos[3].getY(), false, this);
		botonRetos[5] = new BotonRetos(iIconoRetos, "6", null, botonRetos[2].getX(),
				botonRetos[3].getY(), false, this);
		
		
		// Challenge i is playable when i is at most the unlocked count: with FasesReto 0 only the
		// first button, with 2 the first three.
		for (int i = 0; i < botonRetos.length; i++) {
			if (iFasesReto >= i)
				botonRetos[i].setJugable();
		}
		
		botonVolver = new Boton(iBotonVolver, null, null, (int) TamanoCamara.X,
				(int) TamanoCamara.Y, false, this);
		botonVolver.Alineado(1.3f, 1.3f);
		
		// Both arrows sit at the centre x, level with the back button's vertical middle; their
		// alignments push the left arrow left of centre and the right arrow right of it.
		RetoFlechaIzq = new Boton(iIconoFlechaIzq, null, null, (int) (TamanoCamara.X/2), (int)(botonVolver.getY()+(botonVolver.getHeight()/2)), false, this);
		RetoFlechaIzq.Alineado(1.3f, 0.5f);
		
		RetoFlechaDer = new Boton(iIconoFlechaDer, null, null, (int) (TamanoCamara.X/2), (int)(botonVolver.getY()+(botonVolver.getHeight()/2)), false, this);
		RetoFlechaDer.Alineado(-0.3f, 0.5f);
		
		//Inicia en la pagina 0.
		iPagina=0;
		// Ajustar elementos.
	
		mMainScene.sortChildren();
		// Sorts both scene and HUD so the new objects are drawn in z order.
		hud.sortChildren();
		// No ranking is built for this mode, so the zone check at the end of menuJuegos finds
		// ranking null and leaves as soon as a zone is requested.
		ModoJuego = modojuego.Retos;
		ZonaPrograma = zona.menuJuegos;
		PreZonaPrograma = zona.menuJuegos;
	}

    /*Todo lo de ModoApagalo*/

    // Builds the Apágalo menu: background, logo, title, buttons, ranking and the hidden tutorial texts.
    void menuApagalo_Init() {
        // Same steps as menuAcumula_Init, with the Apágalo texts, the second mode image and the
        // ModoApagalo table.
        BannerNegro.setVisible(true);
        ReintentoOnceAutologin = true;
        bPractica = false;
        EnviarLogros();
        int iPosX, iPosY;
        iPosX = (int) (TamanoCamara.X / 2.0f);
        iPosY = (int) (TamanoCamara.Y / 2.0f);
        FondoMenuApagalo = new Fondo(iFondoMenuApagalo, iPosX, iPosY, this, scaleX, scaleY);
        iPosY = (int) (TamanoCamara.Y * 0.16f);
        logoFlor = new Logotipo(iLogoFlorColours, 0, iPosY, this);
        logoFlor.Alineado(-0.25f, 0.5f);
        String sTitulo = "APÁGALO";
        if (Gal)
            sTitulo = "APAGAO";
        if (Ing)
            sTitulo = "SWITCH' EM OFF";
        if (Fra)
            sTitulo = "ÉTEINS-LE";
        iPosX = (int) (logoFlor.getX() + logoFlor.getWidth() * 1.1f);
        iPosY = (int) (logoFlor.getY() + logoFlor.getHeight() * 0.5f);
        Ttitulo = new Texto(sTitulo, EncabezadoH2, iPosX, iPosY, this);
        Ttitulo.Alineado(0, 0.45f);
        Ttitulo.setColor(0, 0, 0, 1);
        iPosX = (int) (TamanoCamara.X * 0.5f);
        iPosY = (int) (TamanoCamara.Y * 0.29f);
        String sNombre = "JUGAR";
        if (Ing)
            sNombre = "PLAY";
        if (Gal)
            sNombre = "XOGAR";
        if (Fra)
            sNombre = "JOUER";
        botonApagaloJugar = new Boton(iBotonJuego[1], sNombre, null, iPosX, iPosY, false, this);
        botonApagaloJugar.Alineado(0.5f, 0.5f);
        botonApagaloJugar.setalpha(0.82f);
        botonApagaloJugar.setDesactivo();
        // The || stops after the null test, so the last-entry check runs only on an array.
        TablaModoApagalo = RecogerDatos(BDColours, "ModoApagalo", TablaModoApagalo);
        if (TablaModoApagalo == null || TablaModoApagalo[TablaModoApagalo.length - 1] == null)//Vamos a ver SI hay datos anteriores, y SI NO AHY pos los creamos.
        {
            //Apagalo
            TablaModoApagalo = TablaPuntuacionPredef.clone();
        }
        // Last entry is the lowest score to beat and the first is the shared record, as in the
        // Acumula menu.
        iPuntuacionMasBaja = TablaModoApagalo[TablaModoApagalo.length - 1].Valor;
        iPuntuacionMasAlta = TablaModoApagalo[0].Valor;
        iPosX = (int) (TamanoCamara.X / 2.0f);
        iPosY = (int) (botonApagaloJugar.Y() + botonApagaloJugar.getHeight() * 1.6f);
        ranking = new Ranking(TablaModoApagalo, iRanking, iPosX, iPosY, this);
        ranking.setActivo();
        // Share and world-ranking buttons sit side by side at 36% and 64% of the width, both at
        // 77% of the height.
        iPosX = (int) (TamanoCamara.X * 0.36f);
        iPosY = (int) (TamanoCamara.Y * 0.77f);
        botonCompartir = new Boton(iBotonMenuCompartir, null, null, iPosX, iPosY, false, this);
        botonCompartir.Alineado(0.5f, 0.5f);
        botonCompartir.setalpha(1.0f);
        sNombre = "Compartir";
        if (Ing)
            sNombre = "Share";
        if (Fra)
            sNombre = "Partager";
        tCompartir = new Texto(sNombre, TextoTutorial, botonCompartir.getX()
                + (botonCompartir.getWidth() / 2.0f),
                botonCompartir.getY()
                        + (botonCompartir.getHeight() * 1.1f), false, this);
        tCompartir.Alineado(0.5f, 0.5f);
        tCompartir.setColor(0.0f, 0.0f, 0.0f);
        iPosX = (int) (TamanoCamara.X * 0.64f);
        botonRanking = new Boton(iBotonRanking, null, null, iPosX, iPosY, false, this);
        botonRanking.Alineado(0.5f, 0.5f);
        botonRanking.setalpha(1.0f);
        sNombre = "Ranking mundial";
        if (Gal)
            sNombre = "Posición mundial";
        if (Ing)
            sNombre = "World Ranking";
        if (Fra)
            sNombre = "Classement mondiale";
        tRanking = new Texto(sNombre, TextoTutorial, botonRanking.getX()
                + (botonRanking.getWidth() / 2.0f),
                botonRanking.getY()
                        + (botonRanking.getHeight() * 1.1f), false, this);
        tRanking.Alineado(0.5f, 0.5f);
        tRanking.setColor(0.0f, 0.0f, 0.0f);
        sNombre = "Manual";
        if (Fra)
        {
            sNombre = "Manuel";
        }
        iPosX = (int) (TamanoCamara.X * 0.36f);
        iPosY = (int) (TamanoCamara.Y * 0.94f);
        botonTutorial = new Boton(iBotonTutorial, sNombre, null, iPosX, iPosY, false, true, this);
        botonTutorial.Alineado(0.5f, 0.5f);
        botonTutorial.setalpha(1.0f);
        sNombre = "Práctica";
        if (Ing)
            sNombre = "Practice";
        if (Fra)
            sNombre = "Pratiquer";
        iPosX = (int) (TamanoCamara.X * 0.64f);
        botonPractica = new Boton(iBotonPractica, sNombre, null, iPosX, iPosY, false, true, this);
        botonPractica.Alineado(0.5f, 0.5f);
        iPosX = (int) TamanoCamara.X;
        iPosY = (int) TamanoCamara.Y;
        botonVolver = new Boton(iBotonVolver, null, null, iPosX, iPosY, false, this);
        botonVolver.Alineado(1.1f, 1.1f);
        botonVolver.setalpha(0.82f);
        botonVolver.setDesactivo();
        // iPosX and iPosY hold the camera size from the back button at this point, so half of each
        // centres the intro pages.
        BotonIntroApagalo01 = new Boton(iIntroApagalo01, null, null, iPosX / 2, iPosY / 2, true, this);
        BotonIntroApagalo01.setVisible(false);
        BotonIntroApagalo01.setScale(scaleX, scaleY);
        BotonIntroApagalo01.Alineado(0.5f, 0.5f);
        BotonIntroApagalo02 = new Boton(iIntroApagalo02, null, null, iPosX / 2, iPosY / 2, true, this);
        BotonIntroApagalo02.setVisible(false);
        BotonIntroApagalo02.setScale(scaleX, scaleY);
        BotonIntroApagalo02.Alineado(0.5f, 0.5f);
        BotonIntroApagalo03 = new Boton(iIntroApagalo03, null, null, iPosX / 2, iPosY / 2, true, this);
        BotonIntroApagalo03.setVisible(false);
        BotonIntroApagalo03.setScale(scaleX, scaleY);
        BotonIntroApagalo03.Alineado(0.5f, 0.5f);
        BotonIntroApagalo04 = new Boton(iIntroApagalo04, null, null, iPosX / 2, iPosY / 2, true, this);
        BotonIntroApagalo04.setVisible(false);
        BotonIntroApagalo04.setScale(scaleX, scaleY);
        BotonIntroApagalo04.Alineado(0.5f, 0.5f);
        BotonIntroApagalo05 = new Boton(iIntroApagalo05, null, null, iPosX / 2, iPosY / 2, true, this);
        BotonIntroApagalo05.setVisible(false);
        BotonIntroApagalo05.setScale(scaleX, scaleY);
        BotonIntroApagalo05.Alineado(0.5f, 0.5f);
        // The tutorial lines start in Spanish and hidden; menuJuegos sets the chosen language's
        // text when the tutorial opens.
        LineaTutorial1 = new Texto("Bienvenido a Apágalo.", TextoTutorial, TamanoCamara.X / 2.0f, TamanoCamara.Y * 0.6f, true, this);
        LineaTutorial1.setVisible(false);
        LineaTutorial1.Alineado(0.5f, 0.5f);
        LineaTutorial1.setColor(0, 0, 0);
        LineaTutorial2 = new Texto("Para jugar, pulsa las bombillas", TextoTutorial, TamanoCamara.X / 2.0f, TamanoCamara.Y * 0.64f, true, this);
        LineaTutorial2.setVisible(false);
        LineaTutorial2.Alineado(0.5f, 0.5f);
        LineaTutorial2.setColor(0, 0, 0);
        LineaTutorial3 = new Texto("haciendo combinaciones de 2 a", TextoTutorial, TamanoCamara.X / 2.0f, TamanoCamara.Y * 0.68f, true, this);
        LineaTutorial3.setVisible(false);
        LineaTutorial3.Alineado(0.5f, 0.5f);
        LineaTutorial3.setColor(0, 0, 0);
        LineaTutorial4 = new Texto("4 colores iguales para apagarlas.", TextoTutorial, TamanoCamara.X / 2.0f, TamanoCamara.Y * 0.72f, true, this);
        LineaTutorial4.setVisible(false);
        LineaTutorial4.Alineado(0.5f, 0.5f);
        LineaTutorial4.setColor(0, 0, 0);
        LineaTutorial5 = new Texto("Si se iluminan todas, perderás", TextoTutorial, TamanoCamara.X / 2.0f, TamanoCamara.Y * 0.76f, true, this);
        LineaTutorial5.setVisible(false);
        LineaTutorial5.Alineado(0.5f, 0.5f);
        LineaTutorial5.setColor(0, 0, 0);
        LineaTutorial6 = new Texto("la partida.", TextoTutorial, TamanoCamara.X / 2.0f, TamanoCamara.Y * 0.8f, true, this);
        LineaTutorial6.setVisible(false);
        LineaTutorial6.Alineado(0.5f, 0.5f);
        LineaTutorial6.setColor(0, 0, 0);


        // Apágalo versions of the special descriptions speak of bulbs rather than buttons.
        String LS1 = "Al usarlo, todos las bombillas";
        String LS2 = "del juego serán del color de";
        String LS3 = "la combinación.";
        String LS4 = "Multiplica por 2 los puntos";
        String LS5 = "del combo. Se puede combinar";
        String LS6 = "con otros especiales.";
        String LS7 = "Oscurece de forma intermitente";
        String LS8 = "los botones. Solo aparece en";
        String LS9 = "los especiales '?'.";
        String LS10 = "Añade 100 puntos extra a los";
        String LS11 = "puntos obtenidos en la";
        String LS12 = "combinación.";
        String LS13 = "Te quita 50 puntos, ten cuidado";
        String LS14 = "de no combinarlo con un";
        String LS15 = "especial x2.";
        String LS16 = "Te añade 10 segundos al reloj.";
        String LS17 = "Si lo ves, no dudes en usarlo.";
        String LS18 = "";
        String LS19 = "Al usarlo puede darte";
        String LS20 = "cualquiera de los anteriores.";
        String LS21 = "Aparece de vez en cuando.";
        if (Gal) {
            LS1 = "O usalo, todas as lampadas";
            LS2 = "do xogo serán da mesma cor";
            LS3 = "que a combinación.";
            LS4 = "Multiplica por 2 os puntos";
            LS5 = "do combo. Podese combinar";
            LS6 = "con outros especiais.";
            LS7 = "Escurece de maneira intermitente";
            LS8 = "as lampadas. So aparecen nos";
            LS9 = "especiais '?'.";
            LS10 = "Achega 100 puntos extra";
            LS11 = "os puntos obtidos na";
            LS12 = "combinación.";
            LS13 = "Quitate 50 puntos, ten coidado";
            LS14 = "de non mesturalo co";
            LS15 = "especial x2.";
            LS16 = "Engade 100 milisegundos o";
            LS17 = "reloxo. Se o ves, non o dudes,";
            LS18 = "usao.";
            LS19 = "O usalo pode darche calquera";
            LS20 = "dos previos.";
            LS21 = "";
        }
        if (Ing) {
            LS1 = "When using it, all the game";
            LS2 = "bulbs will turn the same";
            LS3 = "colour as the combination one.";
            LS4 = "It multiplies by two the";
            LS5 = "combo points. It can be combined";
            LS6 = "with other special buttons.";
            LS7 = "It darkens the bulbs in flashes.";
            LS8 = "It only appears in the";
            LS9 = "special buttons.";
            LS10 = "It adds 100 extra points to";
            LS11 = "the ones obtained in the";
            LS12 = "combination.";
            LS13 = "It takes away 50 points.";
            LS14 = "Be careful not to combine";
            LS15 = "it with a x2 special.";
            LS16 = "It adds 100 miliseconds to the";
            LS17 = "clock. If you see it, do not";
            LS18 = "hesitate to use it.";
            LS19 = "When using it, it can give";
            LS20 = "you any special button.";
            LS21 = "";
        }
        if (Fra) {
            LS1 = "Quand tu l'utilise, toutes les";
            LS2 = "ampoules du jeu deviendront de";
            LS3 = "la couleur de la combinaison.";
            LS4 = "Double les points du combo.";
            LS5 = "Il peut être combiné avec";
            LS6 = "d'autres boutons spéciaux.";
            LS7 = "Il fonce de façon intermittente";
            LS8 = "les ampoules. Il ne apparaît";
            LS9 = "que dans les boutons spéciaux.";
            LS10 = "Il ajoute 100 points";
            LS11 = "supplémentaires aux points";
            LS12 = "gagnés dans la combinaison.";
            LS13 = "Il enlève 50 points. Fais";
            LS14 = "attention et ne le combines pas";
            LS15 = "avec les boutons spéciaux x2.";
            LS16 = "Il ajoute 100 millisecondes à";
            LS17 = "l'horloge. Si tu le vois,";
            LS18 = "n'hésite pas à l'utiliser.";
            LS19 = "Quand tu l'utilise, il peut";
            LS20 = "devenir n'importe quel bouton";
            LS21 = "spécial.";
        }
        LineaEspecial1 = new Texto(LS1, TextoTutorial, TamanoCamara.X * 0.36f, TamanoCamara.Y * 0.055f, true, this);
        LineaEspecial1.setVisible(false);
        LineaEspecial1.Alineado(0.0f, 0.5f);
        LineaEspecial1.setColor(0, 0, 0);

        LineaEspecial2 = new Texto(LS2, TextoTutorial, TamanoCamara.X * 0.36f, TamanoCamara.Y * 0.085f, true, this);
        LineaEspecial2.setVisible(false);
        LineaEspecial2.Alineado(0.0f, 0.5f);
        LineaEspecial2.setColor(0, 0, 0);

        LineaEspecial3 = new Texto(LS3, TextoTutorial, TamanoCamara.X * 0.36f, TamanoCamara.Y * 0.115f, true, this);
        LineaEspecial3.setVisible(false);
        LineaEspecial3.Alineado(0.0f, 0.5f);
        LineaEspecial3.setColor(0, 0, 0);

        LineaEspecial4 = new Texto(LS4, TextoTutorial, TamanoCamara.X * 0.36f, TamanoCamara.Y * 0.195f, true, this);
        LineaEspecial4.setVisible(false);
        LineaEspecial4.Alineado(0.0f, 0.5f);
        LineaEspecial4.setColor(0, 0, 0);

        LineaEspecial5 = new Texto(LS5, TextoTutorial, TamanoCamara.X * 0.36f, TamanoCamara.Y * 0.225f, true, this);
        LineaEspecial5.setVisible(false);
        LineaEspecial5.Alineado(0.0f, 0.5f);
        LineaEspecial5.setColor(0, 0, 0);

        LineaEspecial6 = new Texto(LS6, TextoTutorial, TamanoCamara.X * 0.36f, TamanoCamara.Y * 0.255f, true, this);
        LineaEspecial6.setVisible(false);
        LineaEspecial6.Alineado(0.0f, 0.5f);
        LineaEspecial6.setColor(0, 0, 0);

        LineaEspecial7 = new Texto(LS7, TextoTutorial, TamanoCamara.X * 0.36f, TamanoCamara.Y * 0.335f, true, this);
        LineaEspecial7.setVisible(false);
        LineaEspecial7.Alineado(0.0f, 0.5f);
        LineaEspecial7.setColor(0, 0, 0);

        LineaEspecial8 = new Texto(LS8, TextoTutorial, TamanoCamara.X * 0.36f, TamanoCamara.Y * 0.365f, true, this);
        LineaEspecial8.setVisible(false);
        LineaEspecial8.Alineado(0.0f, 0.5f);
        LineaEspecial8.setColor(0, 0, 0);

        LineaEspecial9 = new Texto(LS9, TextoTutorial, TamanoCamara.X * 0.36f, TamanoCamara.Y * 0.395f, true, this);
        LineaEspecial9.setVisible(false);
        LineaEspecial9.Alineado(0.0f, 0.5f);
        LineaEspecial9.setColor(0, 0, 0);

        LineaEspecial10 = new Texto(LS10, TextoTutorial, TamanoCamara.X * 0.36f, TamanoCamara.Y * 0.475f, true, this);
        LineaEspecial10.setVisible(false);
        LineaEspecial10.Alineado(0.0f, 0.5f);
        LineaEspecial10.setColor(0, 0, 0);

        LineaEspecial11 = new Texto(LS11, TextoTutorial, TamanoCamara.X * 0.36f, TamanoCamara.Y * 0.505f, true, this);
        LineaEspecial11.setVisible(false);
        LineaEspecial11.Alineado(0.0f, 0.5f);
        LineaEspecial11.setColor(0, 0, 0);

        LineaEspecial12 = new Texto(LS12, TextoTutorial, TamanoCamara.X * 0.36f, TamanoCamara.Y * 0.535f, true, this);
        LineaEspecial12.setVisible(false);
        LineaEspecial12.Alineado(0.0f, 0.5f);
        LineaEspecial12.setColor(0, 0, 0);

        LineaEspecial13 = new Texto(LS13, TextoTutorial, TamanoCamara.X * 0.36f, TamanoCamara.Y * 0.61f, true, this);
        LineaEspecial13.setVisible(false);
        LineaEspecial13.Alineado(0.0f, 0.5f);
        LineaEspecial13.setColor(0, 0, 0);

        LineaEspecial14 = new Texto(LS14, TextoTutorial, TamanoCamara.X * 0.36f, TamanoCamara.Y * 0.640f, true, this);
        LineaEspecial14.setVisible(false);
        LineaEspecial14.Alineado(0.0f, 0.5f);
        LineaEspecial14.setColor(0, 0, 0);

        LineaEspecial15 = new Texto(LS15, TextoTutorial, TamanoCamara.X * 0.36f, TamanoCamara.Y * 0.670f, true, this);
        LineaEspecial15.setVisible(false);
        LineaEspecial15.Alineado(0.0f, 0.5f);
        LineaEspecial15.setColor(0, 0, 0);

        LineaEspecial16 = new Texto(LS16, TextoTutorial, TamanoCamara.X * 0.36f, TamanoCamara.Y * 0.750f, true, this);
        LineaEspecial16.setVisible(false);
        LineaEspecial16.Alineado(0.0f, 0.5f);
        LineaEspecial16.setColor(0, 0, 0);

        LineaEspecial17 = new Texto(LS17, TextoTutorial, TamanoCamara.X * 0.36f, TamanoCamara.Y * 0.780f, true, this);
        LineaEspecial17.setVisible(false);
        LineaEspecial17.Alineado(0.0f, 0.5f);
        LineaEspecial17.setColor(0, 0, 0);

        LineaEspecial18 = new Texto(LS18, TextoTutorial, TamanoCamara.X * 0.36f, TamanoCamara.Y * 0.810f, true, this);
        LineaEspecial18.setVisible(false);
        LineaEspecial18.Alineado(0.0f, 0.5f);
        LineaEspecial18.setColor(0, 0, 0);

        LineaEspecial19 = new Texto(LS19, TextoTutorial, TamanoCamara.X * 0.36f, TamanoCamara.Y * 0.890f, true, this);
        LineaEspecial19.setVisible(false);
        LineaEspecial19.Alineado(0.0f, 0.5f);
        LineaEspecial19.setColor(0, 0, 0);

        LineaEspecial20 = new Texto(LS20, TextoTutorial, TamanoCamara.X * 0.36f, TamanoCamara.Y * 0.920f, true, this);
        LineaEspecial20.setVisible(false);
        LineaEspecial20.Alineado(0.0f, 0.5f);
        LineaEspecial20.setColor(0, 0, 0);

        LineaEspecial21 = new Texto(LS21, TextoTutorial, TamanoCamara.X * 0.36f, TamanoCamara.Y * 0.950f, true, this);
        LineaEspecial21.setVisible(false);
        LineaEspecial21.Alineado(0.0f, 0.5f);
        LineaEspecial21.setColor(0, 0, 0);

        // The mode is set before the shared menu state runs, because menuJuegos branches on it.
        ModoJuego = modojuego.Apagalo;
        reenviodePuntos();
        ZonaPrograma = zona.menuJuegos;
        PreZonaPrograma = zona.menuJuegos;
    }

    /**
     * Running state shared by the Acumula, Apágalo and challenge menus. Each frame it polls every
     * button that exists, drives the tutorial pages, and leaves through menuJuegos_Fin.
     */
    void menuJuegos(){
        // Silent sign-in is tried at most once each time a mode menu is opened. The flag is cleared
        // even when the player is already signed in, so no later pass retries it.
        if(ReintentoOnceAutologin && isAutologinActivada()){
            //Se intenta una vez por sesion.
            if(onSingInPlus == false){
                startSingInSilent();
            }
            ReintentoOnceAutologin=false;
        }

        // Releases the game-menu background on the first frame of a mode menu, when the mode
        // menu's own background already exists.
        if(FondoMenuJuegos != null) {
            FondoMenuJuegos.outMemory();
            FondoMenuJuegos = null;
        }

        // The ranking panel is updated every frame. The first frame it reports active, the play
        // and back buttons are enabled, once, guarded by ranking.UnaVez.
        if (ranking != null) {
            ranking.update();
            if(ranking.isActivo() && ranking.UnaVez == false) {
                if(botonAcumulaJugar != null
                        && botonAcumulaJugar.isNormal() == false) {
                    botonAcumulaJugar.setNormal();
                }
                if(botonApagaloJugar != null
                        && botonApagaloJugar.isNormal() == false) {
                    botonApagaloJugar.setNormal();
                }
                if(botonVolver.isNormal() == false) {
                    botonVolver.setNormal();
                }
                ranking.UnaVez = true;
            }
        }

        if(botonRetos != null){
            // The loop does not stop at the first pressed button, but that button turns off every
            // other button in the array, so a later one no longer reports isPulsado and the
            // earliest pressed index sets iFaseSeleccionada.
            for(int i = 0; i < botonRetos.length; i++){
                if(botonRetos[i].isPulsado()){
                    // The selected challenge comes from the button index alone: the third button
                    // gives 3.
                    iFaseSeleccionada = i + 1;
                    for (int y = 0; y < botonRetos.length; y++) {
                        if(y != i){//Todos a desactivo menos el pulsado.
                            botonRetos[y].setDesactivo();
                        }
                    }
                    // Hay que desactivar los demas botones...
                    if(RetoFlechaDer.isNormal()){
                        RetoFlechaDer.setDesactivo();
                    }
                    if(RetoFlechaIzq.isNormal()){
                        RetoFlechaIzq.setDesactivo();
                    }
                    if(botonVolver.isNormal()){
                        botonVolver.setDesactivo();
                    }
                    // Starts the challenge; with no ranking in this menu, the zone check at the
                    // end runs menuJuegos_Fin at once.
                    PreZonaPrograma = zona.juegoInit;
                }
            }
            if(RetoFlechaDer.isPulsado()){
                RetoFlechaDer.setNormal();
                // The page stays within 0 to 3. Pressing right on page 3 only
                // releases the arrow and leaves the labels unchanged.
                if(iPagina < 3){
                    iPagina=iPagina+1;
                    for (int y = 0; y < botonRetos.length; y++) {
                        // Labels count on from the page: on page 2 the buttons read 13 to 18.
                        botonRetos[y].setText((iPagina*6)+(y+1));
                    }
                }
            }
            if(RetoFlechaIzq.isPulsado()){
                RetoFlechaIzq.setNormal();
                if(iPagina > 0){
                    iPagina=iPagina-1;
                    for (int y = 0; y < botonRetos.length; y++) {
                        botonRetos[y].setText((iPagina*6)+(y+1));
                    }
                }
            }
        }

        if(botonCompartir != null) {
            if (botonCompartir.isPulsado()) {
                // Shares the best local score of this mode.
                BotonCompartir("TopRanking",iPuntuacionMasAlta);
                botonCompartir.setNormal();
            }
        }

        if(botonRanking != null) {
            if (botonRanking.isPulsado()) {
                // Same pattern as the achievements button: sign in and turn auto-login on when
                // needed; the leaderboard opens only on a press made while already signed in.
                if(onSingInPlus == false) {
                    setAutologinTrue();
                    startSignInIntent();
                }
                botonRanking.setNormal();
                if(onSingInPlus) {
                    Records();
                }
            }
        }

        if(botonPractica != null) {
            if (botonPractica.isPulsado()) {
                // Practice also waits for the ranking panel to finish deactivating, because the
                // zone change at the end of this method requires ranking.isDesactivo().
                if(ranking.isDesactivo() == false){
                    ranking.setDesactivo();
                }
                if(botonVolver.isNormal()) {
                    botonVolver.setDesactivo();
                }
                bPractica = true;
                PreZonaPrograma = zona.juegoInit;
            }
        }

        // Play has the same waiting rule as practice, and it may divert to the tutorial the first
        // time a mode is played.
        if((botonAcumulaJugar != null && botonAcumulaJugar.isPulsado())
                || (botonApagaloJugar  != null && botonApagaloJugar.isPulsado())) {
            bPractica = false;
            if(ranking.isDesactivo() == false){
                ranking.setDesactivo();
            }
            if(botonVolver.isNormal()) {
                botonVolver.setDesactivo();
            }
            //Si es la primera partida muestra el tutorial, y no empieza el juego.
            BDColours.AbrirBD();
            int PrimeraPartida = 0;

            if(ModoJuego == modojuego.AcumulaPuntos) {
                PrimeraPartida = BDColours.ReadNombre("Datos", "PrimeraPartidaAcumula");
            }else if(ModoJuego == modojuego.Apagalo) {
                PrimeraPartida = BDColours.ReadNombre("Datos", "PrimeraPartidaApagalo");
            }

            BDColours.CerrarBD();

            // PrimeraPartida stays 0 until juego_Init has run one counted game of this mode. The
            // first press therefore opens the tutorial; when its last page closes with the ranking
            // already deactivated here, the game starts, and juego_Init raises the flag so the
            // next press starts at once.
            if(PrimeraPartida > 0){
                PreZonaPrograma = zona.juegoInit;
            }else{
                //Pulsamos de manera virtual el boton del tutorial.
                botonTutorial.setPulsadoExterior();
                if(botonAcumulaJugar != null
                        && botonAcumulaJugar.isPulsado()) {
                    botonAcumulaJugar.setNormal();
                }

                if(botonApagaloJugar != null
                        && botonApagaloJugar.isPulsado()) {
                    botonApagaloJugar.setNormal();
                }
            }
        }

        if(botonTutorial != null
                && botonTutorial.isPulsado()) {
            // Opening the tutorial hides the ads and the top strip, and sets bTutorialActivado,
            // which makes onKeyDown ignore the back key.
            botonTutorial.setNormal();
            bTutorialActivado= true;
            setPublicidad(false);
            BannerNegro.setVisible(false);
            String lineaTutorial01, lineaTutorial02, lineaTutorial03, lineaTutorial04;
            String lineaTutorial05, lineaTutorial06;
            LineaTutorial1.setVisible(true);
            LineaTutorial2.setVisible(true);
            LineaTutorial3.setVisible(true);
            LineaTutorial4.setVisible(true);
            LineaTutorial5.setVisible(true);
            LineaTutorial6.setVisible(true);

            //Busca y cambia textos.
            if(ModoJuego ==modojuego.AcumulaPuntos) {
                lineaTutorial01 = "Bienvenido a Acumula puntos.";
                lineaTutorial02 = "Para jugar, pulsa los botones";
                lineaTutorial03 = "haciendo combinaciones de 2 a";
                lineaTutorial04 = "4 colores iguales.";
                lineaTutorial05 = "Púlsalos al mismo tiempo, o";
                lineaTutorial06 = "rápidamente uno tras otro.";
                if(Gal){
                    lineaTutorial01 = "Benvido a Acumula puntos";
                    lineaTutorial02 = "Para xogar, preme os botóns";
                    lineaTutorial03 = "facendo combinacións de 2 a";
                    lineaTutorial04 = "4 cores iguais";
                    lineaTutorial05 = "Premeos o mesmo tempo, ou";
                    lineaTutorial06 = "rapidamente un tras outro.";
                }
                if(Ing){
                    lineaTutorial01 = "Welcome to Point Accumulator.";
                    lineaTutorial02 = "Press the buttons making";
                    lineaTutorial03 = "combinations from 2 to";
                    lineaTutorial04 = "4 identical colours.";
                    lineaTutorial05 = "Press them at the same time or";
                    lineaTutorial06 = "quickly one after the other.";
                }
                if(Fra){
                    lineaTutorial01 = "Bienvenue à Accumule des Points.";
                    lineaTutorial02 = "Pour jouer, clique sur les boutons";
                    lineaTutorial03 = "en faisant des combinaisons de";
                    lineaTutorial04 = "deux à quatre couleurs égales.";
                    lineaTutorial05 = "Appuie simultanément ou";
                    lineaTutorial06 = "rapidement l'une après l'autre.";
                }
                // Lines are moved back to their starting rows, because the last tutorial page
                // moves them up to the top.
                LineaTutorial1.Text(lineaTutorial01);
                LineaTutorial1.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.60f);
                LineaTutorial2.Text(lineaTutorial02);
                LineaTutorial2.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.64f);
                LineaTutorial3.Text(lineaTutorial03);
                LineaTutorial3.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.68f);
                LineaTutorial4.Text(lineaTutorial04);
                LineaTutorial4.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.72f);
                LineaTutorial5.Text(lineaTutorial05);
                LineaTutorial5.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.76f);
                LineaTutorial6.Text(lineaTutorial06);
                LineaTutorial6.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.80f);
                BotonIntroAcumula01.setVisible(true);
                BotonIntroAcumula01.setNormal();
            }else if(ModoJuego ==modojuego.Apagalo) {
                lineaTutorial01 = "Bienvenido a Apágalo.";
                lineaTutorial02 = "Para jugar, pulsa las bombillas";
                lineaTutorial03 = "haciendo combinaciones de 2 a";
                lineaTutorial04 = "4 colores iguales.";
                lineaTutorial05 = "Si se iluminan todas, perderás";
                lineaTutorial06 = "la partida.";
                if(Gal){
                    lineaTutorial01 = "Benvido a Apagao.";
                    lineaTutorial02 = "Para xogar, preme as lampadas";
                    lineaTutorial03 = "facendo combinacions de 2 a";
                    lineaTutorial04 = "4 cores iguais";
                    lineaTutorial05 = "Se se iluminan todas, perderas";
                    lineaTutorial06 = "a partida.";
                }
                if(Ing){
                    lineaTutorial01 = "Welcome to Switch'em off.";
                    lineaTutorial02 = "Press the bulbs making";
                    lineaTutorial03 = "combinations from 2 to";
                    lineaTutorial04 = "4 identical colours.";
                    lineaTutorial05 = "If all the bulbs light up,";
                    lineaTutorial06 = "you will lose the game.";
                }
                if(Fra){
                    lineaTutorial01 = "Bienvenue à Éteins-le.";
                    lineaTutorial02 = "Pour jouer, clique sur les ampoules";
                    lineaTutorial03 = "en faisant des combinaisons de";
                    lineaTutorial04 = "deux à quatre couleurs égales.";
                    lineaTutorial05 = "Si toutes s'allument, vous";
                    lineaTutorial06 = "perdez la partie.";
                }
                LineaTutorial1.Text(lineaTutorial01);
                LineaTutorial1.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.60f);
                LineaTutorial2.Text(lineaTutorial02);
                LineaTutorial2.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.64f);
                LineaTutorial3.Text(lineaTutorial03);
                LineaTutorial3.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.68f);
                LineaTutorial4.Text(lineaTutorial04);
                LineaTutorial4.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.72f);
                LineaTutorial5.Text(lineaTutorial05);
                LineaTutorial5.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.76f);
                LineaTutorial6.Text(lineaTutorial06);
                LineaTutorial6.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.80f);
                BotonIntroApagalo01.setVisible(true);
                BotonIntroApagalo01.setNormal();
            }
        }

        //Tutorial.
        if(ModoJuego ==modojuego.AcumulaPuntos) {
            // Tutorial pages advance on taps. Page 1 explains the specials, page 2 the rewards,
            // page 3 switches to the special list, page 4 shows the farewell text near the top,
            // and page 5 closes. Each step hides the tapped page and shows the next one.
            if(BotonIntroAcumula01.isPulsado()) {
                String lineaTutorial01, lineaTutorial02, lineaTutorial03;
                String lineaTutorial04, lineaTutorial05, lineaTutorial06;
                lineaTutorial01 = "Utiliza los especiales.";
                lineaTutorial02 = "Pulsa mínimo 2 colores y";
                lineaTutorial03 = "luego los especiales.";
                lineaTutorial04 = "- 2 colores + 3 especiales,";
                lineaTutorial05 = "- 3 colores + 2 especiales,";
                lineaTutorial06 = "- 4 colores + 1 especial.";
                if(Gal){
                    lineaTutorial01 = "Emprega os especiais.";
                    lineaTutorial02 = "Preme un mínimo de 2 cores e";
                    lineaTutorial03 = "despois os especiais.";
                    lineaTutorial04 = "- 2 cores + 3 especiais,";
                    lineaTutorial05 = "- 3 cores + 2 especiais,";
                    lineaTutorial06 = "- 4 cores + 1 especiais.";
                }
                if(Ing){
                    lineaTutorial01 = "Use the special buttons.";
                    lineaTutorial02 = "Press at least 2 colours and";
                    lineaTutorial03 = "then the special buttons.";
                    lineaTutorial04 = "- 2 colours + 3 specials,";
                    lineaTutorial05 = "- 3 colours + 2 specials,";
                    lineaTutorial06 = "- 4 colours + 1 special.";
                }
                if(Fra){
                    lineaTutorial01 = "Utilise les boutons spéciaux.";
                    lineaTutorial02 = "Appuie au moins deux couleurs";
                    lineaTutorial03 = "et après les boutons spéciaux.";
                    lineaTutorial04 = "- 2 couleurs + 3 boutons spéciaux,";
                    lineaTutorial05 = "- 3 couleurs + 3 spéciaux,";
                    lineaTutorial06 = "- 4 couleurs + 1 spéciaux.";
                }
                BotonIntroAcumula01.setNormal();
                BotonIntroAcumula01.setVisible(false);
                BotonIntroAcumula02.setVisible(true);

                LineaTutorial1.Text(lineaTutorial01);
                // Keeps each line's current row and only re-centres it horizontally, since the
                // text width has changed.
                LineaTutorial1.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial1.Y());
                LineaTutorial2.Text(lineaTutorial02);
                LineaTutorial2.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial2.Y());
                LineaTutorial3.Text(lineaTutorial03);
                LineaTutorial3.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial3.Y());
                LineaTutorial4.Text(lineaTutorial04);
                LineaTutorial4.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial4.Y());
                LineaTutorial5.Text(lineaTutorial05);
                LineaTutorial5.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial5.Y());
                LineaTutorial6.Text(lineaTutorial06);
                LineaTutorial6.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial6.Y());
            }
            if(BotonIntroAcumula02.isPulsado()) {
                String lineaTutorial01, lineaTutorial02, lineaTutorial03;
                String lineaTutorial04, lineaTutorial05, lineaTutorial06;
                lineaTutorial01 = "Cada combinación te da";
                lineaTutorial02 = "tiempo extra y puntos.";
                lineaTutorial03 = "Numero de colores:";
                lineaTutorial04 = "2 - 0,4 seg. y 10 puntos,";
                lineaTutorial05 = "3 - 0,6 seg. y 30 puntos,";
                lineaTutorial06 = "4 - 1,0 seg. y 60 puntos.";
                // Galician replaces only the first three lines; the reward lines keep the Spanish
                // text.
                if(Gal){
                    lineaTutorial01 = "Cada combinación dache";
                    lineaTutorial02 = "tempo engadido e puntos.";
                    lineaTutorial03 = "Numero de cores:";
                }
                if(Ing){
                    lineaTutorial01 = "Each combination gives you";
                    lineaTutorial02 = "extra time and points.";
                    lineaTutorial03 = "Number of colours:";
                    lineaTutorial04 = "2 - 0.4 secs. and 10 points,";
                    lineaTutorial05 = "3 - 0.6 secs. and 30 points,";
                    lineaTutorial06 = "4 - 1.0 sec. and 60 points.";
                }
                if(Fra){
                    lineaTutorial01 = "Chaque combinaison te donne du";
                    lineaTutorial02 = "temps et des points supplémentaires.";
                    lineaTutorial03 = "Nombre de couleurs:";
                    lineaTutorial04 = "2 - 0,4 sec. et 10 points,";
                    lineaTutorial05 = "3 - 0,6 sec. et 30 points,";
                    lineaTutorial06 = "4 - 1,0 sec. et 60 points.";
                }
                BotonIntroAcumula02.setNormal();
                BotonIntroAcumula02.setVisible(false);
                BotonIntroAcumula03.setVisible(true);

                LineaTutorial1.Text(lineaTutorial01);
                LineaTutorial1.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial1.Y());
                LineaTutorial2.Text(lineaTutorial02);
                LineaTutorial2.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial2.Y());
                LineaTutorial3.Text(lineaTutorial03);
                LineaTutorial3.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial3.Y());
                LineaTutorial4.Text(lineaTutorial04);
                LineaTutorial4.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial4.Y());
                LineaTutorial5.Text(lineaTutorial05);
                LineaTutorial5.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial5.Y());
                LineaTutorial6.Text(lineaTutorial06);
                LineaTutorial6.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial6.Y());
            }
            // Page 3 hides the tutorial lines and shows all 21 special lines.
            if(BotonIntroAcumula03.isPulsado()) {
                BotonIntroAcumula03.setNormal();
                BotonIntroAcumula03.setVisible(false);
                BotonIntroAcumula04.setVisible(true);

                LineaTutorial1.setVisible(false);
                LineaTutorial2.setVisible(false);
                LineaTutorial3.setVisible(false);
                LineaTutorial4.setVisible(false);
                LineaTutorial5.setVisible(false);
                LineaTutorial6.setVisible(false);

                LineaEspecial1.setVisible(true);
                LineaEspecial2.setVisible(true);
                LineaEspecial3.setVisible(true);
                LineaEspecial4.setVisible(true);
                LineaEspecial5.setVisible(true);
                LineaEspecial6.setVisible(true);
                LineaEspecial7.setVisible(true);
                LineaEspecial8.setVisible(true);
                LineaEspecial9.setVisible(true);
                LineaEspecial10.setVisible(true);
                LineaEspecial11.setVisible(true);
                LineaEspecial12.setVisible(true);
                LineaEspecial13.setVisible(true);
                LineaEspecial14.setVisible(true);
                LineaEspecial15.setVisible(true);
                LineaEspecial16.setVisible(true);
                LineaEspecial17.setVisible(true);
                LineaEspecial18.setVisible(true);
                LineaEspecial19.setVisible(true);
                LineaEspecial20.setVisible(true);
                LineaEspecial21.setVisible(true);
            }
            if(BotonIntroAcumula04.isPulsado()) {
                BotonIntroAcumula04.setNormal();
                BotonIntroAcumula04.setVisible(false);
                BotonIntroAcumula05.setVisible(true);

                LineaTutorial1.setVisible(true);
                LineaTutorial2.setVisible(true);
                LineaTutorial3.setVisible(true);
                LineaTutorial4.setVisible(true);
                LineaTutorial5.setVisible(true);
                LineaTutorial6.setVisible(true);

                LineaEspecial1.setVisible(false);
                LineaEspecial2.setVisible(false);
                LineaEspecial3.setVisible(false);
                LineaEspecial4.setVisible(false);
                LineaEspecial5.setVisible(false);
                LineaEspecial6.setVisible(false);
                LineaEspecial7.setVisible(false);
                LineaEspecial8.setVisible(false);
                LineaEspecial9.setVisible(false);
                LineaEspecial10.setVisible(false);
                LineaEspecial11.setVisible(false);
                LineaEspecial12.setVisible(false);
                LineaEspecial13.setVisible(false);
                LineaEspecial14.setVisible(false);
                LineaEspecial15.setVisible(false);
                LineaEspecial16.setVisible(false);
                LineaEspecial17.setVisible(false);
                LineaEspecial18.setVisible(false);
                LineaEspecial19.setVisible(false);
                LineaEspecial20.setVisible(false);
                LineaEspecial21.setVisible(false);


                String lineaTutorial01, lineaTutorial02, lineaTutorial03;
                String lineaTutorial04, lineaTutorial05, lineaTutorial06;
                lineaTutorial01 = "¡Te deseo buena suerte!";
                lineaTutorial02 = "Intenta superar tus récords";
                lineaTutorial03 = "e intenta superar los";
                lineaTutorial04 = "récords de tus amigos en el";
                lineaTutorial05 = "Ranking mundial.";
                lineaTutorial06 = "¡Cuento contigo!";
                if(Gal){
                    lineaTutorial01 = "Desexoche boa sorte!";
                    lineaTutorial02 = "Procura superar os teus";
                    lineaTutorial03 = "records e os dos teus amigos";
                    lineaTutorial04 = "na clasificación mundial.";
                    lineaTutorial05 = "";
                    lineaTutorial06 = "Conto contigo!";
                }
                if(Ing){
                    lineaTutorial01 = "Good luck!";
                    lineaTutorial02 = "Try to surpass your record";
                    lineaTutorial03 = "and your friends' records";
                    lineaTutorial04 = "at the World Ranking.";
                    lineaTutorial05 = "";
                    lineaTutorial06 = "I count on you!";
                }
                if(Fra){
                    lineaTutorial01 = "Je te souhaite bonne chance!";
                    lineaTutorial02 = "Essaie de battre tes meilleurs";
                    lineaTutorial03 = "scores et de battre les récords";
                    lineaTutorial04 = "de tes amis dans le classement mondial.";
                    lineaTutorial05 = "";
                    lineaTutorial06 = "Je compte sur toi!";
                }
                LineaTutorial1.Text(lineaTutorial01);
                // The farewell lines move near the top, from 8% to 28% of the height.
                LineaTutorial1.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.08f);
                LineaTutorial2.Text(lineaTutorial02);
                LineaTutorial2.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.13f);
                LineaTutorial3.Text(lineaTutorial03);
                LineaTutorial3.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.16f);
                LineaTutorial4.Text(lineaTutorial04);
                LineaTutorial4.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.19f);
                LineaTutorial5.Text(lineaTutorial05);
                LineaTutorial5.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.22f);
                LineaTutorial6.Text(lineaTutorial06);
                LineaTutorial6.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.28f);
            }
            // Closing restores the banner and the ads. If the play button opened the tutorial, the
            // ranking is already deactivated and the game starts.
            if(BotonIntroAcumula05.isPulsado()) {
                BotonIntroAcumula05.setNormal();
                BotonIntroAcumula05.setVisible(false);
                bTutorialActivado= false;

                LineaTutorial1.setVisible(false);
                LineaTutorial2.setVisible(false);
                LineaTutorial3.setVisible(false);
                LineaTutorial4.setVisible(false);
                LineaTutorial5.setVisible(false);
                LineaTutorial6.setVisible(false);
                BannerNegro.setVisible(true);
                setPublicidad(true);

                if(ranking.isDesactivo()) {
                    PreZonaPrograma = zona.juegoInit;
                }
            }
        }else if(ModoJuego ==modojuego.Apagalo) {
            // Apágalo pages follow the Acumula ones. Page 2 lists only points, as base
            // combinations in this mode add no time.
            if(BotonIntroApagalo01.isPulsado()) {
                String lineaTutorial01, lineaTutorial02, lineaTutorial03;
                String lineaTutorial04, lineaTutorial05, lineaTutorial06;
                lineaTutorial01 = "Utiliza los especiales.";
                lineaTutorial02 = "Pulsa mínimo 2 colores y";
                lineaTutorial03 = "luego los especiales.";
                lineaTutorial04 = "- 2 colores + 3 especiales,";
                lineaTutorial05 = "- 3 colores + 2 especiales,";
                lineaTutorial06 = "- 4 colores + 1 especial.";
                if(Gal){
                    lineaTutorial01 = "Emprega os especiais.";
                    lineaTutorial02 = "Preme un mínimo de 2 cores e";
                    lineaTutorial03 = "despois os especiais.";
                    lineaTutorial04 = "- 2 cores + 3 especiais,";
                    lineaTutorial05 = "- 3 cores + 2 especiais,";
                    lineaTutorial06 = "- 4 cores + 1 especiais.";
                }
                if(Ing){
                    lineaTutorial01 = "Use the special buttons.";
                    lineaTutorial02 = "Press at least 2 colours and";
                    lineaTutorial03 = "then the special buttons.";
                    lineaTutorial04 = "- 2 colours + 3 specials,";
                    lineaTutorial05 = "- 3 colours + 2 specials,";
                    lineaTutorial06 = "- 4 colours + 1 special.";
                }
                if(Fra){
                    lineaTutorial01 = "Utilise les boutons spéciaux.";
                    lineaTutorial02 = "Appuie au moins deux couleurs";
                    lineaTutorial03 = "et après les boutons spéciaux.";
                    lineaTutorial04 = "- 2 couleurs + 3 spéciaux,";
                    lineaTutorial05 = "- 3 couleurs + 3 spéciaux,";
                    lineaTutorial06 = "- 4 couleurs + 1 spéciaux.";
                }
                BotonIntroApagalo01.setNormal();
                BotonIntroApagalo01.setVisible(false);
                BotonIntroApagalo02.setVisible(true);

                LineaTutorial1.Text(lineaTutorial01);
                LineaTutorial1.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial1.Y());
                LineaTutorial2.Text(lineaTutorial02);
                LineaTutorial2.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial2.Y());
                LineaTutorial3.Text(lineaTutorial03);
                LineaTutorial3.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial3.Y());
                LineaTutorial4.Text(lineaTutorial04);
                LineaTutorial4.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial4.Y());
                LineaTutorial5.Text(lineaTutorial05);
                LineaTutorial5.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial5.Y());
                LineaTutorial6.Text(lineaTutorial06);
                LineaTutorial6.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial6.Y());
            }
            if(BotonIntroApagalo02.isPulsado()) {
                String lineaTutorial01, lineaTutorial02, lineaTutorial03;
                String lineaTutorial04, lineaTutorial05, lineaTutorial06;
                lineaTutorial01 = "Cada combinación te da";
                lineaTutorial02 = "puntos.";
                lineaTutorial03 = "Numero de colores:";
                lineaTutorial04 = "2 - 10 puntos,";
                lineaTutorial05 = "3 - 30 puntos,";
                lineaTutorial06 = "4 - 60 puntos.";
                if(Gal){
                    lineaTutorial01 = "Cada combinación dache";
                    lineaTutorial02 = "puntos.";
                    lineaTutorial03 = "Numero de cores:";
                    lineaTutorial04 = "2 - 10 puntos,";
                    lineaTutorial05 = "3 - 30 puntos,";
                    lineaTutorial06 = "4 - 60 puntos.";
                }
                if(Ing){
                    lineaTutorial01 = "Each combination gives you";
                    lineaTutorial02 = "points.";
                    lineaTutorial03 = "Number of colours:";
                    lineaTutorial04 = "2 - 10 points,";
                    lineaTutorial05 = "3 - 30 points,";
                    lineaTutorial06 = "4 - 60 points.";
                }
                if(Fra){
                    lineaTutorial01 = "Chaque combinaison te donne";
                    lineaTutorial02 = "des points supplémentaires.";
                    lineaTutorial03 = "Nombre de couleurs:";
                    lineaTutorial04 = "2 - 10 points,";
                    lineaTutorial05 = "3 - 30 points,";
                    lineaTutorial06 = "4 - 60 points.";
                }

                BotonIntroApagalo02.setNormal();
                BotonIntroApagalo02.setVisible(false);
                BotonIntroApagalo03.setVisible(true);

                LineaTutorial1.Text(lineaTutorial01);
                LineaTutorial1.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial1.Y());
                LineaTutorial2.Text(lineaTutorial02);
                LineaTutorial2.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial2.Y());
                LineaTutorial3.Text(lineaTutorial03);
                LineaTutorial3.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial3.Y());
                LineaTutorial4.Text(lineaTutorial04);
                LineaTutorial4.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial4.Y());
                LineaTutorial5.Text(lineaTutorial05);
                LineaTutorial5.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial5.Y());
                LineaTutorial6.Text(lineaTutorial06);
                LineaTutorial6.CambiarPosicion(TamanoCamara.X / 2, LineaTutorial6.Y());
            }
            if(BotonIntroApagalo03.isPulsado()) {
                BotonIntroApagalo03.setNormal();
                BotonIntroApagalo03.setVisible(false);
                BotonIntroApagalo04.setVisible(true);

                LineaTutorial1.setVisible(false);
                LineaTutorial2.setVisible(false);
                LineaTutorial3.setVisible(false);
                LineaTutorial4.setVisible(false);
                LineaTutorial5.setVisible(false);
                LineaTutorial6.setVisible(false);

                LineaEspecial1.setVisible(true);
                LineaEspecial2.setVisible(true);
                LineaEspecial3.setVisible(true);
                LineaEspecial4.setVisible(true);
                LineaEspecial5.setVisible(true);
                LineaEspecial6.setVisible(true);
                LineaEspecial7.setVisible(true);
                LineaEspecial8.setVisible(true);
                LineaEspecial9.setVisible(true);
                LineaEspecial10.setVisible(true);
                LineaEspecial11.setVisible(true);
                LineaEspecial12.setVisible(true);
                LineaEspecial13.setVisible(true);
                LineaEspecial14.setVisible(true);
                LineaEspecial15.setVisible(true);
                LineaEspecial16.setVisible(true);
                LineaEspecial17.setVisible(true);
                LineaEspecial18.setVisible(true);
                LineaEspecial19.setVisible(true);
                LineaEspecial20.setVisible(true);
                LineaEspecial21.setVisible(true);
            }
            if(BotonIntroApagalo04.isPulsado()) {
                BotonIntroApagalo04.setNormal();
                BotonIntroApagalo04.setVisible(false);
                BotonIntroApagalo05.setVisible(true);

                LineaTutorial1.setVisible(true);
                LineaTutorial2.setVisible(true);
                LineaTutorial3.setVisible(true);
                LineaTutorial4.setVisible(true);
                LineaTutorial5.setVisible(true);
                LineaTutorial6.setVisible(true);

                LineaEspecial1.setVisible(false);
                LineaEspecial2.setVisible(false);
                LineaEspecial3.setVisible(false);
                LineaEspecial4.setVisible(false);
                LineaEspecial5.setVisible(false);
                LineaEspecial6.setVisible(false);
                LineaEspecial7.setVisible(false);
                LineaEspecial8.setVisible(false);
                LineaEspecial9.setVisible(false);
                LineaEspecial10.setVisible(false);
                LineaEspecial11.setVisible(false);
                LineaEspecial12.setVisible(false);
                LineaEspecial13.setVisible(false);
                LineaEspecial14.setVisible(false);
                LineaEspecial15.setVisible(false);
                LineaEspecial16.setVisible(false);
                LineaEspecial17.setVisible(false);
                LineaEspecial18.setVisible(false);
                LineaEspecial19.setVisible(false);
                LineaEspecial20.setVisible(false);
                LineaEspecial21.setVisible(false);


                String lineaTutorial01, lineaTutorial02, lineaTutorial03;
                String lineaTutorial04, lineaTutorial05, lineaTutorial06;
                lineaTutorial01 = "¡Te deseo buena suerte!";
                lineaTutorial02 = "Intenta superar tus récords";
                lineaTutorial03 = "e intenta superar los";
                lineaTutorial04 = "récords de tus amigos en el";
                lineaTutorial05 = "Ranking mundial.";
                lineaTutorial06 = "¡Cuento contigo!";
                if(Gal){
                    lineaTutorial01 = "Desexoche boa sorte!";
                    lineaTutorial02 = "Procura superar os teus";
                    lineaTutorial03 = "records e os dos teus amigos";
                    lineaTutorial04 = "na clasificación mundial.";
                    lineaTutorial05 = "";
                    lineaTutorial06 = "Conto contigo!";
                }
                if(Ing){
                    lineaTutorial01 = "Good luck!";
                    lineaTutorial02 = "Try to surpass your record";
                    lineaTutorial03 = "and your friends' records";
                    lineaTutorial04 = "at the World Ranking.";
                    lineaTutorial05 = "";
                    lineaTutorial06 = "I count on you!";
                }
                if(Fra){
                    lineaTutorial01 = "Je te souhaite bonne chance!";
                    lineaTutorial02 = "Essaie de battre tes meilleurs";
                    lineaTutorial03 = "scores et de battre les récords de";
                    lineaTutorial04 = "tes amis dans le classement mondial.";
                    lineaTutorial05 = "";
                    lineaTutorial06 = "Je compte sur toi!";
                }
                LineaTutorial1.Text(lineaTutorial01);
                LineaTutorial1.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.08f);
                LineaTutorial2.Text(lineaTutorial02);
                LineaTutorial2.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.13f);
                LineaTutorial3.Text(lineaTutorial03);
                LineaTutorial3.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.16f);
                LineaTutorial4.Text(lineaTutorial04);
                LineaTutorial4.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.19f);
                LineaTutorial5.Text(lineaTutorial05);
                LineaTutorial5.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.22f);
                LineaTutorial6.Text(lineaTutorial06);
                LineaTutorial6.CambiarPosicion(TamanoCamara.X / 2, TamanoCamara.Y * 0.28f);
            }
            if(BotonIntroApagalo05.isPulsado()) {
                BotonIntroApagalo05.setNormal();
                BotonIntroApagalo05.setVisible(false);
                bTutorialActivado= false;

                LineaTutorial1.setVisible(false);
                LineaTutorial2.setVisible(false);
                LineaTutorial3.setVisible(false);
                LineaTutorial4.setVisible(false);
                LineaTutorial5.setVisible(false);
                LineaTutorial6.setVisible(false);
                BannerNegro.setVisible(true);
                setPublicidad(true);

                if(ranking.isDesactivo()) {
                    PreZonaPrograma = zona.juegoInit;
                }
            }
        }


        // Going back deactivates the ranking panel, the ranking and share buttons, the Acumula
        // play button and all challenge buttons before moving to the game menu. The zone change
        // itself waits for the ranking check at the end of this method.
        if(botonVolver.isPulsado()){
            if(ranking != null) {
                if (ranking.isDesactivo() == false) {
                    ranking.setDesactivo();
                }
            }
            if(botonRanking.isDesactivo() == false) {
                botonRanking.setDesactivo();
            }
            if(botonCompartir.isDesactivo() == false) {
                botonCompartir.setDesactivo();
            }
            if(botonAcumulaJugar != null
                    && botonAcumulaJugar.isNormal()) {
                botonAcumulaJugar.setDesactivo();
            }
            if(botonRetos != null){
                for(int i = 0; i < botonRetos.length; i++){
                    botonRetos[i].setDesactivo();
                }
            }
            PreZonaPrograma = zona.menuJuegoInit;
        }

        // The menu is left only when the ranking panel has finished deactivating, or when there is
        // none; until then the request waits in PreZonaPrograma.
        if(ZonaPrograma != PreZonaPrograma) {
            if ((ranking != null
                    && ranking.isDesactivo() == true) || ranking == null) {
                menuJuegos_Fin();
            }
        }
    }

	// Modo juego
	modojuego ModoJuego = modojuego.AcumulaPuntos;
	/**
	 * Score of the current game. It grows only when a floating points text reaches the score
	 * display, it is clamped at 0, and setDataImputText sets it to 0 while inserting it into a
	 * ranking.
	 */
	int iPuntuacion = 0; // variable interna del modo juego para llevar los puntos

	// Array con los items de pickup
	public byte[] BancoItems;

	// caja de texto para los nombres
	InputText iTexto;

	/**
	 * Objects built by only some mode menus are null-checked. The back button, the tutorial and
	 * special lines and the two captions are released unconditionally, as both menuAcumula_Init
	 * and menuApagalo_Init create them.
	 */
	void menuJuegos_Fin() {

		if (Ttitulo != null) {
			Ttitulo.outMemory();
			Ttitulo = null;
		}
		if (botonAcumulaJugar != null) {
			botonAcumulaJugar.outMemory();
			botonAcumulaJugar = null;
		}
		if (botonApagaloJugar != null) {
			botonApagaloJugar.outMemory();
			botonApagaloJugar = null;
		}
		if (botonRetos != null) {
			for (int i = 0; i < botonRetos.length; i++) {
				botonRetos[i].outMemory();
				botonRetos[i] = null;
			}
			botonRetos = null;
			RetoFlechaDer.outMemory();
			RetoFlechaDer = null;
			RetoFlechaIzq.outMemory();
			RetoFlechaIzq = null;
		}
		if (ranking != null) {
			ranking.outMemory();
			ranking = null;
		}
		if (botonRanking != null) {
			botonRanking.outMemory();
			botonRanking = null;
		}
		if (botonTutorial != null) {
			botonTutorial.outMemory();
			botonTutorial = null;
		}
		if (botonPractica != null) {
			botonPractica.outMemory();
			botonPractica = null;
		}
		botonVolver.outMemory();
		botonVolver = null;
		// Texto con el tutorial
		LineaTutorial1.outMemory();
		LineaTutorial2.outMemory();
		LineaTutorial3.outMemory();
		LineaTutorial4.outMemory();
		LineaTutorial5.outMemory();
		LineaTutorial6.outMemory();
		LineaTutorial1 = null;
		LineaTutorial2 = null;
		LineaTutorial3 = null;
		LineaTutorial4 = null;
		LineaTutorial5 = null;
		LineaTutorial6 = null;
		// Texto con las especiales
		LineaEspecial1.outMemory();
		LineaEspecial2.outMemory();
		LineaEspecial3.outMemory();
		LineaEspecial4.outMemory();
		LineaEspecial5.outMemory();
		LineaEspecial6.outMemory();
		LineaEspecial7.outMemory();
		LineaEspecial8.outMemory();
		LineaEspecial9.outMemory();
		LineaEspecial10.outMemory();
		LineaEspecial11.outMemory();
		LineaEspecial12.outMemory();
		LineaEspecial13.outMemory();
		LineaEspecial14.outMemory();
		LineaEspecial15.outMemory();
		LineaEspecial16.outMemory();
		LineaEspecial17.outMemory();
		LineaEspecial18.outMemory();
		LineaEspecial19.outMemory();
		LineaEspecial20.outMemory();
		LineaEspecial21.outMemory();
		LineaEspecial1 = null;
		LineaEspecial2 = null;
		LineaEspecial3 = null;
		LineaEspecial4 = null;
		LineaEspecial5 = null;
		LineaEspecial6 = null;
		LineaEspecial7 = null;
		LineaEspecial8 = null;
		LineaEspecial9 = null;
		LineaEspecial10 = null;
		LineaEspecial11 = null;
		LineaEspecial12 = null;
		LineaEspecial13 = null;
		LineaEspecial14 = null;
		LineaEspecial15 = null;
		LineaEspecial16 = null;
		LineaEspecial17 = null;
		LineaEspecial18 = null;
		LineaEspecial19 = null;
		LineaEspecial20 = null;
		LineaEspecial21 = null;
		// Texto y boton del ranking
		tRanking.outMemory();
		tRanking = null;
		tCompartir.outMemory();
		tCompartir = null;

		if (logoFlor != null) {

			logoFlor.outMemory();
			logoFlor = null;

		}
		if (botonCompartir != null) {
			botonCompartir.outMemory();
			botonCompartir = null;
		}

		// Moves to the zone the menu requested.
		ZonaPrograma = PreZonaPrograma;
	}

	/**
	 * Sends the finished game's score to the ranking table of the current mode.
	 */
	void Ranking() {

		switch (ModoJuego) {

		case AcumulaPuntos:
			UpdateRanking(TablaModoPuntos);
			break;
		case Retos:
			UpdateRanking(TablaModoRetos);
			break;
		case Apagalo:
			UpdateRanking(TablaModoApagalo);
			break;
		default:
			break;
		}

	}

	/**
	 * Scores of 100 or more go to the online leaderboard. The local table changes only if the
	 * score beats at least one entry; the player is then asked for a name, and either dialog
	 * button completes the insert through setDataImputText, with d as the target.
	 */
	private void UpdateRanking(Datos[] f) {
		VibrarPausa();
		// Empty target table of the same size, filled by setDataImputText.
		Datos[] d = new Datos[f.length];
		if(iPuntuacion >= 100){
			
			enviarRecord(iPuntuacion);
			
		}
		boolean nuevorecord = false;
		for (int i = 0; i < f.length; i++) {
			
			if(iPuntuacion > f[i].Valor)
				nuevorecord = true;
		}
		
		if(nuevorecord){

		iTexto = new InputText(
				Ing ? "Name (3 Letters)"
						: (Esp ? "Nombre (3 Letras)" : (Gal ? "Nome (3 letras)"
								: "Nom (3 lettres)")),
				this);
		// Accept uses the typed text, trimmed; cancel uses the default three-letter name.
		iTexto.showTextInput(new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				setDataImputText(iTexto.getText().trim(), d, f);
			}
		}, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				setDataImputText("ADA", d, f);
			}
		});

		}

	}

	/**
	 * An empty name becomes the default name, and a name longer than three letters is cut: ABCDE
	 * becomes ABC.
	 */
	private void setDataImputText(String nombre, Datos[] d, Datos[] f) {
		Datos mTemp = new Datos();
		if (nombre.compareTo("") == 0)
			mTemp.Nombre = "ADA";
		else
		if (nombre.length() > 3)
			mTemp.Nombre = nombre.substring(0, 3);
		else
			mTemp.Nombre = nombre;
		mTemp.Valor = iPuntuacion;
		// Merges the new entry into d in descending order. With 500, 400, 300, 200, 100 and a new
		// 350: 500 and 400 are copied; at 300 the new entry is placed, iPuntuacion drops to 0 and
		// i-- revisits 300, which is now copied; 200 follows; 100 finds no free slot and is left
		// out. The result is 500, 400, 350, 300, 200.
		for (int i = 0; i < f.length; i++)
			if (iPuntuacion > f[i].Valor) {
				
				mTemp = AddTabla(mTemp, d);
				iPuntuacion = 0;
				i--;
			} else {
				f[i] = AddTabla(f[i], d);
			}

		// Guardar puntuación
		switch (ModoJuego) {

		// The merged table replaces both the mode's stored table and its copy in memory.
		case AcumulaPuntos:
			TablaModoPuntos = d.clone();
			EscribirDatos(BDColours, "ModoPuntos", TablaModoPuntos);
			break;
		case Retos:
			TablaModoRetos = d.clone();
			EscribirDatos(BDColours, "ModoRetos", TablaModoRetos);
			break;
		case Apagalo:
			TablaModoApagalo = d.clone();
			EscribirDatos(BDColours, "ModoApagalo", TablaModoApagalo);
			break;
		default:
			break;

		}
	}

	/**
	 * Builds a game of the current mode. It picks the background and the clock's start value,
	 * loads statistics for counted games, and creates the bars, clock, score, floating-text pools
	 * and the grid. It then creates the pause, record, countdown and score displays, starts the
	 * mode's music and enters juego.
	 */
	void juego_Init() {

		// The top strip stays visible during the game.
		BannerNegro.setVisible(true);
		CreadorImagen f = iFondoAcumula;
		int xs = (int) (TamanoCamara.X / 2);
		int ys = (int) (TamanoCamara.Y / 2);
		// mRandom lies in 0..99, so AcumulaPuntos and Apagalo each pick either of their two
		// backgrounds with equal chance.
		int mRandom = (int) (100 * Math.random());

		// Stops the low-time track in case it was still playing from the previous game.
		if (pocotiempo.isPlaying()) {

			pocotiempo.pause();

		}

		// The colour counters start empty for each game.
		SetResetColores();

		String iXMessage = "ACUMULA PUNTOS";

		// Start value handed to the game clock; Apágalo replaces it with 1000 below.
		int iNivelReloj = 60000;

		bHuboFallo = false;

		BDColours.AbrirBD();

		switch (ModoJuego) {

		case AcumulaPuntos:
			f = iFondoAcumula;
			iXMessage = Ing ? "POINT ACCUMULAT." : "ACUMULA PUNTOS";
			iXMessage = Gal ? "ACUMULA PUNTOS" : iXMessage;
			iXMessage = Fra ? "ACCU. DES POINTS" : iXMessage;
			if (mRandom < 50) {
				f = iFondoAcumula2;
			}
			// Carga de logros

			if (!bPractica) {
				// Statistics are loaded only for counted games, so practice never adds to the
				// stored totals. The no-miss streak starts at 0 in every game.
				AcumulaTotalEspecialesUnColor = BDColours.ReadNombre("Datos", "AcumulaTotalEspecialesUnColor");
				AcumulaTotalEspecialesEstrella = BDColours.ReadNombre("Datos", "AcumulaTotalEspecialesEstrella");
				AcumulaTotalEspecialesx2 = BDColours.ReadNombre("Datos", "AcumulaTotalEspecialesx2");
				AcumulaTotalEspecialesMasTiempo = BDColours.ReadNombre("Datos", "AcumulaTotalEspecialesMasTiempo");
				AcumulaTotalEspecialesLucesFuera = BDColours.ReadNombre("Datos", "AcumulaTotalEspecialesLucesFuera");
				AcumulaTotalEspecialesQuitaPuntos = BDColours.ReadNombre("Datos", "AcumulaTotalEspecialesQuitaPuntos");
				AcumulaTotalEspecialesAleatorios = BDColours.ReadNombre("Datos", "AcumulaTotalEspecialesAleatorios");
				AcumulaTotalCombosFallados = BDColours.ReadNombre("Datos", "AcumulaTotalCombosFallados");
				AcumulaTotalCombosSinFallar = 0;
				AcumulaPrimeraPartida = BDColours.ReadNombre("Datos", "PrimeraPartidaAcumula");

				// Logros
				PrepararLogros("PrimeraPartidaAcumula");

			}

			break;
		case Retos:
			// The challenge title carries the selected number; only English changes the word.
			iXMessage = Ing ? "CHALLENGE " + iFaseSeleccionada : "RETO " + iFaseSeleccionada;

			break;
		case Apagalo:
			if (mRandom < 50) {
				f = iFondoApagalo;
			} else {
				f = iFondoApagalo2;
			}
			// Establecemos el tiempo 30 segundos por defecto y sin niveles

			iXMessage = Ing ? "SWITCH' EM OFF" : (Gal ? "APAGAO" : (Fra ? "ÉTEINS-LE" : "APÁGALO"));

			// Apágalo's own 30000 timer starts with the game; ActualizaPuntosyTiempo restarts it
			// whenever a time bonus reaches the clock.
			TiempoApagalo = new Tiempo(30000L);
			TiempoApagalo.Enabled(true);

			if (!bPractica) {
				ApagaloTotalEspecialesUnColor = BDColours.ReadNombre("Datos", "ApagaloTotalEspecialesUnColor");
				ApagaloTotalEspecialesEstrella = BDColours.ReadNombre("Datos", "ApagaloTotalEspecialesEstrella");
				ApagaloTotalEspecialesx2 = BDColours.ReadNombre("Datos", "ApagaloTotalEspecialesx2");
				ApagaloTotalEspecialesMasTiempo = BDColours.ReadNombre("Datos", "ApagaloTotalEspecialesMasTiempo");
				ApagaloTotalEspecialesLucesFuera = BDColours.ReadNombre("Datos", "ApagaloTotalEspecialesLucesFuera");
				ApagaloTotalEspecialesQuitaPuntos = BDColours.ReadNombre("Datos", "ApagaloTotalEspecialesQuitaPuntos");
				ApagaloTotalEspecialesAleatorios = BDColours.ReadNombre("Datos", "ApagaloTotalEspecialesAleatorios");
				ApagaloTotalCombosFallados = BDColours.ReadNombre("Datos", "ApagaloTotalCombosFallados");
				ApagaloTotalCombosSinFallar = 0;
				ApagaloPrimeraPartida = BDColours.ReadNombre("Datos", "PrimeraPartidaApagalo");

				// Logros
				PrepararLogros("PrimeraPartidaApagalo");

			}

			iNivelReloj = 1000;

			break;
		default:
			break;
		}

		BDColours.CerrarBD();

		// Game background, centred and stretched like the menus.
		FondoAcumula = new Fondo(f, xs, ys, this, scaleX, scaleY);

		// Two bottom bars at the camera's bottom centre; their alignments put one to the left of
		// centre and one to the right.
		BInferior1 = new Barras(iBarraInferior, TamanoCamara.X / 2, TamanoCamara.Y, this);
		BInferior1.Alineado(1.01f, 1.20f);

		BInferior2 = new Barras(iBarraInferior, TamanoCamara.X / 2, TamanoCamara.Y, this);
		BInferior2.Alineado(-0.01f, 1.20f);

		// Puntuación
		Tpuntuacion = new Puntuacion("0", EncabezadoH1,
				(int) (BInferior2.getX() + (BInferior2.getWidth() * 0.95f)),
				(int) (BInferior2.getY() + (BInferior2.getHeight() * 0.245f)), this);

		// Clock centred at the top, 78 pixels down scaled by scaleY; the stop button sits 10
		// pixels to its right.
		RtimeAttack = new Reloj(iBarraReloj, iNivelReloj, TamanoCamara.X / 2, 78 * scaleY, this);

		BotonStop = new Stop(iBotonPausa, RtimeAttack.getX() + RtimeAttack.getWidth() + 10, 78 * scaleY, this);
		BotonStop.setAlpha(0.85f);

		// Texto reto
		Ttitulo = new Texto(iXMessage, TextoTitulo, (int) (BInferior1.getX() + (BInferior1.getWidth() / 2)),
				(int) (BInferior1.getY() + (BInferior1.getHeight() / 2) + 2), this);
		// The title is centred in the left bar.
		Ttitulo.Alineado(0.5f, 0.5f);
		Ttitulo.setColor(0f, 0f, 0f, 1f);

		// Sombra del título, desplazada respecto al texto principal
		TtituloS = new Texto(iXMessage, TextoTitulo,
				(int) (BInferior1.getX() + (BInferior1.getWidth() / 2)) + 3,
				(int) (BInferior1.getY() + (BInferior1.getHeight() / 2) + 2) - 2, this);
		// Shadow copy offset 3 pixels right and 2 up, drawn behind the title.
		TtituloS.setZIndex(Ttitulo.getZIndex() - 1);
		TtituloS.Alineado(0.5f, 0.5f);

		// Inicialización de los textos de puntos y segundos
		TPuntos = new Puntos[10];
		// Hidden pool entries; ResultadoCombinaciones activates them with a value and a bulb to
		// start from.
		for (int i = 0; i < TPuntos.length; i++) {
			TPuntos[i] = new Puntos("", EncabezadoH0, 0, 0, this);
			TPuntos[i].setVisible(false);
			TPuntos[i].Alineado(0.5f, 0.5f);
		}

		TSegundos = new Segundos[10];
		for (int i = 0; i < TSegundos.length; i++) {
			TSegundos[i] = new Segundos("", EncabezadoH0, 0, 0, this);
			TSegundos[i].setVisible(false);
			TSegundos[i].Alineado(0.5f, 0.5f);
		}
		// One random value from 14 to 20: 14 + Math.random() * 7 lies in 14 to under 21, and the
		// cast truncates.
		BancoItems = new byte[1];
		for (int i = 0; i < BancoItems.length; i++) {
			BancoItems[i] = (byte) (14 + Math.random() * 7);
		}

		// Twelve cells, laid out as three columns and four rows.
		bombilla = new colours[12];

		// Cell size: one square tile of the button sheet. Apágalo uses the bulb tile's own width
		// and height instead.
		int FFX = (int) iColoursBotones.getImagen().getWidth(0);
		int FFY = FFX;

		if (ModoJuego == modojuego.Apagalo) // bombillas
		{

			FFX = (int) iColoursBombillas.getImagen().getWidth(0);
			FFY = (int) iColoursBombillas.getImagen().getHeight(0);

		}

		// Gaps split the space left after the cells. With 130-pixel tiles on a 480 x 800 camera,
		// sepX = (432 - 390) / 4 = 10.5 and sepY = (560 - 520) / 5 = 8, so the first cell sits at
		// (34.5, 144). Apágalo uses 75% of the height, which gives sepY = 16.
		float sepX = ((TamanoCamara.X * 0.90f) - (FFX * 3)) / 4;

		float sepY = ((TamanoCamara.Y * 0.70f) - (FFY * 4)) / 5;
		Vector2 mSpawn2 = new Vector2((TamanoCamara.X * 0.05f) + sepX, (TamanoCamara.Y * 0.17f) + sepY);

		if (ModoJuego == modojuego.Apagalo) {

			sepY = (((TamanoCamara.Y * 0.75f) - (FFY * 4)) / 5);
			mSpawn2 = new Vector2((TamanoCamara.X * 0.05f) + sepX, (TamanoCamara.Y * 0.17f) + sepY);

		}

		int iFila = 0;

		// Rejilla de 3 columnas
		for (int i = 0; i < bombilla.length; i++) {

			switch (ModoJuego) {
			case AcumulaPuntos:

				bombilla[i] = new colours(iColoursBotones, iResultado, iDaltonicos, mSpawn2.X, mSpawn2.Y, this);

				break;
			case Retos:

				bombilla[i] = new colours(iColoursRelojes, iResultado, iDaltonicos, mSpawn2.X, mSpawn2.Y, this);

				break;

			case Apagalo:

				bombilla[i] = new colours(iColoursBombillas, iResultado, iDaltonicos, mSpawn2.X, mSpawn2.Y, this);

				bombilla[i].setApagalo();

				break;
			default:
				break; // Resto			
			}

			iFila++;

			// Moves the spawn point one cell plus one gap to the right. After three cells it
			// returns to the left margin, one cell plus one gap lower.
			mSpawn2.setI(mSpawn2.X + FFX + sepX, mSpawn2.Y);

			if (iFila == 3) {

				iFila = 0;
				mSpawn2 = new Vector2((TamanoCamara.X * 0.05f) + sepX, mSpawn2.Y + FFY + sepY);
			}

		}

		// Pasamos a crear el menu de pausa y el nuevo record respectivamente:
		mPausa = new MenuPausa(iFondoPausa, TamanoCamara.X / 2, TamanoCamara.Y / 2, false, this);

		String iRecord = Gal ? "Novo Record" : "Nuevo Record";
		iRecord = Ing ? "New Record" : iRecord;
		iRecord = Fra ? "Nouveau record" : iRecord;

		newRecord = new NewRecord(iRecord, EncabezadoH1, TamanoCamara.X / 2, TamanoCamara.Y / 2, false, this);

		tCuentaAtras = new CuentaAtras("3", EncabezadoH0, TamanoCamara.X / 2, TamanoCamara.Y / 2, false, this);
		// Activated when the game ends; juego ends the game once this display reports finished.
		MmuestraPuntuacion = new MostrarPuntuacion("0", EncabezadoH0, TamanoCamara.X / 2, TamanoCamara.Y / 2, true,
				this);

		iPuntuacion = 0;
		// The combination timer exists but is not enabled until the first bulb is chosen.
		TiempoCombinacion = new Tiempo(500L);

		// Acumula plays the normal track and Apágalo the fast one; Retos starts no music here.
		switch (ModoJuego) {

		case AcumulaPuntos:
			EjecutarSonidos("MusicaJuego");
			break;
		case Apagalo:
			EjecutarSonidos("MusicaJuegoAcelerada5");
			break;
		default: 
				break;
		}

		// Frees the mode menu's background, now that the game background exists.
		if (FondoMenuAcumula != null) {
			FondoMenuAcumula.outMemory();
			FondoMenuAcumula = null;
		}
		if (FondoMenuApagalo != null) {
			FondoMenuApagalo.outMemory();
			FondoMenuApagalo = null;
		}

		ZonaPrograma = zona.juego;
		PreZonaPrograma = zona.juego;
	}

    /**
     * Runs every frame of a game. It handles bulb selection, the pause state, the record popup and
     * the end conditions, then moves the floating texts and leaves through juego_Fin when the game
     * is over.
     */
    void juego()
    {
        int ia;

        // While the countdown runs or the final score is shown, input and end checks are skipped;
        // only the floating texts and the exit check at the bottom still run.
        if (tCuentaAtras.TiempoComienzoPartida.Enabled() || MmuestraPuntuacion.isActivado())	{}
        else
        {
            if (PausaActivada == false)
            {
                // Resumes the clock that the pause branch stopped.
                if (RtimeAttack.isPausado()) {
                    RtimeAttack.Resume();
                }

                // Index of the bulb holding each selection position, or -1 when that position is
                // free.
                int iPPrimero = -1;
                int iPSegundo = -1;
                int iPTercero = -1;
                int iPCuarto = -1;
                int iPQuinto = -1;

                for (ia = 0; ia < bombilla.length; ia++) {
                    if (bombilla[ia].isPrimero()) iPPrimero = ia;

                    if (bombilla[ia].isSegundo()) iPSegundo = ia;

                    if (bombilla[ia].isTercero()) iPTercero = ia;

                    if (bombilla[ia].isCuarto()) iPCuarto = ia;

                    if (bombilla[ia].isQuinto()) iPQuinto = ia;
                }

                //La 1ª iPuntuacion, independientemente de cual sea, tiene par el item de parada y salida de la combinación
                for (ia = 0; ia < bombilla.length; ia++) {
                    if (bombilla[ia].ColorIgual(colours.colores.Item)) {
                        if (iPSegundo < 0) bombilla[ia].setDesactivado();
                        else bombilla[ia].setActivado();
                    }
                }

                // Each touched bulb takes the next free position. Position 1 needs an idle
                // combination timer and a colour; position 2 accepts a colour; positions 3 and 4
                // accept a colour or a special; position 5 accepts only a special. A bulb that
                // cannot take a position is set back to lit.
                for (ia = 0; ia < bombilla.length; ia++) {
                    if (bombilla[ia].isPreseleccionado()) {
                        VibrarPulsaBoton();

                        // select 1st item
                        if ((iPPrimero < 0) && (TiempoCombinacion.Enabled() == false)) {
                            if ((bombilla[ia].ColorIgual(colours.colores.Item) == false)) {

                                // The first colour opens a 500 window for the rest of the
                                // combination.
                                bombilla[ia].setPosicionSeleccionado(1);

                                TiempoCombinacion = new Tiempo(500);
                                TiempoCombinacion.Enabled(true);

                                NotasMusicales(bombilla[ia]);
                            }
                            else {
                                bombilla[ia].setEncendido();
                            }
                        }
                        else {

                            // select 2nd item
                            if (iPSegundo < 0) {
                                //Colores en comun
                                if ((bombilla[ia].ColorIgual(colours.colores.Item) == false)) {

                                    // The second choice restarts the window at 250, shorter than
                                    // the first.
                                    TiempoCombinacion = new Tiempo(250);
                                    TiempoCombinacion.Enabled(true);

                                    bombilla[ia].setPosicionSeleccionado(2);

                                    if (iPPrimero >= 0) {
                                        // A second colour that differs from the first calls
                                        // Disparo() on the timer, the same call that closes a
                                        // combination on the fifth position.
                                        if ((bombilla[iPPrimero].ColorIgual(bombilla[ia].ColorSelec))) {
                                        }
                                        else TiempoCombinacion.Disparo();
                                    }

                                    NotasMusicales(bombilla[ia]);
                                }
                                else {
                                    bombilla[ia].setEncendido();
                                }
                            }
                            else {
                                // select 3rd item
                                if (iPTercero < 0) {
                                    // Third and fourth choices restart the current window instead
                                    // of creating a new one.
                                    TiempoCombinacion.Reset();

                                    bombilla[ia].setPosicionSeleccionado(3);

                                    //Colores en comun
                                    if (iPPrimero >= 0) {
                                        if ((bombilla[iPPrimero].ColorIgual(bombilla[ia].ColorSelec)) || (bombilla[ia].ColorIgual(colours.colores.Item))) {
                                        }
                                        else TiempoCombinacion.Disparo();
                                    }

                                    NotasMusicales(bombilla[ia]);
                                }
                                else {
                                    // select 4th item
                                    if (iPCuarto < 0) {
                                        TiempoCombinacion.Reset();

                                        bombilla[ia].setPosicionSeleccionado(4);

                                        //Colores en comun
                                        if (iPPrimero >= 0) {
                                            if ((bombilla[iPPrimero].ColorIgual(bombilla[ia].ColorSelec)) || (bombilla[ia].ColorIgual(colours.colores.Item))) {
                                            }
                                            else TiempoCombinacion.Disparo();
                                        }

                                        NotasMusicales(bombilla[ia]);
                                    }
                                    else {
                                        // select 5th item
                                        if (iPQuinto < 0) {
                                            // A fifth position exists only for a special, and
                                            // choosing it closes the combination at once.
                                            if (bombilla[ia].ColorIgual(colours.colores.Item)) {
                                                TiempoCombinacion.Disparo();

                                                bombilla[ia].setPosicionSeleccionado(5);

                                                VibrarPulsaBoton();

                                                NotasMusicales(bombilla[ia]);
                                            }
                                            else {
                                                bombilla[ia].setEncendido();
                                            }
                                        }
                                        else {
                                            bombilla[ia].setEncendido();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                Tpuntuacion.Update();
            }
            else
            {
                // Paused: show the pause menu once and stop the clock.
                if (mPausa.isDesactivo()) mPausa.setActivando();

                if (RtimeAttack.isActivo()) RtimeAttack.Pausa();
            }

            // The record popup appears once the score passes the lowest ranking entry, and only
            // while the popup is hidden and its unavez flag is false.
            if ((iPuntuacion > iPuntuacionMasBaja) && (newRecord.isVisible() == false) && (newRecord.unavez == false))
            {
                newRecord.setActivo();
                MmuestraPuntuacion.setNewRecord();
            }

            // end-of-game checks: zone change, AttackTime timer or next item at row
            if ((PreZonaPrograma != zona.juegoInit) && (PreZonaPrograma != ZonaPrograma) &&
                (MmuestraPuntuacion.isActivado() == false))
            {
                // When another zone has been requested, for example from the pause menu, and no
                // final score is shown yet, a counted game shows its score and reports
                // achievements; a practice game does neither.
                if (bPractica==false)
                {
                    MmuestraPuntuacion.Activar(iPuntuacion);
                    EnviarLogros();
                }
            }
            else
                if (ModoJuego == modojuego.Apagalo)
                {
                    // Apágalo tick: each time the clock runs out it restarts and lights one random
                    // switched-off bulb. With no bulb left off, twelve lit bulbs end a counted
                    // game.
                    if (RtimeAttack.isTerminado())
                    {
                        RtimeAttack.Start();
                        int iApagload = 0;
                        int iloc=0;
                        int item[];

                        for (ia = 0; ia < bombilla.length; ia++) {
                            if (bombilla[ia].isApagado()) iApagload++;
                        }

                        if (iApagload > 0)	{

                            item = new int[iApagload];

                            // Indexes are collected from the last bulb down. With bulbs 2, 5 and 9
                            // off, item is [9, 5, 2] and Math.random() * 3 picks one of them.
                            for (ia = (bombilla.length - 1); ia >= 0; ia--)	{
                                if (bombilla[ia].isApagado())	{
                                    item[iloc] = ia;
                                    iloc++;
                                }
                            }
                            bombilla[item[(int)(Math.random() * iApagload)]].TiempoEsperaDisparo();
                        }
                        else {//verificación de fin de juego
                            int itotal=0;

                            for (ia = (bombilla.length - 1); ia >= 0; ia--)	{
                                if (bombilla[ia].isEncencido()) itotal++;
                            }

                            // A full board ends only counted games; in practice the board simply
                            // stays full.
                            if ((itotal == 12) && (bPractica==false) && (MmuestraPuntuacion.isActivado()==false))	{
                                MmuestraPuntuacion.Activar(iPuntuacion);
                                EjecutarSonidos("GameOver");
                            }
                        }
                    }
                }
                else
                    if (ModoJuego == modojuego.AcumulaPuntos)
                    {
                        // Acumula ends when the clock runs out. Practice skips the score screen
                        // but still stops the low-time track.
                        if (RtimeAttack.isTerminado() && (MmuestraPuntuacion.isActivado() == false)) {
                            if (bPractica==false)	{
                                MmuestraPuntuacion.Activar(iPuntuacion);
                                EjecutarSonidos("GameOver");
                            }
                            if (pocotiempo.isPlaying()) pocotiempo.pause();
                        }
                    }
        }

        // Runs even when input is skipped, so floating texts keep moving during the countdown and
        // the score screen.
        ActualizaPuntosyTiempo();

        // The game ends when the score screen has finished, when a retry is requested with
        // juegoInit, or when portadaInit is requested.
        if (MmuestraPuntuacion.isTerminado() || (PreZonaPrograma == zona.juegoInit) || (PreZonaPrograma == zona.portadaInit)) juego_Fin();
    }

    /**
     * Saves statistics for counted games, releases every game object and picks the next zone.
     */
    void juego_Fin()	{

        // Counted games save their mode's special totals and failure counts, then check the
        // no-miss streak against 50, 100 and 500 and report achievements.
        if (bPractica == false)
        {
            BDColours.AbrirBD();

            if (ModoJuego == modojuego.AcumulaPuntos) {
                BDColours.UpdateNombre("Datos", "AcumulaTotalEspecialesUnColor",AcumulaTotalEspecialesUnColor);
                BDColours.UpdateNombre("Datos", "AcumulaTotalEspecialesEstrella",AcumulaTotalEspecialesEstrella);
                BDColours.UpdateNombre("Datos", "AcumulaTotalEspecialesx2",AcumulaTotalEspecialesx2);
                BDColours.UpdateNombre("Datos", "AcumulaTotalEspecialesMasTiempo",AcumulaTotalEspecialesMasTiempo);
                BDColours.UpdateNombre("Datos", "AcumulaTotalEspecialesLucesFuera",AcumulaTotalEspecialesLucesFuera);
                BDColours.UpdateNombre("Datos", "AcumulaTotalEspecialesQuitaPuntos",AcumulaTotalEspecialesQuitaPuntos);
                BDColours.UpdateNombre("Datos", "AcumulaTotalEspecialesAleatorios",AcumulaTotalEspecialesAleatorios);
                BDColours.UpdateNombre("Datos", "AcumulaTotalCombosFallados",AcumulaTotalCombosFallados);
            }
            else	{
                if (ModoJuego == modojuego.Apagalo) {
                    BDColours.UpdateNombre("Datos", "ApagaloTotalEspecialesUnColor",ApagaloTotalEspecialesUnColor);
                    BDColours.UpdateNombre("Datos", "ApagaloTotalEspecialesEstrella",ApagaloTotalEspecialesEstrella);
                    BDColours.UpdateNombre("Datos", "ApagaloTotalEspecialesx2",ApagaloTotalEspecialesx2);
                    BDColours.UpdateNombre("Datos", "ApagaloTotalEspecialesMasTiempo",ApagaloTotalEspecialesMasTiempo);
                    BDColours.UpdateNombre("Datos", "ApagaloTotalEspecialesLucesFuera",ApagaloTotalEspecialesLucesFuera);
                    BDColours.UpdateNombre("Datos", "ApagaloTotalEspecialesQuitaPuntos",ApagaloTotalEspecialesQuitaPuntos);
                    BDColours.UpdateNombre("Datos", "ApagaloTotalEspecialesAleatorios",ApagaloTotalEspecialesAleatorios);
                    BDColours.UpdateNombre("Datos", "ApagaloTotalCombosFallados",ApagaloTotalCombosFallados);
                }
            }

            BDColours.CerrarBD();

            if (ModoJuego == modojuego.AcumulaPuntos) {
                if (AcumulaTotalCombosSinFallar>=50) PrepararLogros("Acumula50CombosSinFallar");
                if (AcumulaTotalCombosSinFallar>=100) PrepararLogros("Acumula100CombosSinFallar");
                if (AcumulaTotalCombosSinFallar>=500) PrepararLogros("Acumula500CombosSinFallar");
            }
            else	{
                if (ModoJuego == modojuego.Apagalo) {
                    if (ApagaloTotalCombosSinFallar>=50) PrepararLogros("Apagalo50CombosSinFallar");
                    if (ApagaloTotalCombosSinFallar>=100) PrepararLogros("Apagalo100CombosSinFallar");
                    if (ApagaloTotalCombosSinFallar>=500) PrepararLogros("Apagalo500CombosSinFallar");
                }
            }

            EnviarLogros();
        }

        if (pocotiempo.isPlaying()) pocotiempo.pause();

        // Every game object is released, and the arrays are nulled so the next juego_Init builds
        // fresh pools.
        BInferior1.outMemory();
        BInferior1 = null;
        BInferior2.outMemory();
        BInferior2 = null;

        Tpuntuacion.UnloadText();
        Tpuntuacion.outMemory();
        Tpuntuacion = null;
        BotonStop.outMemory();
        BotonStop = null;
        RtimeAttack.outMemory();
        RtimeAttack = null;
        MmuestraPuntuacion.outMemory();
        MmuestraPuntuacion = null;
        Ttitulo.outMemory();
        Ttitulo = null;
        TtituloS.outMemory();
        TtituloS = null;
        mPausa.outMemory();
        mPausa = null;

        for (int i = 0;i<TPuntos.length;i++)    {
            TPuntos[i].UnloadText();
            TPuntos[i].outMemory();
            TPuntos[i] = null;
        }
        TPuntos = null;

        for (int i = 0;i<TSegundos.length;i++)    {
            TSegundos[i].UnloadText();
            TSegundos[i].outMemory();
            TSegundos[i] = null;
        }
        TSegundos = null;

        BancoItems = null;

        for (int i = 0; i < bombilla.length; i++) bombilla[i].outMemory();
        bombilla = null;
        TiempoCombinacion = null;

        BancoItems = null;

        // The colour counters are cleared for the next game.
        SetResetColores();

        // A retry request (juegoInit) starts a new game of the same mode; any other request
        // returns to that mode's menu, with Retos going back to the challenge menu.
        if (PreZonaPrograma != zona.juegoInit)	{
            switch (ModoJuego) {
                case AcumulaPuntos:
                    ZonaPrograma = zona.menuAcumulaInit;
                    break;
                case Retos:
                    ZonaPrograma = zona.menuRetosInit;
                    break;
                case Apagalo:
                    ZonaPrograma = zona.menuApagaloInit;
                    break;
                case EncuentraColor:
                case ContraColor:
                default:
                    break;
            }
        }
        else
        {
            ZonaPrograma = zona.juegoInit;
        }
        // The background is released last, and the cover music returns for the menu.
        FondoAcumula.outMemory();
        FondoAcumula = null;

        EjecutarSonidos("MusicaPortada");

        BannerNegro.setVisible(true);
    }

/**
 * Scores a confirmed selection: it decides the colour match, points and time, applies special
 * items, updates statistics and achievements, and queues floating texts for the result.
 */
void	ResultadoCombinaciones(){
	int Primero = -1;
	int Segundo = -1;
	int Tercero = -1;
	int Cuarto = -1;
	int Quinto = -1;
	int i=0;
	
	boolean Error = false;
	
	// Finds which bulb holds each confirmed position; ConfirmarCombinacion has just fixed them in
	// TiempoCombinacionDisparo.
	for (i=0;i<bombilla.length;i++){
		if ( bombilla[i].isPrimeroComb() ) Primero = i;
		if ( bombilla[i].isSegundoComb() ) Segundo = i;
		if ( bombilla[i].isTerceroComb() ) Tercero = i;
		if ( bombilla[i].isCuartoComb() ) Cuarto = i;
		if ( bombilla[i].isQuintoComb() ) Quinto = i;
	}
	if (Primero >= 0){
		// A lone first bulb is not a combination and is set back to lit.
		if ( Segundo < 0 )		bombilla[Primero].setEncendido();
		else{
			// Bombilla sobre la que se muestran los puntos y segundos obtenidos
			int Ultimo = 0;
			int Puntos = 0;
			float Segundos = 0;
			// Two different colours: both bulbs fail and 10 seconds are taken away, shown from the
			// second bulb.
			if ( bombilla[Primero].ColorSelec != bombilla[Segundo].ColorSelec ){
				bombilla[Primero].setMal();
				bombilla[Segundo].setMal();
				Ultimo = Segundo;
				Segundos = -10.0f;
				Error = true;
			}else{
				// Two matching colours: 10 points and, in Acumula, 0.4 seconds.
				if ( Tercero < 0 ){
					bombilla[Primero].setBien();
					bombilla[Segundo].setBien(); 
					VibrarCombinacionCorrecta();
					if ( ModoJuego == modojuego.AcumulaPuntos ){					
						Segundos += 0.4f;
					}
					
					EjecutarSonidos("Combinacion2");
					Ultimo = Segundo;
					Puntos = 10;
				}
			}
		
			if ( Tercero >=0 ){
				// A third bulb counts if the pair matched and the bulb either has the first colour
				// or is a special: 30 points and 0.6 seconds. A special third bulb plays no
				// Combinacion3 sound, as the special sounds play further below.
				if ( !bombilla[Primero].isMal() && ( ( bombilla[Primero].ColorSelec == bombilla[Tercero].ColorSelec ) || bombilla[Tercero].ColorIgual( colours.colores.Item ) ) ){
					if ( Cuarto < 0 ){
						bombilla[Primero].setBien();
						bombilla[Segundo].setBien(); 					
						bombilla[Tercero].setBien();
						
						VibrarCombinacionCorrecta();
						
						if ( ModoJuego == modojuego.AcumulaPuntos ){
							Segundos = 0.6f;							
						}
						if ( !bombilla[Tercero].ColorIgual( colours.colores.Item ) )
							EjecutarSonidos("Combinacion3");
						Puntos = 30;
						Ultimo = Tercero;
					}
				}else{
					bombilla[Primero].setMal();
					bombilla[Segundo].setMal();
					bombilla[Tercero].setMal();
					Ultimo = Tercero;
					Segundos = -10.0f;
					Error = true;
				}
			}
			if ( Cuarto >=0 ){
				// The same rule applies to a fourth bulb: 60 points and 1.0 second.
				if ( !bombilla[Primero].isMal() && ( ( bombilla[Primero].ColorSelec == bombilla[Cuarto].ColorSelec ) || bombilla[Cuarto].ColorIgual( colours.colores.Item ) ) ){
					if ( Quinto < 0 ){
						bombilla[Primero].setBien();
						bombilla[Segundo].setBien(); 					
						bombilla[Tercero].setBien();
						bombilla[Cuarto].setBien();
						VibrarCombinacionCorrecta();
						if ( ModoJuego == modojuego.AcumulaPuntos ){
							Segundos = 1.0f;							
						}
						if ( !bombilla[Cuarto].ColorIgual( colours.colores.Item ) )
							EjecutarSonidos("Combinacion4");
						Ultimo = Cuarto;
						Puntos = 60;
					}
				}else{
					bombilla[Primero].setMal();
					bombilla[Segundo].setMal();
					bombilla[Tercero].setMal();
					bombilla[Cuarto].setMal();
					Ultimo = Cuarto;
					Segundos = -10.0f;
					Error = true;
				}
			}
			// A fifth bulb is always a special, so it keeps the four-bulb reward of 60 points and
			// 1.0 second.
			if ( Quinto >=0 ){
				bombilla[Primero].setBien();
				bombilla[Segundo].setBien(); 
				bombilla[Tercero].setBien();
				bombilla[Cuarto].setBien(); 
				bombilla[Quinto].setBien();
			
				VibrarCombinacionCorrecta();
				if ( ModoJuego == modojuego.AcumulaPuntos )		{
					Segundos = 1.0f;
				}
				Ultimo = Quinto;
				Puntos = 60;
			}
				
			// Specials are counted only at positions 3 to 5, because positions 1 and 2 always hold
			// colours.
			if ( Puntos != 0 ){
				// Cuenta los especiales de las bombillas de tipo Item usadas en la combinacion
				int nInterrogante = 0;
				int nPorDos = 0;
				int nSuperPuntos = 0;
				int nReloj = 0;
				int nRestaPuntos = 0;
				int nUnColor = 0;
				int nLucesFuera = 0;
				boolean bEncontrado = false;
				if ( (Tercero>=0) && (bombilla[Tercero].ColorIgual( colours.colores.Item ) ) ) {
					if ( bombilla[Tercero].bInterrogante ) nInterrogante++;
					if ( bombilla[Tercero].ItemIgual( colours.item.PorDos ) ) nPorDos++;
					if ( bombilla[Tercero].ItemIgual( colours.item.SuperPuntos ) ) nSuperPuntos++;
					if ( bombilla[Tercero].ItemIgual( colours.item.Reloj ) ) nReloj++;
					if ( bombilla[Tercero].ItemIgual( colours.item.RestaPuntos ) ) nRestaPuntos++;
					if ( bombilla[Tercero].ItemIgual( colours.item.UnColor ) ) nUnColor++;
					if ( bombilla[Tercero].ItemIgual( colours.item.LucesFuera ) ) nLucesFuera++;
					bEncontrado = true;
				}
				if ( (Cuarto>=0) && (bombilla[Cuarto].ColorIgual( colours.colores.Item ) ) ) {
					if ( bombilla[Cuarto].bInterrogante ) nInterrogante++;
					if ( bombilla[Cuarto].ItemIgual( colours.item.PorDos ) ) nPorDos++;
					if ( bombilla[Cuarto].ItemIgual( colours.item.SuperPuntos ) ) nSuperPuntos++;
					if ( bombilla[Cuarto].ItemIgual( colours.item.Reloj ) ) nReloj++;
					if ( bombilla[Cuarto].ItemIgual( colours.item.RestaPuntos ) ) nRestaPuntos++;
					if ( bombilla[Cuarto].ItemIgual( colours.item.UnColor ) ) nUnColor++;
					if ( bombilla[Cuarto].ItemIgual( colours.item.LucesFuera ) ) nLucesFuera++;
					bEncontrado = true;			
				}
					
				if ( (Quinto>=0) && (bombilla[Quinto].ColorIgual( colours.colores.Item ) ) ) {
					if ( bombilla[Quinto].bInterrogante ) nInterrogante++;
					if ( bombilla[Quinto].ItemIgual( colours.item.PorDos ) ) nPorDos++;
					if ( bombilla[Quinto].ItemIgual( colours.item.SuperPuntos ) ) nSuperPuntos++;
					if ( bombilla[Quinto].ItemIgual( colours.item.Reloj ) ) nReloj++;
					if ( bombilla[Quinto].ItemIgual( colours.item.RestaPuntos ) ) nRestaPuntos++;
					if ( bombilla[Quinto].ItemIgual( colours.item.UnColor ) ) nUnColor++;
					if ( bombilla[Quinto].ItemIgual( colours.item.LucesFuera ) ) nLucesFuera++;
					bEncontrado = true;	
				}
					
				if (bEncontrado){
					// A minus-points or lights-out special makes the combination play the bad
					// sound.
					boolean bRestamos = ( nRestaPuntos > 0 ) || ( nLucesFuera > 0 );
					
					if ( nInterrogante>0 ){
						if ( ModoJuego == modojuego.AcumulaPuntos ){
							AcumulaTotalEspecialesAleatorios+=nInterrogante;
						}else
							if ( ModoJuego == modojuego.Apagalo )
								ApagaloTotalEspecialesAleatorios+=nInterrogante;
					}
					if ( nRestaPuntos > 0 ){
						if ( ModoJuego == modojuego.AcumulaPuntos ){ 
							AcumulaTotalEspecialesQuitaPuntos+=nRestaPuntos;
						}else 
							if ( ModoJuego == modojuego.Apagalo )
								ApagaloTotalEspecialesQuitaPuntos+=nRestaPuntos;
						// Minus points replaces the reward: two minus specials give -100.
						Puntos = nRestaPuntos * -50; 
					}
					if ( nSuperPuntos > 0 ) {
						if ( ModoJuego == modojuego.AcumulaPuntos ) 
							AcumulaTotalEspecialesEstrella+=nSuperPuntos;
						else	if ( ModoJuego == modojuego.Apagalo )
								ApagaloTotalEspecialesEstrella+=nSuperPuntos;
						// Each star then adds 100.
						Puntos += nSuperPuntos * 100;							
					}
						
					if ( nPorDos > 0 ) {
						if ( ModoJuego == modojuego.AcumulaPuntos ) 
							AcumulaTotalEspecialesx2+=nPorDos;
						else	if ( ModoJuego == modojuego.Apagalo )
								ApagaloTotalEspecialesx2+=nPorDos;
						// Times two multiplies by twice the count, so one gives x2 and two give
						// x4. Red, red, a x2 special third and a star fourth give 60 + 100 = 160,
						// doubled to 320. A minus special with x2 gives -50 doubled to -100.
						Puntos *= nPorDos * 2;	
					}
					if ( nReloj > 0 ){
						if ( ModoJuego == modojuego.AcumulaPuntos ) {
							AcumulaTotalEspecialesMasTiempo+=nReloj;									
							// A clock special replaces the base time with its own: 10 seconds each
							// in Acumula, 100 each in Apágalo, where the value later goes to
							// PonerTiempoApagalo.
							Segundos = nReloj * 10;}
						else	if ( ModoJuego == modojuego.Apagalo ) {
							Segundos = nReloj * 100;
							ApagaloTotalEspecialesMasTiempo+=nReloj;}
					}
					if ( nLucesFuera > 0 )
					{ if ( ModoJuego == modojuego.AcumulaPuntos ) { 
							AcumulaTotalEspecialesLucesFuera+=nLucesFuera;
						}
						else if	( ModoJuego == modojuego.Apagalo ) { 
									ApagaloTotalEspecialesLucesFuera+=nLucesFuera;	}							
						// Lights out darkens every bulb.
						for ( int k=0;k<bombilla.length;k++){ 
							bombilla[k].setLucesFuera();
						}
					}
					if ( bRestamos )
						{
						EjecutarSonidos("Combinacion5Mala");
						
					}else	EjecutarSonidos("Combinacion5Buena");
				}
				
				if ( Puntos != 0 ){
					int j=0;
					boolean bActivado = false;
					while ( !bActivado && j<TPuntos.length ){
						// The reward is shown from the last bulb of the combination, on the first
						// free points text. If all ten are busy it is not shown, and because
						// points are added only when a text reaches the score, it is not counted
						// either.
						if ( TPuntos[j].isDisponible() ){
							bActivado = TPuntos[j].setActivo( Puntos, bombilla[Ultimo] );
						}
						j++;
					}
					FondoAcumula.AvisoAcierto();
				}
				
				if ( nUnColor > 0 ){
					if ( ModoJuego == modojuego.AcumulaPuntos ) 
						AcumulaTotalEspecialesUnColor+=nUnColor;
					else	if ( ModoJuego == modojuego.Apagalo )
							ApagaloTotalEspecialesUnColor+=nUnColor;
					// One colour: Acumula relights every bulb in the first bulb's colour, and
					// Apágalo recolours only the lit ones. The colour counters are cleared first,
					// then filled with one count per recoloured bulb, up to four.
					SetResetColores();
					for ( int k=0;k<bombilla.length;k++){
						if ( ModoJuego == modojuego.AcumulaPuntos ){
							if ( !bombilla[k].isEncencido() ) bombilla[k].setEncendido();
							bombilla[k].setUnColor( bombilla[Primero].ColorSelec );
							bombilla[k].CambiarColor();
							SetAddColores( bombilla[Primero] );
						}
						if ( ModoJuego == modojuego.Apagalo && bombilla[k].isEncencido() ){
							bombilla[k].setUnColor( bombilla[Primero].ColorSelec );
							bombilla[k].CambiarColor();
							SetAddColores( bombilla[Primero] );
						}
					}
				}
				
				// Counted games mark a 25-uses achievement as earned once its running total
				// reaches 25.
				if (!bPractica){
					if ( ModoJuego == modojuego.AcumulaPuntos ){
						if ( AcumulaTotalEspecialesUnColor >= 25 ) PrepararLogros("Acumula25EspecialesUnColor");
						if ( AcumulaTotalEspecialesEstrella >= 25 ) PrepararLogros("Acumula25EspecialesEstrella");
						if ( AcumulaTotalEspecialesx2 >= 25 ) PrepararLogros("Acumula25Especialesx2");
						if ( AcumulaTotalEspecialesMasTiempo >= 25 ) PrepararLogros("Acumula25EspecialesMasTiempo");
						if ( AcumulaTotalEspecialesLucesFuera >= 25 ) PrepararLogros("Acumula25EspecialesLucesFuera");
						if ( AcumulaTotalEspecialesQuitaPuntos >= 25 ) PrepararLogros("Acumula25EspecialesQuitaPuntos");
						if ( AcumulaTotalEspecialesAleatorios >= 25 ) PrepararLogros("Acumula25EspecialesAleatorios");
					}
					else if ( ModoJuego == modojuego.Apagalo ) {
						if ( ApagaloTotalEspecialesUnColor >= 25 ) PrepararLogros("Apagalo25EspecialesUnColor");
						if ( ApagaloTotalEspecialesEstrella >= 25 ) PrepararLogros("Apagalo25EspecialesEstrella");
						if ( ApagaloTotalEspecialesx2 >= 25 ) PrepararLogros("Apagalo25Especialesx2");
						if ( ApagaloTotalEspecialesMasTiempo >= 25 ) PrepararLogros("Apagalo25EspecialesMasTiempo");
						if ( ApagaloTotalEspecialesLucesFuera >= 25 ) PrepararLogros("Apagalo25EspecialesLucesFuera");
						if ( ApagaloTotalEspecialesQuitaPuntos >= 25 ) PrepararLogros("Apagalo25EspecialesQuitaPuntos");
						if ( ApagaloTotalEspecialesAleatorios >= 25 ) PrepararLogros("Apagalo25EspecialesAleatorios");
					}
				}
			}
			
			if ( Segundos!= 0 ){
				float ValorSegundos = Segundos;
				
				int j=0;
				boolean bEncontrado = false;
				// Time texts: Acumula shows both gains and losses, Apágalo only gains.
				if ( ( (ModoJuego == modojuego.AcumulaPuntos) || ( ( ModoJuego == modojuego.Apagalo ) && ValorSegundos > 0 ) ) ){			
				while ( !bEncontrado && j<TSegundos.length ){
								if ( TSegundos[j].isDisponible() ){
									bEncontrado = TSegundos[j].setActivo( ValorSegundos, bombilla[Ultimo]);
									
								}
								j++;
				}		
							
				}
				// A time loss is the failure signal: vibration, fail sound and a background flash.
				// In Apágalo the failed bulbs are relit, which brings the board closer to full.
				if ( ValorSegundos < 0 )
				{
					VibrarPierdeVida();
					EjecutarSonidos("Fallo");
					FondoAcumula.AvisoFallo();					
					
					if ( ModoJuego == modojuego.Apagalo){
						for (int u=0; u<bombilla.length; u++ ){
							if ( bombilla[u].isMal() ){
								bombilla[u].setEncendido();
							}
						}
					}
				}
			}         
		}
		
		// bHuboFallo is set true on the first error and never reset here. After one failure, the
		// no-miss combo counters stop growing.
		if ( Error ) 
		{
			bHuboFallo = true;
			
			// Counted games add to the failure total and also check the streak thresholds at the
			// moment the streak ends.
			if (!bPractica){
				if ( ModoJuego == modojuego.AcumulaPuntos ){
					AcumulaTotalCombosFallados++;
					if ( AcumulaTotalCombosFallados >= 100) PrepararLogros("Acumula100CombosFallados"); 
						
					if ( AcumulaTotalCombosSinFallar >= 50) 
						PrepararLogros("Acumula50CombosSinFallar");
					if ( AcumulaTotalCombosSinFallar >= 100) 
						PrepararLogros("Acumula100CombosSinFallar");
					if ( AcumulaTotalCombosSinFallar >= 500) 
						PrepararLogros("Acumula500CombosSinFallar");
					
				}
				else if ( ModoJuego == modojuego.Apagalo ) {
					ApagaloTotalCombosFallados++;
					if ( ApagaloTotalCombosFallados >= 100) PrepararLogros("Apagalo100CombosFallados");						
					if ( ApagaloTotalCombosSinFallar >= 50) 
						PrepararLogros("Apagalo50CombosSinFallar");
					if ( ApagaloTotalCombosSinFallar >= 100) 
						PrepararLogros("Apagalo100CombosSinFallar");
					if ( ApagaloTotalCombosSinFallar >= 500) 
						PrepararLogros("Apagalo500CombosSinFallar");
				}
			}
		}
		// Until the first failure, every resolved selection, even a lone bulb, extends the no-miss
		// streak.
		if ( !bHuboFallo ){
			if ( ModoJuego == modojuego.AcumulaPuntos ) AcumulaTotalCombosSinFallar++;
				else if ( ModoJuego == modojuego.Apagalo) ApagaloTotalCombosSinFallar++;
		}
	}
		
	// Any bulb still selected is set back to lit, so the next combination starts clean.
	for ( int i1 = 0; i1<bombilla.length; i1++ ){
		if ( bombilla[i1].isSeleccionado() ) bombilla[i1].setEncendido();
	}
}
	
	/**
	 * Shifts the bank one step toward index 0 and writes the new item last: [14, 16, 20] with 18
	 * becomes [16, 20, 18]. The bank built in juego_Init has one slot, so there the new item
	 * simply replaces the old one.
	 */
	public void ActualizarBancoItems( byte nuevoItem ) {
		int i=0;
		for (i=0; i<BancoItems.length; i++)
		{
			if ( i < BancoItems.length -1 )
				BancoItems[i] = BancoItems[i+1];
			else {
				BancoItems[i] = nuevoItem;
			}
		}
	}
	
	/**
	 * Moves every floating text toward its target on each unpaused frame. When a points text
	 * touches the score, its value is added. When a time text touches the clock, Acumula adds or
	 * removes seconds by the text's sign, and Apágalo passes the value to PonerTiempoApagalo and
	 * restarts TiempoApagalo. Once the final score is shown, nothing more is applied.
	 */
	void ActualizaPuntosyTiempo(){
		if ( !PausaActivada ) {
			for ( int i=0;i<TPuntos.length;i++){
				TPuntos[i].Update( Tpuntuacion );
				
				if (!MmuestraPuntuacion.isActivado())
					if ( !TPuntos[i].isDisponible() ){
						if ( TPuntos[i].isColision( Tpuntuacion ) ) {
						
							iPuntuacion += TPuntos[i].CuantosPuntos();
							// The score never goes below 0: 30 followed by a -50 text gives 0.
							if ( iPuntuacion < 0 ){ iPuntuacion = 0; }
							
							Tpuntuacion.Text(iPuntuacion);
							
						}
					}
			}
			
			for ( int i=0;i<TSegundos.length;i++){
				TSegundos[i].Update( RtimeAttack.TtimeAttack );
				
				if (!MmuestraPuntuacion.isActivado())
					if ( !TSegundos[i].isDisponible() ){
						if ( TSegundos[i].isColision( RtimeAttack.TtimeAttack ) ) {
						
							if ( ModoJuego == modojuego.AcumulaPuntos ){
								if ( TSegundos[i].positivo ){ 
									RtimeAttack.PonerTiempo(TSegundos[i].CuantosSegundos() );
								}else
									{RtimeAttack.QuitarTiempo( TSegundos[i].CuantosSegundos() );
									}								
							}else 
								if ( ModoJuego == modojuego.Apagalo){ 
									RtimeAttack.PonerTiempoApagalo( (int) TSegundos[i].CuantosSegundos() );
									TiempoApagalo.Reset();
								}	
						}
					}
			}
			
		}
		
	}

	/**
	 * Records which tracks Pausa() stopped, so the resume branch restarts only those.
	 */
	boolean MusicaJuegoPausa = false; //Para saber en pausa que musica se esta reproduciendo
	boolean MusicaJuegoPausaAcelerada5 = false;
	boolean MusicaTicTac = false;
	
	/**
	 * Per-colour counters, normally 0 to 4; specials and question marks share CPItem. setUnColor
	 * raises one colour to 12.
	 */
	private byte CPRojo = 0;
	private byte CPNaranja = 0;
	private byte CPAmarillo = 0;
	private byte CPVerde = 0;
	private byte CPAzul = 0;
	private byte CPVioleta = 0;
	private byte CPRosa = 0;
	private byte CPItem = 0;

	/**
	 * Returns true when the colour's counter was below 4 and has been increased. A full colour
	 * returns whether all seven colours are full, so it is refused until every colour reaches
	 * four; with CPRojo at 4 and CPAzul at 2, a red returns false. Colours outside the switch also
	 * get the all-full answer.
	 */
	public boolean SetAddColores(colours Color) {

		boolean aceptado = true;

		boolean todosLlenos = CPRojo >= 4 && CPNaranja >= 4
				&& CPAmarillo >= 4 && CPVerde >= 4 && CPAzul >= 4
				&& CPVioleta >= 4 && CPRosa >= 4;

		switch (Color.ColorSelec) {
		case Rojo:

			if (CPRojo < 4) {
				CPRojo++;
				aceptado = true;
			} else
				return todosLlenos;

			break;
		case Naranja:
			if (CPNaranja < 4) {
				CPNaranja++;
				aceptado = true;
			} else
				return todosLlenos;

			break;
		case Amarillo:
			if (CPAmarillo < 4) {
				CPAmarillo++;
				aceptado = true;
			} else
				return todosLlenos;

			break;

		case Verde:
			if (CPVerde < 4) {
				CPVerde++;
				aceptado = true;
			} else
				return todosLlenos;

			break;

		case Azul:
			if (CPAzul < 4) {
				CPAzul++;
				aceptado = true;
			} else
				return todosLlenos;

			break;

		case Violeta:
			if (CPVioleta < 4) {
				CPVioleta++;
				aceptado = true;
			} else
				return todosLlenos;

			break;

		case Rosa:
			if (CPRosa < 4) {
				CPRosa++;
				aceptado = true;
			} else
				return todosLlenos;

			break;
		case Item: 
			if(CPItem < 4)
			{
				CPItem++;
				aceptado = true;
			}
			else
				return todosLlenos;
			break;
		case Interrogante: 
			if(CPItem < 4)
			{
				CPItem++;
				aceptado = true;
			}
			else
				return todosLlenos;
			break;
		default:
			aceptado = todosLlenos;
			break;
		}

		return aceptado;
	}

	/**
	 * Sets one colour to 12, above the limit of 4, so SetAddColores refuses that colour until
	 * SetResetColores runs; through SetRemoveColores it takes nine removals to bring it back down
	 * to 3.
	 */
	public void setUnColor(colours Color) {
		switch (Color.ColorSelec) {
		case Rojo:
			this.CPRojo = 12; 
			break;
		case Naranja:
			this.CPNaranja = 12; 
			break;
		case Amarillo:
			this.CPAmarillo = 12;
			break;

		case Verde:			 
			CPVerde = 12; 
			break;

		case Azul:
			CPAzul =  12; 
			break;

		case Violeta:
			CPVioleta =  12;
			break;

		case Rosa:
			CPRosa =  12; 
			break;

		 
		default: 
			break;
		}		
	}
	
	/**
	 * Decreases one counter without going below 0; specials and question marks share CPItem.
	 */
	public void SetRemoveColores(colours Color) {

		switch (Color.ColorSelec) {
		case Rojo:

			if (CPRojo > 0)
				--this.CPRojo;

			break;
		case Naranja:

			if (CPNaranja > 0)
				--this.CPNaranja;

			break;
		case Amarillo:

			if (CPAmarillo > 0)
				--this.CPAmarillo;

			break;

		case Verde:

			if (CPVerde > 0)
				--this.CPVerde;

			break;

		case Azul:

			if (CPAzul > 0)
				--this.CPAzul;

			break;

		case Violeta:

			if (CPVioleta > 0)
				--this.CPVioleta;

			break;

		case Rosa:

			if (CPRosa > 0)
				--this.CPRosa;

			break;
		case Item: 
			if(CPItem > 0)
				--CPItem;
			break;
		case Interrogante: 
			if(CPItem > 0)
				--CPItem;
			break;
		 
		default:

			break;
		}
	}

	/**
	 * Called at the start and end of every game, and before a one-colour special recolours the
	 * board.
	 */
	public void SetResetColores() {
		CPRojo = 0;
		CPNaranja = 0;
		CPAmarillo = 0;
		CPVerde = 0;
		CPAzul = 0;
		CPVioleta = 0;
		CPRosa = 0;
		CPItem = 0;
	}
	
	/**
	 * Each of the seven colours plays the same click, and a special plays none. EjecutarSonidos
	 * chooses between the button and bulb click by mode.
	 */
	void NotasMusicales(colours Color)
	{ 
		if (Color.ColorIgual(colours.colores.Rojo))   
			EjecutarSonidos("ClickBoton");
		if (Color.ColorIgual(colours.colores.Naranja))   
			EjecutarSonidos("ClickBoton");
		if (Color.ColorIgual(colours.colores.Amarillo))   
			EjecutarSonidos("ClickBoton");
		if (Color.ColorIgual(colours.colores.Verde))   
			EjecutarSonidos("ClickBoton");
		if (Color.ColorIgual(colours.colores.Azul))   
			EjecutarSonidos("ClickBoton");
		if (Color.ColorIgual(colours.colores.Violeta))   
			EjecutarSonidos("ClickBoton");
		if (Color.ColorIgual(colours.colores.Rosa))   
			EjecutarSonidos("ClickBoton");
	}

	@Override
	public boolean onKeyDown(final int pKeyCode,  final KeyEvent pEvent) {
		// Back key by zone: it exits on the cover; presses the main menu's exit button so the
		// usual exit path runs; presses back in the menus unless a tutorial is open; and pauses a
		// game. Back and menu are always consumed, while other keys stop vibration and go to the
		// default handling.
		if (pKeyCode == KeyEvent.KEYCODE_BACK){
		     switch (ZonaPrograma) {
			case portada:
				Salir();
				break;
				
			case menuPrincipal:
				if(bOpcionesActivada == false) 
					botonMenu[botonMenu.length-1].setPulsado();
				break;
				
			case menuJuego: 
				if(bTutorialActivado == false)
					botonVolver.setPulsado();
				break;
			case menuJuegos: 
				if(bTutorialActivado == false)
					botonVolver.setPulsado();
				break;
				
			case juego:
				
				if(bOpcionesActivada == false)
				{
					if(Pausa == false)
					{						
						if(MmuestraPuntuacion.isActivado() == false)
							Pausa();
					}
					
				}
				
				break;
			default:
				
				break; 
			}
			

	}
	else if (pKeyCode == KeyEvent.KEYCODE_MENU)
	{
		if(ZonaPrograma == zona.juego)
			if(Pausa == false)		
				if(MmuestraPuntuacion.isActivado() == false)
					Pausa();
	}
	else
	{ 
		VibrarPausa();

		return super.onKeyDown(pKeyCode, pEvent);
	} 
		return true;
		
		
	}

	/**
	 * Sounds are released before finish() so no track keeps playing.
	 */
	void Salir()
	{
		DescargarSonidos();
	    finish();
	    return;
	}
	
	
	public void Pausa() { 
		
		// Only while the match countdown exists and has finished
		if(tCuentaAtras == null || tCuentaAtras.TiempoComienzoPartida == null
				|| tCuentaAtras.TiempoComienzoPartida.Enabled())
			return;
		
		// A toggle: the first call pauses and the next one resumes.
		if (PausaActivada == false) {
			Pausa = true;
			PausaActivada = true;
			mPausa.setActivando();
			BotonStop.setDesactivo();
			
			for (int i = 0; i < bombilla.length; i++) {
				bombilla[i].Pausa();
			}  
			//pausamos la musica 
			if (MusicaJuegoAcelerada5.isPlaying()) {
				MusicaJuegoAcelerada5.pause();
				MusicaJuegoPausaAcelerada5 = true;
			}
			if (pocotiempo.isPlaying()) {
				pocotiempo.pause();
				MusicaTicTac = true;
			}
			if (MusicaJuego.isPlaying()) {
				MusicaJuego.pause();
				MusicaJuegoPausa = true;
			}
			EjecutarSonidos("Pausa");
			VibrarPausa();

		} else {
			Pausa = false;
			PausaActivada = false;
			mPausa.setDesactivando();
			BotonStop.setActivo();
			
			for (int i = 0; i < bombilla.length; i++) {
				bombilla[i].Resume();
			}
			//reanudamos la reproduccion
			if (MusicaJuegoPausaAcelerada5) {
				// Resumed tracks restart from the beginning, because EjecutarSonidos seeks to 0
				// before playing.
				EjecutarSonidos("MusicaJuegoAcelerada5");
				MusicaJuegoPausaAcelerada5 = false;
			}

			if(MusicaTicTac) {
				EjecutarSonidos("PocoTiempo");
				MusicaTicTac = false;
			}
			
			
			if (MusicaJuegoPausa)
			{
				EjecutarSonidos("MusicaJuego");
				MusicaJuegoPausa=false;
			}
				
			
		}
	} 
	
	public void sonidoonoff(String SoN) {
		// 0 turns music off and 1 turns it on; other numbers change nothing, and a non-numeric
		// string throws NumberFormatException.
		switch (Integer.parseInt(SoN)) {
		case 0:
			SonidoActivado = false;
			break;
		case 1:
			SonidoActivado = true;
			break;
		default:

		} 
	}
	
	private void CargaSonidos() {

		// Loads only the tracks and sounds that are still null, so calling it again after
		// DescargarSonidos reloads just what is missing. A single try covers every file, so an
		// IOException on one file skips all files after it.
		try {
			if (MusicaBrinelix == null)
				MusicaBrinelix = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "m_brinelix.mp3");
			if (MusicaPortada == null)
				MusicaPortada = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "musicaportada.mp3");
			if (MusicaJuego == null)
				MusicaJuego = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "musicajuego.mp3");
			if (MusicaJuegoAcelerada5 == null)
				MusicaJuegoAcelerada5 = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this,
						"musicajuegoacelerada5.mp3");

			if (MusicaGameOver == null)
				MusicaGameOver = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "musicagameover.mp3");
			if (ClickBoton == null )
				ClickBoton = SoundFactory.createSoundFromAsset(mEngine.getSoundManager() 
							, this, "pulsaboton.mp3"); 
			
			if (ClickBombilla == null )
				ClickBombilla = SoundFactory.createSoundFromAsset(mEngine.getSoundManager() 
							, this, "pulsabombilla.mp3"); 
			
			if (pocotiempo == null)
				pocotiempo = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "pocotiempo.mp3");
			if (Combinacion2 == null) {
				Combinacion2 = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this,
						"combinacion2.mp3");
			}

			if (Combinacion3 == null) {
				Combinacion3 = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this,
						"combinacion3.mp3");
			}

			if (Combinacion4 == null) {
				Combinacion4 = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this,
						"combinacion4.mp3");
			}

			if (Combinacion5Buena == null) {
				Combinacion5Buena = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this,
						"combinacion5buena.mp3");
			}

			if (Combinacion5Mala == null) {
				Combinacion5Mala = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this,
						"combinacion5mala.mp3");
			}
			if (Tres == null) {
				Tres = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "tres.mp3");

			}
			if (Dos == null) {
				Dos = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "dos.mp3");

			}
			if (Uno == null) {
				Uno = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "uno.mp3");

			}
			if (Ya == null) {
				Ya = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this,
						"comienzojuego.mp3");

			}
			if (Do == null) {
				Do = SoundFactory
						.createSoundFromAsset(this.mEngine.getSoundManager(),
								this, "Do.mp3");

			}
			if (Re == null) {
				Re = SoundFactory
						.createSoundFromAsset(this.mEngine.getSoundManager(),
								this, "Re.mp3");

			}
			if (Mi == null) {
				Mi = SoundFactory
						.createSoundFromAsset(this.mEngine.getSoundManager(),
								this, "Mi.mp3");

			}
			if (Fa == null) {
				Fa = SoundFactory
						.createSoundFromAsset(this.mEngine.getSoundManager(),
								this, "Fa.mp3");
			}
			if (Sol == null) {
				Sol = SoundFactory
						.createSoundFromAsset(this.mEngine.getSoundManager(),
								this, "Sol.mp3");
			}
			if (La == null) {
				La = SoundFactory
						.createSoundFromAsset(this.mEngine.getSoundManager(),
								this, "La.mp3");
			}
			if (Si == null) {
				Si = SoundFactory
						.createSoundFromAsset(this.mEngine.getSoundManager(),
								this, "Si.mp3");
			}
			if (sFallo==null)
			{
				sFallo = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"Fallo.mp3");
			}
			if (SonidoPausa == null)
			{
				SonidoPausa = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"pausa.mp3");
				
			}

		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	public void DescargarSonidos()
	{			
		 
		// Stops and drops every loaded sound; CargaSonidos can load them again because it checks
		// for null.
		if (MusicaBrinelix != null) {
			MusicaBrinelix.stop();
			MusicaBrinelix = null;
		} 
		if (MusicaPortada != null) {
			MusicaPortada.stop();
			MusicaPortada = null;
		}
		if (MusicaJuego != null) {
			MusicaJuego.stop();
			MusicaJuego = null;
		}
		if (MusicaJuegoAcelerada1 != null) {
			MusicaJuegoAcelerada1.stop();
			MusicaJuegoAcelerada1 = null;
		}
		if (MusicaJuegoAcelerada2 != null) {
			MusicaJuegoAcelerada2.stop();
			MusicaJuegoAcelerada2 = null;
		}
		if (MusicaJuegoAcelerada3 != null) {
			MusicaJuegoAcelerada3.stop();
			MusicaJuegoAcelerada3 = null;
		}
		if (MusicaJuegoAcelerada4 != null) {
			MusicaJuegoAcelerada4.stop();
			MusicaJuegoAcelerada4 = null;
		}
		if (MusicaJuegoAcelerada5 != null) {
			MusicaJuegoAcelerada5.stop();
			MusicaJuegoAcelerada5 = null;
		}
		if (MusicaGameOver != null) {
			MusicaGameOver.stop();
			MusicaGameOver = null;
		}
		if (Combinacion2 != null) {
			Combinacion2.stop();
			Combinacion2 = null;
		}
		if (Combinacion3 != null) {
			Combinacion3.stop();
			Combinacion3 = null;
		}
		if (Combinacion4 != null) {
			Combinacion4.stop();
			Combinacion4 = null;
		}
		if (Combinacion5Buena != null) {
			Combinacion5Buena.stop();
			Combinacion5Buena = null;
		}
		if (Combinacion5Mala != null) {
			Combinacion5Mala.stop();
			Combinacion5Mala = null;
		}
		if (Tres != null) {
			Tres.stop();
			Tres = null;
		}
		if (Dos != null) {
			Dos.stop();
			Dos = null;
		}
		if (Uno != null) {
			Uno.stop();
			Uno = null;
		}
		if (Ya != null) {
			Ya.stop();
			Ya = null;
		}
		if(Sonido != null) {
			Sonido.stop();
			Sonido = null;
		}
		if(Sonido2 != null) {
			Sonido2.stop();
			Sonido2= null;
		}
		if(Sonido3 != null) {
			Sonido3.stop();
			Sonido3 = null;
		}
		if(Sonido4 != null) {
			Sonido4.stop();
			Sonido4 = null;
		}
		if(Sonido5 != null) {
			Sonido5.stop();
			Sonido5 = null;
		}
		if (Do != null) { 
			Do.stop();
			Do = null;
		}
		if (Re != null) {
			Re.stop();
			Re = null;
		}
		if (Mi != null) {
			Mi.stop();
			Mi = null;
		}
		if (Fa != null) {
			Fa.stop();
			Fa = null;
		}
		if (Sol != null) {
			Sol.stop();
			Sol = null;
		}
		if (La != null) {
			La.stop();
			La = null;
		}
		if (Si != null) {
			Si.stop();
			Si = null;
		}
		if (sFallo!=null)
		{
			sFallo.stop();
			sFallo=null;
		}
		if (ClickBombilla!=null)
		{
			ClickBombilla.stop();
			ClickBombilla=null;
		}
		if (ClickBoton!=null)
		{
			ClickBoton.stop();
			ClickBoton=null;
		}
		if (pocotiempo != null )
		{
			pocotiempo.stop();
			pocotiempo=null;
		}
		if (SonidoPausa !=null)
		{
			SonidoPausa.stop();
			SonidoPausa = null;
		}		
}

	//Musica
	Music MusicaBrinelix; //Música del título inicial


	public void EjecutarSonidos(String cual)  {
		// Music names play only with the music option on, and effect names only with the effects
		// option on. Names are compared with ==, which matches because each caller in this class
		// passes a string literal, and equal literals are the same instance. Any exception, such
		// as from a track that is not loaded, is logged and the rest of that group is skipped.
		if(SonidoActivado==true)
		{
			try
			{
				if(cual=="MusicaBrinelix" )
				{
					if(MusicaBrinelix!=null){
						MusicaBrinelix.setLooping(false);
						MusicaBrinelix.play();
						MusicaBrinelix.setVolume(0.5f, 0.5f);
					}
				}

				// Cover music pauses the game tracks, restarts from 0 and loops at low volume.
				if(cual=="MusicaPortada"  ){
					if(MusicaPortada!=null){
						if (MusicaJuego.isPlaying()) {MusicaJuego.pause();}//Si hay otro sonido sonando lo pausamos
						if (MusicaJuegoAcelerada5.isPlaying()) {MusicaJuegoAcelerada5.pause();}//Si hay otro sonido sonando lo pausamos
						MusicaPortada.seekTo(0);
						MusicaPortada.setLooping(true);
						MusicaPortada.play();
						MusicaPortada.setVolume(0.1f, 0.1f);
					}
				}

				// Each game track pauses the other music and restarts from the beginning on loop.
				if (cual=="MusicaJuego"  ){
					if(MusicaJuego!=null) {
						if (MusicaJuegoAcelerada5.isPlaying()) {MusicaJuegoAcelerada5.pause();}//Si hay otro sonido sonando lo pausamos
						if (MusicaPortada.isPlaying()) {MusicaPortada.pause();}//Si hay otro sonido sonando lo pausamos
						MusicaJuego.seekTo(0);
						MusicaJuego.setLooping(true);
						MusicaJuego.play();
						MusicaJuego.setVolume(0.8f, 0.8f);
					}
				}

				if (cual=="MusicaJuegoAcelerada5"  ){
					if(MusicaJuegoAcelerada5!=null) {
						if (MusicaPortada.isPlaying()) {MusicaPortada.pause();}//Si hay otro sonido sonando lo pausamos
						MusicaJuegoAcelerada5.seekTo(0);
						MusicaJuegoAcelerada5.setLooping(true);
						MusicaJuegoAcelerada5.play();
						MusicaJuegoAcelerada5.setVolume(1f, 1f);
					}
				}

				// Game over pauses every game track and plays once.
				if (cual=="GameOver"  ){
					if(MusicaGameOver!=null) {
						if(MusicaJuegoAcelerada5!=null)	MusicaJuegoAcelerada5.pause();
						if(pocotiempo!=null) pocotiempo.pause();
						if(MusicaJuego!=null) MusicaJuego.pause();
						MusicaGameOver.seekTo(0);
						MusicaGameOver.setLooping(false);
						MusicaGameOver.play();
						MusicaGameOver.setVolume(1f, 1f);
					}
				}

				if (cual=="PocoTiempo") {
					if(pocotiempo!=null) {
						pocotiempo.seekTo(0);
						pocotiempo.setLooping(true);
						pocotiempo.setVolume(1f, 1f);
						pocotiempo.play();
					}
				}

			}//try
			catch (Exception e)
			{Log.e("Sonido","Error al intentar reproducir sonido.");}

		}//if(SonidoActivado)

		if(EfectosActivados==true)
		{

			try
			{
				if (cual=="Boton")
				{if(Sonido5!=null){Sonido5.play();}}
				if(cual=="Lanzamiento"){if(Sonido!=null){Sonido.play();}}
				if(cual=="ExplosionMeteorito"){if(Sonido2!=null){Sonido2.play();}}
				if(cual=="Extras"){if(Sonido3!=null){Sonido3.play();}}
				if(cual=="ImpactoTierra"){if(Sonido4!=null){Sonido4.play();}}
				if(cual=="ExplosionCohete"){if(Sonido5!=null){Sonido5.play();}}
				if(cual=="Fallo"){if(sFallo!=null){sFallo.play();}}

				// Acumula uses the button click, and every other mode the bulb click.
				if(cual=="ClickBoton"){
						if(ModoJuego==modojuego.AcumulaPuntos){if(ClickBoton!=null){ClickBoton.play();ClickBoton.setVolume(0.8f, 0.8f);}}
					else {if(ClickBombilla!=null){ClickBombilla.play();ClickBombilla.setVolume(0.8f, 0.8f);}}
				}
				if(cual=="Combinacion2") {if(Combinacion2!=null){Combinacion2.play();}}
				if(cual=="Combinacion3") {if(Combinacion3!=null){Combinacion3.play();}}
				if(cual=="Combinacion4") {if(Combinacion4!=null){Combinacion4.play();}}
				if(cual=="Combinacion5Buena") {if(Combinacion5Buena!=null){Combinacion5Buena.play();}}
				if(cual=="Combinacion5Mala") {if(Combinacion5Mala!=null){Combinacion5Mala.play();}}

				if(cual=="tres") {if(Tres!=null){Tres.play();}}
				if(cual=="dos") {if(Dos!=null){Dos.play();}}
				if(cual=="uno") {if(Uno!=null){Uno.play();}}
				if(cual=="ya") {if(Ya!=null){Ya.play();}}
				if(cual=="Do") {if(Do!=null){Do.play();}}
				if(cual=="Re") {if(Re!=null){Re.play();}}
				if(cual=="Mi") {if(Mi!=null){Mi.play();}}
				if(cual=="Fa") {if(Fa!=null){Fa.play();}}
				if(cual=="Sol") {if(Sol!=null){Sol.play();}}
				if(cual=="La") {if(La!=null){La.play();}}
				if(cual=="Si") {if(Si!=null){Si.play();}}

				if(cual=="Pausa") {if(SonidoPausa!=null){SonidoPausa.play();}}

			}//try
			catch (Exception e)
			{Log.e("Sonido","Error al intentar reproducir sonido.");}

		}//if(EfectosActivados)
	}//EjecutarSonidos

	/**
	 * Only these three tracks are paused here, each with a flag recording that it was
	 * playing; the game-over track and pocotiempo are left alone. No null check is made, so all
	 * three tracks must be loaded before this is called.
	 */
	void PausarSonidos(){

		if(MusicaPortada.isPlaying())  {MusicaPortada.pause();MusicaPortadaPausa=true;}
		if(MusicaJuego.isPlaying())  {MusicaJuego.pause();MusicaJuegoPausa=true;}
		if(MusicaJuegoAcelerada5.isPlaying()) {MusicaJuegoAcelerada5.pause();MusicaJuegoPausaAcelerada5=true;}
	}
	/**
	 * Plays a pattern of durations; repeat -1 plays it once, and any other value repeats from that
	 * index. API 26 and above use VibrationEffect, older versions the legacy call. Nothing happens
	 * while vibration is off.
	 */
	public void Vibrar(final long milliseconds[], final int repeat) {
		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		if(VibracionActivada==true)
		{if (Build.VERSION.SDK_INT >= 26) {
			((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(VibrationEffect.createWaveform(milliseconds, repeat));
		} else
			((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(milliseconds,repeat);
		}
	}
	/**
	 * An amplitude of -1 is VibrationEffect.DEFAULT_AMPLITUDE; the legacy call below API 26 takes
	 * no amplitude.
	 */
	public void vibrate(final long milliseconds, final int amplitud) {
		if(VibracionActivada==true)
		{if (Build.VERSION.SDK_INT >= 26) {
			((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(milliseconds,amplitud));
		} else
			((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(milliseconds);
		}
	}

	/**
	 * Vibration lengths in milliseconds: 220 for a good combination, 180 for a failure, 30 for a
	 * touch.
	 */
	public void VibrarCombinacionCorrecta(){
		vibrate(220,-1);
	}
	public void VibrarPierdeVida(){
		vibrate(180,-1);
		vibrate(180,-1);
	}
	public void VibrarPulsaBoton(){
		vibrate(30,-1);
	}

	/**
	 * Cancels any vibration, whatever the option says.
	 */
	public void VibrarPausa(){ ((Vibrator) getSystemService(VIBRATOR_SERVICE)).cancel();
	}

	Font ObtenerFuente(String Fuente, float Tamanio, int ColorFuente) {
		// Each font gets its own 512 x 512 bilinear texture with antialiasing on.
		return FontFactory.createFromAsset(getFontManager(),getTextureManager(),512, 512,TextureOptions.BILINEAR, this.getAssets(), Fuente, Tamanio,true, ColorFuente);
	}

	public Context consiguecontext() {
		return getApplicationContext();
	}
	public void MensajeConexion(){
		// Toasts must run on the UI thread. French has no text of its own here and shows the
		// Spanish message.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run(){
				String Mensaje= (Ing)?"If you want to to perform this action Internet connection is required.":"Para poder realizar esta acción, necesita conexión a Internet.";
				String MensajeGal=(Gal)?"Se quere realizar esta acción, o acceso a Internet é necesario.":Mensaje;
				Toast.makeText(consiguecontext(),MensajeGal,Toast.LENGTH_LONG).show();
			}
		});
	}

	public void abrirLinkInternet(final String link)
	{
		// Maps a link key to a URI, then gives the second and third markets their own
		// replacements. If starting the view throws, the catch rebuilds the store links as web
		// addresses and tries again. An unknown key leaves an empty URI.
		String LinkTotal="";
		if(exiteConexionInternet(true)){
			try
			{
				Intent goInternet = new Intent(Intent.ACTION_VIEW);
				//Para GooglePlay
				LinkTotal=(link.compareTo("Creditos")==0)?"http://www.estudiodemo.example/index.php?option=com_content&view=article&id=87&catid=18&Itemid=103":LinkTotal;
				LinkTotal=(link.compareTo("ASDNA")==0)?"http://asdna.org":LinkTotal;
				LinkTotal=(link.compareTo("Brinelix")==0)?"market://developer?id=EstudioDemo.example":LinkTotal;
				LinkTotal=(link.compareTo("TrapBall")==0)?"market://details?id=TrapBall.game":LinkTotal;
				LinkTotal=(link.compareTo("TrapBallPlus")==0)?"market://details?id=TrapBallEDBillar.game":LinkTotal;
				LinkTotal=(link.compareTo("Planetary")==0)?"market://details?id=planetary.shield":LinkTotal;
				LinkTotal=(link.compareTo("Broderik")==0)?"market://details?id=broderik.critico":LinkTotal;
				LinkTotal=(link.compareTo("Shuriken")==0)?"market://details?id=shuriken.Training.HD":LinkTotal;
				//Para SlideMe
				if(market.SlideMe.equals(MarketSeleccionado)){
					LinkTotal=(link.compareTo("Brinelix")==0)?"http://slideme.org/user/estudiodemo":LinkTotal;
					LinkTotal=(link.compareTo("TrapBall")==0)?"http://slideme.org/application/trap-ball-edici%C3%B3n-billar-0":LinkTotal;
					LinkTotal=(link.compareTo("TrapBallPlus")==0)?"http://slideme.org/application/trap-ball-edici%C3%B3n-billar-0":LinkTotal;
					LinkTotal=(link.compareTo("Planetary")==0)?"https://slideme.org/application/planetary-shield":LinkTotal;
					LinkTotal=(link.compareTo("Broderik")==0)?"market://details?id=broderik.critico":LinkTotal;
					LinkTotal=(link.compareTo("Shuriken")==0)?"http://slideme.org/application/shuriken-training-hd":LinkTotal;
				}//if
				//Para Amazon
				if(market.Amazon.equals(MarketSeleccionado)){
					LinkTotal=(link.compareTo("Brinelix")==0)?"http://www.amazon.es/s?ie=UTF8&field-keywords=EstudioDemo.example":LinkTotal;
					LinkTotal=(link.compareTo("TrapBall")==0)?"market://details?id=TrapBall.game":LinkTotal;
					LinkTotal=(link.compareTo("TrapBallPlus")==0)?"market://details?id=TrapBallEDBillar.game":LinkTotal;
					LinkTotal=(link.compareTo("Planetary")==0)?"http://www.amazon.es/EstudioDemo-Planetary-Shield/dp/B009GI4EC2/":LinkTotal;
					LinkTotal=(link.compareTo("Broderik")==0)?"http://www.amazon.es/EstudioDemo-Cr%C3%ADtico-Cinematogr%C3%A1fico-Broderik-Gafapasta/dp/B00B1THKQQ/":LinkTotal;
					LinkTotal=(link.compareTo("Shuriken")==0)?"http://www.amazon.es/EstudioDemo-Shuriken-Training-HD/dp/B00JXYPMGQ/":LinkTotal;
				}

			goInternet.setData(Uri.parse(LinkTotal));
			startActivity(goInternet);
			}//try
			catch (Exception e)
			{
				Intent goInternet = new Intent(Intent.ACTION_VIEW);
				//Para GooglePlay
				LinkTotal=(link.compareTo("Creditos")==0)?"http://colours.estudiodemo.example":"";
				LinkTotal=(link.compareTo("Brinelix")==0)?"https://play.google.com/store/apps/developer?id=EstudioDemo.example":LinkTotal;
				LinkTotal=(link.compareTo("TrapBall")==0)?"https://play.google.com/store/apps/details?id=TrapBall.game":LinkTotal;
				LinkTotal=(link.compareTo("TrapBallPlus")==0)?"https://play.google.com/store/apps/details?id=TrapBallEDBillar.game":LinkTotal;
				LinkTotal=(link.compareTo("Planetary")==0)?"https://play.google.com/store/apps/details?id=planetary.shield":LinkTotal;
				LinkTotal=(link.compareTo("Broderik")==0)?"https://play.google.com/store/apps/details?id=broderik.critico":LinkTotal;
				LinkTotal=(link.compareTo("Shuriken")==0)?"https://play.google.com/store/apps/details?id=shuriken.Training.HD":LinkTotal;
				//Para SlideMe
				if(market.SlideMe.equals(MarketSeleccionado)){
					LinkTotal=(link.compareTo("Brinelix")==0)?"http://slideme.org/user/estudiodemo":LinkTotal;
					LinkTotal=(link.compareTo("TrapBall")==0)?"http://slideme.org/application/trap-ball-edici%C3%B3n-billar-0":LinkTotal;
					LinkTotal=(link.compareTo("TrapBallPlus")==0)?"http://slideme.org/application/trap-ball-edici%C3%B3n-billar-0":LinkTotal;
					LinkTotal=(link.compareTo("Planetary")==0)?"https://slideme.org/application/planetary-shield":LinkTotal;
					LinkTotal=(link.compareTo("Broderik")==0)?"market://details?id=broderik.critico":LinkTotal;
					LinkTotal=(link.compareTo("Shuriken")==0)?"http://slideme.org/application/shuriken-training-hd":LinkTotal;
				}//if
				//Para Amazon
				if(market.Amazon.equals(MarketSeleccionado)){
					LinkTotal=(link.compareTo("Brinelix")==0)?"http://www.amazon.es/s?ie=UTF8&field-keywords=EstudioDemo.example":LinkTotal;
					LinkTotal=(link.compareTo("TrapBall")==0)?"https://play.google.com/store/apps/details?id=TrapBall.game":LinkTotal;
					LinkTotal=(link.compareTo("TrapBallPlus")==0)?"https://play.google.com/store/apps/details?id=TrapBallEDBillar.game":LinkTotal;
					LinkTotal=(link.compareTo("Planetary")==0)?"http://www.amazon.es/EstudioDemo-Planetary-Shield/dp/B009GI4EC2/":LinkTotal;
					LinkTotal=(link.compareTo("Broderik")==0)?"http://www.amazon.es/EstudioDemo-Cr%C3%ADtico-Cinematogr%C3%A1fico-Broderik-Gafapasta/dp/B00B1THKQQ/":LinkTotal;
					LinkTotal=(link.compareTo("Shuriken")==0)?"http://www.amazon.es/EstudioDemo-Shuriken-Training-HD/dp/B00JXYPMGQ/":LinkTotal;
				}
				goInternet.setData(Uri.parse(LinkTotal));
				startActivity(goInternet);
			}//catch
		}//if
	}//abrirLinkInternet

	public boolean exiteConexionInternet(){
		return exiteConexionInternet(false);
	}
	public boolean exiteConexionInternet(boolean MensajeConexion) {
		// True when the active network is connected or connecting; otherwise false, with the
		// connection toast when the caller asks for it.
		ConnectivityManager connectivity=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();

		if (info != null)
			if (info.isConnectedOrConnecting())
				return true;
		if(MensajeConexion)MensajeConexion();
		return false;
	}

	/**
	 * Replaces a table: deletes it, then writes each entry whose value is 0 or more. Every slot
	 * must hold an entry.
	 */
	void EscribirDatos(BaseDatos mibd, String TablaTop, Datos[] TablaEscribir) {
		mibd.AbrirBD();
		mibd.DeleteTabla(TablaTop);
		for(int a=0;a<TablaEscribir.length;a++) {
			if(TablaEscribir[a].Valor>=0) mibd.AddNombre(TablaTop,TablaEscribir[a].Nombre, TablaEscribir[a].Valor);
		}
		mibd.CerrarBD();
	}
	/**
	 * Returns a new array when the table has rows, one entry per row, with column 0 as the name
	 * and column 1 as the value. With no cursor or no rows, the array passed in comes back
	 * unchanged.
	 */
	Datos[] RecogerDatos(BaseDatos mibd,String TablaTop,Datos[] miTabla) {
		mibd.AbrirBD();
		Cursor c = mibd.ReadTabla(TablaTop);
		if(c==null) {}
		else {
			int numFilas = c.getCount();
			if(numFilas>0) {
				miTabla = new Datos[numFilas];
				if (c.moveToFirst()) {
					for (int a=0;a<numFilas;a++){
						miTabla[a] = new Datos();
						miTabla[a].Nombre = c.getString(0);
						miTabla[a].Valor = c.getInt(1);
						c.moveToNext();
					}//for
				}//if moveToFirst
			}
			c.close();
		}
		mibd.CerrarBD();
		return(miTabla);
	}
	/**
	 * Puts Otro into the first null slot and returns null. When there is no free slot, or Otro is
	 * null, it returns Otro unchanged. With [A, B, null] and C, the array becomes [A, B, C].
	 */
	Datos AddTabla(Datos Otro, Datos[] PosiblesHuecos){
		for(int a=0;a<PosiblesHuecos.length;a++){
			if(PosiblesHuecos[a]==null && Otro!=null){
				PosiblesHuecos[a]=Otro;
				Otro=null;
			}
		}
		return Otro;
	}


	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		Vector2 touchPos = new Vector2(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		// Only a finger lifting during a game is forwarded; down and move events reach switches
		// with no cases. Returning false leaves the event unclaimed.
		final boolean CuandoPulsa = pSceneTouchEvent.isActionUp();
		final boolean CuandoDesplaza = pSceneTouchEvent.isActionMove();
		final boolean PulsaRapidamente = pSceneTouchEvent.isActionDown();


		if (CuandoPulsa)// El dedo se levanta de la pantalla
		{
			switch (ZonaPrograma) {
			case juego:
				if(CuandoPulsa){
					juego_TouchEnd(touchPos);
				}
				break;

			default:
				break;
			}//switch

		} //if final pulsación
		else if (PulsaRapidamente) {

			switch (ZonaPrograma) {

			default:
				break;
			}//switch
		} //if
		else if (CuandoDesplaza)
		{
			switch (ZonaPrograma) {

			default:
				break;
			}//switch
		} //if
		return false;
	}//final onSceneTouchEvent

	//
	// ======================================================================
	// DECLARACION DE LAS ESFERAS
	// ======================================================================
	colours bombilla[];
	
	public void ControlTiempos() 
		{
		// Advances each timer that exists and runs its handler when it fires. A null timer is
		// skipped, so setting a field to null is how a screen stops its timer.
		if(TiempoEspera!=null) { TiempoEspera.Incremento(); if(TiempoEspera.Disparo) { TiempoEsperaDisparo(); } }
		if(TiempoBrinelix!=null) { TiempoBrinelix.Incremento(); if(TiempoBrinelix.Disparo) { TiempoBrinelixDisparo(); } }
		if(TiempoWebs!=null) { TiempoWebs.Incremento(); if(TiempoWebs.Disparo) { TiempoWebsDisparo(); } }
		if(TiempoEspera!=null) { TiempoEspera.Incremento(); if(TiempoEspera.Disparo) { TiempoEsperaDisparo(); } }
		if(TiempoCombinacion!=null) { TiempoCombinacion.Incremento(); if(TiempoCombinacion.Disparo) { TiempoCombinacionDisparo(); } }
		if(TiempoApagalo!=null) { TiempoApagalo.Incremento(); if(TiempoApagalo.Disparo) { TiempoApagaloDisparo(); } }
		}	
	
	// ======================================================================
	// ======================================================================
	// AQUI COMIENZA TODA LA "MAGIA"
	// ======================================================================
	// ======================================================================

	// ======================================================================
	// Tiempo Espera (Juegos)
	// ======================================================================
	void TiempoEsperaDisparo() 
		{ 
		// Clears the fired mark and disables the timer, so it fires only once.
		TiempoEspera.Disparo=false; TiempoEspera.Enabled(false); 
		}				
	
	void TiempoCombinacionDisparo()
		{
		// Positions are confirmed first, because ResultadoCombinaciones reads the confirmed marks.
		TiempoCombinacion.Disparo=false;		
		for(int i=0;i<bombilla.length;i++) { bombilla[i].ConfirmarCombinacion(); }
		TiempoCombinacion.Enabled(false);
		ResultadoCombinaciones();
		ModoAcumulaPuntos();		
		}

	
	// ======================================================================	
	// Title Menu
	// ======================================================================
	void TiempoBrinelixDisparo() 
		{ 
		// Intro over: the timer is disabled before brinelix_Fin sets it to null.
		TiempoBrinelix.Disparo=false; TiempoBrinelix.Enabled(false); 
		brinelix_Fin();
		}		

	void TiempoWebsDisparo() 
		{ 
		TiempoWebs.Disparo=false; TiempoWebs.Enabled(false);
		webs_Fin();
		}


	
	// ======================================================================
	// Tiempo Apagalo
	// ======================================================================
	void TiempoApagaloDisparo()
		{
		// Only the fired mark is cleared; the timer stays enabled, and each firing hands 100 to
		// ContadorApagalo.
		TiempoApagalo.Disparo=false;
		if(RtimeAttack!=null) { RtimeAttack.ContadorApagalo(100); }
		}

	
	
	// ======================================================================
	// GESTION RECORDS
	// ======================================================================
	int puntostemp = 0;
	
	void enviarRecord(int puntos)
		{
		// Acts only with auto-login on. Online and signed in, the score goes to the mode's
		// leaderboard; otherwise it is stored as the mode's pending score for reenviodePuntos, and
		// a newer pending score overwrites an older one.
		puntostemp = puntos;		
		if(isAutologinActivada()==true)
			{
			
			boolean ConexionInternet = exiteConexionInternet(true);
			boolean guardarlocal = true;

			if (ConexionInternet==true) 
				{ 
				if(onSingInPlus==true) 
					{
					String IdRecord;
					if(ModoJuego==modojuego.Apagalo)	{ IdRecord = "CgkIx_STypwGEAIQHg"; }
					else 								{ IdRecord = "CgkIx_STypwGEAIQHQ"; }
					Games.getLeaderboardsClient(this,GoogleSignIn.getLastSignedInAccount(this)).submitScore(IdRecord,puntostemp);	
					guardarlocal=false;
					}		
				}
			else { MensajeConexion(); }
			
			if(ConexionInternet==false || guardarlocal==true)
				{
				BDColours.AbrirBD();
				if(ModoJuego==modojuego.AcumulaPuntos)	{ BDColours.UpdateNombre("Datos","EnviaPuntuacionAcumula",puntostemp); }
				else									{ if(ModoJuego==modojuego.Apagalo) { BDColours.UpdateNombre("Datos","EnviaPuntuacionApagalo",puntostemp); } }				
				BDColours.CerrarBD();						
				}			
			}		
		}
	
	void Records()
		{
		// Opens the mode's leaderboard screen; its result gets no handling, as onActivityResult
		// reacts only to RC_SIGN_IN.
		if(onSingInPlus==true)
			{
			String IdRecord;
			if(ModoJuego==modojuego.Apagalo)	{ IdRecord = "CgkIx_STypwGEAIQHg"; }
			else 								{ IdRecord = "CgkIx_STypwGEAIQHQ"; }
			Games.getLeaderboardsClient(this,GoogleSignIn.getLastSignedInAccount(this)).getLeaderboardIntent(IdRecord).addOnSuccessListener(new OnSuccessListener<Intent>() { @Override public void onSuccess(Intent intent) { startActivityForResult(intent,50000); } });
			}		
		}

	void Logros()
		{
		// Opens the achievements screen only when online and signed in.
		if(exiteConexionInternet(true)==true)
			{
			if(onSingInPlus==true)
				{		
				Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).getAchievementsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() { @Override public void onSuccess(Intent intent) { startActivityForResult(intent,50000); } });		
				}		
			}
		}

	// ======================================================================
	// GESTION LOGUROS
	// ======================================================================	
	void PrepararLogros(String nombrelogro)
		{
		// Marks an achievement as earned: 0 becomes 1, while 1 and 2 stay as they are, so repeated
		// calls change nothing.
		BDColours.AbrirBD();		
		if(BDColours.ReadNombre("Datos",nombrelogro)==0) { BDColours.UpdateNombre("Datos",nombrelogro,1); }	
		BDColours.CerrarBD();						
		}
	
	void EnviarLogros()
		{
		// Reports each achievement whose flag is 1 and stores 2, so each is sent only once.
		// Without a network or a sign-in nothing changes, and flags at 1 wait for a later call.
		if(exiteConexionInternet()==true)
			{
			if(onSingInPlus==true)
				{
				// logros modo Acumula
				BDColours.AbrirBD();		
				if(BDColours.ReadNombre("Datos","PrimeraPartidaAcumula")==1) 			{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQBA"); BDColours.UpdateNombre("Datos","PrimeraPartidaAcumula",2); }
				if(BDColours.ReadNombre("Datos","PrimeraPartidaApagalo")==1) 			{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQBQ"); BDColours.UpdateNombre("Datos","PrimeraPartidaApagalo",2); }
				if(BDColours.ReadNombre("Datos","Acumula25EspecialesUnColor")==1) 		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQBg"); BDColours.UpdateNombre("Datos","Acumula25EspecialesUnColor",2); }
				if(BDColours.ReadNombre("Datos","Acumula25EspecialesEstrella")==1) 		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQBw"); BDColours.UpdateNombre("Datos","Acumula25EspecialesEstrella",2); }
				if(BDColours.ReadNombre("Datos","Acumula25Especialesx2")==1) 			{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQCA"); BDColours.UpdateNombre("Datos","Acumula25Especialesx2",2); }
				if(BDColours.ReadNombre("Datos","Acumula25EspecialesMasTiempo")==1) 	{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQCQ"); BDColours.UpdateNombre("Datos","Acumula25EspecialesMasTiempo",2); }
				if(BDColours.ReadNombre("Datos","Acumula25EspecialesLucesFuera")==1) 	{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQCg"); BDColours.UpdateNombre("Datos","Acumula25EspecialesLucesFuera",2); }
				if(BDColours.ReadNombre("Datos","Acumula25EspecialesQuitaPuntos")==1) 	{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQCw"); BDColours.UpdateNombre("Datos","Acumula25EspecialesQuitaPuntos",2); }
				if(BDColours.ReadNombre("Datos","Acumula25EspecialesAleatorios")==1) 	{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQEQ"); BDColours.UpdateNombre("Datos","Acumula25EspecialesAleatorios",2); }
				if(BDColours.ReadNombre("Datos","Acumula50CombosSinFallar")==1) 		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQDA"); BDColours.UpdateNombre("Datos","Acumula50CombosSinFallar",2); }
				if(BDColours.ReadNombre("Datos","Acumula100CombosSinFallar")==1) 		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQDQ"); BDColours.UpdateNombre("Datos","Acumula100CombosSinFallar",2); }
				if(BDColours.ReadNombre("Datos","Acumula500CombosSinFallar")==1) 		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQDw"); BDColours.UpdateNombre("Datos","Acumula500CombosSinFallar",2); }
				if(BDColours.ReadNombre("Datos","Acumula100CombosFallados")==1) 		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQEA"); BDColours.UpdateNombre("Datos","Acumula100CombosFallados",2); }
				// logros modo Apagalo
				if(BDColours.ReadNombre("Datos","Apagalo25EspecialesUnColor")==1)		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQEw"); BDColours.UpdateNombre("Datos","Apagalo25EspecialesUnColor",2); }
				if(BDColours.ReadNombre("Datos","Apagalo25EspecialesEstrella")==1)		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQFA"); BDColours.UpdateNombre("Datos","Apagalo25EspecialesEstrella",2); }
				if(BDColours.ReadNombre("Datos","Apagalo25Especialesx2")==1)			{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQGA"); BDColours.UpdateNombre("Datos","Apagalo25Especialesx2",2); }
				if(BDColours.ReadNombre("Datos","Apagalo25EspecialesMasTiempo")==1)		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQFw"); BDColours.UpdateNombre("Datos","Apagalo25EspecialesMasTiempo",2); }
				if(BDColours.ReadNombre("Datos","Apagalo25EspecialesLucesFuera")==1) 	{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQEg"); BDColours.UpdateNombre("Datos","Apagalo25EspecialesLucesFuera",2); }
				if(BDColours.ReadNombre("Datos","Apagalo25EspecialesQuitaPuntos")==1) 	{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQFg"); BDColours.UpdateNombre("Datos","Apagalo25EspecialesQuitaPuntos",2); }
				if(BDColours.ReadNombre("Datos","Apagalo25EspecialesAleatorios")==1) 	{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQFQ"); BDColours.UpdateNombre("Datos","Apagalo25EspecialesAleatorios",2); }
				if(BDColours.ReadNombre("Datos","Apagalo50CombosSinFallar")==1) 		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQGQ"); BDColours.UpdateNombre("Datos","Apagalo50CombosSinFallar",2); }
				if(BDColours.ReadNombre("Datos","Apagalo100CombosSinFallar")==1) 		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQGg"); BDColours.UpdateNombre("Datos","Apagalo100CombosSinFallar",2); }
				if(BDColours.ReadNombre("Datos","Apagalo500CombosSinFallar")==1) 		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQGw"); BDColours.UpdateNombre("Datos","Apagalo500CombosSinFallar",2); }
				if(BDColours.ReadNombre("Datos","Apagalo100CombosFallados")==1) 		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQHA"); BDColours.UpdateNombre("Datos","Apagalo100CombosFallados",2); }
				BDColours.CerrarBD();						
		
				}
			}
		}
	
	public void OrdenSwitchMusica (View view)
		{
		// Each option switch toggles its option, then shows the result read back from both the
		// store and the flag.
		runOnUiThread(new Runnable()
			{
			public void run()
				{
				Switch interruptor = ((Switch)opcioneslayout.findViewById(R.id.SwitchMusica));
				setMusicaActivada();
				interruptor.setChecked(isMusicaActivada()); 
				}
			});
		}
	
	public void OrdenSwitchSonido (View view)
		{
		runOnUiThread(new Runnable()
			{
			public void run()
				{
				Switch interruptor = ((Switch)opcioneslayout.findViewById(R.id.SwitchSonido));
				setSonidoActivada();
				interruptor.setChecked(isSonidoActivada()); 
				}
			});
		}		

	public void OrdenSwitchVibracion (View view)
		{
		runOnUiThread(new Runnable()
			{
			public void run()
				{
				Switch interruptor = ((Switch)opcioneslayout.findViewById(R.id.switchVibracion));
				setVibracionActivada();
				interruptor.setChecked(isVibracionActivada());
				}
			});
		}		
	
	public void OrdenSwitchDaltonicos (View view)
		{
		runOnUiThread(new Runnable()
			{
			public void run()
				{
				Switch interruptor = ((Switch)opcioneslayout.findViewById(R.id.switchDaltonicos));
				setDaltonicosActivada();
				interruptor.setChecked(isDaltonicosActivada());				
				}
			});

		}			
	
	public void OrdenSwitchAutologin (View view)
		{		
		runOnUiThread(new Runnable()
			{
			public void run()
				{
				Switch interruptor = ((Switch)opcioneslayout.findViewById(R.id.switchAutologin));
				setAutologinActivada();
				interruptor.setChecked(isAutologinActivada());				
				}
			});
		}
	
	public void OrdenBotonCreditos(View view)
		{
		runOnUiThread(new Runnable()
			{
			public void run()
				{
				abrirLinkInternet("Creditos");
				}
			});
		}
	
	public void OrdenBotonASDNA(View view)
		{
		runOnUiThread(new Runnable()
			{
			public void run()
				{
				abrirLinkInternet("ASDNA");
				}
			});
		}	
	
	
	

	public boolean isMusicaActivada()
		{
		// Music counts as on only when the store holds 0 and the flag is true.
		BDColours.AbrirBD();
		int opciondb = BDColours.ReadNombre("Datos","Sonido");
		BDColours.CerrarBD();	    
		if( opciondb==0 && SonidoActivado==true) { return true; }  
		else { return false; } 
		}
	
	public void setMusicaActivada()
		{
		// The flag flips before the music call, because EjecutarSonidos plays nothing while it is
		// false. Turning music on restarts the cover track in the main menu or the mode's track in
		// a game; turning it off pauses them.
		SonidoActivado =! SonidoActivado;
		BDColours.AbrirBD();		
		if(SonidoActivado==true) 
			{ 
			if(ZonaPrograma==zona.menuPrincipal) { EjecutarSonidos("MusicaPortada"); }
			else { if(ZonaPrograma==zona.juego) { EjecutarSonidos(ModoJuego==modojuego.Apagalo ? "MusicaJuegoAcelerada5" : "MusicaJuego"); } }
			BDColours.UpdateNombre("Datos","Sonido",0); 
			}	
		else 
			{ 
			if(ZonaPrograma==zona.menuPrincipal) 	{ MusicaPortada.pause(); }
			else { if(ZonaPrograma==zona.juego) 	{ MusicaJuego.pause(); MusicaJuegoAcelerada5.pause(); } }
			BDColours.UpdateNombre("Datos","Sonido",1); 
			}				
		BDColours.CerrarBD();
		}

	public boolean isSonidoActivada()
		{
		BDColours.AbrirBD();
		int opciondb = BDColours.ReadNombre("Datos","Efectos");
		BDColours.CerrarBD();
	    if( opciondb==0 && EfectosActivados==true) { return true; }  
		else { return false; } 
		}
	
	public void setSonidoActivada()
		{
		BDColours.AbrirBD();
		EfectosActivados =! EfectosActivados;
		// Effects store 0 for on and 1 for off.
		if(EfectosActivados)	{ BDColours.UpdateNombre("Datos","Efectos",0); } 
		else 					{ BDColours.UpdateNombre("Datos","Efectos",1); }
		BDColours.CerrarBD();
		}
	
	public boolean isVibracionActivada() 
		{ 
		BDColours.AbrirBD();
		int opciondb = BDColours.ReadNombre("Datos","Vibracion");
		BDColours.CerrarBD();
	    if( opciondb==0 && VibracionActivada==true) { return true; }  
		else { return false; } 
		}
	
	public void setVibracionActivada()
		{
		BDColours.AbrirBD();
		VibracionActivada =! VibracionActivada;
		// Turning vibration off also stops the vibration in progress.
		if(VibracionActivada)	{ BDColours.UpdateNombre("Datos","Vibracion",0); } 
		else 					{ VibrarPausa(); BDColours.UpdateNombre("Datos","Vibracion",1); }
		BDColours.CerrarBD();
		}
	
	public boolean isDaltonicosActivada()
		{ 
		BDColours.AbrirBD();
		int opciondb = BDColours.ReadNombre("Datos","Daltonicos");
		BDColours.CerrarBD();		
		// The colour-blind option stores 1 for on.
		if( opciondb==1 && DaltonicosActivada==true) 	{ return true; } 
		else { return false; } 
		}
		
	public void setDaltonicosActivada()
		{
		BDColours.AbrirBD();
		DaltonicosActivada =! DaltonicosActivada;
		if(DaltonicosActivada)	{ BDColours.UpdateNombre("Datos","Daltonicos",1); } 
		else 					{ BDColours.UpdateNombre("Datos","Daltonicos",0); }
		BDColours.CerrarBD();		
		}
	
	public boolean isAutologinActivada() 
		{
		BDColours.AbrirBD();
		int opciondb = BDColours.ReadNombre("Datos","AutoLogin");
		BDColours.CerrarBD();		
		// Auto-login counts as on only when the store holds 2 and the flag is true.
		if(opciondb==2 && AutologinActivada==true) { return true; }
		else { return false; }
		} 	
	
	public void setAutologinActivada()
		{
		BDColours.AbrirBD();
		AutologinActivada =! AutologinActivada;
		// Turning on stores 2 and, if not signed in, opens the sign-in screen. Turning off stores
		// 1, signs out if signed in, and clears the signed-in flag.
		if(AutologinActivada)	{ BDColours.UpdateNombre("Datos","AutoLogin",2); if(onSingInPlus==false) { startSignInIntent(); } } 
		else 					{ BDColours.UpdateNombre("Datos","AutoLogin",1); if(onSingInPlus==true) { signOut(); } onSingInPlus = false; }
		BDColours.CerrarBD();				
		}
	
	public void setAutologinTrue()
		{
		// Forces auto-login on. The store write runs on the UI thread, so it happens after this
		// method returns.
		runOnUiThread(new Runnable()
			{
			public void run()
				{				
				Switch interruptor = ((Switch)opcioneslayout.findViewById(R.id.switchAutologin));
				BDColours.AbrirBD();
				AutologinActivada = true;
				BDColours.UpdateNombre("Datos","AutoLogin",2);
				BDColours.CerrarBD();				
				interruptor.setChecked(isAutologinActivada());
				}
			});
		}
	
	public void verOpciones ()
		{
		// Shows the options panel: ads hidden, the surface ending INVISIBLE and the panel VISIBLE,
		// and bOpcionesActivada set so the back key is ignored.
		runOnUiThread(new Runnable()
			{
			public void run()
				{
				setPublicidad(false);				
				bOpcionesActivada = true;
				mRenderSurfaceView.setVisibility(View.GONE);
				opcioneslayout.setVisibility(View.VISIBLE);
				mRenderSurfaceView.setVisibility(View.INVISIBLE);
				}
			});	
		}

	public void cerrarOpciones(final View v)
	{
		// Hides the panel and shows the surface and the ads again; the panel's final state is
		// INVISIBLE.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				setPublicidad(true);
				bOpcionesActivada=false; //hiding options
				opcioneslayout.setVisibility(View.GONE);				
				mRenderSurfaceView.setVisibility(View.VISIBLE);
				opcioneslayout.setVisibility(View.INVISIBLE);
			}
		});		
	}
	
	void juego_TouchEnd(Vector2 touchpos) //touchend
	{
	}
	
	void ModoAcumulaPuntos()
	{		
	}

	private boolean isWithExtra() {
		// Always true, so the ad setup in onSetContentView always runs.
		return true;
	}
	
	public void MensajeAlertaEnvio()
	{
	// The dialog is built on the UI thread.
	runOnUiThread(() -> executeAlertDialog());
	}
	public void reenviodePuntos()
	{				
	    // Resends the current mode's pending score when auto-login is on; a stored 0 means nothing
	    // is pending.
	    if (isAutologinActivada()) 
		{		
		int puntos_a_enviar=0;
		BDColours.AbrirBD();
		if (ModoJuego==modojuego.AcumulaPuntos) {puntos_a_enviar=BDColours.ReadNombre("Datos", "EnviaPuntuacionAcumula");} else		
		if (ModoJuego==modojuego.Apagalo) {puntos_a_enviar=BDColours.ReadNombre("Datos", "EnviaPuntuacionApagalo");}
		BDColours.CerrarBD();
		if (puntos_a_enviar>0) {enviarRecord(puntos_a_enviar);}		  
		}
	}
	
	public void executeAlertDialog()
	{
	// With a network the dialog offers a retry that calls reenviodePuntos; without one it only
	// informs. French gets the Spanish texts.
	String extratext="";
	boolean conexion = exiteConexionInternet();			
	String caution = "¡Advertencia! Error de comunicación.";
	String info = "El envio de la puntuación al ranking mundial ha fallado. ";
	String aceptar="Aceptar";
	String reintentar="¡Reintentar el envío!";
	if (!conexion) {extratext = "No hay conexión de internet.";
			  if (Ing) {extratext = "No internet connection.";}
			  if (Gal) {extratext="Sen conexión a internet.";}}
	if (Ing) {info="Sending the score to the world ranking failed. ";
			    caution = "Warning! Communication failure.";
			    aceptar="Ok";
			    reintentar="Retry sending!";}
	if (Gal) {info="O envío da puntuación, o ranking mundial non foi realizado. ";
		caution = "Advertencia! Erro de comunicación";
		reintentar="Reintentar o envío";}
	info+=extratext;
			if (conexion) {
			new AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_dialog_alert)			
			.setTitle(caution)
			.setMessage(info)
			.setPositiveButton(reintentar, new DialogInterface.OnClickListener()
			{
			    public void onClick(DialogInterface dialog, int which) { 
			    	reenviodePuntos();
			    	}
			}) 
			.setNegativeButton(aceptar, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
			    }
			})
			.show();
			} else {new AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_dialog_alert)			
			.setTitle(caution)
			.setMessage(info)
			.setPositiveButton(aceptar, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
			    }
			})
			.show();
		}
	}
	
	
	/*******Leaderboards callback*********/
	class myLeaderBoardSubmitScoreCallback implements ResultCallback<Leaderboards.SubmitScoreResult>
	{

		@Override
		public void onResult(Leaderboards.SubmitScoreResult result) {
			
				// Status code 0 clears the mode's pending score. Any other status stores
				// puntostemp as pending and shows the alert dialog.
				if (result.getStatus().getStatusCode()==0) 
				{
					 BDColours.AbrirBD();
					 /********Score sent: clear the pending score********/		   
					 if (ModoJuego==modojuego.AcumulaPuntos) {BDColours.UpdateNombre("Datos", "EnviaPuntuacionAcumula", 0);
					 } else		
					 if (ModoJuego==modojuego.Apagalo) {BDColours.UpdateNombre("Datos", "EnviaPuntuacionApagalo", 0);}
					 BDColours.CerrarBD();					
					}
				else {
					/*****Guardar la puntuación pendiente para reintentar el envío****/
					BDColours.AbrirBD();
					if (ModoJuego==modojuego.AcumulaPuntos) 
						{						
						BDColours.UpdateNombre("Datos", "EnviaPuntuacionAcumula",puntostemp);} else		
					if (ModoJuego==modojuego.Apagalo) {			
						BDColours.UpdateNombre("Datos", "EnviaPuntuacionApagalo",puntostemp);}						
					BDColours.CerrarBD();
					MensajeAlertaEnvio();
					
	   }//else					
	 }	
}	

}
