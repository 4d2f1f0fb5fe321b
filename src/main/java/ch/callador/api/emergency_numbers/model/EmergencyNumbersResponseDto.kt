/*
 * Body of the emergency numbers answer: the whole list in one field.
 */
package ch.callador.api.emergency_numbers.model

data class EmergencyNumbersResponseDto(
    val emergencyNumbers: List<EmergencyNumberDto>
)
