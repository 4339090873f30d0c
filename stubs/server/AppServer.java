/*
 * Answers each request by path in answer, with the query parameters URL-decoded into a map. The
 * result, or a Failure turned into its status and a msg field, is written back as UTF-8 JSON.
 * Login puts a random UUID token into sessions, and every per-user path looks the user up by that
 * token, failing with 401 when it isn't there. Users are read once from data.json and changed in
 * place, so their state lasts only as long as this server object. Listing /messages marks every
 * message read and sets jumpValue from jumpPath, so /messages/unread then counts none.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's server, which can't be had here: a small HTTP server on 127.0.0.1 that serves
 * the data in server/data.json and keeps each user's state (favourites deleted, days signed, messages
 * read) in memory. Login checks the users in that data, standing in for the sign-in service.
 */
public class AppServer implements HttpHandler {
    public static final int PORT = 8765;

    private final Gson gson = new Gson();
    private final Data data;
    private final Map<String, User> sessions = new HashMap<>();
    private final HttpServer http;

    static class Data {
        String searchHint;
        String strategyPath;
        String floatAdPath;
        List<Category> categories;
        List<String> rounds;
        List<Navigation> nineNavigation;
        List<Category> nineTabs;
        List<Goods> goods;
        List<User> users;
    }

    static class Category {
        String name;
        String tag;
    }

    static class Navigation {
        String title;
        String tag;
    }

    static class Goods {
        String id;
        String title;
        String price;
        String category;
        String round;
        String tag;
        boolean invalid;
    }

    static class User {
        String name;
        String password;
        int points;
        Set<String> favorites;
        List<Object> orders;
        List<Message> messages;
        Set<String> signedDays = new HashSet<>();
    }

    static class Message {
        String id;
        String title;
        String typeDescribe;
        long createTimeStamp;
        String jumpPath;
        String jumpValue;
        boolean read;
    }

    static class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private AppServer(int port) throws IOException {
        data = gson.fromJson(new InputStreamReader(AppServer.class.getResourceAsStream("data.json"),
                StandardCharsets.UTF_8), Data.class);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
        http.start();
    }

    public static AppServer start() throws IOException {
        return new AppServer(PORT);
    }

    public void stop() {
        http.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            answer = answer(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()));
        } catch (Failure failure) {
            status = failure.status;
            JsonObject error = new JsonObject();
            error.addProperty("msg", failure.getMessage());
            answer = error;
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private synchronized Object answer(String path, Map<String, String> q) throws Failure {
        switch (path) {
            case "/home/tabs":
                return tabs(data.categories, "category=");
            case "/home/config":
                Map<String, String> config = new HashMap<>();
                config.put("searchHint", data.searchHint);
                config.put("strategyUrl", link(data.strategyPath));
                config.put("floatAdUrl", link(data.floatAdPath));
                return config;
            case "/goods":
                return goods(q);
            case "/rounds":
                return rounds();
            case "/nine":
                Map<String, Object> nine = new HashMap<>();
                nine.put("navigation", data.nineNavigation);
                nine.put("tabs", tabs(data.nineTabs, "tag="));
                return nine;
            case "/login":
                return login(q.get("name"), q.get("password"));
            case "/sign":
                return signState(user(q));
            case "/sign/today":
                User signer = user(q);
                if (!signer.signedDays.add(LocalDate.now().toString())) {
                    throw new Failure(409, "今天已签到");
                }
                signer.points += 10;
                return signState(signer);
            case "/favorites/delete":
                user(q).favorites.removeAll(Arrays.asList(q.getOrDefault("ids", "").split(",")));
                return favorites(user(q));
            case "/favorites":
                return favorites(user(q));
            case "/orders":
                return user(q).orders;
            case "/messages":
                List<Message> messages = user(q).messages;
                for (Message message : messages) {
                    message.read = true;
                    message.jumpValue = message.jumpPath == null ? null : link(message.jumpPath);
                }
                return messages;
            case "/messages/unread":
                int unread = 0;
                for (Message message : user(q).messages) {
                    unread += message.read ? 0 : 1;
                }
                return count(unread);
            default:
                throw new Failure(404, "没有这个页面");
        }
    }

    private String link(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/" + path;
    }

    private static List<Map<String, String>> tabs(List<Category> categories, String key) {
        List<Map<String, String>> tabs = new ArrayList<>();
        for (Category category : categories) {
            Map<String, String> tab = new HashMap<>();
            tab.put("name", category.name);
            tab.put("query", key + category.tag);
            tabs.add(tab);
        }
        return tabs;
    }

    private List<Goods> goods(Map<String, String> q) {
        List<Goods> found = new ArrayList<>();
        for (Goods goods : data.goods) {
            if (matches(q.get("category"), goods.category) && matches(q.get("round"), goods.round)
                    && matches(q.get("tag"), goods.tag)
                    && (q.get("word") == null || goods.title.contains(q.get("word")))) {
                found.add(goods);
            }
        }
        return found;
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.equals(value);
    }

    /**
     * 今天的场次：当前时间所在的场次抢购中，之前的已开抢，之后的即将开始
     */
    private List<Map<String, Object>> rounds() {
        LocalTime now = LocalTime.now();
        List<Map<String, Object>> rounds = new ArrayList<>();
        for (int i = 0; i < data.rounds.size(); i++) {
            LocalTime start = LocalTime.parse(data.rounds.get(i));
            boolean started = !now.isBefore(start);
            boolean next = i + 1 < data.rounds.size() && !now.isBefore(LocalTime.parse(data.rounds.get(i + 1)));
            Map<String, Object> round = new HashMap<>();
            round.put("round_show", data.rounds.get(i));
            round.put("running", started && !next);
            round.put("status_text", !started ? "即将开始" : next ? "已开抢" : "抢购中");
            rounds.add(round);
        }
        return rounds;
    }

    private Map<String, String> login(String name, String password) throws Failure {
        for (User user : data.users) {
            if (user.name.equals(name) && user.password.equals(password)) {
                String token = UUID.randomUUID().toString();
                sessions.put(token, user);
                Map<String, String> answer = new HashMap<>();
                answer.put("token", token);
                return answer;
            }
        }
        throw new Failure(401, "用户名或密码错误");
    }

    private User user(Map<String, String> q) throws Failure {
        User user = sessions.get(q.get("token"));
        if (user == null) {
            throw new Failure(401, "请先登录");
        }
        return user;
    }

    private static Map<String, Object> signState(User user) {
        Map<String, Object> state = new HashMap<>();
        state.put("signed", user.signedDays.contains(LocalDate.now().toString()));
        state.put("points", user.points);
        return state;
    }

    private List<Goods> favorites(User user) {
        List<Goods> favorites = new ArrayList<>();
        for (Goods goods : data.goods) {
            if (user.favorites.contains(goods.id)) {
                favorites.add(goods);
            }
        }
        return favorites;
    }

    private static Map<String, Integer> count(int count) {
        Map<String, Integer> answer = new HashMap<>();
        answer.put("count", count);
        return answer;
    }
}
