/*
 * Binds the onboarding layout's single variable to the Skip button's visibility, while the dots
 * and pager are only captured by id. Setting skipButtonVisible sets dirty bit 0x1, notifies
 * property listeners and requests a rebind. executeBindings applies the visibility only when that
 * bit was set. Nothing is observed, so field-change callbacks are ignored.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callador.momentum.BR;
import com.callador.momentum.R;

/**
 * Skip is shown only while skipButtonVisible is true.
 */
public class FragmentOnBoardingBindingImpl extends FragmentOnBoardingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Positions 2 and 3 come from ids; the Skip button at position 1 and the view at 0 are found
     * through their tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tabDots, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    public FragmentOnBoardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentOnBoardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.callador.momentum.generic.custom_views.view_pager.ViewPagerWithSwipeStatus) bindings[3]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit executeBindings tests, so a full invalidation reapplies the
            // visibility.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only skipButtonVisible is accepted; any other id returns false.
        if (BR.skipButtonVisible == variableId) {
            setSkipButtonVisible((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSkipButtonVisible(@Nullable java.lang.Boolean skipButtonVisible) {
        this.mSkipButtonVisible = skipButtonVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.skipButtonVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter call during the bind
            // sets a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        // Example: after setSkipButtonVisible(true) the copy is 0x1, the test passes and
        // setVisibility gets true; with null it gets false.
        if ((dirtyFlags & 0x1L) != 0) {
            com.callador.momentum.generic.binding.VisibilityBinding.setVisibility(this.skipButton, ViewDataBinding.safeUnbox(mSkipButtonVisible));
        }
    }

    /**
     * All bits set at start, so the first bind applies the visibility even if the setter was never
     * called, using false for the null value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
