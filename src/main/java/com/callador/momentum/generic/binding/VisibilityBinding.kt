package com.callador.momentum.generic.binding

import android.view.View
import androidx.databinding.BindingAdapter

object VisibilityBinding {

    /**
     * Shows the view when [isVisible] is true, otherwise removes it from the layout (GONE).
     */
    @BindingAdapter("app:isVisible")
    @JvmStatic
    fun setVisibility(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Like [setVisibility] but keeps the view's space (INVISIBLE) when hidden.
     */
    @BindingAdapter("app:isInvisible")
    @JvmStatic
    fun setInvisibility(view: View, isInvisible: Boolean) {
        view.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
    }
}
