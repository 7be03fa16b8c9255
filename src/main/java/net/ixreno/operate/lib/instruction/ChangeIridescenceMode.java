package net.ixreno.operate.lib.instruction;

import android.content.Intent;

public class ChangeIridescenceMode extends InstructionImpl {

    /**
     * 改变始彩
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        // Mode defaults to 0 when the extra is missing.
        cmd.setDelay(0).sendIridescence(intent.getIntExtra("net.torvelin.extra.bluetooth.le.mode.ir", 0));
    }
}
