package com.callador.momentum.intervention.resolvers.selection.groups.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.callador.core.generic.tree.TreeNodeState

import com.callador.momentum.databinding.ItemInterventionCreationGroupBinding
import com.callador.momentum.generic.extensions.notifyNewData
import com.callador.momentum.intervention.resolvers.selection.groups.display_model.AlertableResolversGroupDisplayModel

/**
 * The groups; the checkbox selects or deselects all the group's resolvers, the row opens them.
 */
class AlertableResolversGroupsAdapter(
    private var groups: List<AlertableResolversGroupDisplayModel>
) : RecyclerView.Adapter<AlertableResolversGroupsAdapter.ViewHolder>() {

    /**
     * Gets the group and whether it is to be selected (true) or deselected.
     */
    var onGroupChecked: ((AlertableResolversGroupDisplayModel, Boolean) -> Unit)? = null
    var onGroupSelected: ((AlertableResolversGroupDisplayModel) -> Unit)? = null

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemInterventionCreationGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(groups[position])
    }

    fun update(groups: List<AlertableResolversGroupDisplayModel>) {
        val invalidateCache = this.groups.size != groups.size
        this.groups = groups
        notifyNewData(invalidateCache)
    }

    inner class ViewHolder(private val binding: ItemInterventionCreationGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(group: AlertableResolversGroupDisplayModel) {
            binding.group = group
            binding.executePendingBindings()
            // A tap selects the whole group unless it is already fully selected; the rebind then
            // shows the new state.
            binding.checkbox.setOnClickListener {
                val tapped = groups[bindingAdapterPosition]
                onGroupChecked?.invoke(tapped, tapped.selectionState != TreeNodeState.SELECTED)
            }
            itemView.setOnClickListener { onGroupSelected?.invoke(groups[bindingAdapterPosition]) }
        }
    }
}
