/*
 * Gives the picture preview screen typed, final handles to its views, so callers need no view
 * lookups; the constructor hands the component and root up to ViewDataBinding and stores each
 * child view it receives.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the picture preview layout; tvTip shows only in preview mode.
 */
public abstract class ActivityPicPreviewBinding extends ViewDataBinding {
 public final StkRelativeLayout container;
 public final ImageView ivBack;
 public final ImageView ivDown;
 public final ImageView ivPic;
 public final TextView tvTip;
 public final ImageView ivPre;

    public ActivityPicPreviewBinding(DataBindingComponent _bindingComponent, View _root
        , StkRelativeLayout container, ImageView ivBack, ImageView ivDown, ImageView ivPic, TextView tvTip, ImageView ivPre
    ) {
        // The 0 is the count of observed local fields, so this binding tracks none; the root
        // passed here is what getRoot returns.
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.ivDown = ivDown;
        this.ivPic = ivPic;
        this.tvTip = tvTip;
        this.ivPre = ivPre;
    }
}
