/*
 * updateData clones the buffer, swaps it in under the view's lock and posts a redraw. onDraw takes
 * the reference under that same lock and builds one polyline from it. The first sample sits at x =
 * 0 and the last at the right edge, and a full-scale sample reaches the top or bottom. An empty or
 * one-sample buffer draws a flat line through the middle.
 */
package net.torvelin.lightcontrol.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the latest buffer of 16-bit PCM samples as a waveform across the view's width.
 */
public class WaveView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private short[] mData = new short[0];

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.WHITE);
    }

    /**
     * May be called from the recording thread: the buffer is copied and the redraw posted.
     */
    public void updateData(short[] data) {
        short[] copy = data.clone();
        synchronized (this) {
            mData = copy;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        short[] data;
        synchronized (this) {
            data = mData;
        }
        float width = getWidth();
        float middle = getHeight() / 2f;
        mPath.reset();
        mPath.moveTo(0, middle);
        if (data.length > 1) {
            for (int i = 0; i < data.length; i++) {
                // Example: three samples in a 300×200 view sit at x = 0, 150 and 300; a sample of
                // 16384 is drawn at y = 100 − 50 = 50.
                mPath.lineTo(width * i / (data.length - 1), middle - middle * data[i] / 32768f);
            }
        } else {
            mPath.lineTo(width, middle);
        }
        canvas.drawPath(mPath, mPaint);
    }
}
