// Stand-in backend (stubs/backend): one local process that stands in for the app's API server, its CDN,
// the OSS signer and Aliyun OSS, none of which can be reached here. It is an HTTP proxy: plain requests in
// absolute form, HTTPS through CONNECT with a certificate of its own (made with the JDK's keytool).
package standin;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class StandInServer implements AutoCloseable {
    static final String STORE_PASS = "changeit";
    /** Host names the certificate covers; the same list decides which hosts the proxy serves. */
    static final String[] HOSTS = {"*.api-site.example", "static.cdn.example", "static.example",
            "oss-cn-beijing.aliyuncs.com", "*.oss-cn-beijing.aliyuncs.com", "*.oss.example"};
    private static final Http.Response NOT_SERVED = Http.Response.text(403, "the stand-in serves only the app's hosts");

    private final ServerSocket server;
    private final Backend backend;
    private final SSLContext tls;
    private final Path trustStore;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "standin-conn");
        t.setDaemon(true);
        return t;
    });
    private final Thread acceptor;

    private StandInServer(int port, Path home, Path workDir) throws Exception {
        backend = new Backend(home);
        Path tlsDir = keyMaterial(workDir);
        trustStore = tlsDir.resolve("trust.p12");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(tlsDir.resolve("server.p12"))) {
            ks.load(in, STORE_PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASS.toCharArray());
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        acceptor = new Thread(this::acceptLoop, "standin-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port) with the data in stubs/backend. */
    public static StandInServer start(int port) throws Exception {
        Path home = Path.of(System.getProperty("standin.home", "stubs/backend")).toAbsolutePath();
        Path work = Path.of(System.getProperty("standin.dir", System.getProperty("java.io.tmpdir") + "/standin-backend"));
        StandInServer s = new StandInServer(port, home, work);
        System.out.println("[standin] listening on 127.0.0.1:" + s.port() + " (data " + home + ")");
        System.out.println("[standin] app JVM settings: " + s.jvmArgs());
        System.out.println("[standin] curl: curl -x http://127.0.0.1:" + s.port() + " --cacert "
                + s.trustStore.resolveSibling("cert.pem") + " https://app.api-site.example/...");
        return s;
    }

    public int port() { return server.getLocalPort(); }

    /** The SMS code last issued for a phone (also printed on stdout), or null. */
    public String issuedCode(String phone) { return backend.issuedCode(phone); }

    /** The JVM settings that send the app's HTTP(S) traffic through this stand-in and trust its certificate. */
    public Map<String, String> proxyProperties() {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("http.proxyHost", "127.0.0.1");
        p.put("http.proxyPort", String.valueOf(port()));
        p.put("https.proxyHost", "127.0.0.1");
        p.put("https.proxyPort", String.valueOf(port()));
        p.put("javax.net.ssl.trustStore", trustStore.toString());
        p.put("javax.net.ssl.trustStorePassword", STORE_PASS);
        p.put("javax.net.ssl.trustStoreType", "PKCS12");
        return p;
    }

    public String jvmArgs() {
        StringBuilder b = new StringBuilder();
        proxyProperties().forEach((k, v) -> b.append(b.length() == 0 ? "" : " ").append("-D").append(k).append('=').append(v));
        return b.toString();
    }

    @Override
    public void close() throws IOException {
        server.close();
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", "8899"));
        start(port).acceptor.join();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                pool.execute(() -> serve(s));
            } catch (IOException e) {
                if (!server.isClosed()) System.out.println("[standin] accept failed: " + e);
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            // the first request is read unbuffered, so that a CONNECT's TLS bytes stay in the socket
            InputStream raw = s.getInputStream();
            OutputStream out = s.getOutputStream();
            Http.Request first = Http.read(raw, out);
            if (first == null) return;
            if ("CONNECT".equals(first.method)) {
                String host = Http.stripPort(first.target).toLowerCase();
                if (!Backend.serves(host)) {
                    Http.write(out, NOT_SERVED, false);
                    return;
                }
                out.write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                // The TLS socket wraps the socket that is already connected and acts as the
                // server; the final true makes closing the TLS socket close the plain one as well.
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, host, s.getPort(), true);
                ssl.setUseClientMode(false);
                ssl.startHandshake();
                exchange(new BufferedInputStream(ssl.getInputStream()), ssl.getOutputStream(), host, null);
            } else {
                exchange(new BufferedInputStream(raw), out, null, first);
            }
        } catch (IOException e) {
            if (!server.isClosed()) System.out.println("[standin] connection ended: " + e.getMessage());
        }
    }

    /** Answers requests on one connection until the client closes it or asks to. */
    private void exchange(InputStream in, OutputStream out, String host, Http.Request pending) throws IOException {
        for (Http.Request r = pending != null ? pending : Http.read(in, out); r != null; r = Http.read(in, out)) {
            r.resolve(host);
            Http.Response resp;
            try {
                resp = Backend.serves(r.host) ? backend.handle(r) : NOT_SERVED;
            } catch (RuntimeException e) {
                e.printStackTrace();
                resp = Http.Response.json(500, "{\"code\":\"500\",\"message\":\"stand-in error: " + e + "\",\"msg\":\"stand-in error\"}");
            }
            Http.write(out, resp, "HEAD".equals(r.method));
            // Only an explicit "Connection: close" ends the loop; otherwise the connection stays
            // open until the client closes it, whatever HTTP version the request named.
            if ("close".equalsIgnoreCase(r.header("connection"))) return;
        }
    }

    /** Makes (once) a key pair and certificate for HOSTS with keytool, plus a trust store and a PEM holding it. */
    private static Path keyMaterial(Path workDir) throws IOException, InterruptedException {
        String san = "SAN=dns:" + String.join(",dns:", HOSTS);
        // The folder name comes from the hash of the SAN list, so changing HOSTS leads to a new
        // certificate rather than reuse of one that lacks the new names.
        Path dir = workDir.resolve("tls-" + Integer.toHexString(san.hashCode()));
        if (Files.exists(dir.resolve("trust.p12"))) return dir;
        Files.createDirectories(workDir);
        Path tmp = Files.createTempDirectory(workDir, "gen-");
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        String ks = tmp.resolve("server.p12").toString(), pem = tmp.resolve("cert.pem").toString();
        run(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stand-in backend", "-ext", san, "-ext", "BC:c=ca:true",
                "-keystore", ks, "-storetype", "PKCS12", "-storepass", STORE_PASS, "-keypass", STORE_PASS);
        run(keytool, "-exportcert", "-rfc", "-alias", "standin", "-keystore", ks, "-storepass", STORE_PASS, "-file", pem);
        run(keytool, "-importcert", "-noprompt", "-alias", "standin", "-file", pem,
                "-keystore", tmp.resolve("trust.p12").toString(), "-storetype", "PKCS12", "-storepass", STORE_PASS);
        try {
            // The finished files appear under their final name in one move, so no reader sees
            // half-made files; if the move fails, the temporary copy is deleted and dir is
            // returned as it is.
            Files.move(tmp, dir, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException raced) { // another JVM made it first: use theirs
            try (var files = Files.list(tmp)) {
                for (Path f : (Iterable<Path>) files::iterator) Files.delete(f);
            }
            Files.delete(tmp);
        }
        return dir;
    }

    private static void run(String... cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + output);
    }
}
