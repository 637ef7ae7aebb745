/*
 * Shows a dialogue warm-up screen for one drill taken from a section passed in the intent. The
 * drill's lines are listed in a RecyclerView, and its video or audio plays through a Tencent VOD
 * player that starts paused. setSelectSubject turns the chosen drill into mList and mTimeList,
 * then initAdapter and setSmoothScroll display it. Tapping a row seeks the player to that line's
 * start offset. A row's recording callback mutes the music stream, runs a countdown of the line's
 * answer time and starts a TAIManager session, and the result is matched back to its row by the
 * session id.
 */
package com.ralnevia.laotu.activity.dialogue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.dialogue.CourseReadyChatListAdapter;
import com.ralnevia.laotu.base.BaseActivity;
import com.ralnevia.laotu.entity.dialogue.DialogueItemCustomVo;
import com.ralnevia.laotu.service.AudioService;
import com.ralnevia.laotu.swagger.codegen.dto.DialogueDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.DialogueItemVo;
import com.ralnevia.laotu.swagger.codegen.dto.DialogueSectionVo;
import com.ralnevia.laotu.utils.CommonUtil;
import com.ralnevia.laotu.utils.LTMediaAudioPlayer;
import com.ralnevia.laotu.utils.LoginUserInfoUtil;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.utils.TAIManager;
import com.ralnevia.laotu.utils.ToastUtil;
import com.ralnevia.laotu.utils.TopSmoothScroller;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationRet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class DialogueReadyActivity extends BaseActivity {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    @BindView(R.id.iv_image_bg)
    ImageView iv_image_bg;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_start)
    ImageView iv_start;
    @BindView(R.id.mSuperPlayerView)
    TXCloudVideoView mSuperPlayerView;
    /**
     * Oral evaluation results; the only use here is clearing the list each time a recording
     * starts.
     */
    private List<TAIOralEvaluationRet> taiOralEvaluationRets = new ArrayList<>();
    private AudioService service;


    /**
     * 当前题目的媒体类型 0 视频 1 音频
     */
    private int mType;

    /**
     * 当前播放地址
     */
    private String mPlayerUrl;
    /**
     * 当前选择的题目
     */
    private DialogueDrillVo mSelectDialogueItemInfo;
    /**
     * 当前题目位置
     */
    private int mSelectIndex;

    /**
     * 选择的章节id
     */
    private String mSectionId;

    /**
     * 当前对话条目
     */
    private List<DialogueItemCustomVo> mList;


    /**
     * 是否正在录音
     */
    private boolean mIsRecording;

    /**
     * 总的题目数量
     */
    private int mIndexCount;

    /**
     * Rebuilt by initplayVideo every time a drill is loaded, so it is null until the first drill
     * with items is selected.
     */
    private TXVodPlayer mVodPlayer;
    private ServiceConnection serviceConnect;


    /**
     * Countdown over the current row's answer time; setRecordingTime cancels and replaces it on
     * each call.
     */
    private CountDownTimer mCountDownTimer;

    private CourseReadyChatListAdapter mAdapter;

    private LTMediaAudioPlayer mediaAudioPlayer;

    /**
     * Index of the row last clicked, recorded or touched by a child view; onResume resets the
     * score and recording state of this row.
     */
    private int mPosition;

    private DialogueSectionVo mSectionBean;

    private TopSmoothScroller mTopSmoothScroller;

    /**
     * Start offset in milliseconds of each row, indexed like mList; setSelectSubject fills it and
     * row clicks read it to seek the player.
     */
    private List<Integer> mTimeList;

    private AudioManager mAudioManager;

    private DialogueSectionVo dialogueSectionVo;

    private TAIManager taiManager;


    @Override
    protected int initView(final Bundle savedInstanceState) {
        return R.layout.activity_course_dialogue_ready;
    }

    @Override
    protected String getActivityTitle() {
        return "热身准备";
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    /**
     * The extras, layout manager and both lists must be ready before setSelectSubject runs, which
     * is why it comes last; a missing select index defaults to the first drill.
     */
    @Override
    protected void initData(Bundle arguments) {
        mList = new ArrayList<>();
        mTimeList = new ArrayList<>();
        bindServiceConnection(this);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mSectionId = getIntent().getStringExtra("REQUEST_COD_SECTIONID");
        mSelectIndex = getIntent().getIntExtra("REQUEST_COD_SELECT_INDEX", 0);
        dialogueSectionVo = (DialogueSectionVo) getIntent().getSerializableExtra("dialogueSectionVo");
        mTopSmoothScroller = new TopSmoothScroller(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recycle_view.setLayoutManager(linearLayoutManager);
        recycle_view.setHasFixedSize(true);
        recycle_view.setNestedScrollingEnabled(false);//禁用嵌套滑动
        mSectionBean = dialogueSectionVo;
        setSelectSubject();
    }

    /**
     * Builds the adapter only on the first call; later drills keep the same adapter and listeners
     * while setSelectSubject refills mList in place.
     */
    private void initAdapter() {
        if (mAdapter == null) {
            mAdapter = new CourseReadyChatListAdapter(mList, mSelectDialogueItemInfo.getActorList());
            recycle_view.setAdapter(mAdapter);
            LinearLayout mFooterView = (LinearLayout) getLayoutInflater().inflate(R.layout.footer_view, null);
            // The footer is half the screen height, so there is empty space below the last
            // dialogue row.
            mFooterView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (SystemUtils.getScreenHeight(mContext) * 0.5)));
            mAdapter.addFooterView(mFooterView);
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    DialogueItemCustomVo dialogueDrillInfo = mList.get(position);
                    mPosition = position;
                    switch (view.getId()) { //子条目中点击的view组件
                        // Only the score view reacts, replaying the recording URL that the
                        // evaluation callback stored on the row; rows not yet scored do nothing.
                        case R.id.lly_user_score_ok:
                            if (dialogueDrillInfo.getMp3Play() != null) {
                                playMyVoice(dialogueDrillInfo.getMp3Play());
                            }
                            break;
                    }
                }
            });
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clicking a row cancels any recording state on all rows, unmutes audio,
                    // clears this row's score and moves the video to the row's start.
                    mPosition = position;
                    mIsRecording = false;
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setRecording(false);
                        mList.get(i).setShowScore(false);
                    }
                    SoundSwitch(true);
                    mList.get(mPosition).setUserPoint(0);
                    mList.get(mPosition).setShowScore(false);
                    DialogueItemCustomVo dialogueDrillInfo = mList.get(position);
                    // Seeks to the row's start offset, e.g. offsets [0, 3000, 5000] and row 2 seek
                    // to 5000 ms.
                    setPalyVideoSeek(mTimeList.get(position));
                    setSmoothScroll(position);
                    setStartView();
                }
            });
            mAdapter.setmPlayerRecyclerViewListener(new CourseReadyChatListAdapter.PlayerRecyclerViewListener() {
                @Override
                public void soundRecording(final int position, final int state) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPosition = position;
                            DialogueItemCustomVo dialogueDrillInfo = mList.get(position);
                            // State 0 starts a recording for the row and state 1 stops it. The
                            // media stream stays muted from start to stop, and row clicks,
                            // onPause, onResume and CountDownTimerCancel unmute it.
                            switch (state) {
                                case 0:
                                    mIsRecording = true;
                                    setRecordingTime(dialogueDrillInfo.getAnswerTime());
                                    taiOralEvaluationRets.clear();
                                    mList.get(position).setRecording(true);
                                    mList.get(position).setUserPoint(0);
                                    mList.get(position).setShowScore(false);
                                    mList.get(position).setSelectItem(true);
                                    mAdapter.notifyDataSetChanged();
                                    initTAIManager();
                                    Map<String, Object> map = new HashMap<>();
                                    // The reference text of the drill item at the same index is
                                    // sent to the evaluator as JSON under the key "wordlist".
                                    map.put("wordlist", mSelectDialogueItemInfo.getDialogueItems().get(mPosition).getRefText());
                                    String gson = new Gson().toJson(map);
                                    // The session id is the user id and item id joined by "|",
                                    // e.g. user 42 and item 1007 give "42|1007". Without a
                                    // logged-in user no session starts, but the row is still
                                    // marked as recording.
                                    if (LoginUserInfoUtil.getLoginUserInfoBean() != null) {
                                        String SessionId = LoginUserInfoUtil.getLoginUserInfoBean().getId() + "|" + mSelectDialogueItemInfo.getDialogueItems().get(mPosition).getId();
                                        taiManager.start(SessionId, gson);
                                    }
                                    SoundSwitch(false);
                                    break;
                                case 1:
                                    mIsRecording = false;
                                    mList.get(position).setRecording(false);
                                    SoundSwitch(true);
                                    // The loading view stays up until the evaluation callback or
                                    // onError hides it.
                                    showLoadingView("打分中");
                                    taiManager.end();
                                    CountDownTimerCancel();
                                    break;
                            }
                        }
                    });
                }
            });
        }
    }

    private void initTAIManager() {
        // The old listener is detached before end() so callbacks from the previous session no
        // longer reach this screen.
        if (taiManager != null) {
            taiManager.setmEvaluationListener(null);
            taiManager.end();
            taiManager = null;
        }
        taiManager = new TAIManager(this);
        taiManager.setmEvaluationListener(new TAIManager.TAIManagerEvaluationListener() {
            @Override
            public void onEvaluationData(final TAIOralEvaluationRet result, TAIError error) {
                if (result != null) {
                    Log.e("已获取腾讯数据打分成功", "" + JSON.toJSONString(result));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hiddenLoadingView();
                            for (int i = 0; i < mList.size(); i++) {
                                DialogueItemCustomVo dialogueDrillInfo = mList.get(i);
                                // Takes the part after "|" in the session id as the item id, e.g.
                                // "42|1007" gives 1007, and updates only the first row with that
                                // id.
                                if (result.sessionId != null && dialogueDrillInfo.getId() == Long.parseLong(result.sessionId.split("\\|")[1])) {
                                    mList.get(i).setUserPoint(result.suggestedScore);
                                    mList.get(i).setShowScore(true);
                                    mList.get(i).setMp3Play(result.audioUrl);
                                    mAdapter.notifyDataSetChanged();
                                    break;
                                }

                            }
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.TextNewToast(mContext, "录音失败！请重试");
                        }
                    });
                }
            }

            @Override
            public void onEndOfSpeech() {
                Log.e("fm", "调用了onEndOfSpeech");
            }

            @Override
            public void onVolumeChanged(int i) {
                Log.e("fm", "录音音量" + i);
            }

            @Override
            public void onError() {
                runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hiddenLoadingView();
                        }
                    });
            }
        });
    }

    /**
     * 服务的绑定
     */

    public void bindServiceConnection(Context context) {
        // Placeholder instance until onServiceConnected replaces it with the one returned by the
        // binder; disconnection sets it to null.
        service = new AudioService();
        serviceConnect = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder iBinder) {
                AudioService.LocalBinder binder = (AudioService.LocalBinder) iBinder;
                service = binder.getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                service = null;
            }
        };
        Intent intent = new Intent(context, AudioService.class);
        // The service is both started and bound, so it keeps running after unbinding until
        // stopService in onDestroy.
        startService(intent);
        bindService(intent, serviceConnect, Context.BIND_AUTO_CREATE);
    }


    /**
     * 播放服务器录音音频
     */
    public void playMyVoice(String mp3Sound) {
        // The player is created lazily and reused; stopping and resetting first makes a new tap
        // replace any playback in progress.
        if (mediaAudioPlayer == null) {
            mediaAudioPlayer = new LTMediaAudioPlayer(this);
        }
        mediaAudioPlayer.stop();
        mediaAudioPlayer.reset();
        mediaAudioPlayer.play(mp3Sound);
    }

    private void initplayVideo(String url) {

        // Any previous player is stopped and its listener detached before a new one is created for
        // the drill.
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
            mVodPlayer.setVodListener(null);
            mVodPlayer = null;
        }
        mVodPlayer = new TXVodPlayer(mContext);
        mVodPlayer.setPlayerView(mSuperPlayerView);
        mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                switch (event) {
                    // At the end of the media the list scrolls back to the first row, which also
                    // restarts the countdown for that row.
                    case TXLiveConstants.PLAY_EVT_PLAY_END:	//视频播放结束，回到开头并暂停
                        Log.d("txy", "视频播放结束");
                        setSmoothScroll(0);
                        mVodPlayer.seek(0);
                        mVodPlayer.pause();
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS://视频播放进度
                        int playDuration = param.getInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS); //获取缓冲保存时间
                        int playProgress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);  //当前播放点
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {

            }
        });
        //设置播放器缓存策略
        TXVodPlayConfig mConfig = new TXVodPlayConfig();
