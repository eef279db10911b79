/*
 * Abstract binding that holds a root container and two image views as final fields, assigned once
 * in the constructor; the 0 passed to super means it tracks no observable fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityLookBinding extends ViewDataBinding {
 public final StkRelativeLayout rootLayout;
 public final ImageView leftImage;
 public final ImageView rightImage;

    public ActivityLookBinding(DataBindingComponent _bindingComponent, View _root
        , StkRelativeLayout rootLayout, ImageView leftImage, ImageView rightImage
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
}
