// Stand-in for FastBLE's BleManager (com.clj.fastble), written from this app's callers: one LE scan
// at a time over BluetoothLeScanner, GATT connections kept by MAC address with a connect time-out
// and re-connects, and characteristic writes/reads queued one at a time per connection. Callbacks
// to the app arrive on the main looper.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    final Handler handler = new Handler(Looper.getMainLooper());
    final Map<String, BleConnection> connections = new ConcurrentHashMap<>();
    Context context;
    BluetoothAdapter adapter;
    BleScanRuleConfig rule = new BleScanRuleConfig.Builder().build();
    int reConnectCount;
    long reConnectInterval = 5000;
    long connectOverTime = 10000;
    int operateTimeout = 5000;
    private boolean log;
    private volatile Scan scan;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
        BluetoothManager bm = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = bm == null ? null : bm.getAdapter();
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    /** After a failed attempt, try again count times, intervalMs apart, before onConnectFail. */
    public BleManager setReConnectCount(int count, long intervalMs) {
        reConnectCount = count;
        reConnectInterval = intervalMs;
        return this;
    }

    public BleManager setConnectOverTime(long ms) {
        connectOverTime = ms;
        return this;
    }

    public BleManager setOperateTimeout(int ms) {
        operateTimeout = ms;
        return this;
    }

    public boolean isSupportBle() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public void initScanRule(BleScanRuleConfig config) {
        rule = config;
    }

    public BleScanState getScanSate() {
        return scan != null ? BleScanState.STATE_SCANNING : BleScanState.STATE_IDLE;
    }

    public synchronized void scan(BleScanCallback callback) {
        BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null || scan != null) {
            handler.post(() -> callback.onScanStarted(false));
            return;
        }
        Scan s = new Scan(callback, rule, scanner);
        scan = s;
        scanner.startScan(s);
        log("scan started");
        handler.post(() -> callback.onScanStarted(true));
        if (s.rule.getScanTimeOut() > 0) {
            handler.postDelayed(s.timeOut, s.rule.getScanTimeOut());
        }
    }

    /** Back to STATE_IDLE at once; onScanFinished follows on the main looper. */
    public synchronized void cancelScan() {
        Scan s = scan;
        if (s == null) {
            return;
        }
        scan = null;
        handler.removeCallbacks(s.timeOut);
        if (adapter.isEnabled()) {
            s.scanner.stopScan(s);
        }
        log("scan finished, " + s.found.size() + " found");
        List<BleDevice> found = new ArrayList<>(s.found);
        handler.post(() -> s.callback.onScanFinished(found));
    }

    public void connect(BleDevice device, BleGattCallback callback) {
        BleConnection connection = new BleConnection(this, device, callback);
        BleConnection old = connections.put(device.getMac(), connection);
        handler.post(() -> {
            if (old != null) {
                old.shutdown();
            }
            connection.start();
        });
    }

    public boolean isConnected(BleDevice device) {
        BleConnection connection = connections.get(device.getMac());
        return connection != null && connection.connected;
    }

    /** Closes an established connection; its onDisConnected(true, ...) follows on the main looper. */
    public void disconnect(BleDevice device) {
        BleConnection connection = connections.get(device.getMac());
        if (connection != null && connection.connected) {
            handler.post(() -> connection.disconnected(true, 0));
        }
    }

    public void write(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data,
                      BleWriteCallback callback) {
        enqueue(device, new BleConnection.Op(serviceUuid, characteristicUuid, data, callback, null));
    }

    public void read(BleDevice device, String serviceUuid, String characteristicUuid, BleReadCallback callback) {
        enqueue(device, new BleConnection.Op(serviceUuid, characteristicUuid, null, null, callback));
    }

    private void enqueue(BleDevice device, BleConnection.Op op) {
        handler.post(() -> {
            BleConnection connection = connections.get(device.getMac());
            if (connection == null) {
                op.fail(new BleException(BleException.ERROR_CODE_OTHER, "Device is not connected"));
            } else {
                connection.enqueue(op);
            }
        });
    }

    /** Stops the scan and closes every connection without further GATT callbacks. */
    public void destroy() {
        cancelScan();
        for (BleConnection connection : connections.values()) {
            connection.shutdown();
        }
    }

    void log(String msg) {
        if (log) {
            Log.d("FastBle", msg);
        }
    }

    private final class Scan extends ScanCallback {
        final BleScanCallback callback;
        final BleScanRuleConfig rule;
        final BluetoothLeScanner scanner;
        final List<BleDevice> found = new ArrayList<>();
        final Runnable timeOut = BleManager.this::cancelScan;

        Scan(BleScanCallback callback, BleScanRuleConfig rule, BluetoothLeScanner scanner) {
            this.callback = callback;
            this.rule = rule;
            this.scanner = scanner;
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BleDevice device = new BleDevice(result.getDevice(), result.getRssi());
            handler.post(() -> deliver(device));
        }

        @Override
        public void onScanFailed(int errorCode) {
            handler.post(() -> {
                if (scan == this) {
                    cancelScan();
                }
            });
        }

        private void deliver(BleDevice device) {
            if (scan != this) {
                return;
            }
            callback.onLeScan(device);
            if (scan != this || !accepts(device.getName())) {
                return;
            }
            for (BleDevice d : found) {
                if (d.getMac().equals(device.getMac())) {
                    return;
                }
            }
            found.add(device);
            callback.onScanning(device);
        }

        /**
         * Only the rule's device names are checked, unlike FastBLE, whose scan also filters by the
         * rule's service UUIDs and device MAC.
         */
        private boolean accepts(String name) {
            String[] names = rule.getDeviceNames();
            if (names.length == 0) {
                return true;
            }
            if (name == null) {
                return false;
            }
            for (String n : names) {
                if (rule.isFuzzy() ? name.contains(n) : name.equals(n)) {
                    return true;
                }
            }
            return false;
        }
    }
}
