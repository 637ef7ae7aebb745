/*
 * Opens course 1's details screen as seeded accounts and follows what it starts: study and
 * exercise sections, the access rules, the last lesson kept in the local database, and the next
 * and previous dialogs that drill screens raise through EventBus. Every activity is built through
 * open, which keeps its controller so teardown can destroy it. Teardown also clears the purchase
 * made with setPurchased(1, 1, ...), so the next test starts unbought. Before each test the server
 * replacement is made current and the saved last lesson of course 1 is deleted, so the screen
 * opens on its first lesson unless a test saves another.
 */
package com.ralnevia.laotu;

import static com.ralnevia.laotu.AppTestSupport.text;
import static com.ralnevia.laotu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralnevia.laotu.activity.cloze.ClozeActivity;
import com.ralnevia.laotu.activity.match.MatchingQuestionActivity;
import com.ralnevia.laotu.activity.wordcard.WordCardActivity;
import com.ralnevia.laotu.entity.LearnLessonBean;
import com.ralnevia.laotu.service.AudioService;
import com.ralnevia.laotu.utils.DBUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Course details of course 1 (Unit 1: Lesson 1, Lesson 2; Unit 2: Lesson 3): lessons and sections, the access
 * check, the saved last lesson and the step-through.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailsActivityTest {
    /**
     * Controllers of every activity built through open, in build order, torn down after each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void forgetLastLesson() {
        AppTestSupport.server();
        // Without this, a lesson saved earlier would choose the opening lesson instead of Unit 1
        // Lesson 1.
        DBUtils.learnDelete("1");
    }

    /** Screens left alive would stay registered on the EventBus of later tests. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // Runs each screen down through the lifecycle in order, so that its destroy step runs.
            c.pause().stop().destroy();
        }
        // Inside the same test, server() returns the current replacement, so this clears the
        // purchase on the store the test used.
        AppTestSupport.server().store().setPurchased(1, 1, false);
    }

    /**
     * Builds and sets up the activity with the given intent, recording its controller for
     * teardown.
     */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    private CourseDetailsActivity openCourse() {
        CourseDetailsActivity details = open(CourseDetailsActivity.class,
                new Intent().putExtra("courseId", "1"));
        // The title fills in only after the details answer arrives, so an empty title means the
        // screen is still loading.
        waitFor(() -> text(details, R.id.course_details_title_tv).length() > 0);
        return details;
    }

    private static View row(Activity a, int listId, int i) {
        RecyclerView list = a.findViewById(listId);
        // Idles so the list lays out its rows; getChildAt counts only laid-out children, so i
        // indexes visible rows.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(i);
    }

    private static int rows(Activity a, int listId) {
        // Counts adapter items, rows not laid out included.
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Taps the lesson in the unit/lesson menu. */
    private static void pickLesson(CourseDetailsActivity details, int unit, int lesson) {
        // The menu button opens the unit list; unit and lesson are zero-based positions in the
        // outer and inner lists.
        details.findViewById(R.id.menu_img).performClick();
        RecyclerView lessons = row(details, R.id.recyclerView2, unit).findViewById(R.id.item_unit_rv);
        shadowOf(Looper.getMainLooper()).idle();
        lessons.getChildAt(lesson).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next started intent off the shadow's queue, so a second call sees the one after
     * it, and gives null when nothing was started.
     */
    private static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The screens' own toast (BaseActivity.toast) shows its text in a view. */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText().toString();
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowCourseAndLessonsAndOpenAStudySection() {
        AppTestSupport.login();
        CourseDetailsActivity details = openCourse();
        assertEquals("陆空通话基础教程", text(details, R.id.course_title_tv));
        assertEquals("/380", text(details, R.id.course_details_target_point_tv));
        assertTrue(text(details, R.id.course_details_summary_tv).startsWith("Radiotelephony English"));
        assertEquals("Unit 1  Lesson 1", text(details, R.id.course_details_unit_name_tv));
        assertEquals("Pre-flight", text(details, R.id.course_details_le_name_tv));
        // In the seeded course, Lesson 1 has five study sections and four exercise sections.
        assertEquals(5, rows(details, R.id.course_details_study_rv));
        assertEquals(4, rows(details, R.id.recyclerView));

        row(details, R.id.course_details_study_rv, 0).performClick();
        Intent drill = started(details);
        assertEquals(WordCardActivity.class.getName(), drill.getComponent().getClassName());
        // The first study section opens the word-card drill, passing its section id and name as
        // extras.
        assertEquals("1013", drill.getStringExtra("sectionId"));
        assertEquals("Words and Phrases 单词卡片题", drill.getStringExtra("name"));

        pickLesson(details, 0, 1);
        // Picking a lesson also hides the menu panel.
        assertEquals(View.GONE, details.findViewById(R.id.dialog_ll).getVisibility());
        assertEquals("Unit 1  Lesson 2", text(details, R.id.course_details_unit_name_tv));
        assertEquals(3, rows(details, R.id.course_details_study_rv));
        row(details, R.id.course_details_study_rv, 2).performClick();
        Intent call = started(details);
        // The third study section of Lesson 2 passes its id under two extra keys.
        assertEquals("1018", call.getStringExtra("REQUEST_COD_SECTIONID"));
        assertEquals("1018", call.getStringExtra("sectionId"));
    }

    @Test
    public void theLastLessonOpenedComesBackOnTheNextVisit() {
        AppTestSupport.login();
        // Position 1, 0 is Unit 2's only lesson, Lesson 3.
        pickLesson(openCourse(), 1, 0);
        LearnLessonBean saved = DBUtils.learnFind("1");
        // The saved indexes count from one, unit 2 and its lesson 1, while pickLesson takes
        // zero-based positions.
        assertEquals(2, saved.getUnitIndex());
        assertEquals(1, saved.getLessonIndex());

        // A second details screen reads the saved lesson and opens on it.
        CourseDetailsActivity again = openCourse();
        assertEquals("Unit 2  Lesson 3", text(again, R.id.course_details_unit_name_tv));
        assertEquals(1, rows(again, R.id.course_details_study_rv));
    }

    @Test
    public void exerciseSectionsNeedAPurchaseStudySectionsAnEnrolment() {
        // LT1001 joined course 1 but bought nothing: study opens, exercise answers "内容未开放".
        AppTestSupport.login();
        CourseDetailsActivity details = openCourse();
        View exercise = row(details, R.id.recyclerView, 2);
        // An exercise in a joined course shows no lock icon even while unbought; the tap itself is
        // still refused.
        assertEquals(View.GONE, exercise.findViewById(R.id.status_iv).getVisibility());
        exercise.performClick();
        assertEquals("内容未开放", toastText());
        assertNull(started(details));

        // A test's own purchase opens it: the match section asks its section first to choose the screen.
        AppTestSupport.server().store().setPurchased(1, 1, true);
        CourseDetailsActivity bought = openCourse();
        row(bought, R.id.recyclerView, 2).performClick();
        // The match section first asks the server about itself, so its start intent appears only
        // after that answer lands.
        waitFor(() -> shadowOf(bought).peekNextStartedActivity() != null);
        Intent match = started(bought);
        assertEquals(MatchingQuestionActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("1005", match.getStringExtra("sectionId"));

        // BC3001 joined nothing: even study is locked and shows the lock.
        AppTestSupport.loginByCode("BC", "BC3001", "pass3001");
        // This details screen is opened after BC3001's login.
        CourseDetailsActivity stranger = openCourse();
        View study = row(stranger, R.id.course_details_study_rv, 0);
        assertEquals(View.VISIBLE, study.findViewById(R.id.status_iv).getVisibility());
        study.performClick();
        assertEquals("内容未开放", toastText());
        assertNull(started(stranger));
    }

    @Test
    public void nextFromTheLastSectionOfALessonMovesToTheNextLesson() {
        AppTestSupport.login();
        AppTestSupport.server().store().setPurchased(1, 1, true);
        CourseDetailsActivity details = openCourse();
        // The fourth exercise row of Lesson 1 starts the cloze drill.
        row(details, R.id.recyclerView, 3).performClick();
        Intent cloze = started(details);
        assertEquals(ClozeActivity.class.getName(), cloze.getComponent().getClassName());
        ClozeActivity drill = open(ClozeActivity.class, cloze);

        // The drill's last item: "next" as the drill posts it; the drill shows what comes next.
        EventBus.getDefault().post("next", "toQuestionEvent");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("即将学习", dialogText(dialog, R.id.dialog_next_lesson_tv));
        assertEquals("Lesson 2", dialogText(dialog, R.id.dialog_next_name_tv));
        // Confirming finishes the drill and moves the details screen to Lesson 2.
        dialog.findViewById(R.id.dialog_next_ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(drill.isFinishing());
        assertEquals("Unit 1  Lesson 2", text(details, R.id.course_details_unit_name_tv));
        assertEquals(3, rows(details, R.id.course_details_study_rv));
        // The saved lesson index moves to 2, still within unit 1.
        assertEquals(2, DBUtils.learnFind("1").getLessonIndex());
        details.findViewById(R.id.menu_img).performClick();
        RecyclerView lessons = row(details, R.id.recyclerView2, 0).findViewById(R.id.item_unit_rv);
        shadowOf(Looper.getMainLooper()).idle();
        // The menu's checkbox marks the current lesson: Lesson 2 is checked and Lesson 1 is not.
        assertFalse(((CheckBox) lessons.getChildAt(0).findViewById(R.id.item_lesone_check)).isChecked());
        assertTrue(((CheckBox) lessons.getChildAt(1).findViewById(R.id.item_lesone_check)).isChecked());

        // From Lesson 2's last study section the next step opens its first exercise.
        row(details, R.id.course_details_study_rv, 2).performClick();
        Intent call = started(details);
        // classOf turns the intent's component name into the class to build, since the call
        // section's screen is not named here.
        Activity callScreen = open(classOf(call), call);
        EventBus.getDefault().post("next", "toQuestionEvent");
        Dialog toExercise = ShadowDialog.getLatestDialog();
        assertEquals("Reading Choice 阅读多项选择题", dialogText(toExercise, R.id.dialog_next_name_tv));
        toExercise.findViewById(R.id.dialog_next_ok_btn).performClick();
        assertTrue(callScreen.isFinishing());
        // Lesson 2 has no further study section, so the next step starts its first exercise,
        // section 1009.
        Intent next = started(details);
        assertEquals("1009", next.getStringExtra("sectionId"));

        // Back from that first exercise comes to the lesson's last study section.
        Application app = RuntimeEnvironment.getApplication();
        // The exercise screen binds AudioService, so the service's binder is registered for that
        // component before the screen is opened.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                Robolectric.buildService(AudioService.class).create().get().onBind(null));
        open(classOf(next), next);
        // "up" is the previous-step event; from a lesson's first exercise it leads back to the
        // lesson's last study section.
        EventBus.getDefault().post("up", "toQuestionEvent");
        Dialog back = ShadowDialog.getLatestDialog();
        assertEquals("Simulated Call 模拟通话练习", dialogText(back, R.id.dialog_next_name_tv));
        back.findViewById(R.id.dialog_next_ok_btn).performClick();
        // Confirming starts section 1018 again, the study section opened before.
        assertEquals("1018", started(details).getStringExtra("sectionId"));
    }

    @Test
    public void nextFromTheBooksLastSectionOnlySaysSo() {
        AppTestSupport.login();
        AppTestSupport.server().store().setPurchased(1, 1, true);
        CourseDetailsActivity details = openCourse();
        // Unit 2 Lesson 3 is the last lesson of the course.
        pickLesson(details, 1, 0);
        row(details, R.id.recyclerView, 0).performClick();
        Intent last = started(details);
        // Lesson 3's first exercise row starts section 1017, and next from it finds no further
        // lesson.
        assertEquals("1017", last.getStringExtra("sectionId"));
        // The reading-essay screen binds the app's audio service, as the system would give it.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                Robolectric.buildService(AudioService.class).create().get().onBind(null));
        Activity drill = open(classOf(last), last);

        EventBus.getDefault().post("next", "toQuestionEvent");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // At the end of the course the dialog only informs, and confirming just closes it.
        assertEquals("温馨提示", dialogText(dialog, R.id.dialog_next_lesson_tv));
        assertEquals("已经是本书的最后一个单元了", dialogText(dialog, R.id.dialog_next_name_tv));
        dialog.findViewById(R.id.dialog_next_ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The drill stays open, nothing new is started and the details screen keeps Lesson 3.
        assertFalse(drill.isFinishing());
        assertNull(started(details));
        assertEquals("Unit 2  Lesson 3", text(details, R.id.course_details_unit_name_tv));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
