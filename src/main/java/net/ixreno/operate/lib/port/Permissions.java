package net.ixreno.operate.lib.port;

import android.Manifest;

/**
 * System Permissions
 */
public interface Permissions {

    /**
     * PERMISSIONS FOR BELOW ANDROID 12
     */
    String[] BLUETOOTH_MODE = new String[]{
            //Location Information
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Permissions for Android 12 and above
     */
    String[] BLUETOOTH_12_MODE = new String[]{
            //Scan Bluetooth devices
            Manifest.permission.BLUETOOTH_SCAN,
            //Connecting a paired Bluetooth device
            Manifest.permission.BLUETOOTH_CONNECT
    };
}
