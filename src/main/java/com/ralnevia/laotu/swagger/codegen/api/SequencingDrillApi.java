package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.SequencingAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.SequencingResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.SequencingSectionVo;

/**
 * Calls of the server's SequencingDrill endpoints (paths in API.md).
 */
public class SequencingDrillApi {

    /** A section with its drill items. GET /api/sequencingDrill/section/{id} */
    public void getSection(Long id, ApiResponseHandlerImpl<SequencingSectionVo> handler) {
        ApiInvoker.get("api/sequencingDrill/section/" + id, handler);
    }

    /** Submit the answer to drill item id and get it scored. POST /api/sequencingDrill/{id}/answer */
    public void submitAnswer(Long id, SequencingAnswerVo body, ApiResponseHandlerImpl<SequencingResultVo> handler) {
        ApiInvoker.post("api/sequencingDrill/" + id + "/answer", body, handler);
    }
}
