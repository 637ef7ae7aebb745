/*
 * Runs a read-aloud dialogue drill. It loads one drill from a section passed in the intent and
 * gives every dialogue line a start time that adds up the previous lines' answer times. As the
 * player reports progress, it scrolls to each line once its start time has passed. Lines whose
 * actor matches a role the user chose pause playback and start a 60-second recording through
 * TAIManager; the countdown or a tap on the wave image ends it and seeks to the next line.
 * Evaluation results build up until the last line's result arrives or playback ends, then
 * submitData sends them and opens the report screen. mList, mTimeList and playStateLock hold one
 * entry per line, and mPosition indexes all three.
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
import com.ralnevia.laotu.adapter.dialogue.CourseReadChatListNewAdapter;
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

/**
 * 描述：  看文本朗读
 */

public class DialogueReadActivity extends BaseActivity {

    /**
     * Right-hand view whose click opens DialogueContentsActivity through onClick.
     */
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.pb_time)
    ProgressBar pb_time;
    /**
     * Surface given to the TXVodPlayer in playVideo and destroyed in onDestroy.
     */
    @BindView(R.id.mSuperPlayerView)
    TXCloudVideoView mSuperPlayerView;
    /**
     * Shows the animated bolang_img loaded with Glide; tapping it ends the current recording
     * before its countdown runs out.
     */
    @BindView(R.id.waveLineView)
    ImageView waveLineView;
    /**
     * Recording panel, shown only while a recording runs; when it is null,
     * setPlayerStateSelectList does nothing.
     */
    @BindView(R.id.lly_btm)
    LinearLayout lly_btm;
    /**
     * Media background container; setSmoothScroll and setPlayerStateSelectList switch it and
     * iv_image_bg between visible and gone according to mType.
     */
    @BindView(R.id.lly_videobg)
    LinearLayout lly_videobg;
    @BindView(R.id.iv_image_bg)
    ImageView iv_image_bg;


    // 请求参数，必须参数
    public final static String INTENT_CODE_ROLE_ROLE = "INTENT_CODE_ROLE_ROLE"; //角色信息
    public final static String INTENT_CODE_ROLE_ROLE_ALL = "INTENT_CODE_ROLE_ROLE_ALL"; //角色信息

    public final static String INTENT_CODE_ROLE_ID = "INTENT_CODE_ROLE_ID";
    /**
     * Key for a boolean extra read into mIsSelectAll; it defaults to false when the extra is
     * absent.
     */
    public final static String INTENT_CODE_ROLE_IS_SELECT_ALL = "INTENT_CODE_ROLE_IS_SELECT_ALL";

    /**
     * Read from the "REQUEST_COD_SECTIONID" extra. submitData parses it with Long.parseLong, so it
     * must hold a number there; it is also forwarded to the contents and report screens.
     */
    private String mSectionId;  // 大小节id
    private int mRecycleviewHeight;
    /**
     * One DialogueItemCustomVo per dialogue item of the selected drill; setSelectSubject replaces
     * it, so the adapter has to be created after that replacement.
     */
    private List<DialogueItemCustomVo> mList;
    /**
     * Start time of each line in milliseconds, compared directly with the player's progress:
     * answer times 3000, 5000 and 4000 give start times 0, 3000 and 8000.
     */
    private List<Integer> mTimeList;

    private CourseReadChatListNewAdapter mAdapter;
    private int mIndexCount; // 每小节的 数量
    /**
     * At most one countdown runs at a time, because setupRecordingTimer cancels the earlier one
     * before creating a new one.
     */
    private CountDownTimer mCountDownTimer;


    /**
     * Section taken from the "dialogueSectionVo" extra; its items are the drills. When it is null,
     * setSelectSubject shows a toast and submitData returns without sending.
     */
    private DialogueSectionVo mSectionBean;
    /**
     * Drill at mSelectIndex. It supplies the dialogue items, actor list, thumbnail, media URL
     * checks and the id used for submission.
     */
    private DialogueDrillVo mSelectDialogueItemInfo;
    /**
     * Set only when the drill has a video URL; a non-empty value makes the first recorded line
     * show the thumbnail instead of the video background.
     */
    private String mPlayerUrl; // 需要播放的视频地址


    /**
     * The intent extra replaces the empty list created just before, so the extra must be present.
     * A line whose actor label equals any of these labels is recorded rather than played.
     */
    private List<ActorCustomVo> mUserRoleList; // 用户选择的角色

    private boolean isPlayerEnd; // 视频是否播放结束
    /**
     * When true, the background switch in setPlayerStateSelectList is applied for every recorded
     * line, not only for the first line.
     */
    private boolean mIsSelectAll;  // 是否播放全部
    /**
     * Index of the line being played or recorded. setPlayerStateSelectList sets it; the recording,
     * the timer and the evaluation callback read it.
     */
    private int mPosition;
    /**
     * Read only by setSmoothScroll, where 1 shows a square background image and any other value
     * hides the media views.
     */
    private int mType; // 0 视频 1 音频


    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_course_dialogue_read;
    }

    @Override
    protected String getActivityTitle() {
        return "看文本朗读";
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Order matters here: the lists, scroller and layout manager must exist before
     * setSelectSubject, because that call builds the adapter, starts playback and can trigger
     * scrolling.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mList = new ArrayList<>();
        mTimeList = new ArrayList<>();
        mUserRoleList = new ArrayList<>();
        // Same extra key that is forwarded to DialogueContentsActivity and DialogueReportActivity.
        mSectionId = getIntent().getStringExtra("REQUEST_COD_SECTIONID");
        mUserRoleList = (List<ActorCustomVo>) getIntent().getSerializableExtra(INTENT_CODE_ROLE_ROLE);
        // Index of the drill inside the section; an index at or past the item count leaves no
        // drill loaded.
        mSelectIndex = getIntent().getIntExtra("REQUEST_COD_SELECT_INDEX", 0);
        mIsSelectAll = getIntent().getBooleanExtra(INTENT_CODE_ROLE_IS_SELECT_ALL, false);
        // 转圈

        Glide.with(this).load(R.mipmap.bolang_img).into(waveLineView);


        // 初始化滚动
        mTopSmoothScroller = new TopSmoothScroller(mContext);

        // 完美滚动
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recycle_view.setLayoutManager(linearLayoutManager);
        // Item size changes do not resize the list, so notifyDataSetChanged in setSmoothScroll
        // only rebinds rows.
        recycle_view.setHasFixedSize(true);
        // Together with the touch listener in setListener, the list moves only when the code
        // scrolls it.
        recycle_view.setNestedScrollingEnabled(false);

        // Read after the layout setup and used immediately by setSelectSubject.
        mSectionBean = (DialogueSectionVo) getIntent().getSerializableExtra("dialogueSectionVo");

        // 设置题目
        setSelectSubject();
    }

    /**
     * 加载adapter
     */
    private void initAdapter() {
        // The adapter shares mList by reference, so the select flags that setSmoothScroll changes
        // show up after notifyDataSetChanged.
        mAdapter = new CourseReadChatListNewAdapter(mList, mSelectDialogueItemInfo.getActorList());
        recycle_view.setAdapter(mAdapter);
        //获取scrollview高度
        if (recycle_view != null) {
            mRecycleviewHeight = recycle_view.getHeight();
            LinearLayout mFooterView = (LinearLayout) getLayoutInflater().inflate(
                    R.layout.footer_view, null);
            // The footer is half the screen height tall and leaves blank space below the last
            // line, so the smooth scroll can move the final lines upward like the earlier ones.
            mFooterView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (int) (0.5 * SystemUtils.getScreenHeight(mContext))));
            mAdapter.addFooterView(mFooterView);
        }
    }

    /**
     * 初始化参数
     */
    private void initTAIManager() {
        // Detaches and ends any earlier manager before replacing it, so an old session cannot
        // deliver results to the new listener.
        if (taiManager != null) {
            taiManager.setmEvaluationListener(null);
            taiManager.end();
            taiManager = null;
        }
        taiManager = new TAIManager(this);
        taiManager.setmEvaluationListener(new TAIManager.TAIManagerEvaluationListener() {
            @Override
            public void onEvaluationData(TAIOralEvaluationRet result, TAIError error) {
                // Every non-null result is kept for submitData, whichever line it belongs to.
                if (result != null) {
                    Log.e("已获取腾讯数据打分成功", "" + JSON.toJSONString(result));
                    taiOralEvaluationRets.add(result);

                    // Submission starts here only when the result's sessionId contains the current
                    // line's id framed by pipes and the current line is the last one.
                    if (result.sessionId.contains("|" + mList.get(mPosition).getId() + "|") && mPosition == (mList.size() - 1)) {
                        // Posted to the UI thread because submitData shows the loading view and
                        // starts the request.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mIsPlaying) {
                                    mIsPlaying = false;
                                }
                                isPlayerEnd = true;
                                submitData();
                            }
                        });
                    }
                }
            }

            @Override
            public void onEndOfSpeech() {
                Log.e("fm", "调用了onEndOfSpeech");
            }

            @Override
            public void onVolumeChanged(int volume) {
                Log.e("fm", "录音音量" + volume);
            }

            @Override
            public void onError() {
                // Clears any loading view when evaluation reports an error; the recording state is
                // left as it is.
                hiddenLoadingView();
            }
        });
    }

    /**
     * 播放当前位置视频
     *
     * @param number 当前时间 毫秒
     */
    private void setPalyVideoSeek(int number) {
        // The argument is in milliseconds and integer division turns it into seconds for seek, so
        // 8500 becomes 8. The pause and resume afterwards make playback continue from the new
        // point.
        mIsPlaying = true;
        if (mVodPlayer == null)
            return;
        mVodPlayer.seek(number / 1000);
        mVodPlayer.pause();
        mVodPlayer.resume();
    }

    // 用户选中集合
    private List<Boolean> playStateLock;
    private int mSelectIndex;

    /**
     * 设置显示高亮定点显示
     */
    private void setPlayerStateSelectList(int timeSecond) {
        if (mSelectDialogueItemInfo == null)
            return;
        if (lly_btm == null)
            return;
        for (int i = 0; i < mTimeList.size(); i++) {

            int tempTime = mTimeList.get(i);
            if (timeSecond > tempTime && !playStateLock.get(i)) {
                mPosition = i;
                Log.d("timeSecond-->mPosition", timeSecond + "    " + mPosition);
                setSmoothScroll(mPosition);
                // 判断是否要显示
                boolean isShow = false;
                DialogueItemCustomVo dialogueDrillInfo = mList.get(mPosition);
                // A line counts as the user's when its non-empty actor label equals the label of
                // any chosen role.
                for (ActorCustomVo userRole : mUserRoleList) {
                    if (!TextUtils.isEmpty(dialogueDrillInfo.getActor()) && userRole.getLabel().equals(dialogueDrillInfo.getActor())) {
                        isShow = true;
                        break;
                    }
                }
                if (isShow) {
                    Log.d("timeSecond-->mPosition", "isShow");
                    // For the first line, or for every line in select-all mode, the background
                    // changes: the thumbnail alone when a video URL is set, otherwise the image
                    // together with the media background.
                    if (mPosition == 0 || mIsSelectAll) {
                        if (!TextUtils.isEmpty(mPlayerUrl)) {
                            iv_image_bg.setVisibility(View.VISIBLE);
                            lly_videobg.setVisibility(View.GONE);
                            // 对应图片加载
                            if (mSelectDialogueItemInfo != null)
                                Glide.with(mContext).load(mSelectDialogueItemInfo.getThumbUrl()).into(iv_image_bg);

                        } else {
                            iv_image_bg.setVisibility(View.VISIBLE);
                            lly_videobg.setVisibility(View.VISIBLE);
                        }
                    }
                    // Pauses playback before recording, so the media waits while the user speaks
                    // for up to 60000 ms.
                    onPlayerPause();
                    startRecordingWithTime(60000);
                } else { // 使用时间戳播放视频
                    Log.d("timeSecond-->mPosition", "resume");
                    // Lines spoken by other roles seek to their own start time and keep playing.
                    setPalyVideoSeek(mTimeList.get(mPosition));
                }
                // The lock is set after either branch, so the same line does not trigger again on
                // the next progress callback.
                playStateLock.set(i, true);
                return;
            }
        }

    }

    /**
     * 设置控件显示
     */
    private void showRecordingView(boolean show) {
        // INVISIBLE rather than GONE keeps the panel's space, so the layout does not jump between
        // recordings.
        if (lly_btm != null)
            if (show) { // 正在录音
                lly_btm.setVisibility(View.VISIBLE);
            } else {
                lly_btm.setVisibility(View.INVISIBLE);
            }
    }

    /**
     * 控制演讲界
     */
    private void startRecordingWithTime(int time) {
        // Marks the line as recording, starts the countdown and records staTime, which submitData
        // uses to compute costTime.
        showRecordingView(true);
        mList.get(mPosition).setRecording(true);
        setupRecordingTimer(time);
        // 录音拿到数据
        staTime = System.currentTimeMillis();
        if (taiManager == null)
            initTAIManager();
        Map<String, Object> map = new HashMap<>();
        // The reference text is sent as a JSON object with a single "wordlist" key holding the
        // line's refText.
        map.put("wordlist", mSelectDialogueItemInfo.getDialogueItems().get(mPosition).getRefText());
        Log.e("提交测评句子", "" + new Gson().toJson(map));
        String refText = new Gson().toJson(map);
        if (LoginUserInfoUtil.getLoginUserInfoBean() != null) {
            // The session id is the user id and the item id joined by a pipe; submitData later
            // reads the second field as the item id. With no logged-in user, no evaluation starts
            // but the countdown still runs.
            String sessionId = LoginUserInfoUtil.getLoginUserInfoBean().getId() + "|" + mSelectDialogueItemInfo.getDialogueItems().get(mPosition).getId();

            taiManager.start(sessionId, refText);// 开始
        }
    }

    /**
     * 时间控制
     *
     * @param time 时间戳
     */
    private void setupRecordingTimer(int time) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (pb_time != null) {
            // The bar counts in seconds, so a 60000 ms recording gives a maximum of 60, and each
            // tick shows and sets the remaining whole seconds.
            pb_time.setMax(time / 1000);
        }
        mCountDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tv_time != null) {
                    tv_time.setText(millisUntilFinished / 1000 + "");
                    pb_time.setProgress((int) (millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                Log.e("fm", "已停止数据提交分析中");
                // When time runs out, recording ends and the panel hides. After the last line only
                // isPlayerEnd is set, leaving submission to the evaluation callback; otherwise
                // playback seeks to the next line's start, for example mTimeList[2] when mPosition
                // is 1.
                taiManager.end();// 结束录音
                showRecordingView(false);
                if (mPosition == mList.size() - 1) {
                    isPlayerEnd = true;
                } else {
                    setPalyVideoSeek(mTimeList.get(mPosition + 1));
                }
            }
        };
        mCountDownTimer.start();
    }

    /**
     * 停止定时器
     */
    private void stopCountDownTimer() {
        // Same ending as the countdown's onFinish, triggered by tapping the wave image. Here
        // taiManager.end runs on a new thread instead of the calling one.
        mCountDownTimer.cancel();

        new Thread() {
            @Override
            public void run() {
                taiManager.end();// 结束录音
            }
        }.start();
        showRecordingView(false);

        if (mPosition == mList.size() - 1) {
            isPlayerEnd = true;
        } else {
            setPalyVideoSeek(mTimeList.get(mPosition + 1));
        }
    }

    /**
     * 视频加载播放
     */
    private TXVodPlayer mVodPlayer;

    /**
     * Stops and detaches any earlier player first, so only one player ever sends progress to
     * setPlayerStateSelectList.
     */
    private void playVideo(String url) {
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
            mVodPlayer.setVodListener(null);
            mVodPlayer = null;
        }
