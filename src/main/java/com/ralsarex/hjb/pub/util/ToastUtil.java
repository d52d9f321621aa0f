package com.ralsarex.hjb.pub.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsarex.finance.activity.PhoneNumInputActivity;
import com.ralsarex.finance.activity.RealNameAuthenticationActivity;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.framework.dialog.TipDialog;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.MessageEvent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;

/**
 * Toasts, the login gate, device and app identity, and small checks used across the screens.
 */
public class ToastUtil {

    /**
     * Preference that holds the seed of the AES key (CryptoUtils) for the login password kept in
     * the local database and preferences. The seed is made at random on first use, so no two
     * installs share it and the package does not hold it.
     */
    private static final String ENCRYPT_KEY = "encryptKey";

    private static final String PASSWORD_REGEX = "^[0-9A-Za-z]{6,16}$";

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shown only in a debuggable build.
     */
    public static void showDebugToast(Context context, String message) {
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            showToast(context, message);
        }
    }

    /**
     * A message the user closes with OK; listener (may be null) runs when it is dismissed.
     */
    public static void showWithListener(Activity activity, String message,
            DialogInterface.OnDismissListener listener) {
        TipDialog dialog = new TipDialog(activity);
        dialog.setMessage(message);
        dialog.setOnDismissListener(listener);
        dialog.show();
    }

    /**
     * Login gate. Logged out: opens phone number entry and returns false. Level "0" needs a
     * real-name checked user: when not checked, opens real-name authentication and returns false.
     * The login flow posts MessageEvent(code) when done, so the caller resumes in onEvent.
     */
    public static boolean checkLogin(Activity activity, String level, int code) {
        VehicleApp app = VehicleApp.getInstance();
        if (!app.isLoggedIn()) {
            Intent intent = new Intent(activity, PhoneNumInputActivity.class);
            intent.putExtra("type_auth", level);
            intent.putExtra(MessageEvent.CODE, code);
            activity.startActivity(intent);
            return false;
        }
        if ("0".equals(level) && !"0".equals(app.getStatus())) {
            Intent intent = new Intent(activity, RealNameAuthenticationActivity.class);
            intent.putExtra("phonenum", PrefsStore.getString("userName"));
            intent.putExtra("type_auth", level);
            intent.putExtra(MessageEvent.CODE, code);
            activity.startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * Settings.Secure.ANDROID_ID, or "" when the device has none.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The IMEI when the system grants it; otherwise the device id.
     */
    public static String getImei(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imei = tm.getDeviceId();
            }
        } catch (SecurityException e) {
            imei = null;
        } catch (UnsupportedOperationException e) {
            imei = null;
        }
        return imei == null || imei.length() == 0 ? getDeviceId(context) : imei;
    }

    /**
     * Client id registered with the server after login. There is no push registration here, so
     * it is the device id.
     */
    public static String getDeviceToken(Context context) {
        return getDeviceId(context);
    }

    public static String getDeviceType(Context context) {
        return Build.MODEL;
    }

    /**
     * Channel of this build: manifest meta-data CHANNEL, else "android".
     */
    public static String getSource(Context context) {
        return getMetaData(context, "CHANNEL", "android");
    }

    /**
     * Portal app id: manifest meta-data APP_ID, else the package name.
     */
    public static String getAppId(Context context) {
        return getMetaData(context, "APP_ID", context.getPackageName());
    }

    /**
     * Portal app key: manifest meta-data APP_KEY, else "".
     */
    public static String getAppKey(Context context) {
        return getMetaData(context, "APP_KEY", "");
    }

    private static String getMetaData(Context context, String name, String defValue) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(name) != null) {
                return String.valueOf(metaData.get(name));
            }
        } catch (PackageManager.NameNotFoundException e) {
            return defValue;
        }
        return defValue;
    }

    public static String getEncryptKey() {
        String key = PrefsStore.getString(ENCRYPT_KEY);
        if (key.length() == 0) {
            byte[] seed = new byte[16];
            new SecureRandom().nextBytes(seed);
            key = CryptoUtils.bytesToHex(seed);
            PrefsStore.putString(ENCRYPT_KEY, key);
        }
        return key;
    }

    /**
     * The password encrypted for keeping (CryptoUtils, with the getEncryptKey seed), or null when
     * it cannot be.
     */
    public static String encryptPassword(String password) {
        try {
            return CryptoUtils.encrypt(getEncryptKey(), password);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean matches(String value, String regex) {
        return value != null && value.matches(regex);
    }

    /**
     * 6 to 16 letters or digits.
     */
    public static boolean isValidPassword(String password) {
        return matches(password, PASSWORD_REGEX);
    }

    /**
     * Shows text underlined, like a link.
     */
    public static void setLinkText(TextView view, String text) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new UnderlineSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(span);
    }

    /**
     * Height of an image of width x height stretched to the full screen width.
     */
    public static int getScaledHeight(int width, int height) {
        int screenWidth = VehicleApp.getInstance().getResources().getDisplayMetrics().widthPixels;
        return screenWidth * height / width;
    }

    public static boolean isActive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    /**
     * The last segment of a path.
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String encodeFileName(String fileName) {
        try {
            return URLEncoder.encode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return fileName;
        }
    }
}
