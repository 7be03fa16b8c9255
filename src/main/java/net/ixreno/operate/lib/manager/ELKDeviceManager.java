/*
 * Scans for BLE devices whose names start with one of the configured prefixes, connects to the
 * first match and then starts its first reads. Each advertisement that passes the signal and name
 * checks re-arms a one-second "searched" timer. When connecting is enabled, the device is stored,
 * made ELKDevice's static current device, and connected on the main thread once the scan is
 * cancelled. Connection callbacks update the static current and symphony objects, show tips and
 * broadcast each state through the bound service. A failed connect, or a disconnect of the current
 * device, starts a new scan.
 */
package net.ixreno.operate.lib.manager;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.kongzue.dialogx.dialogs.PopTip;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.ixreno.operate.lib.R;
import net.ixreno.operate.lib.bean.ELKDevice;
import net.ixreno.operate.lib.bean.ELKDevice.DeviceState;
import net.ixreno.operate.lib.cost.BluetoothConstant.DEVICE_EXIST_STATE;
import net.ixreno.operate.lib.cost.BluetoothConstant;
import net.ixreno.operate.lib.service.BluetoothTestService;
import net.ixreno.operate.lib.utils.BroadcastUtils;

/**
 * Process-wide singleton whose state is split between its own fields and ELKDevice's static
 * fields, which it reads, sets and clears.
 */
public class ELKDeviceManager {
    /**
     * The holder class is initialised on the first getInstance call, so the instance is created
     * lazily and JVM class initialisation makes that creation thread-safe.
     */
    private static class ELKDeviceManagerHolder {
        private static final ELKDeviceManager global = new ELKDeviceManager();
    }

    public static ELKDeviceManager getInstance() {
        return ELKDeviceManagerHolder.global;
    }

    /**
     * Devices accepted during the current scan, unique by MAC address and cleared at every scan
     * start; only index 0 is ever chosen for connecting.
     */
    private final List<ELKDevice> deviceList = new ArrayList<>();
    /**
     * One background timer thread shared by every startTimer call.
     */
    private final Timer timer = new Timer();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TimerTask timerTask = null;
    /**
     * True while a matching device has been seen within the last second.
     */
    private boolean isSearchedDevice = false;
    /**
     * When false, matches only raise the searched flag and the DISCOVERED broadcast; nothing is
     * stored or connected.
     */
    private boolean isNeedConnectDevice = true;
    private BluetoothTestService service;

    public void bindService(BluetoothTestService service) {
        this.service = service;
    }

    /**
     * Cancels a running scan before starting another, and clears the list so results from an
     * earlier scan can never be picked at index 0.
     */
    public void scan() {
        KLog.d("aaaaa", "开启七彩扫描");
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            cancelScan();
        }
        deviceList.clear();
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {

            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
                // Every advertisement is forwarded, so one device arrives many times; addDevice
                // keeps only its first entry.
                processBluetoothScanResult(bleDevice);
            }

