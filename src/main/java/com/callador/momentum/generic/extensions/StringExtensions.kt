package com.callador.momentum.generic.extensions

import android.content.Context

/**
 * The string resource named like this string (e.g. "tab_news_title"), or the string itself when
 * there is no such resource.
 */
fun String.byResourceName(context: Context): String {
    val id = context.resources.getIdentifier(this, "string", context.packageName)
    return if (id == 0) this else context.getString(id)
}
