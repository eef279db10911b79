/*
 * Binds the filter screen's layout to typed view fields held by the base class. mapBindings walks
 * the root view once and puts each view whose id is a key of viewIdMap into the array slot given
 * by its value. The private constructor then casts those slots to the field types. Nothing is
 * observed and no variable is applied, so the only binding state is one dirty flag, set by
 * invalidateAll and cleared by executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityFilterBindingImpl extends ActivityFilterBinding {

    /**
     * Maps a view id to a slot in the bindings array; slots 1 to 5 are used, slot 0 is never
     * assigned here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Read and written only under this object's monitor; non-zero means a rebind is pending.
     */
    public long dirtyFlags = 0;

    static {
        viewIdMap.put(2131296743, 1);
        viewIdMap.put(2131296745, 2);
        viewIdMap.put(2131296459, 3);
        viewIdMap.put(2131296722, 4);
        viewIdMap.put(2131297787, 5);
    }

    public ActivityFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 6 must stay above the largest slot in viewIdMap (5), or mapBindings would
        // write past its end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ActivityFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match viewIdMap: slot 3 is the container, 4 the zoom image, 1 back, 2
        // save, 5 the filter list.
        this(bindingComponent, root, (StkRelativeLayout) bindings[3], (ImageViewTouch) bindings[4], (ImageView) bindings[1], (ImageView) bindings[2], (StkRecycleView) bindings[5]);
    }

    public ActivityFilterBindingImpl(DataBindingComponent binding, View view, StkRelativeLayout event1Container, ImageViewTouch ivImg, ImageView ivBack, ImageView ivSave, StkRecycleView rvFilter) {
        super(binding, view, event1Container, ivImg, ivBack, ivSave, rvFilter);
    }

    @Override public final void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind, so hasPendingBindings already
            // reports true while the rebind is queued.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings.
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
            // With nothing to apply to the views, executing only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }
}
