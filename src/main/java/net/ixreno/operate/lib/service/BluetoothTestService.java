/*
 * Runs the Bluetooth LE control service: onCreate checks BLE support, prepares the two device
 * managers, registers a broadcast receiver and starts a worker thread. onStartCommand sends each
 * incoming intent down one path by its action: disconnects, scan start or stop, or an Instruction
 * class looked up in _S_CASE_MAP and given the intent. The receiver keeps mIsBluetoothEnabled in
 * step with the adapter and reports changes through the callback that a bound client sets via
 * BluetoothServiceBinder. onDestroy tears down the managers, the receiver and the worker thread.
 */
package net.ixreno.operate.lib.service;

import static net.ixreno.operate.lib.port.Actions.*;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.text.TextUtils;

import com.clj.fastble.BleManager;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.PopTip;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import net.ixreno.operate.lib.R;
import net.ixreno.operate.lib.bean.BluetoothGlobalHost;
import net.ixreno.operate.lib.bean.ELKDevice;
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
import net.ixreno.operate.lib.instruction.Instruction;
import net.ixreno.operate.lib.manager.ELKDeviceManager;
import net.ixreno.operate.lib.manager.ELKSymphonyDeviceManager;
import net.ixreno.operate.lib.port.Actions;
import net.ixreno.operate.lib.port.Permissions;
import net.ixreno.operate.lib.utils.PermissionsUtils;

/**
 * Bluetooth services
 */
public class BluetoothTestService extends Service {

    /**
     * Null until init() runs, so any code that posts to it must check for null first.
     */
    public Handler mWorkHandler; //Workers process messages

    private BluetoothAdapter mAdapter;
    private BluetoothCallback mCallback;
    /**
     * Set only by onStartCommand, so binding alone leaves it false; the receiver ignores
     * permission results while it is false.
     */
    private boolean mIsStarted = false;
    /**
     * Starts false and is only updated by the receiver, so isBluetoothEnabled() reports false
     * until an adapter state change or a permission result arrives, even when the adapter is
     * already on.
     */
    private boolean mIsBluetoothEnabled = false;

    private final ELKDeviceManager manager = ELKDeviceManager.getInstance();
    private final ELKSymphonyDeviceManager symphonyManager = ELKSymphonyDeviceManager.getInstance();

    /**
     * Chosen once per instance: location permissions below API 31, scan and connect permissions
     * from API 31 up.
     */
    private final String[] permission = (Build.VERSION.SDK_INT < 31 ? Permissions.BLUETOOTH_MODE : Permissions.BLUETOOTH_12_MODE);

    private HandlerThread mThread;

    /**
     * Maps a start-command action to the Instruction class built for it. A fresh instance is
     * created for every intent, so instructions keep no state between commands. An action sent to
     * the service without an entry here is ignored by onStartCommand.
     */
    public static Map<String, Class<? extends Instruction>> _S_CASE_MAP;

    static {
        // Filled at class load with seventeen entries; the disconnect and scan actions are not in
        // the map because onStartCommand handles them before it looks an action up here.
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

    @Override
    public void onCreate() {
        super.onCreate();

        // checkBluetoothSupport has already called stopSelf; returning here skips manager setup,
        // the receiver and the worker thread, so mWorkHandler and mThread stay null and onDestroy
        // must handle an unregistered receiver.
        if (!checkBluetoothSupport()) {
            return;
        }

        // Scanning is set up and both managers are handed this service before any scan request can
        // reach them.
        manager.initScan();
        manager.bindService(this);
        symphonyManager.bindService(this);

        initBroadcast();
        init();

        // getDenied returns the permissions not yet granted; only when it is empty is the
        // permission broadcast sent here, otherwise that happens later when
        // ACTION_CHECK_PERMISSION is received.
        List<String> denied = XXPermissions.getDenied(this, permission);

        if (denied.size() == 0)
            PermissionsUtils.sendRequestPermissionBroadcast(this);
    }

    private void init() {
        // The thread's looper backs mWorkHandler, so delayed scan work runs off the main thread
        // until onDestroy quits it.
        mThread = new HandlerThread(BluetoothConstant.BLUETOOTH_NAME_SERVER_WORK_THREAD);
        mThread.start();
        mWorkHandler = new Handler(mThread.getLooper());
    }

    private void initBroadcast() {
        IntentFilter filter = new IntentFilter();

        filter.addAction(ACTION_CHECK_PERMISSION);
        filter.addAction(ACTION_REQUEST_PERMISSION_RESULT);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);

        // Registered only on devices with BLE support; onDestroy unregisters it.
        registerReceiver(receiver, filter);
    }

    /**
     * Check to see if your phone supports bluetooth
     */
    private boolean checkBluetoothSupport() {
        // The BLE capability check comes before the adapter lookup; each failure shows a tip,
        // stops the service and returns false, so mAdapter is non-null whenever this returns true.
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

    /*-------------------------------------------- Service binding starts --------------------------------------------*/

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but every binder's getService returns this same service
        // instance.
        return new BluetoothServiceBinder();
    }

    public boolean isServiceStarted() {
        return mIsStarted;
    }

    public class BluetoothServiceBinder extends Binder {
        public BluetoothTestService getService() {
            return BluetoothTestService.this;
        }
    }
    /*-------------------------------------------- Service binding ends --------------------------------------------*/

