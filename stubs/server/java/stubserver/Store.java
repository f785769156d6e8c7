/*
 * Part of the backend stand-in (see StubServer): the state that several endpoint groups share,
 * kept in memory: users, tokens, SMS codes, stars, points and what each user did.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class Store {

    /** Users by phone; each holds "password" beside the fields UserBean reads. */
    public final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Map<String, Set<String>>> stars = new HashMap<>();
    private final Map<String, List<JsonObject>> pointLog = new HashMap<>();
    private final Map<String, Map<String, Integer>> done = new HashMap<>();
    private final Random random = new Random();

    Store() {
        for (JsonElement user : StubServer.seed("users.json").getAsJsonArray()) {
            JsonObject object = user.getAsJsonObject();
            users.put(object.get("phone").getAsString(), object);
        }
    }

    JsonObject userByToken(String token) {
        String phone = token == null ? null : tokens.get(token);
        return phone == null ? null : users.get(phone);
    }

    /** A new token for the user; the user's older tokens stay valid. */
    public String issueToken(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        return token;
    }

    /** Makes and keeps a six-digit code for the phone and business, as an SMS would carry it. */
    public String newCode(String phone, String business) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "|" + business, code);
        System.out.println("stub server: SMS code " + code + " to " + phone + " (" + business + ")");
        return code;
    }

    /** The last code sent for the phone and business, null if none. */
    public String lastCode(String phone, String business) {
        return codes.get(phone + "|" + business);
    }

    /** Checks a code and uses it up. */
    public void checkCode(String phone, String business, String code) {
        String sent = codes.get(phone + "|" + business);
        if (sent == null || !sent.equals(code)) {
            throw new StubServer.Fail(500, "验证码错误");
        }
        codes.remove(phone + "|" + business);
    }

    /** The ids the user starred of a kind ("yian", "zhenjiu", "anli" ...), in starring order. */
    public Set<String> stars(String phone, String kind) {
        return stars.computeIfAbsent(phone, p -> new HashMap<>()).computeIfAbsent(kind, k -> new LinkedHashSet<>());
    }

    /** Stars or unstars; true when the item is starred afterwards. */
    public boolean toggleStar(String phone, String kind, String id) {
        Set<String> set = stars(phone, kind);
        if (!set.remove(id)) {
            set.add(id);
            return true;
        }
        return false;
    }

    /** Adds points (and as much growth) to the user and logs the change. */
    public void addPoints(String phone, int value, String reason) {
        JsonObject user = users.get(phone);
        user.addProperty("integralValue", user.get("integralValue").getAsInt() + value);
        user.addProperty("growthValue", user.get("growthValue").getAsInt() + value);
        JsonObject entry = new JsonObject();
        entry.addProperty("name", reason);
        entry.addProperty("integralValue", value);
        entry.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        pointLog.computeIfAbsent(phone, p -> new ArrayList<>()).add(0, entry);
    }

    /** The user's point changes, newest first. */
    public List<JsonObject> pointLog(String phone) {
        return pointLog.computeIfAbsent(phone, p -> new ArrayList<>());
    }

    /** Counts something the user did ("share", "signIn" ...), for the task centre. */
    public void did(String phone, String what) {
        done.computeIfAbsent(phone, p -> new HashMap<>()).merge(what, 1, Integer::sum);
    }

    public int times(String phone, String what) {
        return done.computeIfAbsent(phone, p -> new HashMap<>()).getOrDefault(what, 0);
    }

    /** Moves the user and all kept under the old phone (tokens, stars, points log, counts) to the new phone. */
    public void changePhone(String oldPhone, String newPhone) {
        JsonObject user = users.remove(oldPhone);
        user.addProperty("phone", newPhone);
        users.put(newPhone, user);
        tokens.replaceAll((token, phone) -> phone.equals(oldPhone) ? newPhone : phone);
        move(stars, oldPhone, newPhone);
        move(pointLog, oldPhone, newPhone);
        move(done, oldPhone, newPhone);
    }

    /** Re-keys one entry of a per-user map, if there is one. */
    static <V> void move(Map<String, V> map, String from, String to) {
        V value = map.remove(from);
        if (value != null) {
            map.put(to, value);
        }
    }

    /** The user as the app sees it: every field but the password. */
    public JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.addProperty("passSettled", user.has("password") && !user.get("password").getAsString().isEmpty());
        return copy;
    }

    /** One page of a list: {records, total, current, size, pages}. */
    public static JsonObject page(List<? extends JsonElement> all, int page, int limit) {
        JsonArray records = new JsonArray();
        int from = Math.max(0, (page - 1) * limit);
        for (int i = from; i < Math.min(all.size(), from + limit); i++) {
            records.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("records", records);
        result.addProperty("total", all.size());
        result.addProperty("current", page);
        result.addProperty("size", limit);
        result.addProperty("pages", limit <= 0 ? 0 : (all.size() + limit - 1) / limit);
        return result;
    }
}
