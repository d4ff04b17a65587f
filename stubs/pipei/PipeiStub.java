/*
 * Stand-in for the sentence-matching service, which cannot be had here. It serves the two paths
 * the application is configured with:
 *   GET /createSolrBase?wenjianId=ID  builds the match base from the file's sentences in
 *                                     CAIWU_JUZI_NEIRONG: {"code":"200"}, or "404" when it has none
 *   GET /bidui?sentence=TEXT          the most similar sentence of the last base built, by the
 *                                     Dice coefficient of the two texts' character bigrams:
 *                                     code, confidence (0 to 1), juzi_id, duanluo_id, pian_yi,
 *                                     juzi_neirong; code "500" when no base was built
 * Run: java -cp <classpath with the MariaDB driver> stubs/pipei/PipeiStub.java [port]
 * The database is DB_URL, DB_USERNAME, DB_PASSWORD as for the application.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PipeiStub {

    static volatile List<String[]> base = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/createSolrBase", exchange -> respond(exchange, createBase(query(exchange).get("wenjianId"))));
        server.createContext("/bidui", exchange -> respond(exchange, match(query(exchange).get("sentence"))));
        server.start();
        System.out.println("PipeiStub listening on " + port);
    }

    static String createBase(String wenjianId) {
        List<String[]> sentences = new ArrayList<>();
        String url = env("DB_URL", "jdbc:mariadb://127.0.0.1:3306/quota");
        try (Connection connection = DriverManager.getConnection(url, env("DB_USERNAME", "root"), env("DB_PASSWORD", ""));
             PreparedStatement statement = connection.prepareStatement(
                     "SELECT juzi_id, duanluo_id, pian_yi, juzi_nr FROM CAIWU_JUZI_NEIRONG WHERE wenjian_id = ? ORDER BY id")) {
            statement.setString(1, wenjianId);
            try (ResultSet rs = statement.executeQuery()) {
                while (rs.next()) {
                    sentences.add(new String[] {rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4)});
                }
            }
        } catch (Exception e) {
            return "{\"code\":\"500\",\"msg\":" + json(e.getMessage()) + "}";
        }
        if (sentences.isEmpty()) {
            return "{\"code\":\"404\",\"msg\":\"no sentences\"}";
        }
        base = sentences;
        return "{\"code\":\"200\",\"msg\":\"" + sentences.size() + "\"}";
    }

    static String match(String sentence) {
        List<String[]> sentences = base;
        if (sentences.isEmpty() || sentence == null) {
            return "{\"code\":\"500\",\"msg\":\"no base\"}";
        }
        String[] best = null;
        double bestScore = -1;
        for (String[] candidate : sentences) {
            double score = dice(sentence, candidate[3]);
            if (score > bestScore) {
                best = candidate;
                bestScore = score;
            }
        }
        return "{\"code\":\"200\",\"confidence\":\"" + String.format("%.4f", bestScore) + "\",\"juzi_id\":" + json(best[0])
                + ",\"duanluo_id\":" + json(best[1]) + ",\"pian_yi\":" + json(best[2]) + ",\"juzi_neirong\":" + json(best[3]) + "}";
    }

    /** 2 * shared bigrams / all bigrams; texts shorter than two characters compare as single characters. */
    static double dice(String a, String b) {
        Map<String, Integer> left = bigrams(a);
        Map<String, Integer> right = bigrams(b);
        int shared = 0;
        int total = 0;
        for (Map.Entry<String, Integer> entry : left.entrySet()) {
            shared += Math.min(entry.getValue(), right.getOrDefault(entry.getKey(), 0));
            total += entry.getValue();
        }
        for (int count : right.values()) {
            total += count;
        }
        return total == 0 ? 0 : 2.0 * shared / total;
    }

    static Map<String, Integer> bigrams(String text) {
        String s = text.replaceAll("\\s", "");
        Map<String, Integer> grams = new HashMap<>();
        for (int i = 0; i < Math.max(1, s.length() - 1) && !s.isEmpty(); i++) {
            grams.merge(s.substring(i, Math.min(s.length(), i + 2)), 1, Integer::sum);
        }
        return grams;
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    static void respond(HttpExchange exchange, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String json(String value) {
        return value == null ? "null" : "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static String env(String name, String fallback) {
        String value = System.getenv(name);
        return value == null ? fallback : value;
    }
}
