// Part of the backend stand-in (see Backend): VIP and volunteer plans. No payment service exists here:
// orders stay unpaid and no card is valid, so only a test's own Backend.makeVip makes a user VIP.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class VipApi {

    private VipApi() {
    }

    static void register(final Backend backend) {
        final JsonObject seed = Backend.load("vip.json").getAsJsonObject();
        final JsonArray prices = seed.getAsJsonArray("prices");
        final JsonObject merchant = seed.getAsJsonObject("merchant");
        final JsonObject period = seed.getAsJsonObject("advicePeriod");
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> plans = new ArrayList<>();
        seed.getAsJsonArray("plans").forEach(plan -> plans.add(plan.getAsJsonObject()));
        // phone → the VIP form's saved answers, and per list ("bkzy", "zkzy") its specialties with the user's marks
        final Map<String, JsonObject> supInfo = new HashMap<>();
        final Map<String, Map<String, JsonArray>> marks = new HashMap<>();

        backend.route("queryVipPrice", r -> prices);
        backend.route("createOrder", r -> {
            Backend.User user = r.user();
            if (AccountApi.find(prices, "iniDisp", r.get("price")) == null) {
                throw Backend.refuse("1601", "价格不正确");
            }
            // A WeChat PayReq's fields; the order stays unpaid, as nothing here can take the payment.
            Map<String, String> order = new LinkedHashMap<>();
            order.put("appid", merchant.get("appid").getAsString());
            order.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            order.put("package", "Sign=WXPay");
            order.put("partnerid", merchant.get("partnerid").getAsString());
            order.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            order.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign here is an uppercase MD5 of the map's own toString text, with no merchant
            // key. WeChat Pay instead signs the key=value pairs, sorted and joined by &, with the
            // merchant's API key. The random prepayid above was also never issued by WeChat. So
            // WeChat would not accept this order.
            order.put("sign", md5(order.toString()));
            JsonObject record = Backend.GSON.toJsonTree(order).getAsJsonObject();
            record.addProperty("phone", user.phone);
            record.addProperty("price", r.get("price"));
            record.addProperty("paid", false);
            orders.add(record);
            return order;
        });
        backend.route("openVipByCode", r -> {
            r.user();
            throw Backend.refuse("1602", "卡号或密码错误");
        });

        backend.route("checkTime", r -> {
            r.user();
            String today = LocalDate.now().toString();
            String start = period.get("start").getAsString();
            String end = period.get("end").getAsString();
            Map<String, String> time = new LinkedHashMap<>();
            boolean open = today.compareTo(start) >= 0 && (end.isEmpty() || today.compareTo(end) <= 0);
            time.put("flag", open ? "1" : "0");
            time.put("msg", open ? "志愿填报已开放" : today.compareTo(start) < 0 ? "志愿填报将于" + start + "开放" : "志愿填报已于" + end + "结束");
            return time;
        });
        backend.route("createAdvice", r -> {
            Backend.User user = r.user();
            if (!user.info.get("isEffect").getAsBoolean()) {
                throw Backend.refuse("1603", "该功能仅对VIP会员开放");
            }
            if (!r.get("score").matches("\\d{1,3}") || Integer.parseInt(r.get("score")) > 750) {
                throw Backend.refuse("1604", "请输入正确的分数");
            }
            int count = 1;
            for (JsonObject plan : plans) {
                count += plan.get("phone").getAsString().equals(user.phone) ? 1 : 0;
            }
            JsonObject plan = new JsonObject();
            plan.addProperty("kbaMsid", "a" + (1001 + plans.size()));
            plan.addProperty("phone", user.phone);
            plan.addProperty("kbaZymc", String.valueOf(count));
            plan.addProperty("kbaTjlx", "1");
            plan.addProperty("kbaZyfs", r.get("score"));
            plan.addProperty("rank", r.get("rank"));
            plan.addProperty("kbaZykl", "0".equals(r.get("artSci")) ? "0" : "1");
            plan.addProperty("kbaZypc", "0".equals(r.get("degree")) ? "0" : "1");
            plan.addProperty("kbaIndt", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            plans.add(plan);
            Map<String, String> created = new LinkedHashMap<>();
            created.put("kbaMsid", plan.get("kbaMsid").getAsString());
            created.put("iniDisp", "志愿方案已生成");
            return created;
        });
        // The user's plans, newest first: 院校优先 (kbaTjlx 1) and 专业优先 (2).
        backend.route("getAdvice", r -> {
            Backend.User user = r.user();
            Map<String, List<JsonObject>> lists = new LinkedHashMap<>();
            lists.put("yxList", new ArrayList<>());
            lists.put("zyList", new ArrayList<>());
            for (JsonObject plan : plans) {
                if (plan.get("phone").getAsString().equals(user.phone)) {
                    JsonObject advice = plan.deepCopy();
                    advice.remove("phone");
                    advice.remove("rank");
                    advice.add("kbaHaai", user.info.get("haaMsid"));
                    advice.addProperty("kbaTjlxText", "1".equals(plan.get("kbaTjlx").getAsString()) ? "院校优先方案" : "专业优先方案");
                    advice.addProperty("kbaZyklText", "0".equals(plan.get("kbaZykl").getAsString()) ? "文科" : "理科");
                    advice.addProperty("kbaZypcText", "0".equals(plan.get("kbaZypc").getAsString()) ? "专科" : "本科");
                    lists.get("1".equals(plan.get("kbaTjlx").getAsString()) ? "yxList" : "zyList").add(0, advice);
                }
            }
            return lists;
        });
        backend.route("queryAdviceCollege", r -> {
            Backend.User user = r.user();
            for (JsonObject plan : plans) {
                if (plan.get("kbaMsid").getAsString().equals(r.get("adviceId")) && plan.get("phone").getAsString().equals(user.phone)) {
                    return colleges(seed, plan);
                }
            }
            throw Backend.refuse("1605", "志愿方案不存在");
        });

        backend.route("queryVipOptions", r -> seed.getAsJsonObject("options"));
        backend.route("getUserSuperInfo", r -> {
            Backend.User user = r.user();
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("haaSupInfo", supInfo.getOrDefault(user.phone, new JsonObject()));
            bean.putAll(marks(seed, marks, user.phone));
            return bean;
        });
        backend.route("saveUserSuperInfo", r -> {
            Backend.User user = r.user();
            if (!r.get("haaYgfs").matches("\\d{1,3}")) {
                throw Backend.refuse("1606", "请填写高考成绩");
            }
            JsonObject info = new JsonObject();
            for (String field : new String[]{"haaYgfs", "haaYuwn", "haaSuxe", "haaWaiy", "haaZohe", "haaWyyz", "haaWyks", "haaXsjf",
                    "haaYxdy", "haaTjbw", "haaTeyy", "haaZwhz", "haaXffw"}) {
                info.addProperty(field, r.get(field));
            }
            JsonArray provinces = new JsonArray();
            for (String id : r.get("haaYxdy").split(",")) {
                provinces.add(id);
            }
            info.add("haaYxdyArray", provinces);
            supInfo.put(user.phone, info);
            // The six chosen specialties (…5) and the two intended ones (…6): marks move from the old ids to the new.
            Map<String, JsonArray> lists = marks(seed, marks, user.phone);
            for (String[] change : new String[][]{{"Bkzy5", "bkzy", "hafYhxz"}, {"Zkzy5", "zkzy", "hafYhxz"},
                    {"Bkzy6", "bkzy", "hafZyyx"}, {"Zkzy6", "zkzy", "hafZyyx"}}) {
                mark(lists.get(change[1]), r.get("old" + change[0]), change[2], null);
                mark(lists.get(change[1]), r.get("new" + change[0]), change[2], "1");
            }
            return null;
        });
    }

    /** The user's copy of the seed's specialty lists, with the user's marks. */
    private static Map<String, JsonArray> marks(JsonObject seed, Map<String, Map<String, JsonArray>> marks, String phone) {
        return marks.computeIfAbsent(phone, p -> {
            Map<String, JsonArray> lists = new LinkedHashMap<>();
            for (String list : new String[]{"bkzy", "zkzy"}) {
                JsonArray copy = seed.getAsJsonArray(list).deepCopy();
                for (int i = 0; i < copy.size(); i++) {
                    copy.get(i).getAsJsonObject().addProperty("hafKey1", i + 1);
                    copy.get(i).getAsJsonObject().addProperty("hafMsid", list + (i + 1));
                }
                lists.put(list, copy);
            }
            return lists;
        });
    }

    private static void mark(JsonArray specialties, String ids, String flag, String value) {
        for (String id : ids.split(",")) {
            JsonObject specialty = AccountApi.find(specialties, "hafMbci", id);
            if (specialty != null) {
                specialty.addProperty(flag, value);
            }
        }
    }

    /**
     * A plan's colleges from its score and 科类: those whose last minimum score is at most 30 above the score
     * and at most 100 below it, highest first, split 冲 (above the score), 稳 (up to 20 below) and 保.
     * 本科 colleges go to bkList (none for a 专科 plan), 专科 ones to zkList. A 院校优先 plan lists every
     * specialty of a college; a 专业优先 plan only those within reach, colleges with more of them first.
     */
    private static Map<String, List<JsonObject>> colleges(JsonObject seed, JsonObject plan) {
        int score = plan.get("kbaZyfs").getAsInt();
        String artSci = plan.get("kbaZykl").getAsString();
        boolean bySpecialty = "2".equals(plan.get("kbaTjlx").getAsString());
        String year = seed.get("scoreYear").getAsString() + "年";
        Map<String, List<JsonObject>> lists = new LinkedHashMap<>();
        lists.put("bkList", new ArrayList<>());
        lists.put("zkList", new ArrayList<>());
        for (JsonElement element : seed.getAsJsonArray("colleges")) {
            JsonObject c = element.getAsJsonObject();
            int min = c.getAsJsonObject("min").get(artSci).getAsInt();
            boolean undergraduate = "1".equals(c.get("batch").getAsString());
            if (min - score > 30 || score - min > 100 || undergraduate && "0".equals(plan.get("kbaZypc").getAsString())) {
                continue;
            }
            int kind = min > score ? 0 : score - min <= 20 ? 1 : 2;
            JsonObject college = new JsonObject();
            college.addProperty("kbbMsid", plan.get("kbaMsid").getAsString() + "-" + c.get("id").getAsString());
            college.add("kbbMaai", c.get("id"));
            college.add("kbbMaan", c.get("name"));
            college.addProperty("kbbMaad", new String[]{"较难", "适中", "较易"}[kind]);
            college.addProperty("kbbTjlx", String.valueOf(kind + 1));
            college.addProperty("kbbTjlxText", new String[]{"冲", "稳", "保"}[kind]);
            college.addProperty("kbbTjly", year + "最低分" + min + (min == score ? "，与您的分数相同"
                    : min > score ? "，高于您的分数" + (min - score) + "分" : "，低于您的分数" + (score - min) + "分"));
            college.addProperty("kbbTjts", new String[]{"录取有一定风险，可作冲刺志愿", "录取把握较大", "可作保底志愿"}[kind]);
            college.addProperty("kbbZdfs", String.valueOf(min));
            college.addProperty("kbbMadn", year);
            college.add("kbbYxbq", c.get("tags"));
            college.add("kbbZsrs", c.get("plan"));
            college.add("kbbZypc", c.get("batch"));
            college.addProperty("kbbZypcText", undergraduate ? "本科" : "专科");
            college.addProperty("kbbJhnf", seed.get("planYear").getAsString() + "年");
            JsonArray specialties = new JsonArray();
            for (JsonElement s : c.getAsJsonArray("specialties")) {
                JsonObject sp = s.getAsJsonObject();
                int spMin = sp.getAsJsonObject("min").get(artSci).getAsInt();
                if (bySpecialty && spMin > score) {
                    continue;
                }
                JsonObject specialty = new JsonObject();
                specialty.addProperty("kbcMsid", college.get("kbbMsid").getAsString() + "-" + sp.get("code").getAsString());
                specialty.add("kbcMbcd", sp.get("code"));
                specialty.add("kbcMbcn", sp.get("name"));
                specialty.add("kbcYear", sp.get("years"));
                specialty.add("kbcMony", sp.get("fee"));
                specialty.add("kbcZsrs", sp.get("plan"));
                specialty.addProperty("kbcMafn", year);
                specialty.addProperty("kbcZdfs", String.valueOf(spMin));
                specialty.add("kbcJhnf", college.get("kbbJhnf"));
                specialty.add("kbcZypc", c.get("batch"));
                specialty.add("kbcZypcText", college.get("kbbZypcText"));
                specialties.add(specialty);
            }
            if (bySpecialty && specialties.size() == 0) {
                continue;
            }
            college.add("kbcList", specialties);
            lists.get(undergraduate ? "bkList" : "zkList").add(college);
        }
        for (List<JsonObject> list : lists.values()) {
            list.sort((a, b) -> bySpecialty && a.getAsJsonArray("kbcList").size() != b.getAsJsonArray("kbcList").size()
                    ? b.getAsJsonArray("kbcList").size() - a.getAsJsonArray("kbcList").size()
                    : b.get("kbbZdfs").getAsInt() - a.get("kbbZdfs").getAsInt());
        }
        return lists;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
