// The stand-in server's Discover and Library paths: the home tabs and their cards, tag books,
// search, the user's shelf with its recommendations, and task coins. Cards, tabs, the starting
// shelf, the recommendations and the coins per task come from books.json; each user's shelf, coins
// and claimed tasks are kept in memory, and reading tasks pay from the chapters the user has read.
package bookserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class MallRoutes {
    private final BookServer server;
    /** Per user id: the shelf's book ids, oldest first, with when each was put there. */
    private final Map<String, LinkedHashMap<String, String>> shelves = new HashMap<>();
    private final Map<String, Set<String>> claimedTasks = new HashMap<>();
    private final Map<String, String> lastCheckin = new HashMap<>();
    private final Map<String, Integer> checkins = new HashMap<>();

    private MallRoutes(BookServer server) {
        this.server = server;
    }

    public static void register(BookServer server) {
        MallRoutes mall = new MallRoutes(server);
        server.route("GET", "/v1/card_groups", false, call -> ok(server.data.getAsJsonArray("home_tabs")));
        server.route("GET", "/v1/card_list/country/([^/]+)/card_group/(\\d+)/with_rank/(\\d+)", false, mall::tabCards);
        server.route("GET", "/v1/tag_books/([^/]+)/page/(\\d+)", false, mall::tagBooks);
        server.route("GET", "/v1/search_ex", false, mall::search);
        server.route("GET", "/user/book_shelf", true, mall::shelf);
        server.route("POST", "/user/book_shelf", true, mall::addToShelf);
        server.route("POST", "/user/remove_book_shelf", true, mall::removeFromShelf);
        server.route("GET", "/v1/card/shelf/country/([^/]+)", false, mall::shelfRecommendations);
        server.route("POST", "/user/task_coin", true, mall::taskCoin);
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", "ok");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject refused(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("msg", msg);
        return reply;
    }

    private JsonObject book(String id) throws BookServer.ApiError {
        for (JsonElement book : server.data.getAsJsonArray("books")) {
            if (id.equals(BookServer.string(book.getAsJsonObject(), "id"))) {
                return book.getAsJsonObject();
            }
        }
        throw new BookServer.ApiError(404, 2, "no such book: " + id);
    }

    /** A book as a card lists it: {id, name, author, cover, with_audio, exclusive, read_count}. */
    private JsonObject detail(String id) throws BookServer.ApiError {
        JsonObject book = book(id);
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"id", "name", "author", "cover", "read_count"}) {
            detail.add(key, book.get(key));
        }
        detail.addProperty("with_audio", book.has("with_audio") && book.get("with_audio").getAsBoolean());
        detail.addProperty("exclusive", book.has("exclusive") && book.get("exclusive").getAsBoolean());
        return detail;
    }

    private JsonArray details(JsonArray ids) throws BookServer.ApiError {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            list.add(detail(id.getAsString()));
        }
        return list;
    }

    /** The cards of a card group, with the books they name filled in. */
    private Object tabCards(BookServer.Call call) throws BookServer.ApiError {
        JsonArray cards = new JsonArray();
        JsonObject groups = server.data.getAsJsonObject("tab_cards");
        if (groups.has(call.params[1])) {
            for (JsonElement element : groups.getAsJsonArray(call.params[1])) {
                JsonObject stored = element.getAsJsonObject();
                JsonObject card = new JsonObject();
                card.add("type", stored.get("type"));
                card.add("label", stored.get("label"));
                if (stored.has("banner_detail")) {
                    JsonArray banners = new JsonArray();
                    for (JsonElement entry : stored.getAsJsonArray("banner_detail")) {
                        JsonObject source = entry.getAsJsonObject();
                        JsonObject banner = new JsonObject();
                        banner.add("type", source.get("type"));
                        if (source.has("book")) {
                            JsonObject detail = detail(source.get("book").getAsString());
                            banner.add("detail", detail);
                            banner.add("cover", source.has("cover") ? source.get("cover") : detail.get("cover"));
                        } else {
                            banner.add("cover", source.get("cover"));
                        }
                        if (source.has("link")) {
                            banner.addProperty("link", source.get("link").toString());
                        }
                        banners.add(banner);
                    }
                    card.add("banner_detail", banners);
                }
                if (stored.has("books")) {
                    card.add("detail", details(stored.getAsJsonArray("books")));
                }
                for (String list : new String[]{"hot_list", "potential_list"}) {
                    if (stored.has(list)) {
                        card.add(list, details(stored.getAsJsonArray(list)));
                    }
                }
                if (stored.has("author_list")) {
                    JsonArray authors = new JsonArray();
                    for (JsonElement id : stored.getAsJsonArray("author_list")) {
                        JsonObject book = book(id.getAsString());
                        JsonObject author = new JsonObject();
                        author.add("author", book.get("author"));
                        author.add("avatar", book.get("cover"));
                        authors.add(author);
                    }
                    card.add("author_list", authors);
                }
                if (stored.has("tags")) {
                    card.add("tags", stored.get("tags"));
                }
                cards.add(card);
            }
        }
        return ok(cards);
    }

    /** A book as a list row: {id, name, author, cover}. */
    private static JsonObject row(JsonObject book) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "name", "author", "cover"}) {
            row.add(key, book.get(key));
        }
        return row;
    }

    /** The books of a tag, all on page 1. */
    private Object tagBooks(BookServer.Call call) {
        JsonArray rows = new JsonArray();
        if ("1".equals(call.params[1])) {
            for (JsonElement element : server.data.getAsJsonArray("books")) {
                for (JsonElement tag : element.getAsJsonObject().getAsJsonArray("tags")) {
                    if (tag.getAsString().equalsIgnoreCase(call.params[0])) {
                        rows.add(row(element.getAsJsonObject()));
                    }
                }
            }
        }
        return ok(rows);
    }

    /** The books whose name or author holds the query k. */
    private Object search(BookServer.Call call) {
        String query = call.query.getOrDefault("k", "").trim().toLowerCase(Locale.ROOT);
        JsonArray rows = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("books")) {
            JsonObject book = element.getAsJsonObject();
            String text = (BookServer.string(book, "name") + "\n" + BookServer.string(book, "author")).toLowerCase(Locale.ROOT);
            if (!query.isEmpty() && text.contains(query)) {
                rows.add(row(book));
            }
        }
        return ok(rows);
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'+0000'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /** The user's shelf, made from books.json's shelf_default on first use. */
    private LinkedHashMap<String, String> shelfOf(JsonObject user) {
        return shelves.computeIfAbsent(BookServer.string(user, "user_id"), id -> {
            LinkedHashMap<String, String> shelf = new LinkedHashMap<>();
            for (JsonElement book : server.data.getAsJsonArray("shelf_default")) {
                shelf.put(book.getAsString(), now());
            }
            return shelf;
        });
    }

    private Object shelf(BookServer.Call call) throws BookServer.ApiError {
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, String> entry : shelfOf(call.user).entrySet()) {
            JsonObject book = book(entry.getKey());
            JsonObject row = row(book);
            row.add("update_time", book.get("update_time"));
            row.addProperty("shelf_updated_at", entry.getValue());
            row.addProperty("with_audio", book.has("with_audio") && book.get("with_audio").getAsBoolean());
            row.addProperty("chapter_count", book.getAsJsonArray("chapters").size());
            rows.add(row);
        }
        return ok(rows);
    }

    private Object addToShelf(BookServer.Call call) throws BookServer.ApiError {
        String id = BookServer.string(call.body, "book_id");
        book(id);
        shelfOf(call.user).put(id, now());
        return ok(new JsonArray());
    }

    private Object removeFromShelf(BookServer.Call call) {
        LinkedHashMap<String, String> shelf = shelfOf(call.user);
        if (call.body.has("book_ids")) {
            for (JsonElement id : call.body.getAsJsonArray("book_ids")) {
                shelf.remove(id.getAsString());
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", "ok");
        return reply;
    }

    /** One block of type 57 with the recommended books. */
    private Object shelfRecommendations(BookServer.Call call) throws BookServer.ApiError {
        JsonObject block = new JsonObject();
        block.addProperty("type", 57);
        block.add("detail", details(server.data.getAsJsonArray("shelf_recommend")));
        JsonArray blocks = new JsonArray();
        blocks.add(block);
        return ok(blocks);
    }

    /**
     * Grants a task's coins once; check-ins go day by day (checkin_1 to checkin_7, then again),
     * one a day; read_book_1 once the user has read in a book and read_chapter_N once N different
     * chapters (what /user/chapter_progress kept). The balance is kept on the user as coins.
     */
    private Object taskCoin(BookServer.Call call) throws BookServer.ApiError {
        String task = BookServer.string(call.body, "task");
        JsonObject coins = server.data.getAsJsonObject("task_coins");
        if (task == null || !coins.has(task)) {
            throw new BookServer.ApiError(400, 2, "no such task: " + task);
        }
        String userId = BookServer.string(call.user, "user_id");
        if (task.startsWith("checkin_")) {
            String today = now().substring(0, 10);
            if (today.equals(lastCheckin.get(userId))) {
                return refused("Already checked in today");
            }
            int day = checkins.getOrDefault(userId, 0) % 7 + 1;
            if (!task.equals("checkin_" + day)) {
                return refused("Check in for day " + day + " first");
            }
            lastCheckin.put(userId, today);
            checkins.merge(userId, 1, Integer::sum);
        } else {
            int books = 0;
            int chapters = 0;
            if (call.user.has("progress")) {
                for (Map.Entry<String, JsonElement> book : call.user.getAsJsonObject("progress").entrySet()) {
                    if (book.getValue().getAsJsonObject().has("read_chapters")) {
                        books++;
                        chapters += book.getValue().getAsJsonObject().getAsJsonArray("read_chapters").size();
                    }
                }
            }
            if (task.equals("read_book_1") && books == 0) {
                return refused("Read a book first");
            }
            if (task.startsWith("read_chapter_") && chapters < Integer.parseInt(task.substring("read_chapter_".length()))) {
                return refused("Read " + task.substring("read_chapter_".length()) + " chapters first");
            }
            if (!claimedTasks.computeIfAbsent(userId, id -> new HashSet<>()).add(task)) {
                return refused("Already claimed");
            }
        }
        int balance = call.user.has("coins") ? call.user.get("coins").getAsInt() : 0;
        call.user.addProperty("coins", balance + coins.get(task).getAsInt());
        return ok(new JsonObject());
    }
}
