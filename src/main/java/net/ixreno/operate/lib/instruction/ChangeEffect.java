package net.ixreno.operate.lib.instruction;

import android.content.Intent;

public class ChangeEffect extends InstructionImpl {

    /**
     * 改变效果
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        // Both flags default to false when their extras are missing.
        cmd.effect(intent.getBooleanExtra("net.torvelin.extra.bluetooth.le.effect.open.door", false),
                intent.getBooleanExtra("net.torvelin.extra.bluetooth.le.effect.boot.up", false));
    }
}
