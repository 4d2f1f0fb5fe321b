package com.callador.momentum.legacy.frag.dae.detail.formatter

import android.content.Context
import com.callador.momentum.R

/**
 * Builds the description formatter with the labels of the context's language.
 */
object DaeDescriptionFormatterFactory {

    fun instance(context: Context): DaeDescriptionFormatter = DaeDescriptionFormatter(
        context.getString(R.string.uiHomeDaeDetail_text_openingHours),
        context.getString(R.string.uiHomeDaeDetail_text_floor)
    )
}
