package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.ListeninChoiceAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningChoiceResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningChoiceSectionVo;

/**
 * Calls of the server's ListeningChoiceDrill endpoints (paths in API.md).
 */
public class ListeningChoiceDrillApi {

    /** A section with its drill items. GET /api/listeningChoiceDrill/section/{id} */
    public void getSection(Long id, ApiResponseHandlerImpl<ListeningChoiceSectionVo> handler) {
        ApiInvoker.get("api/listeningChoiceDrill/section/" + id, handler);
    }

    /** Submit the answer to drill item id and get it scored. POST /api/listeningChoiceDrill/{id}/answer */
    public void submitAnswer(Long id, ListeninChoiceAnswerVo body, ApiResponseHandlerImpl<ListeningChoiceResultVo> handler) {
        ApiInvoker.post("api/listeningChoiceDrill/" + id + "/answer", body, handler);
    }
}
