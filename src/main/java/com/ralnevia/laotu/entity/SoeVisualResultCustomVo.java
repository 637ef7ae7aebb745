/*
 * Extends a generated per-item scoring result with an attached ActorVo and a natural order by
 * score. The constructor copies id, displayed text, audio url, correct flag, score and
 * pronunciation measures from the given result. actorVo stays null until it is set.
 */
package com.ralnevia.laotu.entity;

import com.ralnevia.laotu.swagger.codegen.dto.ActorVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeVisualResultVo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SoeVisualResultCustomVo extends SoeVisualResultVo implements Comparable<SoeVisualResultCustomVo> {
    private ActorVo actorVo;

    public SoeVisualResultCustomVo(SoeVisualResultVo soeVisualResultVo){
        setId(soeVisualResultVo.getId());
        setDisplayedText(soeVisualResultVo.getDisplayedText());
        setAudioUrl(soeVisualResultVo.getAudioUrl());
        setCorrect(soeVisualResultVo.getCorrect());
        setScore(soeVisualResultVo.getScore());
        setPronAccuracy(soeVisualResultVo.getPronAccuracy());
        setPronFluency(soeVisualResultVo.getPronFluency());
        setPronCompletion(soeVisualResultVo.getPronCompletion());
        setPronCorrect(soeVisualResultVo.getPronCorrect());
    }

    @Override
    public int compareTo(SoeVisualResultCustomVo o) {
        if(o==null){
            throw new NullPointerException();
        }
        if (this.getScore()>o.getScore()){
            return 1;
        }else if (this.getScore()<o.getScore()){
            return -1;
        }else if (this.getScore()==o.getScore()){
            return 0;
        }
        return -1;
    }
}
