/*
 * Reads the data file once at construction and serves every path under /api/ on the loopback port
 * with a JDK HttpServer that starts before the constructor returns. Each request body is split as
 * a URL-encoded form, the path after the /api/ prefix picks the answer, and every reply, refusals
 * included, goes out with HTTP 200. Setting lookups need no login, login checks phone and
 * password, and the other paths first need the user's stored token. Edits to the data file take
 * effect only in a new instance.
 */
package syjcserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's server, which is not available here. It answers the app's form posts
 * (api/setting, api/userinfo, api/login, api/order) on 127.0.0.1 from stubs/server/data.json, as
 * JSON with "status" (1 ok, 0 refused, -1 VIP expired), "data" and "msg". Orders stay unpaid: no
 * payment reaches it, and only the data file makes a user VIP.
 */
public class StubServer {
    private final JsonObject data;
    private final AtomicInteger orders = new AtomicInteger();
    private final HttpServer server;

    public StubServer(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = answer(exchange.getRequestURI().getPath().substring(5), form(exchange.getRequestBody()))
                        .toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private JsonObject answer(String path, Map<String, String> p) {
        if (path.equals("setting")) {
            JsonElement setting = data.getAsJsonObject("settings").get(String.valueOf(p.get("id")));
            return setting == null ? result(0, "没有该设置", null) : result(1, "", setting);
        }
        JsonObject user = null;
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(p.get("phone"))) {
                user = e.getAsJsonObject();
            }
        }
        if (path.equals("login")) {
            if (user == null || !user.get("password").getAsString().equals(p.get("password"))) {
                return result(0, "手机号或密码错误", null);
            }
            JsonObject info = new JsonObject();
            for (String key : new String[]{"name", "avatar", "token"}) {
                info.add(key, user.get(key));
            }
            return result(1, "登录成功", info);
        }
        if (user == null || !user.get("token").getAsString().equals(p.get("token"))) {
            return result(0, "登录已失效，请重新登录", null);
        }
        if (path.equals("userinfo")) {
            String outOfDate = user.get("outOfDate").getAsString();
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            if (user.get("isPay").getAsInt() == 1 && outOfDate.compareTo(now) < 0) {
                return result(-1, "VIP已过期", null);
            }
            JsonObject info = new JsonObject();
            info.add("isPay", user.get("isPay"));
            info.add("outOfDate", user.get("outOfDate"));
            return result(1, "", info);
        }
        if (path.equals("order")) {
            return result(1, "下单成功", payOrder());
        }
        return result(0, "没有该接口", null);
    }

    /**
     * A new unpaid order as WeChat Pay's request fields, signed with the merchant key (MD5 over
     * the sorted fields).
     */
    private JsonObject payOrder() {
        JsonObject pay = data.getAsJsonObject("pay");
        Map<String, String> fields = new TreeMap<>();
        fields.put("appId", pay.get("appId").getAsString());
        fields.put("partnerId", pay.get("partnerId").getAsString());
        fields.put("prepayId", "wx" + System.currentTimeMillis() + orders.incrementAndGet());
        fields.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        fields.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        fields.put("packageValue", "Sign=WXPay");
        StringBuilder signed = new StringBuilder();
        JsonObject order = new JsonObject();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            signed.append(field.getKey()).append('=').append(field.getValue()).append('&');
            order.addProperty(field.getKey(), field.getValue());
        }
        signed.append("key=").append(pay.get("key").getAsString());
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(StandardCharsets.UTF_8));
            order.addProperty("sign", String.format("%032X", new BigInteger(1, md5)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return order;
    }

    private static JsonObject result(int status, String msg, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        result.addProperty("msg", msg);
        result.add("data", data);
        return result;
    }
}
