/*
 * Abstract base that sends hex command strings to a light device as BLE writes through FastBle's
 * BleManager. Single commands go through command(), which picks a device and characteristic from
 * one of two global holders, then cmd(), which writes at most one command per mDelay window and
 * drops the rest. Command lists go through multipleCommand(), which writes entry index and, from
 * that write's callback, writes the next entry, so a list goes out strictly in order. When a list
 * ends, the sender is idle again and a buffered DIY list, if any, is started. Subclasses build the
 * hex strings and choose the path.
 */
package net.ixreno.operate.lib.command;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.socks.library.KLog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.ixreno.operate.lib.bean.BluetoothGlobalHost;
import net.ixreno.operate.lib.bean.IridescenceGlobal;
import net.ixreno.operate.lib.cost.BluetoothConstant;

/**
 * @Description: 蓝牙命令入口
 */
public abstract class BluetoothCommand implements ICommand {

    /**
     * 现在是否可以执行的状态
     */
    private boolean mIsReady = true;
    /**
     * 操作间隔的时间，默认为100毫秒
     */
    private long mDelay = 100L;

    //多指令控制
    protected List<String> mCommands;

    /**
     * The newest DIY list that arrived while a group was being written; it is sent when the group
     * ends.
     */
    protected List<String> mBufferDIY;

    /**
     * 是否发送成功 (多指令)
     */
    protected boolean mIsSendSingleGroupSuccess = false;

    /**
     * Returns the RS type, the one that sends DIY and mode lists and adds a group number to most
     * commands.
     */
    public static BluetoothCommand create() {
        return new BluetoothCommandRSImpl();
    }

    /**
     * Returns the E1 type; its list methods have empty bodies, so only single commands reach the
     * device.
     */
    public static BluetoothCommand createE1Command() {
        return new BluetoothCommandE1Impl();
    }

    /**
     * Chooses in command() which global holder is the target; false means BluetoothGlobalHost
     * only.
     */
    protected boolean mIsIr = false;

    public boolean isIsIr() {
        return mIsIr;
    }

    public BluetoothCommand setIsIr(boolean isIr) {
        mIsIr = isIr;
        return this;
    }

    protected void command(String command) {
        KLog.d(BluetoothConstant.BLUETOOTH_LOG, "指令->" + command);
        // IR mode prefers the host holder when its device type is COLORFUL_SYMPHONY and falls back
        // to IridescenceGlobal; if no branch matches, the command is silently dropped.
        if (isIsIr()) {
            if (BluetoothGlobalHost.getInstance().bleDevice() != null
                    && BluetoothGlobalHost.getInstance().characteristic() != null
                    && BluetoothGlobalHost.getInstance().getType() == BluetoothGlobalHost.DeviceType.COLORFUL_SYMPHONY) {
                // This branch writes without the isConnected check used on the other two branches.
                cmd(command, BluetoothGlobalHost.getInstance().bleDevice(), BluetoothGlobalHost.getInstance().characteristic());
            } else {
                if (IridescenceGlobal.getInstance().bleDevice() != null
                        && IridescenceGlobal.getInstance().characteristic() != null) {
                    if (BleManager.getInstance().isConnected(IridescenceGlobal.getInstance().bleDevice())) {
                        cmd(command, IridescenceGlobal.getInstance().bleDevice(), IridescenceGlobal.getInstance().characteristic());
                    }
                }
            }
        } else {
            if (BluetoothGlobalHost.getInstance().bleDevice() != null
                    && BluetoothGlobalHost.getInstance().characteristic() != null) {
                if (BleManager.getInstance().isConnected(BluetoothGlobalHost.getInstance().bleDevice())) {
                    cmd(command, BluetoothGlobalHost.getInstance().bleDevice(), BluetoothGlobalHost.getInstance().characteristic());
                }
            }
        }

    }

