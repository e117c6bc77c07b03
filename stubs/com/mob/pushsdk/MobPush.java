package com.mob.pushsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MobPush (Mob service, not rebuilt). It keeps the alias, the badge settings and the
 * registered receivers; nothing arrives from a push server. A run or test hands a message to the
 * registered receivers with {@link #deliverNotify}, {@link #deliverNotifyOpened} or
 * {@link #deliverCustom}.
 */
public class MobPush {
    private static final List<MobPushReceiver> RECEIVERS = new ArrayList<>();
    private static String alias;
    private static boolean showBadge;
    private static int badgeCounts;

    /**
     * Stores the alias at once and never calls onAliasCallback; in the MobPush SDK the alias goes
     * to the push server and the outcome reaches MobPushReceiver.onAliasCallback.
     */
    public static synchronized void setAlias(String alias) {
        MobPush.alias = alias;
    }

    public static synchronized void deleteAlias() {
        alias = null;
    }

    public static synchronized String getAlias() {
        return alias;
    }

    public static synchronized void setShowBadge(boolean showBadge) {
        MobPush.showBadge = showBadge;
    }

    public static synchronized boolean isShowBadge() {
        return showBadge;
    }

    public static synchronized void setBadgeCounts(int badgeCounts) {
        MobPush.badgeCounts = badgeCounts;
    }

    public static synchronized int getBadgeCounts() {
        return badgeCounts;
    }

    public static synchronized void addPushReceiver(MobPushReceiver receiver) {
        if (receiver != null && !RECEIVERS.contains(receiver)) {
            RECEIVERS.add(receiver);
        }
    }

    /**
     * A notification arrives.
     */
    public static void deliverNotify(Context context, MobPushNotifyMessage message) {
        for (MobPushReceiver receiver : receivers()) {
            receiver.onNotifyMessageReceive(context, message);
        }
    }

    /**
     * The user opens a notification.
     */
    public static void deliverNotifyOpened(Context context, MobPushNotifyMessage message) {
        for (MobPushReceiver receiver : receivers()) {
            receiver.onNotifyMessageOpenedReceive(context, message);
        }
    }

    /**
     * A custom message arrives.
     */
    public static void deliverCustom(Context context, MobPushCustomMessage message) {
        for (MobPushReceiver receiver : receivers()) {
            receiver.onCustomMessageReceive(context, message);
        }
    }

    private static synchronized List<MobPushReceiver> receivers() {
        return new ArrayList<>(RECEIVERS);
    }
}
