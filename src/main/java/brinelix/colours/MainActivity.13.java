package brinelix.colours;
import android.view.KeyEvent;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

/**
 * Main game activity. It tracks the current screen in ZonaPrograma, the per-colour piece counters,
 * pause state, and all music and sound handles.
 */
public class MainActivity extends SimpleBaseGameActivity implements
		IOnSceneTouchListener {

	/**
	 * Screen states. Each *Init entry comes before its running state.
	 */
	enum zona {
		brinelixInit, brinelix, websInit, webs, seleccionIdiomasInit, seleccionIdiomas, portadaInit, portada, menuPrincipalInit, menuPrincipal, menuJuegoInit, menuJuego, menuAcumulaInit, menuRetosInit, menuApagaloInit, menuBuscaColorInit, menuBuscaContraColorInit, menuJuegos,

		juegoInit, juego, salir
	}

	Music MusicaPortada;
	Music MusicaJuego;
	Music MusicaJuegoAcelerada1;
	Music MusicaJuegoAcelerada2;
	Music MusicaJuegoAcelerada3;
	Music MusicaJuegoAcelerada4;
	Music MusicaJuegoAcelerada5;

	Music pocotiempo;
	Music MusicaGameOver;
	Music MusicaBrinelix;

	public Sound Combinacion2, Combinacion3, Combinacion4, Combinacion5Buena,
			Combinacion5Mala, Uno, Dos, Tres, Ya, Sonido, Sonido2, Sonido3, Sonido4, Sonido5, Do,
			Re, Mi, Fa, Sol, La, Si, sFallo,ClickBombilla,ClickBoton,SonidoPausa;
	/**
	 * Pause() and resume walk this array, so it must be filled before a match can pause.
	 */
	colours[] bombilla;

	MenuPausa mPausa;
	Boton[] botonMenu;

	Boton botonVolver;

	CuentaAtras tCuentaAtras;
	Stop  BotonStop;	
	MostrarPuntuacion MmuestraPuntuacion;
	
	boolean PausaActivada = false;
	boolean SonidoActivado = true;
	/**
	 * The three flags below record which track was paused, so resume restarts only that one.
	 */
	boolean MusicaJuegoPausa = false; //Para saber en pausa que musica se esta reproduciendo
	boolean MusicaJuegoPausaAcelerada5 = false;
	boolean MusicaTicTac = false;
	

	zona ZonaPrograma = zona.brinelixInit;
	private boolean Pausa;

	/**
	 * Per-colour piece counters. They normally range from 0 to 4, but setUnColor sets them to 12.
	 */
	private byte CPRojo = 0;
	private byte CPNaranja = 0;
	private byte CPAmarillo = 0;
	private byte CPVerde = 0;
	private byte CPAzul = 0;
	private byte CPVioleta = 0;
	private byte CPRosa = 0;
	private byte CPItem = 0;

	boolean bTutorialActivado = false;
	boolean bOpcionesActivada = false;
	
	/**
	 * Counts one more piece of the given colour, capped at 4 per colour. Item and Interrogante
	 * share the CPItem counter. Returns true after a successful add. When the colour is already at
	 * 4, it returns whether all seven colour counters are at 4 or more. CPItem is not part of that
	 * check.
	 */
	public boolean SetAddColores(colours Color) {

		boolean sinEspacio = true;

		// Computed before the switch, so it reflects the counters before this call's increment.
		boolean todosLlenos = CPRojo >= 4 && CPNaranja >= 4
				&& CPAmarillo >= 4 && CPVerde >= 4 && CPAzul >= 4
				&& CPVioleta >= 4 && CPRosa >= 4;

		switch (Color.ColorSelec) {
		case Rojo:

			if (CPRojo < 4) {
				CPRojo++;
				sinEspacio = true;
			} else
				return todosLlenos;

			break;
		case Naranja:
			if (CPNaranja < 4) {
				CPNaranja++;
				sinEspacio = true;
			} else
				return todosLlenos;

			break;
		case Amarillo:
			if (CPAmarillo < 4) {
				CPAmarillo++;
				sinEspacio = true;
			} else
				return todosLlenos;

			break;

		case Verde:
			if (CPVerde < 4) {
				CPVerde++;
				sinEspacio = true;
			} else
				return todosLlenos;

			break;

		case Azul:
			if (CPAzul < 4) {
				CPAzul++;
				sinEspacio = true;
			} else
				return todosLlenos;

			break;

		case Violeta:
			if (CPVioleta < 4) {
				CPVioleta++;
				sinEspacio = true;
			} else
				return todosLlenos;

			break;

		case Rosa:
			if (CPRosa < 4) {
				CPRosa++;
				sinEspacio = true;
			} else
				return todosLlenos;

			break;
		case Item: 
			if(CPItem < 4)
			{
				CPItem++;
				sinEspacio = true;
			}
			else
				return todosLlenos;
			break;
		case Interrogante: 
			if(CPItem < 4)
			{
				CPItem++;
				sinEspacio = true;
			}
			else
				return todosLlenos;
			break;
		default:
			// Any colour not listed adds nothing and only reports whether every colour is full.
			sinEspacio = todosLlenos;
			break;
		}

		return sinEspacio;
	}

	public void setUnColor(colours Color) {
		switch (Color.ColorSelec) {
		case Rojo:
			this.CPRojo = 12; 
			break;
		case Naranja:
			this.CPNaranja = 12; 
			break;
		case Amarillo:
			this.CPAmarillo = 12;
			break;

		case Verde:			 
			CPVerde = 12; 
			break;

		case Azul:
			CPAzul =  12; 
			break;

		case Violeta:
			CPVioleta =  12;
			break;

		case Rosa:
			CPRosa =  12; 
			break;

		 
		default: 
			break;
		}		
	}
	
	/**
	 * Takes one piece off the colour's counter without going below 0. A counter set to 12 by
	 * setUnColor needs nine removals before SetAddColores accepts that colour again (12 -> 3).
	 */
	public void SetRemoveColores(colours Color) {

		switch (Color.ColorSelec) {
		case Rojo:

			if (CPRojo > 0)
				--this.CPRojo;

			break;
		case Naranja:

			if (CPNaranja > 0)
				--this.CPNaranja;

			break;
		case Amarillo:

			if (CPAmarillo > 0)
				--this.CPAmarillo;

			break;

		case Verde:

			if (CPVerde > 0)
				--this.CPVerde;

			break;

		case Azul:

			if (CPAzul > 0)
				--this.CPAzul;

			break;

		case Violeta:

			if (CPVioleta > 0)
				--this.CPVioleta;

			break;

		case Rosa:

			if (CPRosa > 0)
				--this.CPRosa;

			break;
		case Item: 
			if(CPItem > 0)
				--CPItem;
			break;
		case Interrogante: 
			if(CPItem > 0)
				--CPItem;
			break;
		 
		default:

			break;
		}
	}

	public void SetResetColores() {
		CPRojo = 0;
		CPNaranja = 0;
		CPAmarillo = 0;
		CPVerde = 0;
		CPAzul = 0;
		CPVioleta = 0;
		CPRosa = 0;
		CPItem = 0;
	}
	
	/**
	 * Every colour plays the same click sound, and a colour outside the seven listed plays
	 * nothing.
	 */
	void NotasMusicales(colours Color)
	{ 
		if (Color.ColorIgual(colours.colores.Rojo))   
			EjecutarSonidos("ClickBoton");
		if (Color.ColorIgual(colours.colores.Naranja))   
			EjecutarSonidos("ClickBoton");
		if (Color.ColorIgual(colours.colores.Amarillo))   
			EjecutarSonidos("ClickBoton");
		if (Color.ColorIgual(colours.colores.Verde))   
			EjecutarSonidos("ClickBoton");
		if (Color.ColorIgual(colours.colores.Azul))   
			EjecutarSonidos("ClickBoton");
		if (Color.ColorIgual(colours.colores.Violeta))   
			EjecutarSonidos("ClickBoton");
		if (Color.ColorIgual(colours.colores.Rosa))   
			EjecutarSonidos("ClickBoton");
	}

	/**
	 * Back behaves per screen. It leaves the app from the cover, presses the last menu button or
	 * the back button in menus, and pauses a running match. Menu only pauses during a match. Both
	 * keys are consumed by returning true, and other keys go to the base class.
	 */
	@Override
	public boolean onKeyDown(final int pKeyCode,  final KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK){
		     switch (ZonaPrograma) {
			case portada:
				Salir();
				break;
				
			case menuPrincipal:
				if(bOpcionesActivada == false) 
					botonMenu[botonMenu.length-1].setPulsado();
				break;
				
			case menuJuego: 
				if(bTutorialActivado == false)
					botonVolver.setPulsado();
				break;
			case menuJuegos: 
				if(bTutorialActivado == false)
					botonVolver.setPulsado();
				break;
				
			case juego:
				
				if(bOpcionesActivada == false)
				{
					if(Pausa == false)
					{						
						// No pause while the score screen is showing. Pausing also only goes one
						// way here, because a paused game ignores Back and Menu.
						if(MmuestraPuntuacion.isActivado() == false)
							Pausa();
					}
					
				}
				
				break;
			default:
				
				break; 
			}
			

	}
	else if (pKeyCode == KeyEvent.KEYCODE_MENU)
	{
		if(ZonaPrograma == zona.juego)
			if(Pausa == false)		
				if(MmuestraPuntuacion.isActivado() == false)
					Pausa();
	}
	else
	{ 
		// Runs for every key other than Back and Menu before the default handling.
		VibrarPausa();

		return super.onKeyDown(pKeyCode, pEvent);
	} 
		return true;
		
		
	}

	/**
	 * Sounds are released before finish() so music doesn't keep playing while the activity closes.
	 */
	void Salir()
	{
		DescargarSonidos();
	    finish();
	    return;
	}
	
	
	/**
	 * Toggles pause during a match. Ignored while no countdown exists or its start timer is still
	 * enabled, so pausing can't happen before play begins. Each pause records which music was
	 * playing so the second call can restart only those tracks.
	 */
	public void Pausa() { 
		
		// Only while the match countdown exists and has finished
		if(tCuentaAtras == null || tCuentaAtras.TiempoComienzoPartida == null
				|| tCuentaAtras.TiempoComienzoPartida.Enabled())
			return;
		
		if (PausaActivada == false) {
			Pausa = true;
			PausaActivada = true;
			mPausa.setActivando();
			BotonStop.setDesactivo();
			
			for (int i = 0; i < bombilla.length; i++) {
				bombilla[i].Pausa();
			}  
			//pausamos la musica 
			if (MusicaJuegoAcelerada5.isPlaying()) {
				MusicaJuegoAcelerada5.pause();
				MusicaJuegoPausaAcelerada5 = true;
			}
			if (pocotiempo.isPlaying()) {
				pocotiempo.pause();
				MusicaTicTac = true;
			}
			if (MusicaJuego.isPlaying()) {
				MusicaJuego.pause();
				MusicaJuegoPausa = true;
			}
			EjecutarSonidos("Pausa");
			VibrarPausa();

		} else {
			Pausa = false;
			PausaActivada = false;
			mPausa.setDesactivando();
			BotonStop.setActivo();
			
			for (int i = 0; i < bombilla.length; i++) {
				bombilla[i].Resume();
			}
			//reanudamos la reproduccion
			if (MusicaJuegoPausaAcelerada5) {
				EjecutarSonidos("MusicaJuegoAcelerada5");
				MusicaJuegoPausaAcelerada5 = false;
			}

			if(MusicaTicTac) {
				EjecutarSonidos("PocoTiempo");
				MusicaTicTac = false;
			}
			
			
			if (MusicaJuegoPausa)
			{
				EjecutarSonidos("MusicaJuego");
				MusicaJuegoPausa=false;
			}
				
			
		}
	} 
	
	/**
	 * Expects "0" or "1". Other numbers leave the setting unchanged. A non-numeric string throws
	 * NumberFormatException from parseInt.
	 */
	public void sonidoonoff(String SoN) {
		switch (Integer.parseInt(SoN)) {
		case 0:
			SonidoActivado = false;
			break;
		case 1:
			SonidoActivado = true;
			break;
		default:

		} 
	}
	
	/**
	 * Loads each asset only if its field is null, so calling this again after DescargarSonidos
	 * reloads only what was released. A failed load is logged and stops the rest of the list,
	 * leaving later fields null.
	 */
	private void CargaSonidos() {

		try {
			if (MusicaBrinelix == null)
				MusicaBrinelix = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "m_brinelix.mp3");
			if (MusicaPortada == null)
				MusicaPortada = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "musicaportada.mp3");
			if (MusicaJuego == null)
				MusicaJuego = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "musicajuego.mp3");
			if (MusicaJuegoAcelerada5 == null)
				MusicaJuegoAcelerada5 = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this,
						"musicajuegoacelerada5.mp3");

			if (MusicaGameOver == null)
				MusicaGameOver = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "musicagameover.mp3");
			if (ClickBoton == null )
				ClickBoton = SoundFactory.createSoundFromAsset(mEngine.getSoundManager() 
							, this, "pulsaboton.mp3"); 
			
			if (ClickBombilla == null )
				ClickBombilla = SoundFactory.createSoundFromAsset(mEngine.getSoundManager() 
							, this, "pulsabombilla.mp3"); 
			
			if (pocotiempo == null)
				pocotiempo = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "pocotiempo.mp3");
			if (Combinacion2 == null) {
				Combinacion2 = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this,
						"combinacion2.mp3");
			}

			if (Combinacion3 == null) {
				Combinacion3 = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this,
						"combinacion3.mp3");
			}

			if (Combinacion4 == null) {
				Combinacion4 = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this,
						"combinacion4.mp3");
			}

			if (Combinacion5Buena == null) {
				Combinacion5Buena = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this,
						"combinacion5buena.mp3");
			}

			if (Combinacion5Mala == null) {
				Combinacion5Mala = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this,
						"combinacion5mala.mp3");
			}
			if (Tres == null) {
				Tres = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "tres.mp3");

			}
			if (Dos == null) {
				Dos = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "dos.mp3");

			}
			if (Uno == null) {
				Uno = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "uno.mp3");

			}
			if (Ya == null) {
				Ya = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this,
						"comienzojuego.mp3");

			}
			if (Do == null) {
				Do = SoundFactory
						.createSoundFromAsset(this.mEngine.getSoundManager(),
								this, "Do.mp3");

			}
			if (Re == null) {
				Re = SoundFactory
						.createSoundFromAsset(this.mEngine.getSoundManager(),
								this, "Re.mp3");

			}
			if (Mi == null) {
				Mi = SoundFactory
						.createSoundFromAsset(this.mEngine.getSoundManager(),
								this, "Mi.mp3");

			}
			if (Fa == null) {
				Fa = SoundFactory
						.createSoundFromAsset(this.mEngine.getSoundManager(),
								this, "Fa.mp3");
			}
			if (Sol == null) {
				Sol = SoundFactory
						.createSoundFromAsset(this.mEngine.getSoundManager(),
								this, "Sol.mp3");
			}
			if (La == null) {
				La = SoundFactory
						.createSoundFromAsset(this.mEngine.getSoundManager(),
								this, "La.mp3");
			}
			if (Si == null) {
				Si = SoundFactory
						.createSoundFromAsset(this.mEngine.getSoundManager(),
								this, "Si.mp3");
			}
			if (sFallo==null)
			{
				sFallo = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"Fallo.mp3");
			}
			if (SonidoPausa == null)
			{
				SonidoPausa = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"pausa.mp3");
				
			}

		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	/**
	 * Stops and nulls every music and sound field so CargaSonidos can recreate them. The null
	 * checks make repeated calls harmless.
	 */
	public void DescargarSonidos()
	{			
		 
		if (MusicaBrinelix != null) {
			MusicaBrinelix.stop();
			MusicaBrinelix = null;
		} 
		if (MusicaPortada != null) {
			MusicaPortada.stop();
			MusicaPortada = null;
		}
		if (MusicaJuego != null) {
			MusicaJuego.stop();
			MusicaJuego = null;
		}
		if (MusicaJuegoAcelerada1 != null) {
			MusicaJuegoAcelerada1.stop();
			MusicaJuegoAcelerada1 = null;
		}
		if (MusicaJuegoAcelerada2 != null) {
			MusicaJuegoAcelerada2.stop();
			MusicaJuegoAcelerada2 = null;
		}
		if (MusicaJuegoAcelerada3 != null) {
			MusicaJuegoAcelerada3.stop();
			MusicaJuegoAcelerada3 = null;
		}
		if (MusicaJuegoAcelerada4 != null) {
			MusicaJuegoAcelerada4.stop();
			MusicaJuegoAcelerada4 = null;
		}
		if (MusicaJuegoAcelerada5 != null) {
			MusicaJuegoAcelerada5.stop();
			MusicaJuegoAcelerada5 = null;
		}
		if (MusicaGameOver != null) {
			MusicaGameOver.stop();
			MusicaGameOver = null;
		}
		if (Combinacion2 != null) {
			Combinacion2.stop();
			Combinacion2 = null;
		}
		if (Combinacion3 != null) {
			Combinacion3.stop();
			Combinacion3 = null;
		}
		if (Combinacion4 != null) {
			Combinacion4.stop();
			Combinacion4 = null;
		}
		if (Combinacion5Buena != null) {
			Combinacion5Buena.stop();
			Combinacion5Buena = null;
		}
		if (Combinacion5Mala != null) {
			Combinacion5Mala.stop();
			Combinacion5Mala = null;
		}
		if (Tres != null) {
			Tres.stop();
			Tres = null;
		}
		if (Dos != null) {
			Dos.stop();
			Dos = null;
		}
		if (Uno != null) {
			Uno.stop();
			Uno = null;
		}
		if (Ya != null) {
			Ya.stop();
			Ya = null;
		}
		if(Sonido != null) {
			Sonido.stop();
			Sonido = null;
		}
		if(Sonido2 != null) {
			Sonido2.stop();
			Sonido2= null;
		}
		if(Sonido3 != null) {
			Sonido3.stop();
			Sonido3 = null;
		}
		if(Sonido4 != null) {
			Sonido4.stop();
			Sonido4 = null;
		}
		if(Sonido5 != null) {
			Sonido5.stop();
			Sonido5 = null;
		}
		if (Do != null) { 
			Do.stop();
			Do = null;
		}
		if (Re != null) {
			Re.stop();
			Re = null;
		}
		if (Mi != null) {
			Mi.stop();
			Mi = null;
		}
		if (Fa != null) {
			Fa.stop();
			Fa = null;
		}
		if (Sol != null) {
			Sol.stop();
			Sol = null;
		}
		if (La != null) {
			La.stop();
			La = null;
		}
		if (Si != null) {
			Si.stop();
			Si = null;
		}
		if (sFallo!=null)
		{
			sFallo.stop();
			sFallo=null;
		}
		if (ClickBombilla!=null)
		{
			ClickBombilla.stop();
			ClickBombilla=null;
		}
		if (ClickBoton!=null)
		{
			ClickBoton.stop();
			ClickBoton=null;
		}
		if (pocotiempo != null )
		{
			pocotiempo.stop();
			pocotiempo=null;
		}
		if (SonidoPausa !=null)
		{
			SonidoPausa.stop();
			SonidoPausa = null;
		}		
}
}
