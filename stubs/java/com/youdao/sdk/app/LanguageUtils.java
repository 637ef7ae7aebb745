// Stand-in for the Youdao translation SDK (a cloud service): finds a language by its Chinese name.
package com.youdao.sdk.app;

public class LanguageUtils {

    /** The language named "英文" or "中文"; null for any other name. */
    public static Language getLangByName(String name) {
        for (Language language : Language.values()) {
            if (language.getName().equals(name)) {
                return language;
            }
        }
        return null;
    }
}
