/*
 * XOR-encodes a byte range in place, applying each key byte in turn to every position in the
 * range.
 */
package net.ixreno.operate.lib.utils;

/**
 * 加密解密类
 */
public class EncryptUtil {

    /**
     * 解码的加密算法,通过指定key来像异或
     *
     * @param data 数据
     * @param from 起
     * @param to   至
     * @param crc  key 的最后一字节
     */
    public static void encode(byte[] data, int from, int to, int crc) {
        // The last key byte is crc cast to a byte. The end bound is inclusive and the loop stops
        // at the array's end, so data.length may be passed as the end bound.
        byte[] key = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, (byte) crc};
        for (int i = from; i <= to; i++) {
            if (i < data.length) {
                for (int k = 0; k < 20; k++) {
                    data[i] = (byte) (key[k] ^ data[i]);
                }
            } else {
                break;
            }
        }
    }

    /**
     * The same scheme with a seven-byte key and no crc. BlueUtils passes bytes.length as the end
     * bound.
     */
    public static void encodeE2(byte[] data, int from, int to) {
        byte[] key = new byte[]{0, 0, 0, 0, 0, 0, 0};
        for (int i = from; i <= to; i++) {
            if (i < data.length) {
                for (int k = 0; k < 7; k++) {
                    data[i] = (byte) (key[k] ^ data[i]);
                }
            } else {
                break;
            }
        }
    }
}
