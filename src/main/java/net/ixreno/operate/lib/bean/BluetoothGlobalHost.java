/*
 * Holds process-wide state for one host device: its connection state, its device type, the
 * attached BLE device and GATT characteristic, and two static flags. Callers reach the single
 * instance through getInstance, attach the device and characteristic, and read them back through
 * bleDevice and characteristic. clearDevice drops the device and characteristic, resets the type
 * to HS and clears the search flag.
 */
package net.ixreno.operate.lib.bean;

import android.bluetooth.BluetoothGattCharacteristic;

import com.clj.fastble.data.BleDevice;

/**
 * Description:主控设备属性
 */
public class BluetoothGlobalHost {
    /**
     * Static, so it is shared by all code rather than held by the instance; clearDevice resets
     * sIsSearchDevice but never changes this flag.
     */
    public static boolean sIsAutoConnectDevice = true;
    private HostDeviceState mCurState = HostDeviceState.DEVICE_STATE_IDLE;
    private DeviceType mType = DeviceType.HS;
    private BluetoothGattCharacteristic mCharacteristic;
    private BleDevice mBleDevice;
    public static boolean sIsSearchDevice = false;


    private BluetoothGlobalHost() {
    }


    /**
     * The holder class loads on the first call, so the instance is built lazily, and JVM class
     * initialization creates it only once.
     */
    public static BluetoothGlobalHost getInstance() {
        return BluetoothGlobalHolder.global;
    }

    public HostDeviceState getCurState() {
        return mCurState;
    }

    public void setCurState(HostDeviceState state) {
        mCurState = state;
    }

    public void setType(DeviceType type) {
        this.mType = type;
    }

    public DeviceType getType() {
        return mType;
    }


    public void attachBleDevice(BleDevice dev) {
        mBleDevice = dev;
    }

    public void attachCharacteristic(BluetoothGattCharacteristic cha) {
        mCharacteristic = cha;
    }

    public BleDevice bleDevice() {
        return mBleDevice != null ? mBleDevice : null;
    }

    public BluetoothGattCharacteristic characteristic() {
        return mCharacteristic != null ? mCharacteristic : null;
    }

    /**
     * mCurState is left unchanged here, so a caller needing a fresh state must also call
     * setCurState.
     */
    public void clearDevice() {
        sIsSearchDevice = false;
        if (mBleDevice != null) {
            mBleDevice = null;
        }
        if (mCharacteristic != null) {
            mCharacteristic = null;
        }
        mType = DeviceType.HS;
    }


    private static class BluetoothGlobalHolder {
        private static final BluetoothGlobalHost global = new BluetoothGlobalHost();
    }

    public enum DeviceType {
        HS(0), COLORFUL_SYMPHONY(1);
        int value;

        DeviceType(int v) {
            value = v;
        }
    }

    public enum HostDeviceState {
        DEVICE_STATE_IDLE(0), DEVICE_STATE_CONNECTING(1), DEVICE_STATE_CONNECTED(2), DEVICE_STATE_DISCONNECTED(3), DEVICE_STATE_OFFLINE(4);

        int value;

        public int getValue() {
            return this.value;
        }

        HostDeviceState(int value) {
            this.value = value;
        }
    }
}
