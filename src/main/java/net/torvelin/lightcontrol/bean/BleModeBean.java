/*
 * Describes one selectable lighting mode shown through data binding: a name, a resource id, and
 * either a pair of colours or a command value, depending on the constructor. Only the selection
 * flag can change, and setSelect notifies bindings through BR.select so a bound view refreshes
 * when the selection changes.
 */
package net.torvelin.lightcontrol.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import net.torvelin.lightcontrol.BR;

public class BleModeBean extends BaseObservable{
    private boolean isSelect;
    private final String name;
    //  色彩
    private int centralColor;
    private int carDoorColor;
    //  渐变和内置
    private int command;
    private final int resId;

    /**
     * Sets neither colours nor command, so all three read as 0.
     */
    public BleModeBean(boolean isSelect, String name, int resId) {
        this.isSelect = isSelect;
        this.name = name;
        this.resId = resId;
    }

    //  config 配色
    public BleModeBean(boolean isSelect, String name, int resId, int centralColor, int carDoorColor) {
        this.isSelect = isSelect;
        this.name = name;
        this.resId = resId;
        this.centralColor = centralColor;
        this.carDoorColor = carDoorColor;
    }

    //  config 渐变 内置
    public BleModeBean(boolean isSelect, String name, int command, int resId) {
        this.isSelect = isSelect;
        this.name = name;
        this.command = command;
        this.resId = resId;
    }

    public int getCommand() {
        return command;
    }

    public int getCentralColor() {
        return centralColor;
    }

    public int getCarDoorColor() {
        return carDoorColor;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    /**
     * Set the flag through this setter rather than the field, so that the BR.select notification
     * reaches views bound to isSelect.
     */
    public void setSelect(boolean select) {
        isSelect = select;
        notifyPropertyChanged(BR.select);
    }

    @Bindable
    public boolean isSelect() {
        return isSelect;
    }
}
