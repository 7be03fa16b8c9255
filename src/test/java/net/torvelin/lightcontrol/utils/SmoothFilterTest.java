/*
 * Checks that seven-point cubic smoothing returns a cubic input unchanged within 0.01, the end
 * bins included.
 */
package net.torvelin.lightcontrol.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class SmoothFilterTest {

    @Test
    public void sevenPointCubicSmoothingKeepsACubicSpectrumAtEveryBinEndsIncluded() {
        // SpectrumDataProcessUtil smooths its 33 magnitudes; a cubic fit reproduces any cubic.
        float[] spectrum = new float[33];
        for (int i = 0; i < spectrum.length; i++) {
            // For example, bin 0 is 40 and bin 10 is 10 - 50 + 30 + 40 = 30.
            spectrum[i] = 0.01f * i * i * i - 0.5f * i * i + 3 * i + 40;
        }
        assertArrayEquals(spectrum, SmoothFilter.cubicSmooth7(spectrum.clone()), 0.01f);
    }
}
