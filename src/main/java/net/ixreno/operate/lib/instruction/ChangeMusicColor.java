package net.ixreno.operate.lib.instruction;

import android.content.Intent;

public class ChangeMusicColor extends InstructionImpl {

    /**
     * 改变音乐情景的颜色
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        // Uses a delay of 10, shorter than the plain colour command.
        cmd.setDelay(10).sendRgbMusicCommand(intent.getStringExtra("net.torvelin.extra.bluetooth.le.color"));
    }
}
