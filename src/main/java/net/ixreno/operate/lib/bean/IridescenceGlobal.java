/*
 * Keeps one process-wide record of a BleDevice, its GATT characteristic, a connection State and a
 * symphony scene flag, reached through getInstance. attachBleDevice recomputes the flag from the
 * device name each time a device is attached. clear drops the device, characteristic and flag but
 * leaves the state as it was.
 */
package net.ixreno.operate.lib.bean;

import android.bluetooth.BluetoothGattCharacteristic;

import com.clj.fastble.data.BleDevice;

public class IridescenceGlobal {
    private BleDevice bleDevice;
    private BluetoothGattCharacteristic characteristic;

    /**
     * The holder class loads on the first getInstance call, and JVM class initialisation creates
     * the single instance once even with concurrent callers.
     */
    private static class IridescenceGlobalHolder {
        private static final IridescenceGlobal global = new IridescenceGlobal();
    }

    public static IridescenceGlobal getInstance() {
        return IridescenceGlobalHolder.global;
    }

    private State state = State.DEVICE_STATE_IDLE;
    private Boolean isSupportSymphonyScene = false;

    public State state() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public void attachBleDevice(BleDevice device) {
        bleDevice = device;
        // The device is stored before the name is read, so a null device is kept and then throws
        // here, leaving the old flag in place.
        isSupportSymphonyScene = determineSupportSymphonyScene(device.getName());
    }

    public void attachCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    public BleDevice bleDevice() {
        if (bleDevice != null) {
            return bleDevice;
        } else {
            return null;
        }
    }

    public boolean isSupportSymphonyScene() {
        return isSupportSymphonyScene;
    }


    public BluetoothGattCharacteristic characteristic() {
        if (characteristic != null) {
            return characteristic;
        } else {
            return null;
        }
    }

    /**
     * State keeps its value here; only setState changes it.
     */
    public void clear() {
        if (bleDevice != null) {
            bleDevice = null;
        }
        if (characteristic != null) {
            characteristic = null;
        }
        isSupportSymphonyScene = false;
    }

    public enum State {
        DEVICE_STATE_IDLE(0x00),
        DEVICE_STATE_CONNECTING(0x01),
        DEVICE_STATE_CONNECTED(0x02),
        DEVICE_STATE_DISCONNECTED(0x03),
        DEVICE_STATE_OFFLINE(0x04);

        int value;

        State(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    private boolean determineSupportSymphonyScene(String name) {
        return !name.contains("") &&
                !name.contains("");
    }
}
