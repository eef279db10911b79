/*
 * Binds the sticker layout's six views by id and binds no variables. mapBindings fills a 7-slot
 * array indexed by viewIdMap, and the private constructor casts slots 1 to 6 into
 * ActivityStickerBinding's fields. invalidateAll sets the dirtyFlags bit and requests a rebind,
 * hasPendingBindings reads the bit, and executeBindings clears it without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.StickerView;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding with views only. dirtyFlags only records a pending rebind.
 */
public class ActivityStickerBindingImpl extends ActivityStickerBinding {

    /**
     * View ids mapped to 1 through 6, filled once at class load.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = 0;

    static {
        viewIdMap.put(R.id.event1Container, 1);
        viewIdMap.put(R.id.ivBack, 2);
        // This layout id lands in slot 3, which becomes the base class's ivImg field, so the field
        // name and the layout id differ.
        viewIdMap.put(R.id.ivStickerImg, 3);
        viewIdMap.put(R.id.ivSave, 4);
        viewIdMap.put(R.id.stickerView, 5);
        viewIdMap.put(R.id.rvSticker, 6);
    }

    public ActivityStickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 7 is the highest mapped index, 6, plus one; a new view at index 7 would need this
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ActivityStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 must be a StickerView and slot 6 a StkRecycleView; other view types at those ids
        // make these casts throw.
        super(bindingComponent, root, (StkRelativeLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (StickerView) bindings[5], (StkRecycleView) bindings[6]);
    }

    @Override public final void invalidateAll() {
        synchronized (this) {
            // The bit is set under the lock before requestRebind, so hasPendingBindings reports a
            // pending rebind right away.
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
            this.dirtyFlags = 0;
        }
    }
}
