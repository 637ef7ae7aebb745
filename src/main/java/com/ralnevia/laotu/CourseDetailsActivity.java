/*
 * Shows one course fetched from the server: the header, a unit and lesson picker in dialog_ll, and
 * the study and exercise sections of the selected lesson. Tapping a section opens the drill screen
 * that matches its drill type. Two event-bus subscribers then move to the previous or next
 * section, lesson or unit: one previews the destination and the other moves there. The handlers
 * share courseDetail, currentLessonVo, mUnitIndex, mLessonIndex, mPosition, inType and next, and
 * they assume the details have loaded. The current lesson is saved through DBUtils as 1-based unit
 * and lesson indices and restored each time details load.
 */
package com.ralnevia.laotu;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevia.laotu.activity.chosequestion.ChoseQuestionActivity;
import com.ralnevia.laotu.activity.cloze.ClozeActivity;
import com.ralnevia.laotu.activity.communication.CommunicationAliActivity;
import com.ralnevia.laotu.activity.completion.CompletionActivity;
import com.ralnevia.laotu.activity.dialogue.DialogueNewActivity;
import com.ralnevia.laotu.activity.listeningchoice.ListeningChoiceActivity;
import com.ralnevia.laotu.activity.listeningessay.ListeningEssayActivity;
import com.ralnevia.laotu.activity.match.CourseMatchingActivity;
import com.ralnevia.laotu.activity.match.MatchingQuestionActivity;
import com.ralnevia.laotu.activity.note.NoteActivity;
import com.ralnevia.laotu.activity.oral.OralReadingNewActivity;
import com.ralnevia.laotu.activity.readback.ReadbackActivity;
import com.ralnevia.laotu.activity.reading.ReadingActivity;
import com.ralnevia.laotu.activity.readingchoice.ReadingChoiceActivity;
import com.ralnevia.laotu.activity.readingessay.ReadingEssayActivity;
import com.ralnevia.laotu.activity.sequencing.SequencingActivity;
import com.ralnevia.laotu.activity.translation.TranslationActivity;
import com.ralnevia.laotu.activity.wordcard.WordCardActivity;
import com.ralnevia.laotu.adapter.CourseNameAdapter;
import com.ralnevia.laotu.adapter.UnitAdapter;
import com.ralnevia.laotu.app.UserApplication;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.entity.DrillTypeEnum;
import com.ralnevia.laotu.entity.LearnLessonBean;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.CourseApi;
import com.ralnevia.laotu.swagger.codegen.api.MatchDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.CourseDetailVo;
import com.ralnevia.laotu.swagger.codegen.dto.CreatedVo;
import com.ralnevia.laotu.swagger.codegen.dto.LessonVo;
import com.ralnevia.laotu.swagger.codegen.dto.MatchDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.MatchSectionVo;
import com.ralnevia.laotu.swagger.codegen.dto.SectionVo;
import com.ralnevia.laotu.swagger.codegen.dto.UnitVo;
import com.ralnevia.laotu.utils.DBUtils;
import com.ralnevia.laotu.utils.GlideLoadUtils;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.view.RoundAngleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 课程详情
 */
public class CourseDetailsActivity extends MyBaseActivity {

    TextView course_title_tv;

    RoundAngleImageView course_details_thumb_url_iv;

    TextView course_details_title_tv;


    TextView course_details_user_point_tv;


    TextView course_details_target_point_tv;


    TextView course_details_summary_tv;


    TextView course_details_le_name_tv;


    LinearLayout course_details_point_ll;


    RecyclerView course_details_study_rv;


    private CourseNameAdapter studyAdapter;

    TextView course_details_unit_name_tv;


    private ImageView mImgBack;

    private ImageView menu_img;

    LinearLayout dialog_ll;

    RelativeLayout close_dialog_rl;

    private RecyclerView recyclerView2;

    TextView add_tv;


    private UnitAdapter unitAdapter;

    private Context mContext = this;

    private List<String> mList = new ArrayList<>();

    /**
     * Read from the "courseId" intent extra. When it is null, every detail request is skipped;
     * when present, the requests pass it to Long.parseLong, so it must hold a decimal number.
     */
    private String courseId = "";


    /**
     * Replaced by each successful detail response and read by almost every handler. The click and
     * event handlers dereference it without a null check, so they expect a response to have
     * arrived first.
     */
    private CourseDetailVo courseDetail;

    /**
     * These are the same list instances the adapters were built with in initView. The code
     * therefore refills them with clear and addAll followed by notifyDataSetChanged, and never
     * assigns new lists.
     */
    private List<SectionVo> exerciseList = new ArrayList<>();
    private List<SectionVo> studyList = new ArrayList<>();
    private List<UnitVo> unitList = new ArrayList<>();

