/*
 * Wraps a generated composite scoring result so it can carry an extra list of per-item custom
 * results beside the generated fields. The constructor copies the following from the given object,
 * which must not be null: id, score, score level, point, creation time, pronunciation measures,
 * ranking percent and data.
 */
package com.ralnevia.laotu.entity;

import com.ralnevia.laotu.swagger.codegen.dto.SoeCompositeVisualResultVo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SoeCompositeVisualResultCustomVo extends SoeCompositeVisualResultVo {
    /**
     * Per-item results with actor info attached. The constructor leaves this null, so it must be
     * set separately.
     */
    private List<SoeVisualResultCustomVo> customData;

    public SoeCompositeVisualResultCustomVo(SoeCompositeVisualResultVo compositeVisualResultVo){
        setId(compositeVisualResultVo.getId());
        setScore(compositeVisualResultVo.getScore());
        setScoreLevel(compositeVisualResultVo.getScoreLevel());
        setPoint(compositeVisualResultVo.getPoint());
        setGmtCreate(compositeVisualResultVo.getGmtCreate());
        setPronFluency(compositeVisualResultVo.getPronFluency());
        setPronAccuracy(compositeVisualResultVo.getPronAccuracy());
        setPronCompletion(compositeVisualResultVo.getPronCompletion());
        setPronCorrect(compositeVisualResultVo.getPronCorrect());
        setRankingPercent(compositeVisualResultVo.getRankingPercent());
        setData(compositeVisualResultVo.getData());
    }
}
