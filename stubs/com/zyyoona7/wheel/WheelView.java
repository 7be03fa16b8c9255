// Stand-in for WheelView 2.x (com.zyyoona7.wheel), written from this app's caller: ModeFragment's
// mode picker (setSoundResource, setAutoFitTextSize, setSoundEffect, setData, setSelectedPosition,
// setOnItemSelectedListener).
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/** A vertical picker: items scroll past a centre line and the one left on it is the selection. */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private final float mTextSize;
    private final int mItemHeight;
    private final int mMinFlingVelocity;
    private final List<Object> mData = new ArrayList<>();
    /** Item i sits on the centre line when mOffsetY == i * mItemHeight. */
    private int mOffsetY;
    private int mCenterIndex;
    private boolean mAutoFitTextSize;
    private boolean mSoundEffect;
    private SoundPool mSoundPool;
    private int mSoundId;
    private VelocityTracker mVelocityTracker;
    private float mLastY;
    private boolean mUserScroll;
    private OnItemSelectedListener mOnItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        // The AttributeSet is not read in this stub, so the text is always 16sp, the item height
        // is 2.5 times that and five items show; the library takes these values from the view's
        // layout attributes instead.
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mItemHeight = (int) (mTextSize * 2.5f);
        mMinFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The sound played each time a new item passes the centre line (with setSoundEffect(true)). */
    public void setSoundResource(int rawResId) {
        if (mSoundPool == null) {
            mSoundPool = new SoundPool.Builder().setMaxStreams(1).build();
        }
        mSoundId = mSoundPool.load(getContext(), rawResId, 1);
    }

    public void setSoundEffect(boolean soundEffect) {
        mSoundEffect = soundEffect;
    }

    /** Shrinks an item's text when it is wider than the view. */
    public void setAutoFitTextSize(boolean autoFitTextSize) {
        mAutoFitTextSize = autoFitTextSize;
        invalidate();
    }

    /** Items are shown by their toString(). */
    public void setData(List<?> data) {
        mData.clear();
        mData.addAll(data);
        setOffset(mOffsetY);
        requestLayout();
    }

    /** Moves to the item without animation and without calling the listener. */
    public void setSelectedPosition(int position) {
        mScroller.forceFinished(true);
        mUserScroll = false;
        mOffsetY = Math.max(0, Math.min(position, mData.size() - 1)) * mItemHeight;
        mCenterIndex = mOffsetY / mItemHeight;
        invalidate();
    }

    /** Called on the main thread when a scroll by the user comes to rest on an item. */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.setTextSize(mTextSize);
        float textWidth = 0;
        for (Object item : mData) {
            textWidth = Math.max(textWidth, mPaint.measureText(String.valueOf(item)));
        }
        setMeasuredDimension(
                resolveSize((int) textWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        mPaint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mPaint);
        int first = Math.max(0, mOffsetY / mItemHeight - VISIBLE_ITEMS / 2 - 1);
        int last = Math.min(mData.size() - 1, mOffsetY / mItemHeight + VISIBLE_ITEMS / 2 + 1);
        for (int i = first; i <= last; i++) {
            String text = String.valueOf(mData.get(i));
            float y = centerY + i * mItemHeight - mOffsetY;
            float distance = Math.abs(y - centerY) / mItemHeight;
            mPaint.setTextSize(mTextSize);
            float textWidth = mPaint.measureText(text);
            if (mAutoFitTextSize && textWidth > available && available > 0) {
                mPaint.setTextSize(mTextSize * available / textWidth);
            }
            mPaint.setColor(distance < 0.5f ? 0xFF222222 : 0xFF8A8A8A);
            mPaint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance / (VISIBLE_ITEMS / 2 + 1))));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            canvas.drawText(text, centerX, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mUserScroll = false;
                mLastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                setOffset(mOffsetY + (int) (mLastY - event.getY()));
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getYVelocity();
                if (Math.abs(velocity) >= mMinFlingVelocity) {
                    mScroller.fling(0, mOffsetY, 0, -velocity, 0, 0, 0, maxOffset());
                    mScroller.setFinalY(snap(mScroller.getFinalY()));
                } else {
                    mScroller.startScroll(0, mOffsetY, 0, snap(mOffsetY) - mOffsetY, 250);
                }
                mUserScroll = true;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                postOnAnimation(this::scrollStep);
                break;
        }
        return true;
    }

    /** One animation frame of the settling scroll; frames, not draws, drive it. */
    private void scrollStep() {
        if (mScroller.computeScrollOffset()) {
            setOffset(mScroller.getCurrY());
            postOnAnimation(this::scrollStep);
        } else if (mUserScroll) {
            mUserScroll = false;
            if (mOnItemSelectedListener != null && !mData.isEmpty()) {
                mOnItemSelectedListener.onItemSelected(this, mData.get(mCenterIndex), mCenterIndex);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
    }

    private void setOffset(int offsetY) {
        mOffsetY = Math.max(0, Math.min(offsetY, maxOffset()));
        int index = Math.round((float) mOffsetY / mItemHeight);
        if (index != mCenterIndex) {
            mCenterIndex = index;
            if (mSoundEffect && mSoundPool != null && mSoundId != 0) {
                mSoundPool.play(mSoundId, 1f, 1f, 0, 0, 1f);
            }
        }
        invalidate();
    }

    private int maxOffset() {
        return Math.max(0, mData.size() - 1) * mItemHeight;
    }

    private int snap(int offsetY) {
        return Math.max(0, Math.min(Math.round((float) offsetY / mItemHeight) * mItemHeight, maxOffset()));
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelView wheelView, Object data, int position);
    }
}
