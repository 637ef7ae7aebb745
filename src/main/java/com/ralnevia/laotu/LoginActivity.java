/*
 * Drives the login screen: it registers a forced update check, shows the SMS login form by
 * default, and fetches configuration whose company list feeds a bottom-sheet picker. The checkbox
 * change_login_way_check decides which form is visible and which login call the login button
 * makes. Checked means phone plus SMS code; unchecked means company, account and password. An SMS
 * code is requested only after the captcha dialog reports ret 0, and a successful send starts a 60
 * second countdown on the code text. Both login calls store the returned token in the TokenData
 * preferences and in LoginUserInfoUtil, then pick the next screen from the authenticate value.
 */
package com.ralnevia.laotu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnevia.laotu.app.UserApplication;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.BasicDataApi;
import com.ralnevia.laotu.swagger.codegen.api.SmsApi;
import com.ralnevia.laotu.swagger.codegen.api.UserApi;
import com.ralnevia.laotu.swagger.codegen.dto.BasicDataForm;
import com.ralnevia.laotu.swagger.codegen.dto.BasicDataVo;
import com.ralnevia.laotu.swagger.codegen.dto.CodeLoginForm;
import com.ralnevia.laotu.swagger.codegen.dto.CompanySummaryVo;
import com.ralnevia.laotu.swagger.codegen.dto.CreatedVo;
import com.ralnevia.laotu.swagger.codegen.dto.LoginSuccessVo;
import com.ralnevia.laotu.swagger.codegen.dto.MobileLoginForm;
import com.ralnevia.laotu.swagger.codegen.dto.SmsRequestForm;
import com.ralnevia.laotu.swagger.codegen.dto.TicketDto;
import com.ralnevia.laotu.utils.CheckUpdate;
import com.ralnevia.laotu.utils.LoginUserInfoUtil;
import com.ralnevia.laotu.utils.SystemUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.pgyersdk.update.PgyUpdateManager;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import java.util.ArrayList;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View fields without an initializer are assigned by LoginActivity_ViewBinding. mBtnLogin is the
 * exception: setupView looks it up by id.
 */
public class LoginActivity extends MyBaseActivity {
    TextView title_tv;
    LinearLayout orgcode;
    LinearLayout account_password_login_ll;

    LinearLayout phone_code_login_ll;
    CheckBox change_login_way_check;
    private Button mBtnLogin;

    TextView company_number_edt;
    TextView company_number_edt2;
    EditText login_account_edt;
    EditText login_password_edt;

    EditText login_sms_phone_edv;
    EditText login_sms_code_edt;
    TextView login_sms_code_tv;
    /**
     * Set to the application context in setMyContentView and used as the source of every Intent
     * this screen starts.
     */
    private Context mContext;

    /**
     * Holds the current company picker. showList dismisses and clears a visible one before
     * building a new one, so only one sheet is open at a time.
     */
    private BasePopupView popup;

    /**
     * Null until getBasicData succeeds. showList refuses to open while it is null, and the
     * register button passes it on as it stands.
     */
    private BasicDataVo basicDataVo;
    @Override
    protected void getDataFromLocal() { // 获取外部数据
        new PgyUpdateManager.Builder()
                .setForced(true)                //设置是否强制更新
                .setUserCanRetry(true)         //失败后是否提示重新下载
                .setDeleteHistroyApk(true)     // 检查更新前是否删除本地历史 Apk
                .register();

    }

