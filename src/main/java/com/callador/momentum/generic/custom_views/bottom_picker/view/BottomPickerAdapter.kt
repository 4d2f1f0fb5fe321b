package com.callador.momentum.generic.custom_views.bottom_picker.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callador.momentum.databinding.ItemBottomPickerBinding
import com.callador.momentum.generic.custom_views.bottom_picker.display_model.BottomPickerItemDisplayModel

/**
 * Shows a fixed list of picker rows, each bound to its item through the row binding. Tapping a row
 * reports that item's id through onItemSelected. The adapter never changes the list, so the row
 * positions stay valid.
 */
class BottomPickerAdapter(private val items: List<BottomPickerItemDisplayModel>) :
    RecyclerView.Adapter<BottomPickerAdapter.ViewHolder>() {

    /**
     * While this is null, taps on rows do nothing.
     */
    var onItemSelected: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemBottomPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val binding: ItemBottomPickerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BottomPickerItemDisplayModel) {
            binding.item = item
            // Applies the new item at once, so a recycled row does not show its old item until the
            // next frame.
            binding.executePendingBindings()

            itemView.setOnClickListener {
                // The id comes from the row's position at tap time, not from the item it was bound
                // with.
                onItemSelected?.invoke(items[adapterPosition].id)
            }
        }
    }
}
