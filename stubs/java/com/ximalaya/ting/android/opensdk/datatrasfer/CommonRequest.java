// Stand-in for the Ximalaya open SDK's com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest
// (not served by any registry). baseGetRequest sends a plain GET (no signing) on a worker thread to
// BASE_URL plus the path of the URL it is given, with the params in the query string; the JVM proxy
// settings send it to the project's stub server, which answers by path. A 2xx body goes through
// the IRequestCallBack on the worker thread, then the result to IDataCallBack.onSuccess on the main
// thread; otherwise onError gets the HTTP status, or -1 for a network or parse failure.
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CommonRequest {

    public static final String BASE_URL = "http://api.ximalaya.example";

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> void baseGetRequest(final String url, final Map<String, String> params,
                                          final IDataCallBack<T> callback,
                                          final BaseRequest.IRequestCallBack<T> requestCallBack) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(toStubUrl(url, params)).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    final int code = connection.getResponseCode();
                    if (code < 200 || code >= 300) {
                        final String message = connection.getResponseMessage();
                        postError(callback, code, message);
                        return;
                    }
                    String body = read(connection.getInputStream());
                    final T result = requestCallBack.success(body);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (Exception e) {
                    postError(callback, -1, String.valueOf(e.getMessage()));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /** BASE_URL, then the path and query of url, then params. */
    private static String toStubUrl(String url, Map<String, String> params) throws Exception {
        URI uri = new URI(url);
        StringBuilder result = new StringBuilder(BASE_URL);
        result.append(uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath());
        String query = uri.getRawQuery() == null ? "" : uri.getRawQuery();
        StringBuilder all = new StringBuilder(query);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (all.length() > 0) {
                    all.append('&');
                }
                all.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        }
        if (all.length() > 0) {
            result.append('?').append(all);
        }
        return result.toString();
    }

    private static String read(InputStream in) throws Exception {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    private static <T> void postError(final IDataCallBack<T> callback, final int code, final String message) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, message);
            }
        });
    }
}
