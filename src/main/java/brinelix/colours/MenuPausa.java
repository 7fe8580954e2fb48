/*
 * A pause panel that owns a title, four buttons and three captions, and shows and fades them all
 * as one group. The constructor lays out every child relative to the panel, with labels chosen by
 * the language flags. setActivando starts a fade-in from Desactivo, and setDesactivando starts a
 * fade-out from Activo. onManagedUpdate steps the alpha each frame and reacts to button presses.
 * setAlpha and setVisible forward to every child, and their null checks skip any child not yet
 * created.
 */
package brinelix.colours;

public class MenuPausa extends spriteAnimado {

	/**
	 * Base layer: the title and captions sit one above it and the buttons two above.
	 */
	int zIndexGeneral = 6;
	estado Status = estado.Desactivo;
	enum estado {Activo,Activando,Desactivando,Desactivo};
	Texto Titulo;
	Boton Opciones,Salir,Reintentar,Continuar;
	Texto tSalir,tReintentar,tContinuar;
	
	public MenuPausa(CreadorImagen pTextura,float Xp,float Yp,boolean hud,MainActivity game) {
		super(pTextura,  Xp, Yp, hud, game);
		setZIndex(zIndexGeneral);
		// Touch is registered once here; while the menu is hidden its buttons stay registered but
		// take no taps, as a Boton only takes a tap while it is visible.
		registerTouchArea();
		setScale(game.scaleX, game.scaleY);
		Alineado(0.5f, 0.5f);
		// PAUSA is the default; the Ing or Fra flag replaces it, and Gal leaves it as is.
		String tituloBoton="PAUSA";
		if (main.Ing){
			tituloBoton="PAUSE";
		}
		if (main.Fra){
			tituloBoton="PAUSE";
		}
		Titulo = new Texto(tituloBoton,main.EncabezadoH0,
				(int)(X()-getWidthScaled()/2),
				(int)(getY()+getHeight()*0.2f), 
				hud, main);
		Titulo.Alineado(-0.1f,0.5f);
		Titulo.setZIndex(zIndexGeneral+1);
		Titulo.setColor(0f, 0f, 0f, 1f);
		// Opciones sits at 84% of the panel width, level with the middle of the title.
		Opciones = new Boton(main.iBotonOpciones, null, null, 
				(int)(getX()+getWidth()*0.84f),
				(int)(Titulo.getY()+Titulo.getHeight()*0.5f), 
				hud, main);
		Opciones.Alineado(0.5f, 0.5f);
		Opciones.setZIndex(zIndexGeneral+2);

		// Salir, Reintentar and Continuar share a row at the title's bottom edge, at 18%, 50% and
		// 82% of the panel width.
		Salir = new Boton(main.iBotonSalir, null, null, 
				(int)(getX()+getWidth()*0.18f),
				(int)(Titulo.getY()+Titulo.getHeight()), 
				hud, main);
		Salir.Alineado(0.5f, -0.4f);
		Salir.setZIndex(zIndexGeneral+2);

		Reintentar = new Boton(main.iBotonReintentar, null, null, 
				(int)(getX()+getWidth()/2),
				(int)(Titulo.getY()+Titulo.getHeight()), 
				hud, main);
		Reintentar.Alineado(0.5f, -0.4f);
		Reintentar.setZIndex(zIndexGeneral+2);

		Continuar = new Boton(main.iBotonContinuar, null, null, 
				(int)(getX()+getWidth()*0.82f),
				(int)(Titulo.getY()+Titulo.getHeight()), 
				hud, main);
		Continuar.Alineado(0.5f, -0.4f);
		Continuar.setZIndex(zIndexGeneral+2);
		// Flags are checked in order, so Fra wins if several are set; Gal keeps CONTINUAR.
		String tSalir_ = "SALIR";
		String tContinuar_ = "CONTINUAR";
		String tReintentar_ = "REINTENTAR";
		if (main.Ing){
			tSalir_ = "EXIT";
			tContinuar_ = "CONTINUE";
			tReintentar_ = "RETRY";
		}
		if (main.Gal){
			tSalir_ = "SAIR";
			tReintentar_ = "REINT\u00c9NTALO";
		}
		if (main.Fra){
			tSalir_ = "QUITTER";
			tContinuar_ = "CONTINUER";
			tReintentar_ = "R\u00c9ESSAYER";
		}
		// Each caption is centred under its button, at the button's bottom edge.
		tSalir = new Texto(tSalir_,main.TextoRanking,
				(int)(Salir.getX()+Salir.getWidth()/2),
				(int)(Salir.getY()+Salir.getHeight()), 
				hud, main);
		tSalir.Alineado(0.5f, -0.5f);
		tSalir.setZIndex(zIndexGeneral+1);
		tSalir.setColor(0f, 0f, 0f, 1f);
		
		tReintentar = new Texto(tReintentar_,main.TextoRanking,
				(int)(Reintentar.getX()+Reintentar.getWidth()/2),
				(int)(Reintentar.getY()+Reintentar.getHeight()), 
				hud, main);
		tReintentar.Alineado(0.5f, -0.5f);
		tReintentar.setZIndex(zIndexGeneral+1);
		tReintentar.setColor(0f, 0f, 0f, 1f);
		
		tContinuar = new Texto(tContinuar_,main.TextoRanking,
				(int)(Continuar.getX()+Continuar.getWidth()/2),
				(int)(Continuar.getY()+Continuar.getHeight()), 
				hud, main);
		tContinuar.Alineado(0.5f, -0.5f);
		tContinuar.setZIndex(zIndexGeneral+1);
		tContinuar.setColor(0f, 0f, 0f, 1f);
		
		// Sorted once after every setZIndex call so the layer order takes effect.
		main.mMainScene.sortChildren();
		// Starts transparent and hidden to match the Desactivo state.
		setAlpha(0f);
		setVisible(false);
	}

