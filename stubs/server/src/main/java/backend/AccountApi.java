// Stand-in for the shop's backend (stubs/server): verify codes, phone login, account and company entry,
// the logged-in user's own info, image upload, version check, work-time check and confirming a web login by QR code.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.StandInServer.Auth.ACCOUNT;
import static backend.StandInServer.Auth.COMPANY;
import static backend.StandInServer.Auth.NONE;

final class AccountApi {
    private final StandInServer server;
    private final Store store;
    private final Views views;

    AccountApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
        this.views = new Views(store);
    }

    void register() {
        server.route("POST", "verifycodes", NONE, this::verifyCode);
        server.route("POST", "auth/phone", NONE, this::loginByPhone);
        server.route("GET", "accounts", ACCOUNT, r -> Json.data(account(r.session.accountId)));
        server.route("PUT", "accounts", ACCOUNT, this::updateAccount);
        server.route("GET", "accounts/getByPhone/{phone}", ACCOUNT, r -> {
            JsonObject a = store.first("accounts", x -> Json.str(x, "phone", "").equals(r.path("phone")));
            if (a == null) throw new HttpError(404, "帐号不存在");
            return Json.data(account(Json.lng(a, "id", 0)));
        });
        server.route("POST", "accounts/user_login/{user_id}", ACCOUNT, this::enterCompany);
        server.route("DELETE", "accounts/logout/{id}", ACCOUNT, r -> {
            store.sessions.values().removeIf(s -> s.accountId == r.session.accountId);
            return StandInServer.ok();
        });
        server.route("GET", "users/self_info", COMPANY, r -> Json.data(selfInfo(r.session.userId)));
        server.route("POST", "images", ACCOUNT, this::uploadImage);
        server.route("GET", "applications/{id}", NONE, r -> {
            JsonObject app = store.get("applications", r.pathLong("id"));
            if (app == null) throw new HttpError(404, "应用不存在");
            return Json.data(Views.plain(app));
        });
        server.route("PUT", "accounts/openid/unbind", ACCOUNT, r -> {
            JsonObject a = store.require("accounts", r.session.accountId, "帐号");
            if (!Json.flag(a, "wechat_bound")) throw new HttpError(422, "帐号未绑定微信");
            a.addProperty("wechat_bound", false);
            a.remove("openid");
            store.touch(a);
            return Json.obj("code", 0, "message", "已解除微信绑定");
        });
        // These turn a WeChat authorization code into the user's openid, which only WeChat can do;
        // no WeChat service is here, so they are refused.
        for (String path : new String[]{"auth/openid", "auth/openid_phone", "accounts/openid/bind"}) {
            server.route("POST", path, path.startsWith("auth/") ? NONE : ACCOUNT, r -> {
                throw new HttpError(422, "微信授权不可用，请使用手机号登录");
            });
        }
        server.route("GET", "wxauth/users", ACCOUNT, r -> {
            throw new HttpError(422, "微信授权不可用，请使用手机号登录");
        });
        server.route("GET", "work/check", COMPANY, this::workCheck);
        // The web page's login QR code holds <host>/api/weblogin/<code>: scanning it looks the login up,
        // confirming it (users/login_auth) lets that web login in as the confirming user.
        server.route("GET", "weblogin/{code}", NONE, r -> {
            String code = r.path("code");
            JsonObject login = store.first("weblogins", x -> Json.str(x, "code", "").equals(code));
            if (login == null) login = store.insert("weblogins", Json.obj("code", code, "status", 0, "account_id", null, "user_id", null));
            if (Json.integer(login, "status", 0) != 0) throw new HttpError(422, "二维码已失效");
            return Json.obj("code", 0, "message", "ok", "type", "web_login", "data", Json.obj("code", code));
        });
        server.route("POST", "users/login_auth", ACCOUNT, r -> {
            String code = Json.str(r.params, "code", "");
            JsonObject login = store.first("weblogins", x -> Json.str(x, "code", "").equals(code) && Json.integer(x, "status", 0) == 0);
            if (login == null) throw new HttpError(422, "二维码已失效");
            login.addProperty("status", 1);
            login.addProperty("account_id", r.session.accountId);
            if (r.session.userId != null) login.addProperty("user_id", r.session.userId);
            store.touch(login);
            return Json.obj("code", 0, "message", "登录成功");
        });
    }

    /** Issues a four-digit code for the phone; the code is what auth/phone accepts next. */
    private JsonElement verifyCode(Req r) {
        String phone = Json.str(r.params, "phone", "").trim();
        if (!phone.matches("\\d{11}")) throw new HttpError(422, "手机号格式不正确");
        String code = store.issueCode(phone);
        boolean voice = "voice".equals(Json.str(r.params, "notice_type", "message"));
        // No SMS or call goes out: the code is shown on the server's console instead.
        System.out.println((voice ? "Voice" : "SMS") + " verify code for " + phone + ": " + code);
        System.out.flush();
        return Json.obj("code", 0, "message", voice ? "语音验证码已发送，请注意接听" : "验证码已发送");
    }

    private JsonElement loginByPhone(Req r) {
        String phone = Json.str(r.params, "phone", "").trim();
        String code = Json.str(r.params, "code", "").trim();
        String issued = store.verifyCodes.get(phone);
        if (issued == null || !issued.equals(code)) throw new HttpError(422, "验证码错误");
        store.verifyCodes.remove(phone);
        JsonObject account = store.first("accounts", a -> Json.str(a, "phone", "").equals(phone));
        if (account == null) {
            account = store.insert("accounts", Json.obj("phone", phone, "nickname", phone, "headimg", "", "sex", "0",
                    "wechat_bound", false, "qq_bound", false, "status", "1"));
        }
        long accountId = Json.lng(account, "id", 0);
        String accountToken = store.newToken("acc-");
        store.sessions.put(accountToken, new Session(accountToken, accountId, null));
        List<JsonObject> users = store.where("users", u -> Json.lng(u, "account_id", 0) == accountId);
        JsonObject data = Json.obj("token", accountToken, "openid", "");
        if (users.size() == 1) {
            JsonObject user = users.get(0);
            data.addProperty("is_jump", false);
            data.add("user", Json.obj("user_id", Json.lng(user, "id", 0), "token", companyToken(accountId, user)));
            data.add("company", company(Json.lng(user, "company_id", 0)));
        } else {
            data.addProperty("is_jump", true);
        }
        return Json.obj("code", 0, "message", "登录成功", "data", data);
    }

    private String companyToken(long accountId, JsonObject user) {
        String token = store.newToken("usr-");
        store.sessions.put(token, new Session(token, accountId, Json.lng(user, "id", 0)));
        return token;
    }

    /** accounts/user_login/{user_id}: the account enters one of its company users and gets that user's token. */
    private JsonElement enterCompany(Req r) {
        JsonObject user = store.get("users", r.pathLong("user_id"));
        if (user == null || Json.lng(user, "account_id", 0) != r.session.accountId) throw new HttpError(403, "无权登录该店铺");
        return enter(r.session.accountId, user);
    }

    /** A company token for the account's user, with the user and its company, as the login replies give them. */
    JsonObject enter(long accountId, JsonObject user) {
        JsonObject staff = store.get("staffs", Json.lng(user, "staff_id", 0));
        if (staff != null && Json.integer(staff, "dimission", 0) == 1) throw new HttpError(403, "员工已离职");
        String token = companyToken(accountId, user);
        JsonObject data = Json.obj("token", token, "is_jump", false, "openid", "",
                "user", Json.obj("user_id", Json.lng(user, "id", 0), "token", token),
                "company", company(Json.lng(user, "company_id", 0)));
        return Json.obj("code", 0, "message", "登录成功", "data", data);
    }

    JsonObject company(long id) {
        JsonObject c = store.table("companies").get(id);
        if (c == null) return null;
        JsonObject o = Views.plain(c);
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject s : store.where("shops", s -> Json.lng(s, "company_id", 0) == id)) shops.add(views.shop(Json.lng(s, "id", 0)));
        o.add("shops", Json.dataList(shops));
        o.add("warehouses", Json.dataList(Views.copies(store.where("warehouses", w -> Json.lng(w, "company_id", 0) == id))));
        JsonObject owner = store.table("accounts").get(Json.lng(c, "account_id", 0));
        o.add("account", Json.data(owner == null ? JsonNull.INSTANCE : Views.plain(owner)));
        return o;
    }

    private JsonObject account(long id) {
        JsonObject a = store.require("accounts", id, "帐号");
        JsonObject o = Views.plain(a);
        List<JsonObject> users = new ArrayList<>();
        List<JsonObject> companies = new ArrayList<>();
        for (JsonObject u : store.where("users", u -> Json.lng(u, "account_id", 0) == id)) {
            JsonObject uj = Views.plain(u);
            uj.add("role", views.include("roles", Json.lng(u, "role_id", 0)));
            uj.add("company", Json.data(Views.plain(store.table("companies").get(Json.lng(u, "company_id", 0)))));
            uj.addProperty("company_name", Json.str(store.table("companies").get(Json.lng(u, "company_id", 0)), "company_name", ""));
            users.add(uj);
            long companyId = Json.lng(u, "company_id", 0);
            boolean seen = false;
            for (JsonObject c : companies) seen |= Json.lng(c, "id", 0) == companyId;
            if (!seen) {
                JsonObject cj = company(companyId);
                List<JsonObject> cu = new ArrayList<>();
                for (JsonObject x : store.where("users", x -> Json.lng(x, "company_id", 0) == companyId && Json.lng(x, "account_id", 0) == id)) {
                    JsonObject xj = Views.plain(x);
                    xj.add("accountuser", Json.data(Views.plain(a)));
                    cu.add(xj);
                }
                cj.add("users", Json.dataList(cu));
                companies.add(cj);
            }
        }
        o.add("users", Json.dataList(users));
        o.add("companies", Json.dataList(companies));
        List<JsonObject> applies = new ArrayList<>();
        for (JsonObject x : store.where("applies", x -> Json.lng(x, "account_id", 0) == id)) applies.add(views.apply(x));
        o.add("applies", Json.dataList(applies));
        o.add("alliances", Json.dataList(new ArrayList<>()));
        return o;
    }

    private JsonElement updateAccount(Req r) {
        JsonObject a = store.require("accounts", r.session.accountId, "帐号");
        for (String k : new String[]{"nickname", "headimg", "sex"}) {
            if (Json.has(r.params, k)) a.addProperty(k, Json.str(r.params, k, ""));
        }
        store.touch(a);
        return Json.obj("code", 0, "message", "ok", "data", Views.plain(a));
    }

    /**
     * work/check: code 8888 (and no message, so the app reads the code rather than an error) when the
     * clock is outside the caller's staff working hours (work_start to work_end, "HH:mm", possibly
     * overnight); a staff member without hours, like the owner, always works.
     */
    private JsonElement workCheck(Req r) {
        JsonObject user = store.require("users", r.session.userId, "用户");
        JsonObject staff = store.get("staffs", Json.lng(user, "staff_id", 0));
        String start = staff == null ? "" : Json.str(staff, "work_start", ""), end = staff == null ? "" : Json.str(staff, "work_end", "");
        if (start.isEmpty() || end.isEmpty()) return Json.obj("code", 0, "message", "ok", "data", true);
        String now = java.time.LocalTime.now(store.clock).toString().substring(0, 5);
        boolean working = start.compareTo(end) <= 0 ? now.compareTo(start) >= 0 && now.compareTo(end) < 0 : now.compareTo(start) >= 0 || now.compareTo(end) < 0;
        return working ? Json.obj("code", 0, "message", "ok", "data", true) : Json.obj("code", 8888, "data", false);
    }

    /** users/self_info: the user of the company token with its company, shop, staff and role. */
    private JsonObject selfInfo(long userId) {
        JsonObject u = store.require("users", userId, "用户");
        JsonObject o = Views.plain(u);
        o.addProperty("is_admin", Json.flag(u, "is_admin"));
        o.add("company", Json.data(company(Json.lng(u, "company_id", 0))));
        o.add("shop", Json.data(views.shop(Json.lng(u, "shop_id", 0))));
        JsonObject staff = views.staff(Json.lng(u, "staff_id", 0));
        o.add("staff", Json.data(staff == null ? JsonNull.INSTANCE : staff));
        o.add("role", views.include("roles", Json.lng(u, "role_id", 0)));
        return o;
    }

    /** POST images (multipart image_name + image_file): keeps the file and returns where it can be fetched. */
    private JsonElement uploadImage(Req r) {
        java.util.Map<String, Req.Part> parts = r.multipart();
        Req.Part file = parts.get("image_file");
        if (file == null || file.data.length == 0) throw new HttpError(422, "请选择图片");
        String name = parts.containsKey("image_name") ? parts.get("image_name").text().trim() : null;
        if (name == null || name.isEmpty()) name = file.filename != null ? file.filename : "image";
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        String key = "images/" + store.nextId("images") + "-" + name;
        store.files.put(key, file.data);
        String url = server.baseUrl() + key;
        store.insert("images", Json.obj("name", name, "url", url, "size", file.data.length, "account_id", r.session.accountId));
        return Json.obj("code", 0, "message", "ok", "url", url, "name", name, "data", Json.obj("url", url, "name", name));
    }
}
