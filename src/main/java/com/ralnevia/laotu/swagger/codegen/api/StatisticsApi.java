package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.PagingUserPeriodStatisticsVo;
import com.ralnevia.laotu.swagger.codegen.dto.RankDetail;
import com.ralnevia.laotu.swagger.codegen.dto.UserDrillTypeVo;

import java.util.Date;
import java.util.List;

/**
 * Calls of the server's Statistics endpoints (paths in API.md).
 */
public class StatisticsApi {

    /** The user's points by period, one page. GET /api/statistics/userPeriod */
    public void findPagingUserPeriodStatistics(Integer page, ApiResponseHandlerImpl<PagingUserPeriodStatisticsVo> handler) {
        ApiInvoker.get("api/statistics/userPeriod", handler, "page", page);
    }

    /** Points by drill type within a period (dates sent as epoch milliseconds). GET /api/statistics/userPeriod/detail */
    public void getUserPeriodStatisticsDetail(Date startTime, Date endTime, ApiResponseHandlerImpl<List<UserDrillTypeVo>> handler) {
        ApiInvoker.get("api/statistics/userPeriod/detail", handler, "startTime", startTime, "endTime", endTime);
    }

    /** The user's ranking. GET /api/statistics/rank */
    public void getRankDetail(ApiResponseHandlerImpl<RankDetail> handler) {
        ApiInvoker.get("api/statistics/rank", handler);
    }
}