//         创建播放器
        mVodPlayer = new TXVodPlayer(mContext);
//         关联视频播放控件
        mVodPlayer.setPlayerView(mSuperPlayerView);
        mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer p, int e, Bundle b) {
                // 事件 2014 不处理
                if (e != 2014) {
                    switch (e) {
                        case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS://播放进度回调
                        {
                            // Buffered length and total length are read but only progressMs is
                            // used; it drives which line is highlighted and recorded.
                            int bufferedMs = b.getInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS);//缓冲长度
                            int progressMs = b.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);//进度
                            int totalMs = b.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);//总长度

                            setPlayerStateSelectList(progressMs);
                        }
                        break;
                        case TXLiveConstants.PLAY_EVT_PLAY_END: //视频播放结束
                        {
                            Log.d("txy", "视频播放结束");
                            // Posted to the UI thread because submitData changes views and starts
                            // the network request.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mIsPlaying) {
                                        mIsPlaying = false;
                                    }
                                    isPlayerEnd = true;
                                    submitData();
                                }
                            });
                        }
                        break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer p, Bundle b) {
            }
        });
        TXVodPlayConfig mConfig = new TXVodPlayConfig();
//         设置精确跳转
        mConfig.setEnableAccurateSeek(true);
//         设置视频的缓存路径
        mConfig.setCacheFolderPath(Environment.getExternalStorageDirectory().getPath() + "/txycache");
