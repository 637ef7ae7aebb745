/*
 * Extends a generated dialogue item with playback and scoring state for one line. The constructor
 * copies id, actor, display and reference text, answer time, image url and drill id from the given
 * item. The extra fields start as null, 0 or false.
 */
package com.ralnevia.laotu.entity.dialogue;

import com.ralnevia.laotu.swagger.codegen.dto.DialogueItemVo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DialogueItemCustomVo extends DialogueItemVo {
    public DialogueItemCustomVo(DialogueItemVo itemVo){
        setId(itemVo.getId());
        setActor(itemVo.getActor());
        setDisplayText(itemVo.getDisplayText());
        setRefText(itemVo.getRefText());
        setAnswerTime(itemVo.getAnswerTime());
        setImageUrl(itemVo.getImageUrl());
        setDialogueDrillId(itemVo.getDialogueDrillId());
    }

    /**
     * Nothing in the constructor fills this, so it is null until set.
     */
    private String mp3Play;
    private double userPoint;//用户得分
    private boolean showScore;//是否显示评分
    private boolean isRecoredEnd;//是否录音结束
    private boolean isShowPlayView;
    private boolean isSelect;
    private boolean selectItem;
    private boolean isRecording;
}
