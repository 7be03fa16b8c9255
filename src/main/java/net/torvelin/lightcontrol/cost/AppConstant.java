package net.torvelin.lightcontrol.cost;

import java.util.Arrays;

import net.ixreno.operate.lib.cost.BluetoothConstant;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.utils.CommonUtils;

/**
 * App-wide values. The command arrays are indexed in step with the string arrays the pages build
 * their lists from, so each must be at least as long as its list.
 */
public class AppConstant {
    /**
     * Set once the user has denied the permissions, so the pages stop asking again.
     */
    public static boolean isFirstDenyPermission = false;

    /**
     * Built-in car modes of the colourful device per mode tile (R.array.item_mode_list), for the
     * central control area and for the car doors. Each tile is the lib's ELKCarModel of the same
     * index, sent to both areas.
     */
    public static int[] sCentralCommands = carModels();
    /**
     * Built by its own carModels call, so changing one area's entry leaves the central control
     * array unchanged.
     */
    public static int[] sCarDoorCommands = carModels();

    /**
     * Symphony mode numbers of the built-in scenes (R.array.item_iridescence_list): the first
     * entries of the scene wheel's numbers (R.array.item_dialog_iridescence_cmd), so a wheel pick
     * of one of them shows its icon.
     */
    public static int[] iridescenceNums = Arrays.copyOf(CommonUtils.getIntArrays(R.array.item_dialog_iridescence_cmd),
            CommonUtils.getArrays(R.array.item_iridescence_list).length);

    /**
     * Mic rhythm modes of the colourful device, in the order of R.array.item_mike_list.
     */
    public static int[] mikeNums = {
            BluetoothConstant.ELKMicRhythmMode.sevenColorGradient.value,
            BluetoothConstant.ELKMicRhythmMode.monochromeGradient.value,
            BluetoothConstant.ELKMicRhythmMode.sevenColorStrobe.value,
            BluetoothConstant.ELKMicRhythmMode.sevenColorsFlash.value
    };

    /**
     * Mic rhythm modes of the symphony device, in the order of R.array.item_iridescence_sens_list.
     */
    public static int[] irNums = {
            BluetoothConstant.ELKSymphonyMicRhythmMode.energy1.value,
            BluetoothConstant.ELKSymphonyMicRhythmMode.rhythm1.value,
            BluetoothConstant.ELKSymphonyMicRhythmMode.spectrum1.value,
            BluetoothConstant.ELKSymphonyMicRhythmMode.scroll1.value,
            BluetoothConstant.ELKSymphonyMicRhythmMode.energy2.value,
            BluetoothConstant.ELKSymphonyMicRhythmMode.rhythm2.value,
            BluetoothConstant.ELKSymphonyMicRhythmMode.spectrum2.value,
            BluetoothConstant.ELKSymphonyMicRhythmMode.scroll2.value
    };

    /**
     * Returns a fresh array on each call. Tile i gets the lib's ELKCarModel i, so reordering that
     * enum changes which command each tile sends.
     */
    private static int[] carModels() {
        BluetoothConstant.ELKCarModel[] models = BluetoothConstant.ELKCarModel.values();
        // Sized by the enum, not by R.array.item_mode_list, so the list must not hold more tiles
        // than the enum has values.
        int[] commands = new int[models.length];
        for (int i = 0; i < models.length; i++) {
            commands[i] = models[i].value;
        }
        return commands;
    }
}
