// Stand-in for the shop's backend (stubs/server): applications for a company (applies), what an account
// does with its companies (enter, look up, name check, delete), and the purchase of packages
// (gunmaitems) with coupons and red packets. A package order is made unpaid and stays unpaid: no pay
// provider is here to report a payment, so no order is ever marked paid, no coupon or red packet is
// spent by an order and no company is made from one.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backend.StandInServer.Auth.ACCOUNT;
import static backend.StandInServer.Auth.COMPANY;

final class CompanyApi {
    /** The first and last application type (the app's CompanySession.ApplyType: 1 try-out to 4 flagship). */
    static final int TRY_OUT = 1, FLAG_SHIP = 4;

    private final StandInServer server;
    private final Store store;
    private final Views views;
    private final Docs docs;
    private final AccountApi accounts;

    CompanyApi(StandInServer server, AccountApi accounts) {
        this.server = server;
        this.store = server.store;
        this.views = new Views(store);
        this.docs = new Docs(store);
        this.accounts = accounts;
    }

    void register() {
        // applications
        server.route("GET", "applies", ACCOUNT, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : store.where("applies", a -> Json.lng(a, "account_id", 0) == r.session.accountId)) list.add(views.apply(a));
            return Json.dataList(list);
        });
        server.route("GET", "applies/{id}", ACCOUNT, r -> Json.data(views.apply(apply(r))));
        server.route("POST", "applies", ACCOUNT, r -> {
            JsonObject a = store.insert("applies", applyFields(r.params, Json.obj("account_id", r.session.accountId, "status", 0)));
            return Json.obj("code", 0, "message", "申请已提交", "data", views.apply(a));
        });
        server.route("PUT", "applies/{id}", ACCOUNT, r -> {
            JsonObject a = apply(r);
            // without a body the application is handed in again as it stands
            if (r.params.size() > 0) applyFields(r.params, a);
            a.addProperty("status", 0);
            store.touch(a);
            return Json.obj("code", 0, "message", "申请已更新", "data", views.apply(a));
        });
        server.route("DELETE", "applies/{id}", ACCOUNT, r -> {
            JsonObject a = apply(r);
            for (JsonObject o : store.where("gunmaorders", o -> Json.lng(o, "apply_id", 0) == Json.lng(a, "id", 0))) {
                o.addProperty("status", "closed");
                store.touch(o);
            }
            store.delete(a);
            return StandInServer.ok();
        });

        // companies of the account
        server.route("GET", "companys/{id}", ACCOUNT, r -> Json.data(accounts.company(Json.lng(member(r, r.pathLong("id")), "id", 0))));
        server.route("GET", "companys/login/{id}", ACCOUNT, r -> {
            long companyId = Json.lng(member(r, r.pathLong("id")), "id", 0);
            long userId = Json.lng(r.params, "user_id", 0);
            JsonObject user = store.first("users", u -> Json.lng(u, "account_id", 0) == r.session.accountId && Json.lng(u, "company_id", 0) == companyId
                    && (userId == 0 || Json.lng(u, "id", 0) == userId));
            if (user == null) throw new HttpError(403, "无权登录该店铺");
            return accounts.enter(r.session.accountId, user);
        });
        server.route("GET", "companys/checkCompanyNameExist/{name}", ACCOUNT, r -> {
            String name = r.path("name").trim();
            if (name.isEmpty()) throw new HttpError(422, "请输入店铺名称");
            boolean taken = store.first("companies", c -> Json.str(c, "company_name", "").equals(name)) != null
                    || store.first("applies", a -> Json.str(a, "company_name", "").equals(name) && Json.lng(a, "account_id", 0) != r.session.accountId) != null;
            if (taken) throw new HttpError(422, "店铺名称已存在");
            return Json.obj("code", 0, "message", "店铺名称可用", "data", false);
        });
        server.route("DELETE", "companys/{id}", ACCOUNT, r -> {
            JsonObject c = member(r, r.pathLong("id"));
            if (Json.lng(c, "account_id", 0) != r.session.accountId) throw new HttpError(403, "只有店铺创建人可以删除店铺");
            long companyId = Json.lng(c, "id", 0);
            for (JsonObject u : store.where("users", u -> Json.lng(u, "company_id", 0) == companyId)) {
                store.sessions.values().removeIf(s -> s.userId != null && s.userId == Json.lng(u, "id", 0));
                store.delete(u);
            }
            store.delete(c);
            return StandInServer.ok();
        });

        // packages, coupons, red packets, package orders
        server.route("GET", "gunmaitems", ACCOUNT, r -> {
            List<JsonObject> rows = Views.copies(store.where("gunmaitems", g -> Json.integer(g, "status", 1) == 1));
            rows.sort((a, b) -> Integer.compare(Json.integer(a, "sort", 0), Json.integer(b, "sort", 0)));
            return Json.dataList(Lists.filters(rows, r, "type"));
        });
        server.route("GET", "coupons", ACCOUNT, r -> {
            JsonObject c = coupon(Json.str(r.params, "code", ""));
            return Json.data(couponView(c));
        });
        server.route("POST", "coupons/{code}/check", ACCOUNT, r -> {
            JsonObject c = coupon(r.path("code"));
            usable(c, items(r.params));
            return Json.obj("code", 0, "message", "卡券可用", "data", Json.obj("id", Json.lng(c, "id", 0), "code", Json.str(c, "code", ""),
                    "value", Json.str(c, "value", "0.00"), "enable_price", Json.str(c, "enable_price", "0.00")));
        });
        server.route("PUT", "coupons/{id}/use", ACCOUNT, r -> {
            JsonObject c = store.require("coupons", r.pathLong("id"), "卡券");
            open(c);
            Long companyId = r.session.userId == null ? Json.lngOrNull(r.params, "company_id")
                    : Long.valueOf(Json.lng(store.require("users", r.session.userId, "用户"), "company_id", 0));
            c.addProperty("used_at", store.stamp());
            c.addProperty("used_company_id", companyId);
            store.touch(c);
            return Json.obj("code", 0, "message", "卡券已使用", "data", true);
        });
        server.route("GET", "redbags", ACCOUNT, this::redbags);
        server.route("POST", "redbags/list", ACCOUNT, this::redbags);
        server.route("POST", "gunmaorders", ACCOUNT, r -> createOrder(r, null));
        server.route("POST", "gunmamall/gunmaitems", COMPANY, r -> createOrder(r, store.require("users", r.session.userId, "用户")));
        server.route("GET", "gunmaorders/{id}", ACCOUNT, r -> {
            JsonObject o = store.require("gunmaorders", r.pathLong("id"), "订单");
            if (Json.lng(o, "account_id", 0) != r.session.accountId) throw new HttpError(403, "无权查看该订单");
            return Json.data(orderView(o));
        });
    }

    // ---------------------------------------------------------------- applications and companies

    private JsonObject apply(Req r) {
        JsonObject a = store.require("applies", r.pathLong("id"), "申请");
        if (Json.lng(a, "account_id", 0) != r.session.accountId) throw new HttpError(403, "无权操作该申请");
        return a;
    }

    /** The fields of an application (ApplyRequest) written into row; the city must be one of the province. */
    private JsonObject applyFields(JsonObject b, JsonObject row) {
        String name = Json.str(b, "company_name", "").trim();
        if (name.isEmpty()) throw new HttpError(422, "请输入店铺名称");
        int type = Json.integer(b, "type", TRY_OUT);
        if (type < TRY_OUT || type > FLAG_SHIP) throw new HttpError(422, "申请类型不正确");
        JsonObject province = store.get("provinces", Json.lng(b, "province_id", 0));
        JsonObject city = store.get("cities", Json.lng(b, "city_id", 0));
        if (province == null || city == null || Json.lng(city, "province_id", 0) != Json.lng(province, "id", 0)) throw new HttpError(422, "请选择城市");
        String phone = Json.str(b, "phone", "").trim();
        if (!phone.isEmpty() && !phone.matches("[0-9+\\- ]{5,20}")) throw new HttpError(422, "联系方式格式不正确");
        JsonArray industry = new JsonArray();
        if (b.has("industry") && b.get("industry").isJsonArray()) for (JsonElement e : b.getAsJsonArray("industry")) industry.add(e.getAsString());
        row.addProperty("type", type);
        row.addProperty("company_name", name);
        row.addProperty("company_type", Json.str(b, "company_type", ""));
        row.add("industry", industry);
        row.addProperty("country_id", Json.lng(b, "country_id", 1));
        row.addProperty("province_id", Json.lng(province, "id", 0));
        row.addProperty("city_id", Json.lng(city, "id", 0));
        for (String k : new String[]{"address", "name", "phone", "inviter", "remark"}) row.addProperty(k, Json.str(b, k, "").trim());
        return row;
    }

    /** A company the account belongs to (through one of its users, or as its owner). */
    private JsonObject member(Req r, long companyId) {
        JsonObject c = store.get("companies", companyId);
        if (c == null) throw new HttpError(404, "店铺不存在");
        boolean mine = Json.lng(c, "account_id", 0) == r.session.accountId
                || store.first("users", u -> Json.lng(u, "account_id", 0) == r.session.accountId && Json.lng(u, "company_id", 0) == companyId) != null;
        if (!mine) throw new HttpError(403, "无权访问该店铺");
        return c;
    }

    // ---------------------------------------------------------------- coupons and red packets

    private JsonObject coupon(String code) {
        JsonObject c = store.first("coupons", x -> Json.str(x, "code", "").equalsIgnoreCase(code.trim()));
        if (c == null) throw new HttpError(404, "卡券不存在");
        return c;
    }

    private JsonObject couponView(JsonObject c) {
        JsonObject o = Views.plain(c);
        o.addProperty("status", Json.has(c, "used_at") ? "used" : Json.str(c, "expire_at", "").compareTo(Store.format(store.nowSeconds())) < 0 ? "expired" : "usable");
        return o;
    }

    private void open(JsonObject c) {
        if (Json.has(c, "used_at")) throw new HttpError(422, "卡券已被使用");
        if (Json.str(c, "expire_at", "9999").compareTo(Store.format(store.nowSeconds())) < 0) throw new HttpError(422, "卡券已过期");
    }

    /** Packages asked for ({gunmaitems: [{id, quantity}]}) with their price, and the total. */
    private List<JsonObject> items(JsonObject b) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject i : Json.objects(b, "gunmaitems")) {
            JsonObject g = store.require("gunmaitems", Json.lng(i, "id", 0), "功能包");
            if (Json.integer(g, "status", 1) != 1) throw new HttpError(422, Json.str(g, "name", "") + " 已下架");
            int quantity = Json.integer(i, "quantity", 1);
            if (quantity <= 0) throw new HttpError(422, "购买数量必须大于 0");
            BigDecimal price = Json.dec(g, "price");
            list.add(Json.obj("gunmaitem_id", Json.lng(g, "id", 0), "type", Json.str(g, "type", ""), "name", Json.str(g, "name", ""),
                    "quantity", quantity, "price", Json.money(price), "total_price", Json.money(price.multiply(BigDecimal.valueOf(quantity)))));
        }
        if (list.isEmpty()) throw new HttpError(422, "请选择功能包");
        return list;
    }

    private static boolean covers(JsonObject couponOrBag, List<JsonObject> items) {
        List<Long> ids = Json.longs(couponOrBag, "gunmaitem_ids");
        if (ids.isEmpty()) return true;
        for (JsonObject i : items) if (ids.contains(Json.lng(i, "gunmaitem_id", 0))) return true;
        return false;
    }

    /** The coupon's value, when it may be used on these packages. */
    private BigDecimal usable(JsonObject c, List<JsonObject> items) {
        open(c);
        if (!covers(c, items)) throw new HttpError(422, "该卡券不适用于所选功能包");
        BigDecimal total = Lists.sum(items, "total_price");
        if (total.compareTo(Json.dec(c, "enable_price")) < 0) throw new HttpError(422, "订单金额未满 " + Json.str(c, "enable_price", "0") + " 元，不能使用该卡券");
        return Json.dec(c, "value");
    }

    private JsonElement redbags(Req r) {
        List<Long> wanted = Json.longs(r.params, "gunmaitem_ids");
        String now = Store.format(store.nowSeconds());
        JsonArray list = new JsonArray();
        for (JsonObject b : store.where("redbags", b -> Json.lng(b, "account_id", 0) == r.session.accountId && !Json.has(b, "used_at")
                && Json.str(b, "effective_at", "9999").compareTo(now) >= 0)) {
            List<Long> ids = Json.longs(b, "gunmaitem_ids");
            boolean fits = wanted.isEmpty() || ids.isEmpty();
            for (long id : wanted) fits |= ids.contains(id);
            if (!fits) continue;
            list.add(Json.obj("id", Json.lng(b, "id", 0), "code", Json.str(b, "code", ""), "price", Json.str(b, "price", "0.00"),
                    "effective_at", Json.str(b, "effective_at", ""), "coupon_info", b.get("coupon_info")));
        }
        return Json.obj("code", 0, "message", "ok", "data", Json.obj("list", list));
    }

    // ---------------------------------------------------------------- package orders

    /**
     * An unpaid package order (PayRequest), priced here: packages times quantity, less a usable coupon
     * and red packet. For a company user it renews that company; otherwise it is for the account's
     * application (apply_id). The reply carries what the wallet app would need to start paying.
     */
    private JsonElement createOrder(Req r, JsonObject user) {
        JsonObject b = r.params;
        List<JsonObject> items = items(b);
        BigDecimal total = Lists.sum(items, "total_price");
        BigDecimal discount = BigDecimal.ZERO;
        String couponCode = Json.str(b, "coupon_code", "").trim();
        if (!couponCode.isEmpty()) discount = discount.add(usable(coupon(couponCode), items));
        String bagCode = Json.str(b, "redbag_code", "").trim();
        if (!bagCode.isEmpty()) {
            JsonObject bag = store.first("redbags", x -> Json.str(x, "code", "").equals(bagCode) && Json.lng(x, "account_id", 0) == r.session.accountId);
            if (bag == null) throw new HttpError(404, "红包不存在");
            if (Json.has(bag, "used_at")) throw new HttpError(422, "红包已被使用");
            if (Json.str(bag, "effective_at", "9999").compareTo(Store.format(store.nowSeconds())) < 0) throw new HttpError(422, "红包已过期");
            if (!covers(bag, items)) throw new HttpError(422, "该红包不适用于所选功能包");
            discount = discount.add(Json.dec(bag, "price"));
        }
        String channel = Json.str(b, "pay_channel", "");
        JsonObject payChannel = store.first("paychannels", c -> Json.str(c, "code", "").equals(channel));
        if (payChannel == null) throw new HttpError(422, "请选择支付方式");
        Long applyId = Json.lngOrNull(b, "apply_id");
        if (applyId != null) {
            JsonObject a = store.get("applies", applyId);
            if (a == null || Json.lng(a, "account_id", 0) != r.session.accountId) throw new HttpError(404, "申请不存在");
        }
        BigDecimal due = Json.money(total.subtract(discount).max(BigDecimal.ZERO));
        JsonObject row = Json.obj("account_id", r.session.accountId, "apply_id", applyId,
                "company_id", user == null ? null : Json.lng(user, "company_id", 0), "user_id", user == null ? null : Json.lng(user, "id", 0),
                "shop_id", user == null ? null : Json.lng(user, "shop_id", 0), "staff_id", user == null ? null : Json.lng(user, "staff_id", 0),
                "role_id", user == null ? null : Json.lng(user, "role_id", 0),
                "type", Json.str(b, "type", Json.str(items.get(0), "type", "")), "quantity", Lists.sum(items, "quantity"),
                "total_price", Json.money(total), "discount_price", Json.money(discount), "due_price", due, "pay_price", "0.00",
                "coupon_code", couponCode.isEmpty() ? null : couponCode, "redbag_code", bagCode.isEmpty() ? null : bagCode,
                "pay_channel", channel, "status", "unpaid", "paid_at", null, "lines", Json.arr(items));
        JsonObject o = docs.insertDoc("gunmaorders", row, null);
        JsonObject data = orderView(o);
        data.add("pay_params", payParams(o, payChannel));
        return Json.obj("code", 0, "message", "订单已创建，请完成支付", "data", data);
    }

    private JsonObject orderView(JsonObject o) {
        JsonObject v = Views.plain(o);
        // user and company: who the order is for; an application's order has none until it is paid
        v.addProperty("user_id", Json.has(o, "user_id") ? String.valueOf(Json.lng(o, "user_id", 0)) : "");
        v.addProperty("company_id", Json.has(o, "company_id") ? String.valueOf(Json.lng(o, "company_id", 0)) : "");
        v.add("company", Json.has(o, "company_id") ? Json.data(accounts.company(Json.lng(o, "company_id", 0))) : Json.data(null));
        v.add("shop", Json.has(o, "shop_id") ? Json.data(views.shop(Json.lng(o, "shop_id", 0))) : Json.data(null));
        JsonObject staff = Json.has(o, "staff_id") ? views.staff(Json.lng(o, "staff_id", 0)) : null;
        v.add("staff", Json.data(staff == null ? JsonNull.INSTANCE : staff));
        v.add("role", Json.has(o, "role_id") ? views.include("roles", Json.lng(o, "role_id", 0)) : Json.data(null));
        v.add("user", Json.has(o, "user_id") ? views.include("users", Json.lng(o, "user_id", 0)) : Json.data(null));
        List<JsonObject> details = new ArrayList<>();
        for (JsonObject l : Json.objects(o, "lines")) {
            JsonObject lj = Json.copy(l);
            lj.add("gunmaitem", views.include("gunmaitems", Json.lng(l, "gunmaitem_id", 0)));
            details.add(lj);
        }
        v.add("gunmaorderdetails", Json.dataList(details));
        return v;
    }

    /**
     * The request a wallet app is started with for this order: for WeChat the fields of its pay
     * request, for Alipay the order string; signed with the channel's key. Nothing on this server
     * accepts the payment, so the order stays unpaid whatever the wallet does.
     */
    private JsonElement payParams(JsonObject o, JsonObject channel) {
        Map<String, String> p = new TreeMap<>();
        String number = Json.str(o, "number", "");
        String nonce = store.newToken("").substring(0, 16);
        String time = String.valueOf(store.nowSeconds());
        if ("wx_app".equals(Json.str(channel, "code", ""))) {
            p.put("appid", Json.str(channel, "appid", ""));
            p.put("partnerid", Json.str(channel, "partner_id", ""));
            // A real WeChat prepay id is issued by WeChat's unified order API for an order placed
            // there; this stub makes it locally from the order number, so WeChat holds no prepaid
            // order behind it.
            p.put("prepayid", "wx" + number);
            p.put("package", "Sign=WXPay");
            p.put("noncestr", nonce);
            p.put("timestamp", time);
            p.put("sign", sign(p, channel));
            JsonObject params = new JsonObject();
            for (Map.Entry<String, String> e : p.entrySet()) params.addProperty(e.getKey(), e.getValue());
            return params;
        }
        p.put("app_id", Json.str(channel, "appid", ""));
        p.put("method", "alipay.trade.app.pay");
        p.put("charset", "utf-8");
        p.put("timestamp", Store.format(store.nowSeconds()));
        p.put("biz_content", Json.obj("out_trade_no", number, "total_amount", Json.str(o, "due_price", "0.00"), "subject", "功能包订单 " + number).toString());
        // Alipay's app pay order strings are signed with RSA or RSA2 and name the scheme in a
        // sign_type field; this stub signs the Alipay fields the same way as the WeChat ones, with
        // an MD5 digest of the sorted fields plus the channel's key, and sends no sign_type.
        p.put("sign", sign(p, channel));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        return Json.el(sb.toString());
    }

    private static String sign(Map<String, String> params, JsonObject channel) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        sb.append("key=").append(Json.str(channel, "sign_key", ""));
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte x : digest) hex.append(String.format("%02X", x));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
