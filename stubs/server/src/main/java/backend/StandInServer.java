// Stand-in for the shop's backend: a small HTTP server (JDK HttpServer + Gson) on 127.0.0.1 that the
// app's Retrofit services talk to. It keeps its data in memory, loaded from seed.json at start, and
// computes every answer from that data. The API lives under /api/ (the pay module's aggregate pay API
// too: its PayCashConfig url is <base>api/), generated sync files under /files/ and uploaded images
// under /images/.
//
// Start:  java -cp <gson.jar>:stubs/server/target/classes backend.StandInServer [port]   (0 or none: a free port)
// Tests:  StandInServer s = StandInServer.start(0); ... s.baseUrl() ... s.verifyCodeOf(phone) ... s.stored("salesorders")
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    /** Who may call a route: anyone, a holder of an account or company token, or only a company token. */
    enum Auth { NONE, ACCOUNT, COMPANY }

    interface Handler {
        JsonElement handle(Req req) throws IOException;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Auth auth;
        final Handler handler;

        Route(String method, String pattern, Auth auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        boolean match(Req req, String[] path) {
            if (!method.equals(req.method) || path.length != parts.length) return false;
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) continue;
                if (!parts[i].equals(path[i])) return false;
            }
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) req.pathParams.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
            }
            return true;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    final Store store;
    private HttpServer http;
    private ExecutorService pool;
    private String baseUrl;

    private StandInServer() {
        this.store = new Store("seed.json");
        AccountApi accounts = new AccountApi(this);
        accounts.register();
        new SyncApi(this).register();
        new MasterApi(this).register();
        new ListApi(this).register();
        new OrderApi(this).register();
        new MiscApi(this).register();
        new ShipApi(this).register();
        new CompanyApi(this, accounts).register();
        new HistoryApi(this).register();
        new AggregatePayApi(this).register();
    }

    void route(String method, String pattern, Auth auth, Handler handler) {
        routes.add(new Route(method, pattern, auth, handler));
    }

    /** Starts on 127.0.0.1 and the given port; 0 picks a free one. */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.pool = Executors.newFixedThreadPool(8);
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        s.baseUrl = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        return s;
    }

    /** http://127.0.0.1:port/ : the address to put in the app's api-host setting (the app adds "api/"). */
    public String baseUrl() {
        return baseUrl;
    }

    /** The url of a product's first image (served under /images/), or "" when it has none. */
    String itemImageUrl(JsonObject item) {
        boolean has = item.has("itemimage_names") && item.get("itemimage_names").isJsonArray() && item.getAsJsonArray("itemimage_names").size() > 0;
        return has ? baseUrl + "images/" + item.getAsJsonArray("itemimage_names").get(0).getAsString() : "";
    }

    /** The last code issued for one phone number, or null. */
    public String verifyCodeOf(String phone) {
        return store.verifyCodes.get(phone);
    }

    /** Sets the clock work/check reads the time of day from (the system clock until then). */
    public void setClock(java.time.Clock clock) {
        store.clock = clock;
    }

    /** The stored rows of a table (e.g. "salesorders", "customers", "skustocks", "payments") as a JSON array text, deleted rows included. */
    public String stored(String table) {
        synchronized (store) {
            return Store.sorted(new ArrayList<>(store.table(table).values())).toString();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String raw = ex.getRequestURI().getPath();
            if (raw.startsWith("/files/") || raw.startsWith("/images/")) {
                byte[] file;
                synchronized (store) {
                    file = store.files.get(raw.substring(1));
                }
                if (file == null) throw new HttpError(404, "文件不存在");
                out = file;
                if (raw.startsWith("/images/")) type = "application/octet-stream";
            } else if (raw.startsWith("/api/")) {
                String path = raw.substring(5);
                while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
                Req req = new Req(ex, path);
                JsonElement body;
                synchronized (store) {
                    body = dispatch(req);
                }
                if (req.rawReply != null) {
                    out = req.rawReply;
                    type = "application/octet-stream";
                } else {
                    out = body.toString().getBytes(StandardCharsets.UTF_8);
                }
            } else {
                throw new HttpError(404, "资源不存在");
            }
        } catch (HttpError e) {
            status = e.status;
            out = Json.obj("message", e.getMessage(), "status_code", e.status).toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = Json.obj("message", "服务器错误: " + e, "status_code", 500).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private JsonElement dispatch(Req req) throws IOException {
        String[] path = req.path.split("/");
        Route best = null;
        int bestHoles = Integer.MAX_VALUE;
        boolean pathKnown = false;
        for (Route r : routes) {
            if (r.parts.length != path.length) continue;
            boolean same = true;
            int holes = 0;
            for (int i = 0; i < path.length && same; i++) {
                if (r.parts[i].startsWith("{")) holes++;
                else same = r.parts[i].equals(path[i]);
            }
            if (!same) continue;
            pathKnown = true;
            // a literal segment beats a placeholder: "salesorders/batch" before "salesorders/{id}"
            if (r.method.equals(req.method) && holes < bestHoles) {
                best = r;
                bestHoles = holes;
            }
        }
        if (best == null) throw new HttpError(pathKnown ? 405 : 404, "接口不存在: " + req.method + " " + req.path);
        best.match(req, path);
        if (best.auth != Auth.NONE) {
            Session s = req.token == null ? null : store.sessions.get(req.token);
            if (s == null || (best.auth == Auth.COMPANY && s.userId == null)) {
                throw new HttpError(401, "帐号已被登出，请重新登录");
            }
            req.session = s;
        }
        JsonElement body = best.handler.handle(req);
        return body == null ? ok() : body;
    }

    static JsonObject ok() {
        return Json.obj("code", 0, "message", "ok");
    }

    /** The acting user of a company token. */
    Docs.Ctx ctx(Req req) {
        JsonObject user = store.get("users", req.session.userId);
        return new Docs.Ctx(req.session.userId, Json.lng(user, "staff_id", 0), Json.lng(user, "shop_id", 0), Json.lng(user, "company_id", 0));
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer s = start(port);
        JsonArray phones = new JsonArray();
        for (JsonObject a : s.store.live("accounts")) phones.add(Json.str(a, "phone", ""));
        System.out.println("Stand-in backend on " + s.baseUrl() + " (API " + s.baseUrl() + "api/), seeded phones " + phones);
        System.out.flush();
        Thread.currentThread().join();
    }
}
