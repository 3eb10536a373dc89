// Stand-in for the shop's backend (stubs/server): what the carts and product screens ask about past trade:
// history prices of a customer or supplier, a SKU's sales to a customer, the check of a sale's SKUs
// before it is made (stock, last purchase price, what a return may take back), the return check, the
// product lists of the picture search (items/type/list) and the sales ranking of the staff.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.StandInServer.Auth.COMPANY;

final class HistoryApi {
    private final StandInServer server;
    private final Store store;
    private final Views views;

    HistoryApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
        this.views = new Views(store);
    }

    void register() {
        server.route("POST", "items/historyPrice", COMPANY, this::historyPrice);
        server.route("POST", "salesorders/sku/history", COMPANY, this::skuHistory);
        server.route("POST", "salesorders/sku/attribute/history", COMPANY, this::attributeHistory);
        server.route("POST", "items/returnCheck", COMPANY, this::returnCheck);
        server.route("POST", "salesorders/skus/check", COMPANY, this::saleCheck);
        server.route("POST", "items/type/list", COMPANY, this::typeList);
        server.route("POST", "statistics/rank", COMPANY, this::rank);
    }

    /** A line of a live document, with the document it is in. */
    private static final class Line {
        final JsonObject doc, line;

        Line(JsonObject doc, JsonObject line) {
            this.doc = doc;
            this.line = line;
        }
    }

    /** Lines of the live, not voided orders of one customer (or supplier), oldest first. */
    private List<Line> lines(String table, String ownerKey, Long ownerId) {
        List<JsonObject> docs = store.where(table, o -> Json.integer(o, "disable", 0) == 0 && (ownerId == null || Json.lng(o, ownerKey, 0) == ownerId));
        docs.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "created_at", "")).thenComparingLong(o -> Json.lng(o, "id", 0)));
        List<Line> list = new ArrayList<>();
        for (JsonObject d : docs) for (JsonObject l : Json.objects(d, "lines")) list.add(new Line(d, l));
        return list;
    }

    private long colorOf(long skuId) {
        JsonObject sku = store.table("skus").get(skuId);
        if (sku == null) return 0;
        for (long a : Json.longs(sku, "skuattribute_ids")) {
            JsonObject attr = store.table("skuattributes").get(a);
            if (attr != null && Json.lng(attr, "skuattributetype_id", 0) == 1) return a;
        }
        return 0;
    }

    // ---------------------------------------------------------------- history prices

    /**
     * items/historyPrice {sku_ids, customer_id | supplier_id}: the last price the customer paid (or the
     * supplier was paid) for the product of those SKUs ("item") and for each of their colours ("attr1",
     * whose price model is the colour attribute, price_model_id the colour id).
     */
    private JsonObject historyPrice(Req r) {
        List<Long> skuIds = Json.longs(r.params, "sku_ids");
        Long customer = Json.lngOrNull(r.params, "customer_id"), supplier = Json.lngOrNull(r.params, "supplier_id");
        JsonObject data = new JsonObject();
        data.add("history_sale_price", customer == null ? new JsonArray() : lastPrices(lines("salesorders", "customer_id", customer), skuIds, true));
        data.add("history_purchase_price", supplier == null ? new JsonArray() : lastPrices(lines("purchaseorders", "supplier_id", supplier), skuIds, false));
        return Json.obj("code", 0, "message", "ok", "data", data);
    }

    private JsonArray lastPrices(List<Line> lines, List<Long> skuIds, boolean sale) {
        java.util.Set<Long> items = new java.util.LinkedHashSet<>(), colors = new java.util.LinkedHashSet<>();
        for (long s : skuIds) {
            JsonObject sku = store.table("skus").get(s);
            if (sku == null) continue;
            items.add(Json.lng(sku, "item_id", 0));
            long c = colorOf(s);
            if (c != 0) colors.add(Json.lng(sku, "item_id", 0) * 1_000_000L + c);
        }
        Map<Long, JsonObject> lastOfItem = new HashMap<>(), lastOfColor = new HashMap<>();
        for (Line l : lines) {
            long item = Json.lng(l.line, "item_id", 0);
            if (!items.contains(item)) continue;
            lastOfItem.put(item, l.line);
            long c = colorOf(Json.lng(l.line, "sku_id", 0));
            if (c != 0) lastOfColor.put(item * 1_000_000L + c, l.line);
        }
        JsonArray out = new JsonArray();
        for (long item : items) {
            JsonObject l = lastOfItem.get(item);
            if (l != null) out.add(priceEntry("item", item, "", 0, l, sale));
        }
        for (long key : colors) {
            JsonObject l = lastOfColor.get(key);
            if (l != null) out.add(priceEntry("attr1", key % 1_000_000L, "skuattributetype1", key % 1_000_000L, l, sale));
        }
        return out;
    }

    private static JsonObject priceEntry(String type, long id, String model, long modelId, JsonObject line, boolean sale) {
        JsonObject o = Json.obj("type", type, "id", id, "price", Json.dec(line, "deal_price").toPlainString(),
                "price_model", model, "price_model_id", modelId, "unit_id", Json.lng(line, "unit_id", 1));
        if (sale) o.addProperty("sale", Json.dec(line, "sale").toPlainString());
        return o;
    }

    // ---------------------------------------------------------------- a SKU's sales to a customer

    /** salesorders/sku/history {sku_id, customer_id, page, per_page}: the customer's orders of the SKU, newest first. */
    private JsonObject skuHistory(Req r) {
        long skuId = Json.lng(r.params, "sku_id", 0), customer = Json.lng(r.params, "customer_id", 0);
        store.require("skus", skuId, "SKU");
        Map<Long, JsonObject> rows = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Line l : lines("salesorders", "customer_id", customer)) {
            if (Json.lng(l.line, "sku_id", 0) != skuId) continue;
            long id = Json.lng(l.doc, "id", 0);
            JsonObject row = rows.computeIfAbsent(id, k -> {
                JsonObject address = Json.has(l.doc, "address_id") ? store.table("addresses").get(Json.lng(l.doc, "address_id", 0)) : null;
                return Json.obj("id", k, "number", Json.str(l.doc, "number", ""), "created_at", Json.str(l.doc, "created_at", ""),
                        "total_quantity", BigDecimal.ZERO, "total_due_fee", BigDecimal.ZERO,
                        "address", address == null ? null : Json.obj("country_name", Json.str(address, "country_name", ""),
                                "province_name", Json.str(address, "province_name", ""), "city_name", Json.str(address, "city_name", ""),
                                "address", Json.str(address, "address", "")));
            });
            row.add("total_quantity", Json.el(Json.dec(row, "total_quantity").add(Json.dec(l.line, "quantity"))));
            row.add("total_due_fee", Json.el(Json.money(Json.dec(row, "total_due_fee").add(Json.dec(l.line, "total_price")))));
            total = total.add(Json.dec(l.line, "quantity"));
        }
        List<JsonObject> list = new ArrayList<>(rows.values());
        java.util.Collections.reverse(list);
        return Lists.page(list, r, Json.obj("total_quantity", total));
    }

    /**
     * salesorders/sku/attribute/history {customer_id, skuattribute_id, item_id}: each SKU of the product
     * with that attribute (its other attributes as name) and the customer's lines of it, newest first.
     */
    private JsonObject attributeHistory(Req r) {
        long customer = Json.lng(r.params, "customer_id", 0), attr = Json.lng(r.params, "skuattribute_id", 0), item = Json.lng(r.params, "item_id", 0);
        store.require("items", item, "商品");
        List<Line> lines = lines("salesorders", "customer_id", customer);
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject sku : store.where("skus", s -> Json.lng(s, "item_id", 0) == item && Json.longs(s, "skuattribute_ids").contains(attr))) {
            long skuId = Json.lng(sku, "id", 0);
            StringBuilder name = new StringBuilder();
            for (long a : Json.longs(sku, "skuattribute_ids")) {
                if (a == attr) continue;
                JsonObject x = store.table("skuattributes").get(a);
                if (x != null) name.append(name.length() == 0 ? "" : "/").append(Json.str(x, "name", ""));
            }
            if (name.length() == 0) name.append(Json.str(store.table("skuattributes").get(attr), "name", ""));
            JsonArray sold = new JsonArray();
            for (int i = lines.size() - 1; i >= 0; i--) {
                Line l = lines.get(i);
                if (Json.lng(l.line, "sku_id", 0) != skuId) continue;
                sold.add(Json.obj("created_at", Json.str(l.doc, "created_at", ""), "total_quantity", Json.dec(l.line, "quantity").toPlainString(),
                        "deal_price", Json.dec(l.line, "deal_price").toPlainString(), "number", Json.str(l.doc, "number", "")));
            }
            data.add(Json.obj("sku_id", skuId, "name", name.toString(), "skuattribute_id", attr, "salesorderskus", sold));
        }
        return Json.obj("code", 0, "message", "ok", "data", Json.arr(data));
    }

    // ---------------------------------------------------------------- checks before a sale or a return

    /**
     * items/returnCheck {salesorderskus | purchaseorderskus: [{item_id, sku_id}], customer_id | supplier_id}: the
     * SKUs asked for (all of a product when sku_id is null) that the customer bought (or the supplier sold),
     * with the quantity that can go back.
     */
    private JsonObject returnCheck(Req r) {
        boolean sale = r.params.has("salesorderskus") || Json.has(r.params, "customer_id");
        List<JsonObject> asked = Json.objects(r.params, sale ? "salesorderskus" : "purchaseorderskus");
        Long owner = Json.lngOrNull(r.params, sale ? "customer_id" : "supplier_id");
        Map<Long, BigDecimal> bought = new LinkedHashMap<>();
        for (Line l : lines(sale ? "salesorders" : "purchaseorders", sale ? "customer_id" : "supplier_id", owner)) {
            bought.merge(Json.lng(l.line, "sku_id", 0), Json.dec(l.line, "quantity"), BigDecimal::add);
        }
        List<JsonObject> data = new ArrayList<>();
        for (Map.Entry<Long, BigDecimal> e : bought.entrySet()) {
            if (e.getValue().signum() <= 0) continue;
            JsonObject sku = store.table("skus").get(e.getKey());
            if (sku == null) continue;
            boolean wanted = false;
            for (JsonObject a : asked) {
                Long s = Json.lngOrNull(a, "sku_id");
                wanted |= s != null ? s.longValue() == e.getKey() : Json.lng(a, "item_id", -1) == Json.lng(sku, "item_id", 0);
            }
            if (wanted) data.add(Json.obj("sku_id", e.getKey(), "item_id", Json.lng(sku, "item_id", 0), "quantity", e.getValue()));
        }
        return Json.obj("code", 0, "message", "ok", "data", Json.arr(data));
    }

    /**
     * salesorders/skus/check {customer_id, warehouse_id, skus: [{sku_id, num}]}, per SKU: sold_num what can
     * be sold (stock less what is locked for earlier orders), purchase_price the last purchase price,
     * return_num what the customer bought of it (what a return may take back), min_num what may come
     * back before the stock passes its warning level (no warning: return_num), warning_date the last
     * day a return is accepted (the customer's return period after the last sale, else the product's
     * date), is_supplement whether the product is marked as a replenishment product.
     */
    private JsonObject saleCheck(Req r) {
        long customerId = Json.lng(r.params, "customer_id", 0), warehouse = Json.lng(r.params, "warehouse_id", 0);
        JsonObject customer = store.get("customers", customerId);
        List<Line> sales = lines("salesorders", "customer_id", customerId);
        List<Line> purchases = lines("purchaseorders", "supplier_id", null);
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject s : Json.objects(r.params, "skus")) {
            long skuId = Json.lng(s, "sku_id", 0);
            JsonObject sku = store.require("skus", skuId, "SKU");
            JsonObject item = store.table("items").get(Json.lng(sku, "item_id", 0));
            BigDecimal stock = BigDecimal.ZERO, locked = BigDecimal.ZERO;
            for (JsonObject st : store.where("skustocks", st -> Json.lng(st, "sku_id", 0) == skuId && (warehouse == 0 || Json.lng(st, "warehouse_id", 0) == warehouse))) {
                stock = stock.add(Json.dec(st, "store_quantity"));
                locked = locked.add(Json.dec(st, "pre_sale_quantity"));
            }
            BigDecimal lastPurchase = item == null ? BigDecimal.ZERO : Json.dec(item, "purchase_price");
            for (Line l : purchases) if (Json.lng(l.line, "sku_id", 0) == skuId) lastPurchase = Json.dec(l.line, "deal_price");
            BigDecimal bought = BigDecimal.ZERO;
            String lastSale = null;
            for (Line l : sales) {
                if (Json.lng(l.line, "sku_id", 0) != skuId) continue;
                bought = bought.add(Json.dec(l.line, "quantity"));
                if (Json.dec(l.line, "quantity").signum() > 0) lastSale = Json.str(l.doc, "created_at", "");
            }
            BigDecimal returnable = bought.max(BigDecimal.ZERO);
            BigDecimal min = returnable;
            JsonObject warn = store.first("stockwarnings", w -> Json.lng(w, "item_id", 0) == Json.lng(sku, "item_id", 0));
            if (warn != null && !Json.str(warn, "sku_stock_quantity", "").isEmpty()) min = Json.dec(warn, "sku_stock_quantity").subtract(stock);
            String warningDate = item == null ? "" : Json.str(item, "return_warning_date", "");
            if (customer != null && Json.integer(customer, "return_warning_status", 0) == 1 && lastSale != null) {
                warningDate = Store.format(Store.seconds(lastSale) + 86400L * Json.lng(customer, "return_warning_day", 0)).substring(0, 10);
            }
            data.add(Json.obj("sku_id", String.valueOf(skuId), "sold_num", stock.subtract(locked), "purchase_price", lastPurchase,
                    "return_num", returnable, "min_num", min, "warning_date", warningDate, "is_supplement", item != null && Json.flag(item, "supplement")));
        }
        return Json.obj("code", 0, "message", "ok", "data", Json.arr(data));
    }

    // ---------------------------------------------------------------- product lists and ranking

    /**
     * items/type/list {type, page, warehouse_id, customer_id, keyword, itemgroup_ids}: the products on sale
     * as the picture search lists them. allitems: newest first; customerbuy: what the customer bought
     * (anyone's purchases without a customer), last bought first; bestsold: most sold first; moststock:
     * most stock first. all_quantity and all_price are what was sold (to that customer for customerbuy).
     */
    private JsonObject typeList(Req r) {
        String type = Json.str(r.params, "type", "allitems");
        long warehouse = Json.lng(r.params, "warehouse_id", 0);
        Long customer = Json.lngOrNull(r.params, "customer_id");
        boolean own = type.equals("customerbuy");
        Map<Long, BigDecimal[]> sold = new HashMap<>();
        Map<Long, String> lastBought = new HashMap<>();
        for (Line l : lines("salesorders", "customer_id", own ? customer : null)) {
            long item = Json.lng(l.line, "item_id", 0);
            BigDecimal[] v = sold.computeIfAbsent(item, k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            v[0] = v[0].add(Json.dec(l.line, "quantity"));
            v[1] = v[1].add(Json.dec(l.line, "total_price"));
            lastBought.put(item, Json.str(l.doc, "created_at", ""));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : store.where("items", i -> Json.integer(i, "disable", 0) == 0 && Json.integer(i, "not_sale", 0) == 0)) {
            long id = Json.lng(item, "id", 0);
            if (own && !sold.containsKey(id)) continue;
            if (type.equals("bestsold") && !sold.containsKey(id)) continue;
            BigDecimal[] v = sold.getOrDefault(id, new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            BigDecimal stock = views.stockOfItemDec(id, warehouse);
            rows.add(Json.obj("id", id, "item_ref", Json.str(item, "item_ref", ""), "name", Json.str(item, "name", ""), "desc", Json.str(item, "desc", ""),
                    "image", server.itemImageUrl(item), "standard_price", Json.dec(item, "standard_price").toPlainString(), "purchase_price", Json.dec(item, "purchase_price").toPlainString(),
                    "all_stock", stock.stripTrailingZeros().toPlainString(), "all_quantity", v[0].stripTrailingZeros().toPlainString(),
                    "all_price", Json.money(v[1]).toPlainString(), "itemgroup_ids", item.get("itemgroup_ids"),
                    "created_at", Json.str(item, "created_at", ""), "_search", Json.str(item, "name", "") + " " + Json.str(item, "item_ref", ""),
                    "_sort", type.equals("bestsold") ? v[0].toPlainString() : type.equals("moststock") ? stock.toPlainString()
                            : own ? lastBought.getOrDefault(id, "") : Json.str(item, "created_at", "")));
        }
        rows = Lists.keyword(rows, r, x -> Json.str(x, "_search", ""));
        rows = Lists.filters(rows, r, "itemgroup_ids");
        boolean numeric = type.equals("bestsold") || type.equals("moststock");
        rows.sort((a, b) -> {
            int c = numeric ? Json.dec(b, "_sort").compareTo(Json.dec(a, "_sort")) : Json.str(b, "_sort", "").compareTo(Json.str(a, "_sort", ""));
            return c != 0 ? c : Long.compare(Json.lng(b, "id", 0), Json.lng(a, "id", 0));
        });
        for (JsonObject row : rows) {
            row.remove("_search");
            row.remove("_sort");
            row.remove("itemgroup_ids");
        }
        return Lists.page(rows, r, new JsonObject());
    }

    /** statistics/rank: per staff member, the sales of the date range (seller_name, total_due_fee, total_quantity, sale_count). */
    private JsonObject rank(Req r) {
        List<JsonObject> sales = Lists.dates(store.where("salesorders", o -> Json.integer(o, "disable", 0) == 0), r, "created_at");
        long company = server.ctx(r).companyId;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject staff : store.where("staffs", s -> Json.lng(s, "company_id", 0) == company)) {
            long id = Json.lng(staff, "id", 0);
            BigDecimal fee = BigDecimal.ZERO, quantity = BigDecimal.ZERO;
            int count = 0;
            for (JsonObject o : sales) {
                if (Json.lng(o, "seller_id", 0) != id) continue;
                fee = fee.add(Json.dec(o, "due_fee"));
                quantity = quantity.add(Json.dec(o, "quantity"));
                count++;
            }
            rows.add(Json.obj("seller_id", String.valueOf(id), "seller_name", Json.str(staff, "name", ""), "total_due_fee", Json.money(fee).toPlainString(),
                    "total_quantity", quantity.stripTrailingZeros().toPlainString(), "sale_count", String.valueOf(count)));
        }
        rows = Lists.keyword(rows, r, x -> Json.str(x, "seller_name", ""));
        Lists.sort(rows, r);
        JsonObject meta = Json.obj("total_due_fee", Json.money(Lists.sum(rows, "total_due_fee")), "total_quantity", Lists.sum(rows, "total_quantity"),
                "sale_count", Lists.sum(rows, "sale_count"));
        return Lists.page(rows, r, meta);
    }
}
