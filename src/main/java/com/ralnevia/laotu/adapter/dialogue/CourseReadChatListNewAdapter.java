/*
 * Binds each dialogue line of a reading screen to a row with its words joined by spaces and the
 * avatar of the actor whose label matches the line's actor. Avatars come from the actor list given
 * to the two-argument constructor. The selected line hides the head background and shows v_line
 * while it is recording. Other lines show the head background and hide v_line.
 */
package com.ralnevia.laotu.adapter.dialogue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.entity.dialogue.DialogueItemCustomVo;
import com.ralnevia.laotu.swagger.codegen.dto.ActorVo;
import com.ralnevia.laotu.swagger.codegen.dto.DisplayedWordVo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseReadChatListNewAdapter extends BaseQuickAdapter<DialogueItemCustomVo, BaseViewHolder> {

    /**
     * Leaves actorList unset. The two-argument constructor is the one that supplies the avatars.
     */
    public CourseReadChatListNewAdapter(List<DialogueItemCustomVo> data) {
        super(R.layout.item_course_read_chat_list, data);
    }

    private List<ActorVo> actorList;

    public CourseReadChatListNewAdapter(List<DialogueItemCustomVo> data, List<ActorVo> acList) {
        super(R.layout.item_course_read_chat_list, data);
        actorList = acList;
    }

    @Override
    protected void convert(BaseViewHolder helper, DialogueItemCustomVo item) {
        // This holder is kept out of the recycling pool, so its views are not handed to other
        // positions.
        helper.setIsRecyclable(false);
        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView iv_head = helper.getView(R.id.iv_head);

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
        // The last actor whose label matches the line's actor wins. With no match, the empty
        // roleUrl is passed to Glide.
        for (ActorVo userRole : actorList) {
            if (item.getActor().equals(userRole.getLabel())) {
                roleUrl = userRole.getActorUrl();
            }
        }

        Glide.with(mContext).load(roleUrl).into(headView);

        if (item.isSelectItem()) {

            helper.getView(R.id.iv_head_bg).setVisibility(View.GONE);

            iv_head.setSelected(true);
            tv_content.setSelected(true);

            // The v_line marker shows only while this selected line is recording. The else branch
            // hides it on every unselected row.
            helper.getView(R.id.v_line).setVisibility(item.isRecording() ? View.VISIBLE : View.GONE);

        } else {

            helper.getView(R.id.iv_head_bg).setVisibility(View.VISIBLE);

            iv_head.setSelected(false);
            tv_content.setSelected(false);

            helper.getView(R.id.v_line).setVisibility(View.GONE);
        }

    }

    /**
     * Listener type with a playback call and a recording call. Both take a position, and the
     * recording call also takes an int type. The adapter stores it through the accessors below.
     */
    public interface BlankRecyclerViewListener {
        void player(int position);

        void soundRecording(int position, int type);
    }

    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener mBlankRecyclerViewListener) {
        this.mBlankRecyclerViewListener = mBlankRecyclerViewListener;
    }
}
