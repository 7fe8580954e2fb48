package brinelix.colours;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MainActivity extends SimpleBaseGameActivity implements
		IOnSceneTouchListener {
	// ===========================================================
	// Fields
	// ===========================================================

	public Scene mMainScene;
	/**
	 * El pixel 0,0 se encuentra en la esquina izquierda superior de la
	 * interfaz. X es la horizontal. Y es la vertical.
	 */
	public Vector2 TamanoCamara;
	BaseDatos BDColours;
	HUD hud;

	// Imagenes usadas en el menu de retos
	CreadorImagen iBotonVolver;
	CreadorImagen iIconoFlechaDer;
	CreadorImagen iIconoFlechaIzq;
	CreadorImagen iIconoRetos;
	CreadorImagen iLogotipoMini;

	//Botones al cambio de ventana en el reto
	Boton RetoFlechaIzq;
	Boton RetoFlechaDer;


	/**
	 * Estados numerados para segun cual sea cada momento del ciclo de vida del
	 * juego
	 * 
	 */
	enum zona {
		brinelixInit, brinelix, websInit, webs, seleccionIdiomasInit, seleccionIdiomas, portadaInit, portada, menuPrincipalInit, menuPrincipal, menuJuegoInit, menuJuego, menuAcumulaInit, menuRetosInit, menuApagaloInit, menuBuscaColorInit, menuBuscaContraColorInit, menuJuegos, juegoInit, juego, salir
	}

	enum modojuego {
		AcumulaPuntos, Retos, Apagalo, EncuentraColor, ContraColor
	}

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
	modojuego ModoJuego = modojuego.AcumulaPuntos;

	// Variables para el menu de retos
	BotonRetos[] botonRetos;
	Boton botonVolver;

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
		// The database stays open only for the single read of FasesReto.
		BDColours.AbrirBD();
		//Lectura de las fases de retos completadas.
		iFasesReto = BDColours.ReadNombre("ModoRetos", "FasesReto");
		BDColours.CerrarBD();
		// El logotipo del juego
		if (logotipomini == null) {
			// The small logo is created only on the first visit and reused on later ones.
			logotipomini = new Logotipo(iLogotipoMini, (int) (TamanoCamara.X / 2), (int) (TamanoCamara.Y * 0.22f), MainActivity.this);
			logotipomini.Alineado(0.5f, 0.5f);
		}
		
		int CentroVertical;
		CentroVertical = (int) (TamanoCamara.Y * 0.42f);

		//Lista de botonRetos, en dos filas de tres
			
		botonRetos = new BotonRetos[6];
		
		// Buttons 1 to 5 take their positions and sizes from this button, so it must be built
		// first and all six use the same image.
		botonRetos[0] = new BotonRetos(iIconoRetos, "1", null, 15, CentroVertical, false, this);			
		
		// Centres the middle column, using the width of button 0 for every column.
		botonRetos[1] = new BotonRetos(iIconoRetos, "2", null,
				(int) (TamanoCamara.X / 2 - botonRetos[0].getWidth() / 2),
				CentroVertical, false, this);
		
		// The 15 pixel right margin mirrors the left margin of button 0.
		botonRetos[2] = new BotonRetos(iIconoRetos, "3", null,
				TamanoCamara.X - botonRetos[0].getWidth() - 15,
				CentroVertical, false, this);
		
		// The second row starts 1.1 button heights below the first, which leaves a gap of a tenth
		// of a height.
		botonRetos[3] = new BotonRetos(iIconoRetos, "4", null,
				botonRetos[0].getX(), (int) (CentroVertical + 1.1f
						* botonRetos[0].getHeight()), false, this);
		
		botonRetos[4] = new BotonRetos(iIconoRetos, "5", null, botonRetos[1].getX(),
				botonRetos[3].getY(), false, this);
		botonRetos[5] = new BotonRetos(iIconoRetos, "6", null, botonRetos[2].getX(),
				botonRetos[3].getY(), false, this);
		
		
		for (int i = 0; i < botonRetos.length; i++) {
			// Button i becomes playable when i is at most the stored phase count, so with 0 phases
			// only button 0 opens, and with 2 phases buttons 0 to 2 open.
			if (iFasesReto >= i)
				botonRetos[i].setJugable();
		}
		
		botonVolver = new Boton(iBotonVolver, null, null, (int) TamanoCamara.X,
				(int) TamanoCamara.Y, false, this);
		botonVolver.Alineado(1.3f, 1.3f);
		
		// Both arrows sit at the vertical middle of botonVolver, so botonVolver must be created
		// and aligned before them.
		RetoFlechaIzq = new Boton(iIconoFlechaIzq, null, null, (int) (TamanoCamara.X/2), (int)(botonVolver.getY()+(botonVolver.getHeight()/2)), false, this);
		// The alignments 1.3 and -0.3 put the two arrows on opposite sides of the horizontal
		// centre.
		RetoFlechaIzq.Alineado(1.3f, 0.5f);
		
		RetoFlechaDer = new Boton(iIconoFlechaDer, null, null, (int) (TamanoCamara.X/2), (int)(botonVolver.getY()+(botonVolver.getHeight()/2)), false, this);
		RetoFlechaDer.Alineado(-0.3f, 0.5f);
		
		//Inicia en la pagina 0.
		iPagina=0;
		// Ajustar elementos.
	
		mMainScene.sortChildren();
		hud.sortChildren();
		ModoJuego = modojuego.Retos;
		// Both zones are set to menuJuegos so that the next update does not run this
		// initialisation again.
		ZonaPrograma = zona.menuJuegos;
		PreZonaPrograma = zona.menuJuegos;
	}

}
