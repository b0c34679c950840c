// Part of the backend stand-in (see Backend): specialties and physical-exam limits.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SpecialtyApi {

    /** Fields of a specialty row (SpecialtyModel); the info answer copies every seed field. */
    private static final String[] ROW = {"mbcMsid", "mbcZymc", "mbcZyxw", "mbcZyxz"};

    private SpecialtyApi() {
    }

    static void register(final Backend backend) {
        final JsonObject seed = Backend.load("specialties.json").getAsJsonObject();
        final JsonArray specialties = seed.getAsJsonArray("specialties");
        final JsonArray categories = seed.getAsJsonArray("categories");
        final JsonArray videos = seed.getAsJsonArray("videos");
        final JsonArray colleges = Backend.load("colleges.json").getAsJsonObject().getAsJsonArray("colleges");
        final JsonArray limits = Backend.load("limits.json").getAsJsonArray();
        final JsonObject reports = Backend.load("report.json").getAsJsonObject();
        final JsonObject intended = seed.getAsJsonObject("intended");
        /* phone → the specialties the user follows, in the order followed */
        final Map<String, Set<String>> follows = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("follows").entrySet()) {
            follows.put(entry.getKey(), new LinkedHashSet<String>(strings(entry.getValue())));
        }

        backend.route("queryMajorTypeList", r -> {
            Map<String, Object> tree = new LinkedHashMap<>();
            for (String level : new String[]{"und", "col"}) {
                JsonArray parents = new JsonArray();
                for (JsonElement discipline : seed.getAsJsonObject("disciplines").getAsJsonArray(level)) {
                    JsonObject parent = discipline.getAsJsonObject().deepCopy();
                    JsonArray children = new JsonArray();
                    for (JsonElement category : categories) {
                        if (str(category, "mbbMbai").equals(str(parent, "mbaMsid"))) {
                            children.add(pick(category, "mbbMsid", "mbbXkdm", "mbbXkmc"));
                        }
                    }
                    parent.add("mbbList", children);
                    parents.add(parent);
                }
                tree.put(level, parents);
            }
            return tree;
        });
        backend.route("queryMajorBy", r -> {
            Map<String, Object> tree = new LinkedHashMap<>();
            for (String degree : new String[]{"1", "0"}) {
                JsonObject group = new JsonObject();
                group.addProperty("mbaMsid", degree);
                group.addProperty("mbaMlmc", "优势学科");
                JsonArray subjects = new JsonArray();
                for (JsonElement subject : seed.getAsJsonArray("subjects")) {
                    if (!ofSubject(specialties, str(subject, "mbbMsid"), degree).isEmpty()) {
                        subjects.add(subject);
                    }
                }
                group.add("mbbList", subjects);
                JsonArray groups = new JsonArray();
                groups.add(group);
                tree.put("1".equals(degree) ? "und" : "col", groups);
            }
            return tree;
        });
        backend.route("queryMajorListById", r -> {
            JsonObject category = AccountApi.find(categories, "mbbMsid", r.get("specialtyId"));
            if (category == null) {
                throw Backend.refuse("2001", "专业类不存在");
            }
            JsonObject bean = pick(category, "mbbMsid", "mbbXkdm", "mbbXkmc", "mbbMeai");
            for (String level : new String[]{"und", "col"}) {
                JsonObject discipline = AccountApi.find(seed.getAsJsonObject("disciplines").getAsJsonArray(level), "mbaMsid",
                        str(category, "mbbMbai"));
                if (discipline != null) {
                    bean.addProperty("mbbMbai", str(discipline, "mbaMlmc"));
                }
            }
            bean.add("meaInfo", video(videos, category.get("mbbMeai")));
            JsonArray rows = new JsonArray();
            for (JsonElement specialty : specialties) {
                if (str(specialty, "mbcMbbi").equals(r.get("specialtyId"))) {
                    rows.add(pick(specialty, ROW));
                }
            }
            bean.add("mbcList", rows);
            return bean;
        });
        backend.route("queryMajorListByGkxkId", r -> resultList(ofSubject(specialties, r.get("gkxkId"), r.get("degree"))));
        backend.route("queryMajorListByName", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement specialty : specialties) {
                if (!r.get("keyword").isEmpty() && str(specialty, "mbcZymc").contains(r.get("keyword"))) {
                    found.add(pick(specialty, ROW));
                }
            }
            return resultList(found);
        });
        backend.route("queryMajorInfoById", r -> {
            Backend.User user = r.user();
            JsonObject specialty = specialty(specialties, r.get("specialtyId"));
            JsonObject info = specialty.deepCopy();
            info.add("meaInfo", video(videos, specialty.get("mbcMeai")));
            JsonArray others = new JsonArray();
            for (JsonElement other : specialties) {
                if (str(other, "mbcMbbi").equals(str(specialty, "mbcMbbi")) && other != specialty) {
                    others.add(pick(other, "mbcMsid", "mbcZymc"));
                }
            }
            info.add("otherList", others);
            info.addProperty("isFollow", followed(follows, user).contains(str(specialty, "mbcMsid")));
            int count = 0;
            for (Set<String> ids : follows.values()) {
                count += ids.contains(str(specialty, "mbcMsid")) ? 1 : 0;
            }
            info.addProperty("followCount", String.valueOf(count));
            return info;
        });
        // The colleges of colleges.json with a major of the specialty (mbeMbci = mbcMsid) in the stream and batch.
        backend.route("queryOpenCollegeById", r -> {
            JsonObject specialty = specialty(specialties, r.get("specialtyId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement college : colleges) {
                JsonObject row = CollegeApi.opening(college.getAsJsonObject(), str(specialty, "mbcMsid"), r.get("artSci"), r.get("degree"));
                if (row != null) {
                    rows.add(row);
                }
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("resultList", Backend.page(rows, r.number("page", 1), 10));
            page.put("total", rows.size());
            return page;
        });
        backend.route("followSpecialty", r -> {
            Backend.User user = r.user();
            if (!followed(follows, user).add(str(specialty(specialties, r.get("specialtyId")), "mbcMsid"))) {
                throw Backend.refuse("2003", "已关注该专业");
            }
            return null;
        });
        backend.route("removeSpecialty", r -> {
            if (!followed(follows, r.user()).remove(r.get("specialtyId"))) {
                throw Backend.refuse("2004", "尚未关注该专业");
            }
            return null;
        });
        backend.route("queryFollowSpecialty", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (String id : followed(follows, r.user())) {
                rows.add(pick(specialty(specialties, id), ROW));
            }
            if (rows.isEmpty()) {
                throw Backend.refuse("0012", "暂无关注的专业");
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("haeSclx", "2");
            page.put("resultList", Backend.page(rows, r.number("page", 1), r.number("pageSize", 10)));
            return page;
        });
        backend.route("mySpecialtyList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            Backend.User user = r.user();
            for (String id : intended.has(user.phone) ? strings(intended.get(user.phone)) : new ArrayList<String>()) {
                JsonObject specialty = specialty(specialties, id);
                JsonObject row = new JsonObject();
                row.addProperty("hafKey1", String.valueOf(rows.size() + 1));
                row.addProperty("hafMbci", id);
                row.addProperty("mbcZymc", str(specialty, "mbcZymc"));
                row.addProperty("hafHypc", degree(specialty));
                rows.add(row);
            }
            return rows;
        });
        backend.route("getTjsxMap", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement limit : limits) {
                list.add(pick(limit, "iniKey2", "iniName"));
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("tjsxInfo", limits.size() == 0 ? null : limit(specialties, limits.get(0).getAsJsonObject()));
            bean.put("tjsxList", list);
            return bean;
        });
        backend.route("queryTjsxInfoById", r -> {
            JsonObject limit = AccountApi.find(limits, "iniKey2", r.get("id"));
            if (limit == null) {
                throw Backend.refuse("2005", "体检受限类别不存在");
            }
            return limit(specialties, limit);
        });
        backend.route("getTjbgMap", r -> {
            Backend.User user = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (String key : reports.has(user.phone) ? strings(reports.get(user.phone)) : new ArrayList<String>()) {
                JsonObject limit = AccountApi.find(limits, "iniKey2", key);
                for (String id : strings(limit.get("mbcList"))) {
                    JsonObject specialty = specialty(specialties, id);
                    JsonObject row = new JsonObject();
                    row.addProperty("hafKey1", String.valueOf(Integer.parseInt(key)));
                    row.addProperty("hafHypc", degree(specialty));
                    row.addProperty("hafMbci", id);
                    row.addProperty("mbcZymc", str(specialty, "mbcZymc"));
                    row.addProperty("iniDisp", str(limit, "iniDisp"));
                    rows.add(row);
                }
            }
            return rows;
        });
    }

    /** A physical-exam limit with its restricted specialties (LimitedMajorModel). */
    private static JsonObject limit(JsonArray specialties, JsonObject limit) {
        JsonObject model = pick(limit, "iniKey2", "iniDisp");
        JsonArray rows = new JsonArray();
        for (String id : strings(limit.get("mbcList"))) {
            rows.add(pick(specialty(specialties, id), ROW));
        }
        model.add("mbcList", rows);
        return model;
    }

    private static List<JsonObject> ofSubject(JsonArray specialties, String subject, String degree) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement specialty : specialties) {
            if (str(specialty, "mbcGkxk").equals(subject) && (degree.isEmpty() || degree.equals(degree(specialty.getAsJsonObject())))) {
                rows.add(pick(specialty, ROW));
            }
        }
        return rows;
    }

    private static Map<String, Object> resultList(List<JsonObject> rows) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("resultList", rows);
        return bean;
    }

    private static Set<String> followed(Map<String, Set<String>> follows, Backend.User user) {
        if (!follows.containsKey(user.phone)) {
            follows.put(user.phone, new LinkedHashSet<String>());
        }
        return follows.get(user.phone);
    }

    private static JsonObject specialty(JsonArray specialties, String id) {
        JsonObject specialty = AccountApi.find(specialties, "mbcMsid", id);
        if (specialty == null) {
            throw Backend.refuse("2002", "专业不存在");
        }
        return specialty;
    }

    /** "1" for a 本科 specialty, "0" for 专科: the values of key.degree and hafHypc. */
    private static String degree(JsonObject specialty) {
        return "本科".equals(str(specialty, "mbcZycc")) ? "1" : "0";
    }

    private static JsonElement video(JsonArray videos, JsonElement id) {
        return id == null || id.isJsonNull() ? null : AccountApi.find(videos, "meaMsid", id.getAsString());
    }

    private static JsonObject pick(JsonElement from, String... fields) {
        JsonObject to = new JsonObject();
        for (String field : fields) {
            to.add(field, from.getAsJsonObject().get(field));
        }
        return to;
    }

    private static String str(JsonElement from, String field) {
        JsonElement value = from.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static List<String> strings(JsonElement array) {
        List<String> list = new ArrayList<>();
        for (JsonElement item : array.getAsJsonArray()) {
            list.add(item.getAsString());
        }
        return list;
    }
}
