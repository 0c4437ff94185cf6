/*
 * Stand-in server for the weather and prayer-times APIs, which can't be reached from here.
 * Start it with: java stubs/server/ApiStandIn.java PORT
 * Then point the weather client at it (-Dweather.endpoint=http://localhost:PORT) and a
 * prayer-times RestAdapter at http://localhost:PORT.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ApiStandIn {

    /** City: temperature in Kelvin and icon code. */
    private static final Map<String, Object[]> CITIES = Map.of(
            "dubai", new Object[] {308.15, "01d"},
            "abu dhabi", new Object[] {306.15, "02d"},
            "london", new Object[] {283.15, "10d"});

    private static final String[] PRAYERS = {"Fajr", "Sunrise", "Zuhr", "Asr", "Maghrib", "Sunset", "Isha"};

    /** Emirate: display name, then the times in PRAYERS order. */
    private static final Map<String, String[]> EMIRATES = Map.of(
            "dubai", new String[] {"Dubai", "05:18", "06:37", "12:09", "15:10", "17:36", "17:36", "18:54"},
            "abudhabi", new String[] {"Abu Dhabi", "05:23", "06:42", "12:14", "15:15", "17:41", "17:41", "18:59"},
            "sharjah", new String[] {"Sharjah", "05:17", "06:36", "12:08", "15:09", "17:35", "17:35", "18:53"});

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("Listening on http://localhost:" + server.getAddress().getPort());
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ApiStandIn::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        if (path.endsWith("/weather")) {
            weather(exchange, query);
        } else if (path.equals("/newprayertimes/uae.php")) {
            prayerTimes(exchange, query);
        } else {
            send(exchange, 404, "{\"message\":\"not found\"}");
        }
    }

    private static void weather(HttpExchange exchange, Map<String, String> query) throws IOException {
        // OpenWeatherMap rejects a key that is not valid with 401, but here any non-empty appid
        // passes.
        if (query.get("appid") == null || query.get("appid").isEmpty()) {
            send(exchange, 401, "{\"cod\":401,\"message\":\"Invalid API key\"}");
            return;
        }
        Object[] city = CITIES.get(String.valueOf(query.get("q")).toLowerCase(Locale.ROOT));
        if (city == null) {
            send(exchange, 404, "{\"cod\":\"404\",\"message\":\"city not found\"}");
            return;
        }
        double kelvin = (Double) city[0];
        double temperature = kelvin;
        if ("metric".equals(query.get("units"))) {
            temperature = kelvin - 273.15;
        } else if ("imperial".equals(query.get("units"))) {
            temperature = (kelvin - 273.15) * 9 / 5 + 32;
        }
        temperature = Math.round(temperature * 100) / 100.0;
        // OpenWeatherMap's current-weather reply also carries fields such as coord, wind and name,
        // while this body holds only the icon and main.temp.
        send(exchange, 200, "{\"weather\":[{\"icon\":\"" + city[1] + "\"}],\"main\":{\"temp\":" + temperature + "}}");
    }

    private static void prayerTimes(HttpExchange exchange, Map<String, String> query) throws IOException {
        String[] emirate = EMIRATES.get(String.valueOf(query.get("h")).toLowerCase(Locale.ROOT));
        if (emirate == null) {
            send(exchange, 200, "{\"Success\":false,\"Msg\":\"Unknown emirate\",\"Prayer_Times\":[]}");
            return;
        }
        StringBuilder times = new StringBuilder();
        for (int i = 0; i < PRAYERS.length; i++) {
            times.append(i == 0 ? "" : ",").append('"').append(PRAYERS[i]).append("\":\"").append(emirate[i + 1]).append('"');
        }
        String date = query.get("day") + "/" + query.get("month") + "/" + query.get("year");
        send(exchange, 200, "{\"Success\":true,\"Msg\":\"Prayer times for " + emirate[0] + " on " + date
                + "\",\"Prayer_Times\":[{\"Name\":\"" + emirate[0] + "\",\"PrayerTime\":{" + times + "}}]}");
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
