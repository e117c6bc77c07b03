package com.mob.pushsdk;

import java.util.HashMap;

/**
 * Stand-in for MobPush's MobPushCustomMessage (Mob service, not rebuilt): a custom (silent)
 * message.
 */
public class MobPushCustomMessage {
    private final String content;
    private final HashMap<String, String> extrasMap;

    public MobPushCustomMessage(String content, HashMap<String, String> extrasMap) {
        this.content = content;
        this.extrasMap = extrasMap != null ? extrasMap : new HashMap<>();
    }

    @Override
    public String toString() {
        return "MobPushCustomMessage{content='" + content + "', extrasMap=" + extrasMap + "}";
    }
}
