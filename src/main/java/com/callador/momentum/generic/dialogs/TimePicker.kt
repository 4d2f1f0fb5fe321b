/*
 * Opens the platform time picker at 00:00 in 24-hour mode and passes the chosen hour (0–23) and
 * minute to onTimeSet.
 */
package com.callador.momentum.generic.dialogs

import android.app.TimePickerDialog
import android.content.Context

object TimePicker {

    fun show(
        context: Context,
        onTimeSet: (Int, Int) -> Unit
    ) {
        TimePickerDialog(
            context, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                onTimeSet(hourOfDay, minute)
            }, 0, 0, true
        )
            .show()
    }
}
