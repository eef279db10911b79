/*
 * Binds the frame screen's layout to typed fields: back and save buttons, a container, a photo
 * view and the frame list. mapBindings fills a 6-slot array from viewIdMap in one pass over the
 * root view, and the private constructor casts each slot to its field type. No fields are observed
 * and no variables are applied, so invalidateAll and executeBindings only set and clear one dirty
 * flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.PhotoModelView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityFrameBindingImpl extends ActivityFrameBinding {

    /**
     * Maps a view id to its bindings slot; slots 1 to 5 are used.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Guarded by this object's monitor; 0x1 after invalidateAll, 0 after executeBindings.
     */
    public long dirtyFlags = 0;

    static {
        viewIdMap.put(2131296747, 1);
        viewIdMap.put(2131296749, 2);
        viewIdMap.put(2131296459, 3);
        viewIdMap.put(2131297667, 4);
        viewIdMap.put(2131297788, 5);
    }

    public ActivityFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 6 is one more than the highest slot in viewIdMap, which mapBindings needs
        // to index safely.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ActivityFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow viewIdMap: slot 3 is the container, 1 back, 2 save, 4 the photo view, 5 the
        // frame list.
        this(bindingComponent, root, (StkRelativeLayout) bindings[3], (ImageView) bindings[1], (ImageView) bindings[2], (PhotoModelView) bindings[4], (StkRecycleView) bindings[5]);
    }

    public ActivityFrameBindingImpl(DataBindingComponent binding, View view, StkRelativeLayout event1Container, ImageView ivBack, ImageView ivSave, PhotoModelView frameView, StkRecycleView rvFrame) {
        super(binding, view, event1Container, ivBack, ivSave, frameView, rvFrame);
    }

    @Override public final void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind keeps hasPendingBindings true until the queued
            // rebind runs.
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a rebind just marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
}
