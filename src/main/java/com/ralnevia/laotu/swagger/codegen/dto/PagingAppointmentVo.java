/*
 * Carries one page of AppointmentVo results with its paging counters, mapped to JSON by Gson
 * through the @SerializedName keys. The counters and the list are separate fields with no logic
 * between them: setting total or pageSize neither recomputes pages nor trims the list, so nothing
 * stops total 45, pageSize 10 and pages 2 from coexisting. Whoever fills the object keeps them
 * consistent.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class PagingAppointmentVo implements Serializable {

    @SerializedName("pageSize")
    private Integer pageSize = null;
    @SerializedName("pageNum")
    private Integer pageNum = null;
    @SerializedName("total")
    private Long total = null;
    @SerializedName("pages")
    private Integer pages = null;
    @SerializedName("list")
    private List<AppointmentVo> list = null;

    public PagingAppointmentVo(){

    }

    /**
     * Stores the list reference without copying; pageSize comes before pageNum here, unlike the
     * order in PagingDictionaryVo, so positional calls are not interchangeable between the two
     * classes.
     */
    public PagingAppointmentVo(Integer pageSize, Integer pageNum, Long total, Integer pages, List<AppointmentVo> list){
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
    public List<AppointmentVo> getList() {
        return list;
    }

    public void setList(List<AppointmentVo> list) {
        this.list = list;
    }


    @Override
    public String toString() {

        // Null counters print as null, and the list prints through each AppointmentVo's own
        // toString.
        String sb = "class PagingAppointmentVo {\n" + "  pageSize: " + pageSize + "\n" + "  pageNum: " + pageNum + "\n" + "  total: " + total + "\n" + "  pages: " + pages + "\n" + "  list: " + list + "\n" + "}\n";
        return sb;
    }
}
