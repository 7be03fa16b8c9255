/*
 * Passes the DIY command string list to the device unchanged.
 */
package net.ixreno.operate.lib.instruction;

import android.content.Intent;

import java.util.ArrayList;

import net.ixreno.operate.lib.port.Extra;

public class ChangeDiy extends InstructionImpl {
    /**
     * 改变自定义模式
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        ArrayList<String> commandList = intent.getStringArrayListExtra(Extra.EXTRA_BLUETOOTH_LE_DIY_LIST_COMMANDS);
        // No null check and no setDelay here: a missing extra passes null, and the delay stays
        // whatever the factory set.
        cmd.sendDiyCommand(commandList);
    }
}
