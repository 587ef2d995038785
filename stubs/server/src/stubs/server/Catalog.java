/*
 * Stand-in backend (see StubServer): the book side of the app's server - lists, categories,
 * rankings, search, library modules and banners, book detail, catalogs and chapter text, videos,
 * app configuration and version checks - all computed from the data set and the request.
 */
package stubs.server;

import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.map;
import static stubs.server.StubServer.ok;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Catalog {
    /** The data set (stubs/server/data.json). */
    static final class Data {
        List<Cat> categories;
        List<B> books;
        List<V> videos;
        Map<String, List<JsonObject>> banners, modules;
        List<JsonObject> rankings, notices;
        Map<String, int[]> prefTags;
        JsonObject adConfig, systemParams, upgrade;
        Map<String, String> config, hotFix;
        int openPointCenter;
    }

    static final class Cat { int id, sex; String name; }

    /** A book; finish 1 = serialising, 0 = finished; num in 10k characters; chapters = [title, text]. */
    static final class B {
        int id, hot, study, finish;
        String name, author, summary, comment, update;
        int[] cat;
        double num;
        float score;
        String[][] chapters;
    }

    static final class V { int id, book, plays; String time; }

    private final StubServer s;
    private final Data d;

    Catalog(StubServer s) {
        this.s = s;
        this.d = s.data;
    }

    void register() {
        s.get("book/getBookList", r -> s.page(r, filtered(r)));
        s.get("book/v1.6/getBookList", r -> s.page(r, filtered(r)));
        s.get("book/getPopularList", r -> ok(json(sorted(books(gender(r.i("gender", 0))), "1"))));
        s.get("book/getBookFromShelf", this::chosen);
        s.get("book/getHotRecommend", r -> {
            String owner = s.accounts.owner(r);
            if (owner == null) return StubServer.expired();
            return s.page(r, json(sorted(books(b -> !s.accounts.onShelf(owner, b.id)), "1")));
        });
        s.get("book/v1.3/getGuessYourLikeList", r -> s.page(r, json(guess(r.s("imei")))));
        s.get("book/getBookGroupByCategory", r -> {
            Map<String, Object> groups = new LinkedHashMap<>();
            for (Cat c : d.categories)
                if (c.sex == r.i("gender", 0)) groups.put(c.name, json(sorted(books(b -> has(b, c.id)), "1")));
            return ok(groups);
        });
        s.get("book/getCategory", r -> {
            List<Object> out = new ArrayList<>();
            for (Cat c : d.categories) {
                if (c.sex != r.i("sex", 0)) continue;
                List<B> in = sorted(books(b -> has(b, c.id)), "1");
                out.add(map("categoryId", c.id, "categoryName", c.name, "hotBook", in.size(), "bookImg", in.isEmpty() ? "" : cover(in.get(0).id)));
            }
            return map("status", 1, "message", "成功", "data", out);
        });
        s.get("book/getLeaderboard", r -> ok(d.rankings.stream().map(k -> map("id", k.get("id").getAsInt(), "name", k.get("name").getAsString())).collect(Collectors.toList())));
        s.get("book/v1.6/getLeaderboardBook", r -> {
            JsonObject k = ranking(r.i("id", 0));
            return k == null ? fail("榜单不存在") : s.page(r, json(board(k, r.i("sex", 0))));
        });
        s.get("book/v1.6/getLeaderboardTop10", this::top10);
        s.get("book/getSearch", r -> ok(suggest(r.s("search")).stream().map(m -> m.get("contValue")).collect(Collectors.toList())));
        s.get("book/v1.5/getSearch", r -> ok(suggest(r.s("search"))));
        s.get("book/getSearchBook", r -> s.page(r, json(sorted(books(matches(r.s("search"))), "1"))));
        s.get("book/v1.4/getBookDetail", this::detail);
        s.get("book/v1.6/getBookDetail", this::detail);
        s.get("book/otherReaderRecommend", r -> {
            B b = book(r.i("bookId", 0));
            if (b == null) return fail("书籍不存在");
            List<B> all = alike(b, r.s("category"));
            int turn = s.rotation.merge("otherReaderRecommend " + b.id, 1, Integer::sum);
            int from = all.size() <= 4 ? 0 : (turn * 4) % all.size();
            return ok(Stream.concat(all.stream().skip(from), all.stream()).limit(Math.min(4, all.size())).map(this::brief).collect(Collectors.toList()));
        });
        s.get("book/getBookChapterCount", r -> {
            B b = book(r.i("bookId", 0));
            return b == null ? fail("书籍不存在") : ok(b.chapters.length);
        });
        s.get("book/readTheDirectory", this::directory);
        s.get("book/findChapterContentByChapterId", r -> {
            if (s.accounts.owner(r) == null) return StubServer.expired();
            int id = r.i("chapterId", 0);
            B b = book(id / 100);
            return b == null || id % 100 < 1 || id % 100 > b.chapters.length ? fail("章节不存在") : ok(chapter(b, id % 100 - 1, true));
        });
        s.get("book/v1.4/getBanner", r -> ok(d.banners.getOrDefault(r.s("type"), List.of()).stream().map(this::banner).collect(Collectors.toList())));
        s.get("module/getIndex", this::modules);
        s.get("video/getSearchVideo", r -> s.page(r, videos(r)));
        s.get("video/getVideoDetail", r -> {
            V v = d.videos.stream().filter(x -> x.id == r.i("videoId", 0)).findFirst().orElse(null);
            return v == null ? fail("视频不存在") : ok(video(v, null));
        });
        s.get("video/getVideoDetailList", r -> {
            String owner = s.accounts.owner(r);
            if (owner == null) return StubServer.expired();
            int id = r.i("videoId", 0);
            if (d.videos.stream().noneMatch(v -> v.id == id)) return fail("视频不存在");
            s.accounts.watched(owner).add(id);
            List<Object> out = new ArrayList<>();
            d.videos.stream().filter(v -> v.id == id).forEach(v -> out.add(video(v, owner)));
            d.videos.stream().filter(v -> v.id != id && videoMatches(v, r.s("conditions"))).forEach(v -> out.add(video(v, owner)));
            return ok(out);
        });
        s.get("config/getAboutAdConfig", r -> ok(d.adConfig));
        s.get("config/getConfig", r -> ok(d.config.get(r.s("key"))));
        s.get("app/v1.2/getSystemParam", r -> ok(d.systemParams));
        s.get("app/v1.2/getHotFix", r -> ok(s.url(d.hotFix.get(r.s("versionCode")))));
        s.get("app/v1.4/getVersionUpdate", r -> {
            String latest = d.upgrade.get("versionName").getAsString();
            if (compareVersions(latest, r.s("versionCode")) <= 0) return ok(null);
            return ok(map("versionName", latest, "apkUrl", s.url(d.upgrade.get("apkUrl").getAsString()),
                    "content", d.upgrade.has("content") ? d.upgrade.get("content").getAsString() : "", "channel", r.s("channel")));
        });
        s.get("aliyun/oss/getPolicy", r -> ok(sign(r.s("content"))));
    }

    // ---------------------------------------------------------------- books

    B book(int id) {
        return d.books.stream().filter(b -> b.id == id).findFirst().orElse(null);
    }

    String cover(int bookId) { return s.base + "img/" + bookId + ".png"; }

    static int gender(B b) { return b.cat[0] >= 21 ? 1 : 2; }

    static boolean has(B b, int cat) { return Arrays.stream(b.cat).anyMatch(c -> c == cat); }

    static Predicate<B> gender(int g) { return b -> g != 1 && g != 2 || gender(b) == g; }

    List<B> books(Predicate<B> p) {
        return d.books.stream().filter(p).collect(Collectors.toList());
    }

    /** orderType "2" by score, "3" latest update, anything else by hot volume. */
    static List<B> sorted(List<B> in, String orderType) {
        Comparator<B> c = switch (orderType) {
            case "2" -> Comparator.comparingDouble((B b) -> b.score);
            case "3" -> Comparator.comparing((B b) -> b.update);
            case "9" -> Comparator.comparingInt((B b) -> b.study);
            default -> Comparator.comparingInt((B b) -> b.hot);
        };
        List<B> out = new ArrayList<>(in);
        out.sort(c.reversed().thenComparingInt(b -> b.id));
        return out;
    }

    String categoryStr(B b) {
        return Arrays.stream(b.cat).mapToObj(c -> d.categories.stream().filter(x -> x.id == c).map(x -> x.name).findFirst().orElse(""))
                .collect(Collectors.joining(","));
    }

    /** A book as the app's Book bean reads it. */
    Map<String, Object> json(B b) {
        Map<String, Object> m = map("id", b.id, "bookName", b.name, "bookAuthor", b.author, "bookLogoUrl", cover(b.id),
                "bookSummary", b.summary, "category", Arrays.stream(b.cat).mapToObj(String::valueOf).collect(Collectors.joining(",")),
                "categoryStr", categoryStr(b), "bookFinish", b.finish, "bookNum", b.num, "bookScore", b.score,
                "realBookScore", String.valueOf(b.score), "hotVolume", b.hot, "studyingVolume", b.study, "readingVolume", b.study,
                "commentRemark", b.comment, "numChapters", b.chapters.length, "thirdAccount", "0", "bookStatus", 0, "txtIsCharge", 0,
                "hasTxt", 1, "updateTime", b.update, "createTime", b.update);
        d.videos.stream().filter(v -> v.book == b.id).findFirst().ifPresent(v -> m.put("videoUrl", videoUrl(v)));
        return m;
    }

    List<Map<String, Object>> json(List<B> in) {
        return in.stream().map(this::json).collect(Collectors.toList());
    }

    Map<String, Object> brief(B b) {
        return map("id", b.id, "bookName", b.name, "bookLogoUrl", cover(b.id), "hotVolume", b.hot);
    }

    /** getBookList filters: bookFinish, bookNum (1 under 20万字, 2 20-100万, 3 over 100万), category ids, gender; orderType. */
    private List<Map<String, Object>> filtered(StubServer.Req r) {
        Set<Integer> cats = new HashSet<>();
        for (String c : r.s("category").split(",")) if (c.trim().matches("\\d+")) cats.add(Integer.parseInt(c.trim()));
        int finish = r.i("bookFinish", -1), num = r.i("bookNum", 0);
        List<B> in = books(gender(r.i("gender", 0)).and(b -> finish == -1 || b.finish == finish)
                .and(b -> num == 1 ? b.num < 20 : num == 2 ? b.num >= 20 && b.num <= 100 : num != 3 || b.num > 100)
                .and(b -> cats.isEmpty() || Arrays.stream(b.cat).anyMatch(cats::contains)));
        return json(sorted(in, r.s("orderType")));
    }

    /** getBookFromShelf: type 3 weekly popular (most read), 4 girls' picks, 5 boys' picks (by score), after offset. */
    private Object chosen(StubServer.Req r) {
        int type = r.i("type", 3);
        List<B> in = type == 4 || type == 5 ? sorted(books(gender(type == 4 ? 2 : 1)), "2") : sorted(d.books, "9");
        return s.page(r, json(in.subList(Math.min(in.size(), Math.max(0, r.i("offset", 0))), in.size())));
    }

    /** Guess-you-like: books in the categories of the imei's reading preferences first, then by hot volume. */
    private List<B> guess(String imei) {
        Set<Integer> liked = new HashSet<>();
        for (String t : s.accounts.preference(imei).split(",")) {
            String tag = t.trim();
            if (tag.matches("\\d+")) liked.add(Integer.parseInt(tag));
            if (d.prefTags.containsKey(tag)) Arrays.stream(d.prefTags.get(tag)).forEach(liked::add);
            d.categories.stream().filter(c -> c.name.equals(tag)).forEach(c -> liked.add(c.id));
        }
        List<B> out = sorted(d.books, "1");
        out.sort(Comparator.comparingLong((B b) -> -Arrays.stream(b.cat).filter(liked::contains).count()));
        return out;
    }

    private Predicate<B> matches(String key) {
        String k = key.toLowerCase();
        return b -> !k.isEmpty() && (b.name.toLowerCase().contains(k) || b.author.toLowerCase().contains(k));
    }

    /** Suggestions: matching titles (bookOwn 1, with their book) then matching authors (bookOwn 0). */
    private List<Map<String, Object>> suggest(String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        String k = key.toLowerCase();
        if (k.isEmpty()) return out;
        for (B b : sorted(d.books, "1"))
            if (b.name.toLowerCase().contains(k)) out.add(map("bookId", b.id, "bookOwn", 1, "contValue", b.name, "realReadingVolume", (double) b.study));
        Set<String> authors = new LinkedHashSet<>();
        for (B b : sorted(d.books, "1")) if (b.author.toLowerCase().contains(k)) authors.add(b.author);
        for (String a : authors) out.add(map("bookId", 0, "bookOwn", 0, "contValue", a, "realReadingVolume", 0.0));
        return out;
    }

    /** Books of the same gender sharing the most categories (ids or names given), then by hot volume. */
    private List<B> alike(B b, String category) {
        Set<Integer> cats = new HashSet<>();
        Arrays.stream(b.cat).forEach(cats::add);
        for (String c : category.split("[,·]")) {
            if (c.trim().matches("\\d+")) cats.add(Integer.parseInt(c.trim()));
            d.categories.stream().filter(x -> x.name.equals(c.trim())).forEach(x -> cats.add(x.id));
        }
        List<B> out = sorted(books(x -> x.id != b.id && gender(x) == gender(b)), "1");
        out.sort(Comparator.comparingLong((B x) -> -Arrays.stream(x.cat).filter(cats::contains).count()));
        return out;
    }

    // ---------------------------------------------------------------- rankings

    private JsonObject ranking(int id) {
        return d.rankings.stream().filter(k -> k.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    /** Ranking 7 and 10 by score, 9 by readers, others by hot volume; sex 1/2 filters, ranking "finish" filters. */
    private List<B> board(JsonObject k, int sex) {
        int id = k.get("id").getAsInt();
        int finish = k.has("finish") ? k.get("finish").getAsInt() : -1;
        return sorted(books(gender(sex).and(b -> finish == -1 || b.finish == finish)), id == 7 || id == 10 ? "2" : id == 9 ? "9" : "1");
    }

    /** The book's best place among the top 10 of any ranking, or null. */
    private Object top10(StubServer.Req r) {
        B b = book(r.i("bookId", 0));
        if (b == null) return fail("书籍不存在");
        Map<String, Object> best = null;
        for (JsonObject k : d.rankings) {
            int place = board(k, 0).indexOf(b) + 1;
            if (place > 0 && place <= 10 && (best == null || place < (int) best.get("orderNum")))
                best = map("id", k.get("id").getAsInt(), "leaderboardId", k.get("id").getAsInt(), "bookId", b.id,
                        "leaderboardName", k.get("name").getAsString(), "orderNum", place, "addTime", b.update);
        }
        return ok(best);
    }

    // ---------------------------------------------------------------- detail, catalog, chapters

    private Object detail(StubServer.Req r) {
        String owner = s.accounts.owner(r);
        if (owner == null) return StubServer.expired();
        B b = book(r.i("bookId", 0));
        if (b == null) return fail("书籍不存在");
        V v = d.videos.stream().filter(x -> x.book == b.id).findFirst().orElse(null);
        Map<String, Object> info = json(b);
        info.put("bookNum", (int) Math.round(b.num));
        info.put("joinBookshelf", s.accounts.onShelf(owner, b.id) ? 1 : 0);
        info.put("hasVideo", v == null ? 0 : 1);
        info.put("videoId", v == null ? 0 : v.id);
        Accounts.Prog p = s.accounts.progress(owner).get(b.id);
        return ok(map("bookInfo", info, "lastChapters", b.chapters[b.chapters.length - 1][0],
                "bookReadingProgress", p == null ? null : map("status", p.chapterPos + 1 >= b.chapters.length ? 2 : 1,
                        "chapterPos", p.chapterPos, "chaptersId", p.chapterId, "pagePos", p.pagePos.matches("\\d+") ? Integer.parseInt(p.pagePos) : 0, "readingProgress", percent(b, p.chapterPos)),
                "firstCcName", b.chapters[0][0], "firstCc", b.chapters[0][1],
                "authorOtherBooks", books(x -> x.author.equals(b.author) && x.id != b.id).stream().map(this::brief).collect(Collectors.toList()),
                "bookReadByOther", alike(b, "").stream().limit(4).map(this::brief).collect(Collectors.toList()),
                "guessYouListUrl", "/v1.3/getGuessYourLikeList?imei=" + URLEncoder.encode(r.s("imei"), StandardCharsets.UTF_8) + "&pageNo=1&pageSize=10"));
    }

    static double percent(B b, int chapterPos) {
        return Math.round(Math.min(1.0, (chapterPos + 1.0) / b.chapters.length) * 10000) / 100.0;
    }

    /** Chapter index i of book b; its id is bookId * 100 + order. */
    Map<String, Object> chapter(B b, int i, boolean content) {
        Map<String, Object> m = map("id", b.id * 100 + i + 1, "bookId", b.id, "chapterName", b.chapters[i][0], "chapterOrders", i + 1,
                "chapterContentCounts", b.chapters[i][1].length(), "txtIsCharge", 0, "chapterPrice", 0, "buyNum", 0, "isDelete", 0,
                "addDate", b.update, "updateDate", b.update);
        if (content) m.put("chapterContent", b.chapters[i][1]);
        return m;
    }

    private Object directory(StubServer.Req r) {
        String owner = s.accounts.owner(r);
        if (owner == null) return StubServer.expired();
        B b = book(r.i("bookId", 0));
        if (b == null) return fail("书籍不存在");
        List<Object> all = new ArrayList<>();
        for (int i = 0; i < b.chapters.length; i++) all.add(chapter(b, i, false));
        int size = r.i("pageSize", 0), no = Math.max(1, r.i("pageNum", 1));
        List<Object> list = size <= 0 ? all : all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size));
        Accounts.Prog p = s.accounts.progress(owner).get(b.id);
        Map<String, Object> out = ok(map("chapterId", p == null ? b.id * 100 + 1 : p.chapterId, "chaptersContentList", list,
                "fictionModify", b.update, "joinBookshelf", s.accounts.onShelf(owner, b.id) ? 1 : 0,
                "newChapterName", b.chapters[b.chapters.length - 1][0], "pageNum", size <= 0 ? 1 : no, "whetherRemind", p == null ? 0 : p.remind));
        out.put("pages", size <= 0 ? 1 : (all.size() + size - 1) / size);
        return out;
    }

    // ---------------------------------------------------------------- library home

    private Map<String, Object> banner(JsonObject j) {
        int bookId = j.has("bookId") ? j.get("bookId").getAsInt() : 0;
        return map("id", j.get("id").getAsInt(), "type", j.get("type").getAsString(), "bookId", bookId, "name", j.get("name").getAsString(),
                "url", j.has("url") ? s.url(j.get("url").getAsString()) : "", "bannerLogoUrl", s.base + "img/banner" + j.get("id").getAsInt() + ".png",
                "bgColor", j.get("bgColor").getAsString());
    }

    /** Module rows of one library page; the reading-preference card only while the imei has none. */
    private Object modules(StubServer.Req r) {
        if (s.accounts.owner(r) == null) return StubServer.expired();
        String imei = URLEncoder.encode(r.s("imei"), StandardCharsets.UTF_8);
        boolean hasPrefs = !s.accounts.preference(r.s("imei")).isEmpty();
        List<Object> out = new ArrayList<>();
        int order = 0;
        for (JsonObject j : d.modules.getOrDefault(r.s("type"), List.of())) {
            int modelType = j.get("modelType").getAsInt();
            if (modelType == 5 && hasPrefs) continue;
            Map<String, Object> m = map("id", j.get("id").getAsInt(), "title", j.get("title").getAsString(), "modelType", modelType,
                    "styleType", j.get("styleType").getAsInt(), "showType", j.has("showType") ? j.get("showType").getAsInt() : 0,
                    "actType", j.has("actType") ? j.get("actType").getAsInt() : 0, "order", ++order, "type", r.i("type", 1));
            if (j.has("param")) m.put("param", j.get("param").getAsString().replace("{imei}", imei));
            if (j.has("leaderboardParam")) m.put("leaderboardParam", j.get("leaderboardParam").getAsString());
            if (j.has("commentState")) m.put("commentState", j.get("commentState").getAsString());
            out.add(m);
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- videos

    private String videoUrl(V v) { return s.base + "video/" + v.id + ".mp4"; }

    private boolean videoMatches(V v, String conditions) {
        B b = book(v.book);
        return Arrays.stream(conditions.split(",")).map(String::trim).filter(c -> !c.isEmpty())
                .allMatch(c -> categoryStr(b).contains(c) || b.name.contains(c));
    }

    /** getSearchVideo: conditions filter by category or title; orderType "1" most played, "2" newest, else as listed. */
    private List<Object> videos(StubServer.Req r) {
        List<V> in = d.videos.stream().filter(v -> videoMatches(v, r.s("conditions"))).collect(Collectors.toList());
        if (r.s("orderType").equals("1")) in.sort(Comparator.comparingInt((V v) -> -v.plays));
        if (r.s("orderType").equals("2")) in.sort(Comparator.comparing((V v) -> v.time).reversed());
        return in.stream().map(v -> video(v, null)).collect(Collectors.toList());
    }

    private Map<String, Object> video(V v, String owner) {
        B b = book(v.book);
        return map("id", v.id, "bookId", b.id, "bookName", b.name, "bookSummary", b.summary, "bookAuthor", b.author,
                "category", json(b).get("category"), "categoryStr", categoryStr(b), "bookLogoUrl", cover(b.id),
                "videoDefaultImg", s.base + "img/video" + v.id + ".png", "videoLogoUrl", s.base + "img/video" + v.id + ".png",
                "videoUrl", videoUrl(v), "videoSharePage", s.base + "web/#/video?id=" + v.id, "isWatched", owner != null && s.accounts.watched(owner).contains(v.id) ? 1 : 0);
    }

    // ---------------------------------------------------------------- app

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** OSS-style signature of the string to sign: "OSS <key id>:" + base64(HMAC-SHA1(secret, content)). */
    static String sign(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec("stand-in-secret".getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return "OSS stand-in-key:" + Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
