package ch.callador.core.intervention.status.repository

import ch.callador.core.intervention.status.enums.InterventionStatusEnum

/**
 * Static: every known status, in declaration order.
 */
class InterventionStatusRepositoryImpl : InterventionStatusRepository {
    override fun getAll(): List<InterventionStatusEnum> = InterventionStatusEnum.values().toList()
}
