// Part of the backend stand-in (see Backend): the video classroom.
package standin;

final class VideoApi {

    private VideoApi() {
    }

    static void register(Backend backend) {
    }
}
