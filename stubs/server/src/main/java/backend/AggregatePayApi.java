// Stand-in for the shop's backend (stubs/server): the aggregate pay API of the app's pay module
// (com.solriro.zennelia.pay), under the same base as the rest: PayCashConfig's url is <base>/api/.
// Its answers are {code, message, result}. A QR pay order is made and asked about, but no pay
// provider is here: nothing ever marks one paid, and charging a customer's pay code is refused.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import static backend.StandInServer.Auth.NONE;

final class AggregatePayApi {
    static final int WECHAT = 1, ALIPAY = 2;
    static final int REFUNDPAY = 11, CASHPAY = 12;

    private final StandInServer server;
    private final Store store;
    private final Docs docs;

    AggregatePayApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
        this.docs = new Docs(store);
    }

    private static JsonObject ok(JsonElement result) {
        return Json.obj("code", 0, "message", "ok", "result", result);
    }

    private static JsonObject failed(String message) {
        return Json.obj("code", 1, "message", message, "result", null);
    }

    void register() {
        server.route("POST", "aggregatepay/qrcode", NONE, r -> {
            String error = check(r.params);
            int payType = Json.integer(r.params, "pay_type", 0);
            if (error == null && payType != WECHAT && payType != ALIPAY) error = "不支持的支付方式";
            if (error != null) return failed(error);
            JsonObject row = docs.insertDoc("aggregatepays", Json.obj("fee", fee(r.params), "pay_type", payType,
                    "flow_type", Json.integer(r.params, "flow_type", 0), "status", "unpaid", "pay_code", null, "user_id", userOf(r), "body", Json.copy(r.params)), null);
            row.addProperty("code_url", server.baseUrl() + "aggregatepay/" + Json.str(row, "number", ""));
            return ok(Json.obj("id", Json.lng(row, "id", 0), "code_url", Json.str(row, "code_url", "")));
        });
        server.route("POST", "aggregatepay/query", NONE, r -> {
            JsonObject row = store.get("aggregatepays", Json.lng(r.params, "order_id", 0));
            if (row == null) return failed("支付单不存在");
            return ok(Json.obj("id", Json.lng(row, "id", 0), "fee", Json.str(row, "fee", "0.00"), "pay_type", Json.integer(row, "pay_type", 0),
                    "status", Json.str(row, "status", "unpaid")));
        });
        server.route("POST", "aggregatepay/micropay", NONE, r -> {
            String error = check(r.params);
            String code = Json.str(r.params, "pay_code", "").trim();
            if (error == null && !code.matches("\\d{16,24}")) error = "付款码无效";
            if (error != null) return failed(error);
            store.insert("aggregatepays", Json.obj("number", null, "fee", fee(r.params), "pay_type", code.startsWith("1") ? WECHAT : ALIPAY,
                    "flow_type", Json.integer(r.params, "flow_type", 0), "status", "refused", "pay_code", code, "user_id", userOf(r), "body", Json.copy(r.params)));
            return failed("没有可用的支付通道，无法扣款");
        });
    }

    /** What is wrong with the amount and flow of a pay request, or null. */
    private static String check(JsonObject b) {
        BigDecimal fee;
        try {
            fee = new BigDecimal(Json.str(b, "fee", "").trim());
        } catch (NumberFormatException e) {
            return "请输入金额";
        }
        if (fee.signum() <= 0) return "请输入金额";
        int flow = Json.integer(b, "flow_type", 0);
        if (flow != CASHPAY && flow != REFUNDPAY) return "不支持的业务类型";
        return null;
    }

    private static String fee(JsonObject b) {
        return Json.money(Json.dec(b, "fee")).toPlainString();
    }

    /** The user of the token, when the pay module's interceptor sent one. */
    private Long userOf(Req r) {
        Session s = r.token == null ? null : store.sessions.get(r.token);
        return s == null ? null : s.userId;
    }
}
