package cn.smssdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Mob SMSSDK (Mob service, not rebuilt). No SMS is sent: getVerificationCode records
 * the request (see {@link #getSentRequests()}) and tells every registered handler
 * afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, false). The app checks the code the
 * user types on its own server (the "smsCode" request field), not through SMSSDK.
 */
public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> HANDLERS = new ArrayList<>();
    private static final List<String[]> SENT = new ArrayList<>();

    public static void registerEventHandler(EventHandler handler) {
        synchronized (HANDLERS) {
            if (handler != null && !HANDLERS.contains(handler)) {
                HANDLERS.add(handler);
            }
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        synchronized (HANDLERS) {
            HANDLERS.remove(handler);
        }
    }

    /**
     * "Sends" a code to phone, using the SMS template tempCode, country code country (e.g. "86").
     */
    public static void getVerificationCode(String tempCode, String country, String phone) {
        List<EventHandler> handlers;
        synchronized (HANDLERS) {
            SENT.add(new String[]{tempCode, country, phone});
            handlers = new ArrayList<>(HANDLERS);
        }
        // Handlers run at once on the caller's thread, before this returns, unlike SMSSDK, which
        // answers later from its own thread.
        for (EventHandler handler : handlers) {
            handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, false);
        }
    }

    /**
     * Each code request so far as {tempCode, country, phone}.
     */
    public static List<String[]> getSentRequests() {
        synchronized (HANDLERS) {
            return new ArrayList<>(SENT);
        }
    }
}
