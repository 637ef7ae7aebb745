/*
 * Carries one page of UserExamVo records with its counters, read and written by Gson under the
 * @SerializedName keys. Getters return exactly what the setters or the full constructor stored, so
 * the counters are not kept in step: changing total leaves pages unchanged, and nothing checks
 * that pageNum lies within 1 to pages. Any field may be null when the JSON omits its key.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class PagingUserExamVo implements Serializable {

    @SerializedName("pageSize")
    private Integer pageSize = null;
    @SerializedName("pageNum")
    private Integer pageNum = null;
    @SerializedName("total")
    private Long total = null;
    @SerializedName("pages")
    private Integer pages = null;
    @SerializedName("list")
    private List<UserExamVo> list = null;

    public PagingUserExamVo(){

    }

    /**
     * Order is pageSize, pageNum, total, pages, list, as in the field declarations; the list
     * reference is shared with the caller, not copied.
     */
    public PagingUserExamVo(Integer pageSize, Integer pageNum, Long total, Integer pages, List<UserExamVo> list){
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
    public List<UserExamVo> getList() {
        return list;
    }

    public void setList(List<UserExamVo> list) {
        this.list = list;
    }


    @Override
    public String toString() {

        // Renders every field by concatenation, printing null as null and each exam record through
        // its own toString.
        String sb = "class PagingUserExamVo {\n" + "  pageSize: " + pageSize + "\n" + "  pageNum: " + pageNum + "\n" + "  total: " + total + "\n" + "  pages: " + pages + "\n" + "  list: " + list + "\n" + "}\n";
        return sb;
    }
}
