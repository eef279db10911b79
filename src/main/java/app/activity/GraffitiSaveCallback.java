/*
 * Captures the whole graffitiLayout with view2Bitmap and writes it as a PNG under /appMyPic. When
 * accept runs, it shows a toast, enables saveBtn again and closes the dialog. Unlike the frame
 * save, it emits Boolean.TRUE rather than the saved path.
 */
package app.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.ActivityGraffitiBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Save flow for GraffitiActivity: a snapshot of graffitiLayout is saved at a fresh /appMyPic path,
 * then accept re-enables saveBtn and closes the dialog.
 */
public final class GraffitiSaveCallback implements RxUtil.Callback {
    public final GraffitiActivity activity;

    public GraffitiSaveCallback(GraffitiActivity graffitiActivity) {
        this.activity = graffitiActivity;
    }

    @Override
    public final void accept(Object obj) {
        ToastUtils.showShort("保存成功！");
        GraffitiActivity graffitiActivity = this.activity;
        ((ActivityGraffitiBinding) graffitiActivity.mDataBinding).saveBtn.setEnabled(true);
        graffitiActivity.dismissDialog();
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        String generateFilePath = FileUtil.generateFilePath("/appMyPic", ".png");
        ImageUtils.save(ImageUtils.view2Bitmap(((ActivityGraffitiBinding) this.activity.mDataBinding).graffitiLayout), generateFilePath, Bitmap.CompressFormat.PNG);
        // The value carries nothing, because accept never reads it and only needs the signal that
        // the write is done.
        observableEmitter.onNext(Boolean.TRUE);
    }
}
