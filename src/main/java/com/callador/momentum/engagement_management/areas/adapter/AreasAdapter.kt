package com.callador.momentum.engagement_management.areas.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.callador.core.engagement_management.areas.model.Area

import com.callador.momentum.databinding.ItemAreaBinding
import com.callador.momentum.generic.extensions.notifyNewData

/**
 * Areas with a tri-state checkbox. A tap on the checkbox reports whether the area is to be checked:
 * an area not wholly selected (unchecked or partly) gets checked, a wholly selected one unchecked.
 * A tap on the row of an area with sub-areas opens them.
 */
class AreasAdapter(private var areas: List<Area>) : RecyclerView.Adapter<AreasAdapter.ViewHolder>() {

    private var onAreaClick: ((Area) -> Unit)? = null
    private var onAreaCheckboxClick: ((Area, Boolean) -> Unit)? = null

    fun setOnAreaClick(onClick: (Area) -> Unit) {
        onAreaClick = onClick
    }

    fun setOnAreaCheckboxClick(onClick: (Area, Boolean) -> Unit) {
        onAreaCheckboxClick = onClick
    }

    fun update(areas: List<Area>) {
        val shouldInvalidateCache = this.areas.size != areas.size
        this.areas = areas
        notifyNewData(shouldInvalidateCache)
    }

    override fun getItemCount(): Int = areas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(areas[position])
    }

    inner class ViewHolder(private val binding: ItemAreaBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(area: Area) {
            binding.area = area
            binding.executePendingBindings()
            binding.checkbox.setOnClickListener {
                val clicked = areas[adapterPosition]
                onAreaCheckboxClick?.invoke(clicked, clicked.selected != true)
            }
            itemView.setOnClickListener {
                val clicked = areas[adapterPosition]
                if (clicked.hasChildren) onAreaClick?.invoke(clicked)
            }
        }
    }
}
