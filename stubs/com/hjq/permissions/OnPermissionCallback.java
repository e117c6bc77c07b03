// Replacement for the unserved XXPermissions library (com.hjq.permissions): the outcome of a permission request.
// onGranted gets the permissions granted (all: every one asked for); onDenied the ones refused (never: the system
// will not ask again, only the settings page can grant them).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
