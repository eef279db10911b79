package app.activity;

import com.blankj.utilcode.util.V_2;
import com.blankj.utilcode.util.i_2;

import flc.ast.databinding.ActivityGraffitiBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Save flow for GraffitiActivity: i_2.Y of binding view i goes to i_2.Q with a fresh /appMyPic
 * path, then accept re-enables binding view g and closes the dialog.
 */
public final class GraffitiSaveCallback implements RxUtil.Callback {
    public final GraffitiActivity activity;

    public GraffitiSaveCallback(GraffitiActivity graffitiActivity) {
        this.activity = graffitiActivity;
    }

    @Override
    public final void accept(Object obj) {
        V_2.b("保存成功！");
        GraffitiActivity graffitiActivity = this.activity;
        ((ActivityGraffitiBinding) graffitiActivity.mDataBinding).g.setEnabled(true);
        graffitiActivity.dismissDialog();
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        String generateFilePath = FileUtil.generateFilePath("/appMyPic", ".png");
        i_2.Q(generateFilePath, i_2.Y(((ActivityGraffitiBinding) this.activity.mDataBinding).i));
        // Only a signal; accept does not read the value.
        observableEmitter.onNext(Boolean.TRUE);
    }
}