    /**
     * Zero-based index of the shown lesson within its unit, and of that unit within the course.
     * The stored progress keeps both indices one-based.
     */
    private int mLessonIndex = 0;
    private int mUnitIndex = 0;
    /**
     * mPosition is the index of the last opened item in the list named by inType. inType is
     * "study", "exercise", or "" after a lesson change; the navigation handlers treat any value
     * other than "exercise" as study.
     */
    private int mPosition = 0;
    private String inType = "";

    /**
     * Simple class names handed to UserApplication.finishActivitys right before toQuestion starts
     * a drill screen.
     */
    private ArrayList<String>  activityNames = new ArrayList<>();

    /**
     * Progress record found by DBUtils.learnFind during setData. When it is non-null, each later
     * save deletes this course's record before writing the new one.
     */
    private LearnLessonBean lessonBean;

    private RecyclerView mRecyclerView;

    /**
     * Container of the exercise list. setLessonData hides this whole block when the lesson has no
     * exercises, but for study sections it hides only the RecyclerView.
     */
    LinearLayout course_details_exercise_ll;

    private CourseNameAdapter exerciseAdapter;


    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_course_details);
    }

    @Override
    protected void getDataFromLocal() {
        // Stays null when the extra is absent; initData and onRestart both check for that before
        // requesting details.
        courseId = getIntent().getStringExtra("courseId");
    }


    @Override
    protected void initView() {
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mImgBack.setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        menu_img = (ImageView) findViewById(R.id.menu_img);
        menu_img.setOnClickListener(this);
        recyclerView2 = (RecyclerView) findViewById(R.id.recyclerView2);
        SystemUtils.configRecyclerView(recyclerView2, new LinearLayoutManager(this));
        SystemUtils.configRecyclerView(course_details_study_rv, new LinearLayoutManager(this));
        // Each adapter wraps one of the list fields, which is why those lists are only ever
        // mutated in place.
        exerciseAdapter = new CourseNameAdapter(exerciseList);
        mRecyclerView.setAdapter(exerciseAdapter);
        studyAdapter = new CourseNameAdapter(studyList);
        course_details_study_rv.setAdapter(studyAdapter);
        unitAdapter = new UnitAdapter(unitList);
        recyclerView2.setAdapter(unitAdapter);


        // The names are grouped by drill type, each group listing the entry screen followed by its
        // follow-up screens.
        activityNames.add("ListeningEssayActivity");
        activityNames.add("ListeningEssayAnswerActivity");
        activityNames.add("ListeningEssayContentsActivity");


        activityNames.add("ReadingEssayActivity");
        activityNames.add("ReadingEssayQuestionActivity");
        activityNames.add("ReadingEssayContentsActivity");
        activityNames.add("ReadingEssayCorrectionActivity");

        activityNames.add("TranslationActivity");
        activityNames.add("TranslationAnswerActivity");
        activityNames.add("TranslationContentsActivity");

        activityNames.add("CompletionActivity");
        activityNames.add("CompletionContentsActivity");

        activityNames.add("ClozeActivity");
        activityNames.add("ClozeContentsActivity");

        activityNames.add("CourseMatchingActivity");
        activityNames.add("MatchingQuestionActivity");
        activityNames.add("MatchingContentsActivity");
        activityNames.add("MatchingAnswerActivity");


        activityNames.add("CourseOralReadingActivity");
        activityNames.add("OralReadingNumActivity");


        activityNames.add("ReadingActivity");
        activityNames.add("ReadingContentsActivity");

        activityNames.add("NoteActivity");
        activityNames.add("NoteNumActivity");


        activityNames.add("ReplaceContentsActivity");

        activityNames.add("WordCardActivity");
        activityNames.add("WordCardContentsActivity");

        activityNames.add("SequencingActivity");
        activityNames.add("SequencingContentsActivity");
        activityNames.add("SequencingAnswerActivity");

        activityNames.add("CourseDialogueActivity");

        activityNames.add("ChoseQuestionActivity");
        activityNames.add("ChoseQuestionAnswerActivity");


        activityNames.add("ListeningChoiceActivity");
        activityNames.add("ListeningChoiceAnswerActivity");
        activityNames.add("ListeningChoiceOriginalActivity");
        activityNames.add("ListeningChoiceContentsActivity");

        activityNames.add("ReadingChoiceActivity");
        activityNames.add("ReadingChoiceQuestionActivity");
        activityNames.add("ReadingChoiceContentsActivity");
        activityNames.add("ReadingChoiceAnswerActivity");

    }





    @Override
    protected void initData() {
        if (courseId != null) {
            courseDetails();
        }
        // Runs even without a courseId. It must come after initView, because it attaches listeners
        // to the adapters created there.
        initListener();
    }




        /**
         * 请求课程详情数据
         */
        private void courseDetails() {
            // The loading view is hidden in onSuccess, onFailure and onFinish, so it closes
            // whichever callback runs.
            showLoadingView();
            //课程接口
            CourseApi courseApi = new CourseApi();
            courseApi.getCourseDetail(Long.parseLong(courseId), new ApiResponseHandlerImpl<CourseDetailVo>(CourseDetailsActivity.this,false ) {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onSuccess(CourseDetailVo object) {
                    super.onSuccess(object);
                    hiddenLoadingView();
                    courseDetail = object;
                    // The response is stored even when the screen is closing; only the binding of
                    // views is skipped.
                    if (!isFinishing()) {
                        setData();
                    }
                }


                @Override
                public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                    super.onFailure(statusCode, response, error, headers);

                    hiddenLoadingView();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hiddenLoadingView();
                }
            });

        }

        private LessonVo currentLessonVo;

        /**
         * 设置课程对应数据
         */
        private void setData() {
            // setData runs again after join() and on every onRestart. Without clearing first, the
            // units would be appended a second time.
            unitList.clear();
            GlideLoadUtils.getInstance().glideLoad(CourseDetailsActivity.this, courseDetail.getThumbUrl(), course_details_thumb_url_iv, R.mipmap.zhanweitu);

            course_title_tv.setText(courseDetail.getTitle());

            course_details_title_tv.setText(courseDetail.getTitle());


            // For example, a user point of 40 and a target of 100 show as "40" in one view and
            // "/100" in the other.
            course_details_user_point_tv.setText("" + courseDetail.getUserPoint() );
            course_details_target_point_tv.setText("/" + courseDetail.getTargetPoint());
            course_details_summary_tv.setText(courseDetail.getSummary());
            studyAdapter.setJoined(courseDetail.getJoined());
            exerciseAdapter.setJoined(courseDetail.getJoined());
            studyAdapter.setPurchase(courseDetail.getPurchased());
            exerciseAdapter.setPurchase(courseDetail.getPurchased());
            // Everything below needs at least one unit. With none, the lesson area keeps its
            // earlier content and unitList stays empty.
            if (courseDetail.getUnitList() != null && courseDetail.getUnitList().size() != 0 ) {
                if (courseDetail.getUnitList().get(0).getLessonList() != null && courseDetail.getUnitList().get(0).getLessonList().size() != 0) {
                    // Default selection of the first lesson of the first unit, kept when no stored
                    // progress exists.
                    setLessonData(0, 0);
                    courseDetail.getUnitList().get(0).getLessonList().get(0).setSelect(true);
                    courseDetail.getUnitList().get(0).setSelect(true);
                }
                // The stored indices are 1-based. For example, unit 2 and lesson 3 become
                // mUnitIndex 1 and mLessonIndex 2, which is the third lesson of the second unit.
                lessonBean =
                        DBUtils.learnFind( courseId);
                // Guards stored indices that no longer fit the course. For example, a record for
                // unit 5 in a 3-unit course makes setLessonData throw IndexOutOfBoundsException
                // after it has already cleared the section lists. The catch then reloads lesson 0
                // of unit 0.
                try {
                    if (  lessonBean != null  ) {
                        mUnitIndex = lessonBean.getUnitIndex() - 1;
                        mLessonIndex = lessonBean.getLessonIndex() - 1;
                        setLessonData(mUnitIndex, mLessonIndex);
                        // Removes the default marks set above so that only the stored lesson stays
                        // selected.
                        courseDetail.getUnitList().get(0).getLessonList().get(0).setSelect(false);
                        courseDetail.getUnitList().get(0).setSelect(false);
                        courseDetail.getUnitList().get(mUnitIndex).getLessonList().get(mLessonIndex).setSelect(true);
                        courseDetail.getUnitList().get(mUnitIndex).setSelect(true);
                    }
                } catch ( Exception e) {
                    e.printStackTrace();
                    if (courseDetail.getUnitList().get(0).getLessonList() != null && courseDetail.getUnitList().get(0).getLessonList().size() != 0) {
                        setLessonData(0, 0);
                        courseDetail.getUnitList().get(0).getLessonList().get(0).setSelect(true);
                        courseDetail.getUnitList().get(0).setSelect(true);
                    }

                }
                // Every unit is marked selected whatever the current lesson, while only one lesson
                // carries the select flag.
                for (int j = 0; j < courseDetail.getUnitList().size(); j++) {
                        courseDetail.getUnitList().get(j).setSelect(true);
                }
                // addAll copies the references, so unitList and courseDetail share the same UnitVo
                // objects. A setSelect call through either list changes the same flags.
                unitList.addAll(courseDetail.getUnitList());
                unitAdapter.notifyDataSetChanged();
            }

            if (courseDetail.getJoined()) {
                add_tv.setVisibility(View.GONE);
            } else {
                add_tv.setVisibility(View.GONE);
            }


        }


    /**
     * 根据获取课程下点击的某个课程而获取对应数据
     *
     * @param unitIndex   单元数据
     * @param lessionIndex 课程数据
     */
    private void setLessonData(int unitIndex, int lessionIndex) {
        // The indices are stored before anything is read, so they match what is displayed; the
        // navigation handlers read them back later.
        mUnitIndex = unitIndex;
        mLessonIndex = lessionIndex;
        exerciseList.clear();
        studyList.clear();
        // Throws IndexOutOfBoundsException when either index is out of range. By then the indices
        // are set and both lists are empty, which is why setData's catch reloads lesson 0.
        currentLessonVo = courseDetail.getUnitList().get(unitIndex).getLessonList().get(lessionIndex);
        String freeString = "";
        studyAdapter.setJoined(courseDetail.getJoined());
        exerciseAdapter.setJoined(courseDetail.getJoined());
        // The adapters receive course-level flags (joined, and purchased from setData) together
        // with the lesson-level free-trial flag.
        studyAdapter.setFreeTrailed(currentLessonVo.getFreeTrial());
        exerciseAdapter.setFreeTrailed(currentLessonVo.getFreeTrial());
        // For example, unit serial "Unit 1" and lesson serial "Lesson 2" give "Unit 1  Lesson 2",
        // with two spaces between; freeString adds nothing.
        course_details_unit_name_tv.setText(courseDetail.getUnitList().get(unitIndex).getSerialName() + "  " + courseDetail.getUnitList().get(unitIndex).getLessonList().get(lessionIndex).getSerialName() + freeString);
        course_details_le_name_tv.setText(currentLessonVo.getName() == null ? "" : currentLessonVo.getName());
        // A null or empty section list hides its area; otherwise the list is refilled and the
        // adapter notified.
        if (courseDetail.getUnitList().get(unitIndex).getLessonList().get(lessionIndex).getExerciseSectionList() != null
                && courseDetail.getUnitList().get(unitIndex).getLessonList().get(lessionIndex).getExerciseSectionList().size() != 0) {
            course_details_exercise_ll.setVisibility(View.VISIBLE);
            exerciseList.addAll(courseDetail.getUnitList().get(unitIndex).getLessonList().get(lessionIndex).getExerciseSectionList());
            exerciseAdapter.notifyDataSetChanged();
        } else {
            course_details_exercise_ll.setVisibility(View.GONE);
        }
        if (courseDetail.getUnitList().get(unitIndex).getLessonList().get(lessionIndex).getStudySectionList() != null
                && courseDetail.getUnitList().get(unitIndex).getLessonList().get(lessionIndex).getStudySectionList().size() != 0) {
            course_details_study_rv.setVisibility(View.VISIBLE);
            studyList.addAll(courseDetail.getUnitList().get(unitIndex).getLessonList().get(lessionIndex).getStudySectionList());
            studyAdapter.notifyDataSetChanged();
        } else {
            course_details_study_rv.setVisibility(View.GONE);
        }
    }




    /**
     * 对某个模块的点击事件
     */
    private void initListener() {

        // Study sections open when the course is joined, or purchased, or the lesson is a free
        // trial.
        studyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (courseDetail.getJoined() || courseDetail.getPurchased() || currentLessonVo.getFreeTrial()) {
                    // inType and mPosition record where the user entered, so toQuestionEvent and
                    // toQuestionListener can step on from there.
                    inType = "study";
                    mPosition = position;
                    toQuestion(studyList.get(position).getDrillType(),
                            studyList.get(position).getId().longValue() + "",
                            studyList.get(position).getName());
                } else {
                    toast("内容未开放");
                }
            }
        });

        // Exercises need joined and purchased together unless the lesson is a free trial, which is
        // stricter than for study items. toQuestion then repeats the looser study check.
        exerciseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if ((courseDetail.getJoined() && courseDetail.getPurchased()) || currentLessonVo.getFreeTrial())  {
                    inType = "exercise";
                    mPosition = position;
                    toQuestion(exerciseList.get(position).getDrillType(),
                            exerciseList.get(position).getId().longValue() + "",
                            exerciseList.get(position).getName());
                } else {
                    toast("内容未开放");
                }
            }
        });

        unitAdapter.setmOnItemChildAdapterClickListener(new UnitAdapter.OnItemChildAdapterClickListener() {
            @Override
            public void onItemChildAdapterClick(BaseQuickAdapter adapter, View view, int position, int parentPosition) {
                // Clears the mark on the previously shown lesson, using the old indices before
                // this tap overwrites them.
                unitList.get(mUnitIndex).getLessonList().get(mLessonIndex).setSelect(false);
                unitList.get(parentPosition).getLessonList().get(position).setSelect(true);
                mLessonIndex = position;
                mUnitIndex = parentPosition;


                setLessonData( parentPosition, position);

                dialog_ll.setVisibility(View.GONE);
                unitAdapter.notifyDataSetChanged();


                // Progress is saved 1-based. For example, tapping the third lesson (position 2) of
                // the first unit (parentPosition 0) saves 3 and 1, which setData later turns back
                // into indices 2 and 0.
                if (lessonBean != null) {
                    DBUtils.learnDelete( courseId);
                    DBUtils.learnSave( courseId,position + 1,parentPosition + 1);
                } else {
                    DBUtils.learnSave( courseId,position + 1,parentPosition + 1);
                }
            }
        });
    }


    /**
     * Asks the server to add the user to this course. On success it shows a toast and reloads the
     * details, so setData rebinds the joined flag, the points and the lists.
     */
    private void join() {
        showLoadingView();
        CourseApi courseApi = new CourseApi();
        courseApi.joinCourse(Long.parseLong(courseId), new ApiResponseHandlerImpl<CreatedVo>(CourseDetailsActivity.this,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(CreatedVo object) {
                super.onSuccess(object);
                hiddenLoadingView();
                SystemUtils.makeText(CourseDetailsActivity.this, "添加成功");
                if (courseId != null) {
                    courseDetails();
                }
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                SystemUtils.makeText(CourseDetailsActivity.this, response.getErrMsg());
                hiddenLoadingView();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddenLoadingView();
            }
        });

    }




    /**
     * Maps a section's drill type to its screen. It repeats the access check because
     * toQuestionListener calls it directly, bypassing the adapter listeners. Match drills are
     * resolved asynchronously by match() and leave intent null here, so on that path nothing
     * launches and finishActivitys is not called. A type without a case also leaves intent null.
     */
    private void toQuestion(int drillType,String id,String name) {
        if (courseDetail.getJoined() || courseDetail.getPurchased() || currentLessonVo.getFreeTrial()) {

            Intent intent = null;
            switch (DrillTypeEnum.typeOfValue(drillType)) {
                case LISTENING_ESSAY_DRILL:
                    // 听力作文
                    intent = new Intent(this, ListeningEssayActivity.class);
                    break;
                case READING_ESSAY_DRILL:
                    // 阅读作文
                    intent = new Intent(this, ReadingEssayActivity.class);
                    break;
                case TRANSLATION_DRILL:
                // 翻译
                intent = new Intent(this, TranslationActivity.class);
                // The "name" extra is added only for translation, completion, cloze and word card
                // drills.
                intent.putExtra("name",name);
                    break;
                case COMPLETION_DRILL:
                // 补全对话
                intent = new Intent(this, CompletionActivity.class);
                intent.putExtra("name",name);
                    break;
                case CLOZE_DRILL:
                // 完形填空
                intent = new Intent(this, ClozeActivity.class);
                intent.putExtra("name",name);
                    break;
                case MATCH_DRILL:
                // 配对
                match(id );

                    break;
                case ORAL_READING_DRILL:
                // 朗读/背诵
                intent = new Intent(this, OralReadingNewActivity.class);
                    break;
                case READING_DRILL:
                    // 精听泛读
                    intent = new Intent(this, ReadingActivity.class);
                    break;
                case NOTE_DRILL:
                // 听记强化
                intent = new Intent(this, NoteActivity.class);
                    break;

                case WORD_PHRASE_DRILL:
                // 单词短语
                intent = new Intent(this, WordCardActivity.class);
                intent.putExtra("name",name);
                    break;
                case SEQUENCING_DRILL:
                // 连词成句
                intent = new Intent(this, SequencingActivity.class);
                    break;
                case READBACK_DRILL:
                // 朗读背诵训练
                intent = new Intent(this, ReadbackActivity.class);
                    break;
                case DIALOGUE_DRILL:
                    // 情景对话
                    intent = new Intent(mContext, DialogueNewActivity.class);
                    // Dialogue, substitution and simulated-call screens also get the id under
                    // "REQUEST_COD_SECTIONID", in addition to "sectionId" below.
                    intent.putExtra("REQUEST_COD_SECTIONID", id);
                    break;
                case CHOICE_QUESTION_DRILL:
                // 智能问答
                intent = new Intent(this, ChoseQuestionActivity.class);
                    break;
                case LISTENING_CHOICE_DRILL:
                // 听力选择
                intent = new Intent(this, ListeningChoiceActivity.class);
                    break;
                case READING_CHOICE_DRILL:
                // 智能阅读
                intent = new Intent(this, ReadingChoiceActivity.class);
                    break;
                case SUBSTITUTION_DRILL:
                case  SIMULATED_CALL_PRACTICE:
                    // 情境替换 / 模拟电话拨打练习
                    intent = new Intent(mContext, CommunicationAliActivity.class);
                    intent.putExtra("REQUEST_COD_SECTIONID", id);
                    break;
                default:
                    break;
            }
            // Every launched drill receives the section id as the "sectionId" extra.
            if (intent != null) {
                intent.putExtra("sectionId",id);
                // Runs before startActivity, so it can reach the screens named in activityNames
                // while they are still open.
                UserApplication.getInstance().finishActivitys(activityNames);
                startActivity(intent);
            }
        } else {
            toast("内容未开放");
        }
    }




    /**
     * 配对练习接口，按是否有阅读原文选择页面
     */
    private void match(String sectionId) {
        // Fetches the match section first, because the screen to open depends on its items. The
        // loading dialog is closed only in onFinish.
        showLoading("请稍后...");
        MatchDrillApi matchDrillApi = new MatchDrillApi();
        matchDrillApi.getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<MatchSectionVo>(CourseDetailsActivity.this,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(MatchSectionVo object) {
                super.onSuccess(object);
                //有题目时才跳转
                if (object.getItems() != null && object.getItems().size() > 0) {
                    // Reached only when the section has items; a null or empty item list opens
                    // nothing and shows no message. Only the first item's reading text decides the
                    // screen: null opens MatchingQuestionActivity, anything else opens
                    // CourseMatchingActivity.
                    Intent intent ;
                    if (object.getItems().get(0).getReadingText() == null) {
                        intent = new Intent(CourseDetailsActivity.this, MatchingQuestionActivity.class);
                    } else {
                        intent = new Intent(CourseDetailsActivity.this, CourseMatchingActivity.class);
                    }
                    intent.putExtra("sectionId",sectionId);
                    startActivity(intent);
                }

            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                SystemUtils.makeText(CourseDetailsActivity.this, response.getErrMsg());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });
    }



    /**
     * menu_img opens the unit picker dialog_ll. close_dialog_rl or choosing a lesson hides it
     * again.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_tv:
                join();
                break;
            case R.id.close_dialog_rl:
                dialog_ll.setVisibility(View.GONE);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.menu_img:
                dialog_ll.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Last direction received by toQuestionEvent, either "next" or "up". toQuestionListener reads
     * this field instead of its own argument. While it is still "", the listener does nothing.
     */
    private String next = "";

    /**
     * 记录方向并提示上一个/下一个要进入的内容
     */
    @Subscriber(tag = "toQuestionEvent")
    public void toQuestionEvent(String name) {
        // Preview step. From inType, mPosition and the indices, it works out the title of the
        // destination and posts it with tag "showDialog", without moving anything.
        // toQuestionListener repeats the same case analysis and actually moves, so the two must be
        // changed together. A name other than "next" or "up" only updates next.
        Log.d("Event","-----------》" + name);
        next = name;

        if (courseDetail.getJoined() || courseDetail.getPurchased() || currentLessonVo.getFreeTrial()) {

            if (name.equals("next")) {  //下一个

                // Forward from an exercise goes to the next exercise, then the next lesson's
                // serial name, then the next unit's name, or the end message in the last unit.
                // Example: with 3 exercises and mPosition 2 in lesson index 1 of a 4-lesson unit,
                // it posts lesson index 2's serial name.
                if (inType.equals("exercise")) {
                    if (mPosition == exerciseList.size() - 1 ) {
                        if (mLessonIndex != courseDetail.getUnitList().get(mUnitIndex).getLessonList().size() - 1) {
                            EventBus.getDefault().post(courseDetail.getUnitList().get(mUnitIndex).getLessonList().get(mLessonIndex + 1).getSerialName(),"showDialog");
                        } else {
                            if(mUnitIndex == courseDetail.getUnitList().size() - 1 ) {
                                EventBus.getDefault().post("已经是本书的最后一个单元了","showDialog");
                            } else {
                                EventBus.getDefault().post(courseDetail.getUnitList().get(mUnitIndex + 1).getName(),"showDialog");
                            }

                        }
                    } else {
                        EventBus.getDefault().post(exerciseList.get(mPosition + 1).getName(),"showDialog");
                    }
                } else {
                    // Also handles inType "". The >= counts a position past the end as the last
                    // item. The last study item leads into the lesson's first exercise when there
                    // are any.
                    if (mPosition >= studyList.size() - 1) {
                        if (exerciseList == null || exerciseList.size() == 0) {
                            if (mLessonIndex != courseDetail.getUnitList().get(mUnitIndex).getLessonList().size() - 1) {
                                EventBus.getDefault().post(courseDetail.getUnitList().get(mUnitIndex).getLessonList().get(mLessonIndex + 1).getSerialName(),"showDialog");
                            } else {
                                if(mUnitIndex == courseDetail.getUnitList().size() - 1 ) {
                                    EventBus.getDefault().post("已经是本书的最后一个单元了","showDialog");
                                } else {
                                    EventBus.getDefault().post(courseDetail.getUnitList().get(mUnitIndex + 1).getName(),"showDialog");
                                }

                            }
                        } else {
                            EventBus.getDefault().post(exerciseList.get(0).getName(),"showDialog");
                        }
                    } else {
                        EventBus.getDefault().post(studyList.get(mPosition + 1).getName(),"showDialog");
                    }
                }
            } else if (name.equals("up")) {  //上一个

                if (inType.equals("exercise")) {
                    if (mPosition == 0) {
                        // Backward from the first exercise goes to the last study item when the
                        // lesson has any. Otherwise it goes to the previous lesson, or from a
                        // unit's first lesson to the previous unit.
                        if (mLessonIndex != 0 && (studyList == null || studyList.size() == 0)) {
                            EventBus.getDefault().post(courseDetail.getUnitList().get(mUnitIndex).getLessonList().get(mLessonIndex - 1).getSerialName(),"showDialog");
                        } else {
                            if (studyList == null || studyList.size() == 0) {
                                if(mUnitIndex == 0 ) {
                                    EventBus.getDefault().post("已经是本书的第一单元了","showDialog");
                                } else {
                                    EventBus.getDefault().post(courseDetail.getUnitList().get(mUnitIndex - 1).getName(),"showDialog");
                                }
                            } else {
                                EventBus.getDefault().post(studyList.get(studyList.size() - 1).getName(),"showDialog");
                            }
                        }
                    } else {
                        EventBus.getDefault().post(exerciseList.get(mPosition - 1).getName(),"showDialog");
                    }
                } else {
                    // Backward from a study item goes to the previous item, else the previous
                    // lesson, else the previous unit's name, or the first-unit message at
                    // mUnitIndex 0.
                    if (mPosition == 0) {
                        if (mLessonIndex != 0) {
                            EventBus.getDefault().post(courseDetail.getUnitList().get(mUnitIndex).getLessonList().get(mLessonIndex - 1).getSerialName(),"showDialog");
                        } else {
                            if(mUnitIndex == 0 ) {
                                EventBus.getDefault().post("已经是本书的第一单元了","showDialog");
                            } else {
                                EventBus.getDefault().post(courseDetail.getUnitList().get(mUnitIndex - 1).getName(),"showDialog");
                            }
                        }
                    } else {
                        EventBus.getDefault().post(studyList.get(mPosition - 1).getName(),"showDialog");
                    }
                }
            }
        } else {
            toast("内容未开放");
        }

    }

    /**
     * Confirm step that performs the move previewed by toQuestionEvent. Moving within or between a
     * lesson's two lists opens the target section through toQuestion. Moving to another lesson or
     * unit only reloads the page through setLessonData and updateUnitList, with mPosition 0 and
     * inType "", and opens no drill.
     */
    @Subscriber(tag = "toQuestionListener")
    public void toQuestionListener(String name) {
        Log.d("toQuestionListener--->",next);

        if (courseDetail.getJoined() || courseDetail.getPurchased() || currentLessonVo.getFreeTrial()) {

            if (next.equals("next")) {  //下一个

                if (inType.equals("exercise")) {
                    if (mPosition == exerciseList.size() - 1 ) {
                        if (mLessonIndex != courseDetail.getUnitList().get(mUnitIndex).getLessonList().size() - 1) {
                            // Example: at the last of 3 exercises (mPosition 2) in lesson index 1
                            // of a 4-lesson unit, mLessonIndex becomes 2. updateUnitList then
                            // saves lesson 3 as the progress.
                            mLessonIndex ++;
                            mPosition = 0;
                            inType = "";
                            updateUnitList();
                            setLessonData(mUnitIndex,mLessonIndex);
                        } else {
                            if(mUnitIndex == courseDetail.getUnitList().size() - 1 ) {
                                // At the end of the course nothing moves; the preview has already
                                // posted the end message.
                                return;
                            } else {
                                mUnitIndex ++;
                                Log.d("unit---",mUnitIndex + "");
                                mPosition = 0;
                                inType = "";
                                updateUnitList();
                                setLessonData(mUnitIndex,0);
                            }

                        }
                    } else {
                        mPosition++;
                        toQuestion(exerciseList.get(mPosition).getDrillType(),
                                exerciseList.get(mPosition).getId().longValue() + "",
                                exerciseList.get(mPosition).getName());
                    }
                } else {
                    if (mPosition >= studyList.size() - 1) {
                        if (exerciseList == null || exerciseList.size() == 0) {
                            if (mLessonIndex != courseDetail.getUnitList().get(mUnitIndex).getLessonList().size() - 1) {
                                mLessonIndex ++;
                                mPosition = 0;
                                inType = "";
                                updateUnitList();
                                setLessonData(mUnitIndex,mLessonIndex);
                            } else {
                                if(mUnitIndex == courseDetail.getUnitList().size() - 1 ) {
                                    return;
                                } else {
                                    mUnitIndex++;
                                    setLessonData(mUnitIndex,0);
                                    mPosition = 0;
                                    inType = "";
                                    updateUnitList();
                                }

                            }
                        } else {
                            // Moving from the last study item into the first exercise switches
                            // inType to "exercise", so further steps walk the exercise list.
                            mPosition = 0;
                            inType = "exercise";
                            toQuestion(exerciseList.get(mPosition).getDrillType(),
                                    exerciseList.get(mPosition).getId().longValue() + "",
                                    exerciseList.get(mPosition).getName());
                        }
                    } else {
                        mPosition++;
                        toQuestion(studyList.get(mPosition).getDrillType(),
                                studyList.get(mPosition).getId().longValue() + "",
                                studyList.get(mPosition).getName());
                    }
                }
            } else if (next.equals("up")) {  //上一个

                if (inType.equals("exercise")) {
                    if (mPosition == 0) {
                        if (mLessonIndex != 0 && (studyList == null || studyList.size() == 0)) {
                            mLessonIndex --;
                            mPosition = 0;
                            inType = "";
                            setLessonData(mUnitIndex,mLessonIndex);
                            updateUnitList();
                        } else {
                            if (studyList == null || studyList.size() == 0) {
                                if(mUnitIndex == 0 ) {
                                    return;
                                } else {
                                    mUnitIndex--;
                                    mPosition = 0;
                                    inType = "";
                                    setLessonData(mUnitIndex,0);
                                    updateUnitList();
                                }
                            } else {
                                // Stepping back from the first exercise enters the last study item
                                // and switches inType to "study".
                                mPosition = studyList.size() - 1;
                                inType = "study";
                                toQuestion(studyList.get(mPosition).getDrillType(),
                                        studyList.get(mPosition).getId().longValue() + "",
                                        studyList.get(mPosition).getName());
                            }
                        }
                    } else {
                        mPosition --;
                        toQuestion(exerciseList.get(mPosition).getDrillType(),
                                exerciseList.get(mPosition).getId().longValue() + "",
                                exerciseList.get(mPosition).getName());
                    }
                } else {
                    if (mPosition == 0) {
                        if (mLessonIndex != 0) {
                            mLessonIndex --;
                            mPosition = 0;
                            inType = "";
                            setLessonData(mUnitIndex,mLessonIndex);
                            updateUnitList();
                        } else {
                            if(mUnitIndex == 0 ) {
                                return;
                            } else {
                                mUnitIndex--;
                                mPosition = 0;
                                inType = "";
                                updateUnitList();
                                setLessonData(mUnitIndex,0);
                            }
                        }
                    } else {
                        mPosition --;
                        toQuestion(studyList.get(mPosition).getDrillType(),
                                studyList.get(mPosition).getId().longValue() + "",
                                studyList.get(mPosition).getName());
                    }
                }
            }
        } else {
            toast("内容未开放");
        }

    }


    /**
     * Leaves only the current lesson selected across all units, marks the current unit, saves
     * progress 1-based and refreshes the picker. It needs mUnitIndex to be within unitList with a
     * non-null lesson list. When mLessonIndex is outside that lesson list, position stays -1 and
     * nothing is saved.
     */
    private void updateUnitList() {
        int position = -1;
        int parentPosition = -1;
        // Clears every lesson first, so a lesson from another unit cannot stay selected.
        for (UnitVo unit : unitList) {
            if (unit.getLessonList() != null) {
                for (LessonVo lesson : unit.getLessonList()) {
                    lesson.setSelect(false);
                }
            }
        }
        for (int i = 0; i < unitList.get(mUnitIndex).getLessonList().size(); i++ ) {
            if (i == mLessonIndex) {
                position = i;
                unitList.get(mUnitIndex).getLessonList().get(i).setSelect(true);
            } else {
                unitList.get(mUnitIndex).getLessonList().get(i).setSelect(false);
            }
        }
        // Each pass marks the same unit, so the net effect is that the current unit is marked and
        // parentPosition becomes mUnitIndex whenever unitList is non-empty.
        for (int j = 0; j < unitList.size(); j++ ) {
                unitList.get(mUnitIndex).setSelect(true);
                parentPosition = mUnitIndex;
        }
        if (position != -1 &&  parentPosition != -1) {
            // Uses the same delete-then-save as a tap in the unit picker, with 1-based values.
            if (lessonBean != null) {
                DBUtils.learnDelete( courseId);
                DBUtils.learnSave( courseId,position + 1,parentPosition + 1);
            } else {
                DBUtils.learnSave( courseId,position + 1,parentPosition + 1);
            }
        }
        if (unitAdapter != null) {
            unitAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the details again when the screen comes back into view, such as after a drill
     * screen. setData then rereads the stored progress and shows that lesson, while mPosition and
     * inType keep their values.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (courseId != null) {
            courseDetails();
        }
    }
}
