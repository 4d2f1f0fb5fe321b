/*
 * Shows groups of tab values. Each outer row holds a nested RecyclerView whose adapter is a
 * MoreAdapter built from one group's list. This adapter registers itself as the callback of every
 * nested adapter and forwards taps to its own Callback, so taps from all groups reach a single
 * listener.
 */
package com.callador.momentum.bottom_navigation_view.more.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callador.momentum.bottom_navigation_view.menu.enums.BottomNavigationViewTabEnum
import com.callador.momentum.databinding.ItemMoreGroupBinding

class MoreGroupAdapter(
    private val context: Context,
    private val items: Map<Int, List<BottomNavigationViewTabEnum>>,
    private val callback: Callback
) : RecyclerView.Adapter<MoreGroupAdapter.ViewHolder>(), MoreAdapter.Callback {

    interface Callback {
        fun onItemPressed(tabEnum: BottomNavigationViewTabEnum)
    }

    /**
     * Creates one outer row per map key. Rows follow the key iteration order of the map passed in.
     */
    override fun getItemCount() = items.keys.count()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ViewHolder(
        ItemMoreGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // elementAt walks the key set up to the given position. For keys [10, 20], position 1
        // picks the list stored under 20. A new MoreAdapter is created on each bind.
        holder.bind(
            MoreAdapter(context, items[items.keys.elementAt(position)]!!, this)
        )
    }

    /**
     * Passes the tapped tab value through unchanged.
     */
    override fun onItemPressed(tabEnum: BottomNavigationViewTabEnum) {
        callback.onItemPressed(tabEnum)
    }

    inner class ViewHolder(
        private val binding: ItemMoreGroupBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * On rebind, the nested list's adapter is replaced by the one built for the new group.
         */
        fun bind(adapter: MoreAdapter) { binding.recyclerView.adapter = adapter }
    }

}
