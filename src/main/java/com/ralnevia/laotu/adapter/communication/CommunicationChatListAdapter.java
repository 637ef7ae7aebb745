/*
 * Binds each dialogue line to a row with the speaker's avatar and a play indicator. The row's
 * selection, play and recording flags switch between an animated playing icon, a static play
 * button and a selection background. The avatar URL is looked up by matching the line's actor
 * against the role list, which must be set with setmRoleList before binding. Selected rows hide
 * the avatar's background and mark the avatar as selected.
 */
package com.ralnevia.laotu.adapter.communication;

import android.view.View;
import android.widget.ImageView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.entity.dialogue.CommunicationDialogueItemCustomVo;
import com.ralnevia.laotu.swagger.codegen.dto.ActorVo;
import com.ralnevia.laotu.view.VoisePlayingIcon;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommunicationChatListAdapter extends BaseQuickAdapter<CommunicationDialogueItemCustomVo, BaseViewHolder> {

    private BlankRecyclerViewListener mBlankRecyclerViewListener;
    /**
     * Must be non-null before the first bind, because convert calls size() on it.
     */
    private List<ActorVo> mRoleList;

    public List<ActorVo> getmRoleList() {
        return mRoleList;
    }

    public void setmRoleList(List<ActorVo> mRoleList) {
        this.mRoleList = mRoleList;
    }
    public   CommunicationChatListAdapter(List<CommunicationDialogueItemCustomVo> data) {
        super(R.layout.item_communication_chat_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final CommunicationDialogueItemCustomVo item) {
        // While this holder is non-recyclable, the RecyclerView does not reuse it for another row,
        // so a running playing animation stays with its own line.
        helper.setIsRecyclable(false);//防止图标无效
        ImageView iv_head = helper.getView(R.id.iv_head);
        VoisePlayingIcon vp_ss = helper.getView(R.id.vp_ss);
        ImageView iv_player = helper.getView(R.id.iv_player);
        ImageView iv_select_bg = helper.getView(R.id.iv_select_bg);
        // The selection background is hidden first and shown again only in the last branch.
        iv_select_bg.setVisibility(View.GONE);
        if (item.isSelectItem() && item.isShowPlayView() && !item.isRecording()) {
            iv_player.setVisibility(View.GONE);
            vp_ss.setVisibility(View.VISIBLE);
            vp_ss.start();
        } else if (item.isSelectItem() && item.isRecording() || item.isShowPlayView()) {
            iv_player.setVisibility(View.VISIBLE);
            vp_ss.setVisibility(View.GONE);
            vp_ss.stop();
        } else {
            iv_select_bg.setVisibility(View.VISIBLE);
        }

        // When several roles share the label, the last match wins. When none match, the empty URL
        // is passed to Glide unchanged.
        String roleUrl = "";
        if (mRoleList.size() > 0) {
            for (ActorVo userRole : mRoleList) {
                if (item.getActor().equals(userRole.getLabel())) {
                    roleUrl = userRole.getActorUrl();
                }
            }
        }
        Glide.with(mContext).load(roleUrl).into(iv_head);


        if (item.isSelectItem()) {
            helper.getView(R.id.iv_head_bg).setVisibility(View.GONE);
            iv_head.setSelected(true);
        }else {
            iv_head.setSelected(false);
            helper.getView(R.id.iv_head_bg).setVisibility(View.VISIBLE);
        }
    }

    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener mBlankRecyclerViewListener) {
        this.mBlankRecyclerViewListener = mBlankRecyclerViewListener;
    }

    /**
     * Both callbacks take the row position. soundRecording also carries a recording state value.
     */
    public interface BlankRecyclerViewListener{
        void player(int position);

        void soundRecording(int position,int recordingState);
    }
}
