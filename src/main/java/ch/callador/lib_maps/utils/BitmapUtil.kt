/*
 * Composes attendee marker bitmaps from three drawables rendered at the same size: a background
 * shape, a stroke and a resolver image. Each layer is tinted by a Paint with a SRC_IN colour
 * filter, which keeps the layer's alpha shape and replaces its colours with the filter colour. The
 * layers are then drawn in order onto one ARGB_8888 bitmap. The two public builders differ only in
 * which layers get white and which get the given colour.
 */
package ch.callador.lib_maps.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import ch.callador.lib_maps.R

object BitmapUtil {

    /**
     * Creates attendee icon, with a background, a stroke and the resolver image
     */
    internal fun createAttendeeIcon(
        context: Context,
        resolverIcon: String?,
        width: Int,
        height: Int,
        color: Int = Color.BLACK
    ): Bitmap {
        // All three layers are rendered at the target width and height, so drawing each one at 0,0
        // stacks them exactly.
        val background = getBackgroundBitmap(context, width, height)
        val stroke = getStrokeBitmap(context, width, height)
        val resolver = getResolverBitmap(context, resolverIcon, width, height)

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // General canvas
        val canvas = Canvas(bitmap)

        // Background filter (white)
        val filterBackground = Paint()
        filterBackground.colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)

        // Stroke filter (given color)
        val filterStroke = Paint()
        // In this variant the coloured paint tints the background, and the white paint draws the
        // stroke and the resolver image over it.
        filterStroke.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)

        // Draw the background
        canvas.drawBitmap(background, 0f, 0f, filterStroke)

        // Draw stroke
        canvas.drawBitmap(stroke, 0f, 0f, filterBackground)

        // Give it an image
        canvas.drawBitmap(resolver, 0f, 0f, filterBackground)

        return bitmap
    }

    /**
     * Creates a selected attendee icon, with a background, a stroke and the resolver image
     */
    internal fun createSelectedAttendeeIcon(
        context: Context,
        resolverIcon: String?,
        width: Int,
        height: Int,
        color: Int = Color.BLACK
    ): Bitmap {
        val background = getBackgroundBitmap(context, width, height)
        val stroke = getStrokeBitmap(context, width, height)
        val resolver = getResolverBitmap(context, resolverIcon, width, height)

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // General canvas
        val canvas = Canvas(bitmap)

        // Background filter (white)
        val filterBackground = Paint()
        filterBackground.colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)

        // Stroke filter (given color)
        val filterStroke = Paint()
        // Here the roles swap: the background is white, and the stroke and the resolver image take
        // the given colour.
        filterStroke.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)

        // Draw the background
        canvas.drawBitmap(background, 0f, 0f, filterBackground)

        // Draw stroke
        canvas.drawBitmap(stroke, 0f, 0f, filterStroke)

        // Give it an image
        canvas.drawBitmap(resolver, 0f, 0f, filterStroke)

        return bitmap
    }

    private fun getBackgroundBitmap(context: Context, width: Int, height: Int): Bitmap {
        // The !! throws a NullPointerException if the drawable cannot be loaded.
        val drawable = ContextCompat.getDrawable(context, R.drawable.map_marker_resolver_background)!!
        return drawable.toBitmap(width, height)
    }

    private fun getStrokeBitmap(context: Context, width: Int, height: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, R.drawable.map_marker_resolver_stroke)!!
        return drawable.toBitmap(width, height)
    }

    private fun getResolverBitmap(context: Context, resolverIcon: String?, width: Int, height: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, getResolverResourceIdFromName(context, resolverIcon))!!
        return drawable.toBitmap(width, height)
    }

    @DrawableRes
    private fun getResolverResourceIdFromName(context: Context, resolverIcon: String?): Int {
        // A null name, or a name with no drawable in this package (getIdentifier returns 0), falls
        // back to attendee_default. So an unknown icon name still gives a bitmap.
        return if (resolverIcon == null) {
            R.drawable.attendee_default
        } else {
            val id = context.resources.getIdentifier(resolverIcon, "drawable", context.packageName)
            if (id == 0) {
                R.drawable.attendee_default
            } else {
                id
            }
        }
    }
}
