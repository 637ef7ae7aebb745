/*
 * Exercises the home screen after logging in by company, account and password. One test reads the
 * course tab: banner pages, recommended and joined courses, point statistics and rankings. It then
 * follows the course and message links. Another switches the three bottom tabs and checks the
 * fragment, icon and text colour of each. The last builds home for an account without a face and
 * expects the screen's own user check to send it to face collection.
 */
package com.ralnevia.laotu;

import static com.ralnevia.laotu.AppTestSupport.text;
import static com.ralnevia.laotu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevia.laotu.fragment.MeFM;
import com.ralnevia.laotu.fragment.TopCourseFM;
import com.ralnevia.laotu.fragment.WordFM;
import com.ralnevia.laotu.view.CircleProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Home: tabs, the course tab's portal data and its links; the account checks of UserApi.current. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeActivityTest {

    /**
     * Asserts the login ended on home, then builds home from that intent so it starts with the
     * logged-in state.
     */
    private static MainHomeActivity openHome(String company, String account, String password) {
        Intent intent = AppTestSupport.loginByCode(company, account, password);
        assertEquals(MainHomeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainHomeActivity.class, intent).setup().get();
    }

    @Test
    public void courseTabShowsBannerCoursesAndStatisticsAndOpensCourseAndMessages() {
        // YH2002 (赵磊): joined course 1; seeded points 10 each at 25, 29, 35 and 44 days ago; YH2001 has 90
        // in the last 30 days in the same company and org.
        MainHomeActivity home = openHome("YH", "YH2002", "pass2002");
        RecyclerView courses = home.findViewById(R.id.home_all_course_rv);
        RecyclerView mine = home.findViewById(R.id.home_my_course_rv);
        // Both course lists load asynchronously; waiting for children in each means their data has
        // been bound.
        waitFor(() -> courses.getChildCount() > 0 && mine.getChildCount() > 0);

        ViewPager banner = home.findViewById(R.id.home_banner_vp);
        assertEquals(3, banner.getAdapter().getCount());
        View today = banner.getChildAt(0);
        // The first banner page shows today's date in month-day form, with a sentence longer than
        // ten characters and a non-empty word.
        assertEquals(new SimpleDateFormat("MM-dd").format(new Date()),
                ((TextView) today.findViewById(R.id.item_banner_time_tv)).getText().toString());
        assertTrue(((TextView) today.findViewById(R.id.item_banner_sentence_tv)).getText().length() > 10);
        assertTrue(((TextView) today.findViewById(R.id.item_banner_word2_tv)).getText().length() > 0);

        assertEquals("陆空通话基础教程", ((TextView) courses.getChildAt(0)
                .findViewById(R.id.item_home_recommand_course_title_tv)).getText().toString());
        assertEquals("陆空通话基础教程", ((TextView) mine.getChildAt(0)
                .findViewById(R.id.item_home_my_course_title_tv)).getText().toString());
        // The expected term total is computed from the store for account 6 since the half-year
        // start, because which seeded points count depends on today's date.
        long term = AppTestSupport.server().store().points(6, termStart(), null);
        assertEquals("" + term, text(home, R.id.home_term_point_tv));
        assertEquals("500", text(home, R.id.home_target_point_tv));
        // The progress view's current value is the integer percentage of the 500 target; for
        // example 30 term points give 3000 / 500 = 6.
        assertEquals((int) (term * 100 / 500), (int) ReflectionHelpers.getField(
                (CircleProgressView) home.findViewById(R.id.home_cpv), "current"));
        // Only the points from 25 and 29 days ago fall within the last 30 days: 2 × 10 = 20.
        // YH2001's 90 puts this account second in both company and org.
        assertEquals("20", text(home, R.id.home_last_point_tv));
        assertEquals("2", text(home, R.id.home_company_ranking_tv));
        assertEquals("2", text(home, R.id.home_org_ranking_tv));

        courses.getChildAt(0).findViewById(R.id.item_home_recommand_course_ll).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The course id travels as the string extra courseId.
        assertEquals("1", details.getStringExtra("courseId"));

        home.findViewById(R.id.img_message).performClick();
        Intent message = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, message).setup().get();
        messages.findViewById(R.id.img_back).performClick();
        // The message screen's back button finishes it.
        assertTrue(messages.isFinishing());
    }

    @Test
    public void tabsSwapFragmentsIconsAndColours() {
        MainHomeActivity home = openHome("LT", "LT1001", "pass1001");
        TabLayout tabs = home.findViewById(R.id.bottom_tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertTrue(shown(home) instanceof TopCourseFM);

        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof WordFM);
        // A selected tab shows its on drawable and a teal text colour; the others show their off
        // drawable and a dark grey.
        assertEquals(R.drawable.word_on, icon(tabs, 1));
        assertEquals(R.drawable.course_off, icon(tabs, 0));
        assertEquals(0xFF44D7B6, colour(tabs, 1));
        assertEquals(0xFF464B5A, colour(tabs, 0));

        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof MeFM);
        assertEquals(R.drawable.me_on, icon(tabs, 2));
        assertEquals(R.drawable.word_off, icon(tabs, 1));

        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof TopCourseFM);
        assertEquals(R.drawable.course_on, icon(tabs, 0));
    }

    @Test
    public void currentSendsAUserWithoutFaceToFaceCollection() {
        // LT1004 has authenticate 0: the login screen already sends it to face collection; the home
        // tab's own check of UserApi.current does it again.
        Intent intent = AppTestSupport.loginByCode("LT", "LT1004", "pass1004");
        assertEquals(FaceCollectActivity.class.getName(), intent.getComponent().getClassName());
        // Home is built with no login intent, so the redirect can come only from its own call to
        // UserApi.current.
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(FaceCollectActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("还未采集人脸信息", ShadowToast.getTextOfLatestToast());
    }

    private static Object shown(MainHomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private static int icon(TabLayout tabs, int i) {
        ImageView image = tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_content_image);
        // The shadow records which drawable resource the image came from, so the check compares
        // resource ids, not pixels.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static int colour(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_content_text)).getCurrentTextColor();
    }

    /** 1 January or 1 July, whichever began the current half year. */
    private static Date termStart() {
        Calendar c = Calendar.getInstance();
        // Months before July give 1 January, the rest 1 July; for example May gives 1 January and
        // September gives 1 July. Milliseconds are cleared separately because this set call leaves
        // them unchanged.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH) < Calendar.JULY ? Calendar.JANUARY : Calendar.JULY, 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}
