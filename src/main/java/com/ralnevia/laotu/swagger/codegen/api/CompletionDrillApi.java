package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.CompletionAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.CompletionResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.CompletionSectionVo;

/**
 * Calls of the server's CompletionDrill endpoints (paths in API.md).
 */
public class CompletionDrillApi {

    /** A section with its drill items. GET /api/completionDrill/section/{id} */
    public void getSection(Long id, ApiResponseHandlerImpl<CompletionSectionVo> handler) {
        ApiInvoker.get("api/completionDrill/section/" + id, handler);
    }

    /** Submit the answer to drill item id and get it scored. POST /api/completionDrill/{id}/answer */
    public void submitAnswer(Long id, CompletionAnswerVo body, ApiResponseHandlerImpl<CompletionResultVo> handler) {
        ApiInvoker.post("api/completionDrill/" + id + "/answer", body, handler);
    }
}
