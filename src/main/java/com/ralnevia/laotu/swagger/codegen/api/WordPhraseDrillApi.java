package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.WordPhraseAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.WordPhraseResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.WordPhraseSectionVo;

/**
 * Calls of the server's WordPhraseDrill endpoints (paths in API.md).
 */
public class WordPhraseDrillApi {

    /** A section with its drill items. GET /api/wordPhraseDrill/section/{id} */
    public void getSection(Long id, ApiResponseHandlerImpl<WordPhraseSectionVo> handler) {
        ApiInvoker.get("api/wordPhraseDrill/section/" + id, handler);
    }

    /** Submit the answer to drill item id and get it scored. POST /api/wordPhraseDrill/{id}/answer */
    public void submitAnswer(Long id, WordPhraseAnswerVo body, ApiResponseHandlerImpl<WordPhraseResultVo> handler) {
        ApiInvoker.post("api/wordPhraseDrill/" + id + "/answer", body, handler);
    }
}
