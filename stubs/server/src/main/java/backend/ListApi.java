// Stand-in for the shop's backend (stubs/server): the lists the app pages through (products for sale
// and purchase, customers, suppliers, the four order lists, money flows, statements) and the lists of
// one customer, supplier or product. Every row and total is computed from the stored documents.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.StandInServer.Auth.COMPANY;

final class ListApi {
    private final StandInServer server;
    private final Store store;
    private final Views views;
    private final Layouts layouts;

    ListApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
        this.views = new Views(store);
        this.layouts = new Layouts(store);
    }

    void register() {
        server.route("POST", "items/sales", COMPANY, r -> items(r, true));
        server.route("POST", "items/purchase", COMPANY, r -> items(r, false));
        server.route("POST", "customers/list", COMPANY, this::customers);
        server.route("POST", "customers/search", COMPANY, this::customerSearch);
        server.route("GET", "customers", COMPANY, this::customerInfos);
        server.route("POST", "suppliers/list", COMPANY, this::suppliers);
        server.route("POST", "salesorders/list", COMPANY, r -> saleOrders(r, o -> true));
        server.route("POST", "purchaseorders/list", COMPANY, r -> purchaseOrders(r, o -> true));
        server.route("POST", "inventorydocs/list", COMPANY, this::inventoryDocs);
        server.route("POST", "transferdocs/list", COMPANY, this::transferDocs);
        server.route("POST", "payments/list", COMPANY, r -> payments(r, p -> true));
        server.route("POST", "statements/list", COMPANY, r -> statements(r, s -> true));

        // one customer
        server.route("POST", "customers/{id}/salesorders", COMPANY, this::saleHistory);
        server.route("POST", "customers/{id}/salesorders/need_pay", COMPANY, r -> owing(oneLayout(saleOrders(r, ofOwner(r, "customer_id").and(ListApi::unpaid)))));
        server.route("POST", "customers/{id}/salesorders/unpaid", COMPANY, r -> saleOrders(r, ofOwner(r, "customer_id").and(ListApi::unpaid)));
        server.route("POST", "customers/{id}/statements/need_pay", COMPANY, r -> statements(r, ofStatementOwner(r, 1).and(ListApi::unpaid)));
        server.route("POST", "customers/{id}/statements/unpaid", COMPANY, r -> statements(r, ofStatementOwner(r, 1).and(ListApi::unpaid)));
        server.route("POST", "customers/{id}/payments", COMPANY, r -> ownerPayments(payments(r, ofPaymentOwner(r, "customer")), "customer_name"));
        server.route("POST", "customers/{id}/balances", COMPANY, r -> balances(r, "customer"));
        server.route("POST", "customers/{id}/items", COMPANY, r -> ownerItems(r, "salesorders", "customer_id", "sales_quantity"));
        server.route("POST", "customers/{id}/items/{item_id}", COMPANY, r -> ownerItem(r, "salesorders", "customer_id"));
        server.route("POST", "customers/{id}/skus/{sku_id}", COMPANY, r -> ownerSku(r, "salesorders", "customer_id"));
        server.route("POST", "customers/{id}/salesorders/{detailId}/list", COMPANY, this::ownerItemSummary);
        // one supplier
        server.route("POST", "suppliers/{id}/purchaseorders", COMPANY, r -> purchaseOrders(r, ofOwner(r, "supplier_id")));
        server.route("POST", "suppliers/{id}/purchaseorders/need_pay", COMPANY, r -> purchaseOrders(r, ofOwner(r, "supplier_id").and(ListApi::unpaid)));
        server.route("POST", "suppliers/{id}/purchaseorders/unpaid", COMPANY, r -> purchaseOrders(r, ofOwner(r, "supplier_id").and(ListApi::unpaid)));
        server.route("POST", "suppliers/{id}/statements/unpaid", COMPANY, r -> statements(r, ofStatementOwner(r, 2).and(ListApi::unpaid)));
        server.route("POST", "suppliers/{id}/payments", COMPANY, r -> ownerPayments(payments(r, ofPaymentOwner(r, "supplier")), "supplier_name"));
        server.route("POST", "suppliers/{id}/balances", COMPANY, r -> balances(r, "supplier"));
        server.route("POST", "suppliers/{id}/items", COMPANY, r -> ownerItems(r, "purchaseorders", "supplier_id", "total_quantity"));
        server.route("POST", "suppliers/{id}/items/{item_id}", COMPANY, r -> ownerItem(r, "purchaseorders", "supplier_id"));
        server.route("POST", "suppliers/{id}/skus/{sku_id}", COMPANY, r -> ownerSku(r, "purchaseorders", "supplier_id"));
        // one product
        for (String kind : new String[]{"salesorders", "purchaseorders", "stocks", "customers", "suppliers"}) {
            server.route("POST", "items/{id}/" + kind, COMPANY, r -> itemAnalysis(r, kind, null));
            server.route("POST", "items/{id}/" + kind + "/{detailId}/list", COMPANY, r -> itemAnalysis(r, kind, r.path("detailId")));
        }
    }

    /** The statement screen (StatementSaleResponse) reads meta.layouts as one layout object holding its "sorts". */
    private static JsonElement oneLayout(JsonElement page) {
        JsonObject meta = page.getAsJsonObject().getAsJsonObject("meta");
        JsonArray all = meta.getAsJsonArray("layouts");
        JsonObject first = all == null || all.size() == 0 ? new JsonObject() : all.get(0).getAsJsonObject();
        if (!first.has("sorts")) first.add("sorts", new JsonArray());
        meta.add("layouts", first);
        return page;
    }

    /** The settle list (StatementsActivity) reads each order's due_fee as what is left to settle on it. */
    private static JsonElement owing(JsonElement page) {
        for (JsonElement e : page.getAsJsonObject().getAsJsonArray("data")) {
            JsonObject o = e.getAsJsonObject();
            o.add("due_fee", Json.el(Json.money(Json.dec(o, "due_fee").subtract(Json.dec(o, "pay_fee")))));
        }
        return page;
    }

    private static boolean unpaid(JsonObject o) {
        return Json.integer(o, "pay_status", 1) != Docs.PAY_ALL && Json.integer(o, "disable", 0) == 0;
    }

    private Predicate<JsonObject> ofOwner(Req r, String key) {
        long id = r.pathLong("id");
        return o -> Json.lng(o, key, 0) == id;
    }

    private Predicate<JsonObject> ofStatementOwner(Req r, int type) {
        long id = r.pathLong("id");
        return s -> Json.integer(s, "type", 1) == type && Json.lng(s, "owner_id", 0) == id;
    }

    private Predicate<JsonObject> ofPaymentOwner(Req r, String type) {
        long id = r.pathLong("id");
        return p -> Json.str(p, "owner_type", "").equals(type) && Json.lng(p, "owner_id", 0) == id;
    }

    private JsonObject meta(String layoutKey) {
        return layoutKey == null ? new JsonObject() : layouts.of(layoutKey);
    }

    // ---------------------------------------------------------------- products

    /** Sold (or bought) quantity and amount per product, from live orders. */
    private Map<Long, BigDecimal[]> traded(String table, Req r) {
        Map<Long, BigDecimal[]> map = new HashMap<>();
        for (JsonObject o : Lists.dates(store.where(table, o -> Json.integer(o, "disable", 0) == 0), r, "created_at")) {
            for (JsonObject l : Json.objects(o, "lines")) {
                BigDecimal[] v = map.computeIfAbsent(Json.lng(l, "item_id", 0), k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
                v[0] = v[0].add(Json.dec(l, "quantity"));
                v[1] = v[1].add(Json.dec(l, "total_price"));
            }
        }
        return map;
    }

    private BigDecimal[] priceRange(long itemId, JsonObject item, boolean sale) {
        BigDecimal min = null, max = null;
        if (sale) {
            for (JsonObject p : store.where("itemprices", p -> Json.lng(p, "item_id", 0) == itemId)) {
                BigDecimal v = Json.dec(p, "price");
                min = min == null || v.compareTo(min) < 0 ? v : min;
                max = max == null || v.compareTo(max) > 0 ? v : max;
            }
        }
        BigDecimal base = Json.dec(item, sale ? "standard_price" : "purchase_price");
        return new BigDecimal[]{min == null ? base : min, max == null ? base : max};
    }

    private JsonElement items(Req r, boolean sale) {
        Map<Long, BigDecimal[]> traded = traded(sale ? "salesorders" : "purchaseorders", r);
        long warehouse = Json.lng(r.params, "warehouse_id", 0);
        // the overdue list ("return": 1): products whose return date is within the next 7 days or past
        String due = Store.format(store.nowSeconds() + 7 * 86400L).substring(0, 10);
        boolean overdue = Json.integer(r.params, "return", 0) == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : store.live("items")) {
            String returnDate = Json.str(item, "return_warning_date", "");
            if (overdue && (returnDate.isEmpty() || returnDate.compareTo(due) > 0)) continue;
            long id = Json.lng(item, "id", 0);
            BigDecimal[] t = traded.getOrDefault(id, new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            BigDecimal[] range = priceRange(id, item, sale);
            StringBuilder barcodes = new StringBuilder(Json.str(item, "barcode", ""));
            for (JsonObject s : store.where("skus", s -> Json.lng(s, "item_id", 0) == id)) barcodes.append(' ').append(Json.str(s, "barcode", ""));
            String prefix = sale ? "sales" : "purchase";
            JsonObject row = Json.obj("id", id, "name", Json.str(item, "name", ""), "item_ref", Json.str(item, "item_ref", ""),
                    "barcode", Json.str(item, "barcode", ""), "itemimage_names", item.get("itemimage_names"),
                    "itemgroup_ids", item.get("itemgroup_ids"), "disable", Json.integer(item, "disable", 0), "not_sale", Json.integer(item, "not_sale", 0),
                    "standard_price", Json.dec(item, "standard_price"), "purchase_price", Json.dec(item, "purchase_price"),
                    "stock", views.stockOfItemDec(id, warehouse), prefix + "_quantity", t[0], prefix + "_amount", Json.money(t[1]),
                    prefix + "_price_range", Json.obj("min_price", Json.money(range[0]), "max_price", Json.money(range[1])),
                    "created_at", Json.str(item, "created_at", ""), "_search", Json.str(item, "name", "") + " " + Json.str(item, "item_ref", "") + " " + barcodes);
            rows.add(row);
        }
        if (!r.params.has("disable")) r.params.addProperty("disable", 0);
        rows = Lists.keyword(rows, r, x -> Json.str(x, "_search", ""));
        rows = Lists.filters(rows, r, "itemgroup_ids", "disable", "not_sale");
        Lists.sort(rows, r);
        for (JsonObject row : rows) row.remove("_search");
        JsonObject meta = meta(sale ? "item_sales_list" : "item_purchase_list");
        meta.addProperty("quantity_unit", "件");
        meta.add("total_quantity", Json.el(Lists.sum(rows, "stock")));
        meta.add("total_" + (sale ? "sales" : "purchase") + "_amount", Json.el(Json.money(Lists.sum(rows, (sale ? "sales" : "purchase") + "_amount"))));
        return Lists.page(rows, r, meta);
    }

    /** Quantity and amount per SKU of one product in one customer's (or supplier's) orders. */
    private Map<Long, BigDecimal[]> ownerSkuTotals(long ownerId, String orders, String ownerKey, long itemId) {
        Map<Long, BigDecimal[]> by = new LinkedHashMap<>();
        for (JsonObject o : store.where(orders, o -> Json.lng(o, ownerKey, 0) == ownerId && Json.integer(o, "disable", 0) == 0)) {
            for (JsonObject l : Json.objects(o, "lines")) {
                if (Json.lng(l, "item_id", 0) != itemId) continue;
                BigDecimal[] v = by.computeIfAbsent(Json.lng(l, "sku_id", 0), k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
                v[0] = v[0].add(Json.dec(l, "quantity"));
                v[1] = v[1].add(Json.dec(l, "total_price"));
            }
        }
        return by;
    }

    /** One product as one customer bought it (or one supplier sold it): the product, then its SKUs with quantities and amounts. */
    private JsonElement ownerItem(Req r, String orders, String ownerKey) {
        long ownerId = r.pathLong("id");
        JsonObject item = store.require("items", r.pathLong("item_id"), "商品");
        long itemId = Json.lng(item, "id", 0);
        Map<Long, BigDecimal[]> by = ownerSkuTotals(ownerId, orders, ownerKey, itemId);
        List<JsonObject> skus = new ArrayList<>();
        BigDecimal quantity = BigDecimal.ZERO, fee = BigDecimal.ZERO;
        for (JsonObject s : store.where("skus", s -> Json.lng(s, "item_id", 0) == itemId)) {
            BigDecimal[] v = by.getOrDefault(Json.lng(s, "id", 0), new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            JsonArray attrs = new JsonArray();
            for (long a : Json.longs(s, "skuattribute_ids")) {
                JsonObject attr = store.get("skuattributes", a);
                if (attr != null) attrs.add(Views.plain(attr));
            }
            JsonArray images = new JsonArray();
            for (JsonElement img : s.getAsJsonArray("skuimages")) images.add(Json.obj("url", img.getAsString()));
            skus.add(Json.obj("id", Json.lng(s, "id", 0), "skuattributes", attrs, "skuimages", images, "quantity", v[0], "total_fee", Json.money(v[1])));
            quantity = quantity.add(v[0]);
            fee = fee.add(v[1]);
        }
        JsonObject o = views.itemBasic(item);
        JsonObject skuBlock = Json.dataList(skus);
        skuBlock.add("meta", Json.obj("quantity", quantity, "total_fee", Json.money(fee)));
        o.add("skus", skuBlock);
        o.addProperty("code", 0);
        o.addProperty("message", "ok");
        return o;
    }

    /** The orders of one customer (or supplier) that hold one SKU, with that SKU's quantity and price in each. */
    private JsonElement ownerSku(Req r, String orders, String ownerKey) {
        long ownerId = r.pathLong("id");
        long skuId = store.require("skus", r.pathLong("sku_id"), "SKU").get("id").getAsLong();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.where(orders, o -> Json.lng(o, ownerKey, 0) == ownerId && Json.integer(o, "disable", 0) == 0)) {
            BigDecimal q = BigDecimal.ZERO, fee = BigDecimal.ZERO, price = BigDecimal.ZERO;
            for (JsonObject l : Json.objects(o, "lines")) {
                if (Json.lng(l, "sku_id", 0) != skuId) continue;
                q = q.add(Json.dec(l, "quantity"));
                fee = fee.add(Json.dec(l, "total_price"));
                price = Json.dec(l, "deal_price");
            }
            if (q.signum() == 0) continue;
            rows.add(Json.obj("id", Json.lng(o, "id", 0), "number", Json.str(o, "number", ""), "created_at", Json.str(o, "created_at", ""),
                    "quantity", q, "price", price, "total_fee", Json.money(fee)));
        }
        rows = Lists.dates(rows, r, "created_at");
        Lists.sort(rows, r);
        JsonObject meta = new JsonObject();
        meta.add("quantity", Json.el(Lists.sum(rows, "quantity")));
        meta.add("total_fee", Json.el(Json.money(Lists.sum(rows, "total_fee"))));
        return Lists.page(rows, r, meta);
    }

    /**
     * customers/{id}/salesorders/{detail id}/list (statistics_type item): the customer's orders that hold
     * that product, each with its date, quantity and amount, as SkuDetailActivity lists them by month.
     */
    private JsonElement ownerItemSummary(Req r) {
        long ownerId = r.pathLong("id");
        long itemId = Json.lng(store.require("items", r.pathLong("detailId"), "商品"), "id", 0);
        JsonArray list = new JsonArray();
        BigDecimal quantity = BigDecimal.ZERO, fee = BigDecimal.ZERO;
        for (JsonObject o : store.where("salesorders", o -> Json.lng(o, "customer_id", 0) == ownerId && Json.integer(o, "disable", 0) == 0)) {
            BigDecimal q = BigDecimal.ZERO, f = BigDecimal.ZERO;
            for (JsonObject l : Json.objects(o, "lines")) {
                if (Json.lng(l, "item_id", 0) != itemId) continue;
                q = q.add(Json.dec(l, "quantity"));
                f = f.add(Json.dec(l, "total_price"));
            }
            if (q.signum() == 0) continue;
            list.add(Json.obj("order_id", Json.lng(o, "id", 0), "number", Json.str(o, "number", ""), "created_at", Json.str(o, "created_at", ""),
                    "sales_quantity", q, "total_fee", Json.money(f)));
            quantity = quantity.add(q);
            fee = fee.add(f);
        }
        JsonObject data = Json.obj("list", list, "summary", Json.obj("sales_quantity", quantity, "total_fee", Json.money(fee)), "unit", "件");
        JsonArray values = new JsonArray();
        values.add(viewOption("sales_quantity", "数量", 1, true));
        values.add(viewOption("total_fee", "金额", 2, true));
        JsonArray groups = new JsonArray();
        groups.add(Json.obj("code", "values", "name", "显示数据", "sort", 1, "options", values));
        return Json.obj("code", 0, "message", "ok", "data", data, "meta", Json.obj("view", Json.obj("groups", groups)));
    }

    private static JsonObject viewOption(String value, String name, int sort, boolean checked) {
        return Json.obj("value", value, "name", name, "sort", sort, "checked", checked, "default", checked ? 1 : 0, "data_format", Layouts.dataFormat(value));
    }

    /**
     * customers/{id}/salesorders: the customer's trade history by the asked statistics_type, by product
     * ("item", the first choice) or by order ("order"): rows carry item_id or order_id, which the screen
     * opens (SkuDetailActivity or the order detail), and under the choice's own key what its first column
     * shows (the product's name, the order's number); meta.view names the choice.
     */
    private JsonElement saleHistory(Req r) {
        java.util.Set<String> asked = Lists.values(r.params.get("statistics_type"));
        String type = asked.contains("order") ? "order" : "item";
        JsonObject page = saleOrders(r, ofOwner(r, "customer_id")).getAsJsonObject();
        JsonArray orders = page.getAsJsonArray("data");
        if (type.equals("item")) {
            Map<Long, JsonObject> byItem = new LinkedHashMap<>();
            for (JsonElement e : orders) {
                JsonObject o = store.get("salesorders", Json.lng(e.getAsJsonObject(), "id", 0));
                if (o == null) continue;
                for (JsonObject l : Json.objects(o, "lines")) {
                    JsonObject item = store.table("items").get(Json.lng(l, "item_id", 0));
                    JsonObject row = byItem.computeIfAbsent(Json.lng(l, "item_id", 0), k -> Json.obj("item_id", k, "item", item == null ? "" : Json.str(item, "name", ""),
                            "created_at", Json.str(o, "created_at", ""), "total_quantity", BigDecimal.ZERO, "due_fee", BigDecimal.ZERO));
                    row.add("total_quantity", Json.el(Json.dec(row, "total_quantity").add(Json.dec(l, "quantity"))));
                    row.add("due_fee", Json.el(Json.money(Json.dec(row, "due_fee").add(Json.dec(l, "total_price")))));
                }
            }
            orders = Json.arr(new ArrayList<>(byItem.values()));
            page.add("data", orders);
        } else {
            for (JsonElement e : orders) {
                e.getAsJsonObject().add("order_id", e.getAsJsonObject().get("id"));
                e.getAsJsonObject().add("order", e.getAsJsonObject().get("number"));
            }
        }
        JsonArray types = new JsonArray();
        types.add(viewOption("item", "按商品", 1, type.equals("item")));
        types.add(viewOption("order", "按单据", 2, type.equals("order")));
        JsonArray values = new JsonArray();
        values.add(viewOption("total_quantity", "数量", 1, true));
        values.add(viewOption("due_fee", "金额", 2, true));
        JsonArray groups = new JsonArray();
        groups.add(Json.obj("code", "statistics_type", "name", "统计方式", "sort", 1, "options", types));
        groups.add(Json.obj("code", "values", "name", "显示数据", "sort", 2, "options", values));
        page.getAsJsonObject("meta").add("view", Json.obj("groups", groups));
        return page;
    }

    /**
     * customers/{id}/items and suppliers/{id}/items: the products this customer bought or this supplier
     * sold us (ProductHistoryActivity), each with the quantity (under quantityKey), amount, image and last
     * date, newest first; meta.view names the values shown (the supplier's screen lays out its two values).
     */
    private JsonElement ownerItems(Req r, String orders, String ownerField, String quantityKey) {
        long ownerId = r.pathLong("id");
        Map<Long, JsonObject> byItem = new LinkedHashMap<>();
        for (JsonObject o : Lists.dates(store.where(orders, o -> Json.lng(o, ownerField, 0) == ownerId && Json.integer(o, "disable", 0) == 0), r, "created_at")) {
            for (JsonObject l : Json.objects(o, "lines")) {
                JsonObject item = store.table("items").get(Json.lng(l, "item_id", 0));
                if (item == null) continue;
                JsonObject row = byItem.computeIfAbsent(Json.lng(item, "id", 0), k -> Json.obj("id", k, "name", Json.str(item, "name", ""),
                        "item_ref", Json.str(item, "item_ref", ""), "image", server.itemImageUrl(item),
                        "created_at", "", quantityKey, BigDecimal.ZERO, "total_fee", BigDecimal.ZERO));
                if (Json.str(o, "created_at", "").compareTo(Json.str(row, "created_at", "")) > 0) row.addProperty("created_at", Json.str(o, "created_at", ""));
                row.add(quantityKey, Json.el(Json.dec(row, quantityKey).add(Json.dec(l, "quantity"))));
                row.add("total_fee", Json.el(Json.money(Json.dec(row, "total_fee").add(Json.dec(l, "total_price")))));
            }
        }
        List<JsonObject> rows = new ArrayList<>(byItem.values());
        for (JsonObject row : rows) row.addProperty("date", Json.str(row, "created_at", ""));
        Lists.sort(rows, r);
        JsonArray values = new JsonArray();
        if (orders.equals("salesorders")) values.add(viewOption("name", "商品", 1, true));
        values.add(viewOption(quantityKey, "数量", 2, true));
        values.add(viewOption("total_fee", "金额", 3, true));
        JsonArray groups = new JsonArray();
        groups.add(Json.obj("code", "values", "name", "显示数据", "sort", 1, "options", values));
        JsonObject meta = Json.obj("view", Json.obj("groups", groups));
        // the supplier's fixed layout (createSupplierProductHistoryLayout) has no style that splits "10///件"
        if (orders.equals("salesorders")) meta.addProperty("quantity_unit", "件");
        meta.add("total_quantity", Json.el(Lists.sum(rows, quantityKey)));
        meta.add("total_fee", Json.el(Json.money(Lists.sum(rows, "total_fee"))));
        return Lists.page(rows, r, meta);
    }

    /**
     * The tabs of one product (sales, purchases, customers, suppliers, stock), grouped by the asked
     * statistics_type (sku, color, size, shop, warehouse, customer, supplier): {"data": {"list",
     * "summary", "unit", "item"}, "meta": {"view"}}. With a detail id, the rows are the orders (or
     * stock rows) behind that one group, each with its order_id.
     */
    private JsonElement itemAnalysis(Req r, String kind, String detailId) {
        JsonObject item = store.require("items", r.pathLong("id"), "商品");
        long itemId = Json.lng(item, "id", 0);
        boolean stock = kind.equals("stocks");
        String orders = kind.equals("salesorders") || kind.equals("customers") ? "salesorders" : "purchaseorders";
        String quantityKey = stock ? "stock_quantity" : orders.equals("salesorders") ? "sales_quantity" : "purchase_quantity";
        java.util.Set<String> asked = Lists.values(r.params.get("statistics_type"));
        String type = asked.isEmpty() ? (kind.equals("customers") ? "customer" : kind.equals("suppliers") ? "supplier" : stock ? "warehouse" : "sku")
                : asked.iterator().next();
        Map<String, BigDecimal[]> groups = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        List<JsonObject> detailRows = new ArrayList<>();
        if (stock) {
            for (JsonObject st : store.where("skustocks", x -> Json.lng(x, "item_id", 0) == itemId)) {
                JsonObject sku = store.get("skus", Json.lng(st, "sku_id", 0));
                if (sku == null) continue;
                String key = groupKey(type, sku, Json.lng(st, "warehouse_id", 0), 0, 0, 0);
                names.put(key, groupName(type, key));
                BigDecimal[] v = groups.computeIfAbsent(key, k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
                v[0] = v[0].add(Json.dec(st, "store_quantity"));
                if (key.equals(detailId)) {
                    detailRows.add(Json.obj("order_id", Json.lng(st, "id", 0), "name", skuName(sku) + " " + groupName("warehouse", String.valueOf(Json.lng(st, "warehouse_id", 0))),
                            quantityKey, Json.dec(st, "store_quantity"), "created_at", Json.str(st, "updated_at", "")));
                }
            }
        } else {
            for (JsonObject o : Lists.dates(store.where(orders, o -> Json.integer(o, "disable", 0) == 0), r, "created_at")) {
                for (JsonObject l : Json.objects(o, "lines")) {
                    if (Json.lng(l, "item_id", 0) != itemId) continue;
                    JsonObject sku = store.get("skus", Json.lng(l, "sku_id", 0));
                    if (sku == null) continue;
                    String key = groupKey(type, sku, Json.lng(l, "warehouse_id", 0), Json.lng(o, "shop_id", 0),
                            Json.lng(o, "customer_id", 0), Json.lng(o, "supplier_id", 0));
                    names.put(key, groupName(type, key));
                    BigDecimal[] v = groups.computeIfAbsent(key, k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
                    v[0] = v[0].add(Json.dec(l, "quantity"));
                    v[1] = v[1].add(Json.dec(l, "total_price"));
                    if (key.equals(detailId)) {
                        detailRows.add(Json.obj("order_id", Json.lng(o, "id", 0), "number", Json.str(o, "number", ""), "name", skuName(sku),
                                quantityKey, Json.dec(l, "quantity"), "price", Json.dec(l, "deal_price"), "total_fee", Json.dec(l, "total_price"),
                                "created_at", Json.str(o, "created_at", "")));
                    }
                }
            }
        }
        JsonArray list = new JsonArray();
        BigDecimal quantity = BigDecimal.ZERO, fee = BigDecimal.ZERO;
        if (detailId == null) {
            for (Map.Entry<String, BigDecimal[]> e : groups.entrySet()) {
                JsonObject row = Json.obj(type + "_id", e.getKey(), "name", names.get(e.getKey()), quantityKey, e.getValue()[0]);
                if (!stock) row.add("total_fee", Json.el(Json.money(e.getValue()[1])));
                list.add(row);
                quantity = quantity.add(e.getValue()[0]);
                fee = fee.add(e.getValue()[1]);
            }
        } else {
            for (JsonObject row : detailRows) {
                list.add(row);
                quantity = quantity.add(Json.dec(row, quantityKey));
                fee = fee.add(Json.dec(row, "total_fee"));
            }
        }
        JsonObject summary = Json.obj(quantityKey, quantity);
        if (!stock) summary.add("total_fee", Json.el(Json.money(fee)));
        JsonObject data = Json.obj("list", list, "summary", summary, "unit", "件", "item", views.itemBasic(item));
        JsonArray statistics = new JsonArray();
        String[][] types = stock ? new String[][]{{"warehouse", "按仓库"}, {"sku", "按SKU"}, {"color", "按颜色"}, {"size", "按尺码"}}
                : kind.equals("customers") ? new String[][]{{"customer", "按客户"}} : kind.equals("suppliers") ? new String[][]{{"supplier", "按供应商"}}
                : new String[][]{{"sku", "按SKU"}, {"color", "按颜色"}, {"size", "按尺码"}, {"shop", "按门店"}, {"warehouse", "按仓库"}};
        int i = 1;
        for (String[] t : types) {
            statistics.add(viewOption(t[0], t[1], i, t[0].equals(type)));
            i++;
        }
        JsonArray values = new JsonArray();
        values.add(viewOption(quantityKey, "数量", 1, true));
        if (!stock) values.add(viewOption("total_fee", "金额", 2, true));
        JsonArray viewGroups = new JsonArray();
        viewGroups.add(Json.obj("code", "statistics_type", "name", "统计方式", "sort", 1, "options", statistics));
        viewGroups.add(Json.obj("code", "values", "name", "显示数据", "sort", 2, "options", values));
        return Json.obj("code", 0, "message", "ok", "data", data, "meta", Json.obj("view", Json.obj("groups", viewGroups)));
    }

    private String groupKey(String type, JsonObject sku, long warehouseId, long shopId, long customerId, long supplierId) {
        List<Long> attrs = Json.longs(sku, "skuattribute_ids");
        switch (type) {
            case "color": return String.valueOf(attrs.isEmpty() ? 0 : attrs.get(0));
            case "size": return String.valueOf(attrs.size() < 2 ? 0 : attrs.get(1));
            case "warehouse": return String.valueOf(warehouseId);
            case "shop": return String.valueOf(shopId);
            case "customer": return String.valueOf(customerId);
            case "supplier": return String.valueOf(supplierId);
            default: return String.valueOf(Json.lng(sku, "id", 0));
        }
    }

    private String groupName(String type, String key) {
        long id = Long.parseLong(key);
        switch (type) {
            case "color":
            case "size": {
                JsonObject a = store.table("skuattributes").get(id);
                return a == null ? "-" : Json.str(a, "name", "");
            }
            case "warehouse": return nameOf("warehouses", id);
            case "shop": return nameOf("shops", id);
            case "customer": return nameOf("customers", id);
            case "supplier": return nameOf("suppliers", id);
            default: {
                JsonObject sku = store.table("skus").get(id);
                return sku == null ? "-" : skuName(sku);
            }
        }
    }

    private String nameOf(String table, long id) {
        JsonObject row = store.table(table).get(id);
        return row == null ? "" : Json.str(row, "name", "");
    }

    private String skuName(JsonObject sku) {
        StringBuilder sb = new StringBuilder();
        for (long a : Json.longs(sku, "skuattribute_ids")) {
            JsonObject attr = store.table("skuattributes").get(a);
            if (attr != null) sb.append(Json.str(attr, "name", "")).append(' ');
        }
        return sb.length() == 0 ? Json.str(sku, "barcode", "") : sb.toString().trim();
    }

    // ---------------------------------------------------------------- customers and suppliers

    private JsonObject clientRow(JsonObject c, String orders, String key) {
        long id = Json.lng(c, "id", 0);
        BigDecimal due = BigDecimal.ZERO;
        int count = 0;
        for (JsonObject o : store.where(orders, o -> Json.lng(o, key, 0) == id && Json.integer(o, "disable", 0) == 0)) {
            due = due.add(Json.dec(o, "due_fee"));
            count++;
        }
        JsonObject row = Json.obj("id", id, "name", Json.str(c, "name", ""), "phone", Json.str(c, "phone", ""),
                "debt", Json.money(Json.dec(c, "debt")), "balance", Json.money(Json.dec(c, "balance")),
                "total_due_fee", Json.money(due), "total_order_count", count, "disable", Json.integer(c, "disable", 0),
                "freeze", Json.integer(c, "freeze", 0), "remark1", Json.str(c, "remark1", ""), "created_at", Json.str(c, "created_at", ""));
        if (c.has("integral")) row.addProperty("integral", Json.lng(c, "integral", 0));
        if (c.has("customergroup_ids")) row.add("customergroup_ids", c.get("customergroup_ids"));
        if (c.has("shop_id")) row.add("shop_id", c.get("shop_id"));
        if (c.has("default")) row.add("default", c.get("default"));
        return row;
    }

    private JsonElement customers(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.live("customers")) rows.add(clientRow(c, "salesorders", "customer_id"));
        if (!r.params.has("disable")) r.params.addProperty("disable", 0);
        rows = Lists.keyword(rows, r, x -> Json.str(x, "name", "") + " " + Json.str(x, "phone", ""));
        rows = Lists.filters(rows, r, "customergroup_ids", "shop_id", "disable");
        Lists.sort(rows, r);
        JsonObject meta = meta("customer_list");
        meta.add("total_debt", Json.el(Json.money(Lists.sum(rows, "debt"))));
        meta.add("total_balance", Json.el(Json.money(Lists.sum(rows, "balance"))));
        return Lists.page(rows, r, meta);
    }

    private JsonElement suppliers(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : store.live("suppliers")) rows.add(clientRow(s, "purchaseorders", "supplier_id"));
        if (!r.params.has("disable")) r.params.addProperty("disable", 0);
        rows = Lists.keyword(rows, r, x -> Json.str(x, "name", "") + " " + Json.str(x, "phone", ""));
        rows = Lists.filters(rows, r, "disable");
        Lists.sort(rows, r);
        JsonObject meta = meta("supplier_list");
        meta.add("total_debt", Json.el(Json.money(Lists.sum(rows, "debt"))));
        return Lists.page(rows, r, meta);
    }

    /** customers/search: by name or phone (keyword), or by address text (address) with the addresses included. */
    private JsonElement customerSearch(Req r) {
        String keyword = Json.str(r.params, "keyword", "").trim().toLowerCase();
        String address = Json.str(r.params, "address", "").trim().toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.live("customers")) {
            if (Json.integer(c, "disable", 0) == 1) continue;
            List<JsonObject> addrs = views.addresses("customer", Json.lng(c, "id", 0));
            boolean match;
            if (!address.isEmpty()) {
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject a : addrs) {
                    String text = (Json.str(a, "province_name", "") + Json.str(a, "city_name", "") + Json.str(a, "address", "") + Json.str(a, "name", "")).toLowerCase();
                    if (text.contains(address)) hits.add(a);
                }
                addrs = hits;
                match = !hits.isEmpty();
            } else {
                match = (Json.str(c, "name", "") + " " + Json.str(c, "phone", "")).toLowerCase().contains(keyword);
            }
            if (!match) continue;
            JsonObject row = Json.obj("id", Json.lng(c, "id", 0), "name", Json.str(c, "name", ""), "phone", Json.str(c, "phone", ""),
                    "debt", Json.money(Json.dec(c, "debt")).toPlainString(), "remark1", Json.str(c, "remark1", ""), "created_at", Json.str(c, "created_at", ""));
            if (!address.isEmpty()) row.add("addresses", Json.dataList(addrs));
            rows.add(row);
        }
        return Lists.page(rows, r, null);
    }

    /** GET customers (groups=[ids]): full customer records, optionally of some groups. */
    private JsonElement customerInfos(Req r) {
        List<Long> groups = new ArrayList<>();
        JsonElement g = r.params.get("groups");
        if (g != null && !g.isJsonNull()) {
            for (String s : Lists.values(g.isJsonPrimitive() ? Json.parse("{\"g\":" + g.getAsString() + "}").get("g") : g)) groups.add(Long.parseLong(s));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.live("customers")) {
            boolean in = groups.isEmpty();
            for (long id : Json.longs(c, "customergroup_ids")) in |= groups.contains(id);
            if (in) rows.add(views.customer(c));
        }
        return Json.dataList(rows);
    }

    // ---------------------------------------------------------------- documents

    private JsonObject docRow(JsonObject o) {
        JsonObject row = Views.plain(o);
        row.add("total_quantity", Json.el(Json.dec(o, "quantity")));
        row.addProperty("quantity_unit", "件");
        return row;
    }

    private JsonElement saleOrders(Req r, Predicate<JsonObject> scope) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.where("salesorders", scope)) {
            JsonObject row = docRow(o);
            JsonObject c = store.table("customers").get(Json.lng(o, "customer_id", 0));
            row.add("customer", Json.data(c == null ? null : Views.plain(c)));
            row.add("shop", Json.data(views.shop(Json.lng(o, "shop_id", 0))));
            row.add("warehouse", views.include("warehouses", Json.lng(o, "warehouse_id", 0)));
            row.addProperty("customer_name", c == null ? "" : Json.str(c, "name", ""));
            row.addProperty("_search", Json.str(o, "number", "") + " " + (c == null ? "" : Json.str(c, "name", "")) + " " + Json.str(o, "remark", ""));
            rows.add(row);
        }
        return orders(r, rows, "salesorder_list", "customer_id");
    }

    private JsonElement purchaseOrders(Req r, Predicate<JsonObject> scope) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.where("purchaseorders", scope)) {
            JsonObject row = docRow(o);
            JsonObject s = store.table("suppliers").get(Json.lng(o, "supplier_id", 0));
            row.add("supplier", Json.data(s == null ? null : Views.plain(s)));
            row.add("shop", Json.data(views.shop(Json.lng(o, "shop_id", 0))));
            row.add("warehouse", views.include("warehouses", Json.lng(o, "warehouse_id", 0)));
            row.addProperty("supplier_name", s == null ? "" : Json.str(s, "name", ""));
            row.addProperty("_search", Json.str(o, "number", "") + " " + (s == null ? "" : Json.str(s, "name", "")) + " " + Json.str(o, "remark", ""));
            rows.add(row);
        }
        return orders(r, rows, "purchaseorder_list", "supplier_id");
    }

    private JsonElement orders(Req r, List<JsonObject> rows, String layoutKey, String ownerKey) {
        rows = Lists.keyword(rows, r, x -> Json.str(x, "_search", ""));
        rows = Lists.dates(rows, r, "created_at");
        rows = Lists.filters(rows, r, ownerKey, "seller_id", "shop_id", "warehouse_id", "pay_status", "disable");
        Lists.sort(rows, r);
        for (JsonObject row : rows) row.remove("_search");
        JsonObject meta = meta(layoutKey);
        meta.addProperty("quantity_unit", "件");
        BigDecimal due = Lists.sum(rows, "due_fee"), paid = Lists.sum(rows, "pay_fee");
        meta.add("total_quantity", Json.el(Lists.sum(rows, "total_quantity")));
        meta.add("total_due_fee", Json.el(Json.money(due)));
        meta.add("total_pay_fee", Json.el(Json.money(paid)));
        meta.add("pending_settlement", Json.el(Json.money(due.subtract(paid))));
        meta.addProperty("trade_count", rows.size());
        return Lists.page(rows, r, meta);
    }

    private JsonElement inventoryDocs(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.live("inventorydocs")) {
            JsonObject row = Views.plain(o);
            JsonObject wh = store.table("warehouses").get(Json.lng(o, "warehouse_id", 0));
            row.add("warehouse", views.include("warehouses", Json.lng(o, "warehouse_id", 0)));
            row.add("user", views.include("users", Json.lng(o, "user_id", 0)));
            row.addProperty("name", wh == null ? "" : Json.str(wh, "name", ""));
            row.addProperty("total_count", Json.objects(o, "lines").size());
            row.addProperty("_search", Json.str(o, "number", "") + " " + Json.str(o, "remark", ""));
            rows.add(row);
        }
        rows = Lists.keyword(rows, r, x -> Json.str(x, "_search", ""));
        rows = Lists.dates(rows, r, "created_at");
        rows = Lists.filters(rows, r, "warehouse_id", "shop_id", "status", "disable");
        Lists.sort(rows, r);
        for (JsonObject row : rows) row.remove("_search");
        JsonObject meta = meta("inventorydoc_list");
        meta.add("profit_quantity", Json.el(Lists.sum(rows, "profit_quantity")));
        meta.add("loss_quantity", Json.el(Lists.sum(rows, "loss_quantity")));
        return Lists.page(rows, r, meta);
    }

    private JsonElement transferDocs(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.live("transferdocs")) {
            JsonObject row = Views.plain(o);
            row.add("fromwarehouse", views.include("warehouses", Json.lng(o, "from_warehouse_id", 0)));
            row.add("towarehouse", views.include("warehouses", Json.lng(o, "to_warehouse_id", 0)));
            row.addProperty("_search", Json.str(o, "number", "") + " " + Json.str(o, "remark", ""));
            rows.add(row);
        }
        rows = Lists.keyword(rows, r, x -> Json.str(x, "_search", ""));
        rows = Lists.dates(rows, r, "created_at");
        rows = Lists.filters(rows, r, "from_warehouse_id", "to_warehouse_id", "shop_id", "status", "disable");
        Lists.sort(rows, r);
        for (JsonObject row : rows) row.remove("_search");
        JsonObject meta = meta("transferdoc_list");
        meta.add("total_quantity", Json.el(Lists.sum(rows, "total_quantity")));
        return Lists.page(rows, r, meta);
    }

    private JsonElement payments(Req r, Predicate<JsonObject> scope) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.where("payments", scope)) {
            JsonObject row = Views.plain(p);
            row.add("paymentmethod", views.include("paymentmethods", Json.lng(p, "paymentmethod_id", 0)));
            String ownerType = Json.str(p, "owner_type", "");
            JsonObject owner = ownerType.equals("customer") ? store.table("customers").get(Json.lng(p, "owner_id", 0))
                    : ownerType.equals("supplier") ? store.table("suppliers").get(Json.lng(p, "owner_id", 0))
                    : store.table("shops").get(Json.lng(p, "owner_id", 0));
            row.add("payer", Json.data(owner == null ? Json.obj("name", "") : Views.plain(owner)));
            row.addProperty("_search", Json.str(p, "number", "") + " " + Json.str(p, "doc_number", "") + " " + (owner == null ? "" : Json.str(owner, "name", "")));
            rows.add(row);
        }
        rows = Lists.keyword(rows, r, x -> Json.str(x, "_search", ""));
        rows = Lists.dates(rows, r, "created_at");
        rows = Lists.filters(rows, r, "paymentmethod_id", "shop_id", "type", "show_type", "disable");
        Lists.sort(rows, r);
        BigDecimal income = BigDecimal.ZERO, expend = BigDecimal.ZERO, recharge = BigDecimal.ZERO, give = BigDecimal.ZERO;
        for (JsonObject row : rows) {
            row.remove("_search");
            if (Json.integer(row, "disable", 0) == 1) continue;
            BigDecimal v = Json.dec(row, "value");
            if (Json.integer(row, "type", 0) == 7) {
                recharge = recharge.add(v);
                give = give.add(Json.dec(row, "give_value"));
            } else if (v.signum() >= 0) {
                income = income.add(v);
            } else {
                expend = expend.add(v.negate());
            }
        }
        JsonObject meta = meta("payment_list");
        meta.add("total_income", Json.el(Json.money(income)));
        meta.add("total_expend", Json.el(Json.money(expend)));
        meta.add("total_recharge", Json.el(Json.money(recharge)));
        meta.add("total_give", Json.el(Json.money(give)));
        meta.add("total_surplus", Json.el(Json.money(income.add(recharge).subtract(expend))));
        return Lists.page(rows, r, meta);
    }

    /** One customer's (supplier's) payments: CashHistoryActivity reads the owner's name beside each number, and the way of paying by name. */
    private static JsonElement ownerPayments(JsonElement page, String nameKey) {
        for (JsonElement e : page.getAsJsonObject().getAsJsonArray("data")) {
            JsonObject row = e.getAsJsonObject();
            row.addProperty(nameKey, Json.str(row.getAsJsonObject("payer").getAsJsonObject("data"), "name", ""));
            JsonElement method = row.getAsJsonObject("paymentmethod").get("data");
            row.add("paymentmethod", method);
            row.addProperty("paymentmethod_name", method.isJsonObject() ? Json.str(method.getAsJsonObject(), "name", "") : "");
        }
        return page;
    }

    private JsonElement statements(Req r, Predicate<JsonObject> scope) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : store.where("statements", scope)) {
            JsonObject row = Views.plain(s);
            boolean sale = Json.integer(s, "type", 1) == 1;
            JsonObject owner = store.table(sale ? "customers" : "suppliers").get(Json.lng(s, "owner_id", 0));
            row.add("ownerable", Json.data(owner == null ? null : Views.plain(owner)));
            row.addProperty("owner_name", owner == null ? "" : Json.str(owner, "name", ""));
            row.add("due_fee", s.get("total_fee"));
            row.add("value", Json.el(Json.money(Json.dec(s, "total_fee").subtract(Json.dec(s, "pay_fee")))));
            row.add("need_pay", row.get("value"));
            row.addProperty("order_quantity", Json.objects(s, "docs").size());
            row.addProperty("_search", Json.str(s, "number", "") + " " + (owner == null ? "" : Json.str(owner, "name", "")));
            rows.add(row);
        }
        if (Json.has(r.params, "customer_id")) r.params.addProperty("owner_id", Json.str(r.params, "customer_id", ""));
        if (Json.has(r.params, "supplier_id")) r.params.addProperty("owner_id", Json.str(r.params, "supplier_id", ""));
        rows = Lists.keyword(rows, r, x -> Json.str(x, "_search", ""));
        rows = Lists.dates(rows, r, "created_at");
        rows = Lists.filters(rows, r, "type", "owner_id", "pay_status", "shop_id", "disable");
        Lists.sort(rows, r);
        for (JsonObject row : rows) row.remove("_search");
        JsonObject meta = meta("statement_list");
        meta.addProperty("trade_count", rows.size());
        meta.add("total_fee", Json.el(Json.money(Lists.sum(rows, "total_fee"))));
        meta.add("pending_settlement", Json.el(Json.money(Lists.sum(rows, "value"))));
        meta.add("total_remianing", meta.get("pending_settlement")); // the collect screen's spelling (StatementsWithCashInfo)
        return Lists.page(rows, r, meta);
    }

    /**
     * The balance flow of one customer or supplier (BalanceActivity): each recharge with what it added
     * (balance_value, give_value), how it was paid and by whom; an opening balance that no recharge
     * explains comes first as paid by "初始余额". Disabled recharges stay listed with disable 1.
     */
    private JsonElement balances(Req r, String ownerType) {
        long id = r.pathLong("id");
        boolean customer = ownerType.equals("customer");
        JsonObject owner = store.require(customer ? "customers" : "suppliers", id, customer ? "客户" : "供应商");
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal recharged = BigDecimal.ZERO;
        for (JsonObject p : store.where("payments", p -> Json.str(p, "owner_type", "").equals(ownerType) && Json.lng(p, "owner_id", 0) == id
                && Json.str(p, "doc_type", "").equals("recharge"))) {
            rows.add(Json.obj("id", Json.lng(p, "id", 0), "number", Json.str(p, "number", ""), "created_at", Json.str(p, "created_at", ""),
                    "disable", Json.integer(p, "disable", 0), "balance_value", Json.money(Json.dec(p, "amount")), "give_value", Json.dec(p, "give_value"),
                    "paymentmethod", views.include("paymentmethods", Json.lng(p, "paymentmethod_id", 0)), "payer", Json.data(Json.obj("name", Json.str(owner, "name", "")))));
            if (Json.integer(p, "disable", 0) == 0) recharged = recharged.add(Json.dec(p, "amount")).add(Json.dec(p, "give_value"));
        }
        BigDecimal opening = Json.money(Json.dec(owner, "balance").subtract(recharged));
        if (opening.signum() != 0) {
            rows.add(Json.obj("id", 0, "number", "", "created_at", Json.str(owner, "created_at", ""), "disable", 0, "balance_value", opening,
                    "give_value", 0, "payer", Json.data(Json.obj("name", "初始余额"))));
        }
        rows = Lists.dates(rows, r, "created_at");
        Lists.sort(rows, r);
        JsonObject meta = Json.obj("filter", layouts.filter("balance_list")); // the app keeps it as the balance screen's filter
        meta.add("balance", Json.el(Json.money(Json.dec(owner, "balance"))));
        meta.add("debt", Json.el(Json.money(Json.dec(owner, "debt"))));
        return Lists.page(rows, r, meta);
    }

}
