/*
 * Base binding for the shot-result screen, holding ten views as final fields: the container, back
 * button, result image, save text, frame image and five texts. The constructor receives them from
 * ActivityShotResultBindingImpl, which finds each view through its array slot.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the shot result layout.
 */
public abstract class ActivityShotResultBinding extends ViewDataBinding {
 public final StkRelativeLayout container;
 public final ImageView ivBack;
 public final ImageView ivResult;
 public final TextView btnSave;
 public final ImageView ivFrame;
 public final TextView tvFilter;
 public final TextView tvSticker;
 public final TextView tvTextSticker;
 public final TextView tvDoodleGraffiti;
 public final TextView tvBackGround;

    /**
     * The subclass passes slots 1 to 10 in exactly this order, so btnSave arrives from slot 4 and
     * tvBackGround from slot 10; changing the order here means changing that call and the id map
     * together.
     */
    public ActivityShotResultBinding(DataBindingComponent _bindingComponent, View _root
        , StkRelativeLayout container, ImageView ivBack, ImageView ivResult, TextView btnSave, ImageView ivFrame, TextView tvFilter, TextView tvSticker, TextView tvTextSticker, TextView tvDoodleGraffiti, TextView tvBackGround
    ) {
        // 0 local fields are passed, so nothing here is observed for changes.
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.ivResult = ivResult;
        this.btnSave = btnSave;
        this.ivFrame = ivFrame;
        this.tvFilter = tvFilter;
        this.tvSticker = tvSticker;
        this.tvTextSticker = tvTextSticker;
        this.tvDoodleGraffiti = tvDoodleGraffiti;
        this.tvBackGround = tvBackGround;
    }
}
