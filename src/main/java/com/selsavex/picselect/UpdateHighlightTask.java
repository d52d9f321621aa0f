/*
 * When run, has the builder add a highlight and invalidates the image view so it redraws. If the
 * view then holds exactly one highlight, that highlight becomes the activity's selected one and
 * gets focus.
 */
package com.selsavex.picselect;

class UpdateHighlightTask implements Runnable {
    final CropImageActivity.HighlightBuilder builder;

    UpdateHighlightTask(CropImageActivity.HighlightBuilder builder) {
        this.builder = builder;
    }

    @Override // java.lang.Runnable
    public void run() {
        CropImageActivity cropImageActivity;
        this.builder.addHighlight();
        this.builder.activity.imageView.invalidate();
        // A single highlight is selected right away
        if (this.builder.activity.imageView.highlightViews.size() == 1) {
            cropImageActivity = this.builder.activity;
            cropImageActivity.selectedHighlight = this.builder.activity.imageView.highlightViews.get(0);
            this.builder.activity.selectedHighlight.setFocus(true);
        }
    }
}
