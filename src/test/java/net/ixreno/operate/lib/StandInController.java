package net.ixreno.operate.lib;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.*;
import android.bluetooth.le.*;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.locks.LockSupport;

import net.ixreno.operate.lib.bean.BluetoothGlobalHost;
import net.ixreno.operate.lib.bean.ELKDevice;
import net.ixreno.operate.lib.callback.BluetoothCallback;
import net.ixreno.operate.lib.cost.BluetoothConstant;
import net.ixreno.operate.lib.manager.*;
import net.ixreno.operate.lib.service.BluetoothTestService;
import net.ixreno.operate.lib.utils.BluetoothUtils;
import net.ixreno.operate.lib.utils.PermissionsUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Test stand-in for the light controller and the system around BluetoothTestService, over Robolectric's
 * Bluetooth shadows: advertised devices reach running scans; a GATT records FFF3 writes and answers reads
 * with the NUL-terminated VERSION. Call reset() from @After.
 */
public final class StandInController {
    public static final String COLORFUL = "HRS-MBLEM-01";
    public static final String SYMPHONY = "MELK-O21";
    public static final String VERSION = "V1.0";
    /**
     * Reads carry a trailing NUL, so "V1.0" becomes five bytes.
     */
    private static final byte[] ANSWER = (VERSION + "\0").getBytes(StandardCharsets.US_ASCII);
    /**
     * idle() pumps this controller; install() replaces it and reset() clears it.
     */
    private static StandInController current;

    private final Application app = RuntimeEnvironment.getApplication();
    private final ServiceController<BluetoothTestService> service = Robolectric.buildService(BluetoothTestService.class);
    private final List<byte[]> writes = new ArrayList<>();
    private final Map<BluetoothDevice, Integer> advertised = new LinkedHashMap<>();
    /**
     * (callback, device) pairs already delivered, so each scan callback hears each device once.
     */
    private final Set<List<Object>> heard = new HashSet<>();
    private byte[] answer = ANSWER;
    private boolean created, answering = true;
    private int starts, macs;

