/*
 * Sends the switch-light flag from the intent; a missing extra sends false. The delay is left as
 * the factory set it.
 */
package net.ixreno.operate.lib.instruction;

import android.content.Intent;

import net.ixreno.operate.lib.port.Extra;

public class ChangeLight extends InstructionImpl {

    /**
     * 改变开光
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        cmd.sendSwitchCommand(intent.getBooleanExtra(Extra.EXTRA_BLUETOOTH_LE_SWITCH_LIGHT, false));
    }
}
