/*
 * Applies five-point and seven-point cubic smoothing to float series and returns a new array of
 * the same length. Inner points use a symmetric window. The two or three points at each end use
 * their own one-sided weights, so no index leaves the array. Every weight row sums to its divisor,
 * so a constant input comes back unchanged; for example, all 5s stay 5.
 */
package net.torvelin.lightcontrol.utils;

public class SmoothFilter {
    public static float[] cubicSmooth5(float[] array) {
        int len;
        float[] result;
        // A null array, or one shorter than the five-point window, is returned as the same
        // reference, not as a copy.
        if (array == null || (len = array.length) < 5) {
            return array;
        }
        result = new float[len];

        // 处理前两个数据点
        result[0] = (69 * array[0] + 4 * array[1] - 6 * array[2] + 4 * array[3] - array[4]) / 70f;
        result[1] = (2 * array[0] + 27 * array[1] + 12 * array[2] - 8 * array[3] + 2 * array[4]) / 35f;

        // 中间节点使用5点三次平滑
        for (int i = 2; i <= len - 3; i++) {
            // Weights are -3, 12, 17, 12, -3 over 35. A lone spike of 1 between zeros drops to
            // 17/35, about 0.49, and each direct neighbour becomes 12/35.
            result[i] = (-3 * (array[i - 2] + array[i + 2]) + 12 * (array[i - 1] + array[i + 1]) + 17 * array[i]) / 35f;
        }

        // 处理倒数第二、第一个节点
        result[len - 2] = (2 * array[len - 5] - 8 * array[len - 4] + 12 * array[len - 3]
                + 27 * array[len - 2] + 2 * array[len - 1]) / 35f;
        result[len - 1] = (-array[len - 5] + 4 * array[len - 4] - 6 * array[len - 3]
                + 4 * array[len - 2] + 69 * array[len - 1]) / 70f;

        return result;
    }

    // 7-point smoothing
    public static float[] cubicSmooth7(float[] array) {
        int len;
        float[] result;
        // Needs at least seven points; with exactly seven, the inner loop runs only for index 3.
        if (array == null || (len = array.length) < 7) {
            return array;
        }
        result = new float[len];

        // 处理前三个数据点
        result[0] = (39 * array[0] + 8 * array[1] - 4 * array[2] - 4 * array[3] + array[4] + 4 * array[5] - 2 * array[6]) / 42f;
        result[1] = (8 * array[0] + 19 * array[1] + 16 * array[2] + 6 * array[3] - 4 * array[4] - 7 * array[5] + 4 * array[6]) / 42f;
        result[2] = (-4 * array[0] + 16 * array[1] + 19 * array[2] + 12 * array[3] + 2 * array[4] - 4 * array[5] + array[6]) / 42f;

        // 中间节点使用7点三次平滑
        for (int i = 3; i <= len - 4; i++) {
            // Weights are -2, 3, 6, 7, 6, 3, -2, which sum to 21, the divisor.
            result[i] = ((-2 * (array[i - 3] + array[i + 3])) + 3 * (array[i - 2] + array[i + 2]) +
                    6 * (array[i - 1] + array[i + 1]) + 7 * array[i]) / 21f;
        }

        // 处理倒数第三、二、一个节点
        result[len - 3] = (array[len - 7] - 4 * array[len - 6] + 2 * array[len - 5] +
                12 * array[len - 4] + 19 * array[len - 3] + 16 * array[len - 2] - 4 * array[len - 1]) / 42f;
        result[len - 2] = (4 * array[len - 7] - 7 * array[len - 6] - 4 * array[len - 5] +
                6 * array[len - 4] + 16 * array[len - 3] + 19 * array[len - 2] + 8 * array[len - 1]) / 42f;
        result[len - 1] = (-2 * array[len - 7] + 4 * array[len - 6] + array[len - 5] -
                4 * array[len - 4] - 4 * array[len - 3] + 8 * array[len - 2] + 39 * array[len - 1]) / 42f;

        return result;
    }
}
