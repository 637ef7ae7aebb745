/*
 * Runs a listen-and-repeat dialogue drill: it plays the drill's media, follows playback progress
 * to highlight each dialogue line in a list the learner cannot scroll, and pauses to record the
 * learner when a line of one of the chosen roles has just finished. setSelectSubject builds the
 * line list and the table of line start times, and playVideo feeds progress ticks into
 * setPlayerStateSelectList. recordMethod hands the current line's reference text to TAIManager for
 * oral evaluation. The evaluation listener moves mPosition on and seeks the player to the next
 * line once speech ends, and every returned result is kept. submitData turns the collected results
 * into a DialogueAnswerVo, posts it, and opens the report screen with the scored lines matched to
 * their actors.
 */
package com.ralnevia.laotu.activity.dialogue;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.dialogue.CourseRecordingChatListNewAdapter;
import com.ralnevia.laotu.base.BaseActivity;
import com.ralnevia.laotu.entity.SoeCompositeVisualResultCustomVo;
import com.ralnevia.laotu.entity.SoeVisualResultCustomVo;
import com.ralnevia.laotu.entity.dialogue.ActorCustomVo;
import com.ralnevia.laotu.entity.dialogue.DialogueItemCustomVo;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.DialogueDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ActorVo;
import com.ralnevia.laotu.swagger.codegen.dto.DialogueAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.DialogueDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.DialogueItemVo;
import com.ralnevia.laotu.swagger.codegen.dto.DialogueSectionVo;
import com.ralnevia.laotu.swagger.codegen.dto.PhoneInfoVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeCompositeVisualResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeResponseVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeVisualResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.WordRspVo;
import com.ralnevia.laotu.utils.CommonUtil;
import com.ralnevia.laotu.utils.LoginUserInfoUtil;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.utils.TAIManager;
import com.ralnevia.laotu.utils.ToastUtil;
import com.ralnevia.laotu.utils.TopSmoothScroller;
import com.ralnevia.laotu.view.DialogActivityOut;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationPhoneInfo;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.tencent.taisdk.TAIOralEvaluationWord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Headers;

