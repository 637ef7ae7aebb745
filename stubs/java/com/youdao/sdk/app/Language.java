// Stand-in for the Youdao translation SDK (a cloud service): a language of a lookup.
package com.youdao.sdk.app;

public enum Language {
    ENGLISH("英文", "en"),
    CHINESE("中文", "zh-CHS");

    private final String name;
    private final String code;

    Language(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
