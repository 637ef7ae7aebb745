/*
 * Binds each dialogue line of a recording screen to a row whose look depends on whether the line's
 * actor is one of the user's roles. User-role lines hide their text and show a play area. In that
 * area, the selected line with showPlayView set runs the VoisePlayingIcon animation, and the
 * others show the static play image. Other lines show their text. Both lists, mUserRoleList for
 * roles and actorList for avatars, are matched on the actor label.
 */
package com.ralnevia.laotu.adapter.dialogue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.entity.dialogue.ActorCustomVo;
import com.ralnevia.laotu.entity.dialogue.DialogueItemCustomVo;
import com.ralnevia.laotu.swagger.codegen.dto.ActorVo;
import com.ralnevia.laotu.swagger.codegen.dto.DisplayedWordVo;
import com.ralnevia.laotu.view.VoisePlayingIcon;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseRecordingChatListNewAdapter extends BaseQuickAdapter<DialogueItemCustomVo, BaseViewHolder> {

    /**
     * Roles the user plays. A line whose actor equals one of these labels gets the play area
     * instead of its text.
     */
    private List<ActorCustomVo> mUserRoleList;

    public List<ActorCustomVo> getmUserRoleList() {
        return mUserRoleList;
    }

    public void setmUserRoleList(List<ActorCustomVo> mUserRoleList) {
        this.mUserRoleList = mUserRoleList;
    }

    /**
     * convert loops over both mUserRoleList and actorList. With this constructor, setmUserRoleList
     * and setActorList must be called before rows bind.
     */
    public CourseRecordingChatListNewAdapter(List<DialogueItemCustomVo> data ) {
        super(R.layout.item_course_recording_chat_list, data);
    }

    private List<ActorVo> actorList;

    public List<ActorVo> getActorList() {
        return actorList;
    }

    public void setActorList(List<ActorVo> actorList) {
        this.actorList = actorList;
    }

    public CourseRecordingChatListNewAdapter(List<DialogueItemCustomVo> data, List<ActorVo> acList,
                                             List<ActorCustomVo> mRoleList) {
        super(R.layout.item_course_recording_chat_list, data);
        actorList = acList;
        mUserRoleList = mRoleList;
    }

    @Override
    protected void convert(BaseViewHolder helper, DialogueItemCustomVo item) {
        // The holder is excluded from recycling, so its views are not reused for other positions.
        helper.setIsRecyclable(false);

        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView iv_head = helper.getView(R.id.iv_head);
        LinearLayout lly_player_loading = helper.getView(R.id.lly_player_loading);
        VoisePlayingIcon vp_ss = helper.getView(R.id.vp_ss);
        ImageView iv_player = helper.getView(R.id.iv_player);
        ImageView iv_select_bg = helper.getView(R.id.iv_select_bg);

        boolean isShow = false;

        // isShow becomes true on any label match.
        for (ActorCustomVo userRole : mUserRoleList) {
            if (item.getActor().equals(userRole.getLabel())) {
                isShow = true;
            }
        }

        if (isShow) {
            lly_player_loading.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);

            // The animation runs only when the line is both selected and flagged to show playback.
            // In every other user-role case, stop() is called so a rebound row stops animating.
            if (item.isSelectItem() && item.isShowPlayView()) {
                iv_player.setVisibility(View.GONE);
                vp_ss.setVisibility(View.VISIBLE);
                vp_ss.start();
            } else {
                iv_player.setVisibility(View.VISIBLE);
                vp_ss.setVisibility(View.GONE);
                vp_ss.stop();
            }
        } else {
            // For lines of other actors, the play area is hidden and vp_ss is left as it was.
            lly_player_loading.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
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
        // The avatar lookup is separate from the role check. The last matching actor in actorList
        // supplies the URL, and with no match an empty string is loaded.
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

            // The selected row hides both the head background and iv_select_bg. Unselected rows
            // show both.
            iv_select_bg.setVisibility(View.GONE);

        } else {

            iv_head.setSelected(false);
            tv_content.setSelected(false);

            helper.getView(R.id.iv_head_bg).setVisibility(View.VISIBLE);
            iv_select_bg.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Listener type with a playback method and a recording method, each keyed by position. The
     * adapter stores it through the accessors below.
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
