/*
 * Runs a role-play speaking drill for one section. It loads the section from the server, downloads
 * every role's video or audio file once and caches the local paths, then plays the chosen role's
 * file while the dialogue list scrolls line by line. Playback position drives the flow: when a
 * line of the user's role comes due, playback pauses, a 30-second countdown runs and TAIManager
 * records and scores the speech; otherwise playback continues. Scores collect in
 * taiOralEvaluationRets, and once their count matches the user's lines and playback has ended,
 * they are submitted and the report screen opens. The list flags, mPosition, the player and the
 * recorder share state, so the reset methods must keep them in step.
 */
package com.ralnevia.laotu.activity.communication;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevia.laotu.BuildConfig;
import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.activity.dialogue.DialogueReportActivity;
import com.ralnevia.laotu.adapter.communication.CommunicationChatListAdapter;
import com.ralnevia.laotu.base.BaseActivity;
import com.ralnevia.laotu.entity.SoeCompositeVisualResultCustomVo;
import com.ralnevia.laotu.entity.SoeVisualResultCustomVo;
import com.ralnevia.laotu.entity.dialogue.CommunicationDialogueItemCustomVo;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.CommunicationDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ActorVo;
import com.ralnevia.laotu.swagger.codegen.dto.CommunicationAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.CommunicationDialogueVo;
import com.ralnevia.laotu.swagger.codegen.dto.CommunicationDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.CommunicationSectionVo;
import com.ralnevia.laotu.swagger.codegen.dto.PhoneInfoVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeCompositeVisualResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeResponseVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeVisualResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.WordRspVo;
import com.ralnevia.laotu.utils.CommonUtil;
import com.ralnevia.laotu.utils.DownloadUtil;
import com.ralnevia.laotu.utils.GlideLoadUtils;
import com.ralnevia.laotu.utils.LoginUserInfoUtil;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.utils.TAIManager;
import com.ralnevia.laotu.utils.ToastUtil;
import com.ralnevia.laotu.utils.TopSmoothScroller;
import com.ralnevia.laotu.view.DialogActivityOut;
import com.ralnevia.laotu.view.DialogLession;
import com.ralnevia.laotu.view.DialogRoleList;
import com.alibaba.fastjson.JSON;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melmemex.all.baselib.customView.LoadingDialog;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationPhoneInfo;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.tencent.taisdk.TAIOralEvaluationWord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class CommunicationAliActivity extends BaseActivity {

  /**
   * Extra keys: REQUEST_COD_DATA carries the scored result to DialogueReportActivity, and
   * REQUEST_COD_SECTIONID carries the section id into this screen and out to the contents and
   * report screens.
   */
  public static final String REQUEST_COD_DATA = "REQUEST_COD_DATA";
  public static final String REQUEST_COD_SECTIONID = "REQUEST_COD_SECTIONID";
  public static final String REQUEST_COD_SELECT_INDEX = "REQUEST_COD_SELECT_INDEX";
  @BindView(R.id.iv_start)
  ImageView iv_start;
  @BindView(R.id.recycle_view)
  RecyclerView recycle_view;
  @BindView(R.id.lly_btm)
  LinearLayout lly_btm;
  @BindView(R.id.tv_rs_next)
  TextView tv_rs_next;
  @BindView(R.id.tv_rs_next_left)
  TextView tv_rs_next_left;
  @BindView(R.id.tv_score)
  TextView tv_score;
  @BindView(R.id.tv_right)
  TextView tv_right;
  @BindView(R.id.tv_top_menu_title)
  TextView tv_top_menu_title;
  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.video_view)
  SurfaceView mSuperPlayerView;
  @BindView(R.id.pb_time)
  ProgressBar pb_time;
  @BindView(R.id.tv_time)
  TextView tv_time;
  @BindView(R.id.iv_image_bg)
  ImageView iv_image_bg;
  @BindView(R.id.lly_top_menu)
  LinearLayout lly_top_menu;
  @BindView(R.id.wave_line_view)
  ImageView waveLineView;
  @BindView(R.id.feedback_tv)
  TextView feedback_tv;
  @BindView(R.id.lly_videobg)
  LinearLayout lly_videobg;
  @BindView(R.id.skip_tv)
  TextView skip_tv;
  /**
   * Lines of the selected role's dialogue, each wrapped with select and recording flags.
   * selectRole replaces this object rather than refilling it, so the adapter is rebuilt whenever
   * it changes.
   */
  private List<CommunicationDialogueItemCustomVo> mList;
  private TopSmoothScroller mTopSmoothScroller;
  private CountDownTimer mCountDownTimer;
  private CommunicationChatListAdapter mAdapter;
  private LoadingDialog mLoadingDialog;
  /**
   * Index in mList of the line being played or recorded; setSelectSubject and setDefaultPlayerView
   * set it back to 0.
   */
  private int mPosition;
  private int mRecycleviewHeight;
  private SoeCompositeVisualResultCustomVo mSoeCompositeVisualResultPo;
  private String mSectionId;
  /**
   * Start position of each line in mList, the running sum of earlier lines' answer times. Index i
   * here pairs with index i in mList and in indexLockArray.
   */
  private List<Integer> mTimeList;
  /**
   * Number of drill items in the loaded section; nextAction uses it to detect the last item.
   */
  private int mIndexCount;
  /**
   * Entry i turns true once line i has been handled in the current playback, so later position
   * ticks past its start do not fire it again. It is rebuilt at the size of mList on each role
   * change and reset.
   */
  private boolean[] indexLockArray;
  /**
   * One-based position, in the flattened list of every item's roles, of the file currently being
   * downloaded.
   */
  private int mSelectDownIndex = 1;
  /**
   * Counts presses of the start button; above zero means a run is under way, which makes onResume
   * offer the leave dialog.
   */
  private int isInitialization;
  private AliPlayer mVodPlayer;
  /**
   * Gate for position ticks: setPlayerStateSelectList is only called while this is true.
   */
  private boolean mIsPlaying;
  private CommunicationDrillVo mSelectDialogueItemInfo;
  /**
   * Index of the selected drill item within the section's items.
   */
  private int mSelectIndex;
  private CommunicationSectionVo mSectionBean;
  /**
   * Time of the last start press; submitData reports the elapsed time from it as costTime.
   */
  private long mStaTime = 0l;
  private TAIManager taiManager;
  /**
   * Scoring results gathered during the current run, one per recorded user line that returned a
   * non-null result.
   */
  private List<TAIOralEvaluationRet> taiOralEvaluationRets = new ArrayList();
  /**
   * True once playback has finished or the last line's speech has ended; together with the result
   * count it decides when to submit.
   */
  private boolean isPlayerEnd;
  private CommunicationDialogueVo mSelectRole;
  /**
   * Id of the chosen role kept as a string; submitData parses it back with Long.valueOf.
   */
  private String substitutionItemId;
  /**
   * Keeps the player bound to the video surface: it reattaches display and surface when the
   * surface is created or changed and detaches the display when it is destroyed.
   */
  private SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
      Log.d("surfaceCreated", holder.toString());
      if (mVodPlayer != null) {
        mVodPlayer.setDisplay(holder);
        mVodPlayer.setSurface(holder.getSurface());
        mVodPlayer.redraw();
      }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      if (mVodPlayer != null) {
        mVodPlayer.setDisplay(holder);
        mVodPlayer.setSurface(holder.getSurface());
        mVodPlayer.redraw();
      }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
      if (mVodPlayer != null) {
        mVodPlayer.setDisplay(null);
      }
    }
  };
  /**
   * User lines reached in the current run; the run is complete once taiOralEvaluationRets holds
   * this many results and isPlayerEnd is true.
   */
  private int myRoleCount = 0;

  @Override
  protected int initView(Bundle savedInstanceState) {
    return R.layout.activity_communication;
  }

  @Override
  protected String getActivityTitle() {
    return "对话";
  }

  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    mList = new ArrayList<>();
    mTimeList = new ArrayList<>();

    mSectionId = getIntent().getStringExtra(REQUEST_COD_SECTIONID);
    // Debug builds fall back to a fixed section id when the launching intent carries none.
    if (BuildConfig.DEBUG && mSectionId == null) {
      mSectionId = "100010118";
    }

    Glide.with(this).load(R.mipmap.bolang_img).into(waveLineView);

    mTopSmoothScroller = new TopSmoothScroller(mContext);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    linearLayoutManager.setSmoothScrollbarEnabled(true);
    recycle_view.setLayoutManager(linearLayoutManager);

    recycle_view.setHasFixedSize(true);
    recycle_view.setNestedScrollingEnabled(false);

    // The bound view is looked up again if binding left it null; initPlayVideo repeats the same
    // guard.
    if (mSuperPlayerView == null) {
      mSuperPlayerView = findViewById(R.id.video_view);
    }

    initAdapter();
    getDataList();
  }

  /**
   * Builds a fresh adapter over whatever mList currently refers to. selectRole calls this after
   * replacing mList, because an older adapter would still hold the previous list object.
   */
  private void initAdapter() {
    mAdapter = new CommunicationChatListAdapter(mList);
    recycle_view.setAdapter(mAdapter);
    mRecycleviewHeight = recycle_view.getHeight();
    // The footer takes the list's height as measured at this call and is appended after the
    // dialogue lines.
    LinearLayout mFooterView =
        (LinearLayout) getLayoutInflater().inflate(R.layout.footer_view, null);
    mFooterView.setLayoutParams(
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            mRecycleviewHeight));
    mAdapter.addFooterView(mFooterView);
  }

  /**
   * Finishes a run: resets the list view, shows the submitting overlay and submits the collected
   * results, all on the UI thread.
   */
  private void onEnd() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        setDefaultPlayerView();
        showLoadingView("提交中");
        if (iv_start != null) {
          iv_start.setVisibility(View.VISIBLE);
        }
        submitData();
      }
    });
  }

  /**
   * The view reset and the clearing of results are posted to the UI thread, while the recorder is
   * replaced at once on the calling thread, so a fresh TAIManager exists even before the posted
   * reset runs.
   */
  private void resetAll() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        setDefaultPlayerView();

        taiOralEvaluationRets.clear();

        indexLockArray = new boolean[mList.size()];
        if (iv_start != null) {
          iv_start.setVisibility(View.VISIBLE);
        }

        setSmoothScroll(0);
        if (mVodPlayer != null) {
          // Rewinds the player to the same position submitData uses and leaves it paused until
          // start is pressed.
          mVodPlayer.seekTo(10, IPlayer.SeekMode.Accurate);
          mVodPlayer.pause();
        }
        myRoleCount = 0;
        hiddenLoadingView();
        if (mCountDownTimer != null) {
          mCountDownTimer.cancel();
        }
      }
    });
    /**
     * 初始化录音服务
     */
    initTAIManager();
  }

  /**
   * Seeks accurately to the given position and resumes playback; onEndOfSpeech uses it to continue
   * from the next line's start.
   */
  private void setPalyVideoSeek(int number) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (mVodPlayer == null) {
          return;
        }
        mVodPlayer.seekTo(number, IPlayer.SeekMode.Accurate);
        mVodPlayer.pause();
        mVodPlayer.start();
      }
    });
  }

  /***
   * 播放器正在播放
   */
  private void setPlayerStateSelectList(long time) {
    if (mSelectDialogueItemInfo == null) {
      return;
    }
    if (lly_btm == null) {
      return;
    }

    for (int i = 0; i < mTimeList.size(); i++) {
      if (time >= mTimeList.get(i)) {
        if (!indexLockArray[i]) {
          indexLockArray[i] = true;
          boolean isShow = false;

          CommunicationDialogueItemCustomVo mDialogueDrillInfo = mList.get(i);

          // A line whose actor matches the chosen role's label is the user's to speak.
          if (mSelectRole.getActorLabel().contentEquals(mDialogueDrillInfo.getActor())) {
            isShow = true;
          }
          if (isShow) {
            /*是自己，暂停播放，显示语音条，开始计时录音*/
            mPosition = i;
            setSmoothScroll(i);
            // Counts this user line in myRoleCount and starts recording, which also pauses
            // playback in setRecordingTime.
            setPlayerRecordingTime(20);
          } else {
            /*不是自己，播放语音，播放指定位置滚动到当前选中项目*/
            mPosition = i;
            setSmoothScroll(i);
            // A line of another role is only highlighted with its play view shown; playback keeps
            // running.
            setShowRecordingView(true, false);
          }
          // Returning here handles at most one line per position tick.
          return;
        }
      }
    }
  }

  /***
   * 数据初始化完成，
   */
  private void setSelectView() {
    if (mSelectDialogueItemInfo == null) {
      return;
    }
    if (lly_btm == null) {
      return;
    }

    // Clears all line flags first, then marks the current line as recording or as playing
    // depending on whose line it is.
    setResetRecordingState();

    if (mPosition < mList.size()) {
      setSmoothScroll(mPosition);

      boolean isShow = false;
      CommunicationDialogueItemCustomVo mDialogueDrillInfo = mList.get(mPosition);
      // Unlike setPlayerStateSelectList, this path checks the label for null and compares with
      // equals.
      if (mSelectRole.getActorLabel() != null
          && mSelectRole.getActorLabel().equals(mDialogueDrillInfo.getActor())) {
        isShow = true;
      }
      if (isShow) {
        setShowRecordingView(true, true);
      } else {
        setShowRecordingView(true, false);
      }
    }
  }

  /**
   * Clears the recording and play-view flags on every line and redraws the list.
   */
  private void setResetRecordingState() {
    for (int i = 0; i < mList.size(); i++) {
      mList.get(i).setRecording(false);
      mList.get(i).setShowPlayView(false);
    }
    mAdapter.notifyDataSetChanged();
  }

  /**
   * Applies the flags to the line at mPosition only; an out-of-range position changes nothing.
   */
  private void setShowRecordingView(boolean isShow, boolean isRecording) {
    if (mPosition < mList.size()) {
      mList.get(mPosition).setShowPlayView(isShow);
      mList.get(mPosition).setRecording(isRecording);
      mAdapter.notifyDataSetChanged();
    }
  }

  private void initPlayVideo(String url) {
    // Only one player exists at a time; the previous one is stopped and released before a new one
    // is created for the role's file.
    if (mVodPlayer != null) {
      mVodPlayer.stop();
      mVodPlayer.release();
      mVodPlayer = null;
    }
    mVodPlayer = AliPlayerFactory.createAliPlayer(this);
    mVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
      @Override
      public void onCompletion() {
        isPlayerEnd = true;
        // A result of the user's last line may still be due; then its arrival closes the run, as
        // after a last line of the user's own.
        if (taiOralEvaluationRets.size() == myRoleCount) {
          onEnd();
        } else {
          showLoadingView("提交中");
        }
      }
    });
    mVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
      @Override
      public void onError(ErrorInfo errorInfo) {
        // A playback error removes the section's cache key, so the next getDataList downloads the
        // files again. The section is then fetched again and its files downloaded from the first.
        CommonUtil.delStringData(mContext, "" + mSectionBean.getId());
        mSelectDownIndex = 1;
        getDataList();
      }
    });
    mVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
      @Override
      public void onPrepared() {
        Log.d("onPrepared---->", "onPrepared");
      }
    });
    mVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
      @Override
      public void onStateChanged(int i) {
        Log.d("onStateChanged---->", i + "");
      }
    });
    mVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
      @Override
      public void onSeekComplete() {
        Log.d("onSeekComplete---->", "onSeekComplete");
      }
    });
    // Only CurrentPosition ticks act, and only while mIsPlaying is set; the other codes are logged
    // only.
    mVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
      @Override
      public void onInfo(InfoBean infoBean) {
        Log.d("onInfo---->", infoBean.getCode() + "");
        if (infoBean.getCode() == InfoCode.AutoPlayStart) {
        } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
        } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
          long mCurrentPosition = infoBean.getExtraValue();
          if (mIsPlaying) {
            setPlayerStateSelectList(mCurrentPosition);
          }
        }
      }
    });

    UrlSource urlSource = new UrlSource();
    urlSource.setUri(url);

    mVodPlayer.setDataSource(urlSource);
    //设置是否开启自动播放
    mVodPlayer.setAutoPlay(false);

    mVodPlayer.prepare();
    mVodPlayer.pause();

    if (mSuperPlayerView == null) {
      mSuperPlayerView = findViewById(R.id.video_view);
    }
    //获取SurfaceHolder
    SurfaceHolder holder = mSuperPlayerView.getHolder();
    //添加SurfaceHolder的回调函数
    holder.addCallback(callback);
    //设置surface
    mVodPlayer.setDisplay(holder);
    mVodPlayer.setSurface(holder.getSurface());
  }

  /***
   * 选中指定条目并将列表滚动到该位置
   */
  private void setSmoothScroll(int position) {
    // Marks only the target line as selected, loads that line's background image, then scrolls the
    // list so TopSmoothScroller targets the line.
    if (recycle_view == null) {
      return;
    }
    if (recycle_view.getLayoutManager() == null) {
      return;
    }
    if (mList.size() > 0) {
      if (position < mList.size()) {
        for (CommunicationDialogueItemCustomVo mDialogueDrillInfo : mList) {
          mDialogueDrillInfo.setSelectItem(false);
        }
        mList.get(position).setSelectItem(true);
        /*加载背景图*/
        String imageurl =
            CommonUtil.getCommunicationDialogueItemCustomVoImageUrlByP(mList, position);
        if (!TextUtils.isEmpty(imageurl)) {
          Glide.with(mContext).load(imageurl).into(iv_image_bg);
        }
        mAdapter.notifyDataSetChanged();
      }
      mTopSmoothScroller.setTargetPosition(position);
      recycle_view.getLayoutManager().startSmoothScroll(mTopSmoothScroller);
    }
  }

  @Override
  protected void setListener() {
    tv_rs_next.setOnClickListener(this);
    tv_rs_next_left.setOnClickListener(this);
    tv_right.setOnClickListener(this);
    lly_loading.setOnClickListener(this);
    iv_start.setOnClickListener(this);
    lly_top_menu.setOnClickListener(this);
    feedback_tv.setOnClickListener(this);
    // Returning true consumes every touch, so the list moves only by the code's own scrolling.
    recycle_view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return true;
      }
    });
    // Tapping the wave image ends the current recording before the countdown runs out.
    waveLineView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        CountDownTimerCancel();
      }
    });
  }

  @Override
  protected void onClick(int id) {
    Intent mIntent = new Intent();
    switch (id) {
      // The role dialog lists the current item's roles; choosing one flags the current line and
      // rebuilds everything for that role through selectRole.
      case R.id.lly_top_menu://选择角色
        final DialogRoleList dialogLession =
            new DialogRoleList(this, new DialogRoleList.OnClickListener() {
              @Override
              public void onClick(CommunicationDialogueVo mActorList) {
                setShowRecordingView(true, true);
                selectRole(mActorList);
              }
            });
        dialogLession.show(mSelectDialogueItemInfo.getSubstitutionItem());
        break;
      case R.id.feedback_tv://反馈
        Intent intentFeed = new Intent(this, FeedBackActivity.class);
        intentFeed.putExtra("sectionId", mSectionId);
        // The item id is added only when a section has loaded; the section id is always sent.
        if (mSectionBean != null) {
          intentFeed.putExtra("questionItemId", mSelectDialogueItemInfo.getId().toString());
        }
        startActivity(intentFeed);
        break;
      // Start: hides the role menu, records the start time, shows the video or background, resumes
      // playback and marks the current line, whose first position tick then drives the run.
      case R.id.iv_start:
        isInitialization++;
        lly_top_menu.setVisibility(View.GONE);
        mStaTime = System.currentTimeMillis();
        setStartView();
        onPlayerResume();
        setSelectView();
        break;
      case R.id.tv_right:
        // Request code 200 is matched in onActivityResult to switch to the item chosen in the
        // contents screen.
        mIntent = new Intent(mContext, CommunicationContentsActivity.class);
        mIntent.putExtra(REQUEST_COD_SECTIONID, mSectionId);
        startActivityForResult(mIntent, 200);
        break;
      case R.id.tv_rs_next:
        nextAction();
        break;
      case R.id.tv_rs_next_left:
        preAction();
        break;
      default:
        break;
    }
  }

  private void preAction() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // At the first item the event bus is asked for the previous question; otherwise the
        // previous item is selected.
        if (mSelectIndex == 0) {
          Log.d("toQuestionEvent", "toQuestionEvent");
          EventBus.getDefault().post("up", "toQuestionEvent");
        } else {
          mSelectIndex--;
          setSelectSubject();
          setRightNumber();
        }
      }
    });
  }

  private void nextAction() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // At the last item the event bus is asked for the next question; otherwise the next item
        // is selected.
        if (mSelectIndex == mIndexCount - 1) {
          EventBus.getDefault().post("next", "toQuestionEvent");
        } else {
          mSelectIndex++;
          setSelectSubject();
          setRightNumber();
        }
      }
    });
  }

  @Subscriber(tag = "showDialog")
  public void showDialog(String mStr) {
    // Messages beginning with 已经是 open the lesson dialog with its flag false; every other message
    // opens it with true.
    if (mStr.startsWith("已经是")) {
      showLessonDialog(mStr, false);
    } else {
      showLessonDialog(mStr, true);
    }
  }

  private void showLessonDialog(String mStr, boolean isShow) {

    final DialogLession dialogLession =
        new DialogLession(this, new DialogLession.OnClickListener() {
          @Override
          public void onClick() {
            // Confirming the dialog posts toQuestionListener and closes this screen.
            EventBus.getDefault().post("toQuestionListener", "toQuestionListener");
            finishWithNoAnime();
          }
        });
    dialogLession.show(mStr, isShow);
  }

  /**
   * Both methods change mIsPlaying together with the player, which also gates position ticks; with
   * no player nothing changes.
   */
  private void onPlayerResume() {
    if (mVodPlayer != null) {
      mIsPlaying = true;
      mVodPlayer.start();
    }
  }

  private void onPlayerPause() {
    if (mVodPlayer != null) {
      mIsPlaying = false;
      mVodPlayer.pause();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result without data is ignored, including a cancelled contents screen.
    if (data == null) {
      return;
    }
    if (requestCode == 200) {
      isInitialization = 0;
      isPlayerEnd = false;
      // The chosen item index comes from the CommunicationPosition extra, defaulting to 0;
      // setSelectSubject then resets the run for it.
      mSelectIndex = data.getIntExtra("CommunicationPosition", 0);

      if (tv_right != null) {
        if (mSectionBean != null && mSectionBean.getItems() != null) {
          tv_pagetitle.setText(
              mSectionBean.getName() + "(" + (mSelectIndex + 1) + "/" + mSectionBean.getItems().size()
                  + ")");
        }
      }
      setSelectSubject();
    }
  }

  private void setStartView() {
    mIsPlaying = true;
    iv_start.setVisibility(View.GONE);
    // The video surface is shown only when the chosen role has a video URL; the title stays hidden
    // in both cases.
    if (mSelectRole.getVideoUrl() != null) {
      tv_title.setVisibility(View.GONE);
      mSuperPlayerView.setVisibility(View.VISIBLE);
    } else {
      mSuperPlayerView.setVisibility(View.GONE);
      tv_title.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Every resume stops the countdown, pauses playback, clears line flags and hides the recording
    // bar, so an interrupted recording does not carry on.
    onStopTime();
    onPlayerPause();
    setResetRecordingState();
    showRecordingView(false);
    // After a run was started, the leave dialog is offered.
    if (isInitialization > 0) {
      final DialogActivityOut dialogLession =
          new DialogActivityOut(this, new DialogActivityOut.OnClickListener() {
            @Override
            public void onClick() {
              mIsPlaying = false;
              taiOralEvaluationRets.clear();
              // Called from a click on the UI thread, runOnUiThread runs the seek at once, so its
              // start is followed by the pause below, leaving playback stopped at 0.
              setPalyVideoSeek(0);
              onPlayerPause();
              setDefaultPlayerView();
            }
          });
      dialogLession.show();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    onPlayerPause();
  }

  private void onStopTime() {

    if (mCountDownTimer != null) {
      mCountDownTimer.cancel();
    }
  }

  @Override
  protected void onDestroy() {
    hiddenLoadingView();
    onStopTime();
    if (taiManager != null) {
      // The listener is detached before end so no scoring callback reaches this destroyed screen.
      taiManager.setmEvaluationListener(null);
      taiManager.end();
    }
    if (mVodPlayer != null) {
      mVodPlayer.stop();
      mVodPlayer.release();
      mVodPlayer = null;
    }
    super.onDestroy();
  }

  /**
   * Shows the section name with a position such as (1/3) for index 0 of three items; with a single
   * item both arrows are hidden.
   */
  private void setRightNumber() {
    if (tv_right != null) {
      if (mSectionBean != null && mSectionBean.getItems() != null) {
        tv_pagetitle.setText(
            mSectionBean.getName() + "(" + (mSelectIndex + 1) + "/" + mSectionBean.getItems()
                .size() + ")");

        if (mSectionBean.getItems().size() == 1) {
          tv_rs_next.setVisibility(View.INVISIBLE);
          tv_rs_next_left.setVisibility(View.INVISIBLE);
        }
      }
    }
  }

  /**
   * 设置选中的科目信息
   */
  private void setSelectSubject() {
    if (tv_score == null) {
      return;
    }

    // Arrows are shown again before setRightNumber, which hides them for a one-item section.
    tv_rs_next_left.setVisibility(View.VISIBLE);
    tv_rs_next.setVisibility(View.VISIBLE);
    setRightNumber();
    // Selecting an item resets the run: position, end flag, start counter and collected results.
    if (mSectionBean != null && mSectionBean.getItems() != null
        && mSectionBean.getItems().size() > 0) {

      mIndexCount = mSectionBean.getItems().size();
      mPosition = 0;
      isPlayerEnd = false;
      isInitialization = 0;

      taiOralEvaluationRets.clear();

      lly_top_menu.setVisibility(View.VISIBLE);
      if (mSelectIndex < mSectionBean.getItems().size()) {

        mSelectDialogueItemInfo = mSectionBean.getItems().get(mSelectIndex);

        // With no personal score the label shows 0.
        if (mSelectDialogueItemInfo.getPersonalLatestScore() != null) {
          tv_score.setText("最近得分" + mSelectDialogueItemInfo.getPersonalLatestScore());
          tv_score.setVisibility(View.VISIBLE);
        } else {
          tv_score.setText("最近得分" + "0");
          tv_score.setVisibility(View.VISIBLE);
        }

        onPlayerPause();
        iv_start.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.GONE);
        iv_image_bg.setVisibility(View.VISIBLE);
        lly_videobg.setVisibility(View.VISIBLE);
        tv_title.setText(mSectionBean.getName());
        // The first role of the item becomes the default choice; the role menu can change it.
        selectRole(mSelectDialogueItemInfo.getSubstitutionItem().get(0));
        setResetRecordingState();
      }
      if (mSelectRole.getThumbUrl() != null) {
        GlideLoadUtils.getInstance().glideLoad(mContext, mSelectRole.getThumbUrl(), iv_image_bg);
      }
    } else {
      ToastUtil.TextNewToast(mContext, "暂无题目");
    }
  }

  /**
   * Sets the role, then returns early if the views are not bound. Otherwise it rebuilds the list
   * for this role, loads its cached file into the player and computes line start times.
   */
  private void selectRole(CommunicationDialogueVo mActorList) {
    mSelectRole = mActorList;
    if (tv_top_menu_title == null) {
      return;
    }

    tv_top_menu_title.setText("扮演" + mActorList.getActorLabel() + "角色");
    iv_start.setVisibility(View.VISIBLE);
    substitutionItemId = "" + mActorList.getId();

    GlideLoadUtils.getInstance().glideLoad(mContext, mActorList.getThumbUrl(), iv_image_bg);

    /*重新构建一个list，实现选中效果*/
    List<CommunicationDialogueItemCustomVo> mDialogueCustomItems = new ArrayList<>();
    // Lines spoken by the chosen role are flagged as selected so the adapter can show them as the
    // user's.
    for (int i = 0; i < mSelectRole.getDialogueItems().size(); i++) {
      CommunicationDialogueItemCustomVo subVo =
          new CommunicationDialogueItemCustomVo(mSelectRole.getDialogueItems().get(i));
      if (mSelectRole.getDialogueItems().get(i).getActor()
          .contentEquals(mActorList.getActorLabel())) {
        subVo.setSelect(true);
      }
      mDialogueCustomItems.add(subVo);
    }
    mList.clear();
    mList = mDialogueCustomItems;
    initAdapter();
    mAdapter.setmRoleList(mSelectRole.getActorList());
    mAdapter.notifyDataSetChanged();
    if (mList.size() > 0) {
      // The local path was stored under the role id by downloadFile.
      String videourls =
          CommonUtil.getSettingNote(mContext, "" + mActorList.getId(), "videourl");
      initPlayVideo(videourls);
      mTimeList.clear();
      // Each start is the previous start plus the previous line's answer time; the first line
      // starts at 0.
      for (int i = 0; i < mList.size(); i++) {
        int countTime = 0;
        if (i != 0) {
          countTime = mList.get(i - 1).getAnswerTime();
          countTime += mTimeList.get(i - 1);
        }
        mTimeList.add(countTime);
      }
      setSmoothScroll(0);
    }
    // The lock array is sized to the new list before resetAll rebuilds it again on the UI thread.
    indexLockArray = new boolean[mList.size()];

    resetAll();
  }

  /**
   * Posted to the UI thread so recorder callbacks on other threads can toggle the bar; INVISIBLE
   * keeps its layout space.
   */
  private void showRecordingView(final boolean show) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (lly_btm != null) {
          if (show) {
            lly_btm.setVisibility(View.VISIBLE);
          } else {
            lly_btm.setVisibility(View.INVISIBLE);
          }
        }
      }
    });
  }

  private void setPlayerRecordingTime(int time) {
    // Each user line counted here must later produce a result before onEnd can run.
    myRoleCount++;
    startRecording(time);
  }

  /*录音服务模块*/
  private void startRecording(int time) {
    // Pauses playback through setRecordingTime, starts the countdown and shows the recording bar
    // before scoring starts.
    setShowRecordingView(true, true);
    setRecordingTime(time);
    System.out.println("-------------开始动画开始录制-------------");
    showRecordingView(true);
    if (taiManager == null) {
      initTAIManager();
    }

    // The reference text sent for scoring is a JSON object with the line's refText under the key
    // wordlist.
    final Map<String, Object> map = new HashMap();
    if (mList.size() > 0) {
      map.put("wordlist", mList.get(mPosition).getRefText());
    }
    Log.e("提交测评句子", "" + new Gson().toJson(map));
    if (LoginUserInfoUtil.getLoginUserInfoBean() != null) {
      // The session id joins the user id and the line id with a bar; submitData splits it to
      // recover the line id. No recording starts without a logged-in user.
      String sessionId = LoginUserInfoUtil.getLoginUserInfoBean().getId() + "|" +
          mList.get(mPosition).getId();
      String refText = new Gson().toJson(map);
      taiManager.start(sessionId, refText);
    }
  }

  private void initTAIManager() {
    // Any old manager is dropped after detaching its listener; the new one reports to the
    // callbacks below.
    if (taiManager != null) {
      taiManager.setmEvaluationListener(null);
      taiManager = null;
    }
    taiManager = new TAIManager(this);
    taiManager.setmEvaluationListener(new TAIManager.TAIManagerEvaluationListener() {
      @Override
      public void onEvaluationData(TAIOralEvaluationRet result, TAIError error) {
        if (result != null) {
          taiOralEvaluationRets.add(result);
          Log.e("已获取腾讯数据打分成功", "" + JSON.toJSONString(result));
          Log.e("结果", (taiOralEvaluationRets.size() == myRoleCount && isPlayerEnd) + "   <");

          // Submission waits for both conditions; whichever of this callback or the player's
          // completion comes second triggers onEnd.
          if (taiOralEvaluationRets.size() == myRoleCount && isPlayerEnd) {
            onEnd();
          }

        } else {
          // A null result is only logged and is not counted toward myRoleCount.
          Log.e("fm", "未获取腾讯数据,处理完毕继续播放下一句");
        }
      }

      /**
       * 【流式评测结束回调】开启流式评测并录音后，录音结束时会回调该接口，用于通知上层评测结束。
       */
      @Override
      public void onEndOfSpeech() {
        Log.e("fm", "调用了onEndOfSpeech");
        // Before the last line, playback resumes from the next line's start; after the last line
        // the run is marked ended and the overlay waits for the final result.
        if (mPosition < mList.size() - 1) {
          setPalyVideoSeek(mTimeList.get(mPosition + 1));
        } else {
          isPlayerEnd = true;
          showLoadingView("提交中");
        }
      }

      /**
       * 【RMS变化回调】开启流式评测并录音后，该接口会被频繁调用，用于通知上层录音音量大小的变化。
       *
       * @param volume 音量大小
       */
      @Override
      public void onVolumeChanged(int volume) {
        Log.e("fm", "录音音量" + volume);
      }

      // A recorder error only hides the loading overlay; the run's state is left as it is.
      @Override
      public void onError() {
        hiddenLoadingView();
      }
    });
  }

  private void setRecordingTime(int time) {
    // Any earlier countdown is cancelled first so two timers never update the bar at once.
    if (mCountDownTimer != null) {
      mCountDownTimer.cancel();
      mCountDownTimer = null;
    }

    if (mVodPlayer != null) {
      mVodPlayer.pause();
    }
    if (pb_time != null) {
      pb_time.setMax(30);
    }
    // Thirty seconds ticking once per second; the bar max of 30 matches the seconds left, so the
    // progress shrinks from 30 to 0.
    mCountDownTimer = new CountDownTimer(30 * 1000, 1 * 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        if (tv_time != null) {
          tv_time.setText((millisUntilFinished / 1000) + "");
          pb_time.setProgress(((int) (millisUntilFinished / 1000)));
        }
      }

      @Override
      public void onFinish() {
        // Running out of time ends the recording the same way a tap on the wave image does.
        CountDownTimerCancel();
      }
    };
    mCountDownTimer.start();
  }

  private void stopRecordingState() {
    // Every line loses its recording flag; the play view is cleared only on the current line.
    for (int i = 0; i < mList.size(); i++) {
      mList.get(i).setRecording(false);
      mList.get(mPosition).setShowPlayView(false);
    }
  }

  /**
   * Ends the recorder on a background thread, then hides the recording bar and clears the line
   * flags; the recorder then reports end of speech and its result.
   */
  private void CountDownTimerCancel() {
    mCountDownTimer.cancel();
    new Thread() {
      @Override
      public void run() {
        taiManager.end();
      }
    }.start();

    System.out.println("-------------结束动画结束录制------------");
    showRecordingView(false);
    stopRecordingState();
  }

  /*获取题目*/
  private void getDataList() {
    // Fetches the section. If its files were already fully downloaded the current item is shown at
    // once; otherwise the download chain starts.
    showLoadingView();
    CommunicationDrillApi mApi = new CommunicationDrillApi();
    mApi.getSection(Long.parseLong(mSectionId), new ApiResponseHandlerImpl<CommunicationSectionVo>(
        this, false) {

      @Override
      public void onStart() {
        super.onStart();
      }

      @Override
      public void onSuccess(CommunicationSectionVo object) {
        super.onSuccess(object);
        hiddenLoadingView();
        if (object != null && object.getItems() != null && object.getItems().size() > 0) {
          mSectionBean = object;

          if (mSectionBean.getItems() != null && mSectionBean.getItems().size() > 0) {
            setRightNumber();
            // mSelectIndex is kept across reloads, so a re-fetch returns to the same item.
            mSelectDialogueItemInfo = mSectionBean.getItems().get(mSelectIndex);
            String videourl =
                CommonUtil.getSettingNote(mContext, "" + mSectionBean.getId(), "videourl");
            // The section key is written only after the last file downloads, so its presence marks
            // a complete download.
            if (!TextUtils.isEmpty(videourl)) {
              lly_loading.setVisibility(View.GONE);
              setSelectSubject();
            } else {
              lly_loading.setVisibility(View.VISIBLE);
              downloadFile();
            }
          } else {
            ToastUtil.TextNewToast(mContext, "暂无数据");
          }
        } else {
          ToastUtil.TextNewToast(mContext, "暂无数据");
        }
      }

      @Override
      public void onFailure(int statusCode, ApiErrorMessage response, Throwable error,
          Headers headers) {
        super.onFailure(statusCode, response, error, headers);
        // The server's error message is shown as a toast.
        SystemUtils.makeText(CommunicationAliActivity.this, response.getErrMsg());
        hiddenLoadingView();
      }

      @Override
      public void onFinish() {
        super.onFinish();
        hiddenLoadingView();
      }
    });
  }

  /*下载视频文件*/
  private void downloadFile() {
    if (skip_tv == null) {
      return;
    }
    if (progressbar_1 == null) {
      return;
    }

    // Roles from all items are flattened; with two items of two and three roles there are five
    // files, labelled 1/5 to 5/5.
    List<CommunicationDialogueVo> substitutionItemList = new ArrayList<>();
    List<CommunicationDrillVo> list = mSectionBean.getItems();
    for (CommunicationDrillVo dialogueItemInfo : list) {
      substitutionItemList.addAll(dialogueItemInfo.getSubstitutionItem());
    }
    if (substitutionItemList.size() == 0) {
      ToastUtil.TextNewToast(mContext, "暂无数据");
      return;
    }

    // Downloads one file per call; each success calls this method again with the next index.
    if (mSelectDownIndex <= substitutionItemList.size()) {
      CommunicationDialogueVo mDialogueDrillInfo = substitutionItemList.get(mSelectDownIndex - 1);

      skip_tv.setText("加载中" + mSelectDownIndex + "/" + substitutionItemList.size());
      progressbar_1.setMax(100);
      String sourceUrl;
      // A role's video URL is preferred; its audio URL is used only when the video URL is null.
      if (mDialogueDrillInfo.getVideoUrl() != null) {
        sourceUrl = mDialogueDrillInfo.getVideoUrl();
      } else {
        sourceUrl = mDialogueDrillInfo.getAudioUrl();
      }
      DownloadUtil.get().download(sourceUrl, "FMdownload", new DownloadUtil.OnDownloadListener() {
        @Override
        public void onDownloadSuccess(final String saveurl) {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {

              // Only the last file also writes the section key, then hides the overlay and shows
              // the item.
              if (mSelectDownIndex == substitutionItemList.size()) {
                if (lly_loading != null) {
                  lly_loading.setVisibility(View.GONE);
                }

                Map<String, String> map = new HashMap<>();
                map.put("videourl", saveurl);
                CommonUtil.saveSettingNote(mContext, "" + mSectionBean.getId(), map);
                CommonUtil.saveSettingNote(mContext, "" + mDialogueDrillInfo.getId(), map);

                setSelectSubject();
              } else {
                // Earlier files advance the index, start the next download and store their own
                // path under the role id.
                mSelectDownIndex++;
                downloadFile();
                Map<String, String> map = new HashMap<>();
                map.put("videourl", saveurl);
                CommonUtil.saveSettingNote(mContext, "" + mDialogueDrillInfo.getId(), map);
              }
            }
          });
        }

        @Override
        public void onDownloading(final int progress) {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              // Progress up to 20 is not shown on the bar.
              if (progressbar_1 != null && progress > 20) {
                progressbar_1.setProgress(progress);
              }
            }
          });
        }

        @Override
        public void onDownloadFailed(final Exception e) {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              // A failed download shows a toast and the chain stops at that file.
              ToastUtil.TextNewToast(mContext, "下载失败" + e.toString());
            }
          });
        }
      });
    }
  }

  /**
   * 提交选择事务结果
   */
  private void submitData() {
    if (mSectionBean == null) {
      return;
    }
    if (mSelectDialogueItemInfo == null) {
      return;
    }
    // Elapsed time since the start press, in milliseconds.
    long costTime = System.currentTimeMillis() - mStaTime;
    setSmoothScroll(0);
    // The player is rewound and paused and the line count cleared before the answer is built.
    mVodPlayer.seekTo(10, IPlayer.SeekMode.Accurate);
    mVodPlayer.pause();
    myRoleCount = 0;
    CommunicationAnswerVo dialogueAnswerVo = new CommunicationAnswerVo();
    List<SoeResponseVo> data = new ArrayList<>();
    dialogueAnswerVo.setSectionId((Long.parseLong(mSectionId)));
    dialogueAnswerVo.setCostTime(costTime);
    dialogueAnswerVo.setCourseId(mSectionBean.getCourseId());
    dialogueAnswerVo.setId((mSelectDialogueItemInfo.getId()));
    dialogueAnswerVo.setSubstitutionItemId(Long.valueOf(substitutionItemId));
    if (taiOralEvaluationRets.size() > 0) {
      for (int i = 0; i < taiOralEvaluationRets.size(); i++) {
        TAIOralEvaluationRet evaluationRet = taiOralEvaluationRets.get(i);
        // A missing result or one without an audio URL aborts the whole submission and resets the
        // run.
        if (evaluationRet == null || TextUtils.isEmpty(evaluationRet.audioUrl)) {
          resetAll();
          return;
        }
        SoeResponseVo soeResponseVo = new SoeResponseVo();
        soeResponseVo.setAudioUrl(evaluationRet.audioUrl);
        // For a session id of 42|7 the line id is 7; the bar is escaped because split takes a
        // regular expression.
        soeResponseVo.setId(Long.parseLong(evaluationRet.sessionId.split("\\|")[1]));
        soeResponseVo.setPronAccuracy(evaluationRet.pronAccuracy);
        soeResponseVo.setPronCompletion(evaluationRet.pronCompletion);
        soeResponseVo.setPronFluency(evaluationRet.pronFluency);
        soeResponseVo.setRequestId("" + (mSelectDialogueItemInfo.getId()));
        soeResponseVo.setSessionId(evaluationRet.sessionId);
        soeResponseVo.setSuggestedScore(evaluationRet.suggestedScore);
        List<WordRspVo> list = new ArrayList<>();
        // Word and phoneme details are copied field by field into the request objects.
        for (TAIOralEvaluationWord bean : evaluationRet.words) {
          WordRspVo wordRspVo = new WordRspVo();
          wordRspVo.setWord(bean.word);
          wordRspVo.setMatchTag(bean.matchTag);
          wordRspVo.setMemBeginTime(bean.beginTime);
          wordRspVo.setMemEndTime(bean.endTime);
          wordRspVo.setPronAccuracy(bean.pronAccuracy);
          wordRspVo.setPronFluency(bean.pronFluency);
          List<PhoneInfoVo> infos2 = new ArrayList<>();
          for (TAIOralEvaluationPhoneInfo phoneInfo : bean.phoneInfos) {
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
      }
    }

    // With no results, an empty data list is still submitted.
    dialogueAnswerVo.setData(data);
    CommunicationDrillApi mApi = new CommunicationDrillApi();
    mApi.submitAnswer(mSelectDialogueItemInfo.getId(), dialogueAnswerVo,
        new ApiResponseHandlerImpl<SoeCompositeVisualResultVo>(this, false) {

          @Override
          public void onStart() {
            super.onStart();
          }

          @Override
          public void onSuccess(SoeCompositeVisualResultVo object) {
            super.onSuccess(object);
            hiddenLoadingView();
            if (object != null) {
              List<SoeVisualResultCustomVo> mCumstomVos = new ArrayList<>();
              // Each scored entry is matched to the dialogue line with the same id, then to the
              // actor whose label matches that line's actor; entries with no matching actor are
              // left out.
              for (SoeVisualResultVo subObj : object.getData()) {
                for (CommunicationDialogueItemCustomVo itemcustomvo : mList) {
                  if (subObj.getId().longValue() == itemcustomvo.getId().longValue()) {
                    SoeVisualResultCustomVo customVo = new SoeVisualResultCustomVo(subObj);
                    //找出当前条目是谁的台词
                    for (ActorVo subActor : mSelectRole.getActorList()) {
                      if (itemcustomvo.getActor().contentEquals(subActor.getLabel())) {
                        customVo.setActorVo(subActor);
                        break;
                      }
                    }
                    if (customVo.getActorVo() != null) {
                      mCumstomVos.add(customVo);
                      break;
                    }
                  }
                }
              }
              // The composite result carries the matched entries to the report screen.
              mSoeCompositeVisualResultPo = new SoeCompositeVisualResultCustomVo(object);
              mSoeCompositeVisualResultPo.setCustomData(mCumstomVos);
              startScoreDetail();
              taiOralEvaluationRets.clear();
            }
            Log.e("评分成功", "" + JSON.toJSONString(object));
          }

          @Override
          public void onFailure(int statusCode, ApiErrorMessage response, Throwable error,
              Headers headers) {
            super.onFailure(statusCode, response, error, headers);
            hiddenLoadingView();
            // On failure the results are cleared, the error is shown and the run reset.
            taiOralEvaluationRets.clear();
            ToastUtil.TextNewToast(mContext, response.getErrMsg());
            resetAll();
          }

          @Override
          public void onFinish() {
            // onFinish also clears results and resets the run, so this screen returns to its start
            // state once the request ends.
            super.onFinish();
            hiddenLoadingView();
            taiOralEvaluationRets.clear();
            resetAll();
          }
        });
  }

  private void startScoreDetail() {
    Intent dIntent = new Intent(mContext, DialogueReportActivity.class);
    // These flags bring an existing report screen to the front rather than stacking another.
    dIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    dIntent.putExtra(REQUEST_COD_DATA, mSoeCompositeVisualResultPo);
    dIntent.putExtra(REQUEST_COD_SECTIONID, mSectionId);
    dIntent.putExtra("REQUEST_COD_DialogueItemInfo_commu", mSelectDialogueItemInfo);
    dIntent.putExtra("mIscmmu", true);
    dIntent.putExtra("mTitle", "模拟通话练习");
    startActivity(dIntent);
  }

  @Subscriber(mode = ThreadMode.POST, tag = "getScore")
  private void getScore(String ss) {

    // Updates the latest score shown when the getScore event arrives and resets the view for
    // another run.
    if (tv_score != null) {
      /*更新当前的评分*/
      tv_score.setText("最近得分" + ss);
      setDefaultPlayerView();
    }
  }

  private void setDefaultPlayerView() {
    // The reset runs only when views are bound: position, end flag and start counter go back to
    // zero, flags clear and the list returns to the top.
    if (lly_top_menu != null) {
      lly_top_menu.setVisibility(View.VISIBLE);
      mPosition = 0;
      isPlayerEnd = false;
      isInitialization = 0;
      setResetRecordingState();
      setSmoothScroll(0);
      iv_start.setVisibility(View.VISIBLE);
    }
  }

}
