/*
 * Binds the camera layout's four views by id and binds no variables. The public constructor has
 * mapBindings fill an array indexed by viewIdMap, and the private one casts slots 1 to 4 into
 * ActivityShotBinding's fields. The dirty bit set by invalidateAll is only read by
 * hasPendingBindings and cleared by executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

import flc.ast.R;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding with views only. dirtyFlags only records a pending rebind.
 */
public class ActivityShotBindingImpl extends ActivityShotBinding {

    /**
     * View ids mapped to 1 through 4, filled once at class load.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = 0;

    static {
        viewIdMap.put(R.id.event1Container, 1);
        viewIdMap.put(R.id.ivBack, 2);
        viewIdMap.put(R.id.cameraView, 3);
        viewIdMap.put(R.id.ivShutter, 4);
    }

    public ActivityShotBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 5 is the highest mapped index, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ActivityShotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 must hold a CameraView and slots 2 and 4 ImageViews; the layout's view types at
        // those ids decide whether these casts succeed.
        super(bindingComponent, root, (StkRelativeLayout) bindings[1], (ImageView) bindings[2], (CameraView) bindings[3], (ImageView) bindings[4]);
    }

    @Override public final void invalidateAll() {
        synchronized (this) {
            // Setting the bit before requestRebind keeps hasPendingBindings true until
            // executeBindings clears it.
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
        // Every variable id is accepted and nothing is stored, since this layout declares no
        // variables to hold.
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
