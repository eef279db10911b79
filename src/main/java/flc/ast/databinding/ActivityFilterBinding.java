/*
 * Abstract binding for the filter screen that holds its five views as public final fields. The
 * constructor sets each field once from the views a subclass passes in. It declares no binding
 * variables.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the five views of the filter layout.
 */
public abstract class ActivityFilterBinding extends ViewDataBinding {
 public final StkRelativeLayout event1Container;
 public final ImageViewTouch ivImg;
 public final ImageView ivBack;
 public final ImageView ivSave;
 public final StkRecycleView rvFilter;

    /**
     * Views are taken in field order, so a subclass must pass them in exactly this order.
     */
    public ActivityFilterBinding(DataBindingComponent _bindingComponent, View _root
        , StkRelativeLayout event1Container, ImageViewTouch ivImg, ImageView ivBack, ImageView ivSave, StkRecycleView rvFilter
    ) {
        // 0 local fields are passed, so nothing here is observed for changes.
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.ivImg = ivImg;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.rvFilter = rvFilter;
    }
}
