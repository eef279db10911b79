package app.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.ActivityMyPicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Deletes every path in the activity's save list, then closes the dialog, re-enables deleteBtn
 * and reloads the list.
 */
public final class MyPicDeleteCallback implements RxUtil.Callback {
    public final MyPicActivity activity;

    public MyPicDeleteCallback(MyPicActivity myPicActivity) {
        this.activity = myPicActivity;
    }

    @Override
    public final void accept(Object obj) {
        MyPicActivity myPicActivity = this.activity;
        myPicActivity.dismissDialog();
        ToastUtils.showShort("删除成功！");
        ((ActivityMyPicBinding) myPicActivity.mDataBinding).deleteBtn.setClickable(true);
        MyPicActivity.reloadMyPicData(myPicActivity);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        for (String str : (List<String>) MyPicActivity.getListSave(this.activity)) {
            FileUtils.delete(str);
        }
        // An empty save list still emits, so accept still reloads and re-enables deleteBtn.
        observableEmitter.onNext(Boolean.TRUE);
    }
}
