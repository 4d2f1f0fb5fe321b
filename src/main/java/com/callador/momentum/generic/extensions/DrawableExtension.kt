/*
 * Helpers that load a drawable and tint it with a SRC_ATOP color filter, which paints the color
 * over the drawable's opaque pixels.
 */
package com.callador.momentum.generic.extensions

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

fun Context.drawableFromResourceId(resourceId: Int, greyedOut: Boolean): Drawable {
    val icon = AppCompatResources.getDrawable(this, resourceId)!!

    if (greyedOut) {
        icon.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.GRAY,
            BlendModeCompat.SRC_ATOP))
    } else {
        icon.setColorFilter(null)
    }
    return icon
}

fun Drawable.changeColor(color: Int) {
    // Mutating first gives this drawable its own state, so the filter does not reach other
    // drawables loaded from the same resource.
    this.mutate()
    this.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color,
        BlendModeCompat.SRC_ATOP))
}
