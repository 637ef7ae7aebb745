package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.CodeLoginForm;
import com.ralnevia.laotu.swagger.codegen.dto.CreatedVo;
import com.ralnevia.laotu.swagger.codegen.dto.FaceAddResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.FaceAddVo;
import com.ralnevia.laotu.swagger.codegen.dto.FeedbackForm;
import com.ralnevia.laotu.swagger.codegen.dto.LoginSuccessVo;
import com.ralnevia.laotu.swagger.codegen.dto.MobileLoginForm;
import com.ralnevia.laotu.swagger.codegen.dto.MobileRegisterForm;
import com.ralnevia.laotu.swagger.codegen.dto.MobileValidateDto;
import com.ralnevia.laotu.swagger.codegen.dto.MobileValidateForm;
import com.ralnevia.laotu.swagger.codegen.dto.PwdChangeForm;
import com.ralnevia.laotu.swagger.codegen.dto.UpdatedVo;

/**
 * Calls of the server's User endpoints (paths in API.md).
 */
public class UserApi {

    /** Login with company code, licence number and password. POST /api/user/loginByCode */
    public void loginByCode(CodeLoginForm body, ApiResponseHandlerImpl<LoginSuccessVo> handler) {
        ApiInvoker.post("api/user/loginByCode", body, handler);
    }

    /** Login with phone number and SMS code. POST /api/user/loginByMobile */
    public void loginByMobile(MobileLoginForm body, ApiResponseHandlerImpl<LoginSuccessVo> handler) {
        ApiInvoker.post("api/user/loginByMobile", body, handler);
    }

    /** Register with a validated phone number. POST /api/user/registerByMobile */
    public void registerByMobile(MobileRegisterForm body, ApiResponseHandlerImpl<LoginSuccessVo> handler) {
        ApiInvoker.post("api/user/registerByMobile", body, handler);
    }

    /** Check phone number and SMS code before registering. POST /api/user/validateMobileBeforeRegister */
    public void validateMobileBeforeRegister(MobileValidateForm body, ApiResponseHandlerImpl<MobileValidateDto> handler) {
        ApiInvoker.post("api/user/validateMobileBeforeRegister", body, handler);
    }

    /** Set a new password (phone number and SMS code). PUT /api/user/password */
    public void changePassword(PwdChangeForm body, ApiResponseHandlerImpl<UpdatedVo> handler) {
        ApiInvoker.put("api/user/password", body, handler);
    }

    /** The logged-in user. GET /api/user/current */
    public void current(ApiResponseHandlerImpl<LoginSuccessVo> handler) {
        ApiInvoker.get("api/user/current", handler);
    }

    /** Store the user's face picture. POST /api/user/face */
    public void addFace(FaceAddVo body, ApiResponseHandlerImpl<FaceAddResultVo> handler) {
        ApiInvoker.post("api/user/face", body, handler);
    }

    /** Send the user's feedback on a question. POST /api/user/feedback */
    public void feedback(FeedbackForm body, ApiResponseHandlerImpl<CreatedVo> handler) {
        ApiInvoker.post("api/user/feedback", body, handler);
    }
}
