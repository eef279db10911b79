/*
 * Binds the picture-info layout to its root container, back image, refresh layout and list.
 * mapBindings fills a 5-slot array from viewIdMap in one pass, and the private constructor casts
 * the slots into the base class fields. No variables are bound and no fields observed, so
 * invalidateAll and executeBindings only set and clear one dirty flag under the object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPicInfoBindingImpl extends ActivityPicInfoBinding {

    /**
     * Maps view ids to slots 1 to 4 of the bindings array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Read and written only inside synchronized blocks; 0 means nothing is pending.
     */
    public long dirtyFlags = 0;

    static {
        viewIdMap.put(2131296814, 1);
        viewIdMap.put(2131296459, 2);
        viewIdMap.put(2131297748, 3);
        viewIdMap.put(2131297793, 4);
    }

    public ActivityPicInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 5 must exceed the highest slot in viewIdMap, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ActivityPicInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root container sits in slot 2 and the back image in slot 1, so casts follow the map
        // values, not the argument order.
        this(bindingComponent, root, (StkRelativeLayout) bindings[2], (ImageView) bindings[1], (SmartRefreshLayout) bindings[3], (StkRecycleView) bindings[4]);
    }

    public ActivityPicInfoBindingImpl(DataBindingComponent binding, View view, StkRelativeLayout rootLayout, ImageView backImage, SmartRefreshLayout refreshLayout, StkRecycleView recyclerView) {
        super(binding, view, rootLayout, backImage, refreshLayout, recyclerView);
    }

    @Override public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind so hasPendingBindings reports the queued
            // rebind.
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
            // No bound expressions, so executing only resets the flag to 0.
            this.dirtyFlags = 0;
        }
    }
}
