package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.SoeThinResponseVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeVisualResultVo;

/**
 * Calls of the server's Soe endpoints (paths in API.md).
 */
public class SoeApi {

    /** Turn a speech evaluation into the displayed result. POST /api/soe/evaluate */
    public void evaluate(SoeThinResponseVo body, ApiResponseHandlerImpl<SoeVisualResultVo> handler) {
        ApiInvoker.post("api/soe/evaluate", body, handler);
    }
}
