/*
 * Maps core Transport models to display models that carry a localized name and an icon chosen by
 * transport type. FOOT and BIKE each get their own string and drawable. Every other type falls
 * back to the car string and the car icon. The list version converts each element in order,
 * reading resources from the given context.
 */
package com.callador.momentum.intervention.user_status.change_status.transports.converter

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import ch.callador.core.intervention.transports.enums.TransportType
import ch.callador.core.intervention.transports.model.Transport
import com.callador.momentum.R
import com.callador.momentum.intervention.user_status.change_status.transports.display_model.TransportDisplayModel

fun List<Transport>.toDisplayModel(context: Context): List<TransportDisplayModel> =
    this.map { it.toDisplayModel(context) }

fun Transport.toDisplayModel(context: Context): TransportDisplayModel = TransportDisplayModel(
    type = type,
    name = getNameByType(context, type),
    icon = getIconByType(context, type)
)

/**
 * For example, any type other than FOOT or BIKE yields the transport_by_car text.
 */
private fun getNameByType(context: Context, transportType: TransportType): String {
    return when (transportType) {
        TransportType.FOOT -> context.getString(R.string.transport_by_foot)
        TransportType.BIKE -> context.getString(R.string.transport_by_bike)
        else -> context.getString(R.string.transport_by_car)
    }
}

/**
 * Each !! makes a missing drawable throw, because the icon field of the display model cannot be
 * null.
 */
private fun getIconByType(context: Context, transportType: TransportType): Drawable {
    return when (transportType) {
        TransportType.FOOT -> AppCompatResources.getDrawable(
            context,
            R.drawable.ic_transport_foot
        )!!
        TransportType.BIKE -> AppCompatResources.getDrawable(
            context,
            R.drawable.ic_transport_bike
        )!!
        else -> AppCompatResources.getDrawable(
            context,
            R.drawable.ic_transport_car
        )!!
    }
}
