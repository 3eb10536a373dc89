// Stand-in for the shop's backend (stubs/server): small JSON helpers over Gson used by the handlers.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) a.add(el(o));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** The include form of the API: {"data": value}. */
    static JsonObject data(JsonElement value) {
        JsonObject o = new JsonObject();
        o.add("data", value == null ? JsonNull.INSTANCE : value);
        return o;
    }

    static JsonObject dataList(Collection<JsonObject> rows) {
        return data(arr(rows));
    }

    static JsonObject parse(String text) {
        if (text == null || text.trim().isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String str(JsonObject o, String k, String def) {
        if (!has(o, k)) return def;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long lng(JsonObject o, String k, long def) {
        if (!has(o, k)) return def;
        try {
            return new BigDecimal(o.get(k).getAsString().trim()).longValue();
        } catch (RuntimeException e) {
            return def;
        }
    }

    static Long lngOrNull(JsonObject o, String k) {
        return has(o, k) && !str(o, k, "").isEmpty() ? lng(o, k, 0) : null;
    }

    static int integer(JsonObject o, String k, int def) {
        return (int) lng(o, k, def);
    }

    static BigDecimal dec(JsonObject o, String k) {
        if (!has(o, k)) return BigDecimal.ZERO;
        try {
            return new BigDecimal(o.get(k).getAsString().trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static boolean flag(JsonObject o, String k) {
        if (!has(o, k)) return false;
        JsonElement e = o.get(k);
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        String s = e.getAsString();
        return "1".equals(s) || "true".equalsIgnoreCase(s);
    }

    static List<JsonObject> objects(JsonObject o, String k) {
        List<JsonObject> list = new ArrayList<>();
        if (has(o, k) && o.get(k).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(k)) if (e.isJsonObject()) list.add(e.getAsJsonObject());
        }
        return list;
    }

    static List<Long> longs(JsonObject o, String k) {
        List<Long> list = new ArrayList<>();
        if (!has(o, k)) return list;
        JsonElement e = o.get(k);
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive()) list.add(new BigDecimal(x.getAsString()).longValue());
                else if (x.isJsonObject() && x.getAsJsonObject().has("id")) list.add(x.getAsJsonObject().get("id").getAsLong());
            }
        } else {
            for (String s : e.getAsString().replace("[", "").replace("]", "").split(",")) {
                if (!s.trim().isEmpty()) list.add(Long.parseLong(s.trim()));
            }
        }
        return list;
    }

    static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }
}
