package cn.smssdk;

/**
 * Stand-in for Mob SMSSDK's EventHandler (Mob service, not rebuilt): told the result of each
 * SMSSDK event (see SMSSDK for the event and result values).
 */
public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
