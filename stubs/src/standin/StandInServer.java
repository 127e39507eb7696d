// Stand-in for the app's servers on 127.0.0.1: light gateway, lamp agent, BlinkUp (Imp) cloud, Sapient registration, Twilio access-token server, cloud connection report, version document and PubNub.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One HTTP server for every service the app talks to. Paths: /gateway/device/{id}/..., /agent/{impee}/status,
 * /imp/setup_tokens..., /sapient/register, /twilio/accessToken, /cloud/..., /version, and PubNub's own paths
 * (/v2/subscribe, /v2/presence, /v1/push, /publish). Everything received is kept in the public fields.
 */
public final class StandInServer {
    private static final long POLL_MILLIS = 10_000;

    /** Light gateway: blinkup body, teams, sounds, config and test count per device id. */
    public final Map<String, Object> devices = new ConcurrentHashMap<>();
    public final Map<String, Object> teams = new ConcurrentHashMap<>();
    public final Map<String, Object> sounds = new ConcurrentHashMap<>();
    public final Map<String, Object> configs = new ConcurrentHashMap<>();
    public final Map<String, Integer> tests = new ConcurrentHashMap<>();
    /** Imp cloud: setup token id -> {id, plan_id, claimed, impee_id, agent_url, ssid, password}. */
    public final Map<String, Map<String, Object>> tokens = new ConcurrentHashMap<>();
    /** Imp cloud: Wi-Fi networks the lamp can join (ssid -> password); while empty it joins any. */
    public final Map<String, String> networks = new ConcurrentHashMap<>();
    /** Sapient: every well-formed request body, parsed. */
    public final List<Object> sapientRequests = new CopyOnWriteArrayList<>();
    /** Twilio: issued token -> the posted params. */
    public final Map<String, Object> accessTokens = new ConcurrentHashMap<>();
    /** Cloud: each report as {path, fields}. */
    public final List<Map<String, Object>> cloudReports = new CopyOnWriteArrayList<>();
    /** PubNub: push channels per device push token, and every published message as {tt, channel, message, uuid}. */
    public final Map<String, Set<String>> pushChannels = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> published = new CopyOnWriteArrayList<>();
    /** Log beacon (/jslog.gif): the query of each request. */
    public final List<Map<String, String>> beacons = new CopyOnWriteArrayList<>();
    /** Version document (/version): the last one given by PUT or POST there; null (404) until then. */
    public volatile String version;

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Object lock = new Object();
    private final int port;
    private volatile String lampVersion = "v2";
    private long timetoken = System.currentTimeMillis() * 10_000;

