package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The server replacement's state, in memory and thread-safe: accounts (seeded from accounts.json, plus registrations),
 * login tokens, SMS codes, course enrolments and purchases, drill submissions with their points, dictionary follows
 * and feedback. Every method locks the store.
 */
public final class Store {
    /** How long an SMS code stays valid. */
    public static final long SMS_CODE_MILLIS = 5 * 60 * 1000L;

    /** One stored drill submission. */
    public static final class Submission {
        public final long userId, courseId, sectionId, itemId;
        public final int drillType;
        public final Integer score;
        public final long points;
        public final Date time;

        Submission(long userId, long courseId, long sectionId, long itemId, int drillType, Integer score, long points, Date time) {
            this.userId = userId;
            this.courseId = courseId;
            this.sectionId = sectionId;
            this.itemId = itemId;
            this.drillType = drillType;
            this.score = score;
            this.points = points;
            this.time = time;
        }
    }

    /** One feedback message sent by a user. */
    public static final class Feedback {
        public final long userId;
        public final String content;
        public final String sectionId, questionItemId;
        public final Date time;

        Feedback(long userId, String content, String sectionId, String questionItemId, Date time) {
            this.userId = userId;
            this.content = content;
            this.sectionId = sectionId;
            this.questionItemId = questionItemId;
            this.time = time;
        }
    }

    private static final class SmsCode {
        final String code;
        final long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final List<Submission> submissions = new ArrayList<>();
    private final Map<Long, LinkedHashMap<String, Date>> follows = new HashMap<>();
    private final Set<String> purchases = new HashSet<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private long nextAccountId = 1;

    Store(Data data) {
        long now = System.currentTimeMillis();
        for (Account a : data.accounts.accounts) {
            if (a.joinedCourses == null) {
                a.joinedCourses = new ArrayList<>();
            }
            accounts.put(a.id, a);
            nextAccountId = Math.max(nextAccountId, a.id + 1);
        }
        for (Data.SeedSubmission s : data.accounts.submissions) {
            submissions.add(new Submission(s.userId, s.courseId, s.sectionId, s.itemId, s.drillType, s.score, s.points,
                    new Date(now - s.daysAgo * 86400000L - 3600000L)));
        }
    }

    // ---- drill submissions (used by the drill routes) ----

    public synchronized void recordSubmission(long userId, long courseId, long sectionId, long itemId, int drillType, Integer score, long points) {
        submissions.add(new Submission(userId, courseId, sectionId, itemId, drillType, score, points, new Date()));
    }

    /** Score of the user's latest submission of an item; null = never submitted. */
    public synchronized Integer latestScore(long userId, long itemId) {
        Submission s = latest(userId, itemId);
        return s == null ? null : s.score;
    }

    /** Points of a section: per item, the points of the user's latest submission, summed. */
    public synchronized long sectionPoints(long userId, long sectionId) {
        Map<Long, Long> perItem = new HashMap<>();
        for (Submission s : submissions) {
            if (s.userId == userId && s.sectionId == sectionId) {
                perItem.put(s.itemId, s.points);
            }
        }
        long sum = 0;
        for (long p : perItem.values()) {
            sum += p;
        }
        return sum;
    }

    /** How many distinct items of the section the user has submitted. */
    public synchronized int submittedItems(long userId, long sectionId) {
        Set<Long> items = new HashSet<>();
        for (Submission s : submissions) {
            if (s.userId == userId && s.sectionId == sectionId) {
                items.add(s.itemId);
            }
        }
        return items.size();
    }

    /** Points earned in drills of one type with from &lt;= time &lt; to (null bounds are open). */
    public synchronized long drillTypePoints(long userId, int drillType, Date from, Date to) {
        long sum = 0;
        for (Submission s : submissions(userId, from, to)) {
            if (s.drillType == drillType) {
                sum += s.points;
            }
        }
        return sum;
    }

    /** The user's submissions with from &lt;= time &lt; to (null bounds are open), oldest first. */
    public synchronized List<Submission> submissions(long userId, Date from, Date to) {
        List<Submission> out = new ArrayList<>();
        for (Submission s : submissions) {
            if (s.userId == userId && (from == null || !s.time.before(from)) && (to == null || s.time.before(to))) {
                out.add(s);
            }
        }
        return out;
    }

    /** Points earned with from &lt;= time &lt; to (null bounds are open). */
    public synchronized long points(long userId, Date from, Date to) {
        long sum = 0;
        for (Submission s : submissions(userId, from, to)) {
            sum += s.points;
        }
        return sum;
    }

    private Submission latest(long userId, long itemId) {
        for (int i = submissions.size() - 1; i >= 0; i--) {
            Submission s = submissions.get(i);
            if (s.userId == userId && s.itemId == itemId) {
                return s;
            }
        }
        return null;
    }

    // ---- accounts and tokens ----

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    public synchronized Account account(long id) {
        return accounts.get(id);
    }

