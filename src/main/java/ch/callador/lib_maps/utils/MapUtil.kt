/*
 * Supplies the bitmaps for map markers. Intervention and user pins are rendered from drawables at
 * fixed sizes, and attendee pins are built through BitmapUtil with a colour string converted by
 * toColor. The sizes here are raw pixel dimensions; callers set the on-screen size separately in
 * dp.
 */
package ch.callador.lib_maps.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import ch.callador.core.generic.extensions.toColor
import ch.callador.lib_maps.R

object MapUtil {

    /**
     * Gets user icon
     */
    fun getUserIcon(context: Context): Bitmap {
        val drawable = ContextCompat.getDrawable(context, R.drawable.user_maps_pin)!!
        // This is always 50x50 px, whatever the screen density.
        return drawable.toBitmap(50, 50)
    }

    /**
     * Gets intervention icon (between normal and rough)
     */
    fun getInterventionIcon(context: Context, isRough: Boolean, isSelected: Boolean): Bitmap {
        // Picks one of four drawables from the two flags; both rough variants render at 200x200
        // px.
        return if (isRough) {
            if (isSelected) {
                getSelectedRoughInterventionIcon(context)
            } else {
                getRoughInterventionIcon(context)
            }
        } else {
            if (isSelected) {
                getSelectedInterventionIcon(context)
            } else {
                // This resolves to the private one-argument overload below and is not a recursive
                // call.
                getInterventionIcon(context)
            }
        }
    }

    private fun getInterventionIcon(context: Context): Bitmap {
        val drawable = ContextCompat.getDrawable(context, R.drawable.intervention_marker)!!
        return drawable.toBitmap(115, 145)
    }

    private fun getRoughInterventionIcon(context: Context): Bitmap {
        val drawable = ContextCompat.getDrawable(context, R.drawable.intervention_rough_marker)!!
        return drawable.toBitmap(200, 200)
    }

    private fun getSelectedInterventionIcon(context: Context): Bitmap {
        val drawable = ContextCompat.getDrawable(context, R.drawable.intervention_selected_marker)!!
        return drawable.toBitmap(135, 170)
    }

    private fun getSelectedRoughInterventionIcon(context: Context): Bitmap {
        val drawable = ContextCompat.getDrawable(context, R.drawable.intervention_selected_rough_marker)!!
        return drawable.toBitmap(200, 200)
    }

    fun getResolverIcon(context: Context, iconName: String?, color: String?): Bitmap {
        // Unselected attendee pins use 115x145 px, the same as normal intervention pins, and
        // selected ones use 135x170 px.
        return BitmapUtil.createAttendeeIcon(context, iconName, 115, 145, color.toColor())
    }

    fun getSelectedResolverIcon(context: Context, iconName: String?, color: String?): Bitmap {
        return BitmapUtil.createSelectedAttendeeIcon(context, iconName, 135, 170, color.toColor())
    }

    fun getInChargeIcon(context: Context, color: String?): Bitmap {
        // In-charge pins pass a fixed icon name instead of the attendee's icon. BitmapUtil looks
        // that drawable up by name and falls back to the default if it is missing.
        return BitmapUtil.createAttendeeIcon(context, "elup_in_charge", 115, 145, color.toColor())
    }

    fun getSelectedInChargeIcon(context: Context, color: String?): Bitmap {
        return BitmapUtil.createSelectedAttendeeIcon(context, "elup_in_charge", 135, 170, color.toColor())
    }

}
