/*
 * Drives the location part of the permission flow with broadcasts. On Android 6.0 and later, if
 * location services are off, it shows a dialog whose OK button opens location settings for a
 * result. Otherwise it broadcasts the permission result at once. The other helpers send
 * fixed-action broadcasts or post a permission message to a handler.
 */
package net.ixreno.operate.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import com.kongzue.dialogx.dialogs.MessageDialog;

import net.ixreno.operate.lib.R;
import net.ixreno.operate.lib.port.Actions;
import net.ixreno.operate.lib.port.Messages;

public class PermissionsUtils {

    /**
     * Request code used to open location settings; onActivityResult must match it.
     */
    public static final int REQUEST_LOCATION = 11;

    /**
     * 提示开启GPS
     */

    public static void sendLocationStatusForResult(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!BlueUtils.isGpsOpen(context)) {
                // No result broadcast is sent on this path. The OK handler casts context to
                // Activity, so an Activity must be passed here.
                MessageDialog.show(R.string.hint, R.string.dialog_hint, R.string.define, R.string.cancel)
                        .setOkButtonClickListener((baseDialog, v) -> {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            ((Activity) context).startActivityForResult(intent, REQUEST_LOCATION);
                            return false;
                        });
            } else {
                sendRequestPermissionBroadcastResult(context);
            }
        } else {
            // Below API 23 no location check is made.
            sendRequestPermissionBroadcastResult(context);
        }
    }

    public static void sendRequestPermissionBroadcast(Context context) {
        context.sendBroadcast(new Intent(Actions.ACTION_BLUETOOTH_LE_SERVICE_REQUEST_PERMISSION_NAME));
    }

    /**
     *  发送权限申请结果广播
     */
    public static void sendRequestPermissionBroadcastResult(Context context) {
        context.sendBroadcast(new Intent(Actions.ACTION_REQUEST_PERMISSION_RESULT));
    }

    public static void sendPermissionsMessage(Handler handler) {
        handler.sendEmptyMessage(Messages.PERMISSION_REQUEST_MESSAGE);
    }


    public static void sendIridescenceConnectStateBroadcast(Context context) {
        Intent intent = new Intent(Actions.ACTION_BLUETOOTH_LE_SERVICE_IRIDESCENCE_CONNECT_CHANGE);
        context.sendBroadcast(intent);
    }
}
