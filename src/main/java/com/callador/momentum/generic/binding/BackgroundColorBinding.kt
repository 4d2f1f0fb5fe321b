/*
 * Data binding adapters that set a view's background from layout attributes. Color strings are
 * converted with toColor for plain views and for CardViews. Two boolean flags switch between a
 * highlight background and a transparent one: the themed ripple for selectable views and a
 * light-gray color for selected views.
 */
package com.callador.momentum.generic.binding

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.cardview.widget.CardView
import androidx.databinding.BindingAdapter
import ch.callador.core.generic.extensions.toColor
import com.callador.momentum.R
import kotlin.jvm.JvmStatic

object BackgroundColorBinding {

    @BindingAdapter("android:background")
    @JvmStatic
    fun setBackgroundColor(view: View, backgroundColor: String?) {
        view.setBackgroundColor(backgroundColor.toColor())
    }

    @BindingAdapter(" app:cardBackgroundColor")
    @JvmStatic
    fun setBackgroundColor(cardView: CardView, backgroundColor: String?) {
        cardView.setCardBackgroundColor(backgroundColor.toColor())
    }

    @BindingAdapter("app:backgroundSelectableWhen")
    @JvmStatic
    fun setBackgroundSelectableColor(view: View, isSelectable: Boolean) {
        if (isSelectable) {
            val outValue = TypedValue()
            // Resolves the theme's selectableItemBackground attribute into outValue; because
            // resolveRefs is true, resourceId holds the drawable resource that is then applied as
            // the background.
            view.context.theme.resolveAttribute(
                android.R.attr.selectableItemBackground,
                outValue,
                true
            )
            view.setBackgroundResource(outValue.resourceId)
        } else {
            view.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    @BindingAdapter("app:backgroundSelectedWhen")
    @JvmStatic
    fun setBackgroundSelectedColor(view: View, isSelected: Boolean) {
        if (isSelected) {
            // A color resource passed to setBackgroundResource becomes a solid drawable
            // background; the false branch replaces it with transparent so a deselected view loses
            // the highlight.
            view.setBackgroundResource(R.color.background_light_gray)
        } else {
            view.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
