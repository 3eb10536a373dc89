// Stand-in for the shop's backend (stubs/server): documents (sale, purchase, stock-take, transfer,
// expenditure, statement, payment) and what they do to stock, debts and balances.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

final class Docs {
    static final int PAY_NONE = 1, PAY_PART = 2, PAY_ALL = 3;
    static final String[][] PREFIX = {{"salesorders", "XS"}, {"purchaseorders", "JH"}, {"inventorydocs", "PD"},
            {"transferdocs", "DB"}, {"payments", "LS"}, {"statements", "DZ"}, {"expendituredocs", "ZC"}, {"deliverydocs", "FH"}, {"gunmaorders", "TC"}, {"aggregatepays", "ZF"}};

    private final Store store;

    Docs(Store store) {
        this.store = store;
    }

    void loadSeedOrders(List<JsonObject> orders) {
        for (JsonObject o : orders) {
            String type = o.get("type").getAsString();
            JsonObject body = o.getAsJsonObject("body");
            String when = Json.str(o, "created_at", null);
            long seller = Json.lng(body, "seller_id", 1);
            JsonObject user = store.first("users", u -> Json.lng(u, "staff_id", 0) == seller);
            if (user == null) user = store.get("users", 1);
            Ctx ctx = new Ctx(Json.lng(user, "id", 1), Json.lng(user, "staff_id", 1), Json.lng(user, "shop_id", 1), Json.lng(user, "company_id", 1));
            switch (type) {
                case "salesorders":
                    createSale(body, ctx, when);
                    break;
                case "purchaseorders":
                    createPurchase(body, ctx, when);
                    break;
                case "transferdocs":
                    delivery(createTransfer(body, ctx, when), ctx);
                    break;
                case "inventorydocs":
                    confirmInventory(createInventory(body, ctx, when), ctx);
                    break;
                default:
                    throw new IllegalStateException("unknown seed order type " + type);
            }
        }
    }

    /** Who acts: the logged-in user, its staff, shop and company. */
    static final class Ctx {
        final long userId, staffId, shopId, companyId;

        Ctx(long userId, long staffId, long shopId, long companyId) {
            this.userId = userId;
            this.staffId = staffId;
            this.shopId = shopId;
            this.companyId = companyId;
        }
    }

    String number(String table, String when) {
        String prefix = "NO";
        for (String[] p : PREFIX) if (p[0].equals(table)) prefix = p[1];
        String day = (when == null ? Store.format(store.nowSeconds()) : when).substring(0, 10).replace("-", "");
        return prefix + day + String.format("%04d", store.table(table).size() + 1);
    }

    JsonObject insertDoc(String table, JsonObject row, String when) {
        row.addProperty("number", number(table, when));
        return when == null ? store.insert(table, row) : store.insert(table, row, when);
    }

    // ---------------------------------------------------------------- stock

    JsonObject stockOf(long skuId, long warehouseId) {
        JsonObject stock = store.first("skustocks", s -> Json.lng(s, "sku_id", 0) == skuId && Json.lng(s, "warehouse_id", 0) == warehouseId);
        if (stock == null) {
            JsonObject sku = store.require("skus", skuId, "SKU");
            stock = store.insert("skustocks", Json.obj("sku_id", skuId, "item_id", Json.lng(sku, "item_id", 0), "warehouse_id", warehouseId,
                    "store_quantity", 0, "onway_quantity", 0, "sold_quantity", 0, "pre_sale_quantity", 0, "pre_buy_quantity", 0));
        }
        return stock;
    }

    void addStock(long skuId, long warehouseId, BigDecimal delta) {
        JsonObject stock = stockOf(skuId, warehouseId);
        stock.add("store_quantity", Json.el(Json.dec(stock, "store_quantity").add(delta)));
        store.touch(stock);
    }

    BigDecimal unitNumber(JsonObject line) {
        JsonObject unit = store.get("units", Json.lng(line, "unit_id", 1));
        BigDecimal n = unit == null ? BigDecimal.ONE : Json.dec(unit, "number");
        return n.signum() == 0 ? BigDecimal.ONE : n;
    }

    // ---------------------------------------------------------------- trading documents

