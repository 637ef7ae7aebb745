/*
 * Fragment shown inside MainHomeActivity that displays the user's study statistics, a banner of
 * daily words and sentences, and two course lists, and sends header taps to other screens.
 * getDataFromLocal builds two RecyclerView adapters over the shared courseMines list. initView
 * wires the clicks, then calls current() to check the signed-in account and portal() to fetch the
 * page data. portal()'s success callback refills dailyWordSentence and courseMines in place,
 * rebuilds the banner pager and fills the statistics panel through setStatisticsData. The
 * snake_case view fields come from TopCourseFM_ViewBinding, the m-prefixed ones from findViewById,
 * and onClick handles both sets.
 */
package com.ralnevia.laotu.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnevia.laotu.AllCourseActivity;
import com.ralnevia.laotu.CourseDetailsActivity;
import com.ralnevia.laotu.CreditsActivity;
import com.ralnevia.laotu.FaceCollectActivity;
import com.ralnevia.laotu.MainHomeActivity;
import com.ralnevia.laotu.MessageActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.RankingActivity;
import com.ralnevia.laotu.SearchImportActivity;
import com.ralnevia.laotu.activities.CollectDetailsActivity;
import com.ralnevia.laotu.activity.DailySentenceActivity;
import com.ralnevia.laotu.adapter.HomeMyCourseAdapter;
import com.ralnevia.laotu.adapter.top.HomeRecommandCourseAdapter;
import com.ralnevia.laotu.base.MyBaseFragment;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.CourseApi;
import com.ralnevia.laotu.swagger.codegen.api.UserApi;
import com.ralnevia.laotu.swagger.codegen.dto.CourseMineVo;
import com.ralnevia.laotu.swagger.codegen.dto.DailyWordSentenceVo;
import com.ralnevia.laotu.swagger.codegen.dto.LoginSuccessVo;
import com.ralnevia.laotu.swagger.codegen.dto.PortalPageDataVo;
import com.ralnevia.laotu.utils.CheckUpdate;
import com.ralnevia.laotu.utils.LoginUserInfoUtil;
import com.ralnevia.laotu.utils.TimeUtils;
import com.ralnevia.laotu.view.CircleProgressView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmemex.all.baselib.customView.CircleImageView;
import com.znq.zbarcode.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.PagerContainer;

import okhttp3.Headers;

/**
 * Several handlers cast context to MainHomeActivity, so the fragment only works while attached to
 * that activity.
 */
public class TopCourseFM extends MyBaseFragment implements View.OnClickListener{

    //顶部布局
    RelativeLayout word_search_tv;
    /**
     * These package-private view fields, down to all_class_ll, are assigned by
     * TopCourseFM_ViewBinding and set back to null by its unbind().
     */
    CircleImageView mine_iv;
    ImageView scanning_iv;

    //学习统计
    CircleProgressView home_cpv;
    LinearLayout home_study_statistics_ll;
    TextView home_term_point_tv;
    TextView home_target_point_tv;
    TextView home_last_point_tv;
    TextView home_company_ranking_tv;
    TextView home_org_ranking_tv;
    TextView home_study_statistics_none_tv;

    //课程
    PagerContainer home_banner_pc;
    RecyclerView home_my_course_rv;
    RecyclerView home_all_course_rv;
    TextView home_my_course_none_tv;
    TextView all_class_ll;

    private Context mContext;
    private HomeRecommandCourseAdapter recommandCourseAdapter;
    private HomeMyCourseAdapter myCourseAdapter;

    private OnFragmentInteractionListener mListener;
    private final int REQUEST_CODE = 804;
    /**
     * Request code for the scanner launch in onClick.
     */
    private int QR_CODE=1;

    /**
     * Last successful portal response; setStatisticsData reads it, so it must be set before that
     * call.
     */
    private PortalPageDataVo portalPageData;
    /**
     * Backing list for MyPagerAdapter; portal() refills it in place, and pages read it by position
     * both when built and when tapped.
     */
    private List<DailyWordSentenceVo> dailyWordSentence = new ArrayList<>();
    /**
     * recommandCourseAdapter and myCourseAdapter are built over this same instance, and click
     * positions index into it.
     * portal() must refill this object, not assign a new list.
     */
    private List<CourseMineVo>  courseMines = new ArrayList<>();

    public TopCourseFM() {
        // Required empty public constructor
    }

