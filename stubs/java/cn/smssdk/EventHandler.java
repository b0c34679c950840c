// Stand-in for the MobTech SMS service (cn.smssdk), which cannot be reached here: see SMSSDK.
package cn.smssdk;

/**
 * Receives the results of {@link SMSSDK} requests once registered with
 * {@link SMSSDK#registerEventHandler(EventHandler)}.
 */
public class EventHandler {

    /**
     * @param event  {@link SMSSDK#EVENT_GET_VERIFICATION_CODE} or {@link SMSSDK#EVENT_SUBMIT_VERIFICATION_CODE}
     * @param result {@link SMSSDK#RESULT_COMPLETE} or {@link SMSSDK#RESULT_ERROR}
     * @param data   a Throwable when the result is an error, else null
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
