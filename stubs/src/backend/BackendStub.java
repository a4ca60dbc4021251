/*
 * Runs an in-process HTTPS server that imitates the app's backend, working over maps loaded from
 * the seed JSON. One handler takes every request, serialized on the instance. The upload host
 * serves or stores files; for other hosts the fields are parsed (for a GET from the JSON in query
 * parameter Body, otherwise from the form body, with query fields overriding) and passed to route.
 * Route handles sign-in and the stub-only endpoints first, then requires a session token, then
 * tries the account endpoints, and finally serves child data for the X-Access-Sub-Account header.
 * Replies are always HTTP 200 JSON with code, message and data, and start must be called before
 * stop.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's server, which can't be had here: HTTPS on 127.0.0.1:443 for the app's
 * host names (stubs/hosts maps them), with an in-memory state seeded from stubs/backend-data.json
 * (files as base64).
 * SMS codes are "sent" by printing them and keeping them in an outbox that GET /stub/outbox?mobile=
 * reads; POST /stub/expire?token= ends a session. Run alone: see the README.
 */
public class BackendStub {
    private static final Gson GSON = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Object> data;
    private final List<Map<String, Object>> parents;
    private final List<Map<String, Object>> children;
    private final Map<String, String> outbox = new HashMap<>();
    private final Map<String, Map<String, Object>> sessions = new HashMap<>();
    private final Map<String, String> uploadTokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private HttpsServer server;

    public BackendStub(Reader seed) {
        data = GSON.fromJson(seed, new TypeToken<Map<String, Object>>() {}.getType());
        parents = (List<Map<String, Object>>) data.get("parents");
        children = (List<Map<String, Object>>) data.get("children");
        for (Map.Entry<String, Object> file : ((Map<String, Object>) data.get("files")).entrySet()) {
            files.put(file.getKey(), Base64.getDecoder().decode((String) file.getValue()));
        }
    }

    public static void main(String[] args) throws Exception {
        BackendStub stub = new BackendStub(new FileReader("stubs/backend-data.json"));
        stub.start(System.getProperty("javax.net.ssl.trustStore"), 443);
        System.out.println("Backend stand-in serving on https://127.0.0.1:443");
    }

