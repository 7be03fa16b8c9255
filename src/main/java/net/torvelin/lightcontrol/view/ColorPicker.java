/*
 * Lays the picture from setGradientView under a wheel painted by one composed shader. The shader
 * is a hue sweep overlaid with a radial white-to-transparent fade, so the centre is white and the
 * rim is fully saturated. onSizeChanged sizes and centres the wheel and puts the marker back at
 * the centre. Every touch goes through pick, which limits the point to the wheel, turns it into an
 * HSV colour, moves the marker and notifies the listener. A long-press runnable is posted on down
 * and removed on up, on cancel, or once the finger travels past the touch slop.
 */
package net.torvelin.lightcontrol.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

/**
 * 色盘：HSV colour wheel (hue by angle, saturation by distance from the centre, full value).
 * Dragging reports the colour under the finger with finished=false, lifting reports it with
 * finished=true, and holding still reports it to onLongClick.
 */
public class ColorPicker extends View {

    /**
     * Red appears at both ends so the sweep closes at 360°. With null positions the seven stops
     * are spaced 60° apart, matching HSV hues 0, 60, … 360.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.RED};

    private final Paint mWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable mLongPress = this::onLongPress;
    private Drawable mGradient;
    private ColorSelectedListener mListener;
    /**
     * Set in onSizeChanged and zero before the first layout; pick then yields saturation 0.
     */
    private float mCx, mCy, mRadius;
    private float mMarkX, mMarkY;
    /**
     * Point where the touch went down, used to measure travel against the touch slop.
     */
    private float mDownX, mDownY;
    /**
     * Last picked colour, white until the first pick; this is the value onLongClick reports.
     */
    private int mColor = Color.WHITE;

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMarkPaint.setStyle(Paint.Style.STROKE);
        mMarkPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setColorSelectedListener(ColorSelectedListener listener) {
        mListener = listener;
    }

    /**
     * The wheel picture, drawn behind the colour wheel and framing it.
     */
    public void setGradientView(int drawableRes) {
        mGradient = ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mCx = w / 2f;
        mCy = h / 2f;
        // Example: a 400×300 view gives radius 150 × 0.9 = 135, leaving 15 px between the rim and
        // the shorter edge.
        mRadius = Math.min(w, h) / 2f * 0.9f;
        Shader hue = new SweepGradient(mCx, mCy, HUES, null);
        // RadialGradient rejects a radius that is not positive, so a zero-sized view still gets a
        // radius of 1.
        Shader white = new RadialGradient(mCx, mCy, Math.max(mRadius, 1), Color.WHITE, Color.TRANSPARENT,
                Shader.TileMode.CLAMP);
        // SRC_OVER draws the white fade on top of the hues, so colours lighten toward the centre.
        mWheelPaint.setShader(new ComposeShader(hue, white, PorterDuff.Mode.SRC_OVER));
        mMarkX = mCx;
        mMarkY = mCy;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mGradient != null) {
            // Half the shorter side, so the picture is a square centred on the wheel that reaches
            // past the wheel's 0.9 radius.
            int half = Math.min(getWidth(), getHeight()) / 2;
            mGradient.setBounds((int) mCx - half, (int) mCy - half, (int) mCx + half, (int) mCy + half);
            mGradient.draw(canvas);
        }
        canvas.drawCircle(mCx, mCy, mRadius, mWheelPaint);
        mMarkPaint.setColor(Color.DKGRAY);
        canvas.drawCircle(mMarkX, mMarkY, mRadius / 12, mMarkPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                postDelayed(mLongPress, ViewConfiguration.getLongPressTimeout());
                pick(event.getX(), event.getY(), false);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Small jitter within the slop leaves the long press pending; only larger travel
                // cancels it.
                if (Math.hypot(event.getX() - mDownX, event.getY() - mDownY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    removeCallbacks(mLongPress);
                }
                pick(event.getX(), event.getY(), false);
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(mLongPress);
                pick(event.getX(), event.getY(), true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel reports nothing, so the last report the listener saw had finished=false.
                removeCallbacks(mLongPress);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Hue is the clockwise angle from 3 o'clock (as the sweep is drawn), saturation the distance
     * from the centre; points outside the wheel are moved onto its rim.
     */
    private void pick(float x, float y, boolean finished) {
        float dx = x - mCx;
        float dy = y - mCy;
        float distance = (float) Math.hypot(dx, dy);
        // Example: with radius 100, a touch at dx=200, dy=0 is scaled to (100, 0) with distance
        // 100, full saturation at hue 0.
        if (distance > mRadius) {
            dx = dx * mRadius / distance;
            dy = dy * mRadius / distance;
            distance = mRadius;
        }
        // Screen y grows downward, so atan2 gives clockwise angles; a point straight below the
        // centre gives 90°, halfway between the yellow and green stops.
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        // atan2 returns -180..180; a point straight above gives -90, shifted to 270.
        if (hue < 0) hue += 360;
        float saturation = mRadius > 0 ? distance / mRadius : 0;
        // Brightness is fixed at 1, so the wheel never reports darker colours.
        mColor = Color.HSVToColor(new float[]{hue, saturation, 1f});
        mMarkX = mCx + dx;
        mMarkY = mCy + dy;
        invalidate();
        // Called on down and on every move as well, not only on release.
        if (mListener != null) mListener.onColorSelected(mColor, finished);
    }

    /**
     * Runs on the UI thread through postDelayed, while the finger is still down.
     */
    private void onLongPress() {
        if (mListener != null) mListener.onLongClick(mColor);
    }

    public interface ColorSelectedListener {
        /**
         * @param finished false while the finger moves, true when it is lifted
         */
        void onColorSelected(int color, boolean finished);

        void onLongClick(int color);
    }
}
