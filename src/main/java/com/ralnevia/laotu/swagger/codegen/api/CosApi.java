package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.CosCredentialsVo;

/**
 * Calls of the server's Cos endpoints (paths in API.md).
 */
public class CosApi {

    /** Temporary upload credentials for a section's recordings. GET /api/cos/credentials */
    public void getCredentials(Long sectionId, ApiResponseHandlerImpl<CosCredentialsVo> handler) {
        ApiInvoker.get("api/cos/credentials", handler, "sectionId", sectionId);
    }
}
