/*
 * Abstract binding for the picture selection screen that holds its seven views as public final
 * fields. The constructor sets each field once from the views a subclass passes in. It declares no
 * binding variables. SelPictureActivity uses ivBack, tvConfirm, rvPicture and rvSelShow.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the picture selection layout.
 */
public abstract class ActivitySelPictureBinding extends ViewDataBinding {
 public final StkRelativeLayout container;
 public final ImageView ivBack;
 public final TextView tvConfirm;
 public final StkRecycleView rvSelShow;
 public final StkRecycleView rvPicture;
 public final TextView tvEmpty;
 public final TextView tvNoPermission;

    /**
     * Seven views are taken in field order, so a subclass must pass them in exactly this order.
     */
    public ActivitySelPictureBinding(DataBindingComponent _bindingComponent, View _root
        , StkRelativeLayout container, ImageView ivBack, TextView tvConfirm, StkRecycleView rvSelShow, StkRecycleView rvPicture, TextView tvEmpty, TextView tvNoPermission
    ) {
        // 0 local fields are passed, so nothing here is observed for changes.
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.tvConfirm = tvConfirm;
        this.rvSelShow = rvSelShow;
        this.rvPicture = rvPicture;
        this.tvEmpty = tvEmpty;
        this.tvNoPermission = tvNoPermission;
    }
}
