import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's recipe server, which cannot be had here. Plain Java, run as
 * {@code java stubs/server/RecipeServer.java [port] [data file]} (defaults 18095 and
 * stubs/server/recipes.tsv). It listens on 127.0.0.1 only; the app reaches it as its HTTP proxy
 * (http.proxyHost/http.proxyPort), so the app's fixed address is answered here. Every reply is
 * computed from the request and the data file (category, id, title a line):
 * <ul>
 * <li>POST /juhe/food/listBill.do, form name, key, page, pageSize: that page of the category's
 * recipes as {"info":{"listItems":[{"id","title","imgurl"}],"page":N}};</li>
 * <li>GET /juhe/food/detail.do?id=ID: the recipe's page with its title and picture, 404 if unknown;</li>
 * <li>GET /juhe/food/img/ID.png: the recipe's picture, one solid colour taken from its id.</li>
 * </ul>
 */
public class RecipeServer {

    record Recipe(String category, String id, String title) {
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18095;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/recipes.tsv");
        List<Recipe> recipes = Files.readAllLines(data, StandardCharsets.UTF_8).stream()
                .filter(line -> !line.isBlank() && !line.startsWith("#"))
                .map(line -> line.split("\t"))
                .map(fields -> new Recipe(fields[0], fields[1], fields[2]))
                .toList();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/juhe/food/listBill.do", exchange -> list(exchange, recipes));
        server.createContext("/juhe/food/detail.do", exchange -> detail(exchange, recipes));
        server.createContext("/juhe/food/img/", exchange -> image(exchange, recipes));
        server.start();
        System.out.println("recipe server stand-in on 127.0.0.1:" + port);
    }

    private static void list(HttpExchange exchange, List<Recipe> recipes) throws IOException {
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        form.putAll(parseForm(exchange.getRequestURI().getRawQuery()));
        String name = form.getOrDefault("name", "");
        int page = Integer.parseInt(form.getOrDefault("page", "0"));
        int pageSize = Integer.parseInt(form.getOrDefault("pageSize", "20"));
        String imageBase = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/juhe/food/img/";
        String items = recipes.stream()
                .filter(recipe -> recipe.category().equals(name))
                .skip((long) page * pageSize)
                .limit(pageSize)
                .map(recipe -> "{\"id\":" + json(recipe.id()) + ",\"title\":" + json(recipe.title())
                        + ",\"imgurl\":" + json(imageBase + recipe.id() + ".png") + "}")
                .collect(Collectors.joining(","));
        send(exchange, 200, "application/json; charset=utf-8",
                ("{\"info\":{\"listItems\":[" + items + "],\"page\":" + page + "}}").getBytes(StandardCharsets.UTF_8));
    }

    private static void detail(HttpExchange exchange, List<Recipe> recipes) throws IOException {
        String id = parseForm(exchange.getRequestURI().getRawQuery()).get("id");
        Recipe recipe = find(recipes, id);
        if (recipe == null) {
            send(exchange, 404, "text/plain; charset=utf-8", ("no recipe " + id).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String title = recipe.title().replace("&", "&amp;").replace("<", "&lt;");
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + recipe.category() + "</p><img src=\"img/" + recipe.id() + ".png\"></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void image(HttpExchange exchange, List<Recipe> recipes) throws IOException {
        String file = exchange.getRequestURI().getPath().replaceFirst(".*/", "");
        Recipe recipe = find(recipes, file.replaceFirst("\\.png$", ""));
        if (recipe == null) {
            send(exchange, 404, "text/plain; charset=utf-8", ("no picture " + file).getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage picture = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(Math.floorMod(recipe.id().hashCode(), 360) / 360f, 0.55f, 0.85f);
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                picture.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static Recipe find(List<Recipe> recipes, String id) {
        return recipes.stream().filter(recipe -> recipe.id().equals(id)).findFirst().orElse(null);
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] keyValue = pair.split("=", 2);
                fields.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return fields;
    }

    private static String json(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
