/*
 * Stand-in backend (see StubServer): accounts and what each reader owns - register/login with the
 * MD5 password the app sends, session ids, profile, messages, feedback, reading preferences,
 * bookshelf, reading records, reading progress and bookmarks. Things are kept per user, or per
 * imei where the app sends no session; a session id nobody issued, or one past its lifetime
 * (StubServer.sessionSeconds), answers status -1.
 */
package stubs.server;

import static stubs.server.StubServer.expired;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.map;
import static stubs.server.StubServer.now;
import static stubs.server.StubServer.ok;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

final class Accounts {
    static final class User {
        int id, sex, loginType, inviterId;
        String mobile = "", password = "", nickName, photo = "", city = "", career = "", birth = "", constellation = "";
        String openId = "", wxNickname = "", inviteCode, registerTime, loginTime = "";
        LocalDate registered = LocalDate.now(), lastSign;
        int signDays;
        boolean quizDone, shared;
        final List<Msg> sys = new ArrayList<>(), reward = new ArrayList<>();
        final List<Map<String, Object>> ledger = new ArrayList<>();
        final Set<Integer> claimed = new HashSet<>(), booksRead = new HashSet<>();
        final Map<LocalDate, Integer> sharesByDay = new HashMap<>();
    }

    static final class Msg {
        final String time, text;
        boolean read;

        Msg(String time, String text) {
            this.time = time;
            this.text = text;
        }
    }

    /** Reading progress of one book: chapter id, 0-based chapter index, page, remind flag, when. */
    static final class Prog { int chapterId, chapterPos, remind; String pagePos = "0"; LocalDateTime time; }

    private final StubServer s;
    final List<User> users = new ArrayList<>();
    final Map<String, User> sessions = new HashMap<>();
    private final Map<String, Instant> sessionEnds = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final Map<String, JsonObject> prefs = new HashMap<>();
    private final Map<String, Map<Integer, LocalDateTime>> shelves = new HashMap<>(), records = new HashMap<>();
    private final Map<String, Map<Integer, Prog>> progress = new HashMap<>();
    private final Map<String, Set<Integer>> watched = new HashMap<>();
    private final Map<Integer, Map<String, Object>> bookmarks = new LinkedHashMap<>();
    private int bookmarkIds;
    private final Random random = new Random();

    Accounts(StubServer s) {
        this.s = s;
    }

    // ---------------------------------------------------------------- who is asking

    /** "user:<id>" for a known session, "imei:<imei>" without one, null for a session nobody issued. */
    String owner(StubServer.Req r) {
        String sid = r.s("sessionId");
        if (sid.isEmpty()) return "imei:" + r.s("imei");
        User u = user(sid);
        return u == null ? null : "user:" + u.id;
    }

    /** Runs f for the session's user; status -1 when the session is missing, unknown or expired. */
    Object withUser(StubServer.Req r, Function<User, Object> f) {
        User u = user(r.s("sessionId"));
        return u == null ? expired() : f.apply(u);
    }

    /** The session's user while the session lasts, else null. */
    private User user(String sid) {
        return Instant.now().isBefore(sessionEnds.getOrDefault(sid, Instant.MIN)) ? sessions.get(sid) : null;
    }

    Map<Integer, LocalDateTime> shelf(String owner) { return shelves.computeIfAbsent(owner, k -> new LinkedHashMap<>()); }

    Map<Integer, Prog> progress(String owner) { return progress.computeIfAbsent(owner, k -> new HashMap<>()); }

    Set<Integer> watched(String owner) { return watched.computeIfAbsent(owner, k -> new HashSet<>()); }

    boolean onShelf(String owner, int bookId) { return shelf(owner).containsKey(bookId); }

    String preference(String imei) {
        JsonObject p = prefs.get(imei);
        return p == null || !p.has("preference") ? "" : p.get("preference").getAsString();
    }

    void message(User u, boolean system, String text) {
        (system ? u.sys : u.reward).add(0, new Msg(now(), text));
    }

