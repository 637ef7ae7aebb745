/*
 * Carries one course's listing data and the current user's standing in it between server and
 * client. Gson maps each field to the JSON key named in its @SerializedName, and Swagger reads the
 * @ApiModelProperty text on each getter to describe the model. Every field starts null and is
 * filled either all at once by the twelve-argument constructor or one setter at a time. No method
 * checks, converts or derives a value, so ranking, counts, points and dates are exactly what the
 * producer set.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field changes it, and instances serialized before the change then
 * fail to deserialize.
 */
@ApiModel(description = "")
public class TraingCourseVo implements Serializable {
  
	
  /**
   * 课程 id
   **/
  
  @SerializedName("id")
  private Long id = null;
  
	
  /**
   * 课程名
   **/
  
  @SerializedName("title")
  private String title = null;
  
	
  /**
   * 封面图
   **/
  
  @SerializedName("thumbUrl")
  private String thumbUrl = null;
  
	
  /**
   * 课程分类
   **/
  
  @SerializedName("courseCategory")
  private String courseCategory = null;
  
	
  /**
   * 课程简介
   **/
  
  @SerializedName("summary")
  private String summary = null;
  
	
  /**
   * 用户名次
   **/
  
  @SerializedName("userRanking")
  private Integer userRanking = null;
  
	
  /**
   * 总人数
   **/
  
  @SerializedName("joinUserCount")
  private Integer joinUserCount = null;
  
	
  /**
   * 当前用户已获得积分
   **/
  
  @SerializedName("userPoint")
  private Integer userPoint = null;
  
	
  /**
   * 课程达标积分
   **/
  
  @SerializedName("targetPoint")
  private Integer targetPoint = null;
  
	
  /**
   * 开始时间
   **/
  
  @SerializedName("beginTime")
  private Date beginTime = null;
  
	
  /**
   * 结束时间
   **/
  
  @SerializedName("endTime")
  private Date endTime = null;
  
	
  /**
   * 共多少节课
   **/
  
  @SerializedName("lessonCount")
  private Integer lessonCount = null;
  
  
  /**
   * Leaves every field null. Gson uses this constructor when it builds an instance from JSON, so
   * any key absent from the input stays null.
   */
  public TraingCourseVo() {}
  
  /**
   * Arguments are positional, and several neighbours share a type: userRanking, joinUserCount,
   * userPoint and targetPoint are all Integer, and beginTime and endTime are both Date. Swapping
   * two of them still compiles and silently stores the wrong values.
   */
  public TraingCourseVo(Long id, String title, String thumbUrl, String courseCategory, String summary, Integer userRanking, Integer joinUserCount, Integer userPoint, Integer targetPoint, Date beginTime, Date endTime, Integer lessonCount) {
		this.id = id;
		this.title = title;
		this.thumbUrl = thumbUrl;
		this.courseCategory = courseCategory;
		this.summary = summary;
		this.userRanking = userRanking;
		this.joinUserCount = joinUserCount;
		this.userPoint = userPoint;
		this.targetPoint = targetPoint;
		// The Date objects are stored as given, not copied, so a caller that later mutates one
		// changes this object too. Nothing checks that beginTime precedes endTime.
		this.beginTime = beginTime;
		this.endTime = endTime;
		this.lessonCount = lessonCount;
  }
  
  /**
   * 课程 id
   **/
   @ApiModelProperty("课程id") 
  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  
  /**
   * 课程名
   **/
   @ApiModelProperty("课程名") 
  public String getTitle() {
    return title;
  }
  public void setTitle(String title) {
    this.title = title;
  }

  
  /**
   * 封面图
   **/
   @ApiModelProperty("封面图") 
  public String getThumbUrl() {
    return thumbUrl;
  }
  public void setThumbUrl(String thumbUrl) {
    this.thumbUrl = thumbUrl;
  }

  
  /**
   * 课程分类
   **/
   @ApiModelProperty("课程分类") 
  public String getCourseCategory() {
    return courseCategory;
  }
  public void setCourseCategory(String courseCategory) {
    this.courseCategory = courseCategory;
  }

  
  /**
   * 课程简介
   **/
   @ApiModelProperty("课程简介") 
  public String getSummary() {
    return summary;
  }
  public void setSummary(String summary) {
    this.summary = summary;
  }

  
  /**
   * 用户名次
   **/
   @ApiModelProperty("用户名次") 
  public Integer getUserRanking() {
    return userRanking;
  }
  public void setUserRanking(Integer userRanking) {
    this.userRanking = userRanking;
  }

  
  /**
   * 总人数
   **/
   @ApiModelProperty("总人数") 
  public Integer getJoinUserCount() {
    return joinUserCount;
  }
  public void setJoinUserCount(Integer joinUserCount) {
    this.joinUserCount = joinUserCount;
  }

  
  /**
   * 当前用户已获得积分
   **/
   @ApiModelProperty("当前用户已获得积分") 
  public Integer getUserPoint() {
    return userPoint;
  }
  public void setUserPoint(Integer userPoint) {
    this.userPoint = userPoint;
  }

  
  /**
   * 课程达标积分
   **/
   @ApiModelProperty("课程达标积分") 
  public Integer getTargetPoint() {
    return targetPoint;
  }
  /**
   * Accepts any value, including null. Nothing here compares userPoint against targetPoint, so
   * deciding whether the user has reached the target is left to the caller.
   */
  public void setTargetPoint(Integer targetPoint) {
    this.targetPoint = targetPoint;
  }

  
  /**
   * 开始时间
   **/
   @ApiModelProperty("开始时间") 
  public Date getBeginTime() {
    return beginTime;
  }
  public void setBeginTime(Date beginTime) {
    this.beginTime = beginTime;
  }

  
  /**
   * 结束时间
   **/
   @ApiModelProperty("结束时间") 
  public Date getEndTime() {
    return endTime;
  }
  public void setEndTime(Date endTime) {
    this.endTime = endTime;
  }

  
  /**
   * 共多少节课
   **/
   @ApiModelProperty("共多少节课") 
  public Integer getLessonCount() {
    return lessonCount;
  }
  public void setLessonCount(Integer lessonCount) {
    this.lessonCount = lessonCount;
  }

  
  /**
   * Builds a multi-line dump with one line per field, each indented by two spaces.
   * StringBuilder.append prints null fields as the text null, so an instance with only id 5 set
   * starts 'class TraingCourseVo {\n  id: 5\n  title: null'.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TraingCourseVo {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  thumbUrl: ").append(thumbUrl).append("\n");
    sb.append("  courseCategory: ").append(courseCategory).append("\n");
    sb.append("  summary: ").append(summary).append("\n");
    sb.append("  userRanking: ").append(userRanking).append("\n");
    sb.append("  joinUserCount: ").append(joinUserCount).append("\n");
    sb.append("  userPoint: ").append(userPoint).append("\n");
    sb.append("  targetPoint: ").append(targetPoint).append("\n");
    // Dates appear in Date.toString form, which uses the JVM's default time zone rather than
    // whatever format the JSON layer uses.
    sb.append("  beginTime: ").append(beginTime).append("\n");
    sb.append("  endTime: ").append(endTime).append("\n");
    sb.append("  lessonCount: ").append(lessonCount).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
