package brinelix.colours;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.ui.activity.SimpleBaseGameActivity;

// =================================================================================================
//                               MainActivity.java
// -------------------------------------------------------------------------------------------------
/**
 * <code><b>MainActivity.java</b></code>
 * <ul>
 * 	<li>Activity principal del programa
 * </ul>
 */
public class MainActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener {
	
	// =============================================================================================
	//                                       Var.
	// ---------------------------------------------------------------------------------------------
	Boton[] botonMenuJuego;
	Boton botonVolver;
	Logotipo logotipomini;
	
	zona ZonaPrograma = zona.brinelixInit;
	zona PreZonaPrograma = zona.brinelixInit;

	// =============================================================================================
	// Libera los botones del menu de juego y vuelve a la zona anterior
	// ---------------------------------------------------------------------------------------------
	void menuJuego_Fin()
	{
		// Every element of botonMenuJuego must be non-null here; calling this a second time throws
		// on the cleared slots, as does a second call on the nulled botonVolver.
		for (int i=0; i<botonMenuJuego.length; i++)
		{
			botonMenuJuego[i].outMemory();
			botonMenuJuego[i] = null;
		}
		botonVolver.outMemory();
		botonVolver = null;
		
		// Unlike the buttons, the small logo may be absent, so it is released only if present.
		if (logotipomini != null)
		{
			logotipomini.outMemory();
			logotipomini = null; 
		}
		
		// Restores the zone saved in PreZonaPrograma, so the caller must have set it before
		// opening the game menu; if it was never changed, this returns to brinelixInit.
		ZonaPrograma = PreZonaPrograma;
	}

}
