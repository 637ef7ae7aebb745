/*
 * Shows a screen with a vertical list of three numbered entries, each given a random value from 0
 * to 4. The screen's title depends on the "type" intent extra. The commit button and the point
 * total shown depend on what the adapter reports for that list. enterType is read in
 * getDataFromLocal and only read again in initView, so it must be set before the title is chosen.
 * initData then attaches handlers to the back and commit buttons, and both of them close the
 * screen.
 */
package com.ralnevia.laotu.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.CollateralAdapter;
import com.ralnevia.laotu.adapter.CollateralEntity;
import com.ralnevia.laotu.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CollateralReadingHistoryActivity extends MyBaseActivity {

    private ImageView ivCommit;
    private RecyclerView ryHistory;
    private TextView tvHistoryTip;

    private CollateralAdapter collateralAdapter;

    /**
     * Defaults to 0 until getDataFromLocal runs, and 0 falls into the third title.
     */
    private int enterType;//1 朗读  3 Note  其他 补充阅读

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_collateral_reading_history);
    }

    @Override
    protected void getDataFromLocal() {
        // A missing "type" extra gives 1, which selects the first title.
        enterType = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        // The ternary sends 3 to the second title, so the check below must come after it to
        // overwrite that text with "Note".
        tvTitle.setText(enterType == 1 ? "朗读" : "补充阅读");
        if (enterType == 3) {
            tvTitle.setText("Note");
        }
        ivCommit = findViewById(R.id.iv_commit);
        ryHistory = findViewById(R.id.ry_history);
        tvHistoryTip = findViewById(R.id.tv_history_tip);
        ryHistory.setLayoutManager(new LinearLayoutManager(this));
        List<CollateralEntity> entities = new ArrayList<>();
        Random random = new Random();
        // nextInt(5) returns a value from 0 to 4 inclusive, so each entry's value differs from one
        // launch to the next.
        entities.add(new CollateralEntity("1.", random.nextInt(5)));
        entities.add(new CollateralEntity("2.", random.nextInt(5)));
        entities.add(new CollateralEntity("3.", random.nextInt(5)));
        collateralAdapter = new CollateralAdapter(entities);
        ryHistory.setAdapter(collateralAdapter);
        // The adapter decides from the entries passed to it whether committing is allowed, and
        // GONE also removes the button from the layout.
        ivCommit.setVisibility(collateralAdapter.isCanCommit() ? View.VISIBLE : View.GONE);
        // The total is inserted with %s, so it is shown in its string form, whatever its numeric
        // type.
        tvHistoryTip.setText(String.format("本节已获得积分%s", collateralAdapter.getTotalPoint()));
    }

    @Override
    protected void initData() {
        // ivCommit must already have been assigned by initView, otherwise setOnClickListener below
        // throws a NullPointerException.
        initListener();
    }

    private void initListener() {
        findViewById(R.id.img_back).setOnClickListener(view -> {
            finish();
        });
        ivCommit.setOnClickListener(view -> {
            Toast.makeText(this, "提交成功!", Toast.LENGTH_SHORT).show();
            finish();
        });
    }

    @Override
    public void onClick(View view) {

    }
}
