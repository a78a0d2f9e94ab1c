// Stand-in for the shop's business server: POST /api.php with form field API; answers {"error","message","data"}.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class BizServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public volatile Store store = new Store();
    private final Object lock = new Object();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final HttpServer http;

    public BizServer(int port) throws IOException {
        AccountApi.register(this);
        OrderApi.register(this);
        HistoryApi.register(this);
        DineInApi.register(this);
        ThirdApi.register(this);
        GoodsApi.register(this);
        OldGoodsApi.register(this);
        ShopApi.register(this);
        PrinterApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static BizServer start() {
        try {
            return new BizServer(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new BizServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    /** Forgets all changes: the next call sees the seeded data again. */
    public void reset() {
        store = new Store();
    }

    public void on(String api, Handler handler) {
        handlers.put(api, handler);
    }

    public Handler handler(String api) {
        return handlers.get(api);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/api.php";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Store.Upload upload = path.startsWith("/upload/") ? store.uploads.get(path.substring(8)) : null;
            if ("POST".equals(ex.getRequestMethod()) && (path.equals("/") || path.equals("/api.php"))) {
                api(ex);
            } else if (upload != null) {
                send(ex, 200, upload.type, upload.bytes);
            } else if (path.equals("/magic/verify")) {
                send(ex, 200, "image/png", AccountApi.captcha(store));
            } else if (path.matches("/(page|about|biz)/.*")) {
                send(ex, 200, "text/html; charset=utf-8", ("<html><body>" + path + "</body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        Map<String, String> files = new HashMap<>();
        Map<String, Object> env = new LinkedHashMap<>();
        int status = 200;
        synchronized (lock) {
            try {
                byte[] body = readAll(ex.getRequestBody());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
                if (type != null && type.startsWith("multipart/") && m.find()) {
                    multipart(body, m.group(1), form, files);
                } else {
                    for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                        int i = kv.indexOf('=');
                        if (i > 0) {
                            form.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                        }
                    }
                }
                Call c = new Call(form, files, store, "http://127.0.0.1:" + port());
                Handler h = handlers.get(c.api);
                if (h == null) {
                    throw new ApiError("1", "unknown API " + c.api);
                }
                Object data = h.handle(c);
                env.put("error", "0");
                env.put("message", "success");
                env.put("data", data);
                env.putAll(c.extras);
            } catch (ApiError e) {
                env.put("error", e.code);
                env.put("message", e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                env.put("error", "500");
                env.put("message", e.toString());
            }
        }
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private void multipart(byte[] b, String boundary, Map<String, String> form, Map<String, String> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(b, delim, 0);
        while (i >= 0) {
            int start = i + delim.length;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(b, delim, headEnd + 4);
            if (next < 0) {
                return;
            }
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, headEnd + 4, next - 2);
            String name = header(head, "[; ]name=\"([^\"]*)\"");
            String filename = header(head, "[; ]filename=\"([^\"]*)\"");
            if (name != null && filename != null) {
                String type = header(head, "(?i)content-type:\\s*([^\\r\\n]+)");
                files.put(name, store.upload(filename, type == null ? "application/octet-stream" : type, content));
            } else if (name != null) {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            i = next;
        }
    }

    private static String header(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = from; i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) {
                if (b[i + j] != p[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }
}
