package net.torvelin.lightcontrol.cost;

/**
 * Which device types receive colour commands. Both start selected, as when nothing is connected;
 * the pages set them from the connected devices and the group buttons.
 */
public class TwoInOneSelectedDevice {
    /**
     * Holder class: the instance is created lazily on the first getInstance call, with thread-safe
     * class initialisation.
     */
    private static class TwoInOneSelectedDeviceHolder {
        private static final TwoInOneSelectedDevice global = new TwoInOneSelectedDevice();
    }

    public static TwoInOneSelectedDevice getInstance() {
        return TwoInOneSelectedDeviceHolder.global;
    }

    /**
     * Separate from TwoInOneSelectedController: this one says where commands go, that one holds
     * the button state.
     */
    public boolean colorfulSelected = true;
    public boolean symphonySelected = true;
}
