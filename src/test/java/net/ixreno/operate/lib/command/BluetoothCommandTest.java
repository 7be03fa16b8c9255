/*
 * Drives BluetoothCommand's diy and mode lists against a light connected through
 * StandInController, then reads back the command byte of each frame the controller logged. A test
 * connects, optionally attaches the current device's BLE handle and characteristic to the
 * BluetoothGlobalHost singleton, drops earlier writes, sends lists and advances idle time before
 * asserting. Teardown clears the host and resets the controller because both are static and would
 * otherwise carry into the next test.
 */
package net.ixreno.operate.lib.command;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.ixreno.operate.lib.StandInController;
import net.ixreno.operate.lib.bean.BluetoothGlobalHost;
import net.ixreno.operate.lib.bean.ELKDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The instruction path's command lists, written through BluetoothGlobalHost to the stand-in light. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothCommandTest {

    @After
    public void tearDown() {
        // BluetoothGlobalHost is a singleton, so without this its attached device and
        // characteristic would remain for the next test.
        BluetoothGlobalHost.getInstance().clearDevice();
        StandInController.reset();
    }

    /** Makes the connected light the host the commands write to. */
    private static void host() {
        BluetoothGlobalHost.getInstance().attachBleDevice(ELKDevice.currentDevice.bleDevice);
        BluetoothGlobalHost.getInstance().attachCharacteristic(ELKDevice.currentDevice.characteristic);
    }

    /** The command byte of each frame written since the last call. */
    public static List<Integer> commands(StandInController c) {
        List<Integer> out = new ArrayList<>();
        // Index 2 is the command byte in these 8e frames, so "8e0301" yields 1. Clearing
        // afterwards is what limits each call to the writes made since the previous call.
        for (byte[] w : c.writes()) out.add((int) w[2]);
        c.clearWrites();
        return out;
    }

    @Test
    public void aDiyListSentWhileAGroupIsWritingFollowsItAndAModeListReplacesIt() {
        StandInController c = StandInController.connectColorful();
        host();
        // Discards the writes made while connecting, so the assertions below see only the lists.
        commands(c);
        BluetoothCommand cmd = BluetoothCommand.create();
        cmd.sendDiyCommand(Arrays.asList("8e0301", "8e0302"));
        cmd.sendDiyCommand(Arrays.asList("8e0303", "8e0304"));
        StandInController.idle(50);
        // The second diy list, sent while the first was still writing, is queued behind it rather
        // than replacing it, so all four commands go out in order.
        assertEquals(Arrays.asList(1, 2, 3, 4), commands(c));

        cmd.sendDiyCommand(Arrays.asList("8e0301", "8e0302", "8e0303"));
        cmd.sendModeCommand(Arrays.asList("8e0305", "8e0306"));
        StandInController.idle(50);
        // The mode list replaces the diy list in progress: only the diy frame already on its way,
        // command 1, is written before 5 and 6.
        assertEquals(Arrays.asList(1, 5, 6), commands(c));
    }

    @Test
    public void aListSentWithoutAHostDoesNotHoldBackTheNext() {
        StandInController c = StandInController.connectColorful();
        commands(c);
        BluetoothCommand cmd = BluetoothCommand.create();
        // Sent before host() attaches a device and characteristic, so nothing is written. The
        // assertion shows the next list still goes out: only command 2 appears.
        cmd.sendDiyCommand(Arrays.asList("8e0301"));
        host();
        cmd.sendDiyCommand(Arrays.asList("8e0302"));
        StandInController.idle(50);
        assertEquals(Arrays.asList(2), commands(c));
    }
}
