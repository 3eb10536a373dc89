// Stand-in for the shop's backend (stubs/server): printing (printer list, print templates, print jobs
// rendered as text), the statistics card, the banner and mask-token settings the main screen loads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static backend.StandInServer.Auth.COMPANY;

final class MiscApi {
    private final StandInServer server;
    private final Store store;
    private final Views views;

    MiscApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
        this.views = new Views(store);
    }

    void register() {
        server.route("POST", "device/printer", COMPANY, r -> Json.dataList(printersOf(r)));
        server.route("GET", "device/shop", COMPANY, r -> {
            List<JsonObject> templates = new ArrayList<>();
            java.util.Map<Integer, List<JsonObject>> byType = new java.util.LinkedHashMap<>();
            for (JsonObject t : store.live("print_templates")) byType.computeIfAbsent(Json.integer(t, "templateTypeId", 0), k -> new ArrayList<>()).add(Views.plain(t));
            for (java.util.Map.Entry<Integer, List<JsonObject>> e : byType.entrySet()) {
                templates.add(Json.obj("name", Json.str(e.getValue().get(0), "name", ""), "templateTypeId", e.getKey(), "value", Json.arr(e.getValue())));
            }
            return Json.data(Json.obj("printers", Json.arr(printersOf(r)), "templates", Json.arr(templates)));
        });
        for (String kind : new String[]{"salesorder", "purchaseorder", "settledoc", "transferdoc", "inventorydoc", "inventory_items",
                "inventory_preview", "salesorder_preview", "purchaseorder_preview"}) {
            server.route("POST", "print/" + kind, COMPANY, r -> print(r, kind));
        }
        server.route("POST", "statistics/card", COMPANY, this::card);
        server.route("GET", "cms/banners", COMPANY, r -> {
            JsonObject o = new JsonObject();
            JsonArray more = new JsonArray(), order = new JsonArray();
            for (JsonObject b : store.live("banners")) {
                String place = Json.str(b, "place", "");
                if (place.equals("more")) more.add(Views.plain(b));
                else if (place.equals("order")) order.add(Views.plain(b));
                else o.add(place, Views.plain(b));
            }
            o.add("more", more);
            o.add("order", order);
            return o;
        });
        server.route("POST", "miniprogram/image", COMPANY, this::inviteImage);
        server.route("GET", "masks/token", COMPANY, r -> Json.obj("code", 0, "message", "ok", "data", "mask-" + r.session.userId + "-" + r.session.token.substring(4, 12)));
    }

    /**
     * miniprogram/image (company_id, available, shop_id in the query): an invitation for staff to join
     * the company, kept in "invites", answered as a PNG of a code pattern drawn from its token (a
     * stand-in for the mini program's code: no WeChat service is here to make a real one).
     */
    private JsonElement inviteImage(Req r) throws java.io.IOException {
        Docs.Ctx ctx = server.ctx(r);
        long company = Json.lng(r.params, "company_id", ctx.companyId);
        if (company != ctx.companyId) throw new HttpError(403, "无权邀请到该店铺");
        Long shop = Json.lngOrNull(r.params, "shop_id");
        if (shop != null) store.require("shops", shop, "店铺");
        String token = store.newToken("inv-");
        store.insert("invites", Json.obj("company_id", company, "shop_id", shop, "available", Json.integer(r.params, "available", 1),
                "token", token, "user_id", ctx.userId));
        byte[] bits;
        try {
            bits = java.security.MessageDigest.getInstance("SHA-256").digest(token.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        int n = 16, scale = 12, margin = 2;
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage((n + 2 * margin) * scale, (n + 2 * margin) * scale,
                java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, 0xFFFFFF);
        for (int i = 0; i < n * n; i++) {
            if ((bits[(i / 8) % bits.length] >> (i % 8) & 1) == 0) continue;
            int cx = (margin + i % n) * scale, cy = (margin + i / n) * scale;
            for (int y = cy; y < cy + scale; y++) for (int x = cx; x < cx + scale; x++) img.setRGB(x, y, 0);
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        r.rawReply = png.toByteArray();
        return null;
    }

    private List<JsonObject> printersOf(Req r) {
        long shop = server.ctx(r).shopId;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : store.live("printers")) {
            boolean mine = false;
            for (JsonElement s : p.getAsJsonArray("shopId")) mine |= s.getAsString().equals(String.valueOf(shop));
            if (mine) list.add(Views.plain(p));
        }
        return list;
    }

    /**
     * A print job: the document is rendered as receipt text and kept in the "prints" table. Cloud
     * printing (command 0) answers with the job's progress; Bluetooth (command 1) gets the text bytes.
     */
    private JsonElement print(Req r, String kind) {
        String text = render(kind, r.params);
        int round = Math.max(1, Json.integer(r.params, "round", 1));
        String sn = Json.str(r.params, "printer_sn", "");
        boolean bluetooth = Json.integer(r.params, "command", 0) == 1;
        if (!bluetooth && store.first("printers", p -> Json.str(p, "sn", "").equals(sn)) == null) throw new HttpError(422, "打印机未绑定");
        store.insert("prints", Json.obj("kind", kind, "printer_sn", sn, "template_id", Json.lng(r.params, "templateId", 0),
                "doc_id", Json.lngOrNull(r.params, "id"), "round", round, "bluetooth", bluetooth ? 1 : 0, "text", text, "user_id", r.session.userId));
        if (bluetooth) {
            r.rawReply = text.getBytes(StandardCharsets.UTF_8);
            return null;
        }
        return Json.obj("code", 0, "message", "已发送到打印机", "data", Json.obj("print_times", 1, "next_round", round + 1, "wait_seconds", 0, "text", text));
    }

    private String render(String kind, JsonObject b) {
        StringBuilder sb = new StringBuilder();
        switch (kind) {
            case "salesorder":
            case "purchaseorder": {
                boolean sale = kind.equals("salesorder");
                JsonObject o = store.require(sale ? "salesorders" : "purchaseorders", Json.lng(b, "id", 0), "单据");
                JsonObject shop = store.get("shops", Json.lng(o, "shop_id", 0));
                JsonObject owner = store.get(sale ? "customers" : "suppliers", Json.lng(o, sale ? "customer_id" : "supplier_id", 0));
                sb.append(shop == null ? "" : Json.str(shop, "name", "")).append('\n').append(sale ? "销售单 " : "进货单 ").append(Json.str(o, "number", "")).append('\n');
                sb.append("日期: ").append(Json.str(o, "created_at", "")).append('\n');
                sb.append(sale ? "客户: " : "供应商: ").append(owner == null ? "" : Json.str(owner, "name", "")).append('\n');
                lines(sb, o);
                sb.append("数量: ").append(plain(Json.dec(o, "quantity"))).append("  应收: ").append(Json.dec(o, "due_fee").toPlainString())
                        .append("  已付: ").append(Json.dec(o, "pay_fee").toPlainString()).append('\n');
                break;
            }
            case "transferdoc": {
                JsonObject o = store.require("transferdocs", Json.lng(b, "id", 0), "调拨单");
                sb.append("调拨单 ").append(Json.str(o, "number", "")).append('\n');
                sb.append(name("warehouses", Json.lng(o, "from_warehouse_id", 0))).append(" -> ").append(name("warehouses", Json.lng(o, "to_warehouse_id", 0))).append('\n');
                lines(sb, o);
                sb.append("数量: ").append(plain(Json.dec(o, "total_quantity"))).append('\n');
                break;
            }
            case "inventorydoc": {
                JsonObject o = store.require("inventorydocs", Json.lng(b, "id", 0), "盘点单");
                sb.append("盘点单 ").append(Json.str(o, "number", "")).append('\n').append(name("warehouses", Json.lng(o, "warehouse_id", 0))).append('\n');
                for (JsonObject l : Json.objects(o, "lines")) {
                    sb.append(skuName(Json.lng(l, "sku_id", 0))).append("  ").append(plain(Json.dec(l, "before_stock")))
                            .append(" -> ").append(plain(Json.dec(l, "after_stock"))).append('\n');
                }
                sb.append("盘盈: ").append(plain(Json.dec(o, "profit_quantity"))).append("  盘亏: ").append(plain(Json.dec(o, "loss_quantity"))).append('\n');
                break;
            }
            case "settledoc": {
                JsonObject st = store.require("statements", Json.lng(b, "id", 0), "结算单");
                sb.append("结算单 ").append(Json.str(st, "number", "")).append('\n');
                for (JsonObject d : Json.objects(st, "docs")) sb.append(Json.str(d, "number", "")).append("  ").append(Json.dec(d, "value").toPlainString()).append('\n');
                sb.append("合计: ").append(Json.dec(st, "total_fee").toPlainString()).append("  已收: ").append(Json.dec(st, "pay_fee").toPlainString()).append('\n');
                break;
            }
            default: {
                // previews and the stock-take item sheet print what the app sends
                sb.append(kind.replace('_', ' ')).append('\n');
                for (java.util.Map.Entry<String, JsonElement> e : b.entrySet()) {
                    if (e.getValue().isJsonArray()) {
                        for (JsonElement x : e.getValue().getAsJsonArray()) {
                            if (!x.isJsonObject()) continue;
                            JsonObject l = x.getAsJsonObject();
                            long sku = Json.lng(l, "sku_id", 0);
                            sb.append(sku > 0 ? skuName(sku) : Json.str(l, "name", "")).append("  ")
                                    .append(plain(Json.dec(l, l.has("after_stock") ? "after_stock" : "quantity"))).append('\n');
                        }
                    }
                }
                break;
            }
        }
        return sb.toString();
    }

    private void lines(StringBuilder sb, JsonObject o) {
        for (JsonObject l : Json.objects(o, "lines")) {
            sb.append(skuName(Json.lng(l, "sku_id", 0))).append("  ").append(plain(Json.dec(l, "quantity")));
            if (l.has("deal_price")) sb.append(" x ").append(Json.dec(l, "deal_price").toPlainString()).append(" = ").append(Json.dec(l, "total_price").toPlainString());
            sb.append('\n');
        }
    }

    private String skuName(long skuId) {
        JsonObject sku = store.table("skus").get(skuId);
        if (sku == null) return "#" + skuId;
        JsonObject item = store.table("items").get(Json.lng(sku, "item_id", 0));
        StringBuilder sb = new StringBuilder(item == null ? "" : Json.str(item, "item_ref", "") + " " + Json.str(item, "name", ""));
        for (long a : Json.longs(sku, "skuattribute_ids")) sb.append(' ').append(name("skuattributes", a));
        return sb.toString();
    }

    private String name(String table, long id) {
        JsonObject row = store.table(table).get(id);
        return row == null ? "" : Json.str(row, "name", "");
    }

    private static String plain(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    /** statistics/card: sales, orders, quantity and receipts of the date range (today by default). */
    private JsonElement card(Req r) {
        if (!r.params.has("date_type")) r.params.addProperty("date_type", "today");
        List<JsonObject> sales = Lists.dates(store.where("salesorders", o -> Json.integer(o, "disable", 0) == 0), r, "created_at");
        List<JsonObject> pays = Lists.dates(store.where("payments", p -> Json.integer(p, "disable", 0) == 0 && Json.dec(p, "value").signum() > 0), r, "created_at");
        BigDecimal amount = Lists.sum(sales, "due_fee"), quantity = Lists.sum(sales, "quantity"), received = Lists.sum(pays, "value");
        JsonArray list = new JsonArray();
        list.add(Json.obj("title", "销售额", "value", Json.money(amount).toPlainString(), "percent", "", "unit_name", "元"));
        list.add(Json.obj("title", "销售单", "value", String.valueOf(sales.size()), "percent", "", "unit_name", "单"));
        list.add(Json.obj("title", "销量", "value", plain(quantity), "percent", "", "unit_name", "件"));
        list.add(Json.obj("title", "收款", "value", Json.money(received).toPlainString(), "percent", "", "unit_name", "元"));
        return Json.obj("code", 0, "message", "ok", "list", list);
    }
}
