package brinelix.colours;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.banner.Yodo1MasBannerAdSize;
import com.yodo1.mas.banner.Yodo1MasBannerAdView;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.helper.model.Yodo1MasAdBuildConfig;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MainActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener {

    private Camera mCamera;
    private Tiempo TiempoEspera;


    private Yodo1MasBannerAdView bannerAdView;
    RelativeLayout relativeLayout;

    public Font TextoTutorial, TextoRanking, TextoTitulo, TextoSuperMini, TextoMini, TextoNormal, TextoNegrita, EncabezadoH0, EncabezadoH1, EncabezadoH2, EncabezadoH3, EncabezadoH4;

    HUD hud;

    BaseDatos BDColours;

    private int idAchivement = 90001;


    boolean Ing, Gal, Fra;

    enum market {GooglePlay, SlideMe, Amazon}
    market MarketSeleccionado = market.GooglePlay;

    enum modojuego {AcumulaPuntos, Retos, Apagalo, EncuentraColor, ContraColor}
    modojuego ModoJuego = modojuego.AcumulaPuntos;
    boolean adActive = false;

    Datos TablaPuntuacionPredef[];
    Datos TablaModoPuntos[];
    Datos TablaModoApagalo[];

    int ColorNegro = 0, ColorBlanco = 1, ColorActual = ColorNegro;

    public Scene mMainScene;

    @Override
    public void onCreateResources() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        hud = new HUD();
        // The HUD must be attached before any font or scene work that draws onto it; the second
        // setHUD call repeats the same assignment and changes nothing.
        mCamera.setHUD(hud);
        mCamera.setHUD(hud);

        //----------------------------  Sonido  ---------------------------------
        MusicFactory.setAssetBasePath("mfx/");
        SoundFactory.setAssetBasePath("mfx/");

        //----------------------------  Textos  ---------------------------------
        FontFactory.setAssetBasePath("font/");
        // All fonts share one typeface and colour and differ only in size; each must be loaded
        // before it is used in a scene. TextoNormal and TextoNegrita are both built at size 27
        // with the same settings.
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

        // The wait timer is created with 15; the meaning of the unit is set by Tiempo.
        TiempoEspera = new Tiempo(15);

        //---------------------------- Puntuaciones  ---------------------------------

        BDColours = new BaseDatos(MainActivity.this, "Colours");
        BDColours.AbrirBD();
        BDColours.CrearTabla("ModoPuntos");
        BDColours.CrearTabla("ModoRetos");
        BDColours.CrearTabla("ModoApagalo");
        BDColours.CrearTabla("Datos");

        // PrimeraVez acts as a one-time seed flag: ReadNombre returning 0 is read as "never
        // initialised", so every default below is written only on the first run that finds no
        // flag. Setting the flag first means a second pass will not re-seed even if a later
        // AddNombre in this block is reached again.
        if (BDColours.ReadNombre("Datos", "PrimeraVez") == 0) {
            BDColours.AddNombre("Datos", "PrimeraVez", 1);

            BDColours.AddNombre("Datos", "Sonido", 0);
            BDColours.AddNombre("Datos", "Efectos", 0);
            BDColours.AddNombre("Datos", "Vibracion", 0);

            BDColours.AddNombre("Datos", "PrimeraPartidaAcumula", 0);
            BDColours.AddNombre("Datos", "PrimeraPartidaApagalo", 0);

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

        // Each PrimeraVezN flag guards its own batch of defaults, so keys added in a later batch
        // get seeded on installs that already passed the earlier ones. A new batch of keys needs a
        // new flag here; putting it inside an earlier block would skip existing users.
        if (BDColours.ReadNombre("Datos", "PrimeraVez2") == 0) {
            BDColours.AddNombre("Datos", "PrimeraVez2", 1);
            BDColours.AddNombre("Datos", "EnviaPuntuacionAcumula", 0);
            BDColours.AddNombre("Datos", "EnviaPuntuacionApagalo", 0);
        }

        if (BDColours.ReadNombre("Datos", "PrimeraVez3") == 0) {
            BDColours.AddNombre("Datos", "PrimeraVez3", 1);
            BDColours.AddNombre("Datos", "Daltonicos", 0);
        }

        // AutoLogin doubles as its own seed flag, so a stored value of 0 can never persist: it is
        // always replaced by 1 or 2 on the next start. Only SlideMe gets 1; GooglePlay, Amazon and
        // any other market keep the default 2.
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

        // The database is opened, used and closed within this method, so later readers must reopen
        // it themselves.
        BDColours.CerrarBD();


        //----------------------------  Ranking Predefinido  ---------------------------------
        TablaPuntuacionPredef = new Datos[5];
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

        // These arrays are sized to match the predefined ranking, but their five slots stay null
        // here; code reading them must fill or check each slot first.
        TablaModoPuntos = new Datos[5];
        TablaModoApagalo = new Datos[5];
    }

    @Override
    protected Scene onCreateScene() {
        mEngine.registerUpdateHandler(new FPSLogger());

        mMainScene = new Scene();

        mMainScene.setBackground(new Background(1, 1, 1));
        // The scene's per-frame work runs through loop, so it starts only once this scene is
        // active.
        mMainScene.registerUpdateHandler(loop);

        // Binding on down and move keeps a touch area receiving events after the finger slides
        // outside it.
        mMainScene.setTouchAreaBindingOnActionDownEnabled(true);
        mMainScene.setTouchAreaBindingOnActionMoveEnabled(true);
        mMainScene.setOnSceneTouchListener(this);
        return mMainScene;
    }


    View opcioneslayout;

    @Override
    protected void onSetContentView() {
        relativeLayout = new RelativeLayout(this);
        // The root layout fills the screen with a black background, which setColorFondo later
        // switches between black and white.
        final RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_TOP);
        relativeLayout.setBackgroundColor(Color.rgb(0, 0, 0));
        relativeLayout.setLayoutParams(relativeLayoutParams);

        // Ads are set up only when isWithExtra holds. The privacy and build config from
        // showDialogYears is applied before init so the SDK starts with it. adActive becomes true
        // only on a successful init, and setPublicidad does nothing until then.
        if (isWithExtra()) {
            showDialogYears();
            Yodo1Mas.getInstance().init(this, "YOUR_YODO1_APP_KEY", new Yodo1Mas.InitListener() {
                @Override
                public void onMasInitSuccessful() {
                    adActive = true;
                    setPublicidad(true);
                }

                @Override
                public void onMasInitFailed(Yodo1MasError error) {
                    Boolean.valueOf(false);
                }
            });
        }


        FrameLayout frameLayoutAchievement = new FrameLayout(this);
        // The fixed id 90001 lets this container be looked up later by id.
        frameLayoutAchievement.setId(idAchivement);
        final RelativeLayout.LayoutParams adParamsAchievement = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        adParamsAchievement.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_TOP);
        frameLayoutAchievement.setLayoutParams(adParamsAchievement);


        //-------------------    Opciones  --------------------
        LayoutInflater inflaterO = LayoutInflater.from(this);
        // The options panel is inflated without a parent and starts hidden, so it takes no space
        // until it is made visible.
        opcioneslayout = inflaterO.inflate(R.layout.opciones, null);
        final RelativeLayout.LayoutParams paramsO = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        opcioneslayout.setLayoutParams(paramsO);
        opcioneslayout.setVisibility(View.GONE);


        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(this.mEngine, this);

        final RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                createSurfaceViewLayoutParams());
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mRenderSurfaceView.setLayoutParams(adParams);

        bannerAdView = new Yodo1MasBannerAdView(this);
        // The banner is added to the layout here, but it loads an ad only when setPublicidad(true)
        // runs after a successful SDK init.
        bannerAdView.setAdSize(Yodo1MasBannerAdSize.AdaptiveBanner);

        final RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        adViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        adViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        bannerAdView.setLayoutParams(adViewParams);

        // Views are stacked in the order they are added, so the banner, added last, draws above
        // the render surface, the options panel and the achievement container.
        relativeLayout.addView(mRenderSurfaceView);
        relativeLayout.addView(opcioneslayout);
        relativeLayout.addView(frameLayoutAchievement);
        relativeLayout.addView(bannerAdView);

        setContentView(relativeLayout);

    }

    /**
     * This may be called from engine threads, so the visibility change is posted to the UI thread.
     * Calls made before adActive is set are dropped, not queued.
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

    public void showDialogYears() {
        Yodo1MasAdBuildConfig adBuildConfig = new Yodo1MasAdBuildConfig.Builder()
                .enableAdaptiveBanner(true)
                .enableUserPrivacyDialog(true)
                .build();
        Yodo1Mas.getInstance().setAdBuildConfig(adBuildConfig);
    }

    /**
     * ColorActual is set at once, but the background repaint is posted to the UI thread. Values
     * other than ColorNegro (0) or ColorBlanco (1) store the value without repainting.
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
     * Builds a share text and opens a plain-text ACTION_SEND. Forma "" gives a generic invitation,
     * "TopRanking" or "MiPuntuacion" quote Puntos, and any other value leaves the text empty apart
     * from the store link.
     */
    public void BotonCompartir(String Forma, int Puntos)
    {
        String Gracias = "";

        // Language is picked by flags checked in order Ing, then Gal, then Fra, so a later flag
        // overrides an earlier one. With none set the text stays Spanish.
        String Modo = Ing?"Point Accumulator":"Acumula puntos";
        if(Gal) Modo = "Acumula puntos";
        if(Fra) Modo = "Accumule des Points";
        // Every mode other than Apagalo is named as the points mode.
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
            // The Spanish text is the default; the later language checks overwrite it.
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
        i.putExtra(android.content.Intent.EXTRA_TEXT, Gracias+" https://play.google.com/store/apps/details?id=brinelix.colours");
        i.setType("text/plain");
        startActivity(i);
    }
}
