/*
 * Base binding for the camera screen: it keeps the container, back button, camera preview and
 * shutter views in final fields. The fields are set once, by the constructor, from the views that
 * ActivityShotBindingImpl finds in the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the camera layout.
 */
public abstract class ActivityShotBinding extends ViewDataBinding {
 public final StkRelativeLayout container;
 public final ImageView ivBack;
 public final CameraView cameraView;
 public final ImageView ivShutter;

    /**
     * The subclass passes array slots 1 to 4 in this parameter order, so reordering the parameters
     * means reordering that call as well.
     */
    public ActivityShotBinding(DataBindingComponent _bindingComponent, View _root
        , StkRelativeLayout container, ImageView ivBack, CameraView cameraView, ImageView ivShutter
    ) {
        // 0 local fields are passed, so nothing here is observed for changes.
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.cameraView = cameraView;
        this.ivShutter = ivShutter;
    }
}
