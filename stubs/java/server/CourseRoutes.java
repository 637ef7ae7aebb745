package server;

import com.ralnevia.laotu.swagger.codegen.dto.CourseCategoryDetailVo;
import com.ralnevia.laotu.swagger.codegen.dto.CourseDetailVo;
import com.ralnevia.laotu.swagger.codegen.dto.CourseMineVo;
import com.ralnevia.laotu.swagger.codegen.dto.CourseSummaryVo;
import com.ralnevia.laotu.swagger.codegen.dto.CourseVo;
import com.ralnevia.laotu.swagger.codegen.dto.CreatedVo;
import com.ralnevia.laotu.swagger.codegen.dto.DailyWordSentenceVo;
import com.ralnevia.laotu.swagger.codegen.dto.LessonLastestVo;
import com.ralnevia.laotu.swagger.codegen.dto.LessonVo;
import com.ralnevia.laotu.swagger.codegen.dto.PortalPageDataVo;
import com.ralnevia.laotu.swagger.codegen.dto.SectionVo;
import com.ralnevia.laotu.swagger.codegen.dto.StudyStatistics;
import com.ralnevia.laotu.swagger.codegen.dto.UnitVo;
import com.ralnevia.laotu.swagger.codegen.dto.WordTranslatedVo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The course catalogue (courses.json) with the user's enrolments and points.
 * Paths: GET /api/course/list, GET /api/course/portalPageData, GET /api/course/{id}, POST /api/course/{id}/join.
 * Access: purchased answers Store.purchased (false unless a test calls Store.setPurchased); freeTrial is false;
 * joined is the account's enrolment. Points: a section's userPoint is Store.sectionPoints, a course's the sum of
 * its sections'; a section is finished when the user has submitted each of its items (courses.json "items").
 */
final class CourseRoutes {
    /** How many days of daily words and sentences the home page shows (today first). */
    private static final int DAILY_DAYS = 3;

    private CourseRoutes() {
    }

