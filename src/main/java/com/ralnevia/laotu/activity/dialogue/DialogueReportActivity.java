/*
 * Shows the score report for a finished dialogue or communication drill and replays the user's
 * recordings. initData reads the scored result from the Intent, binds AudioService, fills the
 * score views and collects one recording URL per scored line into mAudioUrl. Pressing play starts
 * the recording at mIndex. Each event tagged "investigation" then advances mIndex and plays the
 * next one until the list runs out. The service field starts as a plain AudioService object and is
 * swapped for the bound instance once the connection arrives. onDestroy unbinds the service and
 * stops it.
 */
package com.ralnevia.laotu.activity.dialogue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.activity.communication.CommunicationReportDetailActivity;
import com.ralnevia.laotu.base.BaseActivity;
import com.ralnevia.laotu.entity.SoeCompositeVisualResultCustomVo;
import com.ralnevia.laotu.entity.SoeVisualResultCustomVo;
import com.ralnevia.laotu.entity.dialogue.MusicInfo;
import com.ralnevia.laotu.service.AudioService;
import com.ralnevia.laotu.swagger.codegen.dto.CommunicationDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.DialogueDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeVisualResultVo;
import com.ralnevia.laotu.utils.CommonUtil;
import com.ralnevia.laotu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * @Description: 情景对话成功报告
 */
public class DialogueReportActivity extends BaseActivity {

