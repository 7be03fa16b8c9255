/*
 * Contract for objects that turn one Android Intent into a device command.
 */
package net.ixreno.operate.lib.instruction;

import android.content.Intent;

public interface Instruction {
    /**
     * 根据广播Intent 执行命令
     */
    void command(Intent intent);
}
