/*
 * Builds a fixed 9-byte frame: start byte 0x7e, a length byte (4 for BRIGHTNESS, 7 otherwise), the
 * command byte, five filler slots and end byte 0xEF.
 */
package net.ixreno.operate.lib.achieve;

import net.ixreno.operate.lib.cost.BluetoothConstant;

/**
 * Description:e1设备
 */
public class E1Achieve implements IAchieve {
    @Override
    public byte[] achieve(BluetoothConstant.ELKCMD elkcmd, byte[] value) {
        byte data[] = new byte[9];
        data[0] = 0x7e;
        data[1] = protocolLen(elkcmd);
        data[2] = (byte) elkcmd.value;
        data[3] = (byte) 0xff;
        data[4] = (byte) 0xff;
        data[5] = (byte) 0xff;
        data[6] = (byte) 0xFF;
        data[7] = (byte) 0;
        data[8] = (byte) 0xEF;
        // payload fills bytes 3..7 at most
        int i = 3;
        for (byte one : value) {
            data[i] = one;
            i++;
            // Stops after five bytes, so a 7-byte value keeps only its first five; a 2-byte value
            // leaves slots 5–6 at 0xFF and 7 at 0.
            if (i >= 8) break;
        }
        return data;
    }

    private byte protocolLen(BluetoothConstant.ELKCMD elkcmd) {
        return (byte) (elkcmd == BluetoothConstant.ELKCMD.BRIGHTNESS ? 4 : 7);
    }
}
