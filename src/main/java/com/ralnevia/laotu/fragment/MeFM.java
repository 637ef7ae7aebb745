/*
 * Shows the "me" page. It fills the user name and avatar from the stored login info and routes
 * taps on its rows. Logout is handed to the hosting MainHomeActivity, and feedback and account
 * settings each open their own activity. The remaining rows only show a toast.
 */
package com.ralnevia.laotu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.MainHomeActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.activity.setting.ChangePasswordActivity;
import com.ralnevia.laotu.base.MyBaseFragment;
import com.ralnevia.laotu.utils.LoginUserInfoUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melmemex.all.baselib.customView.CircleImageView;

import butterknife.BindView;
import butterknife.OnClick;

public class MeFM extends MyBaseFragment {


    @Override
    protected void initView() {


    }

    @Override
    protected View setMyContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_me_fm,container,false);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void getDataFromLocal() {
        // When the stored login info is null, nothing is filled, and the views keep their layout
        // defaults.
        if (LoginUserInfoUtil.getLoginUserInfoBean() != null) {
            mine_user_name_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getName());
            // The same mipmap shows while the avatar loads and when the load fails.
            Glide.with(this).load(LoginUserInfoUtil.getLoginUserInfoBean().getAvatarUrl())
                    .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.touxiang).error(R.mipmap.touxiang))
                    .into(mine_avatar_iv);
        }
    }

    @BindView(R.id.mine_logout_tv)
    TextView mine_logout_tv;
    @BindView(R.id.tv_feedback)
    TextView tv_feedback;
    @BindView(R.id.tv_setting_account)
    TextView tv_setting_account;
    @BindView(R.id.test100Item)
    TextView test100Item;
    @BindView(R.id.sijiItem)
    TextView sijiItem;
    @BindView(R.id.mine_user_name_tv)
    TextView mine_user_name_tv;
    @BindView(R.id.mine_avatar_iv)
    CircleImageView mine_avatar_iv;

    @OnClick({R.id.mine_logout_tv, R.id.tv_feedback, R.id.tv_setting_account,
            R.id.sijiItem, R.id.test100Item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_logout_tv:
                ((MainHomeActivity) context).showLogoutDialog();
                break;
            case R.id.tv_feedback: {
                startActivity(new Intent(context, FeedBackActivity.class));
            }
            break;
            case R.id.tv_setting_account:
                startActivity(new Intent(context, ChangePasswordActivity.class));
                break;
            // These rows share the default branch, so tapping them only shows a "content being
            // completed" toast.
            case R.id.sijiItem:
            case R.id.test100Item:
            default:
                toast("内容完善中");
                break;
        }
    }
}
