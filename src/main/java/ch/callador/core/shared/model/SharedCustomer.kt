package ch.callador.core.shared.model

/**
 * A customer found by the shared login lookup, with the host of its own server.
 */
data class SharedCustomer(
    val name: String,
    val host: String
)
