/*
 * Checks ChartLayout by recording what it draws: a Canvas subclass logs the paint colour of every
 * path and every text string, and the assertions look for axis labels, node keys and series
 * colours in those logs. Child 0 of the chart is the legend of check boxes and child 1 is the plot
 * area the test touches. Each draw pass clears both logs first, so every check sees only the
 * latest pass.
 */
package com.melmemex.all.baselib.customView.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The chart draws its series from data nodes; the legend check boxes hide and show a series. */
@RunWith(RobolectricTestRunner.class)
public class ChartLayoutTest {
    /**
     * The four series colours; clicking the second legend box removes GREEN, which ties the second
     * colour to the second series.
     */
    private static final int RED = Color.parseColor("#fe1e1e");
    private static final int GREEN = Color.parseColor("#119f86");
    private static final int BLUE = Color.parseColor("#13a7ea");
    private static final int YELLOW = Color.parseColor("#edce3b");

    /**
     * Path colours and text strings seen in the latest draw pass.
     */
    private final List<Integer> lineColors = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();

    private void draw(ChartLayout chart) {
        lineColors.clear();
        texts.clear();
        // Measured and laid out at 720 by 500 px before each draw, so the chart has the same size
        // on every pass.
        chart.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 720, 500);
        chart.draw(new Canvas(Bitmap.createBitmap(720, 500, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                lineColors.add(paint.getColor());
                super.drawPath(path, paint);
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                super.drawText(text, x, y, paint);
            }
        });
    }

    @Test
    public void drawsFourSeriesAndTheLegendTogglesOne() {
        ChartLayout chart = new ChartLayout(RuntimeEnvironment.getApplication());
        chart.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        // Each node carries four values, one per series in the order of the bottom labels, plus
        // the key shown along the x axis.
        chart.setDataNodes(new ArrayList<>(Arrays.asList(
                new DataNode(10, 20, 30, 40, "一月"),
                new DataNode(50, 60, 70, 80, "二月"),
                new DataNode(20, 30, 40, 50, "三月"))));
        chart.setBottomStrList(Arrays.asList("听力", "口语", "阅读", "词汇"));
        // The nodes' values run from 10 to 80; four equal steps of 17.5 give the five y labels 80,
        // 62.5, 45, 27.5 and 10.
        draw(chart);

        // y labels from the nodes' range (10..80), keys at the start, middle and end, one line per series.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("80", "62.5", "45", "27.5", "10", "一月", "二月", "三月")));
        assertTrue(lineColors.toString(), lineColors.containsAll(Arrays.asList(RED, GREEN, BLUE, YELLOW)));

        ViewGroup legend = (ViewGroup) chart.getChildAt(0);
        // The second box belongs to the second series and is labelled with the second bottom
        // string.
        CheckBox speaking = (CheckBox) legend.getChildAt(1);
        assertEquals("口语", speaking.getText().toString());
        // Unchecking the box hides that series; the second click below checks it again and the
        // series is drawn once more.
        speaking.performClick();
        draw(chart);
        assertTrue(!lineColors.contains(GREEN) && lineColors.containsAll(Arrays.asList(RED, BLUE, YELLOW)));
        speaking.performClick();
        draw(chart);
        assertTrue(lineColors.contains(GREEN));

        // New data for the same chart replaces the old.
        chart.setDataNodes(new ArrayList<>(Arrays.asList(
                new DataNode(5, 15, 25, 35, "四月"),
                new DataNode(45, 55, 65, 75, "五月"))));
        // The new range is 5 to 75, so its end labels replace 80 and 10.
        draw(chart);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("75", "5", "四月", "五月")));

        // A touch at the right end reports the last node.
        List<DataNode> touched = new ArrayList<>();
        // Records each node the listener reports; the second argument is not used here.
        chart.setTouchListener((node, show) -> touched.add(node));
        View plot = chart.getChildAt(1);
        // A down event 2 px inside the plot's right edge, at y 50, which falls on the last node.
        plot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, plot.getWidth() - 2, 50, 0));
        draw(chart);
        // The last node reported is 五月, the last of the two new nodes.
        assertEquals("五月", touched.get(touched.size() - 1).key);
    }
}
