// Replacement server for the app's remote servers (the "halo" finance service and the "portal"
// CAS login / user centre), written from the client code as described in notes/server.md.
// One com.sun.net.httpserver.HttpServer on 127.0.0.1 serves every host by path; all state is in
// memory (State) and every answer is computed from that state and the request.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** One route handler. Its return value is the payload of a success envelope (null = ""). */
    public interface Handler {
        Object handle(Ex ex) throws Exception;
    }

    /** A business failure: answered as HTTP 200 with {"code":code,"message":message,"data":null}. */
    public static final class Fail extends RuntimeException {
        public final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static Fail fail(String code, String message) {
        return new Fail(code, message);
    }

    private static final class Route {
        final String methods;
        final Pattern pattern;
        final Handler handler;

        Route(String methods, Pattern pattern, Handler handler) {
            this.methods = methods;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private final HttpServer http;
    private final State state;
    private final List<Route> routes = new ArrayList<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        state = new State("http://127.0.0.1:" + http.getAddress().getPort());
        UserRoutes.register(this);
        WalletRoutes.register(this);
        ProductRoutes.register(this);
        MiscRoutes.register(this);
        http.createContext("/", this::dispatch);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return state.base;
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** Runs the server on the given port (default 8080) until the process is killed. */
    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + server.baseUrl());
    }

    /**
     * Adds a route. methods is "*" or a comma list such as "DELETE,PUT"; in the path, {name}
     * matches one segment and a trailing * matches the rest.
     */
    void on(String methods, String path, Handler handler) {
        String regex = path.replace(".", "\\.").replaceAll("\\{\\w+\\}", "([^/]+)").replace("*", ".*");
        routes.add(new Route(methods, Pattern.compile(regex), handler));
    }

    private void dispatch(HttpExchange x) throws IOException {
        Ex ex;
        try {
            ex = new Ex(x, state);
        } catch (RuntimeException e) {
            x.sendResponseHeaders(400, -1);
            x.close();
            return;
        }
        try {
            synchronized (state) {
                ex.session = state.session(ex.cookie("JSESSIONID"));
                if (!ex.session.id.equals(ex.cookie("JSESSIONID"))) ex.setSessionCookie();
                Route route = null;
                for (Route r : routes) {
                    Matcher m = r.pattern.matcher(ex.path);
                    if (m.matches() && (r.methods.equals("*") || ("," + r.methods + ",").contains("," + ex.method + ","))) {
                        route = r;
                        for (int i = 1; i <= m.groupCount(); i++) ex.vars.add(ex.decode(m.group(i)));
                        break;
                    }
                }
                if (route == null) {
                    ex.raw(404, "application/json;charset=UTF-8", envelope("404", "no such path: " + ex.path, null));
                    return;
                }
                boolean guarded = (ex.path.startsWith("/halo/protected/") || ex.path.startsWith("/halo/tight/"))
                        && !ex.path.endsWith("/getGraphCode");
                if (guarded) {
                    State.User u = ex.user();
                    if (ex.path.startsWith("/halo/tight/") && !u.hjbOpen)
                        throw fail("3003", "请先完成实名认证并开通电子账户");
                }
                Object data = route.handler.handle(ex);
                if (!ex.written) ex.raw(200, "application/json;charset=UTF-8", envelope("200", "success", data == null ? "" : data));
            }
        } catch (Fail f) {
            ex.raw(200, "application/json;charset=UTF-8", envelope(f.code, f.getMessage(), null));
        } catch (Exception e) {
            e.printStackTrace();
            ex.raw(500, "application/json;charset=UTF-8", envelope("500", String.valueOf(e), null));
        } finally {
            x.close();
        }
    }

    /** The envelope of notes/server.md §2.1. */
    static byte[] envelope(String code, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        return json(o);
    }

    static byte[] json(Object o) {
        return JSON.toJSONString(o, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect)
                .getBytes(StandardCharsets.UTF_8);
    }

    /** A PNG of the given text, used for captchas, logos, banners and the default avatar. */
    static byte[] png(String text, int w, int h, long seed) {
        java.util.Random r = new java.util.Random(seed);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(200 + r.nextInt(56), 200 + r.nextInt(56), 200 + r.nextInt(56)));
        g.fillRect(0, 0, w, h);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(r.nextInt(200), r.nextInt(200), r.nextInt(200)));
            g.drawLine(r.nextInt(w), r.nextInt(h), r.nextInt(w), r.nextInt(h));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(10, h * 2 / 3)));
        int x = 4;
        for (char c : text.toCharArray()) {
            g.setColor(new Color(r.nextInt(120), r.nextInt(120), r.nextInt(120)));
            g.drawString(String.valueOf(c), x, h * 3 / 4 + r.nextInt(3) - 1);
            x += g.getFontMetrics().charWidth(c) + 2;
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** One request: its parameters (query, form, multipart or JSON body), session and reply. */
    public static final class Ex {
        final HttpExchange x;
        final State st;
        public final String method;
        public final String path;
        final Map<String, String> params = new HashMap<>();
        final List<String> vars = new ArrayList<>();
        byte[] body;
        byte[] file;
        JSONObject json;
        State.Session session;
        boolean written;

        Ex(HttpExchange x, State st) throws IOException {
            this.x = x;
            this.st = st;
            method = x.getRequestMethod().toUpperCase();
            path = x.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            form(x.getRequestURI().getRawQuery());
            body = x.getRequestBody().readAllBytes();
            String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("multipart/") && type.contains("boundary=")) {
                multipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim());
            } else if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) json = JSON.parseObject(text);
                else form(text);
            }
        }

        private void form(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                if (!k.isEmpty()) params.put(k, v);
            }
        }

        private void multipart(String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (head.contains("filename=") || head.toLowerCase().contains("content-type: image")) {
                    if (file == null) file = content.getBytes(StandardCharsets.ISO_8859_1);
                } else if (name.find()) {
                    params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        /** URL-decodes once, and again when the result still holds %XX (double-encoded values). */
        String decode(String s) {
            try {
                String once = URLDecoder.decode(s, "UTF-8");
                return once.matches("(?s).*%[0-9A-Fa-f]{2}.*") ? URLDecoder.decode(once, "UTF-8") : once;
            } catch (Exception e) {
                return s;
            }
        }

        /** The first of the given parameters that is present; "" and "null" count as absent. */
        public String p(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v == null && json != null) v = json.getString(n);
                if (v != null && !v.isEmpty() && !v.equals("null")) return v.trim();
            }
            return null;
        }

        /** Like p, but a missing value is a 1001 failure. */
        public String req(String... names) {
            String v = p(names);
            if (v == null) throw fail("1001", "缺少参数" + names[0]);
            return v;
        }

        public String var(int i) {
            return vars.get(i);
        }

        public int intParam(String name, int def) {
            try {
                return Math.max(0, Integer.parseInt(p(name)));
            } catch (Exception e) {
                return def;
            }
        }

        public JSONObject json() {
            if (json == null) throw fail("1001", "请求体不是JSON");
            return json;
        }

        /** The logged-in user of this session, refreshed to the current business time. */
        public State.User user() {
            State.User u = session.phone == null ? null : st.users.get(session.phone);
            if (u == null) throw fail("401", "未登录或登录已过期");
            st.refresh(u);
            return u;
        }

        String cookie(String name) {
            List<String> all = x.getRequestHeaders().get("Cookie");
            if (all == null) return null;
            for (String line : all)
                for (String c : line.split("[;,]")) {
                    String t = c.trim();
                    if (t.startsWith(name + "=")) return t.substring(name.length() + 1);
                }
            return null;
        }

        void setSessionCookie() {
            x.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session.id + "; Path=/; HttpOnly");
        }

        void raw(int status, String type, byte[] data) throws IOException {
            written = true;
            x.getResponseHeaders().set("Content-Type", type);
            x.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
            if (data.length > 0) x.getResponseBody().write(data);
        }

        /** The flat CAS format of notes/server.md §2.2. */
        void flat(String code, String message, String val) throws IOException {
            JSONObject o = new JSONObject(true);
            o.put("code", code);
            o.put("message", message);
            if (val != null) o.put("val", val);
            raw(200, "application/json;charset=UTF-8", StubServer.json(o));
        }

        void image(byte[] png) throws IOException {
            raw(200, "image/png", png);
        }

        void html(String title, String bodyHtml) throws IOException {
            String page = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1>" + bodyHtml + "</body></html>";
            raw(200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
        }

        void redirect(String location) throws IOException {
            x.getResponseHeaders().set("Location", location);
            raw(302, "text/plain", new byte[0]);
        }
    }
}