    /** Lines, their amounts and the fee chain of a sale or purchase; fills the document's totals. */
    private void price(JsonObject doc, List<JsonObject> lines, JsonArray fees) {
        BigDecimal quantity = BigDecimal.ZERO, skuFee = BigDecimal.ZERO, skuDealFee = BigDecimal.ZERO;
        JsonArray stored = new JsonArray();
        long lineId = 1;
        for (JsonObject l : lines) {
            JsonObject sku = store.require("skus", Json.lng(l, "sku_id", 0), "SKU");
            long itemId = Json.lng(sku, "item_id", 0);
            BigDecimal q = Json.dec(l, "quantity");
            BigDecimal units = q.divide(unitNumber(l), 4, RoundingMode.HALF_UP);
            BigDecimal price = Json.dec(l, "price");
            BigDecimal deal = Json.has(l, "deal_price") ? Json.dec(l, "deal_price") : price;
            BigDecimal total = Json.money(units.multiply(deal));
            JsonObject line = Json.obj("id", lineId++, "item_id", itemId, "sku_id", Json.lng(sku, "id", 0),
                    "unit_id", Json.lng(l, "unit_id", 1), "quantity", q, "price", price, "deal_price", deal,
                    "sale", Json.dec(l, "sale"), "total_price", total,
                    "docdetailtag_id", Json.lngOrNull(l, "docdetailtag_id"), "remark", Json.str(l, "remark", ""),
                    "warehouse_id", Json.has(l, "warehouse_id") ? Json.lng(l, "warehouse_id", 0) : Json.lng(doc, "warehouse_id", 0),
                    "delivery_quantity", q, "before_stock", null, "after_stock", null,
                    "price_change", Json.integer(l, "price_change", 0));
            if (Json.has(l, "after_stock")) line.add("after_stock", l.get("after_stock"));
            stored.add(line);
            quantity = quantity.add(q);
            skuFee = skuFee.add(Json.money(units.multiply(price)));
            skuDealFee = skuDealFee.add(total);
        }
        BigDecimal due = skuDealFee;
        JsonArray feeRows = new JsonArray();
        // the goods total heads the fee chain (item_total_price, id 1): what an adjustment starts from
        feeRows.add(Json.obj("docfeetype_id", 1, "value", Json.money(skuDealFee), "percent", 0));
        if (fees != null) {
            for (int i = 0; i < fees.size(); i++) {
                JsonObject f = fees.get(i).getAsJsonObject();
                JsonObject type = store.get("docfeetypes", Json.lng(f, "docfeetype_id", 0));
                // the app sends the goods total first as type item_total_price (id 1): the lines give it, above
                if (type == null || Json.str(type, "code", "").equals("item_total_price")) continue;
                if (Json.integer(type, "percent", 0) == 0) {
                    due = due.add(Json.dec(f, "value"));
                } else if (Json.has(f, "percent")) {
                    due = Json.money(due.multiply(Json.dec(f, "percent")));
                }
                feeRows.add(Json.obj("docfeetype_id", Json.lng(type, "id", 0), "value", Json.dec(f, "value"), "percent", Json.dec(f, "percent")));
            }
        }
        doc.add("lines", stored);
        doc.add("orderfees", feeRows);
        doc.add("quantity", Json.el(quantity));
        doc.add("sku_fee", Json.el(Json.money(skuFee)));
        doc.add("sku_deal_fee", Json.el(Json.money(skuDealFee)));
        doc.add("due_fee", Json.el(Json.money(due)));
    }

    private void setPaid(JsonObject doc, BigDecimal paid) {
        BigDecimal due = Json.dec(doc, "due_fee");
        doc.add("pay_fee", Json.el(Json.money(paid)));
        doc.addProperty("pay_status", paid.signum() <= 0 ? PAY_NONE : paid.compareTo(due) >= 0 ? PAY_ALL : PAY_PART);
    }

