/*
 * Concrete home info binding whose only bound work is the included info layout. There are no
 * variables and no observed fields, so each pass just clears the single dirty bit and executes the
 * child. Invalidation, pending checks and the lifecycle owner are all passed on to that child.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.callador.momentum.R;

/**
 * frag_home_info has no variables: the buttons are looked up by id and layout_info is included.
 */
public class FragHomeInfoBindingImpl extends FragHomeInfoBinding {

    /**
     * The 8 slots are: root 0, which holds the include, child binding 1 and buttons 2 to 7.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"layout_info"}, new int[] {1}, new int[] {R.layout.layout_info});
        sViewsWithIds.put(R.id.btnShare, 2);
        sViewsWithIds.put(R.id.btnNews, 3);
        sViewsWithIds.put(R.id.btnFaq, 4);
        sViewsWithIds.put(R.id.btnDocuments, 5);
        sViewsWithIds.put(R.id.btnYammer, 6);
        sViewsWithIds.put(R.id.btnDnd, 7);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragHomeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragHomeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass's parameter order; for example, btnDnd comes
        // from slot 7 and btnShare from slot 2.
        super(bindingComponent, root, 0, (Button) bindings[7], (Button) bindings[5], (Button) bindings[4],
            (Button) bindings[3], (Button) bindings[2], (Button) bindings[6], (LayoutInfoBinding) bindings[1]);
        // Makes this binding the container of the child, so the child's rebind requests are routed
        // here.
        setContainedBinding(layoutInfo);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        layoutInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // A pending child counts as pending here because this binding's pass executes it.
        return layoutInfo.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so that any LiveData it observes follows this lifecycle.
        layoutInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutInfo);
    }
}
