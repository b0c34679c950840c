// Part of the backend stand-in (see Backend): the home page.
package standin;

final class HomeApi {

    private HomeApi() {
    }

    static void register(Backend backend) {
    }
}
