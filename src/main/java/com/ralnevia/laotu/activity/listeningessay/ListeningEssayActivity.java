/*
 * Runs one listening-essay section: it fetches the section named by the sectionId extra, shows one
 * item at a time with that item's question items in a list, and collects each answer into
 * dataList, either as typed text or as a recording uploaded to Tencent COS whose access URL
 * becomes the answer. Two requests start together in initData: the section load fills sectionBean,
 * and the credentials request fills entity and builds cosXmlService, which both recording and
 * upload need. A single MediaPlayer is shared by the passage audio, each question's audio and the
 * user's own recording, and isQuestion tells which of them holds it. Recording, upload and the
 * next recording are chained through successListener, audioUpload and resumeAfterUpload by means
 * of audioPosition, audioOtherPosition and isUpload. Submitting sends dataList for the current
 * item and opens the result screen, while moving past the first or last item is handed to other
 * screens over EventBus.
 */
package com.ralnevia.laotu.activity.listeningessay;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.question.ListeningRadio2Adapter;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.entity.HistoryDataBean;
import com.ralnevia.laotu.record.AudioRecorder;
import com.ralnevia.laotu.record.FileUtils;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.CosApi;
import com.ralnevia.laotu.swagger.codegen.api.ListeningEssayDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.CosCredentialsVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningEssayAnswerDataVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningEssayAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningEssayDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningEssayQuestionVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningEssayResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningEssaySectionVo;
import com.ralnevia.laotu.utils.DBUtils;
import com.ralnevia.laotu.utils.GlideLoadUtils;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.view.DialogLession;
import com.ralnevia.laotu.view.VoisePlayingIcon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The current item is sectionBean.getItems().get(index); every adapter position passed to a
 * callback indexes that item's question items, which mData mirrors after setQuestionData.
 */
public class ListeningEssayActivity extends MyBaseActivity {

    TextView up_question_iv;
    TextView next_question_iv;
    ImageView question_top_img;
    TextView recent_score_tv;
    TextView question_title_tv;
    VoisePlayingIcon vp_ss;
    TextView contents_tv;
    LinearLayout reminder_ll;
    TextView reminder_tv;
    RecyclerView listening_radio2_rv;
    TextView submit_tv;

    private ListeningRadio2Adapter listeningRadioAdapter;
    /**
     * Backing list for the adapter, refilled from the current item's question items on every item
     * change; it holds the same objects, so setContent on either side is seen by both.
     */
    private List<ListeningEssayQuestionVo> mData = new ArrayList<>();
    /**
     * Answers for the current item only, with at most one entry per question id; it is cleared on
     * every item change and sent whole by submit.
     */
    private List<ListeningEssayAnswerDataVo> dataList = new ArrayList<>();

    private HistoryDataBean history;
    private ListeningEssaySectionVo sectionBean;
    private ListeningEssayResultVo resultBean;
    private VoisePlayingIcon audio_iv;
    private MediaPlayer mediaPlayer;
    private CountDownTimer countDownTimer;
    private AudioRecorder audioRecorder;

    /**
     * Every request parses this value with Long.parseLong, so it must be numeric once initData has
     * checked it is not null.
     */
    private String sectionId = "";
    /**
     * Position of the shown item in sectionBean.getItems(); only preAction, nextAction and a
     * "jump" intent change it.
     */
    private int index = 0;
    /**
     * Set each time an item is shown; submit reports the milliseconds elapsed since then as
     * costTime.
     */
    private long startTime = 0;
    private long submitTime = 0;
    /**
     * Object key and local wav path of the recording in progress; startRecord sets both from the
     * question id and successListener hands them to audioUpload.
     */
    String cosPath = "";
    String srcPath = "";
    /**
     * Question row of the current or last recording; a finished upload writes its URL to this row,
     * and the handler restarts recording here.
     */
    private int audioPosition = 0;
    /**
     * Row whose record button was tapped while another recording was running, or -1 when there is
     * none; resumeAfterUpload moves audioPosition to it.
     */
    private int audioOtherPosition = -1;
    /**
     * True when the next stop should only upload; false lets resumeAfterUpload start a new
     * recording once the upload ends.
     */
    private boolean isUpload = false;
    /**
     * True while passage or question audio holds mediaPlayer, false while it plays the user's
     * recording; only the false case lets a tap on a recording row pause playback.
     */
    private boolean isQuestion = false;
    /**
     * Temporary COS credentials, bucket, region and upload path; null until the credentials
     * request succeeds, and startRecord refuses to record while it is null.
     */
    private CosCredentialsVo entity;

