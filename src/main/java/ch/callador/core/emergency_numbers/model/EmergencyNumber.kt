package ch.callador.core.emergency_numbers.model

/**
 * A phone number to call in an emergency, with the service it reaches.
 */
data class EmergencyNumber(
    val name: String,
    val number: String
)