    @Override
    protected void initView() {

        // 检测是否有新版本
        CheckUpdate.getInstance().check(this);
        // setupView also starts the configuration request, so the fetch begins as part of view
        // initialisation.
        setupView();
    }
    /**
     * Requests configuration for this app version and keeps the result in basicDataVo. On failure
     * it opens the reget dialog, which calls back into this method, so the request repeats until
     * it succeeds or the user leaves. Every callback hides the loading view, so a repeated hide is
     * expected.
     */
    private void getBasicData() {
        showLoadingView();
        int versionCode = 25;
        String versionName = "1.0";
        BasicDataForm basicDataForm = new BasicDataForm();
        basicDataForm.setAppPlatform(2);
        // Sent as versionName, a bar, then versionCode; with the values above that is 1.0|25.
        basicDataForm.setAppVersion(versionName+"|"+versionCode);
        BasicDataApi basicDataApi = new BasicDataApi();
        basicDataApi.getBasicData(basicDataForm,new ApiResponseHandlerImpl<BasicDataVo>(this,true) {
            @Override
            public void onFinish() {
                super.onFinish();
                hiddenLoadingView();
            }

            @Override
            public void onSuccess(BasicDataVo object) {
                super.onSuccess(object);
                hiddenLoadingView();
                basicDataVo = object;
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                reget();
                hiddenLoadingView();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                hiddenLoadingView();
            }
        });
    }
    /**
     * Shows a non-cancelable retry dialog, so its confirm text is the only way out. Confirming
     * dismisses the dialog and re-runs getBasicData, and each new failure builds a fresh dialog.
     */
    private void reget() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit_app, null);
        builder.setView(view);
        builder.setCancelable(false);
        TextView message_tv = (TextView) view.findViewById(R.id.dialog_tips_msg_tv);
        TextView sure_tv = (TextView) view.findViewById(R.id.dialog_tips_sure_tv);
        message_tv.setText("配置信息获取失败,点击重试");
        final AlertDialog dialog = builder.create();
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getBasicData();

            }
        });
        dialog.show();
    }
    @Override
    protected void initData() {

    }

    /**
     * Puts the screen into SMS mode: checkbox checked, phone form shown, company row and account
     * form hidden. setChecked runs before initListener attaches the change listener, so this state
     * is applied directly. The listener repeats the same mapping for later toggles, so the two
     * places must change together.
     */
    private void setupView() {

        mBtnLogin = (Button) findViewById(R.id.btn_login);
        mBtnLogin.setOnClickListener(this);

        orgcode.setVisibility(View.GONE);

        change_login_way_check.setChecked(true);
        change_login_way_check.setText("使用执照号/学号、密码登录");
        phone_code_login_ll.setVisibility(View.VISIBLE);
        account_password_login_ll.setVisibility(View.GONE);
        title_tv.setVisibility(View.VISIBLE);
        initListener();
        getBasicData();
    }


    private void initListener() {

        // Checked shows the phone form and title and hides the company row; unchecked does the
        // reverse and relabels the checkbox to offer the other mode.
        change_login_way_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    orgcode.setVisibility(View.GONE);
                    change_login_way_check.setText("使用执照号/学号、密码登录");
                    phone_code_login_ll.setVisibility(View.VISIBLE);
                    account_password_login_ll.setVisibility(View.GONE);
                    title_tv.setVisibility(View.VISIBLE);
                }else{
                    orgcode.setVisibility(View.VISIBLE);
                    change_login_way_check.setText("使用手机短信登录");
                    phone_code_login_ll.setVisibility(View.GONE);
                    account_password_login_ll.setVisibility(View.VISIBLE);
                    title_tv.setVisibility(View.GONE);
                }
            }
        });

        // Both company text views open the same picker. A pick writes into both, so the two forms
        // show the same company.
        company_number_edt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });
        company_number_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });
    }

    int retryCount = 0;
    /**
     * Builds one label per company as name(code), in list order, so the picked position indexes
     * straight back into getCommpanyList. For example, a company named A with code X is listed as
     * A(X). With no configuration it shows a toast and opens nothing.
     */
    public void showList(){
        if(popup != null && popup.isShow()){
            popup.dismiss();
            popup = null;
        }
        ArrayList<String> comlist = new ArrayList<>();

        if(basicDataVo != null){
            for (CompanySummaryVo companySummaryVo : basicDataVo.getCommpanyList()){
                comlist.add(companySummaryVo.getName()+"("+companySummaryVo.getCode()+")");
            }


            String[] frnames = comlist.toArray(new String[comlist.size()]);
            // An empty company list is treated the same as missing configuration.
            if(frnames == null || frnames.length == 0){
                toast("配置信息获取失败,请重新进入");
                return;
            }
            popup =  new XPopup.Builder(this)
                    .maxHeight(600)
                    .asBottomList("请选择您所在的航空公司", frnames,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    // The selected company object is kept for loginByCode, while
                                    // the text views show only its name, not its code.
                                    currentSelectCompany = basicDataVo.getCommpanyList().get(position);
                                    String code  = basicDataVo.getCommpanyList().get(position).getName();
                                    company_number_edt.setText(code);
                                    company_number_edt2.setText(code);
                                    popup.dismiss();
                                }
                            })
                    .show();
        }else {
            toast("配置信息获取失败,请重新进入");
            return;
        }

    }
    /**
     * Set only by the picker. loginByCode sends this object's code rather than the text in
     * company_number_edt.
     */
    private CompanySummaryVo currentSelectCompany = null;

    /**
     * Checks company, then account, then password. The first empty one shows a toast and returns
     * before any network call.
     */
    private void loginByCode(){
        String companyCode = company_number_edt.getText().toString().trim();
        String account = login_account_edt.getText().toString().trim();
        String password = login_password_edt.getText().toString().trim();

        // The company check passes when either a company was picked or the company text is
        // non-empty.
        if(currentSelectCompany == null && (companyCode==null || companyCode.equals(""))) {
            Toast.makeText(this, "请填写公司代码", Toast.LENGTH_SHORT).show();
            return;
        }
        if(account == null || account.equals("")) {
            Toast.makeText(this, "请填写员工号/学号", Toast.LENGTH_SHORT).show();
            return;
        }
        if(password == null || password.equals("")) {
            Toast.makeText(this, "请填写密码", Toast.LENGTH_SHORT).show();
            return;
        }

        // The loading dialog is closed again in onSuccess, onFailure and onFinish.
        showLoading("请稍等...");
        CodeLoginForm loginForm = new CodeLoginForm();
        loginForm.setCode(account);
        loginForm.setCompanyCode(currentSelectCompany.getCode());
        loginForm.setPassword(password);

        UserApi userApi = new UserApi();

        userApi.loginByCode(loginForm, new ApiResponseHandlerImpl<LoginSuccessVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            // Supplies the token saved by an earlier login from TokenData, or an empty string when
            // none is stored.
            @Override
            public String getToken() {
                SharedPreferences settings = getSharedPreferences(
                        "TokenData", MODE_PRIVATE);
                return settings.getString("token", "");
            }

            // Stores the result in LoginUserInfoUtil and writes the token to TokenData. commit
            // writes synchronously, so later getToken calls read the new token.
            @Override
            public void onSuccess(LoginSuccessVo object) {
                super.onSuccess(object);
                closeLoading();
                if(object != null){
                    LoginUserInfoUtil.setLoginUserInfoBean(object);
                    LoginUserInfoUtil.setToken(object.getToken());

                    SharedPreferences sharedPref =  getSharedPreferences("TokenData", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("token",object.getToken());
                    editor.commit();
                    int userStatus =  object.getAuthenticate();
                    // Routes on getAuthenticate. -2 or -1 reopen this screen; 0 shows a toast and
                    // opens face collection; 1 and 2 open the home screen and finish this one. Any
                    // other value leaves the user here.
                    if(userStatus == -2 || userStatus == -1){
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }else if(userStatus == 0){ // 需要录入人脸
                        Toast.makeText(LoginActivity.this, "还未采集人脸信息",Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(mContext, FaceCollectActivity.class));
                    }else if(userStatus == 1){
                        startActivity(new Intent(mContext, MainHomeActivity.class));
                        finish();
                    }else if(userStatus == 2){
                        startActivity(new Intent(mContext, MainHomeActivity.class));
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                closeLoading();
                SystemUtils.makeText(getApplicationContext(), response.getErrMsg());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });
    }
    /**
     * Requires a non-empty phone of exactly 11 characters; for example, a 10-digit number is
     * rejected. It then requires a non-empty code before sending the phone and code.
     */
    private void loginBymMobile(){
        String companyCode = company_number_edt2.getText().toString().trim();
        String phone = login_sms_phone_edv.getText().toString().trim();
        if(phone == null || phone.equals("")) {
            Toast.makeText(this, "请填写手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if(phone.length() != 11) {
            Toast.makeText(this, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        String code = login_sms_code_edt.getText().toString().trim();
        if(code == null || code.equals("")) {
            Toast.makeText(this, "请填写验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        showLoading("请稍后...");
        MobileLoginForm loginForm = new MobileLoginForm();
        loginForm.setSmsCode(code);
        loginForm.setPhoneNum(phone);

        UserApi userApi = new UserApi();

        userApi.loginByMobile(loginForm, new ApiResponseHandlerImpl<LoginSuccessVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public String getToken() {
                SharedPreferences settings = getSharedPreferences(
                        "TokenData", MODE_PRIVATE);
                return settings.getString("token", "");
            }

            // Same storage and routing as loginByCode, except that for 1 and 2 this screen is not
            // finished and stays on the back stack.
            @Override
            public void onSuccess(LoginSuccessVo object) {
                super.onSuccess(object);
                closeLoading();
                if(object != null){
                    LoginUserInfoUtil.setLoginUserInfoBean(object);
                    LoginUserInfoUtil.setToken(object.getToken());


                    SharedPreferences sharedPref =  getSharedPreferences("TokenData", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("token",object.getToken());
                    editor.commit();


                    int userStatus =  object.getAuthenticate();
                    if(userStatus == -2 || userStatus == -1){
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }else if(userStatus == 0){ // 需要录入人脸
                        Toast.makeText(LoginActivity.this, "还未采集人脸信息",Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(mContext, FaceCollectActivity.class));
                    }else if(userStatus == 1){
                        startActivity(new Intent(mContext, MainHomeActivity.class));
                    }else if(userStatus == 2){
                        startActivity(new Intent(mContext, MainHomeActivity.class));
                    }


                }
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                closeLoading();
                SystemUtils.makeText(getApplicationContext(), response.getErrMsg());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });
    }
    /**
     * Handles the captcha result. Only ret 0 triggers smsSend with the randstr and ticket fields.
     * Other ret values do nothing, and malformed JSON only prints a stack trace.
     */
    TCaptchaVerifyListener listener = new TCaptchaVerifyListener() {
        @Override
        public void onVerifyCallback(JSONObject jsonObject) {
            try {
                int ret = jsonObject.getInt("ret");
                if (ret == 0) {
                    smsSend(jsonObject.getString("randstr"), jsonObject.getString("ticket"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Re-reads the phone field at send time, so the number sent is whatever the field holds when
     * the captcha finishes. The captcha randstr and ticket travel in a TicketDto set as the form's
     * geetest value.
     */
    private void smsSend(String  randStr,String ticket){
        String phone = login_sms_phone_edv.getText().toString().trim();

        showLoading("请稍后...");
        TicketDto ticketDto = new TicketDto();
        ticketDto.setRandStr(randStr);
        ticketDto.setTicket(ticket);
        SmsRequestForm requestForm = new SmsRequestForm();
        requestForm.setPhoneNum(phone);
        requestForm.setGeetest(ticketDto);
        SmsApi smsApi = new SmsApi();
        smsApi.sendCode(requestForm, new ApiResponseHandlerImpl<CreatedVo>(this, false) {
            @Override
            public void onSuccess(CreatedVo object) {
                super.onSuccess(object);
                closeLoading();
                // Counts down 60000 ms in 1000 ms ticks. Each tick shows whole remaining seconds
                // by integer division; for example, 42500 ms left shows 42 S. The code text stays
                // unclickable until onFinish restores the retry label and clickability. The
                // isFinishing checks skip view updates once the activity is closing.
                new CountDownTimer(60000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        if (!isFinishing()) {
                            login_sms_code_tv.setClickable(false);
                            login_sms_code_tv.setText(millisUntilFinished / 1000 + " S");
                        }
                    }

                    public void onFinish() {
                        if (!isFinishing()) {
                            login_sms_code_tv.setText("重新获取");
                            login_sms_code_tv.setClickable(true);
                        }
                    }
                }.start();
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                closeLoading();
                SystemUtils.makeText(getApplicationContext(), response.getErrMsg());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });

    }

    /**
     * Clicks on btn_register and login_sms_code_tv arrive through the binding's listeners;
     * btn_login uses the listener set in setupView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_register:

                Intent intent = new Intent(mContext,RegisterCheckActivity.class);
                // basicDataVo is passed as it stands, which is null if the configuration request
                // has not yet succeeded.
                intent.putExtra("basicDataVo",basicDataVo);
                startActivity(intent);
                break;
            case R.id.btn_login:
                // The checkbox state, not which form is visible, picks the login call; checked
                // means SMS.
                if(change_login_way_check.isChecked()){
                    loginBymMobile();
                }else{
                    loginByCode();
                }


                break;
            case R.id.login_sms_code_tv:
                // Applies the same phone rules as loginBymMobile, so no captcha appears for an
                // empty or non-11-character number.
                String phone = login_sms_phone_edv.getText().toString().trim();
                if(phone == null || phone.equals("")) {
                    Toast.makeText(this, "请填写手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(phone.length() != 11) {
                    Toast.makeText(this, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The captcha result goes to listener, which requests the SMS only on success.
                TCaptchaDialog dialog = new TCaptchaDialog(context, "YOUR_CAPTCHA_APP_ID", listener, null);
                dialog.show();
                break;
        }
    }

    /**
     * Back exits the whole app through UserApplication instead of closing only this screen.
     */
    @Override
    public void onBackPressed() {
        UserApplication.getInstance().exitApp();
    }

    @Override
    protected void setMyContentView() {
        // The application context is captured here, after the layout is set, for use as the Intent
        // source.
        setContentView(R.layout.activity_login);
        mContext = getApplicationContext();



    }
    /**
     * Shows a non-cancelable dialog that appends an exit prompt to message. Confirming exits the
     * app through UserApplication, then dismisses the dialog.
     */
    private void showExitDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit_app, null);
        builder.setView(view);
        builder.setCancelable(false);
        TextView message_tv = (TextView) view.findViewById(R.id.dialog_tips_msg_tv);
        TextView sure_tv = (TextView) view.findViewById(R.id.dialog_tips_sure_tv);
        message_tv.setText(message + "，" + "请点击确认退出应用");
        final AlertDialog dialog = builder.create();
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserApplication.getInstance().exitApp();
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
