package com.callador.momentum.bottom_navigation_view.more.display_model

import android.graphics.drawable.Drawable

/**
 * One row of the More menu.
 */
data class MoreItemDisplayModel(
    val title: String,
    val icon: Drawable?
)
