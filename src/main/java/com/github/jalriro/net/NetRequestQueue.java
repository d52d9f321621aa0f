/*
 * A Volley RequestQueue subclass that adds no behaviour of its own; the constructor passes the
 * cache, the network and the number of dispatcher threads straight to Volley.
 */
package com.github.jalriro.net;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;

/**
 * The shared request queue: Volley's RequestQueue.
 */
public class NetRequestQueue extends RequestQueue {

    public NetRequestQueue(Cache cache, Network network, int threadPoolSize) {
        super(cache, network, threadPoolSize);
    }
}
