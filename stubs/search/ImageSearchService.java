/*
 * Matches query words against file names in one local folder instead of searching the web. It
 * ignores any account key and the $format parameter, always answering JSON with status 200, even
 * when the result list is empty.
 */
package search;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * A local stand-in for the Bing Search API's image search, for runs and tests:
 * GET /Bing/Search/Image?Query='words'&$format=json answers from the image files in a folder
 * whose names hold every word of the query (case-insensitive), served at /files/NAME.
 * Run: java stubs/search/ImageSearchService.java PORT FOLDER
 */
public class ImageSearchService {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }

    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/Bing/Search/Image", exchange -> search(exchange, folder));
        server.createContext("/files/", exchange -> {
            File file = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
            reply(exchange, Files.probeContentType(file.toPath()), Files.readAllBytes(file.toPath()));
        });
        server.start();
        return server;
    }

    private static void search(HttpExchange exchange, File folder) throws IOException {
        String query = "";
        for (String parameter : exchange.getRequestURI().getRawQuery().split("&")) {
            if (parameter.startsWith("Query=")) {
                query = URLDecoder.decode(parameter.substring(6), StandardCharsets.UTF_8);
            }
        }
        String[] words = query.replace("'", "").toLowerCase().split("\\s+");
        String files = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/";
        List<String> results = new ArrayList<>();
        // In name order, so a search always gives the same first image
        File[] candidates = folder.listFiles();
        Arrays.sort(candidates);
        for (File file : candidates) {
            String name = file.getName();
            BufferedImage image = file.isFile()
                    && Arrays.stream(words).allMatch(name.toLowerCase()::contains) ? ImageIO.read(file) : null;
            if (image != null) {
                results.add(String.format("{\"Title\":\"%s\",\"MediaUrl\":\"%s\",\"Width\":\"%d\","
                        + "\"Height\":\"%d\",\"FileSize\":\"%d\",\"ContentType\":\"%s\","
                        + "\"Thumbnail\":{\"MediaUrl\":\"%2$s\"}}", name.replaceFirst("\\.[^.]*$", ""),
                        files + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"),
                        image.getWidth(), image.getHeight(), file.length(),
                        Files.probeContentType(file.toPath())));
            }
        }
        reply(exchange, "application/json", ("{\"d\":{\"results\":[" + String.join(",", results)
                + "]}}").getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
