/*
 * Data binding adapters that fill ImageViews from URLs, resource names and drawables. They pick
 * accept or refuse icons for attendee actions from the first next resolver status. They also tint
 * images by an active flag, by a color string, or by the lightness of a background color. Each
 * adapter is a static function that generated binding code calls with the bound attribute values,
 * and none of them keeps state between calls.
 */
package com.callador.momentum.generic.binding

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import ch.callador.core.generic.extensions.toColor
import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum
import com.callador.momentum.R
import com.callador.momentum.generic.extensions.drawableFromResourceId
import com.callador.momentum.generic.extensions.loadFromUrl
import com.callador.momentum.generic.utils.ColorsUtils
import com.callador.momentum.intervention.attendees.list.attendees.actions.AttendeesActionDisplayModel
import kotlin.jvm.JvmStatic

object ImageViewBinding {

    @BindingAdapter("imageUrl")
    @JvmStatic
    fun loadImageUrl(imageView: ImageView, url: String?) {
        // A null URL leaves the current image in place rather than clearing it.
        if (url != null) {
            imageView.loadFromUrl(url)
        }
    }

    /**
     * Both attributes are required. A button that is not clickable gets a greyed-out icon from
     * drawableFromResourceId.
     */
    @BindingAdapter(
        value = ["ImageByAttendeesActionsDisplayModel", "android:clickable"],
        requireAll = true
    )
    @JvmStatic
    fun loadImageByAttendeesActionsDisplayModel(
        imageButton: ImageButton,
        attendeesAction: AttendeesActionDisplayModel,
        transparent: Boolean
    ) {
        // With no next status, the button is hidden.
        if (attendeesAction.nextStatus.isEmpty()) {
            imageButton.visibility = View.GONE
            return
        }
        // Only the first next status decides the icon. For example, a first status of ACCEPTED or
        // MISSION_CREATED shows ic_accept even if a later status is REFUSED_RESOLVER, and any
        // other first status hides the button.
        attendeesAction.nextStatus.first().type.id.let {
            when (it) {
                ResolverStatusTypeEnum.REFUSED_RESOLVER.id -> {
                    imageButton.setImageDrawable(
                        imageButton.context.drawableFromResourceId(
                            R.drawable.ic_refuse,
                            !transparent
                        )
                    )
                    imageButton.visibility = View.VISIBLE
                }
                ResolverStatusTypeEnum.MISSION_CREATED.id,
                ResolverStatusTypeEnum.ACCEPTED.id -> {
                    imageButton.setImageDrawable(
                        imageButton.context.drawableFromResourceId(
                            R.drawable.ic_accept,
                            !transparent
                        )
                    )
                    imageButton.visibility = View.VISIBLE
                }
                else -> imageButton.visibility = View.GONE
            }
        }
    }

    @BindingAdapter(
        value = ["android:src", "app:srcActiveWhen"],
        requireAll = true
    )
    @JvmStatic
    fun setImageDrawable(imageView: ImageView, drawable: Drawable, isActive: Boolean) {
        imageView.setImageDrawable(drawable)
        // A tint is applied only when the view is inactive. An active view has its tint cleared.
        if (!isActive) {
            ImageViewCompat.setImageTintList(
                imageView,
                ColorStateList.valueOf(
                    ContextCompat.getColor(imageView.context, R.color.not_active)
                )
            )
        } else {
            // Clearing the tint list is needed because the same view can be rebound; without it, a
            // view first bound as inactive would keep the grey tint after becoming active.
            ImageViewCompat.setImageTintList(imageView, null)
        }
    }

    @BindingAdapter(
        value = ["app:tintOverlay"],
        requireAll = false
    )
    @JvmStatic
    fun setImageDrawableWithColor(imageView: ImageView, tintColor: String?) {
        // A null or blank tint string leaves any existing color filter in place. SRC_ATOP recolors
        // the image's opaque pixels with the tint while keeping their alpha.
        if (tintColor?.isNotBlank() == true)
            imageView.setColorFilter(tintColor.toColor(), PorterDuff.Mode.SRC_ATOP)
    }

    @BindingAdapter("app:tintBasedOnBackgroundColor")
    @JvmStatic
    fun setTintBasedOnBackgroundColor(imageView: ImageView, backgroundColor: String?) {
        val colorInt = backgroundColor.toColor()
        // Picks black over light backgrounds and white over dark ones for contrast, applied as a
        // SRC_ATOP color filter.
        if (ColorsUtils.isLightColor(colorInt)) {
            imageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
        } else {
            imageView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Shares android:src with setImageDrawable above; data binding chooses this adapter when the
     * bound value is a String and srcActiveWhen is not set.
     */
    @BindingAdapter("android:src")
    @JvmStatic
    fun setImageDrawableFromName(imageView: ImageView, drawable: String?) {
        drawable?.let {
            val context = imageView.context
            // Looks up a drawable resource by name in the app package. getIdentifier returns 0
            // when no such drawable exists, and then the image is left unchanged.
            val id: Int = context.resources
                .getIdentifier(drawable, "drawable", context.packageName)
            if (id != 0) {
                imageView.setImageDrawable(context.drawableFromResourceId(id, false))
            }
        }
    }
}
