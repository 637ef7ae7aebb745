/*
 * Registers on a StubServer the account endpoints the app calls. Each handler reads a JSON form
 * from the exchange and either answers with a DTO or throws ApiException(400, ...) with a Chinese
 * user-facing message. Accounts, SMS codes and tokens come from the server's Store. Companies,
 * majors and update data come from its Data. Edits to a shared Account are made inside
 * synchronized(store), and loginSuccess reads the same fields under that lock.
 */
package server;

import com.ralnevia.laotu.swagger.codegen.dto.BasicDataForm;
import com.ralnevia.laotu.swagger.codegen.dto.BasicDataVo;
import com.ralnevia.laotu.swagger.codegen.dto.CodeLoginForm;
import com.ralnevia.laotu.swagger.codegen.dto.CompanySummaryVo;
import com.ralnevia.laotu.swagger.codegen.dto.CreatedVo;
import com.ralnevia.laotu.swagger.codegen.dto.FaceAddResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.FaceAddVo;
import com.ralnevia.laotu.swagger.codegen.dto.FeedbackForm;
import com.ralnevia.laotu.swagger.codegen.dto.IdNameVo;
import com.ralnevia.laotu.swagger.codegen.dto.LoginSuccessVo;
import com.ralnevia.laotu.swagger.codegen.dto.MobileLoginForm;
import com.ralnevia.laotu.swagger.codegen.dto.MobileRegisterForm;
import com.ralnevia.laotu.swagger.codegen.dto.MobileValidateDto;
import com.ralnevia.laotu.swagger.codegen.dto.MobileValidateForm;
import com.ralnevia.laotu.swagger.codegen.dto.PwdChangeForm;
import com.ralnevia.laotu.swagger.codegen.dto.SmsRequestForm;
import com.ralnevia.laotu.swagger.codegen.dto.UpdatedVo;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Basic data, SMS codes, login, registration, password change, the current user, face picture and feedback.
 * Paths: POST /api/basicData, POST /api/sms/code, POST /api/user/loginByCode, POST /api/user/loginByMobile,
 * POST /api/user/validateMobileBeforeRegister, POST /api/user/registerByMobile, PUT /api/user/password,
 * GET /api/user/current, POST /api/user/face, POST /api/user/feedback.
 */
final class AccountRoutes {
    private static final AtomicLong SMS_IDS = new AtomicLong();
    private static final AtomicLong FEEDBACK_IDS = new AtomicLong();

    private AccountRoutes() {
    }

