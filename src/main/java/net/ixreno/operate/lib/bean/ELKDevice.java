/*
 * Wraps one FastBle device and its bound GATT characteristic, turning lighting commands into byte
 * frames and writing them to that characteristic. Most commands go through sendCmd, which picks
 * the E1 or E2 frame builder by instructionSet, may append a group number byte, and hands the
 * frame to sendData, which drops writes during a delay window. Raw, repair and voice frames skip
 * the builders and go through simplySendData, while lists of hex commands are written one after
 * another by a chain of write callbacks. Every write or read first needs isGetedCharacteristics, a
 * device and a characteristic. Static fields hold the current colorful device, the current
 * symphony device and the collection mode flag, shared by all instances.
 */
package net.ixreno.operate.lib.bean;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.socks.library.KLog;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import net.ixreno.operate.lib.achieve.E1Achieve;
import net.ixreno.operate.lib.achieve.E2Achieve;
import net.ixreno.operate.lib.cost.BluetoothConstant;
import net.ixreno.operate.lib.manager.ELKGroupNumberManager;
import net.ixreno.operate.lib.manager.ELKSymphonyDeviceManager;
import net.ixreno.operate.lib.utils.BlueUtils;
import net.ixreno.operate.lib.utils.IntelligentVoiceUtils;

public class ELKDevice {

    private static final String ELK_LOG = ELKDevice.class.getName();
    public String name;
    public BluetoothGattCharacteristic characteristic = null;
    public BleDevice bleDevice;
    /**
     * Shown until readDeviceInfo parses a version; that method stores the same text again when the
     * reply is not a valid version.
     */
    public String version = "请重新上电读取版本号";
    /**
     * Set by parsingData from a readValue reply, and passed to BlueUtils.effect when the
     * enableSwitch methods build their effect number.
     */
    public boolean isOldDevice = false;//是否是老设备
    /**
     * Shared by all instances and replaced by setCurrentDevice; readDeviceInfo writes versions
     * into this and currentSymphony rather than into the instance that did the read.
     */
    public static ELKDevice currentDevice;
    public static ELKDevice currentSymphony;
    /**
     * While true, setCurrentDevice mirrors the chosen device into currentSymphony with the E1
     * instruction set; passing a null device turns it back off.
     */
    public static boolean isCollectionDevice = false;//聚合模式标识
    /**
     * Every send and read checks this flag; reset clears it, and no method in this class sets it
     * to true.
     */
    public boolean isGetedCharacteristics = false;//回调会多次调用，需要避免重复赋值，所以设置标识变量判断避免
    public DeviceState state = DeviceState.disconnected;
    public DeviceInstructionSet instructionSet = DeviceInstructionSet.E2;

    /**
     * False only during the delay window after a sendData; sendData and simplySendData both drop
     * frames while it is false.
     */
    private boolean isReady = true;
    /**
     * Milliseconds the sendData timer waits before isReady turns true again; zero or less never
     * blocks a later send.
     */
    private long delay = 0;
    /**
     * One daemon Timer shared by all instances, so every cooldown task runs on the same background
     * thread and none keeps the process alive.
     */
    private static final Timer timer = new Timer(true);
    /**
     * sync, setLineOrder and both enableSwitch methods clear it for one command and set it back
     * right after, so only those frames leave out the group byte.
     */
    private boolean isSendDataNeedAddGroupNumber = true;//发送数据时是否需要携带组号的标识
    /**
     * Non-null while a chain of writes is in flight; sendDIYData starts only when it is null, and
     * the end of the chain or a failed start clears it.
     */
    private List<String> multipleCommandList;//多条指令的集合

