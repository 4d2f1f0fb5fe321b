/*
 * Holds the widget type, the icon and the title text that a dashboard widget's layout binding
 * displays.
 */
package com.callador.momentum.dashboard.widgets.model

import android.graphics.drawable.Drawable
import ch.callador.core.dashboard.model.DashboardWidgetType

data class DashboardWidgetSimpleItem (val type: DashboardWidgetType, val drawable: Drawable, val title: String)
