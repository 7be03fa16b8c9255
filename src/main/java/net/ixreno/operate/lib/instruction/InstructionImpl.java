/*
 * Base for the instruction classes. command picks a BluetoothCommand and stores it in cmd, which
 * each subclass uses right after calling super.command.
 */
package net.ixreno.operate.lib.instruction;

import android.content.Intent;

import net.ixreno.operate.lib.command.BluetoothCommand;
import net.ixreno.operate.lib.port.Extra;

public abstract class InstructionImpl implements Instruction {
    /**
     * Replaced on every command call, so subclasses must call super first; otherwise cmd is null
     * or holds the previous call's command.
     */
    protected BluetoothCommand cmd;

    /**
     * 实现指令设置的基类
     */
    @Override
    public void command(Intent intent) {
        if (intent != null) {
            boolean isIr = intent.getBooleanExtra(Extra.EXTRA_BLUETOOTH_LE_IS_IR, false);
            // An IR intent gets the E1 command and any other gets the default; both are then
            // flagged with the same isIr value.
            cmd = (isIr ? BluetoothCommand.createE1Command() : BluetoothCommand.create()).setIsIr(isIr);
        } else {
            // 未发送标识
            cmd = BluetoothCommand.create().setIsIr(false);
        }
    }
}
