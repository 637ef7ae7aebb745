package server;

/** One user account of the server replacement (seeded from data/accounts.json, or created by registration). */
public class Account {
    public long id;
    public String phoneNum, name, code, password, avatarUrl;
    public long companyId, orgId, jobGradeId;
    public int major, authenticate;
    /** Course ids this account has joined. */
    public java.util.List<Long> joinedCourses = new java.util.ArrayList<>();
}
