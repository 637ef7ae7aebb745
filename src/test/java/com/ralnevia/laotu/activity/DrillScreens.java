package com.ralnevia.laotu.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.view.ClickableSpanWithUnderline;

import java.util.ArrayList;
import java.util.List;

import com.ralnevia.laotu.AppTestSupport;
import static com.ralnevia.laotu.AppTestSupport.waitFor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts drill screens as CourseDetailsActivity.toQuestion does, after a login, and taps rows of their lists. */
public final class DrillScreens {
    private DrillScreens() {
    }

    /** Logs in, then starts the drill screen with the extras toQuestion puts (sectionId, and name when given). */
    public static <T extends Activity> ActivityController<T> start(Class<T> screen, String sectionId, String name) {
        AppTestSupport.login();
        return launch(screen, sectionId, name);
    }

    /** Starts the drill screen with toQuestion's extras for the account already logged in. */
    public static <T extends Activity> ActivityController<T> launch(Class<T> screen, String sectionId, String name) {
        enableClicks();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("sectionId", sectionId);
        if (name != null) {
            intent.putExtra("name", name);
        }
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * ButterKnife drops every click while its debounce flag is off; a click whose re-enabling post never ran (the
     * looper of an earlier test was reset) leaves it off.
     */
    private static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Builds the screen a started intent names. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The text a view shows. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lays the list out and answers the row at the position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Taps the child view of a row, as the user does. */
    public static void tap(RecyclerView list, int position, int childId) {
        View row = row(list, position);
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps blank k (0-based) of a cloze or completion passage, then options of its list in turn. */
    public static void answer(Activity drill, int passageId, int k, int... options) {
        TextView passage = drill.findViewById(passageId);
        for (ClickableSpanWithUnderline span : ((Spanned) passage.getText()).getSpans(0, passage.length(), ClickableSpanWithUnderline.class)) {
            if (span.getPosition() == k) {
                span.onClick(passage);
                break;
            }
        }
        // The passage is redrawn, the tapped blank highlighted, once its picture has loaded.
        int highlight = ContextCompat.getColor(drill, R.color.color_44d7b6);
        waitFor(() -> highlighted(passage, highlight).startsWith((k + 1) + ". "));
        for (int o : options) {
            TextView option = (TextView) ((ViewGroup) drill.findViewById(R.id.id_flow_layout)).getChildAt(o);
            option.performClick();
            waitFor(() -> text(drill, passageId).contains((k + 1) + ". " + option.getText()));
        }
    }

    private static String highlighted(TextView view, int color) {
        Spanned s = (Spanned) view.getText();
        for (BackgroundColorSpan span : s.getSpans(0, s.length(), BackgroundColorSpan.class)) {
            if (span.getBackgroundColor() == color) {
                return s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString();
            }
        }
        return "";
    }

    /** The passage's text under spans of a kind, in order. */
    public static <T> List<String> under(TextView view, Class<T> kind, int color) {
        Spanned s = (Spanned) view.getText();
        List<String> out = new ArrayList<>();
        for (T span : s.getSpans(0, s.length(), kind)) {
            if (!(span instanceof ForegroundColorSpan) || ((ForegroundColorSpan) span).getForegroundColor() == color) {
                out.add(s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString().trim());
            }
        }
        return out;
    }

}
