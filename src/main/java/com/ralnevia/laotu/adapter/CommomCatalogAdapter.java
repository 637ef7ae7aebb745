/*
 * Renders a catalogue of drills of many generated types, either as a vertical list or as a
 * numbered grid. Each bind first takes the title, score level and the user's latest score from
 * whichever drill type the item is. It then styles the row from those three values. A missing
 * latest score marks the drill as not yet attempted, and a flag given at construction decides
 * whether attempted drills show the score number or a fixed submitted label. The layout mode is
 * set by which constructor is used and does not change afterwards.
 */
package com.ralnevia.laotu.adapter;

import android.view.View;
import android.widget.TextView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.ChoiceQuestionDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ClozeDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.CommunicationDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.CompletionDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.DialogueDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningChoiceDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningEssayDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.MatchDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.OralReadingDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadbackDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingEssayDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.SequencingDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.TranslationDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.WordPhraseDrillVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommomCatalogAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * 1 selects the list row layout and 2 the grid cell layout; convert branches on this value,
     * and each branch looks up its own set of view ids.
     */
    private int layout_model = 1;
    /**
     * When false, attempted drills show a fixed submitted label instead of their score number.
     */
    private boolean score_display = true;

    /**
     * List constructor: rows use the item_contents layout with a title, a score area and a circle
     * marker.
     */
    public CommomCatalogAdapter(List<T> data, boolean display_score) {
        super(R.layout.item_contents, data);
        layout_model = 1;
        this.score_display = display_score;

    }

    /**
     * The int parameter's value is never read; choosing this overload is what selects the grid
     * layout.
     */
    public CommomCatalogAdapter(List<T> data, int gride_model, boolean display_score) {
        super(R.layout.item_content_grid, data);
        layout_model = 2;
        this.score_display = display_score;
    }

    /**
     * Called for each row as it is bound. The result depends only on the item, the adapter
     * position in grid mode, and the two fields set at construction.
     */
    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // These defaults remain when the item matches none of the drill types below: no title, no
        // latest score and level 0, so the row is drawn as unattempted.
        Integer score_lv = 0;
        // Stays null unless a matched getter returns a score; null signals an unattempted drill in
        // both layouts.
        Integer personalLastScore = null;
        String title = null;
        // Each drill type is checked and cast separately, and the first matching branch wins. A
        // drill type without its own branch renders as unattempted with no title.
        if (item instanceof ChoiceQuestionDrillVo) {
            score_lv = ((ChoiceQuestionDrillVo) item).getScoreLevel();
            personalLastScore = ((ChoiceQuestionDrillVo) item).getPersonalLatestScore();
            title = ((ChoiceQuestionDrillVo) item).getTitle();
        } else if (item instanceof ReadbackDrillVo) {
            score_lv = ((ReadbackDrillVo) item).getScoreLevel();
            personalLastScore = ((ReadbackDrillVo) item).getPersonalLatestScore();
            title = ((ReadbackDrillVo) item).getTitle();
        } else if (item instanceof OralReadingDrillVo) {
            score_lv = ((OralReadingDrillVo) item).getScoreLevel();
            personalLastScore = ((OralReadingDrillVo) item).getPersonalLatestScore();
            title = ((OralReadingDrillVo) item).getTitle();
        } else if (item instanceof ReadingDrillVo) {
            score_lv = ((ReadingDrillVo) item).getScoreLevel();
            personalLastScore = ((ReadingDrillVo) item).getPersonalLatestScore();
            title = ((ReadingDrillVo) item).getTitle();
        } else if (item instanceof WordPhraseDrillVo) {
            score_lv = ((WordPhraseDrillVo) item).getScoreLevel();
            personalLastScore = ((WordPhraseDrillVo) item).getPersonalLatestScore();
            title = ((WordPhraseDrillVo) item).getTitle();
        } else if (item instanceof SequencingDrillVo) {
            score_lv = ((SequencingDrillVo) item).getScoreLevel();
            personalLastScore = ((SequencingDrillVo) item).getPersonalLatestScore();
            title = ((SequencingDrillVo) item).getTitle();
        } else if (item instanceof MatchDrillVo) {
            score_lv = ((MatchDrillVo) item).getScoreLevel();
            personalLastScore = ((MatchDrillVo) item).getPersonalLatestScore();
            title = ((MatchDrillVo) item).getTitle();
        } else if (item instanceof ClozeDrillVo) {
            score_lv = ((ClozeDrillVo) item).getScoreLevel();
            personalLastScore = ((ClozeDrillVo) item).getPersonalLatestScore();
            title = ((ClozeDrillVo) item).getTitle();
        } else if (item instanceof CompletionDrillVo) {
            score_lv = ((CompletionDrillVo) item).getScoreLevel();
            personalLastScore = ((CompletionDrillVo) item).getPersonalLatestScore();
            title = ((CompletionDrillVo) item).getTitle();
        } else if (item instanceof TranslationDrillVo) {
            score_lv = ((TranslationDrillVo) item).getScoreLevel();
            personalLastScore = ((TranslationDrillVo) item).getPersonalLatestScore();
            title = ((TranslationDrillVo) item).getTitle();
        } else if (item instanceof ReadingEssayDrillVo) {
            score_lv = ((ReadingEssayDrillVo) item).getScoreLevel();
            personalLastScore = ((ReadingEssayDrillVo) item).getPersonalLatestScore();
            title = ((ReadingEssayDrillVo) item).getTitle();
        } else if (item instanceof ListeningEssayDrillVo) {
            score_lv = ((ListeningEssayDrillVo) item).getScoreLevel();
            personalLastScore = ((ListeningEssayDrillVo) item).getPersonalLatestScore();
            title = ((ListeningEssayDrillVo) item).getTitle();
        } else if (item instanceof ListeningChoiceDrillVo) {
            score_lv = ((ListeningChoiceDrillVo) item).getScoreLevel();
            personalLastScore = ((ListeningChoiceDrillVo) item).getPersonalLatestScore();
            title = ((ListeningChoiceDrillVo) item).getTitle();
        } else if (item instanceof CommunicationDrillVo) {
            score_lv = ((CommunicationDrillVo) item).getScoreLevel();
            personalLastScore = ((CommunicationDrillVo) item).getPersonalLatestScore();
            title = ((CommunicationDrillVo) item).getTitle();
        } else if (item instanceof ReadingChoiceDrillVo) {
            score_lv = ((ReadingChoiceDrillVo) item).getScoreLevel();
            personalLastScore = ((ReadingChoiceDrillVo) item).getPersonalLatestScore();
            title = ((ReadingChoiceDrillVo) item).getTitle();
        } else if (item instanceof DialogueDrillVo) {
            score_lv = ((DialogueDrillVo) item).getScoreLevel();
            personalLastScore = ((DialogueDrillVo) item).getPersonalLatestScore();
            title = ((DialogueDrillVo) item).getTitle();
        }

        if (layout_model == 1) {
            // Clicks on the whole row are forwarded to the owner's child-click listener, which
            // tells rows apart by position.
            helper.addOnClickListener(R.id.item_contents_ll);
            helper.setText(R.id.item_contents_name_tv, title);
            // A null latest score means the drill was never submitted, so the row gets a hollow
            // circle and the score area is hidden.
            if (personalLastScore == null) {
                helper.getView(R.id.circle_view).setBackgroundResource(R.drawable.cricle_hollow_44d7b6_shape);
                helper.getView(R.id.score_ll).setVisibility(View.GONE);
            } else {
                if (score_display) {
                    // The score gets the points suffix; for example, 85 is shown as 85分.
                    helper.setText(R.id.item_contents_score_tv, personalLastScore + "分");
                } else {
                    helper.setText(R.id.item_contents_score_tv, "已提交");
                }
                // Attempted drills get a solid circle and a visible score area. Both branches set
                // visibility explicitly because a recycled view keeps the previous row's state.
                helper.getView(R.id.circle_view).setBackgroundResource(R.drawable.cricle_solid_44d7b6_shape);
                helper.getView(R.id.score_ll).setVisibility(View.VISIBLE);
            }
        } else {
            // Grid mode: the cell shows its 1-based position instead of the drill title.
            helper.addOnClickListener(R.id.item_contents_ll_grid);
            // Adapter position 0 shows "1" and position 4 shows "5".
            helper.setText(R.id.item_contents_name_tv_grid, "" + (helper.getAdapterPosition() + 1));
            if (personalLastScore == null) {
                // Unattempted cells use the lowest level background and hide the score text.
                helper.getView(R.id.item_contents_ll_grid).setBackgroundResource(R.drawable.catalogue_lv1);
                helper.getView(R.id.item_contents_score_tv_grid).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.item_contents_score_tv_grid).setVisibility(View.VISIBLE);
                if (score_display) {
                    helper.setText(R.id.item_contents_score_tv_grid, personalLastScore + "分");
                } else {
                    helper.setText(R.id.item_contents_score_tv_grid, "已提交");
                }
                // Switching on a null Integer throws when it is unboxed, so a null level is
                // treated as 0.
                if (score_lv == null) {
                    score_lv = 0;
                }
                // Levels 0 to 3 map to backgrounds catalogue_lv1 to catalogue_lv4, each with its
                // own ARGB text color. Level 0 and any value outside 0 to 3 share the lowest
                // style, so a level of 7 renders like 0.
                switch (score_lv) {
                    case 0:
                        helper.getView(R.id.item_contents_ll_grid).setBackgroundResource(R.drawable.catalogue_lv1);
                        ((TextView) helper.getView(R.id.item_contents_score_tv_grid)).setTextColor(0xff929292);
                        break;
                    case 1:
                        helper.getView(R.id.item_contents_ll_grid).setBackgroundResource(R.drawable.catalogue_lv2);
                        ((TextView) helper.getView(R.id.item_contents_score_tv_grid)).setTextColor(0xfffa6060);
                        break;
                    case 2:
                        helper.getView(R.id.item_contents_ll_grid).setBackgroundResource(R.drawable.catalogue_lv3);
                        ((TextView) helper.getView(R.id.item_contents_score_tv_grid)).setTextColor(0xfff5e462);
                        break;
                    case 3:
                        helper.getView(R.id.item_contents_ll_grid).setBackgroundResource(R.drawable.catalogue_lv4);
                        ((TextView) helper.getView(R.id.item_contents_score_tv_grid)).setTextColor(0xff44d7b6);
                        break;
                    default:
                        helper.getView(R.id.item_contents_ll_grid).setBackgroundResource(R.drawable.catalogue_lv1);
                        ((TextView) helper.getView(R.id.item_contents_score_tv_grid)).setTextColor(0xff929292);
                        break;

                }
            }
        }

    }


}
