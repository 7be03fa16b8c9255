package net.ixreno.operate.lib.port;

/**
 * Action
 */
public interface Actions {

    /**
     * Bluetooth service action
     */
    String ACTION_BLUETOOTH_LE_SERVICE = "net.wl.smartled.action.service.BluetoothService";

    /**
     * The action of the permission request result
     */
    String ACTION_REQUEST_PERMISSION_RESULT = "net.torvelin.action.request_permission_result";

    /**
     * Broadcast action open bluetooth
     */
    String ACTION_REQUEST_ENABLE_BLUETOOTH = "net.torvelin.action.bluetooth.le.request.enable.bluetooth";

    /**
     * Bluetooth service action permission name
     */
    String ACTION_BLUETOOTH_LE_SERVICE_REQUEST_PERMISSION_NAME = "net.torvelin.action.bluetooth.le.PERMISSION";

    /**
     * The action to send the involved permission broadcast
     */
    String ACTION_CHECK_PERMISSION = "net.torvelin.action_check_permission";

    /**
     * Bluetooth service action private control
     */
    String ACTION_BLUETOOTH_LE_SERVICE_DIY = "net.torvelin.action.bluetooth.le.diy";

    /**
     * Bluetooth service action Control Line Order
     */
    String ACTION_BLUETOOTH_LE_SERVICE_LINE_SEQUENCE = "net.torvelin.action.bluetooth.le.line.sequence";

    /**
     * Bluetooth service action activity TOP button state change
     */
    String ACTION_ACTIVITY_TOP_BTN_STATE_CHANGE = "net.torvelin.action.bluetooth.le.base.top.btn.state.change";

    /**
     * Bluetooth service action effects
     */
    String ACTION_BLUETOOTH_LE_SERVICE_EFFECT = "net.torvelin.action.bluetooth.le.effect";

    /**
     * Bluetooth service actions Enter configuration mode
     */
    String ACTION_BLUETOOTH_LE_SERVICE_ENTER_CONFIG_MODE = "net.torvelin.action_bluetooth.le.enter.config.mode";

    /**
     * Bluetooth service action Control rhythm
     */
    String ACTION_BLUETOOTH_LE_SERVICE_RHYTHM = "net.torvelin.action.bluetooth.le.rhythm";

    /**
     * Bluetooth service action Control sensitivity
     */
    String ACTION_BLUETOOTH_LE_SERVICE_SENSITIVITY = "net.torvelin.action_bluetooth.le.sensitivity";

    /**
     * Bluetooth Service Actions Control Ultra-Iris Connection Status
     */
    String ACTION_BLUETOOTH_LE_SERVICE_IRIDESCENCE_CONNECT_CHANGE = "net.torvelin.action.bluetooth.le.iridescence.connect.change";

    /**
     * Bluetooth service action Switching lights
     */
    String ACTION_BLUETOOTH_LE_SERVICE_SWITCH_LIGHT = "net.torvelin.action.bluetooth.le.switch.light";

    /**
     * Bluetooth service action Switch host
     */
    String ACTION_BLUETOOTH_LE_SERVICE_SWITCH_HOST = "net.torvelin.action.bluetooth.le.switch.hose";

    /**
     * Bluetooth service actions Restore factory settings
     */
    String ACTION_BLUETOOTH_LE_SERVICE_RESET_FACTORY_SETTING = "net.torvelin.action.bluetooth.le.reset.factory.setting";

    /**
     * Bluetooth Service Action Control Color
     */
    String ACTION_BLUETOOTH_LE_SERVICE_CHANGE_COLOR = "net.torvelin.action.bluetooth.le.change.color";

    /**
     * Bluetooth Service Action Control Brightness
     */
    String ACTION_BLUETOOTH_LE_SERVICE_CHANGE_BRIGHTNESS = "net.torvelin.action.bluetooth.le.change.brightness";

    /**
     * Bluetooth service action Control Rate
     */
    String ACTION_BLUETOOTH_LE_SERVICE_CHANGE_SPEED = "net.torvelin.action.bluetooth.le.change.speed";

    /**
     * Bluetooth service action Control pattern
     */
    String ACTION_BLUETOOTH_LE_SERVICE_CHANGE_MODE = "net.torvelin.action.bluetooth.le.change.mode";

    /**
     * Bluetooth Service Action Control Built-in Scene
     */
    String ACTION_BLUETOOTH_LE_SERVICE_BUILT_IN_SCENE = "net.torvelin.action.bluetooth.le.built.in.scene";

    /**
     * Bluetooth service action Control light effect (brightness + color)
     */
    String ACTION_BLUETOOTH_LE_SERVICE_CHANGE_COLOR_BRIGHTNESS = "net.torvelin.action.bluetooth.le.change.color.brightness";

    /**
     * Bluetooth service action Control pause start
     */
    String ACTION_BLUETOOTH_LE_SERVICE_PAUSE_START = "net.torvelin.action.bluetooth.le.pause.start";

    /**
     * Bluetooth Service Action Stop Scanning
     */
    String ACTION_BLUETOOTH_LE_SERVICE_SCAN_STOP = "net.wl.smartled.action.bluetooth.le.scan.stop";

    /**
     * Bluetooth service action start scanning
     */
    String ACTION_BLUETOOTH_LE_SERVICE_SCAN_START = "net.wl.smartled.action.bluetooth.le.scan.start";

    /**
     * Bluetooth service action start scanning ultra iris devices
     */
    String ACTION_BLUETOOTH_LE_SERVICE_SCAN_IR_START = "net.wl.smartled.action.bluetooth.le.scan.ir.start";

    /**
     * Bluetooth service action stop scanning ultra Iris devices
     */
    String ACTION_BLUETOOTH_LE_SERVICE_SCAN_IR_STOP = "net.wl.smartled.action.bluetooth.le.scan.ir.stop";

    /**
     * Broadcast Actions Disconnect
     */
    String ACTION_BLUETOOTH_LE_SERVICE_DISCONNECT = "net.torvelin.action.bluetooth.le.disconnect";

    /**
     * Bluetooth Actions Disconnect Ultra Iris Bluetooth
     */
    String ACTION_BLUETOOTH_LE_SERVICE_IR_DISCONNECT = "net.torvelin.action.bluetooth.le.ir.disconnect";

    /**
     * Broadcast Action Connect
     */
    String ACTION_BLUETOOTH_LE_SERVICE_CONNECT = "net.torvelin.action.bluetooth.le.connect";

    /**
     * Broadcast actions for changing device status
     */
    String ACTION_BLUETOOTH_LE_SERVICE_DEVICE_STATE = "net.torvelin.action.bluetooth.le.device.state";

    /**
     * Bluetooth service action Control music color
     */
    String ACTION_BLUETOOTH_LE_SERVICE_CHANGE_MUSIC_COLOR = "net.torvelin.action.bluetooth.le.music.color";

    /**
     * A new color model for a broadcast action that ultra - iris controls
     */
    String ACTION_BLUETOOTH_LE_SERVICE_MODE_IR = "net.torvelin.action.bluetooth.le.mode.ir";
}
