// Stand-in for FastBLE's BleScanCallback (com.clj.fastble), written from this app's callers. All
// calls arrive on the main looper.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /** Every advertisement received, repeats included, before the rule's name filter. */
    public void onLeScan(BleDevice bleDevice) {
    }

    /** The first sighting of each device that passes the rule's name filter. */
    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
