/*
 * Six group order constants whose values run from 0x00 to 0x05 in declaration order; valueOf(int)
 * maps 0 to 5 back to a constant.
 */
package net.torvelin.lightcontrol.enums;

/**
 * 说明： 群组顺序
 */
public enum GroupSequence {
    sequence0(0x00), // 顺序
    sequence1(0x01),
    sequence2(0x02),
    sequence3(0x03),
    sequence4(0x04),
    sequence5(0x05);

    public   int value;

    GroupSequence(int value) {
        this.value = value;
    }
    public static GroupSequence valueOf(int type) {
        switch (type) {
            case 0:
                return sequence0;
            case 1:
                return sequence1;
            case 2:
                return sequence2;
            case 3:
                return sequence3;
            case 4:
                return sequence4;
            case 5:
                return sequence5;

            // Out-of-range input, such as 6 or -1, falls back to sequence0, the same result as 0.
            default:
                return sequence0;
        }
    }
}
