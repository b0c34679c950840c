// Part of the backend stand-in (see Backend): colleges, their plans, scores and follows.
package standin;

final class CollegeApi {

    private CollegeApi() {
    }

    static void register(Backend backend) {
    }
}
