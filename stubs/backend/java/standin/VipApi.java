// Part of the backend stand-in (see Backend): VIP and volunteer plans.
package standin;

final class VipApi {

    private VipApi() {
    }

    static void register(Backend backend) {
    }
}
