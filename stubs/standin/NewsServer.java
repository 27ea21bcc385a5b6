package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;

/**
 * Stand-in for the news site and for NewsAPI, on loopback. It reads a file of headlines, one a
 * line as "source name|headline text", and serves them: any path gives a page with one
 * div.headline per headline, and /v2/sources, /v2/top-headlines and /v2/everything give NewsAPI's
 * JSON (articles whose title holds the q parameter, ignoring case).
 */
public final class NewsServer {

    private final ServerSocket socket;
    private final List<String[]> headlines = new ArrayList<>();

    public NewsServer(int port, Path headlinesFile) throws IOException {
        for (String line : Files.readAllLines(headlinesFile, StandardCharsets.UTF_8)) {
            if (line.contains("|")) {
                headlines.add(line.split("\\|", 2));
            }
        }
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        new Thread(this::serve, "news-server").start();
    }

    /**
     * Starts the server: java standin.NewsServer PORT HEADLINES_FILE
     */
    public static void main(String[] args) throws IOException {
        NewsServer news = new NewsServer(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("news server on 127.0.0.1:" + news.getPort());
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                answer(client);
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Answers one request. Through a proxy the request names the whole address, so only its path
     * and query are read.
     */
    private void answer(Socket client) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
        String request = in.readLine();
        if (request == null) {
            return;
        }
        for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
            // The headers ask for nothing that changes the answer.
        }
        // No API key is checked, in a header or in the query, and every answer is 200 OK, unlike
        // NewsAPI, which refuses a request that carries no key.
        URI uri = URI.create(request.split(" ")[1]);
        String path = uri.getPath();
        String body;
        String type = "application/json";
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "ok");
        if (path.equals("/v2/sources")) {
            answer.put("sources", sources());
            body = new Gson().toJson(answer);
        } else if (path.equals("/v2/top-headlines") || path.equals("/v2/everything")) {
            // A missing q gives every headline here, whereas NewsAPI needs q or another filter and
            // answers an error without one.
            List<Map<String, Object>> articles = articles(query(uri.getRawQuery()).get("q"));
            answer.put("totalResults", articles.size());
            answer.put("articles", articles);
            body = new Gson().toJson(answer);
        } else {
            StringBuilder page = new StringBuilder("<html><body>\n");
            for (String[] headline : headlines) {
                page.append("<div class=\"headline\">").append(headline[1].replace("&", "&amp;").replace("<", "&lt;")).append("</div>\n");
            }
            body = page.append("</body></html>\n").toString();
            type = "text/html; charset=utf-8";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }

    private List<Map<String, Object>> sources() {
        Set<String> names = new LinkedHashSet<>();
        for (String[] headline : headlines) {
            names.add(headline[0]);
        }
        List<Map<String, Object>> sources = new ArrayList<>();
        for (String name : names) {
            // Sources have only an id and a name here; NewsAPI's also give a description, url,
            // category, language and country.
            sources.add(Map.of("id", sourceId(name), "name", name));
        }
        return sources;
    }

    private List<Map<String, Object>> articles(String q) {
        List<Map<String, Object>> articles = new ArrayList<>();
        for (String[] headline : headlines) {
            if (q == null || headline[1].toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) {
                // Each article has only a source and a title; NewsAPI's articles also carry an
                // author, description, url, publishedAt and more.
                articles.add(Map.of("source", Map.of("id", sourceId(headline[0]), "name", headline[0]), "title", headline[1]));
            }
        }
        return articles;
    }

    private static String sourceId(String name) {
        return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }
}
