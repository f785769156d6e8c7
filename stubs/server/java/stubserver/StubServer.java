/*
 * Stand-in for the app's backend, which can't be had: a small working server on the JDK's
 * com.sun.net.httpserver and Gson. It serves the endpoints that the app's *Service interfaces
 * declare, in the {code, msg, data} envelope that BaseBeanResult reads, from seed data in
 * stubs/server/data, with all state in memory. Tests start it in-process on a free port; the
 * start command starts it too.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** The envelope's code for success, and for a missing or unknown token. */
    public static final int OK = 200;
    public static final int UNAUTHORIZED = 401;
    /** The request header that carries the token the app saved at login. */
    public static final String TOKEN_HEADER = "token";
    /** Every app path lies under this prefix (Url.BASE_URL ends in /api/). */
    private static final String PREFIX = "/api/";

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One endpoint: gives the envelope's data, or throws Fail. */
    public interface Handler {
        Object handle(Request request);
    }

    /** Files served as they are under a path prefix: the bytes for the rest of the path, null for none. */
    public interface Files {
        byte[] get(String name);
    }

    /** A part of the server: registers its endpoints. */
    public interface Module {
        void register(StubServer server);
    }

    /** An answer with a code other than OK. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this(500, msg);
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private final Map<String, Files> files = new HashMap<>();
    public final Store store = new Store();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        for (Module module : new Module[]{new AppEndpoints(), new MeetingEndpoints(), new LearnEndpoints(),
                new TrainEndpoints(), new KnowledgeEndpoints(), new MineEndpoints()}) {
            module.register(this);
        }
    }

    /** Starts a server on the port, 0 for a free one. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** An endpoint that needs a valid token; the user is request.user. */
    public void route(String method, String path, Handler handler) {
        if (routes.put(method + " " + path, handler) != null) {
            throw new IllegalStateException("two handlers for " + method + " " + path);
        }
    }

    /** An endpoint open without a token. */
    public void openRoute(String method, String path, Handler handler) {
        route(method, path, handler);
        open.put(method + " " + path, true);
    }

    /** Pictures and other files, open without a token, answered with GET under the path prefix. */
    public void files(String prefix, Files source) {
        files.put(prefix, source);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        for (Map.Entry<String, Files> entry : files.entrySet()) {
            if (exchange.getRequestMethod().equals("GET") && path.startsWith(entry.getKey())) {
                byte[] file;
                synchronized (store) {
                    file = entry.getValue().get(path.substring(entry.getKey().length()));
                }
                send(exchange, file == null ? 404 : 200, URLConnection.guessContentTypeFromName(path), file == null ? new byte[0] : file);
                return;
            }
        }
        String key = exchange.getRequestMethod() + " "
                + (path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path.substring(1));
        Map<String, Object> envelope = new LinkedHashMap<>();
        int status = 200;
        Handler handler = routes.get(key);
        if (handler == null) {
            status = 404;
            envelope.put("code", 404);
            envelope.put("msg", "no such endpoint: " + key);
        } else {
            try {
                Request request = new Request(exchange, store);
                if (!open.containsKey(key) && request.user == null) {
                    throw new Fail(UNAUTHORIZED, "登录已过期，请重新登录");
                }
                Object data;
                synchronized (store) {
                    data = handler.handle(request);
                }
                envelope.put("code", OK);
                envelope.put("msg", "成功");
                envelope.put("data", data);
            } catch (Fail fail) {
                envelope.put("code", fail.code);
                envelope.put("msg", fail.getMessage());
            } catch (RuntimeException e) {
                envelope.put("code", 500);
                envelope.put("msg", String.valueOf(e));
            }
        }
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", String.valueOf(type));
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A request's query, form fields, JSON body and multipart parts, and its user. */
    public static class Request {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public JsonObject json = new JsonObject();
        /** The user that the token names, null without a valid one. */
        public final JsonObject user;
        public final String token;

        Request(HttpExchange exchange, Store store) throws IOException {
            parseQuery(exchange.getRequestURI().getRawQuery());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = readAll(exchange.getRequestBody());
            if (type.startsWith("application/json") && body.length > 0) {
                JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (element.isJsonObject()) {
                    json = element.getAsJsonObject();
                }
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data")) {
                Multipart.parse(type, body, params, files);
            }
            token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
            user = store.userByToken(token);
        }

        private void parseQuery(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        /** A query or form parameter, else the JSON body's member, else "". */
        public String get(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            JsonElement element = json.get(name);
            return element == null || element.isJsonNull() ? "" : element.getAsString();
        }

        public int getInt(String name, int fallback) {
            String value = get(name);
            try {
                return value.isEmpty() ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, name + " 不是数字");
            }
        }

        /** The user's phone, the key of everything kept per user. */
        public String phone() {
            return user.get("phone").getAsString();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The bytes of a file of stubs/server/data on the class path, null when there is none. */
    static byte[] seedFile(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubdata/" + name)) {
            return in == null ? null : readAll(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a seed file of stubs/server/data from the class path. */
    public static JsonElement seed(String name) {
        byte[] data = seedFile(name);
        if (data == null) {
            throw new IllegalStateException("missing seed data " + name);
        }
        return JsonParser.parseString(new String(data, StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub server at " + server.url());
    }
}