    void register() {
        s.post("v1.5/login/withpassword", this::passwordLogin);
        s.post("v1.5/login", this::passwordLogin);
        s.post("v1.5/login/editPassword", r -> {
            User u = byMobile(r.s("mobile"));
            if (u == null) return fail("该手机号未注册");
            if (!u.password.equalsIgnoreCase(r.s("accountPassword"))) return fail("原密码错误");
            if (r.s("accountNewPassword").isEmpty()) return fail("新密码不能为空");
            u.password = r.s("accountNewPassword");
            return ok(info(u, null));
        });
        s.post("login/getSmsCode", r -> {
            if (!r.s("mobile").matches("1\\d{10}")) return fail("手机号码格式错误");
            // In this stub the code is only kept in smsCodes, where bindWechatLogin and
            // mobileBinding later compare against it. No text message is sent to the phone,
            // although the reply says the code was sent, whereas the backend this imitates
            // delivers the code by SMS.
            smsCodes.put(r.s("mobile"), String.format("%06d", random.nextInt(1_000_000)));
            return map("status", 1, "message", "验证码已发送", "data", null);
        });
        s.post("login/wxAccountLogin", r -> {
            if (r.s("uId").isEmpty()) return fail("微信授权失败");
            User u = byOpenId(r.s("uId"));
            if (u == null) u = newUser("", "", r.s("nickname"));
            wechat(u, r);
            return ok(info(u, login(u, 2)));
        });
        s.post("login/v1.5/checkWechatLogin", r -> {
            User u = byOpenId(r.s("uId"));
            return u == null || u.mobile.isEmpty() ? fail("请先绑定手机号") : ok(info(u, login(u, 2)));
        });
        s.post("login/v1.5/bindWechatLogin", r -> {
            if (smsCodes.get(r.s("mobile")) == null || !smsCodes.get(r.s("mobile")).equals(r.s("authCode"))) return fail("验证码错误");
            smsCodes.remove(r.s("mobile"));
            User other = byOpenId(r.s("uId")), u = byMobile(r.s("mobile"));
            if (other != null && other != u) return fail("该微信已绑定其他账号");
            if (u == null) u = newUser(r.s("mobile"), "", r.s("nickname"));
            wechat(u, r);
            return ok(info(u, login(u, 2)));
        });
        s.post("account/wxAccountBinding", r -> withUser(r, u -> {
            User other = byOpenId(r.s("uId"));
            if (r.s("uId").isEmpty() || other != null && other != u) return fail("该微信已绑定其他账号");
            wechat(u, r);
            return ok(1);
        }));
        s.post("account/mobileBinding", r -> withUser(r, u -> {
            String mobile = r.s("mobile"), code = r.has("authCode") ? r.s("authCode") : r.s("code");
            if (!mobile.matches("1\\d{10}")) return fail("手机号码格式错误");
            if (!code.isEmpty() && !code.equals(smsCodes.get(mobile))) return fail("验证码错误");
            User other = byMobile(mobile);
            if (other != null && other != u) return fail("该手机号已绑定其他账号");
            u.mobile = mobile;
            return ok(info(u, r.s("sessionId")));
        }));
        s.get("account/getAccountInfo", r -> withUser(r, u -> ok(info(u, r.s("sessionId")))));
        s.post("account/modifyInfo", r -> withUser(r, u -> {
            String nick = r.has("nickName") ? r.s("nickName") : r.s("nickname");
            if (!nick.isEmpty()) u.nickName = nick;
            if (r.has("sex")) u.sex = r.i("sex", u.sex);
            if (r.has("photo")) u.photo = r.s("photo");
            if (r.has("city")) u.city = r.s("city");
            if (r.has("career")) u.career = r.s("career");
            if (r.has("birth")) u.birth = r.s("birth");
            if (r.has("constellation")) u.constellation = r.s("constellation");
            return ok(1);
        }));
        s.post("account/v1.1/updateAvatar", r -> withUser(r, u -> {
            if (r.s("avatarUrl").isEmpty()) return fail("头像地址为空");
            u.photo = r.s("avatarUrl");
            return ok(u.photo);
        }));
        s.post("account/feedback/submit", r -> withUser(r, u -> {
            if (r.s("content").isEmpty() || r.s("contact").isEmpty()) return map("status", 0, "message", "请填写反馈内容和联系方式", "data", 0);
            feedback.add(map("userId", u.id, "feedbackType", r.i("feedbackType", 1), "content", r.s("content"),
                    "contact", r.s("contact"), "imgUrl", r.s("imgUrl"), "time", now()));
            message(u, true, "已收到您的反馈，感谢您的宝贵意见！");
            return ok(1);
        }));
        messages();
        s.get("preference/getPreference", r -> ok(prefs.containsKey(r.s("imei")) ? List.of(prefs.get(r.s("imei"))) : List.of()));
        s.post("preference/addPreference", r -> {
            if (r.s("imei").isEmpty()) return fail("设备号为空");
            JsonObject p = new JsonObject();
            p.addProperty("devNo", r.s("devNo"));
            p.addProperty("imei", r.s("imei"));
            p.addProperty("preference", r.s("preference"));
            prefs.put(r.s("imei"), p);
            return ok(1);
        });
        shelfAndReading();
    }

