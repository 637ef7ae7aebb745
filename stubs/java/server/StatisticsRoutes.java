package server;

import com.ralnevia.laotu.swagger.codegen.dto.PagingUserPeriodStatisticsVo;
import com.ralnevia.laotu.swagger.codegen.dto.RankDetail;
import com.ralnevia.laotu.swagger.codegen.dto.RankUserVo;
import com.ralnevia.laotu.swagger.codegen.dto.UserDrillTypeVo;
import com.ralnevia.laotu.swagger.codegen.dto.UserPeriodStatisticsItemVo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Points statistics and ranking, computed from the stored submissions of all accounts.
 * Paths: GET /api/statistics/userPeriod?page= (weeks, Monday to Sunday, newest first, 10 a page, page 1 first),
 * GET /api/statistics/userPeriod/detail?startTime=&amp;endTime= (epoch ms, both included; one row per drill type),
 * GET /api/statistics/rank (last 30 days; rankings within the company and within the org).
 */
final class StatisticsRoutes {
    static final int PERIOD_PAGE_SIZE = 10;
    static final int RANK_LIST_SIZE = 50;
    private static final long DAY = 86400000L;

    private StatisticsRoutes() {
    }

    static void register(final StubServer s) {
        final Store store = s.store();
        final Data data = s.data();

        s.route("GET", "/api/statistics/userPeriod", ex -> {
            Account a = ex.user();
            int page = ex.query("page") == null ? 1 : (int) AppRoutes.queryLong(ex, "page");
            if (page < 1) {
                throw new ApiException(400, "Bad parameter page: " + page);
            }
            Data.Company company = data.company(a.companyId);
            Calendar thisWeek = startOfWeek(new Date());
            List<Store.Submission> subs = store.submissions(a.id, null, null);
            int weeks = 1;
            if (!subs.isEmpty()) {
                Calendar first = startOfWeek(subs.get(0).time);
                for (Store.Submission x : subs) {
                    if (x.time.before(first.getTime())) {
                        first = startOfWeek(x.time);
                    }
                }
                Calendar c = (Calendar) first.clone();
                weeks = 0;
                while (!c.after(thisWeek)) {
                    weeks++;
                    c.add(Calendar.WEEK_OF_YEAR, 1);
                }
            }
            SimpleDateFormat label = new SimpleDateFormat("MM.dd");
            List<UserPeriodStatisticsItemVo> list = new ArrayList<>();
            for (int i = (page - 1) * PERIOD_PAGE_SIZE; i < Math.min(weeks, page * PERIOD_PAGE_SIZE); i++) {
                Calendar start = (Calendar) thisWeek.clone();
                start.add(Calendar.WEEK_OF_YEAR, -i);
                Calendar next = (Calendar) start.clone();
                next.add(Calendar.WEEK_OF_YEAR, 1);
                Date end = new Date(next.getTimeInMillis() - 1);
                UserPeriodStatisticsItemVo item = new UserPeriodStatisticsItemVo();
                item.setStartTime(start.getTime());
                item.setEndTime(end);
                item.setEndTimeLabel(label.format(end));
                item.setTotalPoint((int) store.points(a.id, start.getTime(), next.getTime()));
                item.setTargetPoint(company == null ? 0 : (int) company.weekTargetPoint);
                item.setChick(false);
                list.add(item);
            }
            PagingUserPeriodStatisticsVo vo = new PagingUserPeriodStatisticsVo();
            vo.setList(list);
            vo.setPageNum(page);
            vo.setPageSize(PERIOD_PAGE_SIZE);
            vo.setHasNextPage(weeks > page * PERIOD_PAGE_SIZE);
            return vo;
        });

        s.route("GET", "/api/statistics/userPeriod/detail", ex -> {
            Account a = ex.user();
            Date from = new Date(AppRoutes.queryLong(ex, "startTime"));
            Date to = new Date(AppRoutes.queryLong(ex, "endTime") + 1);
            if (to.before(from)) {
                throw new ApiException(400, "endTime is before startTime");
            }
            List<Store.Submission> subs = store.submissions(a.id, from, to);
            List<UserDrillTypeVo> out = new ArrayList<>();
            for (int type = 1; type < AppRoutes.DRILL_NAMES.length; type++) {
                if (type == 11) {
                    continue;
                }
                Set<Long> items = new HashSet<>();
                long points = 0;
                for (Store.Submission x : subs) {
                    if (x.drillType == type) {
                        items.add(x.itemId);
                        points += x.points;
                    }
                }
                UserDrillTypeVo vo = new UserDrillTypeVo();
                vo.setDrillType(type);
                vo.setDrillName(AppRoutes.DRILL_NAMES[type]);
                vo.setDrillCount(items.size());
                vo.setTotalPoint(points);
                out.add(vo);
            }
            return out;
        });

        s.route("GET", "/api/statistics/rank", ex -> {
            Account a = ex.user();
            RankDetail vo = new RankDetail();
            vo.setLastThirtyDaysPoint(lastThirtyDays(store, a.id));
            vo.setCompanyRanking(ranking(store, a, false));
            vo.setOrgRanking(ranking(store, a, true));
            long total = store.points(a.id, null, null);
            vo.setTotalPoint(total);
            List<Account> all = store.accounts();
            int below = 0;
            for (Account o : all) {
                if (o.id != a.id && store.points(o.id, null, null) < total) {
                    below++;
                }
            }
            vo.setTotalPointRankPercent(all.size() <= 1 ? 100 : below * 100 / (all.size() - 1));
            vo.setCompanyRankingList(rankList(s, a, false));
            vo.setOrgRankingList(rankList(s, a, true));
            return vo;
        });
    }

