package ch.callador.api.shared.model

/**
 * @param host The host of the customer's own server, without scheme, e.g. "customer.example.ch".
 */
data class SharedCustomerDto(
    val name: String,
    val host: String
)
