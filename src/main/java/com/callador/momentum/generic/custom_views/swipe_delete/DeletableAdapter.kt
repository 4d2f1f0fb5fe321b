package com.callador.momentum.generic.custom_views.swipe_delete

/**
 * An adapter whose rows can be swiped away (see SwipeToDelete).
 */
interface DeletableAdapter {

    /** Whether the row at [position] may be swiped away. */
    fun isDeletable(position: Int): Boolean

    /** The row at [position] was swiped away. */
    fun onItemSwiped(position: Int)

    /** The id of the row's view that slides away, uncovering the rest of the row. */
    fun getForegroundViewId(): Int
}
