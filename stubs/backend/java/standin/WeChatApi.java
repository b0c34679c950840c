// Part of the backend stand-in (see Backend): WeChat sign-in (the SendAuth code exchanged for an openId).
// It stands for WeChat's own server at R.string.wx_auth_url: a code the user's consent made (authorize)
// is exchanged once for that user's openId; anything else answers WeChat's "invalid code".
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class WeChatApi {

    /** Unused one-time codes → the openId of the WeChat user who consented. */
    private static final Map<String, String> codes = new ConcurrentHashMap<>();

    private WeChatApi() {
    }

    /** The tests' hook, standing for the user consenting in the WeChat app: a one-time code for openId. */
    public static String authorize(String openId) {
        String code = UUID.randomUUID().toString().replace("-", "");
        // Codes here never expire. WeChat's codes lapse five minutes after consent if unused.
        codes.put(code, openId);
        return code;
    }

    static void register(Backend backend) {
        backend.context("/sns/oauth2/access_token", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            Backend.parseQuery(query, raw == null ? "" : raw);
            // The appid and secret are never read here. WeChat's server refuses a wrong appid or
            // secret whatever the code.
            String code = query.get("code");
            String openId = code == null ? null : codes.remove(code);
            JsonObject answer = new JsonObject();
            if (!"authorization_code".equals(query.get("grant_type"))) {
                answer.addProperty("errcode", 40002);
                answer.addProperty("errmsg", "invalid grant_type");
            } else if (openId == null) {
                answer.addProperty("errcode", 40029);
                answer.addProperty("errmsg", "invalid code");
            } else {
                answer.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
                answer.addProperty("expires_in", 7200);
                answer.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
                answer.addProperty("openid", openId);
                answer.addProperty("scope", "snsapi_userinfo");
            }
            Backend.reply(exchange, 200, "application/json;charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        });
    }
}
