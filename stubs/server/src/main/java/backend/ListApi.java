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
        server.route("GET", "items", COMPANY, r -> items(r, true));
        server.route("POST", "customers/list", COMPANY, this::customers);
        server.route("POST", "customers/search", COMPANY, this::customerSearch);
        server.route("GET", "customers", COMPANY, this::customerInfos);
        server.route("POST", "suppliers/list", COMPANY, this::suppliers);
        server.route("GET", "suppliers", COMPANY, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : Lists.keyword(store.live("suppliers"), r, s -> Json.str(s, "name", "") + Json.str(s, "phone", ""))) rows.add(views.supplier(s));
            return Json.dataList(rows);
        });
        server.route("POST", "salesorders/list", COMPANY, r -> saleOrders(r, o -> true));
        server.route("GET", "salesorders", COMPANY, r -> saleOrders(r, o -> true));
        server.route("POST", "purchaseorders/list", COMPANY, r -> purchaseOrders(r, o -> true));
        server.route("GET", "purchaseorders", COMPANY, r -> purchaseOrders(r, o -> true));
        server.route("POST", "inventorydocs/list", COMPANY, this::inventoryDocs);
        server.route("GET", "inventorydocs", COMPANY, this::inventoryDocs);
        server.route("POST", "transferdocs/list", COMPANY, this::transferDocs);
        server.route("POST", "payments/list", COMPANY, r -> payments(r, p -> true));
        server.route("POST", "statements/list", COMPANY, r -> statements(r, s -> true));
        server.route("GET", "statements", COMPANY, r -> statements(r, s -> true));

        // one customer
        server.route("POST", "customers/{id}/salesorders", COMPANY, r -> saleOrders(r, ofOwner(r, "customer_id")));
        server.route("POST", "customers/{id}/salesorders/need_pay", COMPANY, r -> saleOrders(r, ofOwner(r, "customer_id").and(ListApi::unpaid)));
        server.route("POST", "customers/{id}/salesorders/unpaid", COMPANY, r -> saleOrders(r, ofOwner(r, "customer_id").and(ListApi::unpaid)));
        server.route("POST", "customers/{id}/statements/need_pay", COMPANY, r -> statements(r, ofStatementOwner(r, 1).and(ListApi::unpaid)));
        server.route("POST", "customers/{id}/statements/unpaid", COMPANY, r -> statements(r, ofStatementOwner(r, 1).and(ListApi::unpaid)));
        server.route("POST", "customers/{id}/payments", COMPANY, r -> payments(r, ofPaymentOwner(r, "customer")));
        server.route("POST", "customers/{id}/balances", COMPANY, r -> balances(r, "customer"));
        server.route("POST", "customers/{id}/items", COMPANY, r -> ownerItems(r, "salesorders", "customer_id"));
        // one supplier
        server.route("POST", "suppliers/{id}/purchaseorders", COMPANY, r -> purchaseOrders(r, ofOwner(r, "supplier_id")));
        server.route("POST", "suppliers/{id}/purchaseorders/need_pay", COMPANY, r -> purchaseOrders(r, ofOwner(r, "supplier_id").and(ListApi::unpaid)));
        server.route("POST", "suppliers/{id}/purchaseorders/unpaid", COMPANY, r -> purchaseOrders(r, ofOwner(r, "supplier_id").and(ListApi::unpaid)));
        server.route("POST", "suppliers/{id}/statements/unpaid", COMPANY, r -> statements(r, ofStatementOwner(r, 2).and(ListApi::unpaid)));
        server.route("POST", "suppliers/{id}/payments", COMPANY, r -> payments(r, ofPaymentOwner(r, "supplier")));
        server.route("POST", "suppliers/{id}/balances", COMPANY, r -> balances(r, "supplier"));
        server.route("POST", "suppliers/{id}/items", COMPANY, r -> ownerItems(r, "purchaseorders", "supplier_id"));
        // one product
        server.route("POST", "items/{id}/salesorders", COMPANY, r -> saleOrders(r, withItem(r)));
        server.route("POST", "items/{id}/purchaseorders", COMPANY, r -> purchaseOrders(r, withItem(r)));
        server.route("POST", "items/{id}/stocks", COMPANY, this::itemStocks);
        server.route("POST", "items/{id}/customers", COMPANY, r -> itemOwners(r, "salesorders", "customer_id", "customers"));
        server.route("POST", "items/{id}/suppliers", COMPANY, r -> itemOwners(r, "purchaseorders", "supplier_id", "suppliers"));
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

    private Predicate<JsonObject> withItem(Req r) {
        long id = r.pathLong("id");
        return o -> {
            for (JsonObject l : Json.objects(o, "lines")) if (Json.lng(l, "item_id", 0) == id) return true;
            return false;
        };
    }

    private JsonObject meta(String layoutKey) {
        return layoutKey == null ? new JsonObject() : layouts.of(layoutKey);
    }

    // ---------------------------------------------------------------- products

    /** Sold (or bought) quantity and amount per product, from live orders. */
    private Map<Long, BigDecimal[]> traded(String table) {
        Map<Long, BigDecimal[]> map = new HashMap<>();
        for (JsonObject o : store.where(table, o -> Json.integer(o, "disable", 0) == 0)) {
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
        Map<Long, BigDecimal[]> traded = traded(sale ? "salesorders" : "purchaseorders");
        long warehouse = Json.lng(r.params, "warehouse_id", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : store.live("items")) {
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

    private JsonElement itemStocks(Req r) {
        long id = store.require("items", r.pathLong("id"), "商品").get("id").getAsLong();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : store.where("skustocks", s -> Json.lng(s, "item_id", 0) == id)) {
            JsonObject sku = views.sku(Json.lng(st, "sku_id", 0), false);
            JsonObject wh = store.get("warehouses", Json.lng(st, "warehouse_id", 0));
            StringBuilder attrs = new StringBuilder();
            if (sku != null) for (JsonElement a : sku.getAsJsonObject("skuattributes").getAsJsonArray("data")) attrs.append(Json.str(a.getAsJsonObject(), "name", "")).append(' ');
            rows.add(Json.obj("id", Json.lng(st, "id", 0), "sku_id", Json.lng(st, "sku_id", 0), "warehouse_id", Json.lng(st, "warehouse_id", 0),
                    "warehouse_name", wh == null ? "" : Json.str(wh, "name", ""), "name", attrs.toString().trim(),
                    "stock_quantity", Json.dec(st, "store_quantity"), "created_at", Json.str(st, "created_at", "")));
        }
        rows = Lists.filters(rows, r, "warehouse_id");
        JsonObject meta = meta(null);
        meta.add("stock_quantity", Json.el(Lists.sum(rows, "stock_quantity")));
        return Lists.page(rows, r, meta);
    }

    /** Customers (or suppliers) who bought (or sold) one product, with quantities and amounts. */
    private JsonElement itemOwners(Req r, String orders, String ownerKey, String ownerTable) {
        long id = store.require("items", r.pathLong("id"), "商品").get("id").getAsLong();
        Map<Long, BigDecimal[]> by = new LinkedHashMap<>();
        for (JsonObject o : store.where(orders, o -> Json.integer(o, "disable", 0) == 0)) {
            for (JsonObject l : Json.objects(o, "lines")) {
                if (Json.lng(l, "item_id", 0) != id) continue;
                BigDecimal[] v = by.computeIfAbsent(Json.lng(o, ownerKey, 0), k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
                v[0] = v[0].add(Json.dec(l, "quantity"));
                v[1] = v[1].add(Json.dec(l, "total_price"));
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Long, BigDecimal[]> e : by.entrySet()) {
            JsonObject owner = store.table(ownerTable).get(e.getKey());
            rows.add(Json.obj("id", e.getKey(), "name", owner == null ? "" : Json.str(owner, "name", ""), "quantity", e.getValue()[0],
                    "total_fee", Json.money(e.getValue()[1]), "created_at", owner == null ? "" : Json.str(owner, "created_at", "")));
        }
        Lists.sort(rows, r);
        JsonObject meta = meta(null);
        meta.add("total_quantity", Json.el(Lists.sum(rows, "quantity")));
        meta.add("total_fee", Json.el(Json.money(Lists.sum(rows, "total_fee"))));
        return Lists.page(rows, r, meta);
    }

    /** The products one customer bought (or one supplier sold). */
    private JsonElement ownerItems(Req r, String orders, String ownerKey) {
        long ownerId = r.pathLong("id");
        Map<Long, BigDecimal[]> by = new LinkedHashMap<>();
        for (JsonObject o : store.where(orders, o -> Json.lng(o, ownerKey, 0) == ownerId && Json.integer(o, "disable", 0) == 0)) {
            for (JsonObject l : Json.objects(o, "lines")) {
                BigDecimal[] v = by.computeIfAbsent(Json.lng(l, "item_id", 0), k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
                v[0] = v[0].add(Json.dec(l, "quantity"));
                v[1] = v[1].add(Json.dec(l, "total_price"));
                v[2] = v[2].add(BigDecimal.ONE);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Long, BigDecimal[]> e : by.entrySet()) {
            JsonObject item = store.table("items").get(e.getKey());
            if (item == null) continue;
            rows.add(Json.obj("id", e.getKey(), "name", Json.str(item, "name", ""), "item_ref", Json.str(item, "item_ref", ""),
                    "itemimage_names", item.get("itemimage_names"), "item_quantity", e.getValue()[0], "item_value", Json.money(e.getValue()[1]),
                    "order_quantity", e.getValue()[2], "quantity", e.getValue()[0], "total_fee", Json.money(e.getValue()[1]),
                    "created_at", Json.str(item, "created_at", "")));
        }
        rows = Lists.keyword(rows, r, x -> Json.str(x, "name", "") + Json.str(x, "item_ref", ""));
        Lists.sort(rows, r);
        JsonObject meta = meta(null);
        meta.add("total_quantity", Json.el(Lists.sum(rows, "item_quantity")));
        meta.add("total_fee", Json.el(Json.money(Lists.sum(rows, "item_value"))));
        return Lists.page(rows, r, meta);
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
        return Lists.page(rows, r, meta);
    }

    /** The running balance of one customer or supplier: its orders (owing) and payments, oldest first. */
    private JsonElement balances(Req r, String ownerType) {
        long id = r.pathLong("id");
        boolean customer = ownerType.equals("customer");
        JsonObject owner = store.require(customer ? "customers" : "suppliers", id, customer ? "客户" : "供应商");
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject o : store.where(customer ? "salesorders" : "purchaseorders", o -> Json.lng(o, customer ? "customer_id" : "supplier_id", 0) == id)) {
            events.add(Json.obj("id", Json.lng(o, "id", 0), "number", Json.str(o, "number", ""), "type", customer ? "salesorder" : "purchaseorder",
                    "value", Json.money(Json.dec(o, "due_fee")).negate(), "created_at", Json.str(o, "created_at", "")));
        }
        for (JsonObject p : store.where("payments", p -> Json.str(p, "owner_type", "").equals(ownerType) && Json.lng(p, "owner_id", 0) == id
                && Json.integer(p, "disable", 0) == 0)) {
            events.add(Json.obj("id", Json.lng(p, "id", 0), "number", Json.str(p, "number", ""), "type", Json.str(p, "doc_type", ""),
                    "value", Json.dec(p, "amount").add(Json.dec(p, "give_value")), "created_at", Json.str(p, "created_at", "")));
        }
        events.sort((a, b) -> Json.str(a, "created_at", "").compareTo(Json.str(b, "created_at", "")));
        BigDecimal running = BigDecimal.ZERO;
        for (JsonObject e : events) {
            running = running.add(Json.dec(e, "value"));
            e.add("absolute_value", Json.el(Json.dec(e, "value").abs()));
            e.add("balance", Json.el(Json.money(running)));
        }
        List<JsonObject> rows = Lists.dates(events, r, "created_at");
        Lists.sort(rows, r);
        JsonObject meta = meta(null);
        meta.add("balance", Json.el(Json.money(Json.dec(owner, "balance"))));
        meta.add("debt", Json.el(Json.money(Json.dec(owner, "debt"))));
        return Lists.page(rows, r, meta);
    }
}
