package standin.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

/**
 * Stands for the app's API server (the host the requests name as https://api.example), and for
 * the OSS object store it hands upload credentials for. A small HTTP server on a free loopback
 * port, its data in memory, started in-process by tests and the start example:
 * <pre>
 *   ApiServer api = new ApiServer();
 *   api.start();
 *   System.setProperty("shejiao.api.url", api.url());   // MyOkHttp.API_URL_PROPERTY
 *   System.setProperty("shejiao.oss.url", api.url());   // OSSFileUploadRequest.OSS_URL_PROPERTY
 *   ...
 *   api.stop();
 * </pre>
 * Every API call is a form POST answered with the envelope {code, msg, data}; 200 is success. The
 * session that the sign-in endpoints hand out (sessionId of the user) comes back in the
 * "session" header. OSS objects are PUT and read back at /bucket/key (path style).
 * SMS codes are logged (and readable through {@link #lastSmsCode}), never sent. Payment orders stay
 * unpaid unless a test marks one paid with {@link #markOrderPaid}.
 */
public class ApiServer {

    static final Logger LOG = Logger.getLogger("ApiServer");

    /** Not signed in, or the session is no longer valid. */
    public static final int CODE_SESSION_INVALID = 10000;

    final Store store = new Store();
    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final ObjectStore objects = new ObjectStore(this);
    private HttpServer http;
    private ExecutorService executor;
    private String imHost = "127.0.0.1";
    private int imPort;
    private BiConsumer<String, byte[]> imPush = (account, payload) -> { };

    /** One API endpoint: reads the call, changes the data, returns what goes into "data". */
    interface Endpoint {
        Object handle(ApiCall call) throws ApiError;
    }

    public ApiServer() {
        new AccountEndpoints(this).register();
        new CatalogEndpoints(this).register();
        new SocialEndpoints(this).register();
        new FeedEndpoints(this).register();
        new ShopEndpoints(this).register();
    }

    void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    /** Binds a free loopback port and starts serving. */
    public synchronized void start() throws IOException {
        if (http != null) return;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        LOG.info("API stand-in listening on " + url());
    }

    public synchronized int port() {
        if (http == null) throw new IllegalStateException("not started");
        return http.getAddress().getPort();
    }

