/*
 * Binds each dialogue line to a row with its words, the actor's avatar, a score area and record
 * controls. convert picks the score view first, then fills the text and avatar, then sets the
 * selected or plain look. A selected row shows either the controls or the wave view, depending on
 * isRecording. Taps on tv_sound_recording and on the wave view report the row position with type 0
 * or 1 and swap those two views at once.
 */
package com.ralnevia.laotu.adapter.dialogue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.entity.dialogue.DialogueItemCustomVo;
import com.ralnevia.laotu.swagger.codegen.dto.ActorVo;
import com.ralnevia.laotu.swagger.codegen.dto.DisplayedWordVo;
import com.ralnevia.laotu.utils.GlideLoadUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseReadyChatListAdapter extends BaseQuickAdapter<DialogueItemCustomVo, BaseViewHolder> {

    /**
     * Actors that convert searches by label for each line's avatar URL. Set by the two-argument
     * constructor or by setActorVoList.
     */
    private List<ActorVo> actorVoList;

    public List<ActorVo> getActorVoList() {
        return actorVoList;
    }

    public void setActorVoList(List<ActorVo> actorVoList) {
        this.actorVoList = actorVoList;
    }

    public CourseReadyChatListAdapter(List<DialogueItemCustomVo> data) {
        super(R.layout.item_course_ready_chat_list, data);
    }

    public CourseReadyChatListAdapter(List<DialogueItemCustomVo> data, List<ActorVo> actorVos) {
        super(R.layout.item_course_ready_chat_list, data);
        actorVoList = actorVos;
    }

    @Override
    protected void convert(BaseViewHolder helper, DialogueItemCustomVo item) {
        // The holder is excluded from recycling. The click listeners set at the end of convert
        // capture this holder and its views.
        helper.setIsRecyclable(false);

        // Registers the score area with BaseQuickAdapter's child-click handling. Its taps reach
        // the host through the adapter's item child click listener, not through
        // PlayerRecyclerViewListener.
        helper.addOnClickListener(R.id.lly_user_score_ok);

        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView iv_head = helper.getView(R.id.iv_head);
        ImageView waveLineView = helper.getView(R.id.waveLineView);
        LinearLayout lly_player_loading = helper.getView(R.id.lly_player_loading);
        LinearLayout lly_lz = helper.getView(R.id.lly_lz);
        TextView view = helper.getView(R.id.tv_player);
        TextView tv_sound_recording = helper.getView(R.id.tv_sound_recording);
        TextView tv_user_score_no = helper.getView(R.id.tv_user_score_no);
        LinearLayout lly_user_score_ok = helper.getView(R.id.lly_user_score_ok);
        TextView tv_user_score = helper.getView(R.id.tv_user_score);
        LinearLayout lly_pbg = helper.getView(R.id.lly_pbg);

        double userPoint = item.getUserPoint();

        // The score area appears when a positive score exists or the line is flagged to show one.
        // For example, userPoint 0 with isShowScore true shows "0" on the defen_2 background.
        if (userPoint > 0 || item.isShowScore()) {
            tv_user_score_no.setVisibility(View.GONE);
            lly_user_score_ok.setVisibility(View.VISIBLE);
            tv_user_score.setText(String.valueOf((int) userPoint));
            // The background follows the unrounded score, while the text is truncated. 79.9 shows
            // "79" on defen_2, and 80.0 shows "80" on defeng_3.
            if (userPoint >= 80) {
                lly_pbg.setBackground(mContext.getResources().getDrawable(R.mipmap.defeng_3));
            } else {
                lly_pbg.setBackground(mContext.getResources().getDrawable(R.mipmap.defen_2));
            }
        } else {
            lly_user_score_ok.setVisibility(View.GONE);
            tv_user_score.setText("");
            tv_user_score_no.setVisibility(View.VISIBLE);
        }

        List<DisplayedWordVo> displayText = item.getDisplayText();

        if (displayText != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < displayText.size(); i++) {
                DisplayedWordVo displayedWordInfo = displayText.get(i);
                stringBuffer.append(displayedWordInfo.getWord() + " ");
            }
            tv_content.setText(stringBuffer.toString());
        } else {
            tv_content.setText("");
        }
        ImageView headView = helper.getView(R.id.iv_head);

        String roleUrl = "";
        // The last actor with a matching label wins. With no match, an empty URL goes to
        // GlideLoadUtils.
        for (ActorVo userRole : actorVoList) {
            if (item.getActor().equals(userRole.getLabel())) {
                roleUrl = userRole.getActorUrl();
            }
        }

        GlideLoadUtils.getInstance().glideLoad(mContext, roleUrl, headView);

        if (item.isSelectItem()) {

            helper.getView(R.id.iv_head_bg).setVisibility(View.GONE);

            iv_head.setSelected(true);
            tv_content.setSelected(true);

            // While the selected row records, the controls are hidden and the wave image replaces
            // them. Otherwise the controls are shown and the wave view is hidden.
            if (item.isRecording()) {
                lly_lz.setVisibility(View.GONE);
                lly_player_loading.setVisibility(View.VISIBLE);

                Glide.with(mContext).load(R.mipmap.bolang_img).into(waveLineView);

            } else {
                lly_lz.setVisibility(View.VISIBLE);
                lly_player_loading.setVisibility(View.GONE);
            }

        } else {

            helper.getView(R.id.iv_head_bg).setVisibility(View.VISIBLE);

            iv_head.setSelected(false);
            tv_content.setSelected(false);

            // Unselected rows hide both the controls and the wave view, whatever isRecording says.
            lly_lz.setVisibility(View.GONE);
            lly_player_loading.setVisibility(View.GONE);
        }


        // The position is read at tap time with getLayoutPosition, so it follows the row if it
        // moves after binding. A tap on the wave view sends type 1. The views are then swapped
        // locally, before any rebind.
        waveLineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayerRecyclerViewListener != null) {
                    mPlayerRecyclerViewListener.soundRecording(helper.getLayoutPosition(), 1);
                }

                lly_lz.setVisibility(View.VISIBLE);
                lly_player_loading.setVisibility(View.GONE);
            }
        });

        // Tapping record sends type 0, then hides the controls and shows the wave view. This is
        // the same layout a selected, recording row gets in convert.
        tv_sound_recording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayerRecyclerViewListener != null) {
                    mPlayerRecyclerViewListener.soundRecording(helper.getLayoutPosition(), 0);
                }

                lly_lz.setVisibility(View.GONE);
                lly_player_loading.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Receives the row position and a type: 0 from the record button, 1 from the wave view.
     */
    public interface PlayerRecyclerViewListener {
        void soundRecording(int position, int type);
    }

    private PlayerRecyclerViewListener mPlayerRecyclerViewListener;

    public PlayerRecyclerViewListener getmPlayerRecyclerViewListener() {
        return mPlayerRecyclerViewListener;
    }

    public void setmPlayerRecyclerViewListener(PlayerRecyclerViewListener mPlayerRecyclerViewListener) {
        this.mPlayerRecyclerViewListener = mPlayerRecyclerViewListener;
    }
}
