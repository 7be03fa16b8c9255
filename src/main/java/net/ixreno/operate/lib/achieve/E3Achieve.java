/*
 * Frames the payload after header 0x9e, a length byte (payload length plus one for the command
 * byte) and the command byte; a 2-byte payload gives 5 bytes.
 */
package net.ixreno.operate.lib.achieve;

import java.nio.ByteBuffer;

import net.ixreno.operate.lib.cost.BluetoothConstant;

public class E3Achieve implements IAchieve {
    @Override
    public byte[] achieve(BluetoothConstant.ELKCMD elkcmd, byte[] value) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(value.length + 3);
        byteBuffer.put((byte) 0x9e);
        byteBuffer.put((byte) (value.length + 1));
        byteBuffer.put((byte) elkcmd.value);
        byteBuffer.put(value);
        return byteBuffer.array();
    }
}
