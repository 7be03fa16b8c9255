/*
 * Passes the rhythm integer extra, 0 when absent, to sendRhythmCommand, leaving the factory's
 * delay in place.
 */
package net.ixreno.operate.lib.instruction;

import android.content.Intent;

import net.ixreno.operate.lib.port.Extra;

public class ChangeRhythm extends InstructionImpl {

    /**
     * 改变节奏
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        cmd.sendRhythmCommand(intent.getIntExtra(Extra.EXTRA_BLUETOOTH_LE_RHYTHM, 0));
    }
}
