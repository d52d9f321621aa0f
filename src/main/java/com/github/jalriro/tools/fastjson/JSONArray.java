package com.github.jalriro.tools.fastjson;

/**
 * fastjson's JSONArray under the jalriro package; its statics are fastjson's.
 */
public class JSONArray extends com.alibaba.fastjson.JSONArray {
}
