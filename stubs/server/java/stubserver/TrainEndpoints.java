/*
 * Part of the backend stand-in (see StubServer): the endpoints of train/apiservice/TrainService,
 * the training tab. Seed data train.json: the cases with their answers (six-channel disease,
 * disease, formula pattern, herbs with doses, usage, advice, analysis), the formula patterns
 * the pattern picker searches (the disease search is LearnEndpoints', over learn.json's
 * diseases), and a few earlier records of the seeded user. A submitted answer is scored
 * against its case and kept per user; the result, analysis, history and statistics read them.
 * Each answer counts as Store.did "train" for the task centre's 模拟临证 tasks (MineEndpoints).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loads the seed cases and formula-pattern names first, then replays each seeded record through
 * submit, so seeded records are scored, numbered and dated the same way as live answers; the cases
 * map must be filled before that loop. submit hands out ids from one counter shared by all users,
 * counts the user's earlier tries at the same case as answerCount, and re-sorts that user's list
 * by the createTime text, which sorts by time because of the yyyy-MM-dd HH:mm:ss form. The routes
 * that read records go through own, which rejects another user's id, or through ofYear, which
 * filters the per-user list by the year cut from createTime.
 */
class TrainEndpoints implements StubServer.Module {

    /** A herb name (Chinese characters) and, optionally, its dose in grams: "甘草 10g", "柴胡12克". */
    private static final Pattern HERB = Pattern.compile("([\\u4e00-\\u9fa5]+)\\s*(\\d+)?\\s*(?:g|G|克)?");

    private final Map<String, JsonObject> cases = new LinkedHashMap<>();
    private final List<String> fangZheng = new ArrayList<>();
    /** Each user's records, newest first. */
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final Map<String, JsonObject> recordsById = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1;

