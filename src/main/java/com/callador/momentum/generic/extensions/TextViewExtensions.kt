package com.callador.momentum.generic.extensions

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.callador.momentum.R

/**
 * Puts a red point after the text: marks a value that changed since it was last seen.
 */
fun TextView.showRedPoint() {
    val point = ContextCompat.getDrawable(context, R.drawable.red_point)
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, point, null)
    compoundDrawablePadding = (4 * resources.displayMetrics.density).toInt()
}
