package brinelix.colours;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MainActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener {

	
	// Info configuración del dispositivo
		public Vector2 TamanoCamara;

	
	
		
		enum zona
		{
			brinelixInit,brinelix,
			websInit,webs,
			seleccionIdiomasInit,seleccionIdiomas,
			portadaInit,portada,
			menuPrincipalInit,menuPrincipal,
			menuJuegoInit,menuJuego, menuAcumulaInit,menuRetosInit,menuApagaloInit,menuBuscaColorInit,menuBuscaContraColorInit,
			menuJuegos,
			juegoInit,juego,
			salir,
		}
		
		zona ZonaPrograma = zona.brinelixInit;
		zona PreZonaPrograma = zona.brinelixInit;

		
		//Portada
		Fondo fondo;
		CreadorImagen iFondo, iLogotipo,iLogotipoMini;
		CreadorImagen iBotonPlanoGrande, iBotonPlano;
		Logotipo logotipo, logotipomini;
		BotonPortada botonPortada;
		
		// Seleccion IDIOMAS
		CreadorImagen iBanderaEspana, iBanderaGallega,iBanderaInglesa,iBanderaFrancesa;
		EstrellaBandera  BanderaEspana,  BanderaGallega, BanderaInglesa,BanderaFrancesa;
		TextoconSombra[] tIdiomas; 
		//0 = Gallego; 1= Espanol; 2=Ingles; 3 = frances
		
		boolean Gal=false; boolean Esp=false; boolean Ing=false; boolean Fra=false; 
		
		//Menu
		CreadorImagen iFondoMenu, iBotonMenuJugar, iBotonMenuOpciones, iBotonMenuLogros,iBotonMenuGoogleGames, iBotonMenuCompartir, iBotonMenuSalir, iBotonVolver;
		Fondo FondoMenu, FondoMenuJuegos;
		Boton[] botonMenu;
		CreadorImagen [] iBotonJuego;
		Boton botonVolver;
		
		Fondo FondoMenuAcumula;
		Fondo FondoMenuApagalo;
		View opcioneslayout;

		
		
		//Juegos
		
		Boton[] botonMenuJuego;
		
		public float scaleY=1, scaleX=1;
		boolean onSingInPlus=false, UnavezSinginPlus=false;
		

		
		/**
		 * Reads the flags and their text labels together. Either one being active picks that
		 * language, and the nested checks give priority Gallego, then Español, then Inglés, then
		 * Francés, so only the first active one is taken.
		 */
		public void seleccionIdiomas( )
		{
		
			if(!(BanderaGallega.isActivado() || tIdiomas[0].isActivado()))
			{
				if(!(BanderaEspana.isActivado() || tIdiomas[1].isActivado())) 
				{
					if(!(BanderaInglesa.isActivado() || tIdiomas[2].isActivado())) 
					{
						if(BanderaFrancesa.isActivado() || tIdiomas[3].isActivado()) 
						{
							//Frances
							BanderaFrancesa.setNormal(); tIdiomas[3].setNormal();
							Fra=true;
						}
					}
					else{  BanderaInglesa.setNormal(); tIdiomas[2].setNormal(); Ing=true;}
				}
				else{  BanderaEspana.setNormal(); tIdiomas[1].setNormal(); Esp=true;}
			}
			else{  BanderaGallega.setNormal(); tIdiomas[0].setNormal(); Gal=true;}
			
			
			// A press on a language's text is mirrored onto its flag, so both show the same
			// pressed state. A flag that is neither pressed itself nor mirrored goes back to
			// normal.
			if (tIdiomas[0].isPulsado()) BanderaGallega.setPulsadoExterno(); 
			else if(!BanderaGallega.isPulsado())BanderaGallega.setNormal();
			
			if (tIdiomas[1].isPulsado()) BanderaEspana.setPulsadoExterno();
			else if(!BanderaEspana.isPulsado())  BanderaEspana.setNormal();
			
			if (tIdiomas[2].isPulsado()) BanderaInglesa.setPulsadoExterno();
			else if(!BanderaInglesa.isPulsado())  BanderaInglesa.setNormal();
			
			if (tIdiomas[3].isPulsado()) BanderaFrancesa.setPulsadoExterno(); 
			else if(! BanderaFrancesa.isPulsado())BanderaFrancesa.setNormal();
			
			// Once any language flag is set, the selection assets are released and the options
			// layout is relabelled, all in this same call.
			if (Gal | Esp | Ing | Fra)
			{	
				seleccionIdiomasFin();	
				// Android views may only be changed on the UI thread, so the option texts are set
				// through runOnUiThread rather than from the game update that calls this method.
				runOnUiThread(new Runnable() { public void run() {
						
						// Spanish is the default. Each language then overrides only the strings
						// that differ, so Gallego keeps the Spanish words it does not replace.
						String Off="No",
							Cerca="Cerrar", Aprobado="Aprobado por la ASDNA", Opciones="Opciones", 
							Musica="Música", Sonidos="Sonidos", Vibracion="Vibración", Dalton="Daltónicos", Creditos="Creditos",Si="Si";
						
						if (Gal)
						{ 
							Sonidos="Sons";
							Cerca="Pechar"; Creditos="Créditos"; Aprobado="Aprobado por a ASDNA"; Opciones="Opcións"; Off="Non";
							
							
						}
						if(Ing)
						{
							Dalton= "Colour-blind"; 			Creditos= "Credits";						Cerca= "Close";
							Musica= "Music";					Sonidos= "Sounds";							Opciones= "Options";
							Aprobado= "Approved by ASDNA";		Vibracion= "Vibration";
							Si="Yes";
							
						}
						if (Fra)
						{
							Dalton= "Daltoniens";				Musica= "Musique";							Creditos= "Crédits";
							Cerca= "Fermer";					Aprobado= "Approved by ASDNA";
							Sonidos= "Sons";					Opciones= "Options";						Vibracion= "Vibration";
							Off = "Non";
							Si = "Oui";
						}
						
						TextView canvas = (TextView)opcioneslayout.findViewById(R.id.textViewOpciones);
						TextView aprobador = (TextView)opcioneslayout.findViewById(R.id.textviewAprobado);
						Button creditos = (Button)opcioneslayout.findViewById(R.id.buttonCreditos);
						Button cerrar = (Button)opcioneslayout.findViewById(R.id.ButtonCerrar);
						
						Switch musica = (Switch)opcioneslayout.findViewById(R.id.SwitchMusica);
						Switch sonido = (Switch)opcioneslayout.findViewById(R.id.SwitchSonido);
						Switch vibracion = (Switch)opcioneslayout.findViewById(R.id.switchVibracion);
						Switch Daltonicos = (Switch)opcioneslayout.findViewById(R.id.switchDaltonicos);
						Switch autologin = (Switch)opcioneslayout.findViewById(R.id.switchAutologin);
						
						musica.setText(Musica);
						sonido.setText(Sonidos);
						vibracion.setText(Vibracion);
						Daltonicos.setText(Dalton);
						
						canvas.setText(Opciones);
						aprobador.setText(Aprobado);
						
						
						musica.setTextOff(Off); autologin.setTextOff(Off); 
						 sonido.setTextOff(Off); vibracion.setTextOff(Off); 
						Daltonicos.setTextOff(Off);
										
						musica.setTextOn(Si); autologin.setTextOn(Si); 
						 sonido.setTextOn(Si); vibracion.setTextOn(Si); 
						Daltonicos.setTextOn(Si);
						
						creditos.setText(Creditos);
						cerrar.setText(Cerca);
										
					}
				});
				
			}
		}
		
		/**
		 * Releases every language selection asset and nulls the fields. After this,
		 * seleccionIdiomas must not run again, because it reads those fields.
		 */
		void seleccionIdiomasFin() 
		{
			//Gallego
			 BanderaGallega.outMemory();
			BanderaGallega = null; iBanderaGallega = null;
			//Espanol
			 BanderaEspana.outMemory(); 
			BanderaEspana = null; iBanderaEspana = null;
			//Ingles
			 BanderaInglesa.outMemory(); 
			BanderaInglesa = null; iBanderaInglesa = null;
			//Frances
			 BanderaFrancesa.outMemory(); 
			BanderaFrancesa = null; iBanderaFrancesa = null;
			
			//Idiomas
			tIdiomas[0].UnloadText(); tIdiomas[0] = null;
			tIdiomas[1].UnloadText(); tIdiomas[1] = null;
			tIdiomas[2].UnloadText(); tIdiomas[2] = null;
			tIdiomas[3].UnloadText(); tIdiomas[3] = null;
			tIdiomas = null;
			
			//Background
			fondo.outMemory(); fondo = null;
		
			
			// The background is released above, and portada_Init builds a new one for the cover
			// screen.
			ZonaPrograma = zona.portadaInit;
		}
	
		
		
		
		void portada_Init() {
			// The background is centred on the camera by using half its width and height.
			fondo = new Fondo(iFondo, (int) ((TamanoCamara.X) / 2), (int) ((TamanoCamara.Y) / 2), this, scaleX, scaleY);
			logotipo = new Logotipo(iLogotipo, (int) ((TamanoCamara.X) / 2), (int) ((TamanoCamara.Y) * 0.3f), this);
			logotipo.setScale(4f);
			
			
			logotipo.Alineado(0.5f, 0.5f);
			
			
			// "ENTRA" covers both Spanish and Gallego. Only English and French replace it.
			String Text = "ENTRA";
			if (Ing) Text = "ENTER";
			if (Fra) Text = "ENTRER";
			
			botonPortada = new BotonPortada(iBotonPlanoGrande, Text,null, (int) ((TamanoCamara.X) / 2),(int) ((TamanoCamara.Y) * 0.71f),false,this);
			botonPortada.setalpha(1.f);
			botonPortada.Alineado(0.5f, 0.5f);
			EjecutarSonidos("MusicaPortada");
			 
			ZonaPrograma=zona.portada;
		}
		
		void portada() {
			logotipo.Update();
			if (botonPortada.isPulsado())
				portada_Fin();
		
		}
		
		/**
		 * Only the button and the logo are freed here. The cover background stays alive until
		 * menuPrincipal_Init releases it.
		 */
		void portada_Fin() {
			botonPortada.outMemory();
			botonPortada = null;
			logotipo.outMemory();
			logotipo = null;
			ZonaPrograma = zona.menuPrincipalInit;
		}
		
		void menuPrincipal_Init() {
			
			EnviarLogros();
			
			FondoMenu = new Fondo(iFondoMenu, (int) ((TamanoCamara.X) / 2), (int) ((TamanoCamara.Y) / 2), this, scaleX, scaleY);
			// The small logo is shared with the games menu, so it is only created when no earlier
			// menu has made it.
			if (logotipomini == null)
			{
				logotipomini = new Logotipo(iLogotipoMini, (int) ((TamanoCamara.X) / 2), (int) ((TamanoCamara.Y) * 0.22f), this);
				logotipomini.Alineado(0.5f, 0.5f);
			}
			
			botonMenu = new Boton[6];
			
			String [] MTextos= new String[6];
			MTextos[0]="JUGAR";
			
			
			if (Ing)MTextos[0]="PLAY";
			if (Gal)MTextos[0]="XOGAR";
			if (Fra)MTextos[0]="JOUER";
			
			MTextos[1]="LOGROS";
			
			// Gallego keeps "LOGROS". Only French and English change it.
			if(Fra)MTextos[1]="SUCCÈS"; else if(!Gal)if(Ing) MTextos[1]="ACHIEVEM."; else MTextos[1]="LOGROS";
			MTextos[2]="OPCIONES";
			if(Fra)MTextos[2]="OPTIONS";
			else if(Gal)MTextos[2]="OPCIÓNS";
			else if(Ing)MTextos[2]="OPTIONS";
			
			MTextos[5]="SALIR";
			if(Fra)MTextos[5]="Quitter";
			else if(Gal)MTextos[5]="SAIR";
			else if(Ing)MTextos[5]="EXIT";
			
			CreadorImagen[] Creadores = new CreadorImagen[6];
			
			Creadores[0] = iBotonMenuGoogleGames;
			
			Creadores[1] = iBotonMenuCompartir;
			Creadores[2] = iBotonMenuJugar;
			
			Creadores[3] = iBotonMenuOpciones;
			Creadores[4] = iBotonMenuLogros;
			
			Creadores[5] = iBotonMenuSalir;
			
			String texto="";
			
			// posX and posY carry over from one case to the next. Google Games sits at (0.15X,
			// 0.2Y) and Compartir keeps 0.2Y. Jugar is centred at 0.47Y, Opciones sits one button
			// height times 1.2 below it, and Logros shares that row. Salir adds the same step
			// again. With a 1280x720 camera and buttons 100 high, Jugar is at (640,338), Opciones
			// at (947,458) and Salir at (640,578).
			int posX,posY;
			posX=(int) ((TamanoCamara.X ) * 0.15f);
			posY=(int) ((TamanoCamara.Y ) * 0.2f);
			 for(int i=0;i<botonMenu.length;i++)
				{
				 texto=""; 
				 switch (i)
				 {
				 case 0: //Google Games
					 break;
					 
				 case 1: //Compartir
					 posX=(int) (TamanoCamara.X * 0.85f);
					 break;
					 
				 case 2: //Jugar
					 texto=MTextos[0];
					 posX= (int) (TamanoCamara.X * 0.5f);
					 posY= (int) (TamanoCamara.Y * 0.47f);
					 break;
					 
				 case 3: //Opciones
					 texto=MTextos[2];
					 posX= (int) (TamanoCamara.X * 0.74f);
					 posY= (int) (posY + iBotonPlano.getImagen().getHeight(0)*1.2f);
					 break;
					 
				 case 4: //Logros
					texto=MTextos[1];
					 posX=(int) (TamanoCamara.X*0.26f);
					 break;
					 
				 case 5: //Salir
					texto=MTextos[5];
				 posX=(int) (TamanoCamara.X*0.5f);
				 posY= (int) (posY + iBotonMenuJugar.getImagen().getHeight(0)*1.2f);
				 break;

				 default:
					 break;
				 }
			 
			 botonMenu[i] = new Boton(Creadores[i], texto, null,posX, posY, false, this);
			 botonMenu[i].Alineado(0.5f, 0.5f);
			botonMenu[i].setalpha(1.f);
				}
				
				
				// When already signed in, the Google Games button starts disabled and shows image
				// 1.
				if (onSingInPlus)
				{
					
					botonMenu[0].setDesactivo();
					botonMenu[0].cargarImagen(1);
					
				}
				
				
			
			if (fondo != null)
			{
				fondo.outMemory(); fondo = null;
			}
			if(FondoMenuJuegos != null)
			{
				FondoMenuJuegos.outMemory(); FondoMenuJuegos = null;
			}
			ZonaPrograma = zona.menuPrincipal;
			// ZonaPrograma and PreZonaPrograma start out equal. A button press changes only
			// PreZonaPrograma, and menuPrincipal then sees the difference and calls
			// menuPrincipal_Fin.
			PreZonaPrograma = zona.menuPrincipal;
		}
		
		void menuPrincipal() {
			
			// UnavezSinginPlus makes the swap to the signed-in image happen only once per sign-in.
			// The block below restores the normal button if the sign-in is lost.
			if (onSingInPlus && !UnavezSinginPlus)//Si estoy logueado
				{ 
				
				UnavezSinginPlus = true;
				botonMenu[0].setDesactivo();
				botonMenu[0].cargarImagen(1);
				
				}
				
				if (!onSingInPlus && botonMenu[0].isDesactivo())
				{
					UnavezSinginPlus = false;
					botonMenu[0].setNormal();
					botonMenu[0].cargarImagen(0);
				}
				
				logotipomini.Update();
			
				boolean Animacionexit = true;
				for (int i = 0; i < botonMenu.length; i++) if (botonMenu[i].isPulsado())
				{
					switch (i) {
					case 0:
						//Google Games
						botonMenu[i].setNormal();
						if (!onSingInPlus)
						{startSignInIntent();}
						else
						{botonMenu[i].setDesactivo();
						botonMenu[i].cargarImagen(1);}
				break;
				
				case 1:
					BotonCompartir("",0);
					
					for (int j=1;j<botonMenu.length;j++) botonMenu[j].setNormal();
					Animacionexit = true;
				break;
				
				case 2:
					PreZonaPrograma=zona.menuJuegoInit;
				break;
				
				case 3:
					for (int j=1;j<botonMenu.length;j++)
					{
						botonMenu[j].setNormal();
						verOpciones();
					}
					Animacionexit = true;
				break;
				case 4:
										if(!onSingInPlus)
										{ 
											setAutologinTrue();startSignInIntent();
										}
										else
										{
											botonMenu[0].setDesactivo();
											botonMenu[0].cargarImagen(1);
										}
										
										if(onSingInPlus)
										{
											Logros();
										}
										for (int j=1;j<botonMenu.length;j++) botonMenu[j].setNormal();
										Animacionexit = true;
				break;
				
				case 5:
					//Salir del programa
					Salir();
				break;
				
				
				
				default:
				break;
				}
					
					// Setting i to the length ends the loop, so only the first pressed button is
					// handled in a frame.
					i = botonMenu.length;
				}
			
			else 
				if (i!=0) if (!botonMenu[i].isNormal()) 
					Animacionexit = false;
			
			// While any button other than Google Games is not normal, for example still animating,
			// every normal button is disabled so a second press cannot register.
			if (!Animacionexit)
			{
				
				for (int j=0;j<botonMenu.length;j++) if (botonMenu[j].isNormal()) 
					botonMenu[j].setDesactivo();
			}
		
			if (ZonaPrograma != PreZonaPrograma)
				menuPrincipal_Fin();
		}
		
		/**
		 * The buttons are freed before the zone is switched to PreZonaPrograma. After that the
		 * main loop runs the Init of the new zone.
		 */
		void menuPrincipal_Fin() {
			for (int i = 0; i < botonMenu.length; i++) {
				botonMenu[i].outMemory();
				botonMenu[i] = null;
			}
			botonMenu = null;
			
			ZonaPrograma = PreZonaPrograma;
		}
		
		void menuJuego_Init() 
		{
			FondoMenuJuegos = new Fondo(iFondoMenuJuegos, (int) ((TamanoCamara.X) / 2), (int) ((TamanoCamara.Y) / 2), this, scaleX, scaleY);
			if (logotipomini == null)
			{
			logotipomini = new Logotipo(iLogotipoMini, (int) ((TamanoCamara.X) / 2), (int) ((TamanoCamara.Y) * 0.22f), this);
			logotipomini.Alineado(0.5f, 0.5f);
			}
			
			// Three game buttons are made. The third is the "coming soon" one and is disabled
			// below.
			botonMenuJuego = new Boton[3];
			int AX;
			int AY;
			AX= (int) ((TamanoCamara.X ) * 0.26f);
			AY= (int) ((TamanoCamara.Y ) * 0.47f);
			
			String[] TextosPrincipales = new String[botonMenuJuego.length];
			
			TextosPrincipales[0]="ACUMULA";
			if (Ing)TextosPrincipales[0]="POINT";
			if (Fra)TextosPrincipales[0]="ACCUMULE";
			
			TextosPrincipales[1]="APÁGALO";
			
			
			if (Fra)TextosPrincipales[1]="ÉTEINS-";
			else if (Ing)TextosPrincipales[1]="SWITCH' EM";
			else if (Gal)TextosPrincipales[1]="APAGAO";
			
			TextosPrincipales[2]="PRÓXIMAMENTE";
			if (Ing)TextosPrincipales[2]="SOON";
			if (Fra)TextosPrincipales[2]="PROCHAINEMENT";
			
			String[] TextosSecundarios = new String[botonMenuJuego.length];
			TextosSecundarios[0]="PUNTOS";
			if (Fra)TextosSecundarios[0]="DES POINTS";
			else if(Ing)TextosSecundarios[0]="ACCUMULAT.";
			
			if (Ing)TextosSecundarios[1]="OFF";
			if (Fra)TextosSecundarios[1]="LE";
			
			
			for(int i=0; i<botonMenuJuego.length;i++){
				
				switch (i) {
				case 0:
					AX= (int) (TamanoCamara.X * 0.26f);
					AY= (int) (TamanoCamara.Y * 0.47f);
				break;
				
				case 1:
					AX= (int) (TamanoCamara.X * 0.74f);
				break;
				case 2:
					AX= (int) (TamanoCamara.X * 0.5f);
					// The third button keeps the 0.47Y row from the first case and drops one
					// button height times 1.2 below it, centred horizontally.
					AY+= (int) (iBotonJuego[i].getImagen().getHeight(0)*1.2f);
				break;
				default:
					break;
				}
				
			
			botonMenuJuego[i] = new Boton(iBotonJuego[i],TextosPrincipales[i],TextosSecundarios[i], AX, AY, false, this);
			botonMenuJuego[i].Alineado(0.5f, 0.5f);
			botonMenuJuego[i].setalpha(1.f);
			}
			
			botonMenuJuego[2].setDesactivo();
			
			
				
			
			
		// Anchored at the camera's bottom-right corner. The 1.1 alignment places the button
		// slightly inside that corner.
		botonVolver = new Boton(iBotonVolver,null,null, (int) TamanoCamara.X,(int) TamanoCamara.Y, false, this);
		botonVolver.Alineado(1.1f, 1.1f);
		botonVolver.setalpha(1.f);
			// Backgrounds from the main menu and the game sub-menus are freed here. Only the games
			// menu background stays loaded.
			if (FondoMenu != null)
			{
				FondoMenu.outMemory(); FondoMenu = null;
			}
			if (FondoMenuAcumula != null)
			{
				FondoMenuAcumula.outMemory(); FondoMenuAcumula = null;
			}
			
			if (FondoMenuApagalo != null)
			{
				FondoMenuApagalo.outMemory();
				FondoMenuApagalo = null;
			}
			
			
			ZonaPrograma = zona.menuJuego;
			PreZonaPrograma = zona.menuJuego;
		}
		
		void menuJuego() { logotipomini.Update();
		boolean Animacionexit = true;
		
	// The last button is left out of this loop because it is always disabled.
	for (int i = 0; i < botonMenuJuego.length-1; i++) if(botonMenuJuego[i] != null)
	{
		if (botonMenuJuego[i].isPulsado())
		{
			switch (i) {
			case 0:
				PreZonaPrograma= zona.menuAcumulaInit;
				break;
				
			case 1:
				PreZonaPrograma= zona.menuApagaloInit;
				break;
				
			default:
				break;
			}
						
										// Ends the loop after the first pressed game button.
										i = botonMenuJuego.length;
			
		}
							
		else 
		if (!botonMenuJuego[i].isNormal()) 
							Animacionexit = false;
	}
			
			
			
			if (botonVolver.isPulsado()) 
			{
				// The back button returns to the main menu, which rebuilds its buttons through
				// menuPrincipal_Init.
				PreZonaPrograma = zona.menuPrincipalInit;
			}
							
			if (!botonVolver.isNormal()) 
				Animacionexit = false;
			
			
			// Same lock as in the main menu. While any button is animating, the others are
			// disabled so only one choice goes through.
			if (!Animacionexit)
			{
				for (int i = 0; i < botonMenuJuego.length-1; i++) if (botonMenuJuego[i].isNormal()) botonMenuJuego[i].setDesactivo();
				if (botonVolver.isNormal()) botonVolver.setDesactivo();
			}
													
										
			if (ZonaPrograma != PreZonaPrograma)
			menuJuego_Fin(); 
		}

}
