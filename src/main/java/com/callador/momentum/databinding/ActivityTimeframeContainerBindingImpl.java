/*
 * Binds the time frame container layout, which differs from the settings container bindings only
 * by a fourth slot for blockingLayout. The public constructor maps four slots, and the private one
 * casts slots 1 to 3 to the toolbar binding, navigation host and frame layout. It then clears
 * tags, tags the root and queues a first bind. After that, each invalidation, pending check,
 * lifecycle change and execution is also applied to the toolbar binding.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callador.momentum.BR;
import com.callador.momentum.R;

import static com.callador.momentum.databinding.SettingsBindingSupport.clearTags;

/**
 * Nothing is bound: the included toolbar is only passed its lifecycle and rebinds.
 */
public class ActivityTimeframeContainerBindingImpl extends ActivityTimeframeContainerBinding {

    /**
     * Four slots: 0 is the root, 1 the included toolbar binding, 2 navHost and 3 blockingLayout.
     * This count must match the 4 passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds.put(R.id.navHost, 2);
        sViewsWithIds.put(R.id.blockingLayout, 3);
    }


    /**
     * All bits are set until the first executeBindings, so hasPendingBindings returns true before
     * the first bind.
     */
    private long mDirtyFlags = -1L;

    public ActivityTimeframeContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityTimeframeContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ToolbarBinding) bindings[1]
                , (androidx.fragment.app.FragmentContainerView) bindings[2]
                , (android.widget.FrameLayout) bindings[3]);
        setContainedBinding(includeToolbar);
        clearTags(bindings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this layout is clean; the toolbar may still hold pending work of its
        // own.
        return includeToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist for this layout, so every one is refused with false.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any change of an observed LiveData rebinds the whole layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
}
