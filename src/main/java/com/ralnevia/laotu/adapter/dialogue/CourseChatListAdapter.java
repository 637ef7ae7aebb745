/*
 * Binds each dialogue line to a list row that shows the line's words joined by spaces and the
 * avatar of the actor whose label equals the line's actor. Avatars come from mRoleList, which can
 * be replaced through its setter. Rows bound after a swap use the new list. The line's selected
 * flag switches the row between the selected look, with the head background hidden, and the plain
 * look.
 */
package com.ralnevia.laotu.adapter.dialogue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.entity.dialogue.ActorCustomVo;
import com.ralnevia.laotu.entity.dialogue.DialogueItemCustomVo;
import com.ralnevia.laotu.swagger.codegen.dto.DisplayedWordVo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseChatListAdapter extends BaseQuickAdapter<DialogueItemCustomVo, BaseViewHolder> {

    /**
     * Actors that convert searches by label to find each line's avatar URL. They come from the
     * constructor or from setmRoleList.
     */
    private List<ActorCustomVo> mRoleList;

    public List<ActorCustomVo> getmRoleList() {
        return mRoleList;
    }

    public void setmRoleList(List<ActorCustomVo> mRoleList) {
        this.mRoleList = mRoleList;
    }

    public CourseChatListAdapter(List<DialogueItemCustomVo> data, List<ActorCustomVo> actorCustomVos) {
        super(R.layout.item_course_chat_list, data);
        mRoleList = actorCustomVos;
    }

    @Override
    protected void convert(BaseViewHolder helper, DialogueItemCustomVo item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView iv_head = helper.getView(R.id.iv_head);

        List<DisplayedWordVo> displayText = item.getDisplayText();

        // A null displayText clears tv_content, so a reused row does not keep the text it last
        // showed.
        if (displayText != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < displayText.size(); i++) {
                DisplayedWordVo displayedWordInfo = displayText.get(i);
                // Each word gets a trailing space, so the words "How" and "are" give "How are "
                // with a space at the end.
                stringBuffer.append(displayedWordInfo.getWord() + " ");
            }
            tv_content.setText(stringBuffer.toString());
        } else {
            tv_content.setText("");
        }
        ImageView headView = helper.getView(R.id.iv_head);

        String roleUrl = "";
        // When several actors share the line's label, the loop keeps going and the last match's
        // URL wins. With no match, roleUrl stays empty and Glide is given the empty string.
        if (mRoleList.size()>0){
            for (ActorCustomVo userRole : mRoleList) {
                if (item.getActor().equals(userRole.getLabel())) {
                    roleUrl = userRole.getActorUrl();
                }
            }
        }

        Glide.with(mContext).load(roleUrl).into(headView);

        // Selection is set on both the head and the text views. The else branch resets it, so a
        // reused row does not keep the previous line's state.
        if (item.isSelectItem()) {

            helper.getView(R.id.iv_head_bg).setVisibility(View.GONE);

            iv_head.setSelected(true);
            tv_content.setSelected(true);

        } else {

            iv_head.setSelected(false);
            tv_content.setSelected(false);

            helper.getView(R.id.iv_head_bg).setVisibility(View.VISIBLE);
        }
    }

    public interface BlankRecyclerViewListener {
        void onBlankClick(int position);
    }

    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener mBlankRecyclerViewListener) {
        this.mBlankRecyclerViewListener = mBlankRecyclerViewListener;
    }
}
