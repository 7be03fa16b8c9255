/*
 * Sends the open-door and boot-up effect flags together in one effect call; either flag missing
 * from the intent counts as false.
 */
package net.ixreno.operate.lib.instruction;

import android.content.Intent;

import net.ixreno.operate.lib.port.Extra;

public class ChangeEffect extends InstructionImpl {

    /**
     * 改变效果
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        cmd.effect(intent.getBooleanExtra(Extra.EXTRA_BLUETOOTH_LE_EFFECT_OPEN_DOOR, false),
                intent.getBooleanExtra(Extra.EXTRA_BLUETOOTH_LE_EFFECT_BOOT_UP, false));
    }
}
