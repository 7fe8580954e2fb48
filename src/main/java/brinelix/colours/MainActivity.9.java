package brinelix.colours;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MainActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener {
    zona ZonaPrograma = zona.brinelixInit;
    zona PreZonaPrograma = zona.brinelixInit;
    modojuego ModoJuego = modojuego.AcumulaPuntos;
    enum zona {
        brinelixInit, brinelix, websInit, webs, seleccionIdiomasInit, seleccionIdiomas, portadaInit,
        portada, menuPrincipalInit, menuPrincipal, menuJuegoInit, menuJuego, menuAcumulaInit,
        menuRetosInit, menuApagaloInit, menuBuscaColorInit, menuBuscaContraColorInit,
        menuJuegos,  juegoInit, juego, salir
    }
    enum modojuego {
        AcumulaPuntos, Retos, Apagalo, EncuentraColor, ContraColor
    }
    public Vector2 TamanoCamara;
    Fondo  FondoMenuJuegos;
    Ranking ranking;
    BaseDatos BDColours;
    BannerPublicidad BannerNegro;
    boolean Gal, Fra, Ing;
    boolean onSingInPlus = false;
    Boton botonAcumulaJugar, botonRanking, botonCompartir, botonVolver, botonApagaloJugar, botonPractica;
    int iPuntuacionMasAlta = 0;
    Boolean ReintentoOnceAutologin = true;
    int iPagina = 0;//Inicia en cero y va del 0 al 3
    int iFaseSeleccionada = 0;
    boolean bTutorialActivado = false;
    boolean bPractica = false;

    Boton botonTutorial;
    Texto LineaTutorial1, LineaTutorial2, LineaTutorial3, LineaTutorial4;
    Texto LineaTutorial5, LineaTutorial6;
    Boton BotonIntroAcumula01, BotonIntroAcumula02, BotonIntroAcumula03,
    BotonIntroAcumula04, BotonIntroAcumula05;
    Boton BotonIntroApagalo01, BotonIntroApagalo02, BotonIntroApagalo03,
            BotonIntroApagalo04, BotonIntroApagalo05;
    Texto LineaEspecial1, LineaEspecial2, LineaEspecial3, LineaEspecial4,
    LineaEspecial5, LineaEspecial6, LineaEspecial7, LineaEspecial8,
    LineaEspecial9, LineaEspecial10, LineaEspecial11, LineaEspecial12,
    LineaEspecial13, LineaEspecial14, LineaEspecial15, LineaEspecial16,
    LineaEspecial17, LineaEspecial18, LineaEspecial19, LineaEspecial20,
    LineaEspecial21;

    BotonRetos botonRetos[];
    Boton RetoFlechaDer;
    Boton RetoFlechaIzq;

    void menuJuegos(){
        // Silent sign-in is tried at most once per session. The flag is cleared even when a
        // sign-in is already in progress, so no later pass retries it.
        if(ReintentoOnceAutologin && isAutologinActivada()){
            //Se intenta una vez por sesion.
            if(onSingInPlus == false){
                startSingInSilent();
            }
            ReintentoOnceAutologin=false;
        }

        // Releases the menu background's memory and drops the reference, so the next pass does not
        // release it a second time.
        if(FondoMenuJuegos != null) {
            FondoMenuJuegos.outMemory();
            FondoMenuJuegos = null;
        }

        // When the ranking panel first reports it is active, the play and back buttons are
        // restored to normal once. UnaVez stops this from being repeated on later passes.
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
                // botonVolver is used here, and in later blocks, without a null check. It must
                // already exist whenever ranking exists or a challenge or tutorial button is
                // pressed.
                if(botonVolver.isNormal() == false) {
                    botonVolver.setNormal();
                }
                ranking.UnaVez = true;
            }
        }

        if(botonRetos != null){
            // The loop does not stop at the first pressed button. If two are pressed in the same
            // pass, the later index wins iFaseSeleccionada, and each press turns off every other
            // button in the array.
            for(int i = 0; i < botonRetos.length; i++){
                if(botonRetos[i].isPulsado()){
                    // The chosen challenge is stored one-based as the button's position in the
                    // array. It is not the number shown on the label, so on page 1 the first
                    // button still gives 1, not 7.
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
                    // Setting the target zone starts the game with the selected challenge. The
                    // change takes effect through the check at the end of this method.
                    PreZonaPrograma = zona.juegoInit;
                }
            }
            if(RetoFlechaDer.isPulsado()){
                RetoFlechaDer.setNormal();
                // The page stays within 0 to 3, as noted on iPagina. Pressing right on page 3 only
                // releases the arrow and leaves the labels unchanged.
                if(iPagina < 3){
                    iPagina=iPagina+1;
                    for (int y = 0; y < botonRetos.length; y++) {
                        // Buttons are renumbered on a page base of six. For example, on page 2 the
                        // first button shows 2*6+1 = 13 and the sixth shows 18. This only matches
                        // the button count if botonRetos holds six entries.
                        botonRetos[y].setText((iPagina*6)+(y+1));
                    }
                }
            }
            if(RetoFlechaIzq.isPulsado()){
                RetoFlechaIzq.setNormal();
                // Pressing left on page 0 does nothing beyond releasing the arrow, so the page
                // never goes negative.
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
                // The highest score is shared under the key TopRanking, and the button is released
                // afterwards so one press shares only once.
                BotonCompartir("TopRanking",iPuntuacionMasAlta);
                botonCompartir.setNormal();
            }
        }

        if(botonRanking != null) {
            if (botonRanking.isPulsado()) {
                // When not signed in, the sign-in flow is started and autologin is enabled, so
                // later sessions try a silent sign-in. Records only opens if onSingInPlus is
                // already true during this same pass.
                if(onSingInPlus == false) {
                    setAutologinTrue();
                    startSignInIntent();
                }
                botonRanking.setNormal();
                // This is checked again after startSignInIntent. The records screen therefore
                // opens in this pass only if sign-in was already complete; otherwise the player
                // has to press the button again.
                if(onSingInPlus) {
                    Records();
                }
            }
        }

        // Practice mode hides the ranking and the back button and goes straight to the game. It
        // skips the first-game tutorial check that the play buttons perform.
        if(botonPractica != null) {
            if (botonPractica.isPulsado()) {
                // ranking is used here without a null check. The practice button is expected to
                // exist only when ranking does.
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

        // Either play button starts a scored game. bPractica is reset first, so an earlier
        // practice run does not carry over into it.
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
            // In any mode other than AcumulaPuntos or Apagalo, the counter stays at 0, so the
            // tutorial path is taken.
            int PrimeraPartida = 0;

            if(ModoJuego == modojuego.AcumulaPuntos) {
                PrimeraPartida = BDColours.ReadNombre("Datos", "PrimeraPartidaAcumula");
            }else if(ModoJuego == modojuego.Apagalo) {
                PrimeraPartida = BDColours.ReadNombre("Datos", "PrimeraPartidaApagalo");
            }

            BDColours.CerrarBD();

            // A counter above zero means this mode has been played before, so the game starts at
            // once. At zero the tutorial is shown instead, and the game does not begin.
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

        // Opening the tutorial turns off advertising and hides the black banner. Both are restored
        // only by the last intro button of the current mode.
        if(botonTutorial != null
                && botonTutorial.isPulsado()) {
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
                LineaTutorial1.Text(lineaTutorial01);
                // Lines are centred horizontally and stacked at 4% steps of the camera height,
                // from 60% to 80%. For example, on a camera 800 high, the first line sits at 480
                // and the sixth at 640.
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
                // Only the first intro button is shown here. Each following button becomes visible
                // only when the one before it is pressed, which keeps the steps in order.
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
                // Only the text changes. The vertical position is kept from the current line, and
                // the line is re-centred horizontally because the new text may have a different
                // width.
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
                // In Galician only the first three lines are replaced. Lines four to six keep the
                // Spanish figures with comma decimals.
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
            // Step three swaps the six tutorial lines for the twenty-one special lines. Step four
            // swaps them back, so the two sets are never shown together.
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
                    // An empty fifth line leaves a blank gap in the layout above the closing line.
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
                // The last step moves the lines to the top of the screen, from 8% to 28% of the
                // camera height. For example, on a camera 800 high they run from 64 to 224. The
                // gap before the sixth line is doubled.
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
            if(BotonIntroAcumula05.isPulsado()) {
                BotonIntroAcumula05.setNormal();
                BotonIntroAcumula05.setVisible(false);
                // Ending the tutorial brings back the banner and advertising. The game starts only
                // if the ranking panel is already deactivated; otherwise the player stays on this
                // menu.
                bTutorialActivado= false;

                LineaTutorial1.setVisible(false);
                LineaTutorial2.setVisible(false);
                LineaTutorial3.setVisible(false);
                LineaTutorial4.setVisible(false);
                LineaTutorial5.setVisible(false);
                LineaTutorial6.setVisible(false);
                BannerNegro.setVisible(true);
                setPublicidad(true);

                // ranking is used here without a null check, so it must exist whenever the
                // tutorial can be finished.
                if(ranking.isDesactivo()) {
                    PreZonaPrograma = zona.juegoInit;
                }
            }
        }else if(ModoJuego ==modojuego.Apagalo) {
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


        // Going back deactivates the ranking panel, the ranking and share buttons, the play button
        // and all challenge buttons before moving to the game menu. The zone change itself waits
        // for the ranking check at the end of this method.
        if(botonVolver.isPulsado()){
            if(ranking != null) {
                if (ranking.isDesactivo() == false) {
                    ranking.setDesactivo();
                }
            }
            // botonRanking and botonCompartir are used here without null checks, unlike the
            // earlier blocks. They must exist whenever the back button can be pressed.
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
            // Only the target zone is set here. ZonaPrograma stays unchanged until menuJuegos_Fin
            // runs.
            PreZonaPrograma = zona.menuJuegoInit;
        }

        // The zone switch is only finished once the ranking panel is gone, or was never created.
        // While it is still active, menuJuegos_Fin is held back, and the same check runs again
        // each time this method is called until the panel reports it is deactivated.
        if(ZonaPrograma != PreZonaPrograma) {
            if ((ranking != null
                    && ranking.isDesactivo() == true) || ranking == null) {
                menuJuegos_Fin();
            }
        }
    }


}
