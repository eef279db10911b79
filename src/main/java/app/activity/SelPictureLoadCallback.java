/*
 * Fills SelPictureActivity's picture list. doBackground emits what MediaLoader.loadMedia returns
 * for the activity's context with argument 1. accept turns each SelectMediaEntity into an
 * unselected PictureItem that carries its path and appends it to the activity's list. It then
 * shows either the picture list or the empty view.
 */
package app.activity;

import com.stark.picselect.entity.SelectMediaEntity;

import bean.PictureItem;

import flc.ast.databinding.ActivitySelPictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;
import java.util.List;

import stark.common.basic.utils.RxUtil;

import util.MediaLoader;

public final class SelPictureLoadCallback implements RxUtil.Callback {
    public final SelPictureActivity activity;

    public SelPictureLoadCallback(SelPictureActivity selPictureActivity) {
        this.activity = selPictureActivity;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        SelPictureActivity selPictureActivity = this.activity;
        // An empty result skips the loop but still reaches the visibility check below.
        if (list.size() > 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                String path = ((SelectMediaEntity) it.next()).getPath();
                List pictureList = SelPictureActivity.getPictureList(selPictureActivity);
                PictureItem pictureItem = new PictureItem();
                pictureItem.path = path;
                pictureItem.selected = false;
                // Items are appended, so entries already in the activity's list stay ahead of the
                // new ones.
                pictureList.add(pictureItem);
            }
        }
        // Visibility follows the whole list, not only this result: the list shows when any item
        // exists, the empty view when none does.
        if (SelPictureActivity.getPictureList(selPictureActivity).size() > 0) {
            // The adapter receives the activity's own list object, holding every item built so
            // far.
            SelPictureActivity.getPictureAdapter(selPictureActivity).setList(SelPictureActivity.getPictureList(selPictureActivity));
            ((ActivitySelPictureBinding) selPictureActivity.mDataBinding).rvPicture.setVisibility(0);
            ((ActivitySelPictureBinding) selPictureActivity.mDataBinding).tvEmpty.setVisibility(8);
            return;
        }
        ((ActivitySelPictureBinding) selPictureActivity.mDataBinding).rvPicture.setVisibility(8);
        ((ActivitySelPictureBinding) selPictureActivity.mDataBinding).tvEmpty.setVisibility(0);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(MediaLoader.loadMedia(this.activity.mContext, 1));
    }
}
