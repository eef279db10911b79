/*
 * Runs as an RxUtil callback for MyPicActivity and reads the list through the static getListSave
 * accessor, so the copy uses whatever that list holds when doBackground starts. An empty list
 * copies nothing but still emits, so accept still closes the dialog and frees savePicBtn.
 */
package app.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.ActivityMyPicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Passes every path in the activity's save list to FileP2pUtil.copyPrivateImgToPublic, then closes
 * the dialog and re-enables savePicBtn.
 */
public final class MyPicCopyCallback implements RxUtil.Callback {
    public final MyPicActivity activity;

    public MyPicCopyCallback(MyPicActivity myPicActivity) {
        this.activity = myPicActivity;
    }

    @Override
    public final void accept(Object obj) {
        MyPicActivity myPicActivity = this.activity;
        myPicActivity.dismissDialog();
        ToastUtils.showShort("保存成功！");
        ((ActivityMyPicBinding) myPicActivity.mDataBinding).savePicBtn.setClickable(true);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        MyPicActivity myPicActivity = this.activity;
        // The raw list is cast to List<String>, and each entry is treated as a file path.
        for (String str : (List<String>) MyPicActivity.getListSave(myPicActivity)) {
            // Each path is passed together with the activity's mContext, one call per entry in
            // list order.
            FileP2pUtil.copyPrivateImgToPublic(myPicActivity.mContext, str);
        }
        observableEmitter.onNext(Boolean.TRUE);
    }
}
