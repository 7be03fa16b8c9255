/*
 * Reads the brightness extra, 0 when absent, and sends it with delay set to 0 through the command
 * the base class chose.
 */
package net.ixreno.operate.lib.instruction;

import android.content.Intent;

import net.ixreno.operate.lib.port.Extra;

public class ChangeBrightness extends InstructionImpl {

    /**
     * 改变亮度
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        cmd.setDelay(0)
                .sendBrightnessCommand(intent.getIntExtra(Extra.EXTRA_BLUETOOTH_LE_BRIGHTNESS, 0));
    }
}
