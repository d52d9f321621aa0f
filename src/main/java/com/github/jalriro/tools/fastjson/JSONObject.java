package com.github.jalriro.tools.fastjson;

/**
 * fastjson's JSONObject under the jalriro package; its statics are fastjson's.
 */
public class JSONObject extends com.alibaba.fastjson.JSONObject {
}
