/*
 * Binds short-answer reading questions, giving each row a number, the question text, an answer
 * EditText and three tappable audio views. Every text change and tap is forwarded, with the row's
 * current layout position, to the one OnChildTextChangeListener set by the host. The EditText
 * keeps its active TextWatcher in a view tag, so a rebind removes the old watcher, sets the new
 * text and only then attaches a new watcher. In this way the bind itself reports no change and
 * watchers never pile up.
 */
package com.ralnevia.laotu.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingEssayQuestionVo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReadShortQuestionAdapter extends BaseQuickAdapter<ReadingEssayQuestionVo, BaseViewHolder> {

    /**
     * The single receiver for all row callbacks; while it is null, edits and taps go unreported.
     */
    private OnChildTextChangeListener myOnChildTextChangeListener;

    public ReadShortQuestionAdapter(List<ReadingEssayQuestionVo> data) {
        super(R.layout.item_read_short_question, data);
    }

    public void setOnChildTextChangeListener(OnChildTextChangeListener onChildTextChangeListener) {
        myOnChildTextChangeListener = onChildTextChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadingEssayQuestionVo item) {

        ImageView imageView = (ImageView) helper.getView(R.id.item_wave);
        Glide.with(mContext).load(R.mipmap.bolang_img).into(imageView);
        EditText input_edt = helper.getView(R.id.short_question_input_edt);
        helper.setText(R.id.short_question_num_tv, helper.getLayoutPosition() + 1 + ". ");
        helper.setText(R.id.short_question_text_tv, item.getText());



        // The playback view is shown only when the item's content text is non-empty.
        if (!TextUtils.isEmpty(item.getContent())){
            helper.getView(R.id.item_my_audio).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.item_my_audio).setVisibility(View.GONE);
        }

        // The tag keyed by the EditText's id holds the watcher from the previous bind. Without
        // removing it, a view bound three times would call onTextChange three times for each
        // keystroke.
        Object oldWatcher = input_edt.getTag(R.id.short_question_input_edt);
        if (oldWatcher instanceof TextWatcher) {
            input_edt.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // A recycled row shows this question's own answer; set before the new watcher is added.
        input_edt.setText(item.getContent());
        // The watcher reports the full text after each change.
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
                    // The position is read when the event fires, not at bind time, so a row that
                    // has moved reports its current index.
                    myOnChildTextChangeListener.onTextChange(s.toString(), helper.getLayoutPosition());
                }
            }
        };
        input_edt.addTextChangedListener(watcher);
        input_edt.setTag(R.id.short_question_input_edt, watcher);

        // setOnClickListener replaces the previous listener, so unlike the text watcher, these
        // need no cleanup on rebind.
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
     * Each position is the 0-based layout position of the row, which matches the index in the
     * adapter data when nothing is offset ahead of it.
     */
    public interface OnChildTextChangeListener {
        void onTextChange(String text, int position);

        void onAudioRecord(int position);

        void onAudioPlay(int position);

        void onAudioUpload(int position);
    }
}