    @Override
    public void register(StubServer server) {
        JsonObject seed = StubServer.seed("train.json").getAsJsonObject();
        for (JsonElement c : seed.getAsJsonArray("cases")) {
            cases.put(c.getAsJsonObject().get("id").getAsString(), c.getAsJsonObject());
        }
        for (JsonElement f : seed.getAsJsonArray("fangzheng")) {
            fangZheng.add(f.getAsString());
        }
        for (JsonElement r : seed.getAsJsonArray("records")) {
            JsonObject answer = r.getAsJsonObject();
            submit(answer.get("phone").getAsString(), answer, answer.get("createTime").getAsString());
        }

        server.route("GET", "appStudy/randomStudy", r -> {
            List<JsonObject> all = new ArrayList<>(cases.values());
            JsonObject c = all.get(random.nextInt(all.size()));
            JsonObject bean = new JsonObject();
            bean.add("id", c.get("id"));
            bean.add("medicalNotes", c.get("medicalNotes"));
            return bean;
        });
        server.route("GET", "appStudy/queryFangZheng", r -> names(fangZheng, r.get("keyWord")));
        server.route("GET", "appStudy/turnFangJi", r -> {
            JsonArray herbs = parseHerbs(r.get("fangJiStr"));
            if (herbs.size() == 0) {
                throw new StubServer.Fail("未识别到药材，请按“药名 剂量”输入，如 甘草 10g");
            }
            return herbs;
        });
        server.route("POST", "appStudy/submitStudyRecord", r -> {
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            int id = Integer.parseInt(submit(r.phone(), r.json, now).get("id").getAsString());
            server.store.did(r.phone(), "train");
            return id;
        });
        server.route("GET", "appStudy/getAnswerResult", r -> {
            JsonObject record = own(r.phone(), r.get("recordId"));
            JsonObject bean = new JsonObject();
            bean.add("medicalNotes", record.get("medicalNotes"));
            bean.add("jiBing", record.get("jibing"));
            bean.add("liuJing", record.get("liujing"));
            bean.add("bianZheng", record.get("fangming"));
            bean.add("bianBingAnswer", record.get("bianBingAnswer"));
            bean.add("bianZhengAnswer", record.get("bianZhengAnswer"));
            bean.add("fangJi", record.get("zuchengList"));
            bean.add("yongFa", record.get("yongfa"));
            bean.add("yiZhu", record.get("yizhu"));
            bean.add("percentage", record.get("percentage"));
            return bean;
        });
        server.route("GET", "appStudy/getBzfxResult", r -> {
            JsonObject record = own(r.phone(), r.get("recordId"));
            JsonObject c = cases.get(record.get("medicalNotesId").getAsString());
            JsonObject ljbb = new JsonObject();
            ljbb.add("medicalNotesId", c.get("id"));
            ljbb.add("ljName", c.get("liujing"));
            ljbb.add("jbName", c.get("jibing"));
            ljbb.add("jfName", c.get("fangming"));
            StringBuilder zucheng = new StringBuilder();
            for (JsonElement herb : c.getAsJsonArray("zuchengList")) {
                zucheng.append(zucheng.length() == 0 ? "" : "，").append(herb.getAsJsonObject().get("name").getAsString())
                        .append(herb.getAsJsonObject().get("num").getAsInt()).append("g");
            }
            ljbb.addProperty("zucheng", zucheng.toString());
            for (String field : new String[]{"bianbing", "bianzheng", "fenxi", "gexingchuli", "xiaoguo", "yongfa", "yizhu"}) {
                ljbb.add(field, c.get(field));
            }
            Set<String> mine = herbNames(record.getAsJsonArray("zuchengList"));
            JsonArray answerHerbs = new JsonArray();
            for (JsonElement herb : c.getAsJsonArray("zuchengList")) {
                JsonObject copy = herb.getAsJsonObject().deepCopy();
                copy.addProperty("right", mine.contains(copy.get("name").getAsString()));
                answerHerbs.add(copy);
            }
            JsonObject bean = new JsonObject();
            bean.add("dataLjbb", ljbb);
            bean.add("myRecord", record);
            bean.add("myFangJi", record.get("zuchengList"));
            bean.add("dataJfDetailsList", answerHerbs);
            return bean;
        });
        server.route("GET", "appStudy/pageStudyRecord", r ->
                Store.page(ofYear(r.phone(), r.get("year")), r.getInt("page", 1), r.getInt("limit", 10)));
        server.route("GET", "appStudy/statistics", r -> {
            List<JsonObject> list = ofYear(r.phone(), r.get("year"));
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject record : list) {
                sum = sum.add(new BigDecimal(record.get("percentage").getAsString()));
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("allAnswerCount", list.size());
            bean.addProperty("averagePercentage", list.isEmpty() ? "0"
                    : plain(sum.divide(BigDecimal.valueOf(list.size()), 2, RoundingMode.HALF_UP)));
            return bean;
        });
    }

    /** The names that contain the keyword (all for an empty one), as [{name}]. */
    private static JsonArray names(List<String> all, String keyword) {
        JsonArray result = new JsonArray();
        for (String name : all) {
            if (name.contains(keyword.trim())) {
                JsonObject bean = new JsonObject();
                bean.addProperty("name", name);
                result.add(bean);
            }
        }
        return result;
    }

    /** The herbs named in free text, each with its dose (0 when none is given), as [{name, num, right}]. */
    static JsonArray parseHerbs(String text) {
        JsonArray herbs = new JsonArray();
        Matcher m = HERB.matcher(text == null ? "" : text);
        while (m.find()) {
            JsonObject herb = new JsonObject();
            herb.addProperty("name", m.group(1));
            herb.addProperty("num", m.group(2) == null ? 0 : Integer.parseInt(m.group(2)));
            herb.addProperty("right", false);
            herbs.add(herb);
        }
        return herbs;
    }

