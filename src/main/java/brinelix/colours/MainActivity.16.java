package brinelix.colours;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.leaderboard.Leaderboards;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MainActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener {

	BaseDatos BDColours;
	
	enum modojuego {
		AcumulaPuntos, Retos, Apagalo, EncuentraColor, ContraColor
	}
	
	modojuego ModoJuego = modojuego.AcumulaPuntos;
	
	enum market {
		GooglePlay, SlideMe, Amazon
	}

	enum zona
	{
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
	};	
	
	boolean bOpcionesActivada=false;
	boolean Ing;
	boolean Gal;
	
	public void cerrarOpciones(final View v)
	{
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				setPublicidad(true);
				bOpcionesActivada=false; //hiding options
				// The layout is first set to GONE and then to INVISIBLE, so it ends INVISIBLE and
				// still takes its place in the layout.
				opcioneslayout.setVisibility(View.GONE);				
				mRenderSurfaceView.setVisibility(View.VISIBLE);
				opcioneslayout.setVisibility(View.INVISIBLE);
			}
		});		
	}
	
	View opcioneslayout;
	
	int puntostemp=0;	
	
	void juego_TouchEnd(Vector2 touchpos) //touchend
	{
	}
	
	void ModoAcumulaPuntos()
	{		
	}

	private boolean isWithExtra() {
		return true;
	}
	
	public void MensajeAlertaEnvio()
	{
	// Dialogs must be built on the UI thread, so the work is posted there rather than run on the
	// calling thread.
	runOnUiThread(() -> executeAlertDialog());
	}
	public void reenviodePuntos()
	{				
	    // With autologin off nothing is resent, and the stored pending score is left as it is.
	    if (isAutologinActivada()) 
		{		
		int puntos_a_enviar=0;
		BDColours.AbrirBD();
		if (ModoJuego==modojuego.AcumulaPuntos) {puntos_a_enviar=BDColours.ReadNombre("Datos", "EnviaPuntuacionAcumula");} else		
		if (ModoJuego==modojuego.Apagalo) {puntos_a_enviar=BDColours.ReadNombre("Datos", "EnviaPuntuacionApagalo");}
		BDColours.CerrarBD();
		// A pending value of 0 is the "nothing to send" mark written after a successful submit, so
		// only positive values are resent.
		if (puntos_a_enviar>0) {enviarRecord(puntos_a_enviar);}		  
		}
	}
	
	public void executeAlertDialog()
	{
	String extratext="";
	boolean conexion = exiteConexionInternet();			
	String caution = "¡Advertencia! Error de comunicación.";
	String info = "El envio de la puntuación al ranking mundial ha fallado. ";
	String aceptar="Aceptar";
	String reintentar="¡Reintentar el envío!";
	if (!conexion) {extratext = "No hay conexión de internet.";
			  if (Ing) {extratext = "No internet connection.";}
			  if (Gal) {extratext="Sen conexión a internet.";}}
	if (Ing) {info="Sending the score to the world ranking failed. ";
			    caution = "Warning! Communication failure.";
			    aceptar="Ok";
			    reintentar="Retry sending!";}
	// The Galician block runs after the English one, so if both flags are set its texts win. It
	// does not change aceptar, so the English "Ok" or the Spanish default is kept.
	if (Gal) {info="O envío da puntuación, o ranking mundial non foi realizado. ";
		caution = "Advertencia! Erro de comunicación";
		reintentar="Reintentar o envío";}
	info+=extratext;
			// The retry button is offered only when there is a connection. Offline, the dialog has
			// a single Ok button and the pending score stays stored.
			if (conexion) {
			new AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_dialog_alert)			
			.setTitle(caution)
			.setMessage(info)
			.setPositiveButton(reintentar, new DialogInterface.OnClickListener()
			{
			    public void onClick(DialogInterface dialog, int which) { 
			    	reenviodePuntos();
			    	}
			}) 
			.setNegativeButton(aceptar, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
			    }
			})
			.show();
			} else {new AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_dialog_alert)			
			.setTitle(caution)
			.setMessage(info)
			.setPositiveButton(aceptar, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
			    }
			})
			.show();
		}
	}
	
	
	/*******Leaderboards callback*********/
	class myLeaderBoardSubmitScoreCallback implements ResultCallback<Leaderboards.SubmitScoreResult>
	{

		@Override
		public void onResult(Leaderboards.SubmitScoreResult result) {
			
				// Status code 0 means the submit succeeded. Any other code, including a network
				// failure, takes the else branch, which keeps the score for a later retry.
				if (result.getStatus().getStatusCode()==0) 
				{
					 BDColours.AbrirBD();
					 /********Score sent: clear the pending score********/		   
					 if (ModoJuego==modojuego.AcumulaPuntos) {BDColours.UpdateNombre("Datos", "EnviaPuntuacionAcumula", 0);
					 } else		
					 if (ModoJuego==modojuego.Apagalo) {BDColours.UpdateNombre("Datos", "EnviaPuntuacionApagalo", 0);}
					 BDColours.CerrarBD();					
					}
				else {
					/*****Guardar la puntuación pendiente para reintentar el envío****/
					BDColours.AbrirBD();
					// Only AcumulaPuntos and Apagalo keep a pending score. In Retos,
					// EncuentraColor or ContraColor a failed submit writes nothing, but the alert
					// is still shown.
					if (ModoJuego==modojuego.AcumulaPuntos) 
						{						
						BDColours.UpdateNombre("Datos", "EnviaPuntuacionAcumula",puntostemp);} else		
					if (ModoJuego==modojuego.Apagalo) {			
						BDColours.UpdateNombre("Datos", "EnviaPuntuacionApagalo",puntostemp);}						
					BDColours.CerrarBD();
					// The alert is posted to the UI thread, because this callback may not run on
					// it.
					MensajeAlertaEnvio();
					
	   }//else					
	 }	
}	
	
}//MainActivity
