/*
 * Runs an Android service, both started and bound, that manages two BLE links: a host device found
 * by a BleManager scan and a second device found by a platform LE scan and connected
 * automatically. Other code controls it with start intents, whose action either runs a scan or
 * disconnect step or names an Instruction class in _S_CASE_MAP that is created and given the
 * intent. Connection state lives in the BluetoothGlobalHost and IridescenceGlobal singletons,
 * which the broadcast receiver, the GATT callbacks and the timer tasks all read and write. Scans
 * are posted to a HandlerThread through mWorkHandler and connects to the main looper. onCreate
 * must pass the support check before the receiver and handlers exist, and rescans happen only
 * after onStartCommand has set mIsStarted.
 */
package net.ixreno.operate.lib.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.PopTip;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Timer;
import java.util.TimerTask;

import net.ixreno.operate.lib.R;
import net.ixreno.operate.lib.bean.BluetoothGlobalHost;
import net.ixreno.operate.lib.bean.IridescenceGlobal;
import net.ixreno.operate.lib.callback.BluetoothCallback;
import net.ixreno.operate.lib.cost.BluetoothConstant;
import net.ixreno.operate.lib.instruction.ChangeBrightness;
import net.ixreno.operate.lib.instruction.ChangeBuiltInScene;
import net.ixreno.operate.lib.instruction.ChangeColor;
import net.ixreno.operate.lib.instruction.ChangeColorBrightness;
import net.ixreno.operate.lib.instruction.ChangeDiy;
import net.ixreno.operate.lib.instruction.ChangeEffect;
import net.ixreno.operate.lib.instruction.ChangeFactorySetting;
import net.ixreno.operate.lib.instruction.ChangeIridescenceMode;
import net.ixreno.operate.lib.instruction.ChangeLight;
import net.ixreno.operate.lib.instruction.ChangeLineSequence;
import net.ixreno.operate.lib.instruction.ChangeMode;
import net.ixreno.operate.lib.instruction.ChangeMusicColor;
import net.ixreno.operate.lib.instruction.ChangePauseStart;
import net.ixreno.operate.lib.instruction.ChangeRhythm;
import net.ixreno.operate.lib.instruction.ChangeSens;
import net.ixreno.operate.lib.instruction.ChangeSpeed;
import net.ixreno.operate.lib.instruction.ChangeSwitchHost;
import net.ixreno.operate.lib.instruction.ChangeSync;
import net.ixreno.operate.lib.instruction.Instruction;
import net.ixreno.operate.lib.manager.ELKDeviceManager;
import net.ixreno.operate.lib.port.Actions;
import net.ixreno.operate.lib.utils.PermissionsUtils;

/**
 * Bound clients get this instance through BluetoothServiceBinder so they can register a
 * BluetoothCallback and read mIsStarted and mIsBluetoothEnabled; commands still come in through
 * startService intents.
 */
public class BluetoothService extends Service {

    /**
     * mTimer runs only mTask from startTimer, and mScanTimer runs only mScanTask from
     * reopenedScanTimer; each holds at most one pending task because both schedule methods cancel
     * the old task first.
     */
    private Timer mTimer = new Timer();
    private Timer mScanTimer = new Timer();
    private BluetoothCallback mBluetoothCallback;
    /**
     * Set by every onStartCommand and cleared in onDestroy; with mIsBluetoothEnabled it gates
     * every automatic scan and rescan in this class.
     */
    private boolean mIsStarted = false;
    private boolean mIsIrScanStarted = false;
    /**
     * Refreshed from mAdapter only inside the receiver, so it stays false until one of the
     * receiver's actions arrives, and until then startDiscovery and cancelDiscovery do nothing.
     */
    private boolean mIsBluetoothEnabled = false;
    /**
     * Read only by the scan restart task; while it is true, the 3 second cancel-and-rescan cycle
     * is skipped.
     */
    private boolean mHasSpecifiedDevice = false;
    private boolean mPassiveDisconnect = false;
    private boolean mIsNeedConnectDevice = false;
    private HandlerThread mThread;
    private TimerTask mTask;
    private TimerTask mScanTask;
    /**
     * Posts to the looper of mThread; stays null when onCreate returned early, which is why
     * onStartCommand checks it before posting a scan.
     */
    public Handler mWorkHandler;
    private Handler mMainHandler;
    private BluetoothAdapter mAdapter;
    private ELKDeviceManager manager = ELKDeviceManager.getInstance();
    /**
     * Maps an intent action to the Instruction subclass that onStartCommand creates for it; the
     * map is public and static, so every instance of the service shares the same entries.
     */
    public static Map<String, Class<? extends Instruction>> _S_CASE_MAP;

