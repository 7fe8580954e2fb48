package brinelix.colours;
import android.view.View;
import android.widget.Switch;

import org.andengine.audio.music.Music;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.opengl.font.Font;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MainActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener {

	/**
	 * Declara las variables GLOBALES
	 */
	public float scaleX = 1;														//Ratio resizeo X
	public float scaleY = 1;														//Ratio resizeo Y
	public Vector2 TamanoCamara;
	public Scene mMainScene;
	Music MusicaJuego;
	Music MusicaJuegoAcelerada5;
	zona ZonaPrograma = zona.brinelixInit;

	enum zona {
		//Estados GLOBALES del programa
		brinelixInit, brinelix, websInit, webs, seleccionIdiomasInit, seleccionIdiomas, portadaInit, portada, menuPrincipalInit, menuPrincipal, menuJuegoInit,
		menuJuego, menuAcumulaInit, menuRetosInit, menuApagaloInit, menuBuscaColorInit, menuBuscaContraColorInit, menuJuegos, juegoInit, juego, salir
	};

	/**
	 * Texturas GLOBALES
	 */
	//Seleccin de idioma
	public Font EncabezadoH1;
	BaseDatos BDColours;
	CreadorImagen iFondoIdiomas, iFondo, iFondoMenuJuegos, iFondoMenuAcumula, iFondoMenuApagalo, iFondoApagalo, iFondoMenu, iFondoAcumula, iFondoApagalo2, iFondoAcumula2, iFondoPausa;
	CreadorImagen iBotonPlano, iBotonPlanoGrande, iLogotipo, iLogotipoMini, iLogoFlorColours, iLogoBrinelixMini, iLogoBrinelix;
	CreadorImagen iBotonMenuCompartir, iBotonMenuGoogleGames, iBotonMenuOpciones, iBotonMenuJugar, iBotonMenuOtrosjuegos, iBotonMenuLogros, iBotonMenuSalir, iBotonCompartir;
	CreadorImagen iFiltro, iBotonContinuar, iBotonReintentar, iBotonTutorial, iBotonSalir, iBotonOpciones, iDaltonicos, iAdaGameoverMalo, iAdaGameoverBueno, iArcoirisCombo, iArcoirisRecord;
	CreadorImagen iBarraReloj, iBarraInferior, iBarraTiempo, iColoursBotones, iColoursRelojes, iColoursBombillas, iResultado, iBotonPausa;
	CreadorImagen iIntroApagalo01, iIntroApagalo02, iIntroApagalo03, iIntroApagalo04, iIntroApagalo05, iIntroAcumula01, iIntroAcumula02, iIntroAcumula03, iIntroAcumula04, iIntroAcumula05;
	CreadorImagen iIconoFlechaIzq, iIconoFlechaDer, iIconoRetos, iRanking, iBotonJuego[], iBotonVolver, iBotonRanking, iBotonPractica;
	CreadorImagen iPaginasweb, iBannerNegro;
	CreadorImagen iBanderaEspana, iBanderaFrancesa, iBanderaGallega, iBanderaInglesa;
	TextoconSombra tIdiomas[];
	EstrellaBandera BanderaEspana, BanderaGallega, BanderaInglesa, BanderaFrancesa;
	BannerPublicidad BannerNegro;
	spriteAnimado logoBrinelix;
	Fondo fondo, Paginasweb;
	private Tiempo TiempoWebs, TiempoBrinelix;
	View opcioneslayout;
	
	//Auxiliar, opciones
	boolean SonidoActivado = true;
	boolean EfectosActivados = true;
	boolean VibracionActivada = true;
	boolean DaltonicosActivada = false;
	boolean AutologinActivada = false;
	boolean onSingInPlus = false;

	/**
	 * Each CreadorImagen gets a path, a width and height in pixels, then column and row counts.
	 * For example, 404x122 with 2x1 gives two 202x122 frames. Most buttons use 2 columns, and
	 * Tileboton is 7x5 at 910x650, giving 130x130 cells.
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
		// iColoursRelojes and iColoursBombillas load the same tile sheet.
		iColoursRelojes = new CreadorImagen("Tilebombilla.png", 910, 650, 7, 5, this);
		iColoursBombillas = new CreadorImagen("Tilebombilla.png", 910, 650, 7, 5, this);
		
		iResultado = new CreadorImagen("Tileaciertofallo.png", 198, 106, 2, 1, this);
		
		iFondoPausa = new CreadorImagen("Juego/fondopausa.png", 422, 352, 1, 1, this);
		iFiltro = new CreadorImagen("Juego/filtro.png", 480, 800, 1, 1, this);
		iBotonSalir = new CreadorImagen("Juego/botonsalir.png", 224, 112, 2, 1, this);
		iBotonContinuar = new CreadorImagen("Juego/botoncontinuar.png", 224, 112, 2, 1, this);
		iBotonReintentar = new CreadorImagen("Juego/botonrecargar.png", 224, 112, 2, 1, this);
		iBotonOpciones = new CreadorImagen("Juego/botonopciones.png", 224, 112, 2, 1, this);

		// The game-over sheet has 4 frames of 302x266.
		iAdaGameoverMalo = new CreadorImagen("Juego/adagameover.png", 1208, 266, 4, 1, this);
		iAdaGameoverBueno = new CreadorImagen("Juego/adarecord.png", 300, 266, 1, 1, this);
		iArcoirisCombo = new CreadorImagen("Juego/arcoiriscombo.png", 258, 800, 1, 1, this);
		iArcoirisRecord = new CreadorImagen("Juego/arcoirisrecord.png", 386, 800, 1, 1, this);

		// The color-blind sheet has 7 frames of 78x76.
		iDaltonicos = new CreadorImagen("Juego/tiledaltonicos.png", 546, 76, 7, 1, this);
	}

	void brinelix_Init() {
		//Localiza la mayoria de, sino todas las opciones guardadas...

		//Prepara la musica
		CargaSonidos();
		
		//Carga las opciones de la base de datos o crea una nueva
		BDColours.AbrirBD();
		// All five options are read between AbrirBD and CerrarBD. Any new option read has to go
		// before CerrarBD.
		int Musica = BDColours.ReadNombre("Datos", "Sonido");
		int Efectos = BDColours.ReadNombre("Datos", "Efectos");
		int Vibracion = BDColours.ReadNombre("Datos", "Vibracion");
		int Daltonicos = BDColours.ReadNombre("Datos", "Daltonicos");
		int AutoLogin = BDColours.ReadNombre("Datos", "AutoLogin");
		BDColours.CerrarBD();	
		
		// Each stored option counts as on or off by comparing with 0. Sound, effects and vibration
		// are on when the stored value is 0, so a fresh or missing value turns them on.
		// Color-blind mode is the reverse: 0 means off.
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
		// 1, leaves it off. The silent sign-in starts only when onSingInPlus is false, so an
		// ongoing sign-in is not started twice.
		if (AutoLogin == 2) { 
			setAutologinTrue();
			if (!onSingInPlus)
				startSingInSilent();
			AutologinActivada = true;
		} else
			AutologinActivada = false;

		//Refleja las opciones cargadas en los interruptores del panel de opciones
		runOnUiThread(new Runnable() {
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
		// The banner is centred horizontally. With a 480-wide camera it sits at x = 240.
		BannerNegro = new BannerPublicidad(iBannerNegro, (int) TamanoCamara.X / 2, -1f, this);
		BannerNegro.setScale(scaleX, scaleY);

		//Prepara toda la secuencia de intro de Brinelix en tiempo...
		BannerNegro.setVisible(true);
		iLogoBrinelix = new CreadorImagen("gaxouxere.png", 450, 126, 1, 1, this);
		// The logo is centred horizontally and placed at 45% of the camera height. With an
		// 800-high camera that is y = 360. The 0.5/0.5 alignment below centres the sprite on that
		// point.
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
		int centroX = (int) (TamanoCamara.X / 2f);
		int centroY = (int) (TamanoCamara.Y / 2f);
		Paginasweb = new Fondo(iPaginasweb, centroX, centroY, this, scaleX, scaleY);
		
		// The web pages screen lasts 1500 ms, shorter than the Brinelix intro.
		TiempoWebs = new Tiempo(1500);
		TiempoWebs.Enabled(true);
		ZonaPrograma=zona.webs;
	}
	/**
	 * This ends the intro. CargaTexturas runs here, so every texture for the later screens is
	 * created once the intro is over. The state then moves to seleccionIdiomasInit, skipping webs.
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
		int centroY = (int) (TamanoCamara.Y / 2f);
		fondo = new Fondo(iFondoIdiomas, centroX, centroY, this, scaleX, scaleY);

		//Crea las banderas
		BanderaGallega = new EstrellaBandera(iBanderaGallega, null, iBanderaEspana.getImagen().getWidth() * 0.07f,
				TamanoCamara.Y * 0.17f, this);
		BanderaEspana = new EstrellaBandera(iBanderaEspana, null, iBanderaEspana.getImagen().getWidth() * 0.07f,
				TamanoCamara.Y * 0.37f, this);
		BanderaInglesa = new EstrellaBandera(iBanderaInglesa, null, iBanderaEspana.getImagen().getWidth() * 0.07f,
				TamanoCamara.Y * 0.57f, this);
		BanderaFrancesa = new EstrellaBandera(iBanderaFrancesa, null, iBanderaEspana.getImagen().getWidth() * 0.07f,
				TamanoCamara.Y * 0.77f, this);

		//Dibuja los idiomas
		tIdiomas = new TextoconSombra[4];
		Vector2 vector = new Vector2(BanderaGallega.getX() + BanderaGallega.getWidth() * 1.1f, BanderaGallega.getY()
				+ BanderaGallega.getHeight() * 0.45f + 1);
		tIdiomas[0] = new TextoconSombra("Galego", EncabezadoH1, vector.X, vector.Y, this);
		tIdiomas[0].setColorInverter();
		tIdiomas[0].registerTouchArea();
		Vector2 vector1 = new Vector2(BanderaEspana.getX() + BanderaEspana.getWidth() * 1.1f, BanderaEspana.getY()
				+ BanderaEspana.getHeight() * 0.45f + 1);
		tIdiomas[1] = new TextoconSombra("Castellano", EncabezadoH1, vector1.X, vector1.Y, this);
		tIdiomas[1].setColorInverter();
		tIdiomas[1].registerTouchArea();
		Vector2 vector2 = new Vector2(BanderaInglesa.getX() + BanderaInglesa.getWidth() * 1.1f, BanderaInglesa.getY()
				+ BanderaInglesa.getHeight() * 0.45f + 1);
		tIdiomas[2] = new TextoconSombra("English", EncabezadoH1, vector2.X, vector2.Y, this);
		tIdiomas[2].setColorInverter();
		tIdiomas[2].registerTouchArea();
		Vector2 vector3 = new Vector2(BanderaFrancesa.getX() + BanderaFrancesa.getWidth() * 1.1f, BanderaFrancesa.getY()
				+ BanderaFrancesa.getHeight() * 0.45f + 1);
		tIdiomas[3] = new TextoconSombra("Fran\u00e7ais", EncabezadoH1, vector3.X, vector3.Y, this);
		tIdiomas[3].setColorInverter();
		tIdiomas[3].registerTouchArea();

		// The scene children are re-sorted after everything is added, so their draw order follows
		// their z-index rather than the order they were added.
		mMainScene.sortChildren();
		// The state changes last, so language selection only runs once the flags and labels exist.
		ZonaPrograma=zona.seleccionIdiomas;
	}

}
