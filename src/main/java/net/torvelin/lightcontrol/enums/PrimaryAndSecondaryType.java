/*
 * Eight constants numbered 0x00 to 0x07 in declaration order and held in type; no method here maps
 * a number back to a constant.
 */
package net.torvelin.lightcontrol.enums;

/**
 * 主从灯类型
 */
public enum PrimaryAndSecondaryType {
    host(0x00),       //主灯
    secondary1(0x01),  //从灯1
    secondary2(0x02),
    secondary3(0x03),
    secondary4(0x04),
    symmetricalEnabling(0x05), //对称启用
    backFlowEnabling(0x06),    //回流启用
    classicMode(0x07);        //经典模式

    public int type;

    PrimaryAndSecondaryType(int type) {
        this.type = type;
    }

}
