package ch.callador.api.intervention.detail.model

/**
 * iconName is the server's name of the group icon; the converter normalises it.
 */
data class InterventionGroupDto(
    val id: Int,
    val label: String?,
    val iconName: String?
)
