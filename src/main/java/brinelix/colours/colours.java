/*
 * Runs one tile of a colour-matching game through a lifecycle: it waits, fades in from the white
 * tile to a colour or item, stays lit until touched or until its item timer expires, and is chosen
 * once outside code gives it a position from 1 to 5. It then shows a right or wrong mark and fades
 * back to white; the Apagado step picks the next colour and restarts the wait. Each frame,
 * onManagedUpdate advances the Tiempo timers, runs the handler of any timer whose Disparo flag is
 * set, and then applies the per-state alpha or scale animation. The tile shares state with
 * MainActivity: it registers and removes itself through SetAddColores and SetRemoveColores, reads
 * the shared item bank and the pause and colour-blind flags, and keeps a colour-blind overlay in
 * step with its own tile.
 */
package brinelix.colours;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class colours extends spriteAnimado {
	
	/**
	 * Lifecycle states; Status moves Apagando → Apagado → Encendiendo → Encendido →
	 * PosibleSeleccionado → Seleccionado → Bien or Mal → Apagando, with CambioColor used only to
	 * let an expired item be switched off.
	 */
	enum estado {
		Comienzo,
		Encendido,
		Encendiendo,
		PosibleSeleccionado,
		Seleccionado,
		Bien,
		Mal,
		Apagando,
		Apagado,
		CambioColor
	}
	
	enum tipo {
		Apagalo,
		TimeAtack,
		Otros
	}
	
	enum item {
		UnColor,
		PorDos,
		LucesFuera,
		SuperPuntos,
		RestaPuntos,
		Reloj
	}

	
	/**
	 * Item and Interrogante count as equal in ColorIgual; Blanco marks a tile that is off.
	 */
	public enum colores {
		Verde,
		Rojo,
		Azul,
		Amarillo,
		Naranja,
		Rosa,
		Violeta,
		Blanco,
		Interrogante,
		Item	
	}
	
	
	/**
	 * Starts at Comienzo because Apagar only accepts that state and Bien, Mal and CambioColor, so
	 * the constructor's call can begin the first fade-out.
	 */
	estado Status = estado.Comienzo;
	public colores ColorSelec = colores.Rojo;
	Color ColorMeta;
	tipo Tipo = tipo.Otros;
	public item ItemSelec = item.PorDos;
	boolean bUnColor = false;
	boolean Aumenta = false;
	boolean bLucesFuera = false;
	boolean bSiguienteEspecial = false;
	private boolean Acelera = false;
	/**
	 * 0 means no position; the PosibleSeleccionado state waits until outside code sets 1 to 5.
	 */
	int posicionseleccionado = 0;
	int posicioncombinacion = 0;

	/**
	 * One-based tile numbers for colours; queColor subtracts one before loading, and adding
	 * TotalColores moves to the preselected row.
	 */
	public final byte Rojo = 1;
	public final byte Naranja = 2;
	public final byte Amarillo = 3;
	public final byte Verde = 4;
	public final byte Azul = 5;
	public final byte Violeta = 6;
	public final byte Rosa = 7;
	public final byte TotalColores = 7;
	public final byte Item = 15;
	public final byte TotalItems = 7;
	public final byte Interrogante = 22;
	public final byte Blanco = 28;
	public final byte Corazon = 14;
	
	/**
	 * Item tile numbers that queItem returns and CambiarItem loads as they are, with no decrement.
	 */
	public final byte UnColor = 15;
	public final byte PorDos = 16;
	public final byte LucesFuera = 17;
	public final byte SuperPuntos = 18;
	public final byte RestaPuntos = 19;
	public final byte Reloj = 20;

	
	/**
	 * Signed step for the pulse of a selected item; its sign flips at each bound.
	 */
	float scaleItemSelec=0.025f;
	boolean primeravez = true;
	boolean bPausa=false;
	boolean bPausaApagaLuces=false;
	/**
	 * Last values read from getTiempoTimeAttack; Resume builds new timers from them after a pause.
	 */
	float Contador=0;
	float ContadorApagaluces=0;
	boolean bdaltonicos=false;
	public boolean bInterrogante = false;

	
	boolean bSiguienteInterrogante=false;
	
	/**
	 * Offset from 0 to 69 that TiempoAleatorio rotates; setColor adds it to the random colour
	 * roll.
	 */
	int AntiBugColor=0;
	
	/**
	 * Right or wrong mark (tile 1 or 0) and the colour-blind overlay, both drawn above this
	 * sprite.
	 */
	spriteAnimado resultado;
	spriteAnimado daltonicos;
	
	private Tiempo TiempoEspera;
	private Tiempo TiempoBienMal;
	private Tiempo TiempoItem;
	private Tiempo TiempoLucesFuera;
	private Tiempo TiempoAccionLuces;
	Tiempo TiempoAleatorio;

	public colours(CreadorImagen recurso,CreadorImagen recurso2, CreadorImagen recurso3 ,float x, float y,MainActivity c) {
		super(recurso,x, y, c);
		
		setZIndex(5);
		
		// Moves x and y to this sprite's centre so both overlays, aligned near 0.5, sit over it.
		x+=getWidth()/2;
		y+=getHeight()/2;
		
		resultado = new spriteAnimado(recurso2,x, y,c);
		resultado.Alineado(0.49f, 0.535f);
		resultado.setZIndex(7);
		resultado.setVisible(false);
		
		daltonicos = new spriteAnimado(recurso3,x, y,c);
		daltonicos.Alineado(0.5f, 0.5f);
		daltonicos.setZIndex(6);
		daltonicos.setVisible(false);
			
		c.mMainScene.sortChildren();
		
		TiempoEspera = new Tiempo(1);
		TiempoBienMal = new Tiempo(500);
		TiempoItem = new Tiempo(5000);
		TiempoLucesFuera = new Tiempo (5000);
		TiempoAccionLuces = new Tiempo(5);
		
		c.mMainScene.registerTouchArea(this);

		// Status is Comienzo here, so this starts the first fade to white; setApagado then picks a
		// colour and starts the wait.
		Apagar();
		
		primeravez = true;
		
		TiempoAleatorio = new Tiempo(100);
		TiempoAleatorio.Enabled(true);
	
	}
	
	
	@Override
	protected void onManagedUpdate(float secondsElapsed) {
		
		// While paused, the item timer and the lights-out timers are not advanced, so they cannot
		// fire.
		if(!bPausa) {
			if(TiempoItem!= null) {
				TiempoItem.Incremento();
				Contador = TiempoItem.getTiempoTimeAttack();
				if(TiempoItem.Disparo)TiempoItemDisparo();}
		}
		if(!bPausaApagaLuces) {
			if(TiempoLucesFuera!= null) {
				TiempoLucesFuera.Incremento();
				ContadorApagaluces= TiempoLucesFuera.getTiempoTimeAttack();
				if(TiempoLucesFuera.Disparo)TiempoLucesFueraDisparo();}
			
			if(TiempoAccionLuces!= null) {
				TiempoAccionLuces.Incremento();
				if(TiempoAccionLuces.Disparo)TiempoAccionLucesDisparo();
			}
		}
		
		if(TiempoAleatorio!= null) {
			TiempoAleatorio.Incremento();
			if(TiempoAleatorio.Disparo)TiempoAleatorioDisparo();
			}
		if(TiempoEspera!= null) {
			TiempoEspera.Incremento();
			if(TiempoEspera.Disparo)TiempoEsperaDisparo();}
		if(TiempoBienMal!= null) {
			TiempoBienMal.Incremento();
			if(TiempoBienMal.Disparo)TiempoBienMalDisparo();}
		
		if(isDaltonicoEncender()) daltonicos.setVisible(true);
		if(isDaltonicoApagar()) daltonicos.setVisible(false);
		
		switch(Status) {
		case Encendido:
			break;
		case Encendiendo:
			float alfaE = getAlpha();
			// Fade-in has two phases: dim the white tile to 0.6 alpha, swap to the chosen tile,
			// then raise alpha to 1.
			if (getCurrentTileIndex()==Blanco) {
				if(alfaE<=0.6f)alfaE=0.6f;
				else alfaE=alfaE-0.1f;
				setAlpha(alfaE);
				// Exact equality holds only on the frame where the clamp assigns 0.6f; e.g. 0.9,
				// 0.8, 0.7, about 0.6, then clamped to 0.6 and the swap happens.
				if(alfaE==0.6f) {
					if(ColorSelec!=colores.Item) CambiarColor();
					else CambiarItem(ItemSelec);
				}
			}
			else {
				if(alfaE>=1f)alfaE=1f;
				else alfaE=alfaE+0.1f;
				setAlpha(alfaE);
				// Item tiles turn lit at once, without waiting for full alpha.
				if(alfaE == 1 || ColorIgual(colores.Item)) setEncendido();
			}
			break;
		case Apagando:
			alfaE = getAlpha();
			// Mirrors the fade-in: dim the colour to 0.6, swap to the white tile (which has no
			// overlay), then brighten to 1 and finish in setApagado.
			if (ColorSelec != colores.Blanco) {
				if(alfaE<=0.6f)alfaE=0.6f;
				else alfaE=alfaE-0.1f;
				setAlpha(alfaE);
				if(alfaE==0.6f) {
					ColorSelec = colores.Blanco;
					CambiarColor();
					bdaltonicos=false;
				}
			}
			else {
				if(alfaE>=1f)alfaE=1f;
				else alfaE=alfaE+0.1f;
				setAlpha(alfaE);
				if(alfaE==1f) {
					setApagado();
				}
			}
			break;
			
		case Apagado:
			break;
		case PosibleSeleccionado:
			// Only outside code setting a position from 1 to 5 moves a touched tile on to
			// Seleccionado.
			if (isPrimero() || isSegundo() || isTercero() || isCuarto() || isQuinto()) {
				Seleccionado();
			}
			break;
		case Seleccionado:
			// selected items pulse between scale 1.0 and 1.075
			if(ColorIgual(colores.Item)) {
				float scaleActual = getScaleX();
				if (scaleItemSelec>0) {
					if (scaleActual<1.075f) scaleActual +=scaleItemSelec;
					else { scaleItemSelec *= -1; scaleActual = 1.075f; }
				}
				else {
					if (scaleActual>1f) scaleActual +=scaleItemSelec;
					else { scaleItemSelec *= -1; scaleActual = 1f; }
				}
				setScale(scaleActual);
			}
			
			break;
		case Bien:
		case Mal:
			// Only items animate here: they grow by 0.005 up to 1.4 and fade by 0.02 to 0.3, then
			// switch off; colour tiles wait for TiempoBienMal.
			if(ColorIgual(colores.Item)) {
			float scaleActual = getScaleX();
			float alfa = getAlpha();
			
				if(scaleActual < 1.4f) scaleActual+=0.005f;
				else scaleActual = 1.4f;
			setScale(scaleActual);
			
				if(alfa > 0.3f) {
					alfa -= 0.02f;
				}
				else {
					alfa = 0.3f;
					Apagar();
				}
			setAlpha(alfa);
			}
			break;
		case CambioColor:
			break;
		case Comienzo:
			break;
		default:
			break;
		
	}
		
		super.onManagedUpdate(secondsElapsed);

	}
	
	
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// On finger release, and only when the game is neither paused nor in the start countdown,
		// a lit tile becomes a candidate and a selected tile sets Acelera; the event is consumed
		// in both cases.
		switch(pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_UP:
			if(!main.PausaActivada && !main.tCuentaAtras.TiempoComienzoPartida.Enabled())	
			{	if(isEncencido())	
					PosibleSeleccionado(); 
				else if (isSeleccionado()) 		
					Acelera=true;
				return true;
			}
			else 
				return false;
		}
		
	return false;
	}

	
	/**
	 * Other states ignore the call, so the timer and the item fade can both call it without
	 * restarting a fade already under way.
	 */
	public void Apagar() {
		if(Status == estado.Mal || Status == estado.Bien || Status == estado.Comienzo || Status == estado.CambioColor) {
		
		setScale(1.0f);	
		Status = estado.Apagando;
		setColor(1,1,1,getAlpha());
		daltonicos.setColor(1,1,1,getAlpha());
		// Removes the tile from the main list of shown colours; setColor adds it again when a new
		// colour is accepted.
		main.SetRemoveColores(this);
		Acelera=false;
		bdaltonicos = false;
		}
	}

	public void Seleccionado() {
		if(Status == estado.PosibleSeleccionado) {
			// CambiarColor runs while Status is still PosibleSeleccionado, so queColor loads the
			// preselected row; an Interrogante shows its hidden item instead.
			if(!ColorIgual(colores.Item)) CambiarColor();
			else if(ColorSelec == colores.Interrogante) {
				CambiarItem(ItemSelec);
				bInterrogante = true;
			}
		Status = estado.Seleccionado;
		}
	}
	
	private void PosibleSeleccionado() {
		if (Status == estado.Encendido) {
		Status = estado.PosibleSeleccionado;
		// Stopping the item timer keeps a touched item from expiring while it is being chosen.
		TiempoItem.Enabled(false);
		}
	}
	
	public void TiempoEsperaDisparo(){
		TiempoEspera.Disparo=false;
		TiempoEspera.Enabled(false);
		Status = estado.Encendiendo;
	}
	
	public void TiempoBienMalDisparo(){
		TiempoBienMal.Disparo=false;
		TiempoBienMal.Enabled(false);
		resultado.setVisible(false);
		
		// Item tiles may already have switched themselves off through the fade, so the call
		// depends on the state.
		if (isMal() || isBien()) Apagar();
	}
	
	public void TiempoItemDisparo() {
		TiempoItem.Disparo=false;
		TiempoItem.Enabled(false);
		
		if(isEncencido()) {
			// CambioColor is the only state that lets Apagar act on a lit tile.
			Status = estado.CambioColor;
			Apagar();
		}
	}
	

	
	
	private void TiempoLucesFueraDisparo() {
		TiempoLucesFuera.Disparo=false;
		TiempoLucesFuera.Enabled(false);
		TiempoAccionLuces.Enabled(false);
		TiempoAccionLuces.Disparo = false;
		setColor(1,1,1,getAlpha());
		daltonicos.setColor(1,1,1,1);
	}
	
	private void TiempoAccionLucesDisparo() {
		float r = getRed();
		float g = getGreen();
		float b = getBlue();
		
		
		// Lights-out tint: with bLucesFuera set it darkens by 0.01 a step until red is 0.1 or
		// less, then brightens to 0.3 or more and flips back, so it cycles between these bounds.
		if(!bLucesFuera) {
			r+=0.01f;
			g+=0.01f;
			b+=0.01f;
			if (r>1)  {
				r=1;
				g=1;
				b=1;
			}
		// getRed reads the tint from before this step's setColor, so the flip happens one step
		// after the threshold is crossed.
		if(getRed()>=0.3 ) {
			TiempoAccionLuces.Disparo = false;
			bLucesFuera = true;
		}
		}
		else {
			r-=0.01f;
			g-=0.01f;
			b-=0.01f;
			if (r<0) 
			{ 
				r=0;
				g=0;
				b=0;
			}
		if(getRed()<=0.1f) {
			TiempoAccionLuces.Disparo = false;
			bLucesFuera = false;
		}
		}
		
		setColor(r,g,b,getAlpha());
		// The overlay's alpha follows the red value, so its symbol dims along with the tint.
		daltonicos.setColor(r,g,b,getRed());
	}
	
	public void setApagalo() {
		resultado.setPosition(getX()+getWidth()/2, getY()+getHeight()/2);
		resultado.Alineado(0.49f, 0.535f);
		Tipo = tipo.Apagalo;
	}
	
	private byte queColor(){
		byte num=Rojo;
		switch (ColorSelec) {
		case Rojo:
			num= Rojo;
			break;
		case Naranja:
			num= Naranja;
			break;
		case Amarillo:
			num= Amarillo;
			break;
		case Verde:
			num= Verde;
			break;
		case Azul:
			num= Azul;
			break;
		case Violeta:
			num= Violeta;
			break;
		case Rosa:
			num= Rosa;
			break;
		case Item:
			num= Item;
			break;
		case Interrogante:
			num=Interrogante;
			break;
		case Blanco:
			num= Blanco;
			break;
		default:
			break;
		
		}
		// tile indices are zero-based; preselected colours use the next row of tiles
		if (!ColorIgual(colores.Blanco)) num--;
		// Example: Azul is 5, the decrement gives 4, and a preselected tile gets 11; Blanco stays
		// 28, and Item becomes 14.
		if (isPreseleccionado() && num<=7) num+=TotalColores; 
		
	return num;
	}
	
	private byte queItem(item It){
		byte num=RestaPuntos;
		switch (It) {
		case UnColor:
			num=UnColor;
			break;
		case PorDos:
			num= PorDos;
			break;
		case LucesFuera:
			num=LucesFuera;
			break;
		case SuperPuntos:
			num= SuperPuntos;
			break;
		case RestaPuntos:
			num= RestaPuntos;
			break;
		case Reloj:
			num=Reloj;
			break;
		default:
			break;
		
		}
		
	return num;
	}
	
	public  void CambiarColor(){
		byte num = queColor();
		cargarImagen(num);
		// Indices 0 to 6 are plain colours and 7 to 13 are the preselected row; both load the same
		// overlay symbol, e.g. 11 gives 4. White, item and question tiles clear bdaltonicos.
		if (num<TotalColores) {
			daltonicos.cargarImagen(num);
			bdaltonicos = true;
		}
		else if (num < 14) {
			daltonicos.cargarImagen(num - TotalColores);
			bdaltonicos = true;
		}
		else bdaltonicos = false;
	}
	
       
    void CambiarItem(item NuevoItem) {
    	cargarImagen(queItem(NuevoItem));
    	ItemSelec = NuevoItem;
    }

	
	public boolean isPrimero() {
		return ( posicionseleccionado==1);  
	}
	public boolean isSegundo() {
		return ( posicionseleccionado==2);  
	}
	public boolean isTercero() {
		return ( posicionseleccionado==3);  
	}
	public boolean isCuarto() {
		return ( posicionseleccionado==4);  
	}
	
	public boolean isQuinto() {
		return ( posicionseleccionado==5);  
	}
	
	/**
	 * Must run before setBien, which reads the combination position to decide on a special next
	 * tile.
	 */
	public void ConfirmarCombinacion() {
		posicioncombinacion = posicionseleccionado;
		posicionseleccionado = 0;
	}
	
	public boolean isPrimeroComb() {
		return ( posicioncombinacion==1);  
	}
	public boolean isSegundoComb() {
		return ( posicioncombinacion==2);  
	}
	public boolean isTerceroComb() {
		return ( posicioncombinacion==3);  
	}
	
	public boolean isCuartoComb() {
		return ( posicioncombinacion==4);  
	}
	
	public boolean isQuintoComb() {
		return ( posicioncombinacion==5);  
	}
	
	public boolean isPreseleccionado() {
		return ( Status ==estado.PosibleSeleccionado);  
	}
	
	public void setEncendido() {
		Status = estado.Encendido;
		setAlpha(1f);
		// Only items start the expiry timer; a colour tile reloads its tile here so the overlay
		// flag is set.
		if (ColorIgual(colores.Item)) TiempoItem.Enabled(true);
		else CambiarColor();
		setPosicionSeleccionado(0);
		bUnColor = false;
	}

	private void setApagado() {
		// The no-argument overload, not the tint setter: it picks and registers the next colour
		// before the tile goes off.
		setColor();
		if(ColorIgual(colores.Item)) {
			ItemSelec = setItem();
		}
        // In Apagalo mode, colour tiles stay off until outside code calls EsperaEnabled; item
        // tiles always restart.
        if (Tipo != tipo.Apagalo ||ColorIgual(colores.Item)) EsperaEnabled();
		
		Status = estado.Apagado;
	}
	
	public void setPosicionSeleccionado(int position){
			posicionseleccionado=position;
	}

	public void setBien() {	
		Status = estado.Bien;
		resultado.setVisible(true);
		resultado.cargarImagen(1);
		TiempoBienMal.Enabled(true);
		// A correct fourth place makes this tile's next colour the special Item.
		if (isCuartoComb())
		if (!ColorIgual(colores.Item))
		bSiguienteEspecial = true;
		setPosicionSeleccionado(0);
	}
	
	public void setMal() {
		Status = estado.Mal;
		resultado.setVisible(true);
		resultado.cargarImagen(0);
		TiempoBienMal.Enabled(true);
		setPosicionSeleccionado(0);
	}
	
	public boolean isMal() {
		return ( Status ==estado.Mal);  
	}

	public boolean isBien() {
		return ( Status ==estado.Bien);  
	}

	public colores setColor() {
		do {
			int ColorE;
			// Except on the first pick or a pending special, rolls 0 to 99 and makes the next tile
			// a question on 11, 33 or 55, which is 3 in 100.
			if ( !bSiguienteEspecial && !primeravez)
			{
				int Interr = 0;
				Interr = (int)(Math.random()*100);
				if (Interr == 11 || Interr == 33 || Interr == 55) bSiguienteInterrogante=true;
			}
		if ( bSiguienteEspecial == false && bSiguienteInterrogante == false) {
			// the rotating AntiBugColor offset spreads the random pick over the 7 colours
			int ColorAleatorio = (int) (Math.random()*70) + AntiBugColor;
			// Example: roll 65 with offset 12 gives 77, wrapped to 7, divided by 10 gives 0, so
			// Rojo.
			if (ColorAleatorio >= 70) ColorAleatorio -= 70;
			ColorE = ColorAleatorio/10;
		}
		else  {bSiguienteEspecial = false; ColorE=7;}
		if (bSiguienteInterrogante) ColorE = 8;
		bSiguienteInterrogante=false;
		switch(ColorE){
		case 0:
			ColorSelec = colores.Rojo;
			break;
		case 1:
			ColorSelec = colores.Naranja;
			break;
		case 2:
			ColorSelec = colores.Amarillo;
			break;
		case 3:
			ColorSelec = colores.Verde;
			break;
		case 4:
			ColorSelec = colores.Azul;
			break;
		case 5:
			ColorSelec = colores.Violeta;
			break;
		case 6:
			ColorSelec = colores.Rosa;
			break;
		case 7:
			ColorSelec = colores.Item;
			break;
		case 8:
			ColorSelec = colores.Interrogante;
			break;
		default:
			break;
		}
		}while(!main.SetAddColores(this));
		primeravez=false;
		return ColorSelec; 
	}
	
	private void TiempoAleatorioDisparo(){
		 TiempoAleatorio.Disparo = false;
		 // The timer's Disparo is cleared but it stays enabled, so the offset keeps changing while
		 // the game runs.
		 AntiBugColor++;
		 if(AntiBugColor>=70) AntiBugColor=0;
	}
	
	public  void setUnColor(colores color){
		// Only the seven plain colours are accepted; any other value leaves ColorSelec as it was,
		// but the flags and the timer still change.
		switch(color) {
		case Rojo:
			ColorSelec = colores.Rojo;
			break;
		case Naranja:
			ColorSelec = colores.Naranja;
			break;
		case Amarillo:
			ColorSelec = colores.Amarillo;
			break;
		case Verde:
			ColorSelec = colores.Verde;
			break;
		case Azul:
			ColorSelec = colores.Azul;
			break;
		case Violeta:
			ColorSelec = colores.Violeta;
			break;
		case Rosa:
			ColorSelec = colores.Rosa;
			break;
		default:
			break;
		}
		bSiguienteEspecial = false;
		bUnColor = true;
		TiempoItem.Enabled(false);
	}
	
	public  boolean ColorIgual(colores colorcomparar){
		// Item and Interrogante match each other, so a question tile counts as an item everywhere
		// this is used.
		if (colorcomparar == colores.Item || colorcomparar == colores.Interrogante) {
			if (ColorSelec == colores.Item || ColorSelec == colores.Interrogante) return true;
			else return false;
		}
		if (ColorSelec ==  colorcomparar) return true;
		else return false;
	}
	
	public boolean isApagado() {
		return (Status == estado.Apagado);
	}
	
	public boolean isEncencido() {
		return (Status == estado.Encendido);
	}
	
	public boolean isSeleccionado() {
		return (Status == estado.Seleccionado);
	}
	
	public void EsperaEnabled(){
		TiempoEspera.Enabled(true);
	}
	
	public boolean isSeleccionadoAcelera(){
		return Acelera;
	}
	
	
	public item setItem() {
		item Item=item.RestaPuntos;
			byte TipaoItem;
		do {
			int ProbItem = (int)(Math.random()*100);
			int ItemAleatorio =1;
			
			// Question tiles draw from all six items; others have a 50% chance of the first four
			// and otherwise only SuperPuntos or PorDos. For example, ProbItem 30 gives 1 or 2.
			if (ColorSelec == colores.Interrogante) ItemAleatorio = (int) (1+(Math.random()*6));
			else if (ProbItem >= 50) ItemAleatorio = (int) (1+(Math.random()*4));
						else ItemAleatorio = (int) (1+(Math.random()*2));
	
	
			switch(ItemAleatorio) {
				case 1:
				Item = item.SuperPuntos;
					break;	
				case 2:
				Item = item.PorDos;
					break;	
				case 3:
				Item = item.UnColor;
					break;
				case 4:
					Item = item.Reloj;
						break;
				case 5:
					Item = item.RestaPuntos;
						break;
				case 6:
					Item = item.LucesFuera;
						break;
			
			}
			boolean ItemValido = true;
			TipaoItem = queItem(Item);
			for(int j=0 ; j<main.BancoItems.length;j++) 
				if (main.BancoItems[j]==TipaoItem) ItemValido= false;
			// An item already in the bank is replaced by the current one, which makes the loop
			// condition true and forces another draw.
			if (!ItemValido) Item = ItemSelec;
		}while(ItemSelec == Item);
		
		// Records the chosen item in the shared bank so that other tiles avoid it.
		main.ActualizarBancoItems(queItem(Item));
		
		return Item;
	}
	
	public boolean ItemIgual(item item) {
		if ( ItemSelec == item) return true;
		else return false;
	}
	
	public void setLucesFuera() {
		bLucesFuera = true;
		// Each call starts a new expiry timer, and the flag starts the tint darkening.
		TiempoLucesFuera = new Tiempo(5000);
		TiempoLucesFuera.Enabled(true);
		TiempoAccionLuces.Enabled(true);
	}
	
	@Override
	public void outMemory() {
		resultado.outMemory();
		daltonicos.outMemory();
		super.outMemory();
	}
	
	public void setDesactivado() {
		setAlpha(0.5f);
	}
	public void setActivado() {
		setAlpha(1f);
	}

	public void Pausa() {
		// Only timers running at this point are flagged, so Resume rebuilds only those.
		if(TiempoItem.Enabled()) bPausa=true;
		if(TiempoLucesFuera.Enabled()) bPausaApagaLuces =true;
	}

	public void Resume() {
		if(bPausa) {
			// The new timer starts from the last value read, cast to int.
			TiempoItem = new Tiempo((int)Contador);
			TiempoItem.Enabled(true);
			bPausa = false;
		}
		
		if(bPausaApagaLuces) {
		if(bPausaApagaLuces) {
			TiempoLucesFuera = new Tiempo((int)ContadorApagaluces);
			TiempoLucesFuera.Enabled(true);
		}
		bPausaApagaLuces=false;
		}
		
	}


	@Override
	public void setAlpha(float alpha) {
		// The overlay tracks the tile's fades only while colour-blind mode is on.
		if (main.DaltonicosActivada) daltonicos.setAlpha(alpha);
		super.setAlpha(alpha);
	}

	public boolean isDaltonicoEncender()
	{
		// Shows the overlay when this tile has a symbol, colour-blind mode is on, it is hidden,
		// and the tile is lit, fading in or selected.
		return ((bdaltonicos && !daltonicos.isVisible() && main.DaltonicosActivada) && 
				(Status == estado.Encendido || Status == estado.Encendiendo || Status == estado.Seleccionado || Status == estado.Seleccionado));
	}
	public boolean isDaltonicoApagar() {
		// Since && binds tighter than ||, a tile without a symbol always hides the overlay;
		// otherwise it hides only when the mode is off in the listed states.
		return (!bdaltonicos || (daltonicos.isVisible() && !main.DaltonicosActivada) && 
				(Status == estado.Encendido || Status == estado.Encendiendo || Status == estado.Seleccionado || Status == estado.Seleccionado));
	}
}
