/*
 * Enables left swipes only on rows the adapter reports as deletable, and passes the swiped
 * position back to that adapter. The adapter is held through a WeakReference that every callback
 * reads again. Once the adapter has been collected, swiping is disabled and the drawing callbacks
 * do nothing. Selection, drawing and clearing act only on the child view whose id the adapter
 * supplies, so only that foreground view is moved by the default UI util.
 */
package com.callador.momentum.generic.custom_views.swipe_delete

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * Zero drag directions and left as the only swipe direction.
 */
class SwipeToDelete(private val deletableAdapter: WeakReference<DeletableAdapter>) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ) = false

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val deletableAdapter = deletableAdapter.get()
        // Returns 0, which disables swiping for this row, when the adapter is gone or the position
        // is not deletable. Otherwise it returns the LEFT direction set in the constructor.
        return if(deletableAdapter!=null && deletableAdapter.isDeletable(viewHolder.adapterPosition)) {
            super.getSwipeDirs(recyclerView, viewHolder)
        } else 0
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        deletableAdapter.get()?.onItemSwiped(viewHolder.adapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        deletableAdapter.get()?.let{adapter->
            val foregroundViewId: Int = adapter.getForegroundViewId()
            // viewHolder is null when the selection is cleared, so a null view is passed on in
            // that case.
            val foregroundView = viewHolder?.itemView?.findViewById<View>(foregroundViewId)
            getDefaultUIUtil().onSelected(foregroundView)
        }
    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        deletableAdapter.get()?.let{adapter->
            val foregroundViewId: Int = adapter.getForegroundViewId()
            val foregroundView = viewHolder?.itemView?.findViewById<View>(foregroundViewId)
            getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        deletableAdapter.get()?.let{adapter->
            val foregroundViewId: Int = adapter.getForegroundViewId()
            getDefaultUIUtil().onDraw(c, recyclerView, viewHolder.itemView.findViewById(foregroundViewId), dX, dY, actionState, isCurrentlyActive)
        }
    }

    /**
     * Resets the foreground view after a swipe ends or is cancelled, so a recycled row is not left
     * offset.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        deletableAdapter.get()?.let{adapter->
            val foregroundViewId: Int = adapter.getForegroundViewId()
            getDefaultUIUtil().clearView(viewHolder.itemView.findViewById(foregroundViewId))
        }
    }

    interface Callback {
        fun onItemSwiped(adapter: DeletableAdapter, position: Int)
    }
}
