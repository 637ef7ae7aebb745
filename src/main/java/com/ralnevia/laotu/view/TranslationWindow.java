/*
 * Shows an English word in a bottom popup and fills in its phonetic, explanations and
 * pronunciation from the Youdao online translator. init inflates the layout once and binds its
 * views. Each showWindow call runs setData, which shows the word at once and starts an
 * asynchronous lookup, then shows the popup again. Lookup results are passed to a Handler, and a
 * sequence number drops results from earlier lookups. The speaker button plays whatever speak URL
 * the latest applied result left in the shared field.
 */
package com.ralnevia.laotu.view;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevia.laotu.R;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import java.io.IOException;
import java.util.List;

public class TranslationWindow {

    private IPopupWindow translationIPopupWindow;

    TextView word_tv;
    TextView symbol_tv;
    TextView content_tv;
    ImageView speak_url_iv;
    ImageView cancel_iv;
    private MediaPlayer mediaPlayer;

    private String speakUrl = "";
    private Activity mContext;
    /**
     * Incremented on each setData call. A result is applied only if its captured number still
     * equals this field, so when A is looked up and then B, a late result for A never overwrites
     * B.
     */
    private int lookupSeq;

    public TranslationWindow(Activity context) {
        this.mContext = context;
        init(context);
    }

    public void init(Activity context) {
        translationIPopupWindow = IPopupWindow.defaultDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_word_translation, null);
        word_tv = view.findViewById(R.id.popup_word_translation_word_tv);
        symbol_tv = view.findViewById(R.id.popup_word_translation_symbol_tv);
        content_tv = view.findViewById(R.id.popup_word_translation_content_tv);
        speak_url_iv = view.findViewById(R.id.speak_url_iv);
        cancel_iv = view.findViewById(R.id.cancel_iv);

        cancel_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                translationIPopupWindow.dismiss();
            }
        });

        translationIPopupWindow.setContentView(view);

    }

    public void setData(String word, String des) {
        word_tv.setText(word);
        // Clears the previous word's phonetic, explanations and speak URL so they are not shown
        // while the new lookup runs.
        symbol_tv.setText("");
        content_tv.setText("");
        speakUrl = "";
        final int seq = ++lookupSeq;


        // Built on the thread that calls setData, so handleMessage updates the views on that
        // thread rather than inside the SDK callback.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (seq != lookupSeq) {
                    return;
                }
                Translate translate = (Translate) msg.obj;
                symbol_tv.setText(translate.getPhonetic());

                String content = "";
                // Both branches append a newline, so the explanations ["n. apple", "n. fruit"]
                // become "n. apple\nn. fruit\n".
                for (int i = 0; i < translate.getExplains().size(); i++) {
                    if (i == (translate.getExplains().size() - 1)) {
                        content += translate.getExplains().get(i) + "\n";
                    } else {
                        content += translate.getExplains().get(i) + "\n";
                    }
                }
                // Set only when this word's result arrives; until then, and after an error, it
                // stays "".
                speakUrl = translate.getSpeakUrl();
                // A null or empty des adds nothing. Otherwise it goes first on its own line, e.g.
                // des "note" gives "note\nn. apple\n".
                String c = des == null || des.length() == 0 ? "" : (des + "\n");
                content_tv.setText(c + content);
            }
        };

        // The source and target languages are looked up by their display names.
        Language langFrom = LanguageUtils.getLangByName("英文");
        Language langTo = LanguageUtils.getLangByName("中文");
        TranslateParameters tps = new TranslateParameters.Builder()
                .source("ydtranslate-demo")
                .from(langFrom)
                .to(langTo)
                .build();
        Translator translator = Translator.getInstance(tps);
        translator.lookup(word, "requestId", new TranslateListener() {
            @Override
            public void onError(TranslateErrorCode translateErrorCode, String message) {
                // Errors are only logged. The phonetic, explanations and speak URL stay empty,
                // while the word itself is already updated.
                Log.e(message, message);
            }

            @Override
            public void onResult(Translate translate, String s, String s2) {
                translate.getDeeplink();
                Message message = new Message();
                message.obj = translate;
                // Passes the result to the handler instead of touching the views here.
                handler.sendMessage(message);
            }

            @Override
            public void onResult(List<Translate> translates, List<String> strings, List<TranslateErrorCode> perrors, String pquery) {
                translates.get(0);
            }
        });


        // Registered again on each setData. It reads the speakUrl field at click time, so it plays
        // the latest applied result, or an empty URL before any result arrives.
        speak_url_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSpeakUrl(speakUrl);
            }
        });
    }

    /**
     * Plays only when external storage is mounted. One MediaPlayer is created lazily and reused:
     * reset clears the previous source, and playback starts in the prepared callback once
     * prepareAsync completes. An IOException from setDataSource is printed, and prepareAsync is
     * then not reached.
     */
    private void playSpeakUrl(String url) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(mContext, Uri.parse(url));
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        }
    }

    public void showWindow(View parentView) {
        // Dismissing first lets a popup that is already visible be shown again. The dismiss
        // restores full alpha and notifies any listener before showAtLocation dims the window
        // again.
        if (translationIPopupWindow != null) {
            translationIPopupWindow.dismiss();
        }
        translationIPopupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    public void showWindow(View parentView, String word) {

        // The content is refreshed before the popup reappears, and a null description adds no
        // leading line.
        setData(word, null);

        if (translationIPopupWindow != null) {
            translationIPopupWindow.dismiss();
        }
        translationIPopupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    public void showWindow(View parentView, String word, String des) {

        setData(word, des);

        if (translationIPopupWindow != null) {
            translationIPopupWindow.dismiss();
        }
        translationIPopupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }
}
