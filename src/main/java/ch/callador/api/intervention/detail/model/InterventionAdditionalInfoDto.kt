/*
 * A key with an optional value, giving extra information about an intervention.
 */
package ch.callador.api.intervention.detail.model

data class InterventionAdditionalInfoDto(
    val key: String,
    val value: String?
)
