/*
 * Maps string array items to booleans: "true", in any case, gives true.
 */
package com.callador.momentum.generic.extensions

import android.content.res.Resources

fun Resources.getBooleanArray(id: Int): List<Boolean> {
    val state = this.getStringArray(id)
    return state.map { it.toBoolean() }
}
