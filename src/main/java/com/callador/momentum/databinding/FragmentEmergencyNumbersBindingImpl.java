/*
 * Drives the visibility of the progress view and the error text from the two Boolean LiveData
 * values of an EmergencyNumbersViewModel. setViewModel stores the model and schedules a rebind.
 * executeBindings then registers isLoading in slot 0 and isError in slot 1, so a later change to
 * either arrives through onFieldChange and schedules the next pass. The RecyclerView itself gets
 * no bound values here.
 */
package com.callador.momentum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.callador.momentum.BR;
import com.callador.momentum.R;
import com.callador.momentum.emergency_numbers.list.view_model.EmergencyNumbersViewModel;
import com.callador.momentum.generic.binding.VisibilityBinding;

/**
 * The progress bar shows while the numbers load, the error text when they could not be loaded.
 * Observed fields: 0 isLoading, 1 isError.
 */
public class FragmentEmergencyNumbersBindingImpl extends FragmentEmergencyNumbersBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The RecyclerView is found by its id at slot 3; the progress view and the error text sit
        // at slots 1 and 2.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    @NonNull
    private final View mboundView1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEmergencyNumbersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentEmergencyNumbersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the isLoading and isError slots; the view at slot 2
        // becomes textViewError in the base class.
        super(bindingComponent, root, 2, (RecyclerView) bindings[3], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        mboundView1 = (View) bindings[1];
        mboundView1.setTag(null);
        textViewError.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits 0x1 and 0x2 follow LiveData slots 0 and 1, 0x4 marks a new view model and 0x8 a
            // full invalidation.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) return false;
        setViewModel((EmergencyNumbersViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable EmergencyNumbersViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            // Example: isError changes on slot 1, so bit 0x2 is set.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        EmergencyNumbersViewModel viewModel = mViewModel;
        LiveData<Boolean> isLoading = viewModel != null ? viewModel.isLoading() : null;
        LiveData<Boolean> isError = viewModel != null ? viewModel.isError() : null;
        updateLiveDataRegistration(0, isLoading);
        updateLiveDataRegistration(1, isError);
        // safeUnbox turns a missing model, LiveData or value into false, so both views get the
        // false state until a value arrives.
        VisibilityBinding.setVisibility(mboundView1, ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null));
        VisibilityBinding.setVisibility(textViewError, ViewDataBinding.safeUnbox(isError != null ? isError.getValue() : null));
    }
}
