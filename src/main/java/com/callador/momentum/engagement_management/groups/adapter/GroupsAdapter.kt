/*
 * Binds each group and the canAccessAreas flag into a list row, and forwards checkbox and row taps
 * to callbacks the fragment sets. The list and the flag are fixed for the adapter's life, so a new
 * group list needs a new adapter.
 */
package com.callador.momentum.engagement_management.groups.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.callador.core.engagement_management.groups.model.Group

import com.callador.momentum.databinding.ItemGroupBinding

/**
 * The groups of an engagement profile with their checkbox. When canAccessAreas, a tap on a
 * selected group opens its areas.
 */
class GroupsAdapter(private val groups: List<Group>, private val canAccessAreas: Boolean) :
    RecyclerView.Adapter<GroupsAdapter.ViewHolder>() {

    private var onGroupClick: ((Group) -> Unit)? = null
    private var onGroupCheckboxClick: ((Group, Boolean) -> Unit)? = null

    fun setOnGroupClick(onClick: (Group) -> Unit) {
        onGroupClick = onClick
    }

    fun setOnGroupCheckboxClick(onClick: (Group, Boolean) -> Unit) {
        onGroupCheckboxClick = onClick
    }

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(groups[position])
    }

    inner class ViewHolder(private val binding: ItemGroupBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(group: Group) {
            binding.group = group
            binding.canAccessAreas = canAccessAreas
            binding.executePendingBindings()
            binding.checkbox.setOnClickListener {
                // A CheckBox toggles before its click listener runs, so isChecked is already the
                // new state: ticking an empty box reports true. The group is looked up by
                // adapterPosition at tap time.
                onGroupCheckboxClick?.invoke(groups[adapterPosition], binding.checkbox.isChecked)
            }
            itemView.setOnClickListener {
                val clicked = groups[adapterPosition]
                // Only a selected group opens, and only when canAccessAreas is true.
                if (canAccessAreas && clicked.selected) onGroupClick?.invoke(clicked)
            }
        }
    }
}
