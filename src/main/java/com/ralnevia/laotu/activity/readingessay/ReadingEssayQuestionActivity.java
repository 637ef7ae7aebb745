/*
 * Shows one reading-essay item of a section at a time, lets the learner type or record an answer
 * for each of its sub-questions, uploads recordings to COS object storage and submits the
 * collected answers. On start, the section and the upload credentials are requested from sectionId
 * at the same time: the section fills mData through setQuestionData, and the credentials build
 * cosXmlService through setCOS, which startRecord waits for. Answers live in dataList, keyed by
 * sub-question id. Text edits update it directly, while a recording goes through startRecord, the
 * timer, stopRecord, successListener and audioUpload, and the upload's access URL becomes the
 * answer. The views of the row being recorded are cached in fields shared by the timer, the
 * listeners and the lifecycle callbacks, and the submit button posts dataList with the time spent
 * since the item was shown.
 */
package com.ralnevia.laotu.activity.readingessay;

import android.content.Intent;
import android.media.MediaPlayer;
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

import com.ralnevia.laotu.CourseDetailsActivity;
import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.ReadShortQuestionAdapter;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.entity.HistoryDataBean;
import com.ralnevia.laotu.record.AudioRecorder;
import com.ralnevia.laotu.record.FileUtils;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.CosApi;
import com.ralnevia.laotu.swagger.codegen.api.ReadingEssayDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.CosCredentialsVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingEssayAnswerDataVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingEssayAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingEssayDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingEssayQuestionVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingEssayResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingEssaySectionVo;
import com.ralnevia.laotu.utils.DBUtils;
import com.ralnevia.laotu.utils.SystemUtils;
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

/**
 * The view fields below are never assigned in this class, yet getDataFromLocal and setQuestionData
 * use them, so they must be set before those hooks run.
 */
public class ReadingEssayQuestionActivity extends MyBaseActivity {

    RecyclerView read_answer_rv;
    TextView contents_tv;
    TextView next_question_iv;
    TextView up_question_iv;
    TextView recent_score_tv;
    TextView question_title_tv;
    TextView reminder_tv;

    private ReadShortQuestionAdapter readShortQuestionAdapter;
    /**
     * The adapter is built over this very list, so setQuestionData clears and refills it rather
     * than replacing it; a new list would not be seen by the adapter.
     */
    private List<ReadingEssayQuestionVo> mData = new ArrayList<>();
    /**
     * Answers for the current item, with one entry per sub-question id holding either typed text
     * or an uploaded recording URL; it is cleared whenever setQuestionData shows another item.
     */
    private List<ReadingEssayAnswerDataVo> dataList = new ArrayList<>();
    /**
     * Kept as a string from the intent and parsed with Long.parseLong at each API call, so a
     * non-numeric value throws there.
     */
    private String sectionId = "";
    /**
     * When null, saveHistory inserts a new record instead of updating this one.
     */
    private HistoryDataBean history;
    /**
     * Zero-based position of the shown item in sectionBean.getItems(), also handed on to the
     * contents, feedback and ReadingEssayActivity screens.
     */
    private int index = 0;  //第几题
    /**
     * Set each time an item is shown; submit subtracts it from submitTime to get the cost time in
     * milliseconds.
     */
    private long startTime = 0;
    private long submitTime = 0;
    /**
     * Null until getSection succeeds; the row callbacks, startRecord and the submit button all
     * read it as loaded.
     */
    private ReadingEssaySectionVo sectionBean;
    private ReadingEssayResultVo resultBean;


    //腾讯云
    private CosCredentialsVo entity;
    /**
     * Built by setCOS once the credentials arrive; audioUpload creates a new TransferManager on it
     * for each upload.
     */
    private CosXmlService cosXmlService;
    /**
     * Remote key and local wav path of the latest recording, set together in startRecord and read
     * by successListener when the upload starts; the next startRecord overwrites both.
     */
    String cosPath = "";
    String srcPath = "";

