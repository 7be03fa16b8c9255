/*
 * Holds the direction settings for one primary or secondary entry: a fixed type, a selection flag,
 * a running-water direction, and backflow, symmetry and classic-mode choices. Only type, selection
 * and direction are given at construction; the other three enums start null and are filled through
 * setters.
 */
package net.torvelin.lightcontrol.bean;

import net.torvelin.lightcontrol.enums.BackflowEnabling;
import net.torvelin.lightcontrol.enums.ClassicMode;
import net.torvelin.lightcontrol.enums.PrimaryAndSecondaryType;
import net.torvelin.lightcontrol.enums.RunningWaterDirection;
import net.torvelin.lightcontrol.enums.SymmetricalEnabling;

public class FullTrafficDirectionBean {
    /**
     * Final, so the entry's type stays fixed for the bean's lifetime.
     */
    private final PrimaryAndSecondaryType type;
    private boolean isSelect;
    private RunningWaterDirection direction;
    /**
     * Null until setBackflowEnabling is called, so readers must check for null; the same holds for
     * symmetricalEnabling and classicMode.
     */
    private BackflowEnabling backflowEnabling;
    private SymmetricalEnabling symmetricalEnabling;
    /**
     * Held as an enum here, while FactorySettingLitepalBean stores classic mode as an int.
     */
    private ClassicMode classicMode;

    public FullTrafficDirectionBean(PrimaryAndSecondaryType type, boolean isSelect, RunningWaterDirection direction) {
        this.type = type;
        this.isSelect = isSelect;
        this.direction = direction;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public RunningWaterDirection getDirection() {
        return direction;
    }

    public PrimaryAndSecondaryType getType() {
        return type;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Accepts null; the constructor's direction is replaced without any check.
     */
    public void setDirection(RunningWaterDirection direction) {
        this.direction = direction;
    }

    public BackflowEnabling getBackflowEnabling() {
        return backflowEnabling;
    }

    public void setBackflowEnabling(BackflowEnabling backflowEnabling) {
        this.backflowEnabling = backflowEnabling;
    }

    public void setClassicMode(ClassicMode classicMode) {
        this.classicMode = classicMode;
    }

    public ClassicMode getClassicMode() {
        return classicMode;
    }

    public SymmetricalEnabling getSymmetricalEnabling() {
        return symmetricalEnabling;
    }

    public void setSymmetricalEnabling(SymmetricalEnabling symmetricalEnabling) {
        this.symmetricalEnabling = symmetricalEnabling;
    }
}
