package cn.sharesdk.framework;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ShareSDK (Mob service, not rebuilt): hands out one {@link Platform} per name.
 * Nothing is sent anywhere; a sign-in or share is answered with onCancel unless a test first
 * calls {@link #setNextResult} (onComplete, with the given user data, e.g. "nickname", "icon",
 * "gender", "unionid") or {@link #setNextError} (onError) for that platform. Every platform's
 * client counts as installed unless {@link #setClientValid} says otherwise.
 */
public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();
    private static final Map<String, Object> NEXT_OUTCOMES = new HashMap<>();
    private static final Map<String, Boolean> CLIENT_VALID = new HashMap<>();
    private static final List<Map<String, Object>> SHARED = new ArrayList<>();
    private static Activity activity;

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }

    public static synchronized void setActivity(Activity activity) {
        ShareSDK.activity = activity;
    }

    public static synchronized Activity getActivity() {
        return activity;
    }

    /**
     * The next showUser or share on the platform completes with these values.
     */
    public static synchronized void setNextResult(String platformName, Map<String, String> values) {
        NEXT_OUTCOMES.put(platformName, new HashMap<>(values));
    }

    /**
     * The next showUser or share on the platform fails with this error.
     */
    public static synchronized void setNextError(String platformName, Throwable error) {
        NEXT_OUTCOMES.put(platformName, error);
    }

    public static synchronized void setClientValid(String platformName, boolean valid) {
        CLIENT_VALID.put(platformName, valid);
    }

    /**
     * Every share so far: its parameters plus "platform".
     */
    public static synchronized List<Map<String, Object>> getSharedParams() {
        return new ArrayList<>(SHARED);
    }

    static synchronized Object takeNextOutcome(String platformName) {
        return NEXT_OUTCOMES.remove(platformName);
    }

    static synchronized boolean isClientValid(String platformName) {
        Boolean valid = CLIENT_VALID.get(platformName);
        // A name never set counts as installed, unlike ShareSDK, which checks whether the
        // platform's app is on the device.
        return valid == null || valid;
    }

    static synchronized void recordShare(String platformName, Platform.ShareParams params) {
        Map<String, Object> shared = params != null ? params.toMap() : new HashMap<>();
        shared.put("platform", platformName);
        SHARED.add(shared);
    }
}
