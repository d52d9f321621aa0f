/*
 * Bridges JavaScript running in a WebView to native navigation. Each @JavascriptInterface method
 * either acts directly or packs a tag, and sometimes a string or share bean, into a Message for
 * mHandler. mHandler's handleMessage branches on that tag to finish the activity, open login,
 * registration or real-name screens, post an event, or share. goToOpenMainView skips the handler:
 * it calls the user-info request directly and picks the next screen from the returned user's
 * locked value. Login and registration use startActivityForResult with CODE_LOGIN, so the host
 * activity can react when they return.
 */
package com.ralsarex.hjb.pub.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.github.jalriro.log.Logger;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.framework.net.fgview.RequestParams;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.github.jalriro.tools.NetworkUtils;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.activity.HjbHomeActivity;
import com.ralsarex.hjb.activity.HjbInputInfoActivity;
import com.ralsarex.hjb.api.HjbDateInterface;
import com.ralsarex.hjb.bean.HjbUserBean;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.share.ShareManager;
import com.ralsarex.hjb.login.LoginActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;
import com.ralsarex.hjb.register.RegisterOneActivity;
import com.ralsarex.finance.activity.RealNameAuthenticationActivity;

import java.util.Map;

import de.greenrobot.event.EventBus;

public class JsInvork {

    /**
     * Request code passed to startActivityForResult for login and for registration alike, so the
     * host's onActivityResult sees the same code either way.
     */
    public static final int CODE_LOGIN = 100;

    /**
     * Message.what tags that mHandler dispatches on; every value must stay distinct because
     * handleMessage compares msg.what against them one after another.
     */
    private static final int TAG_SHOW_CARD = 0;
    private static final int TAG_LOGIN = 1;
    private static final int TAG_LOGIN365 = 2;
    private static final int TAG_GOTODETAIL = 3;
    private static final int TAG_REGISTER = 4;
    private static final int TAG_REAL_NAME = 5;
    private static final int TAG_BACK = 1001;
    private static final int TAG_HELP = 1003;
    private static final int TAG_SHOW_MY_POSSESSION = 1005;
    private static final int TAG_SHARE = 140;

    /**
     * Context for every Intent built here and the activity that several branches finish; it is
     * held for as long as this bridge object lives.
     */
    Activity mActivity;

    public JsInvork(final Activity mActivity) {
        super();
        this.mActivity = mActivity;
    }

    /**
     *
     * 过程业务跳转
     * @param webView
     */
    @JavascriptInterface
    public void goToOpenMainView(WebView webView) {
        // Without a logged-in user, only the login screen opens, its result comes back under
        // CODE_LOGIN, and no user info is fetched.
        if (!VehicleApp.getInstance().isLoggedIn()) {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            mActivity.startActivityForResult(intent, CODE_LOGIN);
        } else {
            // setReqPar adds no entries, so this request carries no extra parameters from this
            // class.
            RequestParams<HjbUserBean> fetch = new RequestParams<HjbUserBean>(mActivity) {

                @Override
                public void setReqPar(Map<String, String> par) {

                }
            };

            HjbDateInterface.getInstance().fetchUserInfo(fetch, new ResponseListener<HjbUserBean>() {

                @Override
                public void onResponseFinished(Request<HjbUserBean> req, HttpResponse<HjbUserBean> rsp) {
                    // A null response or a null body leaves the current activity open; finish() is
                    // reached only when a body is present.
                    if (rsp != null) {
                        HjbUserBean body = rsp.getBody();
                        if (body != null) {
                            // Locked "9" opens HjbInputInfoActivity with the body's mobile tag
                            // under "data", and "0" opens HjbHomeActivity with "checked" set to
                            // true; any other value starts nothing, yet the activity still
                            // finishes below.
                            if ("9".equals(body.getLocked())) {
                                Intent intent = new Intent(mActivity, HjbInputInfoActivity.class);
                                intent.putExtra("data", rsp.getBody().getMobileTag());
                                mActivity.startActivity(intent);
                            } else if ("0".equals(body.getLocked())) {
                                Intent intent = new Intent(mActivity, HjbHomeActivity.class);
                                intent.putExtra("checked", true);
                                mActivity.startActivity(intent);
                            }
                            mActivity.finish();
                        }
                    }
                }
            });
        }
    }

    /**
     * JavaScript calls these methods on a separate bridge thread, so posting to mHandler moves the
     * actual work onto the Handler's Looper thread.
     */
    @JavascriptInterface
    public void showCard(WebView webView) {
        mHandler.sendEmptyMessage(JsInvork.TAG_SHOW_CARD);
    }

    @JavascriptInterface
    public void toLogin(WebView webView) {
        mHandler.sendEmptyMessage(JsInvork.TAG_LOGIN);
    }

    @JavascriptInterface
    public void toRegister(WebView webView) {
        mHandler.sendEmptyMessage(JsInvork.TAG_REGISTER);
    }

    @JavascriptInterface
    public void toLogin365(WebView webView) {
        mHandler.sendEmptyMessage(JsInvork.TAG_LOGIN365);
    }

    @JavascriptInterface
    public void toHelp(WebView webView) {
        mHandler.sendEmptyMessage(JsInvork.TAG_HELP);
    }

    @JavascriptInterface
    public void toBack(WebView webView) {
        mHandler.sendEmptyMessage(JsInvork.TAG_BACK);
    }

