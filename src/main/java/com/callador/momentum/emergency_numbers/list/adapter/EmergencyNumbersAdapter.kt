/*
 * Shows a list of EmergencyNumber items, one row each. submit swaps in the whole list and redraws
 * every row. onBindViewHolder sets the row's binding variable, binds it at once and installs a
 * click listener that passes that row's number to PhoneUtils.dial.
 */
package com.callador.momentum.emergency_numbers.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.callador.core.emergency_numbers.model.EmergencyNumber
import com.callador.momentum.databinding.ItemEmergencyNumberBinding
import com.callador.momentum.generic.utils.PhoneUtils

/**
 * One row per emergency number; tapping a row dials its number.
 */
class EmergencyNumbersAdapter : RecyclerView.Adapter<EmergencyNumbersAdapter.ViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until the first submit.
     */
    private var items: List<EmergencyNumber> = emptyList()

    fun submit(emergencyNumbers: List<EmergencyNumber>) {
        items = emergencyNumbers
        // No diffing is done; every visible row is rebound after each submit.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemEmergencyNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val emergencyNumber = items[position]
        holder.binding.emergencyNumber = emergencyNumber
        // Binds right away, so a recycled row shows its new number before it is drawn rather than
        // on a later frame.
        holder.binding.executePendingBindings()
        // The listener is replaced on every bind, so a recycled row dials the number it currently
        // shows.
        holder.binding.root.setOnClickListener { PhoneUtils.dial(it.context, emergencyNumber.number) }
    }

    override fun getItemCount() = items.size

    class ViewHolder(val binding: ItemEmergencyNumberBinding) : RecyclerView.ViewHolder(binding.root)
}
