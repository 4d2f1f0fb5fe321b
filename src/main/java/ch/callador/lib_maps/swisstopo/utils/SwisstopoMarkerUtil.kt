/*
 * Builds map icon descriptors for interventions, attendees and the user position. Each public
 * method gets a bitmap from MapUtil and wraps it in a BitmapTextureHolder. It turns latitude and
 * longitude into an EPSG:4326 Coord and passes these, with a size converted from dp and an anchor,
 * to IconFactory. The private size helpers keep the on-screen shape in proportion to the pixel
 * bitmaps from MapUtil; for example, 36x45 dp goes with a 115x145 px bitmap.
 */
package ch.callador.lib_maps.swisstopo.utils

import android.content.Context
import android.util.TypedValue
import ch.callador.core.intervention.attendees.display_model.AttendeeDisplayModel
import ch.callador.lib_maps.utils.MapUtil
import io.openmobilemaps.mapscore.graphics.BitmapTextureHolder
import io.openmobilemaps.mapscore.shared.graphics.common.Vec2F
import io.openmobilemaps.mapscore.shared.map.coordinates.Coord
import io.openmobilemaps.mapscore.shared.map.coordinates.CoordinateSystemIdentifiers
import io.openmobilemaps.mapscore.shared.map.layers.icon.IconFactory
import io.openmobilemaps.mapscore.shared.map.layers.icon.IconInfoInterface
import io.openmobilemaps.mapscore.shared.map.layers.icon.IconType
import java.util.UUID

object SwisstopoMarkerUtil {

    /**
     * Returns the intervention marker
     */
    fun getInterventionMarker(
        context: Context,
        latitude: Double,
        longitude: Double,
        isRough: Boolean,
        isSelected: Boolean
    ): IconInfoInterface {
        val bitmap = MapUtil.getInterventionIcon(context, isRough, isSelected)
        val textureHolder = BitmapTextureHolder(bitmap)

        // A new random id is made on each call, so building the marker again for the same place
        // gives a different id.
        val id = UUID.randomUUID().toString()
        // Coord takes x before y, so longitude comes first and latitude second; altitude is always
        // 0.
        val coordinate = Coord(CoordinateSystemIdentifiers.EPSG4326(), longitude, latitude, 0.0)
        val size = getInterventionIconSize(context, isRough, isSelected)

        // Rough markers are anchored at their centre; the others use a bottom-centre anchor so the
        // tip of the pin sits on the coordinate. INVARIANT keeps the converted size as the map
        // zooms.
        return IconFactory.createIconWithAnchor(
            id,
            coordinate,
            textureHolder,
            size,
            IconType.INVARIANT,
            if (isRough) Vec2F(0.5f, 0.5f) else Vec2F(0.5f, 1f)
        )
    }

    /**
     * Gets size of intervention marker
     */
    private fun getInterventionIconSize(context: Context, isRough: Boolean, isSelected: Boolean): Vec2F {
        // applyDimension converts dp to pixels using the screen density; for example, 36 dp at
        // density 2.0 gives 72 px. The rough flag is checked first, so a rough marker is 70x70 dp
        // whether it is selected or not.
        val width = if (isRough) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70f, context.resources.displayMetrics)
        } else if (isSelected) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, context.resources.displayMetrics)
        } else {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, context.resources.displayMetrics)
        }

        val height = if (isRough) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70f, context.resources.displayMetrics)
        } else if (isSelected) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 53f, context.resources.displayMetrics)
        } else {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45f, context.resources.displayMetrics)
        }

        return Vec2F(width, height)
    }

    /**
     * Generates marker for an [AttendeeDisplayModel]
     */
    fun getResolverIcon(context: Context, attendee: AttendeeDisplayModel): IconInfoInterface {
        // In-charge attendees take precedence over the status colour, and selection only picks the
        // larger variant. For all other attendees the colour of the current status is used, which
        // is passed on as null if status or current is missing.
        val textureHolder = if (attendee.inCharge != null) {
            if (attendee.selected) {
                val bitmap = MapUtil.getSelectedInChargeIcon(context, attendee.inCharge!!.color)
                BitmapTextureHolder(bitmap)
            } else {
                val bitmap = MapUtil.getInChargeIcon(context, attendee.inCharge!!.color)
                BitmapTextureHolder(bitmap)
            }
        } else {
            if (attendee.selected) {
                val bitmap = MapUtil.getSelectedResolverIcon(context, attendee.icon, attendee.status?.current?.color)
                BitmapTextureHolder(bitmap)
            } else {
                val bitmap = MapUtil.getResolverIcon(context, attendee.icon, attendee.status?.current?.color)
                BitmapTextureHolder(bitmap)
            }
        }
        // The attendee id is reused as the icon id, so one attendee keeps the same id each time
        // the icon is rebuilt.
        val id = attendee.id
        // location must be non-null here; a null location throws a NullPointerException at this
        // point.
        val coordinate = Coord(
            CoordinateSystemIdentifiers.EPSG4326(),
            attendee.location!!.longitude,
            attendee.location!!.latitude,
            0.0
        )
        // These are the same dp sizes as for non-rough interventions: 42x53 when selected and
        // 36x45 otherwise. They match the proportions of the 135x170 and 115x145 px bitmaps.
        val size = getResolverIconSize(context, attendee.selected)

        return IconFactory.createIconWithAnchor(
            id,
            coordinate,
            textureHolder,
            size,
            IconType.INVARIANT,
            Vec2F(0.5f, 1f)
        )
    }

    /**
     * Gets size of resolver markers
     */
    private fun getResolverIconSize(context: Context, isSelected: Boolean): Vec2F {
        val width = if (isSelected) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, context.resources.displayMetrics)
        } else {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, context.resources.displayMetrics)
        }

        val height = if (isSelected) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 53f, context.resources.displayMetrics)
        } else {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45f, context.resources.displayMetrics)
        }

        return Vec2F(width, height)
    }

    /**
     * Returns the user marker
     */
    fun getUserIcon(context: Context, latitude: Double, longitude: Double): IconInfoInterface {
        val bitmap = MapUtil.getUserIcon(context)
        val textureHolder = BitmapTextureHolder(bitmap)
        // The 34x34 dp display size does not depend on the 50x50 px bitmap from MapUtil; both are
        // square, so the image is not distorted.
        val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34f, context.resources.displayMetrics)
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34f, context.resources.displayMetrics)

        val id = UUID.randomUUID().toString()
        val coordinate = Coord(CoordinateSystemIdentifiers.EPSG4326(), longitude, latitude, 0.0)

        // The centre anchor draws the user icon centred on the given position.
        return IconFactory.createIconWithAnchor(
            id,
            coordinate,
            textureHolder,
            Vec2F(width, height),
            IconType.INVARIANT,
            Vec2F(0.5f, 0.5f)
        )
    }
}