    // ---------------------------------------------------------------- login

    private User byMobile(String mobile) {
        return mobile.isEmpty() ? null : users.stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    private User byOpenId(String openId) {
        return openId.isEmpty() ? null : users.stream().filter(u -> u.openId.equals(openId)).findFirst().orElse(null);
    }

    private User newUser(String mobile, String password, String nickName) {
        User u = new User();
        u.id = 10000 + users.size() + 1;
        u.mobile = mobile;
        u.password = password;
        u.nickName = !nickName.isEmpty() ? nickName : "芒果用户" + (mobile.length() >= 4 ? mobile.substring(mobile.length() - 4) : u.id);
        u.inviteCode = Integer.toString(u.id * 7919, 36).toUpperCase();
        u.registerTime = now();
        for (JsonObject n : s.data.notices) u.sys.add(0, new Msg(n.get("time").getAsString(), n.get("content").getAsString()));
        users.add(u);
        return u;
    }

    private String login(User u, int loginType) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, u);
        sessionEnds.put(sid, Instant.now().plusSeconds(s.sessionSeconds));
        u.loginTime = now();
        u.loginType = loginType;
        return sid;
    }

    private void wechat(User u, StubServer.Req r) {
        u.openId = r.s("uId");
        u.wxNickname = r.s("nickname");
        if (u.photo.isEmpty()) u.photo = r.s("photo");
        if (u.sex == 0) u.sex = r.i("sex", 0);
    }

    /** loginType "0" registers the phone with the (MD5) password it sends, "1" checks it; both issue a session. */
    private Object passwordLogin(StubServer.Req r) {
        String mobile = r.s("mobile"), password = r.s("accountPassword");
        if (!mobile.matches("1\\d{10}")) return fail("手机号码格式错误");
        if (password.isEmpty()) return fail("密码不能为空");
        User u = byMobile(mobile);
        switch (r.s("loginType")) {
            case "0" -> {
                if (u != null) return fail("该手机号已注册，请直接登录");
                u = newUser(mobile, password, "");
                Map<String, Object> info = info(u, login(u, 0));
                info.put("registerTips", "注册成功");
                return ok(info);
            }
            case "1" -> {
                if (u == null) return fail("该手机号未注册");
                if (!u.password.equalsIgnoreCase(password)) return fail("密码错误");
                return ok(info(u, login(u, 1)));
            }
            default -> {
                return fail("未知的登录方式");
            }
        }
    }

    /** The user as the app's UserInfo bean reads it. */
    Map<String, Object> info(User u, String sessionId) {
        return map("userId", u.id, "sessionId", sessionId, "nickName", u.nickName, "photo", u.photo, "sex", u.sex, "mobile", u.mobile,
                "loginAccount", u.mobile.isEmpty() ? u.openId : u.mobile, "loginType", u.loginType, "loginTime", u.loginTime,
                "registerTime", u.registerTime, "openId", u.openId, "wxNickname", u.wxNickname, "inviteCode", u.inviteCode,
                "points", s.points.total(u), "money", 0, "isDoSign", u.lastSign != null && u.lastSign.equals(LocalDate.now()) ? "1" : "0",
                "isOpenPointCenter", s.data.openPointCenter, "isNewUser", u.registered.equals(LocalDate.now()) ? 1 : 0,
                "addBookself", shelf("user:" + u.id).size(), "city", u.city, "career", u.career, "birth", u.birth,
                "constellation", u.constellation, "dealInvitation", u.inviterId == 0 ? "0" : "1");
    }

    // ---------------------------------------------------------------- messages

    private static Map<String, Object> latest(List<Msg> list) {
        if (list.isEmpty()) return null;
        return map("num", list.stream().filter(m -> !m.read).count(), "time", list.get(0).time, "content", list.get(0).text);
    }

    /** One page of messages, newest first; the page handed out counts as read. */
    private Object list(StubServer.Req r, List<Msg> list, String textKey) {
        Map<String, Object> page = s.page(r, list);
        @SuppressWarnings("unchecked") List<Msg> shown = (List<Msg>) page.get("data");
        shown.forEach(m -> m.read = true);
        page.put("data", shown.stream().map(m -> map("time", m.time, textKey, m.text)).collect(Collectors.toList()));
        return page;
    }

    private void messages() {
        s.get("account/v1.1/message/allMessageCount", r -> withUser(r, u ->
                ok(String.valueOf(u.sys.stream().filter(m -> !m.read).count() + u.reward.stream().filter(m -> !m.read).count()))));
        s.get("account/v1.5/message/findMessageCountAll", r -> withUser(r, u -> ok(map("sys", latest(u.sys), "reward", latest(u.reward)))));
        s.get("account/v1.1/message/findMessageCountByAccount", r -> withUser(r, u -> ok(latest(u.sys))));
        s.get("account/v1.1/message/findRewardCountByAccount", r -> withUser(r, u -> ok(latest(u.reward))));
        s.get("account/message/findMessage", r -> withUser(r, u -> list(r, u.sys, "messageContent")));
        s.get("account/v1.1/message/findReward", r -> withUser(r, u -> list(r, u.reward, "msg")));
    }

    // ---------------------------------------------------------------- shelf, records, progress, bookmarks

    private Map<String, Object> shelfItem(String owner, Catalog.B b) {
        Prog p = progress(owner).get(b.id);
        return map("id", b.id, "bookId", b.id, "bookName", b.name, "bookLogoUrl", s.catalog.cover(b.id), "bookFinish", String.valueOf(b.finish),
                "bookStatus", "0", "numChapters", b.chapters.length, "lastChapterName", b.chapters[b.chapters.length - 1][0],
                "chapterName", p == null ? "" : b.chapters[p.chapterPos][0], "chapterOrders", p == null ? "" : String.valueOf(p.chapterPos + 1),
                "chaptersId", p == null ? 0 : p.chapterId, "chapterPos", p == null ? 0 : p.chapterPos, "pagePos", p == null ? "0" : p.pagePos,
                "readingProgress", p == null ? 0.0 : Catalog.percent(b, p.chapterPos),
                "realReadtime", p == null ? "" : p.time.format(StubServer.TIME));
    }

    /** Reading records of the last `days` days, newest first, as WeeklyReadBook. */
    private Object records(StubServer.Req r, int days) {
        String owner = owner(r);
        if (owner == null) return expired();
        LocalDateTime since = LocalDateTime.now().minusDays(days);
        List<Object> out = new ArrayList<>();
        records.getOrDefault(owner, Map.of()).entrySet().stream().filter(e -> e.getValue().isAfter(since))
                .sorted(Map.Entry.<Integer, LocalDateTime>comparingByValue().reversed()).forEach(e -> {
                    Catalog.B b = s.catalog.book(e.getKey());
                    Prog p = progress(owner).get(b.id);
                    out.add(map("id", b.id, "bookName", b.name, "bookAuthor", b.author, "bookLogoUrl", s.catalog.cover(b.id), "bookStatus", "0",
                            "lastReadTime", e.getValue().format(StubServer.TIME), "readTime", e.getValue().format(StubServer.TIME),
                            "numChapters", String.valueOf(b.chapters.length), "hotVolume", String.valueOf(b.hot),
                            "chapterOrders", p == null ? "0" : String.valueOf(p.chapterPos + 1), "chapterName", p == null ? "" : b.chapters[p.chapterPos][0],
                            "joinBookshelf", onShelf(owner, b.id) ? 1 : 0, "readingProgress", p == null ? 0.0 : Catalog.percent(b, p.chapterPos)));
                });
        return s.page(r, out);
    }

    /** Saves progress (v1.4 sends no positions: the chapter's index is used), adds a reading record. */
    private Object saveProgress(StubServer.Req r, boolean v15) {
        String owner = owner(r);
        if (owner == null) return expired();
        Catalog.B b = s.catalog.book(r.i("bookId", 0));
        int chapterId = r.i("chapterId", 0);
        if (b == null || chapterId / 100 != b.id || chapterId % 100 < 1 || chapterId % 100 > b.chapters.length) return fail("章节不存在");
        Prog p = progress(owner).computeIfAbsent(b.id, k -> new Prog());
        p.chapterId = chapterId;
        p.chapterPos = chapterId % 100 - 1;
        p.pagePos = r.has("pagePos") ? r.s("pagePos") : "0";
        if (r.has("whetherRemind")) p.remind = r.i("whetherRemind", 0);
        p.time = LocalDateTime.now();
        records.computeIfAbsent(owner, k -> new HashMap<>()).put(b.id, p.time);
        if (owner.startsWith("user:")) user(r.s("sessionId")).booksRead.add(b.id);
        return ok(v15 ? shelfItem(owner, b) : 1);
    }

    private void shelfAndReading() {
        s.get("account/v1.5/myBookshelf", r -> {
            String owner = owner(r);
            if (owner == null) return expired();
            List<Map<String, Object>> items = new ArrayList<>();
            shelf(owner).entrySet().stream().sorted(Map.Entry.<Integer, LocalDateTime>comparingByValue().reversed())
                    .forEach(e -> items.add(shelfItem(owner, s.catalog.book(e.getKey()))));
            return ok(map("top1Url", items.isEmpty() ? "" : items.get(0).get("bookLogoUrl"), "datas", items));
        });
        s.post("account/addBookshelf", r -> {
            String owner = owner(r);
            if (owner == null) return expired();
            if (s.catalog.book(r.i("bookId", 0)) == null) return fail("书籍不存在");
            if (onShelf(owner, r.i("bookId", 0))) return map("status", 1, "message", "已在书架", "data", 0);
            shelf(owner).put(r.i("bookId", 0), LocalDateTime.now());
            return ok(1);
        });
        s.post("account/deleteBookshelf", r -> {
            String owner = owner(r);
            if (owner == null) return expired();
            int removed = 0;
            for (String id : r.all("userBookshelfIds")) if (shelf(owner).remove(Integer.valueOf(id.trim())) != null) removed++;
            return ok(removed);
        });
        s.get("account/findReadBookByMonth", r -> records(r, 30));
        s.get("account/v1.2/findReadBookByWeek", r -> records(r, 7));
        s.post("account/deleteReadingRecord", r -> {
            String owner = owner(r);
            if (owner == null) return expired();
            Map<Integer, LocalDateTime> gone = records.remove(owner);
            return ok(gone == null ? 0 : gone.size());
        });
        s.get("book/v1.4/saveBookReadingProgress", r -> saveProgress(r, false));
        s.get("book/v1.5/saveBookReadingProgress", r -> saveProgress(r, true));
        s.post("book/saveBookmark", r -> {
            String owner = owner(r);
            if (owner == null) return expired();
            Catalog.B b = s.catalog.book(r.i("bookId", 0));
            if (b == null) return fail("书籍不存在");
            int id = ++bookmarkIds;
            bookmarks.put(id, map("id", id, "owner", owner, "bookId", b.id, "chaptersId", r.i("chaptersId", 0), "chapterPos", r.i("chapterPos", 0),
                    "pagePos", r.i("pagePos", 0), "content", r.s("content"), "chapterName", r.s("chapterName"), "progress", r.s("progress"),
                    "addTime", r.s("addTime").isEmpty() ? now() : r.s("addTime")));
            return ok(id);
        });
        s.get("book/getBookmark", r -> {
            String owner = owner(r);
            if (owner == null) return expired();
            return ok(bookmarks.values().stream().filter(m -> m.get("owner").equals(owner) && String.valueOf(m.get("bookId")).equals(r.s("bookId")))
                    .map(m -> { Map<String, Object> c = new LinkedHashMap<>(m); c.remove("owner"); return c; }).collect(Collectors.toList()));
        });
        s.post("book/delBookmark", r -> bookmarks.remove(r.i("id", 0)) == null ? fail("书签不存在") : ok(r.i("id", 0)));
    }
}
