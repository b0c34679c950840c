// Stand-in for the MobTech SMS service (cn.smssdk): no SMS is sent, the code is made and checked here.
package cn.smssdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the SMS verification service. {@link #getVerificationCode(String, String)} makes a
 * random 4-digit code for the phone and writes it to the log instead of sending it;
 * {@link #submitVerificationCode(String, String, String)} accepts only that code. Results go to the
 * registered handlers at once, on the caller's thread.
 */
public class SMSSDK {

    private static final String TAG = "SMSSDK";

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new ArrayList<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Random random = new Random();

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        synchronized (handlers) {
            if (handler != null && !handlers.contains(handler)) {
                handlers.add(handler);
            }
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        synchronized (handlers) {
            handlers.remove(handler);
        }
    }

    /**
     * Makes a new code for {@code phone}, logs it and reports the request as complete.
     */
    public static void getVerificationCode(String country, String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        synchronized (codes) {
            codes.put(phone, code);
        }
        Log.i(TAG, "verification code for +" + country + " " + phone + ": " + code);
        report(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
    }

    /**
     * Reports complete when {@code code} is the last code made for {@code phone}, else an error
     * with a Throwable as data.
     */
    public static void submitVerificationCode(String country, String phone, String code) {
        String expected;
        synchronized (codes) {
            expected = codes.get(phone);
        }
        if (expected != null && expected.equals(code)) {
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, null);
        } else {
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException("wrong verification code"));
        }
    }

    /**
     * Test hook of this stand-in: the last code made for {@code phone}, or null. Only a test's
     * own call may read it; the app never calls it.
     */
    public static String codeFor(String phone) {
        synchronized (codes) {
            return codes.get(phone);
        }
    }

    /**
     * This stub calls the handlers at once on the caller's thread. MobTech's SMSSDK reports
     * afterEvent later, on a background thread, after its server answers.
     */
    private static void report(int event, int result, Object data) {
        List<EventHandler> copy;
        synchronized (handlers) {
            copy = new ArrayList<>(handlers);
        }
        for (EventHandler handler : copy) {
            handler.afterEvent(event, result, data);
        }
    }
}
