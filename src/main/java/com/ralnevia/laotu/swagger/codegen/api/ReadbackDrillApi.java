package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.ReadbackAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadbackResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadbackSectionVo;

/**
 * Calls of the server's ReadbackDrill endpoints (paths in API.md).
 */
public class ReadbackDrillApi {

    /** A section with its drill items. GET /api/readbackDrill/section/{id} */
    public void getSection(Long id, ApiResponseHandlerImpl<ReadbackSectionVo> handler) {
        ApiInvoker.get("api/readbackDrill/section/" + id, handler);
    }

    /** Submit the answer to drill item id and get it scored. POST /api/readbackDrill/{id}/answer */
    public void submitAnswer(Long id, ReadbackAnswerVo body, ApiResponseHandlerImpl<ReadbackResultVo> handler) {
        ApiInvoker.post("api/readbackDrill/" + id + "/answer", body, handler);
    }
}
