/*
 * Builds E2-format commands with BlueUtils.assemblyE2Command, without the group number the RS type
 * appends. Neither factory in BluetoothCommand returns this type. Only brightness, RGB, music RGB,
 * switch, rhythm and sensitivity send anything; all other methods have empty bodies and do
 * nothing.
 */
package net.ixreno.operate.lib.command;

import java.util.List;

import net.ixreno.operate.lib.cost.BluetoothConstant;
import net.ixreno.operate.lib.utils.BlueUtils;

public class BluetoothCommandE2Impl extends BluetoothCommand implements ICommand {

    @Override
    public void sendResetFactorySetting() {

    }

    @Override
    public void sendBrightnessCommand(int brightness) {
        // The constant 255 takes the position where the RS type passes BlueUtils.groupNum().
        command(BlueUtils.assemblyE2Command(BluetoothConstant.CommandCode.BRIGHTNESS_, brightness, 255));
    }

    @Override
    public void sendSpeed(int speed) {

    }

    @Override
    public void sendRgbCommand(String rgbSource) {
        // Plain RGB passes the int 0x10 while sendRgbMusicCommand passes the string "20" in the
        // same position.
        command(BlueUtils.assemblyE2Command(BluetoothConstant.CommandCode.COLOR_, 3, rgbSource, 0x10));
    }

    @Override
    public void sendRgbMusicCommand(String resHexCommand) {
        command(BlueUtils.assemblyE2Command(BluetoothConstant.CommandCode.COLOR_, 3, resHexCommand, "20"));
    }

    @Override
    public void sendSwitchCommand(boolean mIsShowLight) {
        // true maps to 0x01 and false to 0, the opposite of the E1 and RS types.
        command(BlueUtils.assemblyE2Command(BluetoothConstant.CommandCode.SWITCH_LIGHTS_, mIsShowLight ? 0x01 : 0, 255));
    }

    @Override
    public void sendRhythmCommand(int rhythm) {
        command(BlueUtils.assemblyE2Command(BluetoothConstant.CommandCode.MODE_, rhythm, 4));
    }

    @Override
    public void sendSensitivity(int sensitivity) {
        command(BlueUtils.assemblyE2Command(BluetoothConstant.CommandCode.MIC_SENSITIVITY_, sensitivity));
    }

    @Override
    public void sendIridescence(int iridescence) {

    }

    @Override
    public void sendBuiltInScene(int scene) {

    }

    @Override
    public void effect(boolean isOpenDoor, boolean isBootUp) {

    }

    @Override
    public void sendSwitchHost() {

    }

    @Override
    public void sendDiyCommand(List<String> commands) {

    }

    @Override
    public void sendLineSequence(int mSeq, int mColor, int alpha) {

    }

    @Override
    public void sendMicBegin(int mIsMicOpen) {

    }

    @Override
    public void sync() {

    }

    @Override
    public void sendModeCommand(List<String> commands) {

    }
}