    /** Bluetooth LE on, permissions and location granted; BluetoothTestService created and started when the app starts or binds it. */
    public static StandInController install() {
        // With current cleared first, reset() destroys no service here and only clears the lib's
        // static state.
        current = null;
        reset();
        StandInController c = new StandInController();
        current = c;
        // Feature, adapter, permissions and location mode are set on the shadows before any
        // service is started or bound.
        shadowOf(c.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(c.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(c.app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        Intent bind = new Intent(c.app, BluetoothTestService.class);
        // onBind runs once now, before onCreate, and its binder is handed to every bindService for
        // this intent.
        shadowOf(c.app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), c.service.get().onBind(bind));
        return c;
    }

    /** install(), startService(), COLORFUL advertised at -60 dBm, idled until connected, synced and read (writes() holds the sync frame). */
    public static StandInController connectColorful() {
        return connect(COLORFUL);
    }

    /** As connectColorful() for any name, e.g. SYMPHONY (currentSymphony, E1) or "MELK-QA…" (both on one link). */
    public static StandInController connect(String name) {
        StandInController c = install();
        c.startService();
        c.advertise(name, -60);
        // The connect() javadoc relies on 1000 ms of fake time being enough to connect, sync and
        // read.
        idle(1000);
        return c;
    }

    /** Starts and binds BluetoothTestService through BluetoothUtils as MainsActivity does, and gives the permission answer MainsActivity gives. */
    public void startService() {
        // setPackage makes this intent differ from the bare bind intent; pump() relies on that to
        // run onStartCommand.
        app.startService(new Intent(app, BluetoothTestService.class).setPackage(app.getPackageName()));
        BluetoothUtils.getInstance().setBluetoothCallback(new BluetoothCallback() {
            @Override public void onConnectionStateChange(BleDevice d, BluetoothGlobalHost.HostDeviceState state) { }
            // Scanning starts only when the adapter reports on.
            @Override public void onBluetoothEnabled(boolean on) { if (on) BluetoothUtils.getInstance().scanLEDevice(app); }
        });
        BluetoothUtils.getInstance().bindService(app);
        // idle(0) still runs one full step, so the bind and its callbacks land before the
        // permission answer.
        idle(0);
        PermissionsUtils.sendLocationStatusForResult(app);
        idle(0);
    }

    /** A device with this name starts advertising at this RSSI; running and later scans see it. */
    public BluetoothDevice advertise(String name, int rssi) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter()
                .getRemoteDevice(String.format("BE:77:77:77:77:%02X", ++macs));
        shadowOf(device).setName(name);
        // Runs when the app opens a GATT connection: the service is added, then the app's callback
        // is wrapped in Link.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(UUID.fromString(BluetoothConstant.BLUETOOTH_CHARACTERISTIC),
                    BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            // Reads are answered through Link with the current answer, whatever this initial value
            // is.
            ch.setValue(ANSWER);
            BluetoothGattService s = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            s.addCharacteristic(ch);
            shadowOf(gatt).addDiscoverableService(s);
            // Link must be in place before connect() so the connection events already pass through
            // it.
            shadowOf(gatt).setGattCallback(new Link(shadowOf(gatt).getGattCallback()));
            gatt.connect();
        });
        // The next pump delivers the device to every listening callback.
        advertised.put(device, rssi);
        return device;
    }

    /** The device stops advertising and its GATT reports the link as lost. */
    public void dropLink(BluetoothDevice device) {
        advertised.remove(device);
        // The disconnect is reported with status GATT_SUCCESS.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothGatt.STATE_DISCONNECTED);
    }

    /** Every frame written to FFF3 so far, oldest first. */
    public List<byte[]> writes() { return writes; }
    /** Forgets the recorded writes. */
    public void clearWrites() { writes.clear(); }
    /** false: later writes are recorded but never acknowledged (the app's write times out). */
    public void answerWrites(boolean answer) { answering = answer; }
    /** Later reads are answered with these bytes instead of the NUL-terminated VERSION. */
    public void answerReads(byte[] value) { answer = value; }

    /** Runs ms of fake time (service starts, advertisements, main and worker loopers) plus a little real time for ELKDevice's write gate (setDelay(d): sleep d). */
    public static void idle(long ms) {
        // Time runs in steps of at most 50 ms; idle(120) runs 50, 50, then 20.
        long left = ms;
        // A do-while runs at least one step, so idle(0) still pumps and drains the loopers.
        do {
            long step = Math.min(left, 50);
            left -= step;
            StandInController c = current;
            if (c != null) c.pump();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            // The worker looper exists only after onCreate, so it is drained only once created.
            if (c != null && c.created && c.service.get().mWorkHandler != null)
                shadowOf(c.service.get().mWorkHandler.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
            // 1 ms of real time per step lets ELKDevice's sleeping write gate move on.
            LockSupport.parkNanos(1_000_000);
        } while (left > 0);
        // A final real sleep of up to 110 ms: idle(0) sleeps none and idle(1000) sleeps 110.
        LockSupport.parkNanos(Math.min(ms, 110) * 1_000_000);
    }

    /** Destroys the started service and clears the lib's static state (current devices, scans, links, zone flags). */
    public static void reset() {
        StandInController c = current;
        // Cleared first, so idle() pumps nothing until the next install().
        current = null;
        // Only a service that was created is destroyed.
        if (c != null && c.created) c.service.destroy();
        BleManager.getInstance().destroy();
        ELKDeviceManager.getInstance().onDestroy();
        // These flags are set after onDestroy so the next test finds them true.
        ELKDeviceManager.getInstance().setIsNeedConnectDevice(true);
        ELKSymphonyDeviceManager.getInstance().onDestroy();
        ELKSymphonyDeviceManager.getInstance().setIsNeedConnectDevice(true);
        ELKSymphonyDeviceManager.getInstance().setEnabled(true);
        ELKDevice.currentDevice = ELKDevice.currentSymphony = null;
        ELKDevice.isCollectionDevice = false;
        ELKGroupNumberManager g = ELKGroupNumberManager.getInstance();
        g.isCentralSelected = g.isDoorsSelected = g.isRearSelected = false;
        BluetoothUtils.getInstance().setBluetoothCallback(null);
    }

    /** Plays the system: starts and binds reach the service, advertisements reach the scans. */
    private void pump() {
        // starts indexes into the growing list, so each started intent is handled once across
        // pumps.
        List<Intent> started = shadowOf(app).getAllStartedServices();
        for (; starts < started.size(); starts++) {
            Intent i = started.get(starts);
            if (!new ComponentName(app, BluetoothTestService.class).equals(i.getComponent())) continue;
            // As the system does, onCreate and onStartCommand run with no looper turn in between.
            if (!created) service.get().onCreate();
            created = true;
            // The bare intent BluetoothUtils binds with only creates the service.
            if (i.getAction() != null || i.getPackage() != null) service.get().onStartCommand(i, 0, starts);
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        Set<Object> listening = new HashSet<>(shadowOf(adapter).getLeScanCallbacks());
        if (scanner != null) listening.addAll(shadowOf(scanner).getScanCallbacks());
        // Pairs for callbacks no longer registered at this pump are dropped, so a later scan with
        // the same callback hears the devices again.
        heard.removeIf(p -> !listening.contains(p.get(0)));
        for (Object cb : listening) {
            // This iterates a copy, so the map may change from within a scan callback.
            for (Map.Entry<BluetoothDevice, Integer> e : new ArrayList<>(advertised.entrySet())) {
                if (!heard.add(Arrays.asList(cb, e.getKey()))) continue;
                if (cb instanceof ScanCallback)
                    ((ScanCallback) cb).onScanResult(1, new ScanResult(e.getKey(), null, e.getValue(), 0));
                else
                    ((BluetoothAdapter.LeScanCallback) cb).onLeScan(e.getKey(), e.getValue(), new byte[0]);
            }
        }
    }

    /** The controller's side of a GATT link: records writes, answers reads with the version. */
    private final class Link extends BluetoothGattCallback {
        private final BluetoothGattCallback target;
        Link(BluetoothGattCallback target) { this.target = target; }

        @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) { target.onConnectionStateChange(g, status, state); }
        @Override public void onServicesDiscovered(BluetoothGatt g, int status) { target.onServicesDiscovered(g, status); }
        /**
         * Each read gets a copy of answer, so a callback changing its array cannot change later
         * reads; the value read from the characteristic is discarded.
         */
        @Override public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] v, int status) { target.onCharacteristicRead(g, ch, answer.clone(), status); }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            // Recorded before any acknowledgement, so writes() holds a frame even when its write
            // then times out.
            writes.add(ch.getValue().clone());
            if (answering) target.onCharacteristicWrite(g, ch, status);
        }
    }
}
