/*
 * Calls sync on the base class's command and reads no extras of its own.
 */
package net.ixreno.operate.lib.instruction;

import android.content.Intent;

public class ChangeSync extends InstructionImpl {
    /**
     * 同步
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        cmd.sync();
    }
}
