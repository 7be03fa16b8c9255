/*
 * Carries one color chosen in ColorActivity, and type says which constructor filled it.
 */
package net.torvelin.lightcontrol.event;

public class IridescenceEvent {

    public  static final int RGB = 1;
    public  static final int HSB = 2;

    private  int color;
    private int pureColor ;
    private String hsbColor;
    private int type ;

    /**
     * RGB form: only color is set, while hsbColor stays null and pureColor stays 0.
     */
    public IridescenceEvent(int color, int type) {
        this.color = color;
        this.type = type;
    }

    /**
     * HSB form: the hex string and the pure color are set, and color stays 0.
     */
    public IridescenceEvent(String hsbColor,int pureColor, int type) {
        this.hsbColor = hsbColor;
        this.type = type;
        this.pureColor = pureColor;
    }

    public int getPureColor() {
        return pureColor;
    }

    public int getType() {
        return type;
    }

    public String getHsbColor() {
        return hsbColor;
    }

    public int getColor() {
        return color;
    }
}
