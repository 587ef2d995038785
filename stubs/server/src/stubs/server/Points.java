/*
 * Stand-in backend (see StubServer): the points side of the app's server. Points are a ledger
 * per user; the points centre signs the user in once a day and counts consecutive days; reading
 * tasks, shares, read time, the quiz, invitations and the lottery page's draws add points, each with a
 * reward message.
 */
package stubs.server;

import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.map;
import static stubs.server.StubServer.now;
import static stubs.server.StubServer.ok;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

final class Points {
    static final int READ_AWARDS_PER_DAY = 3, SHARE_AWARDS_PER_DAY = 3;
    /** The prizes of the lottery page (www/web/lottery.html) in its ring order; 0 is 谢谢参与. */
    static final int[] PRIZES = {10, 0, 50, 20, 30, 0, 100, 0};

    private final StubServer s;

    Points(StubServer s) {
        this.s = s;
    }

    int total(Accounts.User u) {
        return u.ledger.stream().mapToInt(e -> (int) e.get("points")).sum();
    }

    private void award(Accounts.User u, String kind, String desc, int points) {
        u.ledger.add(0, map("desc", desc, "createTime", now(), "points", points, "kind", kind, "day", LocalDate.now().toString()));
        s.accounts.message(u, false, desc + "，获得" + points + "积分");
    }

    /** How many awards of this kind the user got today. */
    private long today(Accounts.User u, String kind) {
        return u.ledger.stream().filter(e -> e.get("day").equals(LocalDate.now().toString()) && e.get("kind").equals(kind)).count();
    }

    private int pointsToday(Accounts.User u) {
        return u.ledger.stream().filter(e -> e.get("day").equals(LocalDate.now().toString())).mapToInt(e -> (int) e.get("points")).sum();
    }

    /** Signs in once a day: the day after the last sign-in continues the run, a gap starts it again. Reward 10 x days, at most 70. */
    private boolean signIn(Accounts.User u) {
        LocalDate today = LocalDate.now();
        if (today.equals(u.lastSign)) return false;
        u.signDays = today.minusDays(1).equals(u.lastSign) ? u.signDays + 1 : 1;
        u.lastSign = today;
        award(u, "sign", "连续签到" + u.signDays + "天", Math.min(10 * u.signDays, 70));
        return true;
    }

    /** A reading task (type 2: 10 books, 3: 20 books, 4: 30 books): 0 not done, 1 can be claimed, 2 claimed. */
    private static int taskStatus(Accounts.User u, int type) {
        if (u.claimed.contains(type)) return 2;
        return u.booksRead.size() >= books(type) ? 1 : 0;
    }

    private static int books(int type) { return type == 2 ? 10 : type == 3 ? 20 : 30; }