    @Override
    protected View setMyContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_top_course_fm, container, false);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void getDataFromLocal() {
        // Both adapters are built over the same courseMines instance, so the vertical list and the
        // three-column grid show the same items. initListener and portal's success callback call
        // methods on these adapters, so this method must have run before them.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        home_my_course_rv.setLayoutManager(linearLayoutManager);
        myCourseAdapter = new HomeMyCourseAdapter(courseMines);
        home_my_course_rv.setAdapter(myCourseAdapter);

        // Three columns per row, so six courses fill two rows.
        GridLayoutManager gridLayoutManager =  new GridLayoutManager(getContext(), 3);
        home_all_course_rv.setLayoutManager(gridLayoutManager);

        recommandCourseAdapter = new HomeRecommandCourseAdapter(courseMines);
        home_all_course_rv.setAdapter(recommandCourseAdapter);


    }

    @Override
    protected void initView() {
        // These four views are looked up here rather than bound, and onClick tells them apart by
        // reference.
        mImgMessage = (ImageView) rootView.findViewById(R.id.img_message);
        mImgMessage.setOnClickListener(this);

        mBtnAddCourse = (Button) rootView.findViewById(R.id.btn_add_course);
        mBtnAddCourse.setOnClickListener(this);

        mLinearCredits = (LinearLayout) rootView.findViewById(R.id.linear_credits);
        mLinearCredits.setOnClickListener(this);

        mLinearRanking = (LinearLayout) rootView.findViewById(R.id.linear_ranking);
        mLinearRanking.setOnClickListener(this);
        //单词查询
        word_search_tv.setOnClickListener(this);
        //点击头像
        mine_iv.setOnClickListener(this);
        //点击扫描
        scanning_iv.setOnClickListener(this);

        // all_class_ll and the three header views above come from the binding; onClick matches
        // them by view id.
        all_class_ll.setOnClickListener(this);
        // current() and portal() are started one after the other without waiting. portal() reads
        // the avatar from whatever user info LoginUserInfoUtil holds when it is called, and
        // current() replaces that info only inside its success callback.
        current();
        portal();
        // Registers the grid click handler, which needs recommandCourseAdapter from
        // getDataFromLocal.
        initListener();
        //检查更新
        CheckUpdate.getInstance().check(((MainHomeActivity)context));
    }

    /**
     * Fetches the signed-in user and checks it in order: a null response logs out, a missing phone
     * number shows a toast and opens the settings view, and an authenticate value of 0 opens face
     * collection. The object is stored through LoginUserInfoUtil before these checks, so it is
     * saved even when the user is redirected.
     */
    private void current(){
        UserApi api = new UserApi();
        api.current(new ApiResponseHandlerImpl<LoginSuccessVo>(getContext(),false) {
            @Override
            public void onSuccess(LoginSuccessVo object) {
                super.onSuccess(object);
                if (object!=null)
                {
                    LoginUserInfoUtil.setLoginUserInfoBean(object);
                    if (object.getPhoneNum() == null)
                    {
                        Toast.makeText(getContext(),"您尚未绑定手机,请绑定后继续学习。", Toast.LENGTH_SHORT).show();
                        ((MainHomeActivity)context).gotoSettingView();
                    }else{
                        int auth = object.getAuthenticate();
                        if (auth == 0)
                        {
                            Toast.makeText(getContext(),"还未采集人脸信息", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(context, FaceCollectActivity.class));
                        }
                    }

                }else{
                    ((MainHomeActivity)context).logout();
                }
            }

            // Failure and finish add nothing beyond the base handler; no retry or screen change
            // happens here.
            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }
    /**
     * Shows the loading view, loads the avatar into mine_iv with the touxiang image as both
     * placeholder and error image, then requests the portal page data. The loading view is hidden
     * on success, failure, finish and cancel, so every exit from the request clears it.
     */
    public void portal(){
        ((MainHomeActivity) context).showLoadingView();
        String iconad = LoginUserInfoUtil.getLoginUserInfoBean().getAvatarUrl();
        Glide.with(context)
                .load(iconad)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.touxiang)
                        .error(R.mipmap.touxiang)
                )
                .into(mine_iv);
        CourseApi api = new CourseApi();
        api.portalPageData(new ApiResponseHandlerImpl<PortalPageDataVo>(getContext(),false) {

            @Override
            public void onSuccess(PortalPageDataVo object) {
                super.onSuccess(object);
                ((MainHomeActivity) context).hiddenLoadingView();
                portalPageData = object;
                //banner
                dailyWordSentence.clear();
                // Refilled in place because MyPagerAdapter reads dailyWordSentence directly;
                // initBanner then attaches a new adapter so the pager picks up the new count.
                dailyWordSentence.addAll(portalPageData.getDailyWordSentence());
                initBanner();
                //我的学习
                courseMines.clear();
                // A null or empty course list shows the none text and hides the list. Both
                // adapters are still notified so they show the cleared list too.
                if ((portalPageData.getMineCourse() != null) && (portalPageData.getMineCourse().size() != 0)){
                    home_my_course_none_tv.setVisibility(View.GONE);
                    home_my_course_rv.setVisibility(View.VISIBLE);
                    courseMines.addAll(portalPageData.getMineCourse());
                    // The adapters share courseMines. Without these calls the list changes but the
                    // rows do not.
                    recommandCourseAdapter.notifyDataSetChanged();
                    myCourseAdapter.notifyDataSetChanged();
                }else{
                    home_my_course_none_tv.setVisibility(View.VISIBLE);
                    home_my_course_rv.setVisibility(View.GONE);
                    recommandCourseAdapter.notifyDataSetChanged();
                    myCourseAdapter.notifyDataSetChanged();
                }
                //统计
                if ( portalPageData.getStudyStatistics() != null){
                    // A null statistics object hides the panel and shows the none text instead;
                    // setStatisticsData reverses both visibilities.
                    setStatisticsData();
                }else{
                    home_study_statistics_ll.setVisibility(View.GONE);
                    home_study_statistics_none_tv.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                ((MainHomeActivity) context).hiddenLoadingView();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                ((MainHomeActivity) context).hiddenLoadingView();

            }

            @Override
            public void onCancel() {
                super.onCancel();
                ((MainHomeActivity) context).hiddenLoadingView();
            }
        });
    }

    /**
     * Each of the five statistics falls back to 0 when null. The progress value is term points as
     * a whole percentage of the target, truncated: term 45 and target 60 give 0.75 × 100 = 75, and
     * 2 of 3 gives 66. A term above the target gives more than 100, for example 90 of 60 gives
     * 150. A target of 0 skips the division and leaves the progress at 0.
     */
    private void setStatisticsData() {
        home_study_statistics_ll.setVisibility(View.VISIBLE);
        home_study_statistics_none_tv.setVisibility(View.GONE);
        Long termp = portalPageData.getStudyStatistics().getTermPoint() == null ?
                0L : portalPageData.getStudyStatistics().getTermPoint();
        Long TargetP = portalPageData.getStudyStatistics().getTargetPoint() == null ?
                0L : portalPageData.getStudyStatistics().getTargetPoint();
        Long LastThirtyD = portalPageData.getStudyStatistics().getLastThirtyDaysPoint()== null ?
                0L : portalPageData.getStudyStatistics().getLastThirtyDaysPoint();
        Integer CompanyRank = portalPageData.getStudyStatistics().getCompanyRanking() == null ?
                0 : portalPageData.getStudyStatistics().getCompanyRanking();
        Integer OrgRank = portalPageData.getStudyStatistics().getOrgRanking() != null ?
                portalPageData.getStudyStatistics().getOrgRanking() : 0;
        int current = 0;
        if (TargetP != 0 && termp != null)
            current = (int)((double)termp / (double) TargetP *100);
        home_cpv.setCurrent(current);
        // Concatenating with an empty string turns the number into its decimal text.
        home_term_point_tv.setText(""+termp);
        home_target_point_tv.setText(""+TargetP);
        home_last_point_tv.setText(""+LastThirtyD);
        home_company_ranking_tv.setText(""+CompanyRank);
        home_org_ranking_tv.setText(OrgRank+"");

    }

    /**
     * Attaches a fresh MyPagerAdapter on every call, so the page count follows the current size of
     * dailyWordSentence. Up to 15 pages on each side of the current one stay attached, and
     * clipping is turned off so neighbouring pages can be drawn beside it. The CoverFlow builder
     * attaches its page effect to this pager with the given scale and zero margin and spacing.
     */
    private void initBanner() {
        final ViewPager viewPager = home_banner_pc.getViewPager();
        viewPager.setAdapter(new MyPagerAdapter());
        //设置多余的两边是否截取
        viewPager.setClipChildren(false);
        viewPager.setOffscreenPageLimit(15);
        //3D动画效果辅助类
        new CoverFlow.Builder()
                .with(viewPager)
                //缩放比例
                .scale(0.1f)
                //左右page边距
                .pagerMargin(0f)
                //左右View尺寸
                .spaceSize(0f)
                .build();
    }

    /**
     * Builds one banner page per dailyWordSentence entry. Pages and their click handlers read the
     * list by position at the moment they run, so after portal() refills it a tap uses the entry
     * now at that position.
     */
    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_banner, null);
            final TextView item_banner_time_tv = (TextView) view.findViewById(R.id.item_banner_time_tv);
            TextView item_banner_sentence_tv = (TextView) view.findViewById(R.id.item_banner_sentence_tv);
            TextView item_banner_word1_tv = (TextView) view.findViewById(R.id.item_banner_word1_tv);
            TextView item_banner_word2_tv = (TextView) view.findViewById(R.id.item_banner_word2_tv);

            // Formatted with the pattern MM-dd: month, then day, two digits each.
            String date = TimeUtils.formatUTCTimeStr(dailyWordSentence.get(position).getDate(), "MM-dd");
            item_banner_time_tv.setText(date);

            // A missing sentence shows 暂无, yet the click still opens DailySentenceActivity,
            // passing the sentence, null in that case, as the WordTranslatedBean extra.
            if(dailyWordSentence.get(position).getSentence() != null)
                item_banner_sentence_tv.setText(dailyWordSentence.get(position).getSentence().getText());
            else
                item_banner_sentence_tv.setText("暂无");
            item_banner_sentence_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DailySentenceActivity.class);
                    intent.putExtra("WordTranslatedBean", dailyWordSentence.get(position).getSentence());
                    startActivity(intent);
                }
            });

           // Words are shown only when at least two exist, and only the first two are used. With
           // zero or one word, both text views keep whatever text the layout gives them.
           if((dailyWordSentence.get(position).getWord() != null) && (dailyWordSentence.get(position).getWord().size() > 1)){
               item_banner_word1_tv.setText(dailyWordSentence.get(position).getWord().get(0).getText());
               item_banner_word2_tv.setText(dailyWordSentence.get(position).getWord().get(1).getText());
           }

            //点击事件
            item_banner_word1_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same at-least-two check guards the tap, so a page without two words
                    // ignores it. The word id is sent as decimal text under "id", with its text
                    // under "title".
                    if (dailyWordSentence.get(position).getWord() == null
                            || dailyWordSentence.get(position).getWord().size() < 2)
                        return;
                    Intent intent = new Intent(context, CollectDetailsActivity.class);
                    intent.putExtra("id", ""
                            + dailyWordSentence.get(position).getWord().get(0).getId().longValue());
                    intent.putExtra("title", dailyWordSentence.get(position).getWord().get(0).getText());
                    startActivity(intent);
                }
            });
            item_banner_word2_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same guard and extras as the first word, using index 1.
                    if (dailyWordSentence.get(position).getWord() == null
                            || dailyWordSentence.get(position).getWord().size() < 2)
                        return;
                    Intent intent = new Intent(context, CollectDetailsActivity.class);
                    intent.putExtra("id", ""
                            + dailyWordSentence.get(position).getWord().get(1).getId().longValue());
                    intent.putExtra("title", dailyWordSentence.get(position).getWord().get(1).getText());
                    startActivity(intent);

                }
            });
            // The page must be added to the container here. isViewFromObject compares the returned
            // object with the view by reference, and destroyItem removes it by that same
            // reference.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // An empty list gives a pager with no pages.
            return dailyWordSentence.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Only taps on child views inside grid items are handled. The position indexes courseMines,
     * which both adapters share, and the course id is sent to CourseDetailsActivity as decimal
     * text under courseId.
     */
    private void initListener() {
        recommandCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(context, CourseDetailsActivity.class)
                .putExtra("courseId", "" + courseMines.get(position).getId().longValue()));
            }
        });
    }

    /**
     * Both dispatch steps run for every tap: the if-chain matches the four views found in initView
     * by reference, then the switch matches the bound views by id.
     */
    @Override
    public void onClick(View v) {
        if (v == mImgMessage){
            startActivity(new Intent(context, MessageActivity.class));
        }else  if (v == mBtnAddCourse){
            startActivity(new Intent(context, AllCourseActivity.class));
        }else if (v == mLinearCredits){
            startActivity(new Intent(context, CreditsActivity.class));
        }else if (v == mLinearRanking){
            startActivity(new Intent(context, RankingActivity.class));
        }

        // The scanner is started for a result with QR_CODE as the request code; the avatar tap is
        // handed to MainHomeActivity.selectMe.
        switch (v.getId()) {
            case R.id.all_class_ll:
                startActivity(new Intent(context, AllCourseActivity.class));
                break;
            case R.id.word_search_tv:
                startActivity(new Intent(context, SearchImportActivity.class));
                break;
            case R.id.mine_iv:
                ((MainHomeActivity)context).selectMe();
                break;
            case R.id.scanning_iv:
                Intent intent = new Intent(context, CaptureActivity.class);
                startActivityForResult(intent, QR_CODE);
                break;

        }
    }

    /**
     * Found with findViewById in initView rather than by the binding, so TopCourseFM_ViewBinding's
     * unbind leaves them set.
     */
    private ImageView mImgMessage;
    private LinearLayout mLinearCredits;
    private LinearLayout mLinearRanking;
    private Button mBtnAddCourse;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
