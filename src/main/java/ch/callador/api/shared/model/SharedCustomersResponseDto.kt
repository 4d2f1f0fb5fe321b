/*
 * The shared customers that a response returns, in the order received.
 */
package ch.callador.api.shared.model

data class SharedCustomersResponseDto(
    val customers: List<SharedCustomerDto>
)
