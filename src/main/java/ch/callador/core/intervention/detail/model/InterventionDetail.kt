/*
 * Holds one intervention's details as a data class, so equality, hashing and copy cover every
 * constructor field.
 */
package ch.callador.core.intervention.detail.model

/**
 * Only id, status, roughCoordinates and userRoles are non-nullable; userRoles and userStatus are
 * var, so changing them also changes equals and hashCode.
 */
data class InterventionDetail(
    val id: Int,
    val title: String?,
    val creationTime: String?,
    val estimatedTime: Int?,
    val name: String?,
    val status: InterventionStatus,
    val location: String?,
    val area: InterventionArea?,
    val groups: List<InterventionGroup>?,
    val latitude: Double?,
    val longitude: Double?,
    val roughCoordinates: Boolean,
    val shortDescription: String?,
    val observation: String?,
    var userRoles: List<InterventionUserRole>,
    var userStatus: InterventionUserStatus?,
    val contact: InterventionContact?,
    val additionalInfo: List<InterventionAdditionalInfo>?
)
