/*
 * Passes the sensitivity integer extra, 0 when absent, to sendSensitivity, leaving the factory's
 * delay in place.
 */
package net.ixreno.operate.lib.instruction;

import android.content.Intent;

import net.ixreno.operate.lib.port.Extra;

public class ChangeSens extends InstructionImpl {

    /**
     * 改变灵敏度
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        cmd.sendSensitivity(intent.getIntExtra(Extra.EXTRA_BLUETOOTH_LE_SENSITIVITY, 0));
    }
}
