/*
 * Tests BluetoothTestService and the device managers end to end against StandInController's
 * simulated lights. The areas covered are discovery filtering by name and signal strength,
 * connection, the version read, the time-sync and brightness writes after binding, queued write
 * lists, link loss and teardown. Outcomes are read from three places: the frames the controller
 * logged, the device-state broadcasts gathered by states(), and the static fields
 * ELKDevice.currentDevice and currentSymphony. Time moves through StandInController.idle, except
 * for the managers' timers, which run on real time. Teardown resets the controller so static state
 * does not leak between tests.
 */
package net.ixreno.operate.lib.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleScanState;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import net.ixreno.operate.lib.StandInController;
import net.ixreno.operate.lib.bean.ELKDevice;
import net.ixreno.operate.lib.command.BluetoothCommandTest;
import net.ixreno.operate.lib.manager.ELKDeviceManager;
import net.ixreno.operate.lib.manager.ELKGroupNumberManager;
import net.ixreno.operate.lib.manager.ELKSymphonyDeviceManager;
import net.ixreno.operate.lib.port.Actions;
import net.ixreno.operate.lib.port.Extra;
import net.ixreno.operate.lib.utils.BluetoothUtils;
import net.ixreno.operate.lib.utils.PermissionsUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BluetoothTestServiceTest {
    /**
     * Values of the EXTRA_BLUETOOTH_LE_DEVICE_STATE extra in device-state broadcasts; only these
     * four are asserted here.
     */
    private static final int DISCOVERED = 1, CONNECTING = 2, CONNECT_SUCCESS = 4, DISCONNECTED = 5;

    @After
    public void tearDown() {
        StandInController.reset();
    }

    @Test
    public void aSymphonyDeviceGetsFullBrightnessOnceItsCharacteristicIsBound() {
        StandInController c = StandInController.connect(StandInController.SYMPHONY);

        assertEquals(CONNECT_SUCCESS, (int) last(states()));
        // The first write after the characteristic is bound is an E1 frame with command 1 and
        // payload 100, the same layout AchieveTest checks with a payload of 50.
        assertArrayEquals(new byte[]{0x7e, 4, 1, 100, (byte) 0xff, (byte) 0xff, (byte) 0xff, 0, (byte) 0xef},
                c.writes().get(0));
    }

    @Test
    public void serviceFindsConnectsSyncsAndAColourReachesTheDevice() {
        StandInController c = StandInController.connectColorful();

        assertTrue(ELKDevice.isColorfulConnected());
        // containsAll rather than an exact list, since other states may be broadcast in between;
        // only the last one must be CONNECT_SUCCESS.
        assertTrue(states().containsAll(Arrays.asList(DISCOVERED, CONNECTING, CONNECT_SUCCESS)));
        assertEquals(CONNECT_SUCCESS, (int) last(states()));
        assertEquals(StandInController.VERSION, ELKDevice.currentDevice.version);
        // sync: 8E 06 83 hh mm ss weekday 00, no zone byte.
        byte[] sync = c.writes().get(0);
        // Connecting a colorful light writes only the sync frame.
        assertEquals(1, c.writes().size());
        assertArrayEquals(new byte[]{(byte) 0x8e, 6, (byte) 0x83}, Arrays.copyOf(sync, 3));
        // Calendar's DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, so the frame's weekday byte
        // at index 6 is expected in 0..6.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1, sync[6]);

        c.clearWrites();
        ELKGroupNumberManager.getInstance().isDoorsSelected = true;
        ELKDevice.currentDevice.setRGBColor(1, 2, 3);
        StandInController.idle(50);
        assertEquals(1, c.writes().size());
        // Length 7 matches the six bytes after the command plus the command byte, the same count
        // that BlueUtils.assemblyE2Command makes.
        assertArrayEquals(new byte[]{(byte) 0x8e, 7, 0x05, 0x03, 1, 2, 3, 0x10, 0x20}, c.writes().get(0));
    }

    @Test
    public void onlyAnAcceptedNameAtOrAboveMinus75IsConnected() {
        StandInController c = StandInController.install();
        c.startService();
        // -76 is one below the -75 cut-off. The other two advertise at strong signal but with
        // names the service does not accept.
        BluetoothDevice weak = c.advertise("HRS-MBLEM-02", -76);
        BluetoothDevice other = c.advertise("LED-STRIP", -40);
        BluetoothDevice withW = c.advertise("MELK-OW21", -40);
        StandInController.idle(1000);
        assertNull(ELKDevice.currentDevice);
        assertNull(ELKDevice.currentSymphony);
        for (BluetoothDevice d : Arrays.asList(weak, other, withW)) {
            // No GATT connection was even attempted to any of the three.
            assertTrue(shadowOf(d).getBluetoothGatts().isEmpty());
        }

        // -75 itself is accepted, so the signal bound is inclusive.
        BluetoothDevice edge = c.advertise("MHRS-QA-01", -75);
        StandInController.idle(1000);
        assertTrue(ELKDevice.isColorfulConnected());
        assertEquals(edge, ELKDevice.currentDevice.bleDevice.getDevice());
    }

    @Test
    public void eachWriteOfAListWaitsForItsAnswerOrItsTimeOut() {
        StandInController c = StandInController.connectColorful();
        c.clearWrites();
        // One answer per write moves the list on by one entry.
        ELKDevice.currentDevice.setMode(Arrays.asList("8e0301", "8e0302", "8e0303"));
        // The controller answers every write by default, so all three entries go out within 50 ms.
        StandInController.idle(50);
        assertEquals(3, c.writes().size());
        assertArrayEquals(new byte[]{(byte) 0x8e, 3, 3}, c.writes().get(2));

        c.clearWrites();
        // With answers turned off, each write must wait out its timeout. After 4.9 s only the
        // first entry is out, and by 5.1 s the second has followed, so the timeout falls between
        // those two marks.
        c.answerWrites(false);
        ELKDevice.currentDevice.setMode(Arrays.asList("8e0304", "8e0305"));
        StandInController.idle(4900);
        assertEquals(1, c.writes().size());
        StandInController.idle(200);
        assertEquals(2, c.writes().size());
    }

    @Test
    public void anEmptyListOrOneSentBeforeTheLinkIsReadyDoesNotHoldBackTheNext() {
        StandInController c = StandInController.connectColorful();
        c.clearWrites();
        ELKDevice d = ELKDevice.currentDevice;
        // The empty list writes nothing, and the list sent while isGetedCharacteristics is false
        // is dropped. Neither blocks the third list, so 8e0302 is the only write.
        d.sendDIYData(new ArrayList<>());
        d.isGetedCharacteristics = false;
        d.sendDIYData(Arrays.asList("8e0301"));
        d.isGetedCharacteristics = true;
        d.sendDIYData(Arrays.asList("8e0302"));
        StandInController.idle(50);
        assertEquals(1, c.writes().size());
        assertArrayEquals(new byte[]{(byte) 0x8e, 3, 2}, c.writes().get(0));
    }

    @Test
    public void aModeListSentWhileAnotherIsWritingTakesItsPlace() {
        StandInController c = StandInController.connectColorful();
        c.clearWrites();
        ELKDevice.currentDevice.setMode(Arrays.asList("8e0301", "8e0302", "8e0303"));
        // The second list arrives while the first frame of the first list is being written.
        ELKDevice.currentDevice.setMode(Arrays.asList("8e0304", "8e0305", "8e0306"));
        StandInController.idle(50);
        // The first frame of the first list was on its way; each frame of the second goes out once.
        assertEquals(Arrays.asList(1, 4, 5, 6), BluetoothCommandTest.commands(c));
    }

    @Test
    public void aVersionReadWithoutItsEndingZeroKeepsItsLastCharacter() {
        StandInController c = StandInController.install();
        // The version is answered as bare ASCII bytes with no trailing zero, and the device must
        // still keep every character.
        c.answerReads(StandInController.VERSION.getBytes(StandardCharsets.US_ASCII));
        c.startService();
        c.advertise(StandInController.COLORFUL, -60);
        StandInController.idle(1000);
        assertEquals(StandInController.VERSION, ELKDevice.currentDevice.version);
    }

    @Test
    public void aLinkLostRightAfterConnectingDropsTheDelayedReadsOfEitherLight() {
        StandInController c = StandInController.install();
        c.startService();
        BluetoothDevice colorful = c.advertise(StandInController.COLORFUL, -60);
        BluetoothDevice symphony = c.advertise(StandInController.SYMPHONY, -60);
        // Polls in 10 ms steps, for at most one second, until both lights are connected, then
        // drops both links together.
        for (int i = 0; i < 100 && !(ELKDevice.isColorfulConnected() && ELKDevice.isSymphonyConnected()); i++) {
            StandInController.idle(10);
        }
        c.dropLink(colorful);
        c.dropLink(symphony);
        // 700 ms covers the reads delayed after connecting; both device fields must end null, so
        // none of those reads brings a device back.
        StandInController.idle(700);
        assertNull(ELKDevice.currentDevice);
        assertNull(ELKDevice.currentSymphony);
    }

    @Test
    public void linksLostAfterTheManagersAreTornDownAreIgnored() {
        StandInController c = StandInController.install();
        c.startService();
        BluetoothDevice colorful = c.advertise(StandInController.COLORFUL, -60);
        BluetoothDevice symphony = c.advertise(StandInController.SYMPHONY, -60);
        StandInController.idle(1000);
        // Both managers are torn down before their links drop; the lost-link callbacks that follow
        // must not throw, and both device fields end null.
        ELKDeviceManager.getInstance().onDestroy();
        ELKSymphonyDeviceManager.getInstance().onDestroy();
        c.dropLink(colorful);
        c.dropLink(symphony);
        StandInController.idle(100);
        assertNull(ELKDevice.currentDevice);
        assertNull(ELKDevice.currentSymphony);
    }

    @Test
    public void aSymphonyManagerDisabledAndEnabledAgainFindsItsLightAgain() {
        StandInController c = StandInController.connect(StandInController.SYMPHONY);
        // Disabling the manager clears currentSymphony within 100 ms. Re-enabling makes it find
        // and connect the light again, which produces the single write on binding.
        ELKSymphonyDeviceManager.getInstance().setEnabled(false);
        StandInController.idle(100);
        assertNull(ELKDevice.currentSymphony);
        c.clearWrites();
        ELKSymphonyDeviceManager.getInstance().setEnabled(true);
        StandInController.idle(1000);
        assertTrue(ELKDevice.isSymphonyConnected());
        assertEquals(1, c.writes().size());
    }

    @Test
    public void aSearchedFlagDueAfterTeardownIsNeitherClearedNorBroadcast() throws InterruptedException {
        StandInController c = StandInController.install();
        c.startService();
        // With connecting turned off, finding a light only sets the manager's searched flag.
        ELKDeviceManager.getInstance().setIsNeedConnectDevice(false);
        ELKSymphonyDeviceManager.getInstance().setIsNeedConnectDevice(false);
        c.advertise(StandInController.COLORFUL, -60);
        c.advertise(StandInController.SYMPHONY, -60);
        StandInController.idle(1000);
        assertTrue(ELKDeviceManager.getInstance().getSearchedDevice());
        assertTrue(ELKSymphonyDeviceManager.getInstance().getSearchedDevice());
        ELKDeviceManager.getInstance().onDestroy();
        ELKSymphonyDeviceManager.getInstance().onDestroy();
        // Number of state broadcasts before the managers' timers come due.
        int sent = states().size();
        // The managers' timers run in real time.
        Thread.sleep(1300);
        // After real time passes, idle runs whatever the timers posted to the main looper before
        // the checks below.
        StandInController.idle(100);
        assertTrue(ELKDeviceManager.getInstance().getSearchedDevice());
        assertTrue(ELKSymphonyDeviceManager.getInstance().getSearchedDevice());
        assertEquals(sent, states().size());
    }

    @Test
    public void aPermissionAnswerBeforeTheAppsCallbackIsSetLeavesScanningToWork() {
        StandInController c = StandInController.install();
        Application app = RuntimeEnvironment.getApplication();
        // The service is running before bindService gives it the app's callback.
        app.startService(new Intent(app, BluetoothTestService.class).setPackage(app.getPackageName()));
        StandInController.idle(0);
        // The permission answer arrives while no callback is set yet; the scan started after
        // binding must still connect the light.
        PermissionsUtils.sendLocationStatusForResult(app);
        StandInController.idle(0);
        BluetoothUtils.getInstance().bindService(app);
        StandInController.idle(0);
        c.advertise(StandInController.COLORFUL, -60);
        BluetoothUtils.getInstance().scanLEDevice(app);
        StandInController.idle(1000);
        assertTrue(ELKDevice.isColorfulConnected());
    }

    @Test
    public void aScanCommandOnAPhoneWithoutBleIsIgnored() {
        StandInController c = StandInController.install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        c.advertise(StandInController.COLORFUL, -60);
        // The scan-start action reaches the service, but with LE reported absent no connection
        // follows, even though a light is advertising.
        app.startService(new Intent(app, BluetoothTestService.class).setAction(Actions.ACTION_BLUETOOTH_LE_SERVICE_SCAN_START));
        StandInController.idle(1000);
        assertNull(ELKDevice.currentDevice);
    }

    @Test
    public void aLostLinkIsBroadcastClearsTheDeviceAndScansAgain() {
        StandInController c = StandInController.connectColorful();
        BluetoothDevice device = ELKDevice.currentDevice.bleDevice.getDevice();
        // After the link drops, the last state is DISCONNECTED, the device field is cleared, and
        // BleManager is scanning again.
        c.dropLink(device);
        StandInController.idle(100);
        assertEquals(DISCONNECTED, (int) last(states()));
        assertNull(ELKDevice.currentDevice);
        assertEquals(BleScanState.STATE_SCANNING, BleManager.getInstance().getScanSate());
    }

    @Test
    public void aCommandWithoutAnEntryIsIgnored() {
        StandInController c = StandInController.connectColorful();
        c.clearWrites();
        // sendEnterConfigMode has no command entry, so nothing is written and the link stays up.
        BluetoothUtils.getInstance().sendEnterConfigMode(RuntimeEnvironment.getApplication(), true, 1);
        StandInController.idle(100);
        assertTrue(c.writes().isEmpty());
        assertTrue(ELKDevice.isColorfulConnected());
    }

    /** The values of the device-state broadcasts sent so far. */
    private static List<Integer> states() {
        List<Integer> states = new ArrayList<>();
        // Robolectric records every broadcast the application sent, in order. Only device-state
        // broadcasts are kept, with -1 standing for a missing extra.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (Actions.ACTION_BLUETOOTH_LE_SERVICE_DEVICE_STATE.equals(i.getAction()))
                states.add(i.getIntExtra(Extra.EXTRA_BLUETOOTH_LE_DEVICE_STATE, -1));
        }
        return states;
    }

    private static <T> T last(List<T> list) {
        // Throws IndexOutOfBoundsException on an empty list, which here means no state broadcast
        // was sent.
        return list.get(list.size() - 1);
    }
}
