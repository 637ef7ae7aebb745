/*
 * Describes one line of a dialogue drill: the words to display, the reference words, the speaking
 * actor, how long the learner may take to answer, an optional image, and the id of the owning
 * drill. Gson maps each field by its annotated key and Swagger documents it. DialogueDrillVo keeps
 * a list of these items, and its toString embeds each item's multi-line toString.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class DialogueItemVo implements Serializable {

    @SerializedName("id")
    private Long id = null;

    /**
     * displayText and refText are separate lists of different types, DisplayedWordVo and
     * RefWordVo, so the shown words and the reference words are held apart. Nothing here keeps the
     * two lists the same size.
     */
    @SerializedName("displayText")
    private List<DisplayedWordVo> displayText = null;

    @SerializedName("refText")
    private List<RefWordVo> refText = null;

    /**
     * A plain String. The annotation lists PIL, PIL1, PIL2, CTL and GND, but any text, or null, is
     * stored.
     */
    @SerializedName("actor")
    private String actor = null;

    /**
     * Answer time in milliseconds per the annotation, held as an Integer, so 2500 means two and a
     * half seconds.
     */
    @SerializedName("answerTime")
    private Integer answerTime = null;

    @SerializedName("imageUrl")
    private String imageUrl = null;

    /**
     * Links back to the owning DialogueDrillVo by id; nothing here checks that the id matches that
     * drill.
     */
    @SerializedName("dialogueDrillId")
    private Long dialogueDrillId = null;

    /**
     * Constructor
     */
    public DialogueItemVo() {
    }

    /**
     * displayText and refText are adjacent List parameters of different element types, so swapping
     * them fails to compile. The adjacent Strings actor and imageUrl can be swapped without an
     * error.
     */
    public DialogueItemVo(Long id, List<DisplayedWordVo> displayText, List<RefWordVo> refText, String actor, Integer answerTime, String imageUrl, Long dialogueDrillId) {
        this.id = id;
        this.displayText = displayText;
        this.refText = refText;
        this.actor = actor;
        this.answerTime = answerTime;
        this.imageUrl = imageUrl;
        this.dialogueDrillId = dialogueDrillId;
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
     *
     * @return displayText
     **/
    @ApiModelProperty("")
    public List<DisplayedWordVo> getDisplayText() {
        return displayText;
    }

    public void setDisplayText(List<DisplayedWordVo> displayText) {
        this.displayText = displayText;
    }

    /**
     *
     * @return refText
     **/
    @ApiModelProperty("")
    public List<RefWordVo> getRefText() {
        return refText;
    }

    public void setRefText(List<RefWordVo> refText) {
        this.refText = refText;
    }

    /**
     * 演员（PIL、PIL1、PIL2、CTL、GND）
     * @return actor
     **/
    @ApiModelProperty("演员（PIL、PIL1、PIL2、CTL、GND）")
    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    /**
     * 可用答题时长ms
     * @return answerTime
     **/
    @ApiModelProperty("可用答题时长ms")
    public Integer getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(Integer answerTime) {
        this.answerTime = answerTime;
    }

    /**
     * 图片url
     * @return imageUrl
     **/
    @ApiModelProperty("图片url")
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 对话id
     * @return dialogueDrillId
     **/
    @ApiModelProperty("对话id")
    public Long getDialogueDrillId() {
        return dialogueDrillId;
    }

    public void setDialogueDrillId(Long dialogueDrillId) {
        this.dialogueDrillId = dialogueDrillId;
    }

    /**
     * Every field goes on its own line with a fixed two-space indent, so inside DialogueDrillVo's
     * output the item lines get no extra indentation.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class DialogueItemVo {\n");

        sb.append("  id: ").append(id).append("\n");
        sb.append("  displayText: ").append(displayText).append("\n");
        sb.append("  refText: ").append(refText).append("\n");
        sb.append("  actor: ").append(actor).append("\n");
        sb.append("  answerTime: ").append(answerTime).append("\n");
        sb.append("  imageUrl: ").append(imageUrl).append("\n");
        sb.append("  dialogueDrillId: ").append(dialogueDrillId).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
