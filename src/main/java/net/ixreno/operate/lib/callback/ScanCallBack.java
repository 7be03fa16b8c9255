/*
 * Listener that is handed a BLE device found by a scan through scanResult.
 */
package net.ixreno.operate.lib.callback;

import com.clj.fastble.data.BleDevice;

public interface ScanCallBack {

    /**
     * @Describe: 返回扫描回来的数据
     */
    void scanResult(BleDevice result);
}
