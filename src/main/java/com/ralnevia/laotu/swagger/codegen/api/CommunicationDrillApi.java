package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.CommunicationAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.CommunicationSectionVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeCompositeVisualResultVo;

/**
 * Calls of the server's CommunicationDrill endpoints (paths in API.md).
 */
public class CommunicationDrillApi {

    /** A section with its drill items. GET /api/communicationDrill/section/{id} */
    public void getSection(Long id, ApiResponseHandlerImpl<CommunicationSectionVo> handler) {
        ApiInvoker.get("api/communicationDrill/section/" + id, handler);
    }

    /** Submit the answer to drill item id and get it scored. POST /api/communicationDrill/{id}/answer */
    public void submitAnswer(Long id, CommunicationAnswerVo body, ApiResponseHandlerImpl<SoeCompositeVisualResultVo> handler) {
        ApiInvoker.post("api/communicationDrill/" + id + "/answer", body, handler);
    }
}
