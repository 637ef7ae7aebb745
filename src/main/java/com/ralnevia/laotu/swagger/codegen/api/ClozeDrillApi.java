package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.ClozeAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.ClozeResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.ClozeSectionVo;

/**
 * Calls of the server's ClozeDrill endpoints (paths in API.md).
 */
public class ClozeDrillApi {

    /** A section with its drill items. GET /api/clozeDrill/section/{id} */
    public void getSection(Long id, ApiResponseHandlerImpl<ClozeSectionVo> handler) {
        ApiInvoker.get("api/clozeDrill/section/" + id, handler);
    }

    /** Submit the answer to drill item id and get it scored. POST /api/clozeDrill/{id}/answer */
    public void submitAnswer(Long id, ClozeAnswerVo body, ApiResponseHandlerImpl<ClozeResultVo> handler) {
        ApiInvoker.post("api/clozeDrill/" + id + "/answer", body, handler);
    }
}
