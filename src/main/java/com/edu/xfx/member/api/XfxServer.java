/*
 * Holds no state of its own. Every rewrite reads the system property again, so setting or clearing
 * it while running affects the next URL passed through.
 */
package com.edu.xfx.member.api;

/**
 * 服务器地址设置: the one setting that points every request of the app at another server.
 * <p>
 * When the Java system property {@code xfx.base.url} is set (for example
 * "http://127.0.0.1:8080"), {@link #rewrite(String)} replaces the scheme and host (and port) of an
 * absolute URL with that base and keeps its path and query. When it is unset, URLs stay as given.
 * CustomRequest (ApiService's absolute URLs), the OSS upload utilities (their endpoint) and
 * EasyHttp's get() all pass their URLs through here.
 */
public class XfxServer {

    public static final String BASE_URL_PROPERTY = "xfx.base.url";

    /**
     * 当前设置的服务器地址, without a trailing slash, or null when none is set.
     */
    public static String base() {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.trim().isEmpty()) {
            return null;
        }
        base = base.trim();
        // Strips every trailing slash, so a base ending in "/" or "//" loses them all and joins
        // the path's own leading slash without doubling it.
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }

    /**
     * Returns url with its scheme and host replaced by {@link #base()}, e.g.
     * "https://api.campus-mall.example/xfx/loginPost" becomes "http://127.0.0.1:8080/xfx/loginPost".
     * A null or relative url, or an unset base, gives url back unchanged.
     */
    public static String rewrite(String url) {
        String base = base();
        if (base == null || url == null) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        int hostEnd = url.length();
        // The host part ends at the first '/', '?' or '#' after "://", whichever comes first; when
        // none of them appears it runs to the end of url.
        for (char c : new char[]{'/', '?', '#'}) {
            int i = url.indexOf(c, schemeEnd + 3);
            if (i >= 0 && i < hostEnd) {
                hostEnd = i;
            }
        }
        String rest = url.substring(hostEnd);
        // Keeps the joined URL well formed when the path is empty or starts with a query or
        // fragment: a rest of "?a=1" becomes "/?a=1", and an empty rest becomes "/".
        if (!rest.startsWith("/")) {
            rest = "/" + rest;
        }
        return base + rest;
    }
}
