package standin.api;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands for the OSS object store, path style: PUT /bucket/key stores the body when the request
 * carries a security token that the API handed out (/aliyun/oss/sts) and that has not expired;
 * GET (or HEAD) /bucket/key, or /key, reads it back. Request signatures are not checked.
 */
class ObjectStore {

    private final ApiServer server;
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();

    ObjectStore(ApiServer server) {
        this.server = server;
    }

    void serve(HttpExchange exchange, String method, String path) throws IOException {
        String key = path.startsWith("/") ? path.substring(1) : path;
        if ("PUT".equals(method)) {
            put(exchange, key);
        } else if ("GET".equals(method) || "HEAD".equals(method)) {
            byte[] body;
            String type;
            synchronized (this) {
                String found = objects.containsKey(key) ? key : withoutBucket(key);
                body = objects.get(found);
                type = types.get(found);
            }
            if (body == null) {
                ApiServer.send(exchange, 404, "application/xml", error("NoSuchKey", "The specified key does not exist."));
            } else {
                ApiServer.send(exchange, 200, type, body);
            }
        } else {
            ApiServer.send(exchange, 405, "application/xml", error("MethodNotAllowed", method));
        }
    }

    synchronized boolean has(String key) {
        return objects.containsKey(key);
    }

    private void put(HttpExchange exchange, String path) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("x-oss-security-token");
        boolean allowed;
        synchronized (server.store) {
            Long expires = token == null ? null : server.store.ossTokens.get(token);
            allowed = expires != null && expires > System.currentTimeMillis();
        }
        if (!allowed) {
            ApiServer.send(exchange, 403, "application/xml", error("InvalidAccessKeyId", "The security token is not valid."));
            return;
        }
        String key = withoutBucket(path);
        if (key.isEmpty()) {
            ApiServer.send(exchange, 400, "application/xml", error("InvalidObjectName", "No object key."));
            return;
        }
        byte[] body = ApiServer.readBody(exchange);
        synchronized (this) {
            objects.put(key, body);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            types.put(key, type == null ? "application/octet-stream" : type);
        }
        exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
        exchange.getResponseHeaders().set("x-oss-request-id", Store.token());
        ApiServer.send(exchange, 200, null, new byte[0]);
    }

    private static String withoutBucket(String path) {
        int slash = path.indexOf('/');
        return slash < 0 ? "" : path.substring(slash + 1);
    }

    private static byte[] error(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + Store.token() + "</RequestId></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static String md5(byte[] body) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
