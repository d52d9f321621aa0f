package com.github.jalriro.tools.fastjson;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON reading, handed on to fastjson.
 */
public class JsonUtils {

    public static <T> List<T> parseArray(String text, Class<T> clazz) {
        return JSON.parseArray(text, clazz);
    }
}
