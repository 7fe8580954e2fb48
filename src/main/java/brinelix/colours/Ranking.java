/*
 * Builds a local ranking board: a centred Tablon background, a title in one of four languages, and
 * one name text and one value text for each Datos entry. Each text has a one-pixel-offset shadow
 * one z-index below it, and every text starts hidden. setActivo starts the background's activating
 * animation. update then advances the background and, once it reports itself active, shows every
 * text on each call. setDesactivo hides all texts at once while the background animates out.
 * outMemory releases everything, after which no other method may be called.
 */
package brinelix.colours;

//Creador del ranking
public class Ranking {
    
    enum estado{
        Activo,
        Desactivo
    }
    
    estado Status;
    public boolean UnaVez;
    
    Tablon fondo;
    
    Texto Titulo, TituloS;
    Texto [] Nombre, NombreS;
    Texto [] Puntos, PuntosS;
    
    public Ranking(Datos [] pDatos, CreadorImagen pCImg, float pPosX, float pPosY, MainActivity MainPantalla)
    {
        Status= estado.Desactivo;
        UnaVez= false;
        
        // Every later position is derived from fondo's x, y and size, so fondo is centred on
        // pPosX, pPosY before they are computed.
        fondo= new Tablon (pCImg, (int)pPosX, (int)pPosY, MainPantalla);         
        //Lo centramos
        fondo.Alineado(0.5f, 0.5f);
        
        //Posicion del titulo
        float vPosX= (int) (fondo.getX() + (fondo.getWidth()/2));
        // The title sits at the horizontal middle, 15% down the board; for example, a board at y
        // 100 and 400 high gives y 160.
        float vPosY= (int) (fondo.getY() + (fondo.getHeight()*.15f));
        
        String lTxt;
                
        // Later checks override earlier ones, so when several language flags are true, French wins
        // over English, which wins over Galician; with none set, the Spanish title stays.
        lTxt= "RANKING LOCAL";
        if(MainPantalla.Gal){lTxt= "POSICIÓN LOCAL";}
        if(MainPantalla.Ing){lTxt= "LOCAL RANKING";}
        if(MainPantalla.Fra){lTxt= "CLASSE. LOCAL";}
        
        Titulo= new Texto(lTxt, MainPantalla.EncabezadoH3, vPosX, vPosY, MainPantalla);
        Titulo.setColor(0,0,0,1f);
        Titulo.Alineado(.5f, .5f);
        Titulo.setVisible(false);
        
        // The title shadow is offset one pixel in x only, drawn below the title, and keeps its
        // default colour.
        TituloS= new Texto(lTxt, MainPantalla.EncabezadoH3, vPosX+1, vPosY, MainPantalla);
        TituloS.Alineado(.5f, .5f);
        TituloS.setZIndex(Titulo.getZIndex() -1);
        TituloS.setVisible(false);
        
        //Ahora creamos los textos de cada dato
        Nombre= new Texto[pDatos.length];
        // These arrays run in parallel, with index i holding entry i. An empty pDatos gives zero
        // rows, so only the title is shown.
        NombreS= new Texto[pDatos.length];
        Puntos= new Texto[pDatos.length];
        PuntosS= new Texto[pDatos.length];
        
        //El Nombre empieza al 15% del ancho y al 30% del alto
        vPosX= (int) (fondo.getX() + (fondo.getWidth() *0.15f));
        // Rows start 30% down the board, with names at 15% of the width and values at 85%; names
        // use Alineado(0, 0) and values Alineado(1, 0).
        vPosY= (int) (fondo.getY() + (fondo.getHeight() *.3f));
        
        //La posicion de los puntos sera un 85% en X
        int vPuntosX= (int) (fondo.getX() + (fondo.getWidth() *.85f));
        
        for (int i=0; i < pDatos.length; i++)
        {           
            Nombre[i]= new Texto(pDatos[i].Nombre, MainPantalla.TextoRanking, vPosX, vPosY, MainPantalla);
            Nombre[i].setColor(0,0,0,1f);
            Nombre[i].setVisible(false);
            Nombre[i].Alineado(0, 0);
            
            NombreS[i]= new Texto(pDatos[i].Nombre, MainPantalla.TextoRanking, vPosX +1, vPosY -1, MainPantalla);
            NombreS[i].setVisible(false);
            NombreS[i].setZIndex(Nombre[i].getZIndex() -1);
            NombreS[i].Alineado(0, 0);
            
            // Valor is turned into a string by concatenation; its shadow is offset by +1, -1 like
            // the name's.
            Puntos[i]= new Texto(pDatos[i].Valor +"", MainPantalla.TextoRanking, vPuntosX, vPosY, MainPantalla);            
            Puntos[i].setColor(0,0,0,1f);
            Puntos[i].setVisible(false);
            Puntos[i].Alineado(1, 0);
            
            PuntosS[i]= new Texto(pDatos[i].Valor +"", MainPantalla.TextoRanking, vPuntosX +1, vPosY -1, MainPantalla);
            PuntosS[i].setVisible(false);
            PuntosS[i].setZIndex(Puntos[i].getZIndex() -1);
            PuntosS[i].Alineado(1, 0);
            
            //El siguiente item estara a distancia del 1.7 * Altura del texto
            vPosY= (int) (vPosY + (Nombre[i].getHeight() * 1.7f));
        }              
    }
    
