/*
 * Turns a command and its payload into one device-specific frame.
 */
package net.ixreno.operate.lib.achieve;

import net.ixreno.operate.lib.cost.BluetoothConstant;

public interface IAchieve {
    byte[] achieve(BluetoothConstant.ELKCMD elkcmd, final byte[] value);
}
