/*
 * Binds the look screen's layout to its root container and two image views. mapBindings fills a
 * 4-slot array from viewIdMap in one pass, and the private constructor casts the slots into the
 * base class fields. Binding state is one dirty flag that invalidateAll sets and executeBindings
 * clears, since no variables or fields are bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityLookBindingImpl extends ActivityLookBinding {

    /**
     * Maps view ids to slots 1 to 3 of the bindings array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Accessed only inside synchronized blocks; 0 means no rebind is pending.
     */
    public long dirtyFlags = 0;

    static {
        viewIdMap.put(2131296794, 1);
        viewIdMap.put(2131296793, 2);
        viewIdMap.put(2131296459, 3);
    }

    public ActivityLookBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 4 must stay greater than the highest slot in viewIdMap, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ActivityLookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // leftImage comes from slot 2 and rightImage from slot 1, so swapping the map values would
        // swap the two images.
        this(bindingComponent, root, (StkRelativeLayout) bindings[3], (ImageView) bindings[2], (ImageView) bindings[1]);
    }

    public ActivityLookBindingImpl(DataBindingComponent binding, View view, StkRelativeLayout rootLayout, ImageView leftImage, ImageView rightImage) {
        super(binding, view, rootLayout, leftImage, rightImage);
    }

    @Override public final void invalidateAll() {
        synchronized (this) {
            // Flag first, then requestRebind, so a check right after invalidateAll already sees
            // pending work.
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
            // No bound expressions exist, so the rebind only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
}
