/*
 * Shows a checkable list of tone names in which row 0 is a fixed "Default" entry, followed by the
 * names from the R.array.tones string array in order. The current choice lives in toneSelected,
 * which both the row click listener and bind use. A click stores the new choice, fires either
 * onDefaultClicked or onToneClicked, and redraws every row. bind then shows the check box only on
 * the matching row, and a null or blank choice checks the default row.
 */
package com.callador.momentum.settings.sub_menu.notifications.tones.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.callador.core.generic.extensions.capitalized

import com.callador.momentum.R
import com.callador.momentum.databinding.ItemSettingsNotificationsTonesBinding

class SettingsNotificationsTonesAdapter(
    context: Context,
    private var toneSelected: String?
) : RecyclerView.Adapter<SettingsNotificationsTonesAdapter.ViewHolder>() {

    /**
     * Index 0 is the default entry and indexes 1..n mirror the tones array. The list is filled
     * once in init and never changed, so the item count stays fixed.
     */
    private val tonesName: MutableList<String> = mutableListOf()

    /**
     * Set by the owner; while it is null, a click only moves the check mark.
     */
    var onDefaultClicked: (() -> Unit)? = null
    var onToneClicked: ((toneName: String) -> Unit)? = null

    init {
        tonesName.add("Default")
        tonesName.addAll(context.resources.getStringArray(R.array.tones))
    }

    override fun getItemCount(): Int = tonesName.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemSettingsNotificationsTonesBinding =
            ItemSettingsNotificationsTonesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }


    //region VIEW HOLDER

    inner class ViewHolder(
        private val binding: ItemSettingsNotificationsTonesBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // The first row stands for the default tone
                if (adapterPosition > 0) {
                    // For example, clicking row 2 stores tonesName[2], the second array entry, and
                    // passes that same name to the callback.
                    toneSelected = tonesName[adapterPosition]
                    onToneClicked?.invoke(tonesName[adapterPosition])
                } else {
                    // Null rather than "Default", so that bind's isNullOrBlank test checks row 0
                    // again.
                    toneSelected = null
                    onDefaultClicked?.invoke()
                }

                // Every row is redrawn because the previously checked row must also lose its check
                // box.
                notifyDataSetChanged()
            }
        }

        fun bind(position: Int) {
            binding.txtName.text = tonesName[position].capitalized()

            // If toneSelected matches none of the names, no row is checked.
            if ((position == 0 && toneSelected.isNullOrBlank())
                || (position > 0 && toneSelected == tonesName[position])
            ) {
                binding.checkBox.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the check box's layout space, so the row does not shift when the
                // selection changes.
                binding.checkBox.visibility = View.INVISIBLE
            }
        }
    }

    //endregion
}