    /**
     * fondo must be updated on every call for its animation to progress; the texts become visible
     * only while fondo reports itself active, and are set visible again on each such call.
     */
    public void update()
    {
        fondo.update();
        
        //Cuando el tablon esta activo mostramos los textos
        if(isActivo())
        {
            //Mostramos el Titulo
            Titulo.setVisible(true);
            TituloS.setVisible(true);
        
            //Mostramos cada nombre y cada punto
            for(int i=0; i < Nombre.length; i++)
            {
                Nombre[i].setVisible(true);
                NombreS[i].setVisible(true);
                
                Puntos[i].setVisible(true);
                PuntosS[i].setVisible(true);
            }
        }
    }
    
    /**
     * Only fondo's animation starts here; the texts appear through later update calls.
     */
    public void setActivo()
    {
        Status= estado.Activo;
        fondo.setActivando();
    }
    
    /**
     * Texts are hidden immediately, not after fondo's deactivating animation ends.
     */
    public void setDesactivo()
    {
        Status= estado.Desactivo;
        fondo.setDesactivando();
        
        Titulo.setVisible(false);
        TituloS.setVisible(false);
        
        for(int i=0; i < Nombre.length; i++)
        {
            //Ocultamos todo
            Nombre[i].setVisible(false);
            NombreS[i].setVisible(false);
            
            Puntos[i].setVisible(false);
            PuntosS[i].setVisible(false);
        }
    }
    
    /**
     * Both state checks read fondo, not Status, so they follow the background's animation state.
     */
    public boolean isDesactivo()
    {
        return fondo.isDesactivado();
    }
    
    public boolean isActivo()
    {
        return fondo.isActivo();
    }

    /**
     * Every field ends up null, so update, setActivo, setDesactivo and the state checks must not
     * run after this.
     */
    public void outMemory()
    {
        fondo.outMemory();
        Titulo.outMemory();
        TituloS.outMemory();
        for(int i=0; i < Nombre.length; i++)
        {
            Nombre[i].outMemory();
            Nombre[i]= null;
            
            NombreS[i].outMemory();
            NombreS[i]= null;
            
            Puntos[i].outMemory();
            Puntos[i]= null;
            
            PuntosS[i].outMemory();
            PuntosS[i]= null;
        }
        Nombre= null;
        NombreS= null;
        
        Puntos= null;
        PuntosS= null;
        
        fondo= null;
        Titulo= null;
        TituloS= null;
    }
}
