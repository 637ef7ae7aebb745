package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceSectionVo;

/**
 * Calls of the server's ReadingChoiceDrill endpoints (paths in API.md).
 */
public class ReadingChoiceDrillApi {

    /** A section with its drill items. GET /api/readingChoiceDrill/section/{id} */
    public void getSection(Long id, ApiResponseHandlerImpl<ReadingChoiceSectionVo> handler) {
        ApiInvoker.get("api/readingChoiceDrill/section/" + id, handler);
    }

    /** Submit the answer to drill item id and get it scored. POST /api/readingChoiceDrill/{id}/answer */
    public void submitAnswer(Long id, ReadingChoiceAnswerVo body, ApiResponseHandlerImpl<ReadingChoiceResultVo> handler) {
        ApiInvoker.post("api/readingChoiceDrill/" + id + "/answer", body, handler);
    }
}
