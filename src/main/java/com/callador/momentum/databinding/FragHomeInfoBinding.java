/*
 * Abstract binding for the home info screen with no bindable variables. It only hands out the six
 * buttons and the child binding of the included info layout. Instances come from inflate for a new
 * view tree or from bind for an existing view of the frag_home_info layout, both using the default
 * binding component.
 */
package com.callador.momentum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callador.momentum.R;

/**
 * Binding of frag_home_info: the info text and the share, news, FAQ, documents, Yammer and notification-policy buttons.
 */
public abstract class FragHomeInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnDnd;

    @NonNull
    public final android.widget.Button btnDocuments;

    @NonNull
    public final android.widget.Button btnFaq;

    @NonNull
    public final android.widget.Button btnNews;

    @NonNull
    public final android.widget.Button btnShare;

    @NonNull
    public final android.widget.Button btnYammer;

    /**
     * Child binding of the included info layout; the subclass executes it within its own binding
     * pass and forwards its lifecycle owner to it.
     */
    @NonNull
    public final LayoutInfoBinding layoutInfo;

    /**
     * The buttons are taken in the alphabetical order of the fields, not in the subclass's slot
     * order.
     */
    protected FragHomeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnDnd, android.widget.Button btnDocuments, android.widget.Button btnFaq, android.widget.Button btnNews, android.widget.Button btnShare, android.widget.Button btnYammer, LayoutInfoBinding layoutInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDnd = btnDnd;
        this.btnDocuments = btnDocuments;
        this.btnFaq = btnFaq;
        this.btnNews = btnNews;
        this.btnShare = btnShare;
        this.btnYammer = btnYammer;
        this.layoutInfo = layoutInfo;
    }

    @NonNull
    public static FragHomeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragHomeInfoBinding>inflateInternal(inflater, R.layout.frag_home_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHomeInfoBinding bind(@NonNull View view) {
        // The layout id lets the library pick the concrete binding class for the view.
        return (FragHomeInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frag_home_info);
    }
}
