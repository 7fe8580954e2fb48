/*
 * Shows a score text with a shadow copy, TSombra, that follows every alignment, position, text,
 * visibility and scale change of this text, so it must exist before those calls and not be used
 * after UnloadText. Setting a number through Text(int) starts a size pulse that Update advances
 * one step per call. setActivo, setDisponible and isColision move the item between the Disponible
 * and NoDisponible pool states, showing it as a green positive or red zero-or-negative points text
 * near a colours item.
 */
package brinelix.colours;

import org.andengine.opengl.font.IFont;

//Crearemos una puntuacion en forma de Footer
public class Puntuacion extends Texto{
    enum estado{
        Disponible,
        NoDisponible
    }
    
    estado Status;
    boolean bPAumenta;
    byte VidaPuntos;
    
    int PosicionInicialX;
    
    Texto TSombra;
    
    public Puntuacion(CharSequence Texto, IFont Font, float pPosX, float pPosY, MainActivity pMain)
    {
        super(Texto, Font, pPosX, pPosY, pMain);
        //Con esto mantenemos la altura del footer
        setScaleCenterY(getHeight());
        // Stored so that each Text(int) call puts the text back at this original x, keeping its
        // current y.
        PosicionInicialX= (int) pPosX;
        
        Status= estado.Disponible;
        bPAumenta= false;
        VidaPuntos= 50;
        
        // The shadow is created before setColor and Alineado.
        TSombra= new Texto(getText(), Font, getX() +3, getY() -2, main);
        
        // Only the main text is set black; the shadow keeps the colour Texto gives it.
        setColor(0,0,0,1);
        TSombra.setZIndex(getZIndex()-1);
        // The shadow gets the same kind of scale centre as the text, so both scale about matching
        // points.
        TSombra.setScaleCenterY(TSombra.getHeight());
        
        Alineado(1, 0);
    }
    
    @Override
    public void Alineado(float aX, float aY)
    {
        // Alignment may run while TSombra is still null; it then applies to this text alone.
        if(TSombra!= null)
        {
            TSombra.Alineado(aX, aY);
        }
        
        super.Alineado(aX, aY);
    }
    
    @Override
    public void CambiarPosicion(float aPosX, float aPosY)
    {   
        // Keeps the shadow at the same +3, -2 offset it was created with; TSombra must not be null
        // here.
        TSombra.CambiarPosicion(aPosX + 3, aPosY -2);
        super.CambiarPosicion(aPosX, aPosY);
    }
    
    //Anima el tamanho tras cambiar la puntuacion
    public void Update()
    {
        float ScaleFinal;
        
        ScaleFinal= this.getScaleX();
        // Pulse trace: after Text(int) the scale goes 1.0, 1.05, 1.10 and so on until it passes
        // 1.5, is clamped to 1.5 and bPAumenta is cleared; then it drops 0.05 per call and is
        // clamped at 1. A scale at or below 1 with bPAumenta false is left unchanged.
        if(bPAumenta)
        {
            ScaleFinal= ScaleFinal +0.05f;
            if (ScaleFinal > 1.5f)
            {
                bPAumenta= false;
                ScaleFinal= 1.5f; 
            }
        }
        else
        {
            if(ScaleFinal > 1f)
            {
                ScaleFinal= ScaleFinal -0.05f;
                if(ScaleFinal <= 1f)
                {
                    ScaleFinal= 1f;
                }
            }
        }
            
        //Al utilizar ScaleCenterY, el ajustara la posicion cambiando el Scale por lo 
        //que nos ahorramos calcula posiciones
        if(ScaleFinal != this.getScaleX())
        {    
            // setScale runs only when the scale changed, and the scale centre is set again
            // afterwards to keep the footer height.
            this.setScale(ScaleFinal);
            TSombra.setScale(ScaleFinal);
                
            //Restablecemos el ScaleCenter para mantener la altura del footer
            setScaleCenterY(getHeight());
            TSombra.setScaleCenterY(TSombra.getHeight());
        }
    } 
  
    @Override
    public void Text(int pText)
    {   
        // Copies the new string to the shadow, starts the grow phase of Update and snaps x back to
        // PosicionInicialX.
        super.Text(pText);        
        TSombra.setText(getText());
        bPAumenta= true;
        
        CambiarPosicion(PosicionInicialX, getY());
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
     * Claims the item only while it is Disponible and returns true when it is in use, either from
     * this call or from an earlier one.
     */
    public boolean setActivo(int pPuntos, colours pBombilla)
    {
        if(this.isDisponible())
        {
            this.Status= estado.NoDisponible;
            setVisible(true);
            TSombra.setVisible(true);
            
            setScale(0.2f);
            TSombra.setScale(0.2f);
            
            if(pPuntos > 0)
            {
                Text("+"+ pPuntos);
                this.setColor(0,1,0,1f);
            }
            else
            {
                Text(pPuntos);
                this.setColor(1,0,0,1f);
            }
        
            TSombra.Text(getText());
            
            setPosition((int) (pBombilla.getX() + (pBombilla.getWidth()*.25f)),
                        (int) (pBombilla.getY() + (pBombilla.getHeight()*.25f)));
            
            TSombra.setPosition(getX() +4, getY() -3);
        }
        
        return !this.isDisponible();
    }
    
    /**
     * Returns the item to the pool when VidaPuntos is 0 or when the x and y test passes; it
     * returns true whenever the item is available afterwards.
     */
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
    
    /**
     * Detaches and drops the shadow; Update, Text, CambiarPosicion and the pool methods all use
     * TSombra, so none of them may run after this.
     */
    public void UnloadText()
    {
        main.mMainScene.detachChild(TSombra);
        TSombra= null;
    }
}
