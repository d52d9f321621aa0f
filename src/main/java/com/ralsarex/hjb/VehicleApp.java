package com.ralsarex.hjb;

import android.app.Activity;
import android.app.Application;

import com.ralsarex.finance.bean.FinanceAccountDto;
import com.ralsarex.framework.db.DatabaseHelper;
import com.ralsarex.hjb.bean.HjbUserBean;
import com.ralsarex.hjb.bean.User;
import com.ralsarex.hjb.pub.webview.HuijiaCookieManager;

import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: process-wide login state, the cached finance account and user, the local
 * database, and the live activities that the finish methods close.
 */
public class VehicleApp extends Application {

    private static VehicleApp instance;

    /**
     * "3" logged out, "1" logged in but not real-name checked, "0" logged in and real-name checked.
     */
    private String status = "3";
    private FinanceAccountDto financeAccount;
    private HjbUserBean userBean;
    private User currentUser;
    private HashMap<String, Object> extras;
    private DatabaseHelper database;
    /**
     * Every VehicleActivity adds itself in onCreate and removes itself in onDestroy.
     */
    private final List<Activity> activities = new ArrayList<Activity>();

    public static VehicleApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // FinanceApi and WebViewManager cast the default handler to HuijiaCookieManager.
        CookieHandler.setDefault(new HuijiaCookieManager());
        database = DatabaseHelper.create(this, "MARACANA_DB.db", false);
        JPushInterface.init(this);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Real-name result of a logged-in user: "0" checked, "1" not checked.
     */
    public void setAuthStatus(String authStatus) {
        setStatus(authStatus);
    }

    public boolean isLoggedIn() {
        return !"3".equals(status);
    }

    public FinanceAccountDto getFinanceAccount() {
        return financeAccount;
    }

    public void setFinanceAccount(FinanceAccountDto financeAccount) {
        this.financeAccount = financeAccount;
    }

    public HjbUserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(HjbUserBean userBean) {
        this.userBean = userBean;
    }

    public void setCurrentUser(User currentUser) {
        this.currentUser = currentUser;
    }

    public void setExtras(HashMap<String, Object> extras) {
        this.extras = extras;
    }

    /**
     * May be null; callers then open MARACANA_DB.db themselves.
     */
    public DatabaseHelper getDatabase() {
        return database;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivities() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
    }

    public void finishActivities(List<Class> classes) {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (classes.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }

    public void finishActivity(Class<?> cls) {
        finishActivities(Collections.<Class>singletonList(cls));
    }

    public void finishOtherActivities(Activity current) {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (activity != current) {
                activity.finish();
            }
        }
    }
}
