/*
 * Extends a generated communication dialogue item with flags for a shown play view, selection and
 * recording, all starting false. The constructor copies these from the given item: id, actor,
 * display and reference text, audio url, answer time and image url.
 */
package com.ralnevia.laotu.entity.dialogue;

import com.ralnevia.laotu.swagger.codegen.dto.CommunicationDialogueItemVo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CommunicationDialogueItemCustomVo extends CommunicationDialogueItemVo {
    public CommunicationDialogueItemCustomVo(CommunicationDialogueItemVo itemVo){
        setId(itemVo.getId());
        setActor(itemVo.getActor());
        setDisplayText(itemVo.getDisplayText());
        setRefText(itemVo.getRefText());
        setAudioUrl(itemVo.getAudioUrl());
        setAnswerTime(itemVo.getAnswerTime());
        setImageUrl(itemVo.getImageUrl());
    }

    private boolean isShowPlayView;
    private boolean isSelect;
    private boolean selectItem;
    private boolean isRecording;

}
