/*
 * Two backflow states carrying the values 0x00 and 0x01; valueOf(int) maps a value back to its
 * state, and any number other than 0 falls to nobackflow.
 */
package net.torvelin.lightcontrol.enums;

/**
 * 说明：回流启用
 */
public enum  BackflowEnabling {
    backflow(0x00), // 打开
    nobackflow(0x01);//关闭

    public int value;

    BackflowEnabling(int value) {
        this.value = value;
    }
    public static BackflowEnabling valueOf(int type) {
        switch (type) {
            case 0:
                return backflow;
            case 1:
                return nobackflow;

            default:
                return nobackflow;
        }
    }
}
