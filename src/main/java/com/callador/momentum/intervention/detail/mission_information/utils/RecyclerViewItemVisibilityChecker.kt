package com.callador.momentum.intervention.detail.mission_information.utils

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import ch.callador.core.intervention.detail.enums.InterventionDetailItemType

import com.callador.momentum.generic.extensions.isVisibleInNestedScrollView

/**
 * Finds the rows of a list inside a NestedScrollView that are on screen and reports their item
 * type (the adapter's view type is the type's ordinal; rows of other view types are skipped).
 */
class RecyclerViewItemVisibilityChecker(private val callback: Callback) {

    fun check(recyclerView: RecyclerView, nestedScrollView: NestedScrollView) {
        val types = InterventionDetailItemType.values()
        for (index in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(index)
            val viewType = recyclerView.getChildViewHolder(child)?.itemViewType ?: continue
            if (viewType in types.indices && child.isVisibleInNestedScrollView(nestedScrollView)) {
                callback.onItemViewed(types[viewType])
            }
        }
    }
}
