package com.github.jalriro.net;

/**
 * Global debug switch of the jalriro network layer; every NetClient sets it when constructed.
 */
public class SendCodeCallback {
    public static boolean enabled;
}
