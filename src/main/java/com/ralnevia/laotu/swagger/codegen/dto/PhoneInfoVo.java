/*
 * Holds the result for one unit of pronunciation scoring as a plain Gson data object, mapped
 * through the @SerializedName keys: its millisecond start and end, an accuracy score, and two
 * stress flags. No method computes or checks anything, so callers derive values such as the
 * duration themselves, for example memBeginTime 120 and memEndTime 360 give 240 ms. Nothing
 * ensures the end is not earlier than the start.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class PhoneInfoVo implements Serializable {

    /**
     * Integer milliseconds cover about 24.8 days before overflow, and either bound may be null if
     * the JSON omits it.
     */
    @SerializedName("memBeginTime")
    private Integer memBeginTime = null;
    @SerializedName("memEndTime")
    private Integer memEndTime = null;
    /**
     * The documented range of -1 to 100 is not enforced; any Double, including NaN or null, is
     * stored as given.
     */
    @SerializedName("pronAccuracy")
    private Double pronAccuracy = null;
    /**
     * Paired with stress below: comparing the detected flag with the expected one shows whether
     * stress was placed correctly, but this class does not do that comparison.
     */
    @SerializedName("detectedStress")
    private Boolean detectedStress = null;
    @SerializedName("phone")
    private String phone = null;
    @SerializedName("stress")
    private Boolean stress = null;

    public PhoneInfoVo(){

    }

    /**
     * Takes the two time bounds first and two Boolean flags in separate positions, so swapping
     * detectedStress and stress compiles unnoticed.
     */
    public PhoneInfoVo(Integer memBeginTime, Integer memEndTime, Double pronAccuracy, Boolean detectedStress, String phone, Boolean stress){
        this.memBeginTime = memBeginTime;
        this.memEndTime = memEndTime;
        this.pronAccuracy = pronAccuracy;
        this.detectedStress = detectedStress;
        this.phone = phone;
        this.stress = stress;
    }

    @ApiModelProperty("当前音节语音起始时间点，单位为ms")
    public Integer getMemBeginTime() {
        return memBeginTime;
    }

    public void setMemBeginTime(Integer memBeginTime) {
        this.memBeginTime = memBeginTime;
    }

    @ApiModelProperty("当前音节语音终止时间点，单位为ms")
    public Integer getMemEndTime() {
        return memEndTime;
    }

    public void setMemEndTime(Integer memEndTime) {
        this.memEndTime = memEndTime;
    }

    @ApiModelProperty("音节发音准确度，取值范围[-1, 100]，当取-1时指完全不匹配")
    public Double getPronAccuracy() {
        return pronAccuracy;
    }

    public void setPronAccuracy(Double pronAccuracy) {
        this.pronAccuracy = pronAccuracy;
    }

    @ApiModelProperty("当前音节是否检测为重音")
    public Boolean getDetectedStress() {
        return detectedStress;
    }

    public void setDetectedStress(Boolean detectedStress) {
        this.detectedStress = detectedStress;
    }

    @ApiModelProperty("当前音节")
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @ApiModelProperty("当前音节是否应为重音")
    public Boolean getStress() {
        return stress;
    }

    public void setStress(Boolean stress) {
        this.stress = stress;
    }


    @Override
    public String toString() {

        // Concatenates every field in declaration order, printing null values as null.
        String sb = "class PhoneInfoVo {\n" + "  memBeginTime: " + memBeginTime + "\n" + "  memEndTime: " + memEndTime + "\n" + "  pronAccuracy: " + pronAccuracy + "\n" + "  detectedStress: " + detectedStress + "\n" + "  phone: " + phone + "\n" + "  stress: " + stress + "\n" + "}\n";
        return sb;
    }
}
