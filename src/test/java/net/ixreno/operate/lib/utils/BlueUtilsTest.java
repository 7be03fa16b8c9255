/*
 * Checks BlueUtils frame assembly, its hex conversions, and EncryptUtil.encode on fixed inputs,
 * comparing whole strings or arrays.
 */
package net.ixreno.operate.lib.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class BlueUtilsTest {

    @Test
    public void e1CommandPadsShortDataAndPutsTheKey() {
        // Padding is not counted: one data byte gives length 4.
        assertEquals("7E" + "04" + "05" + "0aFFFFFF" + "00" + "EF", BlueUtils.assemblyE1Command(5, 10));
        // With a hex data string, the first number comes first, then the string's bytes, and the
        // key "ab" sits just before the EF tail; length 08 is the value expected for these inputs.
        assertEquals("7E" + "08" + "05" + "0102030405" + "ab" + "EF",
                BlueUtils.assemblyE1Command(5, "ab", 1, "02030405"));
    }

    @Test
    public void e2CommandCountsDataAndCommandAndSkipsOtherTypes() {
        // The long 2L adds no bytes. Only the int 1 and the string "02" are written, so length 03
        // counts two data bytes plus the command.
        assertEquals("8E" + "03" + "05" + "0102", BlueUtils.assemblyE2Command(5, 1, 2L, "02"));
    }

    @Test
    public void hexRoundTripIsLowercaseAndNullForEmpty() {
        byte[] bytes = BlueUtils.hexStringToBytes("7eFF00");
        assertArrayEquals(new byte[]{0x7e, (byte) 0xff, 0}, bytes);
        assertEquals("7eff00", BlueUtils.bytesToHexString(bytes));
        // Empty input gives null rather than an empty array or an empty string.
        assertNull(BlueUtils.hexStringToBytes(""));
        assertNull(BlueUtils.bytesToHexString(new byte[0]));
    }

    @Test
    public void encodeXorsTheInclusiveRangeWithTheKeyAndStopsAtTheEnd() {
        byte[] data = {1, 2, 3};
        // The inclusive range 1..5 runs past the three-byte array; encode stops at the end, so
        // only indices 1 and 2 are XORed with 0x0f.
        EncryptUtil.encode(data, 1, 5, 0x0f);
        assertArrayEquals(new byte[]{1, 2 ^ 0x0f, 3 ^ 0x0f}, data);
    }
}
