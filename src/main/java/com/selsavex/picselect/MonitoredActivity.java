/*
 * An abstract Activity base that relays its create, start, stop and destroy callbacks to
 * registered listeners. Each lifecycle override calls the superclass first and then notifies every
 * listener in registration order, passing the activity itself. Registration skips duplicates, so a
 * listener is notified once per event.
 */
package com.selsavex.picselect;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

abstract class MonitoredActivity extends Activity {
    /**
     * Kept in registration order; the contains check in addListener keeps the entries unique by
     * equals.
     */
    private final ArrayList<LifecycleListener> listeners = new ArrayList<>();

    /**
     * Gives empty bodies for all four callbacks, so a subclass overrides only the events it cares
     * about.
     */
    public static class LifecycleAdapter implements LifecycleListener {
        @Override // com.selsavex.picselect.MonitoredActivity.LifecycleListener
        public void onCreate2(MonitoredActivity activity) {
        }

        @Override // com.selsavex.picselect.MonitoredActivity.LifecycleListener
        public void onDestroy2(MonitoredActivity activity) {
        }

        @Override // com.selsavex.picselect.MonitoredActivity.LifecycleListener
        public void onStart2(MonitoredActivity activity) {
        }

        @Override // com.selsavex.picselect.MonitoredActivity.LifecycleListener
        public void onStop2(MonitoredActivity activity) {
        }
    }

    public interface LifecycleListener {
        void onCreate2(MonitoredActivity monitoredActivity);

        void onDestroy2(MonitoredActivity monitoredActivity);

        void onStart2(MonitoredActivity monitoredActivity);

        void onStop2(MonitoredActivity monitoredActivity);
    }

    /**
     * Registering the same listener twice leaves a single entry, so it still gets one call per
     * event.
     */
    public void addListener(LifecycleListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never added leaves the list unchanged.
     */
    public void removeListener(LifecycleListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Listeners run after super.onCreate, so they see an activity whose base creation has already
     * finished.
     */
    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Iterator<LifecycleListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onCreate2(this);
        }
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        // Listeners are told only after the platform's own destroy handling has returned.
        super.onDestroy();
        Iterator<LifecycleListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onDestroy2(this);
        }
    }

    @Override // android.app.Activity
    protected void onStart() {
        super.onStart();
        Iterator<LifecycleListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onStart2(this);
        }
    }

    @Override // android.app.Activity
    protected void onStop() {
        super.onStop();
        Iterator<LifecycleListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onStop2(this);
        }
    }
}
