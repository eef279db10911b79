/*
 * Binds the graffiti screen's layout, which has the most views here: buttons for back, save,
 * colour, eraser and size, a paint view, an image, two lists and a width slider. mapBindings fills
 * a 13-slot array in one pass over the root view using viewIdMap, and the private constructor
 * casts each slot to the matching field. Binding state is a single dirty flag: invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and no field changes are tracked.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.MosaicPaintView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityGraffitiBindingImpl extends ActivityGraffitiBinding {

    /**
     * Keys are view ids and values are slots 1 to 12 in the bindings array; slot 0 is never
     * assigned from this map.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Shared with the rebind path, so every read and write happens under synchronized(this).
     */
    public long dirtyFlags = 0;

    static {
        viewIdMap.put(2131296750, 1);
        viewIdMap.put(2131296757, 2);
        viewIdMap.put(2131296459, 3);
        viewIdMap.put(2131297763, 4);
        viewIdMap.put(2131296754, 5);
        viewIdMap.put(2131297640, 6);
        viewIdMap.put(2131296751, 7);
        viewIdMap.put(2131296752, 8);
        viewIdMap.put(2131296753, 9);
        viewIdMap.put(2131297810, 10);
        viewIdMap.put(2131297789, 11);
        viewIdMap.put(2131297790, 12);
    }

    public ActivityGraffitiBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots cover the highest index in viewIdMap (12); adding a view with a higher slot
        // means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private ActivityGraffitiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not positional: 3 root, 1 back, 7 colour, 8 eraser, 9 image, 5 size, 2
        // save, 6 paint view, 4 paint layout, 11 and 12 the lists, 10 the seek bar.
        this(bindingComponent, root, (StkRelativeLayout) bindings[3], (ImageView) bindings[1], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[5], (ImageView) bindings[2], (MosaicPaintView) bindings[6], (StkRelativeLayout) bindings[4], (StkRecycleView) bindings[11], (StkRecycleView) bindings[12], (SeekBar) bindings[10]);
    }

    public ActivityGraffitiBindingImpl(DataBindingComponent binding, View view, StkRelativeLayout rootLayout, ImageView backBtn, ImageView colorBtn, ImageView eraserBtn, ImageView picImage, ImageView sizeBtn, ImageView saveBtn, MosaicPaintView graffitiView, StkRelativeLayout graffitiLayout, StkRecycleView colorList, StkRecycleView sizeList, SeekBar widthSeekBar) {
        super(binding, view, rootLayout, backBtn, colorBtn, eraserBtn, picImage, sizeBtn, saveBtn, graffitiView, graffitiLayout, colorList, sizeList, widthSeekBar);
    }

    @Override public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind so the pending state is visible at once to
            // hasPendingBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true only between invalidateAll and the following executeBindings.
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
        // Returning false means no observed field change ever triggers a rebind.
        return false;
    }

    @Override public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; executing only resets the flag to 0.
            this.dirtyFlags = 0;
        }
    }
}
