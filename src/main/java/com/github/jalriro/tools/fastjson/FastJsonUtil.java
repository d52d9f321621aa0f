package com.github.jalriro.tools.fastjson;

import com.alibaba.fastjson.JSON;

/**
 * JSON writing, handed on to fastjson.
 */
public class FastJsonUtil {

    /**
     * Null fields are left out, as fastjson does by default.
     */
    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }
}
