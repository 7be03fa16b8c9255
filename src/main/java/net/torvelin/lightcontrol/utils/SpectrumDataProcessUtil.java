/*
 * Turns each block of raw audio bytes into a smoothed 33-value spectrum and sends one RGB color
 * derived from it to the selected light devices. update is the only public processing method. It
 * runs transform, averageFilter and cubicSmooth7 in that order on the shared mData array, which is
 * created once and then overwritten in place on every call. Which devices receive the color
 * depends on two selection flags; when both are set, both get it.
 */
package net.torvelin.lightcontrol.utils;

import android.graphics.Color;

import net.ixreno.operate.lib.bean.ELKDevice;
import net.torvelin.lightcontrol.cost.TwoInOneSelectedDevice;

public class SpectrumDataProcessUtil {
    protected float[] mData;
    /**
     * Together with mDataNum, this gives N = 33 working slots: 27 values plus a 6-wide averaging
     * window.
     */
    protected int mFilterSize = 6;
    protected int mDataNum = 27;

    private static class SpectrumDataProcessUtilHolder {
        private static final SpectrumDataProcessUtil util = new SpectrumDataProcessUtil();
    }

    public static SpectrumDataProcessUtil getInstance() {
        return SpectrumDataProcessUtilHolder.util;
    }

    public void update(byte[] data) {
        // 由原始数据计算幅值并重新排列
        transform(data);
        // 去除突跳值并做滑动平均
        averageFilter(30, 10);
        // 对频域数据做七点三次平滑
        mData = SmoothFilter.cubicSmooth7(mData);
        if (TwoInOneSelectedDevice.getInstance().colorfulSelected && TwoInOneSelectedDevice.getInstance().symphonySelected) {
            sendColorfulMusicColor();
            sendSymphonyMusicColor();
        } else if (TwoInOneSelectedDevice.getInstance().colorfulSelected) {
            sendColorfulMusicColor();
        } else if (TwoInOneSelectedDevice.getInstance().symphonySelected) {
            sendSymphonyMusicColor();
        }
    }

    private void sendColorfulMusicColor() {
        if (ELKDevice.currentDevice != null) {
            // mData and 127f go to audioToRGB. The color's channels are split out with Color and
            // sent after passing 50L to setDelay.
            int rgb = CommonUtils.audioToRGB(mData, 127f);
            int r = Color.red(rgb);
            int g = Color.green(rgb);
            int b = Color.blue(rgb);
            ELKDevice.currentDevice.setDelay(50L).setRGBColorForAudio(r, g, b);
        }
    }

    private void sendSymphonyMusicColor() {
        if (ELKDevice.currentSymphony != null) {
            int rgb = CommonUtils.audioToRGB(mData, 127f);
            int r = Color.red(rgb);
            int g = Color.green(rgb);
            int b = Color.blue(rgb);
            ELKDevice.currentSymphony.setDelay(50L).setRGBColor(r, g, b);
        }
    }

    private void transform(byte[] waveData) {
        int N = mDataNum + mFilterSize;
        if(mData == null){
            mData = new float[N];
        }

        /* 计算相邻两个字节的幅值 */
        for (int i = 0; i < N && waveData.length >= i + 2; i++) {
            // Each slot is the length of the vector formed by two neighbouring signed bytes; for
            // example, bytes 3 and -4 give 5. A full fill needs 34 bytes, and with fewer the
            // higher slots keep the previous call's values.
            mData[i] = (float) Math.abs(Math.hypot(waveData[i], waveData[i + 1]));
        }

        float[] temp = new float[N / 4];
        // With N = 33 and N/4 = 8, temp takes slots 25..32. arraycopy handles the overlapping
        // shift as if through a temporary copy. Afterwards slots 0..7 hold old 25..32 and slots
        // 8..32 hold old 0..24.
        System.arraycopy(mData, N - N / 4, temp, 0, N / 4);
        System.arraycopy(mData, 0, mData, N / 4, N - N / 4);
        System.arraycopy(temp, 0, mData, 0, N / 4);
    }

    protected void averageFilter(int threshold, int amount) {
        if (mData == null) {
            return;
        }

        int N = mData.length;

        /* 去突跳值 */
        for (int i = 0; i < N - 2; i++) {
            // Spike pass, run from both ends at once. Where neighbours differ by more than
            // threshold, the smaller is set to the larger minus amount. For example, 100 next to
            // 50 with 30 and 10 turns the 50 into 90.
            if (Math.abs(mData[i] - mData[i + 1]) > threshold) {
                if (mData[i] > mData[i + 1]) {
                    mData[i + 1] = mData[i] - amount;
                } else {
                    mData[i] = mData[i + 1] - amount;
                }
            }
            if (Math.abs(mData[N - i - 1] - mData[N - i - 2]) > threshold) {
                if (mData[N - i - 1] > mData[N - i - 2]) {
                    mData[N - i - 2] = mData[N - i - 1] - amount;
                } else {
                    mData[N - i - 1] = mData[N - i - 2] - amount;
                }
            }
        }

        /* 滤波 */
        float[] temp = new float[mFilterSize];

        // Moving average of 6 consecutive slots, written back to the window's first slot. Only
        // windows starting at 0..27 fit, so slots 28..32 keep their spike-filtered values. Each
        // window starts after every slot written so far, so it reads only unaveraged data.
        for (int i = 0, j = 0; i < N; i++, j++) {
            int count = 0;

            if (i + mFilterSize > N) {
                break;
            } else {
                for (int k = i; k < i + mFilterSize; k++, count++) {
                    temp[count] = mData[k];
                }
            }
            mData[j] = average(temp);
        }
    }

    /* 求平均值,累加时每步取整 */
    private float average(float[] array) {
        long sum = 0;

        for (float data : array) {
            // Each step truncates the running total toward zero through the long cast. For
            // example, 1.5 and 1.5 sum as 1 and then 2, so their mean comes out as 1.0 rather than
            // 1.5.
            sum = (long) (sum + data);
        }

        return (float) sum / array.length;

    }
}
