// Part of the backend stand-in (see Backend): specialties and physical-exam limits.
package standin;

final class SpecialtyApi {

    private SpecialtyApi() {
    }

    static void register(Backend backend) {
    }
}
