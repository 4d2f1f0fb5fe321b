/*
 * Fills TextViews through data binding from weekday, time-frame group and area selections, and
 * shows a placeholder string when nothing is selected. All four adapters register for
 * "android:text", so data binding picks one by the static type of the bound expression. Weekday
 * short names are resource names that byResourceName turns into display text; group and area names
 * are shown as they are.
 */
package com.callador.momentum.generic.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import ch.callador.core.engagement_management.timeframe.model.TimeFrameArea
import ch.callador.core.engagement_management.timeframe.model.TimeFrameGroup
import com.callador.momentum.R
import com.callador.momentum.engagement_management.timeslot.display_model.WeekDayShortNameDisplayModel
import com.callador.momentum.generic.extensions.byResourceName

object TimeFrameBinding {

    @BindingAdapter("android:text")
    @JvmStatic
    fun setWeekDaysShortNameText(
        textView: TextView,
        weekDaysShortNameDisplayModel: List<WeekDayShortNameDisplayModel>?
    ) {
        // Null and empty lists both show the same "no days" string.
        if (weekDaysShortNameDisplayModel == null || weekDaysShortNameDisplayModel.isEmpty()) {
            textView.text = textView.resources.getString(R.string.no_days_selected)

        } else if (weekDaysShortNameDisplayModel.size == 7) {
            textView.text = textView.resources.getString(R.string.all_days_selected)
        } else {

            // Two entries give their two resolved names with one space between them.
            textView.text = weekDaysShortNameDisplayModel.joinToString(" ") {
                it.shortName.byResourceName(textView.context)
            }
        }
    }

    @BindingAdapter("android:text")
    @JvmStatic
    fun setWeekDayShortNameText(
        textView: TextView,
        weekDayShortNameDisplayModel: WeekDayShortNameDisplayModel?
    ) {
        // On null the text is left as it was, so an earlier value stays visible.
        if (weekDayShortNameDisplayModel !== null) {
            textView.text = weekDayShortNameDisplayModel.shortName.byResourceName(textView.context)
        }
    }

    @BindingAdapter("android:text")
    @JvmStatic
    fun setTimeFrameSelectedGroupText(
        textView: TextView,
        group: TimeFrameGroup?
    ) {
        if (group == null) {
            textView.text = textView.resources.getString(R.string.no_group_selected)
        } else {
            textView.text = group.name
        }
    }

    @BindingAdapter("android:text")
    @JvmStatic
    fun setTimeFrameSelectedAreasText(
        textView: TextView,
        areas: List<TimeFrameArea>?
    ) {
        // Areas named A and B show as "A, B".
        if (areas == null || areas.isEmpty()) {
            textView.text = textView.resources.getString(R.string.no_areas_selected)
        } else {
            textView.text = areas.joinToString(", ") { it.name }
        }
    }
}
