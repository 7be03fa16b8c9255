package net.torvelin.lightcontrol.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * On/off switch: a rounded track, green when checked and grey when not, with the white thumb on
 * the right or left. A tap toggles it and CompoundButton reports the change.
 */
public class SwitchButton extends CompoundButton {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        // A tap toggles through setChecked, so this redraw covers taps as well as calls from code.
        super.setChecked(checked);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default is 48x28 dp; an exact spec overrides it and an AT_MOST spec caps it.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Half the height is the radius, so the track ends are semicircles. The thumb is 80% of
        // it.
        float radius = h / 2f;
        mPaint.setColor(isChecked() ? Color.rgb(0x4C, 0xD9, 0x64) : Color.LTGRAY);
        canvas.drawRoundRect(0, 0, w, h, radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        // The thumb centre sits one radius in from the right edge when checked and from the left
        // when not.
        canvas.drawCircle(isChecked() ? w - radius : radius, radius, radius * 0.8f, mPaint);
    }
}
