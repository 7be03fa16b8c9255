package net.ixreno.operate.lib.port;

/**
 * Service Messages
 */
public interface Messages {

    /**
     * Permission request Handler.Message.what
     */
    int PERMISSION_REQUEST_MESSAGE = 100;

    /**
     * Bluetooth scan request Handler.Message.what
     */
    int BLUETOOTHLE_SCAN_REQUEST_MESSAGE = 111;

    /**
     * A message used by the service to search for devices
     */
    int MESSAGE_SERVICE_SCAN = 101;

    /**
     * Message posted to the service to enter configuration mode
     */
    int MESSAGE_SERVICE_ENTER_CONFIG_MODE = 102;
}
