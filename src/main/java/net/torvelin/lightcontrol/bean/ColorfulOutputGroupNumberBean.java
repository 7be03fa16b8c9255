/*
 * Pairs a fixed primary/secondary type with a selection flag and a GroupSequence value. The type
 * is set once, while the selection and the group sequence can be changed later through setters.
 */
package net.torvelin.lightcontrol.bean;

import net.torvelin.lightcontrol.enums.GroupSequence;
import net.torvelin.lightcontrol.enums.PrimaryAndSecondaryType;

public class ColorfulOutputGroupNumberBean {
    /**
     * Final, so an entry's type cannot be reassigned; to change it, build a new bean.
     */
    private final PrimaryAndSecondaryType type;
    private boolean isSelect;
    private GroupSequence groupSequence;

    public ColorfulOutputGroupNumberBean(PrimaryAndSecondaryType type, boolean isSelect, GroupSequence groupSequence) {
        this.type = type;
        this.isSelect = isSelect;
        this.groupSequence = groupSequence;
    }

    public PrimaryAndSecondaryType getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public GroupSequence getGroupSequence() {
        return groupSequence;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * No null check is made, so a null sequence is stored as given.
     */
    public void setGroupSequence(GroupSequence groupSequence) {
        this.groupSequence = groupSequence;
    }
}
