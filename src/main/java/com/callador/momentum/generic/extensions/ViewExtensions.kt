/*
 * View helpers that test visibility inside a NestedScrollView, paint a rounded solid background
 * from a color string, and set a background drawable by resource name.
 */
package com.callador.momentum.generic.extensions

import android.content.res.ColorStateList
import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import ch.callador.core.generic.extensions.toColor
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

fun View.isVisibleInNestedScrollView(nestedScrollView: NestedScrollView): Boolean {
    // getLocalVisibleRect returns true when some part of this view is not clipped by its parents,
    // such as while the scroll view shows it.
    return this.getLocalVisibleRect(getNestedScrollRect(nestedScrollView))
}

private fun getNestedScrollRect(nestedScrollView: NestedScrollView): Rect {
    return Rect().apply { nestedScrollView.getHitRect(this) }
}

fun View.setBackground(cornerRadius: Float, color: String) {
    // Every corner gets the same rounded radius, given in pixels.
    val shapeAppearanceModel =
        ShapeAppearanceModel().toBuilder().setAllCorners(CornerFamily.ROUNDED, cornerRadius).build()
    val shapeMaterialDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        .apply { fillColor = ColorStateList.valueOf(color.toColor()) }
    ViewCompat.setBackground(this, shapeMaterialDrawable)
}

/**
 * Uses the drawable named [name] as background; an unknown name leaves the background unchanged.
 */
fun View.setBackgroundDrawableFromName(name: String) {
    // getIdentifier looks the name up among this app's drawable resources and returns 0 when none
    // matches.
    val id = context.resources.getIdentifier(name, "drawable", context.packageName)
    if (id != 0) setBackgroundResource(id)
}
