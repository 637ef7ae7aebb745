/*
 * Represents a single listening question: its id, its stem text, the URL of its audio and a list
 * of QuestionOptionVo choices, which Gson maps to JSON keys of the same names. It appears as an
 * element of the questionItems list in ListeningChoiceDrillVo. The URL is kept as a plain string
 * and is never parsed or checked. The option list is the caller's own reference.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class ListeningChoiceQuestionVo implements Serializable {

    @SerializedName("id")
    private Long id = null;

    @SerializedName("text")
    private String text = null;

    @SerializedName("audioUrl")
    private String audioUrl = null;

    /**
     * Null when no options were given. Null and an empty list serialise differently under Gson's
     * default settings: the empty list as [] and null not at all.
     */
    @SerializedName("optionList")
    private List<QuestionOptionVo> optionList = null;

    public ListeningChoiceQuestionVo() {
    }

    /**
     * Stores all four arguments as given and keeps the option list by reference.
     */
    public ListeningChoiceQuestionVo(Long id, String text, String audioUrl, List<QuestionOptionVo> optionList) {
        this.id = id;
        this.text = text;
        this.audioUrl = audioUrl;
        this.optionList = optionList;
    }

    /**
     * id
     *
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
     * 题干
     *
     * @return text
     **/
    @ApiModelProperty("题干")
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * 题干音频
     *
     * @return audioUrl
     **/
    @ApiModelProperty("题干音频")
    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    /**
     * Get optionList
     *
     * @return optionList
     **/
    @ApiModelProperty("")
    public List<QuestionOptionVo> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<QuestionOptionVo> optionList) {
        this.optionList = optionList;
    }


    /**
     * Options print through the list's toString, which relies on QuestionOptionVo's own text form.
     */
    @Override
    public String toString() {
        return "class ListeningChoiceQuestionVo {\n" +
                "  id: " + id + "\n" +
                "  text: " + text + "\n" +
                "  audioUrl: " + audioUrl + "\n" +
                "  optionList: " + optionList + "\n" +
                "}\n";
    }

}
