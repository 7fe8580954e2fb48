package brinelix.colours;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MainActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener {
	
	modojuego ModoJuego = modojuego.AcumulaPuntos;
	
	boolean PausaActivada = false;
	

	int iPuntuacion = 0;	

	
	colours bombilla[];
	public byte BancoItems [];
	
	Puntos TPuntos[];
	Segundos TSegundos[];
	
	Puntuacion Tpuntuacion;
	Reloj RtimeAttack;
	
	private Tiempo TiempoApagalo;
	
	Fondo FondoAcumula;


	MostrarPuntuacion MmuestraPuntuacion;
	
	
boolean bPractica = false;
int AcumulaTotalEspecialesUnColor = 0;
int AcumulaTotalEspecialesEstrella = 0;
int AcumulaTotalEspecialesx2 = 0;
int AcumulaTotalEspecialesMasTiempo = 0;
int AcumulaTotalEspecialesLucesFuera = 0;
int AcumulaTotalEspecialesQuitaPuntos = 0;
int AcumulaTotalEspecialesAleatorios = 0;
int AcumulaTotalCombosFallados = 0;
boolean bSinFallos = false;
int AcumulaTotalCombosSinFallar = 0;
	

int ApagaloTotalEspecialesUnColor = 0;
int ApagaloTotalEspecialesEstrella = 0;
int ApagaloTotalEspecialesx2 = 0;
int ApagaloTotalEspecialesMasTiempo = 0;
int ApagaloTotalEspecialesLucesFuera = 0;
int ApagaloTotalEspecialesQuitaPuntos = 0;
int ApagaloTotalEspecialesAleatorios = 0;
int ApagaloTotalCombosFallados = 0;
int ApagaloTotalCombosSinFallar = 0;
	
	enum modojuego {
		AcumulaPuntos,
		Retos,
		Apagalo,
		EncuentraColor,
		ContraColor
	}


/**
 * Scores the bulbs picked for the current combination, counting up to five positions. Mismatches
 * cost 10 seconds; matches award points and seconds. Special item bulbs in third, fourth or fifth
 * place then adjust those values. Every selected bulb is switched back on at the end, whatever the
 * outcome.
 */
void	ResultadoCombinaciones(){
	int Primero = -1;
	int Segundo = -1;
	int Tercero = -1;
	int Cuarto = -1;
	int Quinto = -1;
	int i=0;
	
	boolean Error = false;
	
	// When several bulbs claim the same position, the one with the highest index wins.
	for (i=0;i<bombilla.length;i++){
		if ( bombilla[i].isPrimeroComb() ) Primero = i;
		if ( bombilla[i].isSegundoComb() ) Segundo = i;
		if ( bombilla[i].isTerceroComb() ) Tercero = i;
		if ( bombilla[i].isCuartoComb() ) Cuarto = i;
		if ( bombilla[i].isQuintoComb() ) Quinto = i;
	}
	if (Primero >= 0){
		// A lone first pick is not scored; the bulb is just switched back on.
		if ( Segundo < 0 )		bombilla[Primero].setEncendido();
		else{
			// Bombilla sobre la que se muestran los puntos y segundos obtenidos
			int Ultimo = 0;
			int Puntos = 0;
			float Segundos = 0;
			// The first two picks must match exactly. An Item bulb is accepted as a wildcard only
			// from the third position on.
			if ( bombilla[Primero].ColorSelec != bombilla[Segundo].ColorSelec ){
				bombilla[Primero].setMal();
				bombilla[Segundo].setMal();
				Ultimo = Segundo;
				Segundos = -10.0f;
				Error = true;
			}else{
				// Points for two bulbs are set only when no third pick exists. With a longer
				// chain, the later blocks overwrite Puntos, Segundos and Ultimo.
				if ( Tercero < 0 ){
					bombilla[Primero].setBien();
					bombilla[Segundo].setBien(); 
					VibrarCombinacionCorrecta();
					if ( ModoJuego == modojuego.AcumulaPuntos ){					
						Segundos += 0.4f;
					}
					
					EjecutarSonidos("Combinacion2");
					Ultimo = Segundo;
					Puntos = 10;
				}
			}
		
			if ( Tercero >=0 ){
				// If the first bulb is already marked wrong, every later position also fails. A
				// single mismatch therefore marks the whole chain wrong.
				if ( !bombilla[Primero].isMal() && ( ( bombilla[Primero].ColorSelec == bombilla[Tercero].ColorSelec ) || bombilla[Tercero].ColorIgual( colours.colores.Item ) ) ){
					// Points for three bulbs apply only when the chain stops here; a fourth pick
					// replaces them.
					if ( Cuarto < 0 ){
						bombilla[Primero].setBien();
						bombilla[Segundo].setBien(); 					
						bombilla[Tercero].setBien();
						
						VibrarCombinacionCorrecta();
						
						if ( ModoJuego == modojuego.AcumulaPuntos ){
							Segundos = 0.6f;							
						}
						if ( !bombilla[Tercero].ColorIgual( colours.colores.Item ) )
							EjecutarSonidos("Combinacion3");
						Puntos = 30;
						Ultimo = Tercero;
					}
				}else{
					bombilla[Primero].setMal();
					bombilla[Segundo].setMal();
					bombilla[Tercero].setMal();
					Ultimo = Tercero;
					Segundos = -10.0f;
					Error = true;
				}
			}
			if ( Cuarto >=0 ){
				if ( !bombilla[Primero].isMal() && ( ( bombilla[Primero].ColorSelec == bombilla[Cuarto].ColorSelec ) || bombilla[Cuarto].ColorIgual( colours.colores.Item ) ) ){
					if ( Quinto < 0 ){
						bombilla[Primero].setBien();
						bombilla[Segundo].setBien(); 					
						bombilla[Tercero].setBien();
						bombilla[Cuarto].setBien();
						VibrarCombinacionCorrecta();
						if ( ModoJuego == modojuego.AcumulaPuntos ){
							Segundos = 1.0f;							
						}
						if ( !bombilla[Cuarto].ColorIgual( colours.colores.Item ) )
							EjecutarSonidos("Combinacion4");
						Ultimo = Cuarto;
						Puntos = 60;
					}
				}else{
					bombilla[Primero].setMal();
					bombilla[Segundo].setMal();
					bombilla[Tercero].setMal();
					bombilla[Cuarto].setMal();
					Ultimo = Cuarto;
					Segundos = -10.0f;
					Error = true;
				}
			}
			// A fifth pick is marked correct with no colour check of its own. It earns the same 60
			// points and 1 second as four bulbs.
			if ( Quinto >=0 ){
				bombilla[Primero].setBien();
				bombilla[Segundo].setBien(); 
				bombilla[Tercero].setBien();
				bombilla[Cuarto].setBien(); 
				bombilla[Quinto].setBien();
			
				VibrarCombinacionCorrecta();
				if ( ModoJuego == modojuego.AcumulaPuntos )		{
					Segundos = 1.0f;
				}
				Ultimo = Quinto;
				Puntos = 60;
			}
				
			// A failed chain leaves Puntos at 0, so items are only applied to successful
			// combinations.
			if ( Puntos != 0 ){
				// Cuenta los especiales de las bombillas de tipo Item usadas en la combinacion
				int nInterrogante = 0;
				int nPorDos = 0;
				int nSuperPuntos = 0;
				int nReloj = 0;
				int nRestaPuntos = 0;
				int nUnColor = 0;
				int nLucesFuera = 0;
				boolean bEncontrado = false;
				if ( (Tercero>=0) && (bombilla[Tercero].ColorIgual( colours.colores.Item ) ) ) {
					if ( bombilla[Tercero].bInterrogante ) nInterrogante++;
					if ( bombilla[Tercero].ItemIgual( colours.item.PorDos ) ) nPorDos++;
					if ( bombilla[Tercero].ItemIgual( colours.item.SuperPuntos ) ) nSuperPuntos++;
					if ( bombilla[Tercero].ItemIgual( colours.item.Reloj ) ) nReloj++;
					if ( bombilla[Tercero].ItemIgual( colours.item.RestaPuntos ) ) nRestaPuntos++;
					if ( bombilla[Tercero].ItemIgual( colours.item.UnColor ) ) nUnColor++;
					if ( bombilla[Tercero].ItemIgual( colours.item.LucesFuera ) ) nLucesFuera++;
					bEncontrado = true;
				}
				if ( (Cuarto>=0) && (bombilla[Cuarto].ColorIgual( colours.colores.Item ) ) ) {
					if ( bombilla[Cuarto].bInterrogante ) nInterrogante++;
					if ( bombilla[Cuarto].ItemIgual( colours.item.PorDos ) ) nPorDos++;
					if ( bombilla[Cuarto].ItemIgual( colours.item.SuperPuntos ) ) nSuperPuntos++;
					if ( bombilla[Cuarto].ItemIgual( colours.item.Reloj ) ) nReloj++;
					if ( bombilla[Cuarto].ItemIgual( colours.item.RestaPuntos ) ) nRestaPuntos++;
					if ( bombilla[Cuarto].ItemIgual( colours.item.UnColor ) ) nUnColor++;
					if ( bombilla[Cuarto].ItemIgual( colours.item.LucesFuera ) ) nLucesFuera++;
					bEncontrado = true;			
				}
					
				if ( (Quinto>=0) && (bombilla[Quinto].ColorIgual( colours.colores.Item ) ) ) {
					if ( bombilla[Quinto].bInterrogante ) nInterrogante++;
					if ( bombilla[Quinto].ItemIgual( colours.item.PorDos ) ) nPorDos++;
					if ( bombilla[Quinto].ItemIgual( colours.item.SuperPuntos ) ) nSuperPuntos++;
					if ( bombilla[Quinto].ItemIgual( colours.item.Reloj ) ) nReloj++;
					if ( bombilla[Quinto].ItemIgual( colours.item.RestaPuntos ) ) nRestaPuntos++;
					if ( bombilla[Quinto].ItemIgual( colours.item.UnColor ) ) nUnColor++;
					if ( bombilla[Quinto].ItemIgual( colours.item.LucesFuera ) ) nLucesFuera++;
					bEncontrado = true;	
				}
					
				if (bEncontrado){
					// Negative items pick the bad sound, even if other items in the same chain add
					// points.
					boolean bRestamos = ( nRestaPuntos > 0 ) || ( nLucesFuera > 0 );
					
					if ( nInterrogante>0 ){
						if ( ModoJuego == modojuego.AcumulaPuntos ){
							AcumulaTotalEspecialesAleatorios+=nInterrogante;
						}else
							if ( ModoJuego == modojuego.Apagalo )
								ApagaloTotalEspecialesAleatorios+=nInterrogante;
					}
					if ( nRestaPuntos > 0 ){
						if ( ModoJuego == modojuego.AcumulaPuntos ){ 
							AcumulaTotalEspecialesQuitaPuntos+=nRestaPuntos;
						}else 
							if ( ModoJuego == modojuego.Apagalo )
								ApagaloTotalEspecialesQuitaPuntos+=nRestaPuntos;
						// This replaces the base points instead of adding to them, e.g. one
						// RestaPuntos item gives -50.
						Puntos = nRestaPuntos * -50; 
					}
					if ( nSuperPuntos > 0 ) {
						if ( ModoJuego == modojuego.AcumulaPuntos ) 
							AcumulaTotalEspecialesEstrella+=nSuperPuntos;
						else	if ( ModoJuego == modojuego.Apagalo )
								ApagaloTotalEspecialesEstrella+=nSuperPuntos;
						// Stars add on top of any RestaPuntos penalty, e.g. one of each gives -50
						// + 100 = 50.
						Puntos += nSuperPuntos * 100;							
					}
						
					if ( nPorDos > 0 ) {
						if ( ModoJuego == modojuego.AcumulaPuntos ) 
							AcumulaTotalEspecialesx2+=nPorDos;
						else	if ( ModoJuego == modojuego.Apagalo )
								ApagaloTotalEspecialesx2+=nPorDos;
						// The multiplier is nPorDos * 2, not 2 raised to nPorDos. Two x2 items
						// give x4, three give x6. It also multiplies negative totals.
						Puntos *= nPorDos * 2;	
					}
					if ( nReloj > 0 ){
						if ( ModoJuego == modojuego.AcumulaPuntos ) {
							AcumulaTotalEspecialesMasTiempo+=nReloj;									
							// Replaces the base seconds: 10 per clock in AcumulaPuntos and 100 per
							// clock in Apagalo.
							Segundos = nReloj * 10;}
						else	if ( ModoJuego == modojuego.Apagalo ) {
							Segundos = nReloj * 100;
							ApagaloTotalEspecialesMasTiempo+=nReloj;}
					}
					if ( nLucesFuera > 0 )
					{ if ( ModoJuego == modojuego.AcumulaPuntos ) { 
							AcumulaTotalEspecialesLucesFuera+=nLucesFuera;
						}
						else if	( ModoJuego == modojuego.Apagalo ) { 
									ApagaloTotalEspecialesLucesFuera+=nLucesFuera;	}							
						for ( int k=0;k<bombilla.length;k++){ 
							bombilla[k].setLucesFuera();
						}
					}
					if ( bRestamos )
						{
						EjecutarSonidos("Combinacion5Mala");
						
					}else	EjecutarSonidos("Combinacion5Buena");
				}
				
				// Takes the first free points sprite that accepts the value. If none is free, the
				// points are dropped without notice.
				if ( Puntos != 0 ){
					int j=0;
					boolean bActivado = false;
					while ( !bActivado && j<TPuntos.length ){
						if ( TPuntos[j].isDisponible() ){
							bActivado = TPuntos[j].setActivo( Puntos, bombilla[Ultimo] );
						}
						j++;
					}
					FondoAcumula.AvisoAcierto();
				}
				
				if ( nUnColor > 0 ){
					if ( ModoJuego == modojuego.AcumulaPuntos ) 
						AcumulaTotalEspecialesUnColor+=nUnColor;
					else	if ( ModoJuego == modojuego.Apagalo )
							ApagaloTotalEspecialesUnColor+=nUnColor;
					SetResetColores();
					for ( int k=0;k<bombilla.length;k++){
						if ( ModoJuego == modojuego.AcumulaPuntos ){
							if ( !bombilla[k].isEncencido() ) bombilla[k].setEncendido();
							// Every bulb takes the colour of the first pick. In Apagalo, only
							// bulbs that are still lit are recoloured.
							bombilla[k].setUnColor( bombilla[Primero].ColorSelec );
							bombilla[k].CambiarColor();
							// Passes the first bulb each iteration, so the same colour is added
							// once per bulb.
							SetAddColores( bombilla[Primero] );
						}
						if ( ModoJuego == modojuego.Apagalo && bombilla[k].isEncencido() ){
							bombilla[k].setUnColor( bombilla[Primero].ColorSelec );
							bombilla[k].CambiarColor();
							SetAddColores( bombilla[Primero] );
						}
					}
				}
				
				// Practice games never count toward achievements. The checks run on every
				// combination once a total reaches 25, so PrepararLogros may be called repeatedly.
				if (!bPractica){
					if ( ModoJuego == modojuego.AcumulaPuntos ){
						if ( AcumulaTotalEspecialesUnColor >= 25 ) PrepararLogros("Acumula25EspecialesUnColor");
						if ( AcumulaTotalEspecialesEstrella >= 25 ) PrepararLogros("Acumula25EspecialesEstrella");
						if ( AcumulaTotalEspecialesx2 >= 25 ) PrepararLogros("Acumula25Especialesx2");
						if ( AcumulaTotalEspecialesMasTiempo >= 25 ) PrepararLogros("Acumula25EspecialesMasTiempo");
						if ( AcumulaTotalEspecialesLucesFuera >= 25 ) PrepararLogros("Acumula25EspecialesLucesFuera");
						if ( AcumulaTotalEspecialesQuitaPuntos >= 25 ) PrepararLogros("Acumula25EspecialesQuitaPuntos");
						if ( AcumulaTotalEspecialesAleatorios >= 25 ) PrepararLogros("Acumula25EspecialesAleatorios");
					}
					else if ( ModoJuego == modojuego.Apagalo ) {
						if ( ApagaloTotalEspecialesUnColor >= 25 ) PrepararLogros("Apagalo25EspecialesUnColor");
						if ( ApagaloTotalEspecialesEstrella >= 25 ) PrepararLogros("Apagalo25EspecialesEstrella");
						if ( ApagaloTotalEspecialesx2 >= 25 ) PrepararLogros("Apagalo25Especialesx2");
						if ( ApagaloTotalEspecialesMasTiempo >= 25 ) PrepararLogros("Apagalo25EspecialesMasTiempo");
						if ( ApagaloTotalEspecialesLucesFuera >= 25 ) PrepararLogros("Apagalo25EspecialesLucesFuera");
						if ( ApagaloTotalEspecialesQuitaPuntos >= 25 ) PrepararLogros("Apagalo25EspecialesQuitaPuntos");
						if ( ApagaloTotalEspecialesAleatorios >= 25 ) PrepararLogros("Apagalo25EspecialesAleatorios");
					}
				}
			}
			
			if ( Segundos!= 0 ){
				float ValorSegundos = Segundos;
				
				int j=0;
				boolean bEncontrado = false;
				// In Apagalo only gained time is shown; penalties still trigger the failure
				// feedback below.
				if ( ( (ModoJuego == modojuego.AcumulaPuntos) || ( ( ModoJuego == modojuego.Apagalo ) && ValorSegundos > 0 ) ) ){			
				while ( !bEncontrado && j<TSegundos.length ){
								if ( TSegundos[j].isDisponible() ){
									bEncontrado = TSegundos[j].setActivo( ValorSegundos, bombilla[Ultimo]);
									
								}
								j++;
				}		
							
				}
				// Only a mismatch sets a negative value (-10), so this branch is the failure path.
				if ( ValorSegundos < 0 )
				{
					VibrarPierdeVida();
					EjecutarSonidos("Fallo");
					FondoAcumula.AvisoFallo();					
					
					if ( ModoJuego == modojuego.Apagalo){
						// In Apagalo, the bulbs involved in a failed chain are switched back on.
						for (int u=0; u<bombilla.length; u++ ){
							if ( bombilla[u].isMal() ){
								bombilla[u].setEncendido();
							}
						}
					}
				}
			}         
		}
		
		// bSinFallos is set true on the first error and never reset here. After one failure, the
		// no-miss combo counters stop growing.
		if ( Error ) 
		{
			bSinFallos = true;
			
			if (!bPractica){
				if ( ModoJuego == modojuego.AcumulaPuntos ){
					AcumulaTotalCombosFallados++;
					if ( AcumulaTotalCombosFallados >= 100) PrepararLogros("Acumula100CombosFallados"); 
						
					// Streak achievements are checked only when an error happens, using the count
					// reached before it.
					if ( AcumulaTotalCombosSinFallar >= 50) 
						PrepararLogros("Acumula50CombosSinFallar");
					if ( AcumulaTotalCombosSinFallar >= 100) 
						PrepararLogros("Acumula100CombosSinFallar");
					if ( AcumulaTotalCombosSinFallar >= 500) 
						PrepararLogros("Acumula500CombosSinFallar");
					
				}
				else if ( ModoJuego == modojuego.Apagalo ) {
					ApagaloTotalCombosFallados++;
					if ( ApagaloTotalCombosFallados >= 100) PrepararLogros("Apagalo100CombosFallados");						
					if ( ApagaloTotalCombosSinFallar >= 50) 
						PrepararLogros("Apagalo50CombosSinFallar");
					if ( ApagaloTotalCombosSinFallar >= 100) 
						PrepararLogros("Apagalo100CombosSinFallar");
					if ( ApagaloTotalCombosSinFallar >= 500) 
						PrepararLogros("Apagalo500CombosSinFallar");
				}
			}
		}
		if ( !bSinFallos ){
			if ( ModoJuego == modojuego.AcumulaPuntos ) AcumulaTotalCombosSinFallar++;
				else if ( ModoJuego == modojuego.Apagalo) ApagaloTotalCombosSinFallar++;
		}
	}
		
	for ( int i1 = 0; i1<bombilla.length; i1++ ){
		if ( bombilla[i1].isSeleccionado() ) bombilla[i1].setEncendido();
	}
}
	
	/**
	 * Shifts the bank one place toward index 0, dropping the oldest entry, and puts nuevoItem
	 * last. An empty bank keeps nothing.
	 */
	public void ActualizarBancoItems( byte nuevoItem ) {
		int i=0;
		for (i=0; i<BancoItems.length; i++)
		{
			if ( i < BancoItems.length -1 )
				BancoItems[i] = BancoItems[i+1];
			else {
				BancoItems[i] = nuevoItem;
			}
		}
	}
	
	/**
	 * Moves the score and time sprites each frame and applies them when they reach their target.
	 * Nothing runs while paused.
	 */
	void ActualizaPuntosyTiempo(){
		if ( !PausaActivada ) {
			for ( int i=0;i<TPuntos.length;i++){
				TPuntos[i].Update( Tpuntuacion );
				
				// While the score screen is active, sprites still move but their values are not
				// applied.
				if (!MmuestraPuntuacion.isActivado())
					if ( !TPuntos[i].isDisponible() ){
						if ( TPuntos[i].isColision( Tpuntuacion ) ) {
						
							iPuntuacion += TPuntos[i].CuantosPuntos();
							// The score is clamped at zero, so penalties cannot make it negative.
							if ( iPuntuacion < 0 ){ iPuntuacion = 0; }
							
							Tpuntuacion.Text(iPuntuacion);
							
						}
					}
			}
			
			for ( int i=0;i<TSegundos.length;i++){
				TSegundos[i].Update( RtimeAttack.TtimeAttack );
				
				if (!MmuestraPuntuacion.isActivado())
					if ( !TSegundos[i].isDisponible() ){
						if ( TSegundos[i].isColision( RtimeAttack.TtimeAttack ) ) {
						
							if ( ModoJuego == modojuego.AcumulaPuntos ){
								if ( TSegundos[i].positivo ){ 
									RtimeAttack.PonerTiempo(TSegundos[i].CuantosSegundos() );
								}else
									{RtimeAttack.QuitarTiempo( TSegundos[i].CuantosSegundos() );
									}								
							}else 
								if ( ModoJuego == modojuego.Apagalo){ 
									// Apagalo converts the float seconds to int, so fractions are
									// truncated. It also restarts the Apagalo timer on every hit.
									RtimeAttack.PonerTiempoApagalo( (int) TSegundos[i].CuantosSegundos() );
									TiempoApagalo.Reset();
								}	
						}
					}
			}
			
		}
		
	}
	
}
