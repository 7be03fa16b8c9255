/*
 * Items are drawn relative to mSelectedIndex, shifted by the drag offset mScrollY, with a row
 * height of one fifth of the view height. Moves change the offset by the finger's travel, kept
 * between the first and last items. Up or cancel rounds the offset to whole rows and calls
 * setSeletion, which clears the offset, then reports the result. setItems leaves mSelectedIndex as
 * it is.
 */
package net.torvelin.lightcontrol.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker showing five rows, the middle one being the selection between two lines.
 * Dragging scrolls the items; on release the wheel settles on the nearest item and reports it.
 */
public class WheelView extends View {

    private static final int VISIBLE_ROWS = 5;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final List<String> mItems = new ArrayList<>();
    private OnWheelViewListener mListener;
    /**
     * Index shown in the middle row; setSeletion stores it without range checks.
     */
    private int mSelectedIndex;
    /**
     * Pixel drag offset from the selected row; positive values bring later items toward the
     * middle.
     */
    private float mScrollY;
    private float mLastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(18 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.GRAY);
        mLinePaint.setStrokeWidth(density);
    }

    public void setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        invalidate();
    }

    /**
     * Shows the item at index in the middle row without reporting it.
     */
    public void setSeletion(int index) {
        mSelectedIndex = index;
        mScrollY = 0;
        invalidate();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 200 dp wide with five rows of 40 dp each.
        setMeasuredDimension(resolveSize((int) (200 * density), widthMeasureSpec),
                resolveSize((int) (VISIBLE_ROWS * 40 * density), heightMeasureSpec));
    }

    private float rowHeight() {
        return getHeight() / (float) VISIBLE_ROWS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float middle = getHeight() / 2f;
        canvas.drawLine(0, middle - row / 2, getWidth(), middle - row / 2, mLinePaint);
        canvas.drawLine(0, middle + row / 2, getWidth(), middle + row / 2, mLinePaint);
        // ascent is negative, so this offset centres the text vertically on y.
        float textOffset = -(mTextPaint.ascent() + mTextPaint.descent()) / 2;
        for (int i = 0; i < mItems.size(); i++) {
            // Example: with height 200 (row 40, middle 100), selected index 2 and offset 10, item
            // 3 is drawn at 100 + 40 − 10 = 130.
            float y = middle + (i - mSelectedIndex) * row - mScrollY;
            if (y < -row || y > getHeight() + row) continue;
            // An item is black only within half a row of the middle.
            mTextPaint.setColor(Math.abs(y - middle) < row / 2 ? Color.BLACK : Color.GRAY);
            canvas.drawText(mItems.get(i), getWidth() / 2f, y + textOffset, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Scrolling stops at the first and last items.
                float row = rowHeight();
                // Absolute scroll position in pixels; moving the finger up increases it.
                float offset = mSelectedIndex * row + mScrollY + mLastY - event.getY();
                // The range is 0..(n − 1) rows; an empty list pins the position at 0.
                offset = Math.max(0, Math.min((mItems.size() - 1) * row, offset));
                mScrollY = offset - mSelectedIndex * row;
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mItems.isEmpty()) return true;
                // Example: with row 40, selected index 2 and offset 50, round(1.25) = 1 gives
                // index 3.
                int index = mSelectedIndex + Math.round(mScrollY / rowHeight());
                setSeletion(Math.max(0, Math.min(mItems.size() - 1, index)));
                // Reports even when the wheel settles on the same item.
                if (mListener != null) mListener.onSelected(mSelectedIndex, mItems.get(mSelectedIndex));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Receives the index and item the wheel settled on. A class, not an interface, so that
     * subclasses may call super.onSelected.
     */
    public static class OnWheelViewListener {
        /**
         * Does nothing by default; subclasses override it.
         */
        public void onSelected(int selectedIndex, String item) {
        }
    }
}
