package ch.callador.core.shared.repository

/**
 * Keeps the customer host chosen at shared login on the device.
 */
interface SharedCustomerHostSelectionStorageRepository {

    fun save(host: String)

    fun isSaved(): Boolean

    fun isNotSaved(): Boolean = !isSaved()

    fun clear()
}
