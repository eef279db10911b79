/*
 * Abstract binding for the frame screen that holds its five views as public final fields. The
 * constructor sets each field once from the views a subclass passes in. It declares no binding
 * variables.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.PhotoModelView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the five views of the frame layout.
 */
public abstract class ActivityFrameBinding extends ViewDataBinding {
 public final StkRelativeLayout event1Container;
 public final ImageView ivBack;
 public final ImageView ivSave;
 public final PhotoModelView frameView;
 public final StkRecycleView rvFrame;

    /**
     * Views are taken in field order, so a subclass must pass them in exactly this order.
     */
    public ActivityFrameBinding(DataBindingComponent _bindingComponent, View _root
        , StkRelativeLayout event1Container, ImageView ivBack, ImageView ivSave, PhotoModelView frameView, StkRecycleView rvFrame
    ) {
        // 0 local fields are passed, so nothing here is observed for changes.
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.frameView = frameView;
        this.rvFrame = rvFrame;
    }
}
