// Stand-in backend (stubs/backend): the little HTTP/1.1 the stand-in needs, requests in and responses out.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Http {
    private Http() {}

    static final class Request {
        String method, target, host, path, query = "";
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];

        String header(String name) { return headers.get(name.toLowerCase(Locale.ROOT)); }

        String bodyText() { return new String(body, StandardCharsets.UTF_8); }

        Map<String, String> queryParams() {
            Map<String, String> m = new LinkedHashMap<>();
            for (String kv : query.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                m.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
            }
            return m;
        }

        private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

        /** Splits the target into host, path and query: absolute URI (proxy form) or path on the tunnel's host. */
        void resolve(String defaultHost) {
            String t = target;
            host = defaultHost;
            int s = t.indexOf("://");
            if (s > 0 && !t.startsWith("/")) {
                int p = t.indexOf('/', s + 3);
                host = p < 0 ? t.substring(s + 3) : t.substring(s + 3, p);
                t = p < 0 ? "/" : t.substring(p);
            }
            if (host != null) host = stripPort(host).toLowerCase(Locale.ROOT);
            int q = t.indexOf('?');
            path = q < 0 ? t : t.substring(0, q);
            if (q >= 0) query = t.substring(q + 1);
        }
    }

    static final class Response {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Response json(int status, String json) {
            return new Response(status, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        }

        static Response text(int status, String text) {
            return new Response(status, "text/plain; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    static String stripPort(String hostPort) {
        if (hostPort.startsWith("[")) return hostPort.substring(0, hostPort.indexOf(']') + 1);
        int c = hostPort.lastIndexOf(':');
        return c < 0 ? hostPort : hostPort.substring(0, c);
    }

    /** Reads one request; null when the peer closed the connection before a request line. */
    static Request read(InputStream in, OutputStream out) throws IOException {
        String line = readLine(in);
        while (line != null && line.isEmpty()) line = readLine(in);
        if (line == null) return null;
        String[] parts = line.split(" ");
        if (parts.length < 3) throw new IOException("bad request line: " + line);
        Request r = new Request();
        r.method = parts[0].toUpperCase(Locale.ROOT);
        r.target = parts[1];
        for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
            int c = h.indexOf(':');
            // Header names are lower-cased so header() finds them in any case; a header sent twice
            // keeps only its last value.
            if (c > 0) r.headers.put(h.substring(0, c).trim().toLowerCase(Locale.ROOT), h.substring(c + 1).trim());
        }
        if ("100-continue".equalsIgnoreCase(r.header("expect"))) {
            out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }
        if ("chunked".equalsIgnoreCase(r.header("transfer-encoding"))) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                buf.write(in.readNBytes(n));
            }
            for (String t = readLine(in); t != null && !t.isEmpty(); t = readLine(in)) { /* trailers */ }
            r.body = buf.toByteArray();
        } else if (r.header("content-length") != null) {
            int n = Integer.parseInt(r.header("content-length"));
            r.body = in.readNBytes(n);
            if (r.body.length < n) throw new IOException("body cut short");
        }
        return r;
    }

    static void write(OutputStream out, Response resp, boolean head) throws IOException {
        // Only 200, 404 and 403 get their usual reason phrase; any other code, such as 500, goes
        // out as "500 Status".
        String status = resp.status == 200 ? "OK" : resp.status == 404 ? "Not Found" : resp.status == 403 ? "Forbidden" : "Status";
        String head1 = "HTTP/1.1 " + resp.status + " " + status + "\r\n"
                + "Content-Type: " + resp.contentType + "\r\n"
                + "Content-Length: " + resp.body.length + "\r\n";
        for (Map.Entry<String, String> h : resp.headers.entrySet()) head1 += h.getKey() + ": " + h.getValue() + "\r\n";
        head1 += "\r\n";
        out.write(head1.getBytes(StandardCharsets.ISO_8859_1));
        // For HEAD the Content-Length line still gives the full body size, while no body bytes are
        // sent.
        if (!head) out.write(resp.body);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') if (c != '\r') b.write(c);
        if (c == -1 && b.size() == 0) return null;
        return b.toString(StandardCharsets.UTF_8);
    }
}
