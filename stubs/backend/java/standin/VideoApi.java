// Part of the backend stand-in (see Backend): the video classroom.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Courses (VideoModel fields) with their lessons (VideoClassModel fields) and comments (ReplyModel
 * fields), seeded from videos.json. A course's views are the sum of its lessons' views; likes,
 * follows and watch records are kept per signed-in user. The calls the detail screen makes while
 * loading accept a visitor (the app lets one course through its login gate); the rest need a user.
 */
final class VideoApi {

    private VideoApi() {
    }

    static void register(final Backend backend) {
        final JsonObject seed = Backend.load("videos.json").getAsJsonObject();
        final Map<String, JsonObject> courses = new LinkedHashMap<>();
        for (JsonElement course : seed.getAsJsonArray("videos")) {
            courses.put(course.getAsJsonObject().get("meaMsid").getAsString(), course.getAsJsonObject());
        }
        for (JsonElement image : seed.getAsJsonArray("image")) {
            HomeApi.serve(backend, image.getAsJsonObject().get("eabSlph"), 0.9f);
        }
        for (JsonElement type : seed.getAsJsonArray("videoType")) {
            HomeApi.serve(backend, type.getAsJsonObject().get("medSlph"), 0.5f);     // under white labels
        }
        for (JsonObject course : courses.values()) {
            HomeApi.serve(backend, course.get("meaSlph"), 0.9f);
        }
        final List<JsonObject> comments = new ArrayList<>();
        for (JsonElement comment : seed.getAsJsonArray("comments")) {
            comments.add(comment.getAsJsonObject());
        }
        final Map<String, Set<String>> likes = new HashMap<>();        // course → phones
        final Map<String, Set<String>> follows = new HashMap<>();      // phone → courses, in order followed
        final Map<String, List<String>> records = new HashMap<>();     // phone → courses, latest watched first

        backend.route("queryVideoClassify", r -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("image", seed.get("image"));
            bean.put("videoType", seed.get("videoType"));
            return bean;
        });
        backend.route("queryVideoListByCond", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject course : courses.values()) {
                String keyword = r.get("keyword");
                if ((r.get("type").isEmpty() || r.get("type").equals(text(course, "meaKcfl")))
                        && (keyword.isEmpty() || text(course, "meaName").contains(keyword))) {
                    found.add(card(course));
                }
            }
            if ("0".equals(r.get("sort"))) {            // 最热
                found.sort(Comparator.comparingInt((JsonObject c) -> c.get("meaLlsl").getAsInt()).reversed());
            } else if ("1".equals(r.get("sort"))) {     // 最新
                found.sort(Comparator.comparing((JsonObject c) -> text(c, "meaUpdt")).reversed());
            }
            return results(Backend.page(found, r.number("page", 1), r.number("pageSize", 10)));
        });
        backend.route("queryVideoListById", r -> {
            JsonObject course = course(courses, r.get("classId"));
            Backend.User user = r.userOrNull();
            Map<String, Object> bean = new LinkedHashMap<>();
            int count = 0;
            for (Set<String> followed : follows.values()) {
                count += followed.contains(r.get("classId")) ? 1 : 0;
            }
            bean.put("followCount", count);
            bean.put("isFollow", user != null && follows.containsKey(user.phone) && follows.get(user.phone).contains(r.get("classId")));
            bean.put("resultList", course.get("lessons"));
            return bean;
        });
        backend.route("queryLikeById", r -> {
            course(courses, r.get("classId"));
            Backend.User user = r.userOrNull();
            Set<String> liked = likes.getOrDefault(r.get("classId"), Collections.<String>emptySet());
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("mefDzno", user != null && liked.contains(user.phone));
            bean.put("total", String.valueOf(liked.size()));
            return bean;
        });
        backend.route("insertLikeByMeai", r -> like(likes, courses, r, true));
        backend.route("deleteLikeByMeai", r -> like(likes, courses, r, false));
        backend.route("followVideo", r -> {
            Backend.User user = r.user();
            course(courses, r.get("classId"));
            follows.computeIfAbsent(user.phone, k -> new LinkedHashSet<>()).add(r.get("classId"));
            return null;
        });
        backend.route("removeVideo", r -> {
            Backend.User user = r.user();
            course(courses, r.get("classId"));
            follows.getOrDefault(user.phone, new LinkedHashSet<String>()).remove(r.get("classId"));
            return null;
        });
        backend.route("queryFollowVideo", r -> {
            Set<String> followed = follows.getOrDefault(r.user().phone, new LinkedHashSet<String>());
            if (followed.isEmpty()) {
                throw Backend.refuse("0012", "您还没有收藏相关信息");
            }
            List<JsonObject> cards = new ArrayList<>();
            for (String id : followed) {
                cards.add(0, card(courses.get(id)));
            }
            return results(Backend.page(cards, r.number("page", 1), r.number("pageSize", 10)));
        });
        backend.route("queryCommentsById", r -> {
            course(courses, r.get("classId"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject comment : comments) {
                if (text(comment, "meeMeai").equals(r.get("classId"))) {
                    found.add(comment);
                }
            }
            found.sort(Comparator.comparing((JsonObject c) -> text(c, "meeUpdt")).reversed());
            return results(Backend.page(found, r.number("page", 1), r.number("pageSize", 10)));
        });
        backend.route("insertComments", r -> {
            Backend.User user = r.user();
            course(courses, r.get("classId"));
            if (r.get("content").isEmpty()) {
                throw Backend.refuse("1013", "评论内容不能为空");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("meeMsid", "m" + (comments.size() + 1));
            comment.addProperty("meeMeai", r.get("classId"));
            comment.addProperty("meeHaai", user.get("haaMsid"));
            comment.addProperty("haaName", user.get("haaName"));
            comment.addProperty("haaHead", user.get("haaHead"));
            comment.addProperty("meePlnr", r.get("content"));
            comment.addProperty("meeUpdt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            comments.add(comment);
            return null;
        });
        backend.route("updateMebLlslByMsid", r -> {
            for (JsonObject course : courses.values()) {
                for (JsonElement lesson : course.getAsJsonArray("lessons")) {
                    JsonObject l = lesson.getAsJsonObject();
                    if (text(l, "mebMsid").equals(r.get("videoId"))) {
                        l.addProperty("mebLlsl", l.get("mebLlsl").getAsInt() + 1);
                        Backend.User user = r.userOrNull();
                        if (user != null) {
                            List<String> watched = records.computeIfAbsent(user.phone, k -> new ArrayList<>());
                            watched.remove(text(course, "meaMsid"));
                            watched.add(0, text(course, "meaMsid"));
                        }
                        return null;
                    }
                }
            }
            throw Backend.refuse("0006", "视频不存在");
        });
        backend.route("queryVideoRecord", r -> {
            List<JsonObject> cards = new ArrayList<>();
            for (String id : records.getOrDefault(r.user().phone, new ArrayList<String>())) {
                cards.add(card(courses.get(id)));
            }
            return results(Backend.page(cards, r.number("page", 1), r.number("pageSize", 10)));
        });
    }

    private static Object like(Map<String, Set<String>> likes, Map<String, JsonObject> courses, Backend.Request r, boolean add) {
        Backend.User user = r.user();
        course(courses, r.get("classId"));
        Set<String> liked = likes.computeIfAbsent(r.get("classId"), k -> new LinkedHashSet<>());
        if (add) {
            liked.add(user.phone);
        } else {
            liked.remove(user.phone);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("total", String.valueOf(liked.size()));
        return bean;
    }

    private static JsonObject course(Map<String, JsonObject> courses, String id) {
        JsonObject course = courses.get(id);
        if (course == null) {
            throw Backend.refuse("0006", "视频不存在");
        }
        return course;
    }

    /** A course as the lists show it: its views summed over the lessons, its lesson count as period. */
    private static JsonObject card(JsonObject course) {
        JsonObject card = course.deepCopy();
        JsonArray lessons = card.remove("lessons").getAsJsonArray();
        int views = 0;
        for (JsonElement lesson : lessons) {
            views += lesson.getAsJsonObject().get("mebLlsl").getAsInt();
        }
        card.addProperty("meaLlsl", String.valueOf(views));
        card.addProperty("period", String.valueOf(lessons.size()));
        return card;
    }

    private static Map<String, Object> results(List<JsonObject> list) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("resultList", list);
        return bean;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
