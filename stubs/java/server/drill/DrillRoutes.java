/*
 * Registers, for each drill type, a GET route for its section and a POST route for scoring one
 * item's answer, plus a free evaluation route; each drill's section is read from its data file
 * once, at registration. The catalogue from courses.json is filled first, because load copies its
 * name, serialName and targetPoint onto each section and then builds displayText and refText for
 * every sentence. The GET route works on a deep copy of the section, adding the user's latest
 * scores, points and finished flag from the store and turning "media:" strings into URLs. The POST
 * route passes the answer to the drill's Scorer, records a submission worth a tenth of the score
 * (never below zero) in the store, and converts the result JSON to the drill's result DTO.
 */
package server.drill;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.ralnevia.laotu.swagger.client.ApiClient;
import com.ralnevia.laotu.swagger.codegen.dto.*;

import java.io.IOException;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import server.Account;
import server.ApiException;
import server.Store;
import server.StubServer;

/**
 * The drill endpoints of the server replacement: for each drill API, GET /api/{d}/section/{id} (the section with the
 * user's latest scores and points) and POST /api/{d}/{itemId}/answer (scored against the right answers in the data),
 * plus POST /api/soe/evaluate.
 * <p>
 * Data: one file per drill, data/drills/&lt;d&gt;.json, holding the section as the app's section DTO reads it, with
 * the right answers beside the fields ("rightAnswer", "keyWords": the DTOs never carry them to the app). A string
 * "media:&lt;rel&gt;" is served as the URL of data/media/&lt;rel&gt;; an object with "sentence" gets its displayText
 * and refText made from it.
 */
public final class DrillRoutes {
    /** The one course the drill sections belong to. */
    static final long COURSE_ID = 1;
    /** Section ids are SECTION_BASE + drill type. */
    static final long SECTION_BASE = 1000;
    private static final String MEDIA = "media:";

    private final StubServer server;
    private final Store store;
    private final Gson gson = ApiClient.getGson();
    /** The sections of courses.json by id: their name, serialName and targetPoint win over the drill files'. */
    private final Map<Long, JsonObject> catalogue = new HashMap<>();

    /** The result of scoring one answer: score (null = not scored), the result's data and extra result fields. */
    private static final class Scored {
        final Integer score;
        final Object data;
        final JsonObject extra;

        Scored(Integer score, Object data, JsonObject extra) {
            this.score = score;
            this.data = data;
            this.extra = extra;
        }

        Scored(Integer score, Object data) {
            this(score, data, null);
        }
    }

    private interface Scorer<A> {
        Scored score(Account user, JsonObject item, A answer);
    }

    private DrillRoutes(StubServer server) {
        this.server = server;
        this.store = server.store();
    }

    public static void register(StubServer s) {
        new DrillRoutes(s).registerAll();
    }

