// Stand-in for the shop's backend (stubs/server): filtering, sorting and paging of list replies.
// Requests carry keyword, date_type (today, yesterday, week, month, year, all, custom with sday/eday),
// sorts {field: asc|desc}, page, per_page (0: everything) and filter codes as fields (shop_id,
// pay_status, disable, ...: a value, a comma list or an array). Replies are
// {"data": [rows], "meta": {"pagination": {total, count, per_page, current_page, total_pages}, ...}}.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class Lists {
    private Lists() {
    }

    /** Keeps rows whose search text contains the keyword (case-insensitive). */
    static List<JsonObject> keyword(List<JsonObject> rows, Req r, Function<JsonObject, String> text) {
        String k = Json.str(r.params, "keyword", "").trim().toLowerCase();
        if (k.isEmpty()) return rows;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) if (text.apply(row).toLowerCase().contains(k)) out.add(row);
        return out;
    }

    /** Keeps rows whose field (created_at) lies in the requested date range. */
    static List<JsonObject> dates(List<JsonObject> rows, Req r, String field) {
        long[] range = range(r.params);
        if (range == null) return rows;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            long t = Store.seconds(Json.str(row, field, ""));
            if (t >= range[0] && t < range[1]) out.add(row);
        }
        return out;
    }

    static long[] range(JsonObject p) {
        String type = String.join(",", values(p.get("date_type")));
        if (type.isEmpty() || type.equals("all")) return null;
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long start, end;
        switch (type) {
            case "today":
                start = c.getTimeInMillis();
                c.add(Calendar.DAY_OF_MONTH, 1);
                end = c.getTimeInMillis();
                break;
            case "yesterday":
                end = c.getTimeInMillis();
                c.add(Calendar.DAY_OF_MONTH, -1);
                start = c.getTimeInMillis();
                break;
            case "week":
                c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
                start = c.getTimeInMillis();
                c.add(Calendar.DAY_OF_MONTH, 7);
                end = c.getTimeInMillis();
                break;
            case "month":
                c.set(Calendar.DAY_OF_MONTH, 1);
                start = c.getTimeInMillis();
                c.add(Calendar.MONTH, 1);
                end = c.getTimeInMillis();
                break;
            case "year":
                c.set(Calendar.DAY_OF_YEAR, 1);
                start = c.getTimeInMillis();
                c.add(Calendar.YEAR, 1);
                end = c.getTimeInMillis();
                break;
            default: {
                Long s = day(Json.str(p, "sday", "")), e = day(Json.str(p, "eday", ""));
                if (s == null && e == null) return null;
                return new long[]{s == null ? 0 : s, e == null ? Long.MAX_VALUE : e + 86400};
            }
        }
        return new long[]{start / 1000, end / 1000};
    }

    private static Long day(String s) {
        s = s.trim().replace('/', '-');
        if (s.length() < 10) return null;
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(s.substring(0, 10)).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /** Filter codes: each given code keeps the rows whose field (or array field) holds one of the values. */
    static List<JsonObject> filters(List<JsonObject> rows, Req r, String... codes) {
        List<JsonObject> out = rows;
        for (String code : codes) {
            Set<String> wanted = values(r.params.get(code));
            if (wanted.isEmpty()) continue;
            List<JsonObject> next = new ArrayList<>();
            for (JsonObject row : out) {
                JsonElement v = row.get(code);
                boolean keep = false;
                if (v != null && v.isJsonArray()) {
                    for (JsonElement x : v.getAsJsonArray()) keep |= wanted.contains(x.getAsString());
                } else {
                    keep = wanted.contains(v == null || v.isJsonNull() ? "" : norm(v.getAsString()));
                }
                if (keep) next.add(row);
            }
            out = next;
        }
        return out;
    }

    static Set<String> values(JsonElement e) {
        Set<String> set = new HashSet<>();
        if (e == null || e.isJsonNull()) return set;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive()) set.add(norm(x.getAsString()));
                else if (x.isJsonObject()) set.add(norm(Json.str(x.getAsJsonObject(), x.getAsJsonObject().has("code") ? "code" : "value", "")));
            }
        } else if (e.isJsonPrimitive()) {
            for (String s : e.getAsString().replace("[", "").replace("]", "").replace("\"", "").split(",")) {
                if (!s.trim().isEmpty()) set.add(norm(s.trim()));
            }
        }
        set.remove("");
        set.remove("all");
        return set;
    }

    private static String norm(String s) {
        try {
            return new BigDecimal(s).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return s;
        }
    }

    /** Sorts by the first entry of "sorts" ({field: asc|desc}); newest first when none is given. */
    static void sort(List<JsonObject> rows, Req r) {
        String field = "created_at";
        boolean desc = true;
        JsonElement sorts = r.params.get("sorts");
        if (sorts != null && sorts.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : sorts.getAsJsonObject().entrySet()) {
                if (e.getKey() == null || e.getKey().equals("null")) continue;
                field = e.getKey();
                desc = !"asc".equalsIgnoreCase(e.getValue().isJsonNull() ? "desc" : e.getValue().getAsString());
                break;
            }
        }
        final String f = field;
        Comparator<JsonObject> cmp = (a, b) -> {
            JsonElement x = a.get(f), y = b.get(f);
            String xs = x == null || x.isJsonNull() || !x.isJsonPrimitive() ? "" : x.getAsString();
            String ys = y == null || y.isJsonNull() || !y.isJsonPrimitive() ? "" : y.getAsString();
            int c;
            try {
                c = new BigDecimal(xs).compareTo(new BigDecimal(ys));
            } catch (NumberFormatException e) {
                c = xs.compareTo(ys);
            }
            return c != 0 ? c : Long.compare(Json.lng(a, "id", 0), Json.lng(b, "id", 0));
        };
        rows.sort(desc ? cmp.reversed() : cmp);
    }

    /** One page of rows with the pagination meta and the given extra meta. */
    static JsonObject page(List<JsonObject> rows, Req r, JsonObject extraMeta) {
        int perPage = r.perPage(20);
        int total = rows.size();
        int page = r.page();
        int from = perPage <= 0 ? 0 : Math.min(total, (page - 1) * perPage);
        int to = perPage <= 0 ? total : Math.min(total, from + perPage);
        int totalPages = perPage <= 0 ? 1 : Math.max(1, (total + perPage - 1) / perPage);
        JsonArray data = new JsonArray();
        for (JsonObject row : rows.subList(from, to)) data.add(row);
        JsonObject meta = extraMeta == null ? new JsonObject() : extraMeta;
        meta.add("pagination", Json.obj("total", total, "count", to - from, "per_page", perPage <= 0 ? total : perPage,
                "current_page", page, "total_pages", totalPages));
        return Json.obj("code", 0, "message", "ok", "data", data, "meta", meta);
    }

    static BigDecimal sum(List<JsonObject> rows, String field) {
        BigDecimal s = BigDecimal.ZERO;
        for (JsonObject row : rows) s = s.add(Json.dec(row, field));
        return s;
    }
}