    /**
     * The name is copied once from the BleDevice here, and the name checks below read this copy; a
     * null bleDevice throws at this point.
     */
    public ELKDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
        this.name = this.bleDevice.getName();
    }

    public void bindGattCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    /**
     * Every send and read is skipped after this until the flag is set again; the bound
     * characteristic itself stays in place.
     */
    public void reset() {
        isGetedCharacteristics =false;
    }

    /**
     * In collection mode a non-null device gets a second wrapper around the same BleDevice as
     * currentSymphony, using E1 frames, and the symphony manager is disabled; a null device leaves
     * collection mode, drops currentSymphony and enables the manager again. The new wrapper starts
     * with no characteristic and the flag false, so it sends nothing until bound. Outside
     * collection mode only currentDevice changes.
     */
    public static void setCurrentDevice(ELKDevice device) {
        currentDevice = device;
        if (isCollectionDevice) {
            if (currentDevice != null) {
                ELKSymphonyDeviceManager.getInstance().setEnabled(false);
                currentSymphony = new ELKDevice(currentDevice.bleDevice);
                currentSymphony.instructionSet = DeviceInstructionSet.E1;
            } else {
                isCollectionDevice = false;
                currentSymphony = null;
                ELKSymphonyDeviceManager.getInstance().setEnabled(true);
            }
        }
    }

    /**
     * Any non-null device passed in is forced to E1, replacing whatever instruction set it had.
     */
    public static void setCurrentSymphony(ELKDevice device) {
        currentSymphony = device;
        if (device != null) {
            currentSymphony.instructionSet = DeviceInstructionSet.E1;
        }
    }

    public static boolean isColorfulConnected() {
        return currentDevice != null && currentDevice.state == DeviceState.connected;
    }

    public static boolean isSymphonyConnected() {
        return currentSymphony != null && currentSymphony.state == DeviceState.connected;
    }

    public void setState(DeviceState state) {
        this.state = state;
    }

    public boolean isSupportSymphonyScene() {
        return !name.contains("") && !name.contains("");
    }

    public boolean isSupportSymphonySceneQ() {
        return name.contains("") || name.contains("");
    }

    /**
     * Strips every non-digit and compares the first two digits left with 21; for a name passing
     * the prefix check, "MELK-OT21A3" leaves "213", then 21, so true, while "MELK-5" has one digit
     * and gives false. An empty name returns false at once.
     */
    public boolean isSupportedOtherSpecialMode() {
        Pattern pattern = Pattern.compile("[^0-9]");
        if (!name.isEmpty() && (name.startsWith("MELK") || name.startsWith(""))) {
            String string = pattern.matcher(name).replaceAll("").trim();
            if (string.length() >= 2) {
                int number = Integer.parseInt(string.substring(0, 2));
                return number >= 21;
            }
        }
        return false;
    }

    /**
     * Returns this so a delay and a command can be chained, as in
     * device.setDelay(100).setSpeed(5).
     */
    public ELKDevice setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    /**
     * Writes only when ready; with a delay above zero it marks the device busy and schedules a
     * task that frees it after delay ms, so with delay 100 a second call 40 ms after the first is
     * dropped, not queued. With delay zero isReady stays true and the task only sets it again. The
     * write result is only logged.
     */
    public void sendData(byte[] data) {
        if (isGetedCharacteristics && bleDevice != null && characteristic != null && isReady) {
            isReady = delay <= 0;
            KLog.d(ELK_LOG,"发送的指令是" + HexUtil.bytes2hex(data) + "..." + characteristic.getUuid());
            BleManager.getInstance().write(
                    bleDevice,
                    characteristic.getService().getUuid().toString(),
                    characteristic.getUuid().toString(),
                    data,
                    new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            KLog.d(ELK_LOG, "");
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                            KLog.d(ELK_LOG, exception.getDescription() + "..." + exception.getCode());
                        }
                    });
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    isReady = true;
                    cancel();
                }
            };
            timer.schedule(timerTask, this.delay);
        }
    }


    /**
     * Reads the same characteristic used for writes and passes a successful reply to parsingData,
     * which may mark the device as old; failures are only logged.
     */
    public void readValue() {
        if (isGetedCharacteristics && bleDevice != null && characteristic != null) {
            BleManager.getInstance().read(
                    bleDevice,
                    characteristic.getService().getUuid().toString(),
                    characteristic.getUuid().toString(),
                    new BleReadCallback() {
                        @Override
                        public void onReadSuccess(byte[] data) {
                            parsingData(data);
                        }

                        @Override
                        public void onReadFailure(BleException exception) {
                            KLog.d(ELK_LOG, "读取设备定时失败" + exception.getDescription());
                        }
                    });
        }
    }

    /**
     * Reads the characteristic and stores the parsed version in currentSymphony and currentDevice,
     * whichever are set, not in this instance.
     */
    public void readDeviceInfo() {
        if (isGetedCharacteristics && bleDevice != null && characteristic != null) {
            BleManager.getInstance().read(
                    bleDevice,
                    characteristic.getService().getUuid().toString(),
                    characteristic.getUuid().toString(),
                    new BleReadCallback() {
                        @Override
                        public void onReadSuccess(byte[] data) {
                            Log.d("read", "onReadSuccess: " + Arrays.toString(data));

                            //版本号是以0字节结尾的可打印ASCII字符，遇到其他字节则视为无效
                            boolean hasZeroByte = false;
                            int zeroIndex = 0;
                            boolean isZeroByte = false;

                            // Stops at the first zero byte and keeps the bytes before it; with no
                            // zero, the array is accepted only if every byte up to the end is
                            // printable ASCII. 'V','2',0,'x' gives "V2", 'V','2' also gives "V2",
                            // and a byte 10 before any zero gives the fallback text. An empty
                            // reply skips the loop and gets the fallback; a zero first byte gives
                            // an empty version.
                            for (int i = 0; i < data.length; i++) {
                                if (data[i] == 0) {
                                    hasZeroByte = true;
                                    zeroIndex = i;
                                    break;
                                } else if (data[i] >= 32 && data[i] <= 126) {
                                    if (i == data.length - 1) {
                                        isZeroByte = true;
                                        zeroIndex = data.length;
                                    }
                                } else {
                                    isZeroByte = false;
                                    break;
                                }
                            }

                            String result;
                            if (hasZeroByte || isZeroByte) {
                                byte[] filteredData = Arrays.copyOf(data, zeroIndex);
                                result = new String(filteredData, StandardCharsets.UTF_8);
                            } else {
                                result = "请重新上电读取版本号";
                            }

                            if (currentSymphony != null) {
                                currentSymphony.version = result;
                            }
                            if (currentDevice != null) {
                                currentDevice.version = result;
                            }

                            Log.d("read", "onReadSuccess: version: " + result);
                        }

                        @Override
                        public void onReadFailure(BleException exception) {
                            KLog.d(ELK_LOG, "读取设备定时失败" + exception.getDescription());
                        }
                    });
        }
    }


    /**
     * Replies shorter than 14 bytes are ignored. The first six bytes are matched against one
     * signature that marks the device old at once; replies longer than 14 bytes whose first seven
     * bytes match another are then judged by the ASCII digits at positions 13 and 14. isOldDevice
     * is only ever set to true here, never cleared.
     */
    private void parsingData(byte[] data) {
        if (data.length >= 14) {
            byte[] version4_64_16_ios = {};
            byte[] data_old = Arrays.copyOf(data, 6);
            if (Arrays.equals(version4_64_16_ios, data_old)) {
                isOldDevice = true;
                return;
            }
            byte[] version5_00_02 = {};
            byte[] versionByte = Arrays.copyOf(data, 7);
            if (data.length > 14 && Arrays.equals(version5_00_02, versionByte)) {
                //版本3.3系列版本是老版本，需要兼容老版本发送数据策略
                byte subVersion1 = data[13];
                byte subVersion2 = data[14];
                // 51 is ASCII '3' and 48 is '0': a first digit below '3' marks the device old, and
                // from '3' up only a second digit '0' does, so "3","0" is old while "3","1" is
                // not.
                if (subVersion1 >= 51) {//3以上
                    if (subVersion2 == 48) {
                        isOldDevice = true;
                    }
                } else {
                    isOldDevice = true;
                }
            }
        }
    }

    /**
     * Appends 0x70 after the built frame and sends it through simplySendData, so no group byte is
     * added and no delay window starts; a 6-byte frame goes out as 7 bytes.
     */
    public void sendRepairData(byte[] data) {
        byte repairCode = 0x70;
        byte[] repairData = Arrays.copyOf(data, data.length + 1);
        repairData[repairData.length - 1] = repairCode;
        simplySendData(repairData);
    }

    /**
     * Sends the bytes unchanged; it drops the frame during an open sendData delay window but never
     * starts one itself.
     */
    private void simplySendData(byte[] data) {
        KLog.d(ELK_LOG, HexUtil.bytes2hex(data) + "");
        if (isGetedCharacteristics && bleDevice != null && characteristic != null && isReady) {
            BleManager.getInstance().write(
                    bleDevice,
                    characteristic.getService().getUuid().toString(),
                    characteristic.getUuid().toString(),
                    data,
                    new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            KLog.d(ELK_LOG, "");
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                            KLog.d(ELK_LOG, "");
                        }
                    });
        }
    }

    /**
     * Writes the hex command at index, and each callback, on success or failure alike, moves to
     * the next index until the last write clears the list, so a failed write does not stop the
     * chain. When the device is not ready or the list is empty, nothing is written and the list is
     * cleared below.
     */
    private void sendMultipleData(final int index) {
        if (isGetedCharacteristics && bleDevice != null && characteristic != null) {
            if (multipleCommandList != null && multipleCommandList.size() > 0) {
                KLog.d(ELK_LOG, "打印发送的指令" + this.multipleCommandList.get(index));
                // The callbacks go on only while this list is still the current one, so a list
                // that setMode put in its place is not walked by two write chains.
                final List<String> commands = multipleCommandList;
                BleManager.getInstance().write(
                        bleDevice,
                        characteristic.getService().getUuid().toString(),
                        characteristic.getUuid().toString(),
                        HexUtil.hexStringToBytes(multipleCommandList.get(index)),
                        new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                Log.d(ELK_LOG, "");
                                if (multipleCommandList == commands) {
                                    if (index < (multipleCommandList.size() - 1)) {
                                        sendMultipleData(index + 1);
                                    } else {
                                        // Clearing after the last write is what lets sendDIYData
                                        // accept its next list.
                                        multipleCommandList = null;
                                    }
                                }
                            }

                            @Override
                            public void onWriteFailure(BleException exception) {
                                Log.d(ELK_LOG, "");
                                if (multipleCommandList == commands) {
                                    if (index < (multipleCommandList.size() - 1)) {
                                        sendMultipleData(index + 1);
                                    } else {
                                        multipleCommandList = null;
                                    }
                                }
                            }
                        });
                return;
            }
        }
        // Nothing was written, so no callback will clear the list; clearing it here lets the next
        // sendDIYData through.
        multipleCommandList = null;
    }


    /**
     * DIY模式、音频代码数组、动画代码数组
     *
     * @param list 列表
     */
    public synchronized void sendDIYData(List<String> list) {
        // A list passed while another chain is running is dropped, not queued; synchronized covers
        // only this check and the first write call, not the callbacks that follow.
        if (multipleCommandList == null) {
            multipleCommandList = list;
            sendMultipleData(0);
        }
    }

    /**
     * Builds the frame with E1Achieve or E2Achieve by instructionSet, passing the group number
     * flag to E2, then adds the group byte when due and sends it through the delay-gated sendData.
     */
    public void sendCmd(BluetoothConstant.ELKCMD cmd, byte[] body) {
        byte[] send;
        if (instructionSet == DeviceInstructionSet.E1) {
            send = new E1Achieve().achieve(cmd, body);
        } else {
            send = new E2Achieve(isSendDataNeedAddGroupNumber).achieve(cmd, body);
        }
        sendData(updateDataArrayWith(send));
    }

    /**
     * Only E2 frames with the flag set grow by one byte, holding the group number from
     * ELKGroupNumberManager cast to a byte; a 7-byte frame becomes 8 bytes, and any other frame
     * comes back as the same array.
     */
    public byte[] updateDataArrayWith(byte[] sendData) {
        if (instructionSet == DeviceInstructionSet.E2 && isSendDataNeedAddGroupNumber) {
            int value = ELKGroupNumberManager.getInstance().getGroupNumberType();
            sendData = Arrays.copyOf(sendData, sendData.length + 1);
            sendData[sendData.length - 1] = (byte) value;
        }
        return sendData;
    }

    /**
     * Sends local time as hour, minute, second and weekday bytes plus a zero, without the group
     * byte; at 14:05:30 on a Monday, DAY_OF_WEEK 2 becomes 1 and the body is 14, 5, 30, 1, 0.
     */
    public void sync() {
        Calendar ca = Calendar.getInstance();
        int hour = ca.get(Calendar.HOUR_OF_DAY);// 获取小时
        int minute = ca.get(Calendar.MINUTE);// 获取分钟
        int second = ca.get(Calendar.SECOND);// 获取秒
        int week = ca.get(Calendar.DAY_OF_WEEK) - 1;
        //日历是从星期日=1开始，协议是 0 = 星期日，1 = 星期一 .....，需要减一转换
        isSendDataNeedAddGroupNumber = false;
        sendCmd(BluetoothConstant.ELKCMD.SYNC, new byte[]{(byte) hour, (byte) minute, (byte) second, (byte) week, 0x00});
        // The flag can be restored right away because sendCmd has already built the frame; the
        // write itself completes later in its callback.
        isSendDataNeedAddGroupNumber = true;
    }

    /**
     * Zero and negative values return without sending; only the low eight bits of larger values
     * are sent, so 300 goes out as 44.
     */
    public void setBrightness(int brightness) {
        if (brightness <= 0) {
            return;
        }
        sendCmd(BluetoothConstant.ELKCMD.BRIGHTNESS, new byte[]{(byte) brightness});
    }

    public void setSpeed(int speed) {
        sendCmd(BluetoothConstant.ELKCMD.SPEED, new byte[]{(byte) speed});
    }

    public void open(boolean isOpen) {
        sendCmd(BluetoothConstant.ELKCMD.ON_OFF, new byte[]{});
    }

    public void setRGBColor(int r, int g, int b) {
        // The body starts with 0x03, then the three channels, and ends with 0x10;
        // setRGBColorForAudio differs only in its last byte, 0x20.
        sendCmd(BluetoothConstant.ELKCMD.COLOR, new byte[]{0x03, (byte) r, (byte) g, (byte) b, 0x10});
    }

    public void setRGBColorForAudio(int r, int g, int b) {
        sendCmd(BluetoothConstant.ELKCMD.COLOR, new byte[]{0x03, (byte) r, (byte) g, (byte) b, 0x20});
    }

    public void setMicRhythmMode(int mode) {
        // Mode byte followed by 0x04; setMusicRhythmMode uses 0x05 with the enum's value, and the
        // symphony mode and scene setters use 0x06 and 0x07.
        sendCmd(BluetoothConstant.ELKCMD.MODE, new byte[]{(byte) mode, 0x04});
    }

    public void setSymphonyMicRhythmMode(int mode) {
        sendCmd(BluetoothConstant.ELKCMD.MODE, new byte[]{(byte) mode, 0x04});
    }

    public void setSens(int sense) {
        sendCmd(BluetoothConstant.ELKCMD.MIC, new byte[]{(byte) sense});
    }

    public void setMusicRhythmMode(BluetoothConstant.ELKMicRhythmMode mode) {
        sendCmd(BluetoothConstant.ELKCMD.MODE, new byte[]{(byte) mode.value, 0x05});
    }

    public void setLineOrder(int one, int two, int three) {
        // The flag is off for this one frame, so it never carries the group byte, and it is set
        // back to true afterwards.
        isSendDataNeedAddGroupNumber = false;
        sendCmd(BluetoothConstant.ELKCMD.LINE_SEQUENCE_, new byte[]{(byte) one, (byte) two, (byte) three, (byte) 0xF0});
        isSendDataNeedAddGroupNumber = true;
    }

    /**
     * Unlike sendDIYData, this replaces any list in flight and starts again from index 0; the
     * identity check in the callbacks ends the old chain after its current write.
     */
    public void setMode(List<String> list) {
        this.multipleCommandList = list;
        sendMultipleData(0);
    }

    public void setSymphonyMode(int mode) {
        sendCmd(BluetoothConstant.ELKCMD.MODE, new byte[]{(byte) mode, 0x06});
    }

    public void setSymphonyScene(int mode) {
        sendCmd(BluetoothConstant.ELKCMD.SET_SCENE, new byte[]{(byte) mode, 0x07});
    }

    public void enableSwitch(boolean on, boolean isGaugeSwitchOn) {
        //开关灯、单双色开关协议合并而成
        int effectNumber = BlueUtils.effect(isGaugeSwitchOn, on, isOldDevice);
        isSendDataNeedAddGroupNumber = false;
        sendCmd(BluetoothConstant.ELKCMD.EFFECT_, new byte[]{(byte) effectNumber, (byte) 0xF0});
        isSendDataNeedAddGroupNumber = true;
    }

    public void enableSwitchE2(boolean on, boolean isGaugeSwitchOn) {
        //开关灯、单双色开关协议合并而成
        int effectNumber = BlueUtils.effect(isGaugeSwitchOn, on, isOldDevice);
        isSendDataNeedAddGroupNumber = false;
        byte[] data = { (byte) effectNumber, (byte) 0xF0 };
        // Always builds an E2 frame without the group number, whatever instructionSet holds, and
        // with the flag off updateDataArrayWith appends nothing.
        byte[] send = new E2Achieve(false).achieve(BluetoothConstant.ELKCMD.EFFECT_, data);
        sendData(updateDataArrayWith(send));
        isSendDataNeedAddGroupNumber = true;
    }

    public void repairSetMicOn() {
        // Repair frames are always built as E2 with the group flag true, then get the 0x70 tail
        // from sendRepairData.
        byte[] data = new E2Achieve(true).achieve(BluetoothConstant.ELKCMD.MIC_ON_OFF,new byte[]{0x01});
        sendRepairData(data);
    }

    public void repairSetSpeed() {
        byte[] data = new E2Achieve(true).achieve(BluetoothConstant.ELKCMD.SPEED,new byte[]{0x00});
        sendRepairData(data);
    }

    public void repairSetBrightness() {
        byte[] data = new E2Achieve(true).achieve(BluetoothConstant.ELKCMD.BRIGHTNESS,new byte[]{0x01});
        sendRepairData(data);
    }
    public void restoreFactory() {
        sendCmd(BluetoothConstant.ELKCMD.RESTORE_FACTORY, new byte[]{});
    }

    public void switchHost() {
        simplySendData(new byte[]{});
    }

    /**
     * 设置交响组点数
     */
    public void setSymphonyGroupPoints(int points1, int points2, int points3, int points4, int points5) {
        // A fixed 9-byte frame bounded by 0x7e and 0xef, sent raw through simplySendData with no
        // builder, group byte or delay window.
        simplySendData(new byte[]{0x7e, 0x07, (byte) 0xd0, (byte) points1, (byte) points2, (byte) points3, (byte) points4, (byte) points5, (byte) 0xef});
    }

    /**
     * 设置 "彩色流水"
     *
     * @param colorRhythmModeOn false 关
     */
    public void setColorOfRunningWater(int r, int g, int b, boolean colorRhythmModeOn) {
        // The rhythm flag becomes byte 0xCC when on and 0x00 when off;
        // setColorOfRunningReflowWater builds the same frame with 0xd4 in place of 0xd1.
        simplySendData(new byte[]{0x7e, 0x06, (byte) 0xd1, (byte) r, (byte) g, (byte) b, colorRhythmModeOn ? (byte) 0xCC : 0x00, (byte) 0xFF, (byte) 0xef});
    }

    /**
     * 设置 "彩色流回水"
     *
     */
    public void setColorOfRunningReflowWater(int r, int g, int b, boolean colorRhythmModeOn) {
        simplySendData(new byte[]{0x7e, 0x06, (byte) 0xd4, (byte) r, (byte) g, (byte) b, colorRhythmModeOn ? (byte) 0xCC : 0x00, (byte) 0xFF, (byte) 0xef});
    }

    /**
     * 设置 "方向"  true 开  false 关
     */
    public void setDirectionOfRunningWater(boolean on1, boolean on2, boolean on3, boolean on4, boolean on5, boolean on6, boolean on7, boolean on8) {
       int index = 0;
        if (on1) {
            index = (index | 1);
        }
        if (on2) {
            index = (index | 2);
        }
        if (on3) {
            index = (index | 4);
        }
        if (on4) {
            index = (index | 8);
        }
        if (on5) {
            index = (index | 16);
        }
        if (on6) {
            index = (index | 32);
        }
        if (on7) {
            index = (index | 64);
        }
        if (on8) {
            index = (index | 128);
        }
        simplySendData(new byte[]{});
    }

    /**
     * 输出组号顺序
     *
     * @param one 第一个点输出哪个组
     * @param two 第二个点输出哪个组
     */
    public void setOutputGroupNumberSequence(int one, int two) {
        // The two group numbers fill the fourth and fifth bytes, and the remaining payload bytes
        // are 0xff.
        simplySendData(new byte[]{0x7e, 0x03, (byte) 0xd3, (byte) one, (byte) two, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xef});
    }

    /**
     * 交响灯串组号识别
     *
     * @param one 点的数字
     */
    public void setSymphonyGroupRecognition(int one) {
        simplySendData(new byte[]{});
    }


    public void lockHost() {
        simplySendData(new byte[]{});
    }

    public void pairedHost() {
        simplySendData(new byte[]{});
    }

    /**
     * 智能语音播报设置
     *
     */
    public void setVoiceAnnouncementSetting(int number) {//0或1
        // The frame comes from IntelligentVoiceUtils and goes out raw through simplySendData, as
        // in the other voice setters below.
        byte[] data = IntelligentVoiceUtils.ivVoiceAnnouncementSetting(number);
        simplySendData(data);
    }

    public void setVoiceSpeechDetailLevel(int number) {//0、1、2、3
        byte[] data = IntelligentVoiceUtils.ivVoiceSpeechDetailLevel(number);
        simplySendData(data);
    }

    public void setVoiceReset() {
        byte[] data = IntelligentVoiceUtils.ivVoiceReset();
        simplySendData(data);
    }

    public void setVoiceLearningMode(int number) {//1或0
        byte[] data = IntelligentVoiceUtils.ivVoiceLearningMode(number);
        simplySendData(data);
    }


    /*****************************枚举**************************************/
    public enum DeviceState {
        /**
         * New instances start disconnected, and only connected counts for isColorfulConnected and
         * isSymphonyConnected.
         */
        disconnected(0),
        connecting(1),
        connected(2),
        disconnecting(3);

        int value;

        DeviceState(int value) {
            this.value = value;
        }
    }

    //E1为老版本指令集，E2为新版本指令集
    public enum DeviceInstructionSet {
        /**
         * New instances default to E2, the only set that gets the group byte; setCurrentSymphony
         * and collection mode switch symphony devices to E1.
         */
        E1(0),
        E2(1);
        public int value;

        DeviceInstructionSet(int value) {
            this.value = value;
        }
    }
}