    JsonObject createSale(JsonObject body, Ctx ctx, String when) {
        long customerId = Json.lng(body, "customer_id", 1);
        JsonObject customer = store.require("customers", customerId, "客户");
        if (Json.integer(customer, "freeze", 0) == 1) throw new HttpError(422, "客户已冻结，不能开单");
        List<JsonObject> lines = Json.objects(body, "salesorderskus");
        if (lines.isEmpty()) throw new HttpError(422, "销售单没有货品");
        long warehouseId = Json.lng(body, "warehouse_id", defaultWarehouse(ctx));
        JsonObject doc = Json.obj("customer_id", customerId, "seller_id", Json.lng(body, "seller_id", ctx.staffId),
                "user_id", ctx.userId, "shop_id", ctx.shopId, "warehouse_id", warehouseId,
                "settle_way", Json.integer(body, "settle_way", 1), "remark", Json.str(body, "remark", ""),
                "doctag_ids", Json.el(Json.longs(body, "doctag_ids")), "address_id", Json.lngOrNull(body, "address_id"),
                "delivery_way", Math.max(1, Json.integer(body, "delivery_way", 1)), "delivery_remark", Json.str(body, "delivery_remark", ""),
                "receive_way", Json.integer(body, "receive_way", 0), "receive_warehouse_id", Json.lngOrNull(body, "receive_warehouse_id"),
                "disable", 0, "integral", 0);
        price(doc, lines, body.has("orderfees") && body.get("orderfees").isJsonArray() ? body.getAsJsonArray("orderfees") : null);
        for (JsonObject l : Json.objects(doc, "lines")) {
            addStock(Json.lng(l, "sku_id", 0), Json.lng(l, "warehouse_id", warehouseId), Json.dec(l, "quantity").negate());
        }
        doc.add("delivery_quantity", doc.get("quantity"));
        refreshDelivery(doc);
        JsonObject row = insertDoc("salesorders", doc, when);
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonObject p : Json.objects(body, "payments")) {
            paid = paid.add(Json.dec(p, "value"));
            pay("salesorder", row, "customer", customerId, p, ctx, when);
        }
        setPaid(row, paid);
        BigDecimal owing = Json.dec(row, "due_fee").subtract(paid);
        changeDebt("customers", customer, owing);
        return row;
    }

    JsonObject createPurchase(JsonObject body, Ctx ctx, String when) {
        long supplierId = Json.lng(body, "supplier_id", 0);
        JsonObject supplier = store.require("suppliers", supplierId, "供应商");
        List<JsonObject> lines = Json.objects(body, "purchaseorderskus");
        if (lines.isEmpty()) throw new HttpError(422, "进货单没有货品");
        long warehouseId = Json.lng(body, "warehouse_id", defaultWarehouse(ctx));
        JsonObject doc = Json.obj("supplier_id", supplierId, "seller_id", Json.lng(body, "seller_id", ctx.staffId),
                "user_id", ctx.userId, "shop_id", ctx.shopId, "warehouse_id", warehouseId,
                "settle_way", Json.integer(body, "settle_way", 1), "remark", Json.str(body, "remark", ""),
                "doctag_ids", Json.el(Json.longs(body, "doctag_ids")), "disable", 0, "receive_status", 2);
        price(doc, lines, body.has("orderfees") && body.get("orderfees").isJsonArray() ? body.getAsJsonArray("orderfees") : null);
        for (JsonObject l : Json.objects(doc, "lines")) {
            addStock(Json.lng(l, "sku_id", 0), Json.lng(l, "warehouse_id", warehouseId), Json.dec(l, "quantity"));
        }
        JsonObject row = insertDoc("purchaseorders", doc, when);
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonObject p : Json.objects(body, "payments")) {
            paid = paid.add(Json.dec(p, "value"));
            pay("purchaseorder", row, "supplier", supplierId, p, ctx, when);
        }
        setPaid(row, paid);
        changeDebt("suppliers", supplier, Json.dec(row, "due_fee").subtract(paid));
        return row;
    }

    /** Edit of a sale or purchase: stock of the old lines is put back, the new lines are priced and booked. */
    void updateTrade(String table, JsonObject row, JsonObject body, Ctx ctx) {
        boolean sale = table.equals("salesorders");
        BigDecimal sign = sale ? BigDecimal.ONE : BigDecimal.ONE.negate();
        for (JsonObject l : Json.objects(row, "lines")) {
            addStock(Json.lng(l, "sku_id", 0), Json.lng(l, "warehouse_id", 0), Json.dec(l, "quantity").multiply(sign));
        }
        BigDecimal oldOwing = Json.dec(row, "due_fee").subtract(Json.dec(row, "pay_fee"));
        String linesKey = sale ? "salesorderskus" : "purchaseorderskus";
        for (String k : new String[]{"remark", "seller_id", "warehouse_id", "settle_way", "address_id", "delivery_way", "delivery_remark"}) {
            if (body.has(k)) row.add(k, body.get(k));
        }
        if (body.has("doctag_ids")) row.add("doctag_ids", Json.el(Json.longs(body, "doctag_ids")));
        List<JsonObject> lines = Json.objects(body, linesKey);
        if (!lines.isEmpty()) {
            price(row, lines, body.has("orderfees") && body.get("orderfees").isJsonArray() ? body.getAsJsonArray("orderfees") : row.getAsJsonArray("orderfees"));
        }
        for (JsonObject l : Json.objects(row, "lines")) {
            addStock(Json.lng(l, "sku_id", 0), Json.lng(l, "warehouse_id", Json.lng(row, "warehouse_id", 0)), Json.dec(l, "quantity").multiply(sign.negate()));
        }
        BigDecimal paid = Json.dec(row, "pay_fee");
        for (JsonObject p : Json.objects(body, "payments")) {
            paid = paid.add(Json.dec(p, "value"));
            pay(sale ? "salesorder" : "purchaseorder", row, sale ? "customer" : "supplier",
                    Json.lng(row, sale ? "customer_id" : "supplier_id", 0), p, ctx, null);
        }
        setPaid(row, paid);
        if (sale) {
            row.add("delivery_quantity", row.get("quantity"));
            refreshDelivery(row);
        }
        String owners = sale ? "customers" : "suppliers";
        JsonObject owner = store.get(owners, Json.lng(row, sale ? "customer_id" : "supplier_id", 0));
        if (owner != null) changeDebt(owners, owner, Json.dec(row, "due_fee").subtract(paid).subtract(oldOwing));
        store.touch(row);
    }

    /** Delete of a sale or purchase: stock goes back, debts are reversed, its payments are voided. */
    void deleteTrade(String table, JsonObject row) {
        boolean sale = table.equals("salesorders");
        for (JsonObject l : Json.objects(row, "lines")) {
            BigDecimal q = Json.dec(l, "quantity");
            addStock(Json.lng(l, "sku_id", 0), Json.lng(l, "warehouse_id", 0), sale ? q : q.negate());
        }
        String owners = sale ? "customers" : "suppliers";
        JsonObject owner = store.get(owners, Json.lng(row, sale ? "customer_id" : "supplier_id", 0));
        if (owner != null) changeDebt(owners, owner, Json.dec(row, "pay_fee").subtract(Json.dec(row, "due_fee")));
        for (JsonObject p : store.where("payments", p -> Json.str(p, "doc_type", "").equals(sale ? "salesorder" : "purchaseorder")
                && Json.lng(p, "doc_id", 0) == Json.lng(row, "id", 0))) {
            p.addProperty("disable", 1);
            store.touch(p);
        }
        store.delete(row);
    }

    /**
     * What of a sale has gone out: everything at once when picked up on the spot (delivery_way 1) or
     * once a later pick-up is confirmed (picked_up), else what its delivery documents hold, per line
     * (detail_id is the line id). delivery_status 1 none, 2 part, 3 all.
     */
    void refreshDelivery(JsonObject sale) {
        boolean all = Json.integer(sale, "delivery_way", 1) == 1 || Json.flag(sale, "picked_up");
        java.util.Map<Long, BigDecimal> shipped = new java.util.HashMap<>();
        long saleId = Json.lng(sale, "id", -1);
        for (JsonObject d : store.where("deliverydocs", d -> Json.lng(d, "salesorder_id", 0) == saleId)) {
            for (JsonObject l : Json.objects(d, "lines")) shipped.merge(Json.lng(l, "detail_id", 0), Json.dec(l, "quantity"), BigDecimal::add);
        }
        BigDecimal total = BigDecimal.ZERO, out = BigDecimal.ZERO;
        for (JsonObject l : Json.objects(sale, "lines")) {
            BigDecimal q = Json.dec(l, "quantity");
            BigDecimal gone = all ? q : shipped.getOrDefault(Json.lng(l, "id", 0), BigDecimal.ZERO);
            l.add("delivery_quantity", Json.el(gone));
            total = total.add(q);
            out = out.add(gone);
        }
        sale.addProperty("delivery_status", out.signum() <= 0 && total.signum() > 0 ? 1 : out.compareTo(total) < 0 ? 2 : 3);
    }

    void changeDebt(String table, JsonObject owner, BigDecimal delta) {
        if (delta.signum() == 0) return;
        owner.add("debt", Json.el(Json.money(Json.dec(owner, "debt").add(delta))));
        store.touch(owner);
    }

    long defaultWarehouse(Ctx ctx) {
        JsonObject wh = store.first("warehouses", w -> Json.lng(w, "shop_id", 0) == ctx.shopId);
        return wh == null ? 1 : Json.lng(wh, "id", 1);
    }

    // ---------------------------------------------------------------- payments

    /**
     * A money flow row. docType: salesorder, purchaseorder, statement, recharge, expenditure, deliverydoc
     * (carriage: paid by the customer, or by the shop itself when ownerType is "shop").
     * value is signed (money out is negative), amount is the unsigned sum; number is numeric; type is the
     * business type (1 customer receipt, 3 supplier payment, 5 daily expense, 7 recharge) and show_type
     * how it was paid (1 with the order, 2 on a statement, 3 recharge).
     */
    JsonObject pay(String docType, JsonObject doc, String ownerType, long ownerId, JsonObject p, Ctx ctx, String when) {
        long method = Json.lng(p, "paymentmethod_id", 1);
        store.require("paymentmethods", method, "支付方式");
        BigDecimal amount = Json.money(Json.dec(p, "value"));
        boolean shopCarriage = "deliverydoc".equals(docType) && "shop".equals(ownerType);
        boolean out = "purchaseorder".equals(docType) || "expenditure".equals(docType) || shopCarriage || ("statement".equals(docType) && "supplier".equals(ownerType));
        int type = "recharge".equals(docType) ? 7 : "expenditure".equals(docType) || shopCarriage ? 5 : "supplier".equals(ownerType) ? 3 : 1;
        int showType = "recharge".equals(docType) ? 3 : "statement".equals(docType) ? 2 : 1;
        JsonObject row = Json.obj("doc_type", docType, "doc_id", doc == null ? null : Json.lng(doc, "id", 0),
                "doc_number", doc == null ? null : Json.str(doc, "number", ""),
                "owner_type", ownerType, "owner_id", ownerId, "paymentmethod_id", method,
                "value", out ? amount.negate() : amount, "amount", amount, "give_value", Json.money(Json.dec(p, "give_value")),
                "type", type, "show_type", showType,
                "remark", Json.str(p, "remark", ""), "seller_id", ctx.staffId, "user_id", ctx.userId, "shop_id", ctx.shopId, "disable", 0);
        JsonObject saved = when == null ? store.insert("payments", row) : store.insert("payments", row, when);
        saved.addProperty("number", 100000 + Json.lng(saved, "id", 0));
        return saved;
    }

    void disablePayment(JsonObject payment) {
        if (Json.integer(payment, "disable", 0) == 1) return;
        payment.addProperty("disable", 1);
        String docType = Json.str(payment, "doc_type", "");
        BigDecimal value = Json.dec(payment, "amount");
        if (docType.equals("salesorder") || docType.equals("purchaseorder")) {
            boolean sale = docType.equals("salesorder");
            JsonObject doc = store.get(sale ? "salesorders" : "purchaseorders", Json.lng(payment, "doc_id", 0));
            if (doc != null) {
                setPaid(doc, Json.dec(doc, "pay_fee").subtract(value));
                store.touch(doc);
            }
            JsonObject owner = store.get(sale ? "customers" : "suppliers", Json.lng(payment, "owner_id", 0));
            if (owner != null) changeDebt(sale ? "customers" : "suppliers", owner, value);
        } else if (docType.equals("recharge")) {
            JsonObject c = store.get("customers", Json.lng(payment, "owner_id", 0));
            if (c != null) {
                c.add("balance", Json.el(Json.money(Json.dec(c, "balance").subtract(value).subtract(Json.dec(payment, "give_value")))));
                store.touch(c);
            }
        }
        store.touch(payment);
    }

    JsonObject recharge(JsonObject customer, JsonObject body, Ctx ctx) {
        List<JsonObject> payments = Json.objects(body, "payments");
        if (payments.isEmpty() && Json.has(body, "value")) payments.add(body);
        if (payments.isEmpty()) throw new HttpError(422, "请输入充值金额");
        JsonObject last = null;
        for (JsonObject p : payments) {
            last = pay("recharge", null, "customer", Json.lng(customer, "id", 0), p, ctx, null);
            customer.add("balance", Json.el(Json.money(Json.dec(customer, "balance").add(Json.dec(p, "value")).add(Json.dec(p, "give_value")))));
        }
        store.touch(customer);
        return last;
    }

    // ---------------------------------------------------------------- statements

    /**
     * A statement over unpaid sale (type 1) or purchase (type 2) orders of one customer or supplier.
     * The orders come as any array of the body, each entry an order number or id.
     */
    JsonObject createStatement(JsonObject body, Ctx ctx) {
        List<String> refs = new java.util.ArrayList<>();
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : body.entrySet()) {
            if (!e.getValue().isJsonArray() || e.getKey().equals("payments")) continue;
            for (com.google.gson.JsonElement x : e.getValue().getAsJsonArray()) {
                if (x.isJsonPrimitive()) refs.add(x.getAsString());
                else if (x.isJsonObject() && x.getAsJsonObject().has("id")) refs.add(x.getAsJsonObject().get("id").getAsString());
            }
            if (!refs.isEmpty()) break;
        }
        if (refs.isEmpty()) throw new HttpError(422, "请选择要结算的单据");
        String table = null;
        long ownerId = -1;
        List<JsonObject> orders = new java.util.ArrayList<>();
        for (String ref : refs) {
            JsonObject found = null;
            String foundTable = null;
            for (String t : new String[]{"salesorders", "purchaseorders"}) {
                if (table != null && !table.equals(t)) continue;
                JsonObject o = store.first(t, x -> Json.str(x, "number", "").equals(ref));
                if (o == null && ref.matches("\\d+") && (table != null || Json.has(body, t.equals("salesorders") ? "customer_id" : "supplier_id"))) {
                    o = store.get(t, Long.parseLong(ref));
                }
                if (o != null) {
                    found = o;
                    foundTable = t;
                    break;
                }
            }
            if (found == null && table == null && ref.matches("\\d+")) {
                found = store.get("salesorders", Long.parseLong(ref));
                foundTable = "salesorders";
            }
            if (found == null) throw new HttpError(422, "单据 " + ref + " 不存在");
            long owner = Json.lng(found, foundTable.equals("salesorders") ? "customer_id" : "supplier_id", 0);
            if (ownerId >= 0 && owner != ownerId) throw new HttpError(422, "只能结算同一往来单位的单据");
            table = foundTable;
            ownerId = owner;
            orders.add(found);
        }
        boolean sale = table.equals("salesorders");
        BigDecimal total = BigDecimal.ZERO;
        JsonArray docs = new JsonArray();
        for (JsonObject o : orders) {
            BigDecimal owing = Json.dec(o, "due_fee").subtract(Json.dec(o, "pay_fee"));
            total = total.add(owing);
            docs.add(Json.obj("id", Json.lng(o, "id", 0), "number", Json.str(o, "number", ""), "value", Json.money(owing)));
        }
        JsonObject row = Json.obj("type", sale ? 1 : 2, "owner_type", sale ? "customer" : "supplier", "owner_id", ownerId,
                sale ? "customer_id" : "supplier_id", ownerId, "docs", docs, "total_fee", Json.money(total), "pay_fee", BigDecimal.ZERO,
                "pay_status", PAY_NONE, "remark", Json.str(body, "remark", ""), "user_id", ctx.userId, "shop_id", ctx.shopId, "disable", 0);
        JsonObject st = insertDoc("statements", row, null);
        for (JsonObject p : Json.objects(body, "payments")) payStatement(st, p, ctx);
        return st;
    }

    /** A payment on a statement: spread over its orders in order, the owner's debt goes down. */
    JsonObject payStatement(JsonObject st, JsonObject p, Ctx ctx) {
        boolean sale = Json.integer(st, "type", 1) == 1;
        long ownerId = Json.lng(st, "owner_id", 0);
        JsonObject payment = pay("statement", st, sale ? "customer" : "supplier", ownerId, p, ctx, null);
        BigDecimal left = Json.dec(p, "value");
        for (JsonObject d : Json.objects(st, "docs")) {
            if (left.signum() <= 0) break;
            JsonObject o = store.get(sale ? "salesorders" : "purchaseorders", Json.lng(d, "id", 0));
            if (o == null) continue;
            BigDecimal owing = Json.dec(o, "due_fee").subtract(Json.dec(o, "pay_fee"));
            BigDecimal part = owing.min(left);
            if (part.signum() <= 0) continue;
            setPaid(o, Json.dec(o, "pay_fee").add(part));
            store.touch(o);
            left = left.subtract(part);
        }
        BigDecimal paid = Json.dec(st, "pay_fee").add(Json.dec(p, "value"));
        st.add("pay_fee", Json.el(Json.money(paid)));
        st.addProperty("pay_status", paid.signum() <= 0 ? PAY_NONE : paid.compareTo(Json.dec(st, "total_fee")) >= 0 ? PAY_ALL : PAY_PART);
        JsonObject owner = store.get(sale ? "customers" : "suppliers", ownerId);
        if (owner != null) changeDebt(sale ? "customers" : "suppliers", owner, Json.dec(p, "value").negate());
        store.touch(st);
        return payment;
    }

    // ---------------------------------------------------------------- stock-take and transfer

    JsonObject createInventory(JsonObject body, Ctx ctx, String when) {
        long warehouseId = Json.lng(body, "warehouse_id", defaultWarehouse(ctx));
        store.require("warehouses", warehouseId, "仓库");
        List<JsonObject> lines = Json.objects(body, "inventorydocskus");
        if (lines.isEmpty()) lines = Json.objects(body, "skus");
        if (lines.isEmpty()) throw new HttpError(422, "盘点单没有货品");
        JsonArray stored = new JsonArray();
        BigDecimal profitQ = BigDecimal.ZERO, lossQ = BigDecimal.ZERO, profitA = BigDecimal.ZERO, lossA = BigDecimal.ZERO;
        long lineId = 1;
        for (JsonObject l : lines) {
            long skuId = Json.lng(l, "sku_id", 0);
            JsonObject sku = store.require("skus", skuId, "SKU");
            JsonObject item = store.get("items", Json.lng(sku, "item_id", 0));
            JsonObject stock = stockOf(skuId, warehouseId);
            BigDecimal before = Json.dec(stock, "store_quantity");
            BigDecimal after = Json.has(l, "after_stock") ? Json.dec(l, "after_stock") : Json.dec(l, "quantity");
            BigDecimal diff = after.subtract(before);
            BigDecimal cost = item == null ? BigDecimal.ZERO : Json.dec(item, "purchase_price");
            if (diff.signum() > 0) {
                profitQ = profitQ.add(diff);
                profitA = profitA.add(diff.multiply(cost));
            } else {
                lossQ = lossQ.add(diff.negate());
                lossA = lossA.add(diff.negate().multiply(cost));
            }
            stored.add(Json.obj("id", lineId++, "sku_id", skuId, "item_id", Json.lng(sku, "item_id", 0), "skustock_id", Json.lng(stock, "id", 0),
                    "before_stock", before, "after_stock", after, "remark", Json.str(l, "remark", "")));
        }
        JsonObject doc = Json.obj("warehouse_id", warehouseId, "user_id", ctx.userId, "shop_id", ctx.shopId, "status", 1,
                "remark", Json.str(body, "remark", ""), "lines", stored, "profit_quantity", profitQ, "loss_quantity", lossQ,
                "profit_amount", Json.money(profitA), "loss_amount", Json.money(lossA),
                "doctag_ids", Json.el(Json.longs(body, "doctag_ids")), "disable", 0,
                "reset", Json.integer(body, "reset", 0), "scope", Json.integer(body, "scope", 0), "auto", 0,
                "itemgroup_ids", Json.el(Json.longs(body, "itemgroup_ids")));
        return insertDoc("inventorydocs", doc, when);
    }

    void confirmInventory(JsonObject doc, Ctx ctx) {
        if (Json.integer(doc, "status", 1) != 1) throw new HttpError(422, "盘点单已审核");
        long warehouseId = Json.lng(doc, "warehouse_id", 0);
        for (JsonObject l : Json.objects(doc, "lines")) {
            JsonObject stock = stockOf(Json.lng(l, "sku_id", 0), warehouseId);
            stock.add("store_quantity", l.get("after_stock"));
            store.touch(stock);
        }
        doc.addProperty("status", 2);
        store.touch(doc);
    }

    JsonObject createTransfer(JsonObject body, Ctx ctx, String when) {
        long from = Json.lng(body, "from_warehouse_id", 0), to = Json.lng(body, "to_warehouse_id", 0);
        store.require("warehouses", from, "调出仓库");
        store.require("warehouses", to, "调入仓库");
        if (from == to) throw new HttpError(422, "调出仓库和调入仓库不能相同");
        List<JsonObject> lines = Json.objects(body, "transferdocskus");
        if (lines.isEmpty()) throw new HttpError(422, "调拨单没有货品");
        JsonArray stored = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        long lineId = 1;
        for (JsonObject l : lines) {
            JsonObject sku = store.require("skus", Json.lng(l, "sku_id", 0), "SKU");
            BigDecimal q = Json.dec(l, "quantity");
            total = total.add(q);
            stored.add(Json.obj("id", lineId++, "sku_id", Json.lng(sku, "id", 0), "item_id", Json.lng(sku, "item_id", 0),
                    "unit_id", Json.lng(l, "unit_id", 1), "quantity", q, "remark", Json.str(l, "remark", "")));
        }
        JsonObject doc = Json.obj("from_warehouse_id", from, "to_warehouse_id", to, "user_id", ctx.userId, "shop_id", ctx.shopId,
                "status", 1, "remark", Json.str(body, "remark", ""), "lines", stored, "total_quantity", total,
                "total_count", stored.size(), "disable", 0);
        return insertDoc("transferdocs", doc, when);
    }

    /** Ship out: stock leaves the sending warehouse (status 2, on the way). */
    void delivery(JsonObject doc, Ctx ctx) {
        if (Json.integer(doc, "status", 1) != 1) throw new HttpError(422, "调拨单已发货");
        for (JsonObject l : Json.objects(doc, "lines")) {
            addStock(Json.lng(l, "sku_id", 0), Json.lng(doc, "from_warehouse_id", 0), Json.dec(l, "quantity").negate());
        }
        doc.addProperty("status", 2);
        store.touch(doc);
    }

    /** Receive: stock arrives in the receiving warehouse (status 3). */
    void receive(JsonObject doc, Ctx ctx) {
        if (Json.integer(doc, "status", 1) == 1) delivery(doc, ctx);
        if (Json.integer(doc, "status", 1) != 2) throw new HttpError(422, "调拨单已收货");
        for (JsonObject l : Json.objects(doc, "lines")) {
            addStock(Json.lng(l, "sku_id", 0), Json.lng(doc, "to_warehouse_id", 0), Json.dec(l, "quantity"));
        }
        doc.addProperty("status", 3);
        store.touch(doc);
    }

    JsonObject createExpenditure(JsonObject body, Ctx ctx) {
        List<JsonObject> items = Json.objects(body, "expendituredocdetails");
        if (items.isEmpty()) items = Json.objects(body, "items");
        BigDecimal total = BigDecimal.ZERO;
        JsonArray stored = new JsonArray();
        for (JsonObject i : items) {
            JsonObject e = store.require("expenditureitems", Json.lng(i, "expenditureitem_id", Json.lng(i, "id", 0)), "支出项目");
            BigDecimal v = Json.has(i, "value") ? Json.dec(i, "value") : Json.dec(i, "price");
            total = total.add(v);
            stored.add(Json.obj("expenditureitem_id", Json.lng(e, "id", 0), "name", Json.str(e, "name", ""), "value", Json.money(v),
                    "images", i.has("images") ? i.get("images") : new JsonArray()));
        }
        if (items.isEmpty()) throw new HttpError(422, "请选择支出项目");
        JsonObject doc = Json.obj("user_id", ctx.userId, "shop_id", ctx.shopId, "remark", Json.str(body, "remark", ""), "lines", stored,
                "total_fee", Json.money(total), "images", body.has("images") ? body.get("images") : new JsonArray(), "disable", 0);
        JsonObject row = insertDoc("expendituredocs", doc, null);
        for (JsonObject p : Json.objects(body, "payments")) pay("expenditure", row, "shop", ctx.shopId, p, ctx, null);
        return row;
    }
}
