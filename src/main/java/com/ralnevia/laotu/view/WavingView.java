/*
 * A countdown bar with an animated wave image that tells a delegate when it starts and ends.
 * start(seconds) cancels any running timer, loads the wave image and calls onStart. It then counts
 * down in one-second ticks, updating a label and the progress bar until onFinish calls onEnd. end
 * cancels the timer without calling onEnd. setContext must be called before start, because the
 * image is loaded with that field rather than the view's own context.
 */
package com.ralnevia.laotu.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralnevia.laotu.R;
import com.bumptech.glide.Glide;

public class WavingView extends LinearLayout {

    TextView tvTimeLabel;
    ProgressBar pbTimeProcess;
    ImageView waveLineView;

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    private WavingViewDelegate delegate;

    public WavingViewDelegate getDelegate() {
        return delegate;
    }

    public void setDelegate(WavingViewDelegate delegate) {
        this.delegate = delegate;
    }

    private CountDownTimer countDownTimer;

    public WavingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.waving_view, this);

        tvTimeLabel = findViewById(R.id.tv_time_label);
        pbTimeProcess = findViewById(R.id.pb_time_process);

        waveLineView = findViewById(R.id.wave_lineView);
    }


    public void end() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void start(int timeValue) {

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }


        Glide.with(context).load(R.mipmap.bolang_img).into(waveLineView);

        if (delegate!=null){
            delegate.onStart();
        }

        // Counts in milliseconds: timeValue 10 gives a max of 10000. Because timeValue * 1000 is
        // int arithmetic, values above 2147483 overflow.
        pbTimeProcess.setMax(timeValue * 1000);
        countDownTimer = new CountDownTimer(timeValue * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the whole seconds left, truncated, e.g. 7400 ms shows "7". The bar is set
                // to the remaining milliseconds, so it shrinks from full.
                String content = String.valueOf((int) (millisUntilFinished / 1000));
                //需要更新UI的操作
                tvTimeLabel.setText(content);
                pbTimeProcess.setProgress((int) millisUntilFinished, true);
            }

            @Override
            public void onFinish() {
                if (delegate != null) {
                    delegate.onEnd();
                }
            }
        };

        countDownTimer.start();


    }

    public interface WavingViewDelegate {
        void onStart();

        void onEnd();
    }
}
