/*
 * Operations a light controller accepts, each turning its arguments into device commands; an
 * implementation may leave some empty. Instances come from BluetoothCommand's factory methods. The
 * two list methods differ in the RS type: sendModeCommand replaces a group being written, while
 * sendDiyCommand waits behind it and keeps only the newest pending list.
 */
package net.ixreno.operate.lib.command;

import java.util.List;

public interface ICommand {

    /**
     * 重置出厂设置
     */
    void sendResetFactorySetting();

    /**
     * 亮度
     */
    void sendBrightnessCommand(int brightness);

    /**
     * 速度
     *
     * @param speed 数值
     */
    void sendSpeed(int speed);

    /**
     * rgb控制
     */
    void sendRgbCommand(String rgbSource);

    /**
     * 音乐中rgb
     */
    void sendRgbMusicCommand(String rgbSource);

    /**
     * 发送开关
     */
    void sendSwitchCommand(boolean mIsShowLight);

    /**
     * 节奏
     */
    void sendRhythmCommand(int rhythm);

    /**
     * 调节麦克风阀值
     */
    void sendSensitivity(int sensitivity);

    /**
     * 发送彩虹
     */
    void sendIridescence(int iridescence);

    /**
     * 内置场景发送
     */
    void sendBuiltInScene(int scene);

    /**
     * 发送渐变RGB正、反向
     */
    void effect(boolean isOpenDoor, boolean isBootUp);

    /**
     * 指令集合发送
     */
    void sendModeCommand(List<String> commands);

    /**
     * 同步时间
     */
    void sync();

    /**
     * 发送彩灯
     */
    void sendLineSequence(int mSeq, int mColor, int alpha);

    /**
     * 发送mic指令监听
     */
    void sendMicBegin(int mIsRec);

    /**
     * 设备切换
     */
    void sendSwitchHost();

    /**
     * 自定义单步指令发送
     */
    void sendDiyCommand(List<String> commands);
}
