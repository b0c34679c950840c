// Part of the backend stand-in (see Backend): evaluations.
package standin;

final class EvaluationApi {

    private EvaluationApi() {
    }

    static void register(Backend backend) {
    }
}
