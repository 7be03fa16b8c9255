// Stand-in for KLog (com.socks.library), written from this app's callers: init(boolean) switches
// logging on or off, d(tag, msg) writes to android.util.Log.
package com.socks.library;

import android.util.Log;

public final class KLog {
    private static volatile boolean showLog = true;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static void d(String tag, String msg) {
        if (showLog) {
            // Plain Log.d, without KLog's caller prefix.
            Log.d(tag, msg);
        }
    }
}
