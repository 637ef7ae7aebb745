package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.DialogueAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.DialogueSectionVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeCompositeVisualResultVo;

/**
 * Calls of the server's DialogueDrill endpoints (paths in API.md).
 */
public class DialogueDrillApi {

    /** A section with its drill items. GET /api/dialogueDrill/section/{id} */
    public void getSection(Long id, ApiResponseHandlerImpl<DialogueSectionVo> handler) {
        ApiInvoker.get("api/dialogueDrill/section/" + id, handler);
    }

    /** Submit the answer to drill item id and get it scored. POST /api/dialogueDrill/{id}/answer */
    public void submitAnswer(Long id, DialogueAnswerVo body, ApiResponseHandlerImpl<SoeCompositeVisualResultVo> handler) {
        ApiInvoker.post("api/dialogueDrill/" + id + "/answer", body, handler);
    }
}