    public boolean isBluetoothEnabled() {
        return mIsBluetoothEnabled;
    }

    public BluetoothAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Returns the superclass default restart mode.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Set before the intent is examined, so even a null or action-less intent marks the
        // service as started.
        mIsStarted = true;

        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            String action = intent.getAction();

            // Acts only when a host device is recorded and still connected; otherwise the intent
            // is a no-op.
            if (TextUtils.equals(action, ACTION_BLUETOOTH_LE_SERVICE_DISCONNECT)) {
                if (BluetoothGlobalHost.getInstance().bleDevice() != null
                        && BleManager.getInstance().isConnected(BluetoothGlobalHost.getInstance().bleDevice()))
                    BleManager.getInstance().disconnect(BluetoothGlobalHost.getInstance().bleDevice());
            } else if (TextUtils.equals(action, ACTION_BLUETOOTH_LE_SERVICE_IR_DISCONNECT)) {
                // Same guard for the iridescence device, which is disconnected independently of
                // the host.
                if (IridescenceGlobal.getInstance().bleDevice() != null
                        && BleManager.getInstance().isConnected(IridescenceGlobal.getInstance().bleDevice()))
                    BleManager.getInstance().disconnect(IridescenceGlobal.getInstance().bleDevice());
            } else if (TextUtils.equals(action, ACTION_BLUETOOTH_LE_SERVICE_SCAN_START)) {
                // Runs on the worker thread after a 500 ms delay. mWorkHandler is only set in
                // init(), so if the device lacks BLE support and onCreate returned early, nothing
                // is scanned.
                if (mWorkHandler != null) mWorkHandler.postDelayed(() -> {
                    if (ELKDevice.currentDevice == null)    //When not connected to Bluetooth, search for Bluetooth
                        manager.scan();

                    if (ELKDevice.currentSymphony == null)  //When not connected to another controller, search for another controller
                        symphonyManager.scan();

                }, 500);
            } else if (TextUtils.equals(action, ACTION_BLUETOOTH_LE_SERVICE_SCAN_STOP)) {
                // Stops run at once and do not remove callbacks already posted, so a scan start
                // sent less than 500 ms earlier still runs after this.
                manager.cancelScan();
                symphonyManager.cancelScan();
            } else if (_S_CASE_MAP.containsKey(action)) {
                try {
                    // Both branches do the same thing: create the mapped class through its
                    // no-argument constructor, then pass it the whole intent so it can read its
                    // own extras. If it cannot be created, the stack trace is printed and the
                    // intent is dropped.
                    if (Build.VERSION.SDK_INT >= 24) {
                        Optional.of(Objects.requireNonNull(_S_CASE_MAP.get(action)).newInstance())
                                .ifPresent(instruction ->
                                        instruction.command(intent));
                    } else {
                        Instruction instruction = Objects.requireNonNull(_S_CASE_MAP.get(action)).newInstance();
                        instruction.command(intent);
                    }
                } catch (InstantiationException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Set the Bluetooth Global callback to get the result of Bluetooth operation.
     *
     * @param callback Bluetooth callback
     */
    public void setBluetoothLEServiceCallback(BluetoothCallback callback) {
        // There is a single slot, so a later call replaces the earlier callback and null stops
        // notifications.
        mCallback = callback;
    }

    /**
     * Bluetooth global broadcast receiver
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter only lets through the four registered actions, so the switch never sees a
            // null action.
            String action = intent.getAction();

            switch (action) {
                //Broadcast changes in Bluetooth on/off status
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // Reads the adapter's current state instead of the intent's extras, so the
                    // flag matches the adapter even if broadcasts arrive out of order.
                    mIsBluetoothEnabled = mAdapter.isEnabled();

                    if (mCallback != null)
                        mCallback.onBluetoothEnabled(mIsBluetoothEnabled);
                    break;

                case ACTION_CHECK_PERMISSION:
                    PermissionsUtils.sendRequestPermissionBroadcast(BluetoothTestService.this);
                    break;

                case ACTION_REQUEST_PERMISSION_RESULT:
                    // Example: the service has been started, the flag is false and the adapter is
                    // off, so an enable request is broadcast for the UI. If the adapter is already
                    // on, only the flag and the callback are updated. Once the flag is true,
                    // further results are ignored.
                    if (mIsStarted && !mIsBluetoothEnabled) {
                        if (!mAdapter.isEnabled()) {
                            Intent enable = new Intent(Actions.ACTION_REQUEST_ENABLE_BLUETOOTH);
                            sendBroadcast(enable);
                        } else {
                            mIsBluetoothEnabled = true;
                            if (mCallback != null)
                                mCallback.onBluetoothEnabled(true);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // Cleared first so receiver callbacks that are still queued skip the permission-result
        // branch.
        mIsStarted = false;
        BleManager.getInstance().destroy();
        ELKDeviceManager.getInstance().onDestroy();
        ELKSymphonyDeviceManager.getInstance().onDestroy();

        if (receiver != null) {
            try {
                // Throws IllegalArgumentException when onCreate returned before registering;
                // catching it lets teardown go on.
                unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                //Receiver was never registered (bluetooth not supported)
            }
            // Nulled so the null check above skips unregistering if onDestroy runs again.
            receiver = null;
        }

        // Null when BLE support failed and init() never ran.
        if (mThread != null)
            mThread.quit();
        super.onDestroy();
    }
}
