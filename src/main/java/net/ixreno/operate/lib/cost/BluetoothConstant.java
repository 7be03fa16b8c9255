/*
 * Gathers fixed values for talking to Bluetooth LE light devices. These are device name and
 * address strings, GATT characteristic UUIDs, a worker thread name, a log file name, command
 * opcodes, and enums that pair each preset, scene or connection state with its numeric code. Apart
 * from enum constructors storing that code, nothing here has behaviour. COMMAND_MODE fixes the
 * mode to RS, and GroupNumber holds mutable static flags shared by all code in the process.
 */
package net.ixreno.operate.lib.cost;

public class BluetoothConstant {

    /**
     * Unlike the other enums, value here has package access, so only code in this package can read
     * the number behind each mode.
     */
    public enum Mode {
        E1(1), E2(2), RS(3);

        int value;

        Mode(int value) {
            this.value = value;
        }
    }

    // 命令模式
    public static final Mode COMMAND_MODE = Mode.RS;

    public static final String BLUETOOTH_IRIDESCENCE_NAME_RANGE = "MELK-O";

    public static final String BLUETOOTH_COLORFUL_SYMPHONY_NEW_NAME_RANGE = "MHRS-QA";
    public static final String BLUETOOTH_COLORFUL_SYMPHONY_NAME_RANGE = "MELK-QA";
    /**
     * A 16-bit UUID, fff4, written out in full on the standard Bluetooth base UUID;
     * BLUETOOTH_CHARACTERISTIC below does the same for fff3.
     */
    public static final String BLUETOOTH_CHARACTERISTIC_FFF4 = "0000fff4-0000-1000-8000-00805f9b34fb";

    public static final String BLUETOOTH_MAC_RANGE = "BE:77:77:77:77:65";
    public static final String BLUETOOTH_CHARACTERISTIC = "0000fff3-0000-1000-8000-00805f9b34fb";
    public static final String BLUETOOTH_NAME_RANGE = "HRS-MBLEM";
    public static final String BLUETOOTH_NAME_SERVER_WORK_THREAD = "ble_server_work_thread";
    public static final String BLUETOOTH_LOG = "ble.log";

    /**
     * Opcodes as plain int constants. Several repeat ELKCMD values (brightness 0x01, scene 0x31,
     * effect 0x55, sync 0x83), so changing one table without the other leaves them disagreeing;
     * ENTER_CONFIG_MODE and SWITCH_HOST exist only here.
     */
    public static class CommandCode {
        public static final int BRIGHTNESS_ = 0x01;
        public static final int SPEED_ = 0x02;
        public static final int MODE_ = 0x03;
        public static final int SWITCH_LIGHTS_ = 0x04; // 通断电或者关灯
        public static final int COLOR_ = 0x05;
        public static final int MIC_SENSITIVITY_ = 0x06; // 调节感应灵敏度
        public static final int PAUSE_START = 0x07;//拾音的开关
        public static final int MICROPHONE_RHYTHM_ = 0x08;  // 同步节奏
        public static final int CUSTOM_MODE_ = 0x0A; // 自定义模式
        public static final int SET_SCENE = 0x31; // 自定义情景0x31
        public static final int RESET_FACTORY_SETTING = 0x87;
        public static final int SWITCH_HOST = 0x88;
        public static final int SYMPHONY_PARAMETERS_ = 0x21;
        public static final int LINE_SEQUENCE_ = 0x81; // 自定义线序
        public static final int EFFECT_ = 0x55;
        public static final int SYNC_ = 0x83;
        public static final int ENTER_CONFIG_MODE = 0x50;//配置模式
    }

    /**
     * The same kind of opcodes as an enum with a public value; DEVICE_INFO 0x84 and PENETRATE 0xFF
     * appear only here, and every value fits in one unsigned byte.
     */
    public enum ELKCMD{
        BRIGHTNESS(0x01),
        SPEED(0x02),
        MODE(0x03),
        ON_OFF(0x04), // 打开或关闭
        COLOR(0x05),
        MIC(0x06), // 传麦
        MIC_ON_OFF(0x07), // 拾音的开关
        PHONE_MAI_RHYTHM(0x08),  // 同步节奏参数
        EFFECT_(0x55),
        LINE_SEQUENCE_(0x81), // 线 数量 顺序
        SET_SCENE(0x31), // 自定义情景，内置
        SYNC(0x83), // 同步(局域网)
        DEVICE_INFO(0x84), // 获取设备信息
        RESTORE_FACTORY(0x87), // 恢复出厂设置
        PENETRATE(0xFF);
        public int value;
        ELKCMD(int value){
            this.value=value;
        }
    }

