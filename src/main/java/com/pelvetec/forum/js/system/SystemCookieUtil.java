/*
 * Removes every WebView cookie through the shared CookieManager, then flushes so the cleared store
 * is written to persistent storage.
 */
package com.pelvetec.forum.js.system;

import android.webkit.CookieManager;

public class SystemCookieUtil {
    /**
     * Removes the WebView cookies.
     */
    public static void removeCookie() {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }
}
