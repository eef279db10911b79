/*
 * Abstract binding for the puzzle screen that holds its eleven views as public final fields. The
 * constructor sets each field once from the views a subclass passes in. It declares no binding
 * variables. The views include the puzzle view, a large-image view, the layout list and the
 * background and layout tabs.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.stark.jigsaw.puzzle.PuzzleView;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the puzzle layout.
 */
public abstract class ActivityPuzzleBinding extends ViewDataBinding {
 public final StkRelativeLayout container;
 public final ImageView ivBack;
 public final ImageView ivSave;
 public final StkLinearLayout bgSetPanel;
 public final PuzzleView puzzleView;
 /**
  * A SubsamplingScaleImageView, which decodes large images in tiles as they are zoomed.
  */
 public final SubsamplingScaleImageView ivPinTu;
 public final ImageView ivOneSize;
 public final ImageView ivVPin;
 public final StkRecycleView rvLayout;
 public final TextView tvBgSet;
 public final TextView tvLayoutSet;

    /**
     * Eleven views are taken in field order, so a subclass must pass them in exactly this order.
     */
    public ActivityPuzzleBinding(DataBindingComponent _bindingComponent, View _root
        , StkRelativeLayout container, ImageView ivBack, ImageView ivSave, StkLinearLayout bgSetPanel, PuzzleView puzzleView, SubsamplingScaleImageView ivPinTu, ImageView ivOneSize, ImageView ivVPin, StkRecycleView rvLayout, TextView tvBgSet, TextView tvLayoutSet
    ) {
        // 0 local fields are passed, so nothing here is observed for changes.
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.bgSetPanel = bgSetPanel;
        this.puzzleView = puzzleView;
        this.ivPinTu = ivPinTu;
        this.ivOneSize = ivOneSize;
        this.ivVPin = ivVPin;
        this.rvLayout = rvLayout;
        this.tvBgSet = tvBgSet;
        this.tvLayoutSet = tvLayoutSet;
    }
}
