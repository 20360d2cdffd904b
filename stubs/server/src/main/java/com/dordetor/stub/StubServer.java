// Stand-in for the shop's servers (test/run only): HTTP on 127.0.0.1:80 and HTTPS on 127.0.0.1:443, all shop hosts.
package com.dordetor.stub;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

/**
 * One small server that answers every host the app talks to (the names in stubs/hosts all point
 * at 127.0.0.1). It listens on loopback only, port 80 for HTTP and 443 for HTTPS; the TLS key
 * comes from the keystore named by the system property "stub.keystore" (default
 * target/stub-tls.p12, password "changeit"). The seed data file is named by "stub.seed" (default
 * stubs/server/seed.json).
 *
 * The transport is written by hand rather than with com.sun.net.httpserver, because that server
 * rewrites header names ("Set-cookie") and the app looks for the exact "Set-Cookie".
 */
public final class StubServer {
    private static ServerSocket http;
    private static ServerSocket https;
    private static ExecutorService pool;
    private static Routes routes;

    private StubServer() {
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Stand-in shop server on 127.0.0.1:80 (HTTP) and 127.0.0.1:443 (HTTPS)");
        Thread.currentThread().join();
    }

    /**
     * Starts both listeners; a second call in the same JVM does nothing, also from another class
     * loader (Robolectric loads test classes in its own), which the system property tells.
     */
    public static synchronized void start() throws Exception {
        if (routes != null || Boolean.getBoolean("stub.running")) {
            return;
        }
        Store store = Store.load(System.getProperty("stub.seed", "stubs/server/seed.json"));
        InetAddress loopback = InetAddress.getByName(System.getProperty("stub.ip", "127.0.0.1"));

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-tls.p12"))) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http = new ServerSocket(80, 50, loopback);
        https = tls.getServerSocketFactory().createServerSocket(443, 50, loopback);
        ((SSLServerSocket) https).setNeedClientAuth(false);
        routes = new Routes(store);
        accept(http, "http");
        accept(https, "https");
        System.setProperty("stub.running", "true");
    }

    public static synchronized void stop() {
        try {
            if (http != null) {
                http.close();
            }
            if (https != null) {
                https.close();
            }
        } catch (IOException ignored) {
        }
        if (pool != null) {
            pool.shutdownNow();
        }
        http = https = null;
        pool = null;
        routes = null;
        System.clearProperty("stub.running");
    }

