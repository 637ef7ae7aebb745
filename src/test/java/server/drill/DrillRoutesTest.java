package server.drill;

import static com.ralnevia.laotu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.api.ClozeDrillApi;
import com.ralnevia.laotu.swagger.codegen.api.CompletionDrillApi;
import com.ralnevia.laotu.swagger.codegen.api.SequencingDrillApi;
import com.ralnevia.laotu.swagger.codegen.api.TranslationDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ClozeAnswerDataVo;
import com.ralnevia.laotu.swagger.codegen.dto.ClozeAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.ClozeResultDataVo;
import com.ralnevia.laotu.swagger.codegen.dto.ClozeResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.CompletionAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.CompletionResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.CompletionSectionVo;
import com.ralnevia.laotu.swagger.codegen.dto.SequencingAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.SequencingResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.TranslationAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.TranslationResultVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The scoring rules of the server replacement, through the app's own Api classes after a login (LT1001). */
@RunWith(RobolectricTestRunner.class)
public class DrillRoutesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void login() {
        AppTestSupport.login();
    }

    private static ClozeAnswerDataVo blank(long questionId, String option) {
        ClozeAnswerDataVo d = new ClozeAnswerDataVo();
        d.setQuestionId(questionId);
        d.setUserAnswer(option);
        return d;
    }

    /** Cloze answers are matched by question id, whatever their order; the result follows the item's questions. */
    @Test
    public void clozeMatchesEachBlankByQuestionId() {
        ClozeAnswerVo body = new ClozeAnswerVo();
        body.setData(List.of(blank(10140202, "A"), blank(99, "B"), blank(10140201, "A")));
        AtomicReference<ClozeResultVo> got = new AtomicReference<>();
        new ClozeDrillApi().submitAnswer(101402L, body, new ApiResponseHandlerImpl<ClozeResultVo>(app, false) {
            @Override
            public void onSuccess(ClozeResultVo r) {
                got.set(r);
            }
        });
        waitFor(() -> got.get() != null);
        assertEquals(Integer.valueOf(50), got.get().getScore());
        List<String> shown = new ArrayList<>();
        for (ClozeResultDataVo d : got.get().getData()) {
            shown.add(d.getQuestionId() + ":" + d.getUserAnswer() + "/" + d.getCorrectAnswer() + "=" + d.getCorrect());
        }
        assertEquals(List.of("10140201:A/B=false", "10140202:A/A=true"), shown);
    }

    private SequencingResultVo sequence(long itemId, String... fragments) {
        SequencingAnswerVo body = new SequencingAnswerVo();
        body.setData(List.of(fragments));
        AtomicReference<SequencingResultVo> got = new AtomicReference<>();
        new SequencingDrillApi().submitAnswer(itemId, body, new ApiResponseHandlerImpl<SequencingResultVo>(app, false) {
            @Override
            public void onSuccess(SequencingResultVo r) {
                got.set(r);
            }
        });
        waitFor(() -> got.get() != null);
        return got.get();
    }

    /** Sequencing compares position by position; a missing fragment is wrong; only the whole right order is correct. */
    @Test
    public void sequencingComparesTheOrderPositionByPosition() {
        SequencingResultVo partly = sequence(101502L, "CCA123,", "request", "for departure");
        assertEquals(Integer.valueOf(50), partly.getScore());
        assertFalse(partly.getData().getCorrect());
        assertEquals(List.of("CCA123,", "request", "runway 36L", "for departure"), partly.getData().getCorrectAnswer());
        assertEquals(List.of("CCA123,", "request", "for departure"), partly.getData().getUserAnswer());
        SequencingResultVo right = sequence(101502L, "CCA123,", "request", "runway 36L", "for departure");
        assertEquals(Integer.valueOf(100), right.getScore());
        assertTrue(right.getData().getCorrect());
    }

    private TranslationResultVo translate(String text) {
        TranslationAnswerVo body = new TranslationAnswerVo();
        body.setData(text);
        AtomicReference<TranslationResultVo> got = new AtomicReference<>();
        new TranslationDrillApi().submitAnswer(101202L, body, new ApiResponseHandlerImpl<TranslationResultVo>(app, false) {
            @Override
            public void onSuccess(TranslationResultVo r) {
                got.set(r);
            }
        });
        waitFor(() -> got.get() != null);
        return got.get();
    }

    /** A translation scores the share of the reference's keywords it contains; an empty one scores 0. */
    @Test
    public void translationScoresTheKeywordsContained() {
        TranslationResultVo half = translate("CCA123, taxi to the holding point.");
        assertEquals(Integer.valueOf(50), half.getScore());
        assertEquals(List.of("taxi", "holding point", "runway 36L", "taxiway Alpha"), half.getData().getKeyWordList());
        assertEquals("CCA123, taxi to holding point runway 36L via taxiway Alpha.", half.getData().getCorrectAnswer());
        assertEquals(Integer.valueOf(0), translate(" ").getScore());
    }

    private CompletionResultVo complete(long itemId, String... words) {
        CompletionAnswerVo body = new CompletionAnswerVo();
        body.setData(List.of(words));
        AtomicReference<CompletionResultVo> got = new AtomicReference<>();
        new CompletionDrillApi().submitAnswer(itemId, body, new ApiResponseHandlerImpl<CompletionResultVo>(app, false) {
            @Override
            public void onSuccess(CompletionResultVo r) {
                got.set(r);
            }
        });
        waitFor(() -> got.get() != null);
        return got.get();
    }

    /** Each submission's score sets the item's latest score; the section sums the latest points and is finished once every item is. */
    @Test
    public void submissionsUpdateScoresPointsAndFinished() {
        long before = AppTestSupport.server().store().points(1, null, null);
        assertEquals(Integer.valueOf(100), complete(100201L, "holding", "36L", "line up").getScore());
        assertEquals(Integer.valueOf(33), complete(100202L, "taxi", "QNH", "Alpha").getScore());
        assertEquals(Integer.valueOf(100), complete(100202L, "taxi", "Alpha", "QNH").getScore());
        assertEquals(before + 10 + 3 + 10, AppTestSupport.server().store().points(1, null, null));
        AtomicReference<CompletionSectionVo> got = new AtomicReference<>();
        new CompletionDrillApi().getSection(1002L, new ApiResponseHandlerImpl<CompletionSectionVo>(app, false) {
            @Override
            public void onSuccess(CompletionSectionVo r) {
                got.set(r);
            }
        });
        waitFor(() -> got.get() != null);
        assertEquals(Long.valueOf(20), got.get().getUserPoint());
        assertTrue(got.get().getFinished());
        assertEquals(Integer.valueOf(100), got.get().getItems().get(1).getPersonalLatestScore());
        assertEquals(Integer.valueOf(3), got.get().getItems().get(1).getScoreLevel());
    }
}
