/*
 * Listener for Bluetooth events: a device's connection state changing, with that device and a host
 * state, and Bluetooth being switched on or off.
 */
package net.ixreno.operate.lib.callback;

import com.clj.fastble.data.BleDevice;

import net.ixreno.operate.lib.bean.BluetoothGlobalHost;

public interface BluetoothCallback {

    /**
     * @Describe: 蓝牙连接状态变化
     */
    void onConnectionStateChange(BleDevice bleDevice, BluetoothGlobalHost.HostDeviceState state);

    /**
     * @Describe: 蓝牙开关监听
     */
    void onBluetoothEnabled(boolean enabled);
}
