/*
 * A SwipeRefreshLayout whose refresh spinner takes the app's primary color, set in both
 * constructors so the view looks the same whether it is built in code or inflated from layout XML.
 */
package com.callador.momentum.generic.custom_views.swipe_refresh_layout

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.callador.momentum.R

class SwipeRefreshLayoutPrimaryColorTint : SwipeRefreshLayout {

    constructor(context: Context) : super(context) {
        setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary))
    }

    /**
     * The constructor that layout inflation calls, with the XML attributes in attrs.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary))
    }

}
