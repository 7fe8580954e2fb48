package brinelix.colours;

import org.andengine.opengl.font.IFont;

public class Puntos extends Texto
{
    enum estado{
        Disponible,
        NoDisponible
    }
    
    estado Status;
    boolean bPAumenta;
    byte VidaPuntos;
    int zIndexGeneral;
    int iPuntos;
    
    Texto TSombra;
    
    public Puntos(CharSequence Texto, IFont Font, float pPosX, float pPosY, MainActivity pMain)
    {
        super(Texto, Font, pPosX, pPosY, pMain);
         
        Status= estado.Disponible;
        bPAumenta= true;
        VidaPuntos= 50;
        
        zIndexGeneral= 7;
        iPuntos= 0;
        
        setVisible(false);
        setZIndex(zIndexGeneral);
       
        TSombra= new Texto("", Font, 0,0, main);        
        TSombra.setColor(0,0,0,1f);
        TSombra.setZIndex(getZIndex()-1);
        TSombra.setVisible(false);
        TSombra.setPosition(getX() +3, getY() -2);     
    }
    
    //Primero crece hasta 1.25, despues va encogiendo mientras se mueve
    //en linea recta hacia pTextoDesde
    public void Update(Texto pTextoDesde)
    {
        float ScaleFinal;
        Vector2 vMov= new Vector2(0,0);
        
        // Does nothing while hidden, so a pooled instance that is not active costs no work per
        // frame.
        if(!this.isVisible()){return;}
        
        ScaleFinal= this.getScaleX();
        
        // Grows by 0.05 a frame from the 0.2 set in setActivo until it reaches 1.25, which takes
        // about 21 frames, then shrinks by 0.025 a frame down to a floor of 0.35.
        if(bPAumenta && ScaleFinal<1.25f)
        {
            //Primero subimos el Scale
            ScaleFinal= ScaleFinal +0.05f;
            
            if(ScaleFinal >= 1.25f)
            {
                bPAumenta= false;
            }
        }
        else
        {
            //Desde este momento va bajando el Scale
            ScaleFinal= ScaleFinal -0.025f;
            
            if(ScaleFinal < 0.35f)
            {
                ScaleFinal= 0.35f;
            }
            
            // VidaPuntos counts down from 50, one per frame during the shrink phase, so movement
            // stops after 50 frames even if the target has not been reached.
            if(VidaPuntos > 0)
            {
                //Se mueve en linea recta hacia pTextoDesde
                //Solo me muevo si no he acabado con el frame
                // Divides the remaining distance by the frames left, so each step covers an equal
                // share and the last step (VidaPuntos 1) lands exactly on the target. VidaPuntos
                // is decremented after the step, so the guard above keeps the divisor at 1 or more.
                vMov.setI((pTextoDesde.getX() + (pTextoDesde.getWidthScaled() /2) - getX() - getWidthScaled()) / VidaPuntos,
                          (pTextoDesde.getY() - getY() - (getHeightScaled()/2)) / VidaPuntos);
                
                setPosition(getX() + vMov.X, getY() + vMov.Y);
                TSombra.setPosition(getX() +4, getY() -3);
                VidaPuntos--;
            }
        }        
        
        // The scale centre is the text's unscaled middle, and the shadow copies it so both scale
        // about the same point.
        setScaleCenter(getWidth() /2, getHeight() /2);
        TSombra.setScaleCenter(this.getScaleCenterX(), this.getScaleCenterY());
            
        this.setScale(ScaleFinal);
        TSombra.setScale(ScaleFinal);
    }
    
    public boolean isDisponible()
    {
        return  Status== estado.Disponible;
    }
    
    public void setDisponible()
    {
        this.Status= estado.Disponible;
        setVisible(false);
        TSombra.setVisible(false);
        bPAumenta= true;
        VidaPuntos= 50;
    }
    
    /**
     * Takes the item from the pool only when it is Disponible; returns true when this call (or an
     * earlier one) has it in use.
     */
    public boolean setActivo(int pCuantosPuntos, colours pBombilla)
    {        
        if(this.isDisponible())
        {
            this.Status= estado.NoDisponible;
            setVisible(true);
            TSombra.setVisible(true);
            
            //Tamanho inicial pequenho
            setScale(0.2f);
            TSombra.setScale(0.2f);
            
            iPuntos= pCuantosPuntos;
            
            //Cambiamos el texto
            if(pCuantosPuntos > 0)
            {
                //Puntos positivos
                Text("+"+ pCuantosPuntos);
                this.setColor(0,1,0,1f);
            }
            else
            {
                //Puntos negativos o cero
                Text(pCuantosPuntos);
                this.setColor(1,0,0,1f);
            }
            
            TSombra.Text(getText());
            
            setPosition((int) (pBombilla.getX() + (pBombilla.getWidth()*.25f)),
                        (int) (pBombilla.getY() + (pBombilla.getHeight()*.25f)));
            
            TSombra.setPosition(getX() +4, getY() -3);
        }
        
        return !this.isDisponible();
    }
    
    public boolean isColision(Texto pTextoDesde)
    {  
        //Miramos si hay colision.
        //Como los puntos ira hacia abajo solo mirare si su posicion X es la de la barra y su Y es inferior
        //al tablon
        if(VidaPuntos== 0 ||
           (pTextoDesde.getX() + (pTextoDesde.getWidthScaled() /2) == getX() - (getWidthScaled()/2) &&
            pTextoDesde.getY() <= getY() - (getHeightScaled()/2)))
        {
            setDisponible();
        }
           
        return isDisponible();
    }    
    
    public int CuantosPuntos()
    {
        return iPuntos;
    }
    
    /**
     * After this TSombra is null, so Update, setDisponible and setActivo must not be called again
     * on this instance.
     */
    public void UnloadText()
    {
        main.mMainScene.detachChild(TSombra);
        TSombra= null;
    }
}
