/*
 * Two flow directions, headToTail (0x00) and tailToHead (0x01); valueOf(int) maps a value back,
 * and any number other than 0 returns tailToHead.
 */
package net.torvelin.lightcontrol.enums;

/**
 * 说明：流水方向
 */
public enum RunningWaterDirection {
    headToTail(0x00),//头到尾
    tailToHead(0x01);

    public  int value;

    RunningWaterDirection(int value) {
        this.value = value;
    }
    public static RunningWaterDirection valueOf(int type) {
        switch (type) {
            case 0:
                return headToTail;
            case 1:
                return tailToHead;
            default:
                return tailToHead;
        }
    }
}
