/*
 * Shows interventions in a RecyclerView: each row inflates an ItemInterventionBinding, binds one
 * display model through data binding, and reports taps through onInterventionSelected. update
 * replaces the backing list, which click handlers read at tap time.
 */
package com.callador.momentum.intervention.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callador.momentum.databinding.ItemInterventionBinding
import com.callador.momentum.generic.extensions.notifyNewData
import com.callador.momentum.intervention.list.display_model.InterventionDisplayModel

class InterventionsAdapter(
    private var interventions: List<InterventionDisplayModel>
) : RecyclerView.Adapter<InterventionsAdapter.ViewHolder>() {

    /**
     * Receives the model at the tapped row's current position; while null, taps do nothing.
     */
    var onInterventionSelected: ((intervention: InterventionDisplayModel) -> Unit)? = null

    override fun getItemCount(): Int {
        return interventions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemInterventionBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(interventions[position])
    }

    fun update(interventions: List<InterventionDisplayModel>) {
        // Only a change in item count is flagged, so a same-size list with new contents passes
        // false to notifyNewData.
        val notify = this.interventions.size != interventions.size
        this.interventions = interventions
        notifyNewData(notify)
    }

    inner class ViewHolder(
        private val binding: ItemInterventionBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(intervention: InterventionDisplayModel) {
            binding.intervention = intervention
            binding.executePendingBindings()
            itemView.setOnClickListener {
                // Read at tap time, not captured in bind, so later moves are followed; it is -1
                // (NO_POSITION) while the holder has no position, and the emptiness check covers a
                // list emptied by update.
                val position = bindingAdapterPosition
                if (position >= 0 && interventions.isNotEmpty()) {
                    onInterventionSelected?.invoke(interventions[position])
                }
            }
        }
    }
}
