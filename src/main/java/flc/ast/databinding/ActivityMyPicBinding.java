/*
 * Abstract binding for the my-pictures screen that holds its nine views as public final fields.
 * The constructor sets each field once from the views a subclass passes in. It declares no binding
 * variables. Besides the list, it holds the edit, select-all, delete and save controls and an
 * empty-state image.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the nine views of the my-pictures layout.
 */
public abstract class ActivityMyPicBinding extends ViewDataBinding {
 public final StkRelativeLayout rootLayout;
 public final ImageView backBtn;
 public final ImageView editBtn;
 public final ImageView emptyView;
 public final ImageView selectAllBtn;
 public final StkLinearLayout bottomBar;
 public final StkRecycleView recyclerView;
 public final TextView deleteBtn;
 public final TextView savePicBtn;

    /**
     * Nine views are taken in field order, so a subclass must pass them in exactly this order.
     */
    public ActivityMyPicBinding(DataBindingComponent _bindingComponent, View _root
        , StkRelativeLayout rootLayout, ImageView backBtn, ImageView editBtn, ImageView emptyView, ImageView selectAllBtn, StkLinearLayout bottomBar, StkRecycleView recyclerView, TextView deleteBtn, TextView savePicBtn
    ) {
        // 0 local fields are passed, so nothing here is observed for changes.
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.backBtn = backBtn;
        this.editBtn = editBtn;
        this.emptyView = emptyView;
        this.selectAllBtn = selectAllBtn;
        this.bottomBar = bottomBar;
        this.recyclerView = recyclerView;
        this.deleteBtn = deleteBtn;
        this.savePicBtn = savePicBtn;
    }
}
