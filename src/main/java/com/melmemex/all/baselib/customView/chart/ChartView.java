/*
 * Draws up to four line series from a list of DataNode objects, with key labels along the bottom
 * and a vertical touch marker. setDataNodes stores the list and the overall y range; onDraw then
 * draws keys and lines, picking a portrait or landscape x layout from AppUtil.isLand on every
 * pass. Portrait spreads nodes evenly over the measured width and labels at most the first, middle
 * and last keys, while landscape sets every label side by side from dataOffsetX, which horizontal
 * drags change. Touches store touchX, and the next draw pass both paints the marker and reports
 * matching nodes to the OnTouchListener.
 */
package com.melmemex.all.baselib.customView.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.melmemex.all.baselib.util.AppUtil;
import com.melmemex.all.baselib.util.DensityUtil;
import com.melmemex.all.baselib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class ChartView extends View {
    /**
     * Y range shared by every series; setDataNodes sets them to the largest getMaxValue and
     * smallest getMinValue over the nodes, and each point is placed by its distance below
     * maxValue. Until then the range is 0 to 100.
     */
    public double maxValue = 100;
    public double minValue = 0;
    private PaintFlagsDrawFilter pfd;
    Paint paint;
    Paint linePaint;
    /**
     * Series colors, filled in init: entry 0 draws value, 1 value1, 2 value2 and 3 value3, and
     * entry 0 also colors the touch marker.
     */
    List<Integer> colors = new ArrayList<>();
    private List<DataNode> dataNodes = new ArrayList<>();
    /**
     * X of the touch marker in view pixels; 0 means no touch, which hides the marker and stops
     * node reporting.
     */
    float touchX;
    float downX;
    Paint touchPaint;
    /**
     * Visibility of the series drawn from value, value2, value3 and value1 respectively, switched
     * by setShowData indices 0, 2, 3 and 1.
     */
    boolean isShowData = true;
    boolean isShowData2 = true;
    boolean isShowData3 = true;
    boolean isShowData1 = true;

    /**
     * X of the previous touch event, so each MOVE scrolls by the distance since the last event
     * rather than since the press.
     */
    float mOldX;
    DataNode touchNode;
    private OnTouchListener onTouchListener;
    /**
     * Horizontal shift of the landscape layout in pixels, shared by key and value drawing;
     * onTouchEvent keeps it at or below 0 and no further left than the data's total width allows.
     */
    float dataOffsetX;

    public ChartView(Context context) {
        super(context);
        init();
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Stores the list itself, so later changes to it show on the next redraw. The list must hold
     * at least one node, since get(0) throws on an empty list. Seeding minValue with node 0's
     * maximum and maxValue with its minimum still gives the true extremes, because the loop visits
     * node 0 as well: ranges 2 to 8 and 5 to 12 give minValue 2 and maxValue 12.
     */
    public void setDataNodes(List<DataNode> dataNodes) {
        this.dataNodes = dataNodes;
        minValue = dataNodes.get(0).getMaxValue();
        maxValue = dataNodes.get(0).getMinValue();
        for (DataNode dataNode : dataNodes) {
            if (dataNode.getMaxValue() > maxValue) {
                maxValue = dataNode.getMaxValue();
            }
            if (dataNode.getMinValue() < minValue) {
                minValue = dataNode.getMinValue();
            }
        }
        invalidate();
    }

    /**
     * Run by every constructor. colors must be filled before the paints, because linePaint and
     * touchPaint take colors.get(0). paint draws the key text in 11sp grey; linePaint strokes the
     * series and has its color changed per series during drawing.
     */
    public void init() {
        pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG);
        colors.add(Color.parseColor("#fe1e1e"));
        colors.add(Color.parseColor("#119f86"));
        colors.add(Color.parseColor("#13a7ea"));
        colors.add(Color.parseColor("#edce3b"));
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(DensityUtil.sp2px(getContext(), 11));
        paint.setColor(Color.parseColor("#666666"));
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true); // 画笔为抗锯齿
        paint.setDither(true); // 设置抖动

        linePaint = new Paint();
        linePaint.setAntiAlias(true); // 画笔为抗锯齿
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // Rounds each polyline corner with a 5-pixel radius so joins between node points look
        // smooth.
        CornerPathEffect cornerPathEffect = new CornerPathEffect(5);
        linePaint.setPathEffect(cornerPathEffect);
        linePaint.setDither(true); // 设置抖动
        linePaint.setColor(colors.get(0));
        linePaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1.2f));

        // Copies linePaint's style, cap, join and corner effect, then uses a thinner 1dp stroke
        // for the marker line.
        touchPaint = new Paint(linePaint);
        touchPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1));
        touchPaint.setColor(colors.get(0));
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //AT_MOST父部件分配给一个最大值，(即给他的size)，子部件可以是测量的size中的任不意大小值。
        //EXACTLY父部件已经确定了子部件的确切的size。子部件将被确定到这些边界中，而不考虑他们自己想要多大的尺寸。
        //UNSPECIFIED父部件对子部件没有任何限制，子部件可以是它想要的任何大小(即给他我想给的大小)。

        int width = 0;
        int height = 0;
        int defaultWidth = DensityUtil.dip2px(getContext(), 300);
        int defaultHeight = DensityUtil.dip2px(getContext(), 159);
        // Width follows the same rule as the height below, with a 300dp default.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(defaultWidth, widthSize);
        } else {
            width = defaultWidth;
        }
        Log.i("Perfect", "onMeasure: width=" + width);
        // Height uses heightSize when EXACTLY, caps the 159dp default at the limit when AT_MOST,
        // and otherwise uses the default.
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
            Log.i("Perfect", "onMeasure: EXACTLY");
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(defaultHeight, heightSize);
            Log.i("Perfect", "onMeasure: AT_MOST");
        } else {
            height = defaultHeight;
            Log.i("Perfect", "onMeasure: UNSPECIT");
        }
        Log.i("Perfect", "onMeasure: Height=" + height);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Keys are drawn before values, so the series lines and touch marker paint over the
        // labels.
        canvas.setDrawFilter(pfd); // 抗锯齿及位图过滤
        drawKey(canvas);
        drawValue(canvas);
    }

    private void drawKey(Canvas canvas) {
        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();
        // Orientation is read on each draw, and keys and values must use the same layout so labels
        // line up with their points.
        if (AppUtil.isLand(getContext())) {
            drawLandKey(canvas, viewWidth, viewHeight);
        } else {
            drawPortraitKey(canvas, viewWidth, viewHeight);
        }
    }

    private void drawPortraitKey(Canvas canvas, int viewWidth, int viewHeight) {
        String startKeyStr = "";
        // Nothing is drawn unless TextUtil.isValidate accepts the list.
        if (TextUtil.isValidate(dataNodes)) {
            startKeyStr = dataNodes.get(0).key;
            // The end key is right-aligned and the middle key, at index size/2 (4 nodes give
            // index 2), is centred under its point. The start key is left-aligned. Every baseline
            // sits 8dp above the bottom.
            if (dataNodes.size() >= 2) {
                String endKeyString = dataNodes.get(dataNodes.size() - 1).key;
                Rect rect = new Rect();
                paint.getTextBounds(endKeyString, 0, endKeyString.length(), rect);
                canvas.drawText(endKeyString, viewWidth - rect.width(), viewHeight - DensityUtil.dip2px(getContext(), 8), paint);
            }
            if (dataNodes.size() >= 3) {
                String midKeyString = dataNodes.get(dataNodes.size() / 2).key;
                Rect rect = new Rect();
                paint.getTextBounds(midKeyString, 0, midKeyString.length(), rect);
                float midX = (float) viewWidth * (dataNodes.size() / 2) / (dataNodes.size() - 1);
                canvas.drawText(midKeyString, midX - rect.width() / 2, viewHeight - DensityUtil.dip2px(getContext(), 8), paint);
            }

            Rect rect = new Rect();
            paint.getTextBounds(startKeyStr, 0, startKeyStr.length(), rect);
            // The start key is left-aligned at x 0, matching the first point in drawPortraitValue.
            canvas.drawText(startKeyStr, 0, viewHeight - DensityUtil.dip2px(getContext(), 8), paint);
        }
    }

    /**
     * Sets each key at the running offsetX, then advances by that key's text width plus a 10dp
     * gap. drawLandValue and getTotalWidth step the same way, so each line point sits at the
     * centre of its label. With dataOffsetX -50 and labels 40px wide plus a 30px gap, keys start
     * at -50, 20 and 90.
     */
    private void drawLandKey(Canvas canvas, int viewWidth, int viewHeight) {
        int offsetX = (int) dataOffsetX;
        for (int i = 0; i < dataNodes.size(); i++) {
            String startKeyStr = dataNodes.get(i).key;
            Rect rect = new Rect();
            paint.getTextBounds(startKeyStr, 0, startKeyStr.length(), rect);
            // Once a label would start past the canvas width, the rest are skipped. Labels
            // starting more than 300px left of the edge are not drawn but still advance offsetX,
            // so later ones keep their positions.
            if (offsetX > canvas.getWidth()) {
                break;
            }
            if (offsetX >= -300) {
                canvas.drawText(startKeyStr, offsetX, viewHeight - DensityUtil.dip2px(getContext(), 8), paint);
            }
            offsetX += rect.width() + DensityUtil.dip2px(getContext(), 10);
        }
    }

    /**
     * Points start 9dp below the top and span showHeight, which leaves 9dp plus 29dp for the top
     * gap and the key row. A value maps to y = |value - maxValue| / range * showHeight + paddingY;
     * with range 0 to 100, showHeight 200 and a value of 25, y is 150 plus the padding, so larger
     * values sit higher.
     */
    private void drawValue(Canvas canvas) {
        float viewWidth = getMeasuredWidth();
        float viewHeight = getMeasuredHeight();
        float paddingY = DensityUtil.dip2px(getContext(), 9);
        float showHeight = viewHeight - DensityUtil.dip2px(getContext(), 29) - DensityUtil.dip2px(getContext(), 9);
        double valueRange = maxValue - minValue;
        // All values equal gives a zero range; using 1 avoids dividing by zero and puts every
        // point on the top line, since each distance from maxValue is 0.
        if (valueRange == 0) {
            valueRange = 1;
        }
        if (AppUtil.isLand(getContext())) {
            drawLandValue(canvas, viewWidth, viewHeight, paddingY, showHeight, valueRange);
        } else {
            drawPortraitValue(canvas, viewWidth, viewHeight, paddingY, showHeight, valueRange);
        }

    }

    /**
     * Width of the landscape layout: each key's text width plus a 10dp gap, without the gap after
     * the last key. Three 40px keys with 30px gaps give 120 + 90 - 30 = 180. onTouchEvent compares
     * this with the shown width to limit scrolling; a list TextUtil.isValidate rejects gives 0.
     */
    public float getTotalWidth() {
        float totalWidth = 0;
        if (TextUtil.isValidate(dataNodes)) {
            for (int i = 0; i < dataNodes.size(); i++) {
                String startKeyStr = dataNodes.get(i).key;
                Rect rect = new Rect();
                paint.getTextBounds(startKeyStr, 0, startKeyStr.length(), rect);
                DataNode dataNode = dataNodes.get(i);
                double v = Math.abs(dataNode.value - maxValue);
                totalWidth += rect.width() + DensityUtil.dip2px(getContext(), 10);
            }
            totalWidth -= DensityUtil.dip2px(getContext(), 10);
        }
        return totalWidth;
    }

    /**
     * Draws each visible series along the same x positions as drawLandKey, a point at the centre
     * of each key's label. All four loops restart from dataOffsetX, so every series gets identical
     * x values.
     */
    private void drawLandValue(Canvas canvas, float viewWidth, float viewHeight, float paddingY, float showHeight, double valueRange) {
        Log.i("Perfect", "drawLandValue:canvas.width=" + canvas.getWidth());
        Log.i("Perfect", "drawLandValue:View.width=" + getMeasuredWidth());
        if (TextUtil.isValidate(dataNodes)) {
            Path path = new Path();
            boolean isFirstPoint = true;
            // The first series path is built while a touch is active even when hidden, so node
            // reporting still runs; it is only stroked if isShowData is set.
            if (isShowData || touchX > 0) {
                linePaint.setColor(colors.get(0));
                isFirstPoint = true;
                path.reset();
                float offsetX = dataOffsetX;
                for (int i = 0; i < dataNodes.size(); i++) {
                    String startKeyStr = dataNodes.get(i).key;
                    Rect rect = new Rect();
                    paint.getTextBounds(startKeyStr, 0, startKeyStr.length(), rect);
                    DataNode dataNode = dataNodes.get(i);
                    double v = Math.abs(dataNode.value - maxValue);
                    float y = (float) (v / valueRange * showHeight);
                    // Points whose label starts more than 300px left are left out of the path. The
                    // first kept point moves the path start; each later one adds a segment, and
                    // the loop stops at the first later label starting past the canvas width,
                    // before adding it.
                    if (offsetX >= -300) {
                        if (isFirstPoint) {
                            isFirstPoint = false;
                            path.moveTo(rect.width() / 2 + offsetX, y + paddingY);
                        } else {
                            if (offsetX > canvas.getWidth()) {
                                break;
                            }
                            path.lineTo(rect.width() / 2 + offsetX, y + paddingY);
                        }
                    }
                    // Fires for every node whose point is at or left of touchX, in order, so the
                    // listener's last call in a pass is the rightmost such node before the loop
                    // stops. Nodes left out of the path for being far left still count.
                    if (touchX >= rect.width() / 2 + offsetX && touchX > 0) {
                        if (onTouchListener != null) {
                            onTouchListener.onTouchNode(dataNode, true);
                        }
                    }
                    offsetX += rect.width() + DensityUtil.dip2px(getContext(), 10);
                }
                Log.i("Perfect", "drawLandValue: offsext=" + offsetX);
                if (isShowData) {
                    canvas.drawPath(path, linePaint);
                }
            }
            // Series value1, value2 and value3 repeat the same layout with their own colors and no
            // node reporting.
            if (isShowData1) {
                linePaint.setColor(colors.get(1));
                isFirstPoint = true;
                path.reset();
                float offsetX = dataOffsetX;
                for (int i = 0; i < dataNodes.size(); i++) {
                    String startKeyStr = dataNodes.get(i).key;
                    Rect rect = new Rect();
                    paint.getTextBounds(startKeyStr, 0, startKeyStr.length(), rect);
                    DataNode dataNode = dataNodes.get(i);
                    double v = Math.abs(dataNode.value1 - maxValue);
                    float y = (float) (v / valueRange * showHeight);
                    if (offsetX >= -300) {
                        if (isFirstPoint) {
                            isFirstPoint = false;
                            path.moveTo(rect.width() / 2 + offsetX, y + paddingY);
                        } else {
                            if (offsetX > canvas.getWidth()) {
                                break;
                            }
                            path.lineTo(rect.width() / 2 + offsetX, y + paddingY);
                        }
                    }
                    offsetX += rect.width() + DensityUtil.dip2px(getContext(), 10);
                }
                canvas.drawPath(path, linePaint);
            }
            if (isShowData2) {
                linePaint.setColor(colors.get(2));
                path.reset();
                isFirstPoint = true;
                float offsetX = dataOffsetX;
                for (int i = 0; i < dataNodes.size(); i++) {
                    String startKeyStr = dataNodes.get(i).key;
                    Rect rect = new Rect();
                    paint.getTextBounds(startKeyStr, 0, startKeyStr.length(), rect);
                    DataNode dataNode = dataNodes.get(i);
                    double v = Math.abs(dataNode.value2 - maxValue);
                    float y = (float) (v / valueRange * showHeight);
                    if (offsetX >= -300) {
                        if (isFirstPoint) {
                            isFirstPoint = false;
                            path.moveTo(rect.width() / 2 + offsetX, y + paddingY);
                        } else {
                            if (offsetX > canvas.getWidth()) {
                                break;
                            }
                            path.lineTo(rect.width() / 2 + offsetX, y + paddingY);
                        }
                    }
                    offsetX += rect.width() + DensityUtil.dip2px(getContext(), 10);
                }
                canvas.drawPath(path, linePaint);
            }
            if (isShowData3) {
                linePaint.setColor(colors.get(3));
                path.reset();
                isFirstPoint = true;
                float offsetX = dataOffsetX;
                for (int i = 0; i < dataNodes.size(); i++) {
                    String startKeyStr = dataNodes.get(i).key;
                    Rect rect = new Rect();
                    paint.getTextBounds(startKeyStr, 0, startKeyStr.length(), rect);
                    DataNode dataNode = dataNodes.get(i);
                    double v = Math.abs(dataNode.value3 - maxValue);
                    float y = (float) (v / valueRange * showHeight);
                    if (offsetX >= -300) {
                        if (isFirstPoint) {
                            isFirstPoint = false;
                            path.moveTo(rect.width() / 2 + offsetX, y + paddingY);
                        } else {
                            if (offsetX > canvas.getWidth()) {
                                break;
                            }
                            path.lineTo(rect.width() / 2 + offsetX, y + paddingY);
                        }
                    }
                    offsetX += rect.width() + DensityUtil.dip2px(getContext(), 10);
                }
                canvas.drawPath(path, linePaint);
            }
        }
        // The marker runs from the top to 20dp above the bottom and is drawn after the series so
        // it sits over them.
        if (touchX > 0) {
            canvas.drawLine(touchX, 0, touchX, viewHeight - DensityUtil.dip2px(getContext(), 20), touchPaint);
        }
    }


    /**
     * Spreads nodes evenly from x 0 to the full width: offset is width / (size - 1), so 5 nodes
     * over 400px sit at 0, 100, 200, 300 and 400. A lone node gets the whole width as its step but
     * still sits at x 0. With that spacing a touch at 160 falls in node 2's slot, 150 to 250.
     */
    private void drawPortraitValue(Canvas canvas, float viewWidth, float viewHeight, float paddingY, float showHeight, double valueRange) {
        if (TextUtil.isValidate(dataNodes)) {
            Path path = new Path();
            int size = dataNodes.size();
            float offset = size > 1 ? viewWidth / (size - 1) : viewWidth;
            if (isShowData || touchX > 0) {
                linePaint.setColor(colors.get(0));
                path.reset();
                for (int i = 0; i < dataNodes.size(); i++) {
                    DataNode dataNode = dataNodes.get(i);
                    double v = Math.abs(dataNode.value - maxValue);
                    float y = (float) (v / valueRange * showHeight);
                    if (i == 0) {
                        path.moveTo(i * offset, y + paddingY);
                    } else {
                        path.lineTo(i * offset, y + paddingY);
                    }
                    // Reports the node whose slot, centred on its point, contains the touch. The
                    // last slot runs to the right edge. This runs inside onDraw, so it repeats on
                    // each redraw.
                    if (touchX >= i * offset - offset / 2 && (touchX < i * offset + offset / 2 || i == size - 1) && touchX > 0) {
                        if (onTouchListener != null) {
                            onTouchListener.onTouchNode(dataNode, true);
                        }
                    }
                }
                if (isShowData) {
                    canvas.drawPath(path, linePaint);
                }
            }
            // The remaining series reuse the same x spacing and y mapping with their own colors;
            // only the first series reports touches.
            if (isShowData1) {
                linePaint.setColor(colors.get(1));
                path.reset();
                for (int i = 0; i < dataNodes.size(); i++) {
                    DataNode dataNode = dataNodes.get(i);
                    double v = Math.abs(dataNode.value1 - maxValue);
                    float y = (float) (v / valueRange * showHeight);
                    if (i == 0) {
                        path.moveTo(i * offset, y + paddingY);
                    } else {
                        path.lineTo(i * offset, y + paddingY);
                    }
                }
                canvas.drawPath(path, linePaint);
            }
            if (isShowData2) {
                linePaint.setColor(colors.get(2));
                path.reset();
                for (int i = 0; i < dataNodes.size(); i++) {
                    DataNode dataNode = dataNodes.get(i);
                    double v = Math.abs(dataNode.value2 - maxValue);
                    float y = (float) (v / valueRange * showHeight);
                    if (i == 0) {
                        path.moveTo(i * offset, y + paddingY);
                    } else {
                        path.lineTo(i * offset, y + paddingY);
                    }
                }
                canvas.drawPath(path, linePaint);
            }
            if (isShowData3) {
                linePaint.setColor(colors.get(3));
                path.reset();
                for (int i = 0; i < dataNodes.size(); i++) {
                    DataNode dataNode = dataNodes.get(i);
                    double v = Math.abs(dataNode.value3 - maxValue);
                    float y = (float) (v / valueRange * showHeight);
                    if (i == 0) {
                        path.moveTo(i * offset, y + paddingY);
                    } else {
                        path.lineTo(i * offset, y + paddingY);
                    }
                }
                canvas.drawPath(path, linePaint);
            }
        }
        if (touchX > 0) {
            canvas.drawLine(touchX, 0, touchX, viewHeight - DensityUtil.dip2px(getContext(), 20), touchPaint);
        }
    }


    /**
     * Index 0 maps to value, and 1 to 3 to value1 to value3; any other index changes nothing but
     * still redraws. postInvalidate lets this be called from a non-UI thread.
     */
    public void setShowData(int index, boolean isShow) {
        switch (index) {
            case 0:
                isShowData = isShow;
                break;
            case 1:
                isShowData1 = isShow;
                break;
            case 2:
                isShowData2 = isShow;
                break;
            case 3:
                isShowData3 = isShow;
                break;
        }
        postInvalidate();
    }

    /**
     * Returns true for every event so the view keeps receiving the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                mOldX = event.getX();
                // The press x is offset by the view's horizontal scroll before becoming the marker
                // position.
                showTouch(mOldX+getScrollX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel passes 0, which clears the marker and tells the listener no
                // node is shown.
                showTouch(0);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                showTouch(moveX);
                if (AppUtil.isLand(getContext())) {
                    // Scrolls five pixels of data per pixel dragged: dragging right by 4px adds 20
                    // to dataOffsetX.
                    dataOffsetX += (moveX - mOldX) *5;
                    // Clamped at 0 so the first key never moves right of the left edge.
                    if (dataOffsetX >= 0) {
                        dataOffsetX = 0;
                    }
                    // In landscape the parent must be a ChartLayout, or the cast throws
                    // ClassCastException.
                    ChartLayout parent = (ChartLayout) getParent();
                    // Stops scrolling once the last node reaches the visible width. With a total
                    // of 1000 and a shown width of 400, the offset stays in [-600, 0]. If the data
                    // is narrower than the shown width, the offset stays at 0.
                    if (Math.abs(dataOffsetX) + parent.getChartShowWidth() >= getTotalWidth()) {
                        dataOffsetX = Math.min(0, -(getTotalWidth() - parent.getChartShowWidth()));
                    }
                    invalidate();
                    Log.i("Perfecct", "onTouchEvent: dataOffsetX" + dataOffsetX);
                }
                Log.i("Perfect", "onTouchEvent: width=" + getWidth());
                // Updated after use so the next MOVE measures only its own distance.
                mOldX = moveX;
                break;
        }
        return true;
    }


    /**
     * Only stores the position and redraws; nodes under a nonzero touchX are found and reported
     * during the next draw pass. A touch exactly at x 0 counts as cleared. invalidate must run on
     * the UI thread.
     */
    public void showTouch(float touchX) {
        this.touchX = touchX;
        if (touchX == 0) {
            if (onTouchListener != null) {
                onTouchListener.onTouchNode(null, false);
            }
        }
        invalidate();
    }

    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    /**
     * Receives a node with show true from the draw passes while touching, and null with show false
     * when the touch ends; in landscape it may be called several times in one pass.
     */
    public interface OnTouchListener {
        void onTouchNode(DataNode node, boolean show);
    }
}
