/*
 * Finds, connects and keeps one LE light device, as a single shared instance that a bound
 * BluetoothTestService supplies with its adapter. Each scan result goes through
 * processBluetoothScanResult, which filters by name and signal, lists the device and, when
 * connecting is wanted, makes the first listed entry the static ELKDevice.currentSymphony, stops
 * scanning and starts a FastBle connection. On success the device is marked connected, its info
 * read, brightness sent and the matching GATT characteristic bound. A failed connect, or a
 * disconnect of the current device while enabled, drops the device and restarts scanning. Progress
 * goes out as device-state broadcasts and short pop-up tips, and bindService must come first
 * because every scan path needs the adapter and service.
 */
package net.ixreno.operate.lib.manager;

import static net.ixreno.operate.lib.cost.BluetoothConstant.DEVICE_EXIST_STATE.CONNECT_SUCCESS;
import static net.ixreno.operate.lib.cost.BluetoothConstant.DEVICE_EXIST_STATE.DISCONNECTED;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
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

public class ELKSymphonyDeviceManager {

    /**
     * Devices seen since the last clear, one entry per MAC address; scanResult takes index 0, so
     * the first match found wins.
     */
    private final List<ELKDevice> deviceList = new ArrayList<>();
    /**
     * A single Timer thread runs the presence timeout tasks, and each task only posts its work to
     * mainHandler.
     */
    private final Timer timer = new Timer();
    /**
     * Carries delayed GATT work and timer results; onDestroy removes everything still pending on
     * it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BluetoothTestService service;
    private BluetoothAdapter adapter;
    /**
     * The armed presence timeout; its posted check compares by identity so that an outdated task
     * does nothing.
     */
    private TimerTask timerTask = null;
    private boolean isSearchedDevice = false;
    /**
     * When false, matching devices are only reported as present and no connection starts.
     */
    private boolean isNeedConnectDevice = true;
    private boolean isSymphonyScanStarted = false;
    /**
     * While false, scan only clears the list and disconnect callbacks are ignored.
     */
    private boolean isEnabled = true;

    /**
     * Holder idiom: the JVM creates the instance once, when getInstance first touches this nested
     * class.
     */
    private static class ELKSymphonyDeviceManagerHolder {
        private static final ELKSymphonyDeviceManager global = new ELKSymphonyDeviceManager();
    }

    public static ELKSymphonyDeviceManager getInstance() {
        return ELKSymphonyDeviceManagerHolder.global;
    }

    /**
     * Caches the service's adapter at bind time; scan, doScan and cancelScan each need both.
     */
    public void bindService(BluetoothTestService service) {
        this.service = service;
        adapter = service.getAdapter();
    }

