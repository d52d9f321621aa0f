package com.ralsarex.framework.net.fgview.action;

/**
 * Shows and hides the loading indicator around a data request ("gain action").
 */
public interface GainActionHandler {

    /**
     * Whether the loading indicator is showing now.
     */
    boolean isLoading();

    /**
     * Whether onAfterGainAction still has something to close.
     */
    boolean needsAfterGainAction();

    void onBeforeGainAction(String message);

    void onAfterGainAction();
}
