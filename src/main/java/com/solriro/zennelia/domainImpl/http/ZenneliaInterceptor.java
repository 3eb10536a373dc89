/*
 * Adds JSON, app, device and Authorization headers to every outgoing request, then turns error
 * responses into exceptions. intercept uses the static token set through setToken, swaps in the
 * stored account token for a few account-level endpoints, and proceeds. A 401 publishes
 * Http401DomainEvent and throws BusinessException. JSON bodies are read into a string to look for
 * error fields, and check then puts that string back as a new body so the caller can still read
 * it.
 */
package com.solriro.zennelia.domainImpl.http;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.AppServiceManagerKt;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.common.utils.L;
import com.solriro.zennelia.domain.BusinessException;
import com.solriro.zennelia.domain.DomainEventPublisher;
import com.solriro.zennelia.domainImpl.AfterWorkDomainEvent;
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealResponseBody;

import okio.Okio;

public final class ZenneliaInterceptor implements Interceptor {
    /**
     * Nonstandard status code: a response with it publishes an event but is still processed and
     * returned.
     */
    public static final int AFTER_WORK = 8888;

    private final static String HTTP_RESPONSE = "http-response";
    private final static String HTTP_HEAD = "HTTP-HEAD";

    /**
     * Static, so all interceptor instances share it; it is read on every request, so setToken
     * affects the next request sent.
     */
    public static String token = null;

    public static void setToken(String token) {
        ZenneliaInterceptor.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String respStr = null;
        // token actually sent with this request, null when none was set
        String requestToken = null;
        Request request = chain.request();
        Response response;
        //定制请求头
        Request.Builder builder = request.newBuilder();

        try {
            // A null or empty token sends no Authorization header, and requestToken then stays
            // null in the 401 event.
            if (!TextUtils.isEmpty(token)) {
                builder.addHeader("Authorization", token);
                requestToken = token;
            }
            builder.addHeader("Content-Type", "application/json");
            builder.addHeader("Accept", "application/json");
            builder.addHeader("solriro-appid", AppServiceManager.getVersionService().getAppId());
            builder.addHeader("solriro-appversion", AppServiceManager.getVersionService().getVersionName());
            builder.addHeader("solriro-agent", getAgentHeaderInfo());


            // Compares against the current DEF_BASE_URL. The first three URLs must match exactly,
            // and the last two match as substrings, so their sub-paths and query strings also
            // match.
            if (request.url().toString().equals(RetrofitManager.DEF_BASE_URL + "applies") ||
                    request.url().toString().equals(RetrofitManager.DEF_BASE_URL + "gunmaitems")||
                    request.url().toString().equals(RetrofitManager.DEF_BASE_URL + "gunmaorders")||
                    request.url().toString().contains(RetrofitManager.DEF_BASE_URL + "gunmaorders/")||
                    request.url().toString().contains(RetrofitManager.DEF_BASE_URL + "accounts/user_login")){
                L.e("zennelia--->","创建公司相关处理token问题");
                // these endpoints are called with the account token instead of the company token
                builder.removeHeader("Authorization");
                builder.addHeader("Authorization", UserConfigInfoHelper.Companion.getInstance(AppServiceManagerKt.Companion.getAppContext()).getAccountToken());

            }
            request = builder.build();

            response = chain.proceed(request);
        } catch (IOException e) {
            L.json(HTTP_HEAD, genRequestLog(request));
            throw new IOException("网络未连接，请检查！", e);
        }

        // The body is never read here; closing the response before throwing releases its
        // connection.
        if (response.code() == 401) {
            DomainEventPublisher.instance().publish(new Http401DomainEvent(requestToken));
            L.json(HTTP_HEAD, genRequestLog(request));
            response.close();
            throw new BusinessException(401, "帐号已被登出，请重新登录");
        }
        if (AFTER_WORK == response.code()) {
            DomainEventPublisher.instance().publish(new AfterWorkDomainEvent());
            L.json(HTTP_HEAD, genRequestLog(request));
        }
        String contentType = response.header("Content-Type");
        boolean hasMessage = contentType != null && contentType.contains("application/json");
        // A body can be read only once, so the string is kept in respStr and handed back through
        // check.
        if (hasMessage) {
            okhttp3.ResponseBody responseBody = response.body();
            respStr = responseBody.string();
        }

        if (!response.isSuccessful() && hasMessage) {
            L.json(HTTP_HEAD, genRequestLog(request) + response.headers());
            L.json(HTTP_RESPONSE, respStr);
            JsonObject jsonObject = JsonUtils.fromJson(respStr, JsonObject.class);
            // For example, a 422 with status_code 422 and message "m" throws
            // BusinessException(422, "m"); a JSON error body without both fields is passed on to
            // the caller.
            if (jsonObject.has("message") && jsonObject.has("status_code")) {
                throw new BusinessException(jsonObject.get("status_code").getAsInt(), jsonObject.get("message").getAsString());
            }
        }
        if (response.isSuccessful() && hasMessage) {
            JsonObject jsonObject = JsonUtils.fromJson(respStr, JsonObject.class);
            // A successful HTTP response can still carry an application error: code 0 passes, and
            // any other code that comes with a message throws with that code.
            if (jsonObject.has("message") && jsonObject.has("code") && jsonObject.get("code").getAsInt() != 0) {
                L.json(HTTP_HEAD, genRequestLog(request));
                L.json(HTTP_RESPONSE, respStr);
                throw new BusinessException(jsonObject.get("code").getAsInt(), jsonObject.get("message").getAsString());
            }
        }
        if (hasMessage) {
            L.json(HTTP_HEAD, genRequestLog(request) + response.headers());
            L.json(HTTP_RESPONSE, respStr);
            return check(response, respStr);
        }
        return check(response, respStr);

    }

    private Response check(Response response, String respStr) throws IOException {
        // Null means the body was never read, so the original response is still intact.
        if (respStr == null) {
            return response;
        }
        byte[] bytes = respStr.getBytes();
        ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
        return response.newBuilder().body(new RealResponseBody(response.header("Content-Type"),
                bytes.length, Okio.buffer(Okio.source(inputStream)))).build();
    }

    /**
     * Produces "brand model, SDK level, release", e.g. "Brand Model, 30, 11".
     */
    private static String getAgentHeaderInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append(Build.BRAND);
        sb.append(" ");
        sb.append(Build.MODEL);
        sb.append(", ");
        sb.append(Build.VERSION.SDK_INT);
        sb.append(", ");
        sb.append(Build.VERSION.RELEASE);

        return sb.toString();
    }

    private String genRequestLog(Request request) throws IOException {
        return "";
    }

}
