/*
 * Shows a list of action buttons and forwards presses on enabled ones to a single listener. update
 * swaps the whole list and redraws every row. setOnAttendeesActionPressed installs the listener,
 * and the click handler reads it only at press time, so it can be set before or after rows are
 * bound.
 */
package com.callador.momentum.intervention.attendees.list.attendees.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callador.momentum.databinding.ItemAttendeesActionBinding

/**
 * The status actions offered for the checked or selected attendees; only enabled actions react to
 * a press.
 */
class AttendeesActionsAdapter(
    private var actions: List<AttendeesActionDisplayModel>
) : RecyclerView.Adapter<AttendeesActionsAdapter.ViewHolder>() {

    /**
     * Null until setOnAttendeesActionPressed is called; a press before that does nothing.
     */
    private var onAttendeesActionPressed: ((action: AttendeesActionDisplayModel) -> Unit)? = null

    inner class ViewHolder(private val binding: ItemAttendeesActionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(action: AttendeesActionDisplayModel) {
            binding.attendeesAction = action
            binding.executePendingBindings()
            binding.btnAction.setOnClickListener {
                // Looks the action up in the current list by the holder's position at press time,
                // not from the argument given to bind.
                val pressed = actions[adapterPosition]
                if (pressed.enabled) {
                    onAttendeesActionPressed?.invoke(pressed)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemAttendeesActionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = actions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(actions[position])
    }

    fun update(actions: List<AttendeesActionDisplayModel>) {
        this.actions = actions
        notifyDataSetChanged()
    }

    fun setOnAttendeesActionPressed(onAttendeesActionPressed: (action: AttendeesActionDisplayModel) -> Unit) {
        this.onAttendeesActionPressed = onAttendeesActionPressed
    }
}
