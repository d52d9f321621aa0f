package com.github.jalriro.tools.fastjson;

/**
 * The fastjson facade (parseObject, parseArray, toJSONString) under the jalriro package.
 */
public abstract class JSON extends com.alibaba.fastjson.JSON {
}
