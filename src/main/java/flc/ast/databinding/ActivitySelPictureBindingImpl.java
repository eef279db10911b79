/*
 * Binds the picture-selection layout's seven views by id and binds no variables. The public
 * constructor has mapBindings walk the root view and fill an array in which each view with an id
 * in viewIdMap sits at that id's index, and the private constructor casts slots 1 to 7 into the
 * base class's view fields. invalidateAll sets a dirty bit and requests a rebind,
 * hasPendingBindings reports that bit, and executeBindings only clears it, since no view depends
 * on data.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding with views only. dirtyFlags only records a pending rebind.
 */
public class ActivitySelPictureBindingImpl extends ActivitySelPictureBinding {

    /**
     * View ids mapped to 1 through 7, filled once at class load.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = 0;

    static {
        viewIdMap.put(R.id.event1Container, 1);
        viewIdMap.put(R.id.ivBack, 2);
        viewIdMap.put(R.id.tvConfirm, 3);
        viewIdMap.put(R.id.rvSelShow, 4);
        viewIdMap.put(R.id.rvPicture, 5);
        viewIdMap.put(R.id.tvEmpty, 6);
        viewIdMap.put(R.id.tvNoPermission, 7);
    }

    public ActivitySelPictureBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 8 is the highest index in viewIdMap, 7, plus one; a new mapped view with
        // index 8 would also need this size raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private ActivitySelPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must follow viewIdMap: slot 1 is the container, 2 the back
        // button, 3 the confirm text, 4 and 5 the two lists, 6 and 7 the two texts. A view of
        // another type at one of these ids makes this cast throw ClassCastException.
        super(bindingComponent, root, (StkRelativeLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (StkRecycleView) bindings[4], (StkRecycleView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
    }

    @Override public final void invalidateAll() {
        synchronized (this) {
            // The dirty bit is set before requestRebind, so hasPendingBindings already reports
            // true when the rebind is queued.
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
        // Returns true for every variable id even though the value is not stored anywhere.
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
