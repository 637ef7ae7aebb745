/*
 * Logs in as the seeded account, opens the catalogue from the home screen's button and walks its
 * nested lists. The catalogue is an outer RecyclerView of categories, and each row holds an inner
 * RecyclerView of courses. The test checks both categories, that a joined course shows its target
 * points while an unjoined one shows a status view, and that tapping a course starts the details
 * screen with that course's id.
 */
package com.ralnevia.laotu;

import static com.ralnevia.laotu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The catalogue by category, reached from the home tab, each course opening its details. */
@RunWith(RobolectricTestRunner.class)
public class AllCourseActivityTest {

    @Test
    public void catalogueListsCategoriesWithTheirCoursesAndACourseOpensItsDetails() {
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class, AppTestSupport.login()).setup().get();
        home.findViewById(R.id.all_class_ll).performClick();
        Intent all = shadowOf(home).getNextStartedActivity();
        assertEquals(AllCourseActivity.class.getName(), all.getComponent().getClassName());
        AllCourseActivity screen = Robolectric.buildActivity(AllCourseActivity.class, all).setup().get();
        RecyclerView categories = screen.findViewById(R.id.recyclerView);
        // Categories come from the server replacement, so waitFor idles until two are bound; the
        // extra idle lets the list lay out its child rows before getChildAt reads them.
        waitFor(() -> categories.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();

        View first = categories.getChildAt(0);
        assertEquals("陆空通话", text(first, R.id.item_course_type_title_tv));
        RecyclerView courses = first.findViewById(R.id.item_course_type_rv);
        assertEquals(2, courses.getAdapter().getItemCount());
        // LT1001 joined course 1 (points shown against its target), not course 2 (status shown).
        View joined = courses.getChildAt(0);
        assertEquals("陆空通话基础教程", text(joined, R.id.item_all_course_type_tv));
        assertEquals("/380", text(joined, R.id.item_all_course_all_point_tv));
        assertEquals(View.GONE, joined.findViewById(R.id.item_all_course_status_tv).getVisibility());
        assertEquals(View.VISIBLE, courses.getChildAt(1).findViewById(R.id.item_all_course_status_tv).getVisibility());
        assertEquals("民航英语阅读", text(categories.getChildAt(1).findViewById(R.id.item_course_type_rv), 0));

        // The second course row, course 2, is tapped, and its id travels as a String extra.
        courses.getChildAt(1).findViewById(R.id.item_allcourse_ll).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("courseId"));
    }

    /**
     * Text of the child view with this id inside one row.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Course title shown in the given row of an inner course list.
     */
    private static String text(RecyclerView courses, int row) {
        return text(courses.getChildAt(row), R.id.item_all_course_type_tv);
    }
}
