package com.callador.momentum.intervention.user_status.display_model

import android.graphics.drawable.Drawable

import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum

import java.io.Serializable

/**
 * Serializable lets it travel in a Bundle; type, icon and color may be null. The icon (a Drawable,
 * not serializable) is left out when the Bundle is saved, so a restored copy has none.
 */
data class UserStatusDisplayModel(
        val id: Int,
        val label: String,
        val type: ResolverStatusTypeEnum?,
        val isVisible: Boolean,
        @Transient val icon: Drawable?,
        val color: String?,
        val transportRequired: Boolean
) : Serializable
