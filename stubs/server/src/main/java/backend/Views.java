// Stand-in for the shop's backend (stubs/server): the JSON the API returns for stored rows. Relations
// come in the include form {"data": ...}; flags are 0/1 numbers; times are "yyyy-MM-dd HH:mm:ss".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class Views {
    private final Store store;

    Views(Store store) {
        this.store = store;
    }

    /** A stored row without the fields that are only kept for the server itself. */
    static JsonObject plain(JsonObject row) {
        JsonObject o = Json.copy(row);
        o.remove("lines");
        return o;
    }

    JsonObject include(String table, long id) {
        JsonObject row = store.table(table).get(id);
        return Json.data(row == null ? JsonNull.INSTANCE : plain(row));
    }

    JsonObject shop(long id) {
        JsonObject s = store.table("shops").get(id);
        if (s == null) return null;
        JsonObject o = plain(s);
        List<JsonObject> whs = new ArrayList<>();
        for (long w : Json.longs(s, "warehouse_ids")) {
            JsonObject wh = store.get("warehouses", w);
            if (wh != null) whs.add(plain(wh));
        }
        o.add("warehouses", Json.dataList(whs));
        List<JsonObject> groups = new ArrayList<>();
        for (long g : Json.longs(s, "itemgroup_ids")) {
            JsonObject ig = store.get("itemgroups", g);
            if (ig != null) groups.add(plain(ig));
        }
        o.add("itemgroups", Json.dataList(groups));
        return o;
    }

    JsonObject staff(long id) {
        JsonObject s = store.table("staffs").get(id);
        if (s == null) return null;
        JsonObject o = plain(s);
        JsonObject account = store.table("accounts").get(Json.lng(s, "account_id", 0));
        o.add("account", Json.data(account == null ? JsonNull.INSTANCE : plain(account)));
        return o;
    }

    /** An application for a company, with its province and city included. */
    JsonObject apply(JsonObject a) {
        JsonObject o = plain(a);
        JsonObject city = store.table("cities").get(Json.lng(a, "city_id", 0));
        JsonObject province = store.table("provinces").get(Json.lng(a, "province_id", 0));
        o.add("city", Json.data(city == null ? JsonNull.INSTANCE : Json.obj("id", Json.lng(city, "id", 0), "name", Json.str(city, "name", ""),
                "province_id", Json.lng(city, "province_id", 0))));
        o.add("province", Json.data(province == null ? JsonNull.INSTANCE : Json.obj("id", Json.lng(province, "id", 0), "name", Json.str(province, "name", ""),
                "country_id", Json.lng(province, "country_id", 1))));
        return o;
    }

    JsonObject customer(JsonObject c) {
        JsonObject o = plain(c);
        List<JsonObject> groups = new ArrayList<>();
        for (long g : Json.longs(c, "customergroup_ids")) {
            JsonObject cg = store.get("customergroups", g);
            if (cg != null) groups.add(plain(cg));
        }
        o.add("customergroups", Json.dataList(groups));
        o.add("addresses", Json.dataList(addresses("customer", Json.lng(c, "id", 0))));
        JsonObject vip = store.get("vips", Json.lng(c, "vip_id", 0));
        o.add("vip", Json.data(vip == null ? JsonNull.INSTANCE : plain(vip)));
        o.addProperty("total_points", Json.lng(c, "integral", 0));
        if (!c.has("opening_balance")) o.addProperty("opening_balance", 0);
        return o;
    }

    JsonObject supplier(JsonObject s) {
        JsonObject o = plain(s);
        o.add("addresses", Json.dataList(addresses("supplier", Json.lng(s, "id", 0))));
        o.add("suppliergroups", Json.dataList(new ArrayList<>()));
        return o;
    }

    List<JsonObject> addresses(String type, long ownerId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : store.where("addresses", a -> Json.str(a, "addressable_type", "").equals(type) && Json.lng(a, "addressable_id", 0) == ownerId)) {
            list.add(plain(a));
        }
        return list;
    }

    JsonObject skuAttribute(long id) {
        JsonObject a = store.table("skuattributes").get(id);
        if (a == null) return null;
        JsonObject o = plain(a);
        JsonObject type = store.table("skuattributetypes").get(Json.lng(a, "skuattributetype_id", 0));
        o.add("skuattributetype", Json.data(type == null ? JsonNull.INSTANCE : plain(type)));
        return o;
    }

    /** A SKU with its attributes, images and (optionally) stocks, as order lines and the product detail include it. */
    JsonObject sku(long id, boolean withStocks) {
        JsonObject s = store.table("skus").get(id);
        if (s == null) return null;
        JsonObject o = plain(s);
        List<JsonObject> attrs = new ArrayList<>();
        for (long a : Json.longs(s, "skuattribute_ids")) {
            JsonObject attr = skuAttribute(a);
            if (attr != null) attrs.add(attr);
        }
        o.add("skuattributes", Json.dataList(attrs));
        List<JsonObject> images = new ArrayList<>();
        for (JsonElement img : s.has("skuimages") && s.get("skuimages").isJsonArray() ? s.getAsJsonArray("skuimages") : new JsonArray()) {
            images.add(Json.obj("url", img.getAsString()));
        }
        o.add("skuimages", Json.dataList(images));
        if (withStocks) {
            o.add("skustocks", Json.dataList(copies(store.where("skustocks", st -> Json.lng(st, "sku_id", 0) == id))));
        }
        JsonObject item = store.table("items").get(Json.lng(s, "item_id", 0));
        if (item != null) o.add("item", Json.data(itemBasic(item)));
        return o;
    }

    static List<JsonObject> copies(List<JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : rows) list.add(plain(r));
        return list;
    }

    JsonObject itemBasic(JsonObject item) {
        JsonObject o = plain(item);
        o.addProperty("stock", stockOfItem(Json.lng(item, "id", 0), 0));
        return o;
    }

    BigDecimal stockOfItemDec(long itemId, long warehouseId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject st : store.where("skustocks", st -> Json.lng(st, "item_id", 0) == itemId
                && (warehouseId == 0 || Json.lng(st, "warehouse_id", 0) == warehouseId))) {
            sum = sum.add(Json.dec(st, "store_quantity"));
        }
        return sum;
    }

    String stockOfItem(long itemId, long warehouseId) {
        return stockOfItemDec(itemId, warehouseId).stripTrailingZeros().toPlainString();
    }

    /** The full product as GET items/{id} returns it. */
    JsonObject itemDetail(JsonObject item) {
        long id = Json.lng(item, "id", 0);
        JsonObject o = itemBasic(item);
        o.addProperty("is_stock_warning", store.first("stockwarnings", w -> Json.lng(w, "item_id", 0) == id) == null ? 0 : 1);
        List<JsonObject> groups = new ArrayList<>();
        for (long g : Json.longs(item, "itemgroup_ids")) {
            JsonObject ig = store.get("itemgroups", g);
            if (ig != null) {
                JsonObject gj = plain(ig);
                JsonObject parent = Json.has(ig, "parent_id") ? store.get("itemgroups", Json.lng(ig, "parent_id", 0)) : null;
                gj.add("parent", Json.data(parent == null ? JsonNull.INSTANCE : plain(parent)));
                groups.add(gj);
            }
        }
        o.add("itemgroups", Json.dataList(groups));
        o.add("states", Json.dataList(new ArrayList<>()));
        JsonObject spec = store.get("specifications", Json.lng(item, "specification_id", 1));
        o.add("specification", Json.data(spec == null ? JsonNull.INSTANCE : plain(spec)));
        List<JsonObject> units = new ArrayList<>();
        for (long u : Json.longs(item, "unit_ids")) {
            JsonObject unit = store.get("units", u);
            if (unit != null) units.add(plain(unit));
        }
        o.add("units", Json.dataList(units));
        List<JsonObject> prices = new ArrayList<>();
        for (JsonObject p : store.where("itemprices", p -> Json.lng(p, "item_id", 0) == id)) {
            JsonObject pj = plain(p);
            JsonObject level = store.get("pricelevels", Json.lng(p, "pricelevel_id", 0));
            pj.add("pricelevel", Json.data(level == null ? JsonNull.INSTANCE : plain(level)));
            prices.add(pj);
        }
        o.add("itemprices", Json.dataList(prices));
        JsonObject qrg = Json.has(item, "quantityrangegroup_id") ? store.get("quantityrangegroups", Json.lng(item, "quantityrangegroup_id", 0)) : null;
        if (qrg != null) {
            JsonObject q = plain(qrg);
            q.add("quantityranges", Json.dataList(copies(store.where("quantityranges", r -> Json.lng(r, "quantityrangegroup_id", 0) == Json.lng(qrg, "id", 0)))));
            o.add("quantityrangegroup", Json.data(q));
        }
        List<JsonObject> skus = new ArrayList<>();
        java.util.LinkedHashSet<Long> attrIds = new java.util.LinkedHashSet<>();
        for (JsonObject s : store.where("skus", s -> Json.lng(s, "item_id", 0) == id)) {
            JsonObject sj = sku(Json.lng(s, "id", 0), true);
            sj.remove("item");
            skus.add(sj);
            attrIds.addAll(Json.longs(s, "skuattribute_ids"));
        }
        o.add("skus", Json.dataList(skus));
        List<JsonObject> attrs = new ArrayList<>();
        for (long a : attrIds) {
            JsonObject attr = store.get("skuattributes", a);
            if (attr != null) attrs.add(plain(attr));
        }
        o.add("skuattributes", Json.dataList(attrs));
        o.add("skuattributetypes", Json.dataList(copies(store.live("skuattributetypes"))));
        o.add("barcodes", Json.dataList(copies(store.where("barcodes", b -> Json.lng(b, "item_id", 0) == id))));
        o.add("stockwarnings", Json.dataList(copies(store.where("stockwarnings", w -> Json.lng(w, "item_id", 0) == id))));
        List<JsonObject> ext = new ArrayList<>();
        for (JsonObject e : store.live("extensions")) {
            JsonObject values = item.has("extensions") && item.get("extensions").isJsonObject() ? item.getAsJsonObject("extensions") : new JsonObject();
            String key = String.valueOf(Json.lng(e, "id", 0));
            if (values.has(key)) ext.add(Json.obj("id", Json.lng(e, "id", 0), "field", Json.str(e, "field", ""), "name", Json.str(e, "name", ""), "value", Json.str(values, key, "")));
        }
        o.add("extensions", Json.dataList(ext));
        o.remove("extension_values");
        return o;
    }

    // ---------------------------------------------------------------- documents

    private JsonObject tags(JsonObject doc) {
        List<JsonObject> tags = new ArrayList<>();
        for (long t : Json.longs(doc, "doctag_ids")) {
            JsonObject tag = store.get("doctags", t);
            if (tag != null) tags.add(plain(tag));
        }
        return Json.dataList(tags);
    }

    JsonObject docActions(JsonObject doc, String created) {
        JsonObject user = store.table("users").get(Json.lng(doc, "user_id", 0));
        JsonObject action = Json.obj("created_at", Json.str(doc, "created_at", ""),
                "docaction", Json.data(Json.obj("name", created)),
                "user", Json.data(user == null ? JsonNull.INSTANCE : Json.obj("id", Json.lng(user, "id", 0), "name", Json.str(user, "name", ""))));
        List<JsonObject> list = new ArrayList<>();
        list.add(action);
        return Json.dataList(list);
    }

    List<JsonObject> paymentsOf(String docType, long docId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : store.where("payments", p -> Json.str(p, "doc_type", "").equals(docType) && Json.lng(p, "doc_id", 0) == docId
                && Json.integer(p, "disable", 0) == 0)) {
            JsonObject pj = plain(p);
            pj.add("paymentmethod", include("paymentmethods", Json.lng(p, "paymentmethod_id", 0)));
            JsonObject st = staff(Json.lng(p, "seller_id", 0));
            pj.add("seller", Json.data(st == null ? JsonNull.INSTANCE : st));
            list.add(pj);
        }
        return list;
    }

    private JsonArray quantityGroup(JsonObject doc) {
        java.util.Map<Long, BigDecimal> byUnit = new java.util.LinkedHashMap<>();
        for (JsonObject l : Json.objects(doc, "lines")) {
            long u = Json.lng(l, "unit_id", 1);
            byUnit.put(u, byUnit.getOrDefault(u, BigDecimal.ZERO).add(Json.dec(l, "quantity")));
        }
        JsonArray a = new JsonArray();
        for (java.util.Map.Entry<Long, BigDecimal> e : byUnit.entrySet()) {
            JsonObject unit = store.table("units").get(e.getKey());
            a.add(Json.obj("unit_id", e.getKey(), "unit_name", unit == null ? "件" : Json.str(unit, "name", "件"), "quantity", e.getValue()));
        }
        return a;
    }

    private List<JsonObject> tradeLines(JsonObject doc) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject l : Json.objects(doc, "lines")) {
            JsonObject lj = Json.copy(l);
            lj.add("unit", include("units", Json.lng(l, "unit_id", 1)));
            JsonObject item = store.table("items").get(Json.lng(l, "item_id", 0));
            lj.add("item", Json.data(item == null ? JsonNull.INSTANCE : itemBasic(item)));
            JsonObject sku = sku(Json.lng(l, "sku_id", 0), false);
            if (sku != null) sku.remove("item");
            lj.add("sku", Json.data(sku == null ? JsonNull.INSTANCE : sku));
            lj.add("docdetailtag", Json.has(l, "docdetailtag_id") ? include("docdetailtags", Json.lng(l, "docdetailtag_id", 0)) : Json.data(null));
            lj.addProperty("total_quantity", Json.dec(l, "quantity"));
            lines.add(lj);
        }
        return lines;
    }

    private JsonArray orderFees(JsonObject doc) {
        JsonArray a = new JsonArray();
        for (JsonObject f : Json.objects(doc, "orderfees")) {
            JsonObject fj = Json.copy(f);
            fj.add("docfeetype", include("docfeetypes", Json.lng(f, "docfeetype_id", 0)));
            a.add(fj);
        }
        return a;
    }

    JsonObject saleOrder(JsonObject doc) {
        JsonObject o = plain(doc);
        long id = Json.lng(doc, "id", 0);
        o.add("quantity_group", quantityGroup(doc));
        o.addProperty("quantity_unit", "件");
        o.add("total_quantity", doc.get("quantity"));
        o.add("customer", Json.data(customer(store.table("customers").get(Json.lng(doc, "customer_id", 1)))));
        o.add("shop", Json.data(shop(Json.lng(doc, "shop_id", 0))));
        o.add("warehouse", include("warehouses", Json.lng(doc, "warehouse_id", 0)));
        JsonObject seller = staff(Json.lng(doc, "seller_id", 0));
        o.add("seller", Json.data(seller == null ? JsonNull.INSTANCE : seller));
        o.add("user", include("users", Json.lng(doc, "user_id", 0)));
        o.add("address", Json.has(doc, "address_id") ? include("addresses", Json.lng(doc, "address_id", 0)) : Json.data(null));
        o.add("salesorderskus", Json.dataList(tradeLines(doc)));
        o.add("payments", Json.dataList(paymentsOf("salesorder", id)));
        o.add("orderfees", Json.data(orderFees(doc)));
        o.add("doctags", tags(doc));
        o.add("docactionables", docActions(doc, "开单"));
        o.add("deliverydocs", Json.dataList(copies(store.where("deliverydocs", d -> Json.lng(d, "salesorder_id", 0) == id))));
        o.add("statements", Json.dataList(statementsOf(1, id)));
        o.add("share", Json.obj("url", "", "title", "销售单 " + Json.str(doc, "number", ""),
                "shop_name", Json.str(shop(Json.lng(doc, "shop_id", 0)), "name", ""), "doc_number", Json.str(doc, "number", ""),
                "date", Json.str(doc, "created_at", ""), "share_pic_url", ""));
        return o;
    }

    JsonObject purchaseOrder(JsonObject doc) {
        JsonObject o = plain(doc);
        long id = Json.lng(doc, "id", 0);
        o.add("quantity_group", quantityGroup(doc));
        o.addProperty("quantity_unit", "件");
        o.add("total_quantity", doc.get("quantity"));
        o.addProperty("delivery_status", 3);
        o.addProperty("delivery_way", 1);
        o.add("supplier", Json.data(supplier(store.table("suppliers").get(Json.lng(doc, "supplier_id", 0)))));
        o.add("shop", Json.data(shop(Json.lng(doc, "shop_id", 0))));
        o.add("warehouse", include("warehouses", Json.lng(doc, "warehouse_id", 0)));
        JsonObject seller = staff(Json.lng(doc, "seller_id", 0));
        o.add("seller", Json.data(seller == null ? JsonNull.INSTANCE : seller));
        o.add("user", include("users", Json.lng(doc, "user_id", 0)));
        o.add("address", Json.data(null));
        o.add("purchaseorderskus", Json.dataList(tradeLines(doc)));
        o.add("payments", Json.dataList(paymentsOf("purchaseorder", id)));
        o.add("orderfees", Json.data(orderFees(doc)));
        o.add("doctags", tags(doc));
        o.add("docactionables", docActions(doc, "开单"));
        o.add("statements", Json.dataList(statementsOf(2, id)));
        return o;
    }

    private List<JsonObject> statementsOf(int type, long orderId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject st : store.where("statements", s -> Json.integer(s, "type", 1) == type)) {
            for (JsonObject d : Json.objects(st, "docs")) if (Json.lng(d, "id", 0) == orderId) list.add(plain(st));
        }
        return list;
    }

    JsonObject inventoryDoc(JsonObject doc) {
        JsonObject o = plain(doc);
        o.add("warehouse", include("warehouses", Json.lng(doc, "warehouse_id", 0)));
        o.add("user", include("users", Json.lng(doc, "user_id", 0)));
        o.add("shop", Json.data(shop(Json.lng(doc, "shop_id", 0))));
        o.add("doctags", tags(doc));
        o.add("docactionables", docActions(doc, "开单"));
        o.addProperty("losses_quantity", Json.dec(doc, "loss_quantity"));
        o.addProperty("losses_amount", Json.dec(doc, "loss_amount"));
        o.addProperty("include_skus", 1);
        o.add("inventorydocskus", Json.dataList(inventoryLines(doc)));
        return o;
    }

    List<JsonObject> inventoryLines(JsonObject doc) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : Json.objects(doc, "lines")) {
            JsonObject lj = Json.copy(l);
            JsonObject stock = store.table("skustocks").get(Json.lng(l, "skustock_id", 0));
            JsonObject sj = stock == null ? new JsonObject() : plain(stock);
            JsonObject sku = sku(Json.lng(l, "sku_id", 0), false);
            sj.add("sku", Json.data(sku == null ? JsonNull.INSTANCE : sku));
            lj.add("skustock", Json.data(sj));
            list.add(lj);
        }
        return list;
    }

    JsonObject transferDoc(JsonObject doc) {
        JsonObject o = plain(doc);
        o.add("fromwarehouse", include("warehouses", Json.lng(doc, "from_warehouse_id", 0)));
        o.add("towarehouse", include("warehouses", Json.lng(doc, "to_warehouse_id", 0)));
        o.add("user", include("users", Json.lng(doc, "user_id", 0)));
        o.add("shop", Json.data(shop(Json.lng(doc, "shop_id", 0))));
        o.add("docactionables", docActions(doc, "开单"));
        int status = Json.integer(doc, "status", 1);
        o.addProperty("delivery", status >= 2 ? 1 : 0);
        o.addProperty("receive", status >= 3 ? 1 : 0);
        o.add("permission", Json.obj("delivery", 1, "receive", 1, "update", status == 1 ? 1 : 0, "delete", status == 1 ? 1 : 0));
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject l : Json.objects(doc, "lines")) {
            JsonObject lj = Json.copy(l);
            lj.add("unit", include("units", Json.lng(l, "unit_id", 1)));
            lj.add("sku", Json.data(sku(Json.lng(l, "sku_id", 0), false)));
            lines.add(lj);
        }
        o.add("transferdocskus", Json.dataList(lines));
        return o;
    }

    JsonObject payment(JsonObject p) {
        JsonObject o = plain(p);
        o.add("paymentmethod", include("paymentmethods", Json.lng(p, "paymentmethod_id", 0)));
        o.add("user", include("users", Json.lng(p, "user_id", 0)));
        o.add("shop", Json.data(shop(Json.lng(p, "shop_id", 0))));
        String ownerType = Json.str(p, "owner_type", "");
        JsonObject owner = ownerType.equals("customer") ? store.table("customers").get(Json.lng(p, "owner_id", 0))
                : ownerType.equals("supplier") ? store.table("suppliers").get(Json.lng(p, "owner_id", 0)) : null;
        o.add("payer", Json.data(owner == null ? JsonNull.INSTANCE : plain(owner)));
        o.addProperty("payer_type", ownerType);
        o.add("docactionables", docActions(p, "收款"));
        List<JsonObject> docs = new ArrayList<>();
        if (Json.has(p, "doc_id")) {
            docs.add(Json.obj("id", Json.lng(p, "doc_id", 0), "number", Json.str(p, "doc_number", ""), "doctype_id", docTypeId(Json.str(p, "doc_type", ""))));
        }
        o.add("docs", Json.dataList(docs));
        return o;
    }

    static int docTypeId(String docType) {
        switch (docType) {
            case "salesorder": return 1;
            case "purchaseorder": return 2;
            case "transferdoc": return 3;
            case "deliverydoc": return 4;
            case "inventorydoc": return 6;
            case "statement": return 7;
            default: return 0;
        }
    }

    JsonObject statement(JsonObject st) {
        JsonObject o = plain(st);
        boolean sale = Json.integer(st, "type", 1) == 1;
        JsonObject owner = store.table(sale ? "customers" : "suppliers").get(Json.lng(st, "owner_id", 0));
        o.add("ownerable", Json.data(owner == null ? JsonNull.INSTANCE : plain(owner)));
        o.add("due_fee", st.get("total_fee"));
        // the fields the app's StatementOrder / CreateStatementResInfo beans read
        o.addProperty("ownerable_type", sale ? "customer" : "supplier");
        o.addProperty("ownerable_id", Json.lng(st, "owner_id", 0));
        o.add("value", st.get("total_fee"));
        o.add("need_pay", Json.el(Json.money(Json.dec(st, "total_fee").subtract(Json.dec(st, "pay_fee")))));
        o.addProperty("order_quantity", Json.objects(st, "docs").size());
        BigDecimal pieces = BigDecimal.ZERO;
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject d : Json.objects(st, "docs")) {
            JsonObject order = store.table(sale ? "salesorders" : "purchaseorders").get(Json.lng(d, "id", 0));
            if (order != null) {
                JsonObject oj = plain(order);
                oj.add("value", d.get("value"));
                orders.add(oj);
                pieces = pieces.add(Json.dec(order, "quantity"));
            }
        }
        o.add("orders", Json.dataList(orders));
        o.add("payments", Json.dataList(paymentsOf("statement", Json.lng(st, "id", 0))));
        o.addProperty("item_quantity_one", pieces.stripTrailingZeros().toPlainString());
        return o;
    }
}
