// Stand-in for StarrySky's StarrySkyInstall (com.lzx.starrysky), written from this app's caller:
// MyApp.initStarrySky (init, setDebug, connService, setNotificationSwitch, setNotificationConfig, apply).
package com.lzx.starrysky;

import android.app.Application;

import com.lzx.starrysky.notification.NotificationConfig;

public class StarrySkyInstall {

    private final Application mApplication;
    private boolean mDebug;
    private boolean mNotificationSwitch;
    private NotificationConfig mNotificationConfig;

    private StarrySkyInstall(Application application) {
        mApplication = application;
    }

    public static StarrySkyInstall init(Application application) {
        return new StarrySkyInstall(application);
    }

    /** true: each playback state change is logged. */
    public StarrySkyInstall setDebug(boolean debug) {
        mDebug = debug;
        return this;
    }

    /** Playback always runs in this process, without a bound service, whatever is passed. */
    public StarrySkyInstall connService(boolean connService) {
        return this;
    }

    /** true: the current song is shown in a notification. */
    public StarrySkyInstall setNotificationSwitch(boolean notificationSwitch) {
        mNotificationSwitch = notificationSwitch;
        return this;
    }

    public StarrySkyInstall setNotificationConfig(NotificationConfig config) {
        mNotificationConfig = config;
        return this;
    }

    /** Creates the player that StarrySky.with() returns. Call on the main thread. */
    public void apply() {
        StarrySky.sControl = new PlayerControl(mApplication, mDebug, mNotificationSwitch, mNotificationConfig);
    }
}
