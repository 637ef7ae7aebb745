/*
 * Holds six scores (pronunciation, structure, vocabulary, fluency, comprehension and interaction)
 * as boxed Double fields that Gson maps to JSON keys of the same names. Each score starts null, so
 * a missing JSON key or an unset field stays null rather than 0.0. A caller that unboxes a getter
 * result into a double gets a NullPointerException in that case. No range or rounding is enforced,
 * and any value that is set or parsed is returned as is.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class IcaoGradeVo implements Serializable {

    @SerializedName("pronunciation")
    private Double pronunciation = null;

    @SerializedName("structure")
    private Double structure = null;

    @SerializedName("vocabulary")
    private Double vocabulary = null;

    @SerializedName("fluency")
    private Double fluency = null;

    @SerializedName("comprehension")
    private Double comprehension = null;

    @SerializedName("interaction")
    private Double interaction = null;

    /**
     * Every score stays null until a setter or Gson fills it.
     */
    public IcaoGradeVo() {
    }

    /**
     * Arguments are assigned in parameter order, and all six share the type Double, so swapping
     * two still compiles and stores scores under the wrong names. For example, new
     * IcaoGradeVo(4.0, 5.0, null, null, null, null) sets pronunciation to 4.0 and structure to 5.0
     * and leaves the other four null.
     */
    public IcaoGradeVo(Double pronunciation, Double structure, Double vocabulary, Double fluency, Double comprehension,
            Double interaction) {
        this.pronunciation = pronunciation;
        this.structure = structure;
        this.vocabulary = vocabulary;
        this.fluency = fluency;
        this.comprehension = comprehension;
        this.interaction = interaction;
    }

    /**
     * 发音
     *
     * @return pronunciation
     **/
    @ApiModelProperty("发音")
    public Double getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(Double pronunciation) {
        this.pronunciation = pronunciation;
    }

    /**
     * 结构
     *
     * @return structure
     **/
    @ApiModelProperty("结构")
    public Double getStructure() {
        return structure;
    }

    public void setStructure(Double structure) {
        this.structure = structure;
    }

    /**
     * 词汇
     *
     * @return vocabulary
     **/
    @ApiModelProperty("词汇")
    public Double getVocabulary() {
        return vocabulary;
    }

    public void setVocabulary(Double vocabulary) {
        this.vocabulary = vocabulary;
    }

    /**
     * 流利
     *
     * @return fluency
     **/
    @ApiModelProperty("流利")
    public Double getFluency() {
        return fluency;
    }

    public void setFluency(Double fluency) {
        this.fluency = fluency;
    }

    /**
     * 理解
     *
     * @return comprehension
     **/
    @ApiModelProperty("理解")
    public Double getComprehension() {
        return comprehension;
    }

    public void setComprehension(Double comprehension) {
        this.comprehension = comprehension;
    }

    /**
     * 交互
     *
     * @return interaction
     **/
    @ApiModelProperty("交互")
    public Double getInteraction() {
        return interaction;
    }

    public void setInteraction(Double interaction) {
        this.interaction = interaction;
    }


    /**
     * Prints the six scores in declaration order using Double's own text form, so 4.0 prints as
     * 4.0 and an unset score prints as null.
     */
    @Override
    public String toString() {
        return "class IcaoGradeVo {\n" +
                "  pronunciation: " + pronunciation + "\n" +
                "  structure: " + structure + "\n" +
                "  vocabulary: " + vocabulary + "\n" +
                "  fluency: " + fluency + "\n" +
                "  comprehension: " + comprehension + "\n" +
                "  interaction: " + interaction + "\n" +
                "}\n";
    }

}
