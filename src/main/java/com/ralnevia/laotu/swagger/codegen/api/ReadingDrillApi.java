package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingSectionVo;

/**
 * Calls of the server's ReadingDrill endpoints (paths in API.md).
 */
public class ReadingDrillApi {

    /** A section with its drill items. GET /api/readingDrill/section/{id} */
    public void getSection(Long id, ApiResponseHandlerImpl<ReadingSectionVo> handler) {
        ApiInvoker.get("api/readingDrill/section/" + id, handler);
    }

    /** Submit the answer to drill item id and get it scored. POST /api/readingDrill/{id}/answer */
    public void submitAnswer(Long id, ReadingAnswerVo body, ApiResponseHandlerImpl<ReadingResultVo> handler) {
        ApiInvoker.post("api/readingDrill/" + id + "/answer", body, handler);
    }
}
