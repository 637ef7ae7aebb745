package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.MatchAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.MatchResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.MatchSectionVo;

/**
 * Calls of the server's MatchDrill endpoints (paths in API.md).
 */
public class MatchDrillApi {

    /** A section with its drill items. GET /api/matchDrill/section/{id} */
    public void getSection(Long id, ApiResponseHandlerImpl<MatchSectionVo> handler) {
        ApiInvoker.get("api/matchDrill/section/" + id, handler);
    }

    /** Submit the answer to drill item id and get it scored. POST /api/matchDrill/{id}/answer */
    public void submitAnswer(Long id, MatchAnswerVo body, ApiResponseHandlerImpl<MatchResultVo> handler) {
        ApiInvoker.post("api/matchDrill/" + id + "/answer", body, handler);
    }
}
