/*
 * Symmetric (0x00) or asymmetric (0x01) setting; valueOf(int) maps a value back to a constant, and
 * any number other than 0 returns asymmetric.
 */
package net.torvelin.lightcontrol.enums;

/**
 * 说明：对称启用
 */
public enum SymmetricalEnabling {
    symmetric(0x00),// 对称
    asymmetric(0x01);//非对称

    public int value;

    SymmetricalEnabling(int value) {
        this.value = value;
    }
    public static SymmetricalEnabling valueOf(int type) {
        switch (type) {
            case 0:
                return symmetric;
            case 1:
                return asymmetric;
            default:
                return asymmetric;
        }
    }
}