    /**
     * Enabling restarts discovery only when no device is current; disabling stops scanning,
     * disconnects the current device and drops it, so enabling again finds it anew.
     */
    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
        if (enabled) {
            if (ELKDevice.currentSymphony == null) {
                // doScan does not clear the list itself, so it is cleared here before discovery
                // restarts.
                deviceList.clear();
                doScan();
            }
        } else {
            cancelScan();
            if (ELKDevice.currentSymphony != null) {
                cancelConnect(ELKDevice.currentSymphony);
                // Dropped without reset(); the disconnect callback stays silent because isEnabled
                // is already false.
                ELKDevice.currentSymphony = null;
                KLog.d("aaaaa", "我正在断开设备中");
            }
        }
    }

    /**
     * Used for restarts after a failed connect or a lost device; unlike doScan it empties
     * deviceList, so the next match lands at index 0.
     */
    public void scan() {
        KLog.d("aaaaa", "已开启幻彩扫描");
        if (isSymphonyScanStarted) {
            cancelScan();
        }
        deviceList.clear();
        if (isEnabled) {
            // Without a started service and enabled Bluetooth this returns before the flag is set.
            if (adapter == null || service == null || !service.isServiceStarted() || !service.isBluetoothEnabled()) {
                return;
            }
            try {
                adapter.startLeScan(mLeScanCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        isSymphonyScanStarted = true;
    }

    /**
     * Starts discovery without clearing deviceList; the flag is set only when the preconditions
     * hold.
     */
    public void doScan() {
        if (isSymphonyScanStarted) {
            cancelScan();
        }
        if (adapter != null && service != null && service.isServiceStarted() && service.isBluetoothEnabled()) {
            try {
                adapter.startLeScan(mLeScanCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
            isSymphonyScanStarted = true;
        }
    }

    /**
     * If the preconditions fail the flag stays true, so the next scan or doScan tries to stop
     * again first.
     */
    public void cancelScan() {
        if (adapter != null && service != null && service.isServiceStarted() && service.isBluetoothEnabled()) {
            try {
                adapter.stopLeScan(mLeScanCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
            isSymphonyScanStarted = false;
        }
    }

    /**
     * The disconnect goes through FastBle, whose onDisConnected callback, when enabled, drops the
     * current device and rescans.
     */
    private void cancelConnect(ELKDevice device) {
        if (device != null && device.bleDevice != null) {
            BleManager.getInstance().disconnect(device.bleDevice);
        }
    }

    /**
     * One callback instance, so stopLeScan gets the same object startLeScan was given; the scan
     * record is unused.
     */
    private final BluetoothAdapter.LeScanCallback mLeScanCallback = (device, rssi, scanRecord) -> processBluetoothScanResult(device, rssi);

    private void processBluetoothScanResult(BluetoothDevice device, int rssi) {
        // Unnamed devices are skipped. Example: a matching name at rssi -70 passes the signal
        // check, at -80 it is dropped before any state changes.
        if (device.getName() == null) {
            return;
        }
        // ignore devices whose signal is too weak
        if (rssi >= -75) {
            String name = device.getName();
            KLog.d("aaaaa1", "当前扫描到的设备:name-->" + name + ",address-->" + device.getAddress());
            // Takes names that begin with the range prefix and contain no capital W anywhere.
            if ((name.startsWith(BluetoothConstant.BLUETOOTH_IRIDESCENCE_NAME_RANGE) && !name.contains("W"))) {
                ELKDevice.isCollectionDevice = false;
                // Each match re-arms the 1000 ms timeout, so while results keep arriving the
                // searched flag stays true.
                startTimer();
                setSearchedDevice(true);
                BroadcastUtils.sendDeviceStateBroadcast(service, DEVICE_EXIST_STATE.DISCOVERED);
                // With connecting off the timer is left running, so only presence is tracked.
                if (!isNeedConnectDevice) {
                    return;
                }
                // When connecting, the timeout is cancelled so the searched flag stays true
                // through the attempt.
                stopTimer();
                addDevice(new BleDevice(device));
                scanResult();
            }
        }
    }

    /**
     * Makes the first listed device current and stops scanning before connecting.
     */
    private void scanResult() {
        ELKDevice d = deviceList.get(0);
        for (int i = 0; i < deviceList.size(); i++) {
            KLog.d("aaaaa", "当前设备列表" + deviceList.get(i).name + d.bleDevice.getMac());
        }
        if (d != null) {
            ELKDevice.setCurrentSymphony(d);
            cancelScan();
            connectSymphony();
        }
    }

    /**
     * Connects a disconnected device and initializes a connected one; one that is still connecting
     * is left alone.
     */
    private void connectSymphony() {
        if (ELKDevice.currentSymphony != null) {
            if (ELKDevice.currentSymphony.state == DeviceState.disconnected) {
                connect();
            } else if (ELKDevice.currentSymphony.state == DeviceState.connected) {
               initDeviceData();
            }
        }
    }

    private void initDeviceData() {
	if (ELKDevice.currentSymphony != null) {
	    ELKDevice.currentSymphony.setState(DeviceState.connected);
		// readDeviceInfo runs 200 ms later on the main looper; the lambda reads currentSymphony at
		// that moment, not when it was posted, and skips the read if it was cleared meanwhile.
		mainHandler.postDelayed(()->{
		    if (ELKDevice.currentSymphony != null) ELKDevice.currentSymphony.readDeviceInfo();
		},200);
            setMaxBrightness();
        }
    }

    /**
     * bleDevice is captured now, while the callbacks read currentSymphony whenever they fire.
     */
    private void connect() {
        BleDevice bleDevice = ELKDevice.currentSymphony.bleDevice;
        if (bleDevice != null) {
            BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
                @Override
                public void onStartConnect() {
                    KLog.d("aaaaa", "开始连接幻彩设备" + bleDevice.getDevice().getAddress());
                    ELKDevice.currentSymphony.setState(DeviceState.connecting);
                    BroadcastUtils.sendDeviceStateBroadcast(service, DEVICE_EXIST_STATE.CONNECTING);
                }

                @Override
                public void onConnectFail(BleDevice bleDevice, BleException exception) {
                    KLog.d("aaaaa", "连接幻彩设备失败" + exception.getCode() + "..." + exception.getDescription());
                    // connectResult(false) restarts scanning before the current device is cleared
                    // on the next lines.
                    connectResult(false);
                    showConnectMessage(DEVICE_EXIST_STATE.CONNECT_FAIL);
                    ELKDevice.setCurrentSymphony(null);
                    // setSearchedDevice broadcasts CAN_SEARCHED for either value, so this also
                    // reports the change.
                    setSearchedDevice(false);
                    BroadcastUtils.sendDeviceStateBroadcast(service, DEVICE_EXIST_STATE.CONNECT_FAIL);
                }

                @Override
                public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                    KLog.d("aaaaa", "连接幻彩设备成功");
                    // Marks connected, schedules the info read and sends brightness before any
                    // characteristic is bound.
                    connectResult(true);
                    showConnectMessage(CONNECT_SUCCESS);
                    BroadcastUtils.sendDeviceStateBroadcast(service, DEVICE_EXIST_STATE.CONNECT_SUCCESS);

                    // UUID.toString gives lower-case hex and the compare is case-sensitive; each
                    // matching characteristic is bound 100 ms later on the main looper.
                    List<BluetoothGattService> services = gatt.getServices();
                    for (BluetoothGattService service : services) {
                        List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                        for (BluetoothGattCharacteristic characteristic : characteristics) {
                            if (characteristic.getUuid().toString().equals(BluetoothConstant.BLUETOOTH_CHARACTERISTIC))
                                mainHandler.postDelayed(() -> {
                                    // Rechecked at run time, since the device may be cleared
                                    // during the 100 ms delay.
                                    if (ELKDevice.currentSymphony != null) {
                                        ELKDevice.currentSymphony.isGetedCharacteristics = true;
                                        ELKDevice.currentSymphony.bindGattCharacteristic(characteristic);
                                        // The brightness set on connect went out before this bind.
                                        setMaxBrightness();
                                    }
                                }, 100);
                        }
                    }
                }

                @Override
                public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                    // While disabled the disconnect is silent; setEnabled has already dropped the
                    // current device.
                    if (isEnabled) {
                        showConnectMessage(DEVICE_EXIST_STATE.DISCONNECTED);
                        disConnectResult(device);
                        BroadcastUtils.sendDeviceStateBroadcast(service, DEVICE_EXIST_STATE.DISCONNECTED);
                    }
                }
            });
        }
    }

    /**
     * Acts only when the device is in deviceList and has the current device's MAC; then it is
     * reset, dropped and a new scan begins, while an unlisted device changes nothing.
     */
    private void disConnectResult(BleDevice device) {
        ELKDevice elkDevice = findDevice(device);
        if (elkDevice != null && ELKDevice.currentSymphony != null) {
            if (ELKDevice.currentSymphony.bleDevice.getDevice().getAddress().equals(elkDevice.bleDevice.getDevice().getAddress())) {
                ELKDevice.currentSymphony.reset();
                ELKDevice.currentSymphony = null;
                scan();
            }
        }
    }

    /**
     * Only success and disconnect show a tip; CONNECT_FAIL and other states show nothing.
     */
    private void showConnectMessage(DEVICE_EXIST_STATE state) {
        if (state == CONNECT_SUCCESS) {
            PopTip.show(R.string.bluetooth_iridescence_device_connected);
        } else if (state == DISCONNECTED) {
            PopTip.show(R.string.bluetooth_iridescence_device_disconnected);
        }
    }

    /**
     * Success runs initDeviceData; failure restarts a full scan with a cleared list.
     */
    private void connectResult(boolean result) {
        if (result) {
            initDeviceData();
        } else {
            scan();
        }
    }

    private void setSearchedDevice(boolean isSearched) {
        this.isSearchedDevice = isSearched;
        if (service != null) {
            BroadcastUtils.sendDeviceStateBroadcast(service, DEVICE_EXIST_STATE.CAN_SEARCHED);
        }
    }

    public boolean getSearchedDevice() {
        return this.isSearchedDevice;
    }

    /**
     * Turning it off asks FastBle to disconnect the current device; if still enabled, the callback
     * then drops it and rescans, and later matches are only reported.
     */
    public void setIsNeedConnectDevice(boolean needConnectDevice) {
        this.isNeedConnectDevice = needConnectDevice;
        if (!needConnectDevice) {
            if (ELKDevice.currentSymphony != null) {
                cancelConnect(ELKDevice.currentSymphony);
            }
        }
    }

    /**
     * Replaces any earlier task with one due in 1000 ms. Example: matches at 0 ms and 600 ms keep
     * the flag true until about 1600 ms.
     */
    private void startTimer() {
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
        timer.schedule(timerTask, 1000);
    }

    /**
     * A cancelled TimerTask cannot be scheduled again, so startTimer always builds a new one.
     */
    private void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    /**
     * Sends a fixed level of 100, both on connect and after each characteristic bind.
     */
    private void setMaxBrightness() {
        int brightness = 100;
        ELKDevice.currentSymphony.setBrightness(brightness);
	}

    /**
     * Stops scanning, drops the timer task and the current device without disconnecting it, and
     * removes pending main-looper posts such as binds and info reads.
     */
    public void onDestroy() {
        cancelScan();
	if (timerTask != null) {
	    timerTask.cancel();
	    timerTask = null;
	}
	if (ELKDevice.currentSymphony != null) {
	    ELKDevice.currentSymphony = null;
        }
	mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Matches on the MAC address string only.
     */
    private boolean isExistDevice(BleDevice device) {
        for (ELKDevice d : deviceList) {
            if (d.bleDevice.getDevice().getAddress().equals(device.getDevice().getAddress())) {
                return  true;
            }
        }
        return false;
    }

    /**
     * Repeated advertisements keep one entry, so the earliest device stays at index 0.
     */
    private void addDevice(BleDevice device) {
        if (!isExistDevice(device)) {
            ELKDevice d = new ELKDevice(device);
            deviceList.add(d);
        }
    }

    /**
     * Returns the first entry with the same MAC, or null when the device is not listed, as after
     * scan has cleared the list.
     */
    private ELKDevice findDevice(BleDevice bleDevice) {
        for (ELKDevice elkDevice : deviceList) {
            if (elkDevice.bleDevice.getDevice().getAddress().equals(bleDevice.getDevice().getAddress())) {
                return elkDevice;
            }
        }
        return null;
    }
}
