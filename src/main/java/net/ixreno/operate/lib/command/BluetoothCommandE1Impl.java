/*
 * Builds single commands in the E1 format with BlueUtils.assemblyE1Command and sends them through
 * command(), so they share the base class throttle. effect, sendDiyCommand, sendLineSequence,
 * sendMicBegin, sync and sendModeCommand have empty bodies, so on this type those calls do nothing
 * and no list is ever sent.
 */
package net.ixreno.operate.lib.command;

import java.util.List;

import net.ixreno.operate.lib.cost.BluetoothConstant;
import net.ixreno.operate.lib.utils.BlueUtils;

public class BluetoothCommandE1Impl extends BluetoothCommand implements ICommand {
    @Override
    public void sendResetFactorySetting() {
        command(BlueUtils.assemblyE1Command(BluetoothConstant.CommandCode.RESET_FACTORY_SETTING));
    }

    @Override
    public void sendBrightnessCommand(int brightness) {
        command(BlueUtils.assemblyE1Command(BluetoothConstant.CommandCode.BRIGHTNESS_, brightness));
    }

    @Override
    public void sendSpeed(int speed) {
        command(BlueUtils.assemblyE1Command(BluetoothConstant.CommandCode.SPEED_, speed));
    }

    @Override
    public void sendRgbCommand(String rgbSource) {
        // The "10" argument is the only difference from sendRgbMusicCommand, which passes "20"
        // with the same code and length.
        command(BlueUtils.assemblyE1Command(BluetoothConstant.CommandCode.COLOR_, "10", 3, rgbSource));
    }

    @Override
    public void sendRgbMusicCommand(String resHexCommand) {
        command(BlueUtils.assemblyE1Command(BluetoothConstant.CommandCode.COLOR_, "20", 3, resHexCommand));
    }

    @Override
    public void sendSwitchCommand(boolean mIsShowLight) {
        // Inverted mapping: true sends 1? no, true sends 0 and false sends 1, the same as the RS
        // type and the opposite of E2.
        command(BlueUtils.assemblyE1Command(BluetoothConstant.CommandCode.SWITCH_LIGHTS_, !mIsShowLight ? 1 : 0));
    }

    @Override
    public void sendRhythmCommand(int rhythm) {
        // Rhythm and iridescence both use MODE_; only the last argument, 4 here and 6 in
        // sendIridescence, tells them apart.
        command(BlueUtils.assemblyE1Command(BluetoothConstant.CommandCode.MODE_, rhythm, 4));
    }

    @Override
    public void sendSensitivity(int sensitivity) {
        command(BlueUtils.assemblyE1Command(BluetoothConstant.CommandCode.MIC_SENSITIVITY_, sensitivity));
    }

    @Override
    public void sendIridescence(int iridescence) {
        command(BlueUtils.assemblyE1Command(BluetoothConstant.CommandCode.MODE_, iridescence, 6));
    }

    @Override
    public void sendBuiltInScene(int scene) {
        command(BlueUtils.assemblyE1Command(BluetoothConstant.CommandCode.SET_SCENE, scene, 7));
    }

    @Override
    public void effect(boolean isOpenDoor, boolean isBootUp) {
    }

    @Override
    public void sendSwitchHost() {
        // A fixed hex string sent as is, not assembled by BlueUtils.
        command("7e078800ffffff00ef");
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
