// Stand-in for StarrySky's Kotlin file CommExt.kt (com.lzx.starrysky.utils), seen from Java as
// CommExtKt, written from this app's callers: MusicsFragment and MusicAdapter (formatTime).
package com.lzx.starrysky.utils;

import java.util.Locale;

public final class CommExtKt {

    private CommExtKt() {
    }

    /** A duration in milliseconds as mm:ss, or hh:mm:ss from one hour on. */
    public static String formatTime(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        long hours = seconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