    /**
     * Created lazily by setyNetData and reused for each playback; onDestroy releases it and sets
     * it back to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Shared recorder from getInstance; its status decides whether a tap starts, stops or switches
     * a recording.
     */
    private AudioRecorder audioRecorder;
    /**
     * Views of the row being recorded, fetched in startRecord and kept until the next startRecord;
     * they are null before the first recording, which the null checks in onAudioUpload,
     * successListener and onStop rely on.
     */
    private LinearLayout item_start_record, item_audio_record;
    private LinearLayout item_my_audio;
    private RelativeLayout item_recording;
    private ImageView item_wave;
    private TextView item_timing;
    private ImageView item_my_audio_iv;
    private ProgressBar item_progress_bar;

    /**
     * Row whose sub-question receives the next uploaded URL, and the row handler starts recording
     * on.
     */
    private int audioPosition = 0;
    /**
     * Row tapped for recording while another row was recording, or -1 for none; after that upload
     * succeeds, audioPosition takes this value so the next recording starts on the tapped row.
     */
    private int audioOtherPosition = -1;
    /**
     * True when the stop came from the upload button or the time limit, so the upload's success
     * starts no new recording; a stop from tapping record again leaves it false and recording
     * restarts. Each successful upload resets it to false.
     */
    private boolean isUpload = false;
    /**
     * Remembers in onPause whether audio was playing, so onRestart prepares the player again only
     * in that case.
     */
    private boolean resumePlayback = false;


