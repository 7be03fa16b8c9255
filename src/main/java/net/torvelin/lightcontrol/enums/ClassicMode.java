/*
 * Classic mode off (0x00) or on (0x01); valueOf(int) maps a value back, and any number other than
 * 0 gives on.
 */
package net.torvelin.lightcontrol.enums;

/**
 * 说明：经典模式
 */
public enum ClassicMode {
    off(0x00), //关闭
    on(0x01);//打开

    public final int value;

    ClassicMode(int value) {
        this.value = value;
    }

    public static ClassicMode valueOf(int type) {
        switch (type) {
            case 0:
                return off;
            case 1:
                return on;
            default:
                return on;
        }
    }
}
