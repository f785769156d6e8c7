/*
 * Part of the backend stand-in (see StubServer): the endpoints of knowledge/apiservice/
 * KnowledgeService: acupuncture points (with their diseases), books (catalogue and sections),
 * cases, herbs and formulas, each user's stars of them, and the points a share earns. Seed data in
 * knowledge.json.
 *
 * Stars are kept per user in Store under these kinds, the `type` values that mine's know/count and
 * know/list?type read, each holding the ids the star endpoints were given:
 *   "zhenjiu"  acupuncture points   know/zhenjiu/star?id     the point's id
 *   "bookmark" books                know/shuji/star?esId     the book's routingId
 *   "yian"     cases                know/yian/star?id        the id of the case's first record
 *   "yaocai"   herbs                know/yaocai/star?esId    the id of one source's record
 *   "fangji"   formulas             know/fangji/star?esId    the id of one source's record
 * find(kind, id) gives the starred item's JSON.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class KnowledgeEndpoints implements StubServer.Module {

    public static final String ZHENJIU = "zhenjiu";
    public static final String BOOKMARK = "bookmark";
    public static final String YIAN = "yian";
    public static final String YAOCAI = "yaocai";
    public static final String FANGJI = "fangji";
    /** Points a successful share earns. */
    static final int SHARE_POINTS = 2;

    private static final List<JsonObject> POINTS = new ArrayList<>();
    private static final List<JsonObject> DISEASES = new ArrayList<>();
    private static final List<JsonObject> BOOKS = new ArrayList<>();
    private static final List<JsonObject> CASES = new ArrayList<>();
    private static final List<JsonObject> HERBS = new ArrayList<>();
    private static final List<JsonObject> FORMULAS = new ArrayList<>();

    static {
        JsonObject seed = StubServer.seed("knowledge.json").getAsJsonObject();
        fill(POINTS, seed, "zhenjiu");
        fill(DISEASES, seed, "diseases");
        fill(BOOKS, seed, "books");
        fill(CASES, seed, "yian");
        fill(HERBS, seed, "yaocai");
        fill(FORMULAS, seed, "fangji");
    }

    private static void fill(List<JsonObject> into, JsonObject seed, String name) {
        for (JsonElement e : seed.getAsJsonArray(name)) {
            into.add(e.getAsJsonObject());
        }
    }

    /**
     * The item a star of the kind names, as the lists show it (a book: routingId and name), or
     * null when there is none.
     */
    public static JsonObject find(String kind, String id) {
        switch (kind) {
            case ZHENJIU:
                return byField(POINTS, "id", id);
            case BOOKMARK:
                JsonObject book = byField(BOOKS, "routingId", id);
                return book == null ? null : bookRecord(book);
            case YIAN:
                return byField(CASES, "id", id);
            case YAOCAI:
                return byField(HERBS, "id", id);
            case FANGJI:
                return byField(FORMULAS, "id", id);
            default:
                return null;
        }
    }

    @Override
    public void register(StubServer server) {
        final Store store = server.store;
        // The pictures that the seed data and the app's code name: herbs by name, points' thumbnails.
        server.files("/img/", name -> StubServer.seedFile("img/" + name));

        // Points: keyword in the name, meridian or diseases; keyword2 the meridian, "" for all.
        server.route("POST", "know/zhenjiu/list", r -> {
            String meridian = r.get("keyword2");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject p : POINTS) {
                if (matches(r.get("keyword"), p, "xuewei", "jingluo", "diseaseName")
                        && (meridian.isEmpty() || meridian.equals(str(p, "jingluo")))) {
                    hits.add(starred(p, store.stars(r.phone(), ZHENJIU).contains(str(p, "id"))));
                }
            }
            return page(r, store, hits);
        });
        server.route("GET", "know/zhenjiu/jingluoDetail", r -> {
            JsonObject point = required(byField(POINTS, "xuewei", r.get("xuewei")), "未找到该穴位");
            return starred(point, store.stars(r.phone(), ZHENJIU).contains(str(point, "id")));
        });
        server.route("GET", "know/zhenjiu/diseaseDetail",
                r -> required(byField(DISEASES, "name", r.get("diseaseName")), "未找到该疾病"));
        server.route("GET", "know/zhenjiu/star",
                r -> toggle(store, r, ZHENJIU, r.get("id"), byField(POINTS, "id", r.get("id"))));

        // Books: keyword in the name; the catalogue and sections of one book.
        server.route("POST", "know/shuji/list", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject b : BOOKS) {
                if (matches(r.get("keyword"), b, "name")) {
                    hits.add(bookRecord(b));
                }
            }
            return page(r, store, hits);
        });
        server.route("GET", "know/shuji/bookmark", r -> {
            JsonObject book = required(byField(BOOKS, "routingId", r.get("esId")), "未找到该书籍");
            JsonObject out = new JsonObject();
            out.add("records", book.get("catalogue"));
            out.addProperty("isStar", store.stars(r.phone(), BOOKMARK).contains(r.get("esId")));
            return out;
        });
        // A section's text, with the sections before and after it in catalogue order.
        server.route("GET", "know/shuji/bookContent", r -> {
            String hid = r.get("hid");
            for (JsonObject book : BOOKS) {
                List<String> order = new ArrayList<>();
                sectionIds(book.getAsJsonArray("catalogue"), order);
                int at = order.indexOf(hid);
                if (at >= 0) {
                    JsonObject out = new JsonObject();
                    out.addProperty("sectionNote", str(book.getAsJsonObject("sections"), hid));
                    out.addProperty("lastSection", at > 0 ? order.get(at - 1) : "");
                    out.addProperty("nextSection", at < order.size() - 1 ? order.get(at + 1) : "");
                    return out;
                }
            }
            throw new StubServer.Fail("未找到该章节");
        });
        server.route("GET", "know/shuji/star",
                r -> toggle(store, r, BOOKMARK, r.get("esId"), byField(BOOKS, "routingId", r.get("esId"))));

        // Cases: one list entry per title and disease (its first record); the detail is every record.
        server.route("POST", "know/yian/list", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject c : firstOfEach(CASES, "title", "diseaseName").values()) {
                if (matches(r.get("keyword"), c, "title", "diseaseName", "zhusu")) {
                    hits.add(starred(c, store.stars(r.phone(), YIAN).contains(str(c, "id"))));
                }
            }
            return page(r, store, hits);
        });
        server.route("GET", "know/yian/yiAnDetail", r -> {
            List<JsonObject> group = new ArrayList<>();
            for (JsonObject c : CASES) {
                if (str(c, "title").equals(r.get("title")) && str(c, "diseaseName").equals(r.get("diseaseName"))) {
                    group.add(c);
                }
            }
            if (group.isEmpty()) {
                throw new StubServer.Fail("未找到该医案");
            }
            // the case is starred by its first record's id
            boolean star = store.stars(r.phone(), YIAN).contains(str(group.get(0), "id"));
            JsonArray out = new JsonArray();
            for (JsonObject c : group) {
                out.add(starred(c, star));
            }
            return out;
        });
        server.route("GET", "know/yian/star",
                r -> toggle(store, r, YIAN, r.get("id"), byField(CASES, "id", r.get("id"))));

        // Herbs and formulas: one list entry per name; the detail is each source's record.
        server.route("POST", "know/yaocai/list",
                r -> namedList(r, store, HERBS, YAOCAI, "name", "bieming", "pinyin", "gongnengzhuzhi"));
        server.route("GET", "know/yaocai/detailList", r -> sources(r, store, HERBS, YAOCAI));
        server.route("GET", "know/yaocai/star",
                r -> toggle(store, r, YAOCAI, r.get("esId"), byField(HERBS, "id", r.get("esId"))));
        server.route("POST", "know/fangji/list",
                r -> namedList(r, store, FORMULAS, FANGJI, "name", "bieming", "chufang", "gongnengzhuzhi"));
        server.route("GET", "know/fangji/detailList", r -> sources(r, store, FORMULAS, FANGJI));
        server.route("GET", "know/fangji/star",
                r -> toggle(store, r, FANGJI, r.get("esId"), byField(FORMULAS, "id", r.get("esId"))));

        server.route("GET", "integral/shareKnow", r -> {
            store.addPoints(r.phone(), SHARE_POINTS, "分享知识库");
            store.did(r.phone(), "share");
            return true;
        });
    }

    private static Object toggle(Store store, StubServer.Request r, String kind, String id, JsonObject item) {
        required(item, "未找到该条目");
        return store.toggleStar(r.phone(), kind, id);
    }

    private static JsonObject namedList(StubServer.Request r, Store store, List<JsonObject> all, String kind, String... fields) {
        Set<String> stars = store.stars(r.phone(), kind);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject item : firstOfEach(all, "name").values()) {
            if (matches(r.get("keyword"), item, fields)) {
                hits.add(starred(item, stars.contains(str(item, "id"))));
            }
        }
        return page(r, store, hits);
    }

    private static JsonArray sources(StubServer.Request r, Store store, List<JsonObject> all, String kind) {
        Set<String> stars = store.stars(r.phone(), kind);
        JsonArray out = new JsonArray();
        for (JsonObject item : all) {
            if (str(item, "name").equals(r.get("name"))) {
                out.add(starred(item, stars.contains(str(item, "id"))));
            }
        }
        if (out.size() == 0) {
            throw new StubServer.Fail("未找到" + r.get("name"));
        }
        return out;
    }

    /** A page of a list's hits; a list asked for with a keyword is a search of the knowledge base (a task of mine's). */
    private static JsonObject page(StubServer.Request r, Store store, List<JsonObject> hits) {
        if (!r.get("keyword").trim().isEmpty()) {
            store.did(r.phone(), "search");
        }
        return Store.page(hits, r.getInt("page", 1), r.getInt("limit", 10));
    }

    /** The ids of a catalogue's sections that have text, in reading order. */
    private static void sectionIds(JsonArray entries, List<String> into) {
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            String id = str(entry, "id");
            if (!id.isEmpty()) {
                into.add(id);
            }
            if (entry.has("childs") && entry.get("childs").isJsonArray()) {
                sectionIds(entry.getAsJsonArray("childs"), into);
            }
        }
    }

    private static JsonObject bookRecord(JsonObject book) {
        JsonObject record = new JsonObject();
        record.addProperty("routingId", str(book, "routingId"));
        record.addProperty("name", str(book, "name"));
        return record;
    }

    /** The first item of each distinct value of the fields, in seed order. */
    private static Map<String, JsonObject> firstOfEach(List<JsonObject> all, String... fields) {
        Map<String, JsonObject> first = new LinkedHashMap<>();
        for (JsonObject item : all) {
            StringBuilder key = new StringBuilder();
            for (String field : fields) {
                key.append(str(item, field)).append('|');
            }
            first.putIfAbsent(key.toString(), item);
        }
        return first;
    }

    /** True when the keyword is empty or one of the fields contains it. */
    private static boolean matches(String keyword, JsonObject item, String... fields) {
        String word = keyword.trim();
        if (word.isEmpty()) {
            return true;
        }
        for (String field : fields) {
            if (str(item, field).contains(word)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject starred(JsonObject item, boolean star) {
        JsonObject copy = item.deepCopy();
        copy.addProperty("isStar", star);
        return copy;
    }

    private static JsonObject byField(List<JsonObject> all, String field, String value) {
        for (JsonObject item : all) {
            if (str(item, field).equals(value)) {
                return item;
            }
        }
        return null;
    }

    private static JsonObject required(JsonObject item, String message) {
        if (item == null) {
            throw new StubServer.Fail(message);
        }
        return item;
    }

    private static String str(JsonObject item, String field) {
        JsonElement e = item.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
