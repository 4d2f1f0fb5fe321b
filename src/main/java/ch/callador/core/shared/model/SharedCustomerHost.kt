package ch.callador.core.shared.model

/**
 * A host the user can choose to log in on, named after its customer.
 */
data class SharedCustomerHost(
    val name: String,
    val host: String
)
