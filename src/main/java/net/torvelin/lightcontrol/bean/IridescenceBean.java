/*
 * Bindable item for a scene list, holding a selection flag, a name, a resource id, a command and a
 * built-in scene flag. setSelect and setResId notify data binding through BR.select and BR.resId.
 * setCommand and setBuiltInScene send no notification, so bound views do not refresh by themselves
 * when those two change.
 */
package net.torvelin.lightcontrol.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import net.torvelin.lightcontrol.BR;

public class IridescenceBean extends BaseObservable {
    private boolean isSelect;
    private String name;
    private int resId;
    private int command;
    private boolean isBuiltInScene;


    public IridescenceBean(boolean isSelect, String name, int resId, int command) {
        this.isSelect = isSelect;
        this.name = name;
        this.resId = resId;
        this.command = command;
    }

    /**
     * Leaves resId and command at 0 and isBuiltInScene false.
     */
    public IridescenceBean(boolean isSelect, String name) {
        this.isSelect = isSelect;
        this.name = name;
    }

    public boolean isBuiltInScene() {
        return isBuiltInScene;
    }

    public void setBuiltInScene(boolean builtInScene) {
        isBuiltInScene = builtInScene;
    }

    public String getName() {
        return name;
    }

    public int getCommand() {
        return command;
    }

    @Bindable
    public int getResId() {
        return resId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        notifyPropertyChanged(BR.select);
    }

    public void setCommand(int command) {
        this.command = command;
    }

    /**
     * Notifies BR.resId so a view bound to getResId is updated with the new resource.
     */
    public void setResId(int resId) {
        this.resId = resId;
        notifyPropertyChanged(BR.resId);
    }

    @Bindable
    public boolean isSelect() {
        return isSelect;
    }
}
