/*
 * Shows a list of tab values as rows. Each row is turned into a display model for its data-bound
 * layout, and taps are reported through Callback with the tapped tab value.
 */
package com.callador.momentum.bottom_navigation_view.more.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callador.momentum.bottom_navigation_view.menu.enums.BottomNavigationViewTabEnum
import com.callador.momentum.bottom_navigation_view.more.converter.toMoreItemDisplayModel
import com.callador.momentum.bottom_navigation_view.more.display_model.MoreItemDisplayModel
import com.callador.momentum.databinding.ItemMoreBinding

/**
 * The order of items is the row order. Both the bind step and the click lookup index into this
 * list by position.
 */
class MoreAdapter(
    private val context: Context,
    private val items: List<BottomNavigationViewTabEnum>,
    private val callback: Callback
) : RecyclerView.Adapter<MoreAdapter.ViewHolder>() {

    interface Callback {
        fun onItemPressed(tabEnum: BottomNavigationViewTabEnum)
    }

    override fun getItemCount() = items.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The display model is rebuilt on every bind, using the adapter's own context rather than
        // the parent view's context.
        holder.bind(items[position].toMoreItemDisplayModel(context))
    }

    inner class ViewHolder(
        private val binding: ItemMoreBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(moreItemDisplayModel: MoreItemDisplayModel) {
            binding.item = moreItemDisplayModel
            // Applies the new model to the views now instead of waiting for the next frame, so a
            // recycled row never shows its previous item.
            binding.executePendingBindings()
            // The listener reads adapterPosition when the click happens, not the position given to
            // bind, so it reports the item at the holder's current place in the list.
            itemView.setOnClickListener { callback.onItemPressed(items[adapterPosition]) }
        }
    }

}
