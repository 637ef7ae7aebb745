// Stand-in for the Youdao translation SDK (a cloud service): looks English aviation words up in a small dictionary of its own.
package com.youdao.sdk.ydonlinetranslate;

import com.ralnevia.laotu.swagger.client.ApiClient;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * lookup answers on a background thread, as the network SDK does: a word of the dictionary below
 * (case does not matter) gives onResult with its phonetic, explanations and, where the server
 * replacement has a recording of it (files/dict/&lt;word&gt;.wav), its pronunciation URL; any other
 * input gives onError (RESULT_NOT_FOUND, or INPUT_PARAM_ILLEGAL for empty input).
 */
public class Translator {

    /** word -> {phonetic, has audio ("1"/"0"), explanation...} */
    private static final Map<String, String[]> DICTIONARY = new LinkedHashMap<>();

    static {
        add("atis", "ˈeɪtɪs", true, "n. 自动终端情报服务 (Automatic Terminal Information Service)");
        add("metar", "ˈmiːtɑː", true, "n. 航空例行天气报告");
        add("turbulence", "ˈtɜːbjələns", true, "n. 颠簸；湍流", "n. 动荡，骚乱");
        add("mayday", "ˈmeɪdeɪ", true, "n. 遇险呼叫（无线电求救信号）");
        add("hypoxia", "haɪˈpɒksiə", true, "n. 缺氧症；低氧");
        add("clearance", "ˈklɪərəns", true, "n. 许可；放行许可", "n. 间隙，净空");
        add("runway", "ˈrʌnweɪ", true, "n. 跑道");
        add("cockpit", "ˈkɒkpɪt", true, "n. 驾驶舱");
        add("taxiway", "ˈtæksiweɪ", false, "n. 滑行道");
        add("altimeter", "ˈæltɪmiːtə", false, "n. 高度表，高度计");
        add("altitude", "ˈæltɪtjuːd", false, "n. 高度；海拔");
        add("squawk", "skwɔːk", false, "v. 设置应答机编码", "n. 应答机编码");
        add("crosswind", "ˈkrɒswɪnd", false, "n. 侧风");
        add("approach", "əˈprəʊtʃ", false, "n. 进近", "v. 接近，靠近");
        add("thunderstorm", "ˈθʌndəstɔːm", false, "n. 雷暴，雷雨");
        add("roger", "ˈrɒdʒə", false, "int. 收到（无线电用语）");
    }

    private static void add(String word, String phonetic, boolean audio, String... explains) {
        String[] entry = new String[explains.length + 2];
        entry[0] = phonetic;
        entry[1] = audio ? "1" : "0";
        System.arraycopy(explains, 0, entry, 2, explains.length);
        DICTIONARY.put(word, entry);
    }

    private final TranslateParameters parameters;

    private Translator(TranslateParameters parameters) {
        this.parameters = parameters;
    }

    public static Translator getInstance(TranslateParameters parameters) {
        return new Translator(parameters);
    }

    public void lookup(final String input, final String requestId, final TranslateListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String word = input == null ? "" : input.trim().toLowerCase(Locale.ROOT);
                if (word.isEmpty()) {
                    listener.onError(TranslateErrorCode.INPUT_PARAM_ILLEGAL, requestId);
                    return;
                }
                String[] entry = DICTIONARY.get(word);
                if (entry == null) {
                    listener.onError(TranslateErrorCode.RESULT_NOT_FOUND, requestId);
                    return;
                }
                String speakUrl = "1".equals(entry[1]) ? ApiClient.getBaseUrl() + "files/dict/" + word + ".wav" : "";
                Translate translate = new Translate(input, entry[0],
                        Arrays.asList(Arrays.copyOfRange(entry, 2, entry.length)), speakUrl);
                listener.onResult(translate, input, requestId);
            }
        }, "Translator-lookup").start();
    }
}
