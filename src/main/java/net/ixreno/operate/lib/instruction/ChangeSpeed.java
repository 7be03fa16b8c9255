/*
 * Reads the speed extra, 0 when absent, and sends it with delay 0 through the base class's
 * command.
 */
package net.ixreno.operate.lib.instruction;

import android.content.Intent;

import net.ixreno.operate.lib.port.Extra;

public class ChangeSpeed extends InstructionImpl {

    /**
     * 改变速度
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        cmd.setDelay(0).sendSpeed(intent.getIntExtra(Extra.EXTRA_BLUETOOTH_LE_SPEED, 0));
    }
}
