/*
 * Game-over score panel: this Texto shows the final points with a black shadow copy, plus
 * headings, a dimming backdrop, a rainbow, two character sprites and share, retry and continue
 * buttons, all built hidden in the constructor. Activar(points) starts TiempoMostrarPuntuacion and
 * resets the sequence state. Each firing of that timer lowers tiempoActual by one step, and
 * onManagedUpdate reveals one group of elements per step, giving each a shrink-in animation.
 * setNewRecord must be called before step 7 runs to pick the record branch over the crying one.
 * The owner polls isActivado and isTerminado, and outMemory releases all of these children.
 */
package brinelix.colours;

import org.andengine.opengl.font.IFont;

public class MostrarPuntuacion extends Texto {

    /**
     * Base z-index for the panel. The backdrop and rainbow sit two below it, the sprites and
     * record shadow one below, the buttons and two labels two above, and the continue label three
     * above.
     */
    int zIndexGeneral = 9;

    /**
     * Last step whose one-time setup has run. Comparing it with tiempoActual makes each switch
     * case do its setup only on the first frame of that step.
     */
    int TiempoTotal = 0;
    /**
     * Step countdown: it starts at 8, drops by one per firing of TiempoMostrarPuntuacion, and
     * stops at 0.
     */
    int tiempoActual = 8;

    boolean Terminado = false;
    boolean NewRecord = false;
    /**
     * Makes main.Ranking() run once per activation; Activar clears it again.
     */
    boolean bRanking = false;

    /**
     * Target vertical scale for the rainbow's grow animation, copied from the device scale in the
     * constructor.
     */
    float scaleYRainbow = 1;
    /**
     * Score kept so the share button can send it.
     */
    int iPuntos = 0;

    Texto TSombra;
    Texto Puntuacion;
    Texto PuntuacionS;
    Texto GameOver;
    Texto tNewRecordS;
    Texto tNewRecord;
    spriteAnimado Fondo;
    spriteAnimado Arcoiris;
    spriteAnimado AdaLlora;
    spriteAnimado AdaAlegre;
    Boton Compartir;
    Boton Reintentar;
    Boton Continuar;
    Texto tCompartir;
    Texto tReintentar;
    Texto tContinuar;

    Tiempo TiempoAnimacionLlora;
    Tiempo TiempoMostrarPuntuacion;

    public MostrarPuntuacion(CharSequence pText,
                             IFont pFont,
                             float posX, float posY,
                             boolean isHud,
                             MainActivity Main)

