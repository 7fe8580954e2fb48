/*
 * Banner text with a black drop shadow that pops in large and fades out. The constructor builds it
 * hidden. setActivo shows it at full alpha and scale 6, and each frame onManagedUpdate lowers
 * alpha by 0.01 and scale by 0.2 while keeping it centred on the camera. It hides once alpha would
 * reach 0. The setter overrides forward every change to the shadow copy so both stay matched.
 */
package brinelix.colours;

import org.andengine.opengl.font.IFont;

public class NewRecord extends Texto {
    /**
     * Base z-index; the setZIndex override puts the shadow at 6.
     */
    int zIndexGeneral = 7;

    boolean unavez = false;

    Texto TSombra;

    public NewRecord(CharSequence pText,
                     IFont pFont,
                     float posX, float posY,
                     boolean isHud,
                     MainActivity Main)

    {
        super(pText, pFont, posX, posY, isHud, Main);

        setColor(1, 1, 1, 1);
        TSombra = new Texto(getText(), pFont, getX()+3, getY() -2, isHud, main);
        TSombra.setColor(0, 0, 0, 1);
        Alineado(0.5f, 0.5f);
        setZIndex(zIndexGeneral);

        setVisible(false);

        // Only the main scene is sorted, even when isHud is true.
        main.mMainScene.sortChildren();
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {

        // Alpha 1 loses 0.01 per frame, so the banner hides after about 100 frames. Scale 6 stops
        // between 1 and 1.2 after about 25 frames.
        if (isVisible()){
            float auxAlpha = getAlpha();
            float auxScale = getScaleX();

            if (auxAlpha-0.01f>0){
                setAlpha(auxAlpha-0.01f);
            }else{
                setVisible(false);
            }

            if (auxScale-0.2f>=1){
                setScale(auxScale-0.2f);
            }

            // Recentred every frame, so any position set elsewhere is overridden while visible.
            CambiarPosicion(main.TamanoCamara.X/2, main.TamanoCamara.Y/2);
        }

    }

    /**
     * Restarts the effect from full alpha at scale 6. unavez stays set, so MainActivity does
     * not start the banner again.
     */
    public void setActivo(){
        setAlpha(1);
        setScale(6);
        setVisible(true);
        unavez = true;
    }
    /**
     * Keeps the shadow's text equal to the banner's; TSombra is null before the constructor
     * assigns it and after outMemory.
     */
    public void Text(int aux){
        super.Text(aux);
        if (TSombra!=null)
            TSombra.Text(aux);
    }
    public void Text(CharSequence aux){
        super.Text(aux);
        if (TSombra!=null)
            TSombra.Text(aux);
    }
    /**
     * The shadow follows at the +3, -2 offset used when it was created.
     */
    public void CambiarPosicion(Vector2 aux){
        if (TSombra!=null)
            TSombra.CambiarPosicion(new Vector2(aux.X+3, aux.Y-2));
        super.CambiarPosicion(aux);
    }
    public void outMemory(){
        TSombra.outMemory();
        TSombra = null;

        super.outMemory();
    }
    public void Alineado(float align1, float align2){
        if (TSombra!=null)TSombra.Alineado(align1, align2);
        super.Alineado(align1, align2);
    }
    /**
     * With z above 0 the shadow sits one level lower, so it draws behind the text.
     */
    public void setZIndex(int z) {
        if (z>0){
            if (TSombra!=null){
                TSombra.setZIndex(z-1);
            }else{
                if (TSombra!=null){
                    TSombra.setZIndex(z);
                }
            }

        }
        super.setZIndex(z);
    }
    public void setAlpha(float alpha){
        if (TSombra!=null)TSombra.setAlpha(alpha);
        super.setAlpha(alpha);
    }
    public void setVisible(boolean a){
        if (TSombra!=null)TSombra.setVisible(a);
        super.setVisible(a);
    }
    public void setScale(float a){
        super.setScale(a);
        if (TSombra!=null)TSombra.setScale(a);
    }
    public void setScaleCenter(float a, float b){
        super.setScaleCenter(a, b);
        if (TSombra!=null)TSombra.setScaleCenter(getScaleCenterX(), getScaleCenterY());
    }
}
