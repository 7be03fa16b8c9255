package net.ixreno.operate.lib.instruction;

import android.content.Intent;

public class ChangePauseStart extends InstructionImpl {

    /**
     * 改变拾音
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        // A missing extra sends 0.
        cmd.sendMicBegin(intent.getIntExtra("net.torvelin.extra.bluetooth.le.pause.start", 0));
    }
}
