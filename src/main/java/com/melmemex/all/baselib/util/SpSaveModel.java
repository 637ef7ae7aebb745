package com.melmemex.all.baselib.util;

/**
 * A value saved by Sphalper with the time it was saved (ms) and how long it stays valid (s).
 * Public fields and a no-arg constructor, so fastjson can write and read it.
 */
public class SpSaveModel<T> {
    public int saveTime;
    public T value;
    public Long currentTime;

    public SpSaveModel() {
    }

    public SpSaveModel(Integer saveTime, T value, long currentTime) {
        this.saveTime = saveTime == null ? Integer.MAX_VALUE : saveTime;
        this.value = value;
        this.currentTime = currentTime;
    }
}
