/*
 * Reads the built-in scene number, 0 when absent, and sends it with delay 0 through the base
 * class's command.
 */
package net.ixreno.operate.lib.instruction;

import android.content.Intent;

import net.ixreno.operate.lib.port.Extra;

public class ChangeBuiltInScene extends InstructionImpl {

    /**
     * 改变内置场景
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        cmd.setDelay(0).sendBuiltInScene(intent.getIntExtra(Extra.EXTRA_BLUETOOTH_LE_BUILT_IN_SCENE, 0));
    }
}
