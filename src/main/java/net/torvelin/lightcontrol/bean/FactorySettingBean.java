/*
 * Describes one entry in a factory-settings list: a fixed name and activity class, a selection
 * flag that can change, and a lines string.
 */
package net.torvelin.lightcontrol.bean;

import net.torvelin.lightcontrol.base.BaseActivity;

public class FactorySettingBean {
    private final String name;
    private boolean isSelect;
    /**
     * Class object of a BaseActivity subclass, kept for the caller; nothing in this class starts
     * it.
     */
    private final Class<? extends BaseActivity> classes;
    private String lines;

    public FactorySettingBean(String name, boolean isSelect, Class<? extends BaseActivity> classes, String lines) {
        this.name = name;
        this.isSelect = isSelect;
        this.classes = classes;
        this.lines = lines;
    }

    /**
     * Sets lines to an empty string rather than null, so getLines returns non-null for these beans
     * unless setLines is later given null.
     */
    public FactorySettingBean(String name, boolean isSelect, Class<? extends BaseActivity> classes) {
        this.name = name;
        this.isSelect = isSelect;
        this.classes = classes;
        this.lines = "";
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public Class<? extends BaseActivity> getClasses() {
        return classes;
    }

    public String getLines() {
        return lines;
    }

    public void setLines(String lines) {
        this.lines = lines;
    }
}
