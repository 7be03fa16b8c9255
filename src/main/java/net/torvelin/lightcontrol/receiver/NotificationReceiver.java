/*
 * Turns a notification click broadcast into a launch of MainsActivity that carries the song id and
 * the stored notify key.
 */
package net.torvelin.lightcontrol.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lzx.starrysky.SongInfo;

import net.torvelin.lightcontrol.MainsActivity;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        SongInfo songInfo = intent.getParcelableExtra("songInfo");

        //点击跳转到指定界面
        Intent mainIntent = new Intent(context, MainsActivity.class);
        // NEW_TASK is needed to start an activity from a receiver's non-activity context;
        // SINGLE_TOP delivers to an existing top instance instead of stacking another.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mainIntent.putExtra("songId", songInfo.getSongId());

        //Notification中存储的数据
        Bundle notifiBundleInfo = intent.getBundleExtra("bundleInfo");
        String key =  notifiBundleInfo.getString("notifyKey");
        mainIntent.putExtra("key",key);
        context.startActivity(mainIntent);
    }
}