    static void register(final StubServer s) {
        final Store store = s.store();
        final Data data = s.data();

        s.route("POST", "/api/basicData", ex -> {
            BasicDataForm form = ex.bytes().length == 0 ? new BasicDataForm() : ex.body(BasicDataForm.class);
            BasicDataVo vo = new BasicDataVo();
            String latest = data.basic.latestVersion;
            boolean newer = latest != null && form.getAppVersion() != null
                    && compareVersions(latest, form.getAppVersion().split("\\|")[0]) > 0;
            vo.setHasUpdate(newer);
            vo.setForceUpdate(newer && data.basic.forceUpdate);
            if (newer) {
                vo.setUpdateVersion(latest);
                vo.setUpdateComment(data.basic.updateComment);
                vo.setUpdateUrl(data.basic.updateUrl);
            }
            vo.setMajorList(idNames(data.basic.majorList));
            List<CompanySummaryVo> companies = new ArrayList<>();
            for (Data.Company c : data.basic.companyList) {
                CompanySummaryVo cv = new CompanySummaryVo();
                cv.setId(c.id);
                cv.setName(c.name);
                cv.setCode(c.code);
                cv.setJoinType(c.joinType);
                cv.setOrgList(idNames(c.orgList));
                cv.setJobGradeList(idNames(c.jobGradeList));
                companies.add(cv);
            }
            vo.setCommpanyList(companies);
            return vo;
        });

        s.route("POST", "/api/sms/code", ex -> {
            SmsRequestForm form = ex.body(SmsRequestForm.class);
            String phone = checkPhone(form.getPhoneNum());
            String code = store.issueSmsCode(phone);
            // The code is only printed to standard output and no text message is sent, unlike a
            // real SMS endpoint. When testing, read the code from the server console.
            System.out.println("SMS code for " + phone + ": " + code);
            CreatedVo vo = new CreatedVo();
            vo.setId(SMS_IDS.incrementAndGet());
            return vo;
        });

        s.route("POST", "/api/user/loginByCode", ex -> {
            CodeLoginForm form = ex.body(CodeLoginForm.class);
            if (isBlank(form.getCompanyCode())) {
                throw new ApiException(400, "请选择单位");
            }
            if (isBlank(form.getCode()) || isBlank(form.getPassword())) {
                throw new ApiException(400, "请输入账号和密码");
            }
            Data.Company company = null;
            for (Data.Company c : data.basic.companyList) {
                if (c.code.equalsIgnoreCase(form.getCompanyCode().trim())) {
                    company = c;
                }
            }
            if (company == null) {
                throw new ApiException(400, "单位不存在");
            }
            Account a = store.accountByCode(company.id, form.getCode().trim());
            if (a == null || a.password == null || !a.password.equals(form.getPassword())) {
                throw new ApiException(400, "账号或密码错误");
            }
            return loginSuccess(s, a, store.issueToken(a));
        });

        s.route("POST", "/api/user/loginByMobile", ex -> {
            MobileLoginForm form = ex.body(MobileLoginForm.class);
            String phone = checkPhone(form.getPhoneNum());
            store.checkSmsCode(phone, form.getSmsCode(), false);
            Account a = store.accountByPhone(phone);
            if (a == null) {
                throw new ApiException(400, "该手机号尚未注册账号");
            }
            store.checkSmsCode(phone, form.getSmsCode(), true);
            return loginSuccess(s, a, store.issueToken(a));
        });

        s.route("POST", "/api/user/validateMobileBeforeRegister", ex -> {
            MobileValidateForm form = ex.body(MobileValidateForm.class);
            String phone = checkPhone(form.getPhoneNum());
            store.checkSmsCode(phone, form.getSmsCode(), false);
            if (store.accountByPhone(phone) != null) {
                throw new ApiException(400, "该手机号已注册，请直接登录");
            }
            MobileValidateDto vo = new MobileValidateDto();
            vo.setPhoneNum(phone);
            return vo;
        });

        s.route("POST", "/api/user/registerByMobile", ex -> {
            MobileRegisterForm form = ex.body(MobileRegisterForm.class);
            String phone = checkPhone(form.getPhoneNum());
            if (store.accountByPhone(phone) != null) {
                throw new ApiException(400, "该手机号已注册，请直接登录");
            }
            store.checkSmsCode(phone, form.getSmsCode(), false);
            if (isBlank(form.getName())) {
                throw new ApiException(400, "请填写姓名");
            }
            Data.Company company = form.getCompanyId() == null ? null : data.company(form.getCompanyId());
            if (company == null) {
                throw new ApiException(400, "请选择单位");
            }
            if (company.joinType != 1) {
                throw new ApiException(400, "该单位不支持手机注册");
            }
            if (form.getOrgId() != null && form.getOrgId() > 0 && !hasId(company.orgList, form.getOrgId())) {
                throw new ApiException(400, "部门不属于该单位");
            }
            if (form.getJobGradeId() != null && form.getJobGradeId() > 0 && !hasId(company.jobGradeList, form.getJobGradeId())) {
                throw new ApiException(400, "职级不属于该单位");
            }
            if (form.getMajor() != null && !hasId(data.basic.majorList, form.getMajor())) {
                throw new ApiException(400, "专业不存在");
            }
            String code = isBlank(form.getCode()) ? null : form.getCode().trim();
            if (code != null && store.accountByCode(company.id, code) != null) {
                throw new ApiException(400, "该单位已有此账号");
            }
            Account a = new Account();
            a.phoneNum = phone;
            a.name = form.getName().trim();
            a.code = code;
            a.password = isBlank(form.getPassword()) ? null : form.getPassword();
            a.companyId = company.id;
            a.orgId = form.getOrgId() == null || form.getOrgId() < 0 ? 0 : form.getOrgId();
            a.jobGradeId = form.getJobGradeId() == null || form.getJobGradeId() < 0 ? 0 : form.getJobGradeId();
            a.major = form.getMajor() == null ? 0 : form.getMajor();
            a.authenticate = 0;
            store.checkSmsCode(phone, form.getSmsCode(), true);
            store.addAccount(a);
            return loginSuccess(s, a, store.issueToken(a));
        });

        s.route("PUT", "/api/user/password", ex -> {
            Account a = ex.user();
            PwdChangeForm form = ex.body(PwdChangeForm.class);
            String phone = checkPhone(form.getPhoneNum());
            if (a.phoneNum != null && !a.phoneNum.equals(phone)) {
                throw new ApiException(400, "手机号与当前账号不符");
            }
            if (a.phoneNum == null) {
                Account other = store.accountByPhone(phone);
                if (other != null && other.id != a.id) {
                    throw new ApiException(400, "该手机号已绑定其他账号");
                }
            }
            if (isBlank(form.getNewPassword())) {
                throw new ApiException(400, "请填写新密码");
            }
            store.checkSmsCode(phone, form.getSmsCode(), true);
            synchronized (store) {
                a.phoneNum = phone;
                a.password = form.getNewPassword();
            }
            UpdatedVo vo = new UpdatedVo();
            vo.setCount(1);
            return vo;
        });

        s.route("GET", "/api/user/current", ex -> {
            Account a = ex.user();
            return loginSuccess(s, a, ex.header("Authorization").trim());
        });

        s.route("POST", "/api/user/face", ex -> {
            Account a = ex.user();
            FaceAddVo form = ex.body(FaceAddVo.class);
            if (isBlank(form.getImage())) {
                throw new ApiException(400, "请上传人脸照片");
            }
            String image = form.getImage().trim();
            int comma = image.indexOf(',');
            if (image.startsWith("data:") && comma > 0) {
                image = image.substring(comma + 1);
            }
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(image);
            } catch (IllegalArgumentException e) {
                throw new ApiException(400, "人脸照片格式不正确");
            }
            if (bytes.length == 0) {
                throw new ApiException(400, "请上传人脸照片");
            }
            String rel = "uploads/faces/" + a.id + "-" + System.currentTimeMillis() + ".jpg";
            FileRoutes.save(s, rel, bytes);
            synchronized (store) {
                a.avatarUrl = rel;
                a.authenticate = 1;
            }
            FaceAddResultVo vo = new FaceAddResultVo();
            vo.setAvatarUrl(s.mediaUrl(rel));
            return vo;
        });

