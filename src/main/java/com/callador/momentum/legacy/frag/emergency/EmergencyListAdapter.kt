/*
 * Binds legacy emergencies to list rows. submit replaces the list and redraws all rows; each bound
 * row shows the title, date and address and reports a tap with its emergency to the callback given
 * at construction.
 */
package com.callador.momentum.legacy.frag.emergency

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callador.momentum.R
import com.callador.momentum.legacy.model.DataIntervention

/**
 * One row per legacy emergency: title, date and address.
 */
class EmergencyListAdapter(private val onEmergencyClicked: (DataIntervention) -> Unit) :
    RecyclerView.Adapter<EmergencyListAdapter.ViewHolder>() {

    private var emergencies: List<DataIntervention> = emptyList()

    fun submit(emergencies: List<DataIntervention>) {
        // The new list replaces the old one; nothing is merged or diffed.
        this.emergencies = emergencies
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_emergency, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val emergency = emergencies[position]
        holder.title.text = emergency.title
        holder.date.text = emergency.date
        holder.address.text = emergency.address
        // Set on every bind, so a recycled row reports the emergency it now shows.
        holder.itemView.setOnClickListener { onEmergencyClicked(emergency) }
    }

    override fun getItemCount() = emergencies.size

    /**
     * Looks up its three text views once per inflated row.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.emergencyItem_textViewTitle)
        val date: TextView = view.findViewById(R.id.emergencyItem_textViewDate)
        val address: TextView = view.findViewById(R.id.emergencyItem_textViewAddress)
    }
}
