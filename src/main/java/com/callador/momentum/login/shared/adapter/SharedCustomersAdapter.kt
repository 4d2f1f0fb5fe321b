/*
 * Shows a fixed list of shared-customer display models in a RecyclerView and reports which one the
 * user taps. Each row is inflated from a data-binding layout, bound to its model at once, and
 * given a click listener that looks up the model at the holder's current adapter position and
 * passes it to the optional onCustomerSelected callback.
 */
package com.callador.momentum.login.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.callador.core.shared.display_model.SharedCustomerDisplayModel

import com.callador.momentum.databinding.ItemSharedCustomerBinding

class SharedCustomersAdapter(
    private val sharedCustomers: List<SharedCustomerDisplayModel>
) : RecyclerView.Adapter<SharedCustomersAdapter.ViewHolder>() {

    /**
     * Assigned by the host after construction; while it is null, taps on rows do nothing.
     */
    var onCustomerSelected: ((customer: SharedCustomerDisplayModel) -> Unit)? = null

    override fun getItemCount() = sharedCustomers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to itself.
        val binding = ItemSharedCustomerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(sharedCustomers[position])
    }

    inner class ViewHolder(private val binding: ItemSharedCustomerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(sharedCustomer: SharedCustomerDisplayModel) {
            this.binding.sharedCustomer = sharedCustomer
            // Applies the binding immediately rather than on the next frame, so a recycled row
            // never shows the previous customer during layout.
            this.binding.executePendingBindings()

            // The model is read at click time by adapterPosition, not captured here.
            this.itemView.setOnClickListener {
                this@SharedCustomersAdapter.onCustomerSelected?.invoke(
                    this@SharedCustomersAdapter.sharedCustomers[this.adapterPosition]
                )
            }
        }
    }
}
