/*
 * Shows one listening-choice question with its answers. The intent supplies a result object, a
 * section id and a question index; the section is then fetched from ListeningChoiceDrillApi, and
 * the item at that index fills the title, latest score, answer list and directions. The answer
 * list is backed by mData, which the adapter receives in getDataFromLocal and setQuestionData
 * fills after the fetch, so the adapter must exist before the response arrives. Clicks open the
 * contents, next or previous question, replay and feedback screens. Passage or answer audio plays
 * through one reused MediaPlayer, which is paused in onPause and released in onDestroy.
 */
package com.ralnevia.laotu.activity.listeningchoice;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralnevia.laotu.CourseDetailsActivity;
import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.question.ListeningAnswerAdapter;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.ListeningChoiceDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningChoiceQuestionVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningChoiceResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningChoiceSectionVo;
import com.ralnevia.laotu.view.VoisePlayingIcon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmemex.all.baselib.mvp.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * 听力选择按答案
 */
public class ListeningChoiceAnswerActivity extends BaseActivity {
    /**
     * The binding class assigns these nine views by id and sets them back to null on unbind.
     */
    TextView contents_tv;
    TextView question_title_tv;
    TextView recent_score_tv;
    RecyclerView listening_answer_rv;
    TextView next_question_iv;
    TextView up_question_iv;
    VoisePlayingIcon vp_ss;
    TextView reminder_tv;
    LinearLayout reminder_ll;
    /**
     * Created only when resultBean is present, yet initView and setQuestionData call it without a
     * null check.
     */
    private ListeningAnswerAdapter listeningAnswerAdapter;
    /**
     * Read from the "resultBean" serializable extra and handed straight to the adapter.
     */
    private ListeningChoiceResultVo resultBean;
    /**
     * Null until the getSection response arrives; every click handler that reads items by index
     * depends on it.
     */
    private ListeningChoiceSectionVo sectionBean;
    /**
     * The adapter holds this same list, so adding to it and calling notifyDataSetChanged is how
     * answers appear.
     */
    private List<ListeningChoiceQuestionVo> mData = new ArrayList<>();
    /**
     * Created on first playback and reused for every later clip.
     */
    private MediaPlayer mediaPlayer;
    // 上个页面过来的部分ID
    private String sectionId = "";
    /**
     * Zero-based position of the current item in sectionBean.getItems(); it is 0 when the intent
     * has no "index" extra.
     */
    private int index = 0;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_listening_answer);

        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void getDataFromLocal() {
        resultBean = (ListeningChoiceResultVo) getIntent().getSerializableExtra("resultBean");
        sectionId = getIntent().getStringExtra("sectionId");
        index = getIntent().getIntExtra("index", 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listening_answer_rv.setLayoutManager(linearLayoutManager);
        // Without a result object no adapter is attached and the list stays empty.
        if (resultBean != null) {
            listeningAnswerAdapter = new ListeningAnswerAdapter(mData, resultBean);
            listening_answer_rv.setAdapter(listeningAnswerAdapter);
        }
    }

    @Override
    protected void initView() {
        // A tap on the audio icon inside an answer row plays that row's question-item audio. The
        // position indexes the same item list that was copied into mData.
        listeningAnswerAdapter.setmOnItemChildAdapterClickListener(new ListeningAnswerAdapter.OnItemChildAdapterClickListener() {
            @Override
            public void onItemChildAudioClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips when the current item has no question items. Otherwise it stops the
                // passage icon, so that only the answer clip shows as playing.
                if (sectionBean.getItems().get(index).getQuestionItems() != null && sectionBean.getItems().get(index).getQuestionItems().size() != 0) {
                    vp_ss.stop();
                    setyNetData(sectionBean.getItems().get(index).getQuestionItems().get(position).getAudioUrl());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The fetch needs a section id; with a null extra nothing loads.
        if (sectionId != null) {
            listeningChoice();
        }
        // 获取部分内有关题目
    }

    private void listeningChoice() {
        // closeLoading is called from onSuccess and again from onFinish.
        showLoading("请稍后...");

        ListeningChoiceDrillApi listeningApi = new ListeningChoiceDrillApi();
        // A non-numeric sectionId makes parseLong throw NumberFormatException before any request
        // is made.
        listeningApi.getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<ListeningChoiceSectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ListeningChoiceSectionVo object) {
                super.onSuccess(object);
                closeLoading();
                sectionBean = object;
                // Fills the screen only when index lies inside the items; for example, 3 items
                // with index 3 leaves the screen unfilled.
                if (sectionBean.getItems() != null && sectionBean.getItems().size() > index) {
                    setQuestionData(index);
                }
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });
    }

    private void setQuestionData(int index) {
        // Picks the arrows from the position: with 5 items, index 0 hides previous, index 4 hides
        // next and index 2 shows both, while a single item hides both.
        if (sectionBean.getItems().size() > 1) {
            if (index == sectionBean.getItems().size() - 1) {
                next_question_iv.setVisibility(View.INVISIBLE);
                up_question_iv.setVisibility(View.VISIBLE);
            } else if (index == 0) {
                up_question_iv.setVisibility(View.INVISIBLE);
                next_question_iv.setVisibility(View.VISIBLE);
            } else {
                up_question_iv.setVisibility(View.VISIBLE);
                next_question_iv.setVisibility(View.VISIBLE);
            }
        } else {
            up_question_iv.setVisibility(View.INVISIBLE);
            next_question_iv.setVisibility(View.INVISIBLE);
        }
        up_question_iv.setVisibility(View.VISIBLE);
        next_question_iv.setVisibility(View.VISIBLE);
        // The title is the section name with a one-based counter, so index 2 of 5 gives
        // "Name(3/5)".
        question_title_tv.setText(sectionBean.getName() + "(" + (index + 1) + "/" + sectionBean.getItems().size() + ")");
        // The score line appears only when the item has a latest score; otherwise it is removed
        // from the layout.
        if (sectionBean.getItems().get(index).getPersonalLatestScore() != null) {
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
        } else {
            recent_score_tv.setVisibility(View.GONE);
        }
        // Appends this item's question items to the list the adapter shares.
        mData.addAll(sectionBean.getItems().get(index).getQuestionItems());
        listeningAnswerAdapter.notifyDataSetChanged();
        // Directions on the item take precedence, and the section's directions are the fallback;
        // when both are empty the reminder block is hidden.
        if (!TextUtils.isEmpty(sectionBean.getItems().get(index).getDirections())) {
            reminder_ll.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getItems().get(index).getDirections());
        } else {
            if (!TextUtils.isEmpty(sectionBean.getDirections())) {
                reminder_ll.setVisibility(View.VISIBLE);
                reminder_tv.setText(sectionBean.getDirections());
            } else {
                reminder_ll.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contents_tv:
                startActivity(new Intent(this, ListeningChoiceContentsActivity.class).putExtra("sectionId", sectionId));
                break;
            case R.id.next_question_iv:
                // Next and previous leave index unchanged here. They start ListeningChoiceActivity
                // with the "next" extra set to "next" or "up", and that screen acts on the
                // direction.
                startActivity(new Intent(this, ListeningChoiceActivity.class).putExtra("next", "next"));
                break;
            case R.id.up_question_iv:
                startActivity(new Intent(this, ListeningChoiceActivity.class).putExtra("next", "up"));
                break;
            case R.id.vp_ss:
                // Plays the passage audio only after the section has loaded and the current item
                // has reading text.
                if (sectionBean != null && sectionBean.getItems().get(index).getReadingText() != null) {
                    vp_ss.start();
                    setyNetData(sectionBean.getItems().get(index).getReadingText().getAudioUrl());
                }
                break;
            case R.id.listen_again_tv:
                // The replay screen receives both the section id and the current index.
                startActivity(new Intent(this, ListeningChoiceOriginalActivity.class).putExtra("sectionId", sectionId).putExtra("index", index));

                break;
            case R.id.img_back:
                // Returns to course details and finishes this screen; the system back key also
                // opens course details, through onBackPressed.
                startActivity(new Intent(this, CourseDetailsActivity.class));
                finish();
                break;
            case R.id.feedback_tv:
                Intent intent = new Intent(this, FeedBackActivity.class);
                intent.putExtra("sectionId", sectionId);
                // The item id is passed as a string, once the section has loaded.
                if (sectionBean != null) {
                    intent.putExtra("questionItemId", sectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Plays the clip at url only when external storage reports MEDIA_MOUNTED; in any other state
     * nothing plays and the icon is left as it was. It stops any clip that is playing, resets the
     * player, sets the new source and prepares asynchronously; the prepared listener starts
     * playback and the completion listener stops the icon.
     */
    public void setyNetData(String url) {
        //判断是否装有SD卡
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            //获取SD卡根目录
            String path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
            Log.i("test", path + "asdfghjgfdsfghgjhk");
            if (mediaPlayer == null) {
                //创建一个MediaPlayer实例
                mediaPlayer = new MediaPlayer();
                //设置播放的音频类型
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            // Stopping first lets a new clip replace one that is still playing.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            try {
                // reset returns a used player to the idle state, and setDataSource requires that
                // state.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(ListeningChoiceAnswerActivity.this, Uri.parse(url));
                // prepareAsync returns at once. A failing setDataSource is printed and stops the
                // icon, and the listeners below are still attached.
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                vp_ss.stop();
            }
            // Both listeners are set again on every call, and each replaces the one set before.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    vp_ss.stop();
                }
            });
            // 设置音频资源准备完成
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The field and mp are the same player instance here.
                    mediaPlayer.start();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen, and course details is then started on top.
        super.onBackPressed();
        startActivity(new Intent(this, CourseDetailsActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the native player; nulling the field makes the next setyNetData call
        // create a new one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only pauses; nothing in this class resumes the clip afterwards.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }
}
