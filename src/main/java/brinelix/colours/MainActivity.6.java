package brinelix.colours;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.opengl.font.Font;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MainActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener {

	enum zona{
		brinelixInit,
		brinelix,
		websInit,
		webs,
		seleccionIdiomasInit,
		seleccionIdiomas,
		portadaInit,
		portada,
		menuPrincipalInit,
		menuPrincipal,
		menuJuegoInit,
		menuJuego,
		menuAcumulaInit,
		menuRetosInit,
		menuApagaloInit,
		menuBuscaColorInit,
		menuBuscaContraColorInit,
		menuJuegos,
		juegoInit,
		juego,
		salir
	}
	zona ZonaPrograma = zona.brinelixInit;
	zona PreZonaPrograma = zona.brinelixInit;

	enum modojuego{
		AcumulaPuntos,
		Retos,
		Apagalo,
		EncuentraColor,
		ContraColor
	}
	modojuego ModoJuego = modojuego.AcumulaPuntos;

	BaseDatos BDColours;
	boolean Fra;
	boolean Gal;
	boolean Ing;
	public Vector2 TamanoCamara;

	Fondo FondoMenuAcumula;
	Logotipo logoFlor;
	Ranking ranking;
	Texto Ttitulo;
	Texto tRanking;
	Texto tCompartir;
	Boton botonAcumulaJugar;
	Boton botonTutorial;
	Boton botonPractica;
	Boton botonRanking;
	Boton BotonIntroAcumula01, BotonIntroAcumula02, BotonIntroAcumula03, BotonIntroAcumula04, BotonIntroAcumula05;
	Boton botonCompartir;



	Texto LineaTutorial1, LineaTutorial2, LineaTutorial3, LineaTutorial4, LineaTutorial5, LineaTutorial6;
	Texto LineaEspecial1,  LineaEspecial2,  LineaEspecial3,  LineaEspecial4,  LineaEspecial5, LineaEspecial6, LineaEspecial7,  LineaEspecial8,  LineaEspecial9,  LineaEspecial10;
	Texto LineaEspecial11,  LineaEspecial12,  LineaEspecial13,  LineaEspecial14,  LineaEspecial15, LineaEspecial16, LineaEspecial17,  LineaEspecial18,  LineaEspecial19,  LineaEspecial20,  LineaEspecial21;
	
	Datos[] TablaPuntuacionPredef;
	Datos[] TablaModoPuntos;
	
	int iPuntuacionMasBaja = 0;
	int iPuntuacionMasAlta = 0;

	Boolean ReintentoOnceAutologin = true;
	boolean bPractica = false;

	Boton botonVolver;
	
	CreadorImagen[] iBotonJuego;
	CreadorImagen iBotonMenuCompartir;
	CreadorImagen iFondoMenuAcumula;
	CreadorImagen iLogoFlorColours;
	CreadorImagen iBotonRanking;
	CreadorImagen iBotonPractica;
	CreadorImagen iBotonTutorial;
	CreadorImagen iBotonVolver;
	CreadorImagen iRanking;
	CreadorImagen iIntroAcumula01,  iIntroAcumula02,  iIntroAcumula03, iIntroAcumula04, iIntroAcumula05;

	public float scaleY = 1f;
	public float scaleX = 1f;

	public Font EncabezadoH2;
	public Font TextoTutorial;
	

	//Publicidad
	BannerPublicidad BannerNegro;


	// Builds the "acumula puntos" menu: background, logo, title, buttons,
	// ranking, tutorial lines and the help texts for the special buttons.
	void menuAcumula_Init(){

		BannerNegro.setVisible(true);

		ReintentoOnceAutologin = true;
		bPractica = false;

		EnviarLogros();

		// Integer casts truncate. For a 720x1280 camera the background is centred at (360, 640).
		int iTempAncho = (int)(TamanoCamara.X/2);
		int iTempAlto = (int)(TamanoCamara.Y/2);
		FondoMenuAcumula = new Fondo(iFondoMenuAcumula, iTempAncho, iTempAlto, this, scaleX, scaleY);

		int iTempX = 0;
		// The logo's top sits at 16% of the camera height. For a 1280-high camera that is 204.8,
		// truncated to 204.
		int iTempY = (int)(TamanoCamara.Y*0.16f);

		logoFlor = new Logotipo(iLogoFlorColours, iTempX, iTempY, this);
		logoFlor.Alineado(-0.25f,0.50f);

		// The language flags are tested in sequence, so the last true flag wins. The order Gal,
		// Ing, Fra matters if more than one flag is set. This title has no Gal branch, so with Gal
		// set the Spanish default is shown.
		String sTempTitulo = "ACUMULA PUNTOS";
		if (Ing){
			sTempTitulo = "POINT ACCUMULATOR";
		}
		if (Fra){
			sTempTitulo = "ACCUMULE DES POINTS";
		}

		// The title starts 10% of the logo width to the right of the logo and is vertically
		// centred on it. Moving the logo therefore moves the title.
		iTempX = (int)(logoFlor.getX() + logoFlor.getWidth()*1.1f);
		iTempY = (int)(logoFlor.getY() + logoFlor.getHeight()*0.50f);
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
		botonAcumulaJugar = new Boton(iBotonJuego[0], sTempjugar, null, iTempX, iTempY, false, this);
		botonAcumulaJugar.Alineado(0.5f,0.5f);
		botonAcumulaJugar.setalpha(0.82f);
		// The play button is created inactive and translucent, and code elsewhere has to turn it
		// on.
		botonAcumulaJugar.setDesactivo();

		// A stored table is replaced by a copy of the default table when it is missing or when its
		// last slot is null. This guarantees both ends read below are non-null. Array clone copies
		// only the references, so the Datos entries stay shared with TablaPuntuacionPredef.
		TablaModoPuntos = RecogerDatos(BDColours, "ModoPuntos", TablaModoPuntos);
		if (TablaModoPuntos == null ){
			TablaModoPuntos = TablaPuntuacionPredef.clone();
		}else if (TablaModoPuntos[TablaModoPuntos.length-1] == null ) {
			TablaModoPuntos = TablaPuntuacionPredef.clone();
		}

		// Reading the lowest score from the last slot and the highest from slot 0 relies on the
		// table being ordered from highest to lowest.
		iPuntuacionMasBaja = TablaModoPuntos[TablaModoPuntos.length-1].Valor;
		iPuntuacionMasAlta = TablaModoPuntos[0].Valor;

		iTempX = (int)(TamanoCamara.X/2);
		// The ranking is placed below the play button, 1.6 button heights under its Y, so it
		// follows the button if the button moves.
		iTempY = (int)(botonAcumulaJugar.Y() + botonAcumulaJugar.getHeight()*1.6f);
		ranking = new Ranking(TablaModoPuntos, iRanking, iTempX, iTempY, this);
		ranking.setActivo();

		iTempX = (int)(TamanoCamara.X*0.36f);
		// This row is shared by the share and ranking buttons. For a 720x1280 camera the share
		// button sits at (259, 985).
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
		// The caption is centred horizontally on the button and placed 1.1 button heights below
		// its top edge, which is just under the button.
		tCompartir = new Texto(sTempTrank, TextoTutorial, botonCompartir.getX()+botonCompartir.getWidth()/2, botonCompartir.getY()+botonCompartir.getHeight()*1.1f, false, this);
		tCompartir.Alineado(0.5f,0.5f);
		tCompartir.setColor(0.0f, 0.0f, 0.0f);

		// iTempY is deliberately not recomputed, so the ranking button stays on the same row as
		// the share button. The two buttons sit at 36% and 64% of the width, symmetric about the
		// centre.
		iTempX = (int)(TamanoCamara.X*0.64f);
		botonRanking = new Boton(iBotonRanking, null, null, iTempX, iTempY, false, this);
		botonRanking.Alineado(0.5f,0.5f);
		botonRanking.setalpha(1.0f);
		// The same temporary string is reused for this caption, and each language overrides the
		// Spanish default.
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


		String sTempTutorial = "Manual";
		if(Fra){
			sTempTutorial = "Manuel";
		}
		iTempX = (int)(TamanoCamara.X*0.36f);
		// The tutorial and practice buttons form the bottom row at 94% of the height and reuse the
		// same 36% and 64% columns as the row above.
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
		botonPractica = new Boton(iBotonPractica, sTempTutorial, null, iTempX, iTempY, false, true, this);
		botonPractica.Alineado(0.5f,0.5f);
		
		// iTempX and iTempY now hold the full camera size. The back button uses them as the
		// bottom-right corner, and the intro images below halve them to reach the centre.
		iTempX = (int)(TamanoCamara.X);
		iTempY = (int)(TamanoCamara.Y);
		botonVolver = new Boton(iBotonVolver, null, null, iTempX, iTempY, false, this);
		// An alignment above 1.0 on both axes pulls the button back inside the corner it was
		// placed at.
		botonVolver.Alineado(1.1f,1.1f);
		botonVolver.setalpha(0.82f);
		botonVolver.setDesactivo();
		
		// The intro images must come after the line setting iTempX and iTempY, because iTempX/2
		// and iTempY/2 are only the camera centre once those values are the full size. They start
		// hidden and are scaled to the screen.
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

		// The tutorial text exists only in Spanish. Its six hidden lines are centred at 60% to 80%
		// of the height, 4% apart, which is 51.2 pixels on a 1280-high camera.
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

		// The special-button help text comes in seven groups of three lines, one group per special
		// button. The empty strings keep a group at three lines, so each line index always maps to
		// the same screen slot.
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
		// The flags are applied in the order Galician, English, French. If several flags are set,
		// the later block overwrites the earlier ones.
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

		// Every help line is left-aligned at 36% of the width. Within a group the lines are 3% of
		// the height apart, and the groups are spaced about 8% apart.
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

		// From this group on, the start points are 0.61, 0.75 and 0.89. The earlier groups start
		// at 0.055, 0.195, 0.335 and 0.475.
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

		// The game mode is set here, before the zone changes, so later screens reached from this
		// menu see AcumulaPuntos.
		ModoJuego = modojuego.AcumulaPuntos;
		
		reenviodePuntos();

		// Both the current and previous zones are set to menuJuegos. That stops this Init state
		// from running again, and leaves no pending transition back to it.
		ZonaPrograma = zona.menuJuegos;
		PreZonaPrograma = zona.menuJuegos;
	}
}
