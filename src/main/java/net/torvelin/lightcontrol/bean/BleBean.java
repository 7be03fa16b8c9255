package net.torvelin.lightcontrol.bean;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;

public class BleBean {
    private BluetoothDevice device;
    private int rssi;
    private byte[] scanRecordBytes;
    private boolean isConnectTable;
    private ScanRecord scanRecord;

    /**
     * Holds one scan result; the raw advertisement bytes are kept alongside the parsed ScanRecord,
     * and neither is copied.
     */
    public BleBean(BluetoothDevice device, int rssi, byte[] scanRecordBytes, boolean isConnectTable, ScanRecord scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecordBytes = scanRecordBytes;
        this.isConnectTable = isConnectTable;
        this.scanRecord = scanRecord;
    }

    /**
     * isConnectTable is left at its default false with this constructor.
     */
    public BleBean(BluetoothDevice device, int rssi, byte[] scanRecordBytes, ScanRecord scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecordBytes = scanRecordBytes;
        this.scanRecord = scanRecord;
    }

    /**
     * isConnectTable stays false and scanRecord stays null when this constructor is used, so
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

    public byte[] getScanRecordBytes() {
        return scanRecordBytes;
    }

    public boolean isConnectTable() {
        return isConnectTable;
    }

    public ScanRecord getScanRecord() {
        return scanRecord;
    }
}
