package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingEssayAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingEssayResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingEssaySectionVo;

/**
 * Calls of the server's ReadingEssayDrill endpoints (paths in API.md).
 */
public class ReadingEssayDrillApi {

    /** A section with its drill items. GET /api/readingEssayDrill/section/{id} */
    public void getSection(Long id, ApiResponseHandlerImpl<ReadingEssaySectionVo> handler) {
        ApiInvoker.get("api/readingEssayDrill/section/" + id, handler);
    }

    /** Submit the answer to drill item id and get it scored. POST /api/readingEssayDrill/{id}/answer */
    public void submitAnswer(Long id, ReadingEssayAnswerVo body, ApiResponseHandlerImpl<ReadingEssayResultVo> handler) {
        ApiInvoker.post("api/readingEssayDrill/" + id + "/answer", body, handler);
    }
}
