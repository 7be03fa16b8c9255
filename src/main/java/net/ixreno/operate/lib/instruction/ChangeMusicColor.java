/*
 * Sends the colour string extra as a music-scene RGB command with delay set to 10, between
 * ChangeColorBrightness's 0 and ChangeColor's 100.
 */
package net.ixreno.operate.lib.instruction;

import android.content.Intent;

import net.ixreno.operate.lib.port.Extra;

public class ChangeMusicColor extends InstructionImpl {

    /**
     * 改变音乐情景的颜色
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        cmd.setDelay(10).sendRgbMusicCommand(intent.getStringExtra(Extra.EXTRA_BLUETOOTH_LE_COLOR));
    }
}
