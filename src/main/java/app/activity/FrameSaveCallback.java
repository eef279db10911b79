package app.activity;

import com.blankj.utilcode.util.V_2;
import com.blankj.utilcode.util.i_2;

import flc.ast.databinding.ActivityFrameBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Save flow for FrameActivity: doBackground passes a fresh /appMyPic path and d.getRetBitmap() to
 * i_2.Q, then accept closes the dialog and makes binding view c clickable again.
 */
public final class FrameSaveCallback implements RxUtil.Callback {
    public final FrameSaveTask task;

    public FrameSaveCallback(FrameSaveTask frameSaveTask) {
        this.task = frameSaveTask;
    }

    @Override
    public final void accept(Object obj) {
        FrameActivity frameActivity = this.task.activity;
        frameActivity.dismissDialog();
        ((ActivityFrameBinding) frameActivity.mDataBinding).c.setClickable(true);
        V_2.b("保存成功！");
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        String generateFilePath = FileUtil.generateFilePath("/appMyPic", ".png");
        i_2.Q(generateFilePath, ((ActivityFrameBinding) this.task.activity.mDataBinding).d.getRetBitmap());
        // accept ignores the emitted path; emitting only triggers the completion steps.
        observableEmitter.onNext(generateFilePath);
    }
}
