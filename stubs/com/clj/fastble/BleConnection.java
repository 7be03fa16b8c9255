// Part of the stand-in for FastBLE (com.clj.fastble), written from this app's callers: one GATT
// connection of BleManager. Its state is touched on the main looper only; platform GATT callbacks
// are posted there. Writes and reads wait in a queue so only one is in flight (Android allows one).
package com.clj.fastble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.os.Build;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayDeque;
import java.util.UUID;

final class BleConnection extends BluetoothGattCallback {
    private final BleManager manager;
    private final BleDevice device;
    private final BleGattCallback callback;
    private final ArrayDeque<Op> queue = new ArrayDeque<>();
    private final Runnable connectTimeOut = () -> fail(new BleException(BleException.ERROR_CODE_TIMEOUT, "Connect time-out"));
    private final Runnable retry = this::attempt;
    private final Runnable operateTimeOut = () -> finish(null, BluetoothGatt.GATT_FAILURE, null);
    private BluetoothGatt gatt;
    private Op current;
    private int retries;
    private boolean closed;
    volatile boolean connected;

    BleConnection(BleManager manager, BleDevice device, BleGattCallback callback) {
        this.manager = manager;
        this.device = device;
        this.callback = callback;
    }

    void start() {
        if (closed) {
            return;
        }
        if (manager.adapter == null || !manager.adapter.isEnabled()) {
            shutdown();
            callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enabled"));
            return;
        }
        callback.onStartConnect();
        attempt();
    }

    private void attempt() {
        manager.log("connecting " + device.getMac() + ", attempt " + (retries + 1));
        manager.handler.postDelayed(connectTimeOut, manager.connectOverTime);
        gatt = device.getDevice().connectGatt(manager.context, manager.rule.isAutoConnect(), this);
    }

    /** A failed attempt: try again while re-connects are left, otherwise report onConnectFail. */
    private void fail(BleException e) {
        manager.handler.removeCallbacks(connectTimeOut);
        closeGatt();
        if (retries < manager.reConnectCount) {
            retries++;
            manager.handler.postDelayed(retry, manager.reConnectInterval);
        } else {
            manager.log("connect failed " + device.getMac() + ": " + e);
            shutdown();
            callback.onConnectFail(device, e);
        }
    }

    void disconnected(boolean active, int status) {
        if (closed) {
            return;
        }
        BluetoothGatt g = gatt;
        shutdown();
        callback.onDisConnected(active, device, g, status);
    }

    /** Closes the GATT and fails every write/read still waiting; no further callbacks follow. */
    void shutdown() {
        closed = true;
        connected = false;
        manager.connections.remove(device.getMac(), this);
        manager.handler.removeCallbacks(connectTimeOut);
        manager.handler.removeCallbacks(retry);
        manager.handler.removeCallbacks(operateTimeOut);
        closeGatt();
        if (current != null) {
            queue.addFirst(current);
            current = null;
        }
        while (!queue.isEmpty()) {
            queue.poll().fail(new BleException(BleException.ERROR_CODE_OTHER, "Device is not connected"));
        }
    }

    private void closeGatt() {
        BluetoothGatt g = gatt;
        gatt = null;
        if (g != null) {
            g.disconnect();
            g.close();
        }
    }

    void enqueue(Op op) {
        if (!connected) {
            op.fail(new BleException(BleException.ERROR_CODE_OTHER, "Device is not connected"));
            return;
        }
        queue.add(op);
        next();
    }

    private void next() {
        while (current == null && !queue.isEmpty()) {
            Op op = queue.poll();
            BluetoothGattService service = gatt.getService(UUID.fromString(op.service));
            op.ch = service == null ? null : service.getCharacteristic(UUID.fromString(op.characteristic));
            if (op.ch == null) {
                op.fail(new BleException(BleException.ERROR_CODE_OTHER, "Characteristic not found"));
            } else if (op.write != null && op.data == null) {
                op.fail(new BleException(BleException.ERROR_CODE_OTHER, "Data is null"));
            } else if (!(op.write != null ? write(op.ch, op.data) : gatt.readCharacteristic(op.ch))) {
                op.fail(new BleException(BleException.ERROR_CODE_GATT, "GATT refused the operation"));
            } else {
                current = op;
                manager.handler.postDelayed(operateTimeOut, manager.operateTimeout);
            }
        }
    }

    @SuppressWarnings("deprecation")
    private boolean write(BluetoothGattCharacteristic ch, byte[] data) {
        if (Build.VERSION.SDK_INT >= 33) {
            return gatt.writeCharacteristic(ch, data, ch.getWriteType()) == BluetoothStatusCodes.SUCCESS;
        }
        ch.setValue(data);
        return gatt.writeCharacteristic(ch);
    }

    /** Ends the operation in flight (ch null: it timed out) and starts the next one. */
    private void finish(BluetoothGattCharacteristic ch, int status, byte[] value) {
        Op op = current;
        if (op == null || ch != null && !ch.getUuid().equals(op.ch.getUuid())) {
            return;
        }
        current = null;
        manager.handler.removeCallbacks(operateTimeOut);
        if (ch == null) {
            op.fail(new BleException(BleException.ERROR_CODE_TIMEOUT, "Operation time-out"));
        } else if (status == BluetoothGatt.GATT_SUCCESS) {
            op.succeed(value);
        } else {
            op.fail(new BleException(BleException.ERROR_CODE_GATT, "GATT status " + status));
        }
        next();
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        manager.handler.post(() -> {
            if (closed || g != gatt) {
                return;
            }
            if (newState == BluetoothProfile.STATE_CONNECTED && !connected) {
                if (!g.discoverServices()) {
                    fail(new BleException(BleException.ERROR_CODE_GATT, "Service discovery did not start"));
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (connected) {
                    disconnected(false, status);
                } else {
                    fail(new BleException(BleException.ERROR_CODE_GATT, "GATT status " + status));
                }
            }
        });
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt g, int status) {
        manager.handler.post(() -> {
            if (closed || g != gatt || connected) {
                return;
            }
            if (status != BluetoothGatt.GATT_SUCCESS) {
                fail(new BleException(BleException.ERROR_CODE_GATT, "Service discovery status " + status));
                return;
            }
            manager.handler.removeCallbacks(connectTimeOut);
            connected = true;
            manager.log("connected " + device.getMac());
            callback.onConnectSuccess(device, g, status);
        });
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
        manager.handler.post(() -> finish(ch, status, null));
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value, int status) {
        manager.handler.post(() -> finish(ch, status, value));
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
        byte[] value = ch.getValue();
        manager.handler.post(() -> finish(ch, status, value));
    }

    /** A write (write != null) or a read waiting for, or in, the GATT. */
    static final class Op {
        final String service;
        final String characteristic;
        final byte[] data;
        final BleWriteCallback write;
        final BleReadCallback read;
        BluetoothGattCharacteristic ch;

        Op(String service, String characteristic, byte[] data, BleWriteCallback write, BleReadCallback read) {
            this.service = service;
            this.characteristic = characteristic;
            this.data = data;
            this.write = write;
            this.read = read;
        }

        void succeed(byte[] value) {
            if (write != null) {
                // The whole data array goes out as one write and is always reported as packet 1 of
                // 1, unlike FastBLE, whose write splits data longer than 20 bytes into packets by
                // default and reports each one with its index and the total.
                write.onWriteSuccess(1, 1, data);
            } else {
                read.onReadSuccess(value);
            }
        }

        void fail(BleException e) {
            if (write != null) {
                write.onWriteFailure(e);
            } else {
                read.onReadFailure(e);
            }
        }
    }
}
