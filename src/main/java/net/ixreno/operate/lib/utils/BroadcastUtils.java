package net.ixreno.operate.lib.utils;

import android.content.Context;
import android.content.Intent;

import net.ixreno.operate.lib.cost.BluetoothConstant;

public class BroadcastUtils {


    /*
     * Send a broadcast to the base page to transfer device connection related information
     */
    public static void sendDeviceStateBroadcast(Context context, final BluetoothConstant.DEVICE_EXIST_STATE state) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent("net.torvelin.action.bluetooth.le.device.state");
        intent.putExtra("net.torvelin.extra.bluetooth.le.device.state", state.value);
        context.sendBroadcast(intent);
    }

    /*
     * 通知控制端更新
     */
    public static void sendBtnStateBroadcast(Context context) {
        if (context == null) {
            return;
        }
        context.sendBroadcast(new Intent("net.torvelin.action.bluetooth.le.base.top.btn.state.change"));
    }
}
