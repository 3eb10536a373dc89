// Stand-in for the shop's backend (stubs/server): shipping of sales. A delivery document (deliverydocs)
// takes lines of one sale order (detail_id: the sale line id, quantity); it waits to go out (status "1")
// until it is shipped ("2"). The carriage: transport_fee (null until entered), transport_fee_payer
// ("0" not chosen yet, "1" the shop, "2" the customer), transport_fee_pay_way ("1" paid per order, "2" on
// the monthly account) and transport_fee_status ("0" nothing due, "1" due, "2" partly paid, "3" paid),
// computed from the fee and the payments made on the document. Also the logistics companies and the
// confirmation that a sale left for later was picked up.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static backend.StandInServer.Auth.COMPANY;

final class ShipApi {
    private final StandInServer server;
    private final Store store;
    private final Views views;
    private final Docs docs;

    ShipApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
        this.views = new Views(store);
        this.docs = new Docs(store);
    }

    void register() {
        server.route("GET", "transportways", COMPANY, r -> {
            List<JsonObject> rows = Views.copies(store.live("transportways"));
            rows.sort((a, b) -> Integer.compare(Json.integer(a, "sort", 0), Json.integer(b, "sort", 0)));
            return Json.dataList(Lists.filters(rows, r, "use"));
        });
        server.route("POST", "deliverydocs", COMPANY, r -> done("发货单已创建", create(r.params, server.ctx(r))));
        server.route("GET", "deliverydocs/{id}", COMPANY, r -> Json.data(view(doc(r))));
        server.route("PUT", "deliverydocs/{id}", COMPANY, r -> {
            JsonObject d = doc(r);
            modify(d, r.params);
            return done("修改成功", d);
        });
        server.route("POST", "deliverydocs/{id}/payments", COMPANY, r -> done("支付成功", pay(doc(r), r.params, server.ctx(r))));
        server.route("POST", "deliverydocs/{id}/delivery", COMPANY, r -> {
            JsonObject d = doc(r);
            if ("1".equals(Json.str(d, "status", "1"))) {
                d.addProperty("status", "2");
                log(d, "发货", server.ctx(r));
                store.touch(d);
            }
            return done("已发货", d);
        });
        server.route("PUT", "deliverydocs/{id}/address/{address_id}", COMPANY, r -> {
            JsonObject d = doc(r);
            JsonObject a = store.require("addresses", r.pathLong("address_id"), "地址");
            d.addProperty("address_id", Json.lng(a, "id", 0));
            store.touch(d);
            return done("收货地址已修改", d);
        });
        server.route("DELETE", "deliverydocs/{id}", COMPANY, r -> {
            JsonObject d = doc(r);
            if (!"1".equals(Json.str(d, "status", "1"))) throw new HttpError(422, "已发货的发货单不能删除");
            for (JsonObject p : store.where("payments", p -> "deliverydoc".equals(Json.str(p, "doc_type", "")) && Json.lng(p, "doc_id", 0) == Json.lng(d, "id", 0))) {
                docs.disablePayment(p);
            }
            store.delete(d);
            JsonObject sale = store.get("salesorders", Json.lng(d, "salesorder_id", 0));
            if (sale != null) {
                docs.refreshDelivery(sale);
                store.touch(sale);
            }
            return StandInServer.ok();
        });
        server.route("POST", "salesorders/{id}/pickup", COMPANY, r -> {
            JsonObject sale = store.require("salesorders", r.pathLong("id"), "销售单");
            if (Json.integer(sale, "delivery_way", 1) != 2) throw new HttpError(422, "该销售单不是稍后自提");
            sale.addProperty("picked_up", 1);
            docs.refreshDelivery(sale);
            store.touch(sale);
            return StandInServer.ok();
        });
    }

    private JsonObject done(String message, JsonObject d) {
        return Json.obj("code", 0, "message", message, "data", view(d));
    }

    private JsonObject doc(Req r) {
        return store.require("deliverydocs", r.pathLong("id"), "发货单");
    }

    /** A delivery document for a sale (doc_number: its number or id); without lines it takes all that is left to ship. */
    private JsonObject create(JsonObject b, Docs.Ctx ctx) {
        String ref = Json.str(b, "doc_number", "").trim();
        JsonObject sale = store.first("salesorders", o -> Json.str(o, "number", "").equals(ref));
        if (sale == null && ref.matches("\\d+")) sale = store.get("salesorders", Long.parseLong(ref));
        if (sale == null) throw new HttpError(404, "销售单不存在");
        if (Json.integer(sale, "disable", 0) == 1) throw new HttpError(422, "销售单已作废");
        docs.refreshDelivery(sale);
        List<JsonObject> asked = Json.objects(b, "deliverydocdetails");
        JsonArray lines = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        long lineId = 1;
        for (JsonObject l : Json.objects(sale, "lines")) {
            BigDecimal left = Json.dec(l, "quantity").subtract(Json.dec(l, "delivery_quantity"));
            BigDecimal q = left;
            JsonObject unit = null;
            if (!asked.isEmpty()) {
                q = BigDecimal.ZERO;
                for (JsonObject a : asked) {
                    if (Json.lng(a, "detail_id", 0) != Json.lng(l, "id", 0)) continue;
                    q = q.add(Json.dec(a, "quantity"));
                    unit = a;
                }
                if (q.compareTo(left) > 0) throw new HttpError(422, "发货数量超过未发货数量");
            }
            if (q.signum() <= 0) continue;
            lines.add(Json.obj("id", lineId++, "detail_id", Json.lng(l, "id", 0), "sku_id", Json.lng(l, "sku_id", 0), "item_id", Json.lng(l, "item_id", 0),
                    "unit_id", unit != null ? Json.lng(unit, "unit_id", 1) : Json.lng(l, "unit_id", 1),
                    "unit_number", unit != null ? Json.dec(unit, "unit_number") : docs.unitNumber(l),
                    "warehouse_id", Json.lng(l, "warehouse_id", Json.lng(sale, "warehouse_id", 0)), "quantity", q));
            total = total.add(q);
        }
        for (JsonObject a : asked) {
            boolean known = false;
            for (JsonObject l : Json.objects(sale, "lines")) known |= Json.lng(l, "id", 0) == Json.lng(a, "detail_id", 0);
            if (!known) throw new HttpError(422, "销售单没有明细 " + Json.lng(a, "detail_id", 0));
        }
        if (lines.size() == 0) throw new HttpError(422, "没有可发货的商品");
        Long address = Json.lngOrNull(b, "address_id");
        if (address != null && address <= 0) address = null;
        if (address == null) address = Json.lngOrNull(sale, "address_id");
        if (address != null) store.require("addresses", address, "地址");
        JsonObject row = Json.obj("salesorder_id", Json.lng(sale, "id", 0), "doc_number", Json.str(sale, "number", ""),
                "customer_id", Json.lng(sale, "customer_id", 0), "address_id", address, "status", "1", "auto", "0",
                "transportway_id", null, "transportway_number", "", "transport_fee", null, "transport_fee_payer", "0",
                "transport_fee_pay_way", "0", "transport_fee_status", "0", "transport_pay_fee", "0.00",
                "quantity_one", total, "lines", lines, "log", new JsonArray(), "user_id", ctx.userId, "shop_id", ctx.shopId);
        JsonObject d = docs.insertDoc("deliverydocs", row, null);
        log(d, "创建发货单", ctx);
        modify(d, b);
        docs.refreshDelivery(sale);
        store.touch(sale);
        return d;
    }

    /** Sets what the body gives of the logistics company, waybill number and carriage (the app sends them as text). */
    private void modify(JsonObject d, JsonObject b) {
        if (b.has("transportway_id")) {
            String way = Json.str(b, "transportway_id", "").trim();
            if (way.isEmpty() || way.equals("0")) {
                d.add("transportway_id", JsonNull.INSTANCE);
            } else {
                JsonObject t = store.require("transportways", Json.lng(b, "transportway_id", 0), "物流公司");
                d.addProperty("transportway_id", String.valueOf(Json.lng(t, "id", 0)));
            }
        }
        if (b.has("transportway_number")) d.addProperty("transportway_number", Json.str(b, "transportway_number", "").trim());
        if (b.has("transport_fee")) {
            String fee = Json.str(b, "transport_fee", "").trim();
            if (fee.isEmpty()) {
                d.add("transport_fee", JsonNull.INSTANCE);
            } else {
                BigDecimal v;
                try {
                    v = new BigDecimal(fee);
                } catch (NumberFormatException e) {
                    throw new HttpError(422, "运费格式不正确");
                }
                if (v.signum() < 0) throw new HttpError(422, "运费不能为负数");
                d.addProperty("transport_fee", Json.money(v).toPlainString());
            }
        }
        for (String k : new String[]{"transport_fee_payer", "transport_fee_pay_way"}) {
            if (Json.has(b, k)) d.addProperty(k, Json.str(b, k, "0"));
        }
        feeStatus(d);
        store.touch(d);
    }

    private void feeStatus(JsonObject d) {
        BigDecimal fee = Json.dec(d, "transport_fee"), paid = Json.dec(d, "transport_pay_fee");
        boolean onAccount = "1".equals(Json.str(d, "transport_fee_payer", "")) && "2".equals(Json.str(d, "transport_fee_pay_way", ""));
        String status = fee.signum() <= 0 || onAccount ? "0" : paid.compareTo(fee) >= 0 ? "3" : paid.signum() > 0 ? "2" : "1";
        d.addProperty("transport_fee_status", status);
    }

    /** Carriage payments: the customer pays it in, or the shop pays it out when it bears the carriage. */
    private JsonObject pay(JsonObject d, JsonObject b, Docs.Ctx ctx) {
        List<JsonObject> payments = Json.objects(b, "payments");
        if (payments.isEmpty()) throw new HttpError(422, "请输入支付金额");
        BigDecimal fee = Json.dec(d, "transport_fee");
        if (!Json.has(d, "transport_fee") || fee.signum() <= 0) throw new HttpError(422, "请先录入运费");
        BigDecimal paid = Json.dec(d, "transport_pay_fee");
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject p : payments) sum = sum.add(Json.dec(p, "value"));
        if (paid.add(sum).compareTo(fee) > 0) throw new HttpError(422, "支付金额超过运费");
        boolean shop = "1".equals(Json.str(d, "transport_fee_payer", ""));
        for (JsonObject p : payments) {
            docs.pay("deliverydoc", d, shop ? "shop" : "customer", shop ? ctx.shopId : Json.lng(d, "customer_id", 0), p, ctx, null);
        }
        d.addProperty("transport_pay_fee", Json.money(paid.add(sum)).toPlainString());
        feeStatus(d);
        log(d, shop ? "支付运费" : "收取运费", ctx);
        store.touch(d);
        return d;
    }

    private void log(JsonObject d, String action, Docs.Ctx ctx) {
        if (!d.has("log") || !d.get("log").isJsonArray()) d.add("log", new JsonArray());
        d.getAsJsonArray("log").add(Json.obj("name", action, "user_id", ctx.userId, "created_at", store.stamp()));
    }

    /** The document with the includes the app asks for: owner, user, address, transportway, deliverydocdetails, docactionables. */
    JsonObject view(JsonObject d) {
        JsonObject o = Views.plain(d);
        o.remove("log");
        JsonObject customer = store.table("customers").get(Json.lng(d, "customer_id", 0));
        o.add("owner", customer == null ? JsonNull.INSTANCE : Json.data(Json.obj("id", Json.lng(customer, "id", 0), "name", Json.str(customer, "name", ""))));
        o.add("user", views.include("users", Json.lng(d, "user_id", 0)));
        JsonObject address = Json.has(d, "address_id") ? store.table("addresses").get(Json.lng(d, "address_id", 0)) : null;
        o.add("address", address == null ? JsonNull.INSTANCE : Json.data(Views.plain(address)));
        JsonObject way = Json.has(d, "transportway_id") ? store.table("transportways").get(Json.lng(d, "transportway_id", 0)) : null;
        o.add("transportway", way == null ? JsonNull.INSTANCE : Json.data(Views.plain(way)));
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject l : Json.objects(d, "lines")) {
            JsonObject lj = Json.copy(l);
            lj.add("sku", Json.data(views.sku(Json.lng(l, "sku_id", 0), false)));
            lj.add("unit", views.include("units", Json.lng(l, "unit_id", 1)));
            lj.add("warehouse", views.include("warehouses", Json.lng(l, "warehouse_id", 0)));
            lines.add(lj);
        }
        o.add("deliverydocdetails", Json.dataList(lines));
        List<JsonObject> actions = new ArrayList<>();
        for (JsonElement e : d.has("log") && d.get("log").isJsonArray() ? d.getAsJsonArray("log") : new JsonArray()) {
            JsonObject a = e.getAsJsonObject();
            JsonObject user = store.table("users").get(Json.lng(a, "user_id", 0));
            actions.add(Json.obj("created_at", Json.str(a, "created_at", ""), "docaction", Json.data(Json.obj("name", Json.str(a, "name", ""))),
                    "user", Json.data(user == null ? JsonNull.INSTANCE : Json.obj("id", Json.lng(user, "id", 0), "name", Json.str(user, "name", "")))));
        }
        o.add("docactionables", Json.dataList(actions));
        o.add("payments", Json.dataList(views.paymentsOf("deliverydoc", Json.lng(d, "id", 0))));
        return o;
    }
}