    static {
        // Seventeen actions are registered here, each tied to its own Instruction class.
        _S_CASE_MAP = new HashMap<>();
        _S_CASE_MAP.put(Actions.ACTION_BLUETOOTH_LE_SERVICE_CHANGE_COLOR, ChangeColor.class);
        _S_CASE_MAP.put(Actions.ACTION_BLUETOOTH_LE_SERVICE_CHANGE_COLOR_BRIGHTNESS, ChangeColorBrightness.class);
        _S_CASE_MAP.put(Actions.ACTION_BLUETOOTH_LE_SERVICE_CHANGE_BRIGHTNESS, ChangeBrightness.class);
        _S_CASE_MAP.put(Actions.ACTION_BLUETOOTH_LE_SERVICE_CHANGE_SPEED, ChangeSpeed.class);
        _S_CASE_MAP.put(Actions.ACTION_BLUETOOTH_LE_SERVICE_CHANGE_MODE, ChangeMode.class);
        _S_CASE_MAP.put(Actions.ACTION_BLUETOOTH_LE_SERVICE_SWITCH_LIGHT, ChangeLight.class);
        _S_CASE_MAP.put(Actions.ACTION_BLUETOOTH_LE_SERVICE_DIY, ChangeDiy.class);
        _S_CASE_MAP.put(Actions.ACTION_BLUETOOTH_LE_SERVICE_RHYTHM, ChangeRhythm.class);
        _S_CASE_MAP.put(Actions.ACTION_BLUETOOTH_LE_SERVICE_SENSITIVITY, ChangeSens.class);
        _S_CASE_MAP.put(Actions.ACTION_BLUETOOTH_LE_SERVICE_CHANGE_MUSIC_COLOR, ChangeMusicColor.class);
        _S_CASE_MAP.put(Actions.ACTION_BLUETOOTH_LE_SERVICE_LINE_SEQUENCE, ChangeLineSequence.class);
        _S_CASE_MAP.put(Actions.ACTION_BLUETOOTH_LE_SERVICE_EFFECT, ChangeEffect.class);
        _S_CASE_MAP.put(Actions.ACTION_BLUETOOTH_LE_SERVICE_MODE_IR, ChangeIridescenceMode.class);
        _S_CASE_MAP.put(Actions.ACTION_BLUETOOTH_LE_SERVICE_BUILT_IN_SCENE, ChangeBuiltInScene.class);
        _S_CASE_MAP.put(Actions.ACTION_BLUETOOTH_LE_SERVICE_PAUSE_START, ChangePauseStart.class);
        _S_CASE_MAP.put(Actions.ACTION_BLUETOOTH_LE_SERVICE_RESET_FACTORY_SETTING, ChangeFactorySetting.class);
        _S_CASE_MAP.put(Actions.ACTION_BLUETOOTH_LE_SERVICE_SWITCH_HOST, ChangeSwitchHost.class);
    }


