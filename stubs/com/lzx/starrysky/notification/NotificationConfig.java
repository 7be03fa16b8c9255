// Stand-in for StarrySky's NotificationConfig (com.lzx.starrysky.notification), written from this
// app's callers: MyApp.initStarrySky (Builder: setTargetClass, setTargetClassBundle,
// setPendingIntentMode, build) and NotificationReceiver, which reads the extras put below.
package com.lzx.starrysky.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lzx.starrysky.SongInfo;

public class NotificationConfig {

    public static final int MODE_ACTIVITY = 0;
    public static final int MODE_BROADCAST = 1;
    public static final int MODE_SERVICE = 2;

    private final String mTargetClass;
    private final Bundle mTargetClassBundle;
    private final int mPendingIntentMode;

    private NotificationConfig(Builder builder) {
        mTargetClass = builder.targetClass;
        mTargetClassBundle = builder.targetClassBundle;
        mPendingIntentMode = builder.pendingIntentMode;
    }

    /**
     * What a tap on the notification sends to the target class: the song as "songInfo" and the
     * configured bundle (an empty one if none was set) as "bundleInfo". Null without a target class.
     */
    public PendingIntent createContentIntent(Context context, SongInfo songInfo) {
        if (mTargetClass == null) return null;
        Intent intent = new Intent().setClassName(context, mTargetClass)
                .putExtra("songInfo", songInfo)
                .putExtra("bundleInfo", mTargetClassBundle != null ? mTargetClassBundle : new Bundle());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        switch (mPendingIntentMode) {
            case MODE_BROADCAST:
                return PendingIntent.getBroadcast(context, 0, intent, flags);
            case MODE_SERVICE:
                return PendingIntent.getService(context, 0, intent, flags);
            default:
                return PendingIntent.getActivity(context, 0, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), flags);
        }
    }

    public static class Builder {
        private String targetClass;
        private Bundle targetClassBundle;
        private int pendingIntentMode = MODE_ACTIVITY;

        /** Full name of the class the notification tap is sent to. */
        public Builder setTargetClass(String targetClass) {
            this.targetClass = targetClass;
            return this;
        }

        public Builder setTargetClassBundle(Bundle bundle) {
            this.targetClassBundle = bundle;
            return this;
        }

        /** MODE_ACTIVITY (0), MODE_BROADCAST (1) or MODE_SERVICE (2): how the target class is reached. */
        public Builder setPendingIntentMode(int mode) {
            this.pendingIntentMode = mode;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(this);
        }
    }
}
