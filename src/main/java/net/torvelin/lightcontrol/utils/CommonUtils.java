package net.torvelin.lightcontrol.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.core.content.pm.PackageInfoCompat;

import java.util.ArrayList;
import java.util.List;

import net.ixreno.operate.lib.cost.BluetoothConstant;
import net.ixreno.operate.lib.manager.ELKGroupNumberManager;
import net.ixreno.operate.lib.utils.BlueUtils;
import net.torvelin.lightcontrol.MyApp;
import net.torvelin.lightcontrol.bean.BlockBean;

/**
 * Static helpers over the application context: resources, sizes, colours and the colour-block
 * and command data of the pages.
 */
public class CommonUtils {

    /**
     * Colour value of an empty block, shown as the add icon.
     */
    public static final int EMPTY_BLOCK = 255;

    /**
     * Uses the application's resources, so configuration overrides made only on an activity are
     * not seen here.
     */
    private static Resources res() {
        return MyApp.getInstance().getResources();
    }

    public static boolean isDarkMode() {
        // Only the night bits count. UI_MODE_NIGHT_UNDEFINED is treated as light.
        return (res().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static int getStatusBarHeight() {
        // getIdentifier returns 0 when the dimen does not exist, and the height is then 0.
        int resId = res().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? res().getDimensionPixelSize(resId) : 0;
    }

    public static String getString(int resId) {
        return MyApp.getInstance().getString(resId);
    }

    public static int getAppVersionCode() {
        try {
            Context context = MyApp.getInstance();
            // The int cast keeps only the low 32 bits of the long version code. Returns 0 if the
            // app's own package is not found.
            return (int) PackageInfoCompat.getLongVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void jumpWeb(Context context, String url) {
        // Throws ActivityNotFoundException when no app handles the url.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Twelve preset colours followed by six empty blocks, which are the ones the user may fill.
     */
    public static List<BlockBean> getHomeBlockNormalData() {
        List<BlockBean> list = new ArrayList<>();
        // Hues 0, 30, …, 300 at full saturation and value. With white this makes twelve presets.
        for (int i = 0; i < 11; i++) {
            list.add(new BlockBean(false, Color.HSVToColor(new float[]{i * 30f, 1f, 1f}), 100));
        }
        list.add(new BlockBean(false, Color.WHITE, 100));
        for (int i = 0; i < 6; i++) {
            list.add(new BlockBean(false, EMPTY_BLOCK, 100));
        }
        return list;
    }

    /**
     * Six colours, the first one checked, and six empty blocks. Each block is saved, so the DIY
     * program they are given to stores its link to them.
     */
    public static List<BlockBean> getDiyBlockNormalData() {
        List<BlockBean> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Hues 0, 60, …, 300. Only the block at index 0 starts checked.
            list.add(new BlockBean(i == 0, Color.HSVToColor(new float[]{i * 60f, 1f, 1f}), 100));
        }
        for (int i = 0; i < 6; i++) {
            list.add(new BlockBean(false, EMPTY_BLOCK, 100));
        }
        for (BlockBean bean : list) {
            bean.save();
        }
        return list;
    }

    /**
     * The colour with its HSV brightness set to brightness (0..1; larger values count as 1).
     */
    public static int getNewColor(float brightness, int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Clamped on both sides, so a negative brightness gives black.
        hsv[2] = Math.max(0f, Math.min(1f, brightness));
        return Color.HSVToColor(hsv);
    }

    /**
     * HSV brightness of the colour, 0..1; getNewColor(lightnessOfColor(c), c) gives c back.
     */
    public static float lightnessOfColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    public static int indexOfChecked(List<BlockBean> list) {
        // The first checked block wins. Callers get -1 when no block is checked and must handle it
        // before indexing.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * True when at most one block still has a colour, so clearing one more could leave none.
     */
    public static boolean hasLeastBlock(List<BlockBean> list) {
        int count = 0;
        for (BlockBean bean : list) {
            // EMPTY_BLOCK is 0x000000FF as a colour int. Colours from HSVToColor have full alpha,
            // so they never equal it.
            if (bean.getColor() != EMPTY_BLOCK) {
                count++;
            }
        }
        return count <= 1;
    }

    /**
     * The r, g, b bytes of every block that has a colour, in list order.
     */
    public static byte[] colorBytes(List<BlockBean> list) {
        List<BlockBean> colored = new ArrayList<>();
        for (BlockBean bean : list) {
            if (bean.getColor() != EMPTY_BLOCK) {
                colored.add(bean);
            }
        }
        // Three bytes per coloured block, e.g. two coloured blocks give six bytes. An all-empty
        // list gives an empty array.
        byte[] bytes = new byte[colored.size() * 3];
        for (int i = 0; i < colored.size(); i++) {
            int color = colored.get(i).getColor();
            // Channel values 128..255 become negative bytes; the bit pattern is what is kept.
            bytes[i * 3] = (byte) Color.red(color);
            bytes[i * 3 + 1] = (byte) Color.green(color);
            bytes[i * 3 + 2] = (byte) Color.blue(color);
        }
        return bytes;
    }

    /**
     * The DIY program as one custom-mode frame (CommandCode.CUSTOM_MODE_) of the colourful
     * device: mode, brightness, speed, the colours, then the selected areas' group byte.
     */
    public static List<String> getSendDiyCommand(int colorfulMode, int brightness, int speed, byte[] colors) {
        List<String> list = new ArrayList<>();
        list.add(BlueUtils.assemblyE2Command(BluetoothConstant.CommandCode.CUSTOM_MODE_, colorfulMode, brightness, speed,
                BlueUtils.bytesToHexString(colors), ELKGroupNumberManager.getInstance().getGroupNumberType()));
        return list;
    }

    public static String[] getArrays(int resId) {
        return res().getStringArray(resId);
    }

    /**
     * Resource ids of a typed array, e.g. drawables or colours.
     */
    public static int[] getDrawables(int resId) {
        TypedArray array = res().obtainTypedArray(resId);
        int[] ids = new int[array.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        return ids;
    }

    public static int[] getIntArrays(int resId) {
        return res().getIntArray(resId);
    }

    /**
     * One mode frame per area for the built-in car mode of a tile: commands[0] goes to the central
     * control area and commands[1] to the car doors, with the group bits ELKGroupNumberManager uses
     * for them (0x10, 0x20).
     */
    public static List<String> getModeCommand(int[] commands) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < commands.length; i++) {
            // Group bit 1 << (4 + i) gives 0x10 for index 0 and 0x20 for index 1. A third entry
            // would get 0x40.
            list.add(BlueUtils.assemblyE2Command(BluetoothConstant.ELKCMD.MODE.value, commands[i], 0x06, 1 << (4 + i)));
        }
        return list;
    }

    public static int dip2px(float dpValue) {
        // Adding 0.5 rounds positive results to the nearest pixel, e.g. 10dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * res().getDisplayMetrics().density + 0.5f);
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(MyApp.getInstance(), colorRes);
    }

    public static int containerViewBorderColor() {
        return isDarkMode() ? Color.DKGRAY : Color.LTGRAY;
    }

    /**
     * Height of the mic page's wave area: half the screen width.
     */
    public static int getMicImageHeight() {
        return res().getDisplayMetrics().widthPixels / 2;
    }

    /**
     * Half-transparent grey of the masks that cover disabled controls.
     */
    public static int grayBackgroundColor() {
        // An alpha of 0x80 is about half opacity.
        return Color.argb(0x80, 0x80, 0x80, 0x80);
    }

    /**
     * A line order such as "GRB" as the index of each letter in "RGB": "GRB" gives 1, 0, 2.
     */
    public static List<Integer> getLineSequence(String lineS) {
        List<Integer> list = new ArrayList<>();
        for (char c : lineS.toCharArray()) {
            // Any letter other than upper-case R, G or B gives -1, and its position is kept. A
            // null lineS throws.
            list.add("RGB".indexOf(c));
        }
        return list;
    }

    public static boolean isNumeric(String str) {
        // At least one ASCII digit and nothing else. "", "-1" and "1.5" are false. A long digit
        // string still matches even if it does not fit an int.
        return str.matches("[0-9]+");
    }

    /**
     * Shows nothing for a missing or unknown artist; any other text passes unchanged.
     */
    public static String filterSongArtist(String text) {
        if (text == null || MediaStore.UNKNOWN_STRING.equals(text)) {
            return "";
        }
        return text;
    }

    /**
     * Colour for the music light: the low, middle and high thirds of the spectrum drive red, green
     * and blue, each band's average taken against max.
     */
    public static int audioToRGB(float[] data, float max) {
        int[] rgb = new int[3];
        // Values past 3 * band are ignored, e.g. 10 values give bands of 3 and the last value is
        // dropped.
        int band = data.length / 3;
        for (int i = 0; i < 3; i++) {
            float sum = 0;
            for (int j = i * band; j < (i + 1) * band; j++) {
                sum += data[j];
            }
            // E.g. a band average of 0.5 with max 1 gives round(127.5) = 128. With fewer than
            // three values, band is 0, the average is NaN and it rounds to 0. A max of 0 with a
            // positive sum gives Infinity, which is clamped to 255.
            rgb[i] = Math.max(0, Math.min(255, Math.round(sum / band / max * 255)));
        }
        return Color.rgb(rgb[0], rgb[1], rgb[2]);
    }

    public static int[] colorToRGB(int color) {
        return new int[]{Color.red(color), Color.green(color), Color.blue(color)};
    }

    public static boolean isZh(Context context) {
        // Only the first locale counts. Any zh region, e.g. zh-TW, gives true.
        return "zh".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
