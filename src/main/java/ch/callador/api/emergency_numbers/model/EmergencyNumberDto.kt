package ch.callador.api.emergency_numbers.model

/**
 * @param name The service the number reaches.
 * @param number The phone number, as it is dialled.
 */
data class EmergencyNumberDto(
    val name: String,
    val number: String
)
