// Stand-in for the Youdao translation SDK (a cloud service): the settings of a lookup.
package com.youdao.sdk.ydtranslate;

import com.youdao.sdk.app.Language;

/**
 * Settings kept without getters; the stub Translator ignores them, while the real SDK translates
 * between the chosen languages.
 */
public class TranslateParameters {
    private final String source;
    private final Language from;
    private final Language to;
    private final String voice;

    private TranslateParameters(Builder builder) {
        this.source = builder.source;
        this.from = builder.from;
        this.to = builder.to;
        this.voice = builder.voice;
    }

    public static class Builder {
        private String source;
        private Language from;
        private Language to;
        private String voice;

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder from(Language from) {
            this.from = from;
            return this;
        }

        public Builder to(Language to) {
            this.to = to;
            return this;
        }

        public Builder voice(String voice) {
            this.voice = voice;
            return this;
        }

        public TranslateParameters build() {
            return new TranslateParameters(this);
        }
    }
}
