/*
 * Registers a new account from a phone number and SMS code passed in through the launching Intent,
 * plus a name, a major and a company, organisation and job grade picked on screen. Taps on the
 * bound views reach onClick, which finishes the screen, submits, or sets showModel and opens one
 * shared OptionsPickerView through showList. The picker's selection callback writes majorId or
 * currentCompany, currentOrg and currentJob, which registerAction then validates and copies into a
 * MobileRegisterForm. On a successful reply the token is stored and the next screen is chosen from
 * the returned authentication status. The password rows appear only once the optional code field
 * is left holding text.
 */
package com.ralnevia.laotu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.UserApi;
import com.ralnevia.laotu.swagger.codegen.dto.BasicDataVo;
import com.ralnevia.laotu.swagger.codegen.dto.CompanySummaryVo;
import com.ralnevia.laotu.swagger.codegen.dto.IdNameVo;
import com.ralnevia.laotu.swagger.codegen.dto.LoginSuccessVo;
import com.ralnevia.laotu.swagger.codegen.dto.MobileRegisterForm;
import com.ralnevia.laotu.utils.LoginUserInfoUtil;
import com.ralnevia.laotu.utils.SystemUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;

import okhttp3.Headers;

/**
 * 注册
 */
public class RegisterActivity extends MyBaseActivity {
    /**
     * View fields are assigned by RegisterActivity_ViewBinding from activity_register and set to
     * null by its unbind, so they are usable only while bound.
     */
    ImageView img_back;
    EditText change_password_name_tv;
    EditText change_password_code_tv;
    LinearLayout change_password_phone_ll;
    TextView change_password_phone_tv;
    Button btn_submit;
    TextView majorTv;
    LinearLayout majorLl;
    TextView companyTv;
    LinearLayout companyLl;
    EditText registPwdTv;
    LinearLayout registPwdLl;
    EditText registRepwdTv;
    LinearLayout registRepwdLl;


    /**
     * 1:专业，2：公司组织
     */
    private int showModel = -1;
    /**
     * 选中的专业id
     */

    private Long majorId = null;
    /**
     * Major names shown in the picker, rebuilt on each opening in the same order as basicDataVo's
     * major list, so one picker index addresses both lists.
     */
    private ArrayList majorList = new ArrayList<>();
    /**
     * 公司名称列表
     */
    private ArrayList companyList = new ArrayList<>();
    /**
     * Companies actually offered in the picker, index-aligned with companyList, op2List and
     * op3List so that the first picker index maps back to a CompanySummaryVo.
     */
    private ArrayList<CompanySummaryVo> companyOldList = new ArrayList<>();
    private ArrayList currentOrgList = new ArrayList<>();
    private ArrayList currentJobList = new ArrayList<>();
    /**
     * Result of the company picker; currentOrg and currentJob stay null when the chosen entry is
     * the id -1 placeholder.
     */
    private CompanySummaryVo currentCompany = null;
    private IdNameVo currentOrg = null;
    private IdNameVo currentJob = null;
    private OptionsPickerView pvOptions;
    /**
     * For each listed company, the names of its organisations, forming the picker's second column.
     */
    private ArrayList<ArrayList<String>> op2List = new ArrayList<>();// 二级数据
    /**
     * For each company and each of its organisations, the list of job grade names; the same grade
     * list is repeated under every organisation, so a company with 2 organisations and 3 grades
     * contributes 2 lists of 3 names.
     */
    private ArrayList<ArrayList<ArrayList<String>>> op3List = new ArrayList<>();// 三级数据
    /***
     * 基础配置
     */
    private BasicDataVo basicDataVo;
    private String phoneNumber;
    private String smsCode;

    @Override
    protected void getDataFromLocal() {
        // Reads the configuration, phone number and SMS code from the Intent extras; any of them
        // may be null, and showList checks basicDataVo before using it.
        basicDataVo = (BasicDataVo) getIntent().getSerializableExtra("basicDataVo");
        phoneNumber = getIntent().getStringExtra("phoneNum");
        smsCode = getIntent().getStringExtra("smsCode");
        Log.d("basicDataVo", "basicDataVo---》");
    }

