package com.github.jalriro.net.ext.cookie;

/**
 * The cookie store of the network layer, as NetClient hands it out.
 */
public interface CookieHandler {
    void clear();
}
