/*
 * Persists one colour block through LitePal: a checked flag, a colour int and a float brightness,
 * each read and written through plain accessors.
 */
package net.torvelin.lightcontrol.bean;

import org.litepal.crud.LitePalSupport;

public class BlockBean extends LitePalSupport {
    private boolean isCheck;
    private int color;
    private float brightness;

    public BlockBean(boolean isCheck, int color, float brightness) {
        this.isCheck = isCheck;
        this.color = color;
        this.brightness = brightness;
    }

    public float getBrightness() {
        return brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public int getColor() {
        return color;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Setters only change the object in memory; the caller must save it through LitePalSupport
     * before the change is stored.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