    @Override
    protected void initView() {
        change_password_name_tv.setText("");
        change_password_code_tv.setText("");
        // When the code field loses focus, the password and repeat rows are shown if it holds text
        // and hidden otherwise, in line with registerAction, which asks for a password only when a
        // code is entered.
        change_password_code_tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (null == change_password_code_tv.getText() || change_password_code_tv.getText().length() == 0) {
                        registPwdLl.setVisibility(View.GONE);
                        registRepwdLl.setVisibility(View.GONE);
                    } else {
                        registPwdLl.setVisibility(View.VISIBLE);
                        registRepwdLl.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void toasts(String data) {
        Toast.makeText(getApplication(), data, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_register);
    }

    /**
     * Handles clicks forwarded from the binding; showModel must be set before showList because
     * both the picker contents and its selection callback branch on it (1 for majors, anything
     * else for companies).
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_submit://完成注册
                registerAction();
                break;
            case R.id.major_ll:
                //显示专业
                showModel = 1;
                showList();
                break;
            case R.id.company_ll:
                //显示公司
                showModel = 2;
                showList();
                break;
        }
    }

    /**
     * A picker already on screen is dismissed and replaced, so each call builds a fresh picker
     * holding only the list for the current showModel.
     */
    public void showList() {
        if (null != pvOptions && pvOptions.isShowing()) {
            pvOptions.dismiss();
            pvOptions = null;
        }
        // Company labels of the form name(code) are collected only to test whether the
        // configuration holds any company; with none, both modes stop here with a toast.
        ArrayList<String> comlist = new ArrayList<>();
        if (null != basicDataVo) {
            for (CompanySummaryVo vo : basicDataVo.getCommpanyList()) {
                comlist.add((vo.getName()) + "(" + vo.getCode() + ")");
            }
            String[] frnames = comlist.toArray(new String[comlist.size()]);
            if (frnames == null || frnames.length == 0) {
                toast("配置信息获取失败,请重新进入");
                return;
            }
            //选项选择器
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Runs on confirmation and reads showModel at that moment; the indices refer
                    // to the lists passed to setPicker below, so majorList and companyOldList must
                    // not change while the picker is open.
                    if (showModel == 1) {
                        majorId = basicDataVo.getMajorList().get(options1).getId();
                        majorTv.setText(majorList.get(options1).toString());
                    } else {
                        currentCompany = companyOldList.get(options1);
                        // A placeholder with id -1 maps to null; for a company named X with
                        // neither organisations nor grades the label reads X--.
                        currentOrg = currentCompany.getOrgList().get(option2).getId() == -1 ? null : currentCompany.getOrgList().get(option2);
                        currentJob = currentCompany.getJobGradeList().get(options3).getId() == -1 ? null : currentCompany.getJobGradeList().get(options3);
                        companyTv.setText(currentCompany.getName() + "-" + (null == currentOrg ? "" : currentOrg.getName()) + "-" + (null == currentJob ? "" : currentJob.getName()));
                    }
                }
            }).setSelectOptions(0, 0, 0)
                    .setContentTextSize(13)
                    .build();
            if (showModel == 1) {
                majorList.clear();
                for (int i = 0; i < basicDataVo.getMajorList().size(); i++) {
                    majorList.add(basicDataVo.getMajorList().get(i).getName());
                }
                pvOptions.setPicker(majorList);
                pvOptions.show();
            } else {
                companyOldList.clear();
                companyList.clear();
                op2List.clear();
                op3List.clear();
                ArrayList<String> tempOrgList;
                ArrayList<ArrayList<String>> tempJobOutterList;
                ArrayList<String> tempJobInnerList;
                CompanySummaryVo tempCompany;
                for (int i = 0; i < basicDataVo.getCommpanyList().size(); i++) {
                    tempCompany = basicDataVo.getCommpanyList().get(i);
                    // Only companies with join type 1 are offered; the null test comes first so a
                    // missing join type is skipped instead of being unboxed.
                    if (null == tempCompany.getJoinType() || tempCompany.getJoinType() != 1) {
                        continue;
                    }
                    tempOrgList = new ArrayList<>();
                    tempJobOutterList = new ArrayList<>();
                    // A company with no organisations gets a single entry with id -1 and an empty
                    // name so the second column always has a row; it is written onto the shared
                    // configuration object, so later openings see it as an ordinary one-entry
                    // list.
                    if (null == tempCompany.getOrgList() || tempCompany.getOrgList().size() == 0) {
                        ArrayList<IdNameVo> nameVos = new ArrayList<>();
                        IdNameVo nameVo = new IdNameVo();
                        nameVo.setId((long) -1);
                        nameVo.setName("");
                        nameVos.add(nameVo);
                        tempCompany.setOrgList(nameVos);
                        basicDataVo.getCommpanyList().get(i).setOrgList(nameVos);
                    }
                    // Job grades get the same placeholder, so the third column is never empty
                    // either.
                    if (null == tempCompany.getJobGradeList() || tempCompany.getJobGradeList().size() == 0) {
                        ArrayList<IdNameVo> nameVos = new ArrayList<>();
                        IdNameVo nameVo = new IdNameVo();
                        nameVo.setId((long) -1);
                        nameVo.setName("");
                        nameVos.add(nameVo);
                        tempCompany.setJobGradeList(nameVos);
                        basicDataVo.getCommpanyList().get(i).setJobGradeList(nameVos);
                    }
                    for (int j = 0; j < tempCompany.getOrgList().size(); j++) {
                        tempOrgList.add(tempCompany.getOrgList().get(j).getName());
                        tempJobInnerList = new ArrayList<>();
                        for (int k = 0; k < tempCompany.getJobGradeList().size(); k++) {
                            tempJobInnerList.add(tempCompany.getJobGradeList().get(k).getName());
                        }
                        tempJobOutterList.add(tempJobInnerList);
                    }
                    op2List.add(tempOrgList);
                    op3List.add(tempJobOutterList);
                    companyOldList.add(tempCompany);
                    companyList.add(tempCompany.getName());
                }
                // All three lists grow together inside the loop, so they are empty only together;
                // when no company passes the join type filter the toast below is shown and the
                // picker is not displayed.
                if (companyList.size() != 0 && op2List.size() != 0 && op3List.size() != 0) {
                    pvOptions.setPicker(companyList, op2List, op3List);
                    pvOptions.setSelectOptions(0, 0, 0);
                }

                if (companyList.size() == 0) {
                    toasts("暂无可选公司信息");
                    return;
                }
                pvOptions.show();
            }

        } else {
            toast("配置信息获取失败,请重新进入");
        }
    }

    /**
     * 注册
     */
    private void registerAction() {
        String phone = phoneNumber;
        String userName = change_password_name_tv.getText().toString().trim();
        String code = change_password_code_tv.getText().toString().trim();

        if (TextUtils.isEmpty(userName)) {
            toasts("请输入姓名");
            return;
        }
        // The order of checks decides which single message the user sees: name, then major, then
        // company; organisation and job grade may stay unselected.
        if (null == majorId) {
            toasts("请选择专业方向");
            return;
        }
        if (null == currentCompany) {
            toasts("请选择组织信息");
            return;
        }
        showLoading("请稍后...");
        MobileRegisterForm mobileRegisterForm = new MobileRegisterForm();
        mobileRegisterForm.setName(userName);
        mobileRegisterForm.setSmsCode(smsCode);
        mobileRegisterForm.setPhoneNum(phone);
        // A non-empty code makes a password mandatory: it must be non-blank after trimming and
        // equal to the trimmed repeat, and the loading indicator opened above is closed on each
        // early return.
        if (!TextUtils.isEmpty(code)) {
            mobileRegisterForm.setCode(code);
            String pwd = registPwdTv.getText().toString().trim();
            String repwd = registRepwdTv.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                closeLoading();
                toasts("密码不能为空");
                return;
            }
            if (!pwd.equals(repwd)) {
                closeLoading();
                toasts("两次输入密码不一致");
                return;
            }
            mobileRegisterForm.setPassword(pwd);
        }
        // majorId is a Long, converted through its decimal string to the int the form takes.
        mobileRegisterForm.setMajor(Integer.parseInt(String.valueOf(majorId)));
        mobileRegisterForm.setCompanyId(currentCompany.getId());
        // Organisation and job grade are optional; the -1 placeholders were already mapped to null
        // at selection time, so only real ids are sent.
        if (null != currentJob) {
            mobileRegisterForm.setJobGradeId(currentJob.getId());
        }
        if (null != currentOrg && null != currentOrg.getId()) {
            mobileRegisterForm.setOrgId(currentOrg.getId());
        }
        UserApi userApi = new UserApi();
        // The request runs asynchronously and its outcome arrives in the handler callbacks below;
        // onFinish closes the loading indicator as well.
        userApi.registerByMobile(mobileRegisterForm, new ApiResponseHandlerImpl<LoginSuccessVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(LoginSuccessVo object) {
                super.onSuccess(object);
                closeLoading();
                if (null != object) {
                    LoginUserInfoUtil.setLoginUserInfoBean(object);
                    LoginUserInfoUtil.setToken(object.getToken());
                    SharedPreferences sharedPref;
                    // The token is kept both in LoginUserInfoUtil and in the private TokenData
                    // preferences under the key token; commit writes synchronously before
                    // navigation starts.
                    sharedPref = RegisterActivity.this.getSharedPreferences("TokenData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("token", object.getToken());
                    editor.commit();
                    // 根据认证状态跳转
                    int authenticate = object.getAuthenticate();
                    // Status -1 or -2 leads back to login, 0 to face collection and 1 or 2 to the
                    // home screen; any other value starts nothing, and this activity is not
                    // finished here in any case.
                    switch (authenticate) {
                        case -1:
                            startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                            break;
                        case -2:
                            startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                            break;
                        case 0:
                            //未采集人脸信息，进入人脸采集
                            Toast.makeText(RegisterActivity.this, "还未采集人脸信息", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(RegisterActivity.this, FaceCollectActivity.class));
                            break;
                        case 1:
                        case 2:
                            startActivity(new Intent(RegisterActivity.this, MainHomeActivity.class));
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                SystemUtils.makeText(RegisterActivity.this, response.getErrMsg());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });
    }

    /**
     * On each finger-down the focused view is checked with SystemUtils and the keyboard hidden
     * when needed; the event is always passed on to super so normal touch handling continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SystemUtils.isShouldHideKeyboard(v, ev)) {
                //隐藏键盘的方法
                SystemUtils.hideKeyboard(RegisterActivity.this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
