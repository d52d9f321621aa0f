package com.ralsarex.hjb.pub.webview;

import android.net.Uri;
import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.github.jalriro.net.http.UrlUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gives the page a JS object named jsName (the pages call "linkage") whose functions call the
 * public methods of the JsInvork that take the WebView first and then Strings, e.g.
 * linkage.toLogin() or linkage.share(img, title, detail, link). A call travels as
 * prompt(JSON {method, args}) and is answered in onJsPrompt with the WebView put in front of the
 * page's arguments; the method's return value (or "") is the prompt's answer.
 */
public class HuijiaWebChromeClient extends WebChromeClient {

    private static final String TAG = "HuijiaWebChromeClient";

    /** Marks the prompts that carry bridge calls (prompt's default value). */
    private static final String PROMPT_TAG = "hjb-bridge:";

    private final String jsName;
    private final JsInvork jsInvork;
    private final Map<String, Method> methods = new LinkedHashMap<String, Method>();
    private final String bridgeScript;

    public HuijiaWebChromeClient(WebView webView, String jsName, JsInvork jsInvork) {
        this.jsName = jsName;
        this.jsInvork = jsInvork;
        for (Method method : jsInvork.getClass().getMethods()) {
            if (isBridgeMethod(method)) {
                methods.put(key(method.getName(), method.getParameterTypes().length - 1), method);
            }
        }
        this.bridgeScript = buildScript();
        webView.getSettings().setJavaScriptEnabled(true);
    }

    private static boolean isBridgeMethod(Method method) {
        Class<?>[] types = method.getParameterTypes();
        if (types.length == 0 || types[0] != WebView.class) {
            return false;
        }
        for (int i = 1; i < types.length; i++) {
            if (types[i] != String.class) {
                return false;
            }
        }
        return true;
    }

    private static String key(String name, int argCount) {
        return name + "/" + argCount;
    }

    private String buildScript() {
        StringBuilder names = new StringBuilder();
        for (Method method : methods.values()) {
            if (names.indexOf("\"" + method.getName() + "\"") >= 0) {
                continue;
            }
            if (names.length() > 0) {
                names.append(',');
            }
            names.append('"').append(method.getName()).append('"');
        }
        return "(function(){if(window." + jsName + ")return;var b={};"
                + "[" + names + "].forEach(function(m){b[m]=function(){var a=[];"
                + "for(var i=0;i<arguments.length;i++){a.push(arguments[i]==null?null:String(arguments[i]));}"
                + "return prompt(JSON.stringify({method:m,args:a}),'" + PROMPT_TAG + jsName + "');};});"
                + "window." + jsName + "=b;})();";
    }

    /** Defines the bridge object as the page loads; the script leaves an existing one alone. */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        view.evaluateJavascript(bridgeScript, null);
    }

    /**
     * Only a page on the host of the address that the screen was opened with (its "url" extra,
     * through UrlUtils.rewrite as the WebView loads it) may call the bridge.
     */
    private boolean isTrusted(String url) {
        String opened = jsInvork.mActivity.getIntent().getStringExtra("url");
        String host = opened == null ? null : Uri.parse(UrlUtils.rewrite(opened)).getHost();
        return host != null && url != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
            JsPromptResult result) {
        if (!(PROMPT_TAG + jsName).equals(defaultValue)) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        if (!isTrusted(url)) {
            result.cancel();
            return true;
        }
        String answer = "";
        try {
            JSONObject call = new JSONObject(message);
            JSONArray args = call.optJSONArray("args");
            int count = args == null ? 0 : args.length();
            Method method = methods.get(key(call.getString("method"), count));
            if (method == null) {
                Log.e(TAG, "no bridge method for " + message);
            } else {
                Object[] params = new Object[count + 1];
                params[0] = view;
                for (int i = 0; i < count; i++) {
                    params[i + 1] = args.isNull(i) ? null : args.getString(i);
                }
                Object ret = method.invoke(jsInvork, params);
                if (ret != null) {
                    answer = String.valueOf(ret);
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "bad bridge call " + message, e);
        } catch (Exception e) {
            Log.e(TAG, "bridge call failed " + message, e);
        }
        result.confirm(answer);
        return true;
    }
}
