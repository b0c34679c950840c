// Part of the backend stand-in (see Backend): colleges, their plans, scores and follows.
// Seed: colleges.json. Each college has enrolment units (a code of its own, e.g. a branch campus),
// each unit its majors with the plan and the last three years' scores; the score lines, lists and
// rankings (and a specialty's 开设院校 rows, for SpecialtyApi) are computed from those majors.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CollegeApi {

    private static final String[] FLAGS = {"maaTsyb", "maaTsyl", "maaXtey", "maaSfzy", "maaTjbw", "maaXkyl", "maaTeyy"};

    private CollegeApi() {
    }

    static void register(final Backend backend) {
        final JsonObject seed = Backend.load("colleges.json").getAsJsonObject();
        final JsonArray catalogue = Backend.load("specialties.json").getAsJsonObject().getAsJsonArray("specialties");
        final List<JsonObject> colleges = new ArrayList<>();
        for (JsonElement c : seed.getAsJsonArray("colleges")) {
            colleges.add(c.getAsJsonObject());
            HomeApi.serve(backend, c.getAsJsonObject().get("maaLogo"), 0.7f);
        }
        final String planYear = seed.get("planYear").getAsString();
        final JsonArray years = seed.getAsJsonArray("years");
        /* univId → phones of the users who follow it, in the order they followed */
        final Map<String, Set<String>> follows = new HashMap<>();

        backend.route("getUnivConditionList", r -> {
            JsonArray provinces = new JsonArray();
            for (JsonElement p : seed.getAsJsonArray("provinces")) {
                for (JsonObject c : colleges) {
                    if (str(c, "paaMsid").equals(str(p.getAsJsonObject(), "paaMsid"))) {
                        provinces.add(p);
                        break;
                    }
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("province", provinces);
            return bean;
        });
        backend.route("getCollegeList", r -> listBean(seed, filter(seed, colleges, r), r, planYear, years));
        backend.route("getCollegeListByCondition", r -> listBean(seed, filter(seed, colleges, r), r, planYear, years));
        backend.route("getCollegeDetail", r -> {
            JsonObject c = college(colleges, r.get("univId"));
            JsonObject detail = new JsonObject();
            for (Map.Entry<String, JsonElement> field : c.entrySet()) {
                if (field.getKey().startsWith("maa")) {
                    detail.add(field.getKey(), field.getValue());
                }
            }
            Set<String> followers = follows.getOrDefault(str(c, "maaMsid"), new LinkedHashSet<String>());
            Backend.User user = r.userOrNull();
            detail.addProperty("followConut", String.valueOf(followers.size()));
            detail.addProperty("isFollow", user != null && followers.contains(user.phone));
            JsonArray chips = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            for (JsonObject m : majors(c, null, null, null)) {
                if (seen.add(str(m, "mbeMbci"))) {
                    JsonObject chip = new JsonObject();
                    chip.addProperty("mbeMbci", str(m, "mbeMbci"));
                    chip.addProperty("mbeMbcn", str(m, "maeMbcn"));
                    // A chip opens its specialty only when the catalogue has it.
                    chip.addProperty("isExist", AccountApi.find(catalogue, "mbcMsid", str(m, "mbeMbci")) == null ? "0" : "1");
                    chips.add(chip);
                }
            }
            detail.add("mbeList", chips);
            return detail;
        });
        backend.route("queryCollegeExplain", r -> {
            JsonObject c = college(colleges, r.get("univId"));
            List<JsonObject> charters = new ArrayList<>();
            for (int i = 0; i < c.get("charters").getAsInt(); i++) {
                String year = String.valueOf(Integer.parseInt(planYear) - i);
                JsonObject charter = new JsonObject();
                charter.addProperty("macMsid", str(c, "maaMsid") + "-" + year);
                charter.addProperty("macMaai", str(c, "maaMsid"));
                charter.addProperty("macName", str(c, "maaName"));
                charter.addProperty("macZcmc", str(c, "maaName") + year + "年招生章程");
                charter.addProperty("macZcsj", year + "-05-20");
                charter.addProperty("macZcdz", str(c, "maaZswz") + "/zszc/" + year + ".html");
                charters.add(charter);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("resultList", Backend.page(charters, r.number("page", 1), r.number("pageSize", 10)));
            return bean;
        });
        backend.route("getCollegePlan", r -> {
            vip(r);
            JsonObject c = college(colleges, r.get("univId"));
            JsonArray units = new JsonArray();
            for (JsonElement u : c.getAsJsonArray("units")) {
                JsonArray plans = new JsonArray();
                for (JsonObject m : majors(c, u.getAsJsonObject(), r.get("artSci"), r.get("degree"))) {
                    JsonObject plan = new JsonObject();
                    for (String f : new String[]{"maeYear", "maeJhrs", "maeMony", "maeMbcn", "maeMbcd"}) {
                        plan.add(f, m.get(f));
                    }
                    plans.add(plan);
                }
                if (plans.size() > 0) {
                    units.add(unit(u.getAsJsonObject(), "majorList", plans));
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("maeZsnf", planYear);
            bean.put("maeList", units);
            return bean;
        });
        backend.route("getCollegeScore", r -> {
            vip(r);
            JsonObject c = college(colleges, r.get("univId"));
            JsonArray units = new JsonArray();
            for (JsonElement u : c.getAsJsonArray("units")) {
                List<JsonObject> ms = majors(c, u.getAsJsonObject(), r.get("artSci"), null);
                if (ms.isEmpty()) {
                    continue;
                }
                JsonArray lines = new JsonArray();
                for (int y = 0; y < years.size(); y++) {
                    int min = Integer.MAX_VALUE, max = 0, sum = 0, count = 0, rank = 0;
                    for (JsonObject m : ms) {
                        JsonArray s = m.getAsJsonArray("scores").get(y).getAsJsonArray();
                        min = Math.min(min, s.get(0).getAsInt());
                        max = Math.max(max, s.get(1).getAsInt());
                        sum += s.get(0).getAsInt() + s.get(1).getAsInt();
                        rank = Math.max(rank, s.get(2).getAsInt());
                        count += s.get(3).getAsInt();
                    }
                    JsonObject line = new JsonObject();
                    line.addProperty("madZsnf", years.get(y).getAsString());
                    line.add("madZbqf", seed.getAsJsonObject("batchLines").get(str(ms.get(0), "degree") + "-" + r.get("artSci")));
                    line.addProperty("madZgfs", String.valueOf(max));
                    line.addProperty("madZdfs", String.valueOf(min));
                    line.addProperty("madPjfs", String.valueOf(Math.round(sum / (2.0 * ms.size()))));
                    line.addProperty("madLqrs", String.valueOf(count));
                    line.addProperty("madZdwc", String.valueOf(rank));
                    lines.add(line);
                }
                units.add(unit(u.getAsJsonObject(), "lineList", lines));
            }
            return units;
        });
        backend.route("queryHistoryScore", r -> {
            vip(r);
            JsonObject c = college(colleges, r.get("univId"));
            JsonObject unit = null;
            for (JsonElement u : c.getAsJsonArray("units")) {
                if (str(u.getAsJsonObject(), "univCode").equals(r.get("univCode"))) {
                    unit = u.getAsJsonObject();
                }
            }
            if (unit == null) {
                throw Backend.refuse("1201", "招生代号不存在");
            }
            JsonArray results = new JsonArray();
            String[] slots = {"one", "two", "three"};
            for (JsonObject m : majors(c, unit, r.get("artSci"), r.get("degree"))) {
                JsonObject h = new JsonObject();
                for (String f : new String[]{"maeMbcn", "maeJhrs", "maeMony", "maeYear", "maeYyxz"}) {
                    h.add(f, m.get(f));
                }
                h.addProperty("maeZsnf", planYear);
                for (int y = 0; y < slots.length; y++) {
                    JsonArray s = m.getAsJsonArray("scores").get(y).getAsJsonArray();
                    h.add(slots[y] + "MafZsnf", years.get(y));
                    h.addProperty(slots[y] + "MafZdfs", s.get(0).getAsString());
                    h.addProperty(slots[y] + "MafZdwc", s.get(2).getAsString());
                    h.addProperty(slots[y] + "MafLqrs", s.get(3).getAsString());
                }
                results.add(h);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("univId", str(c, "maaMsid"));
            bean.put("univName", str(unit, "univName"));
            bean.put("univCode", str(unit, "univCode"));
            bean.put("degree", r.get("degree"));
            bean.put("artSci", r.get("artSci"));
            bean.put("results", results);
            return bean;
        });
        backend.route("followCollege", r -> {
            Backend.User user = r.user();
            follows.computeIfAbsent(str(college(colleges, r.get("univId")), "maaMsid"), k -> new LinkedHashSet<String>()).add(user.phone);
            return null;
        });
        backend.route("removeCollege", r -> {
            Backend.User user = r.user();
            follows.getOrDefault(str(college(colleges, r.get("univId")), "maaMsid"), new LinkedHashSet<String>()).remove(user.phone);
            return null;
        });
        backend.route("queryFollowCollege", r -> {
            Backend.User user = r.user();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : colleges) {
                if (follows.getOrDefault(str(c, "maaMsid"), new LinkedHashSet<String>()).contains(user.phone)) {
                    mine.add(c);
                }
            }
            if (mine.isEmpty()) {
                throw Backend.refuse("0012", "您还没有收藏相关信息");
            }
            Map<String, Object> bean = listBean(seed, mine, r, planYear, years);
            bean.put("haeSclx", "1");
            bean.put("resultList", bean.remove("univList"));
            return bean;
        });
        backend.route("getMineCollege", r -> {
            Backend.User user = r.user();
            String artSci = user.get("haaHykl");
            int score = parse(user.get("haaYgfs"), -1);
            List<JsonObject> reachable = new ArrayList<>();
            for (JsonObject c : colleges) {
                int[] line = latest(c, artSci);
                if (line != null && line[0] <= score && is(c, "1".equals(user.get("haaHypc")) ? "maaBktf" : "maaZktf")) {
                    reachable.add(c);
                }
            }
            reachable.sort(Comparator.comparingInt((JsonObject c) -> -latest(c, artSci)[0]));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : reachable) {
                rows.add(row(c, artSci));
            }
            return rows;
        });
        backend.route("getScoreSectionList", r -> {
            List<Map<String, String>> sections = new ArrayList<>();
            JsonArray all = seed.getAsJsonObject("sections").getAsJsonArray(r.get("degree"));
            for (int i = 0; all != null && i < all.size(); i++) {
                Map<String, String> section = new LinkedHashMap<>();
                section.put("id", r.get("degree") + "-" + all.get(i).getAsJsonArray().get(0).getAsString());
                section.put("start", all.get(i).getAsJsonArray().get(0).getAsString());
                section.put("end", all.get(i).getAsJsonArray().get(1).getAsString());
                sections.add(section);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("resultList", sections);
            return bean;
        });
        backend.route("queryUnivListByScoreSection", r -> {
            vip(r);
            int start = parse(r.get("start"), -1), end = parse(r.get("end"), -1);
            if (start < 0 || end < start) {
                throw Backend.refuse("1202", "分数段不正确");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : colleges) {
                int[] line = latest(c, r.get("artSci"));
                if (line != null && line[0] >= start && line[0] <= end && is(c, "0".equals(r.get("degree")) ? "maaZktf" : "maaBktf")) {
                    found.add(c);
                }
            }
            found.sort(Comparator.comparingInt((JsonObject c) -> -latest(c, r.get("artSci"))[0]));
            Map<String, Object> bean = listBean(seed, found, r, planYear, years);
            bean.put("id", r.get("sectionId"));
            bean.put("resultList", bean.remove("univList"));
            return bean;
        });
    }

    /** The colleges that match the list's filters, best ranked first (those without a line last). */
    private static List<JsonObject> filter(JsonObject seed, List<JsonObject> colleges, Backend.Request r) {
        String province = r.get("province"), level = r.get("level"), flag = r.get("flag"), cost = r.get("cost");
        String type = r.get("type"), keyword = r.get("keyword"), artSci = r.get("artSci");
        JsonArray region = seed.getAsJsonObject("regions").getAsJsonArray(province);
        int low = -1, high = -1;
        if ("0".equals(cost)) {
            // a custom range; an empty bound leaves that end open
            low = r.get("rankStart").isEmpty() ? 0 : parse(r.get("rankStart"), -1);
            high = r.get("rankEnd").isEmpty() ? Integer.MAX_VALUE : parse(r.get("rankEnd"), -1);
            if (low < 0 || high < low) {
                throw Backend.refuse("1203", "位次区间不正确");
            }
        } else if (seed.getAsJsonObject("rankBands").has(cost)) {
            low = seed.getAsJsonObject("rankBands").getAsJsonArray(cost).get(0).getAsInt() + 1;
            high = seed.getAsJsonObject("rankBands").getAsJsonArray(cost).get(1).getAsInt();
        }
        int typeIndex = parse(type, 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : colleges) {
            int[] line = latest(c, artSci);
            boolean ok = province.isEmpty() || (region != null ? contains(region, str(c, "paaMsid")) : province.equals(str(c, "paaMsid")));
            ok &= level.isEmpty() || is(c, "1".equals(level) ? "maaBktf" : "2".equals(level) ? "maaZktf" : "-");
            ok &= flag.isEmpty() || ("1".equals(flag) && is(c, "maaTjbw")) || ("2".equals(flag) && is(c, "maaTeyy"))
                    || ("3".equals(flag) && (is(c, "maaTsyl") || is(c, "maaTsyb") || is(c, "maaXkyl")));
            ok &= type.isEmpty() || (typeIndex > 0 && typeIndex < seed.getAsJsonArray("types").size()
                    && seed.getAsJsonArray("types").get(typeIndex).getAsString().equals(str(c, "maaYxlb")));
            ok &= low < 0 || (line != null && line[1] >= low && line[1] <= high);
            ok &= str(c, "maaName").contains(keyword);
            if (ok) {
                found.add(c);
            }
        }
        found.sort(Comparator.comparingInt((JsonObject c) -> latest(c, artSci) == null ? Integer.MAX_VALUE : latest(c, artSci)[1]));
        return found;
    }

    /** One page of college rows with the plan and score years. */
    private static Map<String, Object> listBean(JsonObject seed, List<JsonObject> found, Backend.Request r, String planYear, JsonArray years) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Backend.page(found, r.number("page", 1), r.number("pageSize", 10))) {
            rows.add(row(c, r.get("artSci")));
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("maeZsnf", planYear);
        bean.put("madZsnf", years.get(0).getAsString());
        bean.put("univList", rows);
        return bean;
    }

    /** A list row (CollegeModel): the college's flags, its latest lowest score and rank, and its plan, for the stream. */
    private static JsonObject row(JsonObject c, String artSci) {
        return row(c, majors(c, null, artSci, null));
    }

    /**
     * A specialty's 开设院校 row (SpecialtyApi): the college's majors of that specialty (mbeMbci) in the stream
     * and batch, as a list row of those majors only; null when the college has none.
     */
    static JsonObject opening(JsonObject c, String specialtyId, String artSci, String degree) {
        List<JsonObject> ms = new ArrayList<>();
        for (JsonObject m : majors(c, null, artSci, degree)) {
            if (str(m, "mbeMbci").equals(specialtyId)) {
                ms.add(m);
            }
        }
        return ms.isEmpty() ? null : row(c, ms);
    }

    /** A list row of the given majors of the college: its flags, their latest lowest score and rank, and their plan. */
    private static JsonObject row(JsonObject c, List<JsonObject> ms) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"maaMsid", "maaName", "maaLogo"}) {
            row.add(f, c.get(f));
        }
        for (String f : FLAGS) {
            row.addProperty(f, is(c, f) ? "1" : "0");
        }
        int[] line = latest(ms);
        row.addProperty("madZdfs", line == null ? "--" : String.valueOf(line[0]));
        row.addProperty("madZdwc", line == null ? "--" : String.valueOf(line[1]));
        row.addProperty("maeJhrs", line == null ? "0" : String.valueOf(line[2]));
        row.addProperty("proName", str(c, "maaSsdq").split(" ")[0]);
        return row;
    }

    /** The latest year's lowest score and its rank, and the planned places, of the college's majors of the stream; null without any. */
    private static int[] latest(JsonObject c, String artSci) {
        return latest(majors(c, null, artSci, null));
    }

    /** The latest year's lowest score and its rank, and the planned places, of these majors; null without any. */
    private static int[] latest(List<JsonObject> ms) {
        int[] line = null;
        for (JsonObject m : ms) {
            JsonArray s = m.getAsJsonArray("scores").get(0).getAsJsonArray();
            if (line == null) {
                line = new int[]{s.get(0).getAsInt(), s.get(2).getAsInt(), 0};
            } else if (s.get(0).getAsInt() < line[0]) {
                line[0] = s.get(0).getAsInt();
                line[1] = s.get(2).getAsInt();
            }
            line[2] += m.get("maeJhrs").getAsInt();
        }
        return line;
    }

    /** The majors of one unit (or of every unit when null), of the stream and batch when given. */
    private static List<JsonObject> majors(JsonObject c, JsonObject unit, String artSci, String degree) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement u : c.getAsJsonArray("units")) {
            if (unit != null && unit != u) {
                continue;
            }
            for (JsonElement m : u.getAsJsonObject().getAsJsonArray("majors")) {
                JsonObject major = m.getAsJsonObject();
                if ((artSci == null || str(major, "artSci").equals(artSci)) && (degree == null || str(major, "degree").equals(degree))) {
                    found.add(major);
                }
            }
        }
        return found;
    }

    private static JsonObject unit(JsonObject u, String listName, JsonArray list) {
        JsonObject unit = new JsonObject();
        unit.add("univName", u.get("univName"));
        unit.add("univCode", u.get("univCode"));
        unit.add(listName, list);
        return unit;
    }

    private static JsonObject college(List<JsonObject> colleges, String id) {
        for (JsonObject c : colleges) {
            if (str(c, "maaMsid").equals(id)) {
                return c;
            }
        }
        throw Backend.refuse("1200", "院校不存在");
    }

    /** VIP-only data: a silent refusal (4006) for anyone else. */
    private static void vip(Backend.Request r) {
        if (!"true".equals(r.user().get("isEffect"))) {
            throw Backend.refuse("4006", "该功能仅对VIP会员开放");
        }
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement v : values) {
            if (v.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean is(JsonObject c, String flag) {
        return "1".equals(str(c, flag));
    }

    private static String str(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