    private void registerAll() {
        Path courses = server.dataDir().resolve("courses.json");
        if (Files.exists(courses)) {
            catalogue(read(courses));
        }
        drill("choiceQuestionDrill", 1, ChoiceQuestionSectionVo.class, ChoiceQuestionAnswerVo.class, ChoiceResultVo.class, this::choice);
        drill("completionDrill", 2, CompletionSectionVo.class, CompletionAnswerVo.class, CompletionResultVo.class, this::completion);
        drill("dialogueDrill", 3, DialogueSectionVo.class, DialogueAnswerVo.class, SoeCompositeVisualResultVo.class, this::dialogue);
        drill("listeningChoiceDrill", 4, ListeningChoiceSectionVo.class, ListeninChoiceAnswerVo.class, ListeningChoiceResultVo.class,
                this::listeningChoice);
        drill("matchDrill", 5, MatchSectionVo.class, MatchAnswerVo.class, MatchResultVo.class, this::match);
        drill("noteDrill", 6, NoteSectionVo.class, NoteDrillAnswerVo.class, NoteDrillResultVo.class, (u, item, a) -> new Scored(100, null));
        drill("oralReadingDrill", 7, OralReadingSectionVo.class, OralReadingAnswerVo.class, OralReadingResultVo.class,
                (u, item, a) -> spoken(item, a.getData()));
        drill("readbackDrill", 8, ReadbackSectionVo.class, ReadbackAnswerVo.class, ReadbackResultVo.class,
                (u, item, a) -> spoken(item, a.getData()));
        drill("readingChoiceDrill", 9, ReadingChoiceSectionVo.class, ReadingChoiceAnswerVo.class, ReadingChoiceResultVo.class,
                this::readingChoice);
        drill("readingDrill", 10, ReadingSectionVo.class, ReadingAnswerVo.class, ReadingResultVo.class, (u, item, a) -> new Scored(100, null));
        drill("translationDrill", 12, TranslationSectionVo.class, TranslationAnswerVo.class, TranslationResultVo.class, this::translation);
        drill("wordPhraseDrill", 13, WordPhraseSectionVo.class, WordPhraseAnswerVo.class, WordPhraseResultVo.class,
                (u, item, a) -> spoken(item, a.getData()));
        drill("clozeDrill", 14, ClozeSectionVo.class, ClozeAnswerVo.class, ClozeResultVo.class, this::cloze);
        drill("sequencingDrill", 15, SequencingSectionVo.class, SequencingAnswerVo.class, SequencingResultVo.class, this::sequencing);
        drill("listeningEssayDrill", 16, ListeningEssaySectionVo.class, ListeningEssayAnswerVo.class, ListeningEssayResultVo.class,
                (u, item, a) -> essay(item, a.getData()));
        drill("readingEssayDrill", 17, ReadingEssaySectionVo.class, ReadingEssayAnswerVo.class, ReadingEssayResultVo.class,
                (u, item, a) -> essay(item, a.getData()));
        drill("communicationDrill", 18, CommunicationSectionVo.class, CommunicationAnswerVo.class, SoeCompositeVisualResultVo.class,
                this::communication);
        server.route("POST", "/api/soe/evaluate", ex -> {
            Account user = ex.user();
            SoeVisualResultVo v = Soe.evaluate(ex.body(SoeThinResponseVo.class));
            // A free evaluation (word details, daily sentence) earns points as a drill item does: a tenth of its score;
            // it belongs to no course, section, item or drill type (0).
            int score = Soe.score(v);
            store.recordSubmission(user.id, 0, 0, 0, 0, score, Math.max(0, score) / 10);
            return v;
        });
    }

    // ---- the two routes of a drill ----

    private <A> void drill(String d, int drillType, Class<?> sectionType, Class<A> answerType, Class<?> resultType, Scorer<A> scorer) {
        long sectionId = SECTION_BASE + drillType;
        JsonObject section = load(d, sectionId, drillType);
        Map<Long, JsonObject> items = new HashMap<>();
        for (JsonElement e : section.getAsJsonArray("items")) {
            items.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        server.route("GET", "/api/" + d + "/section/{id}", ex -> {
            Account user = ex.user();
            if (ex.pathLong("id") != sectionId) {
                throw new ApiException(404, "没有这个小节");
            }
            return gson.fromJson(forUser(section, drillType, user), sectionType);
        });
        server.route("POST", "/api/" + d + "/{id}/answer", ex -> {
            Account user = ex.user();
            long itemId = ex.pathLong("id");
            JsonObject item = items.get(itemId);
            if (item == null) {
                throw new ApiException(404, "没有这道题");
            }
            Scored r = scorer.score(user, item, ex.body(answerType));
            long points = r.score == null ? 0 : Math.max(0, r.score) / 10;
            store.recordSubmission(user.id, COURSE_ID, sectionId, itemId, drillType, r.score, points);
            JsonObject out = r.extra == null ? new JsonObject() : r.extra;
            out.addProperty("id", itemId);
            out.addProperty("score", r.score);
            out.addProperty("scoreLevel", level(r.score));
            out.addProperty("point", points);
            out.add("gmtCreate", gson.toJsonTree(new Date()));
            if (r.data != null) {
                out.add("data", gson.toJsonTree(r.data));
            }
            return gson.fromJson(out, resultType);
        });
    }

    /** 0 not done, 1 red, 2 yellow, 3 green. */
    static int level(Integer score) {
        return score == null ? 0 : score < Soe.PLAIN ? 1 : score < Soe.GREEN ? 2 : 3;
    }

    private static JsonElement read(Path file) {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    private void catalogue(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                catalogue(c);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("drillType") && o.has("id")) {
                catalogue.put(o.get("id").getAsLong(), o);
            }
            for (Entry<String, JsonElement> f : o.entrySet()) {
                catalogue(f.getValue());
            }
        }
    }

