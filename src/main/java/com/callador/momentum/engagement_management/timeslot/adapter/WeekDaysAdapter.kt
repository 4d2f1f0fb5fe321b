/*
 * Lists the week days of a fixed list given at construction, with no way to replace it. Each row
 * binds its WeekDayDisplayModel, and a tap hands the day's WeekDay name to the callback set with
 * setOnWeekDayClick.
 */
package com.callador.momentum.engagement_management.timeslot.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.callador.momentum.databinding.ItemWeekdayBinding
import com.callador.momentum.engagement_management.timeslot.display_model.WeekDayDisplayModel

class WeekDaysAdapter(private val weekDays: List<WeekDayDisplayModel>) :
    RecyclerView.Adapter<WeekDaysAdapter.ViewHolder>() {

    /**
     * Stays null until setOnWeekDayClick is called, so taps before that do nothing.
     */
    private var onWeekDayClick: ((String) -> Unit)? = null

    /**
     * Receives the WeekDay name of the tapped day.
     */
    fun setOnWeekDayClick(onWeekDayClick: (String) -> Unit) {
        this.onWeekDayClick = onWeekDayClick
    }

    override fun getItemCount(): Int = weekDays.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemWeekdayBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(weekDays[position])
    }

    inner class ViewHolder(private val binding: ItemWeekdayBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(weekDay: WeekDayDisplayModel) {
            binding.weekDay = weekDay
            // Applies the bound day at once, so a recycled row does not briefly show its previous
            // day.
            binding.executePendingBindings()
            // Reads the day again by adapterPosition at tap time rather than capturing weekDay, so
            // the name follows the holder's current position.
            itemView.setOnClickListener { onWeekDayClick?.invoke(weekDays[adapterPosition].name) }
        }
    }
}
