/*
 * Lays out a line chart: a white strip of legend checkboxes along the bottom, and a ChartView
 * child placed to the right of a column of y-axis labels. The layout itself paints the background,
 * five dashed grid lines and the axis values, scaled between the smallest and largest values found
 * in the DataNode list. setDataNodes works out that range, passes the nodes to ChartView and adds
 * the chart as a child, so it should run after this layout has been measured. setBottomStrList
 * names and reveals the checkboxes, and ticking one shows or hides the matching series in
 * ChartView.
 */
package com.melmemex.all.baselib.customView.chart;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.melmemex.all.baselib.R;
import com.melmemex.all.baselib.util.AppUtil;
import com.melmemex.all.baselib.util.DensityUtil;
import com.melmemex.all.baselib.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表控件
 */

public class ChartLayout extends ViewGroup {

    /**
     * Width in dp of the left column that holds the y-axis labels. The chart's left edge, the grid
     * lines and the label positions are all measured from it.
     */
    public float leftWordWidth = 41;
    List<DataNode> dataNodes;
    Paint baseLinePaint;
    Paint paint;
    /**
     * Chart width computed in the last onLayout. It stays 0 until the first layout pass.
     */
    int chartShorWidth;
    private LinearLayout bottomll;
    private ChartView chartView;
    private CheckBox checkBox, checkBox1, checkBox2, checkBox3;
    private List<CheckBox> checkBoxes = new ArrayList<>();

    //底部显示的曲线列表
    public List<String> bottomStrList = new ArrayList<>();
    /**
     * Height in dp of the checkbox strip. It is taken off the bottom of the chart area in
     * onLayout, onDraw and setDataNodes.
     */
    public float bottomllHeight = 43;

    public float defaultChartView=164;

    /**
     * The range shown on the y axis. It starts at 0..100 and is replaced from the data in
     * setDataNodes.
     */
    public double maxValue = 100;
    public double minValue = 0;

    public ChartLayout(Context context) {
        super(context);
        init();
    }

