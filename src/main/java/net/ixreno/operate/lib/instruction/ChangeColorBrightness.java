/*
 * Sends the colour string extra as an RGB command with delay 0, while ChangeColor uses 100 for the
 * same call.
 */
package net.ixreno.operate.lib.instruction;

import android.content.Intent;

import net.ixreno.operate.lib.port.Extra;

public class ChangeColorBrightness extends InstructionImpl {

    /**
     * 改变彩光（里面含有亮度值）
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        cmd.setDelay(0).sendRgbCommand(intent.getStringExtra(Extra.EXTRA_BLUETOOTH_LE_COLOR));
    }
}
