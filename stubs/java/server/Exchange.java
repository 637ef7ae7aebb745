package server;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** One request as a route sees it: path and query parameters, the body, headers and the logged-in account. */
public final class Exchange {
    private final StubServer server;
    private final HttpExchange http;
    private final Map<String, String> pathParams;
    private final Map<String, String> query;
    private final byte[] body;

    Exchange(StubServer server, HttpExchange http, Map<String, String> pathParams, byte[] body) {
        this.server = server;
        this.http = http;
        this.pathParams = pathParams;
        this.query = StubServer.parseQuery(http.getRequestURI().getRawQuery());
        this.body = body;
    }

    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /** A numeric path parameter; anything else answers 400. */
    public long pathLong(String name) {
        String v = pathParams.get(name);
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException | NullPointerException e) {
            throw new ApiException(400, "Bad path parameter " + name + ": " + v);
        }
    }

    /** A query parameter, or null when absent. */
    public String query(String name) {
        return query.get(name);
    }

    public <T> T body(Class<T> type) {
        return body((Type) type);
    }

    /** The JSON body read with the app's Gson; an empty or unreadable body answers 400. */
    public <T> T body(Type type) {
        if (body.length == 0) {
            throw new ApiException(400, "Request body is missing");
        }
        try {
            T t = server.gson().fromJson(new String(body, StandardCharsets.UTF_8), type);
            if (t == null) {
                throw new ApiException(400, "Request body is missing");
            }
            return t;
        } catch (JsonParseException e) {
            throw new ApiException(400, "Request body is not valid JSON: " + e.getMessage());
        }
    }

    public byte[] bytes() {
        return body;
    }

    public String header(String name) {
        return http.getRequestHeaders().getFirst(name);
    }

    /** The account of the raw token in Authorization; 401 when it is missing or unknown. */
    public Account user() {
        String token = header("Authorization");
        if (token == null || token.trim().isEmpty()) {
            throw new ApiException(401, "请先登录");
        }
        Account a = server.store().accountByToken(token.trim());
        if (a == null) {
            throw new ApiException(401, "登录已失效，请重新登录");
        }
        return a;
    }
}
