/*
 * onDraw shades a bar black to mColor, inset by half the view height at each end, and draws a ring
 * handle at the fraction mValue along it. onTouchEvent maps the finger's x onto the same inset
 * span and clamps the result through setValue, so the value always stays within 0..1, then reports
 * it. The draw and touch code must keep the same inset so that the handle stays under the finger.
 */
package net.torvelin.lightcontrol.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal slider for one colour channel: the bar runs from black (0) to the set colour (1) and
 * dragging the handle reports the new value. setValue moves the handle without reporting.
 */
public class LightnessSlider extends View {

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnValueChangedListener mListener;
    private int mColor = Color.WHITE;
    private boolean mShowBorder;
    /**
     * Starts at 1, with the handle at the bright right end.
     */
    private float mValue = 1f;

    public LightnessSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(Color.GRAY);
        mHandlePaint.setStyle(Paint.Style.STROKE);
        mHandlePaint.setStrokeWidth(2 * density);
    }

    public void setColor(int color) {
        mColor = color;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        mShowBorder = showBorder;
        invalidate();
    }

    public void setValue(float value) {
        mValue = Math.max(0f, Math.min(1f, value));
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float radius = h / 2f;
        // Insetting by the radius lets the handle circle fit at both ends.
        float left = radius;
        float right = getWidth() - radius;
        // The bar fills the middle half of the height.
        float top = h / 4f;
        float bottom = h * 3 / 4f;
        // Rebuilt on every draw so the gradient follows the latest setColor.
        mBarPaint.setShader(new LinearGradient(left, 0, right, 0, Color.BLACK, mColor, Shader.TileMode.CLAMP));
        canvas.drawRect(left, top, right, bottom, mBarPaint);
        if (mShowBorder) canvas.drawRect(left, top, right, bottom, mBorderPaint);
        // Example: a 300×40 view gives radius 20 and a span of 20..280; a value of 0.5 puts the
        // handle at x = 150.
        float x = left + (right - left) * mValue;
        mHandlePaint.setColor(Color.WHITE);
        // One paint serves as the fill and then the outline, so its style is reset on every draw.
        mHandlePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, radius, radius * 0.8f, mHandlePaint);
        mHandlePaint.setColor(Color.DKGRAY);
        mHandlePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x, radius, radius * 0.8f, mHandlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE
                && action != MotionEvent.ACTION_UP) {
            // Cancel and other actions go to the base class and report nothing.
            return super.onTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_DOWN) getParent().requestDisallowInterceptTouchEvent(true);
        float radius = getHeight() / 2f;
        float width = getWidth() - 2 * radius;
        // Example with the span above: x = 85 gives (85 − 20) / 260 = 0.25, and x = 0 is negative
        // and is clamped to 0. A view narrower than twice its radius always gives 0.
        setValue(width > 0 ? (event.getX() - radius) / width : 0f);
        // Reports on down, move and up, even when the value is unchanged.
        if (mListener != null) mListener.onValueChanged(mValue);
        return true;
    }

    public interface OnValueChangedListener {
        void onValueChanged(float value);
    }
}
