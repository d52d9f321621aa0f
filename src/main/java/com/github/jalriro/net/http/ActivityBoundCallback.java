/*
 * Ties request events to a screen. onStart shows the dialog fragment and calls handleStart;
 * onFinish dismisses the dialog and calls handleFinish. Each handler runs only while the activity
 * is neither collected nor finishing. The activity and the dialog are held weakly, so a pending
 * request does not keep a closed screen in memory. onSuccess is left empty here, and onError still
 * hands on to onFailure.
 */
package com.github.jalriro.net.http;

import android.app.Activity;
import android.app.DialogFragment;

import java.lang.ref.WeakReference;

/**
 * A callback tied to an activity: it shows the optional dialog fragment while the request runs,
 * and reports start and finish only while the activity is still alive.
 */
public abstract class ActivityBoundCallback extends RequestCallback {
    private final WeakReference<Activity> activityRef;
    private WeakReference<DialogFragment> dialogFragment;

    public ActivityBoundCallback(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }

    public void setDialogFragment(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment == null ? null
                : new WeakReference<DialogFragment>(dialogFragment);
    }

    protected boolean isActivityAlive() {
        Activity activity = activityRef.get();
        return activity != null && !activity.isFinishing();
    }

    public abstract void handleStart();

    public abstract void handleFinish(boolean isSuccess);

    @Override
    public void onStart() {
        if (!isActivityAlive()) {
            return;
        }
        DialogFragment dialog = dialogFragment == null ? null : dialogFragment.get();
        // A fragment that is already added is not shown again.
        if (dialog != null && !dialog.isAdded()) {
            // The tag is the fragment class's simple name.
            dialog.show(activityRef.get().getFragmentManager(),
                    dialog.getClass().getSimpleName());
        }
        handleStart();
    }

    @Override
    public void onFinish(boolean isSuccess) {
        // The dialog is dismissed even when the activity is gone. dismissAllowingStateLoss avoids
        // the exception thrown after the activity has saved its state.
        DialogFragment dialog = dialogFragment == null ? null : dialogFragment.get();
        if (dialog != null && dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
        if (isActivityAlive()) {
            handleFinish(isSuccess);
        }
    }

    @Override
    public void onSuccess(Object obj) {
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
    }
}
