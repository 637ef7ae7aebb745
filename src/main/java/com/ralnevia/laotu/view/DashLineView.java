/*
 * Draws one horizontal dashed line across the full width of the view at its vertical middle.
 */
package com.ralnevia.laotu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.ralnevia.laotu.R;

/**
 * 虚线View
 */
public class DashLineView extends View{
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Path mPath;

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 设置画笔颜色
        mPaint.setColor(getResources().getColor(R.color.color_909090));
        // 设置画笔模式为描边
        mPaint.setStyle(Paint.Style.STROKE);
        // 设置画笔粗细
        mPaint.setStrokeWidth(20);

        // 设置虚线效果 前15像素显示，间隔5像素
        mPaint.setPathEffect(new DashPathEffect(new float[]{15, 5}, 0));

        mPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a height of 30 puts the line at 15, so the stroke covers 5 to 25.
        int baseLine = getHeight() / 2;
        // The path is reset on each draw so segments do not pile up and a changed width is picked
        // up.
        mPath.reset();
        mPath.moveTo(0, baseLine);
        mPath.lineTo(getWidth(), baseLine);

        canvas.drawPath(mPath, mPaint);
    }
}
