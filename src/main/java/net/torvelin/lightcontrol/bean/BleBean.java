/*
 * Holds one Bluetooth LE scan result: the device, its signal strength, the raw advertisement bytes
 * and, depending on the constructor used, whether it is connectable and the parsed scan record. No
 * setter is declared, so every field keeps the value the constructor gave it.
 */
package net.torvelin.lightcontrol.bean;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;

public class BleBean {
    private BluetoothDevice device;
    private int rssi;
    private byte[] scanRecordBytes;
    private boolean isConnectable;
    private ScanRecord scanRecord;

    /**
     * Full constructor, used when both the connectable flag and the parsed ScanRecord are at hand.
     */
    public BleBean(BluetoothDevice device, int rssi, byte[] scanRecordBytes, boolean isConnectable, ScanRecord scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecordBytes = scanRecordBytes;
        this.isConnectable = isConnectable;
        this.scanRecord = scanRecord;
    }

    /**
     * isConnectable is left at its default false with this constructor.
     */
    public BleBean(BluetoothDevice device, int rssi, byte[] scanRecordBytes, ScanRecord scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecordBytes = scanRecordBytes;
        this.scanRecord = scanRecord;
    }

    /**
     * isConnectable stays false and scanRecord stays null when this constructor is used, so
     * callers must not rely on either.
     */
    public BleBean(BluetoothDevice device, int rssi, byte[] scanRecordBytes) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecordBytes = scanRecordBytes;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that writes into it changes what
     * every holder of this bean sees.
     */
    public byte[] getScanRecordBytes() {
        return scanRecordBytes;
    }

    /**
     * Reports false for beans built with the three- or four-argument constructor.
     */
    public boolean isConnectable() {
        return isConnectable;
    }

    /**
     * Null for beans built with the three-argument constructor.
     */
    public ScanRecord getScanRecord() {
        return scanRecord;
    }
}
