/*
 * Type returned by BluetoothCommand.create(). Single commands are built in the E2 format, most
 * ending with BlueUtils.groupNum(), and go through the throttled command(). It is the only type
 * here that sends command lists: a DIY list waits behind the group in progress, keeping one
 * pending list, while a mode list replaces the group at once.
 */
package net.ixreno.operate.lib.command;

import java.util.Calendar;
import java.util.List;

import net.ixreno.operate.lib.cost.BluetoothConstant;
import net.ixreno.operate.lib.utils.BlueUtils;

public class BluetoothCommandRSImpl extends BluetoothCommand {

    @Override
    public void sendBrightnessCommand(int brightness) {
        command(BlueUtils.assemblyE2Command(BluetoothConstant.CommandCode.BRIGHTNESS_, brightness, BlueUtils.groupNum()));
    }

    @Override
    public void sendRgbCommand(String rgbSource) {
        command(BlueUtils.assemblyE2Command(BluetoothConstant.CommandCode.COLOR_, 3, rgbSource, 0x10, BlueUtils.groupNum()));
    }

    @Override
    public void sendRgbMusicCommand(String resHexCommand) {
        command(BlueUtils.assemblyE2Command(BluetoothConstant.CommandCode.COLOR_, 3, resHexCommand, "20", BlueUtils.groupNum()));
    }

    @Override
    public void sendRhythmCommand(int rhythm) {
        command(BlueUtils.assemblyE2Command(BluetoothConstant.CommandCode.MODE_, rhythm, 4, BlueUtils.groupNum()));
    }

    /**
     * sendSwitchHost, sendIridescence and sendBuiltInScene have empty bodies, so on this type
     * those calls do nothing.
     */
    @Override
    public void sendSwitchHost() {

    }

    @Override
    public void sendSensitivity(int sensitivity) {
        command(BlueUtils.assemblyE2Command(BluetoothConstant.CommandCode.MIC_SENSITIVITY_, sensitivity, BlueUtils.groupNum()));
    }

    @Override
    public void sendIridescence(int iridescence) {

    }

    @Override
    public void sendSpeed(int speed) {
        command(BlueUtils.assemblyE2Command(BluetoothConstant.CommandCode.SPEED_, speed, BlueUtils.groupNum()));
    }

    @Override
    public void sendBuiltInScene(int scene) {
    }

    @Override
    public void sendDiyCommand(List<String> commands) {

        // An idle sender starts the group now. A busy one keeps only the newest list, so older
        // pending lists are dropped; the group's last write callback sends it.
        if (mCommands == null) { // 空闲状态
            mCommands = commands;
            mBufferDIY = null; // 清空缓冲
            multipleCommand(0);
            // 整组命令发送成功后，检测是否存在缓冲的命令
            if (mIsSendSingleGroupSuccess && mBufferDIY != null) {
                mCommands = mBufferDIY;
                multipleCommand(0);
            }
        } else {
            // Example: while list A is being written, B and then C arrive; mBufferDIY ends as C,
            // so A is followed by C and B is never sent.
            mBufferDIY = commands;
        }
    }

    @Override
    public void sendModeCommand(List<String> commands) {

        // Replaces any group in progress without waiting; the pending callbacks of the old group
        // then stop.
        mCommands = commands;
        // A mode list leaves mBufferDIY as it is, so a buffered DIY list is still sent when the
        // mode list ends.
        multipleCommand(0);
    }

    @Override
    public void sendLineSequence(int mSeq, int mColor, int alpha) {

        command(BlueUtils.assemblyE2Command(BluetoothConstant.CommandCode.LINE_SEQUENCE_, mSeq, mColor, alpha, BlueUtils.groupNum()));
    }

    @Override
    public void sync() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int sec = calendar.get(Calendar.SECOND);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so week runs from 0 to 6; a
        // Wednesday gives 4 - 1 = 3.
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // Hour is 0 to 23 from HOUR_OF_DAY; this command carries no group number.
        command(BlueUtils.assemblyE2Command(BluetoothConstant.CommandCode.SYNC_, hour, min, sec, week, 0));
    }

    @Override
    public void sendSwitchCommand(boolean mIsShowLight) {
        // true sends 0 and false sends 1, followed by 255 and the group number.
        command(BlueUtils.assemblyE2Command(BluetoothConstant.CommandCode.SWITCH_LIGHTS_, !mIsShowLight ? 1 : 0, 255, BlueUtils.groupNum()));
    }

    @Override
    public void effect(boolean isOpenDoor, boolean isBootUp) {
        // The two flags are combined by BlueUtils.effect with a third flag fixed to false; no
        // group number is added.
        command(BlueUtils.assemblyE2Command(BluetoothConstant.CommandCode.EFFECT_, BlueUtils.effect(isOpenDoor, isBootUp, false), 0xF0));
    }

    @Override
    public void sendResetFactorySetting() {
        command(BlueUtils.assemblyE2Command(BluetoothConstant.CommandCode.RESET_FACTORY_SETTING));
    }

    @Override
    public void sendMicBegin(int mIsMicOpen) {
        // The int is passed through as given, with the group number appended.
        command(BlueUtils.assemblyE2Command(BluetoothConstant.CommandCode.PAUSE_START, mIsMicOpen, BlueUtils.groupNum()));
    }
}
