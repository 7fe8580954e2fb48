/*
 * Runs a countdown clock, shown as a number over a bar that shrinks as time runs out. The owner
 * drives it with Start, Pausa, Resume, Stop and the methods that change the time. Each frame,
 * onManagedUpdate advances the countdown Tiempo, copies its reading into Contador, and redraws the
 * text and bar scale from it. A second Tiempo picks a new target colour through setColorBarra, and
 * the bar's colour creeps toward it while the clock is active. When the countdown Tiempo fires,
 * the state becomes Terminado and the display is held at zero.
 */
package brinelix.colours;

public class Reloj  extends spriteAnimado
{
	spriteAnimado BarraAnimacion;
	Tiempo tiempobarra;
	
	private Tiempo TiempoTimeAttack;
	TimeAttack TtimeAttack; 

	private int Contador=0;
	private int ContadorAnt=0;
	/**
	 * Full duration from the constructor: the 100% reference for the bar and the base that Start
	 * counts down from.
	 */
	private int ContadorOrigen=0;
	
	float rojo=0;
	float verde=0;
	float azul=0;
	
	estado Status = estado.Desactivado;
	
	int PosicionTextoX=0;
	
	int ContadorApagalo=0;
	
	int zIndexGeneral=2;
	
	enum estado 
	{Activo,Pausado,Terminado,Desactivado}
	
	
	public Reloj (CreadorImagen tiTextura,int TiempoEnMiliSegundos,float x,float y, MainActivity main)
	{
		super(tiTextura,x,y,main);
		setZIndex(zIndexGeneral);
		this.setAlpha(0.85f);
		this.Alineado(0.6f, 0);
		// The bar starts 15.05% of the clock's width in from its left and is centred vertically.
		// With alignment (0, 0.5) and scale centre X at 0, scaling X keeps its left end fixed.
		BarraAnimacion = new spriteAnimado(main.iBarraTiempo,this.getX()+(this.getWidth()*0.1505f),this.getY()+(this.getHeight()/2),main);
		BarraAnimacion.Alineado(0,0.5f);
		BarraAnimacion.setScaleCenterX(0);
		BarraAnimacion.setZIndex(zIndexGeneral+1);
		setColorBarra();
		BarraAnimacion.setColor(rojo, verde, azul);
		
		
		// The text is centred on the bar's midpoint, and this X is reapplied after each text
		// change because the text width varies.
		PosicionTextoX= (int) (BarraAnimacion.getX()+(BarraAnimacion.getWidth()/2));
		// 30000 ms shows as "30".
		TtimeAttack=new TimeAttack(""+TiempoEnMiliSegundos/1000, main.EncabezadoH2, PosicionTextoX,(int) (BarraAnimacion.getY()+(BarraAnimacion.getHeight()*0.1f)),false,main);
		TtimeAttack.Alineado(0.5f, 0);
		ContadorOrigen= TiempoEnMiliSegundos;
		
		TiempoTimeAttack=new Tiempo(TiempoEnMiliSegundos);

		// This Tiempo is enabled at once and advanced in every state, but the bar colour only
		// moves toward the new target while Activo.
		tiempobarra = new Tiempo(10000L);
		tiempobarra.Enabled(true);
		
		main.mMainScene.sortChildren();
	}
	
	
	
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		
		if(tiempobarra!=null)
		{
			tiempobarra.Incremento();
			if(tiempobarra.Disparo)
			{
				tiempobarra.Disparo=false;
				setColorBarra();
			}
			
		}
		
		
		// Pausado and Desactivado have no case here, so the countdown Tiempo is not advanced and
		// Contador keeps the last value, which Resume uses.
		switch (Status)
		{
		
			case Activo:
				
				if (TiempoTimeAttack!=null)
				{
					TiempoTimeAttack.Incremento();
					if(TiempoTimeAttack.Disparo)
					{
						TiempoTimeAttackDisparo();
					}
				}
				if(TiempoTimeAttack.Enabled())
				{
					ContadorAnt=Contador;
					Contador=TiempoTimeAttack.getTiempoTimeAttack();
					
					if(main.ModoJuego==MainActivity.modojuego.AcumulaPuntos)
					{
						if(Contador<=5000 )
						{
							if(!main.pocotiempo.isPlaying()){main.EjecutarSonidos("PocoTiempo");}
						}
					}
					
					if(main.ModoJuego==MainActivity.modojuego.Apagalo) 
					{
						main.MmuestraPuntuacion.isActivado();
					}
					
					// segundos y decimas de segundo
					int Mili=Contador-((Contador/1000)*1000);
					// Example: Contador 12345 gives 12345 - 12000 = 345, then 345/100 = 3, so the
					// text reads 12.3.
					Mili=Mili/100;
					TtimeAttack.Text((Contador/1000)+"."+Mili);
					
					
					TtimeAttack.CambiarPosicion(PosicionTextoX, TtimeAttack.Y());
					
					// Example: 15000 left of 30000 gives 50, so the bar is drawn at half width.
					// The clamp covers time added past the original duration.
					float porcentaje = (float) Contador / ContadorOrigen * 100;
					if(porcentaje>100){porcentaje=100;}
					if(porcentaje<0){porcentaje=0;}
					
					BarraAnimacion.setScaleX(porcentaje/100);
					
					
					if(!TtimeAttack.isVisible()) {TtimeAttack.setVisible(true);}
					
				}
			
				// acerca poco a poco el color de la barra al color elegido
				float rojoActual;
				float verdeActual;
				float azulActual;
				
				rojoActual=BarraAnimacion.getRed();
				verdeActual=BarraAnimacion.getGreen();
				azulActual=BarraAnimacion.getBlue();
				// Each channel moves 0.01 per update toward its target and is clamped to 0..1, so
				// red going from 0.3 to 0.93 takes about 63 updates.
				float TransicionColor=0.01f;
				
				if (rojo>rojoActual+0)
				{rojoActual+=TransicionColor;} 
				else if (rojo<rojoActual+0){rojoActual-=TransicionColor;}
				
				
				if(rojoActual<0){rojoActual=0;}
				if(rojoActual>1){rojoActual=1;}
				
				
				if (verde>verdeActual)
				{verdeActual+=TransicionColor;} 
				else if (verde<verdeActual){verdeActual-=TransicionColor;}
				
				
				if(verdeActual<0){verdeActual=0;}
				if(verdeActual>1){verdeActual=1;}
				
				if (azul>azulActual)
				{azulActual+=TransicionColor;} 
				else if (azul<azulActual){azulActual-=TransicionColor;}
				
				
				if(azulActual<0){azulActual=0;}
				if(azulActual>1){azulActual=1;}
				BarraAnimacion.setColor(rojoActual, verdeActual, azulActual);
				
				break;
		
			case Terminado:
				// While finished, the text and empty bar are rewritten every frame, so the "0" set
				// by setTerminado becomes "0.0".
				TtimeAttack.Text("0.0");
				TtimeAttack.CambiarPosicion(PosicionTextoX, TtimeAttack.Y());
				BarraAnimacion.setScaleX(0);
				
				
				break;
		}
		
	}
	
	void TiempoTimeAttackDisparo()
	{
		this.TiempoTimeAttack.Disparo=false;
		setTerminado();
	}
	
	public void ContadorApagalo(int plus)
	{
		// Additions stop once the total reaches 900, but the last one can pass it, e.g. 850 plus
		// 100 gives 950.
		if(ContadorApagalo<900){this.ContadorApagalo=ContadorApagalo+plus;}
	}
	
	
	public void Start()
	{
		
		// A new Tiempo is built on each start, dropping any earlier countdown. Example: 30000
		// minus 900 starts at 29100.
		TiempoTimeAttack=new Tiempo(ContadorOrigen-this.ContadorApagalo);
		TiempoTimeAttack.Enabled(true);	
		
		Contador=TiempoTimeAttack.getTiempoTimeAttack();
		
		BarraAnimacion.setScaleX(1);
		Status= estado.Activo;
	}
	
									
	
	public void Stop()
	{
		TiempoTimeAttack.Enabled(false);
		Status= estado.Desactivado;
	}

	public void Pausa()
	{
		if(isActivo())
		{
			Status= estado.Pausado;
		}
	}

	public void Resume()
	{
		if (isPausado())
		{
			TiempoTimeAttack=new Tiempo(Contador);
			TiempoTimeAttack.Enabled(true);	
			Status= estado.Activo;
		}
	}

	private void setTerminado() 
	{
		Status= estado.Terminado;
		TtimeAttack.Text("0");
		TtimeAttack.CambiarPosicion(PosicionTextoX, TtimeAttack.Y());
		BarraAnimacion.setScaleX(0);
	}
	
	

	public boolean isTerminado()
	{
		boolean res=false;
		if(Status== estado.Terminado){res= true;}
		return (res);
	}

	boolean isPausado()
	{
		boolean res=false;
		if(Status== estado.Pausado){res= true;}
		return (res);
	}
	
	boolean isActivo()
	{
		boolean res=false;
		if(Status== estado.Activo){res= true;}
		return (res);
	}
	
	public void QuitarTiempo(float tiSegundos)
	{
		// The argument is added, so negative seconds shorten the time. Example: Contador 8000 with
		// -10 gives -2000, clamped to 0. The state is left unchanged.
		int nuevoTiempo=Contador+(int)(tiSegundos*1000);
		if (nuevoTiempo<0){nuevoTiempo=0;}
		TiempoTimeAttack=new Tiempo(nuevoTiempo);
		TiempoTimeAttack.Enabled(true);	
	}
	
	
	
	public void PonerTiempoApagalo(int tiMiliSegundos)
	{
		if(ContadorApagalo>=100)
		{
		ContadorApagalo=ContadorApagalo-tiMiliSegundos;
		}
	}
	
	public void PonerTiempo(float ti_Segundos)
	{
		int ti_MiliSegundos=(int) (ti_Segundos*1000);
		int nuevoTiempo=Contador+ti_MiliSegundos;
		// In AcumulaPuntos mode, adding more than 5 seconds pauses the low-time sound that
		// onManagedUpdate starts at 5000 or less.
		if(main.ModoJuego ==MainActivity.modojuego.AcumulaPuntos) {if(ti_MiliSegundos>5000 && main.pocotiempo.isPlaying()) main.pocotiempo.pause();}
		// Example: 55000 plus 10 seconds gives 65000, held at 60000.
		if (nuevoTiempo>60000){nuevoTiempo=60000;}
		TiempoTimeAttack=new Tiempo(nuevoTiempo);
		TiempoTimeAttack.Enabled(true);
	}

	
	public void setColorBarra()
	{
		
		// Math.random is below 1, so this gives 0 to 69, split into seven buckets of ten that each
		// set one fixed colour.
		int aleatorio=(int) (Math.random()*70);
		
		if (aleatorio>=0 && aleatorio<10) {rojo=0.3f;verde=0.16f;azul=0.51f;}
		if (aleatorio>=10 && aleatorio<20) {rojo=0.93f;verde=0.12f;azul=0.48f;}
		if (aleatorio>=20 && aleatorio<30) {rojo=0f;verde=0.44f;azul=0.72f;}
		
		if (aleatorio>=30 && aleatorio<40) {rojo=0f;verde=0.57f;azul=0.31f;}
		if (aleatorio>=40 && aleatorio<50) {rojo=1f;verde=0.91f;azul=0f;}
		if (aleatorio>=50 && aleatorio<60) {rojo=0.9f;verde=0.37f;azul=0;}
		if (aleatorio>=60 && aleatorio<=70) {rojo=0.9f;verde=0f;azul=0.15f;}
		
	}
	
	@Override
	public void outMemory() {
		
		TtimeAttack.outMemory();
		TtimeAttack=null;
		
		BarraAnimacion.outMemory();
		BarraAnimacion=null;
		
		super.outMemory();
	}
	
	
	
}
