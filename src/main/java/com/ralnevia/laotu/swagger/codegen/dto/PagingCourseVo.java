/*
 * Carries one page of TraingCourseVo results plus its counters, read and written by Gson under the
 * @SerializedName keys. Each field is set and returned as is, with no derivation between them, so
 * pages is not computed from total and pageSize, and the list length is not checked against
 * pageSize. A page with an empty or null list and total 0 is stored just as given.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class PagingCourseVo implements Serializable {

    @SerializedName("pageSize")
    private Integer pageSize = null;
    @SerializedName("pageNum")
    private Integer pageNum = null;
    @SerializedName("total")
    private Long total = null;
    @SerializedName("pages")
    private Integer pages = null;
    @SerializedName("list")
    private List<TraingCourseVo> list = null;

    public PagingCourseVo(){

    }

    /**
     * Takes pageSize before pageNum, as the field order does, and keeps the passed list reference
     * rather than a copy, so the caller's later edits to that list show here.
     */
    public PagingCourseVo(Integer pageSize, Integer pageNum, Long total, Integer pages, List<TraingCourseVo> list){
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.total = total;
        this.pages = pages;
        this.list = list;
    }

    @ApiModelProperty("每页显示的条数")
    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @ApiModelProperty("当前页")
    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    @ApiModelProperty("总条数")
    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    @ApiModelProperty("总页数")
    public Integer getPages() {
        return pages;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    @ApiModelProperty("当前页下的数据列表")
    public List<TraingCourseVo> getList() {
        return list;
    }

    public void setList(List<TraingCourseVo> list) {
        this.list = list;
    }


    @Override
    public String toString() {

        // Concatenates every field, so a null counter appears as null and the course list appears
        // through its elements' toString.
        String sb = "class PagingCourseVo {\n" + "  pageSize: " + pageSize + "\n" + "  pageNum: " + pageNum + "\n" + "  total: " + total + "\n" + "  pages: " + pages + "\n" + "  list: " + list + "\n" + "}\n";
        return sb;
    }
}
