package ch.callador.core.intervention.transports.model

import ch.callador.core.intervention.transports.enums.TransportType

/**
 * A transport the user can pick when a status needs one.
 */
data class Transport(
    val type: TransportType
)
