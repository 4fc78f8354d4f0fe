// Stand-in for the trading server (plain files, no trading behind it): an HTTP server on a loopback port that
// answers every request from a JSON file of the data folder named by the System property trade.data.
// File rule: request path "/a/b.do" is answered by <folder>/a/b.do.json (the whole path plus ".json"); when the
// request carries a queryType parameter (queryTradeInfo.do and queryHistoryTradeInfo.do serve several queries)
// and <folder>/a/b.do@<queryType>.json exists, that file answers instead (e.g. queryTradeInfo.do@TQ05.json), and
// <folder>/a/b.do@<queryType>@<partnerId>.json before both when the partners' answers differ (e.g. ...@TQ06@hht.json).
// No file: 404 with {"retCode":404,"retDesc":"..."}. Each request (path and form/query parameters) is printed
// to stdout and kept in getRequests(). The client (NPMService) finds the server through -Dtrade.server=getBaseUrl().
package host.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TradeServer {
    public static final String DATA_PROPERTY = "trade.data";

    private final HttpServer server;
    private final File dataFolder;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());

    /** One request as the server got it. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        @Override
        public String toString() {
            return path + " " + params;
        }
    }

    /** Binds to the loopback address on the given port (0 = any free port); call start() to serve. */
    public TradeServer(int port) throws IOException {
        String folder = System.getProperty(DATA_PROPERTY);
        if (folder == null) {
            throw new IllegalStateException("System property " + DATA_PROPERTY + " (the data folder) is not set");
        }
        dataFolder = new File(folder);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:40123, the value for -Dtrade.server. */
    public String getBaseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + getPort();
    }

    /** The requests got so far, oldest first. */
    public List<Request> getRequests() {
        synchronized (requests) {
            return new ArrayList<Request>(requests);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new TreeMap<String, String>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Request request = new Request(path, params);
        requests.add(request);
        System.out.println("[trade server] " + request);

        File file = new File(dataFolder, path + ".json");
        String queryType = params.get("queryType");
        if (queryType != null && new File(dataFolder, path + "@" + queryType + ".json").isFile()) {
            file = new File(dataFolder, path + "@" + queryType + ".json");
        }
        String partnerId = params.get("partnerId");
        if (queryType != null && new File(dataFolder, path + "@" + queryType + "@" + partnerId + ".json").isFile()) {
            file = new File(dataFolder, path + "@" + queryType + "@" + partnerId + ".json");
        }
        int status;
        byte[] body;
        if (file.isFile()) {
            status = 200;
            body = Files.readAllBytes(file.toPath());
        } else {
            status = 404;
            body = ("{\"retCode\":404,\"retDesc\":\"no data file for " + path + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
