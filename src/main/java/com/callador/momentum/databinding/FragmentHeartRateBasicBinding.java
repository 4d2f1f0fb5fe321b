/*
 * Holds typed references to the four id views of fragment_heart_rate_basic and the view-model
 * variable that the layout reads. The concrete subclass supplies setViewModel and the rebinding
 * work. A caller gets an instance from inflate for a new view tree, or from bind for a tree
 * already inflated from this layout. It then sets the view model, and getViewModel hands back
 * whatever was last stored.
 */
package com.callador.momentum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callador.momentum.R;

/**
 * Binding of fragment_heart_rate_basic: the start/stop heart with its animated images and the SCR document button.
 */
public abstract class FragmentHeartRateBasicBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout btnHeart;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnScrDocument;

    @NonNull
    public final android.widget.ImageView imgCircle;

    @NonNull
    public final android.widget.ImageView imgHeart;

    @Bindable
    protected com.callador.momentum.heart_rate.basic.view_model.BasicHeartRateViewModel mViewModel;

    /**
     * The views arrive already found and cast by the subclass. _localFieldCount is the number of
     * observable fields the binding watches, and it is passed straight on to ViewDataBinding.
     */
    protected FragmentHeartRateBasicBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout btnHeart, androidx.appcompat.widget.AppCompatButton btnScrDocument, android.widget.ImageView imgCircle, android.widget.ImageView imgHeart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHeart = btnHeart;
        this.btnScrDocument = btnScrDocument;
        this.imgCircle = imgCircle;
        this.imgHeart = imgHeart;
    }

    /**
     * Accepts null; the concrete subclass decides how the stored model reaches the views.
     */
    public abstract void setViewModel(@Nullable com.callador.momentum.heart_rate.basic.view_model.BasicHeartRateViewModel viewModel);

    @Nullable
    public com.callador.momentum.heart_rate.basic.view_model.BasicHeartRateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentHeartRateBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component. As with LayoutInflater, attachToRoot
        // decides whether the new tree is added to root or root only supplies layout parameters.
        return ViewDataBinding.<FragmentHeartRateBasicBinding>inflateInternal(inflater, R.layout.fragment_heart_rate_basic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHeartRateBasicBinding bind(@NonNull View view) {
        // Only valid for a view inflated from fragment_heart_rate_basic; the layout id lets the
        // library pick the matching binding class.
        return (FragmentHeartRateBasicBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_heart_rate_basic);
    }
}
