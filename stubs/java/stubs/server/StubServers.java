// Stand-in for the app's three servers (predictions, questions, quotev results) on one local JDK HttpServer; data from stubs/data/.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServers {
    public String predictions, questions, quotev;
    private final HttpServer server;
    private final List<String> signs;
    private final JsonArray quizzes;

    interface Page {
        Object get(HttpExchange ex, Map<String, String> form) throws Exception;
    }

    private StubServers() throws IOException {
        signs = Files.readAllLines(Path.of("stubs/data/horoscope.tsv"), UTF_8);
        quizzes = JsonParser.parseString(Files.readString(Path.of("stubs/data/quizzes.json"))).getAsJsonArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        predictions = base + "/predictions/";
        questions = base + "/questions/";
        quotev = base + "/quotev/";
        on("/predictions/horoscope", "text/xml; charset=utf-8", this::horoscope);
        on("/questions/categories", "application/json; charset=utf-8", (ex, f) -> {
            Set<String> names = new LinkedHashSet<>();
            for (JsonElement q : quizzes) {
                for (JsonElement c : q.getAsJsonObject().getAsJsonArray("categories")) {
                    names.add(c.getAsString());
                }
            }
            return new Gson().toJson(names);
        });
        on("/questions/query", "application/json; charset=utf-8", this::query);
        on("/quotev/quiz/", "text/html; charset=utf-8", this::result);
        on("/quotev/img/", "image/png", (ex, f) -> {
            int[] px = new int[32 * 32];
            Arrays.fill(px, ex.getRequestURI().getPath().hashCode() | 0xFF404040);
            BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            img.setRGB(0, 0, 32, 32, px, 0, 32);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        });
        server.start();
    }

    public static StubServers start() throws IOException {
        return new StubServers();
    }

    public void stop() {
        server.stop(0);
    }

    private void on(String path, String type, Page page) {
        server.createContext(path, ex -> {
            byte[] body;
            int code = 200;
            try {
                Map<String, String> form = new HashMap<>();
                for (String kv : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                    String[] p = kv.split("=", 2);
                    if (p.length == 2) {
                        form.put(URLDecoder.decode(p[0], UTF_8), URLDecoder.decode(p[1], UTF_8));
                    }
                }
                Object out = page.get(ex, form);
                body = out instanceof byte[] ? (byte[]) out : out.toString().getBytes(UTF_8);
            } catch (Exception e) {
                code = 400;
                body = String.valueOf(e).getBytes(UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
    }

    private Object horoscope(HttpExchange ex, Map<String, String> f) {
        int day = Integer.parseInt(f.get("day"));
        int z = Integer.parseInt(f.get("zodiaq"));
        String period = new String[] {"yesterday", "today", "tomorrow"}[day - 1];
        String[] s = signs.get(z - 1).split("\t");
        return "<horoscope><item><id>" + ((z - 1) * 3 + day) + "</id><zodiac>" + s[0]
                + "</zodiac><period>" + period + "</period><fortime>" + LocalDate.now().plusDays(day - 2)
                + "</fortime><description>" + s[2 + day] + "</description><characteristics>" + s[1]
                + "</characteristics><profile>" + s[2] + "</profile></item></horoscope>";
    }

    private Object query(HttpExchange ex, Map<String, String> f) {
        JsonObject q = JsonParser.parseString(f.get("query")).getAsJsonObject();
        JsonObject where = q.getAsJsonObject("where");
        JsonArray out = new JsonArray();
        int skip = where == null ? q.get("skip").getAsInt() : 0;
        for (JsonElement e : quizzes) {
            JsonObject quiz = e.getAsJsonObject();
            if (where != null) {
                JsonElement v = quiz.get(where.get("prop").getAsString());
                if (v != null && v.getAsString().equals(where.get("equals").getAsString())) {
                    out.add(quiz);
                }
            } else if (q.getAsJsonArray("categories").asList().stream().anyMatch(quiz.getAsJsonArray("categories")::contains)
                    && skip-- <= 0 && out.size() < q.get("limit").getAsInt()) {
                out.add(quiz);
            }
        }
        return out;
    }

    private Object result(HttpExchange ex, Map<String, String> f) {
        String id = ex.getRequestURI().getPath().substring("/quotev/quiz/".length());
        JsonArray results = null;
        for (JsonElement e : quizzes) {
            if (e.getAsJsonObject().get("quizId").getAsString().equals(id)) {
                results = e.getAsJsonObject().getAsJsonArray("results");
            }
        }
        int[] points = new int[results.size()];
        int total = 0, top = 0;
        for (String v : f.values()) {
            String[] p = v.split(":");
            points[Integer.parseInt(p[0])] += Integer.parseInt(p[1]);
            total += Integer.parseInt(p[1]);
        }
        StringBuilder graph = new StringBuilder();
        for (int i = 0; i < points.length; i++) {
            top = points[i] > points[top] ? i : top;
            graph.append("<div><div><div><a>").append(name(results, i)).append("</a></div><a>")
                    .append(total == 0 ? 0 : Math.round(100f * points[i] / total)).append("</a></div></div>");
        }
        return "<html><body><h2 id=\"quizSubtitle\">" + name(results, top) + "</h2><img id=\"resultImage\" src=\""
                + quotev + "img/" + id + "-" + top + ".png\"><div id=\"rescontent\">"
                + results.get(top).getAsJsonObject().get("description").getAsString()
                + "</div><div id=\"resgraph\">" + graph + "</div></body></html>";
    }

    private static String name(JsonArray results, int i) {
        return results.get(i).getAsJsonObject().get("name").getAsString();
    }
}
