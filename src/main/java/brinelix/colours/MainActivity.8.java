package brinelix.colours;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.opengl.font.Font;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MainActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener {

    enum zona {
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

    public float scaleY = 1;
    public float scaleX = 1;
    public Vector2 TamanoCamara;
    Boolean ReintentoOnceAutologin = true;

    BaseDatos BDColours;
    BannerPublicidad BannerNegro;
    boolean bPractica = false;
    boolean Gal, Ing, Fra;

    enum modojuego {
        AcumulaPuntos,
        Retos,
        Apagalo,
        EncuentraColor,
        ContraColor;
    }

    modojuego ModoJuego = modojuego.AcumulaPuntos;

    Datos[] TablaModoApagalo, TablaPuntuacionPredef;
    Boton botonApagaloJugar, BotonIntroApagalo01, BotonIntroApagalo02, BotonIntroApagalo03, BotonIntroApagalo04, botonVolver, BotonIntroApagalo05, botonPractica, botonTutorial, botonCompartir, botonRanking;/*Para el ModoApagalo*/
    Fondo FondoMenuApagalo;
    Logotipo logoFlor;
    Ranking ranking;
    Texto Ttitulo, tRanking, tCompartir;
    Texto LineaTutorial1, LineaTutorial2, LineaTutorial3, LineaTutorial4, LineaTutorial5, LineaTutorial6,/*Los del tutorial*/
            LineaEspecial1, LineaEspecial2, LineaEspecial3, LineaEspecial4, LineaEspecial5, LineaEspecial6, LineaEspecial7, LineaEspecial8, LineaEspecial9, LineaEspecial10, LineaEspecial11, LineaEspecial12, LineaEspecial13, LineaEspecial14, LineaEspecial15, LineaEspecial16, LineaEspecial17, LineaEspecial18, LineaEspecial19, LineaEspecial20, LineaEspecial21;
    int iPuntuacionMasBaja = 0;
    int iPuntuacionMasAlta = 0;
    CreadorImagen[] iBotonJuego;
    CreadorImagen iFondoMenuApagalo, iLogoFlorColours, iRanking, iBotonTutorial, iIntroApagalo01, iIntroApagalo02, iIntroApagalo03, iIntroApagalo04, iBotonVolver, iBotonPractica, iBotonRanking, iBotonMenuCompartir, iIntroApagalo05;  /*Figuras*/
    public Font TextoTutorial, EncabezadoH2;
    /*Todo lo de ModoApagalo*/

    // Builds the Apágalo menu: background, logo, title, buttons, ranking and the hidden tutorial texts.
    void menuApagalo_Init() {
        // Each time this menu opens, practice mode is turned off and the one-off autologin retry
        // is re-armed before achievements are sent.
        BannerNegro.setVisible(true);
        ReintentoOnceAutologin = true;
        bPractica = false;
        EnviarLogros();
        int iPosX, iPosY;
        // Centre of the camera; the background is drawn there, stretched by the current screen
        // scale factors.
        iPosX = (int) (TamanoCamara.X / 2.0f);
        iPosY = (int) (TamanoCamara.Y / 2.0f);
        FondoMenuApagalo = new Fondo(iFondoMenuApagalo, iPosX, iPosY, this, scaleX, scaleY);
        // The logo's vertical position is 16% of the screen height. Its anchor of -0.25 on the
        // horizontal axis pulls it slightly right of x = 0.
        iPosY = (int) (TamanoCamara.Y * 0.16f);
        logoFlor = new Logotipo(iLogoFlorColours, 0, iPosY, this);
        logoFlor.Alineado(-0.25f, 0.5f);
        String sTitulo = "APÁGALO";
        // The language checks run in sequence, so a later flag overrides an earlier one. If
        // several flags were set, Fra would win here.
        if (Gal)
            sTitulo = "APAGAO";
        if (Ing)
            sTitulo = "SWITCH' EM OFF";
        if (Fra)
            sTitulo = "ÉTEINS-LE";
        // The title starts to the right of the logo, with a gap of 10% of the logo's width, and is
        // vertically centred on the logo's middle.
        iPosX = (int) (logoFlor.getX() + logoFlor.getWidth() * 1.1f);
        iPosY = (int) (logoFlor.getY() + logoFlor.getHeight() * 0.5f);
        Ttitulo = new Texto(sTitulo, EncabezadoH2, iPosX, iPosY, this);
        Ttitulo.Alineado(0, 0.45f);
        Ttitulo.setColor(0, 0, 0, 1);
        iPosX = (int) (TamanoCamara.X * 0.5f);
        iPosY = (int) (TamanoCamara.Y * 0.29f);
        String sNombre = "JUGAR";
        // The order here is Ing, Gal, Fra, unlike the title block, but Fra still takes precedence
        // when more than one flag is set.
        if (Ing)
            sNombre = "PLAY";
        if (Gal)
            sNombre = "XOGAR";
        if (Fra)
            sNombre = "JOUER";
        // The play button starts disabled and slightly translucent. Something outside this method
        // has to enable it.
        botonApagaloJugar = new Boton(iBotonJuego[1], sNombre, null, iPosX, iPosY, false, this);
        botonApagaloJugar.Alineado(0.5f, 0.5f);
        botonApagaloJugar.setalpha(0.82f);
        botonApagaloJugar.setDesactivo();
        // The result replaces TablaModoApagalo. The previous array is passed in, so whatever
        // RecogerDatos does with it decides what survives.
        TablaModoApagalo = RecogerDatos(BDColours, "ModoApagalo", TablaModoApagalo);
        // The defaults are used when nothing was stored or when the last slot is empty. The last
        // slot is checked because a partly filled table would leave its tail null.
        if (TablaModoApagalo == null || TablaModoApagalo[TablaModoApagalo.length - 1] == null)//Vamos a ver SI hay datos anteriores, y SI NO AHY pos los creamos.
        {
            //Apagalo
            TablaModoApagalo = TablaPuntuacionPredef.clone();
        }
        // The table is read as best score first and lowest last. From here on it must hold at
        // least one non-null entry at both ends, or this throws.
        iPuntuacionMasBaja = TablaModoApagalo[TablaModoApagalo.length - 1].Valor;
        iPuntuacionMasAlta = TablaModoApagalo[0].Valor;
        iPosX = (int) (TamanoCamara.X / 2.0f);
        // The ranking is placed below the play button, with its top offset by 1.6 times the
        // button's height.
        iPosY = (int) (botonApagaloJugar.Y() + botonApagaloJugar.getHeight() * 1.6f);
        ranking = new Ranking(TablaModoApagalo, iRanking, iPosX, iPosY, this);
        ranking.setActivo();
        // Share and world-ranking buttons sit side by side at 36% and 64% of the width, both at
        // 77% of the height. On a 720x1280 camera this gives x = 259 and x = 460 (truncated from
        // 259.2 and 460.8), and y = 985.
        iPosX = (int) (TamanoCamara.X * 0.36f);
        iPosY = (int) (TamanoCamara.Y * 0.77f);
        botonCompartir = new Boton(iBotonMenuCompartir, null, null, iPosX, iPosY, false, this);
        botonCompartir.Alineado(0.5f, 0.5f);
        botonCompartir.setalpha(1.0f);
        // Galician has no case here, so it keeps the Spanish label.
        sNombre = "Compartir";
        if (Ing)
            sNombre = "Share";
        if (Fra)
            sNombre = "Partager";
        // The label is centred horizontally under its button and placed 1.1 button heights below
        // the button's top.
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
        // Only French changes this label. Every other language keeps "Manual".
        sNombre = "Manual";
        if (Fra)
        {
            sNombre = "Manuel";
        }
        iPosX = (int) (TamanoCamara.X * 0.36f);
        // The tutorial and practice buttons share this lower row at 94% of the height, mirroring
        // the x positions of the row above.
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
        // This reuses iPosY from the tutorial button, so both stay on the same row.
        botonPractica = new Boton(iBotonPractica, sNombre, null, iPosX, iPosY, false, true, this);
        botonPractica.Alineado(0.5f, 0.5f);
        // iPosX and iPosY now hold the full camera size. The back button is anchored to the
        // bottom-right corner, and the intro images below use half these values as the screen
        // centre.
        iPosX = (int) TamanoCamara.X;
        iPosY = (int) TamanoCamara.Y;
        botonVolver = new Boton(iBotonVolver, null, null, iPosX, iPosY, false, this);
        // An anchor of 1.1 pushes the button inside the corner by 10% of its own size.
        botonVolver.Alineado(1.1f, 1.1f);
        botonVolver.setalpha(0.82f);
        botonVolver.setDesactivo();
        // The five intro images are created hidden, centred, and scaled like the background, so
        // they can be shown later without rebuilding them.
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
        // The six tutorial lines are Spanish only and are created hidden. They step down by 4% of
        // the height, from 60% to 80%.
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


        // These lines come in seven groups of three, each describing one special button. Spanish
        // is the default; the language blocks below replace all 21 lines.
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
        // An empty string keeps the slot, so the line positions stay fixed even when a language
        // needs fewer lines.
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
            // Galician and English use three lines for the last group with this one left blank;
            // Spanish instead blanks line 18.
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
        // All special lines are left-aligned at 36% of the width. Within a group, lines are 3% of
        // the height apart, and groups are separated by a larger gap: for example 0.055, 0.085 and
        // 0.115, then the next group starts at 0.195.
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

        // This group starts 7.5% below the previous group's last line, where the others use 8%.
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

        // The mode is set before reenviodePuntos runs, so that call sees Apagalo as the current
        // mode.
        ModoJuego = modojuego.Apagalo;
        reenviodePuntos();
        // Both the current and the previous zone end on menuJuegos, so after this setup the two
        // agree.
        ZonaPrograma = zona.menuJuegos;
        PreZonaPrograma = zona.menuJuegos;
    }

}
