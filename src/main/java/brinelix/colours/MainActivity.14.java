package brinelix.colours;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MainActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener{
	enum market {GooglePlay, SlideMe, Amazon};
	market MarketSeleccionado=market.GooglePlay; // Selecciona el mercado
	enum modojuego {AcumulaPuntos, Retos, Apagalo, EncuentraColor, ContraColor};

	zona ZonaPrograma=zona.brinelixInit;
	modojuego ModoJuego=modojuego.AcumulaPuntos;

	//Configuración
	boolean SonidoActivado=true;
	boolean EfectosActivados=true;
	boolean VibracionActivada=true;

	//Musica
	Music MusicaBrinelix; //Música del título inicial
	Music MusicaPortada,MusicaJuego,MusicaJuegoAcelerada5,MusicaGameOver,pocotiempo; //Música de juego
	boolean MusicaPortadaPausa=false,MusicaJuegoPausa=false,MusicaJuegoPausaAcelerada5=false;
	//Efectos
	public Sound Sonido, Sonido2, Sonido3,Sonido4, Sonido5, sFallo, ClickBoton, SonidoPausa;
	public Sound ClickBombilla, Combinacion2, Combinacion3, Combinacion4, Combinacion5Buena, Combinacion5Mala;
	public Sound Do,Re,Mi,Fa,Sol,Si,La,Uno, Dos, Tres, Ya;
	boolean Ing, Gal; //Controla el idioma eng, gal, esp


	public void EjecutarSonidos(String cual)  {
		if(SonidoActivado==true)
		{
			try
			{
				// Keys are compared with ==, so a match depends on the caller passing the same
				// String instance; literal constants are interned by Java, but a key built at run
				// time will match nothing and play no sound.
				if(cual=="MusicaBrinelix" )
				{
					if(MusicaBrinelix!=null){
						MusicaBrinelix.setLooping(false);
						MusicaBrinelix.play();
						MusicaBrinelix.setVolume(0.5f, 0.5f);
					}
				}

				// This branch dereferences MusicaJuego and MusicaJuegoAcelerada5 without a null
				// check; if either failed to load, the exception is caught below and the title
				// music never starts.
				if(cual=="MusicaPortada"  ){
					if(MusicaPortada!=null){
						if (MusicaJuego.isPlaying()) {MusicaJuego.pause();}//Si hay otro sonido sonando lo pausamos
						if (MusicaJuegoAcelerada5.isPlaying()) {MusicaJuegoAcelerada5.pause();}//Si hay otro sonido sonando lo pausamos
						// Rewinding before play makes every call restart the track from the
						// beginning instead of resuming where a pause left it.
						MusicaPortada.seekTo(0);
						MusicaPortada.setLooping(true);
						MusicaPortada.play();
						MusicaJuego.setVolume(0.1f, 0.1f);
					}
				}

				if (cual=="MusicaJuego"  ){
					if(MusicaJuego!=null) {
						if (MusicaJuegoAcelerada5.isPlaying()) {MusicaJuegoAcelerada5.pause();}//Si hay otro sonido sonando lo pausamos
						if (MusicaPortada.isPlaying()) {MusicaPortada.pause();}//Si hay otro sonido sonando lo pausamos
						MusicaJuego.seekTo(0);
						MusicaJuego.setLooping(true);
						MusicaJuego.play();
						MusicaJuego.setVolume(0.8f, 0.8f);
					}
				}

				if (cual=="MusicaJuegoAcelerada5"  ){
					if(MusicaJuegoAcelerada5!=null) {
						if (MusicaPortada.isPlaying()) {MusicaPortada.pause();}//Si hay otro sonido sonando lo pausamos
						MusicaJuegoAcelerada5.seekTo(0);
						MusicaJuegoAcelerada5.setLooping(true);
						MusicaJuegoAcelerada5.play();
						MusicaJuegoAcelerada5.setVolume(1f, 1f);
					}
				}

				// Only this branch null-checks each track it pauses, so game over still plays its
				// music when some of the other tracks are missing.
				if (cual=="GameOver"  ){
					if(MusicaGameOver!=null) {
						if(MusicaJuegoAcelerada5!=null)	MusicaJuegoAcelerada5.pause();
						if(pocotiempo!=null) pocotiempo.pause();
						if(MusicaJuego!=null) MusicaJuego.pause();
						MusicaGameOver.seekTo(0);
						MusicaGameOver.setLooping(false);
						MusicaGameOver.play();
						MusicaGameOver.setVolume(1f, 1f);
					}
				}

				if (cual=="PocoTiempo") {
					if(pocotiempo!=null) {
						pocotiempo.seekTo(0);
						pocotiempo.setLooping(true);
						pocotiempo.setVolume(1f, 1f);
						pocotiempo.play();
					}
				}

			}//try
			catch (Exception e)
			{Log.e("Sonido","Error al intentar reproducir sonido.");}

		}//if(SonidoActivado)

		// Music and effects are gated by separate flags and separate try blocks, so a failure in
		// one group never stops the other group from playing.
		if(EfectosActivados==true)
		{

			try
			{
				// "Boton" and "ExplosionCohete" both play Sonido5.
				if (cual=="Boton")
				{if(Sonido5!=null){Sonido5.play();}}
				if(cual=="Lanzamiento"){if(Sonido!=null){Sonido.play();}}
				if(cual=="ExplosionMeteorito"){if(Sonido2!=null){Sonido2.play();}}
				if(cual=="Extras"){if(Sonido3!=null){Sonido3.play();}}
				if(cual=="ImpactoTierra"){if(Sonido4!=null){Sonido4.play();}}
				if(cual=="ExplosionCohete"){if(Sonido5!=null){Sonido5.play();}}
				if(cual=="Fallo"){if(sFallo!=null){sFallo.play();}}

				if(cual=="ClickBoton"){
						// The click sound depends on the game mode: ClickBoton in AcumulaPuntos,
						// ClickBombilla in every other mode.
						if(ModoJuego==modojuego.AcumulaPuntos){if(ClickBoton!=null){ClickBoton.play();ClickBoton.setVolume(0.8f, 0.8f);}}
					else {if(ClickBombilla!=null){ClickBombilla.play();ClickBombilla.setVolume(0.8f, 0.8f);}}
				}
				if(cual=="Combinacion2") {if(Combinacion2!=null){Combinacion2.play();}}
				if(cual=="Combinacion3") {if(Combinacion3!=null){Combinacion3.play();}}
				if(cual=="Combinacion4") {if(Combinacion4!=null){Combinacion4.play();}}
				if(cual=="Combinacion5Buena") {if(Combinacion5Buena!=null){Combinacion5Buena.play();}}
				if(cual=="Combinacion5Mala") {if(Combinacion5Mala!=null){Combinacion5Mala.play();}}

				if(cual=="tres") {if(Tres!=null){Tres.play();}}
				if(cual=="dos") {if(Dos!=null){Dos.play();}}
				if(cual=="uno") {if(Uno!=null){Uno.play();}}
				if(cual=="ya") {if(Ya!=null){Ya.play();}}
				if(cual=="Do") {if(Do!=null){Do.play();}}
				if(cual=="Re") {if(Re!=null){Re.play();}}
				if(cual=="Mi") {if(Mi!=null){Mi.play();}}
				if(cual=="Fa") {if(Fa!=null){Fa.play();}}
				if(cual=="Sol") {if(Sol!=null){Sol.play();}}
				if(cual=="La") {if(La!=null){La.play();}}
				if(cual=="Si") {if(Si!=null){Si.play();}}

				if(cual=="Pausa") {if(SonidoPausa!=null){SonidoPausa.play();}}

			}//try
			catch (Exception e)
			{Log.e("Sonido","Error al intentar reproducir sonido.");}

		}//if(EfectosActivados)
	}//EjecutarSonidos

	/**
	 * Only the three looping tracks are paused here, each with a flag recording that it was
	 * playing; the game-over track and pocotiempo are left alone. No null check is made, so all
	 * three tracks must be loaded before this is called.
	 */
	void PausarSonidos(){

		if(MusicaPortada.isPlaying())  {MusicaPortada.pause();MusicaPortadaPausa=true;}
		if(MusicaJuego.isPlaying())  {MusicaJuego.pause();MusicaJuegoPausa=true;}
		if(MusicaJuegoAcelerada5.isPlaying()) {MusicaJuegoAcelerada5.pause();MusicaJuegoPausaAcelerada5=true;}
	}
	/**
	 * The array holds the vibration pattern in milliseconds; repeat is the index in that array to
	 * loop from, and -1 plays the pattern once.
	 */
	public void Vibrar(final long milliseconds[], final int repeat) {
		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		if(VibracionActivada==true)
		{if (Build.VERSION.SDK_INT >= 26) {
			((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(VibrationEffect.createWaveform(milliseconds, repeat));
		} else
			((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(milliseconds,repeat);
		}
	}
	/**
	 * On SDK 26 and later the second argument is passed as the VibrationEffect amplitude, not as a
	 * repeat count; before 26 it is ignored.
	 */
	public void vibrate(final long milliseconds, final int repeat) {
		if(VibracionActivada==true)
		{if (Build.VERSION.SDK_INT >= 26) {
			((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(milliseconds,repeat));
		} else
			((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(milliseconds);
		}
	}

	public void VibrarCombinacionCorrecta(){
		vibrate(220,-1);
	}
	public void VibrarPierdeVida(){
		// The second call starts right away and replaces the first, so the phone vibrates once for
		// 180 ms, not twice.
		vibrate(180,-1);
		vibrate(180,-1);
	}
	public void VibrarPulsaBoton(){
		vibrate(30,-1);
	}

	/**
	 * Cancels any vibration in progress; it does not depend on VibracionActivada.
	 */
	public void VibrarPausa(){ ((Vibrator) getSystemService(VIBRATOR_SERVICE)).cancel();
	}

	Font ObtenerFuente(String Fuente, float Tamanio, int ColorFuente) {
		// The font is drawn into a fixed 512x512 texture, so large sizes or long character sets
		// may not fit in it.
		return FontFactory.createFromAsset(getFontManager(),getTextureManager(),512, 512,TextureOptions.BILINEAR, this.getAssets(), Fuente, Tamanio,true, ColorFuente);
	}

	public Context consiguecontext() {
		return getApplicationContext();
	}
	public void MensajeConexion(){
		// Toasts must be shown on the UI thread, and this can be called from the game thread.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run(){
				// Gal takes priority over Ing; with neither flag set the message is in Spanish.
				String Mensaje= (Ing)?"If you want to to perform this action Internet connection is required.":"Para poder realizar esta acción, necesita conexión a Internet.";
				String MensajeGal=(Gal)?"Se quere realizar esta acción, o acceso a Internet é necesario.":Mensaje;
				Toast.makeText(consiguecontext(),MensajeGal,Toast.LENGTH_LONG).show();
			}
		});
	}

	public void abrirLinkInternet(final String link)
	{
		String LinkTotal="";
		// Passing true shows the no-connection toast when there is no network, and then nothing is
		// opened.
		if(exiteConexionInternet(true)){
			try
			{
				Intent goInternet = new Intent(Intent.ACTION_VIEW);
				//Para GooglePlay
				LinkTotal=(link.compareTo("Creditos")==0)?"http://www.estudiodemo.example/index.php?option=com_content&view=article&id=87&catid=18&Itemid=103":LinkTotal;
				LinkTotal=(link.compareTo("ASDNA")==0)?"http://asdna.org":LinkTotal;
				LinkTotal=(link.compareTo("Brinelix")==0)?"market://developer?id=EstudioDemo.example":LinkTotal;
				LinkTotal=(link.compareTo("TrapBall")==0)?"market://details?id=TrapBall.game":LinkTotal;
				LinkTotal=(link.compareTo("TrapBallPlus")==0)?"market://details?id=TrapBallEDBillar.game":LinkTotal;
				LinkTotal=(link.compareTo("Planetary")==0)?"market://details?id=planetary.shield":LinkTotal;
				LinkTotal=(link.compareTo("Broderik")==0)?"market://details?id=broderik.critico":LinkTotal;
				LinkTotal=(link.compareTo("Shuriken")==0)?"market://details?id=shuriken.Training.HD":LinkTotal;
				//Para SlideMe
				if(market.SlideMe.equals(MarketSeleccionado)){
					LinkTotal=(link.compareTo("Brinelix")==0)?"http://slideme.org/user/estudiodemo":LinkTotal;
					LinkTotal=(link.compareTo("TrapBall")==0)?"http://slideme.org/application/trap-ball-edici%C3%B3n-billar-0":LinkTotal;
					LinkTotal=(link.compareTo("TrapBallPlus")==0)?"http://slideme.org/application/trap-ball-edici%C3%B3n-billar-0":LinkTotal;
					LinkTotal=(link.compareTo("Planetary")==0)?"https://slideme.org/application/planetary-shield":LinkTotal;
					LinkTotal=(link.compareTo("Broderik")==0)?"market://details?id=broderik.critico":LinkTotal;
					LinkTotal=(link.compareTo("Shuriken")==0)?"http://slideme.org/application/shuriken-training-hd":LinkTotal;
				}//if
				//Para Amazon
				if(market.Amazon.equals(MarketSeleccionado)){
					LinkTotal=(link.compareTo("Brinelix")==0)?"http://www.amazon.es/s?ie=UTF8&field-keywords=EstudioDemo.example":LinkTotal;
					LinkTotal=(link.compareTo("TrapBall")==0)?"market://details?id=TrapBall.game":LinkTotal;
					LinkTotal=(link.compareTo("TrapBallPlus")==0)?"market://details?id=TrapBallEDBillar.game":LinkTotal;
					LinkTotal=(link.compareTo("Planetary")==0)?"http://www.amazon.es/EstudioDemo-Planetary-Shield/dp/B009GI4EC2/":LinkTotal;
					LinkTotal=(link.compareTo("Broderik")==0)?"http://www.amazon.es/EstudioDemo-Cr%C3%ADtico-Cinematogr%C3%A1fico-Broderik-Gafapasta/dp/B00B1THKQQ/":LinkTotal;
					LinkTotal=(link.compareTo("Shuriken")==0)?"http://www.amazon.es/EstudioDemo-Shuriken-Training-HD/dp/B00JXYPMGQ/":LinkTotal;
				}

			goInternet.setData(Uri.parse(LinkTotal));
			startActivity(goInternet);
			}//try
			catch (Exception e)
			{
				Intent goInternet = new Intent(Intent.ACTION_VIEW);
				//Para GooglePlay
				LinkTotal=(link.compareTo("Creditos")==0)?"http://colours.estudiodemo.example":"";
				LinkTotal=(link.compareTo("Brinelix")==0)?"https://play.google.com/store/apps/developer?id=EstudioDemo.example":LinkTotal;
				LinkTotal=(link.compareTo("TrapBall")==0)?"https://play.google.com/store/apps/details?id=TrapBall.game":LinkTotal;
				LinkTotal=(link.compareTo("TrapBallPlus")==0)?"https://play.google.com/store/apps/details?id=TrapBallEDBillar.game":LinkTotal;
				LinkTotal=(link.compareTo("Planetary")==0)?"https://play.google.com/store/apps/details?id=planetary.shield":LinkTotal;
				LinkTotal=(link.compareTo("Broderik")==0)?"https://play.google.com/store/apps/details?id=broderik.critico":LinkTotal;
				LinkTotal=(link.compareTo("Shuriken")==0)?"https://play.google.com/store/apps/details?id=shuriken.Training.HD":LinkTotal;
				//Para SlideMe
				if(market.SlideMe.equals(MarketSeleccionado)){
					LinkTotal=(link.compareTo("Brinelix")==0)?"http://slideme.org/user/estudiodemo":LinkTotal;
					LinkTotal=(link.compareTo("TrapBall")==0)?"http://slideme.org/application/trap-ball-edici%C3%B3n-billar-0":LinkTotal;
					LinkTotal=(link.compareTo("TrapBallPlus")==0)?"http://slideme.org/application/trap-ball-edici%C3%B3n-billar-0":LinkTotal;
					LinkTotal=(link.compareTo("Planetary")==0)?"https://slideme.org/application/planetary-shield":LinkTotal;
					LinkTotal=(link.compareTo("Broderik")==0)?"market://details?id=broderik.critico":LinkTotal;
					LinkTotal=(link.compareTo("Shuriken")==0)?"http://slideme.org/application/shuriken-training-hd":LinkTotal;
				}//if
				//Para Amazon
				if(market.Amazon.equals(MarketSeleccionado)){
					LinkTotal=(link.compareTo("Brinelix")==0)?"http://www.amazon.es/s?ie=UTF8&field-keywords=EstudioDemo.example":LinkTotal;
					LinkTotal=(link.compareTo("TrapBall")==0)?"https://play.google.com/store/apps/details?id=TrapBall.game":LinkTotal;
					LinkTotal=(link.compareTo("TrapBallPlus")==0)?"https://play.google.com/store/apps/details?id=TrapBallEDBillar.game":LinkTotal;
					LinkTotal=(link.compareTo("Planetary")==0)?"http://www.amazon.es/EstudioDemo-Planetary-Shield/dp/B009GI4EC2/":LinkTotal;
					LinkTotal=(link.compareTo("Broderik")==0)?"http://www.amazon.es/EstudioDemo-Cr%C3%ADtico-Cinematogr%C3%A1fico-Broderik-Gafapasta/dp/B00B1THKQQ/":LinkTotal;
					LinkTotal=(link.compareTo("Shuriken")==0)?"http://www.amazon.es/EstudioDemo-Shuriken-Training-HD/dp/B00JXYPMGQ/":LinkTotal;
				}
				goInternet.setData(Uri.parse(LinkTotal));
				startActivity(goInternet);
			}//catch
		}//if
	}//abrirLinkInternet

	public boolean exiteConexionInternet(){
		return exiteConexionInternet(false);
	}
	public boolean exiteConexionInternet(boolean MensajeConexion) {
		ConnectivityManager connectivity=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();

		// A network that is still connecting counts as available.
		if (info != null)
			if (info.isConnectedOrConnecting())
				return true;
		if(MensajeConexion)MensajeConexion();
		return false;
	}

	/**
	 * The table is deleted and then rewritten, so the rows passed in replace it completely;
	 * entries with a negative Valor are left out, which lets -1 mark an empty slot.
	 */
	void EscribirDatos(BaseDatos mibd, String TablaTop, Datos[] TablaEscribir) {
		mibd.AbrirBD();
		mibd.DeleteTabla(TablaTop);
		// A null entry in TablaEscribir throws here, after the table has already been deleted.
		for(int a=0;a<TablaEscribir.length;a++) {
			if(TablaEscribir[a].Valor>=0) mibd.AddNombre(TablaTop,TablaEscribir[a].Nombre, TablaEscribir[a].Valor);
		}
		mibd.CerrarBD();
	}
	/**
	 * miTabla is returned unchanged when the cursor is null or empty; otherwise a new array sized
	 * to the row count replaces it. Column 0 is read as Nombre and column 1 as Valor.
	 */
	Datos[] RecogerDatos(BaseDatos mibd,String TablaTop,Datos[] miTabla) {
		mibd.AbrirBD();
		Cursor c = mibd.ReadTabla(TablaTop);
		if(c==null) {}
		else {
			int numFilas = c.getCount();
			if(numFilas>0) {
				miTabla = new Datos[numFilas];
				if (c.moveToFirst()) {
					for (int a=0;a<numFilas;a++){
						miTabla[a] = new Datos();
						miTabla[a].Nombre = c.getString(0);
						miTabla[a].Valor = c.getInt(1);
						c.moveToNext();
					}//for
				}//if moveToFirst
			}
			c.close();
		}
		mibd.CerrarBD();
		return(miTabla);
	}
	/**
	 * Puts Otro into the first null slot and returns null; if there is no free slot, Otro is
	 * returned unchanged. Clearing Otro after the first placement stops it from filling later
	 * slots too.
	 */
	Datos AddTabla(Datos Otro, Datos[] PosiblesHuecos){
		for(int a=0;a<PosiblesHuecos.length;a++){
			if(PosiblesHuecos[a]==null && Otro!=null){
				PosiblesHuecos[a]=Otro;
				Otro=null;
			}
		}
		return Otro;
	}


	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		Vector2 touchPos = new Vector2(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		// Only the lift of the finger is handled, and only in the juego zone; down and move events
		// fall through their empty switches.
		final boolean CuandoPulsa = pSceneTouchEvent.isActionUp();
		final boolean CuandoDesplaza = pSceneTouchEvent.isActionMove();
		final boolean PulsaRapidamente = pSceneTouchEvent.isActionDown();


		if (CuandoPulsa)// El dedo se levanta de la pantalla
		{
			switch (ZonaPrograma) {
			case juego:
				if(CuandoPulsa){
					juego_TouchEnd(touchPos);
				}
				break;

			default:
				break;
			}//switch

		} //if final pulsación
		else if (PulsaRapidamente) {

			switch (ZonaPrograma) {

			default:
				break;
			}//switch
		} //if
		else if (CuandoDesplaza)
		{
			switch (ZonaPrograma) {

			default:
				break;
			}//switch
		} //if
		// Returning false marks the event as not consumed.
		return false;
	}//final onSceneTouchEvent

}
