/*
 * Part of the backend stand-in (see StubServer): the endpoints of doctor/apiservice/AppService:
 * SMS codes, password and SMS login, password reset and the user's own record; and the update
 * check of the main screen (home/appUpd), which answers the newest of the releases in
 * app_releases.json, versions compared part by part as numbers.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class AppEndpoints implements StubServer.Module {

    @Override
    public void register(StubServer server) {
        Store store = server.store;
        server.openRoute("GET", "getPhoneCode", r -> {
            String phone = r.get("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new StubServer.Fail("请输入正确的手机号");
            }
            String business = r.get("business");
            boolean known = store.users.containsKey(phone);
            if (!known && (business.equals("forgot") || business.equals("changePhone"))) {
                throw new StubServer.Fail("该手机号未注册");
            }
            if (known && business.equals("changeNewPhone")) {
                throw new StubServer.Fail("该手机号已被绑定");
            }
            store.newCode(phone, business);
            return true;
        });
        server.openRoute("POST", "login", r -> {
            JsonObject user = store.users.get(r.get("phone"));
            if (user == null || r.get("password").isEmpty()
                    || !r.get("password").equals(user.get("password").getAsString())) {
                throw new StubServer.Fail("账号或密码错误");
            }
            return store.issueToken(r.get("phone"));
        });
        server.openRoute("POST", "loginRegister", r -> {
            String phone = r.get("phone");
            store.checkCode(phone, "loginRegister", r.get("code"));
            if (!store.users.containsKey(phone)) {
                JsonObject user = store.users.values().iterator().next().deepCopy();
                for (String blank : new String[]{"password", "name", "idCardNum", "email", "sex", "birth", "description", "avatar"}) {
                    user.addProperty(blank, "");
                }
                user.addProperty("phone", phone);
                long id = 10000;
                for (JsonObject held : store.users.values()) {
                    id = Math.max(id, held.get("id").getAsLong());
                }
                user.addProperty("id", String.valueOf(id + 1));
                user.addProperty("integralValue", 0);
                user.addProperty("vipLevel", 1);
                user.addProperty("growthValue", 0);
                store.users.put(phone, user);
            }
            return store.issueToken(phone);
        });
        server.openRoute("POST", "retrievePass", r -> {
            String phone = r.get("phone");
            if (r.get("pass").length() < 6) {
                throw new StubServer.Fail("密码至少6位");
            }
            store.checkCode(phone, "forgot", r.get("code"));
            store.users.get(phone).addProperty("password", r.get("pass"));
            return true;
        });
        server.route("GET", "user/getUserInfo", r -> store.publicUser(r.user));
        server.openRoute("GET", "home/appUpd", r -> {
            JsonObject newest = null;
            for (JsonElement release : StubServer.seed("app_releases.json").getAsJsonArray()) {
                if (newest == null || compareVersions(release.getAsJsonObject().get("newVersion").getAsString(),
                        newest.get("newVersion").getAsString()) > 0) {
                    newest = release.getAsJsonObject();
                }
            }
            return newest;
        });
    }

    /** "1.10.0" against "1.9.0": part by part as numbers, a missing part counting 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