    /**
     * Seconds recorded so far; the countdown shows 60 - time, so after 15 ticks it reads 45s, and
     * the progress bar is set to time.
     */
    private int time = 0;
    Handler timeHandler = new Handler();
    /**
     * Ticks once a second while recording and re-posts itself. Ticks 1 to 60 raise time to 60, and
     * the 61st tick, about 61 seconds after startRecord, stops the recorder with successListener,
     * which removes the callbacks and starts the upload.
     */
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            if (time < 60) {
                time++;
                if (item_progress_bar != null) {
                    item_timing.setText(60 - time + "s");
                    item_progress_bar.setProgress(time);
                }
                timeHandler.postDelayed(this, 1000);
            } else {
                isUpload = true;//录音时间到自动保存 跟人工结束录音一个意思
                audioRecorder.stopRecord(successListener);
            }
        }
    };

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_read_short_answer_question);

    }

    @Override
    protected void getDataFromLocal() {
        // sectionId is null when the intent lacks it; initData then skips both requests.
        sectionId = getIntent().getStringExtra("sectionId");
        index = getIntent().getIntExtra("index", 0);
        audioRecorder = AudioRecorder.getInstance();
        SystemUtils.configRecyclerView(read_answer_rv, new LinearLayoutManager(this));
        // Binding the adapter to read_answer_rv is what lets startRecord look up a row's views
        // with getViewByPosition.
        readShortQuestionAdapter = new ReadShortQuestionAdapter(mData);
        readShortQuestionAdapter.bindToRecyclerView(read_answer_rv);
    }

    @Override
    protected void initView() {
        // Each callback gets the adapter position of a sub-question row, which also indexes the
        // current item's question items, because mData is filled from that same list.
        readShortQuestionAdapter.setOnChildTextChangeListener(new ReadShortQuestionAdapter.OnChildTextChangeListener() {
            @Override
            public void onTextChange(String text, int position) {
                // The text is stored on the sub-question as well as in dataList; a successful
                // submit clears these contents again.
                sectionBean.getItems().get(index).getQuestionItems().get(position).setContent(text);
                String questionItemId = sectionBean.getItems().get(index).getQuestionItems().get(position).getId().longValue() + "";
                // An existing answer for this id is updated, or removed when the field is emptied,
                // so an emptied field stops counting as an answer. Typing "a" adds an entry, "ab"
                // updates it, and clearing removes it. Only an id not yet in dataList reaches the
                // add below, even with empty text.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getQuestionId().equals(Long.parseLong(questionItemId))) {
                        if (text.length() != 0) {
                            dataList.get(i).setUserAnswer(text);
                        } else {
                            dataList.remove(i);
                        }
                        return;
                    }
                }
                ReadingEssayAnswerDataVo answerDataBean = new ReadingEssayAnswerDataVo();
                answerDataBean.setQuestionId(Long.parseLong(questionItemId));
                answerDataBean.setUserAnswer(text);
                dataList.add(answerDataBean);
            }

            @Override
            public void onAudioRecord(int position) {
                // Marks the coming stop as a switch rather than an upload-only stop, and clears
                // any earlier pending row.
                isUpload = false;
                audioOtherPosition = -1;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                // If a row is recording, it is stopped and uploaded first, and audioOtherPosition
                // makes the upload's success start recording on the tapped row through handler.
                // Tapping row 2 while row 0 records uploads row 0 and then records row 2; tapping
                // the same row records it again. Otherwise startRecord runs here, and it does
                // nothing until the credentials have arrived.
                if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START) {
                    audioOtherPosition = position;
                    audioRecorder.stopRecord(successListener);  //停止并保存
                    return;
                }
                startRecord(position);
            }

            @Override
            public void onAudioPlay(int position) {
                //播放录音文件
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    item_my_audio_iv.setImageResource(R.mipmap.zhanting_1);
                    return;
                }
                String questionItemId = sectionBean.getItems().get(index).getQuestionItems().get(position).getId().longValue() + "";
                // Built from the sub-question id in the same way as in startRecord, so it points
                // at the file recorded for this row.
                String srcPath = FileUtils.getWavFileAbsolutePath(questionItemId);
                setyNetData(srcPath);
                item_my_audio_iv.setImageResource(R.mipmap.bofang_1_no);
            }

            @Override
            public void onAudioUpload(int position) {
                //上传录音文件
                if (item_start_record != null) {
                    isUpload = true;
                    audioPosition = position;
                    audioRecorder.stopRecord(successListener);  //停止并保存
                }
            }
        });

    }

    /**
     * Plays a local file only when external storage is mounted, and otherwise does nothing. reset
     * puts a reused player back to idle so setDataSource is accepted, the prepared listener starts
     * playback once prepareAsync finishes, and the completion listener restores the paused icon.
     */
    public void setyNetData(String url) {
        Log.e("时长url", "url = " + url);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (mediaPlayer == null) {
                mediaPlayer = new android.media.MediaPlayer();
                mediaPlayer.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);
            }
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();// 异步准备播放
                mediaPlayer
                        .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {// 当音乐已经准备好时，立即播放音乐
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mediaPlayer.start();
                            }
                        });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (item_my_audio_iv != null)
                            item_my_audio_iv.setImageResource(R.mipmap.zhanting_1);
                    }
                });
            } catch (IOException e1) {
                // An IOException from setDataSource is only printed, and the player is left
                // without a source.
                e1.printStackTrace();
            }
        }
    }

    private void startRecord(int position) {
        // Does nothing until the credentials have arrived, since building cosPath reads entity,
        // and nothing unless the recorder is in STATUS_NO_READY. The row's views are cached in
        // fields because the timer, the success listener and the lifecycle callbacks act on the
        // row being recorded.
        if (entity != null && audioRecorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY) {
            item_start_record = (LinearLayout) readShortQuestionAdapter.getViewByPosition(position, R.id.item_start_record);
            item_audio_record = (LinearLayout) readShortQuestionAdapter.getViewByPosition(position, R.id.item_audio_record);
            item_my_audio = (LinearLayout) readShortQuestionAdapter.getViewByPosition(position, R.id.item_my_audio);
            item_recording = (RelativeLayout) readShortQuestionAdapter.getViewByPosition(position, R.id.item_recording);
            item_wave = (ImageView) readShortQuestionAdapter.getViewByPosition(position, R.id.item_wave);
            item_timing = (TextView) readShortQuestionAdapter.getViewByPosition(position, R.id.item_timing);
            item_my_audio_iv = (ImageView) readShortQuestionAdapter.getViewByPosition(position, R.id.item_my_audio_iv);
            item_progress_bar = (ProgressBar) readShortQuestionAdapter.getViewByPosition(position, R.id.item_progress_bar);

            item_my_audio_iv.setImageResource(R.mipmap.zhanting_1);
            item_start_record.setVisibility(View.GONE);
            item_my_audio.setVisibility(View.GONE);
            item_recording.setVisibility(View.VISIBLE);
            String questionItemId = sectionBean.getItems().get(index).getQuestionItems().get(position).getId().longValue() + "";
            // The recorder is prepared under the sub-question id, and the same id builds both the
            // remote key and the local wav path used by the upload and by playback.
            audioRecorder.createDefaultAudio(questionItemId);
            // For an upload path P and id 42 this gives P + "42.wav".
            cosPath =  entity.getUploadPath() + questionItemId + ".wav";
            srcPath = FileUtils.getWavFileAbsolutePath(questionItemId);

            // time restarts at 0, and the first tick comes one second later, when the countdown
            // shows 59s.
            time = 0;
            audioRecorder.startRecord(null);
            timeHandler.postDelayed(timeRunnable, 1000);
            // The upload's success writes its URL to this row unless onAudioUpload changes the
            // position first.
            audioPosition = position;
        }
    }

    @Override
    protected void initData() {
        // Both requests run at once; each shows the loading view and closes it in its onFinish.
        if (sectionId != null) {
            readingEssay();
            credentials();
        }
    }

    /**
     * Also used by onNewIntent. It reloads the whole section and shows the item at index.
     */
    private void readingEssay() {
        showLoading("请稍后...");
        ReadingEssayDrillApi drillApi = new ReadingEssayDrillApi();
        drillApi.getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<ReadingEssaySectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ReadingEssaySectionVo object) {
                super.onSuccess(object);
                sectionBean = object;
                // With 3 items, an index of 3 or more stores the section but shows nothing.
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
        // Answers are kept per item, so answers for the previous item that were not submitted are
        // dropped from dataList here.
        dataList.clear();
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
        // The item's own directions win over the section's, and the line is hidden when both are
        // empty.
        if (!TextUtils.isEmpty(sectionBean.getItems().get(index).getDirections())) {
            reminder_tv.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getItems().get(index).getDirections());
        } else if (!TextUtils.isEmpty(sectionBean.getDirections())){
            reminder_tv.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getDirections());
        } else {
            reminder_tv.setVisibility(View.GONE);
        }
        // The cost-time clock restarts for every shown item, including after moving back and
        // forth.
        startTime = System.currentTimeMillis();
        // The title shows a one-based position: index 1 of 4 items gives the name followed by
        // "(2/4)".
        question_title_tv.setText(sectionBean.getName() + "(" + (index + 1) + "/" + sectionBean.getItems().size() + ")");
        // The latest score is shown only when the item has one, and submit's success updates it.
        if (sectionBean.getItems().get(index).getPersonalLatestScore() != null) {
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
        } else {
            recent_score_tv.setVisibility(View.GONE);
        }
        mData.clear();
        mData.addAll(sectionBean.getItems().get(index).getQuestionItems());
        readShortQuestionAdapter.notifyDataSetChanged();


    }

    /**
     * Runs only after credentials arrive, since it reads entity. The upload path also becomes
     * FileUtils' root path, and the provider reads entity whenever the SDK asks it for
     * credentials.
     */
    private void setCOS() {
        FileUtils.setRootPath(entity.getUploadPath());
        String region = entity.getRegion();
        // 创建 CosXmlServiceConfig 对象，根据需要修改默认的配置参数
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true)
                .setDebuggable(true)
                .builder();
        QCloudCredentialProvider credentialProvider = new MyCredentialProvider();
        cosXmlService = new CosXmlService(context, serviceConfig, credentialProvider);
    }

    /**
     * Uploads srcPath to cosPath in the credentials' bucket through a new TransferManager, with
     * the loading view shown unless the activity is finishing. A null uploadId starts a fresh
     * upload.
     */
    private void audioUpload(String cosPath, String srcPath) {
        if (!isFinishing())
            showLoading("请稍后...");
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        String uploadId = null;
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(entity.getBucketName(), cosPath, srcPath, uploadId);
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                // Progress is only logged; 512 of 2048 bytes logs 25%.
                float progress = 1.0f * complete / target * 100;
                Log.d("TEST", String.format("progress = %d%%", (int) progress));
            }
        });

        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                closeLoading();
                COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                Log.d("TEST", "Success: " + cOSXMLUploadTaskResult.printResult());
                // The access URL becomes the content of the sub-question at audioPosition, and
                // that sub-question's answer in dataList.
                sectionBean.getItems().get(index).getQuestionItems().get(audioPosition).setContent(result.accessUrl);
                String questionItemId = sectionBean.getItems().get(index).getQuestionItems().get(audioPosition).getId().longValue() + "";
                // The update-or-remove rule from onTextChange is applied to the URL. The
                // pending-row and isUpload handling is repeated on both paths because the matching
                // path returns early.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getQuestionId().equals(Long.parseLong(questionItemId))) {
                        if (result.accessUrl.length() != 0) {
                            dataList.get(i).setUserAnswer(result.accessUrl);
                        } else {
                            dataList.remove(i);
                        }
                        // A row tapped during the recording becomes audioPosition, and unless the
                        // stop was upload-only, handler starts recording there.
                        if (audioOtherPosition != -1)
                            audioPosition = audioOtherPosition;
                        audioOtherPosition = -1;
                        if (!isUpload) {
                            // handler was created on the main thread, so startRecord and its view
                            // changes run there rather than inside this upload callback.
                            handler.sendEmptyMessage(0);
                        }
                        isUpload = false;
                        return;
                    }
                }
                ReadingEssayAnswerDataVo answerDataBean = new ReadingEssayAnswerDataVo();
                answerDataBean.setQuestionId(Long.parseLong(questionItemId));
                answerDataBean.setUserAnswer(result.accessUrl);
                dataList.add(answerDataBean);
                if (audioOtherPosition != -1)
                    audioPosition = audioOtherPosition;
                audioOtherPosition = -1;
                if (!isUpload) {
                    handler.sendEmptyMessage(0);
                }
                isUpload = false;
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                // A failed upload only closes the loading view and logs. dataList,
                // audioOtherPosition and isUpload keep their values.
                closeLoading();
                Log.d("TEST", "Failed: " + (exception == null ? serviceException.getMessage() : exception.toString()));
            }
        });

        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
                // Every transfer state change also closes the loading view.
                closeLoading();
                Log.d("TEST", "Task state:" + state.name());
            }
        });
    }


    /**
     * The message sent after a successful upload starts recording on audioPosition; its contents
     * are not read.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            startRecord(audioPosition);
        }
    };

    /**
     * Runs when a stop is given this listener. It puts the cached row back in its idle layout,
     * cancels the timer and uploads the file. Stops given a null listener, as in onPause, onStop
     * and onBackPressed, upload nothing.
     */
    AudioRecorder.RecordSuccessListener successListener = new AudioRecorder.RecordSuccessListener() {
        @Override
        public void onSuccess() {
            if (item_start_record != null) {
                item_start_record.setVisibility(View.VISIBLE);
                item_my_audio.setVisibility(View.VISIBLE);
                item_recording.setVisibility(View.GONE);
                timeHandler.removeCallbacks(timeRunnable);
                audioUpload(cosPath, srcPath);
            }
        }
    };

    /**
     * costTime is the time in milliseconds since the item was shown: shown at 5 000 and submitted
     * at 95 000 gives 90 000. The ids arrive as strings and are parsed back to longs.
     */
    private void submit(String courseId, String questionItemId, List<ReadingEssayAnswerDataVo> dataList) {
        submitTime = System.currentTimeMillis();
        long costTime =  (submitTime - startTime);
        ReadingEssayAnswerVo answerVO = new ReadingEssayAnswerVo();
        answerVO.setCostTime(costTime);
        answerVO.setCourseId(Long.parseLong(courseId));
        answerVO.setId(Long.parseLong(questionItemId));
        answerVO.setSectionId(Long.parseLong(sectionId));
        answerVO.setData(dataList);
        // Captures the item at call time, so moving to another item before the response arrives
        // does not send the result to the wrong item.
        final int submitIndex = index;
        ReadingEssayDrillApi drillApi = new ReadingEssayDrillApi();
        drillApi.submitAnswer(Long.parseLong(questionItemId), answerVO, new ApiResponseHandlerImpl<ReadingEssayResultVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            // On success, while the submitted item is still shown, the typed contents are cleared
            // and the new score is shown. The stored history for that item is deleted, and the
            // correction screen opens for the same section and that item's index.
            @Override
            public void onSuccess(ReadingEssayResultVo object) {
                super.onSuccess(object);
                SystemUtils.makeText(ReadingEssayQuestionActivity.this, "答题成功");
                resultBean = object;
                sectionBean.getItems().get(submitIndex).setPersonalLatestScore(resultBean.getScore());
                if (submitIndex == index) {
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setContent("");
                    }
                    recent_score_tv.setVisibility(View.VISIBLE);
                    recent_score_tv.setText("最近得分" + sectionBean.getItems().get(submitIndex).getPersonalLatestScore());
                    readShortQuestionAdapter.notifyDataSetChanged();
                }
                // The history record is deleted by the item id, which is the key saveHistory
                // stores it under.
                DBUtils.delete(sectionBean.getItems().get(submitIndex).getId().longValue() + "");  //删除数据库历史数据
                startActivity(new Intent(ReadingEssayQuestionActivity.this, ReadingEssayCorrectionActivity.class)
                        .putExtra("resultBean", resultBean).putExtra("sectionId", sectionId).putExtra("index", submitIndex));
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
            // The feedback screen opens first. A running recording is then stopped with
            // successListener, so it is still uploaded.
            case R.id.feedback_tv:
                Intent intent = new Intent(this, FeedBackActivity.class);
                intent.putExtra("sectionId", sectionId);
                // The item id is added only once the section has loaded.
                if (sectionBean != null) {
                    intent.putExtra("questionItemId", sectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);
                if (audioRecorder != null && audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START)  //正在录音
                    audioRecorder.stopRecord(successListener);
                break;
            case R.id.img_back:
                // Goes back to the course details and closes this screen.
                startActivity(new Intent(this, CourseDetailsActivity.class));
                finish();
                break;
            case R.id.contents_tv:
                startActivity(new Intent(this, ReadingEssayContentsActivity.class).putExtra("sectionId", sectionId));
                break;
            case R.id.submit_tv:
                // Any playback is stopped before a recording is checked for.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                // A running recording is stopped and uploaded instead of submitting, so a second
                // tap is needed once its URL is in dataList.
                if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START) {
                    audioRecorder.stopRecord(successListener);  //停止并保存
                    return;
                }
                // With no typed or recorded answer yet, the learner is asked to record first and
                // nothing is sent.
                if (dataList == null || dataList.size() == 0) {
                    SystemUtils.makeText(this, "请先录音");
                    return;
                }
                // Sends the course id and the current item's id with every collected answer.
                submit(sectionBean.getCourseId().longValue() + "", sectionBean.getItems().get(index).getId().longValue() + "", dataList);

                break;
            case R.id.next_question_iv:

                // Items without reading text are switched in place, except at either end of the
                // section. Items with reading text, and the ends, hand over to
                // ReadingEssayActivity, which moves by "next" or "up" from its own index and, at
                // either end, offers the neighbouring lesson.
                if (index < sectionBean.getItems().size() - 1 && sectionBean.getItems().get(index).getReadingText() == null) {
                    index++;
                    setQuestionData(index);
                } else {
                    startActivity(new Intent(this, ReadingEssayActivity.class).putExtra("index", index).putExtra("sectionId", sectionId).putExtra("next", "next"));
                }
                break;
            case R.id.up_question_iv:
                // Mirrors the next button: moving back in place needs an index above 0 and no
                // reading text on the current item.
                if (index > 0 && sectionBean.getItems().get(index).getReadingText() == null) {
                    index--;
                    setQuestionData(index);
                } else {
                    startActivity(new Intent(this, ReadingEssayActivity.class).putExtra("index", index).putExtra("sectionId", sectionId).putExtra("next", "up"));
                }
                break;
            case R.id.original_ll:
                // Opens ReadingEssayActivity with type "1" for the current section and index.
                startActivity(new Intent(this, ReadingEssayActivity.class).putExtra("type", "1").putExtra("sectionId", sectionId).putExtra("index", index));
                break;
            default:
                break;
        }
    }

    /**
     * Stores dataList as JSON under the current item's id, with the course, section and startTime,
     * and does nothing when there are no answers. A null history inserts a record; otherwise that
     * record is updated.
     */
    private void saveHistory() {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        String content = new Gson().toJson(dataList);
        String _courseId = sectionBean.getCourseId().longValue() + "";
        String _questionItemId = sectionBean.getItems().get(index).getId().longValue() + "";
        if (history == null) {
            DBUtils.save(_courseId, _questionItemId, sectionId, startTime, content);
        } else {
            DBUtils.upData(history, _questionItemId, content);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After super.onBackPressed, a recording that is not idle is stopped with a null listener,
        // so it is not uploaded, and the course details screen opens.
        if (audioRecorder.getStatus() != AudioRecorder.Status.STATUS_NO_READY && audioRecorder.getStatus() != AudioRecorder.Status.STATUS_READY)  //正在录音
            audioRecorder.stopRecord(null);  //停止并保存
        startActivity(new Intent(this, CourseDetailsActivity.class));
    }


    /**
     * A reused instance reloads the section for the new sectionId and index. The credentials are
     * not fetched again, so entity and cosXmlService carry over.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sectionId = intent.getStringExtra("sectionId");
        index = intent.getIntExtra("index", 0);
        if (sectionId != null) {
            readingEssay();
        }
    }

    /**
     * Requests temporary COS credentials for the section. Only on success are entity and the
     * service set, and until then startRecord does nothing.
     */
    private void credentials() {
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
                entity = object;
                setCOS();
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

    //自定义临时凭证提供类，凭证取自接口返回的 entity
    public class MyCredentialProvider extends BasicLifecycleCredentialProvider {
        /**
         * Builds session credentials from entity each time the SDK asks for new ones, using the
         * begin and expiry times the server returned.
         */
        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            String tmpSecretId = null;
            String tmpSecretKey = null;
            String sessionToken = null;
            long expiredTime = 0;
            long beginTime = 0;
            {
                tmpSecretId = entity.getCredentials().getTmpSecretId();
                tmpSecretKey = entity.getCredentials().getTmpSecretKey();
                sessionToken = entity.getCredentials().getSessionToken();
                expiredTime = entity.getExpiredTime();
                beginTime = entity.getStartTime();
            }
            return new SessionQCloudCredentials(tmpSecretId,
                    tmpSecretKey, sessionToken, beginTime, expiredTime);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A running recording is stopped with a null listener, so it is not uploaded; onStop later
        // resets the row's layout.
        if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START) {  //正在录音
            audioRecorder.stopRecord(null);  //停止并保存
        }
        if (mediaPlayer != null) {
            // Whether audio was playing is saved before pausing, for onRestart.
            resumePlayback = mediaPlayer.isPlaying();
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            // Stopping the player here is why onRestart has to prepare it again.
            mediaPlayer.stop();
        }
        if (audioRecorder != null &&
                audioRecorder.getStatus() != AudioRecorder.Status.STATUS_NO_READY && audioRecorder.getStatus() != AudioRecorder.Status.STATUS_READY) {
            audioRecorder.stopRecord(null);
        }
        // The cached row goes back to its idle layout without the playback control, and the timer
        // is cancelled.
        if (item_start_record != null) {
            item_start_record.setVisibility(View.VISIBLE);
            item_my_audio.setVisibility(View.GONE);
            item_recording.setVisibility(View.GONE);
            timeHandler.removeCallbacks(timeRunnable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared recorder.
        audioRecorder.release();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling the player makes a later setyNetData build a new one.
            mediaPlayer = null;
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A stopped MediaPlayer must be prepared before it can start again. prepareAsync does
        // that, and the prepared listener set in setyNetData then resumes playback from the start.
        if (mediaPlayer != null && resumePlayback) {
            resumePlayback = false;
            mediaPlayer.prepareAsync();
        }
    }
}
