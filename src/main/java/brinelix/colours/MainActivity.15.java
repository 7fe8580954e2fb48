package brinelix.colours;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnSuccessListener;

import org.andengine.audio.music.Music;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MainActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener

	{
	
	//
	// ======================================================================
	// DECLARACION DE LAS ESFERAS
	// ======================================================================
	View opcioneslayout;
	/**
	 * One entry per bulb. Each entry must be set before TiempoCombinacion fires, because every
	 * entry is used when it does.
	 */
	colours bombilla[];
	

		
	//
	// ======================================================================
	// DECLARACION ZONAS
	// ======================================================================
	enum zona 
		{ 
		brinelixInit, brinelix, 
		websInit, webs,
		seleccionIdiomasInit, seleccionIdiomas,
		portadaInit, portada,
		menuPrincipalInit, menuPrincipal, 
		menuJuegoInit, menuJuego, menuAcumulaInit, menuRetosInit, menuApagaloInit, menuBuscaColorInit, menuBuscaContraColorInit, menuJuegos,
		juegoInit, juego,
		salir
		}; 
	/**
	 * The app starts in the intro zone. Each "Init" zone comes before its running zone.
	 */
	zona ZonaPrograma = zona.brinelixInit;
	
	// ======================================================================
	// DECLARACION DE LAS TIPOJUEGO
	// ======================================================================
		enum modojuego { AcumulaPuntos, Retos, Apagalo, EncuentraColor, ContraColor }; 
		modojuego ModoJuego = modojuego.AcumulaPuntos;
	
	// ======================================================================
	// DECLARACION DE LA MUSICA
	// ======================================================================
    Music MusicaPortada;
	Music MusicaJuego;

	boolean SonidoActivado = true;
	boolean EfectosActivados = true;

	
		
	//
	// ======================================================================
	// BASE DE DATOS
	// ======================================================================
	boolean VibracionActivada = true;
	boolean DaltonicosActivada = false;
	boolean AutologinActivada = false;		
	BaseDatos BDColours;
	
	//
	// ======================================================================
	// PARAMETROS TIEMPO
	// ======================================================================
	private Tiempo TiempoBrinelix,TiempoWebs,TiempoCombinacion,TiempoApagalo,TiempoEspera;

	
	//
	// ======================================================================
	// PARAMETROS RELOJES
	// ======================================================================
	Reloj RtimeAttack;	

	
	/**
	 * Called repeatedly to advance every active timer. A timer that is null is skipped. A timer
	 * that has fired is handled in the same call, and its handler resets Disparo so it fires only
	 * once.
	 */
	public void ControlTiempos() 
		{
		if(TiempoEspera!=null) { TiempoEspera.Incremento(); if(TiempoEspera.Disparo) { TiempoEsperaDisparo(); } }
		if(TiempoBrinelix!=null) { TiempoBrinelix.Incremento(); if(TiempoBrinelix.Disparo) { TiempoBrinelixDisparo(); } }
		if(TiempoWebs!=null) { TiempoWebs.Incremento(); if(TiempoWebs.Disparo) { TiempoWebsDisparo(); } }
		if(TiempoEspera!=null) { TiempoEspera.Incremento(); if(TiempoEspera.Disparo) { TiempoEsperaDisparo(); } }
		if(TiempoCombinacion!=null) { TiempoCombinacion.Incremento(); if(TiempoCombinacion.Disparo) { TiempoCombinacionDisparo(); } }
		if(TiempoApagalo!=null) { TiempoApagalo.Incremento(); if(TiempoApagalo.Disparo) { TiempoApagaloDisparo(); } }
		}	
	
	// ======================================================================
	// ======================================================================
	// AQUI COMIENZA TODA LA "MAGIA"
	// ======================================================================
	// ======================================================================

	// ======================================================================
	// Tiempo Espera (Juegos)
	// ======================================================================
	void TiempoEsperaDisparo() 
		{ 
		// The wait timer only stops itself; it triggers nothing else.
		TiempoEspera.Disparo=false; TiempoEspera.Enabled(false); 
		}				
	
	/**
	 * When the combination time ends, every bulb confirms its combination before the results are
	 * counted, and then the mode continues.
	 */
	void TiempoCombinacionDisparo()
		{
		// Disparo is cleared first so that the next timing pass does not handle this timer again.
		TiempoCombinacion.Disparo=false;		
		for(int i=0;i<bombilla.length;i++) { bombilla[i].ConfirmarCombinacion(); }
		TiempoCombinacion.Enabled(false);
		ResultadoCombinaciones();
		ModoAcumulaPuntos();		
		}

	
	// ======================================================================	
	// Title Menu
	// ======================================================================
	void TiempoBrinelixDisparo() 
		{ 
		// The intro timer runs once: it is disabled before moving on to the end of that zone.
		TiempoBrinelix.Disparo=false; TiempoBrinelix.Enabled(false); 
		brinelix_Fin();
		}		

	void TiempoWebsDisparo() 
		{ 
		// Disabled before webs_Fin runs, so the web zone ends only once.
		TiempoWebs.Disparo=false; TiempoWebs.Enabled(false);
		webs_Fin();
		}


	
	// ======================================================================
	// Tiempo Apagalo
	// ======================================================================
	void TiempoApagaloDisparo()
		{
		// This timer is not disabled here, so it keeps firing and drives the Apagalo countdown by
		// 100 on each shot while a clock exists.
		TiempoApagalo.Disparo=false;
		if(RtimeAttack!=null) { RtimeAttack.ContadorApagalo(100); }
		}

	
	
	// ======================================================================
	// GESTION RECORDS
	// ======================================================================
	boolean onSingInPlus = false;
	/**
	 * Holds the last score passed to enviarRecord, kept whether or not it was sent.
	 */
	int puntostemp = 0;
	
	void enviarRecord(int puntos)
		{
		puntostemp = puntos;		
		// Nothing is submitted or saved when autologin is off. The score is still kept in
		// puntostemp.
		if(isAutologinActivada()==true)
			{
			
			boolean ConexionInternet = exiteConexionInternet(true);
			boolean guardarlocal = true;

			if (ConexionInternet==true) 
				{ 
				if(onSingInPlus==true) 
					{
					String IdRecord;
					// Apagalo has its own leaderboard; every other mode submits to the shared one.
					if(ModoJuego==modojuego.Apagalo)	{ IdRecord = "CgkIx_STypwGEAIQHg"; }
					else 								{ IdRecord = "CgkIx_STypwGEAIQHQ"; }
					Games.getLeaderboardsClient(this,GoogleSignIn.getLastSignedInAccount(this)).submitScore(IdRecord,puntostemp);	
					guardarlocal=false;
					}		
				}
			else { MensajeConexion(); }
			
			// Scores are stored locally whenever they were not submitted online: with no
			// connection, or online but not signed in. Only the Acumula and Apagalo modes have a
			// local slot; other modes drop the score.
			if(ConexionInternet==false || guardarlocal==true)
				{
				BDColours.AbrirBD();
				if(ModoJuego==modojuego.AcumulaPuntos)	{ BDColours.UpdateNombre("Datos","EnviaPuntuacionAcumula",puntostemp); }
				else									{ if(ModoJuego==modojuego.Apagalo) { BDColours.UpdateNombre("Datos","EnviaPuntuacionApagalo",puntostemp); } }				
				BDColours.CerrarBD();						
				}			
			}		
		}
	
	void Records()
		{
		if(onSingInPlus==true)
			{
			String IdRecord;
			if(ModoJuego==modojuego.Apagalo)	{ IdRecord = "CgkIx_STypwGEAIQHg"; }
			else 								{ IdRecord = "CgkIx_STypwGEAIQHQ"; }
			// Opens the leaderboard for the current mode, with the same Apagalo or shared choice
			// as when submitting. Nothing happens when the user is not signed in.
			Games.getLeaderboardsClient(this,GoogleSignIn.getLastSignedInAccount(this)).getLeaderboardIntent(IdRecord).addOnSuccessListener(new OnSuccessListener<Intent>() { @Override public void onSuccess(Intent intent) { startActivityForResult(intent,50000); } });
			}		
		}

	void Logros()
		{
		// Opens the achievements screen only when a connection exists and the user is signed in.
		if(exiteConexionInternet(true)==true)
			{
			if(onSingInPlus==true)
				{		
				Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).getAchievementsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() { @Override public void onSuccess(Intent intent) { startActivityForResult(intent,50000); } });		
				}		
			}
		}

	// ======================================================================
	// GESTION LOGUROS
	// ======================================================================	
	void PrepararLogros(String nombrelogro)
		{
		BDColours.AbrirBD();		
		// Achievement flags have three states: 0 not earned, 1 earned but not yet sent, and 2
		// sent. Only 0 moves to 1, so an achievement that was already sent is never queued again.
		if(BDColours.ReadNombre("Datos",nombrelogro)==0) { BDColours.UpdateNombre("Datos",nombrelogro,1); }	
		BDColours.CerrarBD();						
		}
	
	/**
	 * Sends every achievement marked 1 and then marks it 2, so each unlock goes out once. Nothing
	 * is sent when offline or not signed in, and the flags stay at 1 for a later call.
	 */
	void EnviarLogros()
		{
		if(exiteConexionInternet()==true)
			{
			if(onSingInPlus==true)
				{
				// logros modo Acumula
				BDColours.AbrirBD();		
				// Each line unlocks one Play Games achievement and then stores 2 under the same
				// key it read, so that flag is not sent again.
				if(BDColours.ReadNombre("Datos","PrimeraPartidaAcumula")==1) 			{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQBA"); BDColours.UpdateNombre("Datos","PrimeraPartidaAcumula",2); }
				if(BDColours.ReadNombre("Datos","PrimeraPartidaApagalo")==1) 			{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQBQ"); BDColours.UpdateNombre("Datos","PrimeraPartidaApagalo",2); }
				if(BDColours.ReadNombre("Datos","Acumula25EspecialesUnColor")==1) 		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQBg"); BDColours.UpdateNombre("Datos","Acumula25EspecialesUnColor",2); }
				if(BDColours.ReadNombre("Datos","Acumula25EspecialesEstrella")==1) 		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQBw"); BDColours.UpdateNombre("Datos","Acumula25EspecialesEstrella",2); }
				if(BDColours.ReadNombre("Datos","Acumula25Especialesx2")==1) 			{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQCA"); BDColours.UpdateNombre("Datos","Acumula25Especialesx2",2); }
				if(BDColours.ReadNombre("Datos","Acumula25EspecialesMasTiempo")==1) 	{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQCQ"); BDColours.UpdateNombre("Datos","Acumula25EspecialesMasTiempo",2); }
				if(BDColours.ReadNombre("Datos","Acumula25EspecialesLucesFuera")==1) 	{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQCg"); BDColours.UpdateNombre("Datos","Acumula25EspecialesLucesFuera",2); }
				if(BDColours.ReadNombre("Datos","Acumula25EspecialesQuitaPuntos")==1) 	{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQCw"); BDColours.UpdateNombre("Datos","Acumula25EspecialesQuitaPuntos",2); }
				if(BDColours.ReadNombre("Datos","Acumula25EspecialesAleatorio")==1) 	{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQEQ"); BDColours.UpdateNombre("Datos","Acumula25EspecialesAleatorios",2); }
				if(BDColours.ReadNombre("Datos","Acumula50CombosSinFallar")==1) 		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQDA"); BDColours.UpdateNombre("Datos","Acumula50CombosSinFallar",2); }
				if(BDColours.ReadNombre("Datos","Acumula100CombosSinFallar")==1) 		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQDQ"); BDColours.UpdateNombre("Datos","Acumula100CombosSinFallar",2); }
				if(BDColours.ReadNombre("Datos","Acumula500CombosSinFallar")==1) 		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQDw"); BDColours.UpdateNombre("Datos","Acumula500CombosSinFallar",2); }
				if(BDColours.ReadNombre("Datos","Acumula100CombosFallados")==1) 		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQEA"); BDColours.UpdateNombre("Datos","Acumula100CombosFallados",2); }
				// logros modo Apagalo
				if(BDColours.ReadNombre("Datos","Apagalo25EspecialesUnColor")==1)		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQEw"); BDColours.UpdateNombre("Datos","Apagalo25EspecialesUnColor",2); }
				if(BDColours.ReadNombre("Datos","Apagalo25EspecialesEstrella")==1)		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQFA"); BDColours.UpdateNombre("Datos","Apagalo25EspecialesEstrella",2); }
				if(BDColours.ReadNombre("Datos","Apagalo25Especialesx2")==1)			{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQGA"); BDColours.UpdateNombre("Datos","Apagalo25Especialesx2",2); }
				if(BDColours.ReadNombre("Datos","Apagalo25EspecialesMasTiempo")==1)		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQFw"); BDColours.UpdateNombre("Datos","Apagalo25EspecialesMasTiempo",2); }
				if(BDColours.ReadNombre("Datos","Apagalo25EspecialesLucesFuera")==1) 	{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQEg"); BDColours.UpdateNombre("Datos","Apagalo25EspecialesLucesFuera",2); }
				if(BDColours.ReadNombre("Datos","Apagalo25EspecialesQuitaPuntos")==1) 	{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQFg"); BDColours.UpdateNombre("Datos","Apagalo25EspecialesQuitaPuntos",2); }
				if(BDColours.ReadNombre("Datos","Apagalo25EspecialesAleatorios")==1) 	{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQFQ"); BDColours.UpdateNombre("Datos","Apagalo25EspecialesAleatorio",2); }
				if(BDColours.ReadNombre("Datos","Apagalo50CombosSinFallar")==1) 		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQGQ"); BDColours.UpdateNombre("Datos","Apagalo50CombosSinFallar",2); }
				if(BDColours.ReadNombre("Datos","Apagalo100CombosSinFallar")==1) 		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQGg"); BDColours.UpdateNombre("Datos","Apagalo100CombosSinFallar",2); }
				if(BDColours.ReadNombre("Datos","Apagalo500CombosSinFallar")==1) 		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQGw"); BDColours.UpdateNombre("Datos","Apagalo500CombosSinFallar",2); }
				if(BDColours.ReadNombre("Datos","Apagalo100CombosFallados")==1) 		{ Games.getAchievementsClient(this,GoogleSignIn.getLastSignedInAccount(this)).unlockImmediate("CgkIx_STypwGEAIQHA"); BDColours.UpdateNombre("Datos","Apagalo100CombosFallados",2); }
				BDColours.CerrarBD();						
		
				}
			}
		}
	
	public void OrdenSwitchMusica (View view)
		{
		// The switch is a standard Android view, so it is updated on the UI thread, not on the
		// engine thread.
		runOnUiThread(new Runnable()
			{
			public void run()
				{
				Switch Opcioncallback = ((Switch)opcioneslayout.findViewById(R.id.SwitchMusica));
				// Toggle first, then set the switch from the stored value, so the switch always
				// shows the persisted setting rather than just being flipped.
				setMusicaActivada();
				Opcioncallback.setChecked(isMusicaActivada()); 
				}
			});
		}
	
	public void OrdenSwitchSonido (View view)
		{
		runOnUiThread(new Runnable()
			{
			public void run()
				{
				Switch Opcioncallback = ((Switch)opcioneslayout.findViewById(R.id.SwitchSonido));
				setSonidoActivada();
				Opcioncallback.setChecked(isSonidoActivada()); 
				}
			});
		}		

	public void OrdenSwitchVibracion (View view)
		{
		runOnUiThread(new Runnable()
			{
			public void run()
				{
				Switch Opcioncallback = ((Switch)opcioneslayout.findViewById(R.id.switchVibracion));
				setVibracionActivada();
				Opcioncallback.setChecked(isVibracionActivada());
				}
			});
		}		
	
	public void OrdenSwitchDaltonicos (View view)
		{
		runOnUiThread(new Runnable()
			{
			public void run()
				{
				Switch Opcioncallback = ((Switch)opcioneslayout.findViewById(R.id.switchDaltonicos));
				setDaltonicosActivada();
				Opcioncallback.setChecked(isDaltonicosActivada());				
				}
			});

		}			
	
	public void OrdenSwitchAutologin (View view)
		{		
		runOnUiThread(new Runnable()
			{
			public void run()
				{
				Switch Opcioncallback = ((Switch)opcioneslayout.findViewById(R.id.switchAutologin));
				setAutologinActivada();
				Opcioncallback.setChecked(isAutologinActivada());				
				}
			});
		}
	
	public void OrdenBotonCreditos(View view)
		{
		runOnUiThread(new Runnable()
			{
			public void run()
				{
				abrirLinkInternet("Creditos");
				}
			});
		}
	
	public void OrdenBotonASDNA(View view)
		{
		runOnUiThread(new Runnable()
			{
			public void run()
				{
				abrirLinkInternet("ASDNA");
				}
			});
		}	
	
	
	

	public boolean isMusicaActivada()
		{
		BDColours.AbrirBD();
		int tiempoopciondb = BDColours.ReadNombre("Datos","Sonido");
		BDColours.CerrarBD();	    
		// A stored "Sonido" value of 0 means music on and 1 means off. Both the database and the
		// in-memory flag must say on, so a mismatch between them reads as off.
		if( tiempoopciondb==0 && SonidoActivado==true) { return true; }  
		else { return false; } 
		}
	
	public void setMusicaActivada()
		{
		// The flag is flipped before anything else, so the branch below acts on the new state.
		// Only the music that belongs to the current zone is resumed or paused.
		SonidoActivado =! SonidoActivado;
		BDColours.AbrirBD();		
		if(SonidoActivado==true) 
			{ 
			if(ZonaPrograma==zona.menuPrincipal) { EjecutarSonidos("MusicaPortada"); }
			else { if(ZonaPrograma==zona.juego) { EjecutarSonidos("MusicaJuego"); } }
			BDColours.UpdateNombre("Datos","Sonido",0); 
			}	
		else 
			{ 
			// Pausing is limited to menuPrincipal and juego, which matches the zones where music
			// is started above. Other zones only change the stored setting.
			if(ZonaPrograma==zona.menuPrincipal) 	{ MusicaPortada.pause(); }
			else { if(ZonaPrograma==zona.juego) 	{ MusicaJuego.pause(); } }
			BDColours.UpdateNombre("Datos","Sonido",1); 
			}				
		BDColours.CerrarBD();
		}

	public boolean isSonidoActivada()
		{
		BDColours.AbrirBD();
		int tiempoopciondb = BDColours.ReadNombre("Datos","Efectos");
		BDColours.CerrarBD();
	    if( tiempoopciondb==0 && EfectosActivados==true) { return true; }  
		else { return false; } 
		}
	
	public void setSonidoActivada()
		{
		BDColours.AbrirBD();
		EfectosActivados =! EfectosActivados;
		if(EfectosActivados)	{ BDColours.UpdateNombre("Datos","Efectos",0); } 
		else 					{ BDColours.UpdateNombre("Datos","Efectos",1); }
		BDColours.CerrarBD();
		}
	
	public boolean isVibracionActivada() 
		{ 
		BDColours.AbrirBD();
		int tiempoopciondb = BDColours.ReadNombre("Datos","Vibracion");
		BDColours.CerrarBD();
	    if( tiempoopciondb==0 && VibracionActivada==true) { return true; }  
		else { return false; } 
		}
	
	public void setVibracionActivada()
		{
		BDColours.AbrirBD();
		VibracionActivada =! VibracionActivada;
		if(VibracionActivada)	{ BDColours.UpdateNombre("Datos","Vibracion",0); } 
		else 					{ VibrarPausa(); BDColours.UpdateNombre("Datos","Vibracion",1); }
		BDColours.CerrarBD();
		}
	
	public boolean isDaltonicosActivada()
		{ 
		BDColours.AbrirBD();
		int tiempoopciondb = BDColours.ReadNombre("Datos","Daltonicos");
		BDColours.CerrarBD();		
		// Unlike music, effects and vibration, this option is stored inverted: 1 means on and 0
		// means off, and the in-memory flag must agree.
		if( tiempoopciondb==1 && DaltonicosActivada==true) 	{ return true; } 
		else { return false; } 
		}
		
	public void setDaltonicosActivada()
		{
		BDColours.AbrirBD();
		DaltonicosActivada =! DaltonicosActivada;
		if(DaltonicosActivada)	{ BDColours.UpdateNombre("Datos","Daltonicos",1); } 
		else 					{ BDColours.UpdateNombre("Datos","Daltonicos",0); }
		BDColours.CerrarBD();		
		}
	
	public boolean isAutologinActivada() 
		{
		BDColours.AbrirBD();
		int tiempoopciondb = BDColours.ReadNombre("Datos","AutoLogin");
		BDColours.CerrarBD();		
		// Autologin is on only when the stored "AutoLogin" value is 2 and the in-memory flag is
		// also true; 1 means switched off, and any other stored value, such as 0, also reads as
		// off.
		if(tiempoopciondb==2 && AutologinActivada==true) { return true; }
		else { return false; }
		} 	
	
	public void setAutologinActivada()
		{
		BDColours.AbrirBD();
		AutologinActivada =! AutologinActivada;
		// Turning autologin on starts sign-in only if the user is not already signed in. Turning
		// it off signs out only when signed in, and then always clears onSingInPlus.
		if(AutologinActivada)	{ BDColours.UpdateNombre("Datos","AutoLogin",2); if(onSingInPlus==false) { startSignInIntent(); } } 
		else 					{ BDColours.UpdateNombre("Datos","AutoLogin",1); if(onSingInPlus==true) { signOut(); } onSingInPlus = false; }
		BDColours.CerrarBD();				
		}
	
	public void setAutologinTrue()
		{
		runOnUiThread(new Runnable()
			{
			public void run()
				{				
				Switch Opcioncallback = ((Switch)opcioneslayout.findViewById(R.id.switchAutologin));
				BDColours.AbrirBD();
				// Forces autologin on without toggling. This keeps the flag, the stored value and
				// the switch in step after a sign-in started elsewhere.
				AutologinActivada = true;
				BDColours.UpdateNombre("Datos","AutoLogin",2);
				BDColours.CerrarBD();				
				// The switch shows the value read back from storage, so it agrees with what
				// isAutologinActivada reports.
				Opcioncallback.setChecked(isAutologinActivada());
				}
			});
		}
	
	boolean bOpcionesActivada = false;
	/**
	 * Hides the game surface and ads while the options layout is shown. bOpcionesActivada records
	 * that the options view is open.
	 */
	public void verOpciones ()
		{
		runOnUiThread(new Runnable()
			{
			public void run()
				{
				setPublicidad(false);				
				bOpcionesActivada = true;
				// The surface is set to GONE and then to INVISIBLE, so the options layout is laid
				// out while the surface still keeps its space.
				mRenderSurfaceView.setVisibility(View.GONE);
				opcioneslayout.setVisibility(View.VISIBLE);
				mRenderSurfaceView.setVisibility(View.INVISIBLE);
				}
			});	
		}
	
}