    /**
     * These fields are filled from the layout returned by initView through
     * DialogueReportActivity_ViewBinding.
     */
    @BindView(R.id.tv_rs_listening)
    TextView tv_rs_listening;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_player_start)
    TextView tv_player_start;
    @BindView(R.id.tv_jzd)
    TextView tv_jzd;
    @BindView(R.id.tv_lld)
    TextView tv_lld;
    @BindView(R.id.tv_wzd)
    TextView tv_wzd;
    @BindView(R.id.tv_zqd)
    TextView tv_zqd;
    @BindView(R.id.tv_tilte)
    TextView tv_tilte;
    @BindView(R.id.tv_bfb)
    TextView tv_bfb;
    @BindView(R.id.tv_score_name)
    TextView tv_score_name;
    @BindView(R.id.ib_back)
    ImageView ib_back;

    private String mSectionId;
    private DialogueDrillVo mSelectDialogueItemInfo;
    private CommunicationDrillVo mSelectCommunicationDrillVo;
    private int mSelectIndex;
    /**
     * When non-empty, setListener uses it as the page title in place of getActivityTitle.
     */
    private String mTitle;
    /**
     * Defaults to false when the extra is missing, which sends tv_more to
     * DialogueReportDetailActivity.
     */
    private boolean isCommunication;

    private List<String> mAudioUrl;
    /**
     * Position in mAudioUrl of the recording last started. It starts at 0 and is only ever
     * increased, by investigation.
     */
    private int mIndex;
    /**
     * Cleared on the first play press, so later presses start nothing.
     */
    private boolean mIsPlayer = true;

   /**
    * When this extra is absent, every score view keeps its layout text and mAudioUrl stays empty.
    */
   private SoeCompositeVisualResultCustomVo mSoeCompositeVisualResultPo;
    private ServiceConnection serviceConnect;
    /**
     * Holds a plain AudioService object until onServiceConnected replaces it with the bound one,
     * and becomes null on disconnect.
     */
    private AudioService service;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_course_school_report;
    }

    @Override
    protected String getActivityTitle() {
        return "成绩单";
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mSoeCompositeVisualResultPo=(SoeCompositeVisualResultCustomVo) getIntent().getSerializableExtra("REQUEST_COD_DATA");
        mSelectDialogueItemInfo =(DialogueDrillVo) getIntent().getSerializableExtra("REQUEST_COD_DialogueItemInfo");
        mSelectCommunicationDrillVo =(CommunicationDrillVo) getIntent().getSerializableExtra("REQUEST_COD_DialogueItemInfo_commu");
        mSectionId = getIntent().getStringExtra("REQUEST_COD_SECTIONID");
        mTitle=getIntent().getStringExtra("mTitle");
        isCommunication=getIntent().getBooleanExtra("mIscmmu",false);
        // The user's recordings, one per scored line, which the play button plays in turn.
        mAudioUrl=new ArrayList<>();

        // Binding is asynchronous, so the bound service arrives later than this call.
        bindServiceConnection(this);
        if (mSoeCompositeVisualResultPo!=null) {
            tv_score.setText("" + mSoeCompositeVisualResultPo.getScore());//总分
            // intValue shows only the whole part of the score.
            tv_jzd.setText("" + mSoeCompositeVisualResultPo.getPronAccuracy().intValue());// 精准分
            // A fluency that is zero or below is shown as "0".
            if (mSoeCompositeVisualResultPo.getPronFluency()>0) {
                tv_lld.setText("" + mSoeCompositeVisualResultPo.getPronFluency().intValue());// 流利分
            }else {
                tv_lld.setText("0");
            }
            tv_wzd.setText("" + mSoeCompositeVisualResultPo.getPronCompletion().intValue());// 完整分
            tv_zqd.setText("" + mSoeCompositeVisualResultPo.getPronCorrect().intValue());// 正确分
            // The URLs keep the order of getData, and playback follows that order.
            for (SoeVisualResultVo line : mSoeCompositeVisualResultPo.getData()) {
                mAudioUrl.add(line.getAudioUrl());
            }
            // Sends the total score as a string to subscribers of the "getScore" tag.
            EventBus.getDefault().post("" + mSoeCompositeVisualResultPo.getScore(),"getScore");

            // The sort runs on a copy so the result's own customData order is left as it is. The
            // title then shows the first entry under that entry type's ordering.
            if (mSoeCompositeVisualResultPo.getCustomData() != null && mSoeCompositeVisualResultPo.getCustomData().size() > 0) {
                List<SoeVisualResultCustomVo> tempList = new ArrayList<>();
                tempList.addAll(mSoeCompositeVisualResultPo.getCustomData());
                Collections.sort(tempList);
                SoeVisualResultCustomVo info = tempList.get(0);
                info.getDisplayedText();
                SpannableStringBuilder spannableshendu = CommonUtil.textScoreBuilder(this, info.getDisplayedText());
                tv_tilte.setText(spannableshendu);
            }
            // Appends a percent sign, so a ranking of 80 is shown as "80%".
            tv_bfb.setText(mSoeCompositeVisualResultPo.getRankingPercent()+"%");
        }
        // Unmutes the music stream so replayed recordings can be heard.
        soundSwitch();
    }


    /**
     * 绑定服务
     */
    public void bindServiceConnection(Context context) {
        service = new AudioService();
        serviceConnect = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                service = ((AudioService.LocalBinder) iBinder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                service = null;
            }
        };

        Intent intent = new Intent(context, AudioService.class);
        // Starting the service as well as binding it keeps it alive apart from this binding, which
        // is why onDestroy also calls stopService.
        startService(intent);
        bindService(intent, serviceConnect, context.BIND_AUTO_CREATE);
    }

    /**
     * 播放循环
     */
    @Subscriber(mode = ThreadMode.POST, tag = "investigation")
    private void investigation(String s) {
        // The index is raised before the check, so the button plays index 0 and the next event
        // plays 1. With 3 URLs, events play indexes 1 and 2. The third event raises the index to 3
        // and plays nothing.
        mIndex++;
        if (mIndex < mAudioUrl.size()) {
            MusicInfo music = new MusicInfo();
            music.setAudioUrl(mAudioUrl.get(mIndex));
            service.setMusicInfo(music);
            service.playMusic();
        }
    }
    /**
     * Unbinds first, then stops the started service, which would otherwise keep running, and its
     * playback directly, which would otherwise go on after this screen closes.
     */
    protected void onDestroy() {
        //取消绑定
        if (serviceConnect != null) {
            unbindService(serviceConnect);
        }
        //直接停止服务
        stopService(new Intent(this, AudioService.class));
        // Calls the service's own onDestroy directly so its playback ends along with this screen.
        if (service != null) {
            service.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void setListener() {
        if (!TextUtils.isEmpty(mTitle)) {
            tv_pagetitle.setText(mTitle);
        }
        ib_back.setOnClickListener(this);
        tv_rs_listening.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        tv_player_start.setOnClickListener(this);
    }

    @Override
    protected void onClick(int viewId) {
        // Reassigned in the tv_more branch. The other branches do not use it.
        Intent intent=new Intent();
        switch (viewId) {
            case R.id.ib_back:
            // Both the back icon and this text close the report.
            case R.id.tv_rs_listening:
                finish();
                break;
            case R.id.tv_more://查看报告详情
                intent=new Intent(mContext, DialogueReportDetailActivity.class);
                // The same extras are sent to either detail screen. isCommunication only chooses which
                // screen opens.
                if(isCommunication){
                    intent=new Intent(mContext, CommunicationReportDetailActivity.class);
                }

                intent.putExtra("REQUEST_COD_DATA", mSoeCompositeVisualResultPo);
                intent.putExtra("REQUEST_COD_SECTIONID", mSectionId);
                startActivity(intent);
                break;
            case R.id.tv_player_start:
                soundSwitch();
                // An empty list, which also happens when no result was passed, only shows a toast.
                if (mAudioUrl.size() > 0) {
                    if (mIsPlayer) {
                        mIsPlayer = false;
                        MusicInfo music = new MusicInfo();
                        // mIndex is 0 on the first press, so playback starts with the first scored
                        // line.
                        music.setAudioUrl(mAudioUrl.get(mIndex));
                        service.setMusicInfo(music);
                        service.playMusic();
                    }
                } else {
                    ToastUtil.TextNewToast(mContext, "暂无录音");
                }
                break;
            default:
                break;
        }

    }
    /**
     * Called on start and before each play press, so a stream muted elsewhere is unmuted again.
     */
    private void soundSwitch() {
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager != null) {
            mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
    }
}
