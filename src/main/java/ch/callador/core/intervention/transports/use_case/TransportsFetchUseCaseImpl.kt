/*
 * Returns a fixed in-memory list of two transports, car and foot, building a new list on each
 * call.
 */
package ch.callador.core.intervention.transports.use_case

import ch.callador.core.intervention.transports.enums.TransportType
import ch.callador.core.intervention.transports.model.Transport

class TransportsFetchUseCaseImpl : TransportsFetchUseCase {
  override fun getTransports(): List<Transport> {
    /*
    TODO : Implement fetch
     */
    return listOf(Transport(TransportType.CAR), Transport(TransportType.FOOT))
  }

}