    void register() {
        s.get("point/v1.1/getCurrentPoints", r -> s.accounts.withUser(r, u -> ok(total(u))));
        s.post("point/v1.1/isSignIn", r -> s.accounts.withUser(r, u -> ok(LocalDate.now().equals(u.lastSign) ? "1" : "0")));
        s.post("point/v1.1/signIn", r -> s.accounts.withUser(r, u -> signIn(u) ? ok(String.valueOf(u.signDays)) : fail("今日已签到")));
        s.get("point/v1.5/pointCenter", r -> s.accounts.withUser(r, u -> {
            boolean signed = signIn(u);
            return ok(map("accountId", u.id, "points", total(u), "signDays", u.signDays, "isDoSign", signed ? 1 : 0,
                    "isNewbie", u.registered.isAfter(LocalDate.now().minusDays(7)) ? 1 : 0,
                    "newbieTaskDTO", map("registerStatus", 2, "tenStatus", taskStatus(u, 2), "twentyStatus", taskStatus(u, 3),
                            "thirtyStatus", taskStatus(u, 4), "questionStatus", u.quizDone ? 2 : 0, "shareStatus", u.shared ? 2 : 0,
                            "invitationStatus", u.inviterId != 0 ? 2 : 0),
                    "dailyTaskDTO", map("dailyReadCount", today(u, "read"), "dailyPoints", pointsToday(u), "dailyShares", u.sharesByDay.getOrDefault(LocalDate.now(), 0)),
                    "invitationTaskDTO", map("inviteCode", u.inviteCode,
                            "invitationCount", s.accounts.users.stream().filter(x -> x.inviterId == u.id).count())));
        }));
        s.get("point/v1.1/checkPointEarn", r -> s.accounts.withUser(r, u ->
                ok(taskStatus(u, 2) == 1 || taskStatus(u, 3) == 1 || taskStatus(u, 4) == 1 ? "1" : "0")));
        s.post("point/v1.1/sendEarnPoint", r -> s.accounts.withUser(r, u -> {
            int type = r.i("type", 0);
            if (type < 2 || type > 4) return fail("未知的任务");
            int status = taskStatus(u, type);
            if (status != 1) return fail(status == 2 ? "奖励已领取" : "阅读" + books(type) + "本书后可领取");
            u.claimed.add(type);
            award(u, "task", "阅读" + books(type) + "本书", books(type) * 10);
            return ok(map("status", "1", "currentPoints", String.valueOf(total(u))));
        }));
        s.get("point/v1.1/pointDetail", r -> s.accounts.withUser(r, u -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> e : u.ledger) list.add(map("desc", e.get("desc"), "createTime", e.get("createTime"), "points", e.get("points")));
            return s.page(r, list);
        }));
        s.post("point/v1.1/sendAnswerQuestion", r -> s.accounts.withUser(r, u -> {
            if (u.quizDone) return ok(0);
            u.quizDone = true;
            award(u, "quiz", "答题完成", 100);
            return ok(1);
        }));
        s.post("point/v1.1/sendShare", r -> s.accounts.withUser(r, u -> {
            int shares = u.sharesByDay.merge(LocalDate.now(), 1, Integer::sum);
            if (shares <= SHARE_AWARDS_PER_DAY) award(u, "share", "分享好书", 20);
            u.shared = true;
            return ok(map("currentPoints", String.valueOf(total(u)), "shareCount", String.valueOf(shares)));
        }));
        s.post("point/v1.5/sendReadTime", r -> s.accounts.withUser(r, u -> {
            if (today(u, "read") >= READ_AWARDS_PER_DAY) return ok(0);
            award(u, "read", "阅读满10分钟", 100);
            return ok(1);
        }));
        s.post("lottery/draw", r -> s.accounts.withUser(r, u -> {
            int i = ThreadLocalRandom.current().nextInt(PRIZES.length);
            if (PRIZES[i] > 0) award(u, "lottery", "积分抽奖", PRIZES[i]);
            return ok(map("index", i, "points", PRIZES[i], "currentPoints", total(u)));
        }));
        s.post("point/v1.1/sendInviteCode", r -> s.accounts.withUser(r, u -> invite(u, r.s("inviteCode"))));
        s.post("account/bandingCode", r -> s.accounts.withUser(r, u -> invite(u, r.s("inviteCode"))));
    }

    /** Binds the user to the inviter whose code it is, once: inviter +500, invitee +200. */
    private Object invite(Accounts.User u, String code) {
        Accounts.User inviter = s.accounts.users.stream().filter(x -> x.inviteCode.equalsIgnoreCase(code)).findFirst().orElse(null);
        if (inviter == null || code.isEmpty()) return fail("邀请码无效");
        if (inviter == u) return fail("不能填写自己的邀请码");
        if (u.inviterId != 0) return fail("已填写过邀请码");
        u.inviterId = inviter.id;
        award(inviter, "invite", "邀请好友" + u.nickName, 500);
        award(u, "invited", "填写邀请码", 200);
        return ok(String.valueOf(total(u)));
    }
}
