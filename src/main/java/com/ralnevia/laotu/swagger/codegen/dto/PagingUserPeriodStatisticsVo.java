/*
 * Carries one page of UserPeriodStatisticsItemVo entries for Gson, mapped through the
 * @SerializedName keys. Unlike the other paging classes shown, it has no total or page count; a
 * reader learns whether more data exists only from hasNextPage. Fields are stored and returned
 * unchanged with no checks between them.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class PagingUserPeriodStatisticsVo implements Serializable {

    @SerializedName("list")
    private List<UserPeriodStatisticsItemVo> list = null;
    /**
     * A Boolean, so it may be null; code that unboxes it directly, as in an if condition, throws
     * NullPointerException when the JSON left the key out.
     */
    @SerializedName("hasNextPage")
    private Boolean hasNextPage = null;
    @SerializedName("pageSize")
    private Integer pageSize = null;
    @SerializedName("pageNum")
    private Integer pageNum = null;

    public PagingUserPeriodStatisticsVo(){

    }

    /**
     * The list comes first here, unlike in the other paging classes; the reference is kept without
     * copying.
     */
    public PagingUserPeriodStatisticsVo(List<UserPeriodStatisticsItemVo> list, Boolean hasNextPage, Integer pageSize, Integer pageNum){
        this.list = list;
        this.hasNextPage = hasNextPage;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }

    @ApiModelProperty("积分统计")
    public List<UserPeriodStatisticsItemVo> getList() {
        return list;
    }

    public void setList(List<UserPeriodStatisticsItemVo> list) {
        this.list = list;
    }

    @ApiModelProperty("是否有下一页")
    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(Boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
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


    @Override
    public String toString() {

        // Null fields print as null, and the statistics list prints through each item's toString.
        String sb = "class PagingUserPeriodStatisticsVo {\n" + "  list: " + list + "\n" + "  hasNextPage: " + hasNextPage + "\n" + "  pageSize: " + pageSize + "\n" + "  pageNum: " + pageNum + "\n" + "}\n";
        return sb;
    }
}
