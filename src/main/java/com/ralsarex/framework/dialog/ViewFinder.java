/*
 * Finds a child view by id once and caches it in a SparseArray stored as the parent view's tag, so
 * later lookups skip findViewById. The parent's tag must be unused or already hold this cache.
 */
package com.ralsarex.framework.dialog;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {
    public static <T extends View> T findViewCached(View view, int resId) {
        SparseArray<View> viewIds = (SparseArray<View>) view.getTag();
        if (viewIds == null) {
            viewIds = new SparseArray<View>();
            view.setTag(viewIds);
        }
        View cachedView = viewIds.get(resId);
        if (cachedView == null) {
            cachedView = view.findViewById(resId);
            viewIds.put(resId, cachedView);
        }
        return (T) cachedView;
    }
}
