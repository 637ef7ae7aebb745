package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.NoteDrillAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.NoteDrillResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.NoteSectionVo;

/**
 * Calls of the server's NoteDrill endpoints (paths in API.md).
 */
public class NoteDrillApi {

    /** A section with its drill items. GET /api/noteDrill/section/{id} */
    public void getSection(Long id, ApiResponseHandlerImpl<NoteSectionVo> handler) {
        ApiInvoker.get("api/noteDrill/section/" + id, handler);
    }

    /** Submit the answer to drill item id and get it scored. POST /api/noteDrill/{id}/answer */
    public void submitAnswer(Long id, NoteDrillAnswerVo body, ApiResponseHandlerImpl<NoteDrillResultVo> handler) {
        ApiInvoker.post("api/noteDrill/" + id + "/answer", body, handler);
    }
}
