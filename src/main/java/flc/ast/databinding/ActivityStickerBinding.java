/*
 * Base binding for the sticker screen. It keeps the container, back button, picture, save button,
 * sticker editing view and sticker list in final fields, which the constructor sets from views
 * that ActivityStickerBindingImpl finds in the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the sticker layout.
 */
public abstract class ActivityStickerBinding extends ViewDataBinding {
 public final StkRelativeLayout container;
 public final ImageView ivBack;
 public final ImageView ivImg;
 public final ImageView ivSave;
 public final StickerView stickerView;
 public final StkRecycleView rvSticker;

    /**
     * The subclass fills ivImg from slot 3, which viewIdMap ties to the layout id ivStickerImg
     * rather than to an id named ivImg.
     */
    public ActivityStickerBinding(DataBindingComponent _bindingComponent, View _root
        , StkRelativeLayout container, ImageView ivBack, ImageView ivImg, ImageView ivSave, StickerView stickerView, StkRecycleView rvSticker
    ) {
        // 0 local fields are passed, so nothing here is observed for changes.
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.ivImg = ivImg;
        this.ivSave = ivSave;
        this.stickerView = stickerView;
        this.rvSticker = rvSticker;
    }
}
