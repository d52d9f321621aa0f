/*
 * Fluent builder for string query parameters: chain put and withDefaultPaging calls, then read the
 * result with toMap.
 */
package com.ralsarex.finance.query;

import java.util.HashMap;

class QueryParams {
    private HashMap<String, String> params = new HashMap<>();

    public static QueryParams create() {
        return new QueryParams();
    }

    public QueryParams put(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * Sets page to 0 and size to 20. A later put of either key overrides these defaults, and
     * calling this after a put overwrites that value.
     */
    public QueryParams withDefaultPaging() {
        params.put("page", "0");
        params.put("size", "20");
        return this;
    }

    /**
     * Returns the builder's own map, not a copy, so later puts still change a map already handed
     * out.
     */
    public HashMap<String, String> toMap() {
        return params;
    }
}
