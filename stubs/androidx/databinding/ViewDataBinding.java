// Stand-in for androidx.databinding (the data binding runtime is not served on Maven Central):
// the members that the app's generated *BindingImpl classes use.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Nothing is observed, so a rebind runs at once.
     */
    protected void requestRebind() {
        executeBindings();
    }

    /**
     * Finds the views of the layout: bindings[slot] is the view whose id viewIdMap gives that slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          Object includes, SparseIntArray viewIdMap) {
        Object[] bindings = new Object[numBindings];
        for (int i = 0; i < viewIdMap.size(); i++) {
            bindings[viewIdMap.valueAt(i)] = root.findViewById(viewIdMap.keyAt(i));
        }
        return bindings;
    }
}
