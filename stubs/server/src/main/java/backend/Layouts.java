// Stand-in for the shop's backend (stubs/server): the list layouts, filters and view options that
// GET layouts returns and that each list reply carries in its meta. A layout is a grid of cells; a
// cell shows either a fixed "name" or the row value under its "param".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Layouts {
    static final List<String> KEYS = Arrays.asList("item_sales_list", "item_purchase_list", "customer_list", "supplier_list",
            "salesorder_list", "purchaseorder_list", "inventorydoc_list", "transferdoc_list", "payment_list", "statement_list");

    private final Store store;

    Layouts(Store store) {
        this.store = store;
    }

    /** Body of GET layouts: one entry per list key. */
    JsonObject all() {
        JsonObject o = new JsonObject();
        for (String key : KEYS) o.add(key, of(key));
        return o;
    }

    /** {layouts, filter, view} of one list. */
    JsonObject of(String key) {
        JsonObject o = new JsonObject();
        JsonArray layouts = new JsonArray();
        layouts.add(layout(key));
        o.add("layouts", layouts);
        o.add("filter", filter(key));
        o.add("view", view(key));
        return o;
    }

    private static JsonObject style(int align, String color, int size, String weight) {
        return Json.obj("align", align, "color", color, "font_size", size, "content_type", 0, "thousand_sep", 0, "weight", weight);
    }

    private static JsonObject cell(int x, int y, int w, String param, String label, int align, String color, int size, String weight) {
        JsonObject c = Json.obj("x", x, "y", y, "w", w, "h", 1, "style", style(align, color, size, weight));
        if (param != null) c.addProperty("param", param);
        if (label != null) c.addProperty("name", label);
        return c;
    }

    private static JsonObject line(int xCount, int yCount, boolean image, JsonObject... cells) {
        JsonArray a = new JsonArray();
        for (JsonObject c : cells) a.add(c);
        return Json.obj("x_count", xCount, "y_count", yCount, "has_image", image ? 1 : 0, "cells", a);
    }

    private static JsonArray sorts(String... nameParam) {
        JsonArray a = new JsonArray();
        for (int i = 0; i + 1 < nameParam.length; i += 2) a.add(Json.obj("name", nameParam[i], "param", nameParam[i + 1]));
        return a;
    }

    private JsonObject layout(String key) {
        String dark = "#333333", grey = "#999999", red = "#F44336";
        switch (key) {
            case "item_sales_list":
                return Json.obj("id", 1, "name", "销售视图", "sorts", sorts("最新", "created_at", "销量", "sales_quantity", "库存", "stock"),
                        "row", line(4, 2, true,
                                cell(0, 0, 2, "name", null, 0, dark, 15, "bold"), cell(2, 0, 2, "item_ref", null, 2, grey, 13, "normal"),
                                cell(0, 1, 2, "sales_price_range", null, 0, red, 13, "normal"), cell(2, 1, 1, "sales_quantity", null, 2, dark, 13, "normal"),
                                cell(3, 1, 1, "stock", null, 2, dark, 13, "normal")),
                        "header", line(4, 1, false,
                                cell(0, 0, 2, null, "商品", 0, grey, 12, "normal"), cell(2, 0, 1, null, "销量", 2, grey, 12, "normal"),
                                cell(3, 0, 1, null, "库存", 2, grey, 12, "normal")));
            case "item_purchase_list":
                return Json.obj("id", 2, "name", "进货视图", "sorts", sorts("最新", "created_at", "进货量", "purchase_quantity", "库存", "stock"),
                        "row", line(4, 2, true,
                                cell(0, 0, 2, "name", null, 0, dark, 15, "bold"), cell(2, 0, 2, "item_ref", null, 2, grey, 13, "normal"),
                                cell(0, 1, 2, "purchase_price_range", null, 0, red, 13, "normal"), cell(2, 1, 1, "purchase_quantity", null, 2, dark, 13, "normal"),
                                cell(3, 1, 1, "stock", null, 2, dark, 13, "normal")),
                        "header", line(4, 1, false,
                                cell(0, 0, 2, null, "商品", 0, grey, 12, "normal"), cell(2, 0, 1, null, "进货量", 2, grey, 12, "normal"),
                                cell(3, 0, 1, null, "库存", 2, grey, 12, "normal")));
            case "customer_list":
                return Json.obj("id", 3, "name", "客户视图", "sorts", sorts("最新", "created_at", "欠款", "debt", "消费", "total_due_fee"),
                        "row", line(4, 2, false,
                                cell(0, 0, 2, "name", null, 0, dark, 15, "bold"), cell(2, 0, 2, "phone", null, 2, grey, 13, "normal"),
                                cell(0, 1, 2, "total_due_fee", null, 0, dark, 13, "normal"), cell(2, 1, 2, "debt", null, 2, red, 13, "normal")),
                        "header", line(4, 1, false,
                                cell(0, 0, 2, null, "客户", 0, grey, 12, "normal"), cell(2, 0, 2, null, "欠款", 2, grey, 12, "normal")));
            case "supplier_list":
                return Json.obj("id", 4, "name", "供应商视图", "sorts", sorts("最新", "created_at", "欠款", "debt", "进货", "total_due_fee"),
                        "row", line(4, 2, false,
                                cell(0, 0, 2, "name", null, 0, dark, 15, "bold"), cell(2, 0, 2, "phone", null, 2, grey, 13, "normal"),
                                cell(0, 1, 2, "total_due_fee", null, 0, dark, 13, "normal"), cell(2, 1, 2, "debt", null, 2, red, 13, "normal")),
                        "header", line(4, 1, false,
                                cell(0, 0, 2, null, "供应商", 0, grey, 12, "normal"), cell(2, 0, 2, null, "欠款", 2, grey, 12, "normal")));
            default:
                return Json.obj("id", 10 + KEYS.indexOf(key), "name", "单据视图", "sorts", sorts("最新", "created_at", "金额", "due_fee"),
                        "row", line(4, 2, false,
                                cell(0, 0, 2, "number", null, 0, dark, 15, "bold"), cell(2, 0, 2, "date", null, 2, grey, 13, "normal"),
                                cell(0, 1, 2, "total_quantity", null, 0, dark, 13, "normal"), cell(2, 1, 2, "due_fee", null, 2, red, 13, "normal")),
                        "header", line(4, 1, false,
                                cell(0, 0, 2, null, "单号", 0, grey, 12, "normal"), cell(2, 0, 2, null, "金额", 2, grey, 12, "normal")));
        }
    }

    private static JsonObject option(String value, String name, int sort, boolean checked) {
        return Json.obj("value", value, "name", name, "sort", sort, "checked", checked, "default", checked ? 1 : 0, "def", checked, "data_format", dataFormat(value));
    }

    /** data_format of a view option: 1 for quantities and stock, 2 for amounts and fees (both thousands-separated), else 0. */
    static int dataFormat(String value) {
        return value.contains("quantity") || value.equals("stock") ? 1 : value.endsWith("_fee") || value.endsWith("_amount") ? 2 : 0;
    }

    private static JsonObject group(String code, String name, int sort, JsonObject... options) {
        JsonArray a = new JsonArray();
        for (JsonObject o : options) a.add(o);
        return Json.obj("code", code, "name", name, "sort", sort, "options", a, "minSelectedQuantity", 0, "maxSelectedQuantity", options.length);
    }

    /** Filter groups: the date range, the shop, a list-specific group, and enabled/disabled. */
    JsonObject filter(String key) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        groups.put("date_type", group("date_type", "日期", 1, option("today", "今天", 1, false), option("week", "本周", 2, false),
                option("month", "本月", 3, false), option("all", "全部", 4, false)));
        groups.get("date_type").addProperty("onlyEnable", true); // one date at a time: a tap on the checked one keeps it
        if (key.equals("balance_list")) { // the balance flow filters by date alone
            JsonArray show = new JsonArray();
            show.add("date_type");
            return Json.obj("show_groups", show, "groups", Json.arr(groups.values()));
        }
        JsonArray shops = new JsonArray();
        int i = 1;
        for (JsonObject s : store.live("shops")) shops.add(option(String.valueOf(Json.lng(s, "id", 0)), Json.str(s, "name", ""), i++, false));
        JsonObject shopGroup = Json.obj("code", "shop_id", "name", "门店", "sort", 2, "options", shops, "minSelectedQuantity", 0, "maxSelectedQuantity", shops.size());
        groups.put("shop_id", shopGroup);
        if (key.startsWith("item_")) {
            JsonArray options = new JsonArray();
            i = 1;
            for (JsonObject g : store.live("itemgroups")) options.add(option(String.valueOf(Json.lng(g, "id", 0)), Json.str(g, "name", ""), i++, false));
            groups.put("itemgroup_ids", Json.obj("code", "itemgroup_ids", "name", "商品分组", "sort", 3, "options", options,
                    "minSelectedQuantity", 0, "maxSelectedQuantity", options.size()));
            // the group the picture search's filter leaves out (it keeps 商品分组 and 状态); the lists do not filter by it
            groups.put("stock_status", group("stock_status", "库存", 3, option("1", "有库存", 1, false), option("0", "无库存", 2, false)));
        } else if (key.equals("customer_list")) {
            JsonArray options = new JsonArray();
            i = 1;
            for (JsonObject g : store.live("customergroups")) options.add(option(String.valueOf(Json.lng(g, "id", 0)), Json.str(g, "name", ""), i++, false));
            groups.put("customergroup_ids", Json.obj("code", "customergroup_ids", "name", "客户分组", "sort", 3, "options", options,
                    "minSelectedQuantity", 0, "maxSelectedQuantity", options.size()));
        } else {
            groups.put("pay_status", group("pay_status", "收付状态", 3, option("1", "未付", 1, false), option("2", "部分", 2, false), option("3", "已付", 3, false)));
        }
        groups.put("disable", group("disable", "状态", 4, option("0", "正常", 1, true), option("1", "作废/停用", 2, false)));
        JsonArray show = new JsonArray();
        JsonArray all = new JsonArray();
        for (Map.Entry<String, JsonObject> e : groups.entrySet()) {
            show.add(e.getKey());
            all.add(e.getValue());
        }
        return Json.obj("show_groups", show, "groups", all);
    }

    /** View options: which values the list shows. */
    private JsonObject view(String key) {
        JsonObject values;
        if (key.equals("item_sales_list")) {
            values = group("values", "显示数据", 1, option("sales_quantity", "销量", 1, true), option("sales_amount", "销售额", 2, true), option("stock", "库存", 3, true));
        } else if (key.equals("item_purchase_list")) {
            values = group("values", "显示数据", 1, option("purchase_quantity", "进货量", 1, true), option("purchase_amount", "进货额", 2, true), option("stock", "库存", 3, true));
        } else {
            values = group("values", "显示数据", 1, option("total_quantity", "数量", 1, true), option("due_fee", "金额", 2, true));
        }
        JsonArray groups = new JsonArray();
        groups.add(values);
        return Json.obj("groups", groups);
    }
}
