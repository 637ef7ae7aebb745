/*
 * Carries one course's data between JSON and Java. Gson fills and reads the private fields by the
 * keys in @SerializedName, and Swagger builds the model documentation from @ApiModel and the
 * @ApiModelProperty texts on the getters. Every field starts null, so a key missing from the JSON,
 * or use of the no-argument constructor, leaves a field null until a setter or the all-argument
 * constructor sets it. The class only stores values and renders them in toString.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class CourseVo implements Serializable {

    /**
     * The JSON key is fixed by the annotation string. Renaming the Java field keeps the wire name,
     * but editing the string changes what Gson reads and writes.
     */
    @SerializedName("id")
    private Long id = null;

    @SerializedName("title")
    private String title = null;

    @SerializedName("summary")
    private String summary = null;

    @SerializedName("thumbUrl")
    private String thumbUrl = null;

    /**
     * Personal points earned in the course, paired with targetPoint, the course's total points.
     * Nothing here checks that the earned value stays at or below the target.
     */
    @SerializedName("mineTotalPoint")
    private Long mineTotalPoint = null;

    @SerializedName("targetPoint")
    private Long targetPoint = null;

    /**
     * A boxed Boolean, so it has three states: true, false, and null when the key was absent or
     * never set.
     */
    @SerializedName("joined")
    private Boolean joined = null;

    @SerializedName("companyPurchased")
    private Boolean companyPurchased = null;

    /**
     * Constructor
     */
    public CourseVo() {
    }

    /**
     * Arguments are assigned in field order. title, summary and thumbUrl are all String, and the
     * Long pair and the Boolean pair are adjacent, so swapped arguments still compile.
     */
    public CourseVo(Long id, String title, String summary, String thumbUrl, Long mineTotalPoint, Long targetPoint, Boolean joined, Boolean companyPurchased) {
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.thumbUrl = thumbUrl;
        this.mineTotalPoint = mineTotalPoint;
        this.targetPoint = targetPoint;
        this.joined = joined;
        this.companyPurchased = companyPurchased;
    }

    /**
     * id
     * @return id
     **/
    @ApiModelProperty("id")
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 书名
     * @return title
     **/
    @ApiModelProperty("书名")
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 简介
     * @return summary
     **/
    @ApiModelProperty("简介")
    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * 缩略图
     * @return thumbUrl
     **/
    @ApiModelProperty("缩略图")
    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    /**
     * 获得的总积分
     * @return mineTotalPoint
     **/
    @ApiModelProperty("获得的总积分")
    public Long getMineTotalPoint() {
        return mineTotalPoint;
    }

    public void setMineTotalPoint(Long mineTotalPoint) {
        this.mineTotalPoint = mineTotalPoint;
    }

    /**
     * 课程总积分
     * @return targetPoint
     **/
    @ApiModelProperty("课程总积分")
    public Long getTargetPoint() {
        return targetPoint;
    }

    public void setTargetPoint(Long targetPoint) {
        this.targetPoint = targetPoint;
    }

    /**
     * 个人是否加入课程
     * @return joined
     **/
    @ApiModelProperty("个人是否加入课程")
    public Boolean getJoined() {
        return joined;
    }

    public void setJoined(Boolean joined) {
        this.joined = joined;
    }

    /**
     * 公司是否已购买
     * @return companyPurchased
     **/
    @ApiModelProperty("公司是否已购买")
    public Boolean getCompanyPurchased() {
        return companyPurchased;
    }

    public void setCompanyPurchased(Boolean companyPurchased) {
        this.companyPurchased = companyPurchased;
    }

    /**
     * Writes one "name: value" line per field in declaration order, and StringBuilder prints a
     * null field as the text null. For example, id 7 with no title gives the lines "  id: 7" and "
     * title: null".
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class CourseVo {\n");

        sb.append("  id: ").append(id).append("\n");
        sb.append("  title: ").append(title).append("\n");
        sb.append("  summary: ").append(summary).append("\n");
        sb.append("  thumbUrl: ").append(thumbUrl).append("\n");
        sb.append("  mineTotalPoint: ").append(mineTotalPoint).append("\n");
        sb.append("  targetPoint: ").append(targetPoint).append("\n");
        sb.append("  joined: ").append(joined).append("\n");
        sb.append("  companyPurchased: ").append(companyPurchased).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
