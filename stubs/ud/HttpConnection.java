/*
 * Stand-in for the file downloader's connection layer: Options holds the timeouts and Factory opens
 * an HttpURLConnection to a URL with them.
 */
package ud;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpConnection {

    private HttpConnection() {
    }

    /** Timeouts in milliseconds; 0 means none. */
    public static final class Options {
        public int readTimeout;
        public int connectTimeout;
    }

    public static final class Factory {
        public final Options options;

        public Factory(Options options) {
            this.options = options;
        }

        public HttpURLConnection create(String url) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setReadTimeout(options.readTimeout);
            connection.setConnectTimeout(options.connectTimeout);
            return connection;
        }
    }
}
