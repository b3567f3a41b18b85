// Stand-in for the app's own server: the calls the app makes, on the JDK's HTTP server, with its
// state in memory, loaded from stubs/data/backend.json. Run: BackendServer [port] [data file].
// On the next port it also takes proxy tunnels (CONNECT) and answers them over TLS with the key in
// target/update-server.p12 (made by build/resources.sh), so that the update address's host reaches it.
package com.norbevo.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class BackendServer {
    private static final char[] TLS_PASSWORD = "youyuan".toCharArray();
    private final HttpServer mServer;
    private final ServerSocket mTunnel;
    private final JSONObject mConfig;
    /** The signed-in sessions: token to account. */
    private final Map<String, JSONObject> mSessions = new HashMap<>();
    private final JSONObject mData;
    /** What the app handed in, by kind (reports, hellos, orders); each kind is listed at /<kind>. */
    private final Map<String, JSONArray> mRecords = new HashMap<>();
    private final Path mUploads;

    public BackendServer(int port, JSONObject data) throws IOException {
        mData = data;
        mConfig = data.getJSONObject("config");
        for (String kind : new String[]{"reports", "hellos", "orders"}) {
            mRecords.put(kind, new JSONArray());
        }
        for (Object account : data.getJSONArray("accounts")) {
            JSONObject a = (JSONObject) account;
            mSessions.put(a.getString("token"), a.getJSONObject("user"));
        }
        mUploads = Files.createTempDirectory("uploads");
        mServer = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        mServer.createContext("/", this::handle);
        mTunnel = new ServerSocket(port == 0 ? 0 : port + 1, 50, InetAddress.getByName("localhost"));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8370;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/data/backend.json");
        BackendServer server = new BackendServer(port, JSON.parseObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)));
        server.start();
        System.out.println("backend stand-in on http://localhost:" + server.getPort() + "/, uploads in " + server.mUploads
                + ", TLS tunnels on port " + server.getTunnelPort());
    }

    public void start() {
        mServer.start();
        Thread tunnels = new Thread(this::acceptTunnels);
        tunnels.setDaemon(true);
        tunnels.start();
    }

    public void stop() {
        mServer.stop(0);
        try {
            mTunnel.close();
        } catch (IOException ignored) {
        }
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public int getTunnelPort() {
        return mTunnel.getLocalPort();
    }

    /** Answers each tunnel over TLS and hands what it carries to the HTTP server, until stop(). */
    private void acceptTunnels() {
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream("target/update-server.p12")) {
                keys.load(in, TLS_PASSWORD);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, TLS_PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
            while (true) {
                Socket client = mTunnel.accept();
                new Thread(() -> openTunnel(client, tls)).start();
            }
        } catch (IOException | GeneralSecurityException e) {
            if (!mTunnel.isClosed()) {
                System.out.println("no TLS tunnels: " + e);
            }
        }
    }

    private void openTunnel(Socket client, SSLContext tls) {
        try {
            // The CONNECT request ends with an empty line; the TLS handshake follows the answer.
            InputStream in = client.getInputStream();
            for (int last = 0, c; last != 0x0d0a0d0a && (c = in.read()) != -1; ) {
                last = last << 8 | c;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(client, "localhost", client.getPort(), true);
            secure.setUseClientMode(false);
            Socket plain = new Socket("localhost", getPort());
            pipe(secure, plain);
            pipe(plain, secure);
        } catch (IOException e) {
            System.out.println("tunnel: " + e);
        }
    }

    private static void pipe(Socket from, Socket to) {
        new Thread(() -> {
            try {
                from.getInputStream().transferTo(to.getOutputStream());
            } catch (IOException ignored) {
            } finally {
                try {
                    from.close();
                    to.close();
                } catch (IOException ignored) {
                }
            }
        }).start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("uploads/")) {
            Path file = mUploads.resolve(Paths.get(path).getFileName());
            send(exchange, Files.exists(file) ? 200 : 404, Files.exists(file) ? Files.readAllBytes(file) : new byte[0]);
            return;
        }
        if (mRecords.containsKey(path)) {
            send(exchange, 200, mRecords.get(path).toJSONString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        JSONObject params = body.length == 0 ? new JSONObject() : JSON.parseObject(new String(body, StandardCharsets.UTF_8));
        String token = exchange.getRequestHeaders().getFirst("token");
        JSONObject answer;
        if (path.equals("config/getConfig")) {
            answer = ok("获取成功", mConfig);
        } else if (path.equals("mitu/upgradeCenter/getUpgrade")) {
            answer = ok("获取成功", mData.getJSONObject("update"));
        } else if (!mSessions.containsKey(token)) {
            answer = error(401, "请先登录");
        } else {
            answer = call(path, params, token, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/uploads/");
        }
        System.out.println(path + " " + params.toJSONString().replaceAll("\"content\":\"[^\"]*\"", "\"content\":\"...\"") + " -> " + answer.getString("msg"));
        send(exchange, 200, answer.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private JSONObject call(String path, JSONObject params, String token, String uploadsUrl) throws IOException {
        JSONObject user = mSessions.get(token);
        switch (path) {
            case "user/getMyUser":
                user.put("user_sig", GenerateTestUserSig.genTestUserSig(user.getString("im_identifier")));
                return ok("获取成功", user);
            case "user/editUserSet":
                return editUserSet(user.getJSONObject("user_set").getJSONObject("set_data"), params);
            case "user/outLogin":
                mSessions.remove(token);
                return ok("退出成功", null);
            case "upload/images":
                JSONArray addresses = new JSONArray();
                for (Object item : params.getJSONArray("images")) {
                    JSONObject image = (JSONObject) item;
                    String name = System.nanoTime() + "_" + Paths.get(image.getString("name")).getFileName();
                    Files.write(mUploads.resolve(name), Base64.getDecoder().decode(image.getString("content")));
                    addresses.add(uploadsUrl + name);
                }
                return ok("上传成功", addresses);
            case "user/submitReport":
                params.put("reporter_id", user.getIntValue("user_id"));
                mRecords.get("reports").add(params);
                System.out.println("report: " + params.toJSONString());
                return ok("举报成功，我们会尽快处理", null);
            case "chat/sayHello":
                if (find(mData.getJSONArray("users"), "user_id", params.getIntValue("user_id")) == null) {
                    return error(404, "用户不存在");
                }
                params.put("from_id", user.getIntValue("user_id"));
                mRecords.get("hellos").add(params);
                return ok("打招呼成功", null);
            case "pay/getGoods":
                JSONArray goods = mData.getJSONObject("goods").getJSONArray(params.getString("type"));
                return goods == null ? error(404, "没有这类商品") : ok("获取成功", goods);
            case "pay/createOrder":
                JSONObject chosen = find(mData.getJSONObject("goods").getJSONArray(params.getString("type")), "id", params.getIntValue("goods_id"));
                if (chosen == null) {
                    return error(404, "没有这件商品");
                }
                // Paying can't be had here: every order stays unpaid.
                params.put("status", "unpaid");
                mRecords.get("orders").add(params);
                return error(402, "订单未支付：" + chosen.getString("name"));
            default:
                return error(404, "接口不存在：" + path);
        }
    }

    /** Changes only the posted keys, each one the account has; a price is an index of the config's list. */
    private JSONObject editUserSet(JSONObject setData, JSONObject params) {
        for (String key : params.keySet()) {
            if (!setData.containsKey(key)) {
                return error(400, "没有这项设置：" + key);
            }
            JSONArray prices = mConfig.getJSONArray(key);
            if (prices != null && (params.getIntValue(key) < 0 || params.getIntValue(key) >= prices.size())) {
                return error(400, "没有这个价格档位");
            }
        }
        setData.putAll(params);
        return ok("修改成功", null);
    }

    private static JSONObject find(JSONArray list, String key, int value) {
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.getJSONObject(i).getIntValue(key) == value) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject ok(String msg, Object data) {
        JSONObject answer = new JSONObject();
        answer.put("code", 200);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    private static JSONObject error(int code, String msg) {
        JSONObject answer = ok(msg, null);
        answer.put("code", code);
        return answer;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
