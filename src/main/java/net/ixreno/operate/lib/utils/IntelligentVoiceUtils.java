package net.ixreno.operate.lib.utils;

import java.nio.ByteBuffer;

import net.ixreno.operate.lib.achieve.E3Achieve;
import net.ixreno.operate.lib.cost.BluetoothConstant;

public class IntelligentVoiceUtils {

    /**
     * One shared E3Achieve serves all static calls.
     */
    private final static E3Achieve e3Achieve = new E3Achieve();

    /**
     * 穿透
     *
     * @param regionMessage 区域编码
     * @return 穿透指令
     */
    public static byte[] ivPenetrate(int regionMessage, int msg) {
        byte[] data = ivFillParameters(regionMessage, msg);
        return e3Achieve.achieve(BluetoothConstant.ELKCMD.PENETRATE, data);
    }

    /**
     * 填充参数
     *
     * @param type     指令类型
     * @param msg      详细指令
     * @return 4 字节参数
     */
    public static byte[] ivFillParameters(int type, int msg) {
        // type and msg are cut to their low byte, e.g. 0x1FF becomes 0xFF.
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.put((byte) 0xCC); // 0xCC: 头
        byteBuffer.put((byte) type); // 类型
        byteBuffer.put((byte) msg); // numbers
        byteBuffer.put((byte) 0xDD); // 0xDD: 尾
        return byteBuffer.array();
    }


    /**
     * 语音播报设置
     *
     * @param data data
     * @return byte[]
     */
    public static byte[] ivVoiceAnnouncementSetting(int data) {
        return ivPenetrate(0x01, data);
    }

    /**
     * 语音详细程度
     *
     * @param data data
     * @return byte[]
     */
    public static byte[] ivVoiceSpeechDetailLevel(int data) {
        return ivPenetrate(0x02, data);
    }


    /**
     * 语音引导重置
     *
     * @return byte[]
     */
    public static byte[] ivVoiceReset() {
        return ivPenetrate(0x04, 0x00);
    }


    /**
     * 语音引导模式配置
     */
    public static byte[] ivVoiceLearningMode(int data) {
        return ivPenetrate(0x05, data);
    }


}
