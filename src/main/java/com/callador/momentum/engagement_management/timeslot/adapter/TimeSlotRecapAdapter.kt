/*
 * Shows a fixed list of time slot recap display models, one row each, by setting each model on the
 * row's binding.
 */
package com.callador.momentum.engagement_management.timeslot.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.callador.momentum.databinding.ItemTimeslotRecapBinding
import com.callador.momentum.engagement_management.timeslot.display_model.TimeSlotRecapDisplayModel

class TimeSlotRecapAdapter(private val recap: List<TimeSlotRecapDisplayModel>) :
    RecyclerView.Adapter<TimeSlotRecapAdapter.ViewHolder>() {

    override fun getItemCount(): Int = recap.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemTimeslotRecapBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // executePendingBindings applies the model immediately, so the row has its content before
        // it is measured.
        holder.binding.timeSlotRecap = recap[position]
        holder.binding.executePendingBindings()
    }

    /**
     * The binding is public so onBindViewHolder can set the model directly.
     */
    class ViewHolder(val binding: ItemTimeslotRecapBinding) : RecyclerView.ViewHolder(binding.root)
}
