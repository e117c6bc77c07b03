package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ShareSDK's Platform (Mob service, not rebuilt). Sign-in (showUser) and share reach
 * no real platform: they answer the listener with onCancel, unless a test has set the next
 * outcome for this platform with ShareSDK.setNextResult / setNextError. A completed sign-in fills
 * {@link #getDb()} and makes the platform authorized. Shared parameters are recorded
 * (ShareSDK.getSharedParams).
 */
public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    static final int ACTION_USER_INFOR = 8;
    static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean authValid;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return authValid;
    }

    /**
     * removeCookie is ignored here, unlike ShareSDK, which also clears the web sign-in cookies
     * when it is true.
     */
    public void removeAccount(boolean removeCookie) {
        authValid = false;
        db.clear();
    }

    public boolean isClientValid() {
        return ShareSDK.isClientValid(name);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * The empty body ignores the argument, unlike ShareSDK, where true turns off signing in
     * through the platform's own app.
     */
    public void SSOSetting(boolean disable) {
    }

    /**
     * The account is ignored, unlike ShareSDK, where a non-null account asks for that user's data
     * rather than the signed-in user's.
     */
    public void showUser(String account) {
        answer(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        ShareSDK.recordShare(name, params);
        answer(ACTION_SHARE);
    }

    private void answer(int action) {
        Object outcome = ShareSDK.takeNextOutcome(name);
        if (listener == null) {
            return;
        }
        if (outcome instanceof Throwable) {
            listener.onError(this, action, (Throwable) outcome);
        } else if (outcome instanceof Map) {
            HashMap<String, Object> res = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) outcome).entrySet()) {
                String key = String.valueOf(entry.getKey());
                // Every value is turned into its String form, unlike ShareSDK, whose result map
                // can hold numbers and nested maps.
                String value = entry.getValue() == null ? null : String.valueOf(entry.getValue());
                res.put(key, value);
                if (action == ACTION_USER_INFOR) {
                    db.put(key, value);
                }
            }
            if (action == ACTION_USER_INFOR) {
                authValid = true;
            }
            listener.onComplete(this, action, res);
        } else {
            listener.onCancel(this, action);
        }
    }

    /**
     * Stand-in for ShareSDK's Platform.ShareParams: the content of one share.
     */
    public static class ShareParams {
        private final Map<String, Object> params = new HashMap<>();

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public void setSite(String site) {
            params.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            params.put("siteUrl", siteUrl);
        }

        public Map<String, Object> toMap() {
            return new HashMap<>(params);
        }
    }
}