    private StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        this.port = server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(Integer.parseInt(args[0]));
        System.out.println("Stand-in server on http://127.0.0.1:" + s.port + "/");
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return port;
    }

    /** Version the lamp agent reports in /status. */
    public void setLampVersion(String version) {
        lampVersion = version;
    }

    /** Publishes a JSON message to a PubNub channel; returns its timetoken. */
    public long publish(String channel, String jsonMessage) {
        return publish(channel, Json.parse(jsonMessage), "stand-in");
    }

    private long publish(String channel, Object message, String uuid) {
        synchronized (lock) {
            timetoken = Math.max(System.currentTimeMillis() * 10_000, timetoken + 1);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tt", timetoken);
            m.put("channel", channel);
            m.put("message", message);
            m.put("uuid", uuid);
            published.add(m);
            lock.notifyAll();
            return timetoken;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String[] raw = ex.getRequestURI().getRawPath().substring(1).split("/");
            List<String> p = new ArrayList<>();
            for (String s : raw) p.add(decode(s));
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean post = "POST".equals(ex.getRequestMethod());
            switch (p.get(0)) {
                case "gateway": gateway(ex, p, post, body); break;
                case "agent": agent(ex, p); break;
                case "imp": imp(ex, p, post, body); break;
                case "sapient": sapient(ex, p, post, body); break;
                case "twilio": twilio(ex, p, post, body); break;
                case "cloud": cloud(ex, p, post, body, ex.getRequestHeaders().getFirst("Content-Type")); break;
                case "v2": if (p.size() > 1 && p.get(1).equals("subscribe")) subscribe(ex, p, q); else presence(ex, p); break;
                case "v1": push(ex, p, q); break;
                case "publish": publishRequest(ex, p, q); break;
                case "jslog.gif": beacons.add(q); send(ex, 204, ""); break;
                case "version": version(ex, post || "PUT".equals(ex.getRequestMethod()), body); break;
                default: send(ex, 404, error("not found"));
            }
        } catch (RuntimeException e) {
            send(ex, 400, error(String.valueOf(e.getMessage())));
        } finally {
            ex.close();
        }
    }

    // ---- light gateway: /gateway/device/{id}/{action}

    private void gateway(HttpExchange ex, List<String> p, boolean post, String body) throws IOException {
        if (p.size() != 4 || !p.get(1).equals("device")) { send(ex, 404, error("not found")); return; }
        String id = p.get(2), action = p.get(3);
        if (post && action.equals("blinkup")) {
            devices.put(id, Json.parse(body));
            send(ex, 200, echo(id, "blinkup", devices.get(id)));
            return;
        }
        if (!devices.containsKey(id)) { send(ex, 404, error("unknown device " + id)); return; }
        Map<String, Object> store = post ? Map.of("teams", teams, "sounds", sounds, "config", configs).get(action) : null;
        if (store != null) {
            Object v = Json.parse(body);
            if (!(action.equals("teams") ? v instanceof List : v instanceof Map)) throw new IllegalArgumentException("bad " + action);
            store.put(id, v);
            send(ex, 200, echo(id, action, v));
        } else if (!post && action.equals("config")) {
            Object config = configs.get(id);
            send(ex, config == null ? 404 : 200, config == null ? error("no config for " + id) : Json.write(config));
        } else if (!post && action.equals("test")) {
            send(ex, 200, echo(id, "tests", tests.merge(id, 1, Integer::sum)));
        } else {
            send(ex, 404, error("not found"));
        }
    }

    private static String echo(String id, String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("deviceId", id);
        m.put(key, value);
        return Json.write(m);
    }

    // ---- lamp agent: /agent/{impee}/status

    private void agent(HttpExchange ex, List<String> p) throws IOException {
        Map<String, Object> claim = p.size() == 3 && p.get(2).equals("status") ? claimOf(p.get(1)) : null;
        if (claim == null) { send(ex, 404, error("unknown agent")); return; }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "online");
        m.put("model", claim.get("plan_id"));
        m.put("brand", "stand-in");
        m.put("version", lampVersion);
        send(ex, 200, Json.write(m));
    }

    private Map<String, Object> claimOf(String impeeId) {
        for (Map<String, Object> t : tokens.values()) if (impeeId.equals(t.get("impee_id"))) return t;
        return null;
    }

    // ---- Imp cloud: /imp/setup_tokens[/{T}[/claim]]

    private void imp(HttpExchange ex, List<String> p, boolean post, String body) throws IOException {
        if (p.size() < 2 || !p.get(1).equals("setup_tokens")) { send(ex, 404, error("not found")); return; }
        if (p.size() == 2 && post) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", UUID.randomUUID().toString().replace("-", ""));
            t.put("plan_id", ((Map<?, ?>) Json.parse(body)).get("plan_id"));
            tokens.put((String) t.get("id"), t);
            send(ex, 200, Json.write(Map.of("id", t.get("id"), "plan_id", String.valueOf(t.get("plan_id")))));
            return;
        }
        Map<String, Object> t = p.size() > 2 ? tokens.get(p.get(2)) : null;
        if (t == null) { send(ex, 404, error("unknown token")); return; }
        if (p.size() == 4 && post && p.get(3).equals("claim")) {
            Map<?, ?> wifi = (Map<?, ?>) Json.parse(body);
            Object ssid = wifi.get("ssid");
            if (ssid == null || ssid.toString().isEmpty()) { send(ex, 400, error("empty ssid")); return; }
            if (!networks.isEmpty() && !String.valueOf(wifi.get("password")).equals(networks.get(ssid.toString()))) {
                send(ex, 403, error("lamp could not join " + ssid));
                return;
            }
            synchronized (t) {
                if (!t.containsKey("impee_id")) {
                    String impee = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                    t.put("ssid", ssid);
                    t.put("password", wifi.get("password"));
                    t.put("impee_id", impee);
                    t.put("agent_url", "http://127.0.0.1:" + port + "/agent/" + impee);
                }
            }
            send(ex, 200, Json.write(Map.of("impee_id", t.get("impee_id"))));
        } else if (p.size() == 3 && !post) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.get("id"));
            m.put("plan_id", t.get("plan_id"));
            m.put("claimed", t.containsKey("impee_id"));
            if (t.containsKey("impee_id")) {
                m.put("impee_id", t.get("impee_id"));
                m.put("agent_url", t.get("agent_url"));
            }
            send(ex, 200, Json.write(m));
        } else {
            send(ex, 404, error("not found"));
        }
    }

    // ---- Sapient: /sapient/register

    private void sapient(HttpExchange ex, List<String> p, boolean post, String body) throws IOException {
        if (!post || p.size() != 2 || !p.get(1).equals("register")) { send(ex, 404, error("not found")); return; }
        String why = null;
        int records = 0;
        Object request = null;
        try {
            request = Json.parse(body);
            Object profiles = request instanceof Map ? ((Map<?, ?>) request).get("consumer_profiles") : null;
            if (profiles instanceof List) for (Object o : (List<?>) profiles) if (o instanceof Map) records++;
            if (records == 0) why = "no consumer records";
        } catch (RuntimeException e) {
            why = "not JSON: " + e.getMessage();
        }
        if (why != null) {
            ex.getResponseHeaders().add("Response-Code", "400");
            ex.getResponseHeaders().add("Response-Reason", why);
            send(ex, 200, error(why));
            return;
        }
        sapientRequests.add(request);
        send(ex, 200, Json.write(Map.of("message", "Request processed. valid records- " + records)));
    }

    // ---- Twilio: /twilio/accessToken, answered as a plain-text token

    private void twilio(HttpExchange ex, List<String> p, boolean post, String body) throws IOException {
        if (!post || p.size() != 2 || !p.get(1).equals("accessToken")) { send(ex, 404, error("not found")); return; }
        Map<?, ?> params = (Map<?, ?>) Json.parse(body);
        Object identity = params.get("deviceToken");
        if (identity == null || identity.toString().isEmpty()) throw new IllegalArgumentException("no deviceToken");
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(
                (identity + ":" + params.get("email") + ":" + (accessTokens.size() + 1)).getBytes(StandardCharsets.UTF_8));
        accessTokens.put(token, params);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        send(ex, 200, token, false);
    }

    // ---- cloud connection report: any POST /cloud/...

    private void cloud(HttpExchange ex, List<String> p, boolean post, String body, String type) throws IOException {
        if (!post) { send(ex, 404, error("not found")); return; }
        Object fields = type != null && type.contains("json") ? Json.parse(body) : form(body);
        String path = String.join("/", p.subList(1, p.size()));
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("path", path);
        report.put("fields", fields);
        cloudReports.add(report);
        send(ex, 200, Json.write(Map.of("message", "Recorded " + path + " " + Json.write(fields))));
    }

    // ---- PubNub

    private void subscribe(HttpExchange ex, List<String> p, Map<String, String> q) throws IOException {
        Set<String> channels = new LinkedHashSet<>(Arrays.asList(p.get(3).split(",")));
        long since = Long.parseLong(q.getOrDefault("tt", "0"));
        List<Map<String, Object>> out = new ArrayList<>();
        long now;
        synchronized (lock) {
            long deadline = System.currentTimeMillis() + POLL_MILLIS;
            while (since != 0) {
                for (Map<String, Object> m : published)
                    if ((Long) m.get("tt") > since && channels.contains(m.get("channel"))) out.add(message(m, p.get(2)));
                long left = deadline - System.currentTimeMillis();
                if (!out.isEmpty() || left <= 0) break;
                try {
                    lock.wait(left);
                } catch (InterruptedException e) {
                    return;
                }
            }
            now = timetoken;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("t", Map.of("t", String.valueOf(now), "r", 1));
        envelope.put("m", out);
        send(ex, 200, Json.write(envelope));
    }

    private static Map<String, Object> message(Map<String, Object> m, String subKey) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("a", "1");
        e.put("f", 0);
        e.put("i", m.get("uuid"));
        e.put("p", Map.of("t", String.valueOf(m.get("tt")), "r", 1));
        e.put("k", subKey);
        e.put("c", m.get("channel"));
        e.put("d", m.get("message"));
        return e;
    }

    /**
     * Answers any leave or heartbeat with OK and records nothing, so no occupancy or presence
     * events come from these calls, whereas PubNub derives presence state from them.
     */
    private void presence(HttpExchange ex, List<String> p) throws IOException {
        // v2/presence/sub-key/{sub}/channel/{ch}/leave|heartbeat
        String action = p.size() == 7 ? p.get(6) : "";
        if (!action.equals("leave") && !action.equals("heartbeat")) { send(ex, 404, error("not found")); return; }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 200);
        m.put("message", "OK");
        m.put("action", action);
        m.put("service", "Presence");
        send(ex, 200, Json.write(m));
    }

    /**
     * The type parameter that PubNub uses to tell push services apart is not read, so each push
     * token has a single channel set whatever service it names.
     */
    private void push(HttpExchange ex, List<String> p, Map<String, String> q) throws IOException {
        // v1/push/sub-key/{sub}/devices/{pushToken}[/remove]
        if (p.size() < 6 || !p.get(1).equals("push") || !p.get(4).equals("devices")) { send(ex, 404, error("not found")); return; }
        Set<String> set = pushChannels.computeIfAbsent(p.get(5), k -> Collections.synchronizedSet(new LinkedHashSet<>()));
        if (p.size() == 7 && p.get(6).equals("remove")) set.clear();
        else if (q.containsKey("add")) set.addAll(Arrays.asList(q.get("add").split(",")));
        else if (q.containsKey("remove")) set.removeAll(Arrays.asList(q.get("remove").split(",")));
        else { send(ex, 200, Json.write(new ArrayList<>(set))); return; }
        send(ex, 200, Json.write(Arrays.asList(1, "Modified Channels")));
    }

    /**
     * Publish and subscribe keys in the path are taken as given and never checked, where PubNub
     * refuses keys it does not know.
     */
    private void publishRequest(HttpExchange ex, List<String> p, Map<String, String> q) throws IOException {
        // publish/{pub}/{sub}/0/{channel}/0/{json-message}
        if (p.size() != 7) { send(ex, 404, error("not found")); return; }
        long tt = publish(p.get(4), Json.parse(p.get(6)), q.getOrDefault("uuid", "anonymous"));
        send(ex, 200, Json.write(Arrays.asList(1, "Sent", String.valueOf(tt))));
    }

    // ---- helpers

    private void version(HttpExchange ex, boolean given, String body) throws IOException {
        if (given) {
            Json.parse(body);
            version = body;
        }
        if (version == null) send(ex, 404, error("no version document"));
        else send(ex, 200, version);
    }

    private static String error(String why) {
        return Json.write(Map.of("message", why));
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        send(ex, code, body, true);
    }

    private static void send(HttpExchange ex, int code, String body, boolean json) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (json) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) m.put(URLDecoder.decode(pair, StandardCharsets.UTF_8), "");
            else m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }
}
