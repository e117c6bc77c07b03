/*
 * UpdateManager.update calls onBeforeCheck and then checkVersion, passing itself as the proxy.
 */
package com.xuexiang.xupdate.proxy;

import java.util.Map;

/**
 * Stand-in for XUpdate's IUpdateChecker (library not served): asks for the latest version and
 * hands the answer to the proxy (implemented by ui/update/CustomerUpdateChecker).
 */
public interface IUpdateChecker {
    void onBeforeCheck();

    void checkVersion(boolean isManual, String url, Map<String, Object> params, IUpdateProxy updateProxy);

    void onAfterCheck();

    void processCheckResult(String result, IUpdateProxy updateProxy);

    void noNewVersion(Throwable throwable);
}
