/*
 * Binds the shot-result layout's ten views by id and binds no variables. mapBindings fills an
 * 11-slot array in which each view sits at the index viewIdMap gives its id, and the private
 * constructor casts slots 1 to 10 into ActivityShotResultBinding's fields. invalidateAll,
 * hasPendingBindings and executeBindings share only the dirtyFlags bit: the first sets it and
 * requests a rebind, the second reads it, and the third clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding with views only. dirtyFlags only records a pending rebind.
 */
public class ActivityShotResultBindingImpl extends ActivityShotResultBinding {

    /**
     * View ids mapped to 1 through 10, filled once at class load.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = 0;

    static {
        viewIdMap.put(R.id.event1Container, 1);
        viewIdMap.put(R.id.ivBack, 2);
        viewIdMap.put(R.id.ivResult, 3);
        viewIdMap.put(R.id.btnSave, 4);
        viewIdMap.put(R.id.ivFrame, 5);
        viewIdMap.put(R.id.tvFilter, 6);
        viewIdMap.put(R.id.tvSticker, 7);
        viewIdMap.put(R.id.tvTextSticker, 8);
        viewIdMap.put(R.id.tvDoodleGraffiti, 9);
        viewIdMap.put(R.id.tvBackGround, 10);
    }

    public ActivityShotResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 11 is the highest mapped index, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private ActivityShotResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view at that slot's id: for example, slot 4
        // (btnSave) is a TextView while slot 5 (ivFrame) is an ImageView. A mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, (StkRelativeLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
    }

    @Override public final void invalidateAll() {
        synchronized (this) {
            // The bit is set under the same lock that hasPendingBindings and executeBindings take,
            // so those methods see it consistently from other threads.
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
        // Returns true for any id although the layout declares no variables to hold.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the bit is all a rebind does here, because no view takes its value from data.
     */
    @Override public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
