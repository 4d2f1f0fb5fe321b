/*
 * Shows time display models as TextView text through data binding, with one overload per model
 * type chosen by the bound expression's type. Null leaves the text as it was.
 */
package com.callador.momentum.generic.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.callador.momentum.engagement_management.timeslot.display_model.TimeDisplayModel
import com.callador.momentum.engagement_management.timeslot.display_model.TimeSlotDisplayModel

object TimeSlotsBinding {

    @BindingAdapter("android:text")
    @JvmStatic
    fun setText(
        textView: TextView,
        timeSlotDisplayModel: TimeSlotDisplayModel?
    ) {
        // A start of "08:00" and an end of "09:00" give "08:00 → 09:00", with one space on each
        // side of the arrow.
        if (timeSlotDisplayModel !== null) {
            textView.text =
                timeSlotDisplayModel.startTime + " \u2192 " + timeSlotDisplayModel.endTime
        }
    }

    @BindingAdapter("android:text")
    @JvmStatic
    fun setText(
        textView: TextView,
        timeDisplayModel: TimeDisplayModel?
    ) {
        if (timeDisplayModel !== null) {
            textView.text = timeDisplayModel.time
        }
    }
}
