// Stand-in for the Youdao translation SDK (a cloud service): why a lookup gave no result.
package com.youdao.sdk.ydtranslate;

public enum TranslateErrorCode {
    /** Empty input. */
    INPUT_PARAM_ILLEGAL(101),
    /** The word is not in the dictionary. */
    RESULT_NOT_FOUND(304);

    private final int code;

    TranslateErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
