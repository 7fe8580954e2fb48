package brinelix.colours;
import android.content.DialogInterface;

import org.andengine.audio.music.Music;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.opengl.font.Font;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MainActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener {

	enum modojuego // Los modos de juego existentes
	{
		AcumulaPuntos, Retos, Apagalo, EncuentraColor, ContraColor
	}

	// Pantallas y zonas de juego
	zona ZonaPrograma = zona.brinelixInit, PreZonaPrograma = zona.brinelixInit;
	// Modo juego
	modojuego ModoJuego = modojuego.AcumulaPuntos;
	int iPuntuacion = 0; // variable interna del modo juego para llevar los puntos

	// *************************************** MENU PRINCIPAL *************************************** //
	// Imagenes de las bombillas y botones
	CreadorImagen iColoursBombillas;
	CreadorImagen iColoursRelojes;
	CreadorImagen iColoursBotones;
	CreadorImagen iResultado;
	CreadorImagen iDaltonicos;
	// Botones principales
	Boton botonTutorial;
	Boton botonRanking;
	Boton botonPractica;
	// Botones de juegos
	Boton botonAcumulaJugar;
	Boton botonApagaloJugar;
	BotonRetos[] botonRetos;
	Boton RetoFlechaIzq;
	Boton RetoFlechaDer;
	// Ranking	
	Ranking ranking;
	// Generales
	Boton botonVolver;
	Texto LineaTutorial1;
	Texto LineaTutorial2;
	Texto LineaTutorial3;
	Texto LineaTutorial4;
	Texto LineaTutorial5;
	Texto LineaTutorial6;
	Texto LineaEspecial1;
	Texto LineaEspecial2;
	Texto LineaEspecial3;
	Texto LineaEspecial4;
	Texto LineaEspecial5;
	Texto LineaEspecial6;
	Texto LineaEspecial7;
	Texto LineaEspecial8;
	Texto LineaEspecial9;
	Texto LineaEspecial10;
	Texto LineaEspecial11;
	Texto LineaEspecial12;
	Texto LineaEspecial13;
	Texto LineaEspecial14;
	Texto LineaEspecial15;
	Texto LineaEspecial16;
	Texto LineaEspecial17;
	Texto LineaEspecial18;
	Texto LineaEspecial19;
	Texto LineaEspecial20;
	Texto LineaEspecial21;
	Texto tRanking;
	Texto tCompartir;
	Boton botonCompartir;
	// Texto selector
	Texto Ttitulo;
	Texto TtituloS;

	// Árbol de textos Disponibles
	public Font TextoTitulo;
	public Font EncabezadoH0;
	public Font EncabezadoH1;
	// Array con los items de pickup
	public byte[] BancoItems;
	// Textos picativos que suben:
	Puntos[] TPuntos;
	Segundos[] TSegundos;
	// Imagenes

	CreadorImagen iBarraInferior;
	CreadorImagen iBotonPausa;
	CreadorImagen iBarraReloj;
	// Fondos
	CreadorImagen iFondoAcumula;
	CreadorImagen iFondoAcumula2;
	CreadorImagen iFondoApagalo;
	CreadorImagen iFondoApagalo2;
	CreadorImagen iFondoPausa;
	// Array con las bombillas
	colours[] bombilla;

	// Variables para practicas:
	int iFaseSeleccionada = 0;
	boolean bPractica = false;

	// Sonidos
	Music pocotiempo;
	// Idioma
	boolean Ing = false;
	boolean Esp = false;
	boolean Gal = false;
	boolean Fra = false;

	public float scaleY = 1, scaleX = 1;

	// Fondos
	Fondo FondoAcumula;
	Fondo FondoMenuAcumula;
	Fondo FondoMenuApagalo;

	// caja de texto para los nombres
	InputText iTexto;
	MenuPausa mPausa;
	NewRecord newRecord;
	CuentaAtras tCuentaAtras;
	MostrarPuntuacion MmuestraPuntuacion;

	// Dimensiones de la pantalla
	public Vector2 TamanoCamara;

	// Operaciones temporales
	Stop BotonStop;
	Puntuacion Tpuntuacion;
	Barras BInferior1;
	Barras BInferior2;
	Reloj RtimeAttack;

	private Tiempo TiempoCombinacion;
	private Tiempo TiempoApagalo;

	Logotipo logoFlor;

	// Banners de inicio
	BannerPublicidad BannerNegro;

	// Variables de logros
	int AcumulaTotalEspecialesUnColor = 0, AcumulaTotalEspecialesEstrella = 0, AcumulaTotalEspecialesx2 = 0,
			AcumulaTotalEspecialesMasTiempo = 0, AcumulaTotalEspecialesLucesFuera = 0,
			AcumulaTotalEspecialesQuitaPuntos = 0,
			AcumulaTotalEspecialesAleatorios = 0, AcumulaTotalCombosFallados = 0, AcumulaTotalCombosSinFallar = 0,
			AcumulaPrimeraPartida = 0;
	boolean bSinFallos = false;

	int ApagaloTotalEspecialesUnColor = 0, ApagaloTotalEspecialesEstrella = 0, ApagaloTotalEspecialesx2 = 0,
			ApagaloTotalEspecialesMasTiempo = 0, ApagaloTotalEspecialesLucesFuera = 0,
			ApagaloTotalEspecialesQuitaPuntos = 0,
			ApagaloTotalEspecialesAleatorios = 0, ApagaloTotalCombosFallados = 0, ApagaloTotalCombosSinFallar = 0,
			ApagaloPrimeraPartida = 0;
	
	// vector de rankings
	Datos[] TablaModoApagalo;
	Datos[] TablaModoPuntos;
	Datos[] TablaModoRetos;
	BaseDatos BDColours;

	/**
	 * Releases every menu entity and returns to the screen saved in PreZonaPrograma. The tutorial
	 * lines, the special lines, tRanking, tCompartir and botonVolver are used without null checks,
	 * so they must exist when this runs.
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
			// The two arrow buttons are released only when botonRetos exists, so they are assumed
			// to be created together with it.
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

		ZonaPrograma = PreZonaPrograma;
	}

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
	 * Builds the ranking table afresh in d, keeping f's length. The name dialog opens only if the
	 * score beats at least one entry; when it doesn't, nothing is sent, saved or changed beyond
	 * the optional online submission.
	 */
	private void UpdateRanking(Datos[] f) {
		VibrarPausa();
		Datos[] d = new Datos[f.length];
		// Scores under 100 are never sent with enviarRecord, whether or not they enter the local
		// table.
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
		iTexto.showTextInput(new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				String mm = iTexto.getText().trim();
				// d and f are captured by both listeners, so the table is only merged and saved
				// once the dialog is answered.
				setDataImputText(mm, d, f);
			}
		}, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				// A cancelled dialog still saves the record, under the default name.
				String mm = "ADA";
				setDataImputText(mm, d, f);
			}
		});

		}

	}

	/**
	 * Merges the new score into the sorted table f, writing the result into d. The first entry the
	 * score beats takes the new record; the loop then repeats that index with iPuntuacion set to
	 * 0, so the displaced entry and all later ones are copied after it. Example: f = {90, 50, 20}
	 * and a score of 60 gives d = {90, 60, 50}, and 20 drops off the end. AddTabla must return its
	 * argument's replacement; mTemp gets reassigned by it.
	 */
	private void setDataImputText(String mm, Datos[] d, Datos[] f) {
		Datos mTemp = new Datos();
		// An empty name becomes "ADA", and longer names are cut to three characters, matching the
		// dialog's three-letter prompt.
		if (mm.compareTo("") == 0)
			mTemp.Nombre = "ADA";
		else
		if (mm.length() > 3)
			mTemp.Nombre = mm.substring(0, 3);
		else
			mTemp.Nombre = mm;
		mTemp.Valor = iPuntuacion;
		for (int i = 0; i < f.length; i++)
			if (iPuntuacion > f[i].Valor) {
				
				mTemp = AddTabla(mTemp, d);
				// Zeroing the score is what stops the new record from being inserted again on the
				// retried index. It also means iPuntuacion is 0 after this method.
				iPuntuacion = 0;
				i--;
			} else {
				f[i] = AddTabla(f[i], d);
			}

		// Guardar puntuación
		switch (ModoJuego) {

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
	 * Builds the game screen for ModoJuego. ZonaPrograma and PreZonaPrograma both switch to juego
	 * only at the end, after every entity is in place.
	 */
	void juego_Init() {

		BannerNegro.setVisible(true);
		CreadorImagen f = iFondoAcumula;
		int xs = (int) (TamanoCamara.X / 2);
		int ys = (int) (TamanoCamara.Y / 2);
		// mRandom lies in 0..99, so each mode picks either background with equal chance.
		int mRandom = (int) (100 * Math.random());

		if (pocotiempo.isPlaying()) {

			pocotiempo.pause();

		}

		SetResetColores();

		String iXMessage = "ACUMULA PUNTOS";

		int iNivelReloj = 60000;

		bSinFallos = false;

		// The database is open only while the achievement counters are read, and it is closed
		// before any entities are made. Practice runs skip loading the counters entirely.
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
				AcumulaTotalEspecialesUnColor = BDColours.ReadNombre("Datos", "AcumulaTotalEspecialesUnColor");
				AcumulaTotalEspecialesEstrella = BDColours.ReadNombre("Datos", "AcumulaTotalEspecialesEstrella");
				AcumulaTotalEspecialesx2 = BDColours.ReadNombre("Datos", "AcumulaTotalEspecialesx2");
				AcumulaTotalEspecialesMasTiempo = BDColours.ReadNombre("Datos", "AcumulaTotalEspecialesMasTiempo");
				AcumulaTotalEspecialesLucesFuera = BDColours.ReadNombre("Datos", "AcumulaTotalEspecialesLucesFuera");
				AcumulaTotalEspecialesQuitaPuntos = BDColours.ReadNombre("Datos", "AcumulaTotalEspecialesQuitaPuntos");
				AcumulaTotalEspecialesAleatorios = BDColours.ReadNombre("Datos", "AcumulaTotalEspecialesAleatorios");
				AcumulaTotalCombosFallados = BDColours.ReadNombre("Datos", "AcumulaTotalCombosFallados");
				// The no-miss combo streak always starts each game at 0 and is not read from
				// storage.
				AcumulaTotalCombosSinFallar = 0;
				AcumulaPrimeraPartida = BDColours.ReadNombre("Datos", "PrimeraPartidaAcumula");

				// Logros
				PrepararLogros("PrimeraPartidaAcumula");

			}

			break;
		case Retos:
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

			// Apagalo runs on a 30-second game timer and gives the clock a value of 1000 instead
			// of the default 60000.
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

		FondoAcumula = new Fondo(f, xs, ys, this, scaleX, scaleY);

		BInferior1 = new Barras(iBarraInferior, TamanoCamara.X / 2, TamanoCamara.Y, this);
		BInferior1.Alineado(1.01f, 1.20f);

		BInferior2 = new Barras(iBarraInferior, TamanoCamara.X / 2, TamanoCamara.Y, this);
		BInferior2.Alineado(-0.01f, 1.20f);

		// Puntuación
		Tpuntuacion = new Puntuacion("0", EncabezadoH1,
				(int) (BInferior2.getX() + (BInferior2.getWidth() * 0.95f)),
				(int) (BInferior2.getY() + (BInferior2.getHeight() * 0.245f)), this);

		RtimeAttack = new Reloj(iBarraReloj, iNivelReloj, TamanoCamara.X / 2, (float) (78 * scaleY), this);

		BotonStop = new Stop(iBotonPausa, RtimeAttack.getX() + RtimeAttack.getWidth() + 10, (float) (78 * scaleY), this);
		BotonStop.setAlpha(0.85f);

		// Texto reto
		Ttitulo = new Texto(iXMessage, TextoTitulo, (int) (BInferior1.getX() + (BInferior1.getWidth() / 2)),
				(int) (BInferior1.getY() + (BInferior1.getHeight() / 2) + 2), this);
		Ttitulo.Alineado(0.5f, 0.5f);
		Ttitulo.setColor(0f, 0f, 0f, 1f);

		// Sombra del título, desplazada respecto al texto principal
		TtituloS = new Texto(iXMessage, TextoTitulo,
				(int) (BInferior1.getX() + (BInferior1.getWidth() / 2)) + 3,
				(int) (BInferior1.getY() + (BInferior1.getHeight() / 2) + 2) - 2, this);
		TtituloS.setZIndex(Ttitulo.getZIndex() - 1);
		TtituloS.Alineado(0.5f, 0.5f);

		// Inicialización de los textos de puntos y segundos
		TPuntos = new Puntos[10];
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
		BancoItems = new byte[1];
		for (int i = 0; i < BancoItems.length; i++) {
			// Item codes are drawn from 14 to 20 inclusive: 14 + [0,7) truncated.
			BancoItems[i] = (byte) (14 + Math.random() * 7);
		}

		bombilla = new colours[12];

		// The cell size comes from frame 0 of the button image. Apagalo uses the bulb image's own
		// width and height instead.
		int FFX = (int) iColoursBotones.getImagen().getWidth(0);
		int FFY = FFX;

		if (ModoJuego == modojuego.Apagalo) // bombillas
		{

			FFX = (int) iColoursBombillas.getImagen().getWidth(0);
			FFY = (int) iColoursBombillas.getImagen().getHeight(0);

		}

		// This is a 3-column by 4-row grid, which holds the 12 bulbs. Horizontal space is 90% of
		// the width minus three cells, split into 4 equal gaps. Example: width 720 and cells 150
		// wide give (648 - 450) / 4 = 49.5.
		float sepX = ((TamanoCamara.X * 0.90f) - (FFX * 3)) / 4;

		float sepY = ((TamanoCamara.Y * 0.70f) - (FFY * 4)) / 5;
		Vector2 mSpawn2 = new Vector2((TamanoCamara.X * 0.05f) + sepX, (TamanoCamara.Y * 0.17f) + sepY);

		if (ModoJuego == modojuego.Apagalo) {

			// Apagalo uses 75% of the height instead of 70%, which spreads its taller bulbs
			// further apart.
			sepY = (((TamanoCamara.Y * 0.75f) - (FFY * 4)) / 5);
			mSpawn2 = new Vector2((TamanoCamara.X * 0.05f) + sepX, (TamanoCamara.Y * 0.17f) + sepY);

		}

		int iFila = 0;

		// Rejilla de 3 columnas
		for (int i = 0; i < bombilla.length; i++) {

			// In any other mode the slot stays null, while the position still moves on.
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

			mSpawn2.setI(mSpawn2.X + FFX + sepX, mSpawn2.Y);

			// After every third cell the x position resets to the left margin and y moves down one
			// cell plus one gap.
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
		MmuestraPuntuacion = new MostrarPuntuacion("0", EncabezadoH0, TamanoCamara.X / 2, TamanoCamara.Y / 2, true,
				this);

		// The score is reset here, after the entities are built and before play starts.
		iPuntuacion = 0;
		TiempoCombinacion = new Tiempo(500L);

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

		// The menu backgrounds are freed only once the game scene exists.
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

}
