/*
 * Subclasses the sharing library's WeChat callback activity without overriding anything.
 */
package com.ralsarex.hjb.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
