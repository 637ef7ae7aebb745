package server.drill;

import static org.junit.Assert.assertEquals;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.DialogueDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.DialogueAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.DialogueSectionVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeCompositeVisualResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeResponseVo;
import com.ralnevia.laotu.swagger.codegen.dto.WordRspVo;
import com.ralnevia.laotu.utils.LoginUserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Headers;
import server.Account;
import server.Store;

/** The composite result of a dialogue answer: per line, the averages, the ranking among the drill's stored results. */
@RunWith(RobolectricTestRunner.class)
public class DrillRoutesCompositeTest {

    /** One recording of a line: every word heard at the given accuracy (0: nothing heard). */
    static SoeResponseVo recording(long lineId, double accuracy, String... words) {
        SoeResponseVo r = new SoeResponseVo();
        r.setId(lineId);
        r.setAudioUrl("rec" + lineId + ".wav");
        List<WordRspVo> heard = new ArrayList<>();
        for (String w : words) {
            WordRspVo v = new WordRspVo();
            v.setWord(w);
            v.setMatchTag(accuracy > 0 ? 0 : 2);
            v.setPronAccuracy(accuracy);
            v.setPronFluency(accuracy / 100);
            heard.add(v);
        }
        r.setWords(heard);
        r.setPronAccuracy(accuracy);
        r.setPronFluency(accuracy / 100);
        r.setPronCompletion(accuracy > 0 ? 1.0 : 0.0);
        return r;
    }

    static DialogueAnswerVo answer(SoeResponseVo... lines) {
        DialogueAnswerVo a = new DialogueAnswerVo();
        a.setId(100302L);
        a.setSectionId(1003L);
        a.setCourseId(1L);
        a.setCostTime(1000L);
        a.setData(Arrays.asList(lines));
        return a;
    }

    static Object submit(DialogueAnswerVo a) {
        AtomicReference<Object> out = new AtomicReference<>();
        new DialogueDrillApi().submitAnswer(100302L, a, new ApiResponseHandlerImpl<SoeCompositeVisualResultVo>(RuntimeEnvironment.getApplication(), false) {
            @Override
            public void onSuccess(SoeCompositeVisualResultVo object) {
                out.set(object);
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                out.set(statusCode + " " + response.getErrMsg());
            }
        });
        AppTestSupport.waitFor(() -> out.get() != null);
        return out.get();
    }

    @Test
    public void compositeAveragesTheLinesRanksAmongStoredResultsAndUpdatesTheLatestScore() {
        Store store = AppTestSupport.server().store();
        AppTestSupport.login();
        long me = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        // Two results of this drill stored by others: 0 and 100.
        List<Account> others = new ArrayList<>();
        for (Account a : store.accounts()) {
            if (a.id != me && others.size() < 2) {
                others.add(a);
            }
        }
        store.recordSubmission(others.get(0).id, 1, 1003, 100302, 3, 0, 0);
        store.recordSubmission(others.get(1).id, 1, 1003, 100302, 3, 100, 10);

        // The pilot's first line perfectly, the second not heard: 100 and 0, so 50 in all, beating one of two.
        SoeCompositeVisualResultVo r = (SoeCompositeVisualResultVo) submit(answer(
                recording(10030202, 100, "Descend", "to", "3000", "feet", "QNH", "1013", "CCA123"),
                recording(10030204, 0, "Cleared", "ILS", "approach", "runway", "36L", "CCA123")));
        assertEquals(2, r.getData().size());
        assertEquals(Long.valueOf(10030202), r.getData().get(0).getId());
        assertEquals(100.0, r.getData().get(0).getScore(), 0);
        assertEquals(0.0, r.getData().get(1).getScore(), 0);
        assertEquals(-1, r.getData().get(1).getDisplayedText().get(0).getColorLevel().intValue());
        assertEquals(Integer.valueOf(50), r.getScore());
        assertEquals(50.0, r.getPronAccuracy(), 0);
        assertEquals(50.0, r.getPronCompletion(), 0);
        assertEquals(50.0, r.getPronCorrect(), 0);
        assertEquals(Integer.valueOf(50), r.getRankingPercent());
        assertEquals(Long.valueOf(5), r.getPoint());
        assertEquals(Integer.valueOf(50), store.latestScore(me, 100302));

        AtomicReference<DialogueSectionVo> section = new AtomicReference<>();
        new DialogueDrillApi().getSection(1003L, new ApiResponseHandlerImpl<DialogueSectionVo>(RuntimeEnvironment.getApplication(), false) {
            @Override
            public void onSuccess(DialogueSectionVo object) {
                section.set(object);
            }
        });
        AppTestSupport.waitFor(() -> section.get() != null);
        assertEquals(Integer.valueOf(50), section.get().getItems().get(1).getPersonalLatestScore());

        // A recording whose session named a line of another drill is refused.
        assertEquals("400 录音不属于这段对话: 10030101", submit(answer(recording(10030101, 100, "Tower"))));
    }
}
