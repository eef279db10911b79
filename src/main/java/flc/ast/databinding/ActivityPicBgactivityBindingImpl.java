/*
 * Binds the picture-background screen's layout: back and save buttons, a background image, a
 * sticker view and the background list. mapBindings fills a 7-slot array from viewIdMap in one
 * walk of the root view, and the private constructor casts each slot into the base class field.
 * Binding state is a single dirty flag, set by invalidateAll and cleared by executeBindings, since
 * no fields are observed.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.StickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPicBgactivityBindingImpl extends ActivityPicBgactivityBinding {

    /**
     * Maps each view id to a bindings slot from 1 to 6.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Guarded by this object's monitor; non-zero while a rebind is pending.
     */
    public long dirtyFlags = 0;

    static {
        viewIdMap.put(2131296809, 1);
        viewIdMap.put(2131296812, 2);
        viewIdMap.put(2131296459, 3);
        viewIdMap.put(2131296810, 4);
        viewIdMap.put(2131296850, 5);
        viewIdMap.put(2131297792, 6);
    }

    public ActivityPicBgactivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is one more than the largest slot in viewIdMap (6); the two must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ActivityPicBgactivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow viewIdMap: slot 3 root, 1 back, 4 background image, 2 save, 5 sticker view,
        // 6 background list.
        this(bindingComponent, root, (StkRelativeLayout) bindings[3], (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[2], (StickerView) bindings[5], (StkRecycleView) bindings[6]);
    }

    public ActivityPicBgactivityBindingImpl(DataBindingComponent binding, View view, StkRelativeLayout rootLayout, ImageView backBtn, ImageView bgImage, ImageView picBgSaveBtn, StickerView stickerView, StkRecycleView bgList) {
        super(binding, view, rootLayout, backBtn, bgImage, picBgSaveBtn, stickerView, bgList);
    }

    @Override public final void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind makes the pending state visible right away.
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
        // Field changes are never acted on, because nothing here is observable.
        return false;
    }

    @Override public final void executeBindings() {
        synchronized (this) {
            // Nothing is applied to the views; executing only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
}
