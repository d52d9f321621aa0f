package com.github.jalriro.net.ext.cookie.store;

import android.content.Context;

import com.github.jalriro.net.ext.cookie.CookieHandler;

import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * Works on the JVM-wide default java.net.CookieHandler, which HttpURLConnection (and so Volley's
 * HurlStack) consults for every request. The app installs its own manager at start; init installs
 * a plain CookieManager only when no default is installed yet.
 */
public class CookieStoreManager implements CookieHandler {
    private static CookieStoreManager instance;

    private CookieStoreManager() {
    }

    public static synchronized CookieStoreManager getInstance() {
        if (instance == null) {
            instance = new CookieStoreManager();
        }
        return instance;
    }

    public synchronized void init(Context context) {
        if (java.net.CookieHandler.getDefault() == null) {
            java.net.CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
        }
    }

    /**
     * Removes every cookie of the default store, the same store the app's HuijiaCookieManager
     * wraps.
     */
    @Override
    public void clear() {
        java.net.CookieHandler handler = java.net.CookieHandler.getDefault();
        if (handler instanceof CookieManager) {
            ((CookieManager) handler).getCookieStore().removeAll();
        }
    }
}