public class DialogueRecordingActivity extends BaseActivity {
    @BindView(R.id.iv_image_bg)
    ImageView iv_image_bg;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.lly_btm)
    LinearLayout lly_btm;

    @BindView(R.id.v_line)
    View v_line;

    @BindView(R.id.pb_time)
    ProgressBar pb_time;

    @BindView(R.id.waveLineView)
    ImageView waveLineView;

    @BindView(R.id.mSuperPlayerView)
    TXCloudVideoView mSuperPlayerView;

    /**
     * Player recreated by playVideo for each loaded drill; its progress and end events drive the
     * whole record-and-advance cycle.
     */
    private TXVodPlayer mVodPlayer;
    private String mSectionId;
    private CourseRecordingChatListNewAdapter mAdapter;
    private DialogueDrillVo mSelectDialogueItemInfo;
    private DialogueSectionVo mSectionBean;
    private TopSmoothScroller mTopSmoothScroller;
    /**
     * One flag per dialogue line, parallel to mList and mTimeList; true means the progress handler
     * has already acted on that line's start time and must not act on it again.
     */
    private List<Boolean> playStateLock;
    private CountDownTimer mCountDownTimer;
    private TAIManager taiManager;
    public static final String INTENT_CODE_ROLE_ROLE = "INTENT_CODE_ROLE_ROLE";
    public static final String INTENT_CODE_ROLE_ID = "INTENT_CODE_ROLE_ID";

    private List<ActorCustomVo> mUserRoleList; //当前选择的角色

    /**
     * Lines of the current drill as shown in the list; setSelectSubject replaces the whole list,
     * so the adapter has to be rebuilt afterwards.
     */
    private List<DialogueItemCustomVo> mList;
    /**
     * Index into mList of the line being highlighted or recorded; setShowRecordingView,
     * recordMethod and the evaluation listener all act on this index.
     */
    private int mPosition = 0;
    /**
     * Every evaluation result received since the drill was loaded, in arrival order; submitData
     * sends all of them, and they are cleared only when the drill is reloaded.
     */
    private List<TAIOralEvaluationRet> mTaiOralEvaluationRets;
    /**
     * Start time in milliseconds of each line within the media, built as a running sum of the
     * previous lines' answer times.
     */
    private List<Integer> mTimeList;
    /**
     * Index of the drill inside mSectionBean's items, read from the intent.
     */
    private int mSelectIndex = 0;
    /**
     * Moment playback was started, from which submitData computes the time spent.
     */
    private long mStaTime = 0;

    private int mType;//0 是视频 1是音频
    private SoeCompositeVisualResultCustomVo mSoeCompositeVisualResultPo;
    private int mIndexCount;

    private boolean isPlayerEnd= false;


    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_course_dialogue_recording;
    }

    @Override
    protected String getActivityTitle() {
        return "听录音复诵";
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        Glide.with(this).load(R.mipmap.bolang_img).into(waveLineView);

        mTaiOralEvaluationRets = new ArrayList<>();
        mList = new ArrayList<>();
        mTimeList = new ArrayList<>();
        mSectionId = getIntent().getStringExtra("REQUEST_COD_SECTIONID");
        mUserRoleList = (List<ActorCustomVo>) getIntent().getSerializableExtra(INTENT_CODE_ROLE_ROLE);
        mSelectIndex = getIntent().getIntExtra("REQUEST_COD_SELECT_INDEX", 0);
        mSectionBean = (DialogueSectionVo) getIntent().getSerializableExtra("dialogueSectionVo");
        mTopSmoothScroller = new TopSmoothScroller(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recycle_view.setLayoutManager(linearLayoutManager);
        recycle_view.setHasFixedSize(true);
        recycle_view.setNestedScrollingEnabled(false);

        // Everything from here on depends on the section and the role list read above;
        // setSelectSubject shows a toast and stops if the section has no items.
        setSelectSubject();

    }


    private void initAdapter() {
        mAdapter = new CourseRecordingChatListNewAdapter(mList, mSelectDialogueItemInfo.getActorList(), mUserRoleList);
        recycle_view.setAdapter(mAdapter);

        if (recycle_view != null) {
            // The footer is half a screen tall, so even the last rows have space below them and
            // can still be moved by the smooth scroller.
            LinearLayout mFooterView = (LinearLayout) getLayoutInflater().inflate(R.layout.footer_view, null);
            mFooterView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (SystemUtils.getScreenHeight(mContext) * 0.5)));
            mAdapter.addFooterView(mFooterView);
        }


    }

    private void setVideoSeek(int number) {
        if (mVodPlayer == null) return;
        // The millisecond start time is divided by 1000 with integer truncation, so a line
        // starting at 7500 ms is sought to 7 s; the pause and resume afterwards restart playback
        // that recording had paused.
        mVodPlayer.seek(number/ 1000);
        mVodPlayer.pause();
        mVodPlayer.resume();
    }

    /**
     * 视频播放监听
     *
     * @param number 当前视频播放位置
     */
    private void setPlayerStateSelectList(int number) {
        if (mSelectDialogueItemInfo == null) return;
        if (lly_btm == null) return;
        for (int i = 0; i < mTimeList.size(); i++) {
            int time = mTimeList.get(i);
            Log.d("mPosition--->", mPosition + "<----->");
            if (number > time && !playStateLock.get(i)) {
                if (mList.size() <= 2) {//不超过两道题的处理
                    if (i == mList.size() - 1 && i > 0) {
                        DialogueItemCustomVo dialogueDrillInfo = mList.get(i - 1);
                        mList.get(i - 1).setShowPlayView(false);
                        boolean isShow = false;
                        for (ActorCustomVo userRole : mUserRoleList) {
                            if (!TextUtils.isEmpty(dialogueDrillInfo.getActor())) {
                                if (userRole.getLabel().equals(dialogueDrillInfo.getActor())) {
                                    isShow = true;
                                }
                            }
                        }

                        // Here the current line is locked before recording starts, so it is not
                        // handled again after the recording; onEndOfSpeech then highlights it
                        // itself.
                        if (isShow) {
                            playStateLock.set(i, true);
                            mPosition = i - 1;
                            setShowRecordingView(false, true);
                            recordMethod();
                        } else {
                            mPosition = i;
                            setShowRecordingView(true, false);
                            setSmoothScroll(i);
                            playStateLock.set(i, true);
                        }
                    }else{
                        mPosition = i;
                        setShowRecordingView(true, false);
                        setSmoothScroll(i);
                        playStateLock.set(i, true);
                    }
                } else if (i > 0) {

                    // Reaching line i means line i-1 has finished playing, so its play indicator
                    // is cleared and its actor is compared with each chosen role label.
                    DialogueItemCustomVo dialogueDrillInfo = mList.get(i - 1);
                    mList.get(i - 1).setShowPlayView(false);
                    boolean isShow = false;
                    for (ActorCustomVo userRole : mUserRoleList) {
                        if (!TextUtils.isEmpty(dialogueDrillInfo.getActor())) {
                            if (userRole.getLabel().equals(dialogueDrillInfo.getActor())) {
                                isShow = true;
                            }
                        }
                    }

                    // A previous line already recorded is not recorded again. Because line i stays
                    // unlocked while line i-1 is recorded, the first tick after onEndOfSpeech's
                    // seek comes back here and now highlights line i instead of starting a new
                    // recording.
                    if (dialogueDrillInfo.isRecoredEnd()) {
                        isShow = false;
                    }

                    // Recording pauses the player, so no further ticks arrive until the recording
                    // is over.
                    if (isShow) {
                        mPosition = i - 1;
                        setShowRecordingView(false, true);
                        recordMethod();
                    } else {
                        mPosition = i;
                        setShowRecordingView(true, false);
                        setSmoothScroll(i);
                        playStateLock.set(i, true);
                    }
                } else {
                    mPosition = i;
                    setShowRecordingView(true, false);
                    setSmoothScroll(i);
                    playStateLock.set(i, true);
                }
            }
        }

    }

    /**
     * 设置播放状态
     *
     * @param isShow 是否显示播放视图
     * @param isRecording 是否正在录音
     */
    private void setShowRecordingView(boolean isShow, boolean isRecording) {
        // A position outside the list is ignored, so nothing changes for an index past the end.
        if (mPosition < mList.size()) {
            mList.get(mPosition).setShowPlayView(isShow);
            mList.get(mPosition).setRecording(isRecording);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 开始录制音频
     */
    private void recordMethod() {
        //更新UI
        startRecordingTime(60000);
        showRecordingView(true);
        if (taiManager == null) {
            initTAIManager();
        }
        // The line's reference text is wrapped as JSON under the key wordlist and passed to
        // TAIManager as the evaluation text.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("wordlist", mSelectDialogueItemInfo.getDialogueItems().get(mPosition).getRefText());
        Log.e("提交测评句子", "" + new Gson().toJson(param));
        String refText = new Gson().toJson(param);
        String sessionId = "";
        // The session id joins the user id and the line id with a pipe, and submitData later reads
        // the line id back from the second pipe-separated field; with no logged-in user the
        // evaluation is not started, although the countdown and bottom bar still run.
        if (LoginUserInfoUtil.getLoginUserInfoBean() != null) {
            sessionId = LoginUserInfoUtil.getLoginUserInfoBean().getId() + "|" + mSelectDialogueItemInfo.getDialogueItems().get(mPosition).getId();

            taiManager.start(sessionId, refText);
        }
        // All recording flags are cleared first so that only the current line shows as recording.
        stopRecordingState();
        mList.get(mPosition).setRecording(true);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 设置底部显示布局
     *
     * @param isShow 是否显示
     */
    private void showRecordingView(boolean isShow) {
        if (lly_btm != null) {
            if (isShow) {
                v_line.setVisibility(View.VISIBLE);
                lly_btm.setVisibility(View.VISIBLE);
            } else {
                v_line.setVisibility(View.GONE);
                lly_btm.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化腾讯录音
     */
    private void initTAIManager() {
        // Any earlier manager has its listener removed and is ended before a new one is created,
        // so its callbacks no longer reach this activity.
        if (taiManager != null) {
            taiManager.setmEvaluationListener(null);
            taiManager.end();
            taiManager = null;
        }
        taiManager = new TAIManager(this);
        taiManager.setmEvaluationListener(new TAIManager.TAIManagerEvaluationListener() {
            @Override
            public void onEvaluationData(TAIOralEvaluationRet result, TAIError error) {
                if (result != null) {
                    Log.e("已获取腾讯数据打分成功", "" + JSON.toJSONString(result));
                    // Results are stored whatever line they belong to. Only a result whose session
                    // id contains the current line's id between pipes, arriving while the last
                    // line is current, starts submission, which is posted to the UI thread.
                    mTaiOralEvaluationRets.add(result);
                    if (result.sessionId.contains("|" + mList.get(mPosition).getId() + "|")) {
                        if (mPosition == mList.size() - 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        isPlayerEnd = true;
                                        submitData();
                                    }
                                });
                        }
                    }
                }
            }

            @Override
            public void onEndOfSpeech() {

                Log.e("fm", "调用了onEndOfSpeech");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showRecordingView(false);
                        stopRecordingState();
                        // For any line but the last, the recorded line is marked done and locked,
                        // mPosition moves on, and the player seeks to the next line's start time
                        // so the tick handler carries on from there; after the last line the list
                        // returns to the top and playback stays paused.
                        if (mPosition != mList.size() - 1) {
                            mList.get(mPosition).setRecoredEnd(true);
                            playStateLock.set(mPosition, true);
                            mPosition = mPosition + 1;
                            setSmoothScroll(mPosition);
                            if (mVodPlayer != null) {
                                setVideoSeek(mTimeList.get(mPosition));
                            }
                        } else {
                            setSmoothScroll(0);
                            mVodPlayer.pause();
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });

            }

            @Override
            public void onVolumeChanged(int volume) {
                Log.e("fm", "录音音量" + volume);
            }

            @Override
            public void onError() {
                // Errors only hide the loading view; recording flags, the countdown and the player
                // are not touched here.
                hiddenLoadingView();
            }
        });
    }


    /**
     * 开始录制音频开始倒计时
     */
    private void startRecordingTime(int number) {
        // The countdown is fixed at 60 s with one tick per second, and the progress bar's maximum
        // of 60 lets it empty as the seconds run out; pausing the player first stops progress
        // ticks during recording.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (mVodPlayer != null) {
            mVodPlayer.pause();
        }

        if (pb_time != null) {
            pb_time.setMax(60);
        }
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tv_time != null) {
                    tv_time.setText(millisUntilFinished / 1000 + "");
                    pb_time.setProgress((int) (millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                // When the 60 seconds are up the evaluation is ended, the same step taken when the
                // learner taps the wave image early.
                taiManager.end();
            }
        }.start();
    }

    /**
     * 更新列表录制状态
     */
    private void stopRecordingState() {
        // Every line loses its recording flag, and the play indicator of the line at mPosition is
        // cleared.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setRecording(false);
            mList.get(mPosition).setShowPlayView(false);
        }
    }

    /**
     * 录制音频中暂停监听
     */
    private void stopCountDownTimer() {
        // Tapping the wave image ends recording early: the countdown, bottom bar and evaluation
        // are stopped, the list is refreshed and playback resumes.
        mCountDownTimer.cancel();
        showRecordingView(false);
        taiManager.end();
        stopRecordingState();

        mAdapter.notifyDataSetChanged();
        if (mVodPlayer != null) {
            mVodPlayer.resume();
        }
    }


    private void playVideo(String videoUrl) {
        // Any earlier player is stopped and its listener removed, so its events no longer reach
        // the progress handler.
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
            mVodPlayer.setVodListener(null);
            mVodPlayer = null;
        }
        mVodPlayer = new TXVodPlayer(mContext);
        mVodPlayer.setPlayerView(mSuperPlayerView);
        mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer data, int event, Bundle intent) {
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_PLAY_END: //播放结束
                        // At the end of playback the last line has no following line whose start
                        // would trigger its recording, so it is checked here: if a chosen role
                        // speaks it, it is recorded; otherwise the collected results are submitted
                        // at once.
                        DialogueItemCustomVo dialogueDrillInfo = mList.get(mList.size() - 1);
                        boolean isShow = false;
                        for (ActorCustomVo userRole : mUserRoleList) {
                            if (!TextUtils.isEmpty(dialogueDrillInfo.getActor())) {
                                if (userRole.getLabel().equals(dialogueDrillInfo.getActor())) {
                                    isShow = true;
                                }
                            }
                        }
                        if (isShow) {
                            recordMethod();
                        } else {
                            isPlayerEnd = true;
                            Log.d("txy","视频播放结束");
                            submitData();
                        }
                        break;
                    case 2014: //加载结束
                        Log.e("fm", "视频播放 loading 结束");
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:  //进度
                        // Progress is reported in milliseconds; with the 100 ms progress interval
                        // set below, a line's start is noticed within about a tenth of a second.
                        int progress = intent.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                        intent.getInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS);
                        setPlayerStateSelectList(progress);
                        break;
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer data, Bundle status) {

            }
        });
        TXVodPlayConfig mConfig = new TXVodPlayConfig();
        // Media is cached under txycache on external storage, keeping at most 100 items.
        mConfig.setCacheFolderPath(Environment.getExternalStorageDirectory().getPath() + "/txycache");
        mConfig.setMaxCacheItems(100);
        mConfig.setProgressInterval(100);
        mVodPlayer.setConfig(mConfig);

        mVodPlayer.startPlay(videoUrl);
        mVodPlayer.pause();
        mVodPlayer.resume();
        // Taken when playback starts, so submitData's cost time covers playback and recording
        // alike.
        mStaTime = System.currentTimeMillis();
    }


    private void startScoreDetail() {
        Intent intent = new Intent(mContext, DialogueReportActivity.class);
        // An existing report screen in the task is brought to the front instead of a new one, and
        // this activity finishes so going back does not return into the drill.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("REQUEST_COD_DATA", mSoeCompositeVisualResultPo);
        intent.putExtra("REQUEST_COD_SECTIONID", mSectionId);
        intent.putExtra("REQUEST_COD_DialogueItemInfo", mSelectDialogueItemInfo);
        intent.putExtra("mTitle", "听录音复诵");
        startActivity(intent);
        finish();
    }

    /**
     * 滑动到指定位置
     *
     * @param position 要滑动的位置
     */
    private void setSmoothScroll(int position) {
        // Only one line is selected at a time; the background and the scroll follow that line.
        if (recycle_view != null && recycle_view.getLayoutManager() != null && mList.size() > 0) {
            if (position < mList.size()) {
                for (DialogueItemCustomVo bean : mList) {
                    bean.setSelectItem(false);
                }
                if (position < mList.size()) {
                    mList.get(position).setSelectItem(true);

                    String bgImageUrl = "";


                    // The background falls back from the line's own image to the one CommonUtil
                    // finds for that position, then to the drill thumbnail, and finally to a
                    // bundled default.
                    if (!TextUtils.isEmpty(mList.get(position).getImageUrl())) {
                        bgImageUrl = mList.get(position).getImageUrl();
                    } else {
                        bgImageUrl = CommonUtil.getDialogueItemCustomVoImageUrlByP(mList, position);
                    }

                    if (TextUtils.isEmpty(bgImageUrl)) {
                        bgImageUrl = mSelectDialogueItemInfo.getThumbUrl();
                    }


                    if (!TextUtils.isEmpty(bgImageUrl)) {
                        Glide.with(mContext).load(bgImageUrl).into(iv_image_bg);
                    } else {
                        Glide.with(mContext).load(R.mipmap.default_bg).into(iv_image_bg);
                    }

                }
                //非视频时调整背景图尺寸
                if (mType == 1) {
                    // For audio drills the background is a square 70% of the screen width, so on a
                    // 1080 px wide screen it is 756 by 756.
                    ViewGroup.LayoutParams layoutParams1 = iv_image_bg.getLayoutParams();
                    layoutParams1.width = (int) (SystemUtils.getScreenWidth(mContext) * 0.7);
                    layoutParams1.height = (int) (SystemUtils.getScreenWidth(mContext) * 0.7);
                    iv_image_bg.setLayoutParams(layoutParams1);
                }
                mAdapter.notifyDataSetChanged();
            }
            // The same scroller instance is reused for every scroll, with its target reset each
            // time.
            mTopSmoothScroller.setTargetPosition(position);
            recycle_view.getLayoutManager().startSmoothScroll(mTopSmoothScroller);
        }

    }

    @Override
    protected void setListener() {
        tv_right.setOnClickListener(this);

        //屏蔽RecyclerView的触摸事件
        recycle_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        waveLineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCountDownTimer();
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the contents screen that carries data reloads the drill at the
        // unchanged mSelectIndex; earlier evaluations are dropped first so they are not sent with
        // the new run.
        if (data == null) return;
        if (requestCode == 200) {

            isPlayerEnd = false;

            mTaiOralEvaluationRets.clear();
            setSelectSubject();
        }
    }

    @Override
    protected void onClick(int id) {
        Intent intent = new Intent();
        switch (id) {
            case R.id.tv_right:
                intent = new Intent(mContext, DialogueContentsActivity.class);
                intent.putExtra("REQUEST_COD_SECTIONID", mSectionId);
                startActivityForResult(intent, 200);
                break;


        }
    }

    /**
     * Counts onResume calls; the first one belongs to the initial start.
     */
    private int isInitialization = 0;

    @Override
    protected void onResume() {
        super.onResume();
        isInitialization = isInitialization + 1;
        // Every later resume, including the return from the contents screen, hides the recording
        // bar and shows an exit dialog whose button closes this activity.
        if (isInitialization > 1) {
            showRecordingView(false);
            DialogActivityOut dialogLesson = new DialogActivityOut(this, new DialogActivityOut.OnClickListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });
            dialogLesson.show();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVodPlayer != null) {
            mVodPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled so its onFinish cannot run after teardown, and the evaluation
        // listener is removed before end so no callback reaches the destroyed activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mSuperPlayerView != null) {
            mSuperPlayerView.onDestroy();
        }
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
        }
        if (taiManager != null) {
            taiManager.setmEvaluationListener(null);
            taiManager.end();
        }

        super.onDestroy();
    }

    private void setSelectSubject() {

        if (mSectionBean == null || mSectionBean.getItems() == null || mSectionBean.getItems().size() <= 0) {
            ToastUtil.TextNewToast(mContext, "暂无题目");
            return;
        }

        mIndexCount = mSectionBean.getItems().size();
        // An index outside the section's items leaves the screen as it is.
        if (mSelectIndex < mSectionBean.getItems().size()) {
            mTimeList.clear();
            playStateLock = new ArrayList<>(mList.size());
            mSelectDialogueItemInfo = mSectionBean.getItems().get(mSelectIndex);
            List<DialogueItemVo> responseBeans = mSelectDialogueItemInfo.getDialogueItems();
            List<DialogueItemCustomVo> dialogueDrillInfos = new ArrayList<>();

            for (int i = 0; i < responseBeans.size(); i++) {
                playStateLock.add(false);
                DialogueItemVo responseBean = responseBeans.get(i);
                int time = 0;
                // Each line starts where the previous one started plus that line's answer time;
                // answer times 3000 and 4000 give starts 0, 3000 and 7000.
                if (i != 0) {
                    int videotime = responseBeans.get(i - 1).getAnswerTime();
                    time = videotime + mTimeList.get(i - 1);
                }
                mTimeList.add(time);
                dialogueDrillInfos.add(new DialogueItemCustomVo(responseBean));
                // Lines whose actor equals a chosen role label are flagged as the learner's lines.
                for (ActorCustomVo userRole : mUserRoleList) {
                    if (responseBean.getActor() != null && responseBean.getActor().equals(userRole.getLabel())) {
                        dialogueDrillInfos.get(i).setSelect(true);
                    }
                }
            }
            mList = dialogueDrillInfos;

            iv_image_bg.setVisibility(View.VISIBLE);
            // The media address comes from a locally stored setting keyed by the drill id, while
            // the drill's own video and audio urls only decide whether it plays as video or audio;
            // if both are empty nothing is played and mType keeps its earlier value.
            String fileUrl = CommonUtil.getSettingNote(mContext, "" + mSelectDialogueItemInfo.getId(), "videourl");

            if (!TextUtils.isEmpty(mSelectDialogueItemInfo.getVideoUrl())) {
                playVideo(fileUrl);
                iv_image_bg.setVisibility(View.GONE);
                mType = 0;
            } else if (!TextUtils.isEmpty(mSelectDialogueItemInfo.getAudioUrl())) {
                playVideo(fileUrl);
                iv_image_bg.setVisibility(View.VISIBLE);

                mType = 1;
            }
            // The adapter is rebuilt because mList has just been replaced.
            initAdapter();
            mAdapter.notifyDataSetChanged();
            if (mVodPlayer != null) {
                mVodPlayer.pause();
                mVodPlayer.resume();
            }
        }
    }

    private void submitData() {

        if (isFinishing()) {
            return;
        }
        if (mSectionBean == null) {
            return;
        }
        if (mSelectDialogueItemInfo == null) {
            return;
        }
        showLoadingView("提交中");
        setSmoothScroll(0);
        mVodPlayer.pause();
        // Cost time counts from when playVideo started playback, so it includes the time spent
        // recording.
        long costTime = System.currentTimeMillis() - mStaTime;
        DialogueAnswerVo bean = new DialogueAnswerVo();
        List<SoeResponseVo> data = new ArrayList<>();
        bean.setSectionId(Long.parseLong(mSectionId));
        bean.setCostTime(costTime);
        bean.setCourseId(mSectionBean.getCourseId());
        bean.setId(mSelectDialogueItemInfo.getId());

        if (mTaiOralEvaluationRets.size() > 0) {
            for (int i = 0; i < mTaiOralEvaluationRets.size(); i++) {
                TAIOralEvaluationRet ret = mTaiOralEvaluationRets.get(i);

                // One missing result, or one without an audio url, stops the whole submission with
                // only the loading view hidden.
                if (ret == null || TextUtils.isEmpty(ret.audioUrl)) {
                    hiddenLoadingView();
                    return;
                }
                SoeResponseVo soeResponseVo = new SoeResponseVo();
                soeResponseVo.setAudioUrl(ret.audioUrl);
                // The line id is the second pipe-separated field of the session id built in
                // recordMethod.
                soeResponseVo.setId(Long.parseLong(ret.sessionId.split("\\|")[1]));
                soeResponseVo.setPronAccuracy(ret.pronAccuracy);
                soeResponseVo.setPronCompletion(ret.pronCompletion);
                soeResponseVo.setPronFluency(ret.pronFluency);
                soeResponseVo.setRequestId(mSelectDialogueItemInfo.getId() + "");
                soeResponseVo.setSessionId(ret.sessionId);
                soeResponseVo.setSuggestedScore(ret.suggestedScore);

                List<WordRspVo> words = new ArrayList<>();
                for (TAIOralEvaluationWord words1 : ret.words) {
                    WordRspVo wordRspVo = new WordRspVo();
                    wordRspVo.setWord(words1.word);
                    wordRspVo.setMatchTag(words1.matchTag);
                    wordRspVo.setMemBeginTime(words1.beginTime);
                    wordRspVo.setMemEndTime(words1.endTime);
                    wordRspVo.setPronAccuracy(words1.pronAccuracy);
                    wordRspVo.setPronFluency(words1.pronFluency);

                    List<PhoneInfoVo> infos2 = new ArrayList<>();

                    for (TAIOralEvaluationPhoneInfo phoneInfo : words1.phoneInfos) {
                        PhoneInfoVo phoneInfoVo = new PhoneInfoVo();
                        phoneInfoVo.setDetectedStress(phoneInfo.detectedStress);
                        phoneInfoVo.setMemBeginTime(phoneInfo.beginTime);
                        phoneInfoVo.setMemEndTime(phoneInfo.endTime);
                        phoneInfoVo.setPhone(phoneInfo.phone);
                        phoneInfoVo.setPronAccuracy(phoneInfo.pronAccuracy);
                        phoneInfoVo.setStress(phoneInfo.stress);
                        infos2.add(phoneInfoVo);
                    }
                    wordRspVo.setPhoneInfos(infos2);
                    words.add(wordRspVo);
                }
                soeResponseVo.setWords(words);
                data.add(soeResponseVo);

            }
        }

        // Clearing the recorded flags lets a later run record every line again.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setRecoredEnd(false);
        }

        bean.setData(data);

        DialogueDrillApi api = new DialogueDrillApi();
        api.submitAnswer(mSelectDialogueItemInfo.getId(), bean, new ApiResponseHandlerImpl<SoeCompositeVisualResultVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(SoeCompositeVisualResultVo object) {
                super.onSuccess(object);
                if (object != null) {
                    List<SoeVisualResultCustomVo> customVos = new ArrayList<>();
                    // Each returned score is matched to a list line by id and given the actor
                    // whose label matches that line's actor; scores with no matching line or actor
                    // are left out of the report list.
                    for (SoeVisualResultVo subObj : object.getData()) {
                        for (DialogueItemCustomVo itemCustomVoSub : mList) {
                            if (subObj.getId().longValue() == itemCustomVoSub.getId().longValue()) {
                                SoeVisualResultCustomVo customVo = new SoeVisualResultCustomVo(subObj);
                                for (ActorVo subActor : mSelectDialogueItemInfo.getActorList()) {
                                    if (itemCustomVoSub.getActor().contentEquals(subActor.getLabel())) {
                                        customVo.setActorVo(subActor);
                                        break;
                                    }
                                }
                                if (customVo.getActorVo() != null) {
                                    customVos.add(customVo);
                                    break;
                                }

                            }
                        }
                    }

                    mSoeCompositeVisualResultPo = new SoeCompositeVisualResultCustomVo(object);
                    mSoeCompositeVisualResultPo.setCustomData(customVos);
                    startScoreDetail();
                }
                Log.e("评分成功", "" + JSON.toJSONString(object));
                hiddenLoadingView();
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                hiddenLoadingView();

                // Failure and finish both cancel the countdown and pause the player, so nothing
                // keeps running after a submission attempt.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }

                if (mVodPlayer != null) {
                    mVodPlayer.pause();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }

                if (mVodPlayer != null) {
                    mVodPlayer.pause();
                }
            }
        });
    }

}
