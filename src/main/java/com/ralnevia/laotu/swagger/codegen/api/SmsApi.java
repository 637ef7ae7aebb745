package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.CreatedVo;
import com.ralnevia.laotu.swagger.codegen.dto.SmsRequestForm;

/**
 * Calls of the server's Sms endpoints (paths in API.md).
 */
public class SmsApi {

    /** Send an SMS code to a phone number. POST /api/sms/code */
    public void sendCode(SmsRequestForm body, ApiResponseHandlerImpl<CreatedVo> handler) {
        ApiInvoker.post("api/sms/code", body, handler);
    }
}
