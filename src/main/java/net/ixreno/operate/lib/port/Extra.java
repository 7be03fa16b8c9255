package net.ixreno.operate.lib.port;

/**
 * Extra
 */
public interface Extra {

    /**
     * Broadcast color extra information
     */
    String EXTRA_BLUETOOTH_LE_COLOR = "net.torvelin.extra.bluetooth.le.color";

    /**
     * Broadcast the extra information of the number of groups
     */
    String EXTRA_BLUETOOTH_LE_GROUP_NUM = "net.torvelin.extra.bluetooth.le.group.num";

    /**
     * Broadcast extra information about private control commands
     */
    String EXTRA_BLUETOOTH_LE_DIY_LIST_COMMANDS = "net.torvelin.extra.bluetooth.le.diy.list.commands";

    /**
     * Broadcast extra information for line sequence control
     */
    String EXTRA_BLUETOOTH_LE_LINE_SEQUENCE = "net.torvelin.extra.bluetooth.le.line.sequence";

    /**
     * Broadcast additional information about the button state
     */
    String EXTRA_BLUETOOTH_LE_BTN_STATE = "net.torvelin.extra.bluetooth.le.device.btn.state";

    /**
     * Broadcast additional information about device selection status
     */
    String EXTRA_BLUETOOTH_LE_BTN_SELECTED = "net.torvelin.extra.bluetooth.le.device.btn.selected";

    /**
     * Broadcast boot-up effect extra information
     */
    String EXTRA_BLUETOOTH_LE_EFFECT_BOOT_UP = "net.torvelin.extra.bluetooth.le.effect.boot.up";

    /**
     * Broadcast open-door effect extra information
     */
    String EXTRA_BLUETOOTH_LE_EFFECT_OPEN_DOOR = "net.torvelin.extra.bluetooth.le.effect.open.door";

    /**
     * Configure additional information in broadcast configuration mode
     */
    String EXTRA_BLUETOOTH_LE_ENTER_CONFIG = "net.torvelin.extra.bluetooth.le.enter.config";

    /**
     * The broadcast configuration mode corresponds to the extra information of the series
     */
    String EXTRA_BLUETOOTH_LE_ENTER_CONFIG_SPECIES = "net.torvelin.extra.bluetooth.le.enter.config.species";

    /**
     * Broadcast device status extra information
     */
    String EXTRA_BLUETOOTH_LE_DEVICE_STATE = "net.torvelin.extra.bluetooth.le.device.state";

    /**
     * Broadcast brightness extra information
     */
    String EXTRA_BLUETOOTH_LE_BRIGHTNESS = "net.torvelin.extra.bluetooth.le.brightness";

    /**
     * Broadcast Velocity extra information
     */
    String EXTRA_BLUETOOTH_LE_SPEED = "net.torvelin.extra.bluetooth.le.speed";

    /**
     * Broadcast additional information about the mode
     */
    String EXTRA_BLUETOOTH_LE_MODE = "net.torvelin.extra.bluetooth.le.mode";

    /**
     * Broadcast about switching light
     */
    String EXTRA_BLUETOOTH_LE_SWITCH_LIGHT = "net.torvelin.extra.bluetooth.le.switch.light";

    /**
     * Built-in scenarios and effects of broadcasts
     */
    String EXTRA_BLUETOOTH_LE_BUILT_IN_SCENE = "net.torvelin.extra.bluetooth.le.built.in.scene";

    /**
     * Broadcast rhythm extra information
     */
    String EXTRA_BLUETOOTH_LE_RHYTHM = "net.torvelin.extra.bluetooth.le.rhythm";

    /**
     * Broadcast sensitivity extra information
     */
    String EXTRA_BLUETOOTH_LE_SENSITIVITY = "net.torvelin.extra.bluetooth.le.sensitivity";

    /**
     * Broadcast additional information about whether Iris devices are connected or not
     */
    String EXTRA_BLUETOOTH_LE_IS_IR = "net.torvelin.extra.bluetooth.le.is.ir";

    /**
     * Broadcast Super Iris mode additional information
     */
    String EXTRA_BLUETOOTH_LE_MODE_IR = "net.torvelin.extra.bluetooth.le.mode.ir";

    /**
     * Broadcast whether or not to search for iridescence devices additional information
     */
    String EXTRA_BLUETOOTH_LE_IS_SEARCH_IR = "net.torvelin.extra.bluetooth.le.is_search.ir";

    /**
     * Extra information about the broadcast control pause start
     */
    String EXTRA_BLUETOOTH_LE_PAUSE_START = "net.torvelin.extra.bluetooth.le.pause.start";
}
