/*
 * The concrete puzzle binding, which BaseAc creates by reflection. The public constructor finds
 * the eleven views by id through mapBindings and passes them to ActivityPuzzleBinding in slot
 * order 1 to 11. It has no variables and no observed fields. dirtyFlags is only set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings, each under a lock on
 * this object.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.stark.jigsaw.puzzle.PuzzleView;

import flc.ast.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding with views only. dirtyFlags only records a pending rebind.
 */
public class ActivityPuzzleBindingImpl extends ActivityPuzzleBinding {

    /**
     * View ids mapped to 1 through 11, filled once at class load.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = 0;

    static {
        // The id event1Container fills slot 1, which becomes the field container; the order here
        // must match the casts in the private constructor.
        viewIdMap.put(R.id.event1Container, 1);
        viewIdMap.put(R.id.ivBack, 2);
        viewIdMap.put(R.id.ivSave, 3);
        viewIdMap.put(R.id.bgSetPanel, 4);
        viewIdMap.put(R.id.puzzleView, 5);
        viewIdMap.put(R.id.ivPinTu, 6);
        viewIdMap.put(R.id.ivOneSize, 7);
        viewIdMap.put(R.id.ivVPin, 8);
        viewIdMap.put(R.id.rvLayout, 9);
        viewIdMap.put(R.id.tvBgSet, 10);
        viewIdMap.put(R.id.tvLayoutSet, 11);
    }

    public ActivityPuzzleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array of 12 slots: index 0 is not passed on, and the eleven views fill 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private ActivityPuzzleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field's type. For example, slot 5 must hold a PuzzleView, or
        // construction throws ClassCastException.
        super(bindingComponent, root, (StkRelativeLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (StkLinearLayout) bindings[4], (PuzzleView) bindings[5], (SubsamplingScaleImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (StkRecycleView) bindings[9], (TextView) bindings[10], (TextView) bindings[11]);
    }

    @Override public final void invalidateAll() {
        synchronized (this) {
            // The only dirty bit; it is set before requestRebind, so hasPendingBindings reports
            // true until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, even though nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