    public ChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ChartLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init() {
        // Needed so that onDraw runs for this ViewGroup, which paints the grid and axis labels
        // itself.
        setWillNotDraw(false);

        ViewGroup.LayoutParams params;
        bottomll = new LinearLayout(getContext());
        bottomll.setBackgroundColor(Color.WHITE);
        bottomll.setOrientation(LinearLayout.HORIZONTAL);
        bottomll.setGravity(Gravity.CENTER_VERTICAL);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), bottomllHeight));
        // The checkbox strip is added first. chartView only becomes a child later, in
        // setDataNodes.
        addView(bottomll, params);
        chartView = new ChartView(getContext());

        if (chartView.getParent() != null) {
            ViewGroup parent = (ViewGroup) chartView.getParent();
            parent.removeView(chartView);
        }


        postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 100);


        // The checkboxes are created ticked and then hidden until setBottomStrList gives them
        // text.
        setCheckboxs();
        setCheckboxGone();
        initPaint();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i("Perfct", "onConfigurationChanged: height=" + getMeasuredHeight());
    }

    private void setCheckboxs() {
        checkBox = new CheckBox(getContext());
        checkBox1 = new CheckBox(getContext());
        checkBox2 = new CheckBox(getContext());
        checkBox3 = new CheckBox(getContext());
        checkBox.setButtonDrawable(R.drawable.economic_cbk);
        checkBox1.setButtonDrawable(R.drawable.economic_cbk1);
        checkBox2.setButtonDrawable(R.drawable.economic_cbk2);
        checkBox3.setButtonDrawable(R.drawable.economic_cbk3);

        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        checkBox1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        checkBox2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        checkBox3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = DensityUtil.dip2px(getContext(), 10);
        params1.leftMargin = DensityUtil.dip2px(getContext(), 10);
        params2.leftMargin = DensityUtil.dip2px(getContext(), 10);
        params3.leftMargin = DensityUtil.dip2px(getContext(), 10);
        bottomll.addView(checkBox, params);
        bottomll.addView(checkBox1, params1);
        bottomll.addView(checkBox2, params2);
        bottomll.addView(checkBox3, params3);

        checkBoxes.add(checkBox);
        checkBoxes.add(checkBox1);
        checkBoxes.add(checkBox2);
        checkBoxes.add(checkBox3);
        for (int i = 0; i < checkBoxes.size(); i++) {
            // Each checkbox is tied to one series by its position: box i toggles series i in
            // chartView.
            final int finalI = i;
            checkBoxes.get(i).setChecked(true);
            checkBoxes.get(i).setPadding(DensityUtil.dip2px(getContext(), 5), 0, 0, 0);
            checkBoxes.get(i).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    chartView.setShowData(finalI, isChecked);
                }
            });
        }

    }

    public void initPaint() {
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(DensityUtil.sp2px(getContext(), 11));
        paint.setColor(Color.parseColor("#666666"));
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // 抗锯齿
        paint.setAntiAlias(true);

        paint.setDither(true);

        // Copies the text paint's anti-alias, dither, join and cap settings, then turns it into a
        // thin grey dashed stroke with 1 dp dashes and 1 dp gaps.
        baseLinePaint = new Paint(paint);
        baseLinePaint.setStyle(Paint.Style.STROKE);
        baseLinePaint.setColor(Color.parseColor("#c2c2c2"));
        baseLinePaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 0.5f));
        baseLinePaint.setPathEffect(new DashPathEffect(new float[]{
                DensityUtil.dip2px(getContext(), 1),
                DensityUtil.dip2px(getContext(), 1)}, 0));
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list because of get(0).
     */
    public void setDataNodes(List<DataNode> dataNodeList) {
        this.dataNodes = dataNodeList;
        // The seeds look swapped, but the loop also visits the first node, so they are
        // overwritten. For example, nodes (min 2, max 10) and (min 5, max 20) start with min = 10
        // and max = 2. The first node sets max = 10 and min = 2, the second sets max = 20, and the
        // result is 2..20.
        minValue = dataNodes.get(0).getMaxValue();
        maxValue = dataNodes.get(0).getMinValue();
        for (DataNode node : dataNodes) {
            if (node.getMaxValue() > maxValue) {
                maxValue = node.getMaxValue();
            }
            if (node.getMinValue() < minValue) {
                minValue = node.getMinValue();
            }

        }
        chartView.setDataNodes(dataNodes);
        // Removing chartView before adding it again keeps repeated calls from stacking duplicate
        // children.
        removeView(chartView);
        LayoutParams params;
        // In landscape the chart is as wide as its content. In portrait it is the width onLayout
        // gives it: the screen width less the label column and the 15 dp margin. Its height is the
        // measured height minus the bottom strip, so it is only meaningful after measurement.
        if (AppUtil.isLand(getContext())) {
            params = new LayoutParams((int) chartView.getTotalWidth(), getMeasuredHeight() - DensityUtil.dip2px(getContext(), bottomllHeight));
            addView(chartView, params);
        }else {
            params = new LayoutParams(showWidth(), getMeasuredHeight() - DensityUtil.dip2px(getContext(), bottomllHeight));
            addView(chartView, params);
        }

    }

    /**
     * Hides all four checkboxes so that only the ones setBottomStrList names again become visible.
     */
    private void setCheckboxGone() {
        for (int i = 0; i < checkBoxes.size(); i++) {
            checkBoxes.get(i).setVisibility(GONE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int w = getMeasuredWidth();
        int hight = getMeasuredHeight();
        Log.i("Perfect", "onLayout: getChildCount" + getChildCount());

        // The checkbox strip fills the bottom bottomllHeight dp of this view.
        bottomll.layout(0, hight - DensityUtil.dip2px(getContext(), bottomllHeight), r, hight);

        chartShorWidth = showWidth();

        // The chart's horizontal bounds come from the screen width rather than this view's width:
        // from leftWordWidth dp to 15 dp short of the screen's right edge, and from the top down
        // to the strip.
        chartView.layout(DensityUtil.dip2px(getContext(), leftWordWidth), 0, DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 15), hight - DensityUtil.dip2px(getContext(), bottomllHeight));
    }

    /**
     * Screen width less the 15 dp right margin and the label column. On a 360 dp wide screen that
     * gives 360 - 15 - 41 = 304 dp.
     */
    private int showWidth() {
        return DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 15)
                - DensityUtil.dip2px(getContext(), leftWordWidth);
    }

    public int getChartShowWidth() {
        return chartShorWidth;
    }


    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Children are measured against this view's own specs before its size is worked out.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // Fallback size is 174 dp wide and 43 + 164 = 207 dp tall. An AT_MOST width or height is
        // clamped to the limit.
        int TARGET_WIDTH = DensityUtil.dip2px(getContext(), 174f);
        int TARGET_HEIGHT = DensityUtil.dip2px(getContext(), bottomllHeight+defaultChartView);
        int width;
        int height;

        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(TARGET_WIDTH, widthSize);
        } else {
            width = TARGET_WIDTH;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(TARGET_HEIGHT, heightSize);
        } else {
            height = TARGET_HEIGHT;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor("#fafafa"));

        drawLine(canvas);
        drawNodeValue(canvas);
    }

    /**
     * Grid area runs from 9 dp at the top to 29 dp plus the strip height above the bottom, and is
     * split into four equal gaps. At a 207 dp height the bottom line sits at 207 - 29 - 43 = 135
     * dp, the gap is (135 - 9) / 4 = 31.5 dp, and the five lines fall at 9, 40.5, 72, 103.5 and
     * 135 dp.
     */
    private void drawLine(Canvas canvas) {

        float startLineX = DensityUtil.dip2px(getContext(), leftWordWidth);
        float stopLineX = getMeasuredWidth() - DensityUtil.dip2px(getContext(), 15);
        float startLineY = DensityUtil.dip2px(getContext(), 9);
        float bottomLineY = getMeasuredHeight() - DensityUtil.dip2px(getContext(), 29) - DensityUtil.dip2px(getContext(), bottomllHeight);
        float offetY = (bottomLineY - startLineY) / 4;


        Path path = new Path();
        for (int i = 0; i < 5; i++) {
            path.moveTo(startLineX, offetY * i + startLineY);
            path.lineTo(stopLineX, offetY * i + startLineY);
        }
        canvas.drawPath(path, baseLinePaint);

    }

    /**
     * 绘制y坐标的值
     *
     * @param canvas
     */
    private void drawNodeValue(Canvas canvas) {


        float startLineY = DensityUtil.dip2px(getContext(), 9);
        float bottomLineY = getMeasuredHeight() - DensityUtil.dip2px(getContext(), 29) - DensityUtil.dip2px(getContext(), bottomllHeight);
        // The labels are right-aligned 6 dp to the left of the grid's starting x.
        float endTextX = DensityUtil.dip2px(getContext(), leftWordWidth - 6);
        float offetY = (bottomLineY - startLineY) / 4;
        double offsetValue = (maxValue - minValue) / 4;


        for (int i = 0; i < 5; i++) {
            String values = "" + NumberUtil.removeZero(maxValue - i * offsetValue);
            Rect rect = new Rect();
            paint.getTextBounds(values, 0, values.length(), rect);
            // Shifting the baseline down by half the text height roughly centres each label on its
            // grid line.
            canvas.drawText(NumberUtil.removeZero(maxValue - i * offsetValue) + "", endTextX - rect.width(), offetY * i + startLineY + rect.height() / 2, paint);
        }


    }

    /**
     * Only four checkboxes exist, so a list longer than four throws IndexOutOfBoundsException. The
     * boxes past the list's length stay hidden.
     */
    public void setBottomStrList(List<String> strList) {
        bottomStrList.clear();
        bottomStrList.addAll(strList);
        setCheckboxGone();
        for (int i = 0; i < strList.size(); i++) {
            checkBoxes.get(i).setText(bottomStrList.get(i));
            checkBoxes.get(i).setVisibility(VISIBLE);
        }

    }

    /**
     * The touch listener is forwarded to the inner chartView, so touches on the label column or
     * the checkbox strip do not reach it.
     */
    public void setTouchListener(ChartView.OnTouchListener onTouchListener) {
        chartView.setOnTouchListener(onTouchListener);
    }
}
