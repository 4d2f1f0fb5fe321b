/*
 * Lists groups in a RecyclerView and routes each row tap to one of two callbacks, chosen by the
 * tapped group's selectable flag. The callbacks are set from outside after construction.
 */
package com.callador.momentum.engagement_management.timeframe.groups.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.callador.core.engagement_management.groups.model.Group

import com.callador.momentum.databinding.ItemTimeframeGroupBinding

/**
 * The groups a time frame can be given; a tap on a row reports the group as selectable or not.
 */
class TimeFrameGroupsAdapter(private val groups: List<Group>) :
    RecyclerView.Adapter<TimeFrameGroupsAdapter.ViewHolder>() {

    /**
     * Both stay null until set, and a tap whose callback is still null is ignored.
     */
    private var onSelectableGroupClick: ((Group) -> Unit)? = null
    private var onNotSelectableGroupClick: ((Group) -> Unit)? = null

    fun setOnSelectableGroupClick(onClick: (Group) -> Unit) {
        onSelectableGroupClick = onClick
    }

    fun setOnNotSelectableGroupClick(onClick: (Group) -> Unit) {
        onNotSelectableGroupClick = onClick
    }

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemTimeframeGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(groups[position])
    }

    inner class ViewHolder(private val binding: ItemTimeframeGroupBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(group: Group) {
            binding.group = group
            binding.executePendingBindings()
            // The listener is replaced on every bind, so a recycled row never keeps the action of
            // the group it showed before.
            itemView.setOnClickListener {
                // The group is read again at tap time by the holder's current position instead of
                // using the bound parameter.
                val clicked = groups[adapterPosition]
                if (clicked.selectable) onSelectableGroupClick?.invoke(clicked)
                else onNotSelectableGroupClick?.invoke(clicked)
            }
        }
    }
}
