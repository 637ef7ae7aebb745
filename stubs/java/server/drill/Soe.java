package server.drill;

import com.ralnevia.laotu.swagger.codegen.dto.DisplayedWordVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeResponseVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeThinResponseVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeVisualResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.WordRspVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Spoken-English scoring of the server replacement: turns the word scores of one recording (as the speech SDK
 * reported them) into the coloured sentence and the four 0-100 sub-scores the screens show. Shared by
 * POST /api/soe/evaluate and the oral reading, readback, word, dialogue and simulated-call drills.
 */
public final class Soe {
    /** Word accuracy from which a word is green (colour level 1). */
    static final double GREEN = 80;
    /** Word accuracy from which a word is plain (colour level 0); below it the word is red (-1). */
    static final double PLAIN = 60;
    /** TAI matchTag of a reference word that was not spoken. */
    private static final int MISSING = 2;
    /** TAI matchTag of a spoken word that is not in the reference. */
    private static final int INSERTED = 1;

    private Soe() {
    }

    /** POST /api/soe/evaluate: the sentence is the request's displayText (or the spoken words when it has none). */
    public static SoeVisualResultVo evaluate(SoeThinResponseVo r) {
        return visual(r.getDisplayText(), r.getWords(), r.getPronAccuracy(), r.getPronFluency(), r.getPronCompletion(), null);
    }

    /** One drill recording scored against the sentence of its item or line; the result's id is the recording's id. */
    public static SoeVisualResultVo evaluate(SoeResponseVo r, List<DisplayedWordVo> sentence) {
        SoeVisualResultVo v = visual(sentence, r.getWords(), r.getPronAccuracy(), r.getPronFluency(), r.getPronCompletion(),
                r.getAudioUrl());
        v.setId(r.getId());
        return v;
    }

    /** The whole score of a result, 0-100. */
    public static int score(SoeVisualResultVo v) {
        return (int) Math.round(v.getScore());
    }

    static SoeVisualResultVo visual(List<DisplayedWordVo> sentence, List<WordRspVo> words, Double accuracy, Double fluency,
                                    Double completion, String audioUrl) {
        List<WordRspVo> spoken = words == null ? new ArrayList<WordRspVo>() : words;
        List<DisplayedWordVo> shown = new ArrayList<>();
        int cursor = 0;
        int refWords = 0;
        int matched = 0;
        int good = 0;
        double accSum = 0;
        double fluSum = 0;
        if (sentence == null || sentence.isEmpty()) {
            sentence = new ArrayList<>();
            for (WordRspVo w : spoken) {
                if (w.getWord() != null && !isTag(w, INSERTED)) {
                    DisplayedWordVo d = new DisplayedWordVo();
                    d.setWord(w.getWord());
                    sentence.add(d);
                }
            }
        }
        for (DisplayedWordVo src : sentence) {
            DisplayedWordVo d = new DisplayedWordVo();
            d.setWord(src.getWord());
            d.setIsPunctuation(Boolean.TRUE.equals(src.getIsPunctuation()));
            d.setIsUnderline(Boolean.TRUE.equals(src.getIsUnderline()));
            d.setRefBeginIndex(src.getRefBeginIndex());
            d.setRefEndIndex(src.getRefEndIndex());
            d.setColorLevel(0);
            String key = norm(src.getWord());
            if (!d.getIsPunctuation() && !key.isEmpty()) {
                refWords++;
                WordRspVo hit = null;
                for (int i = cursor; i < spoken.size(); i++) {
                    WordRspVo w = spoken.get(i);
                    if (!isTag(w, INSERTED) && key.equals(norm(w.getWord()))) {
                        hit = w;
                        cursor = i + 1;
                        break;
                    }
                }
                if (hit == null || isTag(hit, MISSING) || hit.getPronAccuracy() == null || hit.getPronAccuracy() < 0) {
                    d.setColorLevel(-1);
                    d.setPronAccuracy(0d);
                    d.setPronFluency(0d);
                } else {
                    double acc = hit.getPronAccuracy();
                    double flu = hit.getPronFluency() == null ? 0 : Math.max(0, hit.getPronFluency());
                    d.setPronAccuracy(acc);
                    d.setPronFluency(flu);
                    d.setColorLevel(acc >= GREEN ? 1 : acc >= PLAIN ? 0 : -1);
                    matched++;
                    accSum += acc;
                    fluSum += percent(flu);
                    if (acc >= PLAIN) {
                        good++;
                    }
                }
            }
            shown.add(d);
        }
        double acc = accuracy != null && accuracy >= 0 ? Math.min(100, accuracy) : matched == 0 ? 0 : accSum / matched;
        double flu = fluency != null && fluency >= 0 ? percent(fluency) : matched == 0 ? 0 : fluSum / matched;
        double comp = completion != null && completion >= 0 ? percent(completion) : refWords == 0 ? 0 : 100.0 * matched / refWords;
        double correct = refWords == 0 ? 0 : 100.0 * good / refWords;
        double score = Math.round(0.4 * acc + 0.2 * flu + 0.2 * comp + 0.2 * correct);

        SoeVisualResultVo v = new SoeVisualResultVo();
        v.setDisplayedText(shown);
        v.setAudioUrl(audioUrl);
        v.setPronAccuracy(round1(acc));
        v.setPronFluency(round1(flu));
        v.setPronCompletion(round1(comp));
        v.setPronCorrect(round1(correct));
        v.setScore(score);
        v.setCorrect(score >= PLAIN);
        return v;
    }

    /** The SDK gives fluency and completion as 0..1 and accuracy as 0..100: all shown as 0..100. */
    private static double percent(double v) {
        return Math.min(100, v <= 1 ? v * 100 : v);
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static boolean isTag(WordRspVo w, int tag) {
        return w.getMatchTag() != null && w.getMatchTag() == tag;
    }

    static String norm(String word) {
        return word == null ? "" : word.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9']", "");
    }
}