    /**
     * A single final instance is needed because stopLeScan only stops a scan when it gets the same
     * callback object that was passed to startLeScan.
     */
    private final BluetoothAdapter.LeScanCallback mLeScanCallback =
            (device, rssi, scanRecord) -> {
                dealWithIridescence(device, rssi);
            };

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Runs on the main thread for the four actions registered in initBroadcast.
            switch (action) {
                case Actions.ACTION_REQUEST_PERMISSION_RESULT:
                    // The permission result arrives after sendRequestPermissionBroadcast, so the
                    // enabled flag is read again before any scan is started.
                    mIsBluetoothEnabled = mAdapter.isEnabled();
                    if (mIsStarted && mIsBluetoothEnabled) {
                        // Both scans are started only when no host device is attached and
                        // BleManager is not already scanning; the 500 ms delay runs them on the
                        // work thread.
                        if (BluetoothGlobalHost.getInstance().bleDevice() == null && BleManager.getInstance().getScanSate() != BleScanState.STATE_SCANNING) {
                            mWorkHandler.postDelayed(() -> {
                                scan();
                                startDiscovery();
                            }, 500);
                        }
                    }
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // EXTRA_STATE defaults to 0 when missing, which matches none of the four
                    // cases, so only the code after the switch runs.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    mIsBluetoothEnabled = mAdapter.isEnabled();
                    switch (state) {
                        case BluetoothAdapter.STATE_OFF:
                            Log.d(BluetoothConstant.BLUETOOTH_LOG, "蓝牙状态------> 已关闭");
                            // The same non-cancelable prompt that onCreate shows; its OK button
                            // only dismisses it.
                            MessageDialog.show(R.string.bluetooth_prompt_turn_on_ble, R.string.bluetooth_able_to_control_the_device_please_turn_on_Ble, R.string.bluetooth_determine)
                                    .setCancelable(false)
                                    .setOkButtonClickListener((baseDialog, v) -> {
                                        baseDialog.dismiss();
                                        return false;
                                    });
                            break;
                        case BluetoothAdapter.STATE_ON:
                            Log.d(BluetoothConstant.BLUETOOTH_LOG, "蓝牙状态------> 已打开");
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            Log.d(BluetoothConstant.BLUETOOTH_LOG, "蓝牙状态------> 关闭中");
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            Log.d(BluetoothConstant.BLUETOOTH_LOG, "蓝牙状态------> 打开中");
                            break;
                        default:
                            break;
                    }
                    // When Bluetooth comes back on, the old host device is dropped and a fresh
                    // permission request is sent, which leads to the permission result case above;
                    // otherwise a running BleManager scan is cancelled.
                    if (mIsBluetoothEnabled && mIsStarted) {
                        BluetoothGlobalHost.getInstance().clearDevice();
                        PermissionsUtils.sendRequestPermissionBroadcast(BluetoothService.this);
                    } else {
                        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                            BleManager.getInstance().cancelScan();
                        }
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    Log.d(BluetoothConstant.BLUETOOTH_LOG, "ble device disconnect!");
                    // The disconnected address is compared with both stored devices, and whichever
                    // one matches is cleared, so a drop of one link leaves the other untouched.
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (IridescenceGlobal.getInstance().bleDevice() != null && device.getAddress().equals(IridescenceGlobal.getInstance().bleDevice().getDevice().getAddress())) {
                        IridescenceGlobal.getInstance().clear();
                    }
                    if (BluetoothGlobalHost.getInstance().bleDevice() != null && device.getAddress().equals(BluetoothGlobalHost.getInstance().bleDevice().getDevice().getAddress())) {
                        BluetoothGlobalHost.getInstance().clearDevice();
                    }
                    // Rescans only while the service is started and Bluetooth is on. The callback
                    // hears OFFLINE only when no scan is already running, so an active scan is not
                    // restarted.
                    if (mIsBluetoothEnabled && mIsStarted) {
                        if (BleManager.getInstance().getScanSate() != BleScanState.STATE_SCANNING) {
                            if (mBluetoothCallback != null) {
                                mBluetoothCallback.onConnectionStateChange(null, BluetoothGlobalHost.HostDeviceState.DEVICE_STATE_OFFLINE);
                            }
                            mWorkHandler.postDelayed(BluetoothService.this::scan, 500);
                        }
                        // The platform LE scan is restarted only when the host state is IDLE.
                        if (BluetoothGlobalHost.getInstance().getCurState() == BluetoothGlobalHost.HostDeviceState.DEVICE_STATE_IDLE) {
                            startDiscovery();
                        }
                    }
                    break;
                case Actions.ACTION_CHECK_PERMISSION:
                    PermissionsUtils.sendRequestPermissionBroadcast(BluetoothService.this);
                    break;
            }
        }
    };

    /**
     * Must run before anything posts to mWorkHandler; the thread is stopped with quit in
     * onDestroy.
     */
    private void init() {
        mThread = new HandlerThread(BluetoothConstant.BLUETOOTH_NAME_SERVER_WORK_THREAD);
        mThread.start();
        mWorkHandler = new Handler(mThread.getLooper());
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Registered before init, and unregistered once in onDestroy.
     */
    private void initBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Actions.ACTION_CHECK_PERMISSION);
        filter.addAction(Actions.ACTION_REQUEST_PERMISSION_RESULT);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(receiver, filter);
    }

    /**
     * Checks in two steps, BLE support and then the default adapter; either failure shows a tip,
     * calls stopSelf and returns false so onCreate stops early.
     */
    private boolean checkBluetoothSupport() {
        if (!BleManager.getInstance().isSupportBle()) {
            PopTip.show(R.string.ble_not_ble);
            stopSelf();
            return false;
        }
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mAdapter == null) {
            PopTip.show(R.string.ble_not_support);
            stopSelf();
            return false;
        }
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // After this early return mThread, mWorkHandler and the receiver are never set up, so
        // onDestroy and the start commands skip them.
        if (!checkBluetoothSupport()) {
            return;
        }
        // Runs the scan rule setup kept in ELKDeviceManager; the private initScan below is not
        // what is called here.
        manager.initScan();
        initBroadcast();
        init();
        // mAdapter is non-null here because checkBluetoothSupport returned true. With Bluetooth
        // off, the user is prompted and scanning waits for the state change broadcast; otherwise a
        // permission request is sent straight away.
        if (mAdapter != null && !mAdapter.isEnabled()) {
            MessageDialog.show(R.string.bluetooth_prompt_turn_on_ble, R.string.bluetooth_able_to_control_the_device_please_turn_on_Ble, R.string.bluetooth_determine)
                    .setCancelable(false)
                    .setOkButtonClickListener((baseDialog, v) -> {
                        baseDialog.dismiss();
                        return false;
                    });
        } else {
            PermissionsUtils.sendRequestPermissionBroadcast(BluetoothService.this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder, but every binder returns this same service instance.
        return new BluetoothServiceBinder();
    }

    /**
     * Uses the rule set through BleManager.initScanRule; every successful or failed start re-arms
     * the 3 second restart timer.
     */
    private void scan() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                reopenedScanTimer();
            }

            @Override
            public void onLeScan(BleDevice device) {
                super.onLeScan(device);
                // Each device seen by BleManager is only logged; connect is not called from the
                // scan path here.
                dealWithScanResult(device);
            }

            @Override
            public void onScanning(BleDevice result) {

            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
            }
        });
    }

    private void startDiscovery() {
        // The mIsIrScanStarted flag keeps startLeScan from being called twice with the same
        // callback. It is set only when the call does not throw, so a failed start is tried again.
        if (mAdapter != null && mIsStarted && mIsBluetoothEnabled && !mIsIrScanStarted) {
            try {
                KLog.d("开启了幻彩扫描啦！！！", "aaaaa");
                mAdapter.startLeScan(mLeScanCallback);
                mIsIrScanStarted = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void cancelDiscovery() {
        // Runs only while Bluetooth is enabled, also from onDestroy after mIsStarted is cleared.
        if (mAdapter != null && mIsBluetoothEnabled) {
            if (mIsIrScanStarted) {
                try {
                    KLog.d("停止了幻彩扫描啦！！！", "aaaaa");
                    mAdapter.stopLeScan(mLeScanCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The flag is cleared even if stopLeScan throws, so a later startDiscovery can
                // start the scan again.
                mIsIrScanStarted = false;
            }
        }
    }

    /**
     * Called on the platform scan thread for every advertisement, so it filters first and only
     * then touches the shared singletons.
     */
    private void dealWithIridescence(BluetoothDevice device, int rssi) {
        if (device.getName() == null) {
            return;
        }
        // Ignore devices with a weak signal
        if (rssi < -85) {
            return;
        }
        KLog.d("aaaaa", "当前扫描到的设备:name-->" + device.getName()
                + ",address-->" + device.getAddress());
        // A name must start with BLUETOOTH_IRIDESCENCE_NAME_RANGE and contain no capital W; the
        // first device that passes stops discovery, even when a device is already attached.
        if (device.getName().startsWith(BluetoothConstant.BLUETOOTH_IRIDESCENCE_NAME_RANGE) && !device.getName().contains("W")) {
            cancelDiscovery();
            // Attaches only when no device is stored yet, and connects only from the IDLE or
            // DISCONNECTED state, so a second match during CONNECTING does not start another
            // connect.
            if (IridescenceGlobal.getInstance().bleDevice() == null) {
                IridescenceGlobal.getInstance().attachBleDevice(new BleDevice(device));
                if (IridescenceGlobal.getInstance().state() == IridescenceGlobal.State.DEVICE_STATE_IDLE || IridescenceGlobal.getInstance().state() == IridescenceGlobal.State.DEVICE_STATE_DISCONNECTED) {
                    // The connect runs on the main thread 500 ms later and gets its own BleDevice
                    // wrapper around the same BluetoothDevice.
                    mMainHandler.postDelayed(() -> connectIridescence(new BleDevice(device)), 500);
                }
            }
        }
    }

    private void dealWithScanResult(BleDevice device) {
        KLog.d("aaaaa", "当前扫描到的设备:name-->" + device.getName()
                + ",address-->" + device.getMac());

    }

    /**
     * A name starting with BLUETOOTH_NAME_RANGE sets the type to HS; any other name sets
     * COLORFUL_SYMPHONY.
     */
    private void setDeviceType(String deviceName) {
        BluetoothGlobalHost.getInstance().setType(deviceName.startsWith(BluetoothConstant.BLUETOOTH_NAME_RANGE) ? BluetoothGlobalHost.DeviceType.HS : BluetoothGlobalHost.DeviceType.COLORFUL_SYMPHONY);
    }

    /**
     * Each callback updates IridescenceGlobal state first and then sends the connect state
     * broadcast, so receivers read the new state.
     */
    private void connectIridescence(BleDevice device) {
        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                Log.d(BluetoothConstant.BLUETOOTH_LOG, "蓝牙开始连接-->" + device.getMac());
                IridescenceGlobal.getInstance().setState(IridescenceGlobal.State.DEVICE_STATE_CONNECTING);
                PermissionsUtils.sendIridescenceConnectStateBroadcast(BluetoothService.this);
            }

            @Override
            public void onConnectFail(BleDevice device, BleException exception) {
                Log.d(BluetoothConstant.BLUETOOTH_LOG, "蓝牙连接失败！" + exception.toString());
                // Clearing the stored device before restarting discovery lets dealWithIridescence
                // attach and connect a newly found match again.
                IridescenceGlobal.getInstance().clear();
                IridescenceGlobal.getInstance().setState(IridescenceGlobal.State.DEVICE_STATE_DISCONNECTED);
                PermissionsUtils.sendIridescenceConnectStateBroadcast(BluetoothService.this);
                startDiscovery();
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                Log.d(BluetoothConstant.BLUETOOTH_LOG, "蓝牙连接成功！" + status);
                PopTip.show(R.string.bluetooth_iridescence_device_connected);
                IridescenceGlobal.getInstance().setState(IridescenceGlobal.State.DEVICE_STATE_CONNECTED);
                PermissionsUtils.sendIridescenceConnectStateBroadcast(BluetoothService.this);
                // Every characteristic of every service whose UUID string equals
                // BLUETOOTH_CHARACTERISTIC is passed to attachCharacteristic, one call per match.
                for (BluetoothGattService service : gatt.getServices()) {
                    for (BluetoothGattCharacteristic ch : service.getCharacteristics()) {
                        if (ch.getUuid().toString().equals(BluetoothConstant.BLUETOOTH_CHARACTERISTIC)) {
                            IridescenceGlobal.getInstance().attachCharacteristic(ch);
                        }
                    }
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                Log.d(BluetoothConstant.BLUETOOTH_LOG, "蓝牙断开连接！" + status);
                // The tip is shown only when mPassiveDisconnect is set, and the flag is reset so
                // later disconnects stay silent until it is set again.
                if (mPassiveDisconnect) {
                    PopTip.show(R.string.bluetooth_iridescence_device_disconnected);
                    mPassiveDisconnect = false;
                }
                IridescenceGlobal.getInstance().setState(IridescenceGlobal.State.DEVICE_STATE_DISCONNECTED);
                PermissionsUtils.sendIridescenceConnectStateBroadcast(BluetoothService.this);
            }
        });
    }

    /**
     * Host link counterpart of connectIridescence. BluetoothGlobalHost state is only updated
     * inside the mBluetoothCallback checks, so with no callback registered the stored state does
     * not change.
     */
    private void connect(BleDevice device) {
        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                Log.d(BluetoothConstant.BLUETOOTH_LOG, "蓝牙开始连接-->" + device.getMac());
                if (mBluetoothCallback != null) {
                    BluetoothGlobalHost.getInstance().setCurState(BluetoothGlobalHost.HostDeviceState.DEVICE_STATE_CONNECTING);
                    mBluetoothCallback.onConnectionStateChange(device, BluetoothGlobalHost.HostDeviceState.DEVICE_STATE_CONNECTING);
                    if (BluetoothGlobalHost.getInstance().getType() == BluetoothGlobalHost.DeviceType.COLORFUL_SYMPHONY) {
                        PermissionsUtils.sendIridescenceConnectStateBroadcast(BluetoothService.this);
                    }
                }
            }

            @Override
            public void onConnectFail(BleDevice device, BleException exception) {
                Log.d(BluetoothConstant.BLUETOOTH_LOG, "蓝牙连接失败！" + exception.toString());
                if (mBluetoothCallback != null) {
                    BluetoothGlobalHost.getInstance().setCurState(BluetoothGlobalHost.HostDeviceState.DEVICE_STATE_DISCONNECTED);
                    mBluetoothCallback.onConnectionStateChange(device, BluetoothGlobalHost.HostDeviceState.DEVICE_STATE_DISCONNECTED);
                    // COLORFUL_SYMPHONY hosts also send the iridescence state broadcast, so
                    // listeners of that broadcast see host changes too.
                    if (BluetoothGlobalHost.getInstance().getType() == BluetoothGlobalHost.DeviceType.COLORFUL_SYMPHONY) {
                        PermissionsUtils.sendIridescenceConnectStateBroadcast(BluetoothService.this);
                    }
                }
                // A failed connect goes back to scanning after 500 ms unless a scan is already
                // running, and clears sIsSearchDevice first.
                if (mIsBluetoothEnabled && mIsStarted) {
                    if (BleManager.getInstance().getScanSate() != BleScanState.STATE_SCANNING) {
                        BluetoothGlobalHost.sIsSearchDevice = false;
                        mWorkHandler.postDelayed(() -> scan(), 500);
                    }
                }
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                Log.d(BluetoothConstant.BLUETOOTH_LOG, "蓝牙连接成功！" + status);
                PopTip.show(R.string.bluetooth_device_connected_successfully);
                if (mBluetoothCallback != null) {
                    BluetoothGlobalHost.getInstance().setCurState(BluetoothGlobalHost.HostDeviceState.DEVICE_STATE_CONNECTED);
                    mBluetoothCallback.onConnectionStateChange(device, BluetoothGlobalHost.HostDeviceState.DEVICE_STATE_CONNECTED);
                    if (BluetoothGlobalHost.getInstance().getType() == BluetoothGlobalHost.DeviceType.COLORFUL_SYMPHONY) {
                        PermissionsUtils.sendIridescenceConnectStateBroadcast(BluetoothService.this);
                    }
                }
                // The characteristic lookup works the same way as in connectIridescence but
                // attaches to BluetoothGlobalHost.
                for (BluetoothGattService service : gatt.getServices()) {
                    for (BluetoothGattCharacteristic ch : service.getCharacteristics()) {
                        if (ch.getUuid().toString().equals(BluetoothConstant.BLUETOOTH_CHARACTERISTIC)) {
                            BluetoothGlobalHost.getInstance().attachCharacteristic(ch);
                        }
                    }
                }
                // ChangeSync is run with a null intent, only after the characteristic loop has
                // finished.
                new ChangeSync().command(null);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                Log.d(BluetoothConstant.BLUETOOTH_LOG, "蓝牙断开连接！" + status);
                PopTip.show(R.string.bluetooth_disconnected_successfully);
                if (mBluetoothCallback != null) {
                    // Unlike onConnectFail, a disconnect does not start a rescan here; the
                    // ACL_DISCONNECTED case in the receiver handles that.
                    BluetoothGlobalHost.sIsSearchDevice = false;
                    BluetoothGlobalHost.getInstance().setCurState(BluetoothGlobalHost.HostDeviceState.DEVICE_STATE_DISCONNECTED);
                    mBluetoothCallback.onConnectionStateChange(device, BluetoothGlobalHost.HostDeviceState.DEVICE_STATE_DISCONNECTED);
                    if (BluetoothGlobalHost.getInstance().getType() == BluetoothGlobalHost.DeviceType.COLORFUL_SYMPHONY) {
                        PermissionsUtils.sendIridescenceConnectStateBroadcast(BluetoothService.this);
                    }
                }
            }
        });
    }

    /**
     * Any earlier task is cancelled first, so repeated calls push the deadline back and only the
     * latest call fires one second later.
     */
    private void startTimer() {
        clearTimer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                BluetoothGlobalHost.sIsSearchDevice = false;
                // The timer task runs on the Timer thread, so the callback is posted to the main
                // looper and always receives OFFLINE with a null device.
                mMainHandler.post(() -> {
                    if (mBluetoothCallback != null) {
                        mBluetoothCallback.onConnectionStateChange(null, BluetoothGlobalHost.HostDeviceState.DEVICE_STATE_OFFLINE);
                    }
                });
            }
        };
        mTimer.schedule(mTask, 1000);
    }

    private void clearTimer() {
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }

    // Restarts the scan after 3 seconds if no host device has been found yet
    private void reopenedScanTimer() {
        // The restart fires 3000 ms after a scan starts. It cancels the scan and posts a new one
        // 500 ms later, which re-arms this timer, so with no host attached the cycle repeats about
        // every 3.5 seconds.
        clearScanTimer();
        mScanTask = new TimerTask() {
            @Override
            public void run() {
                // Does nothing if the scan already ended or a host device is now attached, which
                // ends the cycle.
                if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                    if (!mHasSpecifiedDevice && BluetoothGlobalHost.getInstance().bleDevice() == null) {
                        BleManager.getInstance().cancelScan();
                        mWorkHandler.postDelayed(BluetoothService.this::scan, 500);
                    }
                }
            }
        };
        mScanTimer.schedule(mScanTask, 3000);
    }

    private void clearScanTimer() {
        if (mScanTask != null) {
            mScanTask.cancel();
            mScanTask = null;
        }
    }

    /**
     * Filters scans by the BLUETOOTH_NAME_RANGE name, turns off auto connect and sets the timeout
     * to Integer.MAX_VALUE, so a scan ends only when it is cancelled.
     */
    private void initScan() {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, BluetoothConstant.BLUETOOTH_NAME_RANGE)
                .setAutoConnect(false)
                .setScanTimeOut(Integer.MAX_VALUE)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    public boolean isServiceStarted() {
        return mIsStarted;
    }

    public boolean isBluetoothEnabled() {
        return mIsBluetoothEnabled;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Set before the action is handled, so even an intent with no action enables the automatic
        // rescans.
        mIsStarted = true;
        // A null intent or an empty action skips all handling.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            String action = intent.getAction();
            if (TextUtils.equals(action, Actions.ACTION_BLUETOOTH_LE_SERVICE_DISCONNECT)) {
                if (BluetoothGlobalHost.getInstance().bleDevice() != null) {
                    // Disconnects only when BleManager reports the stored device as connected; the
                    // GATT onDisConnected callback then reports the change.
                    if (BleManager.getInstance().isConnected(BluetoothGlobalHost.getInstance().bleDevice())) {
                        BleManager.getInstance().disconnect(BluetoothGlobalHost.getInstance().bleDevice());
                    }
                }
            } else if (TextUtils.equals(action, Actions.ACTION_BLUETOOTH_LE_SERVICE_IR_DISCONNECT)) {
                if (IridescenceGlobal.getInstance().bleDevice() != null) {
                    if (BleManager.getInstance().isConnected(IridescenceGlobal.getInstance().bleDevice())) {
                        BleManager.getInstance().disconnect(IridescenceGlobal.getInstance().bleDevice());
                    }
                }
            } else if (TextUtils.equals(action, Actions.ACTION_BLUETOOTH_LE_SERVICE_SCAN_START)) {
                // Delayed by 500 ms on the work thread, the same delay used by every other scan()
                // call.
                if (mWorkHandler != null) mWorkHandler.postDelayed(this::scan, 500);
            } else if (TextUtils.equals(action, Actions.ACTION_BLUETOOTH_LE_SERVICE_SCAN_STOP)) {
                if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                    BleManager.getInstance().cancelScan();
                }
            } else if (TextUtils.equals(action, Actions.ACTION_BLUETOOTH_LE_SERVICE_SCAN_IR_START)) {
                startDiscovery();
            } else if (TextUtils.equals(action, Actions.ACTION_BLUETOOTH_LE_SERVICE_SCAN_IR_STOP)) {
                cancelDiscovery();
            } else {
                // Any action not matched above must be a key in _S_CASE_MAP. A new Instruction is
                // built through its public no-argument constructor on each intent and its command
                // receives the whole intent; Optional.of wraps a non-null value, so both branches
                // run command.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Optional.of(Objects.requireNonNull(_S_CASE_MAP.get(action)).newInstance()).ifPresent(v -> v.command(intent));
                    } else {
                        Instruction instruction = Objects.requireNonNull(_S_CASE_MAP.get(action)).newInstance();
                        instruction.command(intent);
                    }
                } catch (InstantiationException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        // Returns the default Service result, so the start mode of this service is not set here.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Replaces any earlier callback; passing null stops connection reports and the host state
     * updates that depend on them.
     */
    public void setBluetoothCallback(BluetoothCallback callback) {
        this.mBluetoothCallback = callback;
    }

    @Override
    public void onDestroy() {
        // Cleared first so receiver callbacks that run during teardown no longer schedule scans;
        // cancelDiscovery does not check this flag, so it still stops the platform scan.
        mIsStarted = false;
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        cancelDiscovery();
        // BleManager.destroy runs after both scans are stopped.
        BleManager.getInstance().destroy();
        // Setting receiver to null keeps it from being unregistered twice, which would throw
        // IllegalArgumentException, as does a receiver onCreate never registered.
        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                //Receiver was never registered (bluetooth not supported)
            }
            receiver = null;
        }
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        // Timer.cancel ends the timer thread; nulling the fields means the schedule methods cannot
        // be used after this.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        if (mScanTimer != null) {
            mScanTimer.cancel();
            mScanTimer.purge();
            mScanTimer = null;
        }
        // mThread is null when onCreate returned early, so the check keeps quit from being called
        // on null.
        if (mThread != null)
            mThread.quit();
        super.onDestroy();
    }

    /**
     * getService hands out the outer instance, so a bound client shares all of its state and
     * flags.
     */
    public class BluetoothServiceBinder extends Binder {
        public BluetoothService getService() {
            return BluetoothService.this;
        }
    }
}
