/*
 * Part of the backend stand-in (see StubServer): the endpoints of learn/apiservice/HomeService and
 * mine's appStudy/starList: diseases (hot, searched), their six-channel groups of formula
 * patterns, descriptions, cases with their analyses, and each user's starred cases. Seed data in
 * learn.json; stars kept per user in Store (kind "anli"); a case read counts as "study" (Store.did)
 * for the task centre.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class LearnEndpoints implements StubServer.Module {

    /** The six channels in the order the groups are listed. */
    private static final List<String> CHANNELS = Arrays.asList("太阳病", "阳明病", "少阳病", "太阴病", "少阴病", "厥阴病");
    private static final String[] DESC_FIELDS = {"introduce", "taiyang", "yangming", "shaoyang", "taiyin", "shaoyin", "jueying"};
    private static final String[] ANALYSE_FIELDS = {"bianbing", "bianzheng", "zucheng", "yongfa", "yizhu", "fenxi", "gexingchuli", "xiaoguo"};
    private static final String STAR_KIND = "anli";

    private final List<JsonObject> diseases = new ArrayList<>();
    private final List<JsonObject> fangzheng = new ArrayList<>();
    private final List<JsonObject> cases = new ArrayList<>();

    LearnEndpoints() {
        JsonObject seed = StubServer.seed("learn.json").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("diseases")) {
            diseases.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("fangzheng")) {
            fangzheng.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("cases")) {
            cases.add(e.getAsJsonObject());
        }
    }

    @Override
    public void register(StubServer server) {
        Store store = server.store;
        server.route("GET", "appStudy/searchHotTopic", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : diseases) {
                if (d.get("hot").getAsBoolean()) {
                    out.add(diseaseBean(d));
                }
            }
            return out;
        });
        // Every word of the keyword (split at spaces) must occur in the disease's name.
        server.route("GET", "appStudy/searchJiBingNames", r -> {
            String[] words = r.get("keyWord").trim().split("\\s+");
            JsonArray out = new JsonArray();
            for (JsonObject d : diseases) {
                if (containsAll(str(d, "name"), words)) {
                    out.add(diseaseBean(d));
                }
            }
            return out;
        });
        server.route("GET", "appStudy/getFangZhengNames", r -> {
            JsonObject disease = find(diseases, "id", r.get("jiBingId"), "未找到该疾病");
            JsonArray out = new JsonArray();
            for (String channel : CHANNELS) {
                JsonArray items = new JsonArray();
                for (JsonObject f : formulas(disease, channel)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", str(f, "id"));
                    item.addProperty("name", str(f, "name"));
                    items.add(item);
                }
                if (items.size() > 0) {
                    JsonObject group = new JsonObject();
                    group.addProperty("tabName", channel);
                    group.add("dataJfList", items);
                    out.add(group);
                }
            }
            return out;
        });
        server.route("GET", "appStudy/getStudyDesc", r -> {
            JsonObject disease = find(diseases, "name", r.get("jiBing"), "未找到该疾病");
            JsonObject out = new JsonObject();
            out.addProperty("name", str(disease, "name"));
            for (String field : DESC_FIELDS) {
                out.addProperty(field, str(disease, field));
            }
            return out;
        });
        // The formula patterns of the disease in the channel (all channels when liuJing is left
        // out), each with its cases and whether the user starred them.
        server.route("GET", "appStudy/getFangZhengDetail", r -> {
            JsonObject disease = find(diseases, "name", r.get("jiBing"), "未找到该疾病");
            String channel = r.get("liuJing");
            Set<String> starred = store.stars(r.phone(), STAR_KIND);
            JsonArray out = new JsonArray();
            for (JsonObject f : formulas(disease, channel.isEmpty() ? null : channel)) {
                JsonArray notes = new JsonArray();
                for (JsonObject c : cases) {
                    if (str(c, "jingfangId").equals(str(f, "id"))) {
                        notes.add(medicalBean(c, starred));
                    }
                }
                JsonObject item = new JsonObject();
                item.addProperty("yaoFang", str(f, "name"));
                item.add("medicalNotesVoList", notes);
                out.add(item);
            }
            return out;
        });
        server.route("GET", "appStudy/getMedicalNotesVo", r -> {
            JsonObject c = find(cases, "id", r.get("medicalNotesId"), "未找到该医案");
            store.did(r.phone(), "study");
            return medicalBean(c, store.stars(r.phone(), STAR_KIND));
        });
        server.route("GET", "appStudy/star", r -> {
            JsonObject c = find(cases, "id", r.get("medicalNotesId"), "未找到该医案");
            return store.toggleStar(r.phone(), STAR_KIND, str(c, "id"));
        });
        server.route("GET", "appStudy/getMedicalNote", r -> {
            JsonObject c = find(cases, "id", r.get("medicalNoteId"), "未找到该医案");
            JsonObject f = find(fangzheng, "id", str(c, "jingfangId"), "未找到该方证");
            JsonObject disease = find(diseases, "id", str(f, "jibingId"), "未找到该疾病");
            JsonObject out = new JsonObject();
            out.addProperty("id", str(c, "id"));
            out.addProperty("jbName", str(disease, "name"));
            out.addProperty("ljName", str(f, "liuJing"));
            out.addProperty("jfName", str(f, "name"));
            for (String field : ANALYSE_FIELDS) {
                out.addProperty(field, str(c, field));
            }
            out.addProperty("jibingId", str(disease, "id"));
            out.addProperty("jingfangId", str(f, "id"));
            out.addProperty("medicalNotesId", str(c, "id"));
            return out;
        });
        // The user's starred cases, grouped by disease, channel and formula pattern in starring
        // order; a keyword keeps the cases whose disease, pattern or notes contain all its words.
        server.route("GET", "appStudy/starList", r -> {
            String keyword = r.get("keyWord").trim();
            String[] words = keyword.isEmpty() ? new String[0] : keyword.split("\\s+");
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (String id : store.stars(r.phone(), STAR_KIND)) {
                JsonObject c = find(cases, "id", id, "未找到该医案");
                JsonObject f = find(fangzheng, "id", str(c, "jingfangId"), "未找到该方证");
                JsonObject disease = find(diseases, "id", str(f, "jibingId"), "未找到该疾病");
                if (!containsAll(str(disease, "name") + " " + str(f, "name") + " " + str(c, "medicalNotes"), words)) {
                    continue;
                }
                JsonObject group = groups.get(str(f, "id"));
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("jibing", str(disease, "name"));
                    group.addProperty("liujing", str(f, "liuJing"));
                    group.addProperty("jingfang", str(f, "name"));
                    group.add("medicalNotesList", new JsonArray());
                    groups.put(str(f, "id"), group);
                }
                JsonObject note = new JsonObject();
                note.addProperty("id", str(c, "id"));
                note.addProperty("medicalNotes", str(c, "medicalNotes"));
                note.addProperty("jibingId", str(disease, "id"));
                note.addProperty("jingfangId", str(f, "id"));
                note.addProperty("name", str(c, "name"));
                note.add("sex", c.get("sex"));
                note.addProperty("age", str(c, "age"));
                group.getAsJsonArray("medicalNotesList").add(note);
            }
            return new ArrayList<>(groups.values());
        });
    }

    private List<JsonObject> formulas(JsonObject disease, String channel) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : fangzheng) {
            if (str(f, "jibingId").equals(str(disease, "id")) && (channel == null || str(f, "liuJing").equals(channel))) {
                out.add(f);
            }
        }
        return out;
    }

    private static JsonObject diseaseBean(JsonObject d) {
        JsonObject out = new JsonObject();
        out.addProperty("id", str(d, "id"));
        out.addProperty("name", str(d, "name"));
        return out;
    }

    private static JsonObject medicalBean(JsonObject c, Set<String> starred) {
        JsonObject out = new JsonObject();
        out.addProperty("id", str(c, "id"));
        out.add("sex", c.get("sex"));
        out.addProperty("medicalNotes", str(c, "medicalNotes"));
        out.addProperty("isStar", starred.contains(str(c, "id")));
        out.addProperty("name", str(c, "name"));
        out.addProperty("age", str(c, "age"));
        return out;
    }

    private static boolean containsAll(String text, String[] words) {
        for (String word : words) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject find(List<JsonObject> list, String field, String value, String missing) {
        for (JsonObject o : list) {
            if (str(o, field).equals(value)) {
                return o;
            }
        }
        throw new StubServer.Fail(missing);
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
