package ch.callador.core.intervention.detail.model

/**
 * One extra key/value entry of an intervention; key identifies it across fetches.
 */
data class InterventionAdditionalInfo(
    val key: String,
    val value: String?
)
