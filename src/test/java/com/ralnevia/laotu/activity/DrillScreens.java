package com.ralnevia.laotu.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;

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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("sectionId", sectionId);
        if (name != null) {
            intent.putExtra("name", name);
        }
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Builds the screen a started intent names and waits until the view shows text. */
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
}