//设置自定义的缓存目录
        mConfig.setCacheFolderPath(Environment.getExternalStorageDirectory().getPath() + "/txycache");
//设置最大缓存个数
        mConfig.setMaxCacheItems(10);
        mConfig.setProgressInterval(100); //进度回调间隔 100ms
//设置配置给播放器
        mVodPlayer.setConfig(mConfig);
        // Starting and then pausing loads the stream but leaves playback waiting for the start
        // button.
        mVodPlayer.startPlay(url);
        mVodPlayer.pause();
    }

    /**
     * Converts milliseconds to seconds by integer division, e.g. 5500 becomes 5. The pause then
     * resume makes playback continue from the new point even if the player was paused.
     */
    private void setPalyVideoSeek(int number) {
        if (mVodPlayer == null) return;
        mVodPlayer.seek(number / 1000);
        mVodPlayer.pause();
        mVodPlayer.resume();
    }

    /**
     * time is in milliseconds and ticks every second; when it runs out the video is paused, and
     * the video is also paused right away if a recording is in progress.
     */
    private void setRecordingTime(int time) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (mIsRecording && mVodPlayer != null) {
            mVodPlayer.pause();
        }
        mCountDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
                Log.d("txy", "倒计时结束" + l / 1000);
            }

            @Override
            public void onFinish() {
                Log.d("txy", "倒计时结束");
                if (mVodPlayer != null) {
                    mVodPlayer.pause();
                }
            }
        };
        mCountDownTimer.start();

    }

    /**
     * Expects mCountDownTimer to exist, as the recording start branch creates it through
     * setRecordingTime.
     */
    private void CountDownTimerCancel() {
        mCountDownTimer.cancel();
        if (mVodPlayer != null) {
            mVodPlayer.pause();
        }
        SoundSwitch(true);
    }


    /**
     * Does nothing for an empty list or missing layout manager. Otherwise it starts the row's
     * countdown, marks only that row selected, updates the background image and scrolls the row
     * into place.
     */
    private void setSmoothScroll(int position) {
        if (recycle_view != null && recycle_view.getLayoutManager() != null && mList.size() > 0) {
            // The row is read before the size checks below, so position must already be a valid
            // index into mList.
            DialogueItemCustomVo dialogueDrillInfo = mList.get(position);
            setRecordingTime(dialogueDrillInfo.getAnswerTime());
            if (position < mList.size()) {
                for (DialogueItemCustomVo mRecords : mList) {
                    mRecords.setSelectItem(false);
                }
                if (position < mList.size()) {
                    mList.get(position).setSelectItem(true);
                    String imageurl = mList.get(position).getImageUrl();
                    // The image falls back from the row's own URL to CommonUtil's lookup, then the
                    // drill thumbnail, and finally the bundled default background.
                    if(TextUtils.isEmpty(imageurl)){
                        imageurl = CommonUtil.getDialogueItemCustomVoImageUrlByP(mList, position);
                    }
                    if(TextUtils.isEmpty(imageurl)){
                        imageurl = mSelectDialogueItemInfo.getThumbUrl();
                    }
                    if (!TextUtils.isEmpty(imageurl)) {
                        Glide.with(mContext).load(imageurl).into(iv_image_bg);
                    } else {
                        Glide.with(mContext).load(R.mipmap.default_bg).into(iv_image_bg);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
            mTopSmoothScroller.setTargetPosition(position);
            recycle_view.getLayoutManager().startSmoothScroll(mTopSmoothScroller);
        }
    }


    /**
     * true unmutes STREAM_MUSIC and false mutes it; without an AudioManager nothing happens.
     */
    private void SoundSwitch(boolean soundSwitchStat) {
        if (mAudioManager != null) {
            if (soundSwitchStat) {
                mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            } else {
                mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
        }
    }


    @Override
    protected void setListener() {
        tv_right.setOnClickListener(this);
        iv_start.setOnClickListener(this);
    }


    /**
     * After 100 ms the start button and title are hidden; for video the background image is hidden
     * as well so the video view shows, while audio drills keep the image.
     */
    private void setStartView() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                iv_start.setVisibility(View.GONE);
                tv_title.setVisibility(View.GONE);
                if (mType == 0) {
                    iv_image_bg.setVisibility(View.GONE);
                }
            }
        }, 100);
    }

    @Override
    protected void onClick(int v) {
        Intent intent = new Intent();
        switch (v) {
            case R.id.iv_start:
                onPlayerResume();
                setStartView();
                break;
            // Opens the contents screen for the same section; its answer arrives in
            // onActivityResult under request code 200.
            case R.id.tv_right:
                intent = new Intent(mContext, DialogueContentsActivity.class);
                intent.putExtra("REQUEST_COD_SECTIONID", mSectionId);
                startActivityForResult(intent, 200);
                break;
        }
    }

    private void onPlayerResume() {
        if (mVodPlayer != null) {
            mVodPlayer.resume();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as a back press, is ignored.
        if (data == null) {
            return;
        }
        if (requestCode == 200) {
            this.mIsRecording = false;
            // The counter shows a 1-based position, e.g. index 2 in a section of 5 drills shows
            // "3/5".
            mSelectIndex = data.getIntExtra("DialogueCatalogPosition", 0);
            if (tv_right != null) {
                if (mSectionBean != null && mSectionBean.getItems() != null) {
                    tv_right.setText((mSelectIndex + 1) + "/" + mSectionBean.getItems().size());
                }
            }
            // The chosen drill is loaded after a 500 ms delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setSelectSubject();
                }
            }, 500);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume mList is still empty, so this is skipped; later it clears the score
        // and recording flags of the last touched row.
        if (mPosition < mList.size()) {
            SoundSwitch(true);
            mIsRecording = false;
            mList.get(mPosition).setUserPoint(0);
            mList.get(mPosition).setShowScore(false);
            mList.get(mPosition).setRecording(false);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Pausing the activity pauses the video, unmutes the music stream and brings back the
     * hidden-overlay state.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mVodPlayer != null) {
            mVodPlayer.pause();
        }
        SoundSwitch(true);
        setStartView();
    }


    @Override
    protected void onDestroy() {
        // Resources are released in this order: timer, video view, players, evaluation manager,
        // service binding, then the service itself, all before super.onDestroy().
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mSuperPlayerView != null) {
            mSuperPlayerView.onDestroy();
        }
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
        }
        if (mediaAudioPlayer != null) {
            mediaAudioPlayer.stop();
            mediaAudioPlayer.release();
        }
        if (taiManager != null) {
            taiManager.setmEvaluationListener(null);
            taiManager.end();
        }
        if (serviceConnect != null)
            unbindService(serviceConnect);
        stopService(new Intent(this, AudioService.class));
        if (service != null) {
            service.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Shows a toast and returns when the section has no drills, and leaves the screen unchanged
     * when mSelectIndex is past the end.
     */
    private void setSelectSubject() {
        if (mSectionBean == null || mSectionBean.getItems() == null || mSectionBean.getItems().size() <= 0) {
            ToastUtil.TextNewToast(mContext, "暂无题目");
            return;
        }
        mIndexCount = mSectionBean.getItems().size();
        if (mSelectIndex < mSectionBean.getItems().size()) {
            mSelectDialogueItemInfo = mSectionBean.getItems().get(mSelectIndex);
            // Both media branches play this stored URL keyed by the drill id. When neither a video
            // nor an audio URL is set, mType and mPlayerUrl keep their previous values.
            String videourl = CommonUtil.getSettingNote(mContext, "" + mSelectDialogueItemInfo.getId(), "videourl");
            if (!TextUtils.isEmpty(mSelectDialogueItemInfo.getVideoUrl())) {
                mType = 0;
                mPlayerUrl = videourl;
                tv_title.setText("热身准备");
            } else if (!TextUtils.isEmpty(mSelectDialogueItemInfo.getAudioUrl())) {
                mType = 1;
                // Audio drills get a square background image 70% of the screen width, e.g. 756 px
                // on a 1080 px wide screen.
                ViewGroup.LayoutParams layoutParams = iv_image_bg.getLayoutParams();
                layoutParams.width = (int) (SystemUtils.getScreenWidth(mContext) * 0.7);
                layoutParams.height = (int) (SystemUtils.getScreenWidth(mContext) * 0.7);
                iv_image_bg.setLayoutParams(layoutParams);
                mPlayerUrl = videourl;
            }
            initplayVideo(mPlayerUrl);
            List<DialogueItemVo> dialogueItems = mSelectDialogueItemInfo.getDialogueItems();

            List<DialogueItemCustomVo> dialogueCustomItems = new ArrayList<>();
            // 每个条目的起始时间为前一条目的起始时间加上其回答时长
            mTimeList.clear();
            // Example: answer times 3000, 2000 and 4000 ms give offsets 0, 3000 and 5000.
            for (int i = 0; i < dialogueItems.size(); i++) {
                DialogueItemVo dialogueDrillInfo = dialogueItems.get(i);
                int i1 = 0;
                if (i != 0) {
                    i1 = dialogueItems.get(i - 1).getAnswerTime();
                    i1 = i1 + mTimeList.get(i-1);
                }
                mTimeList.add(i1);

                dialogueCustomItems.add(new DialogueItemCustomVo(dialogueDrillInfo));
            }
            // mList is cleared and refilled in place rather than replaced, so the adapter built on
            // the first call keeps working with the same list object.
            mList.clear();
            mList.addAll(dialogueCustomItems);
            initAdapter();
            // Selecting the first row also starts its countdown and sets the background image.
            setSmoothScroll(0);
        }

    }


}
