/*
 * Part of the backend stand-in (see StubServer): the endpoints of meeting/mvp/apiservice/
 * MeetingService: the consultation rooms the user is invited to, joining and leaving a room, and the
 * invitees' records. Rooms and experts come from meeting.json; a room's createTime is set when the
 * server starts, startedMinutesAgo before then.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class MeetingEndpoints implements StubServer.Module {

    private final Map<String, JsonObject> experts = new HashMap<>();
    private final List<JsonObject> rooms = new ArrayList<>();
    /** The user ids in each room, by room number. */
    private final Map<Integer, Set<String>> members = new HashMap<>();

    @Override
    public void register(StubServer server) {
        Store store = server.store;
        JsonObject seed = StubServer.seed("meeting.json").getAsJsonObject();
        for (JsonElement expert : seed.getAsJsonArray("experts")) {
            experts.put(expert.getAsJsonObject().get("userId").getAsString(), expert.getAsJsonObject());
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        for (JsonElement element : seed.getAsJsonArray("rooms")) {
            JsonObject room = element.getAsJsonObject().deepCopy();
            room.addProperty("createTime", format.format(new Date(now - room.get("startedMinutesAgo").getAsLong() * 60000)));
            rooms.add(room);
        }
        // Newest first.
        rooms.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));

        server.route("GET", "videoDiag/listVideoDiagRoom", r -> {
            String userId = r.user.get("id").getAsString();
            JsonArray list = new JsonArray();
            for (JsonObject room : rooms) {
                if (!room.get("closed").getAsBoolean() && invitees(room).contains(userId)) {
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"roomNum", "patientName", "patientSex", "patientAge", "createTime"}) {
                        row.add(field, room.get(field));
                    }
                    List<String> names = new ArrayList<>();
                    for (String id : invitees(room)) {
                        names.add(member(store, id).get("userName").getAsString());
                    }
                    row.addProperty("inviteeNames", String.join("、", names));
                    list.add(row);
                }
            }
            return list;
        });
        server.route("GET", "videoDiag/join", r -> {
            JsonObject room = room(r);
            if (room.get("closed").getAsBoolean()) {
                throw new StubServer.Fail("会诊已结束");
            }
            String userId = r.user.get("id").getAsString();
            if (!invitees(room).contains(userId)) {
                throw new StubServer.Fail("您未受邀参加该会诊");
            }
            return members.computeIfAbsent(room.get("roomNum").getAsInt(), k -> new LinkedHashSet<>()).add(userId);
        });
        server.route("GET", "videoDiag/leave", r -> {
            JsonObject room = room(r);
            Set<String> in = members.get(room.get("roomNum").getAsInt());
            return in != null && in.remove(r.user.get("id").getAsString());
        });
        server.route("GET", "videoDiag/getInviteeInfo", r -> {
            List<String> invitees = invitees(room(r));
            List<JsonObject> list = new ArrayList<>();
            for (String id : r.get("inviteeIds").split(",")) {
                if (invitees.contains(id.trim())) {
                    list.add(member(store, id.trim()));
                }
            }
            return list;
        });
    }

    private JsonObject room(StubServer.Request r) {
        int roomNum = r.getInt("roomNum", -1);
        for (JsonObject room : rooms) {
            if (room.get("roomNum").getAsInt() == roomNum) {
                return room;
            }
        }
        throw new StubServer.Fail("会诊房间不存在");
    }

    private static List<String> invitees(JsonObject room) {
        return Arrays.asList(room.get("inviteeIds").getAsString().split(","));
    }

    /** An invitee as MemberUserInfo reads it: a seeded expert or an app user. */
    private JsonObject member(Store store, String id) {
        if (experts.containsKey(id)) {
            return experts.get(id);
        }
        for (JsonObject user : store.users.values()) {
            if (user.get("id").getAsString().equals(id)) {
                JsonObject info = new JsonObject();
                info.addProperty("userId", id);
                info.addProperty("userName", user.get("name").getAsString());
                info.addProperty("userAvatar", user.get("avatar").getAsString());
                return info;
            }
        }
        throw new StubServer.Fail("用户不存在：" + id);
    }
}
