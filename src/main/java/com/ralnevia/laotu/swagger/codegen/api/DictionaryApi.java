package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.DictionaryDetailVo;
import com.ralnevia.laotu.swagger.codegen.dto.DictionaryFollowVo;
import com.ralnevia.laotu.swagger.codegen.dto.DictionaryItemVo;
import com.ralnevia.laotu.swagger.codegen.dto.DictionarySearchVo;
import com.ralnevia.laotu.swagger.codegen.dto.PagingDictionaryVo;
import com.ralnevia.laotu.swagger.codegen.dto.ScrollDictionaryVo;
import com.ralnevia.laotu.swagger.codegen.dto.UpdatedVo;

import java.util.List;

/**
 * Calls of the server's Dictionary endpoints (paths in API.md).
 */
public class DictionaryApi {

    /** Words starting with text. GET /api/dictionary/autoCompletion */
    public void autoCompletion(String text, ApiResponseHandlerImpl<List<DictionaryItemVo>> handler) {
        ApiInvoker.get("api/dictionary/autoCompletion", handler, "text", text);
    }

    /** One word in full. GET /api/dictionary/detail */
    public void getDetail(String text, ApiResponseHandlerImpl<DictionaryDetailVo> handler) {
        ApiInvoker.get("api/dictionary/detail", handler, "text", text);
    }

    /** Words by category, letter and level, in scrolls. POST /api/dictionary/search */
    public void search(DictionarySearchVo body, ApiResponseHandlerImpl<ScrollDictionaryVo> handler) {
        ApiInvoker.post("api/dictionary/search", body, handler);
    }

    /** The user's collected words, one page; sort is "asc" or "desc". GET /api/dictionary/follow */
    public void getUserFollow(Integer page, String sort, ApiResponseHandlerImpl<PagingDictionaryVo> handler) {
        ApiInvoker.get("api/dictionary/follow", handler, "page", page, "sort", sort);
    }

    /** Collect a word. POST /api/dictionary/follow */
    public void follow(DictionaryFollowVo body, ApiResponseHandlerImpl<UpdatedVo> handler) {
        ApiInvoker.post("api/dictionary/follow", body, handler);
    }

    /** Remove a word from the collection. POST /api/dictionary/unfollow */
    public void unfollow(DictionaryFollowVo body, ApiResponseHandlerImpl<UpdatedVo> handler) {
        ApiInvoker.post("api/dictionary/unfollow", body, handler);
    }
}
