// Stand-in for the shop's backend (stubs/server): products, customers, suppliers, addresses and
// warehouses: create, edit, delete, detail, and the customer's recharge and points.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static backend.StandInServer.Auth.COMPANY;

final class MasterApi {
    private final StandInServer server;
    private final Store store;
    private final Views views;
    private final Docs docs;

    MasterApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
        this.views = new Views(store);
        this.docs = new Docs(store);
    }

    void register() {
        // products
        server.route("POST", "items", COMPANY, r -> {
            JsonObject item = saveItem(null, r.params);
            return Json.obj("code", 0, "message", "ok", "id", Json.lng(item, "id", 0), "data", views.itemBasic(item));
        });
        server.route("PUT", "items/{id}", COMPANY, r -> {
            JsonObject item = saveItem(store.require("items", r.pathLong("id"), "商品"), r.params);
            return Json.obj("code", 0, "message", "ok", "id", Json.lng(item, "id", 0), "data", views.itemBasic(item));
        });
        server.route("GET", "items/{id}", COMPANY, r -> Json.data(views.itemDetail(store.require("items", r.pathLong("id"), "商品"))));
        server.route("GET", "items/{id}/return", COMPANY, r -> Json.data(views.itemDetail(store.require("items", r.pathLong("id"), "商品"))));
        server.route("DELETE", "items/{id}", COMPANY, r -> {
            deleteItem(store.require("items", r.pathLong("id"), "商品"));
            return StandInServer.ok();
        });
        server.route("PUT", "items/{id}/disable", COMPANY, r -> flag("items", r, "disable"));
        server.route("PUT", "items/{id}/states", COMPANY, r -> flag("items", r, "not_sale"));
        server.route("POST", "items/{id}/stockwarn", COMPANY, r -> stockWarn(store.require("items", r.pathLong("id"), "商品"), r.params));
        server.route("POST", "items/batch/stockwarn", COMPANY, r -> {
            List<Long> ids = Json.longs(r.params, "item_ids");
            if (ids.isEmpty()) ids = Json.longs(r.params, "ids");
            for (long id : ids) stockWarn(store.require("items", id, "商品"), r.params);
            return StandInServer.ok();
        });
        server.route("PUT", "items/batch", COMPANY, r -> batch("items", r.params, "item_ids"));
        server.route("POST", "skuattributes", COMPANY, this::createSkuAttribute);
        server.route("GET", "warehouses", COMPANY, r -> Json.dataList(Views.copies(store.live("warehouses"))));

        // customers
        server.route("POST", "customers", COMPANY, r -> {
            JsonObject c = saveClient("customers", null, r.params);
            return Json.obj("code", 0, "message", "ok", "id", Json.lng(c, "id", 0), "data", views.customer(c));
        });
        server.route("PUT", "customers/{id}", COMPANY, r -> {
            JsonObject c = saveClient("customers", store.require("customers", r.pathLong("id"), "客户"), r.params);
            return Json.obj("code", 0, "message", "ok", "id", Json.lng(c, "id", 0), "data", views.customer(c));
        });
        server.route("GET", "customers/{id}", COMPANY, r -> Json.data(views.customer(store.require("customers", r.pathLong("id"), "客户"))));
        server.route("PUT", "customers/{id}/disable", COMPANY, r -> flag("customers", r, "disable"));
        server.route("PUT", "customers/{id}/freeze", COMPANY, r -> flag("customers", r, "freeze"));
        server.route("DELETE", "customers/batch", COMPANY, r -> deleteClients("customers", r.params));
        server.route("PUT", "customers/batch", COMPANY, r -> batch("customers", r.params, "customer_ids"));
        server.route("GET", "customers/{id}/finance", COMPANY, r -> Json.data(finance("customers", store.require("customers", r.pathLong("id"), "客户"))));
        server.route("POST", "customers/{id}/recharge", COMPANY, r -> {
            JsonObject c = store.require("customers", r.pathLong("id"), "客户");
            JsonObject p = docs.recharge(c, r.params, server.ctx(r));
            return Json.obj("code", 0, "message", "充值成功", "data", views.payment(p));
        });
        server.route("GET", "customers/{id}/points", COMPANY, this::points);
        server.route("POST", "customers/{id}/points", COMPANY, this::adjustPoints);

        // suppliers
        server.route("POST", "suppliers", COMPANY, r -> {
            JsonObject s = saveClient("suppliers", null, r.params);
            return Json.obj("code", 0, "message", "ok", "id", Json.lng(s, "id", 0), "data", views.supplier(s));
        });
        server.route("PUT", "suppliers/{id}", COMPANY, r -> {
            JsonObject s = saveClient("suppliers", store.require("suppliers", r.pathLong("id"), "供应商"), r.params);
            return Json.obj("code", 0, "message", "ok", "id", Json.lng(s, "id", 0), "data", views.supplier(s));
        });
        server.route("GET", "suppliers/{id}", COMPANY, r -> Json.data(views.supplier(store.require("suppliers", r.pathLong("id"), "供应商"))));
        server.route("DELETE", "suppliers/{id}", COMPANY, r -> {
            JsonObject b = new JsonObject();
            JsonArray ids = new JsonArray();
            ids.add(r.pathLong("id"));
            b.add("customer_ids", ids);
            return deleteClients("suppliers", b);
        });
        server.route("PUT", "suppliers/{id}/disable", COMPANY, r -> flag("suppliers", r, "disable"));
        server.route("PUT", "suppliers/{id}/freeze", COMPANY, r -> flag("suppliers", r, "freeze"));
        server.route("DELETE", "suppliers/batch", COMPANY, r -> deleteClients("suppliers", r.params));
        server.route("PUT", "suppliers/batch", COMPANY, r -> batch("suppliers", r.params, "supplier_ids"));
        server.route("GET", "suppliers/{id}/finance", COMPANY, r -> Json.data(finance("suppliers", store.require("suppliers", r.pathLong("id"), "供应商"))));

        // addresses
        server.route("POST", "addresses/list", COMPANY, r -> {
            String type = Json.str(r.params, "addressable_type", "customer");
            long owner = Json.lng(r.params, "addressable_id", Json.lng(r.params, "customer_id", 0));
            return Json.dataList(views.addresses(type, owner));
        });
        server.route("POST", "addresses", COMPANY, r -> Json.obj("code", 0, "message", "ok", "data", Views.plain(saveAddress(null, r.params))));
        server.route("GET", "addresses/{id}", COMPANY, r -> Json.data(Views.plain(store.require("addresses", r.pathLong("id"), "地址"))));
        server.route("PUT", "addresses/{id}", COMPANY, r -> Json.obj("code", 0, "message", "ok",
                "data", Views.plain(saveAddress(store.require("addresses", r.pathLong("id"), "地址"), r.params))));
    }

    // ---------------------------------------------------------------- products

    /** Create (row null) or edit a product from the app's item body, with its SKUs, stocks, barcodes and prices. */
    private JsonObject saveItem(JsonObject item, JsonObject b) {
        String name = Json.str(b, "name", "").trim();
        String ref = Json.str(b, "item_ref", "").trim();
        if (name.isEmpty() && ref.isEmpty()) throw new HttpError(422, "请输入商品名称或货号");
        final long selfId = item == null ? -1 : Json.lng(item, "id", 0);
        if (!ref.isEmpty() && store.first("items", i -> Json.str(i, "item_ref", "").equals(ref) && Json.lng(i, "id", 0) != selfId) != null) {
            throw new HttpError(422, "货号已存在");
        }
        List<Long> units = new ArrayList<>();
        for (JsonObject u : Json.objects(b, "units")) units.add(Json.lng(u, "id", 1));
        if (units.isEmpty()) units.add(1L);
        JsonArray images = new JsonArray();
        if (b.has("itemimages") && b.get("itemimages").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("itemimages")) images.add(e.getAsString().substring(e.getAsString().lastIndexOf('/') + 1));
        }
        JsonObject fields = Json.obj("item_ref", ref, "name", name.isEmpty() ? ref : name, "barcode", Json.str(b, "barcode", ""),
                "desc", Json.str(b, "desc", ""), "specification_id", Json.lng(b, "specification_id", 1),
                "quantityrangegroup_id", Json.lngOrNull(b, "quantityrangegroup_id"),
                "dimension", Json.el(Json.longs(b, "dimension")), "itemimage_names", images, "unit_ids", Json.el(units),
                "itemgroup_ids", Json.el(Json.longs(b, "itemgroup_ids")),
                "purchase_price", Json.dec(b, "purchase_price"), "standard_price", Json.dec(b, "standard_price"),
                "min_sales_price", Json.dec(b, "min_sales_price"), "return_warning_date", Json.str(b, "return_warning_date", ""),
                "attr1_barcode_status", Json.integer(b, "attr1_barcode_status", 1), "attr2_barcode_status", Json.integer(b, "attr2_barcode_status", 1));
        JsonObject extensions = new JsonObject();
        for (JsonObject e : Json.objects(b, "extensions")) extensions.addProperty(String.valueOf(Json.lng(e, "extension_id", 0)), Json.str(e, "value", ""));
        fields.add("extensions", extensions);
        if (item == null) {
            fields.addProperty("not_sale", 0);
            fields.addProperty("disable", 0);
            item = store.insert("items", fields);
        } else {
            for (java.util.Map.Entry<String, JsonElement> e : fields.entrySet()) item.add(e.getKey(), e.getValue());
            store.touch(item);
        }
        long itemId = Json.lng(item, "id", 0);
        // SKUs: match by id or by attributes; new ones get a stock row per warehouse
        int colors = 0;
        java.util.Set<Long> seenColors = new java.util.HashSet<>();
        for (JsonObject s : Json.objects(b, "skus")) {
            List<Long> attrs = new ArrayList<>();
            for (JsonObject a : Json.objects(s, "attributes")) {
                long attrId = Json.lng(a, "attribute_id", 0);
                store.require("skuattributes", attrId, "SKU属性");
                attrs.add(attrId);
            }
            JsonObject sku = Json.has(s, "id") ? store.get("skus", Json.lng(s, "id", 0)) : null;
            if (sku == null) {
                for (JsonObject x : store.where("skus", x -> Json.lng(x, "item_id", 0) == itemId)) {
                    if (Json.longs(x, "skuattribute_ids").equals(attrs)) sku = x;
                }
            }
            if (Json.flag(s, "delete")) {
                if (sku != null) {
                    final long skuId = Json.lng(sku, "id", 0);
                    for (JsonObject st : store.where("skustocks", st -> Json.lng(st, "sku_id", 0) == skuId)) store.delete(st);
                    store.delete(sku);
                }
                continue;
            }
            JsonArray skuImages = new JsonArray();
            if (s.has("images") && s.get("images").isJsonArray()) for (JsonElement e : s.getAsJsonArray("images")) skuImages.add(e.getAsString());
            String barcode = Json.str(s, "barcode", "");
            if (sku == null) {
                int n = store.where("skus", x -> Json.lng(x, "item_id", 0) == itemId).size() + 1;
                if (barcode.isEmpty()) barcode = String.format("%s%04d", Json.str(item, "barcode", "SKU" + itemId), n);
                sku = store.insert("skus", Json.obj("item_id", itemId, "barcode", barcode, "sku_code", Json.str(item, "item_ref", "") + "-" + n,
                        "sort", n, "skuattribute_ids", Json.el(attrs), "skuimages", skuImages));
                for (JsonObject wh : store.live("warehouses")) docs.stockOf(Json.lng(sku, "id", 0), Json.lng(wh, "id", 0));
            } else {
                if (!barcode.isEmpty()) sku.addProperty("barcode", barcode);
                sku.add("skuattribute_ids", Json.el(attrs));
                sku.add("skuimages", skuImages);
                store.touch(sku);
            }
            if (!attrs.isEmpty() && seenColors.add(attrs.get(0))) colors++;
        }
        if (store.where("skus", x -> Json.lng(x, "item_id", 0) == itemId).isEmpty()) {
            JsonObject sku = store.insert("skus", Json.obj("item_id", itemId, "barcode", Json.str(item, "barcode", ""),
                    "sku_code", Json.str(item, "item_ref", ""), "sort", 1, "skuattribute_ids", new JsonArray(), "skuimages", new JsonArray()));
            for (JsonObject wh : store.live("warehouses")) docs.stockOf(Json.lng(sku, "id", 0), Json.lng(wh, "id", 0));
        }
        item.addProperty("color_total", colors);
        // barcodes and prices are replaced by what the body lists
        if (b.has("barcodes")) {
            for (JsonObject x : store.where("barcodes", x -> Json.lng(x, "item_id", 0) == itemId)) store.delete(x);
            for (JsonObject bc : Json.objects(b, "barcodes")) {
                store.insert("barcodes", Json.obj("item_id", itemId, "barcode", Json.str(bc, "barcode", ""),
                        "skuattributetype1_id", Json.lngOrNull(bc, "skuattributetype1_id"), "skuattributetype2_id", Json.lngOrNull(bc, "skuattributetype2_id")));
            }
        }
        if (b.has("prices")) {
            for (JsonObject x : store.where("itemprices", x -> Json.lng(x, "item_id", 0) == itemId)) store.delete(x);
            for (JsonObject p : Json.objects(b, "prices")) {
                store.insert("itemprices", Json.obj("item_id", itemId, "shop_id", Json.lngOrNull(p, "shop_id"), "unit_id", Json.lngOrNull(p, "unit_id"),
                        "quantityrange_id", Json.lngOrNull(p, "quantityrange_id"), "pricelevel_id", Json.lngOrNull(p, "pricelevel_id"),
                        "skuattributetype1_id", Json.lngOrNull(p, "skuattributetype1_id"), "price", Json.dec(p, "price")));
            }
        }
        return item;
    }

    private JsonElement createSkuAttribute(Req r) {
        String name = Json.str(r.params, "name", "").trim();
        long type = Json.lng(r.params, "skuattributetype_id", Json.lng(r.params, "attributetype_id", 1));
        if (name.isEmpty()) throw new HttpError(422, "请输入名称");
        store.require("skuattributetypes", type, "属性类型");
        JsonObject existing = store.first("skuattributes", a -> Json.lng(a, "skuattributetype_id", 0) == type && Json.str(a, "name", "").equals(name));
        if (existing != null) throw new HttpError(422, name + " 已存在");
        int sort = store.where("skuattributes", a -> Json.lng(a, "skuattributetype_id", 0) == type).size() + 1;
        JsonObject a = store.insert("skuattributes", Json.obj("skuattributetype_id", type, "name", name, "sort", sort, "default", 0));
        return Json.obj("code", 0, "message", "ok", "data", Views.plain(a));
    }

    private JsonElement stockWarn(JsonObject item, JsonObject b) {
        long id = Json.lng(item, "id", 0);
        JsonObject w = store.first("stockwarnings", x -> Json.lng(x, "item_id", 0) == id);
        if (Json.has(b, "status") && Json.integer(b, "status", 1) == 0) {
            if (w != null) store.delete(w);
            store.touch(item);
            return StandInServer.ok();
        }
        JsonObject fields = Json.obj("item_id", id, "item_stock_quantity", Json.str(b, "item_stock_quantity", ""),
                "sku_stock_quantity", Json.str(b, "sku_stock_quantity", ""));
        if (w == null) {
            w = store.insert("stockwarnings", fields);
        } else {
            for (java.util.Map.Entry<String, JsonElement> e : fields.entrySet()) w.add(e.getKey(), e.getValue());
            store.touch(w);
        }
        store.touch(item);
        return Json.obj("code", 0, "message", "ok", "data", Views.plain(w));
    }

    // ---------------------------------------------------------------- customers and suppliers

    private JsonObject saveClient(String table, JsonObject row, JsonObject b) {
        boolean customer = table.equals("customers");
        String name = Json.str(b, "name", row == null ? "" : Json.str(row, "name", "")).trim();
        if (name.isEmpty()) throw new HttpError(422, customer ? "客户名称不能为空" : "供应商名称不能为空");
        final long selfId = row == null ? -1 : Json.lng(row, "id", 0);
        if (store.first(table, x -> Json.str(x, "name", "").equals(name) && Json.lng(x, "id", 0) != selfId) != null) {
            throw new HttpError(422, (customer ? "客户" : "供应商") + "名称已存在");
        }
        JsonObject fields = Json.obj("name", name);
        copy(b, fields, "phone", "wechat", "short_name", "tel", "fax", "email", "site", "zip", "remark2", "remark3", "country_id", "province_id", "city_id",
                "return_warning_status", "return_warning_type", "return_warning_day", "seller_id", "vip_id");
        if (Json.has(b, "remark")) fields.addProperty("remark1", Json.str(b, "remark", ""));
        if (Json.has(b, "remark1")) fields.addProperty("remark1", Json.str(b, "remark1", ""));
        if (b.has("attachments") && b.get("attachments").isJsonArray()) fields.add("attachments_url", b.get("attachments"));
        if (customer && b.has("customergroups")) fields.add("customergroup_ids", Json.el(Json.longs(b, "customergroups")));
        if (row == null) {
            JsonObject base = customer
                    ? Json.obj("phone", "", "default", 0, "disable", 0, "freeze", 0, "vip_id", 1, "balance", BigDecimal.ZERO, "debt", BigDecimal.ZERO,
                    "integral", 0, "allow_return", 1, "remark1", "", "customergroup_ids", new JsonArray(), "seller_id", null, "shop_id", 1)
                    : Json.obj("phone", "", "short_name", "", "tel", "", "fax", "", "email", "", "site", "", "zip", "", "remark1", "", "remark2", "", "remark3", "",
                    "country_id", null, "province_id", null, "city_id", null, "disable", 0, "freeze", 0, "debt", BigDecimal.ZERO, "balance", BigDecimal.ZERO,
                    "return_warning_status", 0, "return_warning_type", 0, "return_warning_day", 0);
            for (java.util.Map.Entry<String, JsonElement> e : fields.entrySet()) base.add(e.getKey(), e.getValue());
            if (customer) {
                base.add("balance", Json.el(Json.money(Json.dec(b, "opening_balance"))));
                base.add("opening_balance", base.get("balance"));
                base.addProperty("integral", Json.lng(b, "integral", 0));
            } else {
                base.add("debt", Json.el(Json.money(Json.dec(b, "opening_debt"))));
            }
            row = store.insert(table, base);
        } else {
            for (java.util.Map.Entry<String, JsonElement> e : fields.entrySet()) row.add(e.getKey(), e.getValue());
            store.touch(row);
        }
        List<JsonObject> addresses = Json.objects(b, "address");
        if (addresses.isEmpty()) addresses = Json.objects(b, "addresses");
        for (JsonObject a : addresses) {
            JsonObject ab = Json.copy(a);
            ab.addProperty("addressable_type", customer ? "customer" : "supplier");
            ab.addProperty("addressable_id", Json.lng(row, "id", 0));
            JsonObject existing = Json.has(a, "id") ? store.get("addresses", Json.lng(a, "id", 0)) : null;
            if (Json.flag(a, "delete") && existing != null) store.delete(existing);
            else saveAddress(existing, ab);
        }
        return row;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k));
    }

    private JsonElement deleteClients(String table, JsonObject b) {
        boolean customer = table.equals("customers");
        List<Long> ids = Json.longs(b, "customer_ids");
        if (ids.isEmpty()) ids = Json.longs(b, "supplier_ids");
        for (long id : ids) {
            JsonObject c = store.require(table, id, customer ? "客户" : "供应商");
            if (customer && Json.integer(c, "default", 0) == 1) throw new HttpError(422, "默认客户不能删除");
            String orders = customer ? "salesorders" : "purchaseorders";
            String key = customer ? "customer_id" : "supplier_id";
            if (store.first(orders, o -> Json.lng(o, key, 0) == id) != null) throw new HttpError(422, Json.str(c, "name", "") + " 已有单据，不能删除");
        }
        for (long id : ids) store.delete(store.get(table, id));
        return StandInServer.ok();
    }

    /** Sets a 0/1 column from the query (e.g. disable=1), as the app's PUT .../disable and .../freeze send it. */
    private JsonElement flag(String table, Req r, String column) {
        JsonObject row = store.require(table, r.pathLong("id"), "记录");
        String param = column.equals("not_sale") ? (Json.has(r.params, "not_sale") ? "not_sale" : "state") : column;
        row.addProperty(column, Json.flag(r.params, param) ? 1 : 0);
        store.touch(row);
        return StandInServer.ok();
    }

    /** Deletes a product with its SKUs, stocks, barcodes and prices; refused while a live sale order holds it. */
    private void deleteItem(JsonObject item) {
        long id = Json.lng(item, "id", 0);
        for (JsonObject o : store.live("salesorders")) {
            for (JsonObject l : Json.objects(o, "lines")) if (Json.lng(l, "item_id", 0) == id) throw new HttpError(422, "商品已有销售单，不能删除");
        }
        for (String t : new String[]{"skus", "skustocks", "barcodes", "itemprices"}) {
            for (JsonObject x : store.where(t, x -> Json.lng(x, "item_id", 0) == id)) store.delete(x);
        }
        store.delete(item);
    }

    /** PUT {table}/batch: sets the given values on each row, or deletes the rows (is_del 1; products as DELETE items/{id} does). */
    private JsonElement batch(String table, JsonObject b, String idsKey) {
        List<Long> ids = Json.longs(b, idsKey);
        if (ids.isEmpty()) ids = Json.longs(b, "ids");
        JsonObject values = b.has("data") && b.get("data").isJsonObject() ? b.getAsJsonObject("data") : b;
        for (long id : ids) {
            JsonObject row = store.require(table, id, "记录");
            if (Json.integer(b, "is_del", 0) == 1) {
                if (table.equals("items")) deleteItem(row);
                else store.delete(row);
                continue;
            }
            for (java.util.Map.Entry<String, JsonElement> e : values.entrySet()) {
                String k = e.getKey();
                if (k.equals(idsKey) || k.equals("ids") || k.equals("id")) continue;
                if (k.equals("customergroups") || k.equals("customergroup_ids")) row.add("customergroup_ids", Json.el(Json.longs(values, k)));
                else if (k.equals("itemgroups") || k.equals("itemgroup_ids")) row.add("itemgroup_ids", Json.el(Json.longs(values, k)));
                else if (row.has(k)) row.add(k, e.getValue());
            }
            store.touch(row);
        }
        return Json.obj("code", 0, "message", "ok", "data", true);
    }

    private JsonObject finance(String table, JsonObject owner) {
        boolean customer = table.equals("customers");
        long id = Json.lng(owner, "id", 0);
        BigDecimal due = BigDecimal.ZERO, paid = BigDecimal.ZERO;
        int count = 0;
        for (JsonObject o : store.where(customer ? "salesorders" : "purchaseorders", o -> Json.lng(o, customer ? "customer_id" : "supplier_id", 0) == id)) {
            due = due.add(Json.dec(o, "due_fee"));
            paid = paid.add(Json.dec(o, "pay_fee"));
            count++;
        }
        // what is still owed on live orders and on live statements (DebtDetailActivity shows both)
        BigDecimal orderUnpaid = BigDecimal.ZERO, statementUnpaid = BigDecimal.ZERO;
        for (JsonObject o : store.where(customer ? "salesorders" : "purchaseorders", o -> Json.lng(o, customer ? "customer_id" : "supplier_id", 0) == id
                && Json.integer(o, "disable", 0) == 0)) orderUnpaid = orderUnpaid.add(Json.dec(o, "due_fee").subtract(Json.dec(o, "pay_fee")));
        for (JsonObject st : store.where("statements", st -> Json.integer(st, "type", 1) == (customer ? 1 : 2) && Json.lng(st, "owner_id", 0) == id
                && Json.integer(st, "disable", 0) == 0)) statementUnpaid = statementUnpaid.add(Json.dec(st, "total_fee").subtract(Json.dec(st, "pay_fee")));
        return Json.obj("id", id, "name", Json.str(owner, "name", ""), "balance", Json.dec(owner, "balance"), "debt", Json.dec(owner, "debt"),
                "total_order_count", count, "total_due_fee", Json.money(due), "total_pay_fee", Json.money(paid),
                "total_remianing", Json.money(due.subtract(paid)), "integral", Json.lng(owner, "integral", 0),
                customer ? "salesorder_unpaid" : "purchase_unpaid", Json.money(orderUnpaid), "statement_unpaid", Json.money(statementUnpaid));
    }

    private JsonElement points(Req r) {
        JsonObject c = store.require("customers", r.pathLong("id"), "客户");
        long id = Json.lng(c, "id", 0);
        List<JsonObject> rows = store.where("points", p -> Json.lng(p, "customer_id", 0) == id);
        java.util.Collections.reverse(rows);
        return Lists.page(Views.copies(rows), r, Json.obj("total_integral", String.valueOf(Json.lng(c, "integral", 0))));
    }

    /** type 0 sets the points to value, 1 adds value, 2 takes value off. */
    private JsonElement adjustPoints(Req r) {
        JsonObject c = store.require("customers", r.pathLong("id"), "客户");
        long value = Json.lng(r.params, "value", 0);
        int type = Json.integer(r.params, "type", 1);
        long old = Json.lng(c, "integral", 0);
        long now = type == 0 ? value : type == 2 ? old - Math.abs(value) : old + Math.abs(value);
        if (now < 0) throw new HttpError(422, "积分不足");
        c.addProperty("integral", now);
        store.touch(c);
        long delta = now - old;
        JsonObject p = store.insert("points", Json.obj("customer_id", Json.lng(c, "id", 0), "value", (delta > 0 ? "+" : "") + delta,
                "operation", type, "document_id", 0, "order_number", "", "name", type == 0 ? "积分调整" : type == 1 ? "增加积分" : "减少积分",
                "balance", now, "user_id", r.session.userId));
        p.addProperty("number", String.valueOf(200000 + Json.lng(p, "id", 0)));
        return Json.obj("code", 0, "message", "ok", "data", Views.plain(p));
    }

    private JsonObject saveAddress(JsonObject row, JsonObject b) {
        JsonObject fields = new JsonObject();
        copy(b, fields, "addressable_id", "addressable_type", "name", "phone", "address", "country_id", "province_id", "city_id",
                "country_name", "province_name", "city_name");
        if (b.has("default")) fields.addProperty("default", Json.flag(b, "default") ? 1 : 0);
        if (b.has("_default")) fields.addProperty("default", Json.flag(b, "_default") ? 1 : 0);
        if (row == null) {
            JsonObject base = Json.obj("addressable_type", "customer", "name", "", "phone", "", "address", "", "default", 0,
                    "country_name", "", "province_name", "", "city_name", "");
            for (java.util.Map.Entry<String, JsonElement> e : fields.entrySet()) base.add(e.getKey(), e.getValue());
            if (Json.str(base, "address", "").isEmpty()) throw new HttpError(422, "请输入详细地址");
            row = store.insert("addresses", base);
        } else {
            for (java.util.Map.Entry<String, JsonElement> e : fields.entrySet()) row.add(e.getKey(), e.getValue());
            store.touch(row);
        }
        if (Json.integer(row, "default", 0) == 1) {
            final JsonObject saved = row;
            for (JsonObject other : store.where("addresses", a -> a != saved && Json.str(a, "addressable_type", "").equals(Json.str(saved, "addressable_type", ""))
                    && Json.lng(a, "addressable_id", 0) == Json.lng(saved, "addressable_id", 0) && Json.integer(a, "default", 0) == 1)) {
                other.addProperty("default", 0);
                store.touch(other);
            }
        }
        return row;
    }
}
