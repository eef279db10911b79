/*
 * Binds the picture-list screen's layout: back, edit, select-all and empty-state images, a bottom
 * bar with delete and save texts, and the list. mapBindings places each view whose id is in
 * viewIdMap into its slot of a 10-slot array, and the private constructor casts those slots into
 * the base class fields. Nothing is observed, so invalidateAll and executeBindings only set and
 * clear one dirty flag under the object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityMyPicBindingImpl extends ActivityMyPicBinding {

    /**
     * Keys are view ids; values are slots 1 to 9 in the bindings array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * 0x1 while a rebind is pending; read and written only under synchronized(this).
     */
    public long dirtyFlags = 0;

    static {
        viewIdMap.put(2131296800, 1);
        viewIdMap.put(2131296804, 2);
        viewIdMap.put(2131296459, 3);
        viewIdMap.put(2131297791, 4);
        viewIdMap.put(2131296803, 5);
        viewIdMap.put(2131297577, 6);
        viewIdMap.put(2131296805, 7);
        viewIdMap.put(2131298027, 8);
        viewIdMap.put(2131298028, 9);
    }

    public ActivityMyPicBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots cover the highest index in viewIdMap (9); a new view needs a free slot below
        // this size or a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private ActivityMyPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow viewIdMap: 3 root, 1 back, 5 edit, 2 empty view, 7 select-all, 6 bottom
        // bar, 4 list, 8 delete, 9 save.
        this(bindingComponent, root, (StkRelativeLayout) bindings[3], (ImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[2], (ImageView) bindings[7], (StkLinearLayout) bindings[6], (StkRecycleView) bindings[4], (TextView) bindings[8], (TextView) bindings[9]);
    }

    public ActivityMyPicBindingImpl(DataBindingComponent binding, View view, StkRelativeLayout rootLayout, ImageView backBtn, ImageView editBtn, ImageView emptyView, ImageView selectAllBtn, StkLinearLayout bottomBar, StkRecycleView recyclerView, TextView deleteBtn, TextView savePicBtn) {
        super(binding, view, rootLayout, backBtn, editBtn, emptyView, selectAllBtn, bottomBar, recyclerView, deleteBtn, savePicBtn);
    }

    @Override public final void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind so hasPendingBindings stays true until the
            // rebind runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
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
            // With no variables bound, a rebind changes no view and only clears the flag.
            this.dirtyFlags = 0;
        }
    }
}
