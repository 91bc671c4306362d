package standin.api;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Map;

/** One API call: its form fields and the session it came with. */
class ApiCall {
    final ApiServer server;
    final String path;
    final Map<String, String> form;
    final String session;

    ApiCall(ApiServer server, String path, Map<String, String> form, String session) {
        this.server = server;
        this.path = path;
        this.form = form;
        this.session = session;
    }

    /** The signed-in user of this call, or null. */
    Store.User userOrNull() {
        if (session == null || session.isEmpty()) return null;
        Integer uid = server.store.sessions.get(session);
        return uid == null ? null : server.store.users.get(uid);
    }

    /** The signed-in user of this call; a call without a valid session is refused. */
    Store.User user() throws ApiError {
        Store.User user = userOrNull();
        if (user == null) throw new ApiError(ApiServer.CODE_SESSION_INVALID, "登录已失效，请重新登录");
        return user;
    }

    String str(String key) {
        String value = form.get(key);
        return value == null ? "" : value.trim();
    }

    /** A field that must be present and not blank. */
    String required(String key) throws ApiError {
        String value = str(key);
        if (value.isEmpty()) throw new ApiError(400, "缺少参数: " + key);
        return value;
    }

    int integer(String key) throws ApiError {
        return (int) number(key);
    }

    long number(String key) throws ApiError {
        String value = str(key);
        if (value.isEmpty()) return 0;
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数错误: " + key);
        }
    }

    double decimal(String key) throws ApiError {
        String value = str(key);
        if (value.isEmpty()) return 0;
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数错误: " + key);
        }
    }

    boolean bool(String key) {
        return Boolean.parseBoolean(str(key));
    }

    /** A field holding JSON, as the requests send models and lists. */
    <T> T json(String key, Type type) throws ApiError {
        try {
            T value = server.gson.fromJson(str(key), type);
            if (value == null) throw new ApiError(400, "缺少参数: " + key);
            return value;
        } catch (JsonParseException e) {
            throw new ApiError(400, "参数错误: " + key);
        }
    }

    /** Page index (0 first) and size of a paged list. */
    int page() throws ApiError {
        return Math.max(0, integer("pageNo"));
    }

    int pageSize() throws ApiError {
        int size = integer("pageSize");
        return size <= 0 ? 20 : Math.min(size, 100);
    }
}
