// Part of the backend stand-in (see Backend): accounts, sign-in and the user's profile.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AccountApi {

    private AccountApi() {
    }

    static void register(final Backend backend) {
        for (JsonElement seed : Backend.load("users.json").getAsJsonArray()) {
            JsonObject object = seed.getAsJsonObject();
            Backend.User user = new Backend.User(object.get("phone").getAsString(), object.get("password").getAsString());
            for (Map.Entry<String, JsonElement> field : object.getAsJsonObject("info").entrySet()) {
                user.info.add(field.getKey(), field.getValue());
            }
            user.wcxx.addAll(object.getAsJsonArray("wcxx"));
            backend.users.put(user.phone, user);
        }
        final JsonObject areas = Backend.load("areas.json").getAsJsonObject();
        final JsonArray schools = Backend.load("schools.json").getAsJsonArray();
        final JsonObject options = Backend.load("options.json").getAsJsonObject();
        final JsonObject batches = Backend.load("pc.json").getAsJsonObject();
        final List<String> feedback = new ArrayList<>();

        backend.route("login", r -> {
            Backend.User user = backend.user(r.get("phone"));
            if (user == null) {
                throw Backend.refuse("0031", "账号不存在");
            }
            if (!user.password.equals(r.get("password"))) {
                throw Backend.refuse("0004", "密码错误");
            }
            return signIn(backend, user);
        });
        backend.route("loginByW", r -> {
            for (Backend.User user : backend.users.values()) {
                if (!r.get("openId").isEmpty() && r.get("openId").equals(user.openId)) {
                    return signIn(backend, user);
                }
            }
            throw Backend.refuse("1009", "微信未绑定账号");
        });
        backend.route("BindW", r -> {
            Backend.User user = backend.user(r.get("phone"));
            if (user == null) {
                throw Backend.refuse("0031", "账号不存在");
            }
            if (r.get("openId").isEmpty()) {
                throw Backend.refuse("1011", "微信授权信息缺失");
            }
            user.openId = r.get("openId");
            return null;
        });
        backend.route("checkUsername", r -> {
            if (backend.user(r.get("phone")) != null) {
                throw Backend.refuse("1001", "该手机号已注册");
            }
            return null;
        });
        backend.route("register", r -> {
            String phone = r.get("userName");
            if (phone.length() != 11 || r.get("password").isEmpty()) {
                throw Backend.refuse("1002", "手机号或密码不正确");
            }
            if (backend.user(phone) != null) {
                throw Backend.refuse("1001", "该手机号已注册");
            }
            Backend.User user = new Backend.User(phone, r.get("password"));
            user.openId = r.get("openId").isEmpty() ? null : r.get("openId");
            JsonObject info = user.info;
            info.addProperty("haaMsid", "u" + UUID.randomUUID().toString().substring(0, 8));
            info.addProperty("haaDhhm", phone);
            info.addProperty("haaName", phone);
            info.addProperty("haaUsex", r.get("gender"));
            info.addProperty("haaUsexName", "0".equals(r.get("gender")) ? "男" : "女");
            setArea(info, areas, r.get("province"), r.get("city"), r.get("area"));
            JsonObject school = find(schools, "saaMsid", r.get("highSchool"));
            info.addProperty("haaSaai", r.get("highSchool"));
            info.addProperty("saaGanm", school == null ? null : school.get("saaGanm").getAsString());
            info.addProperty("haaGknf", r.get("year"));
            JsonObject nation = find(options.getAsJsonArray("nation"), "iniKey2", r.get("nation"));
            info.addProperty("haaMinz", nation == null ? null : nation.get("iniDisp").getAsString());
            setArtSci(info, r.get("artSci"));
            setBatch(info, batches, r.get("degree"));
            info.addProperty("haaHead", "");
            info.addProperty("isEffect", false);
            backend.users.put(phone, user);
            return null;
        });
        backend.route("getRegisterOption", r -> options);
        backend.route("resetPassword", r -> {
            Backend.User user = backend.user(r.get("phone"));
            if (user == null) {
                throw Backend.refuse("0031", "账号不存在");
            }
            if (r.get("newPassword").isEmpty()) {
                throw Backend.refuse("1003", "密码不能为空");
            }
            user.password = r.get("newPassword");
            return null;
        });
        backend.route("changePassword", r -> {
            Backend.User user = r.user();
            if (!user.password.equals(r.get("oldPassword"))) {
                throw Backend.refuse("0004", "原密码错误");
            }
            if (r.get("newPassword").isEmpty()) {
                throw Backend.refuse("1003", "密码不能为空");
            }
            user.password = r.get("newPassword");
            return null;
        });
        backend.route("queryLiaoning", r -> areas);
        backend.route("queryHighSchool", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement school : schools) {
                JsonObject s = school.getAsJsonObject();
                if (s.get("saaPaai").getAsString().equals(r.get("provinceId")) && s.get("saaPabi").getAsString().equals(r.get("cityId"))
                        && s.get("saaPaci").getAsString().equals(r.get("areaId"))) {
                    found.add(s);
                }
            }
            return found;
        });
        backend.route("getMyPage", r -> {
            Backend.User user = r.user();
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("haaInfo", user.info);
            page.put("wcxx", user.wcxx);
            return page;
        });
        backend.route("updateUserInfo", r -> {
            Backend.User user = r.user();
            if (r.get("haaName").isEmpty()) {
                throw Backend.refuse("1004", "昵称不能为空");
            }
            for (String field : new String[]{"haaName", "haaUsex", "haaUsexName", "haaHead", "haaSaai", "haaGznm"}) {
                user.info.addProperty(field, r.get(field));
            }
            setArea(user.info, areas, r.get("haaPaai"), r.get("haaPabi"), r.get("haaPaci"));
            return null;
        });
        backend.route("imageUpload", r -> {
            r.user();
            byte[] file = r.parts.get("file");
            if (file == null || file.length == 0) {
                throw Backend.refuse("1005", "图片不能为空");
            }
            String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
            backend.files.put(name, file);
            Map<String, String> upload = new LinkedHashMap<>();
            upload.put("imgUrl", Backend.FILES + name);
            return upload;
        });
        backend.route("updateScore", r -> {
            Backend.User user = r.user();
            if (!r.get("score").matches("\\d{1,3}")) {
                throw Backend.refuse("1006", "成绩不正确");
            }
            user.info.addProperty("haaYgfs", r.get("score"));
            setArtSci(user.info, r.get("artSci"));
            user.info.addProperty("haaBswc", r.get("rank"));
            return null;
        });
        backend.route("getPC", r -> batches);
        backend.route("updatePc", r -> {
            Backend.User user = r.user();
            if (!setBatch(user.info, batches, r.get("kaaBkpc"))) {
                throw Backend.refuse("1007", "批次不存在");
            }
            return null;
        });
        backend.route("postFeedback", r -> {
            r.user();
            if (r.get("content").isEmpty()) {
                throw Backend.refuse("1008", "反馈内容不能为空");
            }
            feedback.add(r.get("content"));
            return null;
        });
    }

    private static Map<String, Object> signIn(Backend backend, Backend.User user) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("accessToken", backend.issueToken(user));
        bean.put("userInfo", user.info);
        return bean;
    }

    private static void setArtSci(JsonObject info, String artSci) {
        info.addProperty("haaHykl", "0".equals(artSci) ? "0" : "1");
        info.addProperty("haaHyklName", "0".equals(artSci) ? "文科" : "理科");
    }

    /** Sets the user's batch when the code names one; false otherwise. */
    private static boolean setBatch(JsonObject info, JsonObject batches, String code) {
        JsonObject batch = find(batches.getAsJsonArray("list"), "kaaBkpc", code);
        if (batch == null) {
            return false;
        }
        info.addProperty("haaHypc", code);
        info.addProperty("haaHypcName", batch.get("iniDisp").getAsString());
        return true;
    }

    /** Sets the region ids and, where the tree knows them, their names. */
    private static void setArea(JsonObject info, JsonObject province, String provinceId, String cityId, String areaId) {
        info.addProperty("haaPaai", provinceId);
        info.addProperty("haaPabi", cityId);
        info.addProperty("haaPaci", areaId);
        if (province.get("paaMsid").getAsString().equals(provinceId)) {
            info.addProperty("paaName", province.get("paaName").getAsString());
            JsonObject city = find(province.getAsJsonArray("cityList"), "pabMsid", cityId);
            if (city != null) {
                info.addProperty("pabCity", city.get("pabCity").getAsString());
                JsonObject area = find(city.getAsJsonArray("distList"), "pacMsid", areaId);
                if (area != null) {
                    info.addProperty("pacDqnm", area.get("pacDqnm").getAsString());
                }
            }
        }
    }

    static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement item : items) {
            JsonElement v = item.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }
}
