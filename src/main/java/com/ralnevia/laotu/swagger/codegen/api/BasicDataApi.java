package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.BasicDataForm;
import com.ralnevia.laotu.swagger.codegen.dto.BasicDataVo;

/**
 * Calls of the server's BasicData endpoints (paths in API.md).
 */
public class BasicDataApi {

    /** Start-up data: update info, majors, companies. POST /api/basicData */
    public void getBasicData(BasicDataForm body, ApiResponseHandlerImpl<BasicDataVo> handler) {
        ApiInvoker.post("api/basicData", body, handler);
    }
}
