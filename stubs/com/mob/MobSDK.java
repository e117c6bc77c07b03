package com.mob;

/**
 * Stand-in for MobSDK (Mob service, not rebuilt): records the user's privacy-policy grant
 * ({@link #isPolicyGranted()}). The callback, always null in the app, is not used.
 */
public class MobSDK {
    private static volatile Boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }

    /**
     * The last grant submitted, or null if none was.
     */
    public static Boolean isPolicyGranted() {
        return policyGranted;
    }
}
