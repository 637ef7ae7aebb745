/*
 * Carries one page of DictionaryItemVo entries with its paging counters, mapped to JSON by Gson
 * through the @SerializedName keys. Unlike the other paging classes shown, it declares pageNum
 * before pageSize and holds total as Integer rather than Long. No method links the counters to
 * each other or to the list, so the values stay exactly as the filler set them.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class PagingDictionaryVo implements Serializable {

    @SerializedName("pageNum")
    private Integer pageNum = null;
    @SerializedName("pageSize")
    private Integer pageSize = null;
    @SerializedName("pages")
    private Integer pages = null;
    /**
     * Integer caps total at 2147483647; Gson rejects a larger JSON number when reading into this
     * field instead of storing it.
     */
    @SerializedName("total")
    private Integer total = null;
    @SerializedName("list")
    private List<DictionaryItemVo> list = null;

    public PagingDictionaryVo(){

    }

    /**
     * Argument order is pageNum, pageSize, pages, total, which differs from PagingAppointmentVo,
     * PagingCourseVo and PagingUserExamVo; the list is kept by reference.
     */
    public PagingDictionaryVo(Integer pageNum, Integer pageSize, Integer pages, Integer total, List<DictionaryItemVo> list){
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.pages = pages;
        this.total = total;
        this.list = list;
    }

    @ApiModelProperty("当前页码从1开始")
    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    @ApiModelProperty("每页条数")
    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @ApiModelProperty("总页数")
    public Integer getPages() {
        return pages;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    @ApiModelProperty("总条数")
    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    @ApiModelProperty("单词列表")
    public List<DictionaryItemVo> getList() {
        return list;
    }

    public void setList(List<DictionaryItemVo> list) {
        this.list = list;
    }


    @Override
    public String toString() {

        // Fields appear in declaration order, null ones as the word null, and the list via each
        // entry's toString.
        String sb = "class PagingDictionaryVo {\n" + "  pageNum: " + pageNum + "\n" + "  pageSize: " + pageSize + "\n" + "  pages: " + pages + "\n" + "  total: " + total + "\n" + "  list: " + list + "\n" + "}\n";
        return sb;
    }
}