    {
        super(pText, pFont, posX, posY, isHud, Main);

        // The vertical position is forced to 45% of camera height whatever posY was;
        // onManagedUpdate reapplies this each frame, centred horizontally.
        CambiarPosicion(posX, main.TamanoCamara.Y * 0.45f);

        setColor(1, 1, 1, 1);
        // The shadow copy is offset 3 on X and -2 on Y and tinted black. It must exist before the
        // Alineado and setZIndex calls below so those overrides also reach it.
        TSombra = new Texto(getText(), pFont, getX()+3, getY() -2, isHud, main);
        TSombra.setColor(0, 0, 0, 1);
        Alineado(0.5f, 0.5f);
        setZIndex(zIndexGeneral);

        // Fra is checked after Ing, so the French value wins when both flags are set; any other
        // case gets the Spanish heading.
        String puntos = main.Ing ? "SCORE:" : "PUNTUACIÓN:";
        puntos = main.Fra ? "SCORE:" : puntos;
        Puntuacion = new Texto(puntos, main.EncabezadoH1, X(), getY(), isHud, main);
        Puntuacion.Alineado(0.5f, 1.2f);
        Puntuacion.setColor(1,1,1,1);
        Puntuacion.setVisible(false);
        Puntuacion.setZIndex(zIndexGeneral);
        // Shadow copy of the heading with the same offset as TSombra; during step 6 it copies its
        // scale from Puntuacion.
        PuntuacionS = new Texto(puntos, main.EncabezadoH1, X()+3, getY()-2, isHud, main);
        PuntuacionS.Alineado(0.5f, 1.2f);
        PuntuacionS.setColor(0,0,0,1);
        PuntuacionS.setVisible(false);
        PuntuacionS.setZIndex(zIndexGeneral);

        String sGameOver = main.Gal ? "Perdiches" : "Game Over";
        sGameOver = main.Fra ? "Game Over" : sGameOver;
        GameOver = new Texto(sGameOver, pFont, X(), Puntuacion.getY(), isHud, main);
        GameOver.Alineado(0.5f, 2.2f);
        GameOver.setVisible(false);
        GameOver.setZIndex(zIndexGeneral);

        // The nested ternary checks Ing first, then Gal, then Fra, and falls back to Spanish.
        String sNuevoRecord = main.Ing ? "New Récord"
                : main.Gal ? "Novo Récord" : main.Fra ? "Nouveau record" : "Nuevo Record";

        tNewRecordS = new Texto(sNuevoRecord, main.EncabezadoH4, X()+3, Puntuacion.getY()-3, isHud, main);
        tNewRecordS.Alineado(0.5f, 1.5f);
        tNewRecordS.setColor(0, 0, 0, 1);
        tNewRecordS.setVisible(false);
        tNewRecordS.setZIndex(zIndexGeneral-1);
        tNewRecord = new Texto(sNuevoRecord, main.EncabezadoH4, X(), Puntuacion.getY(), isHud, main);
        tNewRecord.Alineado(0.5f, 1.5f);
        tNewRecord.setColor(1, 0, 0, 1);
        tNewRecord.setVisible(false);
        tNewRecord.setZIndex(zIndexGeneral);
        // Hidden until step 5; the setVisible override hides the shadow too.
        setVisible(false);

        // Full-screen backdrop; Activar shows it behind the rest of the panel.
        Fondo = new spriteAnimado(main.iFiltro, main.TamanoCamara.X/2, main.TamanoCamara.Y/2, isHud, main);
        Fondo.setScale(Main.scaleX, Main.scaleY);
        Fondo.Alineado(0.5f, 0.5f);
        Fondo.setZIndex(zIndexGeneral-2);
        Fondo.setVisible(false);

        // The rainbow is placed one unit past the camera height. At step 7 it collapses to scale Y
        // 0, then grows back to scaleYRainbow.
        Arcoiris = new spriteAnimado(main.iArcoirisRecord, main.TamanoCamara.X/2, main.TamanoCamara.Y+1, isHud, main);
        Arcoiris.setScale(Main.scaleX, Main.scaleY);
        scaleYRainbow = Main.scaleY;
        Arcoiris.Alineado(0.5f, 1);
        Arcoiris.setZIndex(zIndexGeneral-2);
        Arcoiris.setVisible(false);

        AdaLlora = new spriteAnimado(main.iAdaGameoverMalo, main.TamanoCamara.X/2, main.TamanoCamara.Y+1, isHud, main);
        AdaLlora.Alineado(0.5f, 1);
        AdaLlora.setZIndex(zIndexGeneral-1);
        AdaLlora.setVisible(false);

        AdaAlegre = new spriteAnimado(main.iAdaGameoverBueno, main.TamanoCamara.X/2, main.TamanoCamara.Y+1, isHud, main);
        AdaAlegre.Alineado(0.5f, 1);
        AdaAlegre.setZIndex(zIndexGeneral-1);
        AdaAlegre.setVisible(false);

        // The three buttons share one row at 57% of camera height, placed at 20%, 50% and 80% of
        // its width.
        float posicionBotones = 0.57f;
        Compartir = new Boton(main.iBotonCompartir, null, null, (int) (main.TamanoCamara.X*0.2f), (int) (main.TamanoCamara.Y*posicionBotones), isHud, main);
        Compartir.Alineado(0.5f, 0.5f);
        Compartir.setZIndex(zIndexGeneral+2);
        Compartir.setVisible(false);

        Reintentar = new Boton(main.iBotonReintentar, null, null, (int) (main.TamanoCamara.X/2), (int) (main.TamanoCamara.Y*posicionBotones), isHud, main);
        Reintentar.Alineado(0.5f, 0.5f);
        Reintentar.setZIndex(zIndexGeneral+2);
        Reintentar.setVisible(false);

        Continuar = new Boton(main.iBotonContinuar, null, null, (int) (main.TamanoCamara.X*0.8f), (int) (main.TamanoCamara.Y*posicionBotones), isHud, main);
        Continuar.Alineado(0.5f, 0.5f);
        Continuar.setZIndex(zIndexGeneral+2);
        Continuar.setVisible(false);

        // Spanish defaults, overridden by the blocks below. Fra runs last, so it wins over Ing;
        // Gal changes only the retry label.
        String sCompartir  = "COMPARTIR";
        String sContinuar  = "CONTINUAR";
        String sReintentar = "REINTENTAR";
        if (main.Ing){
            sCompartir  = "SHARE";
            sContinuar  = "CONTINUE";
            sReintentar = "RETRY";
        }
        if (main.Gal){
            sReintentar = "REINTÉNTALO";
        }
        if (main.Fra){
            sCompartir  = "PARTAGER";
            sContinuar  = "CONTINUER";
            sReintentar = "RÉESSAYER";
        }

        // Each label is centred on its button's horizontal middle, starts at the button's getY()
        // plus its height, and is pushed further by the negative vertical alignment.
        tCompartir = new Texto(sCompartir, main.TextoRanking,
                (int) (Compartir.getX() + Compartir.getWidth() / 2),
                (int) (Compartir.getY() + Compartir.getHeight()), isHud, main);
        tCompartir.Alineado(0.5f,-0.5f);
        tCompartir.setZIndex(zIndexGeneral+2);
        tCompartir.setColor(0,0,0,1);
        tCompartir.setVisible(false);

        tReintentar = new Texto(sReintentar, main.TextoRanking,
                (int) (Reintentar.getX() + Reintentar.getWidth() / 2),
                (int) (Reintentar.getY() + Reintentar.getHeight()), isHud, main);
        tReintentar.Alineado(0.5f,-0.5f);
        tReintentar.setZIndex(zIndexGeneral+2);
        tReintentar.setColor(0,0,0,1);
        tReintentar.setVisible(false);

        tContinuar = new Texto(sContinuar, main.TextoRanking,
                (int) (Continuar.getX() + Continuar.getWidth() / 2),
                (int) (Continuar.getY() + Continuar.getHeight()), isHud, main);
        tContinuar.Alineado(0.5f,-0.5f);
        tContinuar.setZIndex(zIndexGeneral+3);
        tContinuar.setColor(0,0,0,1);
        tContinuar.setVisible(false);

        // Crying-frame timer and step timer. The step timer starts counting only when Activar
        // enables it; the crying one starts at step 7.
        TiempoAnimacionLlora   = new Tiempo(50);
        TiempoMostrarPuntuacion= new Tiempo(1000);

        // Sorting the HUD or the main scene applies the z-indexes set above.
        if (isHud)
            main.hud.sortChildren();
        else
            main.mMainScene.sortChildren();
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {

        //----- tiempoActual baja de 8 a 0, un paso por cada disparo de TiempoMostrarPuntuacion:
        //----- 7: GameOver (y nuevo record o AdaLlora), 6: texto de puntuacion, 5: puntos, 4: botones.

        if (TiempoAnimacionLlora!=null)TiempoAnimacionLlora.Incremento();
        // When the crying timer fires, the crying sprite advances one frame.
        if (TiempoAnimacionLlora.Disparo)TiempoAnimacionLloraDisparo();

        if (TiempoMostrarPuntuacion!=null)TiempoMostrarPuntuacion.Incremento();
        // Clearing the flag here makes each firing lower the step only once.
        if (TiempoMostrarPuntuacion.Disparo){
            if (tiempoActual>0)
                tiempoActual--;
            TiempoMostrarPuntuacion.Disparo = false;
        }

        float auxScale = GameOver.getScaleX();
        // The rainbow grows by 0.08 per frame until it reaches its target, then clamps. From 0
        // toward a target of 1 it overshoots to 1.04 on the 13th frame, and the next frame clamps
        // it to 1.
        if (Arcoiris.getScaleY()<scaleYRainbow){
            Arcoiris.setScaleY(Arcoiris.getScaleY()+0.08f);
        }else{
            Arcoiris.setScaleY(scaleYRainbow);
        }

        // GameOver shrinks on every frame, outside the switch. The scale 5 set at step 7 keeps
        // falling by 0.2 until the next step would go below 1, so it settles between 1 and 1.2.
        if (auxScale-0.2f>=1){
            GameOver.setScale(auxScale-0.2f);
        }

        if (!bRanking){
            main.Ranking();
            bRanking = true;
        }

        // Steps count down from 8. Step 8 and steps 3 to 0 have no case, so once step 4 has run
        // the panel stays as it is.
        switch (tiempoActual){
            case 4:
                if (TiempoTotal!=tiempoActual){
                    TiempoTotal = tiempoActual;

                    Reintentar.setVisible(true);
                    Continuar.setVisible(true);
                    Compartir.setVisible(true);

                    tCompartir.setVisible(true);
                    tContinuar.setVisible(true);
                    tReintentar.setVisible(true);
                }
                break;
            case 5:
                if (TiempoTotal!=tiempoActual){
                    TiempoTotal = tiempoActual;
                    // The score number appears at scale 5 and shrinks by 0.2 on each later frame
                    // of this step. It shrinks only while the step lasts.
                    setScale(5);
                    setVisible(true);
                }else{
                    auxScale = getScaleX();
                    if (auxScale-0.2f>=1)
                        setScale(auxScale-0.2f);

                }
                break;
            case 6:  //------ Aqui se muestra el texto de puntuacion a machacon.
                if (TiempoTotal!=tiempoActual){
                    TiempoTotal = tiempoActual;
                    // Only Puntuacion is set to scale 5 here; PuntuacionS picks up the same scale
                    // on the next frame through the else branch.
                    Puntuacion.setScale(5);
                    Puntuacion.setVisible(true);
                    PuntuacionS.setVisible(true);
                }else{
                    auxScale = Puntuacion.getScaleX();
                    if (auxScale-0.2f>=1)
                        Puntuacion.setScale(auxScale-0.2f);

                    PuntuacionS.setScale(Puntuacion.getScaleX());
                }
                break;
            case 7: //------ Aqui se muestra el mensaje de gameover a machacon.
                if (TiempoTotal!=tiempoActual){
                    TiempoTotal = tiempoActual;
                    GameOver.setScale(5);
                    GameOver.setVisible(true);


                    // The record branch shows the record labels and collapses the rainbow to zero
                    // height around a scale centre at its own height. It also places the happy
                    // sprite one sprite height above the camera top. Otherwise the crying sprite
                    // starts there and its frame timer is enabled.
                    if (NewRecord) {
                        tNewRecord.setVisible(true);
                        tNewRecordS.setVisible(true);
                        Arcoiris.setVisible(true);
                        Arcoiris.setScaleCenterY(Arcoiris.getHeight());
                        Arcoiris.setScaleY(0);

                        AdaAlegre.setVisible(true);
                        AdaAlegre.CambiarPosicion(AdaAlegre.X(), main.TamanoCamara.Y + AdaAlegre.getHeight());
                    }else{
                        AdaLlora.setVisible(true);
                        TiempoAnimacionLlora.Enabled(true);
                        AdaLlora.CambiarPosicion(AdaLlora.X(), main.TamanoCamara.Y + AdaLlora.getHeight());
                    }
                }
                break;
            case 8: //------ No hace nada, solamente está de adorno al princpio.
                break;
        }

        // Each visible character lowers its Y by 6 per frame until it reaches or passes
        // posicionInicial.Y, then snaps there; starting 120 above, it takes 20 frames.
        if (AdaAlegre.isVisible()){
            int posYAda = (int) AdaAlegre.Y();
            if (posYAda <= AdaAlegre.posicionInicial.Y){
                AdaAlegre.CambiarPosicion(AdaAlegre.X(),  AdaAlegre.posicionInicial.Y);
            }else{
                AdaAlegre.CambiarPosicion(AdaAlegre.X(), posYAda - 6);
            }
        }
        if (AdaLlora.isVisible()){
            int posYAda = (int) AdaLlora.Y();
            if (posYAda <= AdaLlora.posicionInicial.Y){
                AdaLlora.CambiarPosicion(AdaLlora.X(),  AdaLlora.posicionInicial.Y);
            }else{
                AdaLlora.CambiarPosicion(AdaLlora.X(), posYAda - 6);
            }
        }

        //------------- Si se pulsa el botón de continuar, se marca el panel como terminado.
        if (Continuar.isPulsado()){
            // setNormal resets the button before acting, so each press is handled once.
            Continuar.setNormal();
            Terminado = true;
        }

        //------------- Si se pulsa el botón de reintentar se restablece el juego sin pasar por RankingInit.
        if (Reintentar.isPulsado()){
            Reintentar.setNormal();
            // This only requests the game-init zone through main.PreZonaPrograma; the panel does
            // not hide itself here.
            main.PreZonaPrograma = MainActivity.zona.juegoInit;
        }

        //------------- Si se pulsa el botón de compartir se ejecutará la función para compatir enviándose como parametro la puntuación.
        if (Compartir.isPulsado()) {
            Compartir.setNormal();
            // Sends the stored score, not the displayed text.
            main.BotonCompartir("MiPuntuacion", iPuntos);
        }

        // Keeps the panel recentred at half the camera width and 45% of its height on every frame.
        CambiarPosicion(main.TamanoCamara.X/2, main.TamanoCamara.Y*0.45f);
    }

    //--------- Activa el panel de puntuaciones con todos sus componentes.
    void Activar(int Puntos){
        // The step timer's enabled state is what isActivado reports.
        TiempoMostrarPuntuacion.Enabled(true);
        iPuntos = Puntos;
        Text(Puntos);
        TiempoTotal = TiempoMostrarPuntuacion.getTiempoTimeAttack();
        Fondo.setVisible(true); // Habilita el fondo negro simulando una transparencia al resto de cosas que no sean de este panel de puntuación.

        // Resetting TiempoTotal, tiempoActual, bRanking and Terminado lets the panel replay its
        // sequence on a new activation.
        Terminado = false;
        TiempoTotal = 0;
        tiempoActual = 8;
        bRanking = false;
    }

    //--------- Se ha activado la variable de que has conseguido un nuevo récord maximo.
    public void setNewRecord(){
        // Must be called before step 7 runs to choose the record branch; nothing in this class
        // clears it.
        NewRecord = true;
    }
    public boolean isActivado(){
        return TiempoMostrarPuntuacion.Enabled();
    }
    public boolean isTerminado(){
        return Terminado;
    }
    /**
     * Both Text overloads write the same value to the shadow so the two copies match. TSombra is
     * null before the constructor assigns it after super() returns, and again after outMemory,
     * hence the check.
     */
    public void Text(float aux){
        super.Text(aux);
        if (TSombra!=null)
            TSombra.Text(aux);
    }
    void TiempoAnimacionLloraDisparo(){  //-------- llora AdaLlora
        // Clears the fire flag first, then advances the frame and wraps to 0 after the last one;
        // with 4 frames it cycles 0, 1, 2, 3, 0.
        TiempoAnimacionLlora.Disparo = false;
        if (AdaLlora!=null)
            if (AdaLlora.Frame < AdaLlora.TotalFrames-1){
                AdaLlora.cargarImagen(AdaLlora.Frame+1);
            }else{
                AdaLlora.cargarImagen(0);
            }
    }
    public void Text(CharSequence aux){
        super.Text(aux);
        if (TSombra!=null)
            TSombra.Text(aux);
    }
    /**
     * The shadow follows at the same +3, -2 offset used when it was created.
     */
    public void CambiarPosicion(Vector2 aux){
        if (TSombra!=null)
            TSombra.CambiarPosicion(new Vector2(aux.X+3, aux.Y-2));
        super.CambiarPosicion(aux);
    }
    /**
     * Releases each child, nulls its field, then releases the text itself. onManagedUpdate
     * dereferences these fields, so the panel must not be updated after this call.
     */
    public void outMemory(){
        TSombra.outMemory();
        TSombra = null;

        Puntuacion.outMemory();
        Puntuacion = null;
        PuntuacionS.outMemory();
        PuntuacionS = null;
        GameOver.outMemory();
        GameOver = null;
        Fondo.outMemory();
        Fondo = null;
        Reintentar.outMemory();
        Reintentar = null;
        Continuar.outMemory();
        Continuar = null;
        Compartir.outMemory();
        Compartir = null;

        tCompartir.outMemory();
        tCompartir = null;
        tContinuar.outMemory();
        tContinuar = null;
        tReintentar.outMemory();
        tReintentar = null;

        AdaLlora.outMemory();
        AdaLlora = null;
        AdaAlegre.outMemory();
        AdaAlegre = null;

        tNewRecord.outMemory();
        tNewRecord = null;
        tNewRecordS.outMemory();
        tNewRecordS = null;

        Arcoiris.outMemory();
        Arcoiris = null;



        super.outMemory();
    }
    public void Alineado(float align1, float align2){
        if (TSombra!=null)
            TSombra.Alineado(align1, align2);
        super.Alineado(align1, align2);
    }
    /**
     * With z above 0 the shadow goes one level below, so z 9 puts it at 8 and it draws behind the
     * text.
     */
    public void setZIndex(int z) {
        if (z>0){
            if (TSombra!=null){
                TSombra.setZIndex(z-1);
            }else{
                if (TSombra!=null){
                    TSombra.setZIndex(z);
                }
            }

        }
        super.setZIndex(z);
    }
    public void setAlpha(float alpha){
        if (TSombra!=null)TSombra.setAlpha(alpha);
        super.setAlpha(alpha);
    }
    public void setVisible(boolean a){
        if (TSombra!=null)TSombra.setVisible(a);
        super.setVisible(a);
    }
    public void setScale(float a){
        super.setScale(a);
        if (TSombra!=null)TSombra.setScale(a);
    }
    /**
     * The shadow receives the centre read back after super stores it, not the raw arguments.
     */
    public void setScaleCenter(float a, float b){
        super.setScaleCenter(a, b);
        if (TSombra!=null)TSombra.setScaleCenter(getScaleCenterX(), getScaleCenterY());
    }
}
