package com.calvofen.config;

import android.content.Context;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sun.moon.coloring.book.painting.R;
import utils.FileStore;

/**
 * Client of the content and config server. Its address is the setting R.string.content_server_url,
 * read by init; every address below is built on it. Requests run one after another on a background
 * thread, and the callback is called on that thread.
 */
public final class RequestClient {
    /** Root of the server: theme and tracker covers are baseUrl/<id>/cover.jpg. */
    public static String baseUrl;
    /** Root of the pictures: covers are itemsBaseUrl/items/<id>/cover.jpg. */
    public static String itemsBaseUrl;
    /** The remote config (RemoteConfig's fields), stored as config.dat. */
    public static String configUrl;

    private static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "request-client");
        thread.setDaemon(true);
        return thread;
    });

    private RequestClient() {
    }

    /** Points every address at the server that the app's setting names. */
    public static void init(Context context) {
        baseUrl = context.getString(R.string.content_server_url);
        itemsBaseUrl = baseUrl;
        configUrl = buildUrl(baseUrl, "config.json");
    }

    /** Joins the parts with single slashes: ("http://h/", "a", "b.jpg") gives http://h/a/b.jpg. */
    public static String buildUrl(String... parts) {
        StringBuilder url = new StringBuilder();
        for (String part : parts) {
            if (url.length() > 0) {
                if (url.charAt(url.length() - 1) != '/') {
                    url.append('/');
                }
                if (part.startsWith("/")) {
                    part = part.substring(1);
                }
            }
            url.append(part);
        }
        return url.toString();
    }

    // The four data sets that DataManager registers; TaskRunner finds them by name.
    public static void catList(Callback callback) {
        request(buildUrl(baseUrl, "catList.json"), callback);
    }

    public static void banner(Callback callback) {
        request(buildUrl(baseUrl, "banner.json"), callback);
    }

    public static void themesList(Callback callback) {
        request(buildUrl(baseUrl, "themesList.json"), callback);
    }

    public static void moreList(Callback callback) {
        request(buildUrl(baseUrl, "more.json"), callback);
    }

    /**
     * GETs url in the background: a 200 answer goes to onResponse as UTF-8 text, any other answer
     * or a failure to onError.
     */
    public static void request(String url, Callback callback) {
        executor.execute(() -> {
            String body = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    try (InputStream in = connection.getInputStream()) {
                        body = new String(FileStore.readAll(in), StandardCharsets.UTF_8);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            if (body != null) {
                callback.onResponse(body);
            } else {
                callback.onError();
            }
        });
    }

    public interface Callback {
        void onResponse(String response);

        void onError();
    }
}
