/*
 * Keeps one current index into a WheelAdapter and draws rows around it, each mItemHeight pixels
 * tall. A drag shifts the rows by mScrollOffset pixels and, each time the shift reaches a whole
 * row, moves the current index through setCurrentItem, which wraps or clamps it. On release a
 * shift of more than half a row snaps to the neighbouring item. Measure and draw read the adapter
 * each time, and setAdapter requests both.
 */
package com.quavora.teacher.view.datepick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quavora.teacher.R;
import com.quavora.teacher.util.StringUtils;

/**
 * A vertical wheel: draws visibleItems rows of text with the current item in the middle. A
 * vertical drag turns it by whole items (wrapping when cyclic, stopping at the ends otherwise).
 */
public class WheelView extends View {
    private static final int TEXT_SIZE_DP = 18;
    private static final int LABEL_GAP_DP = 6;

    /**
     * Rows drawn; read at measure and draw time, so it may be set after setAdapter.
     */
    public int visibleItems = 5;

    private WheelAdapter mAdapter;
    private int mCurrentItem;
    private boolean isCyclic;
    private String mLabel;

    private Paint mItemPaint;
    private Paint mValuePaint;
    private Paint mLabelPaint;
    private Paint mLinePaint;
    private int mItemHeight;
    private int mLabelGap;

    private float mLastY;
    /**
     * Pixels the rows are shifted by during a drag, always less than one item.
     */
    private int mScrollOffset;


    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        float textSize = TEXT_SIZE_DP * density;
        // Rows are 2.2 text sizes tall: at density 2 the text is 36 px and a row is (int) 79.2 =
        // 79 px.
        mItemHeight = (int) (textSize * 2.2f);
        mLabelGap = (int) (LABEL_GAP_DP * density);

        mItemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mItemPaint.setTextSize(textSize);
        mItemPaint.setTextAlign(Paint.Align.CENTER);
        mItemPaint.setColor(ContextCompat.getColor(context, R.color.grey_text_color2));

        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setTextSize(textSize);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setColor(ContextCompat.getColor(context, R.color.black));

        mLabelPaint = new Paint(mValuePaint);
        mLabelPaint.setTextAlign(Paint.Align.LEFT);

        mLinePaint = new Paint();
        mLinePaint.setColor(ContextCompat.getColor(context, R.color.grey_text_color2));
        mLinePaint.setStrokeWidth(density);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        int count = getItemsCount();
        if (mCurrentItem >= count) {
            // The current item is pulled into the new range: index 30 with 28 new items becomes
            // 27, and an empty adapter gives 0.
            mCurrentItem = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    /**
     * Out-of-range indexes wrap when cyclic and are clamped otherwise.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (isCyclic) {
            // Adding count before the second modulo makes negative indexes wrap: with 12 items, -1
            // becomes ((-1 % 12) + 12) % 12 = 11 and 13 becomes 1.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        if (index != mCurrentItem) {
            mCurrentItem = index;
            invalidate();
        }
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
        invalidate();
    }

    /**
     * Text drawn to the right of the current item, e.g. a unit.
     */
    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxLength = mAdapter == null ? 0 : mAdapter.getMaximumLength();
        // Width is the text size times the longest item's character count plus two, treating the
        // text size as a per-character width with a margin.
        int width = (int) (mValuePaint.getTextSize() * (maxLength + 2));
        if (StringUtils.notEmpty(mLabel)) {
            // The label's width and gap are added on both sides, since the value is drawn at the
            // centre and the label only to its right; this leaves the label room without moving
            // the value off centre.
            width += 2 * (mLabelGap + (int) mLabelPaint.measureText(mLabel));
        }
        width += getPaddingLeft() + getPaddingRight();
        int height = visibleItems * mItemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;

        // Lines above and below the current item.
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);

        int count = getItemsCount();
        // The separator lines are drawn even when there are no items.
        if (count == 0) {
            return;
        }
        // One extra row on each side shows the row sliding in during a drag.
        int half = visibleItems / 2 + 1;
        // With 5 visible items half is 3, so rows -3 to 3 are drawn, seven in all; rows past the
        // view's edges fall outside the canvas.
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (isCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                // A non-cyclic wheel leaves rows before the first or after the last item empty.
                continue;
            }
            String text = mAdapter.getItem(index);
            if (text == null) {
                continue;
            }
            Paint paint = i == 0 ? mValuePaint : mItemPaint;
            float rowCenter = centerY + i * mItemHeight + mScrollOffset;
            // Half the sum of descent and ascent, which is negative, lowers the baseline so the
            // text's middle sits on the row centre.
            canvas.drawText(text, centerX, rowCenter - (paint.descent() + paint.ascent()) / 2, paint);

            if (i == 0 && StringUtils.notEmpty(mLabel)) {
                float labelX = centerX + paint.measureText(text) / 2 + mLabelGap;
                canvas.drawText(mLabel, labelX, rowCenter - (mLabelPaint.descent() + mLabelPaint.ascent()) / 2, mLabelPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getItemsCount();
        if (!isEnabled() || count == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag once it starts
                    // here.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                mScrollOffset = (int) (event.getY() - mLastY);
                // Dragging down by one item height shows the previous item.
                int steps = mScrollOffset / mItemHeight;
                // Integer division truncates toward zero: with 79 px rows a 170 px drag down gives
                // 2 steps, moving the current item back 2, advancing mLastY by 158 and leaving an
                // offset of 12.
                if (steps != 0) {
                    setCurrentItem(mCurrentItem - steps);
                    mLastY += steps * mItemHeight;
                    mScrollOffset -= steps * mItemHeight;
                }
                // A clamped wheel does not slide past its first or last item.
                if (!isCyclic && ((mCurrentItem == 0 && mScrollOffset > 0)
                        || (mCurrentItem == count - 1 && mScrollOffset < 0))) {
                    mScrollOffset = 0;
                    // Resetting mLastY to the finger means the drag must reverse before the wheel
                    // moves off the end.
                    mLastY = event.getY();
                }
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A part-turned row snaps to the nearer item.
                if (Math.abs(mScrollOffset) > mItemHeight / 2) {
                    // Beyond half a row, a downward shift selects the previous item and an upward
                    // one the next; setCurrentItem wraps or clamps the result.
                    setCurrentItem(mCurrentItem - (mScrollOffset > 0 ? 1 : -1));
                }
                mScrollOffset = 0;
                invalidate();
                break;
        }
        // Returning true keeps the rest of the gesture's move and up events coming to this view.
        return true;
    }
}
