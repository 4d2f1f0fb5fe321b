/* Stand-in for the Open Swiss Maps SDK (not served by any registry here): the members this app calls, no renderer. */
package ch.admin.geo.openswissmaps.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import io.openmobilemaps.mapscore.shared.map.LayerInterface
import io.openmobilemaps.mapscore.shared.map.MapCamera2dInterface
import io.openmobilemaps.mapscore.shared.map.coordinates.Coord
import io.openmobilemaps.mapscore.shared.map.coordinates.CoordinateSystemIdentifiers
import io.openmobilemaps.mapscore.shared.map.layers.tiled.raster.Tiled2dMapRasterLayerInterface
import kotlin.math.cos

/**
 * A map view of Switzerland: the swisstopo base layer (from the bundled WMTS capabilities), the
 * layers added on top of it and a camera. It draws a plain background instead of tiles; a tap is
 * turned into a map coordinate and handed to the layers, topmost first, then to the base layer.
 */
class SwisstopoMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    val camera: MapCamera2dInterface? =
        MapCamera2dInterface(Coord(CoordinateSystemIdentifiers.EPSG4326(), 8.23, 46.8, 0.0), 5_000_000.0)

    val baseLayer: Tiled2dMapRasterLayerInterface? =
        Tiled2dMapRasterLayerInterface(WmtsCapabilitiesLoader(context).invoke())

    private val layers = mutableListOf<LayerInterface>()
    private var touchEnabled = true
    private var lifecycle: Lifecycle? = null

    init {
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0))
    }

    fun registerLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
    }

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    fun addLayer(layer: LayerInterface) {
        layers.add(layer)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnabled || lifecycle?.currentState == Lifecycle.State.DESTROYED) return false
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val camera = camera ?: return true
            // one pixel is 0.28 mm on a map of scale 1 : zoom
            val metersPerPixel = camera.zoom * 0.00028
            val center = camera.centerPosition
            val metersPerDegree = 111320.0
            val longitude = center.x + (event.x - width / 2f) * metersPerPixel / (metersPerDegree * cos(Math.toRadians(center.y)))
            val latitude = center.y - (event.y - height / 2f) * metersPerPixel / metersPerDegree
            val coord = Coord(CoordinateSystemIdentifiers.EPSG4326(), longitude, latitude, 0.0)
            if (layers.asReversed().none { it.onClickConfirmed(coord, metersPerPixel) }) {
                baseLayer?.onClickConfirmed(coord, metersPerPixel)
            }
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