    /**
     * Any message restarts recording at audioPosition; resumeAfterUpload sends message 0 and a
     * successful upload removes pending ones first, so at most one restart follows an upload.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            startRecord(audioPosition);
        }
    };


    /**
     * Views of the row being recorded, looked up again in every startRecord; they keep pointing at
     * that row afterwards, and item_start_record being non-null marks that a recording has begun
     * at least once.
     */
    private LinearLayout item_start_record;
    private LinearLayout item_audio_record;
    private LinearLayout item_my_audio;
    private RelativeLayout item_recording;
    private ImageView item_wave;
    private TextView item_timing;
    private ProgressBar item_progress_bar;
    private ImageView item_my_audio_iv;
    private CosXmlService cosXmlService;

    private boolean mediaPause = false;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_listening_radio2);
    }

    @Override
    protected void getDataFromLocal() {
        // Without this extra the value is null and initData loads neither the section nor the
        // credentials.
        sectionId = getIntent().getStringExtra("sectionId");
        audioRecorder = AudioRecorder.getInstance();

        SystemUtils.configRecyclerView(listening_radio2_rv, new LinearLayoutManager(this));
        listeningRadioAdapter = new ListeningRadio2Adapter(mData, this);
        listeningRadioAdapter.bindToRecyclerView(listening_radio2_rv);
        vp_ss.start();
    }


    @Override
    protected void initView() {
        listeningRadioAdapter.setOnChildTextChangeListener(new ListeningRadio2Adapter.OnChildTextChangeListener() {
            @Override
            public void onTextChange(String s, int position) {
                // The text is stored on the question item and mirrored into dataList: an entry
                // with the same question id is updated, or removed when the text becomes empty;
                // otherwise a new entry is added only for non-empty text. Ids are compared as
                // strings, so question id 42 matches an entry whose questionId is 42.
                sectionBean.getItems().get(index).getQuestionItems().get(position).setContent(s);
                String id = sectionBean.getItems().get(index).getQuestionItems().get(position).getId() + "";

                for (int i = 0; i < dataList.size(); i++) {
                    if (String.valueOf(dataList.get(i).getQuestionId()).equals(id)) {
                        if (s.length() != 0) {
                            dataList.get(i).setUserAnswer(s);
                        } else {
                            // Returning right after the removal means the loop never continues
                            // with shifted indexes.
                            dataList.remove(i);
                        }
                        return;
                    }
                }

                if (!TextUtils.isEmpty(s)) {
                    ListeningEssayAnswerDataVo answerDataBean = new ListeningEssayAnswerDataVo();
                    // The id came from a number, so parsing it back to long cannot fail here.
                    answerDataBean.setQuestionId(Long.parseLong(id));
                    answerDataBean.setUserAnswer(s);
                    dataList.add(answerDataBean);
                }
            }

            @Override
            public void onAudioRecord(int position) {
                // Stops every kind of playback, then either stops the running recording or starts
                // one here. When recording on row 0 and row 2 is tapped, audioOtherPosition
                // becomes 2, row 0's file is uploaded, and resumeAfterUpload sets audioPosition to
                // 2 and sends the message that starts startRecord(2). Tapping the row that is
                // recording restarts it after its upload. isUpload is cleared so that this restart
                // happens.
                isUpload = false;
                audioOtherPosition = -1;
                vp_ss.stop();
                if (audio_iv != null) {
                    audio_iv.stop();
                }
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START) {
                    audioOtherPosition = position;
                    audioRecorder.stopRecord(successListener);
                } else {
                    startRecord(position);
                }
            }

            @Override
            public void onAudioPlay(int position) {
                // A second tap on the user's own recording pauses it. isQuestion is true while
                // question or passage audio owns the player; then the tap starts the recording
                // instead of pausing that audio.
                if (item_my_audio_iv != null && isQuestion == false) {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        item_my_audio_iv.setImageResource(R.mipmap.zhanting_1);
                        return;
                    }
                }
                // No pause applied, so the saved wav for this row is played from local storage,
                // after stopping the passage and question animations.
                vp_ss.stop();
                if (audio_iv != null) {
                    audio_iv.stop();
                }
                isQuestion = false;
                String id = sectionBean.getItems().get(index).getQuestionItems().get(position).getId() + "";
                // This is the same path startRecord records to for this question id, so only a row
                // recorded on this device plays.
                String srcPath = FileUtils.getWavFileAbsolutePath(id);

                // Rebinds the icon to this row so later pause taps and the completion listener
                // change this row's icon.
                item_my_audio_iv = (ImageView) listeningRadioAdapter.getViewByPosition(position, R.id.item_my_audio_iv);
                item_my_audio_iv.setImageResource(R.mipmap.bofang_1_no);
                setNetData(srcPath);
            }

            @Override
            public void onAudioUpload(int position) {
                // Acts only once some recording has begun; marks the stop as upload-only and sets
                // audioPosition to this row, so the upload result is stored against it.
                if (item_start_record != null) {
                    // 开始上传
                    isUpload = true;
                    audioPosition = position;
                    audioRecorder.stopRecord(successListener);
                }
            }
        });

        listeningRadioAdapter.setmOnItemChildAdapterClickListener(new ListeningRadio2Adapter.OnItemChildAdapterClickListener() {
            @Override
            public void onItemChildAudioClick(BaseQuickAdapter adapter, View view, int position) {
                // Playing a question's audio: marks the player as held by question audio, moves
                // the animation to the tapped icon and shows the user's recording icon as paused.
                vp_ss.stop();
                isQuestion = true;
                if (audio_iv != null) {
                    audio_iv.stop();
                }
                audio_iv = (VoisePlayingIcon) view;
                audio_iv.start();
                if (item_my_audio_iv != null) {
                    item_my_audio_iv.setImageResource(R.mipmap.zhanting_1);
                }
                // An item with no question items has no question audio to play.
                if (sectionBean.getItems().get(index).getQuestionItems() == null
                        || sectionBean.getItems().get(index).getQuestionItems().size() == 0) {
                    return;
                }
                // false means nothing is chained after this clip finishes.
                setyNetData(sectionBean.getItems().get(index).getQuestionItems().get(position).getAudioUrl(), false);
            }
        });
    }

    /**
     * 录音成功操作
     */
    AudioRecorder.RecordSuccessListener successListener = new AudioRecorder.RecordSuccessListener() {
        @Override
        public void onSuccess() {
            // Runs after AudioRecorder finishes stopping: it restores the row's start and my-audio
            // controls, cancels the 60 s countdown and uploads the file at srcPath to cosPath.
            // Nothing happens when no recording row has ever been looked up.
            if (item_start_record != null) {
                item_start_record.setVisibility(View.VISIBLE);
                item_my_audio.setVisibility(View.VISIBLE);
                item_recording.setVisibility(View.GONE);

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                audioUpload(cosPath, srcPath);
            }
        }
    };


    /**
     * After an upload ends, switches to the question whose record button was tapped during the
     * previous recording. -1 means no such tap, and audioPosition stays on the question just
     * uploaded. isUpload false means this upload came from a stop caused by a new record tap, so
     * recording resumes at audioPosition. The explicit upload button and the timer's finish set
     * isUpload true, so no new recording follows them.
     */
    private void resumeAfterUpload() {
        if (audioOtherPosition != -1) {
            audioPosition = audioOtherPosition;
        }
        audioOtherPosition = -1;
        if (!isUpload) {
            handler.sendEmptyMessage(0);
        }
        isUpload = false;
    }

    private void startRecord(int position) {
        // Credentials must be loaded first, because cosPath is built from entity's upload path and
        // the upload needs cosXmlService.
        if (entity == null) {
            SystemUtils.makeText(this, "请稍后...");
            return;
        }
        // Only an idle recorder starts; in any other recorder state the call has no effect and
        // audioPosition stays as it was.
        if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY) {
            item_start_record = (LinearLayout) listeningRadioAdapter.getViewByPosition(position, R.id.item_start_record);
            item_audio_record = (LinearLayout) listeningRadioAdapter.getViewByPosition(position, R.id.item_audio_record);
            item_my_audio = (LinearLayout) listeningRadioAdapter.getViewByPosition(position, R.id.item_my_audio);
            item_recording = (RelativeLayout) listeningRadioAdapter.getViewByPosition(position, R.id.item_recording);
            item_wave = (ImageView) listeningRadioAdapter.getViewByPosition(position, R.id.item_wave);
            item_timing = (TextView) listeningRadioAdapter.getViewByPosition(position, R.id.item_timing);
            item_progress_bar = (ProgressBar) listeningRadioAdapter.getViewByPosition(position, R.id.item_progress_bar);
            item_my_audio_iv = (ImageView) listeningRadioAdapter.getViewByPosition(position, R.id.item_my_audio_iv);

            item_my_audio_iv.setImageResource(R.mipmap.zhanting_1);

            item_start_record.setVisibility(View.GONE);
            item_my_audio.setVisibility(View.GONE);
            item_recording.setVisibility(View.VISIBLE);

            // The question id names both files, so question 42 under upload path P records to the
            // local wav for "42" and uploads to key P + "42.wav".
            String id = sectionBean.getItems().get(index).getQuestionItems().get(position).getId() + "";
            audioRecorder.createDefaultAudio(id);
            cosPath = entity.getUploadPath() + id + ".wav";
            srcPath = FileUtils.getWavFileAbsolutePath(id);

            audioRecorder.startRecord(null);

            // Caps the recording at 60 seconds; when the countdown ends the recording is stopped
            // and uploaded without a restart.
            start(60);
            // Lets the upload result land on this row.
            audioPosition = position;
        }

    }

    public void start(int timeValue) {
        // Only one countdown runs at a time; an earlier one is cancelled before the new one
        // starts.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Max and progress are both in milliseconds and each one-second tick sets progress to the
        // time left, so the bar empties as time runs out; 45999 ms left shows "45s".
        item_progress_bar.setMax(timeValue * 1000);
        countDownTimer = new CountDownTimer(timeValue * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String value = String.valueOf((int) (millisUntilFinished / 1000));
                item_timing.setText(value + "s");
                item_progress_bar.setProgress((int) millisUntilFinished, true);
            }

            @Override
            public void onFinish() {
                // The timer's end is a plain upload, so resumeAfterUpload will not start another
                // recording.
                isUpload = true;
                audioRecorder.stopRecord(successListener);
            }
        };
        countDownTimer.start();
    }

    public void setNetData(String url) {
        // Plays a local file path through the shared player and returns quietly when external
        // storage is not mounted.
        Log.e("时长url", "url = " + url);
        //1.判断sd卡是否准备好
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

        try {
            // The same player is reused for every source, so reset() returns it to the idle state
            // that setDataSource requires.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();

            //3.播放音乐监听
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                // prepareAsync returns before the player is ready, so playback starts in this
                // callback.
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //准备音乐完毕
                    mediaPlayer.start();
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                // When the recording finishes, its row icon goes back to the paused image.
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (item_my_audio_iv != null) {
                        item_my_audio_iv.setImageResource(R.mipmap.zhanting_1);
                    }
                }
            });
        } catch (IOException e) {
            // A failed setDataSource leaves nothing playing, so the icon is reset to paused.
            e.printStackTrace();
            if (item_my_audio_iv != null) {
                item_my_audio_iv.setImageResource(R.mipmap.zhanting_1);
            }
        }
    }

    /**
     * Plays passage or question audio from a URL through the shared player and drives the audio_iv
     * animation. With isOriginal true, the end of the clip chains to the first question's audio,
     * but every call in this class passes false.
     */
    public void setyNetData(String url, boolean isOriginal) {
        //判断sd卡是否准备好
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.i("test", sdPath + "asdfghjgfdsfghgjhk");

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

        try {
            // reset() must come before setDataSource, because the player may still hold the
            // previous source.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this, Uri.parse(url)); //设置当前MediaPlayer资源文件
            //等待装载资源
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            vp_ss.stop();
        }
        //准备完毕
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //开启动画
                if(!mediaPlayer.isPlaying()){
                    //准备音乐完毕
                    mediaPlayer.start();
                    if (audio_iv != null) {
                        audio_iv.start();
                    }
                }
            }
        });
        //播放完毕
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Any clip's end stops both the page animation and the current icon.
                vp_ss.stop();
                if (audio_iv != null) {
                    audio_iv.stop();
                }

                if (isOriginal == true) {
                    if (sectionBean.getItems().get(index).getQuestionItems() == null || sectionBean.getItems().get(index).getQuestionItems().size() == 0) {
                        return;
                    }
                    audio_iv = (VoisePlayingIcon) listeningRadioAdapter.getViewByPosition(listening_radio2_rv, 0, R.id.question_audio_iv);
                    setyNetData(sectionBean.getItems().get(index).getQuestionItems().get(0).getAudioUrl(), false);
                }
            }
        });
    }


    @Override
    protected void initData() {
        // Both requests run in parallel; questions appear when the section arrives, and recording
        // stays blocked until the credentials arrive.
        if (sectionId != null) {
            listeningEssay();
            credentials();
        }
    }

    /**
     * 后台验证cosKey地址
     */
    private void credentials() {
        // On success it stores entity and builds the COS service through setCOS; on failure it
        // only shows the server's error message.
        showLoading("请稍后...");

        CosApi cosApi = new CosApi();

        cosApi.getCredentials(Long.parseLong(sectionId), new ApiResponseHandlerImpl<CosCredentialsVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(CosCredentialsVo object) {
                super.onSuccess(object);

                // entity is assigned before setCOS, which reads it, and MyCredentialProvider reads
                // it later too.
                entity = object;
                setCOS();
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                SystemUtils.makeText(ListeningEssayActivity.this, response.getErrMsg());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 设置COS
     */
    private void setCOS() {
        //保存的目录
        FileUtils.setRootPath(entity.getUploadPath());
        // Must run before any upload, because audioUpload uses cosXmlService; the local recording
        // root is taken from the same upload path as the COS keys.
        String region = entity.getRegion();
        //创建 CosXmlServiceConfig 对象，根据需要修改默认的配置参数
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true) // 使用 https, 默认即为 https
                .setDebuggable(true)
                .builder();

        // The provider builds credentials from entity, so they are the ones fetched for this
        // section.
        QCloudCredentialProvider credentialProvider = new MyCredentialProvider();
        cosXmlService = new CosXmlService(context, serviceConfig, credentialProvider);
    }

    /**
     * 音频上传至COS
     *
     * @param cosPath
     * @param srcPath
     */
    private void audioUpload(String cosPath, String srcPath) {
        // Uploads one local wav to entity's bucket under cosPath, with a new TransferManager built
        // on every call.
        showLoadingView("请稍后");

        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        //上传本地文件
        String bucketName = entity.getBucketName();
        String cosPath1 = cosPath;
        String srcPath1 = srcPath;
        // A null uploadId starts a fresh upload instead of resuming a multipart one.
        String uploadId = null; //若存在初始化分片上传的 UploadId，则赋值对应的 uploadId 值用于续传，否则，赋值 null

        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucketName, cosPath1, srcPath1, uploadId);

        //设置上传进度回调
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(final long complete, final long target) {
                // Computed in float, so 512 of 2048 bytes gives 25.0 and is logged as 25%.
                float progress = 1.0f * complete / target * 100;
                Log.d("TEST", String.format("progress = %d%%", (int) progress));
            }
        });

        //设置返回结果回调
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, final CosXmlResult result) {
                // Result handling changes views and dataList, so it is run on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hiddenLoadingView();

                        // Clears any countdown and any pending restart message before
                        // resumeAfterUpload decides whether to send a new one.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        handler.removeMessages(0);

                        COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                        Log.d("TEST", "Success: " + cOSXMLUploadTaskResult.printResult());

                        // The access URL becomes the answer for the row at audioPosition, and its
                        // dataList entry is updated, removed or added by the same rules
                        // onTextChange uses for text.
                        sectionBean.getItems().get(index).getQuestionItems().get(audioPosition).setContent(result.accessUrl);
                        String id = sectionBean.getItems().get(index).getQuestionItems().get(audioPosition).getId() + "";
                        for (int i = 0; i < dataList.size(); i++) {
                            if (String.valueOf(dataList.get(i).getQuestionId()).equals(id)) {
                                if (result.accessUrl.length() != 0) {
                                    dataList.get(i).setUserAnswer(result.accessUrl);
                                } else {
                                    dataList.remove(i);
                                }

                                resumeAfterUpload();

                                return;
                            }
                        }

                        if (!TextUtils.isEmpty(result.accessUrl)) {
                            ListeningEssayAnswerDataVo answerDataBean = new ListeningEssayAnswerDataVo();
                            answerDataBean.setQuestionId(Long.parseLong(id));
                            answerDataBean.setUserAnswer(result.accessUrl);
                            dataList.add(answerDataBean);
                            resumeAfterUpload();
                        }
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest request, final CosXmlClientException exception, final CosXmlServiceException serviceException) {
                // A failed upload still runs resumeAfterUpload, so a pending move to another row,
                // or a restart, still happens.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hiddenLoadingView();
                        SystemUtils.makeText(ListeningEssayActivity.this, "上传失败");
                        resumeAfterUpload();
                    }
                });
                // Logs the client exception when there is one, otherwise the service exception's
                // message.
                Log.d("TEST", "Failed: " + (exception == null ? serviceException.getMessage() : exception.toString()));
            }
        });

        //设置任务状态回调, 可以查看任务过程
        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(final TransferState state) {
                // Every state change hides the loading view, whatever the state is.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hiddenLoadingView();
                    }
                });
                Log.d("TEST", "Task state:" + state.name());
            }
        });
    }


    /**
     * 获取听力初始化数据
     */
    private void listeningEssay() {
        // Loads the section and shows item index, 0 on first load, only if the section has that
        // many items; with no items nothing is shown.
        showLoading("请稍后...");
        final ListeningEssayDrillApi drillApi = new ListeningEssayDrillApi();

        drillApi.getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<ListeningEssaySectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ListeningEssaySectionVo object) {
                super.onSuccess(object);

                sectionBean = object;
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

    /**
     * 初始化位置时切换题目
     *
     * @param index
     */
    private void setQuestionData(int index) {
        // Shows item index: it resets per-item state (animation, icon binding, dataList,
        // startTime), fills the header views, starts the passage audio when it has a URL and
        // refills the adapter. Answers not yet submitted for the previous item are dropped from
        // dataList here.
        vp_ss.start();
        audio_iv = null;
        dataList.clear();
        startTime = System.currentTimeMillis();

        up_question_iv.setVisibility(View.VISIBLE);
        next_question_iv.setVisibility(View.VISIBLE);

        if (sectionBean.getItems().size() > 1 && (index == sectionBean.getItems().size() - 1)) {

        }

        // The item's directions take priority over the section's; with neither, the reminder row
        // is hidden.
        if (!TextUtils.isEmpty(sectionBean.getItems().get(index).getDirections())) {
            reminder_ll.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getItems().get(index).getDirections());
        } else if (!TextUtils.isEmpty(sectionBean.getDirections())) {
            reminder_ll.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getDirections());
        } else {
            reminder_ll.setVisibility(View.GONE);
        }

        //加载缩略图
        GlideLoadUtils.getInstance().glideLoad(this, sectionBean.getItems().get(index).getThumbUrl(), question_top_img, R.mipmap.zhanweitu);

        // For a section named "Unit" with 3 items at index 0, the title reads "Unit(1/3)".
        question_title_tv.setText(sectionBean.getName() + "(" + (index + 1) + "/" + sectionBean.getItems().size() + ")");


        if (sectionBean.getItems().get(index).getPersonalLatestScore() != null) {
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
        } else {
            recent_score_tv.setVisibility(View.GONE);
        }

        // Each item must carry a reading text object. Only a non-empty audio URL starts playback,
        // and isQuestion is set so a tap on a recording row does not pause the passage.
        if (sectionBean.getItems().get(index).getReadingText().getAudioUrl() != null
                && !sectionBean.getItems().get(index).getReadingText().getAudioUrl().equals("")) {
            isQuestion = true;
            setyNetData(sectionBean.getItems().get(index).getReadingText().getAudioUrl(), false);
        }

        mData.clear();
        // From here on, adapter positions map onto this item's question items.
        mData.addAll(sectionBean.getItems().get(index).getQuestionItems());
        listeningRadioAdapter.notifyDataSetChanged();
    }

    /**
     * 提交答题结果
     *
     * @param data
     * @param id
     */
    private void submit(String courseId, String id, List<ListeningEssayAnswerDataVo> data) {
        // costTime is in milliseconds since the item was shown: shown at 1000 and submitted at
        // 61000 gives 60000.
        submitTime = System.currentTimeMillis();
        long costTime = submitTime - startTime;

        ListeningEssayAnswerVo answerVo = new ListeningEssayAnswerVo();
        answerVo.setCostTime(costTime);
        answerVo.setCourseId(Long.parseLong(courseId));
        answerVo.setData(data);
        answerVo.setId(Long.parseLong(id));
        answerVo.setSectionId(Long.parseLong(sectionId));

        // The index is captured because the user can move to another item before the response
        // arrives; clearing the rows and updating the score label happen only if that item is
        // still shown.
        final int submitIndex = index;
        final ListeningEssayDrillApi drillApi = new ListeningEssayDrillApi();

        drillApi.submitAnswer(Long.parseLong(id), answerVo, new ApiResponseHandlerImpl<ListeningEssayResultVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ListeningEssayResultVo object) {
                super.onSuccess(object);

                SystemUtils.makeText(ListeningEssayActivity.this, "答题成功");
                resultBean = object;

                // 清空本地数据
                if (submitIndex == index) {
                    // Clearing content on mData also clears it on the section's question items,
                    // because both lists hold the same objects.
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setContent("");
                    }
                    listeningRadioAdapter.notifyDataSetChanged();
                }

                // 删除保存的数据
                DBUtils.delete(sectionBean.getItems().get(submitIndex).getId() + "");

                // The score is kept on the item, so setQuestionData shows it when the item is
                // shown again.
                sectionBean.getItems().get(submitIndex).setPersonalLatestScore(resultBean.getScore());
                if (submitIndex == index) {
                    recent_score_tv.setVisibility(View.VISIBLE);
                    recent_score_tv.setText("最近得分" + sectionBean.getItems().get(submitIndex).getPersonalLatestScore());
                }
                startActivity(new Intent(ListeningEssayActivity.this, ListeningEssayAnswerActivity.class)
                        .putExtra("resultBean", resultBean)
                        .putExtra("sectionId", sectionId)
                        .putExtra("index", submitIndex));
                overridePendingTransition(0, 0);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back://返回
                finish();
                break;

            case R.id.up_question_iv:
                preAction();
                break;
            case R.id.next_question_iv:
                nextAction();
                break;

            case R.id.contents_tv:
                startActivity(new Intent(ListeningEssayActivity.this, ListeningEssayContentsActivity.class).putExtra("sectionId", sectionId));
                break;
            case R.id.feedback_tv:
                Intent intent = new Intent(this, FeedBackActivity.class);
                intent.putExtra("sectionId", sectionId);//类
                if (sectionBean != null) {
                    // The item id is sent only once the section has loaded.
                    intent.putExtra("questionItemId", sectionBean.getItems().get(index).getId().toString());//题目id
                }
                startActivity(intent);

                // 暂停录音
                if (audioRecorder != null && audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START) {
                    isUpload = true;
                    audioRecorder.stopRecord(successListener);
                }
                break;

            case R.id.submit_tv:
                // Stops whatever audio is playing before the submit checks.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }

                // A running recording is stopped and uploaded first (as a plain upload, so no new
                // recording follows); the user must tap submit again once the upload has added
                // the answer.
                if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START) {
                    isUpload = true;
                    audioRecorder.stopRecord(successListener);
                    return;
                } else if (dataList == null || dataList.size() == 0) {
                    SystemUtils.makeText(ListeningEssayActivity.this, "请先录音");
                    return;
                }

                // Submits the current item's answers; the course id and item id are turned into
                // strings here and parsed back to long in submit.
                submit(sectionBean.getCourseId() + "", sectionBean.getItems().get(index).getId() + "", dataList);

                break;

            default:
                break;
        }
    }

    private void saveHistory() {
        if (dataList == null || dataList.size() == 0) {
            return;
        }

        String data = new Gson().toJson(dataList);
        String courseId = sectionBean.getCourseId() + "";
        String id = sectionBean.getItems().get(index).getId() + "";

        if (history == null) {
            DBUtils.save(courseId, id, sectionId, startTime, data);
        } else {
            DBUtils.upData(history, id, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A recorder that is neither idle nor only ready is stopped with no listener, so nothing
        // is uploaded.
        if (audioRecorder.getStatus() != AudioRecorder.Status.STATUS_NO_READY
                && audioRecorder.getStatus() != AudioRecorder.Status.STATUS_READY) {
            audioRecorder.stopRecord(null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // "next" and "up" move by one item, and "jump" shows the item from the "index" extra (0 if
        // absent). With no extra the current item is shown again, which also clears dataList and
        // restarts the passage audio.
        String next = intent.getStringExtra("next");
        if (next != null) {
            if (next.equals("next")) {
                nextAction();

            } else if (next.equals("up")) {
                preAction();
            } else if (next.equals("jump")) {
                index = intent.getIntExtra("index", 0);
                setQuestionData(index);
            }
        } else {
            setQuestionData(index);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the player frees it; it is set to null so no later call reaches a released
        // player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Cancelling stops further ticks from updating the row views after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only audio that is playing is paused when the screen leaves the foreground.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPause = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // An active recording is stopped without a listener, so it is not uploaded, and the last
        // recording row is reset to show only its start control.
        if (audioRecorder != null && audioRecorder.getStatus() != AudioRecorder.Status.STATUS_NO_READY
                && audioRecorder.getStatus() != AudioRecorder.Status.STATUS_READY) {
            audioRecorder.stopRecord(null);
        }

        if (item_start_record != null) {
            item_start_record.setVisibility(View.VISIBLE);
            item_my_audio.setVisibility(View.GONE);
            item_recording.setVisibility(View.GONE);
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }


    private void preAction() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // At the first item the move is handed to another screen by posting "up" on the
                // toQuestionEvent tag; otherwise the previous item is shown.
                if (index == 0) {
                    Log.d("toQuestionEvent", "toQuestionEvent");
                    EventBus.getDefault().post("up", "toQuestionEvent");
                } else {
                    index--;
                    setQuestionData(index);
                }
            }
        });

    }

    private void nextAction() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // sectionBean must be loaded; at the last item "next" is posted on
                // toQuestionEvent, otherwise the next item is shown.
                if (index == sectionBean.getItems().size() - 1) {
                    EventBus.getDefault().post("next", "toQuestionEvent");
                } else {
                    index++;
                    setQuestionData(index);
                }
            }
        });
    }

    /**
     * 临时密钥
     */
    public class MyCredentialProvider extends BasicLifecycleCredentialProvider {
        /**
         * Called by the base class when it needs new credentials; it builds session credentials
         * from entity's temporary id, key and token, valid from its start time to its expiry time.
         */
        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            //使用后台返回的临时密钥
            String tmpSecretId = entity.getCredentials().getTmpSecretId();
            String tmpSecretKey = entity.getCredentials().getTmpSecretKey();
            String sessionToken = entity.getCredentials().getSessionToken();
            long expiredTime = entity.getExpiredTime();
            long beginTime = entity.getStartTime();

            return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey,
                    sessionToken, beginTime, expiredTime);
        }
    }


    @Subscriber(tag = "showDialog")
    public void showDialog(final String name) {
        // Receives the showDialog event: names with this prefix pass false as the dialog's show
        // flag, all others pass true.
        if (name.startsWith("已经是")) {
            //左下显示，最后一个
            showLessonDialog(name, false);
        } else {
            showLessonDialog(name, true);
        }
    }

    private void showLessonDialog(String name, boolean show) {
        // Confirming the dialog posts toQuestionListener and closes this screen without an
        // animation.
        DialogLession dialogLession = new DialogLession(this, new DialogLession.OnClickListener() {
            @Override
            public void onClick() {
                //跳转题目页
                EventBus.getDefault().post("toQuestionListener", "toQuestionListener");
                finishWithNoAnime();
            }
        });
        dialogLession.show(name, show);
    }
}
