package net.ixreno.operate.lib.instruction;

import android.content.Intent;

public class ChangeColorBrightness extends InstructionImpl {

    /**
     * 改变彩光（里面含有亮度值）
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        // Same colour payload as ChangeColor but sent with no delay.
        cmd.setDelay(0).sendRgbCommand(intent.getStringExtra("net.torvelin.extra.bluetooth.le.color"));
    }
}
