// Stand-in for the shop's backend (stubs/server): one HTTP request as the handlers see it.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the request from an HttpExchange: the upper-cased method, the URL-decoded query, the
 * whole body, and the token with any "Bearer " prefix removed. params is the parsed JSON body
 * (skipped for multipart), with query values added only where the body lacks them; a body that
 * fails to parse gives HttpError 400. The constructor leaves pathParams and session empty.
 */
final class Req {
    final String method;
    /** Path below /api/, without a leading or trailing slash. */
    final String path;
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, String> pathParams = new LinkedHashMap<>();
    final byte[] body;
    final String contentType;
    final String token;
    /** The JSON body (or the query when there is no body), with the query values added where the body lacks them. */
    final JsonObject params;
    Session session;
    /** Set by a handler that answers with bytes instead of JSON. */
    byte[] rawReply;

    Req(HttpExchange ex, String path) throws IOException {
        this.method = ex.getRequestMethod().toUpperCase();
        this.path = path;
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = decode(i < 0 ? pair : pair.substring(0, i));
                String v = i < 0 ? "" : decode(pair.substring(i + 1));
                query.put(k, v);
            }
        }
        this.body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        this.contentType = ct == null ? "" : ct;
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) auth = auth.substring(7);
        this.token = auth == null ? null : auth.trim();
        JsonObject p = new JsonObject();
        if (body.length > 0 && !contentType.startsWith("multipart/")) {
            try {
                p = Json.parse(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw new HttpError(400, "请求数据格式错误");
            }
        }
        for (Map.Entry<String, String> q : query.entrySet()) {
            if (!p.has(q.getKey())) p.add(q.getKey(), new JsonPrimitive(q.getValue()));
        }
        this.params = p;
    }

    String path(String name) {
        return pathParams.get(name);
    }

    long pathLong(String name) {
        try {
            return Long.parseLong(pathParams.get(name));
        } catch (RuntimeException e) {
            throw new HttpError(404, "资源不存在");
        }
    }

    int page() {
        return Math.max(1, Json.integer(params, "page", 1));
    }

    int perPage(int def) {
        return Json.integer(params, "per_page", def);
    }

    /** Parts of a multipart/form-data body: name to (filename or null, bytes). */
    Map<String, Part> multipart() {
        Map<String, Part> parts = new LinkedHashMap<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<int[]> ranges = Bytes.split(body, delim);
        for (int[] r : ranges) {
            int headerEnd = Bytes.indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), r[0], r[1]);
            if (headerEnd < 0) continue;
            String headers = new String(body, r[0], headerEnd - r[0], StandardCharsets.UTF_8);
            int start = headerEnd + 4;
            int end = r[1];
            if (end - 2 >= start && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            String name = Bytes.headerParam(headers, "name");
            if (name == null) continue;
            byte[] data = new byte[end - start];
            System.arraycopy(body, start, data, 0, data.length);
            parts.put(name, new Part(Bytes.headerParam(headers, "filename"), data));
        }
        return parts;
    }

    static final class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
