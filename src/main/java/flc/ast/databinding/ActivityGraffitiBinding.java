/*
 * Abstract binding for the graffiti screen that holds its twelve views as public final fields. The
 * constructor sets each field once from the views a subclass passes in. It declares no binding
 * variables. The picture view, the drawing view, the two brush lists and the width seek bar are
 * all reached through these fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.MosaicPaintView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the twelve views of the graffiti layout; graffitiLayout holds the picture and the drawing.
 */
public abstract class ActivityGraffitiBinding extends ViewDataBinding {
 public final StkRelativeLayout rootLayout;
 public final ImageView backBtn;
 public final ImageView colorBtn;
 public final ImageView eraserBtn;
 public final ImageView picImage;
 public final ImageView sizeBtn;
 public final ImageView saveBtn;
 /**
  * The drawing surface, a MosaicPaintView of the imgedit library.
  */
 public final MosaicPaintView graffitiView;
 public final StkRelativeLayout graffitiLayout;
 public final StkRecycleView colorList;
 public final StkRecycleView sizeList;
 /**
  * A framework SeekBar, so its value is an int between its min and max.
  */
 public final SeekBar widthSeekBar;

    /**
     * Twelve views are taken in field order, so a subclass must pass them in exactly this order.
     */
    public ActivityGraffitiBinding(DataBindingComponent _bindingComponent, View _root
        , StkRelativeLayout rootLayout, ImageView backBtn, ImageView colorBtn, ImageView eraserBtn, ImageView picImage, ImageView sizeBtn, ImageView saveBtn, MosaicPaintView graffitiView, StkRelativeLayout graffitiLayout, StkRecycleView colorList, StkRecycleView sizeList, SeekBar widthSeekBar
    ) {
        // 0 local fields are passed, so nothing here is observed for changes.
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.backBtn = backBtn;
        this.colorBtn = colorBtn;
        this.eraserBtn = eraserBtn;
        this.picImage = picImage;
        this.sizeBtn = sizeBtn;
        this.saveBtn = saveBtn;
        this.graffitiView = graffitiView;
        this.graffitiLayout = graffitiLayout;
        this.colorList = colorList;
        this.sizeList = sizeList;
        this.widthSeekBar = widthSeekBar;
    }
}
