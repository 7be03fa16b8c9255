/*
 * Immutable pair of a command int and a built-in scene flag, both final and set only in the
 * constructor; IridescenceBean carries the same two values in changeable form.
 */
package net.torvelin.lightcontrol.bean;

public class ModeBean {
    private final int command;
    private final boolean isBuiltInScene;

    public ModeBean(int command, boolean isBuiltInScene) {
        this.command = command;
        this.isBuiltInScene = isBuiltInScene;
    }

    public int getCommand() {
        return command;
    }

    public boolean isBuiltInScene() {
        return isBuiltInScene;
    }
}
