/*
 * newBuild returns a fresh builder bound to the given context, and nothing is kept here.
 */
package com.xuexiang.xupdate;

import android.content.Context;

/**
 * Stand-in for XUpdate's entry class (library not served): newBuild starts an update check
 * built from the app's own checker, parser and prompter (see {@link UpdateManager}).
 */
public final class XUpdate {
    private XUpdate() {
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }
}