    /**
     * Codes run 0x00 to 0x17 without gaps in declaration order, so value equals ordinal(): pinkAge
     * is ordinal 7 and value 0x07. Inserting a constant mid-list would break that match.
     */
    public enum ELKCarModel {
        blueSeaBlueSky(0x00), redPassion(0x01), moonLove(0x02), cityOfRomance(0x03), melancholyBlues(0x04),
        risingSun(0x05), bluePigmentGreen(0x06), pinkAge(0x07), rainbowLight(0x08), nightclubNeon(0x09),
        blueNocturne(0x0a), goldenTime(0x0b), goldenAge(0x0c), fucuiLiudan(0x0d), liuhongdicui(0x0e),
        yellowGrassWhiteReed(0x0f), colorfulShiSe(0x10), verdant(0x11), yunShuxiaRoll(0x12), luLiMottled(0x13), redFeiCuiwu(0x14),
        lookAtTheFiveColors(0x15), yuXiaChengqi(0x16), showBeauty(0x17);

        public int value;
        ELKCarModel(int value) {
            this.value = value;
        }
    }

    /**
     * Values 0 to 5 likewise equal ordinal().
     */
    public enum DEVICE_EXIST_STATE {
        CAN_SEARCHED(0), DISCOVERED(1), CONNECTING(2), CONNECT_FAIL(3), CONNECT_SUCCESS(4), DISCONNECTED(5);

        public int value;
        DEVICE_EXIST_STATE(int value) {
            this.value = value;
        }
    }

    /**
     * value is ordinal() + 0x80, e.g. sevenColorStrobe is ordinal 2 and 0x82.
     */
    public enum ELKMicRhythmMode {
        sevenColorGradient(0x80), monochromeGradient(0x81), sevenColorStrobe(0x82), sevenColorsFlash(0x83);

        public int value;
        ELKMicRhythmMode(int value) {
            this.value = value;
        }
    }

    /**
     * value is ordinal() + 0x81, from energy1 at 0x81 to scroll2 at 0x88.
     */
    public enum ELKSymphonyMicRhythmMode {
        energy1(0x81), rhythm1(0x82), spectrum1(0x83), scroll1(0x84),
        energy2(0x85), rhythm2(0x86), spectrum2(0x87), scroll2(0x88);

        public int value;
        ELKSymphonyMicRhythmMode(int value) {
            this.value = value;
        }
    }

    /**
     * Codes run 0x01 to 0x1c without gaps, then jump to 0x96, 0x98 and 0x9a to 0x9c, so for the
     * last five the code cannot be worked out from ordinal(); compare value instead.
     */
    public enum ELKSymphonyScene {
        sunrise(0x01), sunset(0x02), birthday(0x03), candlelight(0x04), fireworks(0x05),
        party(0x06), datiny(0x07), starry_sky(0x08), romantic(0x09), disco(0x0a),
        rainbow(0x0b), movie(0x0c), chrismas(0x0d), flowing(0x0e), sleeping(0x0f),
        ocean(0x10), forest(0x11), reading(0x12), working(0x13), dazzle(0x14),
        gentle(0x15), wedding(0x16), snow(0x17), fire(0x18), lightning(0x19),
        valentineday(0x1a), hallowmas(0x1b), warnning(0x1c),
        timeMachine(0x96), timeMachine2(0x98), meteor(0x9a), meteor2(0x9b), fireworksShow(0x9c);
        public int value;
        ELKSymphonyScene(int value) {
            this.value = value;
        }
    }

    /**
     * Static booleans, false until some code assigns them; one assignment is seen by every reader
     * in the process.
     */
    public static class GroupNumber {
        public static boolean CENTRAL_CONTROL_AREA_IS_SELECT_STATE_;
        public static boolean TRUNK_IS_SELECT_STATE_;
        public static boolean CAR_DOOR_IS_SELECT_STATE_;
    }

}
