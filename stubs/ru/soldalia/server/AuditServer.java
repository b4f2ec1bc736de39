// Stand-in for the photo-audit servers (remote services, absent here): the auth service, the API's
// JSON-RPC methods and its REST paths, in the wire format that com.eldatia.lib.download.ApiClient's
// javadoc writes down. An HTTPS server on 127.0.0.1 with a self-signed certificate made at start,
// which start() makes this JVM trust (default SSLContext, HttpsURLConnection defaults and
// javax.net.ssl.trustStore, so OkHttp and Retrofit trust it too). It answers from the data a test
// gives it (accounts, settings, scene types, reasons, stores, visits, thumbs, share of shelf,
// recognition results), issues tokens, keeps uploaded photos and records every request it gets.
package ru.soldalia.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class AuditServer implements Closeable {
    /** The auth service's path (set "eldatia.auth.url" to url(AUTH_PATH)). */
    public static final String AUTH_PATH = "/getuserservices";
    private static final char[] PASSWORD = "audit-stand-in".toCharArray();

    // What a test gives.
    public final Map<String, String> accounts = new ConcurrentHashMap<>();
    public volatile JSONObject settings;
    /** The guest token the health check (GET /) wants as its Authorization, when set. */
    public volatile String guestToken;
    public final JSONArray sceneTypes = new JSONArray();
    public final JSONArray reasons = new JSONArray();
    public final JSONArray stores = new JSONArray();
    /** Visits: {id, external_store_id, dt_start, dt_end, timestamp}. */
    public final JSONArray visits = new JSONArray();
    /** Thumbs: {product_id, url, time_updated}. */
    public final JSONArray thumbs = new JSONArray();
    /** By visit id: the shareShelf result, the shareShelfCustom result, the product groups. */
    public final Map<String, JSONObject> shareShelf = new ConcurrentHashMap<>();
    public final Map<String, JSONObject> shareShelfCustom = new ConcurrentHashMap<>();
    public final Map<String, JSONArray> productGroups = new ConcurrentHashMap<>();
    /** By store id: the questionnaire (getAnket's anket) and the planned assortment rows. */
    public final Map<String, JSONObject> ankets = new ConcurrentHashMap<>();
    public final Map<String, JSONArray> plannedAssortment = new ConcurrentHashMap<>();
    /** By photo id: the recognition result; an uploaded photo without one answers 202. */
    public final Map<String, JSONObject> results = new ConcurrentHashMap<>();
    /** JSON-RPC methods that answer a server error, as a failing server does. */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();

    // What it keeps and receives.
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Uploaded photos by photo id: their form fields, and "photo_data" as the file's size. */
    public final Map<String, Map<String, String>> photos = new ConcurrentHashMap<>();
    /** Every request: {"path", "method" (JSON-RPC method or HTTP method), "params" or "body"}. */
    public final List<JSONObject> received = new CopyOnWriteArrayList<>();

    private final HttpsServer server;

    private AuditServer(HttpsServer server) {
        this.server = server;
    }

    /** Listens on 127.0.0.1 at a free port. */
    public static AuditServer start() throws Exception {
        File dir = java.nio.file.Files.createTempDirectory("audit-tls").toFile();
        File keys = new File(dir, "server.p12");
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "audit", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", keys.getPath(), "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);

        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, PASSWORD);
        trust.setCertificateEntry("audit", keyStore.getCertificate("audit"));
        File trustFile = new File(dir, "trust.p12");
        try (OutputStream out = new FileOutputStream(trustFile)) {
            trust.store(out, PASSWORD);
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(clientContext);
        HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());
        System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        AuditServer audit = new AuditServer(https);
        https.createContext("/", audit::handle);
        https.start();
        return audit;
    }

    /** The address of path here, e.g. url("/") is the API's base URL. */
    public String url(String path) {
        return "https://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** The requests received for a JSON-RPC method or an HTTP method, in order. */
    public List<JSONObject> received(String method) {
        List<JSONObject> calls = new ArrayList<>();
        for (JSONObject call : received) {
            if (method.equals(call.optString("method"))) {
                calls.add(call);
            }
        }
        return calls;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            String text = new String(body, StandardCharsets.UTF_8);
            String http = exchange.getRequestMethod();
            if (http.equals("POST") && path.equals(AUTH_PATH)) {
                record(path, "auth", new JSONObject(text));
                auth(exchange, new JSONObject(text));
            } else if (http.equals("POST") && path.equals("/")) {
                JSONObject request = new JSONObject(text);
                record(path, request.getString("method"), request.getJSONObject("params"));
                reply(exchange, 200, rpc(request));
            } else if (http.equals("GET") && path.equals("/")) {
                record(path, http, null);
                String guest = exchange.getRequestHeaders().getFirst("Authorization");
                reply(exchange, guestToken == null || guestToken.equals(guest) ? 200 : 401, new JSONObject());
            } else {
                String bearer = exchange.getRequestHeaders().getFirst("Authorization");
                if (http.equals("POST")) {
                    record(path, http, null);
                } else {
                    record(path + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery()), http, null);
                }
                if (bearer == null || !tokens.containsKey(bearer.replace("Bearer ", ""))) {
                    reply(exchange, 401, new JSONObject().put("message", "Unauthorized"));
                } else {
                    rest(exchange, http, path, body);
                }
            }
        } catch (JSONException e) {
            reply(exchange, 400, null);
        }
    }

    private void record(String path, String method, JSONObject params) throws JSONException {
        received.add(new JSONObject().put("path", path).put("method", method).put("params", params));
    }

    private void auth(HttpExchange exchange, JSONObject login) throws IOException, JSONException {
        if (!checkPassword(login)) {
            reply(exchange, 401, new JSONObject().put("message", "Wrong login or password"));
            return;
        }
        JSONObject service = new JSONObject().put("id", 1).put("name", "audit").put("url", url("/"));
        reply(exchange, 200, new JSONObject().put("services", new JSONArray().put(service)));
    }

    private boolean checkPassword(JSONObject login) {
        String password = accounts.get(login.optString("login"));
        return password != null && password.equals(login.optString("password"));
    }

    private JSONObject rpc(JSONObject request) throws JSONException {
        String method = request.getString("method");
        JSONObject params = request.getJSONObject("params");
        JSONObject answer = new JSONObject().put("id", request.opt("id"));
        Object result;
        if (method.equals("authenticate")) {
            if (!checkPassword(params)) {
                return answer.put("error", new JSONObject().put("code", 403).put("message", "Wrong login or password"));
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, params.getString("login"));
            result = new JSONObject().put("token", token).put("expire_time", System.currentTimeMillis() / 1000 + 86400);
        } else if (failing.contains(method)) {
            return answer.put("error", new JSONObject().put("code", 500).put("message", "Server error"));
        } else if (!tokens.containsKey(params.optString("token"))) {
            return answer.put("error", new JSONObject().put("code", 401).put("message", "Invalid token"));
        } else {
            try {
                result = answer(method, params);
            } catch (IllegalArgumentException unknown) {
                return answer.put("error", new JSONObject().put("code", -32601).put("message", "Method not found: " + method));
            }
        }
        if (result == null) {
            return answer.put("error", new JSONObject().put("code", 404).put("message", "No data for " + method));
        }
        return answer.put("result", result);
    }

    /** The result of an authorized method from the data given, or null when there is none. */
    private Object answer(String method, JSONObject params) throws JSONException {
        String visitId = params.optString("visit_id");
        switch (method) {
            case "getSettings":
                return settings == null ? null : new JSONObject().put("settings", settings);
            case "getSceneTypes":
                return new JSONObject().put("scene_types", sceneTypes);
            case "getMissReasons":
                return new JSONObject().put("reasons", reasons);
            case "getProductGroups":
                return productGroups.containsKey(visitId) ? new JSONObject().put("product_groups", productGroups.get(visitId)) : null;
            case "shareShelf":
                return shareShelf.get(visitId);
            case "shareShelfCustom":
                return shareShelfCustom.get(visitId);
            case "getAnket":
                return ankets.containsKey(params.optString("store_id", "-1")) ? new JSONObject().put("anket", ankets.get(params.optString("store_id", "-1"))) : null;
            case "getPlanedAssortment":
                return plannedAssortment.containsKey(params.optString("store_id")) ? new JSONObject().put("planedAssortment", plannedAssortment.get(params.optString("store_id"))) : null;
            case "getThumbs": {
                long since = params.optLong("date");
                long latest = since;
                JSONArray newer = new JSONArray();
                for (int i = 0; i < thumbs.length(); i++) {
                    JSONObject thumb = thumbs.getJSONObject(i);
                    if (thumb.optLong("time_updated") > since) {
                        newer.put(new JSONObject().put("product_id", thumb.get("product_id")).put("url", thumb.get("url")));
                        latest = Math.max(latest, thumb.optLong("time_updated"));
                    }
                }
                return new JSONObject().put("thumbs", newer).put("time_updated", latest);
            }
            case "getLastVisit": {
                JSONObject last = null;
                for (int i = 0; i < visits.length(); i++) {
                    JSONObject visit = visits.getJSONObject(i);
                    if (visit.optString("external_store_id").equals(params.optString("external_store_id"))
                            && (last == null || visit.optLong("timestamp") > last.optLong("timestamp"))) {
                        last = visit;
                    }
                }
                return last == null ? new JSONObject() : new JSONObject().put("visit", last);
            }
            case "closeVisit":
                for (int i = 0; i < visits.length(); i++) {
                    if (visits.getJSONObject(i).optString("id").equals(visitId)) {
                        visits.getJSONObject(i).put("dt_end", params.opt("dt_end"));
                    }
                }
                return new JSONObject().put("visit_id", visitId);
            case "getPlano":
                return photos.containsKey(params.optString("photo_id")) ? new JSONObject().put("photo_id", params.get("photo_id")) : null;
            case "saveScene":
            case "saveAnket":
            case "saveTimeReport":
            case "saveAssortmentCorrects":
            case "saveVisitMissPosition":
            case "deletePhoto":
            case "deleteScene":
                // The saving methods keep what they get in received; the answer echoes the params taken.
                return new JSONObject().put("saved", params.length());
            default:
                throw new IllegalArgumentException(method);
        }
    }

    private void rest(HttpExchange exchange, String http, String path, byte[] body) throws IOException, JSONException {
        String[] parts = path.split("/");
        if (http.equals("GET") && path.equals("/api/v1/stores/")) {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            int limit = Integer.parseInt(query.getOrDefault("limit", "20000"));
            int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
            String since = query.get("dt_update");
            JSONArray matching = new JSONArray();
            for (int i = 0; i < stores.length(); i++) {
                JSONObject store = stores.getJSONObject(i);
                if (since == null || since.equals("null") || store.optString("dt_update").compareTo(since) > 0) {
                    matching.put(store);
                }
            }
            JSONArray page = new JSONArray();
            for (int i = offset; i < Math.min(matching.length(), offset + limit); i++) {
                page.put(matching.get(i));
            }
            JSONObject answer = new JSONObject().put("offset", offset).put("count", page.length()).put("data", page);
            if (!"true".equals(query.get("no_total"))) {
                answer.put("total", matching.length());
            }
            reply(exchange, 200, answer);
        } else if (http.equals("GET") && parts.length == 6 && path.startsWith("/api/v0/stores/") && parts[5].equals("actualplan")) {
            JSONObject store = null;
            for (int i = 0; i < stores.length(); i++) {
                if (stores.getJSONObject(i).optString("id").equals(parts[4])) {
                    store = stores.getJSONObject(i);
                }
            }
            reply(exchange, store == null ? 404 : 200, store == null ? null : new JSONObject().put("kpi", store.optJSONObject("kpi")));
        } else if (http.equals("POST") && path.equals("/api/v1/photos/")) {
            Map<String, String> form = multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            String photoId = form.get("photo_id");
            if (photoId == null || !form.containsKey("photo_data")) {
                reply(exchange, 400, new JSONObject().put("message", "photo_id and photo_data are required"));
                return;
            }
            photos.put(photoId, form);
            reply(exchange, 201, new JSONObject().put("photo_id", photoId));
        } else if (http.equals("GET") && parts.length == 6 && path.startsWith("/api/v1/photos/") && parts[5].equals("result")) {
            if (!photos.containsKey(parts[4])) {
                reply(exchange, 404, new JSONObject().put("message", "Unknown photo"));
            } else {
                JSONObject result = results.get(parts[4]);
                reply(exchange, result == null ? 202 : 200, result == null ? new JSONObject() : result);
            }
        } else {
            reply(exchange, 404, null);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(key, eq < 0 ? null : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** The fields of a multipart/form-data body; a file part's value is its size in bytes. */
    private static Map<String, String> multipart(String contentType, byte[] body) {
        Map<String, String> form = new HashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) {
            return form;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                form.put(name.group(1), headers.contains("filename=")
                        ? String.valueOf(value.length())
                        : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, int code, JSONObject json) throws IOException {
        byte[] bytes = json == null ? new byte[0] : json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
