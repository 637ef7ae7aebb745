package com.ralnevia.laotu.swagger.codegen.api;

import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.dto.CourseCategoryDetailVo;
import com.ralnevia.laotu.swagger.codegen.dto.CourseDetailVo;
import com.ralnevia.laotu.swagger.codegen.dto.CreatedVo;
import com.ralnevia.laotu.swagger.codegen.dto.PortalPageDataVo;

import java.util.List;

/**
 * Calls of the server's Course endpoints (paths in API.md).
 */
public class CourseApi {

    /** All courses, by category. GET /api/course/list */
    public void getCourseList(ApiResponseHandlerImpl<List<CourseCategoryDetailVo>> handler) {
        ApiInvoker.get("api/course/list", handler);
    }

    /** One course with its units. GET /api/course/{id} */
    public void getCourseDetail(Long id, ApiResponseHandlerImpl<CourseDetailVo> handler) {
        ApiInvoker.get("api/course/" + id, handler);
    }

    /** Join a course. POST /api/course/{id}/join */
    public void joinCourse(Long id, ApiResponseHandlerImpl<CreatedVo> handler) {
        ApiInvoker.post("api/course/" + id + "/join", null, handler);
    }

    /** Home page data. GET /api/course/portalPageData */
    public void portalPageData(ApiResponseHandlerImpl<PortalPageDataVo> handler) {
        ApiInvoker.get("api/course/portalPageData", handler);
    }
}
