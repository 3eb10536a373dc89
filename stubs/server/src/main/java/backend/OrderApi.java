// Stand-in for the shop's backend (stubs/server): create, read, edit and delete of the documents, and
// their actions (stock-take confirm, transfer delivery and receipt, statement payments, voiding flows).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import static backend.StandInServer.Auth.COMPANY;

final class OrderApi {
    private final StandInServer server;
    private final Store store;
    private final Views views;
    private final Docs docs;

    OrderApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
        this.views = new Views(store);
        this.docs = new Docs(store);
    }

    private static JsonObject done(String message, JsonObject data) {
        return Json.obj("code", 0, "message", message, "id", Json.lng(data, "id", 0), "data", data);
    }

    void register() {
        // sale
        server.route("POST", "salesorders", COMPANY, r -> done("开单成功", views.saleOrder(docs.createSale(r.params, server.ctx(r), null))));
        server.route("GET", "salesorders/{id}", COMPANY, r -> Json.data(views.saleOrder(store.require("salesorders", r.pathLong("id"), "销售单"))));
        server.route("PUT", "salesorders/{id}", COMPANY, r -> {
            JsonObject o = store.require("salesorders", r.pathLong("id"), "销售单");
            docs.updateTrade("salesorders", o, r.params, server.ctx(r));
            return done("修改成功", views.saleOrder(o));
        });
        server.route("DELETE", "salesorders/{id}", COMPANY, r -> {
            docs.deleteTrade("salesorders", store.require("salesorders", r.pathLong("id"), "销售单"));
            return StandInServer.ok();
        });
        server.route("DELETE", "salesorders/batch", COMPANY, r -> batchDelete(r, "salesorders", "salesorder_ids"));
        server.route("PUT", "salesorders/batch", COMPANY, r -> batchUpdate(r, "salesorders", "salesorder_ids"));
        server.route("GET", "salesorders/{id}/items", COMPANY, r -> lines(r, store.require("salesorders", r.pathLong("id"), "销售单"), views::saleOrder, "salesorderskus"));
        server.route("PUT", "salesorders/{id}/picked", COMPANY, r -> pick(r, 2));

        // purchase
        server.route("POST", "purchaseorders", COMPANY, r -> done("开单成功", views.purchaseOrder(docs.createPurchase(r.params, server.ctx(r), null))));
        server.route("GET", "purchaseorders/{id}", COMPANY, r -> Json.data(views.purchaseOrder(store.require("purchaseorders", r.pathLong("id"), "进货单"))));
        server.route("PUT", "purchaseorders/{id}", COMPANY, r -> {
            JsonObject o = store.require("purchaseorders", r.pathLong("id"), "进货单");
            docs.updateTrade("purchaseorders", o, r.params, server.ctx(r));
            return done("修改成功", views.purchaseOrder(o));
        });
        server.route("DELETE", "purchaseorders/{id}", COMPANY, r -> {
            docs.deleteTrade("purchaseorders", store.require("purchaseorders", r.pathLong("id"), "进货单"));
            return StandInServer.ok();
        });
        server.route("DELETE", "purchaseorders/batch", COMPANY, r -> batchDelete(r, "purchaseorders", "purchaseorder_ids"));
        server.route("POST", "purchaseorders/{id}/receive", COMPANY, r -> {
            JsonObject o = store.require("purchaseorders", r.pathLong("id"), "进货单");
            o.addProperty("receive_status", 2);
            store.touch(o);
            return done("已入库", views.purchaseOrder(o));
        });
        server.route("GET", "purchaseorders/{id}/items", COMPANY, r -> lines(r, store.require("purchaseorders", r.pathLong("id"), "进货单"), views::purchaseOrder, "purchaseorderskus"));

        // stock-take
        server.route("POST", "inventorydocs", COMPANY, r -> {
            JsonObject doc = docs.createInventory(r.params, server.ctx(r), null);
            releaseWarehouse(Json.lng(doc, "warehouse_id", 0));
            return done("盘点单已保存", views.inventoryDoc(doc));
        });
        server.route("POST", "inventorydocs/preview", COMPANY, r -> Json.data(preview(r.params, server.ctx(r))));
        server.route("POST", "inventorydocs/stash", COMPANY, r -> {
            JsonObject stash = store.insert("inventorystashes", Json.obj("user_id", r.session.userId, "body", Json.copy(r.params)));
            return Json.obj("code", 0, "message", "已暂存", "data", Views.plain(stash));
        });
        server.route("GET", "inventorydocs/{id}", COMPANY, r -> Json.data(views.inventoryDoc(store.require("inventorydocs", r.pathLong("id"), "盘点单"))));
        server.route("PUT", "inventorydocs/{id}", COMPANY, r -> {
            JsonObject old = store.require("inventorydocs", r.pathLong("id"), "盘点单");
            if (Json.integer(old, "status", 1) != 1) throw new HttpError(422, "已审核的盘点单不能修改");
            JsonObject body = Json.copy(r.params);
            if (!body.has("warehouse_id")) body.add("warehouse_id", old.get("warehouse_id"));
            JsonObject fresh = docs.createInventory(body, server.ctx(r), null);
            for (String k : new String[]{"lines", "profit_quantity", "loss_quantity", "profit_amount", "loss_amount", "remark", "doctag_ids", "reset", "scope"}) old.add(k, fresh.get(k));
            store.table("inventorydocs").remove(Json.lng(fresh, "id", 0));
            store.touch(old);
            return done("修改成功", views.inventoryDoc(old));
        });
        server.route("PUT", "inventorydocs/{id}/confirm", COMPANY, r -> {
            JsonObject doc = store.require("inventorydocs", r.pathLong("id"), "盘点单");
            docs.confirmInventory(doc, server.ctx(r));
            return done("审核成功", views.inventoryDoc(doc));
        });
        server.route("PUT", "inventorydocs/{id}/disable", COMPANY, r -> {
            JsonObject doc = store.require("inventorydocs", r.pathLong("id"), "盘点单");
            if (Json.integer(doc, "status", 1) == 2) throw new HttpError(422, "已审核的盘点单不能作废");
            doc.addProperty("disable", 1);
            doc.addProperty("status", 3);
            store.touch(doc);
            return StandInServer.ok();
        });
        server.route("DELETE", "inventorydocs/{id}", COMPANY, r -> {
            JsonObject doc = store.require("inventorydocs", r.pathLong("id"), "盘点单");
            if (Json.integer(doc, "status", 1) == 2) throw new HttpError(422, "已审核的盘点单不能删除");
            store.delete(doc);
            return StandInServer.ok();
        });
        server.route("GET", "inventorydocs/{id}/items", COMPANY, r -> {
            JsonObject doc = store.require("inventorydocs", r.pathLong("id"), "盘点单");
            return morePage(views.inventoryLines(doc), r);
        });
        server.route("PUT", "warehouses/{id}/start/inventory", COMPANY, r -> warehouseInventory(r, 1));
        server.route("PUT", "warehouses/{id}/cancel/inventory", COMPANY, r -> warehouseInventory(r, 0));

        // transfer
        server.route("POST", "transferdocs", COMPANY, r -> done("开单成功", views.transferDoc(docs.createTransfer(r.params, server.ctx(r), null))));
        server.route("GET", "transferdocs/{id}", COMPANY, r -> Json.data(views.transferDoc(store.require("transferdocs", r.pathLong("id"), "调拨单"))));
        server.route("PUT", "transferdocs/{id}", COMPANY, r -> {
            JsonObject old = store.require("transferdocs", r.pathLong("id"), "调拨单");
            if (Json.integer(old, "status", 1) != 1) throw new HttpError(422, "已发货的调拨单不能修改");
            JsonObject body = Json.copy(r.params);
            for (String k : new String[]{"from_warehouse_id", "to_warehouse_id"}) if (!body.has(k)) body.add(k, old.get(k));
            JsonObject fresh = docs.createTransfer(body, server.ctx(r), null);
            for (String k : new String[]{"from_warehouse_id", "to_warehouse_id", "lines", "total_quantity", "total_count", "remark"}) old.add(k, fresh.get(k));
            store.table("transferdocs").remove(Json.lng(fresh, "id", 0));
            store.touch(old);
            return done("修改成功", views.transferDoc(old));
        });
        server.route("DELETE", "transferdocs/{id}", COMPANY, r -> {
            JsonObject doc = store.require("transferdocs", r.pathLong("id"), "调拨单");
            if (Json.integer(doc, "status", 1) != 1) throw new HttpError(422, "已发货的调拨单不能删除");
            store.delete(doc);
            return StandInServer.ok();
        });
        server.route("PUT", "transferdocs/{id}/delivery", COMPANY, r -> {
            JsonObject doc = store.require("transferdocs", r.pathLong("id"), "调拨单");
            docs.delivery(doc, server.ctx(r));
            return done("已发货", views.transferDoc(doc));
        });
        server.route("PUT", "transferdocs/receive", COMPANY, r -> {
            String number = Json.str(r.params, "number", "");
            JsonObject doc = store.first("transferdocs", d -> Json.str(d, "number", "").equals(number) || String.valueOf(Json.lng(d, "id", 0)).equals(number));
            if (doc == null) throw new HttpError(404, "调拨单不存在");
            docs.receive(doc, server.ctx(r));
            return done("已收货", views.transferDoc(doc));
        });
        server.route("GET", "transferdocs/{id}/items", COMPANY, r -> lines(r, store.require("transferdocs", r.pathLong("id"), "调拨单"), views::transferDoc, "transferdocskus"));

        // statements and money
        server.route("POST", "statements", COMPANY, r -> done("结算单已生成", views.statement(docs.createStatement(r.params, server.ctx(r)))));
        server.route("GET", "statements/{id}", COMPANY, r -> Json.data(views.statement(store.require("statements", r.pathLong("id"), "结算单"))));
        server.route("PUT", "statements/{id}", COMPANY, r -> {
            JsonObject st = store.require("statements", r.pathLong("id"), "结算单");
            if (Json.dec(st, "pay_fee").signum() != 0) throw new HttpError(422, "已收款的结算单不能修改");
            JsonObject fresh = docs.createStatement(r.params, server.ctx(r));
            for (String k : new String[]{"docs", "total_fee", "remark"}) st.add(k, fresh.get(k));
            store.table("statements").remove(Json.lng(fresh, "id", 0));
            store.touch(st);
            return done("修改成功", views.statement(st));
        });
        server.route("DELETE", "statements/{id}", COMPANY, r -> {
            JsonObject st = store.require("statements", r.pathLong("id"), "结算单");
            if (Json.dec(st, "pay_fee").signum() != 0) throw new HttpError(422, "已收款的结算单不能删除");
            store.delete(st);
            return StandInServer.ok();
        });
        server.route("DELETE", "statements/batch", COMPANY, r -> batchDelete(r, "statements", "statement_ids"));
        server.route("POST", "statements/{id}/payments", COMPANY, r -> {
            JsonObject st = store.require("statements", r.pathLong("id"), "结算单");
            return statementPayments(r, st, r.params);
        });
        server.route("POST", "statements/batch/payments", COMPANY, r -> {
            List<JsonObject> paid = new ArrayList<>();
            for (JsonObject item : Json.objects(r.params, "statements")) {
                JsonObject st = store.require("statements", Json.lng(item, "id", Json.lng(item, "statement_id", 0)), "结算单");
                statementPayments(r, st, item);
                paid.add(views.statement(st));
            }
            if (paid.isEmpty()) {
                for (long id : Json.longs(r.params, "statement_ids")) {
                    JsonObject st = store.require("statements", id, "结算单");
                    statementPayments(r, st, r.params);
                    paid.add(views.statement(st));
                }
            }
            return Json.obj("code", 0, "message", "收款成功", "data", Json.arr(paid));
        });
        server.route("GET", "payments/{id}", COMPANY, r -> Json.data(views.payment(store.require("payments", r.pathLong("id"), "流水"))));
        server.route("PUT", "payments/{id}/disable", COMPANY, r -> {
            docs.disablePayment(store.require("payments", r.pathLong("id"), "流水"));
            return StandInServer.ok();
        });
        server.route("PUT", "payments/disable/batch", COMPANY, r -> {
            List<Long> ids = Json.longs(r.params, "payment_ids");
            if (ids.isEmpty()) ids = Json.longs(r.params, "ids");
            for (long id : ids) docs.disablePayment(store.require("payments", id, "流水"));
            return Json.obj("code", 0, "message", "ok", "data", true);
        });
        server.route("POST", "expendituredocs", COMPANY, r -> done("支出已记录", Views.plain(docs.createExpenditure(r.params, server.ctx(r)))));
    }

    /** Payments on a statement; "offset" (冲账) comes as no payments and settles from the owner's balance. */
    private JsonElement statementPayments(Req r, JsonObject st, JsonObject body) {
        List<JsonObject> payments = Json.objects(body, "payments");
        if (payments.isEmpty()) {
            BigDecimal owing = Json.dec(st, "total_fee").subtract(Json.dec(st, "pay_fee"));
            JsonObject owner = store.get(Json.integer(st, "type", 1) == 1 ? "customers" : "suppliers", Json.lng(st, "owner_id", 0));
            BigDecimal balance = owner == null ? BigDecimal.ZERO : Json.dec(owner, "balance");
            BigDecimal use = owing.min(balance);
            if (use.signum() <= 0) throw new HttpError(422, "余额不足，无法冲账");
            owner.add("balance", Json.el(Json.money(balance.subtract(use))));
            JsonObject p = Json.obj("paymentmethod_id", 1, "value", use, "remark", "冲账");
            docs.payStatement(st, p, server.ctx(r));
        }
        for (JsonObject p : payments) docs.payStatement(st, p, server.ctx(r));
        return done("收款成功", views.statement(st));
    }

    private JsonElement batchDelete(Req r, String table, String idsKey) {
        List<Long> ids = Json.longs(r.params, idsKey);
        if (ids.isEmpty()) ids = Json.longs(r.params, "ids");
        for (long id : ids) {
            JsonObject row = store.require(table, id, "单据");
            if (table.equals("statements")) {
                if (Json.dec(row, "pay_fee").signum() != 0) throw new HttpError(422, "已收款的结算单不能删除");
                store.delete(row);
            } else {
                docs.deleteTrade(table, row);
            }
        }
        return Json.obj("code", 0, "message", "ok", "data", true);
    }

    private JsonElement batchUpdate(Req r, String table, String idsKey) {
        List<Long> ids = Json.longs(r.params, idsKey);
        if (ids.isEmpty()) ids = Json.longs(r.params, "ids");
        for (long id : ids) {
            JsonObject row = store.require(table, id, "单据");
            for (String k : new String[]{"seller_id", "remark", "delivery_way", "delivery_status"}) if (r.params.has(k)) row.add(k, r.params.get(k));
            if (r.params.has("doctag_ids")) row.add("doctag_ids", Json.el(Json.longs(r.params, "doctag_ids")));
            store.touch(row);
        }
        return Json.obj("code", 0, "message", "ok", "data", true);
    }

    /** GET .../{id}/items: the lines of a document, a page at a time, as the detail includes them. */
    private JsonElement lines(Req r, JsonObject doc, Function<JsonObject, JsonObject> detail, String key) {
        JsonObject full = detail.apply(doc);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : full.getAsJsonObject(key).getAsJsonArray("data")) rows.add(e.getAsJsonObject());
        return morePage(rows, r);
    }

    /** A page of an order's lines: every lookMoreProduct (sale, purchase, transfer, inventory) reads them as data.data. */
    private static JsonObject morePage(List<JsonObject> rows, Req r) {
        JsonObject page = Lists.page(rows, r, new JsonObject());
        page.add("data", Json.obj("data", page.get("data")));
        return page;
    }

    private JsonElement pick(Req r, int status) {
        JsonObject o = store.require("salesorders", r.pathLong("id"), "销售单");
        o.addProperty("pick_status", status);
        store.touch(o);
        return StandInServer.ok();
    }

    /** inventorydocs/preview: the profit and loss a stock-take would give, without booking it. */
    private JsonObject preview(JsonObject body, Docs.Ctx ctx) {
        JsonObject doc = docs.createInventory(body, ctx, null);
        store.table("inventorydocs").remove(Json.lng(doc, "id", 0));
        JsonObject o = views.inventoryDoc(doc);
        o.remove("id");
        o.remove("number");
        return o;
    }

    private JsonElement warehouseInventory(Req r, int on) {
        JsonObject wh = store.require("warehouses", r.pathLong("id"), "仓库");
        if (on == 1 && Json.integer(wh, "inventory", 0) == 1) throw new HttpError(422, Json.str(wh, "name", "") + " 正在盘点中");
        wh.addProperty("inventory", on);
        store.touch(wh);
        return Json.obj("code", 0, "message", "ok", "data", Views.plain(wh));
    }

    private void releaseWarehouse(long id) {
        JsonObject wh = store.get("warehouses", id);
        if (wh != null && Json.integer(wh, "inventory", 0) == 1) {
            wh.addProperty("inventory", 0);
            store.touch(wh);
        }
    }
}
