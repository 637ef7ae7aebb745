package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.OralReadingAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.OralReadingResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.OralReadingSectionVo;

/**
 * Calls of the server's OralReadingDrill endpoints (paths in API.md).
 */
public class OralReadingDrillApi {

    /** A section with its drill items. GET /api/oralReadingDrill/section/{id} */
    public void getSection(Long id, ApiResponseHandlerImpl<OralReadingSectionVo> handler) {
        ApiInvoker.get("api/oralReadingDrill/section/" + id, handler);
    }

    /** Submit the answer to drill item id and get it scored. POST /api/oralReadingDrill/{id}/answer */
    public void submitAnswer(Long id, OralReadingAnswerVo body, ApiResponseHandlerImpl<OralReadingResultVo> handler) {
        ApiInvoker.post("api/oralReadingDrill/" + id + "/answer", body, handler);
    }
}
