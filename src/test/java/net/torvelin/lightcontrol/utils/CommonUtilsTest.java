/*
 * Tests three helpers that turn spectrum data and mode choices into light values. They cover the
 * colour mapping from spectrum thirds, the private reordering of FFT bytes into magnitudes, and
 * per-area mode frames, whose last byte must match the zone manager's group number.
 */
package net.torvelin.lightcontrol.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import net.ixreno.operate.lib.manager.ELKGroupNumberManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void spectrumThirdsDriveRedGreenBlueAgainstTheMaxAndStayInAByte() {
        // SpectrumDataProcessUtil passes its 33 magnitudes (up to ~180) with max 127.
        float[] data = new float[33];
        Arrays.fill(data, 0, 11, 180f);
        Arrays.fill(data, 11, 22, 63.5f);
        // Red's third is 180, above the max, so it is clamped to 255. Green's 63.5 is half of 127,
        // giving 127.5, shown as 128. The zeros in the last third give blue 0.
        assertEquals(Color.rgb(255, 128, 0), CommonUtils.audioToRGB(data, 127f));
    }

    @Test
    public void theSpectrumsMagnitudesTurnAQuarterRoundWithNoneLostOrDoubled() throws Exception {
        byte[] fft = new byte[34];
        for (int i = 0; i < fft.length; i++) fft[i] = (byte) i;
        SpectrumDataProcessUtil util = new SpectrumDataProcessUtil();
        Method transform = SpectrumDataProcessUtil.class.getDeclaredMethod("transform", byte[].class);
        // transform is private, so it is reached by reflection. The (Object) cast passes the array
        // as one argument instead of spreading it as varargs.
        transform.setAccessible(true);
        transform.invoke(util, (Object) fft);
        // The last eight of the 33 magnitudes come first, then the first 25.
        for (int i = 0; i < 33; i++) {
            int from = (i + 25) % 33;
            // Magnitude from uses bytes from and from + 1, so 34 bytes give 33 overlapping pairs.
            // Slot 0 holds hypot(25, 26) and slot 8 holds hypot(0, 1).
            assertEquals((float) Math.hypot(from, from + 1), util.mData[i], 0f);
        }
    }

    @Test
    public void modeTileSendsOneFramePerAreaWithThatAreasGroupBits() {
        // ModeFragment: {central command, car door command} of the tapped tile; mode, 0x06, group.
        List<String> frames = CommonUtils.getModeCommand(new int[]{0x21, 0x35});
        assertEquals(Arrays.asList("8E0403210610", "8E0403350620"), frames);

        ELKGroupNumberManager zones = ELKGroupNumberManager.getInstance();
        // The manager comes from getInstance, so its three flags are saved here and restored at
        // the end.
        boolean[] was = {zones.isCentralSelected, zones.isDoorsSelected, zones.isRearSelected};
        zones.isRearSelected = false;
        zones.isCentralSelected = true;
        zones.isDoorsSelected = false;
        // "10" parses as hex 16, which must equal the group number with only the central zone
        // selected. The next check compares "20" with only the doors selected.
        assertEquals(zones.getGroupNumberType(), Integer.parseInt(frames.get(0).substring(10), 16));
        zones.isCentralSelected = false;
        zones.isDoorsSelected = true;
        assertEquals(zones.getGroupNumberType(), Integer.parseInt(frames.get(1).substring(10), 16));
        zones.isCentralSelected = was[0];
        zones.isDoorsSelected = was[1];
        zones.isRearSelected = was[2];
    }
}
