// Stand-in for StarrySky's StarrySky entry point (com.lzx.starrysky), written from this app's
// callers: MusicsFragment, MusicAdapter (with(), openNotification()).
package com.lzx.starrysky;

public class StarrySky {

    /** Set by StarrySkyInstall.apply(). */
    static PlayerControl sControl;

    /** The player; StarrySkyInstall.init(...).apply() must have run first. */
    public static PlayerControl with() {
        return sControl;
    }

    /** Shows, or refreshes, the notification of the current song. */
    public static void openNotification() {
        sControl.openNotification();
    }
}
