/*
 * Abstract binding for the picture-background screen that holds its six views as public final
 * fields. The constructor sets each field once from the views a subclass passes in. It declares no
 * binding variables. The views include a background image, a sticker view and a background list.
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
 * Holds the six views of the picture-background layout.
 */
public abstract class ActivityPicBgactivityBinding extends ViewDataBinding {
 public final StkRelativeLayout rootLayout;
 public final ImageView backBtn;
 public final ImageView bgImage;
 public final ImageView picBgSaveBtn;
 public final StickerView stickerView;
 public final StkRecycleView bgList;

    /**
     * Views are taken in field order, so a subclass must pass them in exactly this order.
     */
    public ActivityPicBgactivityBinding(DataBindingComponent _bindingComponent, View _root
        , StkRelativeLayout rootLayout, ImageView backBtn, ImageView bgImage, ImageView picBgSaveBtn, StickerView stickerView, StkRecycleView bgList
    ) {
        // 0 local fields are passed, so nothing here is observed for changes.
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.backBtn = backBtn;
        this.bgImage = bgImage;
        this.picBgSaveBtn = picBgSaveBtn;
        this.stickerView = stickerView;
        this.bgList = bgList;
    }
}
