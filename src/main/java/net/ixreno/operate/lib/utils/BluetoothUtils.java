/*
 * A process-wide singleton that binds to BluetoothTestService. It turns each light command into an
 * Intent with extras and an action, and delivers it to that service through startService. Binding
 * is asynchronous: the service reference is set only in onServiceConnected, where this object also
 * registers as the service's callback. Every command passes through sendServiceCommand, which
 * drops it unless the service is bound, reports itself started, and reports Bluetooth enabled.
 * Connection and Bluetooth-enabled events are forwarded to the listener last set with
 * setBluetoothCallback. The required order is bindService, then wait for the connection, then send
 * commands.
 */
package net.ixreno.operate.lib.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;

import net.ixreno.operate.lib.bean.BluetoothGlobalHost;
import net.ixreno.operate.lib.callback.BluetoothCallback;
import net.ixreno.operate.lib.port.Actions;
import net.ixreno.operate.lib.port.Extra;
import net.ixreno.operate.lib.service.BluetoothTestService;

public class BluetoothUtils implements BluetoothCallback {

    /**
     * Null until onServiceConnected runs, and null again after onServiceDisconnected.
     * sendServiceCommand checks it before every command.
     */
    private BluetoothTestService mService;
    /**
     * Holds the result of the last bindService call, so unbindService only unbinds a binding that
     * was reported as accepted.
     */
    private boolean mIsBinder;
    /**
     * The single outside listener; setting another replaces it.
     */
    private BluetoothCallback mCallback;

    /*
     * bind或unbind的时候调用
     */
    private final ServiceConnection conn = new ServiceConnection() {

        /*
         * 连接上Service的时候调用
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to the service's own binder type, so this connection works only
            // with a local BluetoothTestService. Registering this object here is what routes
            // service events into the forwarding methods below.
            mService = ((BluetoothTestService.BluetoothServiceBinder) service).getService();
            mService.setBluetoothLEServiceCallback(BluetoothUtils.this);
        }

        /*
         * 在service不可用时调用(如名称服务中止或崩溃)
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference turns later commands into silent no-ops until the service
            // connects again.
            mService = null;
        }

    };


    private BluetoothUtils() {
    }

    /**
     * The holder class is initialised on first use, so the JVM creates the instance lazily and
     * once.
     */
    public static BluetoothUtils getInstance() {
        return BluetoothUtilHolder.utils;
    }

    private static class BluetoothUtilHolder {
        private static final BluetoothUtils utils = new BluetoothUtils();
    }

    public void bindService(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BluetoothTestService.class);
        // BIND_AUTO_CREATE creates the service if needed. The flag only records that the bind was
        // accepted; mService is set later in onServiceConnected, so commands sent right after this
        // call are dropped.
        mIsBinder = context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    public void unbindService(Context context) {
        // Skips unbinding when no accepted bind is recorded; Context.unbindService throws
        // IllegalArgumentException for a connection that is not bound.
        if (mIsBinder) {
            context.unbindService(conn);
            mIsBinder = false;
        }
    }


    /*
     * Scan low power devices
     */
    public void scanLEDevice(Context context) {
        Intent intent = new Intent();
        // Scan commands carry no extras; the action alone selects what the service does.
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_SCAN_START, intent);
    }

