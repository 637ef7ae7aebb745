package server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/*
 * Seeded accounts (accounts.json). Log in by company + account code + password, or by phone + SMS code (the code
 * is printed on the server console: "SMS code for <phone>: <code>").
 *
 *   id company (code)        account  password  phone        name  authenticate  joined  history
 *   1  蓝天航空 (LT)          LT1001   pass1001  13800000001  张伟  1             course 1  none (clean)
 *   2  云海航空 (YH)          YH2001   pass2001  13800000002  李娜  1             course 1  12 submissions, 0-45 days ago
 *   3  北辰航空学院 (BC)      BC3001   pass3001  13800000003  王强  1             -         none
 *   4  蓝天航空 (LT)          LT1002   pass1002  13800000004  刘洋  1             course 1  12 submissions, 2-55 days ago
 *   5  蓝天航空 (LT)          LT1003   pass1003  13800000005  陈静  2             1, 3      4 submissions, 1-19 days ago
 *   6  云海航空 (YH)          YH2002   pass2002  13800000006  赵磊  1             course 1  4 submissions, 25-44 days ago
 *   7  蓝天航空 (LT)          LT1004   pass1004  13800000007  孙敏  0 (no face)  -         none
 *
 * Companies LT and YH take phone registration (joinType 1), BC does not (joinType 2).
 */

/**
 * The server replacement's fixed data, read once from the data folder: basic.json (app update, majors, companies),
 * accounts.json (accounts and their past submissions), courses.json (categories, courses, units, lessons, sections),
 * words.json (dictionary) and daily.json (daily words and sentences). Media names in them are paths below media/.
 */
final class Data {
    static final class IdName {
        long id;
        String name;
    }

    static final class Company {
        long id;
        String name;
        String code;
        int joinType;
        /** Points a user should reach in a half-year term. */
        long termTargetPoint;
        /** Points a user should reach in a week. */
        long weekTargetPoint;
        List<IdName> orgList = new ArrayList<>();
        List<IdName> jobGradeList = new ArrayList<>();
    }

    static final class Basic {
        String latestVersion;
        String updateComment;
        String updateUrl;
        boolean forceUpdate;
        List<IdName> majorList = new ArrayList<>();
        List<Company> companyList = new ArrayList<>();
    }

    static final class SeedSubmission {
        long userId, courseId, sectionId, itemId;
        int drillType;
        Integer score;
        long points;
        int daysAgo;
    }

    static final class Accounts {
        List<Account> accounts = new ArrayList<>();
        List<SeedSubmission> submissions = new ArrayList<>();
    }

    static final class Section {
        long id;
        String name;
        String serialName;
        String directions;
        int drillType;
        long targetPoint;
        int answerSheetLayout;
        /** How many items the section holds (the drill data's items; 10 points each at most). */
        int items;
    }

    static final class Lesson {
        long id;
        String name;
        String nameZh;
        String serialName;
        List<Section> study = new ArrayList<>();
        List<Section> exercise = new ArrayList<>();
    }

    static final class Unit {
        long id;
        String name;
        String nameZh;
        String serialName;
        List<Lesson> lessons = new ArrayList<>();
    }

    static final class Course {
        long id;
        String title;
        String summary;
        String thumbUrl;
        List<Unit> units = new ArrayList<>();
    }

    static final class Category {
        long id;
        String name;
        String thumbUrl;
        List<Course> courses = new ArrayList<>();
    }

    static final class Bilingual {
        String textEn;
        String textZh;
    }

    static final class Word {
        long id;
        String text;
        int category;
        String translatedText;
        String pronunciation;
        String audio;
        String image;
        int frequencyLevel;
        List<Bilingual> analysis = new ArrayList<>();
        List<Bilingual> example = new ArrayList<>();
        List<Bilingual> remark = new ArrayList<>();
    }

    static final class Phrase {
        long id;
        String text;
        String translatedText;
        String audio;
    }

    /** One day's words (texts of dictionary words) and sentence. */
    static final class Daily {
        List<String> words = new ArrayList<>();
        Phrase sentence;
    }

    Basic basic;
    Accounts accounts;
    List<Category> categories;
    List<Word> words;
    List<Daily> daily;

    static Data load(Path dir) {
        Gson gson = new Gson();
        Data d = new Data();
        d.basic = read(gson, dir.resolve("basic.json"), Basic.class);
        d.accounts = read(gson, dir.resolve("accounts.json"), Accounts.class);
        d.categories = new ArrayList<>();
        for (Category c : read(gson, dir.resolve("courses.json"), Category[].class)) {
            d.categories.add(c);
        }
        d.words = new ArrayList<>();
        for (Word w : read(gson, dir.resolve("words.json"), Word[].class)) {
            d.words.add(w);
        }
        d.daily = new ArrayList<>();
        for (Daily x : read(gson, dir.resolve("daily.json"), Daily[].class)) {
            d.daily.add(x);
        }
        return d;
    }

    private static <T> T read(Gson gson, Path file, Class<T> type) {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return gson.fromJson(r, type);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    Company company(long id) {
        for (Company c : basic.companyList) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    Course course(long id) {
        for (Category cat : categories) {
            for (Course c : cat.courses) {
                if (c.id == id) {
                    return c;
                }
            }
        }
        return null;
    }

    List<Course> allCourses() {
        List<Course> out = new ArrayList<>();
        for (Category cat : categories) {
            out.addAll(cat.courses);
        }
        return out;
    }

    /** All sections of a course, study before exercise, lesson by lesson. */
    static List<Section> sections(Course c) {
        List<Section> out = new ArrayList<>();
        for (Unit u : c.units) {
            for (Lesson l : u.lessons) {
                out.addAll(l.study);
                out.addAll(l.exercise);
            }
        }
        return out;
    }

    static long targetPoint(Course c) {
        long sum = 0;
        for (Section s : sections(c)) {
            sum += s.targetPoint;
        }
        return sum;
    }

    Word word(String text) {
        if (text == null) {
            return null;
        }
        for (Word w : words) {
            if (w.text.equalsIgnoreCase(text.trim())) {
                return w;
            }
        }
        return null;
    }
}
