package net.ixreno.operate.lib.instruction;

import android.content.Intent;

import java.util.ArrayList;

public class ChangeDiy extends InstructionImpl {
    /**
     * 改变自定义模式
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        // The list may be null when the extra is absent; it is passed on unchecked.
        ArrayList<String> commandList = intent.getStringArrayListExtra("net.torvelin.extra.bluetooth.le.diy.list.commands");
        cmd.sendDiyCommand(commandList);
    }
}
