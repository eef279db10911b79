/*
 * Abstract binding that holds the picture-info screen's root container, back image, refresh layout
 * and list as final fields, each assigned once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicInfoBinding extends ViewDataBinding {
 public final StkRelativeLayout rootLayout;
 public final ImageView backImage;
 public final SmartRefreshLayout refreshLayout;
 public final StkRecycleView recyclerView;

    public ActivityPicInfoBinding(DataBindingComponent _bindingComponent, View _root
        , StkRelativeLayout rootLayout, ImageView backImage, SmartRefreshLayout refreshLayout
        , StkRecycleView recyclerView
    ) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, so onFieldChange has
        // nothing to report.
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