    /** The base URL to point the app at, e.g. "http://127.0.0.1:41234". */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        executor.shutdownNow();
        http = null;
    }

    // ---------------------------------------------------------------- for the IM stand-in and tests

    /**
     * Whether the token is the IM token this server issued (/im/token/v2) to the account (the
     * user's uid as text) and not yet replaced by a newer one.
     */
    public boolean checkImToken(String account, String token) {
        synchronized (store) {
            try {
                String issued = store.imTokens.get(Integer.parseInt(account));
                return issued != null && issued.equals(token);
            } catch (NumberFormatException e) {
                return false;
            }
        }
    }

    /** The IM server that /im/connect/host hands out. */
    public void setImHost(String host, int port) {
        synchronized (store) {
            this.imHost = host;
            this.imPort = port;
        }
    }

    /** How the server's own chat messages (a gift sent) reach an account: imPush.accept(account, payload). */
    public void setImPush(BiConsumer<String, byte[]> imPush) {
        this.imPush = imPush;
    }

    /** Keeps a chat message (an IM payload of msgType "msg") that the IM server relayed, for /users/imessage/sync. */
    public void recordImMessage(byte[] payload) {
        JsonObject msgData = JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
        if (!"msg".equals(msgData.get("msgType").getAsString()) || !msgData.has("imessage")) return;
        synchronized (store) {
            keepChat(msgData);
        }
    }

    /** Keeps a chat message in the history, in the form /users/imessage/sync hands it out. */
    private void keepChat(JsonObject msgData) {
        JsonObject message = msgData.getAsJsonObject("imessage").deepCopy();
        message.addProperty("fromUid", message.get("sendUid").getAsInt());
        message.addProperty("toUid", msgData.get("toUid").getAsInt());
        message.addProperty("sendTime", msgData.get("timestamp").getAsLong());
        long createTime = System.currentTimeMillis();
        if (!store.chat.isEmpty()) {
            createTime = Math.max(createTime, store.chat.get(store.chat.size() - 1).get("createTime").getAsLong() + 1);
        }
        message.addProperty("createTime", createTime);
        store.chat.add(message);
    }

    /** Sends a chat message of the server's own from one user to the other: kept, and pushed to both. */
    void sendChat(Store.User from, Store.User to, Map<String, Object> imessage) {
        JsonObject msgData = gson.toJsonTree(Catalog.m("msgType", "msg", "fromUid", from.uid, "toUid", to.uid,
                "receiveType", 0, "timestamp", System.currentTimeMillis(), "userData", Views.basic(from),
                "imessage", imessage)).getAsJsonObject();
        keepChat(msgData);
        push(to.uid, msgData);
        push(from.uid, msgData);
    }

    /** Tells a user over IM what another did to them or their post or comment (a notice message; no post for a follow). */
    void sendNotice(Store.User from, int toUid, int msgType, String content, Store.Post post, int commentId) {
        if (from.uid == toUid) return;
        long now = System.currentTimeMillis();
        String image = post == null || post.pictures.isEmpty() ? null : post.pictures.get(0).path;
        push(toUid, Catalog.m("msgType", "notice_message", "fromUid", from.uid, "toUid", toUid, "timestamp", now,
                "userData", Views.basic(from), "noticeMessage", Catalog.m("msgId", UUID.randomUUID().toString(),
                        "msgType", msgType, "fromUid", from.uid, "toUid", toUid, "content", content, "image", image,
                        "dynamicId", post == null ? 0 : post.id, "dynamicCommentId", commentId, "sendTime", now)));
    }

    /** Sends a command of the server's own to the user over IM. */
    void sendCommand(int uid, String command, String content) {
        push(uid, Catalog.m("msgType", "command", "toUid", uid, "timestamp", System.currentTimeMillis(),
                "commandData", Catalog.m("command", command, "content", content, "toAccount", uid)));
    }

    /** Hands one IM message of the server's own (the app's MsgData envelope) to the user's connection. */
    private void push(int uid, Object msgData) {
        imPush.accept(String.valueOf(uid), gson.toJson(msgData).getBytes(StandardCharsets.UTF_8));
    }

    /** The last SMS code "sent" to the phone number (any zone), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            Store.SmsCode code = store.smsCodes.get(phone);
            return code == null ? null : code.code;
        }
    }

    /** Puts the account under review (1) or takes it out (0), as the operators' console would. */
    public void setReviewStatus(int uid, int reviewStatus) {
        synchronized (store) {
            store.users.get(uid).reviewStatus = reviewStatus;
        }
    }

    /**
     * Marks an order paid, as a payment platform's notification would: a coin order adds its coins,
     * a membership order extends the membership. Returns false for an unknown or already paid order.
     */
    public boolean markOrderPaid(String orderSn) {
        synchronized (store) {
            if (!ShopEndpoints.pay(store, orderSn)) return false;
            Store.Order order = store.orders.get(orderSn);
            // The server tells the app over IM: the wallet changed, and a scan-to-pay order (paid away from the app) is paid.
            sendCommand(order.uid, order.payType == 1 ? "PAY_COIN" : "PAY_MEMBER", "");
            if ("qrcode".equals(order.payCode)) sendCommand(order.uid, "QRCODE_PAY_SUCCESS", "");
            return true;
        }
    }

    /** The orderSn of the user's newest order (paid or not), or null; for a test to pay it. */
    public String lastOrderSn(int uid) {
        synchronized (store) {
            String last = null;
            for (Store.Order order : store.orders.values()) if (order.uid == uid) last = order.orderSn;
            return last;
        }
    }

    /** Stands for an Alipay authorization the user completed: that Alipay account is bound for withdrawals. */
    public void bindAlipay(int uid, String alipayUserid) {
        synchronized (store) {
            store.users.get(uid).alipayUserid = alipayUserid;
        }
    }

    /** Stands for the support staff: a text reply (from no user, usersId 0) to the user's newest feedback. */
    public void replyToFeedback(int uid, String content) {
        synchronized (store) {
            Store.Feedback newest = null;
            for (Store.Feedback feedback : store.feedbacks.values()) if (feedback.uid == uid) newest = feedback;
            newest.messages.add(Catalog.m("id", store.nextId(), "feedbackId", newest.id, "msgType", 0, "fileUrl", null,
                    "content", content, "createTime", System.currentTimeMillis(), "usersId", 0, "imgW", 0, "imgH", 0));
        }
    }

    /** Stands for Alipay: the auth code its SDK would hand the app once this Alipay user authorized. */
    public void addAlipayAuthCode(String code, String alipayUserid) {
        synchronized (store) {
            store.alipayCodes.put(code, alipayUserid);
        }
    }

    /**
     * Stands for the WeChat account server: an authorization code that WeChat would hand the app for
     * this WeChat user. /other/account/wechat/userinfo exchanges it once.
     */
    public void addWechatAuthCode(String code, String openid, String unionid, String nickname, int sex, String headimgurl) {
        synchronized (store) {
            Store.WechatAuth auth = new Store.WechatAuth();
            auth.openid = openid;
            auth.unionid = unionid;
            auth.nickname = nickname;
            auth.sex = sex;
            auth.headimgurl = headimgurl;
            store.wechatCodes.put(code, auth);
        }
    }

    /**
     * Stands for the operator's console: sets a field of the app config that /app/config/info
     * hands out (e.g. "wxAppid", "aliyunPhoneAuthSecretkey").
     */
    public void setAppInfo(String key, String value) {
        synchronized (store) {
            store.catalog.appInfo.put(key, value);
        }
    }

    /**
     * Stands for the operator freezing an account: its sign-ins then report it frozen. Returns
     * false when no account has this phone number.
     */
    public boolean freezeAccount(String phone) {
        synchronized (store) {
            Store.User user = store.userByPhone(phone);
            if (user == null) return false;
            user.isFreeze = true;
            return true;
        }
    }

    /** Whether an object with this key was uploaded to the object store. */
    boolean hasObject(String key) {
        return objects.has(key);
    }

    String imHost() {
        return imHost;
    }

    int imPort() {
        return imPort;
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(method) && path.startsWith("/qrcode/") && path.endsWith(".png")) {
                byte[] png = qrcode(path.substring("/qrcode/".length(), path.length() - ".png".length()));
                send(exchange, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
                return;
            }
            if (!"POST".equals(method)) {
                objects.serve(exchange, method, path);
                return;
            }
            Endpoint endpoint = routes.get(path);
            JsonObject reply = new JsonObject();
            if (endpoint == null) {
                reply.addProperty("code", 404);
                reply.addProperty("msg", "接口不存在: " + path);
            } else {
                ApiCall call = new ApiCall(this, path, parseForm(readBody(exchange)),
                        exchange.getRequestHeaders().getFirst("session"));
                try {
                    Object data;
                    synchronized (store) {
                        data = endpoint.handle(call);
                    }
                    reply.addProperty("code", 200);
                    reply.addProperty("msg", "success");
                    reply.add("data", gson.toJsonTree(data));
                } catch (ApiError e) {
                    reply.addProperty("code", e.code);
                    reply.addProperty("msg", e.getMessage());
                    reply.addProperty("type", e.type);
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            LOG.warning("API stand-in failed on " + exchange.getRequestURI() + ": " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The QR code of a scan-to-pay order (its payment request, as a scanner reads it), as PNG; null for no such order. */
    private byte[] qrcode(String orderSn) throws IOException {
        Store.Order order;
        synchronized (store) {
            order = store.orders.get(orderSn);
        }
        if (order == null) return null;
        try {
            BitMatrix matrix = new QRCodeWriter().encode("out_trade_no=" + order.orderSn + "&total_amount=" + order.price,
                    BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    static byte[] readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) out.write(body);
        }
    }

    private static Map<String, String> parseForm(byte[] body) {
        Map<String, String> form = new HashMap<>();
        String text = new String(body, StandardCharsets.UTF_8);
        if (text.isEmpty()) return form;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }
}