        s.route("POST", "/api/user/feedback", ex -> {
            Account a = ex.user();
            FeedbackForm form = ex.body(FeedbackForm.class);
            if (isBlank(form.getContent())) {
                throw new ApiException(400, "请填写反馈内容");
            }
            store.addFeedback(a.id, form.getContent().trim(), form.getSectionId(), form.getQuestionItemId());
            System.out.println("Feedback from user " + a.id + " (section " + form.getSectionId() + ", item "
                    + form.getQuestionItemId() + "): " + form.getContent().trim());
            CreatedVo vo = new CreatedVo();
            vo.setId(FEEDBACK_IDS.incrementAndGet());
            return vo;
        });
    }

    static LoginSuccessVo loginSuccess(StubServer s, Account a, String token) {
        LoginSuccessVo vo = new LoginSuccessVo();
        synchronized (s.store()) {
            vo.setId(a.id);
            vo.setName(a.name);
            vo.setCode(a.code);
            vo.setPhoneNum(a.phoneNum);
            vo.setAvatarUrl(AppRoutes.url(s, a.avatarUrl));
            vo.setAuthenticate(a.authenticate);
        }
        vo.setToken(token);
        return vo;
    }

    private static String checkPhone(String phone) {
        if (isBlank(phone)) {
            throw new ApiException(400, "请输入手机号");
        }
        phone = phone.trim();
        if (!phone.matches("1\\d{10}")) {
            throw new ApiException(400, "手机号格式不正确");
        }
        return phone;
    }

    private static boolean isBlank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static boolean hasId(List<Data.IdName> list, long id) {
        for (Data.IdName x : list) {
            if (x.id == id) {
                return true;
            }
        }
        return false;
    }

    private static List<IdNameVo> idNames(List<Data.IdName> list) {
        List<IdNameVo> out = new ArrayList<>();
        for (Data.IdName x : list) {
            IdNameVo v = new IdNameVo();
            v.setId(x.id);
            v.setName(x.name);
            out.add(v);
        }
        return out;
    }

    /** Compares dotted versions numerically ("1.10" &gt; "1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String v) {
        try {
            return Integer.parseInt(v.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
