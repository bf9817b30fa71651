/*
 * Adds no TLS setup of its own, since neither the constructor nor sslConnection does any work. The
 * factory it hands out is the process-wide default, so connections get the same TLS as any other
 * HttpsURLConnection.
 */
package network;

import android.content.Context;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/** TLS set-up of the older speed test's connections: the platform's own. */
public final class SslHelper {
    public SslHelper(Context context) {
    }

    // The platform's TLS provider serves as it is; nothing to install.
    public void sslConnection() {
    }

    public SSLSocketFactory getSSLSocketFactory() {
        // Returns whatever factory is the default at the time of the call, so a default set
        // elsewhere in the process shows up here too.
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }
}