    /**
     * Scores an answer against its case and keeps it as the user's newest record. The disease is
     * right when both the six-channel disease and the disease name match the case's; the formula
     * pattern when its name matches. Each herb is right when the case's formula holds it; the match
     * rate is the herbs in both divided by all herbs named in either (answer's and case's), in percent.
     */
    private JsonObject submit(String phone, JsonObject answer, String createTime) {
        String caseId = str(answer, "medicalNotesId");
        JsonObject c = cases.get(caseId);
        if (c == null) {
            throw new StubServer.Fail("医案不存在");
        }
        Set<String> answerHerbs = herbNames(c.getAsJsonArray("zuchengList"));
        JsonArray herbs = new JsonArray();
        Set<String> named = new LinkedHashSet<>();
        int matched = 0;
        JsonArray given = answer.has("zuchengList") && answer.get("zuchengList").isJsonArray()
                ? answer.getAsJsonArray("zuchengList") : new JsonArray();
        for (JsonElement element : given) {
            JsonObject herb = element.getAsJsonObject();
            String name = str(herb, "name").trim();
            if (name.isEmpty()) {
                continue;
            }
            boolean right = answerHerbs.contains(name);
            if (named.add(name) && right) {
                matched++;
            }
            JsonObject kept = new JsonObject();
            kept.addProperty("name", name);
            kept.addProperty("num", herb.has("num") && !herb.get("num").isJsonNull() ? herb.get("num").getAsInt() : 0);
            kept.addProperty("right", right);
            herbs.add(kept);
        }
        Set<String> union = new LinkedHashSet<>(answerHerbs);
        union.addAll(named);
        BigDecimal rate = union.isEmpty() ? BigDecimal.ZERO
                : BigDecimal.valueOf(matched * 100L).divide(BigDecimal.valueOf(union.size()), 2, RoundingMode.HALF_UP);

        List<JsonObject> mine = records.computeIfAbsent(phone, p -> new ArrayList<>());
        int times = 1;
        for (JsonObject earlier : mine) {
            if (caseId.equals(earlier.get("medicalNotesId").getAsString())) {
                times++;
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(nextId++));
        record.addProperty("userId", phone);
        record.addProperty("medicalNotesId", caseId);
        record.addProperty("medicalNotes", c.get("medicalNotes").getAsString());
        record.addProperty("liujing", str(answer, "liujing"));
        record.addProperty("jibing", str(answer, "jibing"));
        record.addProperty("fangming", str(answer, "fangming"));
        record.add("zuchengList", herbs);
        StringBuilder zucheng = new StringBuilder();
        for (JsonElement herb : herbs) {
            zucheng.append(zucheng.length() == 0 ? "" : "，").append(herb.getAsJsonObject().get("name").getAsString())
                    .append(herb.getAsJsonObject().get("num").getAsInt()).append("g");
        }
        record.addProperty("zucheng", zucheng.toString());
        record.addProperty("yongfa", str(answer, "yongfa"));
        record.addProperty("yizhu", str(answer, "yizhu"));
        record.addProperty("bianBingAnswer", str(answer, "liujing").equals(c.get("liujing").getAsString())
                && str(answer, "jibing").equals(c.get("jibing").getAsString()));
        record.addProperty("bianZhengAnswer", str(answer, "fangming").equals(c.get("fangming").getAsString()));
        record.addProperty("percentage", plain(rate));
        record.addProperty("answerCount", String.valueOf(times));
        record.addProperty("createTime", createTime);
        record.addProperty("createYear", createTime.substring(0, 4));
        mine.add(record);
        mine.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        recordsById.put(record.get("id").getAsString(), record);
        return record;
    }

    /** The user's record with that id; another user's or an unknown one fails. */
    private JsonObject own(String phone, String id) {
        JsonObject record = recordsById.get(id);
        if (record == null || !phone.equals(record.get("userId").getAsString())) {
            throw new StubServer.Fail("训练记录不存在");
        }
        return record;
    }

    /** The user's records of the year, newest first; all of them for an empty year. */
    private List<JsonObject> ofYear(String phone, String year) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject record : records.getOrDefault(phone, new ArrayList<>())) {
            if (year.isEmpty() || year.equals(record.get("createYear").getAsString())) {
                result.add(record);
            }
        }
        return result;
    }

    private static Set<String> herbNames(JsonArray herbs) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement herb : herbs) {
            names.add(herb.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }

    private static String str(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /** "66.67", "60", "0". */
    private static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }
}
