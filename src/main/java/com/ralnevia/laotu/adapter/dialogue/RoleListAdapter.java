/*
 * Binds each communication dialogue to a row whose tv_content reads 扮演, then the item's actor
 * label, then 角色, meaning "play the role of" that actor.
 */
package com.ralnevia.laotu.adapter.dialogue;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.CommunicationDialogueVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RoleListAdapter extends BaseQuickAdapter<CommunicationDialogueVo, BaseViewHolder> {

    public RoleListAdapter(List<CommunicationDialogueVo> data) {
        super(R.layout.item_role_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunicationDialogueVo item) {
        helper.setText(R.id.tv_content,"扮演"+item.getActorLabel()+"角色");
    }
}
