/*
 * Binds a fixed list of transport display models to rows. The selected type and the selectable
 * flag are shared by all rows. Each setter rebinds every row through notifyDataSetChanged so that
 * rows reflect the new state. A click reports the type of the row at its current position through
 * onTransportSelected.
 */
package com.callador.momentum.intervention.user_status.change_status.transports.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.callador.core.intervention.transports.enums.TransportType
import com.callador.momentum.databinding.ItemTransportBinding
import com.callador.momentum.intervention.user_status.change_status.transports.display_model.TransportDisplayModel

class TransportsAdapter(private val transports: List<TransportDisplayModel>) :
    RecyclerView.Adapter<TransportsAdapter.ViewHolder>() {

    private var selectedTransportType: TransportType? = null

    /**
     * Starts false, so rows are disabled and unclickable until updateSelectableState(true).
     */
    private var selectionEnabled: Boolean = false

    override fun getItemCount(): Int = transports.size

    var onTransportSelected: ((TransportType) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTransportBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(transports[position])
    }

    fun updateSelectableState(selectable: Boolean) {
        selectionEnabled = selectable
        notifyDataSetChanged()
    }

    fun updateSelectedTransportType(transportType: TransportType?) {
        selectedTransportType = transportType
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        private val binding: ItemTransportBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(transport: TransportDisplayModel) {
            binding.transport = transport
            binding.enabled = selectionEnabled
            // A null selection matches no row, since every row has a type; selecting BIKE marks
            // only rows of type BIKE.
            binding.selected = selectedTransportType == transport.type
            binding.executePendingBindings()

            itemView.setOnClickListener {
                // Looks the transport up by position at click time, not from the bound value.
                onTransportSelected?.invoke(transports[bindingAdapterPosition].type)
            }

            // Set after setOnClickListener, which makes the view clickable, so rows stay
            // unclickable while selection is off.
            itemView.isClickable = selectionEnabled
        }
    }
}
