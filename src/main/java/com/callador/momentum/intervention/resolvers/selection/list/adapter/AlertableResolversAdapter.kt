/*
 * Shows resolver display models as rows in a RecyclerView. Each row is inflated from a
 * data-binding layout and wired to a checkbox and a phone button. The owner assigns
 * onResolverSelected, onResolverDeselected and onCallPhoneNumber. Rows call these with the model
 * at the clicked position. update swaps the whole list and tells notifyNewData whether the item
 * count changed.
 */
package com.callador.momentum.intervention.resolvers.selection.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callador.momentum.databinding.ItemInterventionCreationResolverBinding
import com.callador.momentum.generic.extensions.notifyNewData
import com.callador.momentum.intervention.resolvers.selection.list.display_model.AlertableResolverDisplayModel

class AlertableResolversAdapter(
    private var resolvers: List<AlertableResolverDisplayModel>
) : RecyclerView.Adapter<AlertableResolversAdapter.ViewHolder>() {

    override fun getItemCount(): Int = resolvers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemInterventionCreationResolverBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(resolvers[position])
    }

    /**
     * Sizes are compared before the list is replaced. For example, 5 to 3 resolvers passes true,
     * while 5 to 5 passes false, even if the contents differ.
     */
    fun update(resolvers: List<AlertableResolverDisplayModel>) {
        val shouldInvalidateCache = this.resolvers.size != resolvers.size

        this.resolvers = resolvers
        notifyNewData(shouldInvalidateCache)
    }

    /**
     * Rebuilt from the current list on each read, keeping list order.
     */
    val allResolversIds: List<Int>
        get() = resolvers.map { it.id }


    /**
     * Callbacks stay null until the owner sets them, and safe calls turn clicks into no-ops until
     * then. Each click uses whichever callback is assigned at that moment.
     */
    var onCallPhoneNumber: ((String) -> Unit)? = null

    var onResolverSelected:((AlertableResolverDisplayModel)->Unit)? = null
    var onResolverDeselected:((AlertableResolverDisplayModel)->Unit)? = null


    inner class ViewHolder(private val binding: ItemInterventionCreationResolverBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(resolver: AlertableResolverDisplayModel) {
            binding.resolver = resolver
            // Pushes the new resolver into the views immediately instead of on the next frame, so
            // a recycled row does not briefly show the previous item.
            binding.executePendingBindings()

            binding.checkbox.setOnClickListener {
                // Looks the item up at click time by adapterPosition, so a list replaced by update
                // is used instead of the one passed to bind. A row without a position is skipped.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The checkbox state after the click picks the callback: checked calls
                // onResolverSelected, unchecked calls onResolverDeselected.
                if (binding.checkbox.isChecked) onResolverSelected?.invoke(resolvers[adapterPosition])
                else onResolverDeselected?.invoke(resolvers[adapterPosition])
            }

            binding.btnPhone.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // A resolver with a null phone makes the button do nothing.
                resolvers[adapterPosition].phone?.let { phoneNumber ->
                    onCallPhoneNumber?.invoke(
                        phoneNumber
                    )
                }
            }
        }

    }

}
