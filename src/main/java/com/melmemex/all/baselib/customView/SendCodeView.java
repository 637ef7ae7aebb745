/*
 * Turns a text button into a 60-second resend countdown. startTime disables clicks and starts a
 * thread that counts i down once per second, posting each value to handler. The handler shows the
 * remaining seconds in grey, and at 0 it restores the default text, colour and clickability.
 * onDetachedFromWindow interrupts the thread, drops pending messages and restores the button.
 */
package com.melmemex.all.baselib.customView;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melmemex.all.baselib.R;

public class SendCodeView extends TextView {
    public SendCodeView(Context context) {
        super(context);
        init();
    }

    public SendCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SendCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private int defaultColor;

    // 获取验证码
    private String defaultText = "获取验证码";
    /* 更新计时器 */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int msgArg1 = msg.arg1;
            SendCodeView.this.setText("(" + msgArg1 + "s)后可用");
            SendCodeView.this.setTextColor(Color.parseColor("#8e8e93"));
            if (msgArg1 == 0) {

                SendCodeView.this
                        .setText(defaultText);

                SendCodeView.this.setClickable(true);
                SendCodeView.this.setTextColor(defaultColor);

            }

        }

    };

    void init(){
        setClickable(true);
        defaultColor = ContextCompat.getColor(getContext(), R.color.red);
        setTextColor(defaultColor);
        // init replaces the built-in default with the view's current text.
        defaultText = getText().toString();
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;

    }

    public void startTime() {
        // Because the button is unclickable while counting, a second call during a countdown
        // starts nothing.
        if (this.isClickable()) {
            // 设置按钮不可点
            this.setClickable(false);

            Thread t = new Thread(new Runnable() {
                public void run() {
                    do {
                        // i is decremented before the sleep, so the first message shows 59 after
                        // one second, and 60 messages go out from 59 down to 0.
                        i--;
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            // An interrupt resets the counter so the next start counts a full 60
                            // seconds.
                            i = 60;
                            return;
                        }

                        Message msg = handler.obtainMessage();

                        msg.arg1 = i;
                        handler.sendMessage(msg);
                    } while (i != 0);
                    i = 60;
                }
            });
            t.start();
            countThread = t;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countThread != null) {
            countThread.interrupt();
            countThread = null;
        }
        handler.removeCallbacksAndMessages(null);
        // If the countdown was cut short, the button is restored to its idle state here.
        if (!isClickable()) {
            setText(defaultText);
            setTextColor(defaultColor);
            setClickable(true);
        }
    }

    private Thread countThread;

    /**
     * Seconds left in the countdown. It is shared by the counting thread and reset to 60 whenever
     * a run ends.
     */
    int i = 60;
}
