/*
 * Sends the colour string extra as an RGB command with delay set to 100. ChangeColorBrightness
 * differs only in using delay 0.
 */
package net.ixreno.operate.lib.instruction;

import android.content.Intent;

import net.ixreno.operate.lib.port.Extra;

public class ChangeColor extends InstructionImpl {

    /**
     * 改变颜色
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        cmd.setDelay(100).sendRgbCommand(intent.getStringExtra(Extra.EXTRA_BLUETOOTH_LE_COLOR));
    }
}