            @Override
            public void onScanning(BleDevice result) {
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {

            }
        });
    }

    private boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * Drops unnamed devices and weak signals: -80 dBm is ignored, -70 passes. The matched prefix
     * also sets the static ELKDevice.isCollectionDevice: the first prefix clears it and the two
     * symphony prefixes set it. That flag later decides whether the symphony object gets state
     * updates and the characteristic.
     */
    private void processBluetoothScanResult(BleDevice bleDevice) {
        if (bleDevice.getName() == null || bleDevice.getRssi() < -75) {
            return;
        }
        boolean isExist = false;
        String name = bleDevice.getName();
        KLog.d("aaaaa", "当前扫描到的设备:name-->" +name+",address-->"+bleDevice.getMac());

        if (name.startsWith(BluetoothConstant.BLUETOOTH_NAME_RANGE)) {
            isExist = true;
            ELKDevice.isCollectionDevice = false;
        } else if (name.startsWith(BluetoothConstant.BLUETOOTH_COLORFUL_SYMPHONY_NAME_RANGE)) {
            isExist = true;
            ELKDevice.isCollectionDevice = true;
        } else if (name.startsWith(BluetoothConstant.BLUETOOTH_COLORFUL_SYMPHONY_NEW_NAME_RANGE)) {
            isExist = true;
            ELKDevice.isCollectionDevice = true;
        }
        if (isExist) {
            // Re-armed on every match, so the searched flag stays true as long as the device keeps
            // advertising at least once a second.
            startTimer();
            setSearchedDevice(true);
            BroadcastUtils.sendDeviceStateBroadcast(service,
                    DEVICE_EXIST_STATE.DISCOVERED);
            if (isNeedConnectDevice) {
                //找到设备后，停止自己的刷新定时器
                stopTimer();
                KLog.d(BluetoothConstant.BLUETOOTH_LOG, "搜索到设备--->" + bleDevice.getName());
                addDevice(bleDevice);
                scanResult();
            }
        }
    }


    /**
     * Always takes the first stored device, which may not be the one just reported; the list is
     * non-empty here because addDevice has just run. Cancelling the scan stops later results from
     * replacing the current device. The connect is posted to the main looper so it runs there,
     * after work already queued.
     */
    private void scanResult() {
        ELKDevice deviceTemp = deviceList.get(0);
        if (deviceTemp != null) {
            ELKDevice.setCurrentDevice(deviceTemp);

            cancelScan();

            mainHandler.post(this::connectDevice);
        }
    }


    /**
     * Disconnected starts a connection, connected only repeats the first reads, and any other
     * state, such as connecting, does nothing, so a repeated post cannot open a second connection.
     */
    private void connectDevice() {
        if (ELKDevice.currentDevice != null) {
            if (ELKDevice.currentDevice.state == DeviceState.disconnected) {
                connect();
            }else if (ELKDevice.currentDevice.state == DeviceState.connected) {
                initDeviceData();
            }
        }
    }

    private void connect() {
        BleDevice bleDevice = ELKDevice.currentDevice.bleDevice;
        if (bleDevice != null) {
            BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
                @Override
                public void onStartConnect() {
                    KLog.d("aaaaa", "开始连接设备" + bleDevice.getDevice().getAddress());
                    updateDeviceState(DeviceState.connecting);
                    BroadcastUtils.sendDeviceStateBroadcast(service,
                            DEVICE_EXIST_STATE.CONNECTING);
                }

                @Override
                public void onConnectFail(BleDevice bleDevice, BleException exception) {
                    KLog.d("aaaaa", "连接设备失败");
                    connectResult(false);
                    showConnectMessage(DEVICE_EXIST_STATE.CONNECT_FAIL);

                    ELKDevice.setCurrentDevice(null);
                    setSearchedDevice(false);
                    BroadcastUtils.sendDeviceStateBroadcast(service,
                            DEVICE_EXIST_STATE.CONNECT_FAIL);
                }

                @Override
                public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                    KLog.d("aaaaa", "连接设备成功");
                    List<BluetoothGattService> bluetoothGattServices = gatt.getServices();
                    for (BluetoothGattService gattService : bluetoothGattServices) {
                        List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
                        for (BluetoothGattCharacteristic characteristic : gattCharacteristics) {
                            if (characteristic.getUuid().toString().equals(BluetoothConstant.BLUETOOTH_CHARACTERISTIC)) {

                                // The delayed task re-checks currentDevice because a disconnect
                                // within the 100 ms may already have cleared it.
                                mainHandler.postDelayed(() -> {
                                    if (ELKDevice.currentDevice != null) {
                                        ELKDevice.currentDevice.isGetedCharacteristics = true;
                                        ELKDevice.currentDevice.bindGattCharacteristic(characteristic);
                                    }

                                    if (ELKDevice.isCollectionDevice &&
                                            ELKDevice.currentSymphony != null) {

                                        ELKDevice.currentSymphony.isGetedCharacteristics = true;
                                        ELKDevice.currentSymphony.bindGattCharacteristic(characteristic);
                                    }


                                    connectResult(true);
                                    showConnectMessage(DEVICE_EXIST_STATE.CONNECT_SUCCESS);

                                    BroadcastUtils.sendDeviceStateBroadcast(service,
                                            DEVICE_EXIST_STATE.CONNECT_SUCCESS);
                                }, 100L);
                            }
                        }
                    }
                }

                @Override
                public void onDisConnected(boolean isActiveDisConnected,
                                           BleDevice device,
                                           BluetoothGatt gatt, int status) {
                    KLog.d("aaaaa", "断开设备成功" + device.getDevice().getAddress());
                    showConnectMessage(DEVICE_EXIST_STATE.DISCONNECTED);
                    updateDeviceState(DeviceState.disconnected);
                    disConnectResult(device);

                    BroadcastUtils.sendDeviceStateBroadcast(service,
                            DEVICE_EXIST_STATE.DISCONNECTED);
                }
            });
        }
    }

    /**
     * Keeps currentSymphony in the same state as the current device, but only for symphony-type
     * devices.
     */
    private void updateDeviceState(DeviceState state) {
        if (ELKDevice.currentDevice != null) {
            ELKDevice.currentDevice.setState(state);
        }
        if (ELKDevice.isCollectionDevice) {
            if (ELKDevice.currentSymphony != null) {
                ELKDevice.currentSymphony.setState(state);
            }
        }
    }

    /**
     * Success starts the staggered first reads; failure rescans at once.
     */
    private void connectResult(boolean isConnectSuccess) {
        if (isConnectSuccess) {
            initDeviceData();
        } else {
            scan();
        }
    }

    private void initDeviceData() {
        if (ELKDevice.currentDevice != null) {
            updateDeviceState(DeviceState.connected);


            // The reads are staggered 0, 200, 400 and 600 ms apart so the requests do not overlap
            // on the link. Each one reads currentDevice at the time it runs and is skipped if a
            // disconnect cleared it meanwhile.
            mainHandler.postDelayed(() -> {
                if (ELKDevice.currentDevice != null) ELKDevice.currentDevice.readDeviceInfo();
            }, 0);
            mainHandler.postDelayed(() -> {
                if (ELKDevice.currentDevice != null) ELKDevice.currentDevice.sync();
            }, 200);

            mainHandler.postDelayed(() -> {
                if (ELKDevice.currentDevice != null) ELKDevice.currentDevice.readValue();
            }, 400);
            mainHandler.postDelayed(() -> {
                if (ELKDevice.currentDevice != null) ELKDevice.currentDevice.readValue();
            }, 600);
        }
    }

    /**
     * Reacts only when the disconnected device is in deviceList and has the same MAC as the
     * current device; disconnects of any other device are ignored.
     */
    private void disConnectResult(BleDevice device) {
        ELKDevice deviceTemp = findDevice(device);
        if (deviceTemp != null && ELKDevice.currentDevice != null
                && ELKDevice.currentDevice.bleDevice.getDevice().getAddress()
                .equals(deviceTemp.bleDevice.getDevice().getAddress())) {
            // The device is reset before the static reference is dropped; scan() then clears
            // deviceList and restarts discovery.
            ELKDevice.currentDevice.reset();
            ELKDevice.setCurrentDevice(null);
            scan();
        }
    }

    /**
     * Only success and disconnect show a tip; every other state is silent.
     */
    private void showConnectMessage(DEVICE_EXIST_STATE state) {
        if (state == DEVICE_EXIST_STATE.CONNECT_SUCCESS) {
            PopTip.show(R.string.bluetooth_device_connected_successfully);
        } else if (state == DEVICE_EXIST_STATE.DISCONNECTED) {
            PopTip.show(R.string.bluetooth_disconnected_successfully);
        }
    }

    /**
     * Checking the library's scan state makes a call while idle do nothing.
     */
    public void cancelScan() {
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
    }

    private void cancelConnect(ELKDevice device) {
        if (device != null && device.bleDevice != null) {
            BleManager.getInstance().disconnect(device.bleDevice);
        }
    }

    /**
     * Fuzzy name matching on the first two prefixes is applied by the library before
     * processBluetoothScanResult makes its own prefix checks. A timeout of Integer.MAX_VALUE ms,
     * about 24.8 days, keeps the scan running until it is cancelled.
     */
    public void initScan() {
        BleScanRuleConfig bleScanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, BluetoothConstant.BLUETOOTH_NAME_RANGE, BluetoothConstant.BLUETOOTH_COLORFUL_SYMPHONY_NAME_RANGE)
                .setAutoConnect(false) //设置是否自动连接
                .setScanTimeOut(Integer.MAX_VALUE)  //设置扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(bleScanRuleConfig);
    }

    /**
     * CAN_SEARCHED is broadcast for both true and false and carries no value, so the flag itself
     * must be read through getSearchedDevice; nothing is sent while no service is bound.
     */
    private void setSearchedDevice(boolean isSearchedDevice) {
        this.isSearchedDevice = isSearchedDevice;
        if (service != null) {
            BroadcastUtils.sendDeviceStateBroadcast(service, DEVICE_EXIST_STATE.CAN_SEARCHED);
        }
    }
    
    public boolean getSearchedDevice() {
        return isSearchedDevice;
    }

    /**
     * Setting false disconnects the current device; setting true does not start a scan or a
     * connection by itself.
     */
    public void setIsNeedConnectDevice(boolean isNeedConnectDevice) {
        this.isNeedConnectDevice = isNeedConnectDevice;
        if (!isNeedConnectDevice) {
            ELKDevice deviceTemp = ELKDevice.currentDevice;
            if (deviceTemp != null) {
                cancelConnect(deviceTemp);
            }
        }
    }

    //1秒内没有再扫描到设备，就把搜索状态置为false
    private void startTimer() {
        // Only one reset is pending at a time. For example, matches at 0 ms and 600 ms reset the
        // flag at about 1600 ms.
        stopTimer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Handed to the main looper, where the scan callbacks set the flag and re-arm the
                // timer; a task replaced or dropped in the meantime leaves the flag alone.
                mainHandler.post(() -> {
                    if (timerTask == this) setSearchedDevice(false);
                });
            }
        };

        // Timer runs the task on its own thread, which hands setSearchedDevice(false) and its
        // broadcast to the main thread.
        timer.schedule(timerTask, 1000L);
    }

    /**
     * The task is cancelled but the field keeps its reference; only startTimer replaces it and
     * only onDestroy clears it.
     */
    public void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    /**
     * The current device is dropped without a disconnect or reset. Removing every pending
     * main-thread post stops the delayed characteristic binding and the staggered reads from
     * running afterwards.
     */
    public void onDestroy() {
        cancelScan();
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (ELKDevice.currentDevice != null) {
            ELKDevice.currentDevice = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Devices are compared by MAC address only.
     */
    private boolean isExistDevice(BleDevice device) {
        for (ELKDevice elkDevice : deviceList) {
            if (elkDevice.bleDevice.getDevice().getAddress().equals(device.getDevice().getAddress())) {
                return true;
            }
        }
        return false;
    }

    private void addDevice(BleDevice device) {
        if (!isExistDevice(device)) {
            ELKDevice elkDevice = new ELKDevice(device);
            deviceList.add(elkDevice);
        }
    }

    private ELKDevice findDevice(BleDevice device) {
        for (ELKDevice elkDevice : deviceList) {
            if (elkDevice.bleDevice.getDevice().getAddress().equals(device.getDevice().getAddress())) {
                return elkDevice;
            }
        }
        return null;
    }
}
