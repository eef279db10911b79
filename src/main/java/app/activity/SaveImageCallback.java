/*
 * Writes the FilterSaveRunnable's bitmap as a PNG to a path FileUtil generates in /appMyPic and
 * emits that path. accept then closes the FilterActivity's dialog and shows a success toast.
 */
package app.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class SaveImageCallback implements RxUtil.Callback {
    public final FilterSaveRunnable task;

    public SaveImageCallback(FilterSaveRunnable filterSaveRunnable) {
        this.task = filterSaveRunnable;
    }

    @Override
    public final void accept(Object result) {
        // accept does not read the emitted path; it only needs the activity held by the runnable.
        FilterActivity filterActivity = this.task.activity;
        filterActivity.dismissDialog();
        ToastUtils.showShort("保存成功！");
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        String generateFilePath = FileUtil.generateFilePath("/appMyPic", ".png");
        FilterSaveRunnable filterSaveRunnable = this.task;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        ImageUtils.save(filterSaveRunnable.bitmap, generateFilePath, format);
        observableEmitter.onNext(generateFilePath);
    }
}
