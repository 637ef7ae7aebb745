/*
 * Cancelable dialog that lists CommunicationDialogueVo entries in a vertical RecyclerView.
 * show(list) copies the entries, shows the dialog, and then attaches a new RoleListAdapter with a
 * click handler. Tapping an item passes that entry to the listener and closes the dialog. Back and
 * outside taps close it without a choice.
 */
package com.ralnevia.laotu.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.dialogue.RoleListAdapter;
import com.ralnevia.laotu.swagger.codegen.dto.CommunicationDialogueVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogRoleList {

    private Context context;
    private Dialog dialog;
    private RecyclerView recycle_view;
    private OnClickListener listener;

    private RoleListAdapter mAdapter;
    /**
     * Owned by this dialog. show() refills it from the caller's list each time, and item clicks
     * index into it.
     */
    private List<CommunicationDialogueVo> mList = new ArrayList<>();

    public DialogRoleList(Context context, OnClickListener listener) {
        this.context = context;
        this.listener = listener;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_role_list, null);

        dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        recycle_view = view.findViewById(R.id.recycle_view);

    }

    public void show(List<CommunicationDialogueVo> list) {
        // The caller's entries are copied in, so later changes to the caller's list do not reach
        // this list.
        mList.clear();
        mList.addAll(list);
        try {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
        }

        // A new adapter is built on each show, so items from an earlier call are not kept in the
        // adapter.
        mAdapter = new RoleListAdapter(mList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recycle_view.setLayoutManager(linearLayoutManager);
        // setHasFixedSize tells the RecyclerView that item changes do not alter its own size.
        recycle_view.setHasFixedSize(true);
        recycle_view.setNestedScrollingEnabled(false);
        recycle_view.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener, a tap does nothing and the dialog stays open.
                if (listener != null) {
                    // position indexes mList, the same list given to the adapter. For example, a
                    // tap on the third row passes mList.get(2).
                    listener.onClick(mList.get(position));
                    dismiss();
                }
            }
        });

    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnClickListener {
        void onClick(CommunicationDialogueVo dialogueVo);
    }


}
