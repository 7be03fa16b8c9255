/*
 * Holds one group point value for a fixed primary or secondary type, together with a selection
 * flag. The type is final, while the selection and the point change through setters.
 */
package net.torvelin.lightcontrol.bean;

import net.torvelin.lightcontrol.enums.PrimaryAndSecondaryType;

public class SymphonyGroupPointBean {
    private final PrimaryAndSecondaryType type;
    private boolean isSelect;
    private int point;

    public SymphonyGroupPointBean(PrimaryAndSecondaryType type, boolean isSelect, int point) {
        this.type = type;
        this.isSelect = isSelect;
        this.point = point;
    }

    public PrimaryAndSecondaryType getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public int getPoint() {
        return point;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * No range check is made, so any int, negative included, is stored as given.
     */
    public void setPoint(int point) {
        this.point = point;
    }
}
