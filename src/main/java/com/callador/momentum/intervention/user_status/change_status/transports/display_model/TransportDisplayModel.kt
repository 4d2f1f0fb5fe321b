/*
 * Holds what one transport row shows: its type, its localized name and its icon.
 */
package com.callador.momentum.intervention.user_status.change_status.transports.display_model

import android.graphics.drawable.Drawable
import ch.callador.core.intervention.transports.enums.TransportType

data class TransportDisplayModel(
    val type: TransportType,
    val name: String,
    val icon: Drawable
)
