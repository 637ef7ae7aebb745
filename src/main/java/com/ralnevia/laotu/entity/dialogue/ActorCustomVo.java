/*
 * Extends a generated actor with a selectItem flag, which starts false. The constructor copies
 * actor url, label and playable from the given actor.
 */
package com.ralnevia.laotu.entity.dialogue;

import com.ralnevia.laotu.swagger.codegen.dto.ActorVo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ActorCustomVo extends ActorVo {
    public ActorCustomVo(ActorVo actorVo){
        setActorUrl(actorVo.getActorUrl());
        setLabel(actorVo.getLabel());
        setPlayable(actorVo.getPlayable());
    }


    private boolean selectItem;
}
