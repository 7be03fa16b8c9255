package net.ixreno.operate.lib.instruction;

import android.content.Intent;

public class ChangeColor extends InstructionImpl {

    /**
     * 改变颜色
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        // Uses a 100 delay, unlike the zero-delay colour-with-brightness path.
        cmd.setDelay(100).sendRgbCommand(intent.getStringExtra("net.torvelin.extra.bluetooth.le.color"));
    }
}
