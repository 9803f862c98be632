/*
 * Draws a ring, a progress arc over it and a centred text, all with one reused Paint whose style
 * and colour are reset before each part. Ring width and text size are 4 dp and 14 dp converted
 * with the screen density at construction. Each setter stores its value and calls invalidate so
 * the next onDraw shows it.
 */
package com.quavora.teacher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.quavora.teacher.R;

/**
 * A ring whose arc shows progress out of max, starting at the top and running clockwise, with a
 * text in its centre.
 */
public class RoundProgressBar extends View {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mOval = new RectF();
    private int mMax = 100;
    private int mProgress;
    private String mTextNum = "";
    private float mRingWidth;
    private int mRingColor;
    private int mProgressColor;
    private int mTextColor;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRingWidth = 4 * density;
        mPaint.setTextSize(14 * density);
        mRingColor = ContextCompat.getColor(context, R.color.grey_toolbar_color);
        mProgressColor = ContextCompat.getColor(context, R.color.app_main_color);
        mTextColor = ContextCompat.getColor(context, R.color.grey_text_color);
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setTextNum(String textNum) {
        mTextNum = textNum;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke is centred on the circle's path, so the radius is cut by half the ring width
        // to keep the ring inside the view: a 100 by 60 px view with an 8 px ring gives cx 50, cy
        // 30 and radius 26.
        float radius = Math.min(cx, cy) - mRingWidth / 2;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setColor(mRingColor);
        canvas.drawCircle(cx, cy, radius, mPaint);

        // A max of 0 (nothing to count) draws an empty ring.
        if (mMax > 0) {
            mPaint.setColor(mProgressColor);
            // Angle -90 is the top, as 0 is the right-hand side; progress 25 of 100 sweeps 360 ×
            // 25 / 100 = 90 degrees. The float factor keeps the division from truncating.
            canvas.drawArc(mOval, -90, 360f * mProgress / mMax, false, mPaint);
        }

        if (mTextNum != null) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mTextColor);
            float textWidth = mPaint.measureText(mTextNum);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Shifting by half of ascent plus descent, where ascent is negative, puts the text's
            // vertical middle on cy.
            canvas.drawText(mTextNum, cx - textWidth / 2, cy - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }
}
