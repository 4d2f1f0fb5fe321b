/*
 * Holds one intervention's detail in API form, which toInterventionDetail converts into the core
 * InterventionDetail.
 */
package ch.callador.api.intervention.detail.model

/**
 * status, userRoles and userStatus are non-null and always mapped, while the other nested objects
 * and lists are optional and become null in the core model when absent.
 */
data class InterventionDetailDto(
    val id: Int,
    val title: String?,
    val creationTime: String?,
    val estimatedTime: Int?,
    val name: String?,
    val surname: String?,
    val status: InterventionStatusDto,
    val place: String?,
    val street: String?,
    val civicNumber: String?,
    val floor: String?,
    val area: InterventionAreaDto?,
    val groups: List<InterventionGroupDto>?,
    val latitude: Double?,
    val longitude: Double?,
    val roughCoordinates: Boolean,
    val shortDescription: String?,
    val observation: String?,
    val userRoles: List<InterventionUserRoleDto>,
    val userStatus: InterventionUserStatusDto,
    val contact: InterventionContactDto?,
    val additionalInfo: List<InterventionAdditionalInfoDto>?
)
