// Working replacement for the host library's NPMService: POSTs the parameters form-encoded to
// <System property trade.server>/<path> on a background thread, reads the JSON reply into the asked class
// (Jackson, or the class's own NPMGenericResponse.deserializeFromData) and calls the listener on the main thread.
// A failed connection or a reply that is not a JSON object still calls the listener, with retCode -100 and
// retDesc saying what went wrong. The boolean flags of the longer overloads are accepted and not used.
package com.netease.pluginbasiclib.http.service;

import android.os.Handler;
import android.os.Looper;

import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.http.response.NPMGenericResponse;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.sydator.ldhttprequest.LDJSONHttpRequest;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class NPMService {
    public static final String SERVER_PROPERTY = "trade.server";

    private static final AtomicLong lastRequestId = new AtomicLong();

    public interface NPMHttpServiceListener<T extends NPMServiceResponse> {
        void onServiceHttpRequestComplete(T response);
    }

    protected <T extends NPMServiceResponse> long requestPath(String path, boolean flag, Map<String, Object> params,
            Class<T> responseClass, NPMHttpServiceListener<T> listener) {
        return requestPath(path, params, responseClass, listener);
    }

    protected <T extends NPMServiceResponse> long requestPath(String path, boolean flag1, boolean flag2, boolean flag3,
            Map<String, Object> params, Class<T> responseClass, NPMHttpServiceListener<T> listener) {
        return requestPath(path, params, responseClass, listener);
    }

    protected <T extends NPMServiceResponse> long requestPath(final String path, final Map<String, Object> params,
            final Class<T> responseClass, final NPMHttpServiceListener<T> listener) {
        long requestId = lastRequestId.incrementAndGet();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                final T response = request(path, params, responseClass);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onServiceHttpRequestComplete(response);
                    }
                });
            }
        }, "NPMService-" + requestId);
        worker.setDaemon(true);
        worker.start();
        return requestId;
    }

    private static <T extends NPMServiceResponse> T request(String path, Map<String, Object> params, Class<T> responseClass) {
        byte[] body;
        try {
            body = post(System.getProperty(SERVER_PROPERTY) + "/" + path, params);
        } catch (IOException e) {
            return failure(responseClass, "network error: " + e);
        }
        try {
            ObjectMapper mapper = JsonSerializer.getInstance().getMappter();
            JsonNode root = mapper.readTree(body);
            if (root == null || !root.isObject()) {
                return failure(responseClass, "reply is not a JSON object");
            }
            if (NPMGenericResponse.class.isAssignableFrom(responseClass)) {
                T response = responseClass.newInstance();
                ((NPMGenericResponse) response).deserializeFromData(body, new LDJSONHttpRequest(params));
                return response;
            }
            return mapper.readValue(root, responseClass);
        } catch (Exception e) {
            return failure(responseClass, "unreadable reply: " + e);
        }
    }

    private static byte[] post(String address, Map<String, Object> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=');
            if (entry.getValue() != null) {
                form.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // Error statuses still carry a JSON body (retCode / retDesc), read like any other reply.
            InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                throw new IOException("HTTP " + connection.getResponseCode() + " without a body");
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    private static <T extends NPMServiceResponse> T failure(Class<T> responseClass, String desc) {
        T response;
        try {
            response = responseClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + responseClass.getName(), e);
        }
        response.setRetCode(-100);
        response.setRetDesc(desc);
        return response;
    }
}
