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
import net.ixreno.operate.lib.service.BluetoothTestService;

/**
 * Single process-wide instance that binds BluetoothTestService and forwards its callbacks to
 * whichever listener was set last.
 */
public class BluetoothUtils implements BluetoothCallback {

    private BluetoothTestService mService;
    private boolean mIsBinder;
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
            // Commands sent before this point are dropped by sendServiceCommand, since mService is
            // still null.
            mService = ((BluetoothTestService.BluetoothServiceBinder) service).getService();
            mService.setBluetoothLEServiceCallback(BluetoothUtils.this);
        }

        /*
         * 在service不可用时调用(如名称服务中止或崩溃)
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }

    };


    private BluetoothUtils() {
    }

    public static BluetoothUtils getInstance() {
        return BluetoothUtilHolder.utils;
    }

    /**
     * Holder class gives lazy, thread-safe creation on first getInstance call.
     */
    private static class BluetoothUtilHolder {
        private static final BluetoothUtils utils = new BluetoothUtils();
    }

    public void bindService(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BluetoothTestService.class);
        // Remembers whether binding succeeded so unbindService does not unbind a connection that
        // was never made.
        mIsBinder = context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    public void unbindService(Context context) {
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
        sendServiceCommand(context, "net.wl.smartled.action.bluetooth.le.scan.start", intent);
    }

    /*
     * Stop scanning for low power devices
     */
    public void stopScanLEDevice(Context context) {
        Intent intent = new Intent();
        sendServiceCommand(context, "net.wl.smartled.action.bluetooth.le.scan.stop", intent);
    }


    /*
     * 蓝牙IR---Scan for IR devices
     */
    public void scanIrDevice(Context context) {
        Intent intent = new Intent();
        sendServiceCommand(context, "net.wl.smartled.action.bluetooth.le.scan.ir.start", intent);
    }

    public void stopScanIrDevice(Context context) {
        Intent intent = new Intent();
        sendServiceCommand(context, "net.wl.smartled.action.bluetooth.le.scan.ir.stop", intent);
    }


    /*
     * Send Hex for changing the color to the device
     */
    public void sendColor(Context context, String hex) {
        sendColor(context, hex, false);
    }

    public void sendColor(Context context, String hex, boolean isIr) {
        Intent intent = new Intent();
        // The color hex and the brightness string share the same color extra key; the action tells
        // the service which one it is.
        intent.putExtra("net.torvelin.extra.bluetooth.le.color", hex);
        intent.putExtra("net.torvelin.extra.bluetooth.le.is.ir", isIr);
        sendServiceCommand(context, "net.torvelin.action.bluetooth.le.change.color", intent);
    }

    /*
     * Send Hex for changing the color brightness to the device
     */
    public void sendBrightness(Context context, String hex) {
        sendBrightness(context, hex, false);
    }

    public void sendBrightness(Context context, String str, boolean isIr) {
        Intent intent = new Intent();
        intent.putExtra("net.torvelin.extra.bluetooth.le.color", str);
        intent.putExtra("net.torvelin.extra.bluetooth.le.is.ir", isIr);
        sendServiceCommand(context, "net.torvelin.action.bluetooth.le.change.color.brightness", intent);
    }


    /*
     * Send brightness to device
     */
    public void sendBrightness(Context context) {
        Intent intent = new Intent();
        // Fixed brightness of 50 with no is.ir extra.
        intent.putExtra("net.torvelin.extra.bluetooth.le.brightness", 50);
        sendServiceCommand(context, "net.torvelin.action.bluetooth.le.change.brightness", intent);
    }


    /*
     * Send brightness to device
     */
    public void sendBrightness(Context context, int brightness) {
        sendBrightness(context, brightness, false);
    }

    public void sendBrightness(Context context, int brightness, boolean isIr) {
        Intent intent = new Intent();
        intent.putExtra("net.torvelin.extra.bluetooth.le.brightness", brightness);
        intent.putExtra("net.torvelin.extra.bluetooth.le.is.ir", isIr);
        sendServiceCommand(context, "net.torvelin.action.bluetooth.le.change.brightness", intent);
    }

    public void sendPauseStart(Context context, int flag) {
        Intent intent = new Intent();
        intent.putExtra("net.torvelin.extra.bluetooth.le.pause.start", flag);
        sendServiceCommand(context, "net.torvelin.action.bluetooth.le.pause.start", intent);
    }

    /*
     * Send integer speed to device
     */
    public void sendSpeed(Context context, int speed) {
        sendSpeed(context, speed, false);
    }

    public void sendSpeed(Context context, int speed, boolean isIr) {
        Intent intent = new Intent();
        intent.putExtra("net.torvelin.extra.bluetooth.le.speed", speed);
        intent.putExtra("net.torvelin.extra.bluetooth.le.is.ir", isIr);
        sendServiceCommand(context, "net.torvelin.action.bluetooth.le.change.speed", intent);
    }

    /*
     * Send a command to set mode the device
     */
    public void sendMode(Context context, ArrayList<String> mode) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("net.torvelin.extra.bluetooth.le.mode", mode);
        sendServiceCommand(context, "net.torvelin.action.bluetooth.le.change.mode", intent);
    }

    public void sendDiy(Context context, ArrayList<String> commandList) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("net.torvelin.extra.bluetooth.le.diy.list.commands", commandList);
        sendServiceCommand(context, "net.torvelin.action.bluetooth.le.diy", intent);
    }

    public void sendLineSequence(Context context, ArrayList<Integer> data) {
        Intent intent = new Intent();
        intent.putIntegerArrayListExtra("net.torvelin.extra.bluetooth.le.line.sequence", data);
        sendServiceCommand(context, "net.torvelin.action.bluetooth.le.line.sequence", intent);
    }

    /*
     * Send rhythm to device
     */
    public void sendRhythm(Context context, int rhythm) {
        sendRhythm(context, rhythm, false);
    }

    public void sendRhythm(Context context, int rhythm, boolean isIr) {
        Intent intent = new Intent();
        intent.putExtra("net.torvelin.extra.bluetooth.le.rhythm", rhythm);
        intent.putExtra("net.torvelin.extra.bluetooth.le.is.ir", isIr);
        sendServiceCommand(context, "net.torvelin.action.bluetooth.le.rhythm", intent);
    }


    /*
     * Send rhythm sensitivity to device
     */
    public void sendSensitivity(Context context, int sensitivity) {
        sendSensitivity(context, sensitivity, false);
    }

    public void sendSensitivity(Context context, int sensitivity, boolean isIr) {
        Intent intent = new Intent();
        intent.putExtra("net.torvelin.extra.bluetooth.le.sensitivity", sensitivity);
        intent.putExtra("net.torvelin.extra.bluetooth.le.is.ir", isIr);
        // This action and the enter-config action use an underscore after "action", unlike the
        // others; the receiving side must match exactly.
        sendServiceCommand(context, "net.torvelin.action_bluetooth.le.sensitivity", intent);
    }


    /*
     * Switch host
     */

    public void sendSwitchHost(Context context, boolean isHost) {
        Intent intent = new Intent();
        // The host flag travels under the is.ir extra key, so the service reads it from there.
        intent.putExtra("net.torvelin.extra.bluetooth.le.is.ir", isHost);
        sendServiceCommand(context, "net.torvelin.action.bluetooth.le.switch.hose", intent);
    }


    /*
     * Switch Light
     */

    public void sendSwitchLight(Context context, boolean isSwitch) {
        Intent intent = new Intent();
        intent.putExtra("net.torvelin.extra.bluetooth.le.switch.light", isSwitch);
        sendServiceCommand(context, "net.torvelin.action.bluetooth.le.switch.light", intent);
    }

    public void sendSwitchLight(Context context, boolean isSwitch, boolean isIr) {
        Intent intent = new Intent();
        intent.putExtra("net.torvelin.extra.bluetooth.le.switch.light", isSwitch);
        intent.putExtra("net.torvelin.extra.bluetooth.le.is.ir", isIr);
        sendServiceCommand(context, "net.torvelin.action.bluetooth.le.switch.light", intent);
    }


    public void sendMusicColor(Context context, String hex) {
        Intent intent = new Intent();
        intent.putExtra("net.torvelin.extra.bluetooth.le.color", hex);
        sendServiceCommand(context, "net.torvelin.action.bluetooth.le.music.color", intent);
    }

    /*
     * Enter configuration mode
     * isConfig 是否进入配置模式
     */
    public void sendEnterConfigMode(Context context, boolean isConfig, int species) {
        Intent intent = new Intent();
        intent.putExtra("net.torvelin.extra.bluetooth.le.enter.config", isConfig);
        intent.putExtra("net.torvelin.extra.bluetooth.le.enter.config.species", species);
        sendServiceCommand(context, "net.torvelin.action_bluetooth.le.enter.config.mode", intent);
    }


    /*
     * Led 汽车相关API 设置开门效果|开机首亮效果
     */
    public void sendEffect(Context context, boolean isOpenDoor, boolean isBootUp) {
        Intent intent = new Intent();
        intent.putExtra("net.torvelin.extra.bluetooth.le.effect.open.door", isOpenDoor);
        intent.putExtra("net.torvelin.extra.bluetooth.le.effect.boot.up", isBootUp);
        sendServiceCommand(context, "net.torvelin.action.bluetooth.le.effect", intent);
    }


    public void disconnect(Context context) {
        Intent intent = new Intent();
        sendServiceCommand(context, "net.torvelin.action.bluetooth.le.disconnect", intent);
    }


    public void disIrConnect(Context context, boolean isSea) {
        Intent intent = new Intent();
        intent.putExtra("net.torvelin.extra.bluetooth.le.is_search.ir", isSea);
        sendServiceCommand(context, "net.torvelin.action.bluetooth.le.ir.disconnect", intent);
    }

    public void sendIridescence(Context context, int mode, boolean isIr) {
        Intent intent = new Intent();
        intent.putExtra("net.torvelin.extra.bluetooth.le.mode.ir", mode);
        intent.putExtra("net.torvelin.extra.bluetooth.le.is.ir", isIr);
        sendServiceCommand(context, "net.torvelin.action.bluetooth.le.mode.ir", intent);
    }

    public void sendBuiltInScene(Context context, int builtInScene, boolean isIr) {
        Intent intent = new Intent();
        intent.putExtra("net.torvelin.extra.bluetooth.le.built.in.scene", builtInScene);
        intent.putExtra("net.torvelin.extra.bluetooth.le.is.ir", isIr);
        sendServiceCommand(context, "net.torvelin.action.bluetooth.le.built.in.scene", intent);
    }

    public void sendResetFactorySetting(Context context, boolean isIr) {
        Intent intent = new Intent();
        intent.putExtra("net.torvelin.extra.bluetooth.le.is.ir", isIr);
        sendServiceCommand(context, "net.torvelin.action.bluetooth.le.reset.factory.setting", intent);
    }

    public void sendResetFactorySetting(Context context) {
        Intent intent = new Intent();
        sendServiceCommand(context, "net.torvelin.action.bluetooth.le.reset.factory.setting", intent);
    }




   /*
    -------------------------------------------------
     Service startup command method
    -------------------------------------------------
    */

    private void sendServiceCommand(Context context, String action, Intent intent) {
        if (mService != null) {
            if (mService.isServiceStarted()) {
                if (mService.isBluetoothEnabled()) {
                    if (intent == null) {
                        intent = new Intent();
                    }
                    // Pinning the class makes the intent explicit, so only BluetoothTestService
                    // receives it.
                    intent.setClass(context, BluetoothTestService.class);
                    intent.setAction(action);
                    context.startService(intent);
                }
            }
        }
    }

    public void setBluetoothCallback(BluetoothCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Callbacks from the service are ignored while no listener is set.
     */
    @Override
    public void onConnectionStateChange(BleDevice device, BluetoothGlobalHost.HostDeviceState state) {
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
