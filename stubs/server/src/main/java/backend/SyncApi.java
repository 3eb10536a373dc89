// Stand-in for the shop's backend (stubs/server): what the app's sync reads. POST /api/syncs builds a
// JSON file of every row changed since start_time, for the include keys asked, and answers with its url
// and the end_time to use next time. The file is {"start_time": "...", "<key>s": [rows], ...}: each
// array key is an include key plus "s", in an order where referenced rows come first (attributes before
// SKUs, products before SKUs), and list fields that the app reads as text (dimension, unit_ids, ...) are
// JSON array strings.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static backend.StandInServer.Auth.COMPANY;

final class SyncApi {
    /** Include key and table, in the order the file lists them. */
    private static final String[][] KINDS = {
            {"shop", "shops"}, {"warehouse", "warehouses"}, {"Role", "roles"}, {"staff", "staffs"}, {"unit", "units"},
            {"specification", "specifications"}, {"skuattributetype", "skuattributetypes"}, {"skuattributegroup", "skuattributegroups"},
            {"skuattribute", "skuattributes"}, {"quantityrangegroup", "quantityrangegroups"}, {"quantityrange", "quantityranges"},
            {"pricelevel", "pricelevels"}, {"itemgroup", "itemgroups"}, {"item", "items"}, {"sku", "skus"}, {"skustock", "skustocks"},
            {"barcode", "barcodes"}, {"itemprice", "itemprices"}, {"customergroup", "customergroups"}, {"vip", "vips"},
            {"customer", "customers"}, {"supplier", "suppliers"}, {"paymentmethod", "paymentmethods"}, {"doctag", "doctags"},
            {"docdetailtag", "docdetailtags"}, {"docfeetype", "docfeetypes"}, {"expenditureitem", "expenditureitems"}};

    private final StandInServer server;
    private final Store store;
    private final Views views;

    SyncApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
        this.views = new Views(store);
    }

    void register() {
        server.route("POST", "permissions/list", COMPANY, r -> Json.dataList(permissionsOf(r.session.userId)));
        server.route("GET", "layouts", COMPANY, r -> new Layouts(store).all());
        server.route("POST", "configs/list", COMPANY, r -> Json.dataList(Views.copies(store.live("configs"))));
        server.route("GET", "extensions", COMPANY, r -> {
            String table = Json.str(r.params, "table", "");
            return Json.dataList(Views.copies(store.where("extensions", e -> table.isEmpty() || Json.str(e, "table", "").equals(table))));
        });
        server.route("GET", "shops", COMPANY, r -> {
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject s : store.live("shops")) shops.add(views.shop(Json.lng(s, "id", 0)));
            return Json.dataList(shops);
        });
        server.route("POST", "plugins/list", COMPANY, r -> Json.dataList(Views.copies(store.live("plugins"))));
        server.route("POST", "syncs", COMPANY, this::sync);
    }

    /** The user's permissions: an admin gets them as seeded, anyone else with the manage switches off. */
    private List<JsonObject> permissionsOf(long userId) {
        JsonObject user = store.require("users", userId, "用户");
        boolean admin = Json.flag(user, "is_admin");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : store.live("permissions")) {
            JsonObject o = Views.plain(p);
            if (!admin && Json.str(p, "code", "").startsWith("manage:") && "switch".equals(Json.str(p, "type", ""))) {
                for (JsonElement sel : o.getAsJsonObject("setting").getAsJsonArray("select")) sel.getAsJsonObject().addProperty("code", "0");
            }
            list.add(o);
        }
        return list;
    }

    private JsonElement sync(Req r) {
        long since = startTime(r.params.get("start_time"));
        long end = store.nowSeconds();
        Set<String> include = new HashSet<>(Arrays.asList(Json.str(r.params, "include", "").split(",")));
        StringBuilder sb = new StringBuilder();
        sb.append("{\"start_time\":").append(Json.el(Store.format(Math.max(since, 0))));
        for (String[] kind : KINDS) {
            if (!include.contains(kind[0])) continue;
            JsonArray rows = new JsonArray();
            for (JsonObject row : store.changedSince(kind[1], since)) rows.add(syncRow(kind[1], row));
            sb.append(",\"").append(kind[0]).append("s\":").append(rows);
        }
        sb.append('}');
        String name = "files/sync-" + store.nextId("syncfiles") + ".json";
        store.files.put(name, sb.toString().getBytes(StandardCharsets.UTF_8));
        return Json.obj("code", 0, "message", "ok", "url", server.baseUrl() + name, "end_time", end, "start_time", since);
    }

    /** start_time as the app sends it: 0, seconds, a quoted number, or a date text. */
    static long startTime(JsonElement e) {
        if (e == null || e.isJsonNull()) return 0;
        String s = e.getAsString().replace("\"", "").trim();
        if (s.isEmpty()) return 0;
        try {
            return new BigDecimal(s).longValue();
        } catch (NumberFormatException ex) {
            return Store.seconds(s);
        }
    }

    private JsonObject syncRow(String table, JsonObject row) {
        JsonObject o = Views.plain(row);
        switch (table) {
            case "items":
                for (String k : new String[]{"dimension", "itemimage_names", "unit_ids", "itemgroup_ids"}) asText(o, k);
                o.addProperty("specification_id", String.valueOf(Json.lng(row, "specification_id", 1)));
                break;
            case "skus":
                asText(o, "skuattribute_ids");
                asText(o, "skuimages");
                break;
            case "shops":
                JsonObject shop = views.shop(Json.lng(row, "id", 0));
                if (shop != null) {
                    o.add("warehouses", shop.get("warehouses"));
                    o.add("itemgroups", shop.get("itemgroups"));
                }
                break;
            case "skuattributegroups": {
                List<JsonObject> ids = new ArrayList<>();
                for (long id : Json.longs(row, "skuattribute_ids")) ids.add(Json.obj("id", id));
                o.add("skuattributes", Json.dataList(ids));
                break;
            }
            case "quantityrangegroups":
                o.add("quantityranges", Json.dataList(Views.copies(store.where("quantityranges",
                        q -> Json.lng(q, "quantityrangegroup_id", 0) == Json.lng(row, "id", 0)))));
                break;
            default:
                break;
        }
        return o;
    }

    private static void asText(JsonObject o, String key) {
        JsonElement e = o.get(key);
        o.addProperty(key, e == null || e.isJsonNull() ? "[]" : e.isJsonArray() ? e.toString() : e.getAsString());
    }
}
