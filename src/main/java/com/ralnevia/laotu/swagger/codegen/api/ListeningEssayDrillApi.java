package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningEssayAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningEssayResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningEssaySectionVo;

/**
 * Calls of the server's ListeningEssayDrill endpoints (paths in API.md).
 */
public class ListeningEssayDrillApi {

    /** A section with its drill items. GET /api/listeningEssayDrill/section/{id} */
    public void getSection(Long id, ApiResponseHandlerImpl<ListeningEssaySectionVo> handler) {
        ApiInvoker.get("api/listeningEssayDrill/section/" + id, handler);
    }

    /** Submit the answer to drill item id and get it scored. POST /api/listeningEssayDrill/{id}/answer */
    public void submitAnswer(Long id, ListeningEssayAnswerVo body, ApiResponseHandlerImpl<ListeningEssayResultVo> handler) {
        ApiInvoker.post("api/listeningEssayDrill/" + id + "/answer", body, handler);
    }
}
