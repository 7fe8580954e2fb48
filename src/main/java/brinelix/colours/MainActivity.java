package brinelix.colours;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.Task;
import com.yodo1.mas.banner.Yodo1MasBannerAdView;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.ui.activity.SimpleBaseGameActivity;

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
		GooglePlay,
		SlideMe,
		Amazon
	}

	// Enumeración de zonas por las que discurre el programa, tenemos una por cada zona, con su correspondiente inicializador.
	enum zona 
	{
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
	/**
	 * The loop starts at the intro initializer, and both the current and previous zone begin
	 * there.
	 */
	zona ZonaPrograma = zona.brinelixInit, PreZonaPrograma = zona.brinelixInit;

	// Enumeración de los modos de juegos que tendremos disponibles cuando estamos jugando.
	enum modojuego {
		AcumulaPuntos, Retos,Apagalo,EncuentraColor,ContraColor
	}

	modojuego ModoJuego = modojuego.AcumulaPuntos;


	/**
	 * Request code that ties the sign-in activity result to this activity.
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
	boolean PausaActivada = false, GameOver = false, adActive = false,SonidoActivado = true,EfectosActivados = true,VibracionActivada = true, DaltonicosActivada = false,AutologinActivada = false, Looping = false, MusicaPortadaPausa = false,MusicaJuegoPausa = false,MusicaJuegoPausaAcelerada1 = false,MusicaJuegoPausaAcelerada2 = false,MusicaJuegoPausaAcelerada3 = false,MusicaJuegoPausaAcelerada4 = false,MusicaJuegoPausaAcelerada5 = false,MusicaTicTac = false;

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
	Music MusicaBrinelix, MusicaPortada, MusicaJuego, MusicaJuegoAcelerada1, MusicaJuegoAcelerada2, MusicaJuegoAcelerada3, MusicaJuegoAcelerada4, MusicaJuegoAcelerada5, MusicaGameOver, pocotiempo;

	// Datos de los sonidos
	Datos[] SonidoValor;

	// Scene o "escena" animada principal del juego.
	public Scene mMainScene;
	
	// Definimos la variable de tamaño, a partir de la ventana del dispositivo
	public Vector2 TamanoCamara;
	
	// Camara del juego, fundamental para la inicialización y determinar el usuario lo que puede ver.
	private Camera mCamera;
	
	/**
	 * The sound option is stored as text.
	 */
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
	Fondo fondo;

	// Texto del ranking.
	Texto tRanking;

	InputText iTexto;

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
	Logotipo logotipo, logotipomini, logoFlor;
	// Variable del Logo animado de Brinelix
	spriteAnimado logoBrinelix, logoBrinelixMini;
	// Botones con los modos de juegos
	Boton botonAcumulaJugar, botonApagaloJugar;

	// Botones de los menús
	Boton botonCompartir, botonPractica, botonRanking, botonVolver;
	Boton[] botonMenu;
	Boton[] botonMenuJuego;
	BotonPortada botonPortada;
	BotonRetos[] botonRetos;

	// Botones de las introducciones de Acumula puntos y Apagalo
	Boton BotonIntroAcumula01, BotonIntroAcumula02, BotonIntroAcumula03, BotonIntroAcumula04, BotonIntroAcumula05;
	Boton BotonIntroApagalo01, BotonIntroApagalo02, BotonIntroApagalo03, BotonIntroApagalo04, BotonIntroApagalo05;
	
	// Texto del Título del juego
	Texto Ttitulo, TtituloS, tCompartir;

	// Espacio dedicado a los colours.
	private byte CPRojo, CPNaranja, CPAmarillo, CPVerde, CPAzul, CPVioleta, CPRosa, CPItem;
	colours[] bombilla;

	public byte[] BancoItems;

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
	RelativeLayout relativeLayout;

	/**
	 * TIEMPOS DEL PROGRAMA
	 */
	int iPuntuacion = 0, iPuntuacionMasBaja = 0;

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

	public float scaleY =  (float) 1f;
	public float scaleX = (float) 1f;

	// Variable de Ranking
	Ranking ranking;

	// Idioma seleccionado.
	boolean Esp = false, Ing = false, Fra = false, Gal = false;

	// Textos de la selección de idiomas.
	  TextoconSombra []tIdiomas;

	Texto LineaEspecial1, LineaEspecial2, LineaEspecial3, LineaEspecial4, LineaEspecial5, LineaEspecial6, LineaEspecial7, LineaEspecial8, LineaEspecial9, LineaEspecial10, LineaEspecial11, LineaEspecial12, LineaEspecial13, LineaEspecial14, LineaEspecial15, LineaEspecial16, LineaEspecial17, LineaEspecial18, LineaEspecial19, LineaEspecial20, LineaEspecial21;

	// Variables usadas para el tutorial y el modo práctica.
	boolean bTutorialActivado = false, bPractica = false;

	// Retos
	int iFasesReto = 0, iPagina = 0, iFaseSeleccionada = 0;

	int iPuntuacionMasAlta = 0;

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// ACUMULA PUNTOS
	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

	int AcumulaTotalEspecialesUnColor=0,AcumulaTotalEspecialesEstrella=0,AcumulaTotalEspecialesx2=0,AcumulaTotalEspecialesMasTiempo=0,AcumulaTotalEspecialesLucesFuera=0,AcumulaTotalEspecialesQuitaPuntos=0,AcumulaTotalEspecialesAleatorios=0,AcumulaTotalCombosFallados=0,AcumulaTotalCombosSinFallar=0, AcumulaPrimeraPartida=0;
	boolean bSinFallos = false;

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// APAGALO
	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

	int ApagaloTotalEspecialesUnColor=0,ApagaloTotalEspecialesEstrella=0,ApagaloTotalEspecialesx2=0,ApagaloTotalEspecialesMasTiempo=0,ApagaloTotalEspecialesLucesFuera=0,ApagaloTotalEspecialesQuitaPuntos=0,ApagaloTotalEspecialesAleatorios=0,ApagaloTotalCombosFallados=0,ApagaloTotalCombosSinFallar=0,ApagaloPrimeraPartida=0;

	boolean bOpcionesActivada = false;
	int puntostemp = 0;

	// Inicio de sesión en Google Play Games
	boolean 	onSingInPlus = false;
	boolean UnavezSinginPlus = false;
	Boolean ReintentoOnceAutologin = true;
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
		this.getWindowManager().getDefaultDisplay().getMetrics(display);

		// Definimos las constantes, el ancho base es de 480px y el alto base de 800px.
		float CONSTANTE_X = 480, CONSTANTE_SUPERIOR_Y=800;
		// Ratio of the real screen to the 480x800 base on each axis. For example, a 1080x2400
		// screen gives 2.25 on X and 3.0 on Y.
		float CONSTANTE_X_MUYPEQUENA = (float) (display.widthPixels/CONSTANTE_X), CONSTANTE_Y_MUYPEQUENA = (float) (display.heightPixels/CONSTANTE_SUPERIOR_Y);

		// Tamaño base de la cámara: 480x800.
		TamanoCamara = new Vector2(480f, 800f);

		// Y en caso de ser menor el tamaño de la pantalla creamos todo en base a x.
		if(CONSTANTE_X_MUYPEQUENA<CONSTANTE_Y_MUYPEQUENA){
			float TAMANA_DINAMICO_Y =  (display.heightPixels/(CONSTANTE_X_MUYPEQUENA));
			TamanoCamara = new Vector2(480f, TAMANA_DINAMICO_Y);
			scaleY =  TAMANA_DINAMICO_Y/800f;
		}
		// Y en caso de ser mayor creamos todo en base a y.
		if(CONSTANTE_X_MUYPEQUENA>CONSTANTE_Y_MUYPEQUENA){
			float TAMANA_DINAMICO_X =  (display.widthPixels/(CONSTANTE_Y_MUYPEQUENA));
			TamanoCamara = new Vector2(TAMANA_DINAMICO_X, 800f);
			scaleX =  TAMANA_DINAMICO_X/480f;
		}

		// The camera uses the adjusted size, so its aspect matches the device and the ratio policy
		// below fills the screen without letterboxing.
		mCamera = new Camera(0, 0, TamanoCamara.X, TamanoCamara.Y);		

		// The engine runs fullscreen in fixed portrait orientation, with a resolution policy that
		// keeps the camera's aspect ratio.
		final EngineOptions engineOptions = new EngineOptions (true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(TamanoCamara.X, TamanoCamara.Y), mCamera);

		// Cargamos todo el audio, Musica y Sonidos.
		engineOptions.getAudioOptions().setNeedsMusic(true);	
		// Both music and sound are enabled before the engine is created, since the resources
		// loaded later need them.
		engineOptions.getAudioOptions().setNeedsSound(true);		

		// Activamos el multitáctil y avisamos si el dispositivo no lo soporta.
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		if(MultiTouch.isSupported(MainActivity.this)) {

		} else {
			// The engine options are still returned, so the game starts without multitouch and
			// only a warning is shown.
			Toast.makeText(MainActivity.this, "Sorry your device does NOT support MultiTouch!", Toast.LENGTH_LONG).show();
		}
		return engineOptions;
	}

	/**
	 * Al pausar la actividad se pausa la música, la publicidad y la partida en curso.
	 */
	@Override	  
	public void onPause(){
		super.onPause();
		// Si la música de portada está sonando, se pausa
		if(MusicaPortada!=null) {
			if (MusicaPortada.isPlaying()) {
				MusicaPortada.pause();
				MusicaPortadaPausa = true;
			}
		}
		// Ads are hidden on pause. adActive is left untouched so onResume knows whether to show
		// them again.
		setPublicidad(false);
		// The match is paused only while playing, when the score screen is not showing and when it
		// is not already paused. This keeps Pausa() from running twice if the activity pauses
		// again.
		if(ZonaPrograma==zona.juego){
			if(!MmuestraPuntuacion.isActivado()){
				if(PausaActivada == false){
					Pausa();
				}
			}
		}
		VibrarPausa();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		// Only results for the request code used in startSignInIntent are handled here. Other
		// activity results are left to the superclass.
		if (requestCode == RC_SIGN_IN) {
			Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result);
			try {
				// getResult throws ApiException when the interactive sign-in failed or was
				// cancelled. The success path is reached only without that exception.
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

		// The client is created in onCreate, before any sign-in method can use it. Until then the
		// field is null, so the sign-in and sign-out methods must not run earlier.
		mGoogleSignInClient = GoogleSignIn.getClient(this,
				GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);

	}

	@Override	
	public void onResume(){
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
		// The sign-in screen is launched only when there is an internet connection. Otherwise
		// nothing happens and onSingInPlus keeps its value.
		if(exiteConexionInternet(true)) {
			startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
		}
	}

	// Inicio de sesión silencioso.
	public void startSingInSilent() {
		// The listener is registered with the activity, so Play Services removes it when the
		// activity stops. A result that arrives after that is not delivered.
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
		// The sign-out result is ignored, and onSingInPlus is not changed here.
		mGoogleSignInClient.signOut().addOnCompleteListener(this, task -> {});
	}

	private void connectionSuccesfully() {
		// Achievement popups attach to the view with id idAchivement. That view must exist in the
		// current layout when the connection succeeds.
		Games.getGamesClient(this, GoogleSignIn.getLastSignedInAccount(this))
				.setViewForPopups(findViewById(idAchivement));
		// The flag records that the player is signed in. Any successful sign-in, silent or
		// interactive, sets it, and any failure clears it.
		onSingInPlus = true;
	}

	private void connectionUnSuccesfully() {
		onSingInPlus = false;
	}

	// Manejador de actualización: en cada frame controla los tiempos y ejecuta la zona actual del programa.
	IUpdateHandler loop = new IUpdateHandler(){
		@Override 
		public void onUpdate(final float pSecondsElapsed) {
			// While the game is paused, timers are not advanced, but the current zone still runs
			// every frame. This keeps menus and the pause screen responsive.
			if(!PausaActivada)
				ControlTiempos();

			// Zones with no case here, such as menuBuscaColorInit, menuBuscaContraColorInit,
			// brinelix and webs, do nothing in the loop. They only change when other code changes
			// ZonaPrograma.
			switch (ZonaPrograma) {
				case salir:
					Salir();
					break;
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
		@Override public void reset() {	}	
	};

}
