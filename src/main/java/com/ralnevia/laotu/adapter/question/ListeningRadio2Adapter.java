/*
 * Renders essay-style listening questions for answering. Each row shows either the question audio
 * or its text, plus an input box and record, play and upload controls. Text edits and taps on the
 * record, play-my-audio and wave views go to OnChildTextChangeListener. Taps on the audio icon and
 * its label go to OnItemChildAdapterClickListener. Each callback reads the holder's layout
 * position when it fires and does nothing if its listener is unset. Because holders are recycled,
 * each bind removes the watcher left by the previous bind before adding its own.
 */
package com.ralnevia.laotu.adapter.question;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningEssayQuestionVo;
import com.ralnevia.laotu.view.VoisePlayingIcon;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ListeningRadio2Adapter extends BaseQuickAdapter<ListeningEssayQuestionVo, BaseViewHolder> {

    private int index = 0;
    private OnChildTextChangeListener myOnChildTextChangeListener;
    private OnItemChildAdapterClickListener mOnItemChildAdapterClickListener;
    /**
     * Context given to the constructor, used here to load the wave image with Glide.
     */
    private Context mContext;

    public ListeningRadio2Adapter(List<ListeningEssayQuestionVo> data, Context context) {
        super(R.layout.item_listening_radio2, data);
        mContext = context;
    }

    public void setOnChildTextChangeListener(OnChildTextChangeListener onChildTextChangeListener) {
        this.myOnChildTextChangeListener = onChildTextChangeListener;
    }

    public void setmOnItemChildAdapterClickListener(OnItemChildAdapterClickListener onItemChildAdapterClickListener) {
        this.mOnItemChildAdapterClickListener = onItemChildAdapterClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListeningEssayQuestionVo item) {
        ImageView imageView = helper.getView(R.id.item_wave);
        // Loads the bolang_img drawable into the wave view on every bind.
        Glide.with(mContext).load(R.mipmap.bolang_img).into(imageView);
        LinearLayout text_ll = helper.getView(R.id.text_ll);
        LinearLayout audio_ll = helper.getView(R.id.audio_ll);
        VoisePlayingIcon question_audio_iv = helper.getView(R.id.question_audio_iv);
        EditText question_input_edt = helper.getView(R.id.question_input_edt);
        TextView question_audio_tv = helper.getView(R.id.question_audio_tv);
        // The current watcher is stored as a view tag keyed by the EditText's own id. Removing it
        // first keeps one watcher per box, so an edit is reported once instead of once for every
        // earlier bind of this holder.
        Object oldWatcher = question_input_edt.getTag(R.id.question_input_edt);
        if (oldWatcher instanceof TextWatcher) {
            question_input_edt.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // A non-empty audio URL shows the audio layout with the row number (layout position plus
        // one). Otherwise the text layout shows the question text with no number.
        if (item.getAudioUrl() != null && !item.getAudioUrl().equals("")) {
            text_ll.setVisibility(View.GONE);
            audio_ll.setVisibility(View.VISIBLE);
            helper.setText(R.id.question_num_tv2, (helper.getLayoutPosition() + 1) + ". ");
        } else {
            text_ll.setVisibility(View.VISIBLE);
            audio_ll.setVisibility(View.GONE);
            helper.setText(R.id.question_text_tv, item.getText());
        }
        // The play-my-audio view is shown only when the content is non-empty. Null and "" both
        // hide it, and empty the input, so a cleared or new question shows no earlier text.
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.getView(R.id.item_my_audio).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_my_audio).setVisibility(View.GONE);
            question_input_edt.setText("");
        }

        // Only afterTextChanged reports, passing the whole current text and the row's layout
        // position.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (myOnChildTextChangeListener != null) {
                    myOnChildTextChangeListener.onTextChange(s.toString(), helper.getLayoutPosition());
                }
            }
        };
        // Added after the content check, so the setText("") above reaches no watcher: the old one
        // has already been removed and the new one is not attached yet.
        question_input_edt.addTextChangedListener(watcher);
        // Saved as the tag so the next bind of this holder can remove it.
        question_input_edt.setTag(R.id.question_input_edt, watcher);
        // The label and the icon both pass the VoisePlayingIcon as the view, whichever of the two
        // was tapped.
        question_audio_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemChildAdapterClickListener != null) {
                    mOnItemChildAdapterClickListener.onItemChildAudioClick(ListeningRadio2Adapter.this, question_audio_iv, helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.question_audio_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemChildAdapterClickListener != null) {
                    mOnItemChildAdapterClickListener.onItemChildAudioClick(ListeningRadio2Adapter.this, question_audio_iv, helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.item_audio_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnChildTextChangeListener != null) {
                    myOnChildTextChangeListener.onAudioRecord(helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.item_my_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnChildTextChangeListener != null) {
                    myOnChildTextChangeListener.onAudioPlay(helper.getLayoutPosition());
                }
            }
        });
        // A tap on the wave view triggers onAudioUpload, not playback.
        helper.getView(R.id.item_wave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnChildTextChangeListener != null) {
                    myOnChildTextChangeListener.onAudioUpload(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Every position passed to these methods is the holder's layout position, read when the event
     * fires.
     */
    public interface OnChildTextChangeListener {
        void onTextChange(String charSequence, int postion);

        void onAudioRecord(int postion);

        void onAudioPlay(int postion);

        void onAudioUpload(int postion);
    }

    public interface OnItemChildAdapterClickListener {

        void onItemChildAudioClick(BaseQuickAdapter adapter, View view, int childPosition);
    }
}
