/*
 * Shows filter types as sections of a RecyclerView and titles each section from its type id. On
 * every bind, a row inflates one switch per filter into its container. A switch tap reports the
 * new state through the Callback. The adapter holds the Callback only weakly, so it does not keep
 * its listener alive. The list of types is fixed at construction.
 */
package com.callador.momentum.filters.generic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.callador.core.filters.generic.model.FilterType
import com.callador.momentum.R
import com.callador.momentum.databinding.ItemFilterBinding
import com.callador.momentum.databinding.ItemFiltersTypeBinding
import com.callador.momentum.filters.generic.display_model.FilterDisplayModel
import com.callador.momentum.filters.generic.display_model.FilterTypeDisplayModel
import java.lang.ref.WeakReference

/**
 * One section per filter type, titled by its kind, with a switch per filter. Switch changes go to
 * the callback, which may be gone by then.
 */
class FiltersTypeAdapter(
    private val context: Context,
    private val filterTypes: List<FilterTypeDisplayModel>,
    private val callback: WeakReference<Callback>
) : RecyclerView.Adapter<FiltersTypeAdapter.ViewHolder>() {

    /**
     * Told of each switch change with the section's type and the tapped filter. The adapter itself
     * never changes the display models.
     */
    interface Callback {
        fun onFilterEnabled(filterType: FilterTypeDisplayModel, filter: FilterDisplayModel)
        fun onFilterDisabled(filterType: FilterTypeDisplayModel, filter: FilterDisplayModel)
    }

    inner class ViewHolder(private val binding: ItemFiltersTypeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(filterType: FilterTypeDisplayModel) {
            binding.title = titleOf(filterType)
            binding.executePendingBindings()
            // Recycled rows still hold the previous type's switches, so those are removed before
            // the current filters are added.
            binding.layoutFilters.removeAllViews()
            val inflater = LayoutInflater.from(binding.layoutFilters.context)
            filterType.filters.forEach { filter ->
                val item = ItemFilterBinding.inflate(inflater, binding.layoutFilters, true)
                item.filter = filter
                item.executePendingBindings()
                // This is a click listener, so only user taps are reported, not the checked state
                // set by the binding. By the time it runs, isChecked already holds the new state.
                item.switchFilter.setOnClickListener {
                    if (item.switchFilter.isChecked) {
                        callback.get()?.onFilterEnabled(filterType, filter)
                    } else {
                        callback.get()?.onFilterDisabled(filterType, filter)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemFiltersTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = filterTypes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filterTypes[position])
    }

    /**
     * Only STATUS and AREA have translated titles. Any other id is shown as the title unchanged.
     */
    private fun titleOf(filterType: FilterTypeDisplayModel): String = when (filterType.id) {
        FilterType.STATUS -> context.getString(R.string.filters_type_status)
        FilterType.AREA -> context.getString(R.string.filters_type_area)
        else -> filterType.id
    }
}
