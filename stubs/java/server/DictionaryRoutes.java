package server;

import com.ralnevia.laotu.swagger.codegen.dto.BilingualTextVo;
import com.ralnevia.laotu.swagger.codegen.dto.DictionaryDetailVo;
import com.ralnevia.laotu.swagger.codegen.dto.DictionaryFollowVo;
import com.ralnevia.laotu.swagger.codegen.dto.DictionaryItemVo;
import com.ralnevia.laotu.swagger.codegen.dto.DictionarySearchVo;
import com.ralnevia.laotu.swagger.codegen.dto.PagingDictionaryVo;
import com.ralnevia.laotu.swagger.codegen.dto.ScrollDictionaryVo;
import com.ralnevia.laotu.swagger.codegen.dto.UpdatedVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The dictionary (words.json; category 1 abbreviations, 2 weather, 3 ICAO, 4 medical, 5 advanced, 6 general)
 * and each user's followed words.
 * Paths: GET /api/dictionary/autoCompletion?text= (prefix, 10 at most), GET /api/dictionary/detail?text=,
 * POST /api/dictionary/search (category, acronym = first letter, frequencyLevel, sortBy 1 letters / 2 frequency;
 * 5 a page; scrollId is the cursor of the next page, as a search engine's scroll: past the last page it answers
 * an empty list),
 * GET /api/dictionary/follow?page=&amp;sort=asc|desc (by follow time, 20 a page), POST /api/dictionary/follow,
 * POST /api/dictionary/unfollow.
 */
final class DictionaryRoutes {
    static final int AUTO_COMPLETION_SIZE = 10;
    static final int SEARCH_PAGE_SIZE = 5;
    static final int FOLLOW_PAGE_SIZE = 20;
    private static final String CURSOR = "scroll-";

    private DictionaryRoutes() {
    }

