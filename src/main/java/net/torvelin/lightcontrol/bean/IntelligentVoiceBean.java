package net.torvelin.lightcontrol.bean;

import org.litepal.crud.LitePalSupport;

/**
 * One row of the intelligent voice settings: the row name, the label of its current choice and
 * whether the row is selected.
 */
public class IntelligentVoiceBean extends LitePalSupport {
    private final String name;
    /**
     * selectName and isSelect change in place. name has no setter and stays fixed, so it is what
     * tells one row from another.
     */
    private String selectName;
    private boolean isSelect;

    public IntelligentVoiceBean(String name, String selectName, boolean isSelect) {
        this.name = name;
        this.selectName = selectName;
        this.isSelect = isSelect;
    }

    public String getName() {
        return name;
    }

    public String getSelectName() {
        return selectName;
    }

    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
