/*
 * Application subclass that keeps a static handle to itself and sets up the app's libraries once
 * at start. It initialises the database, media notification, logging, recorder, dialog styling, Rx
 * error handling and BLE manager. isForeground reports true when the lifecycle callbacks' count is
 * above zero.
 */
package net.torvelin.lightcontrol;

import android.app.Application;
import android.os.Bundle;

import com.clj.fastble.BleManager;
import com.kongzue.dialogx.DialogX;
import com.lzx.starrysky.StarrySkyInstall;
import com.lzx.starrysky.notification.NotificationConfig;
import com.socks.library.KLog;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import net.torvelin.lightcontrol.utils.CustomMaterialStyle;

import org.litepal.LitePal;

import tech.oom.idealrecorder.IdealRecorder;

public class MyApp extends Application {

    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static MyApp instance;
    private MyActivityLifecycleCallbacks callbacks;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs before anything else so that isForeground never finds callbacks null after
        // onCreate.
        register();
        LitePal.initialize(this);
        initStarrySky();
        KLog.init(true);
        IdealRecorder.getInstance().init(this);
        DialogX.init(this);
        DialogX.globalStyle = CustomMaterialStyle.style();
        DialogX.globalTheme = DialogX.THEME.LIGHT;
        // Errors that Rx cannot deliver to a subscriber are printed instead of being rethrown.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        BleManager.getInstance().init(this);
        // One reconnect attempt 5000 ms after a drop, with 5000 ms limits for connecting and for
        // each operation.
        BleManager.getInstance().enableLog(true).setReConnectCount(1, 5000).setConnectOverTime(5000).setOperateTimeout(5000);
    }

    private void register() {
        registerActivityLifecycleCallbacks(callbacks = new MyActivityLifecycleCallbacks());
    }

    public boolean isForeground() {
        return callbacks.getCount() > 0;
    }

    private void initStarrySky() {
        NotificationConfig.Builder builder = new NotificationConfig.Builder();
        // Notification taps are sent as broadcasts to this receiver class, named by string, with
        // an empty "notifyKey" extra.
        builder.setTargetClass("net.torvelin.lightcontrol.receiver.NotificationReceiver");
        Bundle bundle = new Bundle();
        bundle.putString("notifyKey", "");
        builder.setTargetClassBundle(bundle);
        builder.setPendingIntentMode(NotificationConfig.MODE_BROADCAST);
        StarrySkyInstall.init(this).setDebug(true)
                .connService(false).setNotificationSwitch(true)
                .setNotificationConfig(builder.build()).apply();
    }
}
