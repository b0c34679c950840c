// Part of the backend stand-in (see Backend): WeChat sign-in (the SendAuth code exchanged for an openId).
package standin;

final class WeChatApi {

    private WeChatApi() {
    }

    static void register(Backend backend) {
    }
}
