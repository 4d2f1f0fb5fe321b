package ch.callador.core.shared.display_model

/**
 * A customer as listed for selection; host is what gets selected.
 */
data class SharedCustomerDisplayModel(
    val name: String,
    val host: String
)