//         设置最多缓存100个文件
        mConfig.setMaxCacheItems(100);
//         设置播放每100MS回调一次播放进度
        mConfig.setProgressInterval(100);
//         设置播放器配置
        mVodPlayer.setConfig(mConfig);

        // Starting and then pausing and resuming matches the seek pattern in setPalyVideoSeek.
        mVodPlayer.startPlay(url);// 播放
        mVodPlayer.pause(); // 先暂停
        mVodPlayer.resume(); // 后恢复


    }


    /**
     * 拿到提交最新的数据
     */
    private long staTime = 0;
    /**
     * Holds every evaluation result in arrival order; nothing here clears it, so one submission
     * covers all lines recorded in this session.
     */
    private List<TAIOralEvaluationRet> taiOralEvaluationRets = new ArrayList<>();
    private TAIManager taiManager; // 口语评测
    /**
     * Counts onResume calls; values above 1 mean the activity came back to the foreground.
     */
    private int isInitialization;
    /**
     * Built from the submit response and passed to DialogueReportActivity.
     */
    private SoeCompositeVisualResultCustomVo mSoeCompositeVisualResultPo;
    private TopSmoothScroller mTopSmoothScroller;

    /**
     * 提交数据
     */
    private void submitData() {
        // Returns before showing the loading view if the section or drill is missing.
        System.out.println("----开始提交---");
        if (mSectionBean == null) {
            return;
        }
        if (mSelectDialogueItemInfo == null) {
            return;
        }
        showLoadingView("提交中");
        long endTime = System.currentTimeMillis();
        // costTime is the time since the last recording started, not since the drill began: a
        // start at 10000 ms and a submit at 17500 ms gives 7500.
        long costTime = endTime - staTime;
        DialogueAnswerVo dialogueAnswerVo = new DialogueAnswerVo();
        List<SoeResponseVo> data = new ArrayList<>();
        dialogueAnswerVo.setSectionId(Long.parseLong(mSectionId));
        dialogueAnswerVo.setCostTime(costTime);
        dialogueAnswerVo.setCourseId(mSectionBean.getCourseId());
        dialogueAnswerVo.setId(mSelectDialogueItemInfo.getId());
        if (taiOralEvaluationRets.size() > 0) {
            for (int i = 0; i < taiOralEvaluationRets.size(); i++) {
                TAIOralEvaluationRet bean = taiOralEvaluationRets.get(i);

                // Results without an audio URL are skipped; with none left, an empty data list is
                // still submitted.
                if (bean != null && !TextUtils.isEmpty(bean.audioUrl)) {
                    SoeResponseVo soeResponseVo = new SoeResponseVo();
                    soeResponseVo.setAudioUrl(bean.audioUrl);
                    // The item id is the second pipe-separated field of the session id, so
                    // "42|1007" gives 1007.
                    soeResponseVo.setId(Long.parseLong(bean.sessionId.split("\\|")[1]));
                    soeResponseVo.setPronAccuracy(bean.pronAccuracy);
                    soeResponseVo.setPronCompletion(bean.pronCompletion);
                    soeResponseVo.setPronFluency(bean.pronFluency);
                    soeResponseVo.setRequestId("" + mSelectDialogueItemInfo.getId());
                    soeResponseVo.setSessionId(bean.sessionId);
                    soeResponseVo.setSuggestedScore(bean.suggestedScore);
                    List<WordRspVo> list = new ArrayList<>();
                    // Word and phone results are copied field by field from the SDK objects into
                    // the API types.
                    for (TAIOralEvaluationWord bean2 : bean.words) {
                        WordRspVo wordRspVo = new WordRspVo();
                        wordRspVo.setWord(bean2.word);
                        wordRspVo.setMatchTag(bean2.matchTag);
                        wordRspVo.setMemBeginTime(bean2.beginTime);
                        wordRspVo.setMemEndTime(bean2.endTime);
                        wordRspVo.setPronAccuracy(bean2.pronAccuracy);
                        wordRspVo.setPronFluency(bean2.pronFluency);

                        List<PhoneInfoVo> infos2 = new ArrayList<>();
                        for (TAIOralEvaluationPhoneInfo phoneInfo : bean2.phoneInfos) {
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
                        list.add(wordRspVo);
                    }
                    soeResponseVo.setWords(list);
                    data.add(soeResponseVo);

                } else {
                    continue;
                }
            }

        }
        dialogueAnswerVo.setData(data);
        DialogueDrillApi dialogueDrillApi = new DialogueDrillApi();
        System.out.println("----开始发送请求---");
        // Submits with the drill id as the path value and the assembled answer as the body.
        dialogueDrillApi.submitAnswer(mSelectDialogueItemInfo.getId(), dialogueAnswerVo, new ApiResponseHandlerImpl<SoeCompositeVisualResultVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(SoeCompositeVisualResultVo object) {
                super.onSuccess(object);
                if (object != null) {

                    List<SoeVisualResultCustomVo> customVos = new ArrayList<>();

                    // Each returned result is matched to the line with the same id and given the
                    // drill actor whose label equals that line's actor. Only results that get an
                    // actor are kept, and the inner break stops after the first such line.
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
                    // Opens the report only when the response body is not null.
                    startScoreDetail();
                }
                Log.e("评分成功", "" + JSON.toJSONString(object));
                hiddenLoadingView();
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                hiddenLoadingView();
            }

            @Override
            public void onFinish() {
                // Runs after success or failure: it scrolls back to the first line and rewinds the
                // player to 0, paused.
                super.onFinish();
                setSmoothScroll(0);
                mVodPlayer.seek(0);
                mVodPlayer.pause();
            }
        });


    }

    /**
     * 查看详情
     */
    private void startScoreDetail() {
        // 查看报告
        Intent intent = new Intent(mContext, DialogueReportActivity.class);
        // The activity finishes right after starting the report, so going back does not return to
        // this drill.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("REQUEST_COD_DATA", mSoeCompositeVisualResultPo);
        intent.putExtra("REQUEST_COD_SECTIONID", mSectionId);
        intent.putExtra("REQUEST_COD_DialogueItemInfo", mSelectDialogueItemInfo);
        intent.putExtra("mTitle", "看文本朗读");
        startActivity(intent);
        finish();
    }

    /**
     * 初始化小节点
     */
    private void setSelectSubject() {
        // With no section or an empty item list, only a toast is shown; no player, adapter or time
        // list is set up.
        if (mSectionBean == null || mSectionBean.getItems() == null || mSectionBean.getItems().size() <= 0) {
            ToastUtil.TextNewToast(mContext, "暂无题目");
            return;
        }
        mIndexCount = mSectionBean.getItems().size();
        mTimeList.clear();
        playStateLock = new ArrayList<>();

        if (mSelectIndex < mSectionBean.getItems().size()) {
            mSelectDialogueItemInfo = mSectionBean.getItems().get(mSelectIndex);
            List<DialogueItemVo> dialogueItems = mSelectDialogueItemInfo.getDialogueItems();
            List<DialogueItemCustomVo> dialogueCustomItems = new ArrayList<>();
            // Builds the three parallel lists at once; each start time is the previous line's
            // start plus its answer time.
            for (int i = 0; i < dialogueItems.size(); i++) {
                playStateLock.add(false);
                DialogueItemVo item = dialogueItems.get(i);
                int countTime;
                if (i == 0) {
                    countTime = 0;
                } else {
                    countTime = dialogueItems.get(i - 1).getAnswerTime() + mTimeList.get(i - 1);
                }
                mTimeList.add(countTime);
                dialogueCustomItems.add(new DialogueItemCustomVo(item));
                for (ActorCustomVo userRole : mUserRoleList) {
                    if (item.getActor() != null && item.getActor().equals(userRole.getLabel())) {
                        // Lines belonging to the user's roles get setSelect(false); the others
                        // keep the default of DialogueItemCustomVo.
                        dialogueCustomItems.get(i).setSelect(false);
                    }
                }
            }
            mList = dialogueCustomItems;

            // The URL to play comes from CommonUtil.getSettingNote, keyed by drill id and
            // "videourl". The drill's own video and audio URLs only decide mType and whether
            // mPlayerUrl is set.
            String videourl = CommonUtil.getSettingNote(mContext, mSelectDialogueItemInfo.getId() + "", "videourl");

            if (!TextUtils.isEmpty(mSelectDialogueItemInfo.getVideoUrl())) {

                playVideo(videourl);
                mPlayerUrl = videourl;
                mType = 0;
            } else if (!TextUtils.isEmpty(mSelectDialogueItemInfo.getAudioUrl())) {

                playVideo(videourl);
                mType = 1;
            }
            // The adapter has to be built after mList is replaced, because it keeps the list it
            // receives.
            initAdapter();
            mAdapter.notifyDataSetChanged();
            if (mVodPlayer != null) {
                mVodPlayer.pause();
                mVodPlayer.resume();
            }
        }
    }


    @Override
    protected void setListener() {
        tv_right.setOnClickListener(this);
        // Returning true consumes every touch, so the user cannot scroll the list by hand.
        recycle_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        waveLineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { // 停止倒计时
                stopCountDownTimer();
            }
        });
    }

    /**
     * Clears every line's highlight, selects the given line and loads its image. If the line has
     * none, it falls back to CommonUtil's lookup, then the drill thumbnail, then default_bg. It
     * then scrolls the line into view.
     */
    private void setSmoothScroll(int position) {
        if (recycle_view != null)
            if (recycle_view.getLayoutManager() != null)
                if (mList.size() > 0) {
                    if (position < mList.size()) {
                        for (DialogueItemCustomVo chatInfoPo : mList) {
                            chatInfoPo.setSelectItem(false);
                        }
                        if (position < mList.size()) { // 设置对应选中
                            mList.get(position).setSelectItem(true);

                            // 设置图片
                            String imageurl = mList.get(position).getImageUrl();
                            if (TextUtils.isEmpty(imageurl)) {
                                imageurl = CommonUtil.getDialogueItemCustomVoImageUrlByP(mList, position );
                            }
                            if (TextUtils.isEmpty(imageurl)) {
                                imageurl = mSelectDialogueItemInfo.getThumbUrl();
                            }
                            if (!TextUtils.isEmpty(imageurl)) {
                                Glide.with(mContext).load(imageurl).into(iv_image_bg);
                            } else {
                                Glide.with(mContext).load(R.mipmap.default_bg).into(iv_image_bg);
                            }
                        }
                        // For audio drills the background image becomes a square 0.7 of the screen
                        // width, for example 756 by 756 on a screen 1080 wide; for video both
                        // media views are hidden.
                        if (mType == 1) {
                            // 设置播放音频
                            lly_videobg.setVisibility(View.VISIBLE);
                            iv_image_bg.setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams layoutParams = iv_image_bg.getLayoutParams();
                            layoutParams.width = (int) ((0.7) * SystemUtils.getScreenWidth(mContext));
                            layoutParams.height = (int) ((0.7) * SystemUtils.getScreenWidth(mContext));
                            iv_image_bg.setLayoutParams(layoutParams);
                        } else {
                            lly_videobg.setVisibility(View.GONE);
                            iv_image_bg.setVisibility(View.GONE);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    mTopSmoothScroller.setTargetPosition(position);
                    recycle_view.getLayoutManager().startSmoothScroll(mTopSmoothScroller);
                }
    }

    @Override
    protected void onClick(int id) {
        Intent intent = new Intent();
        switch (id) {
            case R.id.tv_right: // 点击更换
                intent = new Intent(mContext, DialogueContentsActivity.class);
                intent.putExtra("REQUEST_COD_SECTIONID", mSectionId);
                // Opens the contents screen with request code 200 and passes the section id.
                startActivityForResult(intent, 200);
                break;
        }
    }

    /**
     * Set true by setPalyVideoSeek and cleared when playback pauses for recording or submission
     * starts.
     */
    private boolean mIsPlaying; // 视频是否正在播放

    /**
     * 恢复播放
     */
    private void onPlayerResume() {
        if (mVodPlayer != null)
            mVodPlayer.resume();
    }

    /**
     * Clears mIsPlaying only when a player exists.
     */
    private void onPlayerPause() {
        if (mVodPlayer != null) {
            mIsPlaying = false;
            mVodPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is the normal start. Any later resume hides the recording panel and
        // shows a dialog whose click closes the activity, so leaving and returning ends the
        // session.
        isInitialization += 1;
        if (isInitialization > 1) {
            showRecordingView(false);
            final DialogActivityOut dialogLession = new DialogActivityOut(this, new DialogActivityOut.OnClickListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });
            dialogLession.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback whenever the activity leaves the foreground; onResume does not resume
        // it.
        if (mVodPlayer != null)
            mVodPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        // Releases in order: the countdown, then the evaluation manager after its listener is
        // detached, then the video view and the player. The true argument clears the last frame.
        hiddenLoadingView();
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        if (taiManager != null) {
            taiManager.setmEvaluationListener(null);
            taiManager.end();
            taiManager = null;
        }
        if (mSuperPlayerView != null)
            mSuperPlayerView.onDestroy();
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true); // true代表清除最后一帧画面
        }
        super.onDestroy();

    }
}
