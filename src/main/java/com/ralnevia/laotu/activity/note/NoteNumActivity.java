/*
 * Shows one note section's title, earned and target points, a progress bar, a finished marker and
 * a vertical list of its drills, all read from the NoteSectionVo passed in the "baseSectionBean"
 * extra. initView fills the header from that object, falling back to zero points and a maximum of
 * 100 when the object or a field is null, then copies the section's items into mList, which the
 * adapter built in initRecyclerView reads. Tapping a row ends the activity with result code 200
 * and the row position as "index"; the back button only finishes. The view fields are filled by
 * NoteNumActivity_ViewBinding.
 */
package com.ralnevia.laotu.activity.note;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.swagger.codegen.dto.NoteDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.NoteSectionVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NoteNumActivity extends MyBaseActivity {
    RecyclerView contents_rv;
    TextView contents_title_tv;
    TextView user_point_tv;
    ImageView finish_question_iv;
    ProgressBar point_progress_bar;
    TextView target_point_tv;
    /**
     * Backing list handed to the adapter; it is filled before initRecyclerView runs, so the first
     * layout already shows every drill.
     */
    private List<NoteDrillVo> mList = new ArrayList<>();
    private BaseQuickAdapter<NoteDrillVo, BaseViewHolder> mAdapter;
    private NoteSectionVo baseSectionBean;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_note_num);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getDataFromLocal() {

    }

    @Override
    protected void initView() {
        // May be null when the caller passes no section, and each branch below handles that case.
        baseSectionBean = (NoteSectionVo) getIntent().getSerializableExtra("baseSectionBean");
        if (baseSectionBean != null) {
            contents_title_tv.setText(baseSectionBean.getName());
            if (baseSectionBean.getUserPoint() != null) {
                user_point_tv.setText("本节已获得积分" + baseSectionBean.getUserPoint());
            } else {
                user_point_tv.setText("本节已获得积分" + 0);
            }
            if (baseSectionBean.getTargetPoint() != null) {
                target_point_tv.setText("达标共需要" + baseSectionBean.getTargetPoint() + "积分");
            } else {
                target_point_tv.setText("达标共需要" + 0 + "积分");
            }
            // The bar's maximum is the target points and its progress is the earned points, so a
            // target of 50 with 20 earned draws the bar 40% full; without a target the maximum
            // falls back to 100.
            if (baseSectionBean.getTargetPoint() != null) {
                point_progress_bar.setMax(baseSectionBean.getTargetPoint().intValue());
            } else {
                point_progress_bar.setMax(100);
            }
            if (baseSectionBean.getUserPoint() != null) {
                point_progress_bar.setProgress(baseSectionBean.getUserPoint().intValue());
            } else {
                point_progress_bar.setProgress(0);
            }
            // The finished marker shows only for Boolean.TRUE; false and null both hide it.
            if (baseSectionBean.getFinished() != null) {
                if (baseSectionBean.getFinished()) {
                    finish_question_iv.setVisibility(View.VISIBLE);
                } else {
                    finish_question_iv.setVisibility(View.GONE);
                }
            }else {
                finish_question_iv.setVisibility(View.GONE);
            }
        } else {
            user_point_tv.setText("本节已获得积分" + 0);
            target_point_tv.setText("达标共需要" + 0 + "积分");
            point_progress_bar.setMax(100);
            point_progress_bar.setProgress(0);
            finish_question_iv.setVisibility(View.GONE);
        }
        if (baseSectionBean != null) {
            mList.addAll(baseSectionBean.getItems());
        }
        // Runs after mList is filled, so the new adapter needs no refresh call.
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contents_rv.setLayoutManager(linearLayoutManager);
        mAdapter = new BaseQuickAdapter<NoteDrillVo, BaseViewHolder>(R.layout.item_contents, mList) {
            @Override
            protected void convert(BaseViewHolder helper, NoteDrillVo item) {
                LinearLayout score_ll = helper.getView(R.id.score_ll);
                LinearLayout item_contents_ll = helper.getView(R.id.item_contents_ll);
                // The score area of the shared row layout is hidden for every drill here.
                score_ll.setVisibility(View.GONE);
                helper.setText(R.id.item_contents_name_tv, item.getTitle());
                helper.addOnClickListener(R.id.item_contents_ll);
                item_contents_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent();
                        // getAdapterPosition is read at click time rather than at bind time, so it
                        // gives the row's current position, which is the drill's index in mList
                        // and in the section's items.
                        intent.putExtra("index",helper.getAdapterPosition());
                        setResult(200,intent);
                        finish();
                    }
                });
            }
        };
        contents_rv.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
        }
    }
}