    public void start(String keystore, int port) throws Exception {
        KeyStore store = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(keystore)) {
            store.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The code last "sent" to mobile, as the outbox holds it.
     */
    public synchronized String sentCode(String mobile) {
        return outbox.get(mobile);
    }

    /**
     * The feedback received so far: type, content, contact and the sender's mobile.
     */
    public synchronized List<Map<String, Object>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        Object reply;
        synchronized (this) {
            try {
                if (host.equals("upload.app.example")) {
                    if (exchange.getRequestMethod().equals("GET")) {
                        byte[] file = files.get(path.substring(1));
                        send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
                        return;
                    }
                    reply = upload(exchange.getRequestHeaders().getFirst("Content-Type"), body);
                } else {
                    Map<String, String> params = exchange.getRequestMethod().equals("GET") ? bodyParam(exchange.getRequestURI().getRawQuery())
                            : form(new String(body, StandardCharsets.UTF_8));
                    params.putAll(form(exchange.getRequestURI().getRawQuery()));
                    reply = route(path, params, exchange.getRequestHeaders().getFirst("X-Access-Token"),
                            exchange.getRequestHeaders().getFirst("X-Access-Sub-Account"));
                }
            } catch (RuntimeException e) {
                reply = result(400, "bad request: " + e.getMessage(), null);
            }
        }
        send(exchange, 200, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private Object route(String path, Map<String, String> p, String token, String subAccount) {
        Map<String, Object> parent = sessions.get(token);
        switch (path) {
            case "/user/login/sms-code":
                if (!String.valueOf(p.get("mobile")).matches("\\d{11}")) {
                    return flat(10001, "Please enter an eleven-digit mobile number");
                }
                String code = String.format("%04d", random.nextInt(10000));
                outbox.put(p.get("mobile"), code);
                System.out.println("SMS to " + p.get("mobile") + ": " + code);
                return flat(0, "The code was sent");
            case "/stub/outbox":
                return result(0, "ok", outbox.get(p.get("mobile")));
            case "/stub/expire":
                sessions.remove(p.get("token"));
                return result(0, "ok", null);
            case "/user/login/mobile":
                if (!takeCode(p)) {
                    return result(10002, "The code is wrong or used", null);
                }
                Map<String, Object> signedIn = find(parents, "mobile", p.get("mobile"));
                if (signedIn == null) {
                    signedIn = new LinkedHashMap<>();
                    signedIn.put("id", (double) (parents.size() + 1));
                    signedIn.put("mobile", p.get("mobile"));
                    signedIn.put("name", p.get("mobile"));
                    signedIn.put("children", new ArrayList<>());
                    parents.add(signedIn);
                }
                return result(0, "ok", session(signedIn));
            case "/user/refresh-token":
                if (parent == null) {
                    return flat(11002, "Please sign in again");
                }
                sessions.remove(token);
                Map<String, Object> refreshed = flat(0, "ok");
                refreshed.put("token", newSession(parent));
                return refreshed;
            case "/user/bind/account": {
                Map<String, Object> child = find(children, "account", p.get("account"));
                if (child == null || !child.get("password").equals(p.get("password"))) {
                    return result(10003, "The account or the password is wrong", null);
                }
                if (parent == null) {
                    for (Map<String, Object> each : parents) {
                        if (childIds(each).contains(child.get("sub_account"))) {
                            return result(0, "ok", session(each));
                        }
                    }
                    return result(10004, "This child is bound to no parent yet", null);
                }
                return result(0, "ok", bind(parent, child));
            }
            default:
                break;
        }
        if (parent == null) {
            return result(11002, "Please sign in again", null);
        }
        if (path.equals("/user/bind/mobile")) {
            Map<String, Object> child = find(children, "mobile", p.get("mobile"));
            if (!takeCode(p) || child == null) {
                return result(10002, "The code is wrong or no child has this number", null);
            }
            return result(0, "The child was bound to your account", bind(parent, child));
        }
        Object own = account(path, p, parent);
        if (own != null) {
            return own;
        }
        Map<String, Object> child = childIds(parent).contains(subAccount) ? find(children, "sub_account", subAccount) : null;
        if (child == null) {
            return result(10005, "No child is chosen", null);
        }
        return result(0, "ok", childData(path, p, child));
    }

    private Object account(String path, Map<String, String> p, Map<String, Object> parent) {
        switch (path) {
            case "/user/info":
                for (String field : new String[]{"name", "sex", "birthday", "education", "job"}) {
                    if (p.containsKey(field)) {
                        parent.put(field, p.get(field));
                    }
                }
                return result(0, "ok", userInfo(parent));
            case "/avatar":
                if (isEmpty(p.get("avatar_img"))) {
                    parent.remove("avatar_img");
                } else {
                    parent.put("avatar_img", p.get("avatar_img"));
                }
                return result(0, "ok", userInfo(parent));
            case "/wcs/token":
                Map<String, Object> token = new LinkedHashMap<>();
                token.put("wangSuToken", UUID.randomUUID().toString());
                token.put("fileUrl", "files/" + UUID.randomUUID() + ".jpg");
                uploadTokens.put((String) token.get("wangSuToken"), (String) token.get("fileUrl"));
                return result(0, "ok", token);
            case "/user/children":
                return result(0, "ok", childrenOf(parent));
            case "/user/unbind":
                childIds(parent).remove(p.get("sub_account"));
                return result(0, "ok", childrenOf(parent));
            case "/feedback":
                if (isEmpty(p.get("content"))) {
                    return result(10006, "The feedback is empty", null);
                }
                Map<String, Object> feedback = new LinkedHashMap<>(p);
                feedback.put("mobile", parent.get("mobile"));
                feedbacks.add(feedback);
                return result(0, "ok", null);
            case "/app/version":
                Map<String, Object> version = new LinkedHashMap<>();
                version.put("version", data.get("appVersion"));
                return result(0, "ok", version);
            default:
                return null;
        }
    }

    private Object childData(String path, Map<String, String> p, Map<String, Object> child) {
        switch (path) {
            case "/course/list":
                return list(child.get("courses"), p);
            case "/course/record":
                return list(attended(child), p);
            case "/course/progress":
                Map<String, Object> progress = new LinkedHashMap<>();
                int allTimes = 0;
                int useTimes = 0;
                for (Map<String, Object> course : (List<Map<String, Object>>) child.get("courses")) {
                    allTimes += ((Number) course.get("all_times")).intValue();
                    useTimes += ((Number) course.get("use_times")).intValue();
                }
                progress.put("all_num", ((List<Object>) child.get("classes")).size());
                progress.put("use_num", attended(child).size());
                progress.put("all_times", allTimes);
                progress.put("use_times", useTimes);
                return progress;
            case "/course/detail":
                Map<String, Object> courses = new LinkedHashMap<>();
                Object lessons = ((Map<String, Object>) child.get("lessons")).get(p.get("enrollId"));
                courses.put("list", lessons == null ? new ArrayList<>() : lessons);
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("courses", courses);
                return detail;
            case "/course/calendar":
                List<Object> ofDay = new ArrayList<>();
                for (Map<String, Object> lesson : (List<Map<String, Object>>) child.get("classes")) {
                    LocalDate day = Instant.ofEpochMilli(Long.parseLong((String) lesson.get("open_time"))).atZone(ZoneId.systemDefault()).toLocalDate();
                    if (day.toString().equals(p.get("date"))) {
                        ofDay.add(lesson);
                    }
                }
                return ofDay;
            case "/course/packages":
                List<Object> packages = new ArrayList<>();
                for (Map<String, Object> course : (List<Map<String, Object>>) child.get("courses")) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("enroll_id", course.get("enroll_id"));
                    item.put("package_name", course.get("package_name"));
                    packages.add(item);
                }
                return packages;
            case "/report/situation":
                return child.get("reports");
            case "/report/all":
                List<Object> reports = new ArrayList<>();
                for (Map<String, Object> report : (List<Map<String, Object>>) child.get("reports")) {
                    if (!p.containsKey("enrollId") || p.get("enrollId").equals(report.get("enroll_id"))) {
                        reports.add(report);
                    }
                }
                return reports;
            default:
                throw new IllegalArgumentException("no endpoint " + path);
        }
    }

    /**
     * The child's classes that have ended.
     */
    private static List<Object> attended(Map<String, Object> child) {
        List<Object> attended = new ArrayList<>();
        for (Map<String, Object> lesson : (List<Map<String, Object>>) child.get("classes")) {
            if (Long.parseLong((String) lesson.get("end_time")) < System.currentTimeMillis()) {
                attended.add(lesson);
            }
        }
        return attended;
    }

    /**
     * The first pageSize items (all when no size is given), as {"list": [...]}.
     */
    private Map<String, Object> list(Object items, Map<String, String> p) {
        List<Object> all = (List<Object>) items;
        int size = p.containsKey("pageSize") ? Integer.parseInt(p.get("pageSize")) : all.size();
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", all.subList(0, Math.min(size, all.size())));
        return page;
    }

    private Object upload(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String token = null;
        byte[] image = null;
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - 2);
            if (headers.contains("name=\"headImage\"")) {
                image = value.getBytes(StandardCharsets.ISO_8859_1);
            } else if (headers.contains("name=\"Body\"")) {
                Map<String, String> fields = GSON.fromJson(new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                        new TypeToken<Map<String, String>>() {}.getType());
                token = fields.get("token");
            }
        }
        String fileUrl = uploadTokens.remove(token);
        if (fileUrl == null || image == null) {
            return result(10007, "The upload token is wrong or no file was sent", null);
        }
        files.put(fileUrl, image);
        return result(0, "ok", null);
    }

    private boolean takeCode(Map<String, String> p) {
        String sent = outbox.get(p.get("mobile"));
        if (sent == null || !sent.equals(p.get("code"))) {
            return false;
        }
        outbox.remove(p.get("mobile"));
        return true;
    }

    private List<Object> bind(Map<String, Object> parent, Map<String, Object> child) {
        List<Object> ids = childIds(parent);
        ids.remove(child.get("sub_account"));
        ids.add(child.get("sub_account"));
        return childrenOf(parent);
    }

    private Map<String, Object> session(Map<String, Object> parent) {
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("token", newSession(parent));
        login.put("user_id", parent.get("id"));
        login.put("name", parent.get("name"));
        login.put("mobile", parent.get("mobile"));
        login.put("children", childrenOf(parent));
        return login;
    }

    private String newSession(Map<String, Object> parent) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, parent);
        return token;
    }

    private List<Object> childIds(Map<String, Object> parent) {
        return (List<Object>) parent.get("children");
    }

    private List<Object> childrenOf(Map<String, Object> parent) {
        List<Object> list = new ArrayList<>();
        for (Object id : childIds(parent)) {
            Map<String, Object> child = find(children, "sub_account", (String) id);
            Map<String, Object> user = new LinkedHashMap<>();
            for (String field : new String[]{"sub_account", "name", "mobile", "avatar_img"}) {
                user.put(field, child.get(field));
            }
            list.add(user);
        }
        return list;
    }

    private Map<String, Object> userInfo(Map<String, Object> parent) {
        Map<String, Object> info = new LinkedHashMap<>();
        for (String field : new String[]{"name", "avatar_img", "sex", "birthday", "education", "job", "mobile"}) {
            info.put(field, parent.get(field));
        }
        return info;
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, String key, String value) {
        for (Map<String, Object> item : items) {
            if (String.valueOf(item.get(key)).equals(value)) {
                return item;
            }
        }
        return null;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static Map<String, Object> flat(int code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("message", message);
        return reply;
    }

    private static Map<String, Object> result(int code, String message, Object data) {
        Map<String, Object> reply = flat(code, message);
        // An empty list goes as no data: the app turns "data":[] into an object.
        reply.put("data", data instanceof List && ((List) data).isEmpty() ? null : data);
        return reply;
    }

    /**
     * A GET's fields: the JSON under the query parameter Body.
     */
    private static Map<String, String> bodyParam(String query) {
        String json = form(query).get("Body");
        Map<String, String> fields = json == null ? null : GSON.fromJson(json, new TypeToken<Map<String, String>>() {}.getType());
        return fields == null ? new HashMap<>() : fields;
    }

    /**
     * Form or query fields; the first of a repeated name stands.
     */
    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    fields.putIfAbsent(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
