/*
 * Sends a factory reset with delay 0; the intent carries no parameters for it.
 */
package net.ixreno.operate.lib.instruction;

import android.content.Intent;

public class ChangeFactorySetting extends InstructionImpl {

    /**
     * 改变出厂设置
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        cmd.setDelay(0).sendResetFactorySetting();
    }
}