    static void register(final StubServer s) {
        final Store store = s.store();
        final Data data = s.data();

        s.route("GET", "/api/dictionary/autoCompletion", ex -> {
            ex.user();
            String text = ex.query("text") == null ? "" : ex.query("text").trim().toLowerCase();
            List<DictionaryItemVo> out = new ArrayList<>();
            if (text.isEmpty()) {
                return out;
            }
            List<Data.Word> hits = new ArrayList<>();
            for (Data.Word w : data.words) {
                if (w.text.toLowerCase().startsWith(text)) {
                    hits.add(w);
                }
            }
            Collections.sort(hits, ALPHABETICAL);
            for (Data.Word w : hits.subList(0, Math.min(AUTO_COMPLETION_SIZE, hits.size()))) {
                out.add(item(w));
            }
            return out;
        });

        s.route("GET", "/api/dictionary/detail", ex -> {
            Account a = ex.user();
            Data.Word w = data.word(ex.query("text"));
            if (w == null) {
                throw new ApiException(404, "词典中没有找到该词");
            }
            DictionaryDetailVo vo = new DictionaryDetailVo();
            vo.setId(w.id);
            vo.setText(w.text);
            vo.setPronunciation(w.pronunciation);
            vo.setTranslatedText(w.translatedText);
            vo.setFrequencyLevel(w.frequencyLevel);
            vo.setFollowed(store.followed(a.id, w.text));
            vo.setAnalysis(bilingual(w.analysis));
            vo.setExample(bilingual(w.example));
            vo.setRemark(bilingual(w.remark));
            vo.setDisplayText(AppRoutes.displayText(w.text));
            vo.setRefText(AppRoutes.refText(w.text));
            vo.setAudioUrl(AppRoutes.url(s, w.audio));
            vo.setImageUrl(AppRoutes.url(s, w.image));
            return vo;
        });

        s.route("POST", "/api/dictionary/search", ex -> {
            ex.user();
            DictionarySearchVo q = ex.body(DictionarySearchVo.class);
            int offset = 0;
            if (q.getScrollId() != null && !q.getScrollId().isEmpty()) {
                try {
                    offset = Integer.parseInt(q.getScrollId().substring(q.getScrollId().startsWith(CURSOR) ? CURSOR.length() : 0));
                } catch (NumberFormatException e) {
                    throw new ApiException(400, "Bad scrollId: " + q.getScrollId());
                }
            }
            String acronym = q.getAcronym() == null ? "" : q.getAcronym().trim().toLowerCase();
            List<Data.Word> hits = new ArrayList<>();
            for (Data.Word w : data.words) {
                if (q.getCategory() != null && w.category != q.getCategory()) {
                    continue;
                }
                if (!acronym.isEmpty() && !w.text.toLowerCase().startsWith(acronym)) {
                    continue;
                }
                if (q.getFrequencyLevel() != null && w.frequencyLevel != q.getFrequencyLevel()) {
                    continue;
                }
                hits.add(w);
            }
            Collections.sort(hits, q.getSortBy() != null && q.getSortBy() == 2 ? BY_FREQUENCY : ALPHABETICAL);
            List<DictionaryItemVo> page = new ArrayList<>();
            for (int i = offset; i < Math.min(hits.size(), offset + SEARCH_PAGE_SIZE); i++) {
                page.add(item(hits.get(i)));
            }
            ScrollDictionaryVo vo = new ScrollDictionaryVo();
            vo.setList(page);
            vo.setScrollId(CURSOR + Math.min(hits.size(), offset + SEARCH_PAGE_SIZE));
            return vo;
        });

        s.route("GET", "/api/dictionary/follow", ex -> {
            Account a = ex.user();
            int page = ex.query("page") == null ? 1 : (int) AppRoutes.queryLong(ex, "page");
            if (page < 1) {
                throw new ApiException(400, "Bad parameter page: " + page);
            }
            String sort = ex.query("sort") == null ? "desc" : ex.query("sort");
            if (!sort.equals("asc") && !sort.equals("desc")) {
                throw new ApiException(400, "Bad parameter sort: " + sort);
            }
            List<Map.Entry<String, Date>> follows = new ArrayList<>(store.follows(a.id).entrySet());
            if (sort.equals("desc")) {
                Collections.reverse(follows);
            }
            List<DictionaryItemVo> list = new ArrayList<>();
            for (int i = (page - 1) * FOLLOW_PAGE_SIZE; i < Math.min(follows.size(), page * FOLLOW_PAGE_SIZE); i++) {
                String text = follows.get(i).getKey();
                Data.Word w = data.word(text);
                if (w != null) {
                    list.add(item(w));
                } else {
                    DictionaryItemVo vo = new DictionaryItemVo();
                    vo.setText(text);
                    list.add(vo);
                }
            }
            PagingDictionaryVo vo = new PagingDictionaryVo();
            vo.setPageNum(page);
            vo.setPageSize(FOLLOW_PAGE_SIZE);
            vo.setTotal(follows.size());
            vo.setPages((follows.size() + FOLLOW_PAGE_SIZE - 1) / FOLLOW_PAGE_SIZE);
            vo.setList(list);
            return vo;
        });

        s.route("POST", "/api/dictionary/follow", ex -> {
            Account a = ex.user();
            String text = followText(data, ex.body(DictionaryFollowVo.class));
            UpdatedVo vo = new UpdatedVo();
            vo.setCount(store.follow(a.id, text) ? 1 : 0);
            return vo;
        });

        s.route("POST", "/api/dictionary/unfollow", ex -> {
            Account a = ex.user();
            String text = followText(data, ex.body(DictionaryFollowVo.class));
            UpdatedVo vo = new UpdatedVo();
            vo.setCount(store.unfollow(a.id, text) ? 1 : 0);
            return vo;
        });
    }

    /** The followed text: the dictionary's spelling of a known word, else the trimmed text (drill words too). */
    private static String followText(Data data, DictionaryFollowVo body) {
        if (body.getText() == null || body.getText().trim().isEmpty()) {
            throw new ApiException(400, "单词不能为空");
        }
        Data.Word w = data.word(body.getText());
        return w != null ? w.text : body.getText().trim();
    }

    private static DictionaryItemVo item(Data.Word w) {
        DictionaryItemVo vo = new DictionaryItemVo();
        vo.setId(w.id);
        vo.setText(w.text);
        vo.setTranslatedText(w.translatedText);
        vo.setFrequencyLevel(w.frequencyLevel);
        return vo;
    }

    private static List<BilingualTextVo> bilingual(List<Data.Bilingual> list) {
        List<BilingualTextVo> out = new ArrayList<>();
        if (list != null) {
            for (Data.Bilingual b : list) {
                BilingualTextVo vo = new BilingualTextVo();
                vo.setTextEn(b.textEn);
                vo.setTextZh(b.textZh);
                out.add(vo);
            }
        }
        return out;
    }

    private static final Comparator<Data.Word> ALPHABETICAL = new Comparator<Data.Word>() {
        @Override
        public int compare(Data.Word x, Data.Word y) {
            int c = x.text.compareToIgnoreCase(y.text);
            return c != 0 ? c : Long.compare(x.id, y.id);
        }
    };

    private static final Comparator<Data.Word> BY_FREQUENCY = new Comparator<Data.Word>() {
        @Override
        public int compare(Data.Word x, Data.Word y) {
            int c = Integer.compare(y.frequencyLevel, x.frequencyLevel);
            return c != 0 ? c : ALPHABETICAL.compare(x, y);
        }
    };
}
