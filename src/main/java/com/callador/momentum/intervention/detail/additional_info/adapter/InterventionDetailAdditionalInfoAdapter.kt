/*
 * Adapter over a fixed list of additional-information items. It never changes its list, so new
 * data needs a new adapter.
 */
package com.callador.momentum.intervention.detail.additional_info.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.callador.momentum.databinding.ItemAdditionalInfoBinding
import com.callador.momentum.intervention.detail.additional_info.display_model.InterventionDetailAdditionalInfoItemDisplayModel

/**
 * One row per additional information; onItemShown gets the key of each row as it is bound.
 */
class InterventionDetailAdditionalInfoAdapter(
    private val items: List<InterventionDetailAdditionalInfoItemDisplayModel>,
    private val onItemShown: (String) -> Unit
) : RecyclerView.Adapter<InterventionDetailAdditionalInfoAdapter.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemAdditionalInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.additionalInfo = items[position]
        holder.binding.executePendingBindings()
        // Runs on every bind, including when a recycled row is bound again on scrolling back, so
        // the same key can be reported many times and the callback must tolerate repeats.
        onItemShown(items[position].key)
    }

    class ViewHolder(val binding: ItemAdditionalInfoBinding) : RecyclerView.ViewHolder(binding.root)
}
