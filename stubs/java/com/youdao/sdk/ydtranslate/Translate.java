// Stand-in for the Youdao translation SDK (a cloud service): the dictionary entry a lookup found.
package com.youdao.sdk.ydtranslate;

import java.util.List;

public class Translate {
    private final String query;
    private final String phonetic;
    private final List<String> explains;
    private final String speakUrl;

    public Translate(String query, String phonetic, List<String> explains, String speakUrl) {
        this.query = query;
        this.phonetic = phonetic;
        this.explains = explains;
        this.speakUrl = speakUrl;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public List<String> getExplains() {
        return explains;
    }

    /** Pronunciation audio; "" when the dictionary has none for the word. */
    public String getSpeakUrl() {
        return speakUrl;
    }

    /** Link into the Youdao dictionary app; there is none here. */
    public String getDeeplink() {
        return "";
    }
}
