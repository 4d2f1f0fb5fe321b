/*
 * Builds a More menu row from a tab constant, resolving its title and icon with the given Context.
 */
package com.callador.momentum.bottom_navigation_view.more.converter

import android.content.Context
import androidx.core.content.ContextCompat
import com.callador.momentum.bottom_navigation_view.menu.enums.BottomNavigationViewTabEnum
import com.callador.momentum.bottom_navigation_view.more.display_model.MoreItemDisplayModel

/**
 * The icon can be null, while getString throws if the id is unknown.
 */
fun BottomNavigationViewTabEnum.toMoreItemDisplayModel(context: Context) = MoreItemDisplayModel(
    title = context.getString(titleSmallResource()),
    icon = ContextCompat.getDrawable(context, iconResource())
)
