package server;

import com.ralnevia.laotu.swagger.codegen.dto.CosCredentialsVo;
import com.ralnevia.laotu.swagger.codegen.dto.CredentialsVo;
import com.ralnevia.laotu.swagger.codegen.dto.DisplayedWordVo;
import com.ralnevia.laotu.swagger.codegen.dto.RefWordVo;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The non-drill endpoints of API.md part 2 (all but SoeApi.evaluate), plus /api/user/face, /api/user/feedback,
 * GET /files/... and PUT /cos/... . Each group lives in its own class; GET /api/cos/credentials is here.
 */
final class AppRoutes {
    /** Drill type names (entity/DrillTypeEnum codes), as the app's DTO descriptions give them. */
    static final String[] DRILL_NAMES = {null, "单项选择题", "选词、句填空", "对话题", "听录音选择", "匹配题", "note",
            "口头朗读题", "听录音复诵", "阅读多项选择题", "纯阅读题", "替换题", "翻译题", "单词卡片题", "完形填空", "组词成句题",
            "听录音简答题", "阅读题简答题", "模拟通话练习"};

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern TOKEN = Pattern.compile("[A-Za-z0-9]+(?:['\\-][A-Za-z0-9]+)*|[^\\sA-Za-z0-9]");

    private AppRoutes() {
    }

    static void register(final StubServer s) {
        AccountRoutes.register(s);
        CourseRoutes.register(s);
        StatisticsRoutes.register(s);
        DictionaryRoutes.register(s);
        FileRoutes.register(s);

        // Temporary upload keys for a section's recordings. Uploads go to this server: the COS stand-in PUTs each
        // object to <base>cos/<key> (FileRoutes), key = uploadPath + file name.
        s.route("GET", "/api/cos/credentials", ex -> {
            Account a = ex.user();
            long sectionId = queryLong(ex, "sectionId");
            if (CourseRoutes.findSection(s.data(), sectionId) == null) {
                throw new ApiException(404, "章节不存在");
            }
            CredentialsVo c = new CredentialsVo();
            c.setTmpSecretId("stub-" + randomHex(8));
            c.setTmpSecretKey(randomHex(16));
            c.setSessionToken(randomHex(24));
            long now = System.currentTimeMillis() / 1000;
            CosCredentialsVo vo = new CosCredentialsVo();
            vo.setCredentials(c);
            vo.setStartTime(now);
            vo.setExpiredTime(now + 1800);
            vo.setRegion("stub-local");
            vo.setBucketName("laotu-stub");
            vo.setUploadPath("records/" + a.id + "/" + sectionId + "/");
            return vo;
        });
    }

    /** A data media name as a URL: null stays null, http(s) URLs stay, anything else is served under files/. */
    static String url(StubServer s, String rel) {
        if (rel == null || rel.isEmpty()) {
            return null;
        }
        if (rel.startsWith("http://") || rel.startsWith("https://")) {
            return rel;
        }
        return s.mediaUrl(rel);
    }

    /** A required numeric query parameter; missing or not a number answers 400. */
    static long queryLong(Exchange ex, String name) {
        String v = ex.query(name);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiException(400, "Missing parameter " + name);
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(400, "Bad parameter " + name + ": " + v);
        }
    }

    /** Words and punctuation of a text as shown tokens (each word covering its own reference word). */
    static List<DisplayedWordVo> displayText(String text) {
        List<DisplayedWordVo> out = new ArrayList<>();
        int ref = 0;
        Matcher m = TOKEN.matcher(text == null ? "" : text);
        while (m.find()) {
            String t = m.group();
            boolean word = Character.isLetterOrDigit(t.charAt(0));
            out.add(new DisplayedWordVo(t, !word, 0, ref, word ? ref + 1 : ref, false, null, null));
            if (word) {
                ref++;
            }
        }
        return out;
    }

    /** The words of a text, lower case, as reference words for speech scoring. */
    static List<RefWordVo> refText(String text) {
        List<RefWordVo> out = new ArrayList<>();
        Matcher m = TOKEN.matcher(text == null ? "" : text);
        while (m.find()) {
            String t = m.group();
            if (Character.isLetterOrDigit(t.charAt(0))) {
                out.add(new RefWordVo(t.toLowerCase(), null));
            }
        }
        return out;
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
