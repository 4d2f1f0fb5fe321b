/*
 * Abstract binding for item_timeframe that exposes the foreground LinearLayout and holds one
 * bindable TimeFrameDisplayModel, which the generated subclass writes into text views. inflate
 * goes through inflateInternal with the default DataBindingComponent, and the binding type is
 * inferred from the return type.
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
 * Binding of item_timeframe: one time frame over its delete background.
 */
public abstract class ItemTimeframeBinding extends ViewDataBinding {

    /**
     * Public and final, set once from the view that the subclass locates through the
     * foregroundView id.
     */
    @NonNull
    public final android.widget.LinearLayout foregroundView;

    @Bindable
    protected com.callador.momentum.engagement_management.timeframe.list.display_model.TimeFrameDisplayModel mTimeFrame;

    /**
     * The foreground view arrives already cast by the subclass from its mapped slot.
     */
    protected ItemTimeframeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout foregroundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.foregroundView = foregroundView;
    }

    public abstract void setTimeFrame(@Nullable com.callador.momentum.engagement_management.timeframe.list.display_model.TimeFrameDisplayModel timeFrame);

    @Nullable
    public com.callador.momentum.engagement_management.timeframe.list.display_model.TimeFrameDisplayModel getTimeFrame() {
        return mTimeFrame;
    }

    @NonNull
    public static ItemTimeframeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_timeframe, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
