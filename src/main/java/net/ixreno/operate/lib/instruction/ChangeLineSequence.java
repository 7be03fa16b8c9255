/*
 * Sends a line sequence taken from an integer list extra.
 */
package net.ixreno.operate.lib.instruction;

import android.content.Intent;

import java.util.ArrayList;

import net.ixreno.operate.lib.port.Extra;

public class ChangeLineSequence extends InstructionImpl {

    /**
     * 改变线序
     */
    @Override
    public void command(Intent intent) {
        super.command(intent);
        ArrayList<Integer> lineSequence = intent.getIntegerArrayListExtra(Extra.EXTRA_BLUETOOTH_LE_LINE_SEQUENCE);
        // Only a list of exactly three values is sent, e.g. [2, 0, 1] becomes sendLineSequence(2,
        // 0, 1); null, [1, 2] or four values send nothing and report nothing.
        if (lineSequence != null && lineSequence.size() == 3) {
            cmd.sendLineSequence(lineSequence.get(0), lineSequence.get(1), lineSequence.get(2));
        }
    }
}
