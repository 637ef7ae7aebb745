/*
 * Bundles a date, a list of translated words and one translated sentence, all of type
 * WordTranslatedVo, for Gson mapping and Swagger documentation. The list field keeps the caller's
 * reference as given, so later changes to that list show through getWord and toString.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@ApiModel(description = "")
public class DailyWordSentenceVo implements Serializable {

    /**
     * How Gson turns the JSON value into a java.util.Date depends on the date settings of the Gson
     * instance in use, not on this class.
     */
    @SerializedName("date")
    private Date date = null;

    @SerializedName("word")
    private List<WordTranslatedVo> word = null;

    @SerializedName("sentence")
    private WordTranslatedVo sentence = null;

    /**
     * Constructor
     */
    public DailyWordSentenceVo() {
    }

    public DailyWordSentenceVo(Date date, List<WordTranslatedVo> word, WordTranslatedVo sentence) {
        this.date = date;
        this.word = word;
        this.sentence = sentence;
    }

    /**
     *
     * @return date
     **/
    @ApiModelProperty("")
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     *
     * @return word
     **/
    @ApiModelProperty("")
    public List<WordTranslatedVo> getWord() {
        return word;
    }

    /**
     * Stores the passed list itself rather than a copy, and null is accepted.
     */
    public void setWord(List<WordTranslatedVo> word) {
        this.word = word;
    }

    /**
     *
     * @return sentence
     **/
    @ApiModelProperty("")
    public WordTranslatedVo getSentence() {
        return sentence;
    }

    public void setSentence(WordTranslatedVo sentence) {
        this.sentence = sentence;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class DailyWordSentenceVo {\n");

        // Date and List render through their own toString, so the word line shows each element as
        // its toString gives it.
        sb.append("  date: ").append(date).append("\n");
        sb.append("  word: ").append(word).append("\n");
        sb.append("  sentence: ").append(sentence).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
