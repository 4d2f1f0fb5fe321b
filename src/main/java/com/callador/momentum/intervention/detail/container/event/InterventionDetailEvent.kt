package com.callador.momentum.intervention.detail.container.event

import ch.callador.core.intervention.detail.enums.InterventionDetailEventType

/**
 * An action the detail screen must take; data is what the action needs (the mission-created
 * status for OPEN_MISSION_CREATION, the next statuses for OPEN_ADVANCED_NEXT_STATUS_CHOICE).
 */
data class InterventionDetailEvent(
    val type: InterventionDetailEventType,
    val data: Any? = null
)
