/*
 * Starts BluetoothService through Robolectric's ServiceController with scan-start intents and then
 * destroys it. StandInController.install prepares the simulated Bluetooth setup, and reset in
 * tearDown clears it between tests. The first test passes as long as nothing throws. The second
 * checks that an LE scan callback is registered on the default adapter while the service runs and
 * is gone after destroy.
 */
package net.ixreno.operate.lib.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;

import net.ixreno.operate.lib.StandInController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The older BluetoothService, which nothing in the app starts: its start commands and its teardown. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        StandInController.reset();
    }

    @Test
    public void onAPhoneWithoutBleAScanCommandAndTheTeardownPassQuietly() {
        StandInController.install();
        // With FEATURE_BLUETOOTH_LE reported as absent, the scan command and the later destroy
        // must simply not throw; this test has no assertion.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        ServiceController<BluetoothService> service = Robolectric.buildService(BluetoothService.class,
                new Intent("net.wl.smartled.action.bluetooth.le.scan.start")).create().startCommand(0, 1);
        // 600 ms of idle time lets work posted by the start command run before the service is
        // destroyed.
        StandInController.idle(600);
        service.destroy();
    }

    @Test
    public void theIridescenceScanStopsWithTheService() {
        StandInController.install();
        ServiceController<BluetoothService> service = Robolectric.buildService(BluetoothService.class,
                new Intent("net.wl.smartled.action.bluetooth.le.scan.ir.start")).create();
        // The permission-result broadcast goes out after create and before the start command; the
        // assertion below then finds a registered LE scan callback.
        app.sendBroadcast(new Intent("net.torvelin.action.request_permission_result"));
        StandInController.idle(0);
        service.startCommand(0, 1);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        assertTrue(!shadowOf(adapter).getLeScanCallbacks().isEmpty());
        service.destroy();
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
    }
}
