/*
 * Carries a FilterActivity and a bitmap; run passes itself to a SaveImageCallback through
 * RxUtil.create, which writes the bitmap as a PNG.
 */
package app.activity;

import android.graphics.Bitmap;

import stark.common.basic.utils.RxUtil;

public final class FilterSaveRunnable implements Runnable {
    public final FilterActivity activity;
    public final Bitmap bitmap;

    public FilterSaveRunnable(FilterActivity filterActivity, Bitmap bitmap) {
        this.activity = filterActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        RxUtil.create(new SaveImageCallback(this));
    }
}
