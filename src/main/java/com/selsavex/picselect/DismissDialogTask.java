/*
 * When run, removes the job from its activity's lifecycle listeners, then dismisses the job's
 * dialog only if the dialog still has a window.
 */
package com.selsavex.picselect;

class DismissDialogTask implements Runnable {
    final JobUtil.BackgroundJob job;

    DismissDialogTask(JobUtil.BackgroundJob job) {
        this.job = job;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.job.activity.removeListener(this.job);
        if (this.job.dialog.getWindow() != null) {
            this.job.dialog.dismiss();
        }
    }
}
