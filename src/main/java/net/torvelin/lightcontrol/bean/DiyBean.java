/*
 * A LitePal-persisted user-defined lighting setup: a name, three zone flags, colourful, symphony,
 * speed and brightness values, a collect flag and a list of BlockBean colour blocks. Access is
 * through getters and setters only, with no logic beyond the starting values of colorful and
 * isCollect.
 */
package net.torvelin.lightcontrol.bean;

import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class DiyBean extends LitePalSupport {
    /**
     * The caller assigns id through setId; the annotation marks the column non-null and unique, so
     * saving two beans with the same id breaks the unique constraint.
     */
    @Column(nullable = false, unique = true)
    private int id;
    private String name;
    private boolean isWithin;
    private boolean isCarDoor;
    private boolean isTrunk;
    /**
     * Starts at 1 for a new bean, while symphony, speed and brightness start at 0.
     */
    private int colorful=1;
    private int symphony;
    private int speed;
    private int brightness;
    /**
     * Holds BlockBean records, which also extend LitePalSupport; the field is null until setBeans
     * is called, and getBeans returns the stored list itself.
     */
    private List<BlockBean> beans;

    /**
     * Explicitly false, the same as the Java default.
     */
    private boolean isCollect=false;

    /**
     * Accessors keep the "Is" in their names, such as getIsCollect and isIsWithin; callers and
     * bindings must use these exact names.
     */
    public boolean getIsCollect(){
        return isCollect;
    }

    public void setIsCollect(boolean isCollect){
        this.isCollect = isCollect;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIsWithin() {
        return isWithin;
    }

    public void setIsWithin(boolean isWithin) {
        this.isWithin = isWithin;
    }

    public boolean isIsCarDoor() {
        return isCarDoor;
    }

    public void setIsCarDoor(boolean isCarDoor) {
        this.isCarDoor = isCarDoor;
    }

    public boolean isIsTrunk() {
        return isTrunk;
    }

    public void setIsTrunk(boolean isTrunk) {
        this.isTrunk = isTrunk;
    }

    public int getColorful() {
        return colorful;
    }

    public void setColorful(int colorful) {
        this.colorful = colorful;
    }

    public int getSymphony() {
        return symphony;
    }

    public void setSymphony(int symphony) {
        this.symphony = symphony;
    }

    public List<BlockBean> getBeans() {
        return beans;
    }

    public void setBeans(List<BlockBean> beans) {
        this.beans = beans;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }
}