    @JavascriptInterface
    public void showMyPossession(WebView webView) {
        Logger.debug("----js-----showMyPossession---------");
        mHandler.sendEmptyMessage(JsInvork.TAG_SHOW_MY_POSSESSION);
    }

    @JavascriptInterface
    public void gotoAndroidDetail(WebView webView, String param) {
        // Works only while ToastUtil reports the activity as active; with no network it shows the
        // no-net tip and sends no message.
        if (ToastUtil.isActive(mActivity)) {
            if (!NetworkUtils.isNetworkAvailable(mActivity)) {
                ToastUtil.showWithListener(mActivity, mActivity.getResources().getString(R.string.frame_tip_no_net), null);
                return;
            }
            Message msg = new Message();
            msg.what = JsInvork.TAG_GOTODETAIL;
            msg.obj = param;
            mHandler.sendMessage(msg);
        }
    }

    @JavascriptInterface
    public void toRealNameActivity(WebView webView, String num) {
        // The number rides in msg.obj unchecked; the handler tests it for emptiness before using
        // it.
        Message msg = new Message();
        msg.what = JsInvork.TAG_REAL_NAME;
        msg.obj = num;
        mHandler.sendMessage(msg);
    }

    /**
     * Handler() without a Looper binds to the thread that constructs this JsInvork, so the object
     * has to be created on a thread with a Looper, normally the main thread.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == JsInvork.TAG_SHOW_CARD) {
            } else if (msg.what == TAG_BACK) {
                mActivity.finish();
            } else if (msg.what == JsInvork.TAG_LOGIN) {
                Logger.error("jdoe", "普通登录");
                // The login, 365-login and register branches each open their screen only when no
                // user is logged in, and all of them return under CODE_LOGIN.
                if (!VehicleApp.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivityForResult(intent, CODE_LOGIN);
                }

            } else if (msg.what == JsInvork.TAG_LOGIN365) {
                Logger.error("jdoe", "365登录");
                if (!VehicleApp.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivityForResult(intent, CODE_LOGIN);

                }
            } else if (msg.what == JsInvork.TAG_REGISTER) {
                Logger.error("jdoe", "注册");
                if (!VehicleApp.getInstance().isLoggedIn()) {
                    Intent intent = new Intent();
                    intent.setClass(mActivity, RegisterOneActivity.class);
                    mActivity.startActivityForResult(intent, CODE_LOGIN);
                }
                Logger.error("----" + "context.startActivity(intent); RegisterOneActivity");
            } else if (msg.what == JsInvork.TAG_SHOW_MY_POSSESSION) {
                // Subscribers on the default EventBus receive code 402 with an empty string before
                // this activity finishes.
                EventBus.getDefault().post(
                        new MessageEvent(402, ""));
                mActivity.finish();
            } else if (msg.what == JsInvork.TAG_HELP) {

            } else if (msg.what == JsInvork.TAG_GOTODETAIL) {
                String detail = (String) msg.obj;
                if (!TextUtils.isEmpty(detail)) {
                }
            }else if (msg.what == TAG_SHARE) {
                // share() is the only sender of TAG_SHARE, so msg.obj is a shareBean here, and
                // share() has already replaced each null field with an empty string.
                shareBean bean = ( shareBean)msg.obj;
                ShareManager share = new ShareManager(mActivity);
                share.shareWithImageUrl(bean.getTitle(), bean.getDetail(), bean.getUrl(), bean.getPicUrl(), null);
            } else if (msg.what == JsInvork.TAG_REAL_NAME) {
                String num = (String) msg.obj;
                // A null or empty number opens nothing; otherwise RealNameAuthenticationActivity
                // receives it as "phonenum", along with 9515 under MessageEvent.CODE.
                if (!TextUtils.isEmpty(num)) {
                    Intent intent = new Intent(mActivity, RealNameAuthenticationActivity.class);
                    intent.putExtra("phonenum", num);
                    intent.putExtra(MessageEvent.CODE, 9515);
                    mActivity.startActivity(intent);
                }
            }
        }
    };

    /**
     * 分享
     */
    @JavascriptInterface
    public void share(WebView webView,String imgUrl,String title,String detail,String linkUrl) {
        // Null or empty arguments become empty strings, so the handler and ShareManager get
        // non-null values; for example, share(v, null, "T", "", "u") yields picUrl "", title "T",
        // detail "" and url "u".
        shareBean  bean = new shareBean();
        if (!TextUtils.isEmpty(imgUrl)) {
            bean.setPicUrl(imgUrl);
        }else {
            bean.setPicUrl("");
        }
        if (!TextUtils.isEmpty(title)) {
            bean.setTitle(title);
        }else {
           bean.setTitle("");
        }
        if (!TextUtils.isEmpty(detail)) {
            bean.setDetail(detail);
        }else {
            bean.setDetail("");
        }
        if (!TextUtils.isEmpty(linkUrl)) {
            bean.setUrl(linkUrl);
        }else {
            bean.setUrl("");
        }
        Message msg = new Message();
        msg.what = TAG_SHARE;
        msg.obj = bean;
        mHandler.sendMessage(msg);
    }

    /**
     * Mutable holder that carries the four share fields from the JavaScript thread to mHandler
     * inside Message.obj; as a non-static inner class, each instance keeps a reference to its
     * JsInvork.
     */
    class shareBean{
        private String picUrl;
        private String title;
        private String detail;
        private String url;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }


        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