    private static void accept(ServerSocket server, String scheme) {
        pool.execute(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    pool.execute(() -> serve(s, scheme));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
    }

    private static void serve(Socket socket, String scheme) {
        try (Socket s = socket) {
            s.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            Req req = Req.read(in, scheme);
            if (req == null) {
                return;
            }
            Res res = new Res();
            try {
                routes.handle(req, res);
            } catch (RuntimeException e) {
                e.printStackTrace();
                res.status(500).text("text/plain", "Server error: " + e);
            }
            res.write(out, !req.method.equals("HEAD"));
        } catch (IOException e) {
            // client went away or TLS handshake failed
        }
    }

    /** One request: method, host, path, query and form parameters, headers, cookies, body. */
    static final class Req {
        String method, scheme, host, path, query = "";
        final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, List<String>> params = new LinkedHashMap<>();
        /** The file parts of a multipart body (review photos), by lower-case field name. */
        final Map<String, List<byte[]>> files = new LinkedHashMap<>();
        byte[] body = new byte[0];

        static Req read(InputStream in, String scheme) throws IOException {
            String line = readLine(in);
            if (line == null || line.isEmpty()) {
                return null;
            }
            String[] parts = line.split(" ");
            Req r = new Req();
            r.scheme = scheme;
            r.method = parts[0].toUpperCase(Locale.ROOT);
            String target = parts.length > 1 ? parts[1] : "/";
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                int c = line.indexOf(':');
                if (c > 0) {
                    r.headers.put(line.substring(0, c).trim(), line.substring(c + 1).trim());
                }
            }
            if (target.startsWith("http://") || target.startsWith("https://")) {
                target = target.substring(target.indexOf('/', target.indexOf("//") + 2));
            }
            int q = target.indexOf('?');
            r.path = q >= 0 ? target.substring(0, q) : target;
            r.query = q >= 0 ? target.substring(q + 1) : "";
            String host = r.headers.getOrDefault("Host", "");
            r.host = host.replaceAll(":\\d+$", "").toLowerCase(Locale.ROOT);

            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if ("chunked".equalsIgnoreCase(r.headers.get("Transfer-Encoding"))) {
                int size;
                while ((size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0) {
                    body.write(in.readNBytes(size));
                    readLine(in);
                }
                readLine(in);
            } else if (r.headers.containsKey("Content-Length")) {
                body.write(in.readNBytes(Integer.parseInt(r.headers.get("Content-Length"))));
            }
            r.body = body.toByteArray();
            parse(r.query, r.params);
            String type = r.headers.getOrDefault("Content-Type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(r.body, StandardCharsets.UTF_8), r.params);
            } else if (type.startsWith("multipart/form-data") && type.contains("boundary=")) {
                String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
                for (String part : new String(r.body, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
                    int split = part.indexOf("\r\n\r\n");
                    java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                    if (split > 0 && name.find() && part.substring(0, split).contains("filename=")) {
                        String value = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
                        r.files.computeIfAbsent(name.group(1).toLowerCase(Locale.ROOT), x -> new ArrayList<>())
                                .add(value.getBytes(StandardCharsets.ISO_8859_1));
                    } else if (split > 0 && name.find(0)) {
                        String value = part.substring(split + 4).replaceAll("\r\n$", "");
                        r.params.computeIfAbsent(name.group(1).toLowerCase(Locale.ROOT), x -> new ArrayList<>())
                                .add(new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    }
                }
            }
            return r;
        }

        private static String readLine(InputStream in) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) != -1 && c != '\n') {
                if (c != '\r') {
                    b.write(c);
                }
            }
            return c == -1 && b.size() == 0 ? null : b.toString(StandardCharsets.UTF_8);
        }

        static void parse(String s, Map<String, List<String>> into) {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int e = pair.indexOf('=');
                String k = decode(e >= 0 ? pair.substring(0, e) : pair);
                String v = decode(e >= 0 ? pair.substring(e + 1) : "");
                into.computeIfAbsent(k.toLowerCase(Locale.ROOT), x -> new ArrayList<>()).add(v);
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return s;
            }
        }

        /** A query or form parameter, names compared without case; "" when absent. */
        String p(String name) {
            List<String> v = params.get(name.toLowerCase(Locale.ROOT));
            return v == null || v.isEmpty() ? "" : v.get(0).trim();
        }

        List<String> all(String name) {
            List<String> v = params.get(name.toLowerCase(Locale.ROOT));
            return v == null ? new ArrayList<>() : v;
        }

        String header(String name) {
            return headers.getOrDefault(name, "");
        }

        String cookie(String name) {
            for (String c : header("Cookie").split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) {
                    return kv[1];
                }
            }
            return "";
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** One response; headers keep the exact case they are given in. */
    static final class Res {
        int status = 200;
        final List<String[]> headers = new ArrayList<>();
        byte[] body = new byte[0];

        Res status(int s) {
            status = s;
            return this;
        }

        Res header(String name, String value) {
            headers.add(new String[]{name, value});
            return this;
        }

        Res text(String type, String text) {
            return bytes(type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        Res bytes(String type, byte[] data) {
            header("Content-Type", type);
            body = data;
            return this;
        }

        void write(OutputStream out, boolean withBody) throws IOException {
            StringBuilder sb = new StringBuilder("HTTP/1.1 ").append(status).append(' ')
                    .append(status < 300 ? "OK" : status < 400 ? "Found" : status == 404 ? "Not Found" : "Error").append("\r\n");
            for (String[] h : headers) {
                sb.append(h[0]).append(": ").append(h[1]).append("\r\n");
            }
            sb.append("Date: ").append(java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)))
                    .append("\r\nContent-Length: ").append(body.length).append("\r\nConnection: close\r\n\r\n");
            out.write(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
            if (withBody) {
                out.write(body);
            }
            out.flush();
        }
    }
}
