/*
 * Filters a copy of FilterActivity's source bitmap with the chosen filter type and shows the
 * result. doBackground emits the filtered copy through the emitter. accept closes the progress
 * dialog and, for a non-null Bitmap, stores it as the activity's filter bitmap and puts that
 * stored bitmap in ivImg.
 */
package app.activity;

import android.graphics.Bitmap;

import com.stark.imgedit.fliter.PhotoProcessing;

import flc.ast.databinding.ActivityFilterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class FilterApplyCallback implements RxUtil.Callback {
    public final FilterActivity activity;
    public final int filterType;

    public FilterApplyCallback(FilterActivity filterActivity, int filterType) {
        this.activity = filterActivity;
        this.filterType = filterType;
    }

    @Override
    public final void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        FilterActivity filterActivity = this.activity;
        filterActivity.dismissDialog();
        if (bitmap == null) {
            return;
        }
        FilterActivity.setFilterBitmap(filterActivity, bitmap);
        ((ActivityFilterBinding) filterActivity.mDataBinding).ivImg.setImageBitmap(FilterActivity.getFilterBitmap(filterActivity));
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        Bitmap source = FilterActivity.getImgBitmap(activity);
        // The mutable ARGB_8888 copy leaves the source bitmap unchanged. applyFilter's return is
        // not used, so what gets emitted is this copy as applyFilter leaves it.
        Bitmap bitmap = Bitmap.createBitmap(source.copy(Bitmap.Config.ARGB_8888, true));
        PhotoProcessing.applyFilter(bitmap, filterType);
        observableEmitter.onNext(bitmap);
    }
}
