package net.ixreno.operate.lib.achieve;

import net.ixreno.operate.lib.cost.BluetoothConstant;

public class E2Achieve implements IAchieve {
    private boolean isSendDataNeedAddGroupNumber;

    public E2Achieve(boolean isSendDataNeedAddGroupNumber) {
        this.isSendDataNeedAddGroupNumber = isSendDataNeedAddGroupNumber;
    }

    @Override
    public byte[] achieve(BluetoothConstant.ELKCMD elkcmd, byte[] value) {
        // Length byte counts payload plus command byte, plus one when the group flag is set for the
        // group byte the caller appends (ELKDevice.updateDataArrayWith, sendRepairData).
        int len = value.length + 1 + (isSendDataNeedAddGroupNumber ? 1 : 0);
        // Header is three bytes: 0x8e marker, length, command; e.g. a 2-byte payload gives a
        // 5-byte frame.
        byte data[] = new byte[value.length + 3];
        data[0] = (byte) 0x8e;
        data[1] = (byte) len;
        data[2] = (byte) elkcmd.value;
        System.arraycopy(value, 0, data, 3, value.length);
        return data;
    }
}
