package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.TranslationAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.TranslationResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.TranslationSectionVo;

/**
 * Calls of the server's TranslationDrill endpoints (paths in API.md).
 */
public class TranslationDrillApi {

    /** A section with its drill items. GET /api/translationDrill/section/{id} */
    public void getSection(Long id, ApiResponseHandlerImpl<TranslationSectionVo> handler) {
        ApiInvoker.get("api/translationDrill/section/" + id, handler);
    }

    /** Submit the answer to drill item id and get it scored. POST /api/translationDrill/{id}/answer */
    public void submitAnswer(Long id, TranslationAnswerVo body, ApiResponseHandlerImpl<TranslationResultVo> handler) {
        ApiInvoker.post("api/translationDrill/" + id + "/answer", body, handler);
    }
}
