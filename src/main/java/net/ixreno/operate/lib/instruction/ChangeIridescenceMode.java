/*
 * Reads the iridescence mode extra, 0 when absent, and sends it with delay 0 through the base
 * class's command.
 */
package net.ixreno.operate.lib.instruction;

import android.content.Intent;

import net.ixreno.operate.lib.port.Extra;

public class ChangeIridescenceMode extends InstructionImpl {

    /**
     * 改变始彩
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        cmd.setDelay(0).sendIridescence(intent.getIntExtra(Extra.EXTRA_BLUETOOTH_LE_MODE_IR, 0));
    }
}
