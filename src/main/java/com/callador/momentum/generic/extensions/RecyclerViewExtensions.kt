package com.callador.momentum.generic.extensions

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds a thin divider between the rows of a vertical list.
 */
fun RecyclerView.addVerticalDivider() {
    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
}

/**
 * Redraws the list after its data was replaced: the whole list when [invalidateCache] is set (the
 * item count changed), otherwise each row in place.
 */
fun RecyclerView.Adapter<*>.notifyNewData(invalidateCache: Boolean) {
    if (invalidateCache) {
        notifyDataSetChanged()
    } else {
        notifyItemRangeChanged(0, itemCount)
    }
}
