// Stand-in for the Aliyun player SDK (a video renderer): a player for a url source.
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;

public interface AliPlayer extends IPlayer {
    void setDataSource(UrlSource source);
}
