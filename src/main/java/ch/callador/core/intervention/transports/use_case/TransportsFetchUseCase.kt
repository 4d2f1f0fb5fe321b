package ch.callador.core.intervention.transports.use_case

import ch.callador.core.intervention.transports.model.Transport

/**
 * The transports offered, in display order.
 */
interface TransportsFetchUseCase {
    fun getTransports(): List<Transport>
}