    private JsonObject load(String d, long sectionId, int drillType) {
        JsonObject o = read(server.dataDir().resolve("drills").resolve(d + ".json")).getAsJsonObject();
        JsonObject listed = catalogue.get(sectionId);
        if (listed != null) {
            for (String key : new String[]{"name", "serialName", "targetPoint"}) {
                if (listed.has(key)) {
                    o.add(key, listed.get(key));
                }
            }
        }
        o.addProperty("id", sectionId);
        o.addProperty("courseId", COURSE_ID);
        o.addProperty("drillType", drillType);
        sentences(o);
        return o;
    }

    /** The section as this user sees it: latest scores, points, finished; media names as URLs. */
    private JsonObject forUser(JsonObject section, int drillType, Account user) {
        JsonObject o = section.deepCopy();
        boolean finished = true;
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            Integer score = store.latestScore(user.id, item.get("id").getAsLong());
            finished &= score != null;
            item.addProperty("sectionId", o.get("id").getAsLong());
            item.addProperty("personalLatestScore", score);
            item.addProperty("scoreLevel", level(score));
            if (drillType == 13) {
                item.addProperty("followed", store.followed(user.id, item.get("title").getAsString()));
            }
        }
        o.addProperty("userPoint", store.sectionPoints(user.id, o.get("id").getAsLong()));
        o.addProperty("finished", finished);
        return (JsonObject) media(o);
    }

    private JsonElement media(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith(MEDIA)) {
            return new JsonPrimitive(server.mediaUrl(e.getAsString().substring(MEDIA.length())));
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, media(a.get(i)));
            }
        } else if (e.isJsonObject()) {
            for (Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                f.setValue(media(f.getValue()));
            }
        }
        return e;
    }

    /** Gives every object with a "sentence" its displayText (one word a token) and refText (the words without punctuation). */
    private static void sentences(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                sentences(c);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Entry<String, JsonElement> f : o.entrySet()) {
                sentences(f.getValue());
            }
            if (o.has("sentence") && !o.has("displayText")) {
                JsonArray shown = new JsonArray();
                JsonArray ref = new JsonArray();
                String[] tokens = o.get("sentence").getAsString().trim().split("\\s+");
                for (int i = 0; i < tokens.length; i++) {
                    JsonObject w = new JsonObject();
                    w.addProperty("word", tokens[i]);
                    w.addProperty("isPunctuation", false);
                    w.addProperty("colorLevel", 0);
                    w.addProperty("refBeginIndex", ref.size());
                    w.addProperty("refEndIndex", ref.size());
                    w.addProperty("isUnderline", false);
                    shown.add(w);
                    String bare = tokens[i].replaceAll("^[^A-Za-z0-9']+|[^A-Za-z0-9']+$", "");
                    if (!bare.isEmpty()) {
                        JsonObject r = new JsonObject();
                        r.addProperty("word", bare);
                        ref.add(r);
                    }
                }
                o.add("displayText", shown);
                o.add("refText", ref);
            }
        }
    }

    // ---- scoring ----

    private Scored choice(Account u, JsonObject item, ChoiceQuestionAnswerVo a) {
        String right = item.get("rightAnswer").getAsString();
        ChoiceResultDataVo d = new ChoiceResultDataVo();
        d.setCorrectAnswer(right);
        d.setUserAnswer(a.getData());
        d.setCorrect(same(right, a.getData()));
        return new Scored(d.getCorrect() ? 100 : 0, d);
    }

    private Scored completion(Account u, JsonObject item, CompletionAnswerVo a) {
        List<String> right = strings(item.get("rightAnswer"));
        List<CompletionResultDataVo> out = new ArrayList<>();
        int ok = 0;
        for (int i = 0; i < right.size(); i++) {
            CompletionResultDataVo d = new CompletionResultDataVo();
            d.setCorrectAnswer(right.get(i));
            d.setUserAnswer(at(a.getData(), i));
            d.setCorrect(same(right.get(i), d.getUserAnswer()));
            ok += d.getCorrect() ? 1 : 0;
            out.add(d);
        }
        return new Scored(percent(ok, right.size()), out);
    }

    private Scored cloze(Account u, JsonObject item, ClozeAnswerVo a) {
        Map<Long, String> given = new HashMap<>();
        if (a.getData() != null) {
            for (ClozeAnswerDataVo x : a.getData()) {
                given.put(x.getQuestionId(), x.getUserAnswer());
            }
        }
        List<ClozeResultDataVo> out = new ArrayList<>();
        int ok = 0;
        JsonArray questions = item.getAsJsonArray("questionList");
        for (JsonElement e : questions) {
            ClozeResultDataVo d = new ClozeResultDataVo();
            d.setQuestionId(e.getAsJsonObject().get("id").getAsLong());
            d.setCorrectAnswer(e.getAsJsonObject().get("rightAnswer").getAsString());
            d.setUserAnswer(given.containsKey(d.getQuestionId()) ? given.get(d.getQuestionId()) : "");
            d.setCorrect(same(d.getCorrectAnswer(), d.getUserAnswer()));
            ok += d.getCorrect() ? 1 : 0;
            out.add(d);
        }
        return new Scored(percent(ok, questions.size()), out);
    }

    /** Unanswered questions arrive as "|" and are wrong. */
    private Scored listeningChoice(Account u, JsonObject item, ListeninChoiceAnswerVo a) {
        Map<Long, String> given = new HashMap<>();
        if (a.getData() != null) {
            for (ListeningChoiceAnswerDataVo x : a.getData()) {
                given.put(x.getQuestionId(), x.getUserAnswer());
            }
        }
        List<ListeningChoiceResultDataVo> out = new ArrayList<>();
        int ok = 0;
        JsonArray questions = item.getAsJsonArray("questionItems");
        for (JsonElement e : questions) {
            ListeningChoiceResultDataVo d = new ListeningChoiceResultDataVo();
            d.setQuestionId(e.getAsJsonObject().get("id").getAsLong());
            d.setCorrectAnswer(e.getAsJsonObject().get("rightAnswer").getAsString());
            String user = given.get(d.getQuestionId());
            d.setUserAnswer(user == null || user.isEmpty() ? "|" : user);
            d.setCorrect(!"|".equals(d.getUserAnswer()) && same(d.getCorrectAnswer(), d.getUserAnswer()));
            ok += d.getCorrect() ? 1 : 0;
            out.add(d);
        }
        return new Scored(percent(ok, questions.size()), out);
    }

    private Scored readingChoice(Account u, JsonObject item, ReadingChoiceAnswerVo a) {
        Map<Long, String> given = new HashMap<>();
        if (a.getData() != null) {
            for (ReadingChoiceAnswerDataVo x : a.getData()) {
                given.put(x.getQuestionId(), x.getUserAnswer());
            }
        }
        List<ReadingChoiceResultDataVo> out = new ArrayList<>();
        int ok = 0;
        JsonArray questions = item.getAsJsonArray("questionItems");
        for (JsonElement e : questions) {
            ReadingChoiceResultDataVo d = new ReadingChoiceResultDataVo();
            d.setQuestionId(e.getAsJsonObject().get("id").getAsLong());
            d.setCorrectAnswer(e.getAsJsonObject().get("rightAnswer").getAsString());
            String user = given.get(d.getQuestionId());
            d.setUserAnswer(user == null ? "" : user);
            d.setCorrect(same(d.getCorrectAnswer(), d.getUserAnswer()));
            ok += d.getCorrect() ? 1 : 0;
            out.add(d);
        }
        return new Scored(percent(ok, questions.size()), out);
    }

    /** Definition i is right when the term chosen for it is the right term i. */
    private Scored match(Account u, JsonObject item, MatchAnswerVo a) {
        List<String> right = strings(item.get("rightAnswer"));
        List<MatchResultDataVo> out = new ArrayList<>();
        int ok = 0;
        for (int i = 0; i < right.size(); i++) {
            MatchResultDataVo d = new MatchResultDataVo();
            d.setCorrectAnswer(right.get(i));
            d.setUserAnswer(at(a.getData(), i));
            d.setCorrect(same(right.get(i), d.getUserAnswer()));
            ok += d.getCorrect() ? 1 : 0;
            out.add(d);
        }
        return new Scored(percent(ok, right.size()), out);
    }

    /** Fragment i is right when it is the right fragment i. */
    private Scored sequencing(Account u, JsonObject item, SequencingAnswerVo a) {
        List<String> right = strings(item.get("rightAnswer"));
        List<String> user = a.getData() == null ? new ArrayList<String>() : a.getData();
        int ok = 0;
        for (int i = 0; i < right.size(); i++) {
            ok += same(right.get(i), at(user, i)) ? 1 : 0;
        }
        SequencingResultDataVo d = new SequencingResultDataVo();
        d.setCorrectAnswer(right);
        d.setUserAnswer(user);
        d.setCorrect(ok == right.size() && user.size() == right.size());
        return new Scored(percent(ok, Math.max(right.size(), user.size())), d);
    }

    /** The share of the reference's keywords found in the typed translation. */
    private Scored translation(Account u, JsonObject item, TranslationAnswerVo a) {
        List<String> keys = strings(item.get("keyWords"));
        int score = keywordScore(keys, a.getData());
        TranslationResultDataVo d = new TranslationResultDataVo();
        d.setCorrectAnswer(item.get("rightAnswer").getAsString());
        d.setUserAnswer(a.getData() == null ? "" : a.getData());
        d.setKeyWordList(keys);
        d.setCorrect(score >= Soe.PLAIN);
        return new Scored(score, d);
    }

    /**
     * Listening and reading essays, whose answer and result data have the same fields (the reading essay's are read
     * and written as the listening essay's). Several entries of one question may arrive (one per keystroke): the last
     * one counts.
     */
    private Scored essay(JsonObject item, List<?> answers) {
        Map<Long, String> given = new HashMap<>();
        List<ListeningEssayAnswerDataVo> data = gson.fromJson(gson.toJsonTree(answers),
                new TypeToken<List<ListeningEssayAnswerDataVo>>() { }.getType());
        if (data != null) {
            for (ListeningEssayAnswerDataVo x : data) {
                given.put(x.getQuestionId(), x.getUserAnswer());
            }
        }
        List<ListeningEssayResultDataVo> out = new ArrayList<>();
        int sum = 0;
        JsonArray questions = item.getAsJsonArray("questionItems");
        for (JsonElement e : questions) {
            JsonObject q = e.getAsJsonObject();
            ListeningEssayResultDataVo d = new ListeningEssayResultDataVo();
            d.setQuestionId(q.get("id").getAsLong());
            d.setCorrectAnswer(q.get("rightAnswer").getAsString());
            d.setKeyWordList(strings(q.get("keyWords")));
            d.setUserAnswer(given.containsKey(d.getQuestionId()) ? given.get(d.getQuestionId()) : "");
            int score = essayScore(d.getKeyWordList(), d.getUserAnswer());
            d.setCorrect(score >= Soe.PLAIN);
            sum += score;
            out.add(d);
        }
        return new Scored(questions.size() == 0 ? 0 : Math.round((float) sum / questions.size()), out);
    }

    /** Oral reading, readback, word: one recording scored against the item's sentence. */
    private Scored spoken(JsonObject item, SoeResponseVo r) {
        if (r == null) {
            throw new ApiException(400, "没有录音评测结果");
        }
        SoeVisualResultVo v = Soe.evaluate(r, sentence(item));
        return new Scored(Soe.score(v), v);
    }

    private Scored dialogue(Account u, JsonObject item, DialogueAnswerVo a) {
        return composite(u, item.get("id").getAsLong(), lines(item), a.getData());
    }

    /** The lines are those of the chosen role's substitution item (all of the drill's when none is named). */
    private Scored communication(Account u, JsonObject item, CommunicationAnswerVo a) {
        Map<Long, JsonObject> lines = new HashMap<>();
        for (JsonElement e : item.getAsJsonArray("substitutionItem")) {
            JsonObject sub = e.getAsJsonObject();
            if (a.getSubstitutionItemId() == null || a.getSubstitutionItemId() == sub.get("id").getAsLong()) {
                lines.putAll(lines(sub));
            }
        }
        return composite(u, item.get("id").getAsLong(), lines, a.getData());
    }

    private static Map<Long, JsonObject> lines(JsonObject drill) {
        Map<Long, JsonObject> out = new HashMap<>();
        for (JsonElement e : drill.getAsJsonArray("dialogueItems")) {
            out.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        return out;
    }

    /**
     * One result per recorded line (its id is the line's), the averages of the lines' scores, and the share of the
     * drill's stored results (all users) this score beats.
     */
    private Scored composite(Account u, long itemId, Map<Long, JsonObject> lines, List<SoeResponseVo> recordings) {
        List<SoeVisualResultVo> results = new ArrayList<>();
        double acc = 0, flu = 0, comp = 0, correct = 0, total = 0;
        if (recordings != null) {
            for (SoeResponseVo r : recordings) {
                JsonObject line = r.getId() == null ? null : lines.get(r.getId());
                if (line == null) {
                    throw new ApiException(400, "录音不属于这段对话: " + r.getId());
                }
                SoeVisualResultVo v = Soe.evaluate(r, sentence(line));
                results.add(v);
                acc += v.getPronAccuracy();
                flu += v.getPronFluency();
                comp += v.getPronCompletion();
                correct += v.getPronCorrect();
                total += v.getScore();
            }
        }
        int n = Math.max(1, results.size());
        int score = (int) Math.round(total / n);
        int below = 0, stored = 0;
        for (Account a : store.accounts()) {
            for (Store.Submission s : store.submissions(a.id, null, null)) {
                if (s.itemId == itemId && s.score != null) {
                    stored++;
                    below += s.score < score ? 1 : 0;
                }
            }
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("pronAccuracy", Math.round(acc / n * 10) / 10.0);
        extra.addProperty("pronFluency", Math.round(flu / n * 10) / 10.0);
        extra.addProperty("pronCompletion", Math.round(comp / n * 10) / 10.0);
        extra.addProperty("pronCorrect", Math.round(correct / n * 10) / 10.0);
        extra.addProperty("rankingPercent", stored == 0 ? 100 : Math.round(100f * below / stored));
        return new Scored(score, results, extra);
    }

    // ---- helpers ----

    private List<DisplayedWordVo> sentence(JsonObject o) {
        if (!o.has("displayText")) {
            return null;
        }
        return gson.fromJson(o.get("displayText"), new TypeToken<List<DisplayedWordVo>>() {
        }.getType());
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsString());
            }
        }
        return out;
    }

    private static String at(List<String> list, int i) {
        return list != null && i < list.size() && list.get(i) != null ? list.get(i) : "";
    }

    /** Equal after trimming, ignoring case and runs of spaces. */
    private static boolean same(String right, String user) {
        return user != null && squash(right).equals(squash(user));
    }

    private static String squash(String s) {
        return s.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
    }

    private static int percent(int ok, int of) {
        return of == 0 ? 0 : Math.round(100f * ok / of);
    }

    /** The share of keywords the text contains; no keywords: 100 for any text. */
    private static int keywordScore(List<String> keys, String text) {
        if (text == null || text.trim().isEmpty()) {
            return 0;
        }
        if (keys.isEmpty()) {
            return 100;
        }
        String t = squash(text);
        int ok = 0;
        for (String k : keys) {
            ok += t.contains(squash(k)) ? 1 : 0;
        }
        return percent(ok, keys.size());
    }

    /** A recording (the URL of the uploaded file) is scored by its sound; a typed answer by its keywords. */
    private int essayScore(List<String> keys, String answer) {
        String a = answer == null ? "" : answer.trim();
        if (a.startsWith("http://") || a.startsWith("https://")) {
            return recordingScore(a);
        }
        return keywordScore(keys, a);
    }

    /**
     * The share of the uploaded recording (a 16-bit mono PCM WAV file) that carries sound: its 20 ms frames louder than
     * the speech stand-in's silence, -50 dBFS RMS. Silence, a file that can't be read or one not uploaded here: 0.
     */
    private int recordingScore(String url) {
        String uploads = server.mediaUrl("uploads/");
        byte[] wav;
        try {
            wav = url.startsWith(uploads) && !url.contains("..")
                    ? Files.readAllBytes(server.uploadDir().resolve(url.substring(uploads.length()))) : new byte[0];
        } catch (IOException | RuntimeException e) {
            return 0;
        }
        if (wav.length <= 44) {
            return 0;
        }
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        ShortBuffer pcm = ByteBuffer.wrap(wav, 44, wav.length - 44).slice().order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        int frame = Math.max(1, header.getInt(24) / 50);
        double silent = 32768 * Math.pow(10, -50 / 20.0);
        int frames = 0;
        int heard = 0;
        for (int from = 0; from < pcm.limit(); from += frame, frames++) {
            int to = Math.min(pcm.limit(), from + frame);
            double sum = 0;
            for (int i = from; i < to; i++) {
                sum += (double) pcm.get(i) * pcm.get(i);
            }
            heard += Math.sqrt(sum / (to - from)) > silent ? 1 : 0;
        }
        return percent(heard, frames);
    }
}