    /**
     * Throttle for single commands: while mIsReady is false, calls do nothing, and nothing is
     * queued. Example with mDelay 100: commands at 0, 50 and 120 ms; the first is written, the
     * second dropped, the third written once the timer has reset the flag. The lock is the class
     * object, shared by every instance, while mIsReady belongs to this instance.
     */
    private void cmd(String command, BleDevice bleDevice, BluetoothGattCharacteristic characteristic) {
        synchronized (BluetoothCommand.class) {
            if (mIsReady) {
                mIsReady = false;
                // The write is asynchronous and its callbacks only log, so a failed write is not
                // retried.
                BleManager.getInstance().write(
                        bleDevice,
                        characteristic.getService().getUuid().toString(),
                        characteristic.getUuid().toString(),
                        HexUtil.hexStringToBytes(command),
                        new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                Log.d(BluetoothConstant.BLUETOOTH_LOG, "控制成功");
                            }

                            @Override
                            public void onWriteFailure(BleException exception) {
                                Log.d(BluetoothConstant.BLUETOOTH_LOG, "控制失败");
                            }
                        });
                // The flag is restored after mDelay on the timer's own thread, whatever the
                // write's outcome.
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mIsReady = true;
                    }
                }, mDelay);
            }
        }
    }

    /**
     * 创建定时器[间隔时间控制]
     */
    private final Timer mTimer = new Timer();

    /**
     * 多指令命令集合发送
     */
    protected void multipleCommand(final int index) {
        // A null list means the sender is idle.
        if (mCommands == null) {
            return;
        }
        // Clearing the list here lets the next sendDiyCommand take its idle branch at once.
        if (BluetoothGlobalHost.getInstance().bleDevice() == null
                || BluetoothGlobalHost.getInstance().characteristic() == null) {
            mCommands = null;
            return;
        }
        // index must be a valid position; an empty list throws IndexOutOfBoundsException at this
        // get.
        Log.d(BluetoothConstant.BLUETOOTH_LOG, "指令集--->" + mCommands.get(index) + "=== index--->" + index);
        // The callbacks go on only while this list is still the current one, so a list that
        // replaced it is not walked by two write chains.
        final List<String> commands = mCommands;
        // The lock only covers issuing the write; the callbacks run later, outside it.
        synchronized (BluetoothCommand.class) {
            if (BleManager.getInstance().isConnected(BluetoothGlobalHost.getInstance().bleDevice())) {
                // When the device is not connected, nothing is written and mCommands is cleared,
                // so the sender is idle again.
                BleManager.getInstance().write(
                        BluetoothGlobalHost.getInstance().bleDevice(),
                        BluetoothGlobalHost.getInstance().characteristic().getService().getUuid().toString(),
                        BluetoothGlobalHost.getInstance().characteristic().getUuid().toString(),
                        HexUtil.hexStringToBytes(mCommands.get(index)),
                        new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                Log.d(BluetoothConstant.BLUETOOTH_LOG, "控制成功");
                                // 命令循环发送
                                if (mCommands == commands && mCommands.size() > 0) {
                                    // Example with a list of three: entry 0 is written, its
                                    // callback writes 1, that callback writes 2; at index 2 = size
                                    // - 1 the group is finished.
                                    if (index < mCommands.size() - 1) {
                                        multipleCommand(index + 1);
                                    } else {
                                        // 整组命令都发送完毕
                                        mIsSendSingleGroupSuccess = true;
                                        // Cleared before sendDiyCommand so that call finds the
                                        // sender idle and starts the buffered list instead of
                                        // buffering it again.
                                        mCommands = null;
                                        if (mBufferDIY != null) sendDiyCommand(mBufferDIY);
                                    }
                                }
                            }

                            // A failure is handled like a success: the chain moves to the next
                            // entry, so one failed write does not stop the group.
                            @Override
                            public void onWriteFailure(BleException exception) {
                                Log.d(BluetoothConstant.BLUETOOTH_LOG, "控制失败");
                                // 命令循环发送
                                if (mCommands == commands && mCommands.size() > 0) {
                                    if (index < mCommands.size() - 1) {
                                        multipleCommand(index + 1);
                                    } else {
                                        // 整组命令都发送完毕
                                        mIsSendSingleGroupSuccess = true;
                                        mCommands = null;
                                        if (mBufferDIY != null) sendDiyCommand(mBufferDIY);
                                    }
                                }
                            }
                        });
            } else {
                mCommands = null;
            }
        }
    }

    /**
     * 设置指令间隔时间
     */
    public BluetoothCommand setDelay(int delay) {
        // Takes effect at the next accepted single command; list writes in multipleCommand do not
        // use this delay.
        this.mDelay = delay;
        return this;
    }
}
