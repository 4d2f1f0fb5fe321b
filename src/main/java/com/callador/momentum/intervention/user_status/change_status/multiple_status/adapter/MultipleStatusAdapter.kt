/*
 * Shows the allowed user statuses as a RecyclerView list, highlighting the row whose id matches
 * the stored selection. A tapped row is passed to onUserStatusSelected, but the adapter does not
 * change the highlight itself. The caller must push the new id back through
 * updateSelectedUserStatusId, which rebinds every row.
 */
package com.callador.momentum.intervention.user_status.change_status.multiple_status.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.callador.momentum.databinding.ItemMultipleStatusBinding
import com.callador.momentum.intervention.user_status.display_model.UserStatusDisplayModel

/**
 * Adapter handling the multiple user status list
 * @param userStatus The list of status to display
 */
class MultipleStatusAdapter(
    private val userStatus: List<UserStatusDisplayModel>
) : RecyclerView.Adapter<MultipleStatusAdapter.ViewHolder>() {

    /**
     * Custom events handled by the adapter
     */
    var onUserStatusSelected: ((UserStatusDisplayModel) -> Unit)? = null

    /**
     * The user status currently selected
     */
    private var selectedUserStatusId: Int? = null

    override fun getItemCount() = userStatus.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMultipleStatusBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(userStatus[position])
    }

    /**
     * A null id leaves every row unselected. All rows are rebound so that both the old and the new
     * highlight refresh.
     */
    fun updateSelectedUserStatusId(id: Int?) {
        selectedUserStatusId = id
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        private val binding: ItemMultipleStatusBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(status: UserStatusDisplayModel) {
            binding.userStatus = status
            binding.selected = (selectedUserStatusId == status.id)
            binding.executePendingBindings()

            // Reads bindingAdapterPosition when the click happens, not the position captured at
            // bind time, so a recycled holder reports its current row. Clicks do nothing while no
            // callback is set.
            itemView.setOnClickListener {
                onUserStatusSelected?.invoke(userStatus[bindingAdapterPosition])
            }
        }
    }

}
