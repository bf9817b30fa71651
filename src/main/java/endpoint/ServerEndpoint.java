/*
 * Chooses the test file and read-buffer size for a connection type, and gives the address the
 * speed test uses. baseUrl and pingHost read the system property on every call, so both always
 * agree with the current setting. forType builds a new small value object each time and shares no
 * state.
 */
package endpoint;

import java.net.URI;

/**
 * Test file and read buffer for a connection type (0 slow, 1 good, 2 excellent), and the server
 * the speed test talks to. The base URL is the one setting: the system property
 * "speedtest.base.url" when set, else the app's own server.
 */
public final class ServerEndpoint {
    public static final String BASE_URL_PROPERTY = "speedtest.base.url";
    public static final String DEFAULT_BASE_URL = "https://speedtest.example/api/speed-test/";

    /**
     * A name meant to go under baseUrl(), which ends with a slash.
     */
    public final String fileName;
    public final int bufferSize;

    public ServerEndpoint(String fileName, int bufferSize) {
        this.fileName = fileName;
        this.bufferSize = bufferSize;
    }

    /**
     * Read on every call, so a change takes effect at the next request. Ends with "/".
     */
    public static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /**
     * The host of the base URL, which the ping measures.
     */
    public static String pingHost() {
        // URI.create throws IllegalArgumentException when the property holds a malformed URL.
        // getHost returns null when the URL has no host part.
        return URI.create(baseUrl()).getHost();
    }

    // Progress is reported every 256 reads, so the small file gets a small buffer.
    public static ServerEndpoint forType(int type) {
        // Any type other than 0 or 2, including negative values, gets the 10 MB file. With one
        // report per 256 reads: 128 × 256 is 32 KB, about two reports for the 64 KB file. 8192 ×
        // 256 is 2 MB, about five for 10 MB. 32768 × 256 is 8 MB, about six for 50 MB.
        switch (type) {
            case 0:
                return new ServerEndpoint("test_64kb.zip", 128);
            case 2:
                return new ServerEndpoint("test_50mb.zip", 32768);
            default:
                return new ServerEndpoint("test_10mb.zip", 8192);
        }
    }
}
