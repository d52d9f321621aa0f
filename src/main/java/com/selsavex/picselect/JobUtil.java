package com.selsavex.picselect;

import android.app.ProgressDialog;
import android.os.Handler;

/**
 * Runs a job on its own thread while a progress dialog shows; the dialog is dismissed on the
 * handler's thread when the job ends, or when the activity is destroyed first.
 */
class JobUtil {

    static class BackgroundJob extends MonitoredActivity.LifecycleAdapter implements Runnable {
        final MonitoredActivity activity;
        final ProgressDialog dialog;
        private final Runnable job;
        private final Handler handler;
        private final Runnable cleanupRunner;

        BackgroundJob(MonitoredActivity activity, Runnable job, ProgressDialog dialog, Handler handler) {
            this.activity = activity;
            this.dialog = dialog;
            this.job = job;
            this.handler = handler;
            this.cleanupRunner = new DismissDialogTask(this);
            this.activity.addListener(this);
        }

        @Override
        public void run() {
            try {
                job.run();
            } finally {
                handler.post(cleanupRunner);
            }
        }

        @Override
        public void onDestroy2(MonitoredActivity activity) {
            // Not cleanupRunner: it removes this listener, which the activity is iterating over.
            if (dialog.getWindow() != null) {
                dialog.dismiss();
            }
        }

        @Override
        public void onStop2(MonitoredActivity activity) {
            dialog.hide();
        }

        @Override
        public void onStart2(MonitoredActivity activity) {
            dialog.show();
        }
    }

    static void startBackgroundJob(MonitoredActivity activity, String title, String message, Runnable job, Handler handler) {
        ProgressDialog dialog = ProgressDialog.show(activity, title, message, true, false);
        new Thread(new BackgroundJob(activity, job, dialog, handler)).start();
    }
}