    static void register(final StubServer s) {
        final Store store = s.store();
        final Data data = s.data();

        s.route("GET", "/api/course/list", ex -> {
            Account a = ex.user();
            List<CourseCategoryDetailVo> out = new ArrayList<>();
            for (Data.Category cat : data.categories) {
                CourseCategoryDetailVo vo = new CourseCategoryDetailVo();
                vo.setId(cat.id);
                vo.setName(cat.name);
                vo.setThumbUrl(AppRoutes.url(s, cat.thumbUrl));
                List<CourseVo> courses = new ArrayList<>();
                for (Data.Course c : cat.courses) {
                    CourseVo cv = new CourseVo();
                    cv.setId(c.id);
                    cv.setTitle(c.title);
                    cv.setSummary(c.summary);
                    cv.setThumbUrl(AppRoutes.url(s, c.thumbUrl));
                    cv.setMineTotalPoint(coursePoints(store, a.id, c));
                    cv.setTargetPoint(Data.targetPoint(c));
                    cv.setJoined(store.joined(a.id, c.id));
                    cv.setCompanyPurchased(store.purchased(a.id, c.id));
                    courses.add(cv);
                }
                vo.setCourseList(courses);
                out.add(vo);
            }
            return out;
        });

        s.route("GET", "/api/course/portalPageData", ex -> {
            Account a = ex.user();
            PortalPageDataVo vo = new PortalPageDataVo();
            List<CourseSummaryVo> all = new ArrayList<>();
            for (Data.Course c : data.allCourses()) {
                CourseSummaryVo cs = new CourseSummaryVo();
                cs.setId(c.id);
                cs.setTitle(c.title);
                cs.setThumbUrl(AppRoutes.url(s, c.thumbUrl));
                all.add(cs);
            }
            vo.setCourse(all);
            List<CourseMineVo> mine = new ArrayList<>();
            for (long courseId : store.joinedCourses(a.id)) {
                Data.Course c = data.course(courseId);
                if (c == null) {
                    continue;
                }
                CourseMineVo cm = new CourseMineVo();
                cm.setId(c.id);
                cm.setTitle(c.title);
                cm.setSummary(c.summary);
                cm.setThumbUrl(AppRoutes.url(s, c.thumbUrl));
                cm.setMineTotalPoint(coursePoints(store, a.id, c));
                cm.setTotalPoint(Data.targetPoint(c));
                cm.setLastestLesson(latestLesson(store, a.id, c));
                mine.add(cm);
            }
            vo.setMineCourse(mine);
            vo.setDailyWordSentence(daily(s, data));
            vo.setStudyStatistics(studyStatistics(s, a));
            return vo;
        });

        s.route("GET", "/api/course/{id}", ex -> {
            Account a = ex.user();
            Data.Course c = data.course(ex.pathLong("id"));
            if (c == null) {
                throw new ApiException(404, "课程不存在");
            }
            CourseDetailVo vo = new CourseDetailVo();
            vo.setId(c.id);
            vo.setTitle(c.title);
            vo.setSummary(c.summary);
            vo.setThumbUrl(AppRoutes.url(s, c.thumbUrl));
            vo.setTargetPoint(Data.targetPoint(c));
            vo.setJoined(store.joined(a.id, c.id));
            vo.setPurchased(store.purchased(a.id, c.id));
            long userPoint = 0;
            List<UnitVo> units = new ArrayList<>();
            int unitKey = 0;
            for (Data.Unit u : c.units) {
                UnitVo uv = new UnitVo();
                uv.setId(u.id);
                uv.setName(u.name);
                uv.setNameZh(u.nameZh);
                uv.setSerialName(u.serialName);
                uv.setSortKey(++unitKey);
                uv.setCourseId(c.id);
                List<LessonVo> lessons = new ArrayList<>();
                int lessonKey = 0;
                for (Data.Lesson l : u.lessons) {
                    LessonVo lv = new LessonVo();
                    lv.setId(l.id);
                    lv.setName(l.name);
                    lv.setNameZh(l.nameZh);
                    lv.setSerialName(l.serialName);
                    lv.setSortKey(++lessonKey);
                    lv.setCourseId(c.id);
                    lv.setUnitId(u.id);
                    lv.setFreeTrial(false);
                    lv.setStudySectionList(sections(store, a.id, l, l.study));
                    lv.setExerciseSectionList(sections(store, a.id, l, l.exercise));
                    for (SectionVo sv : lv.getStudySectionList()) {
                        userPoint += sv.getUserPoint();
                    }
                    for (SectionVo sv : lv.getExerciseSectionList()) {
                        userPoint += sv.getUserPoint();
                    }
                    lessons.add(lv);
                }
                uv.setLessonList(lessons);
                units.add(uv);
            }
            vo.setUnitList(units);
            vo.setUserPoint(userPoint);
            return vo;
        });

        s.route("POST", "/api/course/{id}/join", ex -> {
            Account a = ex.user();
            Data.Course c = data.course(ex.pathLong("id"));
            if (c == null) {
                throw new ApiException(404, "课程不存在");
            }
            if (!store.join(a.id, c.id)) {
                throw new ApiException(400, "您已加入该课程");
            }
            CreatedVo vo = new CreatedVo();
            vo.setId(c.id);
            return vo;
        });
    }

    private static List<SectionVo> sections(Store store, long userId, Data.Lesson l, List<Data.Section> list) {
        List<SectionVo> out = new ArrayList<>();
        int key = 0;
        for (Data.Section x : list) {
            SectionVo sv = new SectionVo();
            sv.setId(x.id);
            sv.setName(x.name);
            sv.setSerialName(x.serialName);
            sv.setDirections(x.directions);
            sv.setSortKey(++key);
            sv.setLessonId(l.id);
            sv.setTargetPoint(x.targetPoint);
            long points = store.sectionPoints(userId, x.id);
            sv.setUserPoint(points);
            sv.setFinished(x.items > 0 && store.submittedItems(userId, x.id) >= x.items);
            sv.setDrillType(x.drillType);
            sv.setAnswerSheetLayout(x.answerSheetLayout);
            out.add(sv);
        }
        return out;
    }

    static long coursePoints(Store store, long userId, Data.Course c) {
        long sum = 0;
        for (Data.Section x : Data.sections(c)) {
            sum += store.sectionPoints(userId, x.id);
        }
        return sum;
    }

