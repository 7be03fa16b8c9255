/*
 * Builds hex-string command frames for the device and converts between hex strings and byte
 * arrays. It also has a few Android state checks and bit-flag builders. The E1 and E2 assemblers
 * turn each payload argument into hex and count its bytes to form a length field. They then wrap
 * the result in fixed markers. The encrypted E2 variant passes the frame through hexStringToBytes,
 * EncryptUtil.encodeE2 and bytesToHexString. groupNum reads shared static flags in
 * BluetoothConstant.GroupNumber, so its result depends on what other code last stored there.
 */
package net.ixreno.operate.lib.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.ixreno.operate.lib.cost.BluetoothConstant;

public class BlueUtils {

    
    /**
     * The frame is 7E, length, command, data, key, EF. Each Integer adds one byte. Any other
     * object is cast to String and adds length/2 bytes, so an argument of another type throws
     * ClassCastException. The length byte is the supplied byte count plus 3 and does not count the
     * FF padding. For example, cmd 5 with (1, "0A0B") gives data 010A0BFF and length 3+3=6, so the
     * result is "7E0605010A0BFF00EF".
     */
    public static String assemblyE1Command(int cmd, String crc, Object... objects) {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder dataStringBuilder = new StringBuilder();
        int length = 0;
        for (Object object : objects) {
            if (object instanceof Integer) {
                length += 1;
                dataStringBuilder.append(hex((Integer) object));
            } else {
                String strObject = (String) object;
                length += strObject.length() / 2;
                dataStringBuilder.append(strObject);
            }
        }
        // Data shorter than four bytes is padded with FF. When more than four bytes were supplied
        // this value is negative, so nothing is added and nothing is trimmed.
        int complementLength = 4 - length;
        for (int i = 0; i < complementLength; i++) {
            dataStringBuilder.append("FF");
        }
        length += 3;
        String len = hex(length);
        String key;
        // A null or empty crc gives the key byte 00.
        if (TextUtils.isEmpty(crc)) {
            key = "00";
        } else {
            key = crc;
        }
        stringBuilder.append("7E")
                .append(len)
                .append(hex(cmd))
                .append(dataStringBuilder)
                .append(key)
                .append("EF");

        return stringBuilder.toString();
    }

    /**
     * Delegates with an empty crc, so the key byte is 00.
     */
    public static String assemblyE1Command(int cmd, Object... objects) {
        return assemblyE1Command(cmd, "", objects);
    }

    /**
     * E2命令
     */
    public static String assemblyE2Command(int cmd, Object... objects) {
        // The frame is 8E, length, command, data, with no padding, key or trailer. The length is
        // the data byte count plus 1, so cmd 3 with (2) gives "8e020302". Arguments that are
        // neither Integer nor String are skipped.
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder dataStringBuilder = new StringBuilder();
        int length = 0;
        for (Object object : objects) {
            if (object instanceof Integer) {
                length += 1;
                dataStringBuilder.append(hex((Integer) object));
            } else if (object instanceof String) {
                String strObject = (String) object;
                length += strObject.length() / 2;
                dataStringBuilder.append(object);
            }
        }

        length += 1;
        String len = hex(length);

        stringBuilder.append("8E")
                .append(len)
                .append(hex(cmd))
                .append(dataStringBuilder);

        return stringBuilder.toString();
    }

    /**
     * E2 加密发送
     *
     * @param cmd cmd
     * @param objs objs
     * @return string
     */
    public static String assemblyRshuoE2Command(int cmd, Object... objs) {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder dataStringBuilder = new StringBuilder();
        int length = 0;
        for (Object object : objs) {
            if (object instanceof Integer) {
                length += 1;
                dataStringBuilder.append(hex((Integer) object));
            } else if (object instanceof String) {
                String strObject = (String) object;
                length += strObject.length() / 2;
                dataStringBuilder.append(object);
            }
        }
        length += 1;
        String len = hex(length);

        stringBuilder.append("8E")
                .append(len)
                .append(hex(cmd))
                .append(dataStringBuilder);

        // The frame is XOR-encoded in place over the whole array. Passing the length as the end
        // bound is allowed because encodeE2 stops at the array's end. The bytes are then returned
        // as lowercase hex.
        byte[] bytes = hexStringToBytes(stringBuilder.toString());
        EncryptUtil.encodeE2(bytes, 0, bytes.length);
        return bytesToHexString(bytes);
    }

    public static String hex(int n) {
        // Gives lowercase two-digit hex only for 0..255. Larger values give more digits and
        // negatives give eight (-1 gives "ffffffff"), which would change the frame's byte count.
        return String.format("%02x", n);
    }

    /**
     * Convert hex string to byte[]
     *
     * @param hexString the hex string
     * @return byte[]
     */
    public static byte[] hexStringToBytes(String hexString) {
        // Null or empty input returns null rather than an empty array.
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        // Uppercasing lets lowercase output from hex() match charToByte's table. Length rounds
        // down, so an odd trailing character is dropped: "7e1" yields the single byte 0x7E.
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        // Empty input returns null, not an empty string.
        if (src == null || src.length <= 0) {
            return null;
        }
        for (byte aSrc : src) {
            int v = aSrc & 0xFF;
            String hv = Integer.toHexString(v);
            // Pads single-digit values so every byte takes two characters, e.g. 0x0A becomes "0a".
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * char to byte
     *
     * @param c char
     * @return byte
     */
    public static byte charToByte(char c) {
        // Any character outside the uppercase hex digits gives -1.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * Determine if location service is turned on
     *
     * @param context context
     * @return true:on，false：no
     */
    public static boolean isGpsOpen(Context context) {
        try {
            // Any mode other than LOCATION_MODE_OFF counts as on. A missing setting is reported as
            // off.
            int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * app is in the foreground
     *
     * @param context context
     * @return boolean:YES;NO
     */
    public static boolean isForeground(Context context) {
        if (context != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // Returns true only for a process named after this package at foreground
                // importance. A null context gives false.
                if (appProcess.processName.equals(context.getPackageName()) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * E2 central control area|car door|trunk联动
     */
    public static int groupNum() {

        // The list order fixes the bits: central control area is bit 4, car door is bit 5 and
        // trunk is bit 6.
        List<Boolean> list = new ArrayList<>();
        list.add(BluetoothConstant.GroupNumber.CENTRAL_CONTROL_AREA_IS_SELECT_STATE_);
        list.add(BluetoothConstant.GroupNumber.CAR_DOOR_IS_SELECT_STATE_);
        list.add(BluetoothConstant.GroupNumber.TRUNK_IS_SELECT_STATE_);

        int sum = 0;
        int i = 0;
        for (Boolean aBoolean : list) {
            if (aBoolean) {
                // For example, car door and trunk selected give (1<<5)|(1<<6) = 0x60 = 96.
                sum = sum | (1 << (4 + i));
            }
            i++;
        }
        return sum;
    }

    public static int effect(boolean isOpenDoor, boolean isBootUp, boolean isControl) {
        // Boot-up is bit 0, open-door is bit 1 and control is bit 2, so open-door plus control
        // gives 6.
        int integer = 0;
        if (isBootUp) {
            integer = integer | 1;
        }
        if (isOpenDoor) {
            integer = integer | 2;
        }
        if (isControl) {
            integer = integer | 4;
        }
        return integer;
    }
}
