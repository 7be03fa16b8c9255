/*
 * Checks the byte frames that the three Achieve encoders build from an ELKCMD command and a
 * payload. E1 frames always come out nine bytes long: a marker, a length, the command, a five-byte
 * payload slot and a tail. Payload bytes fill the slot in order, and unused positions keep the
 * defaults ff ff ff 00. E2 and E3 frames are the marker, length and command followed by the whole
 * payload.
 */
package net.ixreno.operate.lib.achieve;

import static org.junit.Assert.assertArrayEquals;

import net.ixreno.operate.lib.cost.BluetoothConstant.ELKCMD;

import org.junit.Test;

public class AchieveTest {

    @Test
    public void e1FrameKeepsNineBytesAndDefaultsAndTail() {
        E1Achieve e1 = new E1Achieve();
        // A short payload keeps the defaults behind it; BRIGHTNESS alone reports length 4.
        assertArrayEquals(new byte[]{0x7e, 4, 0x01, 50, (byte) 0xff, (byte) 0xff, (byte) 0xff, 0, (byte) 0xef},
                e1.achieve(ELKCMD.BRIGHTNESS, new byte[]{50}));
        // A long payload is cut after five bytes so the tail stays.
        assertArrayEquals(new byte[]{0x7e, 7, 0x05, 1, 2, 3, 4, 5, (byte) 0xef},
                e1.achieve(ELKCMD.COLOR, new byte[]{1, 2, 3, 4, 5, 6, 7}));
    }

    @Test
    public void e2LengthCountsTheGroupFlagButTheFrameDoesNotGrow() {
        // Length 3 here matches two payload bytes plus the command byte. The group flag below
        // raises it to 4 while the frame stays five bytes.
        assertArrayEquals(new byte[]{(byte) 0x8e, 3, 0x02, 9, 8},
                new E2Achieve(false).achieve(ELKCMD.SPEED, new byte[]{9, 8}));
        assertArrayEquals(new byte[]{(byte) 0x8e, 4, 0x02, 9, 8},
                new E2Achieve(true).achieve(ELKCMD.SPEED, new byte[]{9, 8}));
    }

    @Test
    public void e3FrameIsMarkerLengthCommandPayload() {
        // Length 5 matches the four payload bytes plus the command byte.
        assertArrayEquals(new byte[]{(byte) 0x9e, 5, 0x03, 1, 2, 3, 4},
                new E3Achieve().achieve(ELKCMD.MODE, new byte[]{1, 2, 3, 4}));
    }
}
