/*
 * Stand-in server for what the app reaches over the network and can't be had here: the chart site
 * (/chart), the update service (/update) and the four search engines (/search?engine=N&q=QUERY).
 * A plain JDK HTTP server on localhost; each answer is built from the data files beside this one:
 * chart-titles.txt (one chart title a line), update.properties (the update JSON's fields) and
 * tracks.tsv (engine, song name, artist, duration; tab-separated, one track a line).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.json.JSONObject;

public class StubServer {

    private final HttpServer server;

    /** starts serving on localhost at port at once */
    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/chart", exchange -> send(exchange, "text/html", chart()));
        server.createContext("/update", exchange -> send(exchange, "application/json", update()));
        server.createContext("/search", exchange -> send(exchange, "application/json", search(exchange)));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** the chart page: one list item a title, with the title in the span that the app selects */
    private static String chart() throws IOException {
        StringBuilder html = new StringBuilder("<html><body><ol class=\"chart-list__elements\">\n");
        for (String title : lines("chart-titles.txt")) {
            html.append("<li><button class=\"chart-element__wrapper display--flex flex--grow sort--default\">")
                    .append("<span class=\"chart-element__information\">")
                    .append("<span class=\"chart-element__information__song text--truncate color--primary\"> ")
                    .append(title.replace("&", "&amp;").replace("<", "&lt;"))
                    .append(" </span></span></button></li>\n");
        }
        return html.append("</ol></body></html>").toString();
    }

    private static String update() throws IOException {
        Properties p = new Properties();
        try (Reader in = reader("update.properties")) {
            p.load(in);
        }
        return "{\"app_id\":" + JSONObject.quote(p.getProperty("app_id"))
                + ",\"app_id_new\":" + JSONObject.quote(p.getProperty("app_id_new"))
                + ",\"version_code\":" + Integer.parseInt(p.getProperty("version_code"))
                + ",\"version_name\":" + JSONObject.quote(p.getProperty("version_name"))
                + ",\"desc\":" + JSONObject.quote(p.getProperty("desc"))
                + ",\"is_force\":" + Boolean.parseBoolean(p.getProperty("is_force")) + "}";
    }

    /** engine N's tracks whose song name or artist holds q, ignoring case */
    private static String search(HttpExchange exchange) throws IOException {
        String engine = "";
        String query = "";
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
            if (kv[0].equals("engine")) {
                engine = value;
            } else if (kv[0].equals("q")) {
                query = value.toLowerCase(Locale.ROOT);
            }
        }
        List<String> found = new ArrayList<>();
        for (String line : lines("tracks.tsv")) {
            String[] f = line.split("\t");
            if (f[0].equals(engine) && (f[1].toLowerCase(Locale.ROOT).contains(query)
                    || f[2].toLowerCase(Locale.ROOT).contains(query))) {
                found.add("{\"songName\":" + JSONObject.quote(f[1]) + ",\"artist\":" + JSONObject.quote(f[2])
                        + ",\"duration\":" + JSONObject.quote(f[3]) + "}");
            }
        }
        return "[" + String.join(",", found) + "]";
    }

    private static Reader reader(String name) {
        return new InputStreamReader(StubServer.class.getResourceAsStream(name), StandardCharsets.UTF_8);
    }

    /** the file's non-blank lines */
    private static List<String> lines(String name) throws IOException {
        List<String> lines = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(reader(name))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.trim().isEmpty()) {
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    private static void send(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
