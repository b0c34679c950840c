// Part of the backend stand-in (see Backend): news, messages and the global search.
package standin;

final class NewsApi {

    private NewsApi() {
    }

    static void register(Backend backend) {
    }
}
