/*
 * Sends a switch-host command; nothing is read from the intent beyond what the base class reads.
 */
package net.ixreno.operate.lib.instruction;

import android.content.Intent;

public class ChangeSwitchHost extends InstructionImpl {

    /**
     * 切换主机
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        cmd.sendSwitchHost();
    }
}