    /*
     * Stop scanning for low power devices
     */
    public void stopScanLEDevice(Context context) {
        Intent intent = new Intent();
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_SCAN_STOP, intent);
    }


    /*
     * 蓝牙IR---Scan for IR devices
     */
    public void scanIrDevice(Context context) {
        Intent intent = new Intent();
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_SCAN_IR_START, intent);
    }

    public void stopScanIrDevice(Context context) {
        Intent intent = new Intent();
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_SCAN_IR_STOP, intent);
    }


    /*
     * Send Hex for changing the color to the device
     */
    public void sendColor(Context context, String hex) {
        // Defaults to the non-IR target. The brightness, speed, rhythm and sensitivity overloads
        // follow the same pattern.
        sendColor(context, hex, false);
    }

    public void sendColor(Context context, String hex, boolean isIr) {
        Intent intent = new Intent();
        // The hex string goes in unchanged; no validation happens here.
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_COLOR, hex);
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_IS_IR, isIr);
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_CHANGE_COLOR, intent);
    }

    /*
     * Send Hex for changing the color brightness to the device
     */
    public void sendBrightness(Context context, String hex) {
        sendBrightness(context, hex, false);
    }

    public void sendBrightness(Context context, String str, boolean isIr) {
        Intent intent = new Intent();
        // The string is stored under the color extra key, not the brightness key, and is sent with
        // the color-brightness action.
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_COLOR, str);
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_IS_IR, isIr);
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_CHANGE_COLOR_BRIGHTNESS, intent);
    }


    /*
     * Send brightness to device
     */
    public void sendBrightness(Context context) {
        Intent intent = new Intent();
        // Sends a fixed brightness of 50 and no IR flag, unlike the int overloads, which take
        // both.
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_BRIGHTNESS, 50);
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_CHANGE_BRIGHTNESS, intent);
    }


    /*
     * Send brightness to device
     */
    public void sendBrightness(Context context, int brightness) {
        sendBrightness(context, brightness, false);
    }

    public void sendBrightness(Context context, int brightness, boolean isIr) {
        Intent intent = new Intent();
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_BRIGHTNESS, brightness);
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_IS_IR, isIr);
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_CHANGE_BRIGHTNESS, intent);
    }

    public void sendPauseStart(Context context, int flag) {
        Intent intent = new Intent();
        // The flag is passed through unchanged.
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_PAUSE_START, flag);
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_PAUSE_START, intent);
    }

    /*
     * Send integer speed to device
     */
    public void sendSpeed(Context context, int speed) {
        sendSpeed(context, speed, false);
    }

    public void sendSpeed(Context context, int speed, boolean isIr) {
        Intent intent = new Intent();
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_SPEED, speed);
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_IS_IR, isIr);
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_CHANGE_SPEED, intent);
    }

    /*
     * Send a command to set mode the device
     */
    public void sendMode(Context context, ArrayList<String> mode) {
        Intent intent = new Intent();
        // The whole list goes in one intent, so the service receives every mode entry as a single
        // command.
        intent.putStringArrayListExtra(Extra.EXTRA_BLUETOOTH_LE_MODE, mode);
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_CHANGE_MODE, intent);
    }

    public void sendDiy(Context context, ArrayList<String> commandList) {
        Intent intent = new Intent();
        // All DIY commands travel together as one string-list extra.
        intent.putStringArrayListExtra(Extra.EXTRA_BLUETOOTH_LE_DIY_LIST_COMMANDS, commandList);
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_DIY, intent);
    }

    public void sendLineSequence(Context context, ArrayList<Integer> data) {
        Intent intent = new Intent();
        // The sequence is sent as one integer-list extra, in list order.
        intent.putIntegerArrayListExtra(Extra.EXTRA_BLUETOOTH_LE_LINE_SEQUENCE, data);
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_LINE_SEQUENCE, intent);
    }

    /*
     * Send rhythm to device
     */
    public void sendRhythm(Context context, int rhythm) {
        sendRhythm(context, rhythm, false);
    }

    public void sendRhythm(Context context, int rhythm, boolean isIr) {
        Intent intent = new Intent();
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_RHYTHM, rhythm);
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_IS_IR, isIr);
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_RHYTHM, intent);
    }


    /*
     * Send rhythm sensitivity to device
     */
    public void sendSensitivity(Context context, int sensitivity) {
        sendSensitivity(context, sensitivity, false);
    }

    public void sendSensitivity(Context context, int sensitivity, boolean isIr) {
        Intent intent = new Intent();
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_SENSITIVITY, sensitivity);
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_IS_IR, isIr);
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_SENSITIVITY, intent);
    }


    /*
     * Switch host
     */

    public void sendSwitchHost(Context context, boolean isHost) {
        Intent intent = new Intent();
        // isHost is stored under the IR flag key, so the service reads the host choice from the
        // same extra that other commands use for the IR target.
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_IS_IR, isHost);
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_SWITCH_HOST, intent);
    }


    /*
     * Switch Light
     */

    public void sendSwitchLight(Context context, boolean isSwitch) {
        Intent intent = new Intent();
        // This overload sets no IR flag, so that extra is absent on the intent.
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_SWITCH_LIGHT, isSwitch);
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_SWITCH_LIGHT, intent);
    }

    public void sendSwitchLight(Context context, boolean isSwitch, boolean isIr) {
        Intent intent = new Intent();
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_SWITCH_LIGHT, isSwitch);
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_IS_IR, isIr);
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_SWITCH_LIGHT, intent);
    }


    public void sendMusicColor(Context context, String hex) {
        Intent intent = new Intent();
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_COLOR, hex);
        // Sends no IR flag and uses a different action from sendColor.
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_CHANGE_MUSIC_COLOR, intent);
    }

    /*
     * Enter configuration mode
     * isConfig 是否进入配置模式
     */
    public void sendEnterConfigMode(Context context, boolean isConfig, int species) {
        Intent intent = new Intent();
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_ENTER_CONFIG, isConfig);
        // species travels unchanged alongside the config flag.
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_ENTER_CONFIG_SPECIES, species);
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_ENTER_CONFIG_MODE, intent);
    }


    /*
     * Led 汽车相关API 设置开门效果|开机首亮效果
     */
    public void sendEffect(Context context, boolean isOpenDoor, boolean isBootUp) {
        Intent intent = new Intent();
        // The two flags are sent as separate booleans; no bit packing such as BlueUtils.effect is
        // applied here.
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_EFFECT_OPEN_DOOR, isOpenDoor);
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_EFFECT_BOOT_UP, isBootUp);
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_EFFECT, intent);
    }


    public void disconnect(Context context) {
        Intent intent = new Intent();
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_DISCONNECT, intent);
    }


    public void disIrConnect(Context context, boolean isSearch) {
        Intent intent = new Intent();
        // isSearch travels with the IR disconnect action.
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_IS_SEARCH_IR, isSearch);
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_IR_DISCONNECT, intent);
    }

    public void sendIridescence(Context context, int mode, boolean isIr) {
        Intent intent = new Intent();
        // The mode goes under the IR-mode extra key with its own action.
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_MODE_IR, mode);
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_IS_IR, isIr);
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_MODE_IR, intent);
    }

    public void sendBuiltInScene(Context context, int builtInScene, boolean isIr) {
        Intent intent = new Intent();
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_BUILT_IN_SCENE, builtInScene);
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_IS_IR, isIr);
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_BUILT_IN_SCENE, intent);
    }

    public void sendResetFactorySetting(Context context, boolean isIr) {
        Intent intent = new Intent();
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_IS_IR, isIr);
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_RESET_FACTORY_SETTING, intent);
    }

    public void sendResetFactorySetting(Context context) {
        Intent intent = new Intent();
        // Unlike the isIr overload, this leaves the IR flag extra absent.
        sendServiceCommand(context, Actions.ACTION_BLUETOOTH_LE_SERVICE_RESET_FACTORY_SETTING, intent);
    }




   /*
    -------------------------------------------------
     Service startup command method
    -------------------------------------------------
    */

    private void sendServiceCommand(Context context, String action, Intent intent) {
        // Each nested check must pass or the command is dropped with no error or callback: bound,
        // started, then Bluetooth enabled.
        if (mService != null) {
            if (mService.isServiceStarted()) {
                if (mService.isBluetoothEnabled()) {
                    // Every caller here passes an intent, but a null one is replaced so the class
                    // and action can still be set.
                    if (intent == null) {
                        intent = new Intent();
                    }
                    // The explicit class makes startService target BluetoothTestService. The
                    // action is what tells commands apart, since several share extra keys.
                    intent.setClass(context, BluetoothTestService.class);
                    intent.setAction(action);
                    context.startService(intent);
                }
            }
        }
    }

    public void setBluetoothCallback(BluetoothCallback callback) {
        // Replaces any earlier listener; null stops forwarding.
        this.mCallback = callback;
    }

    @Override
    public void onConnectionStateChange(BleDevice device, BluetoothGlobalHost.HostDeviceState state) {
        // Events are only forwarded, never queued, so any arriving while no listener is set are
        // lost.
        if (mCallback != null) {
            mCallback.onConnectionStateChange(device, state);
        }
    }

    @Override
    public void onBluetoothEnabled(boolean enabled) {
        if (mCallback != null) {
            mCallback.onBluetoothEnabled(enabled);
        }
    }
}
