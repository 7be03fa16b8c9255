package net.ixreno.operate.lib.instruction;

import android.content.Intent;

public class ChangeLight extends InstructionImpl {

    /**
     * 改变开光
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        // A missing extra sends off, since the default is false.
        cmd.sendSwitchCommand(intent.getBooleanExtra("net.torvelin.extra.bluetooth.le.switch.light", false));
    }
}
