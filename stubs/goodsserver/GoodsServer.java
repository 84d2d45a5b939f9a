/*
 * Stand-in for the app's goods server, which can't be had here: a loopback HTTP server that answers
 * /goods from the data file stubs/goods-server.json. It filters by cid, tag or a keyword in the
 * title, sorts (average: file order; latest: newest first; sell: most sales first; price: lowest
 * first), pages by 20 and reports the total. /version answers the newest versionCode and its
 * download URL from the same file.
 */
package goodsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsServer {

    public static final String DATA_FILE = "stubs/goods-server.json";
    private static final int PAGE_SIZE = 20;

    private final HttpServer server;
    private final JSONObject data;

    private GoodsServer(int port) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/goods", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange, goods(query(exchange)));
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            }
        });
        server.createContext("/version", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange, data.optJSONObject("version"));
            }
        });
        server.start();
    }

    /** Starts the server on the port of the app's api_base_url setting. */
    public static GoodsServer start(String baseUrl) throws IOException, JSONException {
        return new GoodsServer(java.net.URI.create(baseUrl).getPort());
    }

    public void stop() {
        server.stop(0);
    }

    private JSONObject goods(Map<String, String> query) throws JSONException {
        JSONArray all = data.optJSONArray("goods");
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject goods = all.optJSONObject(i);
            if (matches(goods, "cid", query.get("cid")) && matches(goods, "tag", query.get("tag"))
                    && (query.get("q") == null || goods.optString("title").contains(query.get("q")))) {
                found.add(goods);
            }
        }
        sort(found, query.get("sort"));
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            JSONObject goods = found.get(i);
            JSONObject item = new JSONObject();
            for (String name : new String[]{"id", "title", "price", "sales"}) {
                item.putOpt(name, goods.opt(name));
            }
            list.put(item);
        }
        JSONObject result = new JSONObject();
        result.putOpt("total", found.size());
        result.putOpt("list", list);
        return result;
    }

    private static boolean matches(JSONObject goods, String name, String wanted) {
        return wanted == null || wanted.equals(goods.optString(name));
    }

    private static void sort(List<JSONObject> found, String sort) {
        if ("latest".equals(sort)) {
            Collections.sort(found, Collections.reverseOrder(byString("listed")));
        } else if ("sell".equals(sort)) {
            Collections.sort(found, Collections.reverseOrder(byNumber("sales")));
        } else if ("price".equals(sort)) {
            Collections.sort(found, byNumber("price"));
        }
    }

    private static Comparator<JSONObject> byString(final String name) {
        return new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return a.optString(name).compareTo(b.optString(name));
            }
        };
    }

    private static Comparator<JSONObject> byNumber(final String name) {
        return new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Double.compare(a.optDouble(name), b.optDouble(name));
            }
        };
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, JSONObject result) throws IOException {
        byte[] body = result.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