    public synchronized Account accountByPhone(String phoneNum) {
        if (phoneNum == null) {
            return null;
        }
        for (Account a : accounts.values()) {
            if (phoneNum.equals(a.phoneNum)) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account accountByCode(long companyId, String code) {
        for (Account a : accounts.values()) {
            if (a.companyId == companyId && code != null && code.equals(a.code)) {
                return a;
            }
        }
        return null;
    }

    /** Adds a new account, giving it the next id. */
    public synchronized Account addAccount(Account a) {
        a.id = nextAccountId++;
        if (a.joinedCourses == null) {
            a.joinedCourses = new ArrayList<>();
        }
        accounts.put(a.id, a);
        return a;
    }

    /** A new random login token for the account. */
    public synchronized String issueToken(Account a) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        String token = sb.toString();
        tokens.put(token, a.id);
        return token;
    }

    public synchronized Account accountByToken(String token) {
        Long id = tokens.get(token);
        return id == null ? null : accounts.get(id);
    }

    // ---- SMS codes ----

    /** Makes a new 6-digit code for the phone, valid for 5 minutes, replacing any earlier one. */
    public synchronized String issueSmsCode(String phoneNum) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phoneNum, new SmsCode(code, System.currentTimeMillis() + SMS_CODE_MILLIS));
        return code;
    }

    /** The code last sent to the phone and not yet used, or null (the console shows the same code). */
    public synchronized String lastSmsCode(String phoneNum) {
        SmsCode sent = smsCodes.get(phoneNum);
        return sent == null ? null : sent.code;
    }

    /** Moves the expiry of the phone's code the given time earlier, as if that much time had passed. */
    public synchronized void ageSmsCode(String phoneNum, long millis) {
        SmsCode sent = smsCodes.get(phoneNum);
        if (sent != null) {
            smsCodes.put(phoneNum, new SmsCode(sent.code, sent.expiresAt - millis));
        }
    }

    /** Checks the code sent to the phone; answers 400 when none was sent, it has expired or it differs. */
    public synchronized void checkSmsCode(String phoneNum, String code, boolean consume) {
        if (phoneNum == null || phoneNum.trim().isEmpty()) {
            throw new ApiException(400, "请输入手机号");
        }
        if (code == null || code.trim().isEmpty()) {
            throw new ApiException(400, "请输入验证码");
        }
        SmsCode sent = smsCodes.get(phoneNum);
        if (sent == null) {
            throw new ApiException(400, "验证码错误，请先获取验证码");
        }
        if (System.currentTimeMillis() > sent.expiresAt) {
            smsCodes.remove(phoneNum);
            throw new ApiException(400, "验证码已过期，请重新获取");
        }
        if (!sent.code.equals(code.trim())) {
            throw new ApiException(400, "验证码错误");
        }
        if (consume) {
            smsCodes.remove(phoneNum);
        }
    }

    // ---- courses ----

    public synchronized boolean joined(long userId, long courseId) {
        Account a = accounts.get(userId);
        return a != null && a.joinedCourses.contains(courseId);
    }

    /** Enrols the user; false when already enrolled. */
    public synchronized boolean join(long userId, long courseId) {
        Account a = accounts.get(userId);
        if (a == null || a.joinedCourses.contains(courseId)) {
            return false;
        }
        a.joinedCourses.add(courseId);
        return true;
    }

    /** Course ids the user has joined, in joining order. */
    public synchronized List<Long> joinedCourses(long userId) {
        Account a = accounts.get(userId);
        return a == null ? Collections.<Long>emptyList() : new ArrayList<>(a.joinedCourses);
    }

    public synchronized boolean purchased(long userId, long courseId) {
        return purchases.contains(userId + ":" + courseId);
    }

    /** Marks a course as bought (or not) for a user. No endpoint calls this: nothing in the app buys a course. */
    public synchronized void setPurchased(long userId, long courseId, boolean purchased) {
        if (purchased) {
            purchases.add(userId + ":" + courseId);
        } else {
            purchases.remove(userId + ":" + courseId);
        }
    }

    // ---- dictionary follows ----

    /** Follows a word; false when already followed. */
    public synchronized boolean follow(long userId, String text) {
        LinkedHashMap<String, Date> m = follows.get(userId);
        if (m == null) {
            m = new LinkedHashMap<>();
            follows.put(userId, m);
        }
        if (m.containsKey(text)) {
            return false;
        }
        m.put(text, new Date());
        return true;
    }

    /** Unfollows a word; false when it was not followed. */
    public synchronized boolean unfollow(long userId, String text) {
        LinkedHashMap<String, Date> m = follows.get(userId);
        return m != null && m.remove(text) != null;
    }

    public synchronized boolean followed(long userId, String text) {
        LinkedHashMap<String, Date> m = follows.get(userId);
        return m != null && m.containsKey(text);
    }

    /** The user's followed words with the time each was followed, oldest first. */
    public synchronized LinkedHashMap<String, Date> follows(long userId) {
        LinkedHashMap<String, Date> m = follows.get(userId);
        return m == null ? new LinkedHashMap<String, Date>() : new LinkedHashMap<>(m);
    }

    // ---- feedback ----

    public synchronized void addFeedback(long userId, String content, String sectionId, String questionItemId) {
        feedback.add(new Feedback(userId, content, sectionId, questionItemId, new Date()));
    }

    public synchronized List<Feedback> feedback() {
        return new ArrayList<>(feedback);
    }
}
