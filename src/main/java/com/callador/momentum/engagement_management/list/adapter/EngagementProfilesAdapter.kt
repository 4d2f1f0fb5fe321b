/*
 * Binds each engagement profile, together with the shared view model, into a card and forwards
 * card taps to the callback the fragment sets. The profile list is fixed for the adapter's life,
 * so the fragment builds a new adapter for each list.
 */
package com.callador.momentum.engagement_management.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.callador.core.engagement_management.list.model.EngagementProfile

import com.callador.momentum.databinding.EngagementProfileCardBinding
import com.callador.momentum.engagement_management.list.view_model.EngagementProfilesViewModel

/**
 * One card per engagement profile. Its switch goes to the view model through the card's binding;
 * a tap on the card opens the profile.
 */
class EngagementProfilesAdapter(
    private val profiles: List<EngagementProfile>,
    private val viewModel: EngagementProfilesViewModel
) : RecyclerView.Adapter<EngagementProfilesAdapter.ViewHolder>() {

    private var onProfileClick: ((EngagementProfile) -> Unit)? = null

    fun setOnProfileClick(onClick: (EngagementProfile) -> Unit) {
        onProfileClick = onClick
    }

    override fun getItemCount(): Int = profiles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(EngagementProfileCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(profiles[position])
    }

    inner class ViewHolder(private val binding: EngagementProfileCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(profile: EngagementProfile) {
            binding.engagementProfileViewModel = viewModel
            binding.item = profile
            // Runs the pending bindings at once so a recycled card shows this profile immediately,
            // not a frame later.
            binding.executePendingBindings()
            // The profile is looked up by adapterPosition at tap time, not captured from bind.
            itemView.setOnClickListener { onProfileClick?.invoke(profiles[adapterPosition]) }
        }
    }
}
