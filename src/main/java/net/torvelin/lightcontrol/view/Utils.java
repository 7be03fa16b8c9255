package net.torvelin.lightcontrol.view;

/**
 * 颜色计算工具
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Packs the channels as 0xRRGGBB without alpha, so "%06x" prints exactly six digits.
     */
    public static int rgb(int r, int g, int b) {
        // Channels are not masked, so each must be 0..255 or it spills into its neighbour.
        return (r << 16) | (g << 8) | b;
    }

    /**
     * The same channels as an opaque colour int (alpha 0xFF).
     */
    public static int converRgbToArgb(int r, int g, int b) {
        return 0xFF000000 | rgb(r, g, b);
    }

    /**
     * Slider value 0..1 to a channel 0..255.
     */
    public static int alphaValueAsInt(float value) {
        // Rounds to nearest, so 0.5 gives 128 and 1 gives 255.
        return Math.round(value * 255);
    }
}
