/*
 * Saves the frame view's result bitmap as a PNG, then on accept closes the dialog, makes ivSave
 * clickable and shows a toast. FrameSaveTask.run creates this callback with itself and hands it to
 * RxUtil.create, so the activity is always reached through the task.
 */
package app.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.ActivityFrameBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Save flow for FrameActivity: doBackground saves frameView.getRetBitmap() at a fresh /appMyPic
 * path, then accept closes the dialog and makes ivSave clickable again.
 */
public final class FrameSaveCallback implements RxUtil.Callback {
    /**
     * Only used to reach the activity, since the task holds no other state.
     */
    public final FrameSaveTask task;

    public FrameSaveCallback(FrameSaveTask frameSaveTask) {
        this.task = frameSaveTask;
    }

    @Override
    public final void accept(Object obj) {
        FrameActivity frameActivity = this.task.activity;
        frameActivity.dismissDialog();
        ((ActivityFrameBinding) frameActivity.mDataBinding).ivSave.setClickable(true);
        ToastUtils.showShort("保存成功！");
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        String generateFilePath = FileUtil.generateFilePath("/appMyPic", ".png");
        ImageUtils.save(((ActivityFrameBinding) this.task.activity.mDataBinding).frameView.getRetBitmap(), generateFilePath, Bitmap.CompressFormat.PNG);
        // accept ignores its argument, so the emitted path matters only as the signal that saving
        // finished.
        observableEmitter.onNext(generateFilePath);
    }
}
