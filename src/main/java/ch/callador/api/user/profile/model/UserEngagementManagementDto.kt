package ch.callador.api.user.profile.model

/**
 * @param active Whether the user has engagement management switched on.
 */
data class UserEngagementManagementDto(
    val active: Boolean
)
