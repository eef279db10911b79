package app.activity;

import com.blankj.utilcode.util.V_2;
import com.blankj.utilcode.util.k;

import flc.ast.databinding.ActivityMyPicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Runs k.e on every path in the activity's save list, then closes the dialog, re-enables binding
 * view h and reloads the list.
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
        V_2.b("删除成功！");
        ((ActivityMyPicBinding) myPicActivity.mDataBinding).h.setClickable(true);
        MyPicActivity.reloadMyPicData(myPicActivity);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        for (String str : (List<String>) MyPicActivity.getListSave(this.activity)) {
            k.e(str);
        }
        // An empty save list still emits, so accept still reloads and re-enables view h.
        observableEmitter.onNext(Boolean.TRUE);
    }
}
