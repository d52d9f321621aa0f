/*
 * Static helpers for the device and for this app's own package. They check whether the SIM is
 * ready, hand SMS composing and phone calls to other apps through intents, raise the soft
 * keyboard, and read this package's version code, version name and name. The methods are
 * independent and keep no state. The version readers log lookup errors and return a fallback value
 * instead of throwing.
 */
package com.ralsarex.framework.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.github.jalriro.log.Logger;

public class DeviceUtils {
    /**
     * Request code passed with the SMS intent, so the calling activity can recognise the result in
     * onActivityResult.
     */
    public static final int SMS_REQUEST_CODE = 0x01;

    public static boolean isSimReady(Context context) {
        boolean simReady = false;
        // Any exception while fetching the telephony service or reading its state, such as a null
        // manager, gives false instead of propagating.
        try {
            TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            simReady = TelephonyManager.SIM_STATE_READY == mTelephonyMgr.getSimState();
        } catch (Exception e) {
            e.printStackTrace();
            simReady = false;
        }
        return simReady;
    }
    
    public static void sendSms(Activity activity, String mobileNO, String smsbody){
    	 
        //Android 系统提供的发送短信方式
        String uriStr = "smsto://" + mobileNO;
        // The smsto scheme followed by the number makes messaging apps open a compose screen
        // addressed to it; the sms_body extra pre-fills the text.
        Uri smsUri = Uri.parse(uriStr);
       
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
         //设置短信内容
        smsIntent.putExtra("sms_body", smsbody);
        activity.startActivityForResult(smsIntent, SMS_REQUEST_CODE);
    }
    
    /**
     * ACTION_CALL places the call directly, without a dialer confirmation, so the app needs the
     * CALL_PHONE permission or startActivity throws a SecurityException.
     */
    public static void callPhone(Activity activity,  String tel){
        //Android 系统提供的拨打電話
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
        activity.startActivity(intent);
    }
    
    /**
     * 弹起键盘
     * @param context
     * @param view
     */
    public static void showSoftInput2(Context context, View view){     
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for the keyboard with no extra options; the request only takes effect for a
        // view that can receive input.
        imm.showSoftInput(view, 0);
    }

    /**
     * 获取客户端的版本信息
     * 
     * @param context
     *            上下文
     * @return 返回客户端版本号
     */
    public static int getVersionCode(Context context) {
        // Stays 0 when the package lookup fails, because the failure is only logged.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            Logger.error("VersionInfo", "Exception", e);
        }
        return versionCode;
    }

    /**
     * 获取客户端的版本信息
     * 
     * @param context
     *            上下文
     * @return 返回客户端版本名称
     */
    public static String getVersionName(Context context) {
        // Falls back to an empty string when the lookup fails, again only logging the error.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            Logger.error("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    /**
     * 获取应用程序包名
     * 
     * @param context
     * @return
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
