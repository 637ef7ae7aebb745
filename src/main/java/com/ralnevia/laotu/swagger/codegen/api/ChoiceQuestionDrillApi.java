package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.ChoiceQuestionAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.ChoiceQuestionSectionVo;
import com.ralnevia.laotu.swagger.codegen.dto.ChoiceResultVo;

/**
 * Calls of the server's ChoiceQuestionDrill endpoints (paths in API.md).
 */
public class ChoiceQuestionDrillApi {

    /** A section with its drill items. GET /api/choiceQuestionDrill/section/{id} */
    public void getSection(Long id, ApiResponseHandlerImpl<ChoiceQuestionSectionVo> handler) {
        ApiInvoker.get("api/choiceQuestionDrill/section/" + id, handler);
    }

    /** Submit the answer to drill item id and get it scored. POST /api/choiceQuestionDrill/{id}/answer */
    public void submitAnswer(Long id, ChoiceQuestionAnswerVo body, ApiResponseHandlerImpl<ChoiceResultVo> handler) {
        ApiInvoker.post("api/choiceQuestionDrill/" + id + "/answer", body, handler);
    }
}