    static long lastThirtyDays(Store store, long userId) {
        return store.points(userId, new Date(System.currentTimeMillis() - 30 * DAY), null);
    }

    private static List<Account> peers(Store store, Account a, boolean org) {
        List<Account> out = new ArrayList<>();
        for (Account o : store.accounts()) {
            if (o.companyId == a.companyId && (!org || o.orgId == a.orgId)) {
                out.add(o);
            }
        }
        return out;
    }

    /** 1 + the number of company (or org) colleagues with more points in the last 30 days. */
    static int ranking(Store store, Account a, boolean org) {
        long mine = lastThirtyDays(store, a.id);
        int rank = 1;
        for (Account o : peers(store, a, org)) {
            if (o.id != a.id && lastThirtyDays(store, o.id) > mine) {
                rank++;
            }
        }
        return rank;
    }

    private static List<RankUserVo> rankList(StubServer s, Account a, boolean org) {
        final List<RankUserVo> out = new ArrayList<>();
        for (Account o : peers(s.store(), a, org)) {
            RankUserVo r = new RankUserVo();
            r.setId(o.id);
            r.setName(o.name);
            r.setAvatarUrl(AppRoutes.url(s, o.avatarUrl));
            r.setLastThirtyDaysPoint(lastThirtyDays(s.store(), o.id));
            out.add(r);
        }
        Collections.sort(out, new Comparator<RankUserVo>() {
            @Override
            public int compare(RankUserVo x, RankUserVo y) {
                int c = Long.compare(y.getLastThirtyDaysPoint(), x.getLastThirtyDaysPoint());
                return c != 0 ? c : Long.compare(x.getId(), y.getId());
            }
        });
        return out.size() > RANK_LIST_SIZE ? new ArrayList<>(out.subList(0, RANK_LIST_SIZE)) : out;
    }

    static Calendar startOfDay(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Monday 00:00 of the week holding d. */
    static Calendar startOfWeek(Date d) {
        Calendar c = startOfDay(d);
        int back = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -back);
        return c;
    }

    /** First day of the half-year term (1 January or 1 July) holding d. */
    static Date termStart(Date d) {
        Calendar c = startOfDay(d);
        c.set(Calendar.MONTH, c.get(Calendar.MONTH) < Calendar.JULY ? Calendar.JANUARY : Calendar.JULY);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }
}
