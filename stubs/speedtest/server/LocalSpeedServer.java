// Stands in for the app maker's speed-test server (https://speedtest.example/api/speed-test/): test files and upload.
package speedtest.server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * A small HTTPS server on 127.0.0.1 (ephemeral port, self-signed certificate made by the JDK's keytool).
 * GET or POST on a test file answers that many zero bytes with Content-Length; POST upload_test.php reads
 * the body and answers 200. Use: System.setProperty("speedtest.base.url", LocalSpeedServer.start());
 * LocalSpeedServer.trust(); ... LocalSpeedServer.stop().
 */
public final class LocalSpeedServer {
    public static final String PATH = "/api/speed-test/";
    static final Map<String, Long> FILES = Map.of("test_64kb.zip", 64L << 10, "test_10mb.zip", 10L << 20,
            "test_50mb.zip", 50L << 20);
    static HttpsServer server;
    static SSLContext ssl;

    /** Starts the server once and returns its base URL (ends with "/"). */
    public static synchronized String start() throws Exception {
        if (server != null) return baseUrl();
        if (ssl == null) ssl = sslContext();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext(PATH, exchange -> {
            try {
                exchange.getRequestBody().transferTo(OutputStream.nullOutputStream());
                String name = exchange.getRequestURI().getPath().substring(PATH.length());
                Long size = FILES.get(name);
                if (name.equals("upload_test.php") && exchange.getRequestMethod().equals("POST")) {
                    exchange.sendResponseHeaders(200, -1);
                } else if (size == null) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    exchange.sendResponseHeaders(200, size);
                    byte[] chunk = new byte[65536];
                    OutputStream out = exchange.getResponseBody();
                    for (long left = size; left > 0; left -= chunk.length) out.write(chunk, 0, (int) Math.min(left, chunk.length));
                }
            } catch (java.io.IOException e) {
                // the client stopped reading (a stopped test)
            } finally {
                exchange.close();
            }
        });
        server.start();
        return baseUrl();
    }

    public static String baseUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    /** HttpsURLConnection trusts this server's certificate (its SAN is the IP 127.0.0.1). */
    public static void trust() {
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    // One TLS context serves the key and trusts the same certificate.
    static SSLContext sslContext() throws Exception {
        File store = File.createTempFile("speedtest", ".p12");
        store.delete();
        store.deleteOnExit();
        char[] pass = "speedtest".toCharArray();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "speedtest", "-alias", "server",
                "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                "-validity", "2").redirectErrorStream(true).start();
        keytool.getInputStream().transferTo(OutputStream.nullOutputStream());
        if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
        KeyStore keys = KeyStore.getInstance("PKCS12", "SUN");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, pass);
        }
        KeyManagerFactory km = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        km.init(keys, pass);
        TrustManagerFactory tm = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        tm.init(keys);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(km.getKeyManagers(), tm.getTrustManagers(), null);
        return context;
    }
}
