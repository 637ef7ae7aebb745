/*
 * Plays one dialogue drill at a time from a section loaded from the server, with its transcript
 * shown as a chat list that follows playback, and lets the user pick roles before opening a
 * reading or recording exercise. getDataList fetches the section, and setSelectSubject then loads
 * the item at mSelectIndex. That item's media is first downloaded and its local path cached under
 * the item id, then played by a Tencent VOD player. Player progress events and list clicks are
 * linked through mTimeList, which holds the start time of each line. Shared state such as
 * mSelectIndex, mIsPlaying and mType is changed by clicks, player callbacks and EventBus
 * subscribers, all on the UI thread.
 */
package com.ralnevia.laotu.activity.dialogue;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevia.laotu.BuildConfig;
import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.dialogue.CourseChatListAdapter;
import com.ralnevia.laotu.adapter.dialogue.CourseRoleListAdapter;
import com.ralnevia.laotu.base.BaseActivity;
import com.ralnevia.laotu.entity.dialogue.ActorCustomVo;
import com.ralnevia.laotu.entity.dialogue.DialogueItemCustomVo;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.DialogueDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ActorVo;
import com.ralnevia.laotu.swagger.codegen.dto.DialogueDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.DialogueItemVo;
import com.ralnevia.laotu.swagger.codegen.dto.DialogueSectionVo;
import com.ralnevia.laotu.utils.CommonUtil;
import com.ralnevia.laotu.utils.DownloadUtil;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.utils.ToastUtil;
import com.ralnevia.laotu.utils.TopSmoothScroller;
import com.ralnevia.laotu.view.DialogLession;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DialogueNewActivity extends BaseActivity {

    /**
     * Intent extra keys shared with the activities this screen opens; only REQUEST_COD_SECTIONID
     * is read back here, in initData.
     */
    public static final String REQUEST_COD_DATA = "REQUEST_COD_DATA";

    public static final String REQUEST_COD_SECTIONID = "REQUEST_COD_SECTIONID";
    public static final String REQUEST_COD_SELECT_INDEX = "REQUEST_COD_SELECT_INDEX";
    public static final String REQUEST_COD_DialogueItemInfo = "REQUEST_COD_DialogueItemInfo";
    TextView tv_right;
    ImageView ib_back1;
    TextView tv_ok;
    TextView feedback_tv;
    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_course_dialogue;

    }

    TXCloudVideoView mSuperPlayerView;
    RecyclerView recycle_view;
    RecyclerView recycle_view_role;

    TextView tv_rs_send;
    TextView tv_lx_start;
    TextView tv_rs_next;
    TextView tv_rs_next_left;
    TextView tv_title;
    ImageView iv_image_bg;


    LinearLayout lly_top_content;

    LinearLayout lly_videobg;
    ImageView iv_start;
    TextView tv_score;
    LinearLayout lly_select_js;
    TabLayout table_layout;

    /**
     * Tab labels for the two practice modes; each tab's index also decides which activity tv_ok
     * opens, through mRdType.
     */
    private String[] mTitles = {"看文本朗读","听录音复诵"};
    /**
     * Only the playable actors of the current item, each carrying its own selected flag for the
     * role picker.
     */
    private ArrayList<ActorCustomVo> customSelectableList = new ArrayList<>();
    /**
     * Chat lines of the current item; it is replaced, not cleared, each time an item is loaded, so
     * adapters must be rebuilt afterwards.
     */
    private List<DialogueItemCustomVo> mList;
    private CourseChatListAdapter mAdapter;
    /**
     * All actors of the current item, playable or not, given to the chat adapter.
     */
    private List<ActorCustomVo> mRoleList;
    /**
     * Start offset in milliseconds of each chat line, parallel to mList by index.
     */
    private List<Integer> mTimeList;
    /**
     * True while playback should drive the list: progress events only scroll when it is set, and
     * onResume only resumes the player when it is set.
     */
    private boolean mIsPlaying;
    /**
     * Number of items in the section, set in setSelectIndex's caller setSelectSubject; nextAction
     * compares against it to detect the last item.
     */
    private int mIndexCount;
    private CourseRoleListAdapter mCourseRoleListAdapter;
    private String mSectionId;
    private AudioManager mAudioManager;
    /**
     * Index of the current item within the section's items; defaults to 0 and is changed by the
     * catalog result and the previous/next buttons.
     */
    private int mSelectIndex;
    /**
     * 1 opens DialogueReadActivity from tv_ok, and any other value opens
     * DialogueRecordingActivity.
     */
    private int mRdType=1;
    private DialogueSectionVo mSectionBean;
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    private String mPlayerUrl;
    private TXVodPlayer mVodPlayer;

    private TopSmoothScroller mTopSmoothScroller;

    /**
     * The section item currently loaded; null until the first successful load, and the progress
     * handler does nothing while it is null.
     */
    private DialogueDrillVo mSelectDialogueItemInfo;
    /**
     * 0 when the loaded item has a video URL, 1 when it only has an audio URL; setStartView hides
     * the background image only for 0.
     */
    private int mType;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The lists are created before the network request starts, so the player and click
        // callbacks never see null lists.
        mList = new ArrayList<>();
        mRoleList = new ArrayList<>();
        mTimeList = new ArrayList<>();
        mSectionId = getIntent().getStringExtra(REQUEST_COD_SECTIONID);
        if (BuildConfig.DEBUG && mSectionId == null) {
            mSectionId = "100010118";
        }

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        mTopSmoothScroller = new TopSmoothScroller(mContext);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recycle_view.setLayoutManager(linearLayoutManager);
        recycle_view.setHasFixedSize(true);
        recycle_view.setNestedScrollingEnabled(false);

       // Each tab's text is set to its index as a string ("0", "1"); the tab listener parses that
       // text back into mRdType.
       for (int i = 0; i < mTitles.length; i++) {
            TabLayout.Tab tab = table_layout.newTab();
            View view=View.inflate(this,R.layout.coursedialogue_menu_tablayout__view,null);
            TextView tv_title=view.findViewById(R.id.tv_title);
            tv_title.setText(mTitles[i]);
            tab.setCustomView(view);
            tab.setText(String.valueOf(i));
            table_layout.addTab(tab);
        }
        // Loading starts only after the views and tabs exist, since the success callback writes to
        // them.
        getDataList();
    }

    /**
     * Builds both adapters for the current item; setSelectSubject calls it on every load, so
     * adapters and listeners are recreated each time.
     */
    private void initAdapter() {
        mAdapter = new CourseChatListAdapter(mList, mRoleList);
        recycle_view.setAdapter(mAdapter);
        LinearLayout mFooterView = (LinearLayout) getLayoutInflater().inflate(R.layout.footer_view, null);
        // The footer is half the screen tall so the last lines can still scroll up to the top
        // position used by TopSmoothScroller.
        mFooterView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (SystemUtils.getScreenHeight(mContext) * 0.5)));
        mAdapter.addFooterView(mFooterView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Jumps playback to the tapped line's start time from mTimeList, highlights it, and
            // after a short delay marks playback as running.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DialogueItemCustomVo item = mList.get(position);
                setPalyVideoSeek(mTimeList.get(position));
                setSmoothScroll(position);
                setStartView();
            }
        });


        //角色适配器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recycle_view_role.setLayoutManager(linearLayoutManager);
        recycle_view_role.setHasFixedSize(true);
        recycle_view_role.setNestedScrollingEnabled(false);

        // The first playable role starts selected, matching the reset done by the tv_lx_start
        // button.
        customSelectableList .get(0).setSelectItem(true);
           setupAdapter();
    }

    /**
     * Creates the role picker adapter; tapping a role toggles its selected flag, so any number of
     * roles may be chosen.
     */
    private void setupAdapter() {
        mCourseRoleListAdapter = new CourseRoleListAdapter(customSelectableList);
        recycle_view_role.setAdapter(mCourseRoleListAdapter);
        mCourseRoleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                customSelectableList .get(position).setSelectItem(!customSelectableList .get(position).isSelectItem());
                mCourseRoleListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Takes a time in milliseconds and seeks in whole seconds, truncated by integer division: 2500
     * ms seeks to second 2.
     */
    private void setPalyVideoSeek(int number) {
        if (mVodPlayer == null) {
            return;
        }
        mVodPlayer.seek(number / 1000);
        // The pause followed by resume leaves the player running from the new position even if it
        // was paused before.
        mVodPlayer.pause();
        mVodPlayer.resume();
    }

    /**
     * Scrolls to every line whose start time lies within 500 ms of the reported progress; with a
     * 100 ms progress interval each start time is passed within that window. For start times 0,
     * 3000 and 7000 and progress 3200, only index 1 matches, since |3000-3200| is 200.
     */
    private void setPlayerStateSelectList(int number) {
        if(mSelectDialogueItemInfo==null)
            return;
        Collections.sort(mTimeList);
        for (int i = 0; i < mTimeList.size(); i++) {
            if (Math.abs(mTimeList.get(i) - number) <= 500) {
                setSmoothScroll(i);
            }
        }
    }

    /**
     * Mutes or unmutes the music stream through the system AudioManager; true means sound on.
     */
    private void soundSwitch(boolean soundSwitchStat) {
        if (mAudioManager != null) {
            if (soundSwitchStat) {
                mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            } else {
                mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
        }
    }

    /**
     * Replaces any previous player: the old one is stopped, detached from its listener and its
     * view removed before a new one is bound to the same view.
     */
    private void initPlayVideo(String playUrl) {
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
            mVodPlayer.setVodListener(null);
            mVodPlayer=null;
            mSuperPlayerView.removeVideoView();
        }
        mVodPlayer = new TXVodPlayer(mContext);
        mVodPlayer.setPlayerView(mSuperPlayerView);
        //事件监听
        mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:// 视频播放进度
                        // Progress arrives in milliseconds, the same unit as mTimeList.
                        int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                        param.getInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS);
                        if(mIsPlaying)
                            setPlayerStateSelectList(progress);
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END:  // 视频播放结束
                        // At the end of playback the start button returns and the list goes back
                        // to the first line, with the player left paused.
                        mIsPlaying=false;
                        if(iv_start!=null)
                        iv_start.setVisibility(View.VISIBLE);
                        Log.d("txy","视频播放结束");
                        setSmoothScroll(0);
                        mVodPlayer.pause();
                        break;
                    case 2014:

                        break;
                    case TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND:
                        // 播放出错时清除缓存的本地文件并重新加载
                        if(mSelectDialogueItemInfo!=null) {
                            CommonUtil.delStringData(mContext,mSelectDialogueItemInfo.getId()+"");
                            setSelectSubject();
                        }
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {

            }

        });
        // 设置播放参数
        TXVodPlayConfig l_config = new TXVodPlayConfig();
        l_config.setCacheFolderPath(Environment.getExternalStorageDirectory().getPath() + "/txycache");
        l_config.setMaxCacheItems(100);
        // The 100 ms progress interval keeps the 500 ms matching window in
        // setPlayerStateSelectList from skipping a line.
        l_config.setProgressInterval(100); //设置progress事件回调间隔

        mVodPlayer.setConfig(l_config);
        // Playback starts and is paused at once so the media is loaded but waits for the start
        // button or a list tap.
        mVodPlayer.startPlay(playUrl);
        mVodPlayer.pause();
    }

    /**
     * Highlights one chat line, picks a background image for it and scrolls it to the top. Image
     * choice falls back in order: the line's own URL, the URL from
     * CommonUtil.getDialogueItemCustomVoImageUrlByP, the drill thumbnail, then the default
     * drawable. A position past the last line skips the highlight but still scrolls.
     */
    private void setSmoothScroll(int position) {
        if (recycle_view == null || recycle_view.getLayoutManager() == null || mList.size() <= 0)
            return;
        if (position < mList.size()) {
            for (DialogueItemCustomVo dialogueItemCustomVo : mList)
                dialogueItemCustomVo.setSelectItem(false);
            if (position < mList.size()) {
                mList.get(position).setSelectItem(true);
                String imageurl = mList.get(position).getImageUrl();
                if(TextUtils.isEmpty(imageurl))
                imageurl= CommonUtil.getDialogueItemCustomVoImageUrlByP(mList,position);
                if(TextUtils.isEmpty(imageurl))
                 imageurl=mSelectDialogueItemInfo.getThumbUrl();
                if (!TextUtils.isEmpty(imageurl))
                    Glide.with(mContext).load(imageurl).into(iv_image_bg);
                else
                    Glide.with(mContext).load(R.mipmap.default_bg).into(iv_image_bg);
            }
            mAdapter.notifyDataSetChanged();
        }
        // The same scroller instance is reused, so its target is reset before each scroll.
        mTopSmoothScroller.setTargetPosition(position);
        recycle_view.getLayoutManager().startSmoothScroll(mTopSmoothScroller);
    }


    @Override
    protected void setListener() {
        tv_rs_send.setOnClickListener(this);
        tv_lx_start.setOnClickListener(this);
        tv_rs_next.setOnClickListener(this);
        tv_rs_next_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        ib_back1.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        lly_loading.setOnClickListener(this);
        iv_start.setOnClickListener(this);
        feedback_tv.setOnClickListener(this);
        table_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(tab.getText()!=null)
                mRdType=Integer.parseInt(tab.getText().toString());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Returning true consumes every touch on the role panel, so taps do not reach the views
        // underneath while it is shown.
        lly_select_js.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    /**
     * Hides the role selection panel and brings back the base back button; hideContet does the
     * opposite.
     */
    private void showContent() {
        if (lly_select_js != null) {
            lly_select_js.setVisibility(View.GONE);
            ib_back.setVisibility(View.VISIBLE);
        }
    }


    private void hideContet() {
        if (lly_select_js != null) {
            lly_select_js.setVisibility(View.VISIBLE);
            ib_back.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // 200 is the request code used by tv_right for the catalog; the chosen position becomes
        // the current item and is loaded at once.
        if (requestCode == 200) {
            mSelectIndex = data.getIntExtra("DialogueCatalogPosition",0);
            if (tv_right != null && mSectionBean != null&&mSectionBean.getItems() != null) {
                tv_pagetitle.setText(mSectionBean.getName() + "(" + (mSelectIndex + 1) + "/" + mSectionBean.getItems().size() + ")");
            }
            setSelectSubject();
        }
    }

    /**
     * Runs after 100 ms. It sets mIsPlaying so that progress events start moving the list, and
     * hides the start button and title. The image is hidden only for video items, so audio items
     * keep their picture on screen.
     */
    private void setStartView() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mIsPlaying = true;
                iv_start.setVisibility(View.GONE);
                tv_title.setVisibility(View.GONE);
                if(mType==0)
                iv_image_bg.setVisibility(View.GONE);
            }
        }, 100);
    }

    @Override
    protected void onClick(int viewId) {
        Intent intent = new Intent();
        switch (viewId) {
            case R.id.tv_rs_send:
                // Opens the preview screen with the section, index and section object, then pauses
                // playback here.
                intent.setClass(mContext, DialogueReadyActivity.class);
                intent.putExtra(REQUEST_COD_SECTIONID,mSectionId);
                intent.putExtra(REQUEST_COD_SELECT_INDEX,mSelectIndex);
                intent.putExtra("dialogueSectionVo", mSectionBean);
                startActivity(intent);
                onPlayerPause();
                break;
            case R.id.iv_start:
                onPlayerResume();
                setStartView();
                break;
            case R.id.feedback_tv:
                onPlayerPause();

                Intent intentFeed = new Intent(this, FeedBackActivity.class);
                intentFeed.putExtra("sectionId",mSectionId);
                if (mSectionBean != null) {
                    // Sends the id of the current item; this assumes mSelectIndex is within the
                    // section's items.
                    intentFeed.putExtra("questionItemId",mSectionBean.getItems().get(mSelectIndex).getId().toString());
                }
                startActivity(intentFeed);
                break;
            case R.id.tv_lx_start:
                // Resets the role choice to only the first playable role before showing the role
                // panel; with no playable roles nothing is shown.
                onPlayerPause();
                for (int i = 0; i < customSelectableList.size(); i++) {
                    customSelectableList.get(i).setSelectItem(false);
                }
                if (customSelectableList.isEmpty()) {
                    break;
                }
                customSelectableList .get(0).setSelectItem(true);
                if (mCourseRoleListAdapter == null) {
                    setupAdapter();
                }
                mCourseRoleListAdapter.notifyDataSetChanged();
                hideContet();
                break;
            case R.id.tv_rs_next:
                nextAction();
                break;
            case R.id.tv_rs_next_left:
                preAction();
                break;
            case R.id.tv_right:
                intent.setClass(mContext, DialogueContentsActivity.class);

                intent.putExtra(REQUEST_COD_SECTIONID, mSectionId);

                startActivityForResult(intent, 200);
                break;
            case R.id.ib_back1:
                showContent();
                break;
            case R.id.tv_ok:
                // Collects the ticked roles; at least one is required before a practice screen
                // opens.
                List<ActorCustomVo> userRoleList=new ArrayList<>();
                for (ActorCustomVo role : customSelectableList) {
                    if (role.isSelectItem())
                        userRoleList.add(role);
                }
                if(userRoleList.size()==0) {
                    ToastUtil.TextNewToast(mContext, "请选择角色");
                    return;
                }
                if(mRdType==1){
                    intent=new Intent(mContext, DialogueReadActivity.class);
                }else{
                    intent=new Intent(mContext, DialogueRecordingActivity.class);
                }
                intent.putExtra("dialogueSectionVo", mSectionBean);

                intent.putExtra(REQUEST_COD_SECTIONID,mSectionId);
                intent.putExtra(REQUEST_COD_SELECT_INDEX,mSelectIndex);
                intent.putExtra("INTENT_CODE_ROLE_ROLE", (Serializable) userRoleList);
                // Tells the next screen whether every playable role was chosen.
                intent.putExtra("INTENT_CODE_ROLE_IS_SELECT_ALL", customSelectableList.size() == userRoleList.size());

                // The panel is closed and playback paused before leaving, so the screen is in its
                // normal state when the user returns.
                showContent();
                startActivity(intent);
                onPlayerPause();
                break;
        }
    }

    //回到上一题
    private void preAction(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSelectIndex == 0) {
                    Log.d("toQuestionEvent","toQuestionEvent");
                    EventBus.getDefault().post("up", "toQuestionEvent");
                } else {
                    mSelectIndex--;
                    setSelectSubject();
                    setRightNumber();
                }
            }
        });

    }
    //进入下一题
    private void nextAction(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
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

    /**
     * Messages starting with the fixed prefix are shown without the confirm button, and all other
     * messages are shown with it.
     */
    @Subscriber(tag = "showDialog")
    public void showDialog(String name) {
        if (name.startsWith("已经是")) {
            showLessonDialog(name, false);
        } else {
            showLessonDialog(name, true);
        }
    }

    /**
     * Confirming the dialog posts on "toQuestionListener" and closes this screen without its exit
     * animation.
     */
    private void showLessonDialog(String text, boolean isShowYes) {
        DialogLession dialogLession = new DialogLession(this, new DialogLession.OnClickListener() {
            @Override
            public void onClick() {
                EventBus.getDefault().post("toQuestionListener", "toQuestionListener");
                finishWithNoAnime();
            }
        });
        dialogLession.show(text, isShowYes);
    }

    //返回事件处理
    @Override
    public void onBackPressed() {
        // Back first closes the role panel if it is open, and only leaves the screen when it is
        // already closed.
        if (lly_select_js.getVisibility() == View.VISIBLE) {
            showContent();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Both helpers keep mIsPlaying in step with the player and do nothing before a player exists.
     */
    private void onPlayerResume() {
        if (mVodPlayer != null) {
            mIsPlaying = true;
            mVodPlayer.resume();
        }
    }

    private void onPlayerPause() {
        if (mVodPlayer != null) {
            mIsPlaying = false;
            mVodPlayer.pause();
            iv_start.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        soundSwitch(true);
        // mIsPlaying is left unchanged by onPause, so playback that was running when the screen
        // was left picks up again here.
        if (mIsPlaying) {
            if (mVodPlayer != null) {
                mVodPlayer.resume();
            }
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
        // The player is stopped and the video view destroyed before the base class teardown.
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
        }
        if (mSuperPlayerView != null) {
            mSuperPlayerView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Only acts when the section has exactly one item: it sets the title and hides both navigation
     * buttons. setSelectSubject shows the buttons first and then calls this, so the single-item
     * case ends with them hidden.
     */
    private void setRightNumber() {
        if (tv_right != null && mSectionBean != null&&mSectionBean.getItems() != null) {
            if(mSectionBean.getItems().size()==1)
            {
                tv_pagetitle.setText(mSectionBean.getName() + "(" + (mSelectIndex + 1) + "/" + mSectionBean.getItems().size() + ")");
                tv_rs_next.setVisibility(View.INVISIBLE);
                tv_rs_next_left.setVisibility(View.INVISIBLE);
            }

        }
    }

    //设置选中题
    private void setSelectSubject() {
        // tv_score is used as a sign that the views are still bound; without it nothing is
        // touched.
        if (tv_score == null)
            return;
        tv_rs_next_left.setVisibility(View.VISIBLE);
        tv_rs_next.setVisibility(View.VISIBLE);
        setRightNumber();
        if (!(mSectionBean != null && mSectionBean.getItems() != null && mSectionBean.getItems().size() > 0)) {
            ToastUtil.TextNewToast(mContext, "暂无题目");
            return;
        } else {
            mIndexCount = mSectionBean.getItems().size();
            if (mSelectIndex < mSectionBean.getItems().size()) {
                mSelectDialogueItemInfo= mSectionBean.getItems().get(mSelectIndex);
                tv_pagetitle.setText(mSectionBean.getName() + "(" + (mSelectIndex + 1) + "/" + mSectionBean.getItems().size() + ")");
                // A missing latest score is shown as 0.
                if (mSelectDialogueItemInfo.getPersonalLatestScore() != null) {
                    tv_score.setText("最近得分" + mSelectDialogueItemInfo.getPersonalLatestScore());
                    tv_score.setVisibility(View.VISIBLE);
                } else {
                    tv_score.setText("最近得分" + 0);
                    tv_score.setVisibility(View.VISIBLE);
                }

                //设置文件url
                onPlayerPause();
                String videourl=CommonUtil.getSettingNote(mContext,mSelectDialogueItemInfo.getId()+"","videourl");
                if(TextUtils.isEmpty(videourl)){
                    lly_loading.setVisibility(View.VISIBLE);
                    String url = "";
                    if (!TextUtils.isEmpty(mSelectDialogueItemInfo.getVideoUrl())) {
                        url = mSelectDialogueItemInfo.getVideoUrl();
                    } else if (!TextUtils.isEmpty(mSelectDialogueItemInfo.getAudioUrl())) {
                        url = mSelectDialogueItemInfo.getAudioUrl();
                    }
                    progressbar_1.setMax(100);
                    if(TextUtils.isEmpty(url)){
                        ToastUtil.TextNewToast(mContext,"暂无数据");
                        return;
                    }
                    DownloadUtil.get().download(url, "FMdownload", new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(final String url) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(lly_loading!=null)
                                    lly_loading.setVisibility(View.GONE);
                                    Map<String,String> map=new HashMap<>();
                                    map.put("videourl",url);

                                    CommonUtil.saveSettingNote(mContext,mSelectDialogueItemInfo.getId()+"",map);
                                    setSelectSubject();
                                }
                            });

                        }

                        @Override
                        public void onDownloading(final int progress) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Progress of 20 or less is not shown on the bar.
                                    if (progressbar_1 != null&&progress>20) 
                                    progressbar_1.setProgress(progress);
                                }
                            });

                        }

                        @Override
                        public void onDownloadFailed(final Exception e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.TextNewToast(mContext,"数据下载失败请重试"+e.toString());
                                    // A failed download closes the screen after the toast.
                                    finish();
                                }
                            });
                        }
                    });
                    return;
                }else{
                    lly_loading.setVisibility(View.GONE);
                    iv_start.setVisibility(View.VISIBLE);
                    tv_title.setVisibility(View.VISIBLE);
                    iv_image_bg.setVisibility(View.VISIBLE);

                    // The cached path is used as the player source in both cases; only the layout
                    // differs between video and audio items.
                    if(!TextUtils.isEmpty(mSelectDialogueItemInfo.getVideoUrl())){
                        mType=0;
                        mPlayerUrl=videourl;
                        tv_title.setText(mSectionBean.getName());
                        lly_videobg.setVisibility(View.GONE);
                    }else if(!TextUtils.isEmpty(mSelectDialogueItemInfo.getAudioUrl())){
                        mType=1;
                        mPlayerUrl=videourl;
                        lly_videobg.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams linearParams = iv_image_bg.getLayoutParams();
                        // Audio items show the picture as a square 70% of the screen width; on a
                        // 1080 px wide screen that is 756 by 756.
                        linearParams.width = (int) (SystemUtils.getScreenWidth(mContext)*0.7);
                        linearParams.height = (int) (SystemUtils.getScreenWidth(mContext)*0.7);
                        iv_image_bg.setLayoutParams(linearParams);
                    }
                    initPlayVideo(videourl);
                    //设置聊天列表
                    List<DialogueItemVo> dialogueItems =mSelectDialogueItemInfo.getDialogueItems();
                    List<DialogueItemCustomVo> dialogueItemCustomVos = new ArrayList<>();
                    mTimeList.clear();
                    // Each line starts where the previous one ends: start(i) = start(i-1) +
                    // answerTime(i-1), with the first line at 0. Answer times of 2000 and 3500
                    // give starts of 0, 2000 and 5500.
                    for (int i = 0; i < dialogueItems.size(); i++) {
                        DialogueItemVo dialogueDrillInfo = dialogueItems.get(i);
                        dialogueItemCustomVos.add(new DialogueItemCustomVo(dialogueDrillInfo));
                        int countTime = 0;
                        if (i != 0) {
                            countTime = dialogueItems.get(i-1).getAnswerTime()+mTimeList.get(i-1);
                        }
                        mTimeList.add(countTime);
                    }
                    mList = dialogueItemCustomVos;
                    //设置角色列表
                    mRoleList.clear();
                    customSelectableList.clear();
                    // Every actor goes to the chat list, but only playable actors are offered in
                    // the role picker.
                    for (ActorVo actorVo : mSelectDialogueItemInfo.getActorList()) {
                        mRoleList.add(new ActorCustomVo(actorVo));
                        if (actorVo.getPlayable()) {
                            customSelectableList.add(new ActorCustomVo(actorVo));
                        }
                    }
                    initAdapter();
                    mCourseRoleListAdapter.notifyDataSetChanged();
                    setSmoothScroll(0);

                }


            }
        }
    }

    /**
     * Fetches the section for mSectionId, which must parse as a long; on success with at least one
     * item it stores the section and loads the current item.
     */
    private void getDataList() {
        showLoadingView();
        DialogueDrillApi dialogueDrillApi = new DialogueDrillApi();
        dialogueDrillApi.getSection(Long.parseLong(mSectionId), new ApiResponseHandlerImpl<DialogueSectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(DialogueSectionVo object) {
                super.onSuccess(object);
                hiddenLoadingView();
                if (!(object != null && object.getItems() != null && object.getItems().size() > 0)) {
                    ToastUtil.TextNewToast(mContext, "暂无数据");
                    return;
                } else {
                    mSectionBean = object;
                    setRightNumber();
                    setSelectSubject();
                }

            }

            @Override
            public void onFailure(final int statusCode, final ApiErrorMessage response, final Throwable error, final Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                // The server's error message is shown, and the loading view is hidden on failure
                // as well as in onFinish.
                SystemUtils.makeText(DialogueNewActivity.this, response.getErrMsg());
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
     * Updates the score label from a value posted on the "getScore" tag, delivered on the posting
     * thread.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "getScore")
    private void getScore(String ss) {
        if (tv_score != null)
            tv_score.setText("最近得分" + ss);
    }

}