    /** The lesson of the user's latest submission in the course, else its first lesson. */
    private static LessonLastestVo latestLesson(Store store, long userId, Data.Course c) {
        Data.Unit unit = null;
        Data.Lesson lesson = null;
        List<Store.Submission> subs = store.submissions(userId, null, null);
        for (int i = subs.size() - 1; i >= 0 && lesson == null; i--) {
            if (subs.get(i).courseId != c.id) {
                continue;
            }
            for (Data.Unit u : c.units) {
                for (Data.Lesson l : u.lessons) {
                    for (Data.Section x : all(l)) {
                        if (x.id == subs.get(i).sectionId && lesson == null) {
                            unit = u;
                            lesson = l;
                        }
                    }
                }
            }
        }
        if (lesson == null && !c.units.isEmpty() && !c.units.get(0).lessons.isEmpty()) {
            unit = c.units.get(0);
            lesson = unit.lessons.get(0);
        }
        if (lesson == null) {
            return null;
        }
        LessonLastestVo vo = new LessonLastestVo();
        vo.setId(lesson.id);
        vo.setName(lesson.name);
        vo.setNameZh(lesson.nameZh);
        vo.setSerialName(lesson.serialName);
        vo.setUnitName(unit.name);
        vo.setUnitSerialName(unit.serialName);
        return vo;
    }

    private static List<Data.Section> all(Data.Lesson l) {
        List<Data.Section> out = new ArrayList<>(l.study);
        out.addAll(l.exercise);
        return out;
    }

    /** Finds a section anywhere in the catalogue. */
    static Data.Section findSection(Data data, long sectionId) {
        for (Data.Course c : data.allCourses()) {
            for (Data.Section x : Data.sections(c)) {
                if (x.id == sectionId) {
                    return x;
                }
            }
        }
        return null;
    }

    /** Today's and the previous days' words and sentence, each picked from daily.json by its date. */
    private static List<DailyWordSentenceVo> daily(StubServer s, Data data) {
        List<DailyWordSentenceVo> out = new ArrayList<>();
        if (data.daily.isEmpty()) {
            return out;
        }
        Calendar day = StatisticsRoutes.startOfDay(new Date());
        for (int i = 0; i < DAILY_DAYS; i++) {
            long dayNumber = (day.getTimeInMillis() + day.getTimeZone().getOffset(day.getTimeInMillis())) / 86400000L;
            Data.Daily d = data.daily.get((int) (dayNumber % data.daily.size()));
            DailyWordSentenceVo vo = new DailyWordSentenceVo();
            vo.setDate(day.getTime());
            List<WordTranslatedVo> words = new ArrayList<>();
            for (String text : d.words) {
                Data.Word w = data.word(text);
                if (w != null) {
                    words.add(translated(s, w.id, w.text, w.translatedText, w.audio));
                }
            }
            vo.setWord(words);
            if (d.sentence != null) {
                vo.setSentence(translated(s, d.sentence.id, d.sentence.text, d.sentence.translatedText, d.sentence.audio));
            }
            out.add(vo);
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        return out;
    }

    private static WordTranslatedVo translated(StubServer s, long id, String text, String translatedText, String audio) {
        WordTranslatedVo vo = new WordTranslatedVo();
        vo.setId(id);
        vo.setText(text);
        vo.setTranslatedText(translatedText);
        vo.setDisplayText(AppRoutes.displayText(text));
        vo.setRefText(AppRoutes.refText(text));
        vo.setAudioUrl(AppRoutes.url(s, audio));
        return vo;
    }

    /** Term points against the company's target, last-30-day points, and the user's company and org ranking. */
    private static StudyStatistics studyStatistics(StubServer s, Account a) {
        Data.Company company = s.data().company(a.companyId);
        StudyStatistics vo = new StudyStatistics();
        vo.setTargetPoint(company == null ? 0L : company.termTargetPoint);
        vo.setTermPoint(s.store().points(a.id, StatisticsRoutes.termStart(new Date()), null));
        vo.setLastThirtyDaysPoint(StatisticsRoutes.lastThirtyDays(s.store(), a.id));
        vo.setCompanyRanking(StatisticsRoutes.ranking(s.store(), a, false));
        vo.setOrgRanking(StatisticsRoutes.ranking(s.store(), a, true));
        return vo;
    }
}
