// Part of the backend stand-in (see Backend): news, messages and the global search.
// Seed: news.json (news types, articles, messages); the search reads colleges.json and specialties.json.
// The article and message pages (eaaZxdz, faaXxdz) are served under /files/news/ and /files/message/.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class NewsApi {

    private static final String[] FLAGS = {"maaTsyl", "maaTsyb", "maaXkyl", "maaTjbw", "maaTeyy", "maaXtey", "maaSfzy"};

    private NewsApi() {
    }

    static void register(Backend backend) {
        final JsonObject seed = Backend.load("news.json").getAsJsonObject();
        final JsonArray types = seed.getAsJsonArray("types");
        final JsonArray news = seed.getAsJsonArray("news");
        final JsonArray messages = seed.getAsJsonArray("messages");
        final JsonArray colleges = Backend.load("colleges.json").getAsJsonObject().getAsJsonArray("colleges");
        final JsonArray specialties = Backend.load("specialties.json").getAsJsonObject().getAsJsonArray("specialties");
        for (JsonElement n : news) {
            n.getAsJsonObject().addProperty("eaaZxdz", Backend.FILES + "news/" + str(n, "eaaMsid") + ".html");
        }
        for (JsonElement m : messages) {
            m.getAsJsonObject().addProperty("faaXxdz", Backend.FILES + "message/" + str(m, "faaMsid") + ".html");
        }

        backend.route("queryNewsTypeList", r -> resultList(types));
        // One page of a type's articles (every type when empty): "0" hottest first, otherwise newest first.
        backend.route("queryNewsListByCond", r -> {
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement n : news) {
                if (r.get("type").isEmpty() || r.get("type").equals(str(n, "eaaZxlx"))) {
                    found.add(n);
                }
            }
            found.sort("0".equals(r.get("sort"))
                    ? Comparator.comparingInt((JsonElement n) -> -Integer.parseInt(str(n, "eaaZxrd")))
                    : Comparator.comparing((JsonElement n) -> str(n, "eaaUpdt")).reversed());
            return resultList(Backend.page(found, r.number("page", 1), r.number("pageSize", 10)));
        });
        backend.route("updateNewsZxrd", r -> {
            JsonObject article = AccountApi.find(news, "eaaMsid", r.get("newsId"));
            if (article == null) {
                throw Backend.refuse("1300", "资讯不存在");
            }
            article.addProperty("eaaZxrd", String.valueOf(Integer.parseInt(str(article, "eaaZxrd")) + 1));
            return null;
        });
        // The signed-in user's messages (those sent to everyone and those sent to the user), newest first.
        backend.route("queryMessageList", r -> {
            Backend.User user = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement m : messages) {
                JsonArray phones = m.getAsJsonObject().getAsJsonArray("phones");
                if (phones == null || phones.contains(new JsonPrimitive(user.phone))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("fabHaai", str(m, "faaMsid") + "-" + user.phone);
                    row.addProperty("fabFaai", str(m, "faaMsid"));
                    row.addProperty("fabIndt", str(m, "faaIndt"));
                    for (String f : new String[]{"faaXxbt", "faaXxsm", "faaXxdz"}) {
                        row.addProperty(f, str(m, f));
                    }
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((JsonObject m) -> str(m, "fabIndt")).reversed());
            return resultList(Backend.page(rows, r.number("page", 1), r.number("pageSize", 10)));
        });
        // Colleges whose name, or one of whose majors of the stream and batch, holds the keyword (with
        // their places in that stream and batch), and the specialties of the batch whose name holds it.
        backend.route("fuzzySearch", r -> {
            String keyword = r.get("keyword"), artSci = r.get("artSci"), degree = r.get("degree");
            List<JsonObject> univList = new ArrayList<>();
            List<JsonObject> majorList = new ArrayList<>();
            for (JsonElement c : keyword.isEmpty() ? new JsonArray() : colleges) {
                boolean hit = str(c, "maaName").contains(keyword);
                int places = 0;
                for (JsonElement u : c.getAsJsonObject().getAsJsonArray("units")) {
                    for (JsonElement m : u.getAsJsonObject().getAsJsonArray("majors")) {
                        if ((artSci.isEmpty() || artSci.equals(str(m, "artSci"))) && (degree.isEmpty() || degree.equals(str(m, "degree")))) {
                            places += Integer.parseInt(str(m, "maeJhrs"));
                            hit |= str(m, "maeMbcn").contains(keyword);
                        }
                    }
                }
                if (hit) {
                    JsonObject row = new JsonObject();
                    for (String f : new String[]{"maaMsid", "maaName", "maaLogo"}) {
                        row.addProperty(f, str(c, f));
                    }
                    for (String f : FLAGS) {
                        row.addProperty(f, "1".equals(str(c, f)) ? "1" : "0");
                    }
                    row.addProperty("maeJhrs", String.valueOf(places));
                    univList.add(row);
                }
            }
            String level = "1".equals(degree) ? "本科" : "0".equals(degree) ? "专科" : "";
            for (JsonElement s : keyword.isEmpty() ? new JsonArray() : specialties) {
                if (str(s, "mbcZymc").contains(keyword) && (level.isEmpty() || level.equals(str(s, "mbcZycc")))) {
                    JsonObject row = new JsonObject();
                    for (String f : new String[]{"mbcMsid", "mbcZymc", "mbcZyxw", "mbcZyxz"}) {
                        row.addProperty(f, str(s, f));
                    }
                    majorList.add(row);
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("univList", univList);
            bean.put("majorList", majorList);
            return bean;
        });

        backend.context("/files/news/", exchange -> page(exchange, news, "eaaMsid", "eaaZxbt", "eaaZxnr"));
        backend.context("/files/message/", exchange -> page(exchange, messages, "faaMsid", "faaXxbt", "faaXxsm"));
    }

    /** The web page of one article or message, named <id>.html. */
    private static void page(HttpExchange exchange, JsonArray items, String id, String title, String body) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceAll(".*/", "").replace(".html", "");
        JsonObject item = AccountApi.find(items, id, name);
        if (item == null) {
            Backend.reply(exchange, 404, "text/html;charset=utf-8", new byte[0]);
            return;
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + str(item, title) + "</title></head><body><h3>"
                + str(item, title) + "</h3><p>" + str(item, body) + "</p></body></html>";
        Backend.reply(exchange, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> resultList(Object rows) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("resultList", rows);
        return bean;
    }

    private static String str(JsonElement o, String field) {
        JsonElement v = o.getAsJsonObject().get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
