/*
 * Part of the backend stand-in (see StubServer): the endpoints of mine/apiservice/MineService
 * (appStudy/starList is LearnEndpoints', videoDiag/listVideoDiagRoom MeetingEndpoints',
 * getPhoneCode AppEndpoints'): the user's profile, real-name authentication, avatar and feedback
 * pictures, password and bound phone, daily sign-in, the task centre, the points log, the growth
 * levels, and the counts and lists of the knowledge stars. Seed data in mine.json.
 *
 * Points go through Store.addPoints (which adds as much growth), and the user's vipLevel follows
 * the growth value over the levels. Feedback is kept and counted (Store.did "feedback"). Tasks are finished by what the user did (Store.did / times):
 *   "signIn" (this class), "share" (KnowledgeEndpoints' integral/shareKnow), "study" (a clinical
 *   case studied), "train" (a training case answered), "search" (a knowledge search); "login" is
 *   always done, "user:<field>" is done when the user's field is set (idCardNum, avatar).
 * A one-off task (type 1) is claimed once; a daily one (type 2) once a day, finished when the thing
 * was done again since its last claim (sign-in: signed in today).
 * The knowledge stars are KnowledgeEndpoints' (kinds yaocai, fangji, bookmark, zhenjiu, yian), read
 * through Store.stars and KnowledgeEndpoints.find.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

class MineEndpoints implements StubServer.Module {

    /** Where uploaded pictures are answered as being (the app's picture host). */
    static final String UPLOAD_URL = "https://yun.clinic-host.example/upload/";
    /** The knowledge kinds know/count counts, in its order. */
    static final String[] KNOWLEDGE_KINDS = {"yaocai", "fangji", "bookmark", "zhenjiu", "yian"};
    private static final String SIGN_IN = "signIn";

    private final JsonObject levels;
    private final int[] signPoints;
    private final List<JsonObject> tasks = new ArrayList<>();

    /** Per user (phone): the days signed in and the points each earned. */
    private final Map<String, TreeMap<LocalDate, Integer>> signIns = new HashMap<>();
    /** Per user: each claimed task's uniCode, the day of its last claim and the count done then. */
    private final Map<String, Map<String, Claim>> claims = new HashMap<>();
    /** Users who gave their current password (or the code to their phone) and may now change it. */
    private final Set<String> passwordVerified = new HashSet<>();
    private final Set<String> phoneVerified = new HashSet<>();
    /** Uploaded pictures by file name, and each user's feedback. */
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, List<JsonObject>> feedback = new HashMap<>();

    private static class Claim {
        final LocalDate day;
        final int count;

        Claim(LocalDate day, int count) {
            this.day = day;
            this.count = count;
        }
    }

    MineEndpoints() {
        JsonObject seed = StubServer.seed("mine.json").getAsJsonObject();
        levels = seed.getAsJsonObject("levels");
        JsonArray points = seed.getAsJsonArray("signPoints");
        signPoints = new int[points.size()];
        for (int i = 0; i < signPoints.length; i++) {
            signPoints[i] = points.get(i).getAsInt();
        }
        for (JsonElement task : seed.getAsJsonArray("tasks")) {
            tasks.add(task.getAsJsonObject());
        }
    }

    @Override
    public void register(StubServer server) {
        final Store store = server.store;
        JsonObject history = StubServer.seed("mine.json").getAsJsonObject().getAsJsonObject("pointHistory");
        for (Map.Entry<String, JsonElement> entry : history.entrySet()) {
            if (store.users.containsKey(entry.getKey())) {
                for (JsonElement change : entry.getValue().getAsJsonArray()) {
                    store.pointLog(entry.getKey()).add(change.getAsJsonObject());
                }
            }
        }

        // Profile: only the fields sent change. A real name with an ID-card number authenticates
        // the user, and the card gives the sex and the birth date.
        server.route("POST", "user/updateUser", r -> {
            JsonObject user = r.user;
            String name = r.get("name").trim();
            String idCard = r.get("idCardNum").trim().toUpperCase();
            if (!name.isEmpty() || !idCard.isEmpty()) {
                if (!user.get("idCardNum").getAsString().isEmpty()) {
                    throw new StubServer.Fail("您已完成实名认证");
                }
                if (name.isEmpty()) {
                    throw new StubServer.Fail("请输入真实姓名");
                }
                if (!validIdCard(idCard)) {
                    throw new StubServer.Fail("身份证号码不正确");
                }
                user.addProperty("name", name);
                user.addProperty("idCardNum", idCard);
                user.addProperty("sex", (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女");
                user.addProperty("birth", idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14));
            }
            if (r.json.has("description")) {
                if (r.get("description").length() > 200) {
                    throw new StubServer.Fail("个人简介不能超过200字");
                }
                user.addProperty("description", r.get("description"));
            }
            if (r.json.has("email")) {
                if (!r.get("email").matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                    throw new StubServer.Fail("邮箱格式不正确");
                }
                user.addProperty("email", r.get("email"));
            }
            return true;
        });

        // A picture: kept under a name made from its content and answered as its URL, where it is
        // served back; an avatar ("yun-avatar") becomes the user's.
        server.route("POST", "uploadImg", r -> {
            if (r.files.isEmpty()) {
                throw new StubServer.Fail("请选择图片");
            }
            Map.Entry<String, byte[]> file = r.files.entrySet().iterator().next();
            String name = file.getKey();
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png";
            String stored = md5(file.getValue()) + ext;
            uploads.put(stored, file.getValue());
            String url = UPLOAD_URL + r.get("type") + "/" + stored;
            if ("yun-avatar".equals(r.get("type"))) {
                r.user.addProperty("avatar", url);
            }
            return url;
        });
        server.files("/upload/", name -> uploads.get(name.substring(name.lastIndexOf('/') + 1)));

        server.route("POST", "user/feedback", r -> {
            if (r.get("content").trim().isEmpty()) {
                throw new StubServer.Fail("请输入反馈内容");
            }
            String img = r.get("imgUrl");
            if (!img.isEmpty() && !(img.startsWith(UPLOAD_URL) && uploads.containsKey(img.substring(img.lastIndexOf('/') + 1)))) {
                throw new StubServer.Fail("图片不存在，请重新上传");
            }
            feedback.computeIfAbsent(r.phone(), p -> new ArrayList<>()).add(r.json.deepCopy());
            store.did(r.phone(), "feedback");
            return true;
        });

        // Password: the current one checked first (unless none is set), then the new one twice.
        server.route("POST", "user/verifyOriginPasswd", r -> {
            if (!r.get("originPasswd").equals(r.user.get("password").getAsString())) {
                throw new StubServer.Fail("原密码不正确");
            }
            passwordVerified.add(r.phone());
            return true;
        });
        server.route("POST", "user/updatePass", r -> {
            boolean hasPassword = !r.user.get("password").getAsString().isEmpty();
            if (hasPassword && !passwordVerified.contains(r.phone())) {
                throw new StubServer.Fail("请先验证原密码");
            }
            if (!r.get("pass").equals(r.get("confirmPass"))) {
                throw new StubServer.Fail("两次密码输入不一致");
            }
            if (r.get("pass").length() < 6) {
                throw new StubServer.Fail("密码至少6位");
            }
            r.user.addProperty("password", r.get("pass"));
            passwordVerified.remove(r.phone());
            return true;
        });

        // Bound phone: the code sent to the current phone ("changePhone"), then the new phone with
        // the code sent to it ("changeNewPhone"); everything kept under the phone moves with it.
        server.route("GET", "user/verifyPhoneCode", r -> {
            store.checkCode(r.phone(), "changePhone", r.get("code"));
            phoneVerified.add(r.phone());
            return true;
        });
        server.route("GET", "user/bindPhone", r -> {
            String oldPhone = r.phone();
            String newPhone = r.get("newPhone");
            if (!phoneVerified.contains(oldPhone)) {
                throw new StubServer.Fail("请先验证原手机号");
            }
            if (store.users.containsKey(newPhone)) {
                throw new StubServer.Fail("该手机号已被绑定");
            }
            store.checkCode(newPhone, "changeNewPhone", r.get("code"));
            phoneVerified.remove(oldPhone);
            store.changePhone(oldPhone, newPhone);
            Store.move(signIns, oldPhone, newPhone);
            Store.move(claims, oldPhone, newPhone);
            return true;
        });

        // Daily sign-in.
        server.route("GET", "integral/signInDetail", r -> {
            TreeMap<LocalDate, Integer> days = signIns(r.phone());
            LocalDate today = LocalDate.now();
            boolean signedToday = days.containsKey(today);
            int run = run(days, signedToday ? today : today.minusDays(1));
            JsonArray week = new JsonArray();
            LocalDate monday = today.with(DayOfWeek.MONDAY);
            for (int i = 0; i < 7; i++) {
                LocalDate day = monday.plusDays(i);
                JsonObject cell = new JsonObject();
                cell.addProperty("isFinish", days.containsKey(day));
                if (days.containsKey(day)) {
                    cell.addProperty("addIntegralValue", String.valueOf(days.get(day)));
                } else if (!day.isBefore(today)) {
                    // What signing in that day would earn, signing every day from today on.
                    int position = run + (int) (day.toEpochDay() - today.toEpochDay()) + (signedToday ? 0 : 1);
                    cell.addProperty("addIntegralValue", String.valueOf(signPoints(position)));
                } else {
                    cell.addProperty("addIntegralValue", "");
                }
                cell.addProperty("finishDate", day.toString());
                week.add(cell);
            }
            JsonObject out = new JsonObject();
            out.addProperty("daysContinuation", String.valueOf(run));
            out.addProperty("signInToday", signedToday);
            out.add("list", week);
            return out;
        });
        server.route("GET", "integral/signIn", r -> {
            TreeMap<LocalDate, Integer> days = signIns(r.phone());
            LocalDate today = LocalDate.now();
            if (days.containsKey(today)) {
                throw new StubServer.Fail("今天已签到");
            }
            int points = signPoints(run(days, today.minusDays(1)) + 1);
            days.put(today, points);
            store.did(r.phone(), SIGN_IN);
            addPoints(store, r.user, points, 0, "每日签到");
            return points;
        });

        // Task centre.
        server.route("GET", "integral/listUserTask", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject task : tasks) {
                JsonObject bean = task.deepCopy();
                bean.remove("doneBy");
                bean.addProperty("isFinish", finished(store, r.user, task));
                bean.addProperty("hasReceive", received(r.phone(), task));
                out.add(bean);
            }
            return out;
        });
        server.route("GET", "integral/receiveIntegral", r -> {
            JsonObject task = null;
            for (JsonObject t : tasks) {
                if (t.get("id").getAsString().equals(r.get("userTaskId"))) {
                    task = t;
                }
            }
            if (task == null) {
                throw new StubServer.Fail("任务不存在");
            }
            if (received(r.phone(), task)) {
                throw new StubServer.Fail("奖励已领取");
            }
            if (!finished(store, r.user, task)) {
                throw new StubServer.Fail("任务尚未完成");
            }
            claims.computeIfAbsent(r.phone(), p -> new HashMap<>()).put(str(task, "uniCode"),
                    new Claim(LocalDate.now(), store.times(r.phone(), str(task, "doneBy"))));
            int points = task.get("integralValue").getAsInt();
            addPoints(store, r.user, points, task.get("growthValue").getAsInt() - points, str(task, "taskTitle"));
            return true;
        });

        // The knowledge stars: how many of each kind, and one kind's items, last starred first.
        server.route("GET", "know/count", r -> {
            JsonArray out = new JsonArray();
            for (String kind : KNOWLEDGE_KINDS) {
                JsonObject count = new JsonObject();
                count.addProperty("type", kind);
                count.addProperty("num", String.valueOf(store.stars(r.phone(), kind).size()));
                out.add(count);
            }
            return out;
        });
        server.route("GET", "know/list", r -> {
            String kind = r.get("type");
            if (!Arrays.asList(KNOWLEDGE_KINDS).contains(kind)) {
                throw new StubServer.Fail("未知的收藏类型");
            }
            List<JsonObject> records = new ArrayList<>();
            for (String id : store.stars(r.phone(), kind)) {
                JsonObject item = KnowledgeEndpoints.find(kind, id);
                if (item == null) {
                    continue;
                }
                JsonObject record = new JsonObject();
                record.addProperty("isStar", true);
                record.addProperty("type", kind);
                record.addProperty("userId", Integer.parseInt(str(r.user, "id")));
                record.addProperty("esId", id);
                JsonObject obj = item.deepCopy();
                obj.addProperty("isStar", true);
                record.add("jsonObj", obj);
                records.add(0, record);
            }
            for (int i = 0; i < records.size(); i++) {
                records.get(i).addProperty("id", i + 1);
            }
            return Store.page(records, r.getInt("page", 1), r.getInt("limit", 10));
        });

        server.route("GET", "integral/listIntegralDetail",
                r -> Store.page(store.pointLog(r.phone()), r.getInt("page", 1), r.getInt("limit", 10)));
        server.route("GET", "integral/listGrowthLevel", r -> levels);
    }

    private TreeMap<LocalDate, Integer> signIns(String phone) {
        return signIns.computeIfAbsent(phone, p -> new TreeMap<>());
    }

    /** The days signed in one after another up to and including the day. */
    private static int run(TreeMap<LocalDate, Integer> days, LocalDate day) {
        int run = 0;
        while (days.containsKey(day.minusDays(run))) {
            run++;
        }
        return run;
    }

    /** The points of the n-th day of a run (from 1), the seven-day round repeating. */
    private int signPoints(int position) {
        return signPoints[(position - 1) % signPoints.length];
    }

    private boolean received(String phone, JsonObject task) {
        Claim claim = claims.computeIfAbsent(phone, p -> new HashMap<>()).get(str(task, "uniCode"));
        if (claim == null) {
            return false;
        }
        return task.get("type").getAsInt() == 1 || claim.day.equals(LocalDate.now());
    }

    private boolean finished(Store store, JsonObject user, JsonObject task) {
        String phone = user.get("phone").getAsString();
        String doneBy = str(task, "doneBy");
        if (received(phone, task)) {
            return true;
        }
        if (doneBy.equals("login")) {
            return true;
        }
        if (doneBy.startsWith("user:")) {
            JsonElement field = user.get(doneBy.substring(5));
            return field != null && !field.getAsString().isEmpty();
        }
        if (task.get("type").getAsInt() == 1) {
            return store.times(phone, doneBy) > 0;
        }
        if (doneBy.equals(SIGN_IN)) {
            return signIns(phone).containsKey(LocalDate.now());
        }
        Claim claim = claims.computeIfAbsent(phone, p -> new HashMap<>()).get(str(task, "uniCode"));
        return store.times(phone, doneBy) > (claim == null ? 0 : claim.count);
    }

    /** Points (and as much growth, plus extraGrowth), then the level the growth reaches. */
    private void addPoints(Store store, JsonObject user, int points, int extraGrowth, String reason) {
        store.addPoints(user.get("phone").getAsString(), points, reason);
        user.addProperty("growthValue", user.get("growthValue").getAsInt() + extraGrowth);
        int growth = user.get("growthValue").getAsInt();
        int level = user.get("vipLevel").getAsInt();
        for (Map.Entry<String, JsonElement> entry : levels.entrySet()) {
            int rung = Integer.parseInt(entry.getKey().substring(1));
            if (growth >= entry.getValue().getAsInt() && rung > level) {
                level = rung;
            }
        }
        user.addProperty("vipLevel", level);
    }

    /** An 18-character mainland ID-card number with a valid birth date and check character. */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        try {
            LocalDate.parse(id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14));
        } catch (java.time.format.DateTimeParseException e) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String str(JsonObject item, String field) {
        JsonElement value = item.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
