// Stand-in for the shop's backend (stubs/server): the in-memory data, loaded from seed.json at start.
// Every row is a JSON object with id, created_at, updated_at and deleted_at ("yyyy-MM-dd HH:mm:ss",
// deleted_at null while the row is live). Rows are changed in place; updated_at tells the sync what changed.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

final class Store {
    private static final String DATE = "yyyy-MM-dd HH:mm:ss";

    final Map<String, LinkedHashMap<Long, JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Long> lastIds = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** phone to the last code issued for it. */
    final Map<String, String> verifyCodes = new HashMap<>();
    /** Generated files served under /files/ (sync files) and /images/ (uploads). */
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random(20240301L);
    /** The clock work/check reads the time of day from. */
    volatile java.time.Clock clock = java.time.Clock.systemDefaultZone();
    /** Seconds added to the wall clock, so that a later write always has a later updated_at. */
    private long lastStamp;

    Store(String seedResource) {
        JsonObject seed;
        try (InputStreamReader r = new InputStreamReader(
                Store.class.getClassLoader().getResourceAsStream(seedResource), StandardCharsets.UTF_8)) {
            seed = Json.GSON.fromJson(r, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + seedResource, e);
        }
        for (Map.Entry<String, JsonElement> t : seed.entrySet()) {
            if (t.getKey().equals("orders")) continue;
            LinkedHashMap<Long, JsonObject> rows = table(t.getKey());
            for (JsonElement e : t.getValue().getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                long id = row.get("id").getAsLong();
                rows.put(id, row);
                lastIds.put(t.getKey(), Math.max(id, lastIds.getOrDefault(t.getKey(), 0L)));
            }
        }
        lastStamp = seconds(seedTime()) ;
        if (seed.has("orders")) new Docs(this).loadSeedOrders(Json.objects(seed, "orders"));
    }

    private String seedTime() {
        String max = "2024-03-01 09:00:00";
        for (LinkedHashMap<Long, JsonObject> t : tables.values()) {
            for (JsonObject row : t.values()) {
                String u = Json.str(row, "updated_at", "");
                if (u.compareTo(max) > 0) max = u;
            }
        }
        return max;
    }

    LinkedHashMap<Long, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    synchronized long nextId(String table) {
        long id = Math.max(lastIds.getOrDefault(table, 0L), 0L) + 1;
        lastIds.put(table, id);
        return id;
    }

    /** A timestamp for a write: now, but never earlier than or equal to the last one handed out. */
    synchronized String stamp() {
        long now = System.currentTimeMillis() / 1000;
        lastStamp = Math.max(now, lastStamp + 1);
        return format(lastStamp);
    }

    synchronized long nowSeconds() {
        return Math.max(System.currentTimeMillis() / 1000, lastStamp);
    }

    static String format(long seconds) {
        return new SimpleDateFormat(DATE).format(new Date(seconds * 1000));
    }

    static long seconds(String date) {
        if (date == null || date.length() < 19) return 0;
        try {
            return new SimpleDateFormat(DATE).parse(date.substring(0, 19)).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    JsonObject get(String table, long id) {
        JsonObject row = table(table).get(id);
        return row != null && isLive(row) ? row : null;
    }

    JsonObject require(String table, long id, String what) {
        JsonObject row = get(table, id);
        if (row == null) throw new HttpError(404, what + "不存在");
        return row;
    }

    static boolean isLive(JsonObject row) {
        return !Json.has(row, "deleted_at");
    }

    List<JsonObject> live(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : table(table).values()) if (isLive(row)) list.add(row);
        return list;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : live(table)) if (p.test(row)) list.add(row);
        return list;
    }

    JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject row : live(table)) if (p.test(row)) return row;
        return null;
    }

    JsonObject insert(String table, JsonObject row) {
        return insert(table, row, stamp());
    }

    synchronized JsonObject insert(String table, JsonObject row, String when) {
        long id = nextId(table);
        JsonObject full = new JsonObject();
        full.addProperty("id", id);
        for (Map.Entry<String, JsonElement> e : row.entrySet()) if (!e.getKey().equals("id")) full.add(e.getKey(), e.getValue());
        full.addProperty("created_at", when);
        full.addProperty("updated_at", when);
        full.add("deleted_at", JsonNull.INSTANCE);
        table(table).put(id, full);
        return full;
    }

    void touch(JsonObject row) {
        row.addProperty("updated_at", stamp());
    }

    void delete(JsonObject row) {
        String s = stamp();
        row.addProperty("updated_at", s);
        row.addProperty("deleted_at", s);
    }

    /** Rows of a table changed at or after the given second, deleted ones included when since > 0. */
    List<JsonObject> changedSince(String table, long since) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : table(table).values()) {
            if (since <= 0 && !isLive(row)) continue;
            if (seconds(Json.str(row, "updated_at", "")) >= since) list.add(row);
        }
        return list;
    }

    String newToken(String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        for (int i = 0; i < 32; i++) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    synchronized String issueCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000)); // four digits: the app refuses any other code (VerificationUtils.isCheckCode4)
        verifyCodes.put(phone, code);
        return code;
    }

    static JsonArray sorted(List<JsonObject> rows) {
        List<JsonObject> copy = new ArrayList<>(rows);
        Collections.sort(copy, (a, b) -> Long.compare(a.get("id").getAsLong(), b.get("id").getAsLong()));
        return Json.arr(copy);
    }
}
