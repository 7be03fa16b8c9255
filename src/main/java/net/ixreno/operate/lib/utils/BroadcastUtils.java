/*
 * Sends two broadcasts: one carrying a device existence state, and one bare notice telling the
 * control side to update. Both return early on a null context.
 */
package net.ixreno.operate.lib.utils;

import android.content.Context;
import android.content.Intent;

import net.ixreno.operate.lib.cost.BluetoothConstant;
import net.ixreno.operate.lib.port.Actions;
import net.ixreno.operate.lib.port.Extra;

public class BroadcastUtils {


    /*
     * Send a broadcast to the base page to transfer device connection related information
     */
    public static void sendDeviceStateBroadcast(Context context, final BluetoothConstant.DEVICE_EXIST_STATE state) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Actions.ACTION_BLUETOOTH_LE_SERVICE_DEVICE_STATE);
        // Only the enum's value field is sent, so receivers compare raw values rather than the
        // enum.
        intent.putExtra(Extra.EXTRA_BLUETOOTH_LE_DEVICE_STATE, state.value);
        context.sendBroadcast(intent);
    }

    /*
     * 通知控制端更新
     */
    public static void sendBtnStateBroadcast(Context context) {
        if (context == null) {
            return;
        }
        context.sendBroadcast(new Intent(Actions.ACTION_ACTIVITY_TOP_BTN_STATE_CHANGE));
    }
}
