package com.ralsarex.framework.view;

/**
 * Told of every scroll of an {@link ObservableScrollView}: new then old offsets, in pixels.
 */
public interface ScrollChangeListener {

    void onScrollChanged(int l, int t, int oldl, int oldt);
}