	@Override
	protected void onManagedUpdate(float time) {
		// Alpha moves 0.05 per frame, so a full fade takes about 20 frames before it clamps to
		// exactly 1 or 0. Fading out ends by hiding the whole group.
		switch(Status){
		case Activando:
			if (getAlpha()<1f){
				setAlpha(getAlpha()+0.05f);
			} else {
				setAlpha(1f);
				Status = estado.Activo;
			}
			break;
		case Desactivando:
			if (getAlpha()>0f){
				setAlpha(getAlpha()-0.05f);
			} else {
				setAlpha(0f);
				Status = estado.Desactivo;
				setVisible(false);
			}
			break;
		default:
			break;
		}
		// Buttons are polled every frame and at most one press is handled, in this order.
		// setNormal clears the press so it is not handled again next frame. Retry and exit set
		// PreZonaPrograma before calling main.Pausa; Opciones opens options without closing the
		// menu.
		if (Continuar.isPulsado()){
			setDesactivando();
			Continuar.setNormal();
			main.Pausa();
		} else if (Reintentar.isPulsado()){
			setDesactivando();
			Reintentar.setNormal();
			main.PreZonaPrograma=MainActivity.zona.juegoInit;
			main.Pausa();
		} else if (Salir.isPulsado()){
			setDesactivando();
			main.PreZonaPrograma=MainActivity.zona.portadaInit;
			Salir.setNormal();
			main.Pausa();
		} else if (Opciones.isPulsado()){
			main.verOpciones();
			Opciones.setNormal();
		}
		super.onManagedUpdate(time);
	}

	@Override
	public void outMemory() {
		Salir.outMemory();
		Continuar.outMemory();
		Reintentar.outMemory();
		Opciones.outMemory();
		Titulo.outMemory();
		tSalir.outMemory();
		tContinuar.outMemory();
		tReintentar.outMemory();
		super.outMemory();
	}

	@Override
	public void setVisible(boolean enable) {
		if (Salir!=null){
			Salir.setVisible(enable);
		};
		if (Continuar!=null){
			Continuar.setVisible(enable);
		};
		if (Reintentar!=null){
			Reintentar.setVisible(enable);
		};
		if (Opciones!=null){
			Opciones.setVisible(enable);
		};
		if (Titulo!=null){
			Titulo.setVisible(enable);
		};
		if (tSalir!=null){
			tSalir.setVisible(enable);
		};
		if (tContinuar!=null){
			tContinuar.setVisible(enable);
		};
		if (tReintentar!=null){
			tReintentar.setVisible(enable);
		};
		super.setVisible(enable);
	}

	@Override
	public void setAlpha(float pAlpha) {
		if (Salir!=null){
			Salir.setAlpha(pAlpha);
		}
		if (Continuar!=null){
			Continuar.setAlpha(pAlpha);
		}
		if (Reintentar!=null){
			Reintentar.setAlpha(pAlpha);
		}
		if (Opciones!=null){
			Opciones.setAlpha(pAlpha);
		}
		if (Titulo!=null){
			Titulo.setAlpha(pAlpha);
		}
		if (tSalir!=null){
			tSalir.setAlpha(pAlpha);
		}
		if (tContinuar!=null){
			tContinuar.setAlpha(pAlpha);
		}
		if (tReintentar!=null){
			tReintentar.setAlpha(pAlpha);
		}
		super.setAlpha(pAlpha);
	}
	
	/**
	 * Ignored unless fully hidden; visibility is turned on first so the fade-in can be seen.
	 */
	public void setActivando(){
		if (Status == estado.Desactivo){
			Status = estado.Activando;
			setVisible(true);
		}
	}
	
	/**
	 * Ignored unless fully shown, so a call made while still fading in does nothing.
	 */
	public void setDesactivando(){
		if (Status == estado.Activo){
			Status = estado.Desactivando;
		}
	}
	
	/**
	 * Fading states count with their target, so exactly one of isActivo and isDesactivo is true.
	 */
	public boolean isActivo(){
		return (Status == estado.Activo) || (Status == estado.Activando);
	}
	
	public boolean isDesactivo(){
		return (Status == estado.Desactivo) || (Status == estado.Desactivando);
	}
	
	

}
