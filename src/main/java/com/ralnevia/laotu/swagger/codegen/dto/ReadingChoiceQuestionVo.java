/*
 * Represents one question inside a reading multiple-choice drill: its id, the question text, an
 * audio URL and the list of QuestionOptionVo choices. Each field maps through Gson to the JSON key
 * in its @SerializedName and starts null, so a question sent without audio leaves audioUrl null.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class ReadingChoiceQuestionVo implements Serializable{

    @SerializedName("id")
    private Long id = null;

    @SerializedName("text")
    private String text = null;

    /**
     * Kept as a plain string; it is not parsed or checked as a URL here.
     */
    @SerializedName("audioUrl")
    private String audioUrl = null;

    /**
     * Options are stored and returned as the same list object, in the order of the JSON array or
     * the list passed in.
     */
    @SerializedName("optionList")
    private java.util.List<QuestionOptionVo> optionList = null;

    public ReadingChoiceQuestionVo() {}

    /**
     * text and audioUrl are adjacent String parameters, so swapping them compiles silently.
     */
    public ReadingChoiceQuestionVo(Long id, String text, String audioUrl, java.util.List<QuestionOptionVo> optionList) {
        this.id = id;
        this.text = text;
        this.audioUrl = audioUrl;
        this.optionList = optionList;
    }

    /**
     * id
     **/

    @ApiModelProperty("id")
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 题目
     **/

    @ApiModelProperty("题目")
    public String getText() {
        return text;
    }
    public void setText(String text) {
        this.text = text;
    }

    /**
     * 音频url
     **/

    @ApiModelProperty("音频url")
    public String getAudioUrl() {
        return audioUrl;
    }
    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    @ApiModelProperty("")
    public java.util.List<QuestionOptionVo> getOptionList() {
        return optionList;
    }
    public void setOptionList(java.util.List<QuestionOptionVo> optionList) {
        this.optionList = optionList;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ReadingChoiceQuestionVo {\n");

        sb.append("  id: ").append(id).append("\n");
        sb.append("  text: ").append(text).append("\n");
        sb.append("  audioUrl: ").append(audioUrl).append("\n");
        sb.append("  optionList: ").append(optionList).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
