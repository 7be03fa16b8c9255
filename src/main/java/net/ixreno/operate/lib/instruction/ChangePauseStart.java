/*
 * Passes the pickup on/off integer extra, 0 when absent, to sendMicBegin, leaving the factory's
 * delay in place.
 */
package net.ixreno.operate.lib.instruction;

import android.content.Intent;

import net.ixreno.operate.lib.port.Extra;

public class ChangePauseStart extends InstructionImpl {

    /**
     * 改变拾音
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        cmd.sendMicBegin(intent.getIntExtra(Extra.EXTRA_BLUETOOTH_LE_PAUSE_START, 0));
    }
}
