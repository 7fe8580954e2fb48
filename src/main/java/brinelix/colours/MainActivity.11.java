package brinelix.colours;

import org.andengine.audio.music.Music;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MainActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener {
    //Variables globales
    enum zona	{	brinelixInit,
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
    };

    zona ZonaPrograma = zona.brinelixInit;
    zona PreZonaPrograma = zona.brinelixInit;

    enum modojuego { AcumulaPuntos, Retos, Apagalo, EncuentraColor, ContraColor };
    modojuego ModoJuego = modojuego.AcumulaPuntos;

    boolean PausaActivada = false;
    int iPuntuacion = 0;
    int iPuntuacionMasBaja = 0;
    boolean bPractica = false;

    private Tiempo TiempoCombinacion;

    Reloj RtimeAttack;

    BaseDatos BDColours;

    Fondo FondoAcumula;

    Music pocotiempo;

    public byte[] BancoItems;

    MostrarPuntuacion MmuestraPuntuacion;

    MenuPausa mPausa;

    colours[] bombilla;
    Puntos[] TPuntos;
    Segundos[] TSegundos;

    NewRecord newRecord;

    CuentaAtras tCuentaAtras;

    BannerPublicidad BannerNegro;

    Stop BotonStop;

    Texto Ttitulo;
    Texto TtituloS;
    Puntuacion Tpuntuacion;

    Barras BInferior1;
    Barras BInferior2;

    /**
     * This runs once per frame while the game zone is active. Bulbs preselected by a touch fill
     * the combination slots in order, first to fifth.
     */
    void juego()
    {
        int ia;

        // Input and end-of-game logic are skipped while the countdown before play or the score
        // screen is showing. Points, time and the exit check below still run every frame.
        if (tCuentaAtras.TiempoComienzoPartida.Enabled() || MmuestraPuntuacion.isActivado())	{}
        else
        {
            // While paused, the time-attack clock is frozen, and it resumes here on the first
            // unpaused frame.
            if (PausaActivada == false)
            {
                if (RtimeAttack.isPausado()) {
                    RtimeAttack.Resume();
                }

                int iPPrimero = -1;
                int iPSegundo = -1;
                int iPTercero = -1;
                int iPCuarto = -1;
                int iPQuinto = -1;

                // These loops record which bulb holds each of the five combination slots. A value
                // of -1 means the slot is empty, and every later branch checks these indices
                // before using them.
                for (ia = 0; ia < bombilla.length; ia++) {
                    if (bombilla[ia].isPrimero()) iPPrimero = ia;

                    if (bombilla[ia].isSegundo()) iPSegundo = ia;

                    if (bombilla[ia].isTercero()) iPTercero = ia;

                    if (bombilla[ia].isCuarto()) iPCuarto = ia;

                    if (bombilla[ia].isQuinto()) iPQuinto = ia;
                }

                //La 1ª iPuntuacion, independientemente de cual sea, tiene par el item de parada y salida de la combinación
                for (ia = 0; ia < bombilla.length; ia++) {
                    // The stop item is disabled until a second bulb is chosen, so a combination
                    // can never be closed after only one pick.
                    if (bombilla[ia].ColorIgual(colours.colores.Item)) {
                        if (iPSegundo < 0) bombilla[ia].setDesactivado();
                        else bombilla[ia].setActivado();
                    }
                }

                for (ia = 0; ia < bombilla.length; ia++) {
                    if (bombilla[ia].isPreseleccionado()) {
                        VibrarPulsaBoton();

                        // select 1st item
                        if ((iPPrimero < 0) && (TiempoCombinacion.Enabled() == false)) {
                            if ((bombilla[ia].ColorIgual(colours.colores.Item) == false)) {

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

                                    // The second pick restarts the timer with a shorter 250 ms
                                    // window. If its colour differs from the first bulb, Disparo
                                    // fires the timer at once, which ends the combination early.
                                    TiempoCombinacion = new Tiempo(250);
                                    TiempoCombinacion.Enabled(true);

                                    bombilla[ia].setPosicionSeleccionado(2);

                                    if (iPPrimero >= 0) {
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
                                    // Reset restarts the existing window instead of creating a new
                                    // timer, so each extra matching pick gives the player more
                                    // time to continue.
                                    TiempoCombinacion.Reset();

                                    bombilla[ia].setPosicionSeleccionado(3);

                                    //Colores en comun
                                    if (iPPrimero >= 0) {
                                        // From the third pick on, the stop item is accepted as a
                                        // match alongside the first bulb's colour. Any other
                                        // colour fires the timer.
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
                                            // The fifth slot only accepts the stop item, which
                                            // fires the timer to close the combination. Any other
                                            // bulb is just lit, and once all five slots are full
                                            // every tap only lights a bulb.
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
                if (mPausa.isDesactivo()) mPausa.setActivando();

                if (RtimeAttack.isActivo()) RtimeAttack.Pausa();
            }

            // The unavez flag and the visibility check make the new-record banner appear at most
            // once, the first frame the score passes the lowest stored score.
            if ((iPuntuacion > iPuntuacionMasBaja) && (newRecord.isVisible() == false) && (newRecord.unavez == false))
            {
                newRecord.setActivo();
                MmuestraPuntuacion.setNewRecord();
            }

            // end-of-game checks: zone change, AttackTime timer or next item at row
            if ((PreZonaPrograma != zona.juegoInit) && (PreZonaPrograma != ZonaPrograma) &&
                (MmuestraPuntuacion.isActivado() == false))
            {
                if (bPractica==false)
                {
                    MmuestraPuntuacion.Activar(iPuntuacion);
                    EnviarLogros();
                }
            }
            else
                if (ModoJuego == modojuego.Apagalo)
                {
                    if (RtimeAttack.isTerminado())
                    {
                        // In Apagalo, each time the clock runs out it restarts and one unlit bulb
                        // is chosen at random to trigger. For example, with 3 unlit bulbs,
                        // Math.random() * 3 truncates to an index of 0, 1 or 2 in the item array.
                        RtimeAttack.Start();
                        int iApagload = 0;
                        int iloc=0;
                        int item[];

                        for (ia = 0; ia < bombilla.length; ia++) {
                            if (bombilla[ia].isApagado()) iApagload++;
                        }

                        if (iApagload > 0)	{

                            item = new int[iApagload];

                            // The array is filled from the last bulb down, so item[0] holds the
                            // highest-numbered unlit bulb. This order does not bias the random
                            // pick.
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

                            // When no bulbs are unlit, the game is over only once exactly 12 are
                            // lit. The score screen check stops the game-over sound from replaying
                            // on later frames.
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
                        // In AcumulaPuntos the game ends when the time-attack clock finishes. The
                        // low-time music is paused even in practice mode.
                        if (RtimeAttack.isTerminado() && (MmuestraPuntuacion.isActivado() == false)) {
                            if (bPractica==false)	{
                                MmuestraPuntuacion.Activar(iPuntuacion);
                                EjecutarSonidos("GameOver");
                            }
                            if (pocotiempo.isPlaying()) pocotiempo.pause();
                        }
                    }
        }

        ActualizaPuntosyTiempo();

        // The game is torn down when the score screen finishes, when a restart is requested, or
        // when the player returns to the cover screen.
        if (MmuestraPuntuacion.isTerminado() || (PreZonaPrograma == zona.juegoInit) || (PreZonaPrograma == zona.portadaInit)) juego_Fin();
    }

    int AcumulaTotalEspecialesUnColor = 0;
    int AcumulaTotalEspecialesEstrella = 0;
    int AcumulaTotalEspecialesx2 = 0;
    int AcumulaTotalEspecialesMasTiempo = 0;
    int AcumulaTotalEspecialesLucesFuera = 0;
    int AcumulaTotalEspecialesAleatorios = 0;
    int AcumulaTotalCombosFallados = 0;
    int AcumulaTotalCombosSinFallar = 0;
    int ApagaloTotalEspecialesUnColor = 0;
    int ApagaloTotalEspecialesEstrella = 0;
    int ApagaloTotalEspecialesx2 = 0;
    int ApagaloTotalEspecialesMasTiempo = 0;
    int ApagaloTotalEspecialesLucesFuera = 0;
    int ApagaloTotalEspecialesAleatorios = 0;
    int ApagaloTotalCombosFallados = 0;
    int ApagaloTotalCombosSinFallar = 0;

    /**
     * This saves the per-mode totals and achievements outside practice mode, then releases every
     * game object. The fields are set to null afterwards, so juego must not run again until the
     * game zone is initialised anew.
     */
    void juego_Fin()	{

        if (bPractica == false)
        {
            // The database is opened and closed around the batch of updates. Only the current
            // mode's counters are written.
            BDColours.AbrirBD();

            if (ModoJuego == modojuego.AcumulaPuntos) {
                BDColours.UpdateNombre("Datos", "AcumulaTotalEspecialesUnColor",AcumulaTotalEspecialesUnColor);
                BDColours.UpdateNombre("Datos", "AcumulaTotalEspecialesEstrella",AcumulaTotalEspecialesEstrella);
                BDColours.UpdateNombre("Datos", "AcumulaTotalEspecialesx2",AcumulaTotalEspecialesx2);
                BDColours.UpdateNombre("Datos", "AcumulaTotalEspecialesMasTiempo",AcumulaTotalEspecialesMasTiempo);
                BDColours.UpdateNombre("Datos", "AcumulaTotalEspecialesLucesFuera",AcumulaTotalEspecialesLucesFuera);
                BDColours.UpdateNombre("Datos", "AcumulaTotalEspecialesLucesFuera",AcumulaTotalEspecialesLucesFuera);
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
                    BDColours.UpdateNombre("Datos", "ApagaloTotalEspecialesLucesFuera",ApagaloTotalEspecialesLucesFuera);
                    BDColours.UpdateNombre("Datos", "ApagaloTotalEspecialesAleatorios",ApagaloTotalEspecialesAleatorios);
                    BDColours.UpdateNombre("Datos", "ApagaloTotalCombosFallados",ApagaloTotalCombosFallados);
                }
            }

            BDColours.CerrarBD();

            // The thresholds are checked separately, so 500 or more combos without a miss prepares
            // all three achievements at once.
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

        // Each text is unloaded before its memory is released, and the array is cleared
        // afterwards.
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

        SetResetColores();

        // A restart returns straight to game initialisation. Otherwise control goes to the menu of
        // the mode that was played, and EncuentraColor and ContraColor leave the zone unchanged.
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
        FondoAcumula.outMemory();
        FondoAcumula = null;

        EjecutarSonidos("MusicaPortada");

        BannerNegro.setVisible(true);
    }

}
