// Stands in for the app's server (FuncA.asp / ProcA.asp, POST form-encoded, JSON answers) and its
// FTP host: HTTP on 127.0.0.1 (also serving the uploaded photos at /ProdAmg/<name>) plus StubFtp.
package gccstub;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class StubServer {
    private final Store store;
    private final StubFtp ftp = new StubFtp();
    private final File home, prodAmg;
    private final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> failNext = ConcurrentHashMap.newKeySet();
    private HttpServer http;
    private ExecutorService pool;

    private StubServer(Store store, File dataDir) {
        this.store = store;
        this.home = new File(dataDir, "ftp");
        this.prodAmg = new File(home, "ProdAmg");
    }

    /** Starts with the default seed (see {@link #defaultSeed()}); 0 = a free port; dataDir null = a temp folder. */
    public static StubServer start(int httpPort, int ftpPort, File dataDir) throws Exception {
        return start(httpPort, ftpPort, dataDir, defaultSeed());
    }

    public static StubServer start(int httpPort, int ftpPort, File dataDir, File seedJson) throws Exception {
        if (dataDir == null) dataDir = Files.createTempDirectory("gccstub").toFile();
        Store store;
        try (Reader r = new InputStreamReader(new FileInputStream(seedJson), StandardCharsets.UTF_8)) {
            store = new Store(r);
        }
        StubServer s = new StubServer(store, dataDir);
        s.startAll(httpPort, ftpPort);
        return s;
    }

    /** -Dgcc.stub.seed, else stubs/server/seed.json under the working folder or one of its parents. */
    public static File defaultSeed() {
        String p = System.getProperty("gcc.stub.seed");
        if (p != null) return new File(p);
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/seed.json");
            if (f.isFile()) return f;
        }
        throw new IllegalStateException("seed.json not found: set -Dgcc.stub.seed=<path>");
    }

    private void startAll(int httpPort, int ftpPort) throws Exception {
        new File(home, "gcc").mkdirs();
        prodAmg.mkdirs();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 50);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        store.setImageBase("http://127.0.0.1:" + httpPort() + "/ProdAmg/");
        writeSeedImages();
        ftp.start(ftpPort, home, store.seed.Ftp.User, store.seed.Ftp.Password);
    }

    public void stop() {
        ftp.stop();
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    // ---- API for tests and runs ----
    public int httpPort() { return http.getAddress().getPort(); }
    public int ftpPort() { return ftp.port(); }
    public String baseUrl() { return "http://127.0.0.1:" + httpPort() + "/Release/"; }
    public String ftpHost() { return "127.0.0.1"; }
    public String ftpUser() { return store.seed.Ftp.User; }
    public String ftpPassword() { return store.seed.Ftp.Password; }
    /** The folder the FTP user's /ProdAmg/ is and GET /ProdAmg/ serves. */
    public File prodAmgDir() { return prodAmg; }
    public Store store() { return store; }
    /** The rows B01 would answer for that site, newest first. */
    public JsonArray contentRows(int ceAmb) { return store.contentRows(ceAmb); }
    /** Every POST so far: its fields plus "_endpoint" (FuncA/ProcA) and "_status". */
    public List<Map<String, String>> requests() { synchronized (requests) { return new ArrayList<>(requests); } }
    /** true makes the FTP side answer 530 to logins, CWD, STOR, RETR and DELE. */
    public void setFtpRefusing(boolean refusing) { ftp.setRefusing(refusing); }
    /** The next request of that mode fails with HTTP 500, as a server in trouble answers, and changes nothing. */
    public void failNext(String mode) { failNext.add(mode); }

    /** Sets gcc.server, gcc.ftp.host and gcc.ftp.port for an app running in this JVM. */
    public void applySystemProperties() {
        System.setProperty("gcc.server", baseUrl());
        System.setProperty("gcc.ftp.host", ftpHost());
        System.setProperty("gcc.ftp.port", String.valueOf(ftpPort()));
    }

    public String systemPropertyFlags() {
        return "-Dgcc.server=" + baseUrl() + " -Dgcc.ftp.host=" + ftpHost() + " -Dgcc.ftp.port=" + ftpPort();
    }

    // ---- HTTP ----
    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (method.equals("GET") && path.startsWith("/ProdAmg/")) {
                String name = path.substring("/ProdAmg/".length());
                File f = new File(prodAmg, name);
                if (name.isEmpty() || name.contains("/") || name.contains("..") || !f.isFile()) {
                    send(ex, 404, "text/plain; charset=utf-8", "no such photo\n".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "image/jpeg", Files.readAllBytes(f.toPath()));
                }
                return;
            }
            String endpoint = path.endsWith("/FuncA.asp") ? "FuncA" : path.endsWith("/ProcA.asp") ? "ProcA" : null;
            if (endpoint == null || !method.equals("POST")) {
                send(ex, 404, "text/plain; charset=utf-8", "not found\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> fields = parseForm(ex.getRequestBody());
            String mode = fields.getOrDefault("mode", "");  // the app's key is lower-case "mode"
            Map<String, String> logged = new LinkedHashMap<>(fields);
            logged.put("_endpoint", endpoint);
            requests.add(logged);
            if (failNext.remove(mode)) {
                logged.put("_status", "500");
                send(ex, 500, "text/plain; charset=utf-8", "server error\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            try {
                JsonArray body = store.handle(endpoint, mode, fields);
                JsonObject answer = new JsonObject();
                answer.addProperty("Mode", mode);
                answer.add("Body", body);
                byte[] out = new GsonBuilder().serializeNulls().create().toJson(answer).getBytes(StandardCharsets.UTF_8);
                logged.put("_status", "200");
                send(ex, 200, "application/json; charset=utf-8", out);
            } catch (Store.BadRequest e) {
                logged.put("_status", "400");
                System.err.println("gccstub: 400 " + endpoint + " " + fields + ": " + e.getMessage());
                send(ex, 400, "text/plain; charset=utf-8", (e.getMessage() + "\n").getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        String s = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    /** Seed contents' photos that are not in ProdAmg/ yet become small solid-colour JPEGs. */
    private void writeSeedImages() throws IOException {
        for (Store.Content c : store.seed.Contents) {
            for (String img : c.Images) {
                String[] names = Store.fileNames(img);
                for (int i = 0; i < 2; i++) {
                    File f = new File(prodAmg, names[i]);
                    if (f.isFile()) continue;
                    int w = names[0].equals(names[1]) ? 320 : (i == 0 ? 700 : 1000);
                    BufferedImage bi = new BufferedImage(w, w * 3 / 4, BufferedImage.TYPE_INT_RGB);
                    java.awt.Graphics2D g = bi.createGraphics();
                    g.setColor(Color.getHSBColor((img.hashCode() & 0xff) / 255f, 0.6f, 0.9f));
                    g.fillRect(0, 0, bi.getWidth(), bi.getHeight());
                    g.dispose();
                    ImageIO.write(bi, "jpg", f);
                }
            }
        }
    }

    /** Args: [httpPort (8080)] [ftpPort (2121)] [dataDir (a temp folder)]. Blocks until killed. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        int hp = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int fp = args.length > 1 ? Integer.parseInt(args[1]) : 2121;
        File dir = args.length > 2 ? new File(args[2]) : null;
        StubServer s = start(hp, fp, dir);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("gccstub server: " + s.baseUrl());
        System.out.println("gccstub FTP: 127.0.0.1:" + s.ftpPort() + " user '" + s.ftpUser() + "', folder " + s.home);
        System.out.println("app flags: " + s.systemPropertyFlags());
        System.out.flush();
        new CountDownLatch(1).await();
    }
}
