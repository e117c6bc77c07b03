package com.edu.xfx.member.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend server (and for the OSS bucket and the image-search host), for
 * runs and tests on this machine. A plain HTTP server on loopback; it runs inside Robolectric
 * tests as well as on its own.
 *
 * <h3>Starting it</h3>
 * <ul>
 * <li>In-process: {@code StubBackend b = new StubBackend(); String base = b.start(0);} (port 0
 * picks a free port) then {@code System.setProperty("xfx.base.url", base)} so that the app sends
 * every request here (see api.XfxServer). {@code b.stop()} ends it.</li>
 * <li>Command line: {@code java -cp <app classes + gson> com.edu.xfx.member.stub.backend.StubBackend
 * DATA_FILE [PORT]}; it prints the base URL, then one JSON line per request it gets.</li>
 * </ul>
 *
 * <h3>What it answers</h3>
 * <ul>
 * <li>Every API request (any method but PUT/DELETE, e.g. POST xfx/loginPost) gets HTTP 200 with
 * the envelope the app reads: {@code {"status":200,"msg":"成功","data":DATA}} where DATA is the
 * data given for the path; with none given, {@code {"status":200,"msg":"成功"}} (no data).</li>
 * <li>An error given for a path is answered (also HTTP 200) as
 * {@code {"status":STATUS,"msg":MSG,"subCode":SUBCODE}}.</li>
 * <li>Uploads as the Aliyun OSS SDK makes them: PUT of the object's bytes to /BUCKET/KEY (the SDK
 * uses this path form for an IP endpoint such as 127.0.0.1; with a host name it would leave the
 * bucket out, so use the IP). The object is kept under its path and answered 200 with an ETag;
 * DELETE removes it (204); GET of the same path, or of /oss/BUCKET/KEY (the form the app stores,
 * Url.OSS_MEMBER / OSS_MERCHANT), serves it back.</li>
 * <li>Every request is recorded ({@link #getRequests()}): method, path, query, headers, body.</li>
 * </ul>
 *
 * <h3>Data file format (also {@link #loadData(String)})</h3>
 * One JSON object. Each key is a request path, with or without the leading slash, e.g.
 * {@code "xfx/compatible/memberHome"}; each value is the DATA answered for it:
 * <pre>
 * {
 *   "common/pc/eduAgency/unverify/getList": [ {"name": "北京市", "eduAgencyAppEOList": [...]} ],
 *   "common/pc/banner/compatible/getPage?type=dialog": {"data": []},
 *   "xfx/selfLoginInfo": {"status": 401, "msg": "请先登录", "subCode": ""}
 * }
 * </pre>
 * <ul>
 * <li>A value that is an object whose keys are only "status" (a number), "msg", "subCode" and
 * "data" is taken as the whole envelope: that is how an error is given, and how data that itself
 * looks like that is given ({@code {"status":200,"data":{"status":1}}}).</li>
 * <li>Several endpoints share one path and differ by a request field (e.g. banner "type",
 * eduAgencyRel "relType", dict "typeCode"). A key may therefore carry conditions,
 * {@code "PATH?field=value&field2=value2"}: it answers only requests whose query parameters or
 * top-level JSON body fields have those values. The matching key with the most conditions wins;
 * the bare PATH answers the rest.</li>
 * </ul>
 */
public class StubBackend {

    /**
     * One request the server got.
     */
    public static final class Request {
        public final String method;
        /** Decoded path without the leading slash, e.g. "xfx/loginPost". */
        public final String path;
        /** Raw query string, or null. */
        public final String query;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Request(String method, String path, String query, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The first value of a header (name in any case), or null. */
        public String header(String name) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                    return entry.getValue().get(0);
                }
            }
            return null;
        }

        /** A query parameter or a top-level field of the JSON body (as text), or null. */
        public String param(String name) {
            String value = queryParams(query).get(name);
            if (value != null) {
                return value;
            }
            JsonObject json = bodyJson();
            if (json != null && json.has(name) && json.get(name).isJsonPrimitive()) {
                return json.get(name).getAsString();
            }
            return null;
        }

        /** The body as a JSON object, or null when it is not one. */
        public JsonObject bodyJson() {
            String text = bodyText().trim();
            if (!text.startsWith("{")) {
                return null;
            }
            try {
                return JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                return null;
            }
        }

        @Override
        public String toString() {
            return method + " /" + path + (query != null ? "?" + query : "") + " " + bodyText();
        }
    }

    private static final class Answer {
        final String path;
        final Map<String, String> conditions;
        final JsonObject envelope;

        Answer(String path, Map<String, String> conditions, JsonObject envelope) {
            this.path = path;
            this.conditions = conditions;
            this.envelope = envelope;
        }
    }

    private static final class StoredObject {
        final byte[] bytes;
        final String contentType;

        StoredObject(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private static final String OK_MSG = "成功";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Answer> answers = new LinkedHashMap<>();
    private final Map<String, StoredObject> objects = new LinkedHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;
    private boolean printRequests;

    /**
     * Starts listening on 127.0.0.1 at port (0: any free port) and returns the base URL, e.g.
     * "http://127.0.0.1:41234", to use as the xfx.base.url setting.
     */
    public synchronized String start(int port) throws IOException {
        if (server != null) {
            return baseUrl;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    public synchronized String getBaseUrl() {
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
            baseUrl = null;
        }
    }

    /**
     * Adds the entries of a data file (format in the class comment).
     */
    public void loadDataFile(File file) throws IOException {
        loadData(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Adds the entries of a JSON object mapping path (with optional conditions) to data or to an
     * envelope, as in a data file.
     */
    public void loadData(String json) {
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            if (isEnvelope(value)) {
                JsonObject envelope = value.getAsJsonObject().deepCopy();
                if (!envelope.has("msg")) {
                    envelope.addProperty("msg", envelope.get("status").getAsInt() == 200 ? OK_MSG : "");
                }
                putAnswer(entry.getKey(), envelope);
            } else {
                putAnswer(entry.getKey(), dataEnvelope(value));
            }
        }
    }

    /**
     * Answers key (a path, with optional conditions) with status 200 and this data (JSON text).
     */
    public void setData(String key, String dataJson) {
        putAnswer(key, dataEnvelope(JsonParser.parseString(dataJson)));
    }

    /**
     * Answers key (a path, with optional conditions) with an error envelope.
     */
    public void setError(String key, int status, String msg, String subCode) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("msg", msg);
        envelope.addProperty("subCode", subCode);
        putAnswer(key, envelope);
    }

    /**
     * Forgets the answer given for key, so it is answered with no data again.
     */
    public void clearData(String key) {
        synchronized (answers) {
            answers.remove(normalizeKey(key));
        }
    }

    /** Every request so far, in order. */
    public List<Request> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests so far to path (with or without the leading slash). */
    public List<Request> getRequests(String path) {
        String wanted = trimSlash(path);
        List<Request> found = new ArrayList<>();
        for (Request request : getRequests()) {
            if (request.path.equals(wanted)) {
                found.add(request);
            }
        }
        return found;
    }

    /** The last request to path, or null. */
    public Request lastRequest(String path) {
        List<Request> found = getRequests(path);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    public void clearRequests() {
        requests.clear();
    }

    /** The bytes of an object uploaded to path (e.g. "xfx-member/comment/2024/01/02/x.jpg"), or null. */
    public byte[] getObject(String path) {
        synchronized (objects) {
            StoredObject object = objects.get(trimSlash(path));
            return object != null ? object.bytes : null;
        }
    }

    /** The paths of all uploaded objects. */
    public List<String> getObjectPaths() {
        synchronized (objects) {
            return new ArrayList<>(objects.keySet());
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase();
            String path = trimSlash(exchange.getRequestURI().getPath());
            String query = exchange.getRequestURI().getRawQuery();
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, List<String>> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> entry : exchange.getRequestHeaders().entrySet()) {
                headers.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
            Request request = new Request(method, path, query, headers, body);
            requests.add(request);
            if (printRequests) {
                printRequest(request);
            }
            switch (method) {
                case "PUT":
                    putObject(exchange, request);
                    break;
                case "DELETE":
                    synchronized (objects) {
                        objects.remove(path);
                    }
                    exchange.sendResponseHeaders(204, -1);
                    break;
                default:
                    // Object lookup ignores the query, so OSS processing parameters such as
                    // x-oss-process return the stored bytes unchanged.
                    StoredObject object = findObject(path);
                    if (object != null && (method.equals("GET") || method.equals("HEAD"))) {
                        exchange.getResponseHeaders().set("Content-Type", object.contentType);
                        if (method.equals("HEAD")) {
                            exchange.sendResponseHeaders(200, -1);
                        } else {
                            send(exchange, 200, object.bytes);
                        }
                    } else {
                        // A GET or HEAD with no stored object gets this JSON envelope with HTTP
                        // 200, where OSS answers a missing key with 404.
                        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
                        send(exchange, 200, gson.toJson(answerFor(request)).getBytes(StandardCharsets.UTF_8));
                    }
                    break;
            }
        } finally {
            exchange.close();
        }
    }

    private void putObject(HttpExchange exchange, Request request) throws IOException {
        // Every PUT is stored with no check of its Authorization signature; OSS refuses an
        // unsigned write unless the bucket allows public writes.
        String contentType = request.header("Content-Type");
        synchronized (objects) {
            objects.put(request.path, new StoredObject(request.body,
                    contentType != null ? contentType : "application/octet-stream"));
        }
        // Only ETag and x-oss-request-id are sent; OSS also returns headers such as Content-MD5
        // and x-oss-hash-crc64ecma.
        Headers responseHeaders = exchange.getResponseHeaders();
        responseHeaders.set("ETag", "\"" + md5Hex(request.body) + "\"");
        responseHeaders.set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        exchange.sendResponseHeaders(200, -1);
    }

    private StoredObject findObject(String path) {
        synchronized (objects) {
            StoredObject object = objects.get(path);
            if (object == null && path.startsWith("oss/")) {
                object = objects.get(path.substring("oss/".length()));
            }
            return object;
        }
    }

    private JsonObject answerFor(Request request) {
        Answer best = null;
        synchronized (answers) {
            for (Answer answer : answers.values()) {
                if (!answer.path.equals(request.path)) {
                    continue;
                }
                boolean matches = true;
                for (Map.Entry<String, String> condition : answer.conditions.entrySet()) {
                    if (!condition.getValue().equals(request.param(condition.getKey()))) {
                        matches = false;
                        break;
                    }
                }
                if (matches && (best == null || answer.conditions.size() > best.conditions.size())) {
                    best = answer;
                }
            }
        }
        if (best != null) {
            return best.envelope;
        }
        JsonObject empty = new JsonObject();
        empty.addProperty("status", 200);
        empty.addProperty("msg", OK_MSG);
        return empty;
    }

    private void putAnswer(String key, JsonObject envelope) {
        String normalized = normalizeKey(key);
        int q = normalized.indexOf('?');
        String path = q < 0 ? normalized : normalized.substring(0, q);
        Map<String, String> conditions = q < 0 ? new LinkedHashMap<>() : queryParams(normalized.substring(q + 1));
        synchronized (answers) {
            answers.put(normalized, new Answer(path, conditions, envelope));
        }
    }

    private static JsonObject dataEnvelope(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", 200);
        envelope.addProperty("msg", OK_MSG);
        envelope.add("data", data);
        return envelope;
    }

    private static boolean isEnvelope(JsonElement value) {
        if (!value.isJsonObject()) {
            return false;
        }
        JsonObject object = value.getAsJsonObject();
        JsonElement status = object.get("status");
        if (status == null || !status.isJsonPrimitive() || !((JsonPrimitive) status).isNumber()) {
            return false;
        }
        for (String key : object.keySet()) {
            if (!key.equals("status") && !key.equals("msg") && !key.equals("subCode") && !key.equals("data")) {
                return false;
            }
        }
        return true;
    }

    private static String normalizeKey(String key) {
        return trimSlash(key.trim());
    }

    private static String trimSlash(String path) {
        String trimmed = path == null ? "" : path;
        while (trimmed.startsWith("/")) {
            trimmed = trimmed.substring(1);
        }
        return trimmed;
    }

    private static Map<String, String> queryParams(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(name), decode(value));
        }
        return params;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String md5Hex(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "0";
        }
    }

    private void printRequest(Request request) {
        JsonObject line = new JsonObject();
        line.addProperty("method", request.method);
        line.addProperty("path", request.path);
        line.addProperty("query", request.query);
        line.add("headers", gson.toJsonTree(request.headers));
        boolean binary = request.method.equals("PUT");
        line.addProperty("body", binary ? "(" + request.body.length + " bytes)" : request.bodyText());
        synchronized (System.out) {
            System.out.println(gson.toJson(line));
            System.out.flush();
        }
    }

    /**
     * Command line: StubBackend DATA_FILE [PORT]. Prints the base URL, then one JSON line
     * (method, path, query, headers, body) per request; runs until killed.
     */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: StubBackend DATA_FILE [PORT]");
            System.exit(2);
        }
        StubBackend backend = new StubBackend();
        backend.loadDataFile(new File(args[0]));
        backend.printRequests = true;
        String base = backend.start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("stub backend listening on " + base);
        System.out.flush();
        // The server's threads are daemons; keep the process alive until it is killed.
        Object forever = new Object();
        synchronized (forever) {
            while (true) {
                try {
                    forever.wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
